/*
 * Text watcher that copies the fourth IP box's trimmed text into fourthSegment after every edit.
 */
package app.datepicker;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyratro.ui.view.IPEditText;

/**
 * Keeps IPEditText.fourthSegment equal to its box's text, which getText joins in multi mode.
 */
public class IpFourthSegmentWatcher implements TextWatcher {
    public final IPEditText editText;

    public IpFourthSegmentWatcher(IPEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed so spaces stay out of the joined address, and it is read after the
        // edit has been applied.
        editText.fourthSegment = s.toString().trim();
    }
}
