/*
 * Key listener that moves focus from the third IP box back to the second when Delete is pressed on
 * an empty box.
 */
package app.datepicker;

import android.view.KeyEvent;
import android.view.View;

import com.cyratro.ui.view.IPEditText;

/**
 * Delete on an empty thirdEdit moves focus back to secondEdit.
 */
public class IpThirdSegmentKeyListener implements View.OnKeyListener {
    public final IPEditText editText;

    public IpThirdSegmentKeyListener(IPEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                && editText.thirdEdit.getText().length() == 0) {
            editText.secondEdit.requestFocus();
        }
        // Returning false lets default handling continue, so Delete still removes text when the
        // box is not empty.
        return false;
    }
}
