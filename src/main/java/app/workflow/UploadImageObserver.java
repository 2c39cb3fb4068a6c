/*
 * Handles the image-upload reply in the work-order submission. On success it stores the returned
 * image paths on the presenter's pending request and submits that request. Otherwise it closes the
 * dialog and reports failure.
 */
package app.workflow;

import app.ui.base.ApiResponse;
import app.common.ViewHelper;

import java.util.List;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UploadImageObserver implements Observer {
    public final WorkTextPresenter presenter;

    public UploadImageObserver(WorkTextPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object response) {
        ApiResponse apiResponse = (ApiResponse) response;
        // presenter.uploadRequest must be non-null here. The reply data is taken as the list of
        // uploaded image paths and replaces the request's image paths. The dialog stays open
        // because submit() continues the flow.
        if ("SUCCESS".equals(apiResponse.getCode())) {
            List uploadImages = (List) apiResponse.getData();
            this.presenter.uploadRequest.setImgPath(uploadImages);
            this.presenter.submit(this.presenter.uploadRequest);
        } else {
            ViewHelper.dismissDialog();
            if (this.presenter.getView() == null) return;
            this.presenter.getView().showSubmitResult(false);
        }
    }

    @Override
    public void onError(Throwable e) {
        ViewHelper.dismissDialog();
        // When handleError returns non-null, the method stops without reporting a result to the
        // view.
        if (ViewHelper.handleError(e) != null) return;
        if (this.presenter.getView() == null) return;
        this.presenter.getView().showSubmitResult(false);
    }

    @Override
    public void onComplete() {
    }
}
