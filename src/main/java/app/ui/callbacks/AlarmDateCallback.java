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
        // Cancelling the date dialog clears the alarm list; confirming refreshes or reloads it for
        // the chosen dates.
        if (!isConfirmed) {
            alarmActivity.showAlarmList(null);
        } else {
            EnergyAlarmInfoActivity.refreshOrReload(alarmActivity);
        }
    }
}
