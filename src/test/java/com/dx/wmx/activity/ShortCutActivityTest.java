/*
 * Checks the two launcher-shortcut activities with Robolectric and LocalBackend. When WeChat is
 * installed, ShortCutFirstActivity launches it itself; otherwise it starts ShortCutActivity and
 * finishes. ShortCutActivity runs its checks in order, and on the first failure it starts
 * MainActivity and leaves a sticky String event made of "Short" and the reason. The ordered test
 * satisfies one check at a time, so each assertSentHome call reaches the next check, and the final
 * screen passes every check and launches WeChat. Sticky events are removed after each test so that
 * a leftover reason cannot satisfy a later assertion.
 */
package com.dx.wmx.activity;

import static com.dx.wmx.tool.luncher.LunchWXManagerTest.await;
import static com.dx.wmx.tool.luncher.LunchWXManagerTest.installWechat;
import static com.dx.wmx.tool.luncher.LunchWXManagerTest.startBackendWithConfig;
import static com.dx.wmx.tool.luncher.LunchWXManagerTest.storeUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.dx.wmx.data.AppDataManager;
import com.dx.wmx.data.bean.LoginInfo;
import com.dx.wmx.http.ApiCallback;
import com.dx.wmx.http.LoginHttp;
import com.midebex.server.LocalBackend;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import app.core.AgreementStore;

/** The launcher shortcut: straight to WeChat when it is installed, else the checks of the shortcut screen. */
@RunWith(RobolectricTestRunner.class)
public class ShortCutActivityTest {

    @Before
    public void startBackend() throws Exception {
        startBackendWithConfig();
    }

    @After
    public void stopBackend() {
        EventBus.getDefault().removeAllStickyEvents();
        LocalBackend.stop();
    }

    @Test
    public void firstScreenWithWechatInstalledLaunchesItAndClosesWhenItsMainScreenComes() throws Exception {
        installWechat();
        // Only create is run. The screen has not finished yet, and the launch completes only once
        // the main looper is idled.
        Activity first = Robolectric.buildActivity(ShortCutFirstActivity.class).create().get();
        assertFalse(first.isFinishing());

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AgreementStore.isWechatLaunched());
        assertTrue(first.isFinishing());
        // Nothing is recorded as started from this screen; the launch shows up only in
        // AgreementStore's launched flag.
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void firstScreenWithoutWechatHandsOverToTheChecks() {
        Activity first = Robolectric.buildActivity(ShortCutFirstActivity.class).create().get();
        // Without WeChat, the hand-off happens during create itself, so no looper idle is needed
        // before these checks.
        assertEquals(ShortCutActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
        assertFalse(AgreementStore.isWechatLaunched());
    }

    /** Opens the shortcut screen; it must send the user home with this reason. */
    private static void assertSentHome(String reason) throws InterruptedException {
        Activity screen = Robolectric.buildActivity(ShortCutActivity.class).setup().get();
        // The checks complete asynchronously, so the screen is polled until it finishes.
        await(screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // removeStickyEvent returns the sticky String and also clears it, so the next call starts
        // with no reason on the bus.
        assertEquals("Short" + reason, EventBus.getDefault().removeStickyEvent(String.class));
        assertFalse(AgreementStore.isWechatLaunched());
    }

    @Test
    public void checksRunInOrderAndTheFirstFailingOneSendsTheUserHomeWithItsReason() throws Exception {
        // With no stored user, the first check fails with the membership reason.
        assertSentHome("您的会员已过期或未登录，请先登录或购买会员");
        // A stored non-VIP user fails that same check with the same reason.
        storeUser(false);
        assertSentHome("您的会员已过期或未登录，请先登录或购买会员");
        // a VIP whose session the backend does not know
        storeUser(true);
        assertSentHome("获取用户信息失败，请重试");

        LoginInfo[] login = new LoginInfo[1];
        // A device login gives the backend a session it knows, so from here on the user-info check
        // passes.
        LoginHttp.deviceLogin(new ApiCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo data) {
                login[0] = data;
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        // The callback is not guaranteed to run on the test thread; await polls the array slot
        // until it is set.
        await(() -> login[0] != null);
        // the stored VIP flag decides; each heartbeat stores the backend's (non-VIP) user again
        AppDataManager.getInstance().setVip(true);
        assertSentHome("微信安装中请稍后");

        installWechat();
        AppDataManager.getInstance().setVip(true);
        // With WeChat installed, the next check to fail is the overlay permission.
        assertSentHome("需要悬浮窗权限");

        ShadowSettings.setCanDrawOverlays(true);
        // A bare, never set-up Activity only supplies a context for AppOpsManager and the package
        // name.
        Activity any = Robolectric.buildActivity(Activity.class).get();
        // MODE_ERRORED on the manage-external-storage op makes the storage check fail now that the
        // overlay check passes.
        any.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), any.getPackageName(), AppOpsManager.MODE_ERRORED);
        AppDataManager.getInstance().setVip(true);
        assertSentHome("需要存储权限");

        // all passed: WeChat launches and the screen closes when WeChat's main screen comes
        any.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), any.getPackageName(), AppOpsManager.MODE_ALLOWED);
        AppDataManager.getInstance().setVip(true);
        Activity screen = Robolectric.buildActivity(ShortCutActivity.class).setup().get();
        await(screen::isFinishing);
        assertTrue(AgreementStore.isWechatLaunched());
        // When every check passes, the screen finishes without starting MainActivity.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
