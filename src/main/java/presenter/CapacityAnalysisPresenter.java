/*
 * Loads the capacity and demand analysis for one energy unit in a fixed chain. loadCapacity
 * fetches the advice, its subscriber then calls loadTrend, and the trend callback calls
 * loadElecFee. Every result, or null with a false flag on error, is handed to CapacityAnalysisView
 * on the main thread. orgId and dateRangePicker must be set before the chain starts.
 * loadCapacityRange stands apart from the chain and takes its own dates.
 */
package presenter;

import com.cyratro.model.energyunit.DemandInfoResponse;
import com.cyratro.model.energyunit.efficacy.DemandTrend;
import com.cyratro.model.energyunit.efficacy.ElecFeeChartData;

import api.ApiClient;
import app.common.TreeUtils;
import app.datepicker.DateRangeDialog;
import app.rx.scheduler.MainThreadSchedulers;
import app.ui.base.ApiResponse;
import app.ui.base.BasePresenter;
import contract.CapacityAnalysisView;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 容量与需量分析。The loads form a chain: advice (CapacityAnalysisSubscriber), then the demand
 * trends, then the fee chart and table for the range in dateRangePicker; each step starts the next
 * whatever its outcome.
 */
public class CapacityAnalysisPresenter extends BasePresenter<CapacityAnalysisView> {

    /**
     * Energy unit id sent with every request of this presenter.
     */
    public String orgId;
    /**
     * Source of the start and end text for the fee chart; it is read when loadElecFee runs, not
     * when the chain starts.
     */
    public DateRangeDialog dateRangePicker;

    public void loadCapacity() {
        // Entry point of the chain; its result goes to CapacityAnalysisSubscriber, which moves on
        // to loadTrend.
        ApiClient.getService().getBasicCostAdvice(orgId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(new CapacityAnalysisSubscriber(this));
    }

    public void loadTrend() {
        ApiClient.getService().getDemandTrend(orgId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(new SingleObserver<ApiResponse<DemandTrend>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ApiResponse<DemandTrend> response) {
                        // Once the view is detached the chain stops here, and the fee chart is
                        // never requested.
                        if (getView() == null) return;
                        // The data is passed even when the response is not a success; the flag
                        // tells the view whether it can be trusted.
                        getView().onTrendLoaded(response.getData(), TreeUtils.isSuccess(response));
                        loadElecFee();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        getView().onTrendLoaded(null, false);
                        // An error still moves on, so a missing trend does not block the fee
                        // chart.
                        loadElecFee();
                    }
                });
    }

    public void loadElecFee() {
        // Nothing chains after this call, so calling it directly reloads only the fee chart and
        // table for the picker's current range.
        ApiClient.getService().getElecFeeChart(orgId, dateRangePicker.getStartText(), dateRangePicker.getEndText())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(new SingleObserver<ApiResponse<ElecFeeChartData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ApiResponse<ElecFeeChartData> response) {
                        if (getView() == null) return;
                        getView().onElecFeeLoaded(response.getData(), TreeUtils.isSuccess(response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        getView().onElecFeeLoaded(null, false);
                    }
                });
    }

    /**
     * The maximum-demand records of one table row's billing period, all on one page.
     */
    public void loadCapacityRange(String startDate, String endDate) {
        // Page 1 with a size of 10000 asks for the whole period at once, so no paging state is
        // kept.
        ApiClient.getService().getDemandDetails(startDate, endDate, orgId, 1, 10000)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(new SingleObserver<DemandInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(DemandInfoResponse response) {
                        if (getView() == null) return;
                        // Unlike the chain's callbacks, a non-success response passes null here
                        // instead of data plus a flag.
                        getView().onDemandInfoLoaded(TreeUtils.isSuccess(response) ? response.getData() : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        getView().onDemandInfoLoaded(null);
                    }
                });
    }
}
