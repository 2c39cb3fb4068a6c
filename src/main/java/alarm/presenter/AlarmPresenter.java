/*
 * Starts the alarm-detail requests and the alarm confirmation for an AlarmDetailView. Each method
 * runs an ApiClient call on the io scheduler, delivers the result on the Android main thread and
 * hands it to a result observer in this package, which updates the view.
 */
package alarm.presenter;

import api.ApiClient;
import app.alarm.view.AlarmDetailView;
import app.ui.base.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AlarmPresenter extends BasePresenter<AlarmDetailView> {

    // 限值告警详情
    public void getAlarmDetail(String alarmId) {
        // Limit alarms and switch-position alarms use different endpoints. This one feeds
        // LimitAlarmInfoObserver, which calls showAlarmDetail.
        ApiClient.getService().getDeviceAlarmInfo(alarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LimitAlarmInfoObserver(this));
    }

    // 开关变位告警详情
    public void getSwitchAlarmDetail(String alarmId) {
        // Same threading as the limit-alarm request, but it is routed to the displacement
        // endpoint.
        ApiClient.getService().getDisplacementAlarmInfo(alarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AlarmInfoObserver(this));
    }

    public void confirmAlarm(String alarmId, String version) {
        // The version is sent together with the id. BooleanResultObserver sets setConfirmEnabled
        // from the boolean result and dismisses the dialog.
        ApiClient.getService().confirmAlarmById(alarmId, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BooleanResultObserver(this));
    }
}
