/*
 * Loads one page of auditor records into the AuditPersonView. Each call cancels any request still
 * running, makes the network call on the io scheduler and handles the result on the main thread.
 * setAuditRecords then receives either the records with true or null with false. The disposable
 * field holds a request only from its subscription until its result arrives.
 */
package app.workflow;

import com.cyratro.model.patrol.AuditorResponse;

import api.ApiClient;

import app.config.AppConfig;
import app.ui.base.ApiResponse;
import app.ui.base.BasePresenter;

import io.reactivex.schedulers.Schedulers;

import auditview.AuditPersonView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

public class AuditorPresenter extends BasePresenter<AuditPersonView> {
    public Disposable disposable;

    public void loadAuditorRecords(String text, String id, int page) {
        // Disposing the earlier request means only the latest call's page can reach the view.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // text, id and page are passed through unchanged, and the page size is the fixed
        // AppConfig.pageSize.
        ApiClient.getApi().listAuditors(text, id, page, AppConfig.pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<AuditorResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that the next loadAuditorRecords call can cancel this request.
                        disposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Cleared on completion so a later call finds nothing to dispose.
                        disposable = null;
                        if (getView() == null) {
                            return;
                        }
                        getView().setAuditRecords(null, false);
                    }

                    @Override
                    public void onSuccess(ApiResponse<AuditorResponse> response) {
                        disposable = null;
                        if (getView() == null) {
                            return;
                        }
                        // A SUCCESS code with null data is treated the same as a failure.
                        if ("SUCCESS".equals(response.getCode()) && response.getData() != null) {
                            getView().setAuditRecords(response.getData().getRecords(), true);
                        } else {
                            getView().setAuditRecords(null, false);
                        }
                    }
                });
    }
}
