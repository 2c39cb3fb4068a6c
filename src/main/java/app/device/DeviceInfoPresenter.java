/*
 * Loads a device's detail in two chained requests, both run on the IO scheduler and delivered on
 * the main thread. The first fetches the base info. When that succeeds and carries attribute info,
 * the second fetches ledger data using the attribute's device id, a data type derived from its
 * collect way, and its template id. BookInfoCallback then merges the ledger data into the first
 * response and shows it. Every failure before the chained request shows null device info.
 */
package app.device;

import com.cyratro.model.device.DeviceBaseInfoResponse;
import com.cyratro.model.device.DeviceListResponse;

import api.ApiClient;
import app.rx.scheduler.MainThreadSchedulers;
import app.ui.base.BasePresenter;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import io.reactivex.schedulers.Schedulers;
import app.common.TreeUtils;
import app.common.ViewHelper;
import deviceview.BasicDeviceInfoView;

public class DeviceInfoPresenter extends BasePresenter<BasicDeviceInfoView> {
    public void loadDevice(DeviceListResponse.Device deviceItem) {

        // The request is keyed by the list item's id, but the chained ledger request uses the id
        // read from the returned attribute info.
        ApiClient.getApi().getDeviceBaseInfo(deviceItem.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new SingleObserver<DeviceBaseInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(DeviceBaseInfoResponse response) {
                        // Returns before dismissing the dialog, so a detached view leaves the
                        // dialog to be handled elsewhere.
                        if (getView() == null)
                            return;
                        ViewHelper.dismissDialog();
                        if (TreeUtils.isSuccess(response)) {
                            if((response.getData()!=null&&response.getData().getAttributeInfo()!=null)
                             ) {       //查询台账信息
                                DeviceBaseInfoResponse.AttributeInfo attributeInfo = response.getData().getAttributeInfo();
                                String deviceId=attributeInfo.getId();//设备id
                                String dataMode=attributeInfo.getCollectWay();//设备采集方式
                                String dataType="01";//自动采集
                                String standardModelid=attributeInfo.getStandingBookTemplateId();//模板id
                                // Collect way "03" maps to data type "01". Anything else,
                                // including null, maps to "02". The initial "01" is therefore
                                // always reassigned here.
                                if("03".equals(dataMode)){//自动采集
                                    dataType="01";
                                }else{
                                    dataType="02";//手工录入
                                }
                                // The base-info response is passed along so the ledger callback
                                // can fill it and show it. The view is not updated until that
                                // second request ends.
                                ApiClient.getApi().getDeviceTaiZhang(deviceId,dataType, standardModelid)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(MainThreadSchedulers.mainThread())
                                        .subscribe(new BookInfoCallback(DeviceInfoPresenter.this,response));
                            } else {
                                // A successful response without data or attribute info is shown as
                                // null, the same as a failure.
                                if (getView() != null) {
                                    getView().showDeviceInfo(null);
                                }
                            }
                        } else {
                            getView().showDeviceInfo(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismissal and error handling run before the view check, so they happen
                        // even after the view has detached.
                        ViewHelper.dismissDialog();
                        ViewHelper.handleError(e);
                        if (getView() == null)
                            return;
                        getView().showDeviceInfo(null);
                    }
                });
    }
}
