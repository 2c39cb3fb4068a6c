/*
 * Passes a patrol info response to PatrolResultPresenter's view through setPatrolInfo: the data
 * with true on a SUCCESS code, and null with false on another code or on error. No dialog is
 * involved, and a detached view receives nothing.
 */
package app.workflow;

import com.cyratro.model.patrol.PatrolInfoResponse;

import app.ui.base.ApiResponse;

import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

public class PatrolInfoCallback implements SingleObserver<ApiResponse> {
    public final PatrolResultPresenter presenter;

    public PatrolInfoCallback(PatrolResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().setPatrolInfo(null, false);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (presenter.getView() == null) {
            return;
        }
        if ("SUCCESS".equals(response.getCode())) {
            // The data is cast to PatrolInfoResponse.Data, and null data still arrives with true.
            presenter.getView().setPatrolInfo((PatrolInfoResponse.Data) response.getData(), true);
        } else {
            presenter.getView().setPatrolInfo(null, false);
        }
    }
}
