/*
 * Handles one alarm-center response for an AlarmCenterPresenter, with a success delegated to
 * AlarmCenterPresenter.handleAlarmResponse and an error turned into a null list with count 0 if a
 * view is present.
 */
package alarm.presenter;

import com.cyratro.model.usercenter.AlarmCenterResponse;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

public class AlarmCenterObserver implements SingleObserver<AlarmCenterResponse> {
    public final AlarmCenterPresenter presenter;

    public AlarmCenterObserver(AlarmCenterPresenter presenter) {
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
        // Stored on the presenter so that its cancelRequest can stop this request.
        presenter.disposable = d;
    }

    @Override
    public void onSuccess(AlarmCenterResponse response) {
        AlarmCenterPresenter.handleAlarmResponse(presenter, response);
    }
}
