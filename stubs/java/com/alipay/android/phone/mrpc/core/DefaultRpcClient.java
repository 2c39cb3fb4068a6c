// Stand-in for the Alipay RPC core (not served here): there is no gateway, so every call on a service
// it makes throws IllegalStateException.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

import java.lang.reflect.Proxy;

public class DefaultRpcClient implements RpcFactory {

    public DefaultRpcClient(Context context) {
    }

    @Override
    public <T> T getRpcProxy(Class<T> service, RpcConfig config) {
        Object proxy = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (target, method, args) -> {
                    throw new IllegalStateException("no RPC gateway for " + method.getName());
                });
        return service.cast(proxy);
    }
}
