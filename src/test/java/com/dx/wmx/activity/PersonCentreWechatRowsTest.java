/*
 * Drives the person-centre activity under Robolectric with LocalBackend running. Before each test
 * the backend starts with its config and the activity is built through setup; after each test the
 * activity is taken down and then the backend stops. The repair test clicks the repair row first
 * with nothing installed, then installs WeChat, confirms the dialog, and checks that the package
 * and a planted file are gone before the reinstall returns. The shortcut test clicks its row and
 * reads the pinned shortcut back from ShortcutManager.
 */
package com.dx.wmx.activity;

import static com.dx.wmx.tool.luncher.LunchWXManagerTest.await;
import static com.dx.wmx.tool.luncher.LunchWXManagerTest.installWechat;
import static com.dx.wmx.tool.luncher.LunchWXManagerTest.lastToast;
import static com.dx.wmx.tool.luncher.LunchWXManagerTest.startBackendWithConfig;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;

import com.dx.wmx.tool.consts.AppConsts;
import com.dx.wmx.tool.virtual.VirtualAppManager;
import com.dx.wmx.widget.PermissionSetView;
import com.midebex.pretty.R;
import com.midebex.server.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/** The person centre's WeChat rows: one-key repair and the launcher shortcut. */
@RunWith(RobolectricTestRunner.class)
public class PersonCentreWechatRowsTest {

    /**
     * Package name used both for the APK file name under AppConsts.DIR and as the prefix of the
     * pinned shortcut id.
     */
    private static final String WECHAT = "com.tencent.mm";
    private ActivityController<PersonCentreActivity> controller;

    @Before
    public void startBackend() throws Exception {
        startBackendWithConfig();
        controller = Robolectric.buildActivity(PersonCentreActivity.class).setup();
    }

    @After
    public void stopBackend() {
        // Pause, stop and destroy run in lifecycle order on the single controller built in
        // startBackend.
        controller.pause().stop().destroy();
        LocalBackend.stop();
    }

    @Test
    public void repairUninstallsWechatDeletesTheFolderAndInstallsItAgain() throws Exception {
        // With WeChat not installed yet, the click only toasts and no confirm dialog is involved.
        controller.get().findViewById(R.id.civ_one_click_repair).performClick();
        assertEquals("内置微信未安装", lastToast());

        installWechat();
        File apk = new File(AppConsts.DIR, WECHAT + ".apk");
        // An extra file in the folder shows that the repair clears the folder's contents and not
        // only the APK.
        File leftover = new File(AppConsts.DIR, "leftover");
        assertTrue(apk.exists() && leftover.createNewFile());
        controller.get().findViewById(R.id.civ_one_click_repair).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // Right after the confirm click, the package is gone and the planted file is deleted; the
        // reinstall completes later, so the next step polls for it.
        assertNull(VirtualAppManager.getPackageInfo(WECHAT, 0));
        assertFalse(leftover.exists());

        await(() -> VirtualAppManager.getPackageInfo(WECHAT, 0) != null);
        assertTrue(apk.exists());
        // The main looper's clock is advanced one second so that a delayed success toast can post
        // before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("修复成功", lastToast());
    }

    @Test
    public void shortcutRowPinsTheShortcutToTheShortcutScreen() {
        PermissionSetView row = controller.get().findViewById(R.id.psv_add_wx_short);
        // The row's status starts at 0 and is expected to read 1 once the shortcut is pinned.
        assertEquals(0, row.getStatus());

        row.performClick();
        // The status is checked only after a pause and resume cycle, as when the user comes back
        // from the pin request.
        controller.pause().resume();

        assertEquals(1, row.getStatus());
        ShortcutInfo pinned = controller.get().getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        // The shortcut id is the WeChat package followed by "@SPLTMY0", and its intent targets
        // ShortCutFirstActivity.
        assertEquals(WECHAT + "@SPLTMY0", pinned.getId());
        assertEquals(ShortCutFirstActivity.class.getName(), pinned.getIntent().getComponent().getClassName());
    }
}
