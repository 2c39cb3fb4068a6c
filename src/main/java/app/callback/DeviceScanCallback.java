/*
 * Handles the single result of a device scan lookup as an RxJava SingleObserver. When TreeUtils
 * reports success, the response's scan entrance code picks the action. Code "02" copies the
 * attribute info into a DeviceListResponse.Device and opens DeviceInfoActivity with it. Code "04"
 * opens EnergyUnitActivity for the important device's org, or shows a permission-failure tip when
 * its flag is "0". Missing data, other codes, unsuccessful responses and errors show the default
 * tip toast. Screens are started from the static BaseActivity.currentActivity, so nothing opens
 * while it is null.
 */
package app.callback;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import app.common.ToastUtils;
import app.common.TreeUtils;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.device.DeviceBaseInfoResponse;
import com.cyratro.model.device.DeviceListResponse;
import com.cyratro.service.QRCodeScanService;
import com.cyratro.ui.activity.DeviceInfoActivity;
import com.cyratro.ui.activity.usercenter.EnergyUnitActivity;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class DeviceScanCallback implements SingleObserver {

    public DeviceScanCallback(QRCodeScanService qrCodeScanService) {

    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onSuccess(Object o) {
        // The cast assumes the upstream Single emits a DeviceBaseInfoResponse; any other type
        // throws ClassCastException here.
        DeviceBaseInfoResponse s = (DeviceBaseInfoResponse) o;
        if (TreeUtils.isSuccess(s)) {
            DeviceBaseInfoResponse.DeviceResponseBody data = s.getData();
            // A null data body throws NullPointerException. A missing scan entrance reads as "" and
            // falls to the default tip.
            switch (data.getScanEntrance()) {
                case "02":
                    if (data.getAttributeInfo() != null) {
                        DeviceBaseInfoResponse.AttributeInfo attributeInfo = data.getAttributeInfo();
                        // TextUtils.isEmpty is true for both null and "", so an attribute block
                        // without an id falls to the default tip and no Device is built.
                        if (!TextUtils.isEmpty(attributeInfo.getId())) {
                            // Only these seven attribute fields are copied into the new Device;
                            // every other Device field keeps whatever its constructor sets.
                            DeviceListResponse.Device device = new DeviceListResponse.Device();
                            device.setId(attributeInfo.getId());
                            device.setDeviceName(attributeInfo.getDeviceName());
                            device.setModelId(attributeInfo.getModelId());
                            device.setOrgName(attributeInfo.getOrgName());
                            device.setCollectionStatus(attributeInfo.getCollectionStatus());
                            device.setFirstLevel(attributeInfo.getFirstLevel());
                            device.setSecondLevel(attributeInfo.getSecondLevel());

                            if (BaseActivity.currentActivity != null) {
                                Intent intent = new Intent(BaseActivity.currentActivity, DeviceInfoActivity.class);
                                // This putExtra overload takes a Serializable or Parcelable, so
                                // Device must be one of them for the code to compile.
                                intent.putExtra("clickDevice", device);
                                if (BaseActivity.currentActivity != null) {
                                    BaseActivity.currentActivity.startActivity(intent);
                                }
                            }
                        } else {
                            ToastUtils.showToast(App.appContext.getString(R.string.common_default_tips_hits), Toast.LENGTH_SHORT);
                        }
                    } else {
                        ToastUtils.showToast(App.appContext.getString(R.string.common_default_tips_hits), Toast.LENGTH_SHORT);
                    }
                    break;
                case "04":
                    DeviceBaseInfoResponse.ImportantDevice importantDevice = data.getImpDeviceInfo();
                    if (importantDevice != null) {
                        // Only the exact string "0" takes this branch; a null or any other flag
                        // goes on to open the unit screen.
                        if ("0".equals(importantDevice.getFlag())) {
                            ToastUtils.showToast(App.appContext.getString(R.string.energy_acquire_right_fail), Toast.LENGTH_SHORT);
                        } else {
                            if (BaseActivity.currentActivity != null) {
                                Intent unitIntent = new Intent(BaseActivity.currentActivity, EnergyUnitActivity.class);
                                // The unit screen gets the important device's id under orgId and
                                // its orgName under orgName.
                                unitIntent.putExtra("orgId", importantDevice.getId());
                                unitIntent.putExtra("orgName", importantDevice.getOrgName());
                                if (BaseActivity.currentActivity != null) {
                                    BaseActivity.currentActivity.startActivity(unitIntent);
                                }
                            }
                        }
                    } else {
                        ToastUtils.showToast(App.appContext.getString(R.string.common_default_tips_hits), Toast.LENGTH_SHORT);
                    }
                    break;
                default:
                    ToastUtils.showToast(App.appContext.getString(R.string.common_default_tips_hits), Toast.LENGTH_SHORT);
                    break;
            }
        } else {
            ToastUtils.showToast(App.appContext.getString(R.string.common_default_tips_hits), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors from the request show the same default tip as an unsuccessful response.
        ToastUtils.showToast(App.appContext.getString(R.string.common_default_tips_hits), Toast.LENGTH_SHORT);
    }
}
