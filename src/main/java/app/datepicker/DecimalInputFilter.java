/*
 * Limits typed text to a decimal number: only digits and a dot, a total length cap, an integer
 * digit cap without a dot, and a decimal digit cap. filter returns "" to reject an insertion, null
 * to accept it unchanged, or "0." to replace a dot typed at the front. The checks run in order and
 * the first that matches decides the result. The caret position dstart and dend decides whether a
 * digit lands in the integer or decimal part.
 */
package app.datepicker;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalInputFilter implements InputFilter {

    public final int maxDecimalDigits;
    /**
     * 最大长度
     */
    public int maxLength = Integer.MAX_VALUE;
    public int maxIntegerDigits = 10;//最大整数位

    /**
     * The third argument is stored as the integer digit limit.
     */
    public DecimalInputFilter(int maxDecimalDigits, int maxLength, int maxLengthDigits) {
        this.maxDecimalDigits = maxDecimalDigits;
        this.maxLength = maxLength;
        this.maxIntegerDigits = maxLengthDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        //限制最大长度
        if (dest.length() >= maxLength) {
            return "";
        }
        // The pattern also matches an empty source, so deletions pass this check.
        if (!source.toString().matches("^[0-9.]*$")) {
            return "";
        }
        // When the field holds just "0", a further digit is refused, which blocks values such as
        // "05".
        if (dest.length() == 1 && dest.charAt(0) == '0' && !".".equals(source)) {
            return "";
        }

        int dotPos = -1;
        int len = dest.length();
        for (int i = 0; i < len; i++) {
            char c = dest.charAt(i);
            if (c == '.' || c == ',') {
                dotPos = i;
                break;
            }
        }
        // With no dot present and the integer part full, digits are refused but a dot can still be
        // typed.
        if (dotPos < 0 && !".".equals(source) && dest.length() >= maxIntegerDigits) {
            return "";
        }
        if (dotPos < 0 && (source.equals(".") || source.equals(",")) && dstart == 0 && len - dend <= maxDecimalDigits) {
            // Example: dest "25", dot typed at position 0 with maxDecimalDigits 2: len - dend is
            // 2, which is within 2, so the field becomes "0.25".
            return "0.";
        }
        // 小数点后位数超过限制时，不允许输入小数点
        if ((source.equals(".") || source.equals(",")) && len - dend > maxDecimalDigits) {
            // Example: dest "12345", dot typed after the first digit with maxDecimalDigits 2: len
            // - dend is 4, above 2, so the dot is refused.
            return "";
        }

        // 小数点后最大小数为
        if (dotPos >= 0) {
            if (!source.equals(".") && !source.equals(",")) {
                // 如果光标位置，小于小数点，允许输入，同时可以去掉小数点后部分参
                if (dend <= dotPos) {
                    // Input before the dot goes to the integer part and is accepted without the
                    // integer digit check.
                    return null;
                }
                // len - dotPos counts the dot plus the digits after it: "1.2" gives 3 - 1 = 2,
                // within 2, so "1.23" is allowed; "1.23" gives 3, so a further digit is refused.
                if (len - dotPos <= maxDecimalDigits) {
                    return null;
                }
            }
            // 小数位数已满或重复输入小数点
            return "";
        }
        return null;
    }
}
