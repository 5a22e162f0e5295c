/*
 * Drives LunchWXManager.launchWeChat from a minimal BasePermissionActivity subclass against
 * LocalBackend, with state kept in AppDataManager, AgreementStore and VirtualAppManager. setUp
 * clears FloatViewManager's static instance, starts the backend and stores its download URL, then
 * creates the screen and the manager; tearDown stops the backend. The public static helpers let
 * other tests repeat the same setup. The tests cover a first launch with install, guide and
 * floating button, refusal for users without access, permission prompts, and a failed download.
 */
package com.dx.wmx.tool.luncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dx.wmx.BaseApp;
import com.dx.wmx.activity.BasePermissionActivity;
import com.dx.wmx.data.AppDataManager;
import com.dx.wmx.data.bean.ConfigInfo;
import com.dx.wmx.data.bean.InstallState;
import com.dx.wmx.data.bean.UserInfo;
import com.dx.wmx.dialog.FloatPermissionDialog;
import com.dx.wmx.dialog.GuideWXDialog;
import com.dx.wmx.dialog.NecessaryPermissionDialog;
import com.dx.wmx.http.ApiCallback;
import com.dx.wmx.http.WxHttpClient;
import com.dx.wmx.relate.InstallManager;
import com.dx.wmx.tool.virtual.VirtualAppManager;
import com.dx.wmx.view.BeautyFloatView;
import com.dx.wmx.view.FloatViewManager;
import com.midebex.beauty.view.BeautySettingLayout;
import com.midebex.pretty.R;
import com.midebex.server.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.core.AgreementStore;

/** Launching WeChat from a screen: the checks, the install of a missing WeChat, the floating button. */
@RunWith(RobolectricTestRunner.class)
public class LunchWXManagerTest {

    /**
     * Package name looked up in VirtualAppManager to tell whether the engine has it installed.
     */
    static final String WECHAT = "com.tencent.mm";

    /**
     * Public and static so that Robolectric can instantiate it; initView only needs some content
     * view.
     */
    public static class Screen extends BasePermissionActivity {
        @Override
        protected void initView() {
            setContentView(new FrameLayout(this));
        }
    }

    private Screen screen;
    private LunchWXManager manager;

    /** Runs the main looper until the condition holds (background work included). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of 10 ms of looper time and 10 ms of real sleep; the final check fails
        // with "timed out" if the condition never became true.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The text of the last toast (ToastUtils shows it in its own view). */
    public static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        // Returns null if no toast has been shown; otherwise it reads android.R.id.message from
        // the toast's own view.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The backend started, its WeChat download URL stored as the home screen stores it. */
    public static void startBackendWithConfig() throws Exception {
        LocalBackend.start(Uri.parse(BaseApp.getInstance().getString(R.string.api_base_url)).getPort());
        // The array lets the anonymous callback set a flag that the enclosing method can read.
        boolean[] done = new boolean[1];
        WxHttpClient.getConfig(new ApiCallback<ConfigInfo>() {
            @Override
            public void onSuccess(ConfigInfo data) {
                // Only success stores the URL; failure just ends the wait so setUp cannot hang.
                AgreementStore.setWxDownloadUrl(data.WXInfo.downUrl);
                done[0] = true;
            }

            @Override
            public void onFailure(int code, String msg) {
                done[0] = true;
            }
        });
        await(() -> done[0]);
    }

    /** WeChat installed into the engine as the home screen's start installs it. */
    public static void installWechat() throws InterruptedException {
        Boolean[] installed = new Boolean[1];
        // The callback's Boolean stays null until init reports, and the test requires true.
        InstallManager.getInstance().init(BaseApp.getInstance(), result -> installed[0] = result);
        await(() -> installed[0] != null);
        assertTrue(installed[0]);
    }

    public static void storeUser(boolean vip) {
        UserInfo user = new UserInfo();
        user.token = "token";
        user.isVip = vip;
        AppDataManager.getInstance().saveUserInfo(user);
    }

    @Before
    public void setUp() throws Exception {
        // the floating button of an earlier test's app is not this app's
        ReflectionHelpers.setStaticField(FloatViewManager.class, "instance", null);
        startBackendWithConfig();
        screen = Robolectric.buildActivity(Screen.class).setup().get();
        manager = new LunchWXManager(screen);
    }

    @After
    public void tearDown() {
        LocalBackend.stop();
    }

    private static <T extends View> T window(Class<T> type) {
        // Searches every window view that WindowManagerGlobal tracks, so overlay views added
        // through the window manager can be found; returns the first match, or null.
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (type.isInstance(view)) return type.cast(view);
        }
        return null;
    }

    @Test
    public void launchInstallsMissingWechatThenLaunchesItWithTheFloatingBeautyButton() throws Exception {
        storeUser(true);
        // Precondition: the WECHAT package is not in the engine yet, so the launch has to download
        // and install it.
        assertNull(VirtualAppManager.getPackageInfo(WECHAT, 0));

        manager.launchWeChat();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("微信安装中请稍后", lastToast());
        // Overlay permission is set before waiting for the guide; the permission test shows that
        // the launch stops at FloatPermissionDialog while it is off.
        ShadowSettings.setCanDrawOverlays(true);
        await(() -> ShadowDialog.getLatestDialog() instanceof GuideWXDialog);
        assertNotNull(VirtualAppManager.getPackageInfo(WECHAT, 0));
        assertEquals(InstallState.INSTALLED, AppDataManager.getInstance().getInstallState());

        // the first launch walks through the three-page guide first
        Dialog guide = ShadowDialog.getLatestDialog();
        // Each page is checked before its click: isWechatLaunched stays false until the third
        // click closes the guide.
        for (int page = 0; page < 3; page++) {
            assertFalse(AgreementStore.isWechatLaunched());
            guide.findViewById(R.id.next_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(guide.isShowing());
        assertTrue(AgreementStore.isWechatLaunched());
        // The launch shows up as a broadcast whose action is the launcher activity inside the
        // WECHAT package, prefixed with va:.
        assertTrue(shadowOf(BaseApp.getInstance()).getBroadcastIntents().stream()
                .map(Intent::getAction).anyMatch("va:com.tencent.mm.ui.LauncherUI"::equals));
        BeautyFloatView button = window(BeautyFloatView.class);
        assertEquals(View.VISIBLE, button.getVisibility());

        // a tap on the button opens the beauty panel, a second tap closes it
        BeautySettingLayout panel = window(BeautySettingLayout.class);
        assertEquals(View.GONE, panel.getVisibility());
        button.performClick();
        // One second of looper time lets delayed work posted by the click run before visibility is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, panel.getVisibility());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, panel.getVisibility());

        // the next launch goes straight to WeChat
        AgreementStore.setWaitingForLaunch(false);
        // With the guide already seen and the waiting flag cleared, the launch is expected to go
        // on without showing the guide again.
        manager.launchWeChat();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AgreementStore.isWechatLaunched());
    }

    @Test
    public void userWhoMayNotUseItIsToldSoAndNothingIsInstalled() throws Exception {
        storeUser(false);
        manager.launchWeChat();
        shadowOf(Looper.getMainLooper()).idle();
        // A non-VIP user gets the expired-or-not-logged-in toast and nothing else.
        assertEquals("您的会员已过期或未登录，请先登录或购买会员", lastToast());

        AppDataManager.getInstance().saveUserInfo(null);
        manager.launchWeChat();
        shadowOf(Looper.getMainLooper()).idle();
        // A null user is refused as well, which makes a second toast.
        assertEquals(2, ShadowToast.shownToastCount());
        // The short wait and idle give any background install time to start before checking that
        // none happened.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(VirtualAppManager.getPackageInfo(WECHAT, 0));
    }

    @Test
    public void missingPermissionsAreAskedForBeforeLaunching() throws Exception {
        storeUser(true);
        installWechat();
        // Overlay is denied and all-files access is set to MODE_ERRORED, so both checks fail; the
        // first dialog shows that the overlay check comes first.
        ShadowSettings.setCanDrawOverlays(false);
        screen.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), screen.getPackageName(), AppOpsManager.MODE_ERRORED);

        manager.launchWeChat();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FloatPermissionDialog);
        ShadowDialog.getLatestDialog().dismiss();

        ShadowSettings.setCanDrawOverlays(true);
        manager.launchWeChat();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof NecessaryPermissionDialog);
        // Agreeing dismisses the dialog and opens a settings page instead of launching.
        ask.findViewById(R.id.btn_agree).performClick();
        assertFalse(ask.isShowing());
        // all-files access is granted on its settings page
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                shadowOf(screen).getNextStartedActivity().getAction());
        assertFalse(AgreementStore.isWechatLaunched());
    }

    @Test
    public void failedDownloadIsReportedAndLeavesWechatUninstalled() throws Exception {
        storeUser(true);
        // Appending .missing changes the stored download URL to a path that is expected to fail,
        // so the download fails.
        AgreementStore.setWxDownloadUrl(AgreementStore.getWechatDownloadUrl() + ".missing");
        manager.launchWeChat();
        await(() -> "微信下载失败，请重试".equals(lastToast()));
        assertEquals(InstallState.DOWNLOAD_FAILED, AppDataManager.getInstance().getInstallState());
        assertNull(VirtualAppManager.getPackageInfo(WECHAT, 0));
    }
}
