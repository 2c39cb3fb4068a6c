/*
 * Builds a WeChat Open SDK PayReq from the server's order fields and sends it. It emits whether
 * sendReq accepted the request, which says nothing about whether the payment itself completed. It
 * runs on whichever scheduler subscribes it; WeixinPayCallback uses the IO scheduler.
 */
package app.presenter;

import com.cyratro.app.App;
import com.cyratro.model.pay.WeixinPayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import app.config.AppConfig;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * 微信支付
 */
public class WeixinPayTask implements SingleOnSubscribe<Boolean> {

    public final WeixinPayResult result;

    public WeixinPayTask(PayPresenter presenter, WeixinPayResult result) {
        this.result = result;
    }

    @Override
    public void subscribe(SingleEmitter<Boolean> emitter) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(App.appContext, result.getAppid(), false);
        // Registering with the same app id is done before sendReq, so the SDK knows which app the
        // request belongs to.
        wxapi.registerApp(result.getAppid());
        PayReq request = new PayReq();
        // Written to global config, so code that later reads AppConfig.wxAppId sees the id of this
        // order.
        AppConfig.wxAppId = result.getAppid();
        request.appId = result.getAppid();
        request.partnerId = result.getPartnerid();
        request.prepayId = result.getPrepayid();
        // The fixed package value that the WeChat app payment request expects.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = result.getNoncestr();
        request.timeStamp = result.getTimestamp();
        request.sign = result.getSign();
        boolean sended = wxapi.sendReq(request);
        // The emitted value is sendReq's result; PayResultCallback shows a toast when it is false.
        emitter.onSuccess(sended);
    }

}
