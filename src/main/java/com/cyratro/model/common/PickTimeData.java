/*
 * Picker item that pairs an int value with a unit and renders it as text for a picker view,
 * padding values below 10 with a leading zero. The text is built from an optional prefix pre, the
 * padded value, the unit and a range suffix. The Date constructor fills that suffix with a
 * bracketed month/day span. showPre decides whether getPickerViewText includes the prefix, and it
 * can be switched through the chainable showPre method. getSimpleText includes the prefix
 * regardless of showPre. getSimpleTextInEnglish returns only a comma and the padded value.
 */
package com.cyratro.model.common;

import text.StringBuilderUtils;

import app.common.ViewHelper;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.contrarywind.interfaces.IPickerViewData;

public class PickTimeData implements IPickerViewData, Serializable {
    public String unit;
    public int value;

    public PickTimeData() {
    }

    public PickTimeData(int value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    public PickTimeData(int value, String unit, boolean showPre) {
        this.value = value;
        this.unit = unit;
        this.showPre = showPre;
    }

    public PickTimeData(int value, String unit, String range) {
        this.value = value;
        this.unit = unit;
        this.range = range;
    }

    public Date start;
    public Date end;

    /**
     * Field initializers for formatMonthDay, pre, showPre and range run before every constructor
     * body, even though they are declared further down. That is why this constructor can already
     * use formatMonthDay, and why range starts as "".
     */
    public PickTimeData(int value, String unit, Date start, Date end) {
        this.value = value;
        this.unit = unit;
        this.start = start;
        this.end = end;
        // If either date is null, range stays "". If both are set, they are formatted as MM/dd,
        // joined with "-" (for example 03/01-03/07) and passed through ViewHelper.wrapInBrackets.
        if (start != null && end != null) {
            this.range = ViewHelper.wrapInBrackets(formatMonthDay.format(start) + "-" + formatMonthDay.format(end));
        }
    }

    @Override
    public String getPickerViewText() {
        if (showPre) {
            // Example: value 5, unit "h" and range "" give pre + "05h"; value 12 gives pre +
            // "12h".
            return pre + (value >= 10 ? value : ("0" + value)) + unit + range;
        } else {
            return new StringBuilder().append(value >= 10 ? value : ("0" + value)).append(unit).append(range).toString();
        }
    }

    private SimpleDateFormat formatMonthDay = new SimpleDateFormat("MM/dd");

    /**
     * Resolved through ViewHelper.getStringById for each new instance, including one made with the
     * no-argument constructor.
     */
    public String pre = ViewHelper.getStringById(2131755302);

    public boolean showPre = true;

    public String getSimpleTextInEnglish() {
        // Example: value 7 gives ",07" and value 15 gives ",15"; neither unit, prefix nor range is
        // added.
        if (value < 10) {
            return StringBuilderUtils.create(",0").append(value).toString();
        } else {
            return StringBuilderUtils.create(",").append(value).toString();
        }
    }

    public String getSimpleText() {
        if (value < 10) {
            return pre + "0" + value + unit;
        } else {
            return pre + value + unit;
        }
    }

    public String getUnit() {
        return unit;
    }

    public int getValue() {
        return value;
    }

    public boolean isShowPre() {
        return showPre;
    }

    public String getPre() {
        return pre;
    }

    public Date getStart() {
        return start;
    }

    public Date getEnd() {
        return end;
    }

    public SimpleDateFormat getFormatMonthDay() {
        return formatMonthDay;
    }

    public String range = "";

    public String getRange() {
        return range;
    }

    public PickTimeData showPre(boolean showPre) {
        this.showPre = showPre;
        return this;
    }
}
