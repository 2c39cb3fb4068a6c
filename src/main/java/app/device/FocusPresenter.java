/*
 * Sends a follow or unfollow request for an item and reflects the outcome in the attached
 * DeviceInfoView. On success the view's followed state is set to the requested flag and a followed
 * or unfollowed toast is shown. Any failed result or request error shows the default toast.
 */
package app.device;

import android.widget.Toast;

import com.cyratro.R;
import com.cyratro.app.App;

import java.util.HashMap;

import api.ApiClient;
import app.rx.scheduler.MainThreadSchedulers;
import app.ui.base.ApiResponse;
import app.ui.base.BasePresenter;
import io.reactivex.disposables.Disposable;
import maps.MapBuilder;
import io.reactivex.SingleObserver;
import io.reactivex.schedulers.Schedulers;
import app.common.ToastUtils;
import app.view.DeviceInfoView;

public class FocusPresenter extends BasePresenter<DeviceInfoView> {

    /**
     * The flag is final so the anonymous observer can apply it to the view once the server
     * confirms.
     */
    public void updateFocus(final boolean flag, String focusType, String itemId) {
        //  关注设备
        HashMap<String, Object> params = MapBuilder.of("focusType", focusType, "itemId", itemId);
        // The boolean is sent as "1" for follow and "0" for unfollow, added after the map is built
        // from focus type and item id.
        params.put("flag", flag ? "1" : "0");
        ApiClient.getApi().addDeviceCollection(params)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (getView() != null) {
                            // The view changes only on the exact code SUCCESS, so a rejected
                            // request leaves the current followed state untouched.
                            if ("SUCCESS".equals(response.getCode())) {
                                //  关注状态改变
                                getView().setFocused(flag);
                                if (flag) {
                                    ToastUtils.showToast(App.appContext.getResources().getString(R.string.device_followed), Toast.LENGTH_SHORT);
                                } else {
                                    ToastUtils.showToast(App.appContext.getResources().getString(R.string.device_unfollowed), Toast.LENGTH_SHORT);
                                }
                            } else {
                                ToastUtils.showDefaultToast();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toast is shown whether or not a view is attached, unlike the success
                        // path, which checks for the view first.
                        ToastUtils.showDefaultToast();
                    }
                });
    }
}
