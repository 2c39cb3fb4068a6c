// Stand-in for the Alipay RPC core (not served here): makes RPC services from their interfaces.
package com.alipay.android.phone.mrpc.core;

public interface RpcFactory {
    <T> T getRpcProxy(Class<T> service, RpcConfig config);
}
