/*
 * Adapts the defect-register dialog's natureNames list for a spinner. It reads both the list and
 * the selected index from the dialog on every call, so the rows follow the dialog's current state.
 */
package dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.ui.dialog.DefectRegisterDialog;

import app.ui.callbacks.TextColorUtils;

// 缺陷性质列表适配器
public class OptionListAdapter extends BaseAdapter {

    public final DefectRegisterDialog dialog;

    public OptionListAdapter(DefectRegisterDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        return dialog.natureNames.size();
    }

    @Override
    public Object getItem(int i) {
        return dialog.natureNames.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new spinner_item row is inflated on each call with no parent, replacing the passed
        // view.
        view = LayoutInflater.from(App.appContext).inflate(R.layout.spinner_item, null);
        TextView textView = view.findViewById(R.id.tvContent);
        // Only the row at selectedNatureIndex gets colorPrimary, and a negative index highlights
        // none. Example: index 2 colors row 2, and every other row gets colorWidgetNormal.
        if (dialog.selectedNatureIndex >= 0 && dialog.selectedNatureIndex == i) {
            TextColorUtils.setTextColorRes(App.appContext, R.color.colorPrimary, textView);
        } else {
            TextColorUtils.setTextColorRes(App.appContext, R.color.colorWidgetNormal, textView);

        }
        textView.setText(dialog.natureNames.get(i));
        return view;
    }

}
