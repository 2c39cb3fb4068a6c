/*
 * Supplies the tag views for a TagFlowLayout in the data-select dialog, turning each list element
 * into a text tag that shows its item name.
 */
package dialogs;

import android.view.LayoutInflater;
import android.view.View;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.interfaces.IDataItemSelectData;
import com.cyratro.ui.dialog.DataSelectDialog;
import com.cyratro.ui.view.MyTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class DataSelectTagAdapter extends TagAdapter {

    public final TagFlowLayout flowLayout;

    /**
     * Only the list, handed to TagAdapter, and the target layout are kept.
     */
    public DataSelectTagAdapter(DataSelectDialog dialog, List dataList, TagFlowLayout tagFlowLayout) {
        super(dataList);
        this.flowLayout = tagFlowLayout;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // Every list element must implement IDataItemSelectData, or this cast throws.
        IDataItemSelectData data = (IDataItemSelectData) o;
        // Inflating against flowLayout with attachToRoot false gives the tag that parent's layout
        // params without attaching it; TagFlowLayout adds the returned view itself.
        MyTextView tv = (MyTextView) LayoutInflater.from(App.appContext).inflate(R.layout.tag_text_item, flowLayout, false);
        tv.setText(data.getItemName());
        return tv;
    }

}
