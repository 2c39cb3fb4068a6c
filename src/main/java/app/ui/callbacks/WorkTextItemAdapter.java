/*
 * Binds rows of editable attribute items. Each row shows the item name followed by a full-width
 * colon and an input field with the item's current result. A watcher is created for each bind and
 * kept in the field's tag, so typed text is written back to the item bound now and not to one
 * bound earlier.
 */
package app.ui.callbacks;

import android.text.TextWatcher;
import android.widget.EditText;

import com.cyratro.R;
import com.cyratro.model.patrol.WorkTextInfoResponse;
import com.cyratro.ui.activity.WorkTextInfoActivity;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WorkTextItemAdapter extends BaseQuickAdapter<WorkTextInfoResponse.DevicePartAttrItem, BaseViewHolder> {
    /**
     * Its editable flag decides whether input fields are disabled when bound.
     */
    public final WorkTextInfoActivity workTextActivity;

    public WorkTextItemAdapter(WorkTextInfoActivity activity, int layoutId, List<WorkTextInfoResponse.DevicePartAttrItem> items) {
        super(layoutId, items);
        this.workTextActivity = activity;
    }

    @Override
    public void convert(BaseViewHolder holder, WorkTextInfoResponse.DevicePartAttrItem data) {
        WorkTextInfoResponse.DevicePartAttrItem attr = data;
        holder.setText(R.id.tv_name, attr.getItemName() + "：");
        EditText etInputData = (EditText) holder.getView(R.id.et_input);
        // Fields are disabled only when the host is not editable.
        if (!workTextActivity.editable) {
            etInputData.setEnabled(false);
        }
        // The watcher from an earlier bind is kept in the field's tag under R.id.et_input.
        // Removing it first stops a recycled field from writing into the previous row's item.
        Object oldWatcher = etInputData.getTag(R.id.et_input);
        if (oldWatcher instanceof TextWatcher) {
            etInputData.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The text is set after the old watcher is removed and before the new one is added, so
        // loading the value writes into neither item.
        etInputData.setText(attr.getItemResult());
        ItemTextWatcher watcher = new ItemTextWatcher(this, attr);
        etInputData.addTextChangedListener(watcher);
        etInputData.setTag(R.id.et_input, watcher);
    }
}
