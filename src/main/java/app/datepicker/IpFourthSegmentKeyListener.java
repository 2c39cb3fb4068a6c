/*
 * Key listener that moves focus from the fourth IP box back to the third when Delete is pressed on
 * an empty box.
 */
package app.datepicker;

import android.view.KeyEvent;
import android.view.View;

import com.cyratro.ui.view.IPEditText;

/**
 * Delete on an empty fourthEdit moves focus back to thirdEdit.
 */
public class IpFourthSegmentKeyListener implements View.OnKeyListener {
    public final IPEditText editText;

    public IpFourthSegmentKeyListener(IPEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                && editText.fourthEdit.getText().length() == 0) {
            editText.thirdEdit.requestFocus();
        }
        // Returning false lets default handling continue, so Delete still removes text when the
        // box is not empty.
        return false;
    }
}
