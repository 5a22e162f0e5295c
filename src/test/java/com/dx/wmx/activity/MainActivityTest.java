/*
 * Tests start MainActivity in Robolectric, some with LocalBackend serving at the API URL's port,
 * and check its dialogs, the activities it starts and how back behaves. start sleeps one second of
 * system clock before building each controller. It also records each controller for stop, which
 * destroys them, stops the backend and resets version info and install state on the shared
 * AppDataManager. await polls a condition up to 1000 times, each round running 10 ms of main
 * looper time and sleeping 10 ms of real time. The back test installs a SecurityManager that turns
 * System.exit into an Exit exception.
 */
package com.dx.wmx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;

import com.dx.wmx.BaseApp;
import com.dx.wmx.data.AppDataManager;
import com.dx.wmx.data.bean.InstallState;
import com.dx.wmx.dialog.FloatPermissionDialog;
import com.dx.wmx.dialog.HomeDialog;
import com.midebex.pretty.R;
import com.midebex.server.LocalBackend;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.AgreementStore;

/** The home screen: start-up against the backend replacement, its buttons, and leaving with back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    @After
    public void stop() {
        for (ActivityController<MainActivity> c : started) c.destroy();
        LocalBackend.stop();
        // AppDataManager is reached through getInstance(), so values one test stores would stay
        // for the next unless reset here.
        AppDataManager.getInstance().setVersionInfo(null);
        AppDataManager.getInstance().setInstallState(InstallState.CHECKING);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // The real sleep gives background work such as backend calls time to progress; 1000 rounds
        // of 10 ms sleep allow roughly ten seconds.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so one that became true in the last
        // round still passes.
        assertTrue("not done in time", done.getAsBoolean());
    }

    private MainActivity start() {
        SystemClock.sleep(1000); // past the last click's debounce, running nothing queued
        started.add(Robolectric.buildActivity(MainActivity.class).setup());
        return started.get(started.size() - 1).get();
    }

    private static String next(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Returns null when nothing was started, otherwise the class name of the started
        // component.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void startUpStoresConfigAndOffersTheDiscountOnce() throws Exception {
        String base = BaseApp.getInstance().getString(R.string.api_base_url);
        LocalBackend.start(Uri.parse(base).getPort());
        MainActivity main = start();
        // Start-up must store the version info, reach INSTALLED and show the HomeDialog before any
        // of these is checked.
        await(() -> AppDataManager.getInstance().getVersionInfo() != null
                && AppDataManager.getInstance().getInstallState() == InstallState.INSTALLED
                && ShadowDialog.getLatestDialog() instanceof HomeDialog);
        // The WeChat download URL is the API base URL plus files/wechat.apk.
        assertEquals(base + "files/wechat.apk", AgreementStore.getWechatDownloadUrl());
        assertEquals("1", AppDataManager.getInstance().getVersionInfo().versionCode);

        // The latest dialog here is the HomeDialog awaited above.
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.confirm_button).performClick();
        assertFalse(offer.isShowing());
        assertEquals(VipActivity.class.getName(), next(main));
        // After one showing, the "showHomeDialog" key is no longer within a limit of 1, so the
        // offer will not appear again.
        assertFalse(com.dx.wmx.tool.common.CommonUtils.isWithinShowLimit("showHomeDialog", 1));
    }

    @Test
    public void buttonsOpenTheirScreens() {
        MainActivity main = start();
        main.findViewById(R.id.cl_permission_set).performClick();
        assertEquals(PermissionSetActivity.class.getName(), next(main));

        SystemClock.sleep(1000);
        main.findViewById(R.id.cl_person_center).performClick();
        assertEquals(PersonCentreActivity.class.getName(), next(main));

        SystemClock.sleep(1000);
        main.findViewById(R.id.cl_feedback).performClick();
        // The feedback page is started through the application rather than the activity, so the
        // app's shadow is asked for it.
        Intent page = shadowOf(BaseApp.getInstance()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The page opened is the common_problem string, passed under KEY_URL.
        assertEquals(main.getString(R.string.common_problem), page.getStringExtra(WebActivity.KEY_URL));
    }

    @Test
    public void shortcutReasonIsHandledOnceByTheNextHomeScreen() {
        // The sticky event is posted before start, so the new home screen receives it when it
        // subscribes.
        EventBus.getDefault().postSticky("Short需要悬浮窗权限");
        start();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FloatPermissionDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // Clearing Robolectric's dialog record lets the second start be judged only by the dialogs
        // it shows itself.
        ShadowDialog.reset();

        start();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog instanceof FloatPermissionDialog);
    }

    /** Thrown instead of ending the test's JVM. */
    private static final class Exit extends SecurityException {
        /**
         * The status System.exit was called with.
         */
        final int status;

        Exit(int status) {
            this.status = status;
        }
    }

    @Test
    public void backWarnsOnceAndLeavesOnASecondPressWithinThreeSeconds() {
        MainActivity main = start();
        // Toasts are counted first, so the assertion checks exactly one new toast.
        int toasts = shadowOf(main.getApplication()).getShownToasts().size();
        main.onBackPressed();
        assertEquals(toasts + 1, shadowOf(main.getApplication()).getShownToasts().size());
        assertFalse(main.isFinishing());

        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit(status);
            }
        });
        try {
            main.onBackPressed();
            // Reaching this line means the second back press never called System.exit.
            fail("the app did not leave");
        } catch (Exit e) {
            assertEquals(0, e.status);
        } finally {
            // The previous manager is put back even when an assertion fails.
            System.setSecurityManager(previous);
        }
        // Exit interrupted the back press, so the activity had to be finishing before exit was
        // called.
        assertTrue(main.isFinishing());
    }
}
