/*
 * Fetches power-factor data for one unit over a date range and shows it on a PFView. loadPfData
 * reads energyUnitId and the start and end text of timeRange at call time, runs the request on an
 * io thread and delivers the result on the main thread.
 */
package presenter.energy;

import views.PFView;
import api.ApiClient;
import app.ui.base.ApiResponse;
import app.ui.base.BasePresenter;
import com.cyratro.model.energyunit.efficacy.PFData;
import app.datepicker.DateRangeDialog;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import app.rx.scheduler.MainThreadSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.common.TreeUtils;

public class PFPresenter extends BasePresenter<PFView> {

    public String energyUnitId;
    /**
     * Supplies the range text when the request is built, so it must be assigned before loadPfData,
     * which dereferences it.
     */
    public DateRangeDialog timeRange;

    public void loadPfData() {
        ApiClient.getService().getPowerFactor(energyUnitId, timeRange.getStartText(), timeRange.getEndText())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(new SingleObserver<ApiResponse<PFData>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(ApiResponse<PFData> apiResponse) {

                        if (getView() == null) return;
                        // TreeUtils.isSuccess decides the branch. A rejected response or a request
                        // error shows null with false, and nothing is shown once the view is gone.
                        if (TreeUtils.isSuccess(apiResponse)) {
                            // The table data is prepared on the main thread, before the view
                            // receives it.
                            apiResponse.getData().initTableData();
                            getView().showPfData(apiResponse.getData(), true);
                        } else {
                            getView().showPfData(null, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        getView().showPfData(null, false);
                    }
                });
    }
}
