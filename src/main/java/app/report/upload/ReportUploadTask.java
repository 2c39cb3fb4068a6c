/*
 * Uploads one report request through the client's data report proxy when run and stores the
 * outcome in the shared static ReportClient.lastResult. Any throwable is caught, so run never
 * throws. In that case a new result is stored with success set to false, and its resultCode holds
 * a fixed prefix followed by the full stack trace.
 */
package app.report.upload;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ReportUploadTask implements Runnable {
    public final DataReportRequest request;
    public final ReportClient uploader;

    public ReportUploadTask(ReportClient client, DataReportRequest request) {
        this.uploader = client;
        this.request = request;
    }

    @Override
    public void run() {
        StringWriter sw = null;
        try {
            ReportClient.lastResult = uploader.dataReportService.reportData(request);
        } catch (Throwable e) {
            ReportClient.lastResult = new DataReportResult();
            ReportClient.lastResult.success = false;
            sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            ReportClient.lastResult.resultCode = "static data rpc upload error, " + sw.toString();

            sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            sw.toString();
        }

    }
}
