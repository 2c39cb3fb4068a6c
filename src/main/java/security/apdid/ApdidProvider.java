package security.apdid;

import org.json.JSONException;

import security.apdid.model.ApdidRequest;
import security.apdid.model.ApdidResult;

/**
 * Fetches the device's apdid and sends bug-track messages.
 */
public interface ApdidProvider {

    ApdidResult fetchApdid(ApdidRequest apdidRequest) throws InterruptedException;

    boolean reportBugTrack(String str) throws JSONException;
}
