package datepicker;

import android.app.Activity;

import java.util.Calendar;
import java.util.Date;

import app.datepicker.DateRangeDialog;
import listener.LoadResultCallback;

/**
 * Week picker of the statistic and operation analyses: a DateRangeDialog by day whose picks are
 * widened to whole weeks starting on the energy unit's rule week day (TimeConfigRule.ruleWeek,
 * 1 = Monday ... 7 = Sunday, -1 = Monday). In single mode one week is picked and the end follows
 * the start.
 */
public class WeekPickerDialog extends DateRangeDialog implements DateRangeDialog.OnTimeChangedListener {
    public LoadResultCallback selectListener;
    public boolean singleMode;
    public int firstDayOfWeek = Calendar.MONDAY;

    public WeekPickerDialog(Activity activity) {
        super(activity, true);
        timeListener = this;
    }

    public void setSingleMode(boolean singleMode) {
        this.singleMode = singleMode;
    }

    /** Sets the rule's first week day and selects the current week. */
    public void setSelectedWeek(int ruleWeek) {
        firstDayOfWeek = ruleWeek >= 1 && ruleWeek <= 7 ? ruleWeek % 7 + 1 : Calendar.MONDAY;
        startDate = weekStart(new Date());
        endDate = weekEnd(startDate);
    }

    /** Builds the day picker and shows the selected weeks. */
    public void show() {
        initView(new boolean[]{true, true, true, false, false, false});
        // A range of weeks may span more than the day picker's month limit.
        maxSpanMillis = 400L * 24 * 3600 * 1000;
        setStartDate(startDate);
        setEndDate(endDate);
    }

    @Override
    public void onTimeChanged(boolean result, Date time, boolean start) {
        if (start || singleMode) {
            setStartDate(weekStart(time));
        }
        if (!start || singleMode) {
            setEndDate(weekEnd(singleMode ? startDate : weekStart(time)));
        }
        boolean valid = !endDate.before(startDate) && checkRangeDefault();
        if (selectListener != null) {
            selectListener.onLoadResult(valid, start ? getStartText() : getEndText(), start);
        }
    }

    public Date weekStart(Date day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        while (calendar.get(Calendar.DAY_OF_WEEK) != firstDayOfWeek) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        return calendar.getTime();
    }

    public Date weekEnd(Date weekStart) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(weekStart);
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        return calendar.getTime();
    }
}
