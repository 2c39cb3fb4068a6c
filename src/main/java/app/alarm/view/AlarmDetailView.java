/*
 * Contract for a screen that shows one alarm's details; the default showAlarmInfo forwards to
 * showAlarmDetail, so implementers write only showAlarmDetail.
 */
package app.alarm.view;

import com.cyratro.model.usercenter.AlarmInfo;

import app.ui.base.BaseView;

public interface AlarmDetailView extends BaseView {

    void setConfirmEnabled(boolean enabled);

    void showAlarmDetail(AlarmInfo alarmInfo, boolean showReason);

    // AlarmInfoObserver's name for showAlarmDetail
    default void showAlarmInfo(AlarmInfo alarmInfo, boolean showReason) {
        showAlarmDetail(alarmInfo, showReason);
    }

}
