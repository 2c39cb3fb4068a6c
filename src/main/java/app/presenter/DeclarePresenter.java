/*
 * Fetches manual-declare data from the API and routes each result to the attached DataItemView.
 * Every request subscribes on the io scheduler and observes on the main-thread scheduler. Every
 * callback returns early when getView() is null, so a detached view is never touched. Record
 * history is paged by the server through the current and size parameters, and the time-type
 * dictionary load chains into either the plain item load or the grouped load. The grouped load
 * hands its list to DeclarePageSplitter, which cuts it into pages of nine through getListCurrent,
 * and DeclareListObserver delivers those pages back to the view.
 */
package app.presenter;

import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.manualdeclare.DeviceDeclareDataItem;
import com.cyratro.model.manualdeclare.EnergyDeclareDataUnit;
import com.cyratro.model.manualdeclare.ManualDeclareResponse;

import api.ApiClient;
import app.config.AppConfig;
import app.rx.scheduler.MainThreadSchedulers;
import app.ui.base.ApiResponse;
import app.ui.base.BasePresenter;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.schedulers.Schedulers;
import view.DataItemView;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import maps.MapBuilder;
import app.common.ViewHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DeclarePresenter extends BasePresenter<DataItemView> {

    //分页获取报数历史数据
    public void loadDeviceRecords(String type, String startDate, String endDate,
                                        String code, String deviceId, int current) {
        // Query for one device's history page; size is always AppConfig.pageSize, so the caller
        // chooses only which page through current, along with the date type and range.
        HashMap<String, String> map = MapBuilder.of("dicDateType", type,
                "startTime", startDate);
        map.put("endTime", endDate);
        map.put("current", String.valueOf(current));
        map.put("size", String.valueOf(AppConfig.pageSize));
        map.put("code", code);
        map.put("deviceId", deviceId);
        ApiClient.getService()
                .getManualDeclareDevice(map)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(new SingleObserver<ApiResponse<ManualDeclareResponse>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ApiResponse<ManualDeclareResponse> data) {
                        if (getView() == null) return;
                        // Success needs all three: the SUCCESS code, a data body and a records
                        // list. Any missing piece is reported the same way as a network error, as
                        // showDeclareRecords(null, false).
                        if ("SUCCESS".equals(data.getCode())
                                && data.getData() != null
                                && data.getData().getRecords() != null) {
                            getView().showDeclareRecords(data.getData().getRecords(), true);
                        } else {
                            getView().showDeclareRecords(null, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        getView().showDeclareRecords(null, false);
                    }
                });
    }


    //请求获取任务组织的报数历史数据
    public void loadOrgRecords(String type, String startDate, String endDate,
                                                    String code, String orgId, int current) {
        // Same query shape as loadDeviceRecords, but keyed by orgId and sent to the energy-unit
        // endpoint; the response handling below is the same.
        HashMap<String, String> map = MapBuilder.of("dicDateType", type,
                "startTime", startDate);
        map.put("endTime", endDate);
        map.put("current", String.valueOf(current));
        map.put("size", String.valueOf(AppConfig.pageSize));
        map.put("code", code);
        map.put("orgId", orgId);
        ApiClient.getService()
                .getManualDeclareEnergyUnit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(new SingleObserver<ApiResponse<ManualDeclareResponse>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ApiResponse<ManualDeclareResponse> data) {
                        if (getView() == null) return;
                        if ("SUCCESS".equals(data.getCode())
                                && data.getData() != null
                                && data.getData().getRecords() != null) {
                            getView().showDeclareRecords(data.getData().getRecords(), true);
                        } else {
                            getView().showDeclareRecords(null, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        getView().showDeclareRecords(null, false);
                    }
                });
    }

    //获取上报时间类型字典
    public void loadDictTypes(String type, boolean isDeclareGroup) {
        // The dictionary key is fixed, so type and isDeclareGroup are only carried through to the
        // follow-up item load.
        ApiClient.getService().getDictChildList("T_DICT_TIMETYPE").subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(new SingleObserver<DicTypeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(DicTypeResponse dicTypeResponse) {
                        if (getView() == null) return;
                        if ("SUCCESS".equals(dicTypeResponse.getCode())) {
                            List<DicTypeResponse.DicType> dtypes = dicTypeResponse.getData();
                            //忽略按小时报数
                            List<DicTypeResponse.DicType> dicTypes = new ArrayList<>();
                            // Drops every entry whose code is HOUR before the list is shown.
                            for (DicTypeResponse.DicType dicType : dtypes) {
                                if (!"HOUR".equals(dicType.getDictCode())) {
                                    dicTypes.add(dicType);
                                }
                            }
                            // Reversal happens after filtering, e.g. a server list [HOUR, A, B]
                            // becomes [A, B] and then [B, A].
                            Collections.reverse(dicTypes);
                            getView().showDictTypes(dicTypes, true);
                            // The item load starts only after showDictTypes has run, so on this
                            // path the view gets its time types before any items arrive.
                            if (isDeclareGroup) loadDeclareGroupItemsPaged(type);
                            else loadDeclareItems(type);
                        } else {
                            // Only the failure paths of this method close the progress dialog.
                            ViewHelper.dismissDialog();
                            getView().showDictTypes(null, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismissal comes before the view check, so the dialog closes even when
                        // the view has already detached.
                        ViewHelper.dismissDialog();
                        if (getView() == null) return;
                        getView().showDictTypes(null, false);
                    }
                });
    }

    //加载指标
    public void loadDeclareItems(String type) {
        ApiClient.getService().getEnergyDeclareDataUnits(type)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(new SingleObserver<ApiResponse<List<EnergyDeclareDataUnit>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ApiResponse<List<EnergyDeclareDataUnit>> data) {
                        if (getView() == null) return;
                        // Non-SUCCESS codes report failure; on SUCCESS the data list is passed on
                        // as it is, even if it is null.
                        if ("SUCCESS".equals(data.getCode())) {
                            getView().showDeviceItems(data.getData(), true);
                        } else {
                            getView().showDeviceItems(null, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        getView().showDeviceItems(null, false);
                    }
                });
    }

    /**
     * Copies the items with index in [start, end) into a new list and stops at the end of data, so
     * the last page may be short; e.g. with 20 items, start 18 and end 27 yield indices 18 and 19.
     * Each element is cast to DeviceDeclareDataItem, so the raw list must hold only that type.
     */
    List getListCurrent(List data, int start, int end) {
        List listCurrent = new ArrayList();
        for (int i = start; i < end; i++) {
            if (i < data.size()) {
                DeviceDeclareDataItem item = (DeviceDeclareDataItem) data.get(i);
                listCurrent.add(item);
            } else {
                break;
            }
        }
        return listCurrent;
    }

    //加载分组指标，并按每页9个拆分
    public void loadDeclareGroupItemsPaged(String type) {
        ApiClient.getService().getDeviceDeclareDataItems(type)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(new SingleObserver<ApiResponse<List<DeviceDeclareDataItem>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ApiResponse<List<DeviceDeclareDataItem>> data) {
                        if (getView() == null) return;
                        // A SUCCESS response goes through the page splitter rather than straight
                        // to the view; a null or empty list ends in DeclareListObserver.onError
                        // and so in showGroupedItems(null, false).
                        if ("SUCCESS".equals(data.getCode())) {
                            DeclarePageSplitter tasksPageSplitter =
                                    new DeclarePageSplitter(DeclarePresenter.this, data.getData());
                            // Wrapping the splitter in SingleCreate runs the split on the io
                            // scheduler and delivers the pages on the main thread through
                            // DeclareListObserver.
                            SingleCreate<List<List<DeviceDeclareDataItem>>> observableCreator = new SingleCreate<>(tasksPageSplitter);
                            observableCreator.subscribeOn(Schedulers.io())
                                    .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                                    .subscribe(new DeclareListObserver(DeclarePresenter.this));


                        } else {
                            // Non-SUCCESS codes skip the splitter and report failure directly.
                            getView().showGroupedItems(null, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        getView().showGroupedItems(null, false);
                    }
                });
    }

}
