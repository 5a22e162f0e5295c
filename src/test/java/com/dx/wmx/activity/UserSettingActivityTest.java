/*
 * Runs UserSettingActivity against LocalBackend as a signed-in visitor, prepared by
 * AccountTestSupport before each test. The tests reach the screen's views through its private
 * binding field and drive LoginDialog, WeChat auth events on the bus and LogoutDialog. They then
 * poll with await until toasts, stored user info or row text reflect the backend's answer. The
 * backend handle is kept so that a test can read the verification code it issued or ask it to
 * issue a WeChat code.
 */
package com.dx.wmx.activity;

import static com.dx.wmx.activity.AccountTestSupport.await;
import static com.dx.wmx.activity.AccountTestSupport.loginDialog;
import static com.dx.wmx.activity.AccountTestSupport.requestCode;
import static com.dx.wmx.activity.AccountTestSupport.submitCode;
import static com.dx.wmx.activity.AccountTestSupport.toastShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.blankj.utilcode.util.ClipboardUtils;
import com.dx.wmx.data.AppDataManager;
import com.dx.wmx.data.bean.UserInfo;
import com.dx.wmx.databinding.ActivityUserSettingBinding;
import com.dx.wmx.dialog.LoginDialog;
import com.dx.wmx.dialog.LogoutDialog;
import com.dx.wmx.tool.login.LoginManager;
import com.midebex.server.LocalBackend;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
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

/** The user-settings screen: phone binding, WeChat binding, UID copy, logout; against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest {

    private LocalBackend backend;
    private ActivityController<UserSettingActivity> controller;

    @Before
    public void visitorOpensUserSettings() throws Exception {
        backend = AccountTestSupport.startBackend();
        AccountTestSupport.visitorLogin();
        controller = Robolectric.buildActivity(UserSettingActivity.class).setup();
    }

    @After
    public void stopBackend() {
        // The null check lets the after-hook run even if setup failed before the controller was
        // built.
        if (controller != null) controller.pause().stop().destroy();
        LocalBackend.stop();
    }

    private ActivityUserSettingBinding binding() {
        // Read by reflection from the activity's private "binding" field, so the field name must
        // stay the same.
        return ReflectionHelpers.getField(controller.get(), "binding");
    }

    @Test
    public void bindsAPhoneWithTheCodeTheBackendSentAndRefusesAWrongOne() throws Exception {
        assertEquals("点击绑定手机", binding().civPhone.getMidText());
        binding().civBindPhoneClick.performClick();
        LoginDialog dialog = loginDialog();
        assertTrue(dialog.isShowing());
        // Tapping the bind-phone row opens the login dialog in its bind-phone mode.
        assertEquals(LoginDialog.MODE_BIND_PHONE, dialog.mode);

        String code = requestCode(backend, "13800001111");
        // The wrong code is six digits that differ from the issued one: 000000, or 111111 if the
        // backend happened to issue 000000.
        submitCode(code.equals("000000") ? "111111" : "000000");
        await("wrong code refused", () -> toastShown("验证码错误"));
        // A refused code keeps the dialog open and leaves the phone unbound.
        assertTrue(dialog.isShowing());
        assertFalse(AppDataManager.getInstance().getUserInfo().isBindPhone);

        submitCode(code);
        await("phone bound", () -> AppDataManager.getInstance().getUserInfo().isBindPhone);
        // The row shows the number masked: for 13800001111, the four middle digits become
        // asterisks, giving 138****1111.
        await("row refreshed", () -> "138****1111".equals(binding().civPhone.getMidText()));
        assertFalse(dialog.isShowing());
        // Binding a phone also ends the visitor state.
        assertFalse(AppDataManager.getInstance().getUserInfo().isVisitor);
    }

    @Test
    public void sendingACodeWithTheBackendDownReportsItAndLetsTheUserRetry() throws Exception {
        binding().civBindPhoneClick.performClick();
        LoginDialog dialog = loginDialog();
        // The backend is stopped after the dialog opens, so the send-code request fails.
        LocalBackend.stop();
        dialog.getBinding().phoneInput.setMidText("13800002222");
        dialog.getBinding().sendCodeButton.performClick();
        // Both conditions must hold: the button is enabled again and no other dialog has replaced
        // the login dialog.
        await("failure answered", () -> dialog.getBinding().sendCodeButton.isEnabled()
                && ShadowDialog.getLatestDialog() == dialog);
        // Exactly one toast reports the failure, and the button shows its idle label instead of a
        // countdown.
        assertEquals(1, AccountTestSupport.toasts().size());
        assertEquals("获取验证码", dialog.getBinding().sendCodeButton.getText().toString());
    }

    @Test
    public void wechatBindingWithoutWechatSaysSoAndAnAuthAnswerBindsTheAccount() throws Exception {
        assertEquals("点击绑定微信", binding().civBindWx.getMidText());
        binding().civBindWxClick.performClick();
        // No WeChat client is installed here, so the click only toasts. The auth replies below are
        // posted directly on the bus as WechatAuthEvent.
        await("told WeChat is missing", () -> toastShown("您还未安装微信客户端"));

        SendAuth.Resp refused = new SendAuth.Resp();
        // A code the backend never issued: binding must fail and the row must stay unbound.
        refused.code = "not-issued";
        EventBus.getDefault().post(new LoginManager.WechatAuthEvent(refused));
        await("refused code", () -> toastShown("绑定失败，请稍后重试"));
        assertEquals("点击绑定微信", binding().civBindWx.getMidText());

        SendAuth.Resp resp = new SendAuth.Resp();
        // A code issued by the backend is accepted, and binding stores an openid on the user.
        resp.code = backend.issueWechatCode();
        EventBus.getDefault().post(new LoginManager.WechatAuthEvent(resp));
        await("bound", () -> "已绑定".equals(binding().civBindWx.getMidText()));
        assertTrue(toastShown("绑定成功"));
        assertFalse(TextUtils.isEmpty(AppDataManager.getInstance().getUserInfo().openid));
    }

    @Test
    public void uidRowCopiesTheUid() {
        binding().civShouUid.performClick();
        // The clipboard must hold exactly the user's showUid.
        assertEquals(AppDataManager.getInstance().getUserInfo().showUid, ClipboardUtils.getText().toString());
        assertTrue(toastShown("复制成功"));
    }

    @Test
    public void logoutEndsTheSessionClearsTheUserSignsInAVisitorAndCloses() throws Exception {
        // The old token is kept to prove that the visitor signed in after logout holds a new
        // session.
        String oldToken = AppDataManager.getInstance().getUserInfo().token;
        binding().tvLoginOut.performClick();
        LogoutDialog dialog = (LogoutDialog) ShadowDialog.getLatestDialog();
        dialog.getBinding().confirmButton.performClick();

        await("closed", () -> controller.get().isFinishing());
        // The stored user is cleared once the screen closes. The visitor login that follows is
        // asynchronous, hence the await.
        assertNull(AgreementStore.getUserInfo());
        await("visitor signed in", () -> AgreementStore.isLoggedIn());
        UserInfo visitor = AppDataManager.getInstance().getUserInfo();
        assertNotEquals(oldToken, visitor.token);
        assertTrue(visitor.isVisitor);
    }
}
