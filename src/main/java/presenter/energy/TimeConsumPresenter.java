/*
 * Loads three time-of-use consumption results for one unit in a fixed chain: loadJfpgConsum, then
 * loadMonthConsum, then loadRangeConsum. Each step starts the next one after it has shown its own
 * result, whether that result was data, a rejected response or an error. The chain stops only when
 * the view has been detached. Calling loadMonthConsum directly starts the chain from its middle.
 * Every request runs on an io thread and reports on the main thread.
 */
package presenter.energy;

import analysis.TimeConsumView;
import api.ApiClient;
import app.ui.base.ApiResponse;
import app.ui.base.BasePresenter;
import com.cyratro.model.energyunit.efficacy.TimeJFPGConsum;
import com.cyratro.model.energyunit.efficacy.TimeMonthConsum;
import com.cyratro.model.energyunit.efficacy.TimeRangeConsum;
import app.datepicker.DateRangeDialog;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import app.rx.scheduler.MainThreadSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.common.TreeUtils;

public class TimeConsumPresenter extends BasePresenter<TimeConsumView> {


    /**
     * Read by each of the three requests as it starts, so it must be set before the chain begins.
     */
    public String energyUnitId;
    /**
     * Only loadRangeConsum reads it, and only after the first two responses have arrived, so its
     * start and end text are taken at that later moment.
     */
    public DateRangeDialog timeRange;

    /**
     * couple is passed alongside energyUnitId as the second request argument. Its result is shown
     * before loadMonthConsum is started.
     */
    public void loadJfpgConsum(String couple) {
        ApiClient.getService().getMonthConsumptionCount(energyUnitId, couple)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(new SingleObserver<ApiResponse<TimeJFPGConsum>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(ApiResponse<TimeJFPGConsum> apiResponse) {

                        if (getView() == null) return;
                        // TreeUtils.isSuccess decides the branch; a rejected response and an error
                        // both show null with false.
                        if (TreeUtils.isSuccess(apiResponse)) {
                            getView().showJfpgConsum(apiResponse.getData(), true);
                        } else {
                            getView().showJfpgConsum(null, false);
                        }
                        loadMonthConsum();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        getView().showJfpgConsum(null, false);
                        loadMonthConsum();
                    }
                });
    }



    public void loadRangeConsum() {
        ApiClient.getService().getTimeCostAnalysisByUnit(energyUnitId, timeRange.getStartText(), timeRange.getEndText())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(new SingleObserver<ApiResponse<TimeRangeConsum>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(ApiResponse<TimeRangeConsum> apiResponse) {

                        if (getView() == null) return;
                        if (TreeUtils.isSuccess(apiResponse)) {
                            // Table data is prepared only on success, and before the view receives
                            // it. This is the last request of the chain and starts no further
                            // request.
                            apiResponse.getData().initTableData();
                            getView().showRangeConsum(apiResponse.getData(), true);
                        } else {
                            getView().showRangeConsum(null, false);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        getView().showRangeConsum(null, false);

                    }
                });
    }

    /**
     * Takes only energyUnitId, so timeRange is not needed until this method starts
     * loadRangeConsum.
     */
    public void loadMonthConsum() {

        ApiClient.getService().getMonthConsumption(energyUnitId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(new SingleObserver<ApiResponse<TimeMonthConsum>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(ApiResponse<TimeMonthConsum> apiResponse) {
                        if (getView() == null) return;
                        if (TreeUtils.isSuccess(apiResponse)) {
                            getView().showMonthConsum(apiResponse.getData(), true);
                        } else {
                            getView().showMonthConsum(null, false);
                        }
                        loadRangeConsum();

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        getView().showMonthConsum(null, false);
                        loadRangeConsum();
                    }
                });

    }
}
