/*
 * Key listener that moves focus from the second IP box back to the first when Delete is pressed on
 * an empty box.
 */
package app.datepicker;

import android.view.KeyEvent;
import android.view.View;

import com.cyratro.ui.view.IPEditText;

/**
 * Delete on an empty secondEdit moves focus back to firstEdit.
 */
public class IpSecondSegmentKeyListener implements View.OnKeyListener {
    public final IPEditText editText;

    public IpSecondSegmentKeyListener(IPEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                && editText.secondEdit.getText().length() == 0) {
            editText.firstEdit.requestFocus();
        }
        // Returning false lets default handling continue, so Delete still removes text when the
        // box is not empty.
        return false;
    }
}
