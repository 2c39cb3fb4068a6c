package filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Phone number input: digits only, at most 11 of them. Returning "" rejects the edit; null
 * accepts it as typed.
 */
public class PhoneInputFilter implements InputFilter {

    public static final int MAX_LENGTH = 11;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            if (!Character.isDigit(source.charAt(i))) {
                return "";
            }
        }
        if (dest.length() - (dend - dstart) + (end - start) > MAX_LENGTH) {
            return "";
        }
        return null;
    }
}
