/*
 * Account settings screen that shows phone and WeChat binding state, copies the displayed user id,
 * and logs the user out. Binding starts through LoginManager and finishes through EventBus events.
 * A phone-bind success message only refreshes the rows, while a WeChat auth response carries a
 * code that is sent to the server with the stored token, and that reply refreshes the rows again.
 * Row labels double as state, so the click handlers check them before starting a flow. Logout goes
 * through a confirmation dialog, clears the stored user, closes the screen and calls loginVisitor
 * one second later.
 */
package com.dx.wmx.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dx.wmx.data.AppDataManager;
import com.dx.wmx.data.bean.LoginInfo;
import com.dx.wmx.data.bean.UserInfo;
import com.dx.wmx.databinding.ActivityUserSettingBinding;
import com.dx.wmx.dialog.LogoutDialog;
import com.dx.wmx.http.LoginHttp;
import com.dx.wmx.tool.common.CommonUtils;
import com.dx.wmx.tool.common.BackgroundExecutor;
import com.dx.wmx.tool.login.LoginManager;
import com.midebex.pretty.R;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserSettingActivity extends BasePermissionActivity {

    private ActivityUserSettingBinding binding;

    /**
     * Without a network the user gets a toast and nothing is sent; otherwise the code and the
     * stored user's token go to the server, and the reply goes to onBindResult.
     */
    private void bindWechatAccount(String authCode) {
        if (!checkNetwork()) return;
        LoginHttp.bindWechat(authCode,
                AppDataManager.getInstance().getUserInfo().token,
                this::onBindResult);
    }

    /** Whether a network is up; without one the user is told and nothing is sent. */
    private boolean checkNetwork() {
        if (NetworkUtils.isConnected()) return true;
        ToastUtils.showShort("网络不可用，请检查网络设置");
        return false;
    }

    private void startPhoneBinding() {
        // Starts binding only while the row shows the unbound prompt; once a masked number is
        // shown, the click does nothing.
        if (binding.civPhone.getMidText().equals("点击绑定手机")) {
            LoginManager.getInstance().startPhoneBind();
        }
    }

    private void startWechatBinding() {
        // When the row reads 已绑定 (bound), the click is ignored.
        if (binding.civBindWx.getMidText().equals("已绑定")) return;
        LoginManager.getInstance().startWechatAuth();
    }

    private void copyUid() {
        UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
        // An empty uid copies nothing and shows no toast.
        if (!TextUtils.isEmpty(userInfo.showUid)) {
            CommonUtils.copyToClipboard(userInfo.showUid);
            ToastUtils.showShort("复制成功");
        }
    }

    private void onBindResult(LoginInfo info) {
        // A null reply counts as failure. Otherwise any server message is shown and the rows are
        // redrawn from the user info stored in AppDataManager.
        if (info == null) {
            ToastUtils.showShort("绑定失败，请稍后重试");
        } else {
            if (!TextUtils.isEmpty(info.message)) {
                ToastUtils.showShort(info.message);
            }
            refreshBindingState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindPhoneEvent(String message) {
        // Other string events on the bus are ignored; only this exact text triggers a refresh.
        if (message.equals("bind_phone_success")) {
            refreshBindingState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatAuthEvent(LoginManager.WechatAuthEvent wxAuthEvent) {
        SendAuth.Resp resp = wxAuthEvent.resp;
        // A missing response or an empty code sends nothing to the server.
        if (resp != null && !TextUtils.isEmpty(resp.code)) {
            bindWechatAccount(resp.code);
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onWechatRowClicked(View view) {
        startWechatBinding();
    }

    private void onLogoutClicked(View view) {
        showLogoutDialog();
    }

    private void onPhoneRowClicked(View view) {
        startPhoneBinding();
    }

    private void onCopyUidClicked(View view) {
        copyUid();
    }

    private static void clearRemoteSession() {
        // Static and independent of the activity, so it can still run when the delayed post fires
        // after this screen has finished.
        LoginHttp.loginVisitor(null);
    }

    /**
     * The result value is not read. Local user info is cleared and the screen closes either way,
     * and the visitor call follows one second later.
     */
    private void onLogoutResult(Boolean result) {
        AppDataManager.getInstance().saveUserInfo(null);
        BackgroundExecutor.postDelayed(1000, UserSettingActivity::clearRemoteSession);
        finish();
    }

    private void onLogoutDialogAction(View view, int action, LogoutDialog dialog) {
        dialog.dismiss();
        // Any action other than 1 only dismisses the dialog.
        if (action == 1) {
            LoginHttp.logout(AppDataManager.getInstance().getUserInfo(), this::onLogoutResult);
        }
    }

    private void showLogoutDialog() {
        LogoutDialog dialog = new LogoutDialog(this);
        dialog.setCallback(this::onLogoutDialogAction);
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    private void refreshBindingState() {
        UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
        // A bound phone is shown masked by CommonUtils; the WeChat row counts as bound whenever an
        // openid is present.
        if (userInfo.isBindPhone) {
            binding.civPhone.setMidText(CommonUtils.maskPhoneNumber(userInfo.phoneNum));
        } else {
            binding.civPhone.setMidText("点击绑定手机");
        }
        binding.civBindWx.setMidText(
                TextUtils.isEmpty(userInfo.openid) ? "点击绑定微信" : "已绑定"
        );
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fullScreen(true).statusBarDarkFont(true).init();
        ((ConstraintLayout.LayoutParams) binding.ivBack.getLayoutParams())
                .topMargin = BarUtils.getStatusBarHeight();
    }

    @Override
    protected void loadData() {
        refreshBindingState();
    }

    @Override
    protected void bindEvents() {
        binding.ivBack.setOnClickListener(this::onBackClicked);
        binding.civBindWxClick.setOnClickListener(this::onWechatRowClicked);
        binding.tvLoginOut.setOnClickListener(this::onLogoutClicked);
        binding.civBindPhoneClick.setOnClickListener(this::onPhoneRowClicked);
        binding.civShouUid.setOnClickListener(this::onCopyUidClicked);
    }

    @Override
    protected void inflateLayout() {
        binding = ActivityUserSettingBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }
}
