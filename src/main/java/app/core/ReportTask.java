package app.core;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/**
 * Runs one device-data report call off the caller's thread and stores its result in ReportClient,
 * where ReportClient.report polls for it. A failed call stores an unsuccessful result.
 */
public class ReportTask implements Runnable {

    private final ReportClient client;
    private final DataReportRequest request;

    public ReportTask(ReportClient client, DataReportRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        DataReportResult result;
        try {
            result = ReportClient.getDataReportService(client).reportData(request);
        } catch (Throwable tr) {
            result = null;
        }
        if (result == null) {
            result = new DataReportResult();
            result.success = false;
        }
        ReportClient.setLastResult(result);
    }
}
