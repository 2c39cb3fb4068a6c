/*
 * Handles the server reply to an Alipay order request. It closes the progress dialog first. A
 * reply that reports SUCCESS and carries an order with a non-empty signature has that order stored
 * on the presenter, and an AliPaySource job runs on the IO scheduler; its outcome reaches an
 * AliPayResultObserver on the main thread. Any other reply ends with a short pay-failure toast, as
 * does a failed request that ViewHelper.handleError does not take over.
 */
package app.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import app.ui.base.ApiResponse;
import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.pay.ALiPayOrderResult;
import app.common.ToastUtils;
import app.common.ViewHelper;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.schedulers.Schedulers;

/**
 * 支付宝获取订单回调
 */
public class AlipayOrderCallback implements SingleObserver<ApiResponse> {

    /**
     * The same presenter receives the stored order and is passed to both the payment job and its
     * result observer.
     */
    public final PayPresenter presenter;
    /**
     * Handed unchanged to AliPaySource when the payment job is built.
     */
    public final Activity activity;

    public AlipayOrderCallback(PayPresenter presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Dismissed before any branch, so the dialog closes whether the payment starts or a
        // failure toast follows.
        ViewHelper.dismissDialog();
        // A SUCCESS reply is still refused when its data is null or the order's sign is null or
        // empty, so only a signed order starts a payment.
        if ("SUCCESS".equals(response.getCode())
                && response.getData() != null && !TextUtils.isEmpty(((ALiPayOrderResult) response.getData()).getSign())) {
            //获取成功
            presenter.aliPayOrderResult = (ALiPayOrderResult) response.getData();
            //启动支付宝支付线程
            new SingleCreate<>(new AliPaySource(presenter, activity, (ALiPayOrderResult) response.getData()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AliPayResultObserver(presenter, (ALiPayOrderResult) response.getData()));
        } else {
            //获取失败,提示错误
            ToastUtils.showToast(App.appContext.getString(R.string.pay_fail), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onError(Throwable e) {
        ViewHelper.dismissDialog();
        // A non-null result means handleError has dealt with this error itself, so the generic
        // pay-failure toast is skipped.
        if (ViewHelper.handleError(e) != null) {
            return;
        }
        //获取失败,提示错误
        ToastUtils.showToast(App.appContext.getString(R.string.pay_fail), Toast.LENGTH_SHORT);
    }


}
