/*
 * Receives payment-outcome broadcasts for the payment info screen and hands them to its
 * PayPresenter. A successful "ACTION_PAY_RESULT" closes any open pay dialog, flags that a result
 * is awaited and reloads the device's pay info. A successful "ACTION_PAY_WX_RESULT" queries the
 * stored order by its out-trade number, while any other result resets the presenter.
 */
package app.ui.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.common.EnergyLog;
import app.presenter.PayPresenter;

import com.cyratro.model.pay.WeixinPayResult;
import com.cyratro.ui.activity.PayInfoActivity;

import java.util.Objects;

public class PayResultReceiver extends BroadcastReceiver {
    public final PayInfoActivity activity;

    public PayResultReceiver(PayInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PayInfoActivity a = activity;
        // requireNonNull throws NullPointerException for an intent without an action; an action
        // matching neither case is ignored.
        switch (Objects.requireNonNull(intent.getAction())) {
            case "ACTION_PAY_RESULT": {
                // A missing extra defaults to -1, so only an explicit 1 counts as success; for
                // this action any other value does nothing.
                int payResult = intent.getIntExtra("payResult", -1);
                EnergyLog.logInfo("BroadcastReceiver---onReceive---payResult:" + payResult);
                if (1 == payResult) {
                    if (a.payDialog != null && a.payDialog.isShowing()) {
                        a.payDialog.dismiss();
                    }
                    // The flag is set before the reload is issued, so it is already in place when
                    // loadPayInfo runs.
                    a.waitingPayResult = true;
                    ((PayPresenter) a.presenter).loadPayInfo(a.deviceId);
                }
            }
            break;

            case "ACTION_PAY_WX_RESULT": {
                int wxPayResult = intent.getIntExtra("payResult", -1);
                EnergyLog.logInfo("BroadcastReceiver---onReceive---wxPayResult:" + wxPayResult);
                if (1 == wxPayResult) {
                    PayPresenter presenter = (PayPresenter) a.presenter;
                    WeixinPayResult weixinPayResult = presenter.weixinPayResult;
                    // Without a stored Weixin order in the presenter there is no trade number to
                    // query, so a success result is ignored.
                    if (weixinPayResult != null) {
                        presenter.queryWeixinPayResult(weixinPayResult.getOutTradeNo());
                    }
                } else {
                    ((PayPresenter) a.presenter).reset();
                }
            }
            break;
        }
    }
}
