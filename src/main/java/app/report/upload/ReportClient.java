package app.report.upload;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.aa;
import com.alipay.android.phone.mrpc.core.h_2;
import com.alipay.android.phone.mrpc.core.w_2;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public class ReportClient implements DataReporter {

    public w_2 rpcFactory = null;
    public BugTrackMessageService bugTrackService = null;
    public DataReportService dataReportService = null;
    /**
     * Written by ReportUploadTask after each upload attempt; holds only the latest outcome.
     */
    public static DataReportResult lastResult;
    public static ReportClient instance;

    public ReportClient(Context context, String appKey) {
        // Both services below are built by the same factory with this appKey config.
        aa config = new aa();
        config.a(appKey);
        h_2 factory = new h_2(context);
        rpcFactory = factory;
        bugTrackService = factory.a(BugTrackMessageService.class, config);
        dataReportService = rpcFactory.a(DataReportService.class, config);
    }

}
