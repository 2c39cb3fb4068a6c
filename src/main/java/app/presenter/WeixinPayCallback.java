/*
 * Handles the server reply to a WeChat Pay order request. It closes the progress dialog. On
 * SUCCESS it stores the order on the presenter and runs WeixinPayTask on the IO scheduler; the
 * result reaches PayResultCallback on the main thread, which shows a toast when the request could
 * not be sent. A non-SUCCESS reply, or an error that ViewHelper.handleError does not take over,
 * shows a pay-failure toast.
 */
package app.presenter;

import android.app.Activity;
import android.widget.Toast;

import app.ui.base.ApiResponse;
import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.pay.WeixinPayResult;
import app.common.ToastUtils;
import app.common.ViewHelper;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.schedulers.Schedulers;

/**
 * 微信支付回调
 */
public class WeixinPayCallback implements SingleObserver<ApiResponse> {

    /**
     * Receives the stored WeChat order and is passed on to the payment task and its result
     * callback.
     */
    public final PayPresenter presenter;

    /**
     * The activity argument is not kept.
     */
    public WeixinPayCallback(PayPresenter presenter, Activity activity) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(ApiResponse response) {
        ViewHelper.dismissDialog();
        // Only the code is checked here; unlike the Alipay path, there is no check for a null
        // order or an empty signature.
        if ("SUCCESS".equals(response.getCode())) {
            //获取成功
            presenter.weixinPayResult = (WeixinPayResult) response.getData();
            WeixinPayTask weixinPayTask = new WeixinPayTask(presenter, (WeixinPayResult) response.getData());
            //启动微信支付线程
            new SingleCreate<>(weixinPayTask)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PayResultCallback(presenter));
        } else {
            //获取失败,提示错误
            ViewHelper.dismissDialog();
            ToastUtils.showToast(App.appContext.getString(R.string.pay_fail), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onError(Throwable e) {
        ViewHelper.dismissDialog();
        // A non-null result means handleError has dealt with the error itself, so no failure toast
        // is added.
        if (ViewHelper.handleError(e) != null) {
            return;
        }
        //获取失败,提示错误
        ToastUtils.showToast(App.appContext.getString(R.string.pay_fail), Toast.LENGTH_SHORT);
    }

}
