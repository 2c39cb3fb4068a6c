/*
 * Presenter that fetches meter readings for the selected data items over the time range chosen in
 * the dialog. The item codes are joined with commas and sent with the device id, device type and
 * the range's start and end texts. The table data, or null, reaches the view on the main thread.
 */
package app.device;

import com.cyratro.model.device.MeterDataItem;
import com.cyratro.model.device.MeterReadData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;
import app.common.TreeUtils;
import app.datepicker.DateRangeDialog;
import app.ui.base.ApiResponse;
import app.ui.base.BasePresenter;
import contract.MeterReadView;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 抄表：所选数据项在所选时间段的起止读数与用量
 */
public class MeterReadPresenter extends BasePresenter<MeterReadView> {
    public String deviceId;
    public String deviceType;
    /**
     * Supplies startTime and endTime as its display texts, so it must be set before loadMeterData
     * runs.
     */
    public DateRangeDialog dateRangeDialog;

    public void loadMeterData(List<MeterDataItem> items) {
        // An empty or null selection sends no request and clears the table by passing null.
        if (items == null || items.size() == 0) {
            if (getView() != null) getView().showTable(null);
            return;
        }
        StringBuilder codes = new StringBuilder();
        for (MeterDataItem item : items) {
            // For example, codes A, B and C become "A,B,C".
            if (codes.length() > 0) codes.append(",");
            codes.append(item.getItemCode());
        }
        Map<String, String> options = new HashMap<>();
        options.put("deviceId", deviceId);
        options.put("deviceType", deviceType);
        options.put("dataItem", codes.toString());
        options.put("startTime", dateRangeDialog.getStartText());
        options.put("endTime", dateRangeDialog.getEndText());
        ApiClient.getApi().getMeterReadData(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<MeterReadData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ApiResponse<MeterReadData> response) {
                        // isSuccess is checked before getData is read, so a failed response is
                        // shown as null.
                        if (getView() != null) getView().showTable(TreeUtils.isSuccess(response) ? response.getData().getTableData() : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors show an empty table, and no loading dialog is closed on this
                        // path.
                        if (getView() != null) getView().showTable(null);
                    }
                });
    }
}
