/*
 * Receives the capacity advice for CapacityAnalysisPresenter, hands it to the view and then starts
 * the next link of the chain, loadTrend.
 */
package presenter;

import com.cyratro.model.energyunit.efficacy.Advice;

import app.common.TreeUtils;
import app.ui.base.ApiResponse;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 容量分析 - 建议回调：交给页面后接着加载需量趋势
 */
public class CapacityAnalysisSubscriber implements SingleObserver<ApiResponse<Advice>> {

    public final CapacityAnalysisPresenter presenter;

    public CapacityAnalysisSubscriber(CapacityAnalysisPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(ApiResponse<Advice> response) {
        // A detached view ends the chain here, so neither the trend nor the fee chart is
        // requested.
        if (presenter.getView() == null) return;
        presenter.getView().onAdviceLoaded(response.getData(), TreeUtils.isSuccess(response));
        presenter.loadTrend();
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.getView() == null) return;
        presenter.getView().onAdviceLoaded(null, false);
        // On error the view gets null and false, and loading still continues with the trend.
        presenter.loadTrend();
    }
}
