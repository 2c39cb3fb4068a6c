/*
 * Copies each edit of an input field, trimmed, into the result of the attribute item it was
 * created for.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyratro.model.patrol.WorkTextInfoResponse;

public class ItemTextWatcher implements TextWatcher {
    /**
     * The item this watcher writes to. It stays fixed, so a recycled field must drop this watcher
     * before it shows another item.
     */
    public final WorkTextInfoResponse.DevicePartAttrItem item;

    public ItemTextWatcher(WorkTextItemAdapter workTextItemAdapter, WorkTextInfoResponse.DevicePartAttrItem attrItem) {
        this.item = attrItem;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The result is written on every change rather than after editing ends; " 12 " is stored
        // as "12".
        item.setItemResult(s.toString().trim());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
