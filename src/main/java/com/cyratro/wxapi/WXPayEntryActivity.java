package com.cyratro.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyratro.app.App;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.AppConfig;

/**
 * WeChat returns here after a payment. The result goes to PayInfoActivity as the broadcast
 * "ACTION_PAY_WX_RESULT": payResult 1 when WeChat says paid, else 0; on 1 the server's order
 * status decides.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // WeixinPayTask keeps the order's appid in AppConfig.wxAppId.
        api = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent("ACTION_PAY_WX_RESULT");
            intent.putExtra("payResult", resp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : 0);
            App.appContext.sendBroadcast(intent);
        }
        finish();
    }
}
