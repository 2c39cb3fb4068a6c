/*
 * Types keys one at a time into an EditText carrying the decimal filter and checks the text that
 * is left. This covers the digit limits, a leading point, a leading zero, a second point and
 * characters that are not digits.
 */
package app.datepicker;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The amount rule of the recharge dialog (PayDialog: two decimals, seven integer digits). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DecimalInputFilterTest {

    private EditText typed(String keys) {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.setFilters(new InputFilter[]{new DecimalInputFilter(2, 10, 7)});
        for (char c : keys.toCharArray()) {
            // Each key is inserted at the cursor on its own, so the filter sees one-character
            // inserts as it would from typing.
            edit.getText().insert(edit.getSelectionStart(), String.valueOf(c));
        }
        return edit;
    }

    @Test
    public void keepsTwoDecimalsAndSevenIntegerDigits() {
        assertEquals("12.34", typed("12.345").getText().toString());
        // The eighth integer digit is refused, so "8" never appears.
        assertEquals("1234567", typed("12345678").getText().toString());
        // Only the eighth digit is dropped; the point and its decimal are still accepted after it.
        assertEquals("1234567.5", typed("12345678.5").getText().toString());
    }

    @Test
    public void leadingPointBecomesZeroPointAndLoneZeroTakesOnlyAPoint() {
        assertEquals("0.5", typed(".5").getText().toString());
        // After a lone leading zero only a point is accepted, so the "5" is refused.
        assertEquals("0", typed("05").getText().toString());
        assertEquals("0.5", typed("0.5").getText().toString());
        // A second point is refused once the text already has one.
        assertEquals("1.5", typed("1.5.").getText().toString());
        assertEquals("12", typed("1a2").getText().toString());
        assertEquals("12", typed("1|2").getText().toString());
    }
}
