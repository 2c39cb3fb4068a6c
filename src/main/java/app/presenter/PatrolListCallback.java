/*
 * Shows the patrol list for an AuditorPresenter's view. A SUCCESS reply shows its data with true,
 * and any other outcome shows null with false. Nothing happens once the view has detached.
 */
package app.presenter;

import app.ui.base.ApiResponse;

import java.util.List;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class PatrolListCallback implements SingleObserver<ApiResponse> {

    public final AuditorPresenter presenter;

    public PatrolListCallback(AuditorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showPatrols(null, false);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (presenter.getView() == null) {
            return;
        }
        if ("SUCCESS".equals(response.getCode())) {
            // No null check is made, so a SUCCESS reply with null data is shown as null with true.
            List list = (List) response.getData();
            presenter.getView().showPatrols(list, true);
        } else {
            presenter.getView().showPatrols(null, false);
        }
    }
}
