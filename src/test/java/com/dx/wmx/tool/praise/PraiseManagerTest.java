/*
 * Checks that the praise task follows whoever is signed in. Before each test a local backend is
 * started on the port of the configured API base URL, and it is stopped after the test. A visitor
 * login is awaited by polling. PraiseManager.onLoginSuccess is then expected to fetch the task for
 * the current user and reset its finished-task count. When a second visitor signs in, the earlier
 * user's task must be dropped until the new one arrives.
 */
package com.dx.wmx.tool.praise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.dx.wmx.BaseApp;
import com.dx.wmx.data.bean.UserInfo;
import com.dx.wmx.http.LoginHttp;
import com.midebex.pretty.R;
import com.midebex.server.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.core.AgreementStore;

/** The praise task follows the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class PraiseManagerTest {

    @Before
    public void setUp() throws Exception {
        // The backend has to listen on the port taken from the app's own base URL, because the
        // requests from LoginHttp and PraiseManager go to that URL.
        LocalBackend.start(Uri.parse(BaseApp.getInstance().getString(R.string.api_base_url)).getPort());
    }

    @After
    public void tearDown() {
        LocalBackend.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 1000 times at 10 ms each, so about ten seconds. Each round advances the
        // main looper's clock so posted callbacks run, and sleeps so background network threads
        // can progress.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // The condition is checked once more here, so a timeout fails with a message instead of
        // passing silently.
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void refreshTakesTheTaskOfTheSignedInUserAndCountsTheDayOnce() throws Exception {
        PraiseManager praise = PraiseManager.getInstance();
        // The listener is null, so the login is detected by polling AgreementStore on the next
        // line.
        LoginHttp.loginVisitor(null);
        waitFor(AgreementStore::isLoggedIn);
        UserInfo user = AgreementStore.getUserInfo();
        // A non-zero count is saved first so the assertion below can show that onLoginSuccess
        // resets it to 0.
        user.finishTaskCount = 7;
        AgreementStore.saveUserInfo(user);
        praise.onLoginSuccess();
        waitFor(() -> praise.getPraiseGoodsInfo() != null);
        assertEquals(0, AgreementStore.getUserInfo().finishTaskCount);
        // One refresh after the task arrived is expected to leave setUpTime at 1 for this user.
        praise.refresh();
        assertEquals(1, praise.getPraiseInfo(user.userId).setUpTime);

        // another user signs in: the last user's task is dropped until this one's arrives
        LoginHttp.loginVisitor(null);
        // A second visitor login yields a different userId. Waiting for it ensures that
        // onLoginSuccess below sees the new user.
        waitFor(() -> AgreementStore.getUserInfo().userId != user.userId);
        praise.onLoginSuccess();
        // This is checked straight after the call, before the looper is idled, so the earlier
        // user's task must already be gone at this point.
        assertNull(praise.getPraiseGoodsInfo());
        waitFor(() -> praise.getPraiseGoodsInfo() != null);
        assertNotNull(praise.getPraiseInfo(AgreementStore.getUserInfo().userId));
    }
}
