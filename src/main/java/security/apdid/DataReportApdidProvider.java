/*
 * Builds a DataReportRequest from an ApdidRequest, sends it through the ReportClient kept in the
 * static holder, and maps the reply into an ApdidResult. fetchApdid runs a ReportUploadTask on a
 * new thread and polls the static ReportClient.lastResult under FETCH_LOCK, so only one fetch
 * waits at a time. reportBugTrack sends encoded text through the same client's bug-track service
 * and reads a success flag from the JSON reply. holder must already hold a ReportClient; null
 * fails with NullPointerException and any other type with ClassCastException.
 */
package security.apdid;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.report.upload.DataReporter;
import app.report.upload.ReportClient;
import app.report.upload.ReportUploadTask;
import security.apdid.model.ApdidRequest;
import security.apdid.model.ApdidResult;
import security.util.ImageLoader;

public class DataReportApdidProvider implements ApdidProvider {

    public static DataReporter holder;

    public static ApdidProvider instance;

    /**
     * Fetches share the single static ReportClient.lastResult slot, so this lock keeps one call
     * from reading a result that belongs to another.
     */
    private static final Object FETCH_LOCK = new Object();


    @Override
    public ApdidResult fetchApdid(ApdidRequest apdidRequest) throws InterruptedException {

        DataReportRequest dataReportRequest = new DataReportRequest();
        dataReportRequest.os = apdidRequest.os;
        dataReportRequest.rpcVersion = apdidRequest.rpcVersion;
        dataReportRequest.bizType = "1";

        HashMap<String, String> hashMap = new HashMap<>();
        dataReportRequest.bizData = hashMap;
        dataReportRequest.bizData.put("apdid", apdidRequest.apdid);
        dataReportRequest.bizData.put("apdidToken", apdidRequest.apdidToken);
        dataReportRequest.bizData.put("umidToken", apdidRequest.umidToken);
        dataReportRequest.bizData.put("dynamicKey", apdidRequest.dynamicKey);
        dataReportRequest.deviceData = apdidRequest.deviceData;

        ReportClient client = (ReportClient) holder;
        DataReportService dataReportService = client.dataReportService;
        DataReportResult dataReportResult = null;
        // With no service, dataReportResult stays null and the method returns null.
        if (dataReportService != null) {
            synchronized (FETCH_LOCK) {
                // Cleared first so that a result left from an earlier fetch is not taken as this
                // one's.
                ReportClient.lastResult = null;
                new Thread(new ReportUploadTask(client, dataReportRequest)).start();
                // Poll every 50 ms, for up to five minutes, until the upload thread stores its
                // result
                for (int i = 300000; ReportClient.lastResult == null && i >= 0; i -= 50) {
                    // The countdown runs from 300000 to 0 inclusive, so there are at most 6001
                    // sleeps. If no result arrives, lastResult stays null and the fetch returns
                    // null. An interrupt leaves the method as InterruptedException.
                    Thread.sleep(50L);
                }
                dataReportResult = ReportClient.lastResult;
            }
        }


        ApdidResult apdidResult = new ApdidResult();
        if (dataReportResult != null) {
            apdidResult.success = dataReportResult.success;
            apdidResult.resultCode = dataReportResult.resultCode;
            Map<String, String> resultData = dataReportResult.resultData;
            if (resultData != null) {
                apdidResult.apdid = resultData.get("apdid");
                apdidResult.apdidToken = resultData.get("apdidToken");
                apdidResult.dynamicKey = resultData.get("dynamicKey");
                apdidResult.timeInterval = resultData.get("timeInterval");
                apdidResult.webrtcUrl = resultData.get("webrtcUrl");
                apdidResult.extraInfo = "";
                String drmSwitch = resultData.get("drmSwitch");
                // drmSwitch is read by position: its first character becomes the flag and its
                // third the level. "1,2" gives flag "1" and level "2", while a two-character value
                // sets only the flag.
                if (ImageLoader.isValid(drmSwitch)) {
                    if (drmSwitch.length() > 0) {
                        apdidResult.drmSwitchFlag = "" + drmSwitch.charAt(0);
                    }
                    if (drmSwitch.length() >= 3) {
                        apdidResult.drmSwitchLevel = "" + drmSwitch.charAt(2);
                    }
                }
                // apseDegrade is assigned only when the key is present, so a missing key leaves
                // the ApdidResult default.
                if (resultData.containsKey("apse_degrade")) {
                    apdidResult.apseDegrade = resultData.get("apse_degrade");
                }
            }
        } else {
            // A missing result, from no service or a timeout, returns null instead of an empty
            // ApdidResult.
            apdidResult = null;
        }
        return apdidResult;
    }

    @Override
    public boolean reportBugTrack(String str) throws JSONException {
        ReportClient client = (ReportClient) holder;
        boolean blank = ImageLoader.isBlank(str);
        boolean bugTrack = false;
        if (!blank) {
            BugTrackMessageService bugTrackMessageService = client.bugTrackService;
            if (bugTrackMessageService != null) {
                String response = null;
                try {
                    // Any Throwable from the remote call is swallowed, leaving response null.
                    response = bugTrackMessageService.logCollect(ImageLoader.encode(str));
                } catch (Throwable e) {}
                if (!ImageLoader.isBlank(response)) {
                    // The reply must be JSON with a Boolean success entry. Malformed JSON or a
                    // missing key throws JSONException to the caller, and a non-Boolean value
                    // throws ClassCastException.
                    bugTrack = (Boolean) new JSONObject(response).get("success");
                }
            }
        }
        return bugTrack;
    }
}
