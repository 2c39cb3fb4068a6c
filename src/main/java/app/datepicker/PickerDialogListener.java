package app.datepicker;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Confirm of the quarter picker: keeps the picked year and quarter for the side being edited,
 * shows both labels again and reports the range to the controller's callback.
 */
public class PickerDialogListener implements OnOptionsSelectListener {
    public final PickTimeDialogController owner;

    public PickerDialogListener(PickTimeDialogController controller) {
        this.owner = controller;
    }

    @Override
    public void onOptionsSelect(int yearIndex, int subIndex, int unused, View v) {
        if (owner.isStartTab) {
            owner.startPosition = owner.pendingStartPosition = yearIndex;
            owner.startSubPosition = owner.pendingStartSubPosition = subIndex;
        } else {
            owner.endPosition = owner.pendingEndPosition = yearIndex;
            owner.endSubPosition = owner.pendingEndSubPosition = subIndex;
        }
        owner.updateLabel(owner.startPosition, owner.startSubPosition, true);
        String text = owner.updateLabel(owner.endPosition, owner.endSubPosition, false);
        if (owner.pickerCallback != null) {
            owner.pickerCallback.onLoadResult(owner.isRangeValid(), text, owner.isStartTab);
        }
    }
}
