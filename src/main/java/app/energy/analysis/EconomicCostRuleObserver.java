/*
 * Delivers the economic cost rule list to the view. On error or a non-"SUCCESS" code it dismisses
 * the loading dialog and shows null. On success it passes the data, cast to List, to
 * showCostRules.
 */
package app.energy.analysis;

import com.cyratro.model.energyunit.EconomicCostRuleResponse;

import java.util.List;

import app.common.ViewHelper;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class EconomicCostRuleObserver implements SingleObserver {

    public final EconomicAnalysisPresenter presenter;

    public EconomicCostRuleObserver(EconomicAnalysisPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        ViewHelper.dismissDialog();
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showCostRules(null);

    }

    @Override
    public void onSuccess(Object t) {
        EconomicCostRuleResponse costRuleResp = (EconomicCostRuleResponse) t;
        if (presenter.getView() == null) {
            ViewHelper.dismissDialog();
            return;
        }
        if ("SUCCESS".equals(costRuleResp.getCode())) {
            // The loading dialog is only dismissed here when the list is null or empty. For a
            // non-empty list it stays up after showCostRules is called.
            if (costRuleResp.getData() == null || ((List) costRuleResp.getData()).size() == 0) {
                ViewHelper.dismissDialog();
            }
            presenter.getView().showCostRules((List) costRuleResp.getData());
        } else {
            ViewHelper.dismissDialog();
            presenter.getView().showCostRules(null);
        }

    }
}
