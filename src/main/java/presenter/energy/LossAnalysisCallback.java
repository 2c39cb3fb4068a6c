/*
 * Shows a loss-analysis response on the presenter's view: the data when TreeUtils.isSuccess
 * accepts the response, otherwise null. A request error also shows null. Both paths return early
 * once the presenter has no view, so a response arriving after detach is dropped.
 */
package presenter.energy;

import app.ui.base.ApiResponse;
import com.cyratro.model.energyunit.efficacy.LossAnalysisData;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import app.common.TreeUtils;

public class LossAnalysisCallback implements SingleObserver<ApiResponse<LossAnalysisData>> {

    public final LossAnalysisPresenter presenter;


    public LossAnalysisCallback(LossAnalysisPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(ApiResponse<LossAnalysisData> lossAnalysisDataApiResponse) {
        if (presenter.getView() == null) return;

        if (TreeUtils.isSuccess(lossAnalysisDataApiResponse)) {
            presenter.getView().showLossAnalysis(lossAnalysisDataApiResponse.getData());
        } else {
            presenter.getView().showLossAnalysis(null);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.getView() == null) return;
        presenter.getView().showLossAnalysis(null);
    }
}
