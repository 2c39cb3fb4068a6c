/*
 * Loads one page of the device list for a DeviceListView, with AppConfig.pageSize as the page
 * size, and passes the records or null back to showDevices together with the equipmentId that was
 * requested.
 */
package alarm.presenter;

import api.ApiClient;
import app.ui.base.BasePresenter;
import com.cyratro.model.device.DeviceListResponse;
import app.config.AppConfig;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.alarm.view.DeviceListView;

public class DeviceListPresenter extends BasePresenter<DeviceListView> {

    /**
     * pageNum is passed straight to the request. The subscription is not kept, so a call cannot be
     * cancelled from here, overlapping calls can answer in any order, and each answer carries its
     * equipmentId.
     */
    public void loadDevices(String equipmentId, int pageNum) {
        ApiClient.getInstance().getMyCollection(equipmentId, pageNum, AppConfig.pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<DeviceListResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showDevices(null,equipmentId);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(DeviceListResponse response) {
                        if (getView() == null) {
                            return;
                        }
                        // A non-SUCCESS code gives the view null rather than an empty list.
                        if ("SUCCESS".equals(response.getCode())) {
                            getView().showDevices(response.getData().getRecords(),equipmentId);
                        } else {
                            getView().showDevices(null,equipmentId);
                        }
                    }
                });
    }

}
