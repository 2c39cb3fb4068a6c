package datepicker;

import android.app.Activity;

import com.cyratro.model.common.PickTimeData;

import java.util.Calendar;
import java.util.Date;

import app.datepicker.DateRangeDialog;
import listener.LoadResultCallback;

/**
 * The strategy-execution range picker: a DateRangeDialog by day whose range is also kept as a
 * PickTimeData (timeValue, the month with the range) for the report screen.
 */
public class TimeRangePicker extends DateRangeDialog implements DateRangeDialog.OnTimeChangedListener {
    public LoadResultCallback callback;
    public PickTimeData timeValue;

    public TimeRangePicker(Activity activity) {
        super(activity, true);
        timeListener = this;
    }

    public void setValidationEnabled(boolean enabled) {
        validationEnabled = enabled;
    }

    public void setTypeIndex(int index) {
        typeIndex = index;
    }

    /** Builds the day picker (the current month by default) and keeps its range. */
    public void show() {
        initView(new boolean[]{true, true, true, false, false, false});
        updateTimeValue();
    }

    @Override
    public void onTimeChanged(boolean result, Date time, boolean start) {
        updateTimeValue();
        if (callback != null) {
            callback.onLoadResult(result, start ? getStartText() : getEndText(), start);
        }
    }

    public void updateTimeValue() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        timeValue = new PickTimeData(calendar.get(Calendar.MONTH) + 1, "", startDate, endDate);
    }
}
