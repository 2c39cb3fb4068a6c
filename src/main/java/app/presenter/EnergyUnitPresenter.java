/*
 * Drives the energy unit screen. loadFunctions fetches the enabled function components, records
 * their names and fans out one or two requests per function, while the shared pendingRequests
 * counter tracks how many replies are still outstanding. The observers for those replies call
 * onRequestFinished, which lowers the counter and tells the view onAllRequestsFinished once it
 * reaches zero or below. The other load methods fetch single or paged datasets on the io scheduler
 * and deliver them on the Android main thread, passing null to the view on a non-SUCCESS code or
 * an error.
 */
package app.presenter;

import api.ApiClient;
import app.config.AppConfig;
import app.ui.base.ApiResponse;
import app.ui.base.BasePresenter;
import app.view.EnergyUnitView;
import com.cyratro.model.device.DeviceListResponse;
import com.cyratro.model.energyunit.version.AttributeParam;
import com.cyratro.model.energyunit.version.AttributeResponse;
import com.cyratro.model.energyunit.version.EnergyFun;
import com.cyratro.model.energyunit.version.EnergyRankResponse;
import com.cyratro.model.energyunit.version.EventLogResponse;
import com.google.gson.Gson;
import maps.MapBuilder;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import app.common.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EnergyUnitPresenter extends BasePresenter<EnergyUnitView> {
    /**
     * Parameters of the "healthMsg" function. loadFunctions replaces them, and they are sent as
     * the JSON body of the realtime health request.
     */
    public List<AttributeParam> attributeParams;

    /**
     * Number of function replies still outstanding. loadFunctions sets it and onRequestFinished
     * lowers it.
     */
    public int pendingRequests;

    /**
     * Month range for the economics, operation and statistics requests, both in yyyy-MM form.
     */
    public String startDate;
    public String endDate;
    /**
     * Component names from the last successful function list. Because this is a set, a name
     * returned twice is counted once and requested once.
     */
    public Set<String> functionNames;
    /**
     * Formats startDate and endDate.
     */
    public SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    /**
     * Formats the month range that loadRanking sends.
     */
    public SimpleDateFormat compactMonthFormat = new SimpleDateFormat("yyyyMM");

    public EnergyUnitPresenter() {
        pendingRequests = 0;
        attributeParams = new ArrayList<>();
        functionNames = new HashSet<>();
        // Both ends start at the current month, so the analysis requests cover a single month
        // until these fields are changed.
        endDate = monthFormat.format(Calendar.getInstance().getTime());
        startDate = endDate;
    }

    public void updateFocus(boolean focused, String focusType, String itemId) {
        HashMap<String, Object> params = MapBuilder.of("focusType", focusType, "itemId", itemId);
        // The server receives the focus state as the string "1" or "0". The view switches to the
        // new state only after a SUCCESS reply.
        params.put("flag", focused ? "1" : "0");
        ApiClient.getApiService().addDeviceCollection(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ApiResponse response = (ApiResponse) o;
                        if (getView() != null) {
                            if ("SUCCESS".equals(response.getCode())) {
                                getView().updateFocusState(focused);
                            } else {
                                // On a non-SUCCESS code updateFocusState is not called, and only
                                // the default toast appears.
                                ToastUtils.showDefaultToast();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showDefaultToast();
                    }
                });
    }

    public void loadDevices(String orgId, int page) {
        // Requests one page of collected devices with a fixed page size of 100. orgId is handed
        // back to the view in every outcome.
        ApiClient.getApiService()
                .getMyCollection(orgId, page, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Object o) {
                        DeviceListResponse response = (DeviceListResponse) o;
                        if (getView() != null) {
                            // A SUCCESS code with null data is treated like a failure, and the
                            // view receives null records.
                            if ("SUCCESS".equals(response.getCode()) && response.getData() != null) {
                                getView().showDevices(response.getData().getRecords(), orgId);
                            } else {
                                getView().showDevices(null, orgId);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().showDevices(null, orgId);
                        }
                    }
                });
    }

    public void loadFunctions(String orgId) {
        // The presenter learns how many function requests to wait for only after this reply
        // arrives.
        ApiClient.getApiService().getEnergyFunList(orgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ApiResponse response = (ApiResponse) o;
                        if (getView() != null) {
                            if ("SUCCESS".equals(response.getCode())) {
                                // Old names are cleared only on a SUCCESS reply, so a failed reply
                                // leaves the previous set in place.
                                functionNames.clear();
                                List<EnergyFun> funcs = (List<EnergyFun>) response.getData();
                                if (funcs != null) {
                                    for (EnergyFun f : funcs) {
                                        functionNames.add(f.getComponentName());
                                        // If more than one entry is named "healthMsg", the params
                                        // of the last one win.
                                        if ("healthMsg".equals(f.getComponentName())) {
                                            attributeParams = f.getParams();
                                        }
                                    }
                                }
                                // The functions are shown before the fan-out, and the view
                                // receives the list even when it is null.
                                getView().showFunctions(funcs, true);
                                // Worked example: the functions economicsAnalysis, eventLog and
                                // healthMsg give a set of size 3, and eventLog adds one more.
                                // pendingRequests therefore becomes 4, and onAllRequestsFinished
                                // fires on the fourth onRequestFinished call.
                                pendingRequests = functionNames.size();
                                String id = orgId;
                                // With no functions nothing is requested, so the view is told at
                                // once that loading is done.
                                if (pendingRequests == 0) {
                                    if (getView() != null) {
                                        getView().onAllRequestsFinished(true);
                                    }
                                } else {
                                    // eventLog issues two requests
                                    if (functionNames.contains("eventLog")) {
                                        pendingRequests++;
                                    }

                                    // HashSet iteration order is unspecified, so the requests
                                    // start in no fixed order.
                                    for (String funcName : functionNames) {
                                        switch (funcName) {
                                            case "economicsAnalysis":
                                                ApiClient.getApiService().getEnergyEconomics(id, startDate, endDate)
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(new EnergyEconomicCallback(EnergyUnitPresenter.this));
                                                break;

                                            case "operationAnalysis":
                                                ApiClient.getApiService().getRunBody(id, startDate, endDate)
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(new EnergyOperateCallback(EnergyUnitPresenter.this));
                                                break;

                                            case "statisticsAnalysis":
                                                // Here observeOn comes before subscribeOn.
                                                // subscribeOn affects the subscription wherever it
                                                // appears in the chain, so this request still runs
                                                // on io and delivers on the main thread.
                                                ApiClient.getApiService().getEnergyUnitStatistics(id, startDate, endDate)
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribeOn(Schedulers.io())
                                                        .subscribe(new EnergyStatisticCallback(EnergyUnitPresenter.this));
                                                break;

                                            case "rankingAnalysis":
                                                ApiClient.getApiService().listDataItemsByOrg(id)
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribeOn(Schedulers.io())
                                                        .subscribe(new DataUnitCallback(EnergyUnitPresenter.this, id));
                                                break;

                                            case "eventLog":
                                                ApiClient.getApiService().getEventStatistics(id)
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(new EnergyEventChartObserver(EnergyUnitPresenter.this));
                                                ApiClient.getApiService().getRealtimeEnergyEvents(id, 5)
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(new EnergyAnalysisObserver(EnergyUnitPresenter.this));
                                                break;

                                            case "healthMsg":
                                                // The switch runs after the loop, so attributeParams
                                                // already holds the params of the healthMsg entry.
                                                // Gson writes a null list as the JSON literal null.
                                                String str = new Gson().toJson(attributeParams);
                                                // MediaType.get throws on a malformed type string
                                                // instead of returning null.
                                                MediaType mediaType = MediaType.get("application/json; charset=utf-8");
                                                RequestBody view = RequestBody.create(mediaType, str);

                                                ApiClient.getApiService().getEnergyHealthRealtime(id, view)
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(new EnergyAttributeCallback(EnergyUnitPresenter.this, id));
                                                break;
                                        }
                                    }
                                }
                            } else {
                                // A non-SUCCESS code shows no functions and leaves pendingRequests
                                // unchanged.
                                getView().showFunctions(null, false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().showFunctions(null, false);
                        }
                    }
                });
    }

    public void loadAttributes(String orgId, String startDate, String endDate, String energyType, String energyCode, String attributeKey, int page) {
        // Fetches the history of one attribute in pages of 20 rows.
        ApiClient.getApiService().getEnergyHealthHistory(orgId, startDate, endDate, energyType, energyCode, attributeKey, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ApiResponse response = (ApiResponse) o;
                        // This call lowers the shared counter on both paths. If the counter is
                        // already zero or below, it fires onAllRequestsFinished again.
                        EnergyUnitPresenter.onRequestFinished(EnergyUnitPresenter.this, 16);

                        if (getView() != null) {
                            if ("SUCCESS".equals(response.getCode()) && response.getData() != null) {
                                ((AttributeResponse) response.getData()).initTableData();
                                // initTableData runs on the response before the view receives it.
                                getView().showAttributeInfo((AttributeResponse) response.getData(), true);
                            } else {
                                getView().showAttributeInfo(null, false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        EnergyUnitPresenter.onRequestFinished(EnergyUnitPresenter.this, 16);
                        if (getView() != null) {
                            getView().showAttributeInfo(null, false);
                        }
                    }
                });
    }

    public void loadEventLog(String orgId, String state, String type, int page) {
        // The page size is taken from AppConfig.pageSize.
        ApiClient.getApiService().getEventHistory(orgId, state, type, page, AppConfig.pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ApiResponse response = (ApiResponse) o;
                        if (getView() != null) {
                            // The records come from the EventLogResponse page. A SUCCESS code with
                            // null data takes the failure branch.
                            if ("SUCCESS".equals(response.getCode()) && response.getData() != null) {
                                getView().showEventLog(((EventLogResponse) response.getData()).getRecords(), true);
                            } else {
                                getView().showEventLog(null, false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().showEventLog(null, false);
                        }
                    }
                });
    }

    public void loadRanking(String orgId, String itemId, String energyType) {
        Calendar cal = Calendar.getInstance();
        // Start and end are both the current month in yyyyMM form, so the ranking covers this
        // month only.
        String start = compactMonthFormat.format(cal.getTime());
        String end = compactMonthFormat.format(Calendar.getInstance().getTime());

        ApiClient.getApiService().getEnergyRanking(orgId, itemId, energyType, start, end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ApiResponse response = (ApiResponse) o;
                        // Lowers the shared counter on both paths, like loadAttributes does.
                        EnergyUnitPresenter.onRequestFinished(EnergyUnitPresenter.this, 8);

                        if (getView() != null) {
                            if ("SUCCESS".equals(response.getCode())) {
                                getView().showRanking((EnergyRankResponse) response.getData(), true);
                            } else {
                                getView().showRanking(null, false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        EnergyUnitPresenter.onRequestFinished(EnergyUnitPresenter.this, 8);
                        if (getView() != null) {
                            getView().showRanking(null, false);
                        }
                    }
                });
    }

    /**
     * The count argument is not read, and each call lowers pendingRequests by exactly one.
     * Example: starting at 2, the first call leaves 1 and does nothing. The second reaches 0 and
     * notifies the view. A third reaches -1 and notifies again, because the test is <= 0.
     */
    public static void onRequestFinished(EnergyUnitPresenter presenter, int count) {
        presenter.pendingRequests--;
        // Without a view the counter is still lowered, but no one is notified.
        if (presenter.pendingRequests <= 0 && presenter.getView() != null) {
            presenter.getView().onAllRequestsFinished(true);
        }
    }
}
