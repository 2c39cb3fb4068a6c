/*
 * Presenter that polls a device's real-time data for one collection frequency. loadRealTimeData
 * records its arguments, cancels any pending refresh and sends the request. A non-empty success
 * goes to showData, which splits the items into pages, tells the view whether the item set changed
 * and, while the fragment is resumed, queues message 10 so the handler repeats the last request.
 * Empty, failed or errored results show null and stop the polling.
 */
package app.device;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cyratro.model.device.RealTimeDataResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;
import app.common.TreeUtils;
import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import contract.RealTimeDataView;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 实时数据：按采集频率查询设备的实时数据，9 项一页交给视图，并定时刷新。
 * Frequency "01" refreshes every secondInterval ms, any other every frequencyInterval ms.
 */
public class RealTimeDataPresenter extends BasePresenter<RealTimeDataView> {
    /**
     * The data items of the last result by id. The page layout is rebuilt only when this set
     * changes; the fragment clears it when the frequency changes.
     */
    public final Map<String, RealTimeDataResponse.Data> dataMap = new LinkedHashMap<>();
    public long secondInterval = 5000L;
    public long frequencyInterval = 60000L;
    /**
     * These three hold the last request's arguments so the handler can repeat it.
     */
    public String dictCode;
    public String deviceId;
    public String deviceType;
    /**
     * Message 10 reloads the last request.
     */
    public Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A detached view, or no request made yet, ends the loop here.
            if (msg.what == 10 && getView() != null && deviceId != null) {
                loadRealTimeData(dictCode, deviceId, deviceType);
            }
        }
    };

    public void loadRealTimeData(String dictCode, String deviceId, String deviceType) {
        this.dictCode = dictCode;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        // Removing the pending message 10 first means a new request replaces a scheduled refresh
        // instead of adding a second one.
        refreshHandler.removeMessages(10);
        Map<String, Object> options = new HashMap<>();
        options.put("deviceId", deviceId);
        options.put("collectFrequency", dictCode);
        options.put("deviceType", deviceType);
        ApiClient.getApi().getRealTimeData(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<RealTimeDataResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(RealTimeDataResponse response) {
                        if (getView() == null) return;
                        // An empty list counts as no data. No refresh is queued on this path, so
                        // polling stops until the next load.
                        if (TreeUtils.isSuccess(response) && response.getData().size() > 0) {
                            showData(response.getData());
                        } else {
                            getView().showRealTimeData(null, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        getView().showRealTimeData(null, false);
                    }
                });
    }

    /**
     * Splits the items into pages of 9 and schedules the next refresh.
     */
    public void showData(List<RealTimeDataResponse.Data> items) {
        // The flag is set when the count differs or any id is new. For example, old ids {a,b} and
        // new ids {a,c} give true.
        boolean sizeChanged = items.size() != dataMap.size();
        for (RealTimeDataResponse.Data item : items) {
            sizeChanged |= !dataMap.containsKey(item.getId());
        }
        dataMap.clear();
        List<List<RealTimeDataResponse.Data>> pages = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            dataMap.put(items.get(i).getId(), items.get(i));
            // Indices 0, 9 and 18 each open a new page, so 20 items make pages of 9, 9 and 2.
            if (i % 9 == 0) pages.add(new ArrayList<RealTimeDataResponse.Data>());
            pages.get(pages.size() - 1).add(items.get(i));
        }
        getView().showRealTimeData(pages, sizeChanged);
        // Only a screen in front keeps polling; it sends message 10 again when it resumes.
        if (!((BaseFragment) getView()).resumed) return;
        refreshHandler.sendEmptyMessageDelayed(10, "01".equals(dictCode) ? secondInterval : frequencyInterval);
    }
}
