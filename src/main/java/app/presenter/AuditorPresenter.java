/*
 * Loads one page of auditors filtered by name and shows it on a PatrolView. The request runs on
 * the IO scheduler and its reply is handled on the main thread. The view always receives
 * showAuditors: the records with true on success, or null with false on any failure.
 */
package app.presenter;

import com.cyratro.model.patrol.AuditorResponse;

import app.config.AppConfig;
import app.ui.base.ApiResponse;
import app.ui.base.BasePresenter;
import app.view.PatrolView;
import api.ApiClient;

import java.util.List;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AuditorPresenter extends BasePresenter<PatrolView> {

    /**
     * The page index goes to the service unchanged, and the page size always comes from
     * AppConfig.pageSize; the first argument is always the empty string.
     */
    public void loadAuditors(String name, int pageIndex) {
        ApiClient.getService().listAuditors("", name, pageIndex, AppConfig.pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view can detach while the request is in flight; returning here skips
                        // the update instead of calling a null view.
                        if (getView() == null) {
                            return;
                        }
                        getView().showAuditors(null, false);
                    }

                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (getView() == null) {
                            return;
                        }
                        // A SUCCESS reply with null data counts as a failure. Records from a
                        // non-null body are passed on without further checks.
                        if ("SUCCESS".equals(response.getCode()) && response.getData() != null) {
                            List list = ((AuditorResponse) response.getData()).getRecords();
                            getView().showAuditors(list, true);
                        } else {
                            getView().showAuditors(null, false);
                        }
                    }
                });

    }

}
