package com.cyratro.model.pay;

/**
 * Alipay order created by the server. sign holds the whole signed order string handed to the pay
 * SDK; outTradeNo is the number its status is queried by.
 */
public class ALiPayOrderResult {
    private String outTradeNo;
    private String sign;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getSign() {
        return sign;
    }
}
