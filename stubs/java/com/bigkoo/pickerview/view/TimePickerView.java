// Stand-in for Android-PickerView (not served here): a date/time picker with one wheel per field
// the options' typeFlags switch on (year, month, day, hour, minute, second), kept within the
// options' startDate..endDate.
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

import app.picker.PickerOptions;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readWheels();
                if (TimePickerView.this.options.timeSelectChangeListener != null) {
                    TimePickerView.this.options.timeSelectChangeListener.onTimeSelectChanged(getDate());
                }
            }
        };
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.typeFlags == null || i >= options.typeFlags.length || !options.typeFlags[i]) {
                continue;
            }
            wheels[i] = new WheelView(options.context);
            wheels[i].setCyclic(options.cyclic);
            wheels[i].setOnValueChangedListener(onChange);
            wheelsLayout.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        refreshDate();
    }

    /** Moves the wheels to options.currentDate (now when unset). */
    public void refreshDate() {
        selected.setTimeInMillis(options.currentDate != null ? options.currentDate.getTimeInMillis() : System.currentTimeMillis());
        clampAndShow();
    }

    public Date getDate() {
        return selected.getTime();
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener != null) {
            // The view passed here is the content container, while the library passes the button
            // that was clicked.
            options.timeSelectListener.onTimeSelect(getDate(), contentContainer);
        }
    }

    private void readWheels() {
        int[] values = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = wheels[i] == null ? selected.get(FIELDS[i])
                    : wheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0);
        }
        // The day is set last, so a month change cannot roll it into the next month.
        selected.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (FIELDS[i] != Calendar.DAY_OF_MONTH) {
                selected.set(FIELDS[i], values[i]);
            }
        }
        selected.set(Calendar.DAY_OF_MONTH, Math.min(values[2], selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clampAndShow();
    }

    private void clampAndShow() {
        if (options.startDate != null && selected.before(options.startDate)) {
            selected.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && selected.after(options.endDate)) {
            selected.setTimeInMillis(options.endDate.getTimeInMillis());
        }
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min = field == Calendar.YEAR ? (options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900)
                    : selected.getActualMinimum(field) + offset;
            int max = field == Calendar.YEAR ? (options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100)
                    : selected.getActualMaximum(field) + offset;
            wheels[i].setMinValue(min);
            wheels[i].setMaxValue(max);
            wheels[i].setValue(selected.get(field) + offset);
        }
    }
}
