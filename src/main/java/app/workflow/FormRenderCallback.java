/*
 * Checks the rendered start form response for TaskFlowPresenter and reports whether the form is
 * empty. onFormChecked(true) is sent only when the data map holds "renderedStartForm" with an
 * empty value. Other successful responses call onFormChecked(false) and then onFormError, and a
 * transport error calls only onFormError.
 */
package app.workflow;

import android.text.TextUtils;

import app.ui.base.ApiResponse;

import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class FormRenderCallback implements SingleObserver<ApiResponse> {
    public final TaskFlowPresenter presenter;

    public FormRenderCallback(TaskFlowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        presenter.onFormError();
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // With the view detached a response is ignored, including onFormError.
        if (presenter.getView() == null) {
            return;
        }
        if ("SUCCESS".equals(response.getCode())
                && response.getData() != null) {
            // The cast expects the response data to arrive as a HashMap.
            HashMap<String, Object> data = (HashMap<String, Object>) response.getData();
            if (data.containsKey("renderedStartForm")
                    && TextUtils.isEmpty((CharSequence) data.get("renderedStartForm"))) {
                presenter.onFormChecked(true);
            } else {
                presenter.onFormChecked(false);
                presenter.onFormError();
            }
        } else {
            presenter.onFormChecked(false);
            presenter.onFormError();
        }
    }
}
