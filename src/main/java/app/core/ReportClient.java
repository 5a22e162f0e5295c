/*
 * Sends data reports and log-collection tasks through two RPC service proxies built from one
 * configuration. report runs each request on a new ReportTask thread and polls the static
 * lastResult slot, which the static accessors expose; logCollect calls its service directly and
 * reads a success flag from the JSON reply.
 */
package app.core;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.aa;
import com.alipay.android.phone.mrpc.core.w;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportClient implements ReportSource {

    public w rpcWrapper = null;
    public BugTrackMessageService bugTrackService = null;
    public DataReportService dataReportService = null;

    public static DataReportResult lastResult = null;

    public static DataReportResult setLastResult(DataReportResult result) {
        return lastResult = result;
    }

    public static DataReportService getDataReportService(ReportClient client) {
        return client.dataReportService;
    }

    public static DataReportResult getLastResult() {
        return lastResult;
    }

    public static ReportClient instance = null;
    /**
     * Lazily creates one shared client; the first call's context and appId win and later arguments
     * are ignored.
     */
    public static synchronized ReportClient getInstance(Context context, String appId) {
        if (instance == null) instance = new ReportClient(context, appId);
        return instance;
    }

    public ReportClient(Context context, String appId) {
        aa config = new aa();
        config.a(appId);
        rpcWrapper = new com.alipay.android.phone.mrpc.core.h(context);

        bugTrackService = rpcWrapper.a(BugTrackMessageService.class, config);

        dataReportService = rpcWrapper.a(DataReportService.class, config);

    }

    @Override
    public synchronized DataReportResult report(DataReportRequest request) throws InterruptedException {
        if (request == null) return null;
        if (dataReportService != null) {
            setLastResult(null);
            Thread worker = new Thread(new ReportTask(this, request));
            worker.start();
            // poll every 50 ms until the background call stores a result or the wait budget runs out
            int count = 6000 * 50;
            // The 300000 budget drops by 50 per sleep and the loop runs while it is at least 0, so
            // the wait lasts up to 6001 sleeps, about 300 seconds, and null is returned if nothing
            // arrived.
            while (getLastResult() == null && count >= 0) {
                Thread.sleep(50);
                count -= 50;
            }
            return getLastResult();
        }
        return getLastResult();
    }

    @Override
    public boolean logCollect(String taskJson) throws JSONException {
        if (StringUtil.isEmpty(taskJson)) return false;
        if (bugTrackService != null) {
            String resultString = null;
            try {
                // Any failure of the remote call is swallowed, leaving the reply null so the
                // method returns false.
                resultString = bugTrackService.logCollect(StringUtil.encode(taskJson));
            } catch (Throwable tr) {
            }
            if (!StringUtil.isEmpty(resultString)) {
                JSONObject resultJson = new JSONObject(resultString);
                // A reply lacking a success key makes get throw JSONException, which reaches the
                // caller.
                return (boolean) resultJson.get("success");
            }
        }
        return false;
    }
}
