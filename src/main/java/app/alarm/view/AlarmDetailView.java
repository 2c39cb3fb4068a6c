package app.alarm.view;

import com.cyratro.model.usercenter.AlarmInfo;

import app.ui.base.BaseView;

/**
 * Detail screen for one alarm, with a confirm control that can be disabled.
 */
public interface AlarmDetailView extends BaseView {

    void setConfirmEnabled(boolean enabled);

    void showAlarmDetail(AlarmInfo alarmInfo, boolean showReason);

}
