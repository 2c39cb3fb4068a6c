/*
 * Loads load-analysis data for an ILoadAnalysisView: the unit's data items, then its loss-rate
 * scatter, and, on a separate request, the load detail. Each request runs on an io thread and
 * reports on the main thread, and each checks that a view is still attached before touching it.
 * loadDataItems starts loadLossRate once its own answer has been handled, so those two run in
 * sequence. loadDetail gives a successful detail a second background step, through
 * LoadDetailSource and LoadDetailCallback, before it is shown.
 */
package presenter.energy;

import contract.ILoadAnalysisView;
import api.ApiClient;
import app.ui.base.ApiResponse;
import app.ui.base.BasePresenter;
import com.cyratro.model.energyunit.efficacy.LoadDetail;
import com.cyratro.model.energyunit.efficacy.LoadRate;
import com.cyratro.model.energyunit.version.DataUnit;
import io.reactivex.disposables.Disposable;
import java.util.List;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.SingleObserver;
import app.rx.scheduler.MainThreadSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoadDetailPresenter extends BasePresenter<ILoadAnalysisView> {

    /**
     * Set on every successful detail in loadDetail, and read again by LoadDetailSource when its
     * preparation runs.
     */
    public boolean singleTimeMode;
    /**
     * Sent by loadDetail, so it must be assigned before that call; loadDataItems and loadLossRate
     * take the id as an argument instead.
     */
    public String energyUnitId;

    /**
     * Passes the same id on to loadLossRate. A SUCCESS code, any other code and an error all lead
     * to loadLossRate, except when the view has been detached; in that case the method returns
     * early and the chain stops.
     */
    public void loadDataItems(final String unitId) {
        ApiClient.getService().listDataCodeByOrg(unitId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(new SingleObserver<ApiResponse<List<DataUnit>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<DataUnit>> response) {
                        if (getView() == null) return;

                        // The comparison is against the literal, so a null code or a differently
                        // cased one such as "success" takes the failure branch.
                        if ("SUCCESS".equals(response.getCode())) {
                            getView().showDataItems(response.getData(), true);
                        } else {
                            getView().showDataItems(null, false);
                        }
                        loadLossRate(unitId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        getView().showDataItems(null, false);
                        loadLossRate(unitId);
                    }
                });
    }

    /**
     * Only the time and level arguments go to the server. dataItemNameList is not sent; it is
     * stored on the returned detail.
     */
    public void loadDetail(String startTime, String endTime, final List<String> dataItemNameList, String timeGran, String dataLevel) {
        ApiClient.getService().getLoadAnalysis(energyUnitId, startTime, endTime, timeGran, dataLevel)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(new SingleObserver<ApiResponse<LoadDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ApiResponse<LoadDetail> apiResponse) {
                        if (getView() == null) return;
                        if ("SUCCESS".equals(apiResponse.getCode())) {
                            // The mode is set here and again by LoadDetailSource, which reads
                            // singleTimeMode from the presenter when its work runs.
                            apiResponse.getData().setSingleTimeMode(singleTimeMode);
                            LoadDetail detail = apiResponse.getData();
                            detail.setDataItemNameListInTable(dataItemNameList);
                            // A second Single moves the detail's preparation off the main thread.
                            // subscribeOn puts LoadDetailSource on an io thread even though it
                            // follows observeOn, and LoadDetailCallback then shows the result on
                            // the main thread.
                            new SingleCreate<>(new LoadDetailSource(LoadDetailPresenter.this,detail))
                                    .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new LoadDetailCallback(LoadDetailPresenter.this));
                        } else {
                            getView().showLoadDetail(null, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        getView().showLoadDetail(null, false);
                    }
                });
    }
    /**
     * Requests the loss-rate scatter for the given unit. A non-SUCCESS code or an error shows null
     * with false.
     */
    public void loadLossRate(String unitId) {
        ApiClient.getService().getLoadRateScatter(unitId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(new SingleObserver<ApiResponse<LoadRate>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ApiResponse<LoadRate> response) {
                        if (getView() == null) return;
                        if ("SUCCESS".equals(response.getCode())) {
                            getView().showLossRate(response.getData(), true);
                        } else {
                            getView().showLossRate(null, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        getView().showLossRate(null, false);
                    }
                });
    }
}
