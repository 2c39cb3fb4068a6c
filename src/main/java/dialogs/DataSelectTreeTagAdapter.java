/*
 * Builds the tag views for the tree-style data-select dialog. Each item shows its name joined with
 * its unit through ViewHelper.formatWithUnit. A red dot is drawn on the left only when the
 * dialog's autoDismiss flag is set and the item's predict status is exactly "01".
 */
package dialogs;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.interfaces.IDataItemSelectData;
import com.cyratro.ui.dialog.DataSelectTreeDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import app.common.ViewHelper;

// TagAdapter
public class DataSelectTreeTagAdapter extends TagAdapter {

    public final DataSelectTreeDialog treeDialog;
    public final TagFlowLayout flowLayout;

    public DataSelectTreeTagAdapter(DataSelectTreeDialog treeDialog, List dataList, TagFlowLayout tagFlowLayout) {
        super(dataList);
        this.treeDialog = treeDialog;
        this.flowLayout = tagFlowLayout;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object itemData) {
        IDataItemSelectData data = (IDataItemSelectData) itemData;
        // Elements must implement IDataItemSelectData and the tag_text_item_combine root must be a
        // CheckedTextView, or these casts throw.
        CheckedTextView tv = (CheckedTextView) LayoutInflater.from(App.appContext)
                .inflate(R.layout.tag_text_item_combine, flowLayout, false);
        tv.setText(ViewHelper.formatWithUnit(data.getItemName(), data.getItemUnit()));
        // Calling equals on the literal means a null predict status simply fails the match, so
        // that item gets no dot.
        if (this.treeDialog.autoDismiss && "01".equals(data.getPredictStatus())) {
            Drawable drawableLeft = ViewHelper.getDrawableById(R.drawable.ic_dot_circle_red);
            tv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        } else {
            // Setting all four drawables to null also removes any drawable the layout declares, so
            // only matching items carry the dot.
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        return tv;
    }

}
