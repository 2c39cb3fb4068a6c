package com.cyratro.model.pay;

import java.util.Map;

/**
 * The map answered by the Alipay SDK's payV2: resultStatus ("9000" paid, "6001" cancelled), result
 * and memo.
 */
public class AliPayResultBean {
    private final String resultStatus;
    private final String result;
    private final String memo;

    public AliPayResultBean(Map<String, String> map) {
        resultStatus = map.get("resultStatus");
        result = map.get("result");
        memo = map.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
