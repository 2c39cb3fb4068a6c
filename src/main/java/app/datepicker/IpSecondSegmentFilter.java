/*
 * Input filter that limits the second IP box and passes focus on to the third box.
 */
package app.datepicker;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.cyratro.ui.view.IPEditText;

/**
 * Input filter for secondEdit: at most three characters; focus moves to thirdEdit on "." or with the third one.
 */
public class IpSecondSegmentFilter implements InputFilter {
    public final IPEditText editText;

    public IpSecondSegmentFilter(IPEditText editText) {
        this.editText = editText;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        // Returning null accepts the typed text. A "." or a box that already holds three
        // characters is dropped and focus jumps on. For example, with two characters present the
        // third is kept and thirdEdit takes focus.
        if (!".".equals(source.toString()) && editText.secondEdit.getText().length() < 3) {
            if (editText.secondEdit.getText().length() < 2) {
                return null;
            }
            editText.thirdEdit.requestFocus();
            return source;
        }
        editText.thirdEdit.requestFocus();
        return "";
    }
}
