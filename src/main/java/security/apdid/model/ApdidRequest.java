/*
 * Plain request holder: public string identifiers, tokens and a key, plus a map of device data.
 */
package security.apdid.model;

import java.util.Map;

public class ApdidRequest {
    public String os;
    public String rpcVersion;
    public String apdid;
    public String apdidToken;
    public String umidToken;
    public String dynamicKey;
    public Map<String, String> deviceData;
}
