/*
 * Reads the defect process definition response for TaskFlowPresenter. The "code" entry of the data
 * map picks the path: "0" and "1" go straight to onProcessCode. "2" stores the returned id as
 * processInstanceId and requests the rendered start form, which FormRenderCallback handles. An
 * error, a non-SUCCESS code, null data or "2" without an id is reported as "0".
 */
package app.workflow;

import android.text.TextUtils;

import api.ApiClient;

import app.ui.base.ApiResponse;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.Objects;

public class ProcessCodeCallback implements SingleObserver<ApiResponse> {
    public final TaskFlowPresenter presenter;

    public ProcessCodeCallback(TaskFlowPresenter presenter) {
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
        presenter.onProcessCode("0");
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (presenter.getView() == null) {
            return;
        }
        if ("SUCCESS".equals(response.getCode())
                && response.getData() != null) {
            Map<String, String> data = (Map<String, String>) response.getData();
            // A missing "code" entry throws NullPointerException here instead of being mapped to
            // "0".
            switch (Objects.requireNonNull(data.get("code"))) {
                case "0":
                    presenter.onProcessCode("0");
                    break;
                case "1":
                    presenter.onProcessCode("1");
                    break;
                case "2":
                    // Stored on the presenter before the form request, so submitDefects later
                    // sends this id.
                    presenter.processInstanceId = data.get("id");
                    // An empty or null id cannot start the form request and is reported as code
                    // "0".
                    if (TextUtils.isEmpty(presenter.processInstanceId)) {
                        presenter.onProcessCode("0");
                    } else {
                        TaskFlowPresenter t = presenter;
                        ApiClient.getApi(true).getRenderedStartForm(t.processInstanceId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new FormRenderCallback(t));
                    }
                    break;
                // Any other code value results in no presenter callback at all.
                default:
                    break;
            }
        } else {
            presenter.onProcessCode("0");
        }
    }
}
