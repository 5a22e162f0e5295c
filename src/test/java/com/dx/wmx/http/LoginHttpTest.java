/*
 * Runs the real LoginHttp and HeartBeatHttp calls against LocalBackend, which is started before
 * each test on the port of api_base_url and stopped after it. Result turns the asynchronous
 * ApiCallback into a blocking value: await idles the main looper until onSuccess or onFailure has
 * set code. The first test checks the stored user and a heartbeat sent with its token; the second
 * restarts the backend so the token is unknown and expects 404.
 */
package com.dx.wmx.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import com.dx.wmx.BaseApp;
import com.dx.wmx.data.AppDataManager;
import com.dx.wmx.data.bean.HeartInfo;
import com.dx.wmx.data.bean.LoginInfo;
import com.dx.wmx.data.bean.UserInfo;
import com.midebex.pretty.R;
import com.midebex.server.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Sign-in and session calls against the backend replacement, as the screens make them. */
@RunWith(RobolectricTestRunner.class)
public class LoginHttpTest {

    private int port;

    @Before
    public void startBackend() throws Exception {
        // Taking the port from the app's own base URL lets the client reach LocalBackend
        // unchanged.
        port = Uri.parse(BaseApp.getInstance().getString(R.string.api_base_url)).getPort();
        LocalBackend.start(port);
    }

    @After
    public void stopBackend() {
        LocalBackend.stop();
    }

    /** Failure code, or 0 after onSuccess. */
    private static final class Result<T> extends ApiCallback<T> {
        /**
         * Null means no answer yet; boxing keeps 0, the success marker, apart from that.
         */
        Integer code;

        @Override
        public void onSuccess(T data) {
            code = 0;
        }

        @Override
        public void onFailure(int code, String msg) {
            this.code = code;
        }

        int await() throws InterruptedException {
            // At most 1000 rounds of 10 ms of looper time plus 10 ms of real sleep, so network
            // threads can finish and their main-thread callbacks can run.
            for (int i = 0; i < 1000 && code == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(10);
            }
            assertTrue("no answer", code != null);
            return code;
        }
    }

    @Test
    public void visitorLoginStoresANonVipUserWithItsSession() throws Exception {
        Result<LoginInfo> login = new Result<>();
        LoginHttp.loginVisitor(login);
        assertEquals(0, login.await());

        UserInfo user = AppDataManager.getInstance().getUserInfo();
        assertFalse(TextUtils.isEmpty(user.token));
        assertTrue(user.isVisitor);
        assertFalse(user.isVip);
        // the stored token is a live session: the heartbeat goes through
        Result<HeartInfo> heartbeat = new Result<>();
        HeartBeatHttp.sendHeartBeatWithCallback(heartbeat);
        assertEquals(0, heartbeat.await());
    }

    @Test
    public void heartbeatOfASessionTheBackendDoesNotKnowFailsWith404() throws Exception {
        Result<LoginInfo> login = new Result<>();
        LoginHttp.loginVisitor(login);
        assertEquals(0, login.await());
        // a backend that lost its sessions
        LocalBackend.start(port);

        Result<HeartInfo> heartbeat = new Result<>();
        HeartBeatHttp.sendHeartBeatWithCallback(heartbeat);
        assertEquals(404, heartbeat.await());
    }
}
