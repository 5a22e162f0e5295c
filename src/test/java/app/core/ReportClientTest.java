/*
 * Replaces ReportClient's two service fields with lambdas and checks how report and logCollect
 * turn the answers into results.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/** The report waits for the background call's result; log collection sends the encoded task and reads "success". */
@RunWith(RobolectricTestRunner.class)
public class ReportClientTest {

    @Test
    public void reportReturnsTheServiceResultOrAFailure() throws Exception {
        ReportClient client = new ReportClient(RuntimeEnvironment.getApplication(), "test");
        DataReportResult answer = new DataReportResult();
        answer.success = true;
        client.dataReportService = request -> answer;
        // A null request gives null; otherwise the service's own result object is returned.
        assertNull(client.report(null));
        assertSame(answer, client.report(new DataReportRequest()));

        // A throwing service still yields a result, with success false.
        client.dataReportService = request -> {
            throw new IllegalStateException("no network");
        };
        assertFalse(client.report(new DataReportRequest()).success);
    }

    @Test
    public void logCollectSendsEncodedTaskAndReadsSuccess() throws Exception {
        ReportClient client = new ReportClient(RuntimeEnvironment.getApplication(), "test");
        // A one-element array lets the lambda store what it was sent.
        String[] sent = new String[1];
        client.bugTrackService = encoded -> {
            sent[0] = encoded;
            return "{\"success\":true}";
        };
        // An empty task gives false. A filled task is sent Base64-encoded without line breaks, and
        // the decode below checks that its non-ASCII text went out as UTF-8.
        assertFalse(client.logCollect(""));
        assertTrue(client.logCollect("{\"task\":\"日志\"}"));
        assertEquals("{\"task\":\"日志\"}", new String(Base64.decode(sent[0], Base64.NO_WRAP), StandardCharsets.UTF_8));

        // The success field of the JSON answer decides the result.
        client.bugTrackService = encoded -> "{\"success\":false}";
        assertFalse(client.logCollect("{}"));
    }
}
