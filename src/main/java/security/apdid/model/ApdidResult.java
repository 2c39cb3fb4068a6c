/*
 * Plain reply holder with public fields: a success flag, a result code, tokens, a key and
 * string-valued settings such as an interval, a URL and switch flags.
 */
package security.apdid.model;

public class ApdidResult {
    public boolean success;
    public String resultCode;
    public String apdid;
    public String apdidToken;
    public String dynamicKey;
    public String timeInterval;
    public String webrtcUrl;
    public String extraInfo;
    public String drmSwitchFlag;
    public String drmSwitchLevel;
    public String apseDegrade;
}
