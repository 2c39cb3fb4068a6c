/*
 * Handles one alarm-list response for an AlarmCenterPresenter. On code SUCCESS with non-null data
 * and records, it shows those records with the unconfirmed total as the count; otherwise it shows
 * a null list with 0.
 */
package alarm.presenter;

import com.cyratro.model.usercenter.AlarmCenterResponse;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

public class AlarmListCountObserver implements SingleObserver<AlarmCenterResponse> {
    public final AlarmCenterPresenter presenter;

    public AlarmListCountObserver(AlarmCenterPresenter presenter) {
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
        // Stored on the presenter so that its cancelRequest can dispose this request before a
        // reply arrives; a later subscription replaces it.
        presenter.disposable = d;
    }

    @Override
    public void onSuccess(AlarmCenterResponse response) {
        if (presenter.getView() == null) {
            return;
        }
        if ("SUCCESS".equals(response.getCode()) &&
                response.getData() != null &&
                response.getData().getRecords() != null) {
            presenter.getView().showAlarms(response.getData().getRecords(),response.getData().getUnConfirmTotal());
        } else {
            presenter.getView().showAlarms(null,0);
        }
    }
}
