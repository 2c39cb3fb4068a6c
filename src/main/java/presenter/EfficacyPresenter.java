/*
 * Loads the efficacy analysis of one energy unit. loadFeeRules fetches the unit's fee rules, and
 * loadEfficacyMain fetches the evaluation data for orgId and the rule type in feeType. Both report
 * to EfficacyView on the main thread and skip the view once it is detached. Neither method calls
 * the other, so the caller sets feeType and starts the main load.
 */
package presenter;

import com.cyratro.model.energyunit.EconomicCostRuleResponse;
import com.cyratro.model.energyunit.efficacy.EfficacyMain;

import api.ApiClient;
import app.common.TreeUtils;
import app.rx.scheduler.MainThreadSchedulers;
import app.ui.base.ApiResponse;
import app.ui.base.BasePresenter;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import views.EfficacyView;

/**
 * 能效分析：按能源单位 orgId 取费率规则，再按所选规则类型 feeType 取能效评估数据
 */
public class EfficacyPresenter extends BasePresenter<EfficacyView> {

    /**
     * Energy unit id used by both requests.
     */
    public String orgId;
    /**
     * Rule type passed to getEfficacy; it must be set before loadEfficacyMain runs.
     */
    public String feeType;

    /**
     * A failed request hands the view an empty list, which still goes on to the main load.
     */
    public void loadFeeRules() {
        ApiClient.getService().getCostRuleByEnergyUnit(orgId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(new SingleObserver<EconomicCostRuleResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(EconomicCostRuleResponse response) {
                        if (getView() == null) return;
                        // The rule list is passed only when the code is "SUCCESS"; any other code
                        // gives the view null, the same as a network error.
                        getView().onFeeRulesLoaded("SUCCESS".equals(response.getCode()) ? response.getData() : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        getView().onFeeRulesLoaded(null);
                    }
                });
    }

    public void loadEfficacyMain() {
        ApiClient.getService().getEfficacy(orgId, feeType)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(new SingleObserver<ApiResponse<EfficacyMain>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ApiResponse<EfficacyMain> response) {
                        if (getView() == null) return;
                        // Data is passed together with the flag from TreeUtils.isSuccess, so the
                        // view may receive data alongside false.
                        getView().onEfficacyLoaded(response.getData(), TreeUtils.isSuccess(response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        getView().onEfficacyLoaded(null, false);
                    }
                });
    }
}
