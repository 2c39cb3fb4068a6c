/*
 * Hands the cost rule request's result to the presenter's view. The data goes through only for a
 * SUCCESS code; any other code or an error sends null. When getView() is null, both paths return
 * before touching it.
 */
package energy;

import com.cyratro.model.energyunit.EconomicCostRuleResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import presenter.energy.FeeDetailPresenter;

/**
 * 费用详情 - 计费规则回调；失败时交 null，页面显示空视图
 */
public class FeeDetailObserver implements SingleObserver<EconomicCostRuleResponse> {

    public final FeeDetailPresenter presenter;

    public FeeDetailObserver(FeeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(EconomicCostRuleResponse response) {
        if (presenter.getView() == null) return;
        // For example, a response whose code is anything but SUCCESS shows null, the same as a
        // network error.
        presenter.getView().showCostRules("SUCCESS".equals(response.getCode()) ? response.getData() : null);
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.getView() == null) return;
        presenter.getView().showCostRules(null);
    }
}
