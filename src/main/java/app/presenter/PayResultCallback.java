/*
 * Reports the outcome of handing a payment request to the payment app. True closes the dialog.
 * False closes the dialog and shows a "try later" toast. An error shows the same toast.
 */
package app.presenter;

import android.widget.Toast;

import com.cyratro.R;
import com.cyratro.app.App;

import app.common.ToastUtils;
import app.common.ViewHelper;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class PayResultCallback implements SingleObserver<Boolean> {

    public PayResultCallback(PayPresenter presenter) {
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showToast(App.appContext.getString(R.string.pay_try_later), Toast.LENGTH_SHORT);
    }

    @Override
    public void onSuccess(Boolean response) {
        ViewHelper.dismissDialog();
        // The Boolean is unboxed here, so it is true only when the payment request was actually
        // sent.
        if (!response) {
            ToastUtils.showToast(App.appContext.getString(R.string.pay_try_later), Toast.LENGTH_SHORT);
        }
    }
}
