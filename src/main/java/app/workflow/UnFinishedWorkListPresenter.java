package app.workflow;

import app.config.AppConfig;
import app.ui.base.BasePresenter;
import api.ApiClient;
import com.cyratro.model.patrol.UnFinishedWorkListResponse;
import view.UnFinishedWorkListView;

/**
 * Loads one page of unfinished work. Errors and non-SUCCESS codes both pass null to the view, so
 * showWorkList must accept null.
 */
public class UnFinishedWorkListPresenter extends BasePresenter<UnFinishedWorkListView> {

    public void loadWorkList(int page) {
        String pageStr = String.valueOf(page);
        // The page size sent is AppConfig.maxRetries. Both numbers go to the service as strings,
        // e.g. page 2 becomes "2".
        String pageSizeStr = String.valueOf(AppConfig.maxRetries);
        ApiClient.getService().getUnFinishedWorkList(pageStr, pageSizeStr).d(g8.a_2.b).a(q7.b_2.a()).b(new r7.l_2(){

            @Override
            public void onSubscribe(s7.b_2 disposable) {
            }

            @Override
            public void onSuccess(Object response) {
                UnFinishedWorkListResponse apiResponse = (UnFinishedWorkListResponse) response;
                if (UnFinishedWorkListPresenter.this.getView() == null) return;
                if ("SUCCESS".equals(apiResponse.getCode())) {
                    UnFinishedWorkListPresenter.this.getView().showWorkList((UnFinishedWorkListResponse.Data) apiResponse.getData());
                } else {
                    UnFinishedWorkListPresenter.this.getView().showWorkList(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (UnFinishedWorkListPresenter.this.getView() == null) return;
                UnFinishedWorkListPresenter.this.getView().showWorkList(null);
            }
        });
    }
}
