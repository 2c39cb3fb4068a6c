/*
 * Delivers one alarm-info response from an AlarmPresenter request to its view as data plus a
 * success flag: the data and true on code SUCCESS, otherwise null and false.
 */
package alarm.presenter;

import app.ui.base.ApiResponse;
import com.cyratro.model.usercenter.AlarmInfo;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import app.common.ViewHelper;

public class AlarmInfoObserver implements SingleObserver<ApiResponse<AlarmInfo>> {
    public final AlarmPresenter presenter;

    public AlarmInfoObserver(AlarmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        // Called before the view check, so errors are reported through ViewHelper even when no
        // view is attached.
        ViewHelper.handleError(e);
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showAlarmInfo(null,false);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(ApiResponse<AlarmInfo> response) {
        if (presenter.getView() == null) {
            return;
        }
        if ("SUCCESS".equals(response.getCode())) {
            presenter.getView().showAlarmInfo(response.getData(), true);
        } else {
            presenter.getView().showAlarmInfo(null,false);
        }
    }
}
