/*
 * Tests drive PersonCentreActivity against a LocalBackend from AccountTestSupport.startBackend.
 * stopBackend tears down the controller, when there is one, and stops the backend. Views are read
 * from the activity's private binding field by reflection. nextStarted takes the next intent from
 * the activity, or failing that from the application, and gives its class name or, for intents
 * without a component, its action. The tests cover logging in with a code obtained from the
 * backend, logout followed by a new device sign-in with a different token, a session the backend
 * no longer knows, and each row's destination.
 */
package com.dx.wmx.activity;

import static com.dx.wmx.activity.AccountTestSupport.await;
import static com.dx.wmx.activity.AccountTestSupport.loginDialog;
import static com.dx.wmx.activity.AccountTestSupport.requestCode;
import static com.dx.wmx.activity.AccountTestSupport.submitCode;
import static com.dx.wmx.activity.AccountTestSupport.toastShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.blankj.utilcode.util.ClipboardUtils;
import com.dx.wmx.BaseApp;
import com.dx.wmx.data.AppDataManager;
import com.dx.wmx.databinding.ActivityPersonCentreLayoutBinding;
import com.dx.wmx.dialog.LoginDialog;
import com.dx.wmx.dialog.LogoutDialog;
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
import org.robolectric.util.ReflectionHelpers;

import app.core.AgreementStore;

/** The person centre: the user it shows, login, logout and its rows; against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class PersonCentreActivityTest {

    /**
     * The backend from the latest startBackend call; one test replaces it partway through.
     */
    private LocalBackend backend;
    private ActivityController<PersonCentreActivity> controller;

    @Before
    public void startBackend() throws Exception {
        backend = AccountTestSupport.startBackend();
    }

    @After
    public void stopBackend() {
        // controller stays null when a test never opened the screen.
        if (controller != null) controller.pause().stop().destroy();
        LocalBackend.stop();
    }

    private PersonCentreActivity open() {
        controller = Robolectric.buildActivity(PersonCentreActivity.class).setup();
        return controller.get();
    }

    private ActivityPersonCentreLayoutBinding binding() {
        // Read again on each call, always from the activity the current controller holds.
        return ReflectionHelpers.getField(controller.get(), "binding");
    }

    /** The class of the next activity started, from the screen or from the app. */
    private String nextStarted() {
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        // Some rows start their screen through the application context, so both shadows are
        // checked.
        if (intent == null) intent = shadowOf(BaseApp.getInstance()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        // Settings screens are started by action with no component, so the action is returned
        // instead.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    @Test
    public void aNewUserLogsInWithTheCodeTheBackendSentAndTheCentreShowsTheAccount() throws Exception {
        open();
        // Logged out: the name shows the click_login text and logout is hidden.
        assertEquals(BaseApp.getInstance().getString(R.string.click_login), binding().name.getText().toString());
        assertEquals(View.GONE, binding().exitLogin.getVisibility());

        binding().name.performClick();
        LoginDialog dialog = loginDialog();
        assertTrue(dialog.isShowing());
        assertEquals(LoginDialog.MODE_LOGIN, dialog.mode);
        // Logged out, tapping the name opens the login dialog and starts no activity.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        submitCode(requestCode(backend, "13900003333"));
        // The shown name hides the middle digits: 13900003333 is displayed as 139****3333.
        await("logged in", () -> "139****3333".equals(binding().name.getText().toString()));
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, binding().exitLogin.getVisibility());
        assertEquals(View.VISIBLE, binding().copy.getVisibility());
        assertEquals(View.GONE, binding().bindPhone.getVisibility());
        assertEquals(View.VISIBLE, binding().vipDate.getVisibility());

        binding().copy.performClick();
        // The copy row puts the full, unmasked number on the clipboard.
        assertEquals("13900003333", ClipboardUtils.getText().toString());
    }

    @Test
    public void logoutEndsTheSessionClearsTheUserSignsTheDeviceInAndCloses() throws Exception {
        AccountTestSupport.visitorLogin();
        // The token from the visitor login, kept to compare with the one after the new sign-in.
        String oldToken = AppDataManager.getInstance().getUserInfo().token;
        open();
        assertEquals(View.VISIBLE, binding().exitLogin.getVisibility());

        binding().exitLogin.performClick();
        ((LogoutDialog) ShadowDialog.getLatestDialog()).getBinding().confirmButton.performClick();
        await("closed", () -> controller.get().isFinishing());
        // Logout clears the stored user before the device signs in again.
        assertNull(AgreementStore.getUserInfo());
        await("device signed in again", AgreementStore::isLoggedIn);
        // The new sign-in must carry a different token from the one that was logged out.
        assertFalse(oldToken.equals(AppDataManager.getInstance().getUserInfo().token));
    }

    @Test
    public void aSessionTheBackendNoLongerKnowsIsLoggedOutOnResume() throws Exception {
        AccountTestSupport.visitorLogin();
        // a backend that lost its sessions: the heartbeat answers 404
        backend = AccountTestSupport.startBackend();
        open();
        // Both the stored user and the shown name have to go back to the logged-out state.
        await("logged out", () -> AgreementStore.getUserInfo() == null
                && binding().name.getText().toString().equals(BaseApp.getInstance().getString(R.string.click_login)));
        assertEquals(View.GONE, binding().exitLogin.getVisibility());
    }

    @Test
    public void rowsReachTheirScreens() throws Exception {
        AccountTestSupport.visitorLogin();
        open();
        binding().permissionSet.performClick();
        // nextStarted takes each intent, so every assertion sees only the start caused by the
        // click just before it.
        assertEquals(PermissionSetActivity.class.getName(), nextStarted());
        binding().aboutUs.performClick();
        assertEquals(AboutActivity.class.getName(), nextStarted());
        binding().openVip.performClick();
        assertEquals(VipActivity.class.getName(), nextStarted());
        binding().vipDate.performClick();
        assertEquals(VipActivity.class.getName(), nextStarted());
        binding().name.performClick();
        // Once logged in, the name opens UserSettingActivity instead of the login dialog.
        assertEquals(UserSettingActivity.class.getName(), nextStarted());
        for (View row : new View[]{binding().question, binding().privacyAgreement, binding().termsOfService,
                binding().permissionTutorials}) {
            row.performClick();
            assertEquals(WebActivity.class.getName(), nextStarted());
        }
        binding().psvSysMsg.performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted());

        binding().bindPhone.performClick();
        // bindPhone opens the same LoginDialog, in bind mode; it is dismissed so later clicks do
        // not land on it.
        assertEquals(LoginDialog.MODE_BIND_PHONE, loginDialog().mode);
        loginDialog().dismiss();

        binding().share.performClick();
        // share and one-click repair each end in the toast text checked here.
        assertTrue(toastShown("您还未安装微信客户端"));
        binding().civOneClickRepair.performClick();
        assertTrue(toastShown("内置微信未安装"));
    }
}
