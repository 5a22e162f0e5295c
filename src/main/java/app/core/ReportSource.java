package app.core;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

/**
 * Device-data report and log collection of the Alipay security service.
 */
public interface ReportSource {

    DataReportResult report(DataReportRequest request) throws InterruptedException;

    boolean logCollect(String taskJson) throws JSONException;
}
