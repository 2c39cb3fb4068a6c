/*
 * Sets up RPC access for report uploads. The constructor puts the app key into an RpcConfig,
 * creates a DefaultRpcClient from the Android context, and asks that client for two service
 * proxies that share the config. ReportUploadTask calls dataReportService when it runs.
 */
package app.report.upload;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.RpcConfig;
import com.alipay.android.phone.mrpc.core.DefaultRpcClient;
import com.alipay.android.phone.mrpc.core.RpcFactory;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public class ReportClient implements DataReporter {

    public RpcFactory rpcFactory = null;
    public BugTrackMessageService bugTrackService = null;
    public DataReportService dataReportService = null;
    /**
     * Every ReportUploadTask run overwrites this, whether the upload succeeds or fails, so it
     * holds the outcome of the run that finished last.
     */
    public static DataReportResult lastResult;
    public static ReportClient instance;

    public ReportClient(Context context, String appKey) {
        RpcConfig config = new RpcConfig();
        config.setAppKey(appKey);
        DefaultRpcClient factory = new DefaultRpcClient(context);
        rpcFactory = factory;
        bugTrackService = factory.getRpcProxy(BugTrackMessageService.class, config);
        dataReportService = rpcFactory.getRpcProxy(DataReportService.class, config);
    }

}
