/*
 * Receives one alarm-center response for an AlarmCenterPresenter: a success goes to the shared
 * AlarmCenterPresenter.handleAlarmResponse, and an error shows a null list with count 0 when a
 * view is attached.
 */
package alarm.presenter;

import com.cyratro.model.usercenter.AlarmCenterResponse;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

public class AlarmCenterLoggingObserver implements SingleObserver<AlarmCenterResponse> {
    public final AlarmCenterPresenter presenter;

    public AlarmCenterLoggingObserver(AlarmCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showAlarms(null,0);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Kept on the presenter so that cancelRequest can dispose this request.
        presenter.disposable = d;
    }

    @Override
    public void onSuccess(AlarmCenterResponse response) {
        AlarmCenterPresenter.handleAlarmResponse(presenter, response);
    }
}
