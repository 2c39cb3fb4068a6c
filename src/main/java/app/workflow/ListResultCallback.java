/*
 * Delivers an auditor list response to the AuditorPresenter's view. setAuditors receives the
 * response data with true on a SUCCESS code, and null with false on any other code or on error. A
 * detached view receives nothing.
 */
package app.workflow;

import app.ui.base.ApiResponse;

import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ListResultCallback implements SingleObserver<ApiResponse> {
    public final AuditorPresenter presenter;

    public ListResultCallback(AuditorPresenter presenter) {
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
        presenter.getView().setAuditors(null, false);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (presenter.getView() == null) {
            return;
        }
        if (!"SUCCESS".equals(response.getCode())) {
            presenter.getView().setAuditors(null, false);
        } else {
            // The data is cast to a raw List, and null data still arrives with true.
            presenter.getView().setAuditors((List) response.getData(), true);
        }
    }
}
