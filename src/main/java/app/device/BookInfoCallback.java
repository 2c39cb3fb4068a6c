/*
 * Binds device ledger ("台账") entries fetched from the network into an already loaded device
 * base-info response, then hands that response to the device-info view. It is created by
 * DeviceInfoPresenter with the base-info response and is subscribed to the ledger request. On
 * success the ledger list is rebuilt from the network data. On a failed result or an error, the
 * ledger list is set to null and the device info is still shown.
 */
package app.device;

import com.cyratro.model.device.DeviceBaseInfoResponse;
import com.cyratro.model.device.DeviceTaiZhangResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import app.common.TreeUtils;
import app.common.ViewHelper;

public class BookInfoCallback implements SingleObserver<DeviceTaiZhangResponse> {
    public final DeviceInfoPresenter presenter;
    public final DeviceBaseInfoResponse response;
    public BookInfoCallback(DeviceInfoPresenter presenter,DeviceBaseInfoResponse response) {
        this.presenter = presenter;
        this.response = response;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(DeviceTaiZhangResponse taiZhangResponse) {
        // The output list follows the network list one for one, keeping its order. A local entry
        // is used only for its id. For example, network entries A and B with a local list holding
        // only B give [A with no item value, B with B's content as item value]. Local entries with
        // no network counterpart are dropped.
        if(TreeUtils.isSuccess(taiZhangResponse)){//台账信息
            List<DeviceBaseInfoResponse.BookInfo> localBookInfoList=response.getData().getBookInfo();
            List<DeviceTaiZhangResponse.ResponseBody> netBookInfoList=taiZhangResponse.getData();
            List<DeviceBaseInfoResponse.BookInfo> bookInfoList=new ArrayList<>();
            for(DeviceTaiZhangResponse.ResponseBody bookInfo1:netBookInfoList){
                DeviceBaseInfoResponse.BookInfo taiZhangInfo = new DeviceBaseInfoResponse.BookInfo(bookInfo1.getStandBookName(), bookInfo1.getStandBookType());
                for(DeviceBaseInfoResponse.BookInfo bookInfo2:localBookInfoList){
                    if(bookInfo1.getId().equals(bookInfo2.getId())){
                        taiZhangInfo.setStandBookName(bookInfo1.getStandBookName());
                        taiZhangInfo.setStandBookType(bookInfo1.getStandBookType());
                        taiZhangInfo.setItemValue(bookInfo1.getStandBookContent());
                    }
                }
                bookInfoList.add(taiZhangInfo);
            }
            // Replaces the local ledger list in place, so the same response object reaches the
            // view with the merged entries.
            response.getData().setBookInfo(bookInfoList);
            if(presenter.getView()!=null){
                presenter.getView().showDeviceInfo(response);
            }
        }else{
            // A non-success result still shows the base info, with the ledger section cleared. The
            // dialog is dismissed even when the view has detached.
            ViewHelper.dismissDialog();
            if(presenter.getView()!=null){
                response.getData().setBookInfo(null);
                presenter.getView().showDeviceInfo(response);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // The dialog is dismissed and the error is handled before the view check, so both happen
        // even after the view has detached.
        ViewHelper.dismissDialog();
        ViewHelper.handleError(e);
        if (presenter.getView() == null)
            return;
        response.getData().setBookInfo(null);
        presenter.getView().showDeviceInfo(response);
    }
}
