package app.workflow;

import app.config.AppConfig;
import app.ui.base.BasePresenter;
import api.ApiClient;
import com.cyratro.model.patrol.UnFinishPatrolPlanResponse;
import view.UnFinishedPatrolPlanView;

public class UnFinishedPatrolPlanPresenter extends BasePresenter<UnFinishedPatrolPlanView> {

    /**
     * Loads one page of unfinished patrol plans. Errors and non-SUCCESS codes both pass null to
     * the view, so showPlans must accept null.
     */
    public void loadPlans(int page) {
        String pageStr = String.valueOf(page);
        // The page size sent is AppConfig.maxRetries. Both numbers go to the service as strings,
        // e.g. page 2 becomes "2".
        String pageSizeStr = String.valueOf(AppConfig.maxRetries);
        ApiClient.getService().getUnFinishPatrolPlans(pageStr, pageSizeStr).d(g8.a_2.b).a(q7.b_2.a()).b(new r7.l_2(){

            @Override
            public void onSubscribe(s7.b_2 disposable) {
            }

            @Override
            public void onError(Throwable e) {
                if (UnFinishedPatrolPlanPresenter.this.getView() == null) return;
                UnFinishedPatrolPlanPresenter.this.getView().showPlans(null);
            }

            @Override
            public void onSuccess(Object response) {
                UnFinishPatrolPlanResponse apiResponse = (UnFinishPatrolPlanResponse) response;
                if (UnFinishedPatrolPlanPresenter.this.getView() == null) return;
                if ("SUCCESS".equals(apiResponse.getCode())) {
                    UnFinishedPatrolPlanPresenter.this.getView().showPlans((UnFinishPatrolPlanResponse.Data) apiResponse.getData());
                } else {
                    UnFinishedPatrolPlanPresenter.this.getView().showPlans(null);
                }
            }
        });
    }
}
