/*
 * Turns the map produced by the Alipay SDK in AliPaySource into user feedback or a server-side
 * check. A result status of "9000" does not end the flow: the order's outTradeNo goes to
 * PayPresenter.queryAliPayResult, whose handlePayResult decides on success or schedules retries.
 * Status "6001" shows the cancel message. Any other status, a null map or an error shows the
 * failure message.
 */
package app.presenter;

import android.widget.Toast;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.pay.ALiPayOrderResult;
import com.cyratro.model.pay.AliPayResultBean;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import app.common.EnergyLog;
import app.common.ToastUtils;

import java.util.Map;

public class AliPayResultObserver implements SingleObserver {
    public final PayPresenter payPresenter;
    public final ALiPayOrderResult orderResult;

    public AliPayResultObserver(PayPresenter payPresenter, ALiPayOrderResult aLiPayOrderResult) {
        this.payPresenter = payPresenter;
        this.orderResult = aLiPayOrderResult;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object o) {
        // The raw cast relies on the upstream Single emitting the map that PayTask.payV2 returns;
        // any other type throws ClassCastException here.
        Map<String, String> result = (Map<String, String>) o;
        if (result != null) {
            AliPayResultBean bean = new AliPayResultBean(result);
            String resultStatus = bean.getResultStatus();
            EnergyLog.logInfo("pay---success---payResult:" + bean);
            switch (resultStatus) {
                case "9000":
                    // The SDK status alone is not taken as final; the server is asked about this
                    // outTradeNo, and that reply drives the toast and the broadcast.
                    payPresenter.queryAliPayResult(orderResult.getOutTradeNo());
                    break;

                case "6001":
                    ToastUtils.showToast(App.appContext.getString(R.string.pay_cancel), Toast.LENGTH_SHORT);
                    return;

                default:
                    ToastUtils.showToast(App.appContext.getString(R.string.pay_fail), Toast.LENGTH_SHORT);
                    break;
            }
        } else {
            ToastUtils.showToast(App.appContext.getString(R.string.pay_fail), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showToast(App.appContext.getString(R.string.pay_fail), Toast.LENGTH_SHORT);
    }
}
