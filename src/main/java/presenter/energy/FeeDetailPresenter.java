/*
 * Loads the fee details of one energy unit under a chosen cost rule. These are the overview, the
 * monthly sharp, peak, flat and valley fee and consumption, a cost record table for a date range,
 * and the calculation of one record. orgId, costRuleId and mType are read each time a request is
 * built, so changing them affects only later requests. The four fetches are independent of each
 * other. Each posts its result to FeeDetailView on the main thread and drops it when the view is
 * detached.
 */
package presenter.energy;

import com.cyratro.model.energyunit.CalculateCostInfoResponse;
import com.cyratro.model.energyunit.efficacy.FeeAndConsumption;
import com.cyratro.model.energyunit.efficacy.FeeDetail;
import com.cyratro.model.energyunit.efficacy.FeeDetailTableData;

import api.ApiClient;
import app.common.TreeUtils;
import app.common.ViewHelper;
import app.rx.scheduler.MainThreadSchedulers;
import app.ui.base.ApiResponse;
import app.ui.base.BasePresenter;
import contract.FeeDetailView;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 费用详情：能源单位 orgId 与所选计费规则 costRuleId、类型 mType 下的概况、尖峰平谷数据、成本记录与计算明细。
 * Each result reaches the view as data, or null when the request fails.
 */
public class FeeDetailPresenter extends BasePresenter<FeeDetailView> {

    /**
     * Energy unit id used by the first three requests; fetchRecordDetail needs only a record id.
     */
    public String orgId;
    /**
     * Cost rule id; together with mType it selects which rule's figures come back.
     */
    public String costRuleId;
    public String mType;

    public void fetchFeeDetail() {
        // Loads the overview for the current unit, rule and type.
        ApiClient.getService().getCostDetails(orgId, costRuleId, mType)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(new SingleObserver<ApiResponse<FeeDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ApiResponse<FeeDetail> response) {
                        if (getView() == null) return;
                        // A response that is not a success is shown as null, the same as a network
                        // error.
                        getView().showFeeDetail(TreeUtils.isSuccess(response) ? response.getData() : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        getView().showFeeDetail(null);
                    }
                });
    }

    /**
     * date is the month whose sharp/peak/flat/valley fee and consumption are shown.
     */
    public void fetchConsumption(String date) {
        // The month is passed on as given; no format check is made here.
        ApiClient.getService().getConsumptionCost(orgId, costRuleId, mType, date)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(new SingleObserver<ApiResponse<FeeAndConsumption>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ApiResponse<FeeAndConsumption> response) {
                        if (getView() == null) return;
                        getView().showFeeAndConsumption(TreeUtils.isSuccess(response) ? response.getData() : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        getView().showFeeAndConsumption(null);
                    }
                });
    }

    public void fetchRange(String startDate, String endDate) {
        // The dates come first in this call, while the other requests lead with orgId.
        ApiClient.getService().getFeeDetailTable(startDate, endDate, orgId, costRuleId, mType)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(new SingleObserver<ApiResponse<FeeDetailTableData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ApiResponse<FeeDetailTableData> response) {
                        if (getView() == null) return;
                        // As with the other fetches, null tells the view the table could not be
                        // loaded.
                        getView().showFeeTable(TreeUtils.isSuccess(response) ? response.getData() : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        getView().showFeeTable(null);
                    }
                });
    }

    /**
     * The calculation detail of one cost record; the loading dialog the caller opened is closed here.
     */
    public void fetchRecordDetail(String id) {
        ApiClient.getService().calculateCost(id)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(new SingleObserver<CalculateCostInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(CalculateCostInfoResponse response) {
                        // The dialog is closed before the view check, so it does not stay open
                        // when the page has already been left.
                        ViewHelper.dismissDialog();
                        if (getView() == null) return;
                        getView().showCostInfo(TreeUtils.isSuccess(response) ? response.getData() : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path keeps the same order, so the dialog closes even if no
                        // view is left to receive null.
                        ViewHelper.dismissDialog();
                        if (getView() == null) return;
                        getView().showCostInfo(null);
                    }
                });
    }
}
