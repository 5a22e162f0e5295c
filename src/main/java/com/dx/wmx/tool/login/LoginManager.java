package com.dx.wmx.tool.login;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dx.wmx.BaseApp;
import com.dx.wmx.data.AppDataManager;
import com.dx.wmx.data.bean.LoginInfo;
import com.dx.wmx.data.bean.VerifyCodeInfo;
import com.dx.wmx.dialog.LoginDialog;
import com.dx.wmx.http.ApiCallback;
import com.dx.wmx.http.LoginHttp;
import com.dx.wmx.tool.common.CommonUtils;
import com.midebex.pretty.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import app.core.AgreementStore;
import app.core.ResourceUtils;

/**
 * Login and session state, and the flows that change it: phone login and phone binding through
 * LoginDialog (verification code from the backend), WeChat authorization through WeChat's open
 * SDK (its answer comes back as a {@link WechatAuthEvent}), and the local logout of a session the
 * backend no longer knows.
 */
public class LoginManager {

    /** The WeChat app id the app registers with WeChat's open SDK (the code's placeholder). */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** WeChat's answer to {@link #startWechatAuth()}, posted on the EventBus. */
    public static class WechatAuthEvent {
        public SendAuth.Resp resp;

        public WechatAuthEvent(SendAuth.Resp resp) {
            this.resp = resp;
        }
    }

    public boolean isLoggedIn() {
        return AgreementStore.isLoggedIn();
    }

    /** The backend no longer knows the session: the stored user is dropped and "login_out" posted. */
    public void logout() {
        AppDataManager.getInstance().saveUserInfo(null);
        EventBus.getDefault().post("login_out");
    }

    /** Phone login (number and verification code) in a LoginDialog over the top activity. */
    public void login() {
        showDialog(LoginDialog.MODE_LOGIN);
    }

    /** Binds a phone number to the signed-in user in a LoginDialog over the top activity. */
    public void bindPhone() {
        showDialog(LoginDialog.MODE_BIND_PHONE);
    }

    public void startPhoneBind() {
        bindPhone();
    }

    /** A visitor binds an account (a phone number), so that the account outlives the device. */
    public void bindAccount() {
        bindPhone();
    }

    /** Asks WeChat for an auth code; without WeChat the request cannot leave and the user is told. */
    public void startWechatAuth() {
        IWXAPI api = WXAPIFactory.createWXAPI(BaseApp.getInstance(), WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "bind_wechat";
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            ToastUtils.showShort("您还未安装微信客户端");
        }
    }

    private void showDialog(int mode) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) return;
        LoginDialog dialog = new LoginDialog(activity, mode);
        dialog.setCallback(this::onDialogClick);
        dialog.show();
    }

    private void onDialogClick(View view, int which, LoginDialog dialog) {
        switch (which) {
            case 0:
                dialog.dismiss();
                break;
            case LoginDialog.CLICK_SEND_CODE:
                sendCode(dialog);
                break;
            case LoginDialog.CLICK_LOGIN:
                submit(dialog);
                break;
            case LoginDialog.CLICK_CLEAR_PHONE:
                dialog.getBinding().phoneInput.setMidText("");
                break;
            case LoginDialog.CLICK_FORGET:
                dialog.setMode(LoginDialog.MODE_LOGIN);
                break;
            case LoginDialog.CLICK_USER_AGREEMENT:
                CommonUtils.openAgreementPage(ResourceUtils.getString(R.string.user_agreement));
                break;
            case LoginDialog.CLICK_PRIVACY_POLICY:
                CommonUtils.openAgreementPage(ResourceUtils.getString(R.string.privacy_policy));
                break;
            default:
                break;
        }
    }

    private void sendCode(LoginDialog dialog) {
        dialog.setSendCodeEnabled(false);
        LoginHttp.sendVerifyCode(dialog.getPhoneNumber(), new ApiCallback<VerifyCodeInfo>() {
            @Override
            public void onSuccess(VerifyCodeInfo data) {
                toast(data.message);
                dialog.startCountdown(data.nextSendSecond > 0 ? data.nextSendSecond : 60);
            }

            @Override
            public void onFailure(int code, String msg) {
                dialog.setSendCodeEnabled(true);
                toast(msg);
            }
        });
    }

    /** Login or binding with the number and code; the local-number mode has no carrier service here. */
    private void submit(LoginDialog dialog) {
        if (dialog.mode == LoginDialog.MODE_LOCAL_PHONE_LOGIN) {
            dialog.setMode(LoginDialog.MODE_LOGIN);
            return;
        }
        if (!dialog.isAgreedOrShowTip()) return;
        ApiCallback<LoginInfo> callback = new ApiCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo data) {
                toast(data.message);
                dialog.dismiss();
            }

            @Override
            public void onFailure(int code, String msg) {
                toast(msg);
            }
        };
        if (dialog.mode == LoginDialog.MODE_BIND_PHONE) {
            LoginHttp.bindPhone(dialog.getPhoneNumber(), dialog.getVerifyCode(), callback);
        } else {
            LoginHttp.loginPhone(dialog.getPhoneNumber(), dialog.getVerifyCode(), callback);
        }
    }

    private static void toast(String msg) {
        if (!TextUtils.isEmpty(msg)) ToastUtils.showShort(msg);
    }
}
