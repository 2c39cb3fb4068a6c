/*
 * Maps a device base-info response onto the focus (follow) controls of the view held by
 * FocusPresenter. The collection status decides whether the device shows as followed. The collect
 * way decides whether following is allowed at all. A failed result or a request error leaves the
 * device unfollowed and unfollowable.
 */
package app.device;

import com.cyratro.model.device.DeviceBaseInfoResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

public class CollectionStatusCallback implements SingleObserver<DeviceBaseInfoResponse> {
    public final FocusPresenter presenter;

    public CollectionStatusCallback(FocusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(DeviceBaseInfoResponse response) {
        if (presenter.getView() != null) {
            if ("SUCCESS".equals(response.getCode())) {
                // If the code is SUCCESS but the data or attribute info is null, neither control
                // is touched and the view keeps its previous state.
                if (response.getData()!=null&&response.getData().getAttributeInfo() != null) {
                    DeviceBaseInfoResponse.AttributeInfo attributeInfo=response.getData().getAttributeInfo();
                    //是否采集
                    if ("0".equals(attributeInfo.getCollectionStatus())) {
                        presenter.getView().setFocused(false);
                    } else {
                        presenter.getView().setFocused(true);
                    }
                    // Only the exact collect way "01" enables the follow control. Null or any
                    // other code disables it.
                    if("01".equals(attributeInfo.getCollectWay())){//使能关注
                        presenter.getView().setFocusEnabled(true);
                    }else{//不可以关注
                        presenter.getView().setFocusEnabled(false);
                    }
                }
            } else {
                presenter.getView().setFocused(false);
                presenter.getView().setFocusEnabled(false);
            }
        }
    }

    @Override
    public void onError(Throwable e) {//获取不到也不能关注
        // Unlike onSuccess, this path needs no response data, so both controls are simply reset
        // when a view is attached.
        if (presenter.getView() == null)
            return;
        presenter.getView().setFocused(false);
        presenter.getView().setFocusEnabled(false);
    }
}
