// Stand-in for the Alipay RPC core (not served here): settings for the services a factory makes.
package com.alipay.android.phone.mrpc.core;

public class RpcConfig {
    public String appKey;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
