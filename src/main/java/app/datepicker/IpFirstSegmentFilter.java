/*
 * Input filter that limits the first IP box and passes focus on to the second box.
 */
package app.datepicker;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.cyratro.ui.view.IPEditText;

/**
 * Input filter for firstEdit: at most three characters; focus moves to secondEdit on "." or with the third one.
 */
public class IpFirstSegmentFilter implements InputFilter {
    public final IPEditText editText;

    public IpFirstSegmentFilter(IPEditText editText) {
        this.editText = editText;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        // Returning null accepts the typed text. A "." or a box that already holds three
        // characters is dropped and focus jumps on. For example, with two characters present the
        // third is kept and secondEdit takes focus.
        if (!".".equals(source.toString()) && editText.firstEdit.getText().length() < 3) {
            if (editText.firstEdit.getText().length() < 2) {
                return null;
            }
            editText.secondEdit.requestFocus();
            return source;
        }
        editText.secondEdit.requestFocus();
        return "";
    }
}
