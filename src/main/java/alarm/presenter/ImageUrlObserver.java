/*
 * Takes the image address from the upload response, stores it in the presenter's pending
 * FeedbackRequest, and calls submitFeedback, so upload and submission run as one chain. Every
 * failure path closes the dialog and sets the view to non-editable. This is a multi-value
 * Observer, so each successful response it receives triggers a submission.
 */
package alarm.presenter;

import android.text.TextUtils;

import app.common.ViewHelper;
import app.ui.base.ApiResponse;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 上传图片后获取url，拼接到反馈参数中
 */
public class ImageUrlObserver implements Observer<ApiResponse<String>> {

    public final FeedbackPresenter presenter;

    public ImageUrlObserver(FeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ApiResponse<String> apiResponse) {
        if ("SUCCESS".equals(apiResponse.getCode())) {
            String data = apiResponse.getData();
            // Without a pending request there is nothing to submit, so the chain ends here.
            if (presenter.feedback == null) {
                ViewHelper.dismissDialog();
                if (presenter.getView() != null) {
                    presenter.getView().setEditable(false);
                }

                return;
            }

            // An empty address leaves the request's image field as it was, and the feedback is
            // still submitted.
            if (!TextUtils.isEmpty(data)) {
                presenter.feedback.setImgs(data);
            }

            // The dialog is left open here; submitFeedback's observer closes it.
            presenter.submitFeedback(presenter.feedback);
        } else {
            ViewHelper.dismissDialog();
            if (presenter.getView() != null) {
                presenter.getView().setEditable(false);
            }
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable throwable) {
        ViewHelper.dismissDialog();
        ViewHelper.handleError(throwable);

        if (presenter.getView() == null) {
            return;
        }

        presenter.getView().setEditable(false);
    }

}
