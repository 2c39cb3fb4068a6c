/*
 * Runs the Alipay SDK payment for one order as the body of an RxJava Single and emits the SDK's
 * result map.
 */
package app.presenter;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.cyratro.model.pay.ALiPayOrderResult;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.Map;

public class AliPaySource implements SingleOnSubscribe<Map<String, String>> {
    public final Activity activity;
    public final ALiPayOrderResult orderResult;

    public AliPaySource(PayPresenter payPresenter, Activity activity2, ALiPayOrderResult aLiPayOrderResult) {
        this.activity = activity2;
        this.orderResult = aLiPayOrderResult;
    }

    @Override
    public void subscribe(SingleEmitter<Map<String, String>> emitter) {
        // payV2 runs synchronously with the order's signed string, and the map it returns becomes
        // the single success value handled by AliPayResultObserver.
        Map<String, String> result = new PayTask(this.activity).payV2(this.orderResult.getSign(), true);
        emitter.onSuccess(result);
    }
}
