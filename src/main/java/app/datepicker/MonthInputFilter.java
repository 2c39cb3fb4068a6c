/*
 * Input filter for the third field of an IPEditText that moves focus on to the fourth field. A
 * non-period character is accepted while the third field has fewer than three characters, and when
 * it already holds two, focus jumps ahead as that character goes in. A period, or input to a full
 * field, is dropped and also moves focus.
 */
package app.datepicker;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.cyratro.ui.view.IPEditText;

public class MonthInputFilter implements InputFilter
{
        public final IPEditText editText;
        public MonthInputFilter(IPEditText editText){
            this.editText=editText;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
        {
            String s=source.toString();
            if (TextUtils.isEmpty(source)) {
                return "";
            }
            if (!".".equals(source.toString()) && editText.thirdEdit.getText().length() < 3) {
                if (editText.thirdEdit.getText().length() >= 2) {
                    // 输满三位自动跳到下一位
                    editText.fourthEdit.setFocusable(true);
                    editText.fourthEdit.requestFocus();
                }else {
                    return null;
                }
            } else {
                editText.fourthEdit.setFocusable(true);
                editText.fourthEdit.requestFocus();
                return "";
            }
            return source;
        }

}
