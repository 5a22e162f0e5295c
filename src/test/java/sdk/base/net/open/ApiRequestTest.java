/*
 * Runs ApiRequest against LocalBackend on the port of the configured base URL. Requests are posted
 * through postText, and the test waits on the main looper for the callback. It checks a successful
 * exchange, an error answer from the server and an unreachable server. ResponseCallback is also
 * fed hand-built OkHttp responses to check an error status and an empty body. Tests that need the
 * server start it themselves, and it is stopped after every test, so the transport-failure test
 * runs with nothing listening.
 */
package sdk.base.net.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import androidx.annotation.NonNull;
import org.robolectric.RuntimeEnvironment;

import com.midebex.pretty.R;
import com.midebex.server.LocalBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;

import app.core.ResultListener;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;
import sdk.base.hm.common.http.ResponseCallback;

/** The app's request layer against the backend replacement: the encrypted round trip and its error paths. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final String base = context.getString(R.string.api_base_url);
    /**
     * The anonymous subclass only supplies the base URL, read from the app's string resource.
     */
    private final ApiRequest api = new ApiRequest() {
        @NonNull
        @Override
        public String getBaseUrl() {
            return base;
        }
    };

    @After
    public void stopBackend() {
        LocalBackend.stop();
    }

    /** code, message, plain answer as the callback got them on the main thread. */
    private Object[] post(String path, String body) {
        // Arrays let the lambda store its results, because captured locals must be effectively
        // final.
        Object[] result = new Object[3];
        boolean[] done = {false};
        api.postText(context, base + path, body, (code, msg, plain) -> {
            // Results are expected on the main thread, which is why the loop below must idle the
            // main looper before the callback can run.
            assertTrue(Looper.getMainLooper().isCurrentThread());
            result[0] = code;
            result[1] = msg;
            result[2] = plain;
            done[0] = true;
        });
        // Up to 1000 rounds of 10 ms. Each round advances the main looper so a posted callback
        // runs, and sleeps so the network thread can answer.
        for (int i = 0; i < 1000 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no answer from " + path, done[0]);
        return result;
    }

    private LocalBackend startBackend() throws Exception {
        // The returned backend lets a test read back what the server recorded.
        return LocalBackend.start(Uri.parse(base).getPort());
    }

    @Test
    public void encryptedBodyIsReadByTheServerAndItsAnswerDecrypted() throws Exception {
        LocalBackend backend = startBackend();
        Object[] r = post("api/sms/code", "{\"phoneNum\":\"13800000000\"}");
        assertEquals(0, r[0]);
        // the server read the phone number out of the encrypted body and issued a code for it
        assertNotNull(backend.verificationCode("13800000000"));
        // The decrypted answer arrives as plain JSON text. The message argument prints it if the
        // check fails.
        assertTrue((String) r[2], ((String) r[2]).contains("\"nextSendSecond\":60"));
    }

    @Test
    public void nonZeroAnswerCodeReachesTheCallbackWithoutData() throws Exception {
        startBackend();
        // The server rejects a two-digit phone number. The answer code -2 and its message reach
        // the callback, and no data is passed.
        Object[] r = post("api/sms/code", "{\"phoneNum\":\"12\"}");
        assertEquals(-2, r[0]);
        assertEquals("请输入正确的手机号", r[1]);
        assertNull(r[2]);
    }

    @Test
    public void serverDownGivesTheTransportFailureCode() {
        // No backend was started, so the connection fails and the transport failure code -991001
        // is reported.
        Object[] r = post("api/config", "{}");
        assertEquals(-991001, r[0]);
        assertNull(r[2]);
    }

    /** What ResponseCallback hands on for an HTTP answer; closed[0] tells whether the answer was closed. */
    private Object[] answer(int status, String body, boolean[] closed) throws IOException {
        Object[] result = new Object[3];
        // The body is wrapped so that closing can be observed: close sets closed[0] before closing
        // the buffer.
        ForwardingSource source = new ForwardingSource(new Buffer().writeUtf8(body)) {
            @Override
            public void close() throws IOException {
                closed[0] = true;
                super.close();
            }
        };
        // A minimal response with the given status, tied to a request for the base URL. The length
        // passed is the string length, which equals the byte count for the ASCII bodies used here.
        Response response = new Response.Builder().request(new Request.Builder().url(base).build())
                .protocol(Protocol.HTTP_1_1).code(status).message("status " + status)
                .body(ResponseBody.create(Okio.buffer(source), null, body.length())).build();
        ResultListener<String> listener = (code, msg, plain) -> {
            result[0] = code;
            result[2] = plain;
        };
        // onResponse is called directly with no call object. The main looper is idled afterwards
        // so that a result posted to it reaches the listener.
        new ResponseCallback(context, listener).onResponse(null, response);
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void errorStatusIsClosedAndReachesTheCallback() throws Exception {
        boolean[] closed = {false};
        // A 500 status is passed on as the code, and the body must have been closed.
        assertEquals(500, answer(500, "{}", closed)[0]);
        assertTrue(closed[0]);
    }

    @Test
    public void emptySuccessfulAnswerReachesTheCallbackAsAFailure() throws Exception {
        Object[] r = answer(200, "", new boolean[1]);
        // A 200 answer with an empty body is reported as -991002 with no data.
        assertEquals(-991002, r[0]);
        assertNull(r[2]);
    }
}
