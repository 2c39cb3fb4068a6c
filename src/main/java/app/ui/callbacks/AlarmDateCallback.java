package app.ui.callbacks;

import app.datepicker.DateRangeDialog;

import com.cyratro.ui.activity.EnergyAlarmInfoActivity;

import java.util.Date;

public class AlarmDateCallback implements DateRangeDialog.OnTimeChangedListener {
    public final EnergyAlarmInfoActivity alarmActivity;

    public AlarmDateCallback(EnergyAlarmInfoActivity activity) {
        this.alarmActivity = activity;
    }

    @Override
    public void onTimeChanged(boolean isConfirmed, Date selectedDate, boolean isSingle) {
        // A range that the dialog refuses (longer than its limit) clears the alarm list; a valid
        // one refreshes or reloads it. Cancelling the dialog reports nothing.
        if (!isConfirmed) {
            alarmActivity.showAlarmList(null);
        } else {
            EnergyAlarmInfoActivity.refreshOrReload(alarmActivity);
        }
    }
}
