/*
 * Handles the final-data response of the operate screen. On a SUCCESS code it runs the payload's
 * initialization off the main thread through FinalDataInitializer, and OperateFinalDataSubscriber
 * then displays the result. Any other code only dismisses the loading dialog. On success the
 * dialog stays open during initialization and is closed by the subscriber.
 */
package app.energy.analysis;

import android.util.Log;

import com.cyratro.model.energyunit.OperateFinalDataResponse;

import app.common.ViewHelper;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.schedulers.Schedulers;

public class OperateFinalDataCallback implements SingleObserver<OperateFinalDataResponse> {
    public final OperatePresenter presenter;

    public OperateFinalDataCallback(OperatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        ViewHelper.dismissDialog();
        Log.e("OperateFinalDataCallback", "Final data request failed", e);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(OperateFinalDataResponse response) {
        // A detached view stops processing here, and the dialog is still closed.
        if (presenter.getView() == null) {
            ViewHelper.dismissDialog();
            return;
        }
        // 5.更新结果表
        if ("SUCCESS".equals(response.getCode())) {
            FinalDataInitializer initializer = new FinalDataInitializer(presenter, response.getData());
            // SingleCreate is the operator behind Single.create. subscribeOn(io) makes initData
            // run on a background thread, and observeOn brings the initialized data back to the
            // main thread for the view.
            new SingleCreate<>(initializer).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OperateFinalDataSubscriber(presenter));
        } else {
            ViewHelper.dismissDialog();
        }
    }
}
