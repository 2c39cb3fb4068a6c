/*
 * Fetches one page of unfinished patrol plans and hands the list to the view. Any failure, whether
 * a transport error or a reply whose code is not "SUCCESS", reaches the view as a null list, so
 * the view must treat null as no data. No loading dialog is opened or closed here.
 */
package app.workflow;

import app.config.AppConfig;
import app.ui.base.BasePresenter;
import api.ApiClient;
import com.cyratro.model.patrol.UnFinishPatrolPlanResponse;
import views.UnFinishedPatrolPlanView;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UnFinishedPatrolPlanPresenter extends BasePresenter<UnFinishedPatrolPlanView> {

    /**
     * page is passed through unchecked. The reply is delivered on the main thread, so the
     * callbacks may update the view directly.
     */
    public void loadPlans(int page) {
        String pageStr = String.valueOf(page);
        // The page size sent is AppConfig.pageSize. Both numbers go to the service as strings,
        // e.g. page 2 becomes "2".
        String pageSizeStr = String.valueOf(AppConfig.pageSize);
        ApiClient.getService().getPatrolPlanList(pageStr, pageSizeStr).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver(){

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onError(Throwable e) {
                // A transport error is not passed to ViewHelper.handleError. It only shows a null
                // list, if a view is attached.
                if (UnFinishedPatrolPlanPresenter.this.getView() == null) return;
                UnFinishedPatrolPlanPresenter.this.getView().showPlans(null);
            }

            @Override
            public void onSuccess(Object response) {
                UnFinishPatrolPlanResponse apiResponse = (UnFinishPatrolPlanResponse) response;
                // If the view is detached, the reply and its data are dropped, because nothing is
                // cached on the presenter.
                if (UnFinishedPatrolPlanPresenter.this.getView() == null) return;
                if ("SUCCESS".equals(apiResponse.getCode())) {
                    UnFinishedPatrolPlanPresenter.this.getView().showPlans(apiResponse.getData());
                } else {
                    UnFinishedPatrolPlanPresenter.this.getView().showPlans(null);
                }
            }
        });
    }
}
