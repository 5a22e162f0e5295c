/*
 * Checks the defaults first, then writes each flag, each value, the user and the sticker cache. It
 * drops the MMKV instances and the cached preferences with restartProcess and reads everything
 * back. User info saved through AppDataManager is expected to show up in AgreementStore, in
 * BaseApp's token and in AppDataManager's VIP flag alike.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dx.wmx.BaseApp;
import com.dx.wmx.data.AppDataManager;
import com.dx.wmx.data.bean.UserInfo;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/** The persisted flags and values survive a restart; each value is one value under its two names. */
@RunWith(RobolectricTestRunner.class)
public class AgreementStoreTest {

    /** What a new process has: no MMKV instance and no preferences read into memory yet. */
    private static void restartProcess() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(MMKV.class, "instances")).clear();
        // Nulling ContextImpl's static preferences cache makes the next getSharedPreferences load
        // from its file.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(
                AgreementStoreTest.class.getClassLoader(), "android.app.ContextImpl"), "sSharedPrefsCache", null);
    }

    @Test
    public void valuesAreReadBackAfterRestart() {
        // Fresh-install defaults: nothing agreed, the tab tip due, no user and an empty token.
        assertFalse(AgreementStore.isPrivacyAgreed());
        assertTrue(AgreementStore.shouldShowTabTip());
        assertFalse(AgreementStore.isLoggedIn());
        assertEquals("", BaseApp.getInstance().getAuthToken());

        AgreementStore.setPrivacyAgreed(true);
        AgreementStore.setShowTabTip(false);
        AgreementStore.setWxDownloadUrl("http://127.0.0.1/wx.apk");
        AgreementStore.markPermissionRequested("android.permission.CAMERA");
        AgreementStore.markStayDialogShown("tok");
        UserInfo user = new UserInfo();
        user.token = "tok";
        user.isVip = true;
        AppDataManager.getInstance().saveUserInfo(user);
        // The map is edited in place and then written with saveStickCache.
        Map<String, String> cache = AgreementStore.getStickCache();
        cache.put("http://127.0.0.1/s.png", "/data/s.png");
        AgreementStore.saveStickCache(cache);

        restartProcess();

        assertTrue(AgreementStore.isPrivacyAgreed());
        assertFalse(AgreementStore.shouldShowTabTip());
        // The apply tip was never set, so its default must survive the restart too.
        assertTrue(AgreementStore.shouldShowApplyTip());
        assertEquals("http://127.0.0.1/wx.apk", AgreementStore.getWechatDownloadUrl());
        assertTrue(AgreementStore.hasPromptedPermission("android.permission.CAMERA"));
        // Permission marks and dialog marks are per key: another permission stays unmarked, and
        // the stay dialog shown for a token does not block the confirm dialog.
        assertFalse(AgreementStore.hasPromptedPermission("android.permission.READ_PHONE_STATE"));
        assertFalse(AgreementStore.canShowStayDialog("tok"));
        assertTrue(AgreementStore.canShowConfirmDialog("tok"));
        assertTrue(AgreementStore.isLoggedIn());
        assertTrue(AgreementStore.isLogin());
        assertTrue(AppDataManager.getInstance().isVip());
        assertEquals("tok", BaseApp.getInstance().getAuthToken());
        assertEquals("/data/s.png", AgreementStore.getStickCache().get("http://127.0.0.1/s.png"));

        // Saving null clears the user, so getUserInfo returns null and the login flag drops.
        AgreementStore.saveUserInfo(null);
        assertNull(AgreementStore.getUserInfo());
        assertFalse(AgreementStore.isLoggedIn());
    }
}
