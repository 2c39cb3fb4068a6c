/*
 * Presenter that loads a device's data items for one collection type, then chart data for the
 * items the user selected. Both requests run on the io scheduler and deliver their results on the
 * main thread. Callers set device, deviceId, collectionType and the dates before calling either
 * load. A failure closes the loading dialog and hands the view null. If no view is attached, the
 * result is dropped.
 */
package app.device;

import com.cyratro.model.device.DeviceHistoryChartItem;
import com.cyratro.model.device.DeviceListResponse;
import com.cyratro.model.device.MeterDataItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;
import app.common.TreeUtils;
import app.common.ViewHelper;
import app.ui.base.ApiResponse;
import app.ui.base.BasePresenter;
import contract.HistoryDataView;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 历史数据：按采集周期查询设备的采集项和所选采集项的曲线数据。
 * A null startDate/endDate is left out of the request, so the server's latest records come back.
 */
public class DeviceHistoryPresenter extends BasePresenter<HistoryDataView> {
    /**
     * Supplies the device type (second level) and the collect way for both requests, so it must be
     * set before either load.
     */
    public DeviceListResponse.Device device;
    public String deviceId;
    public String collectionType;
    public String startDate;
    public String endDate;

    public void loadDataItems() {
        Map<String, String> options = new HashMap<>();
        // Only the single deviceId is sent under "ids".
        options.put("ids", deviceId);
        options.put("deviceType", device.getSecondLevel());
        options.put("collectionType", collectionType);
        ApiClient.getApi().getDeviceDataItems(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<MeterDataItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(List<MeterDataItem> items) {
                        // With no view attached, the loaded items are dropped.
                        if (getView() != null) getView().onMeterItemsLoaded(items);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path closes the loading dialog itself; the success path leaves
                        // that to the view.
                        ViewHelper.dismissDialog();
                        if (getView() != null) getView().onMeterItemsLoaded(null);
                    }
                });
    }

    /**
     * The chart of the selected items: their codes joined with ",".
     */
    public void loadHistoryData(List<MeterDataItem> items) {
        StringBuilder codes = new StringBuilder();
        for (MeterDataItem item : items) {
            // A comma goes before every code except the first, so codes A and B become "A,B".
            if (codes.length() > 0) codes.append(",");
            codes.append(item.getItemCode());
        }
        // Each call asks for page 1 with 20 records.
        ApiClient.getApi().getHistoryRteqChart(deviceId, collectionType, codes.toString(), startDate, endDate, 1, 20,
                device.getSecondLevel(), device.getCollectWay())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<List<DeviceHistoryChartItem>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<DeviceHistoryChartItem>> response) {
                        // A response that fails TreeUtils.isSuccess reaches the view as null, the
                        // same as a network error.
                        if (getView() != null) getView().onChartDataLoaded(TreeUtils.isSuccess(response) ? response.getData() : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ViewHelper.dismissDialog();
                        if (getView() != null) getView().onChartDataLoaded(null);
                    }
                });
    }
}
