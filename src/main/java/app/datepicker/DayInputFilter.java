/*
 * Input filter that passes a character through unchanged, by returning null, only while the
 * character is not a period and the fourth field of the given IPEditText holds fewer than three
 * characters; any other input is replaced by nothing.
 */
package app.datepicker;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.cyratro.ui.view.IPEditText;

public class DayInputFilter implements InputFilter
{
        public final IPEditText editText;
        public DayInputFilter(IPEditText editText){
            this.editText=editText;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
        {
            String s=source.toString();
            if (TextUtils.isEmpty(source)) {
                return "";
            }
            if (!".".equals(source.toString()) && editText.fourthEdit.getText().length() < 3) {
                return null;
            } else {
                return "";
            }
        }

}
