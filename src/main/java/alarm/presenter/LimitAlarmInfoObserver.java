/*
 * Delivers a limit alarm's detail to the alarm view. It passes the data with true on a "SUCCESS"
 * code, and null with false for any other code or an error.
 */
package alarm.presenter;

import com.cyratro.model.usercenter.AlarmInfo;

import app.common.ViewHelper;
import app.ui.base.ApiResponse;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 告警详情的请求结果
 */
public class LimitAlarmInfoObserver implements SingleObserver<ApiResponse<AlarmInfo>> {

    public final AlarmPresenter presenter;

    public LimitAlarmInfoObserver(AlarmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(ApiResponse<AlarmInfo> apiResponse) {
        if (presenter.getView() != null) {
            // With a "SUCCESS" code the data is passed even if it is null, so the view must handle
            // a null detail that arrives with a true flag.
            if ("SUCCESS".equals(apiResponse.getCode())) {
                AlarmInfo data = apiResponse.getData();
                presenter.getView().showAlarmDetail(data, true);
            } else {
                presenter.getView().showAlarmDetail(null, false);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // No dialog is dismissed on this path. The error goes to ViewHelper even when the view has
        // detached.
        ViewHelper.handleError(throwable);

        if (presenter.getView() == null) {
            return;
        }

        presenter.getView().showAlarmDetail(null, false);
    }

}
