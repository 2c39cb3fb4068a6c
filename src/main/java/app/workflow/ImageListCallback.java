/*
 * Receives the upload result, a list of stored image paths, and continues the submit in
 * PatrolResultPresenter. On a SUCCESS code the list is set on registerRequest and register is
 * called with that request, while the dialog stays open for it. On any other code or error the
 * dialog closes and the view gets showSubmitResult(false).
 */
package app.workflow;

import app.common.ViewHelper;
import app.ui.base.ApiResponse;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ImageListCallback implements Observer<ApiResponse<List<String>>> {
    public final PatrolResultPresenter presenter;

    public ImageListCallback(PatrolResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        ViewHelper.dismissDialog();

        // A non-null result from handleError stops here, and no submit failure is shown.
        Object error = ViewHelper.handleError(e);
        if (error != null) {
            return;
        }
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showSubmitResult(false);
    }

    @Override
    public void onNext(ApiResponse<List<String>> response) {
        if ("SUCCESS".equals(response.getCode())) {
            // The returned list is set as it is, even when it is null.
            List<String> list = response.getData();
            presenter.registerRequest.setResultImgList(list);
            presenter.register(presenter.registerRequest);
        } else {
            // The dialog is dismissed only on this branch, because on success register carries on
            // the same submit.
            ViewHelper.dismissDialog();
            if (presenter.getView() != null) {
                presenter.getView().showSubmitResult(false);
            }
        }
    }

    @Override
    public void onComplete() {

    }
}
