package com.dx.wmx.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import app.core.AgreementStore;
import app.core.Analytics;
import app.core.ResourceUtils;
import app.core.ShareUtils;
import app.core.DialogCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.r;
import com.dx.wmx.data.AppDataManager;
import com.dx.wmx.data.bean.HeartInfo;
import com.dx.wmx.data.bean.UserInfo;
import com.dx.wmx.databinding.ActivityPersonCentreLayoutBinding;
import com.dx.wmx.dialog.CommonDialog;
import com.dx.wmx.dialog.LogoutDialog;
import com.dx.wmx.http.ApiCallback;
import com.dx.wmx.http.HeartBeatHttp;
import com.dx.wmx.http.LoginHttp;
import com.dx.wmx.relate.InstallManager;
import com.dx.wmx.tool.common.BackgroundExecutor;
import com.dx.wmx.tool.common.CommonUtils;
import com.dx.wmx.tool.consts.AppConsts;
import com.dx.wmx.tool.login.LoginManager;
import com.dx.wmx.tool.shortcut.ShortcutUtils;
import com.dx.wmx.tool.virtual.VirtualAppManager;
import com.midebex.pretty.R;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.XXPermissions;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.os.b;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Personal centre screen. User info is refreshed on resume, on EventBus messages, after a
 * successful heartbeat, and every 5 seconds by refreshTask.
 */
public class PersonCentreActivity extends BasePermissionActivity {

    private ActivityPersonCentreLayoutBinding binding;
    /**
     * Each run posts itself again on binding.x 5000 ms later. It repeats until the callback is
     * removed in onDestroy.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refreshUserInfo();
            binding.x.postDelayed(this, 5000L);
        }
    };



    @Override
    protected void initContentView() {
        binding = ActivityPersonCentreLayoutBinding.c(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_centre_layout;
    }

    @Override
    protected void initData() {
        Analytics.logEvent("100400","展现_个人中心页");
        // The first run comes 5 s after initData, and runs then recur every 5 s.
        binding.x.postDelayed(refreshTask, 5000L);

    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.Y2(this).C2(true).P0();
    }

    private void emptyAction() {
        
    }

    private void noOpClick() {
        
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This stops the self-reposting loop. Otherwise the queued runnable keeps referencing the
        // activity and its binding after destroy.
        binding.x.removeCallbacks(refreshTask);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUserInfo();
        refreshNotificationStatus();
        refreshShortcutStatus();
        // The heartbeat is sent only for logged-in users. Errno 404 logs the user out, and any
        // other error is ignored.
        if (isLoggedIn()){
            HeartBeatHttp.sendHeartBeatWithCallback(new ApiCallback<HeartInfo>() {
                @Override
                public void onError(int errno,String msg) {
                    if (errno == 404){
                        LoginManager.getInstance().logout();
                    }
                }

                @Override
                public void onSuccess(HeartInfo result) {
                    refreshUserInfo();
                }
            });
        }
    }

    @Override
    protected void initListener() {
        binding.k.setOnClickListener(this::onPermissionSetClick);
        binding.m.setOnClickListener(this::onProblemClick);
        binding.n.setOnClickListener(this::onShareClick);
        binding.i.setOnClickListener(this::onClearCacheClick);
        // The header view is looked up by id, not through the binding.
        findViewById(R.id.common_head).setOnClickListener(this::onSettingsClick);
        binding.e.setOnClickListener(this::onCloseClick);
        binding.x.setOnClickListener(this::onVipBannerClick);
        binding.p.setOnClickListener(this::onVipImageClick);
        binding.h.setOnClickListener(this::onAboutClick);
        binding.c.setOnClickListener(this::onEmptyClick);
        binding.v.setOnClickListener(this::onUserSettingClick);
        binding.l.setOnClickListener(PersonCentreActivity::onPrivacyClick);
        binding.o.setOnClickListener(PersonCentreActivity::onAgreementClick);
        binding.j.setOnClickListener(this::onLoginOutClick);
        binding.f.setOnClickListener(this::onCopyPhoneClick);
        binding.r.setOnClickListener(this::onNotificationClick);
        binding.q.setOnClickListener(this::onShortcutClick);
        binding.b.setOnClickListener(this::onWechatRepairClick);
        binding.s.setOnClickListener(PersonCentreActivity::onTutorialClick);
        binding.u.setOnClickListener(this::onBindPhoneClick);
    }

    private void onPermissionSetClick(View view) {
        onPermissionClick();
    }

    private void onProblemClick(View view) {
        openCommonProblem();
    }

    private void onShareClick(View view) {
        shareApp();
    }

    private void onClearCacheClick(View view) {
        clearCache();
    }

    private void onSettingsClick(View view) {
        openUserSetting();
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onVipBannerClick(View view) {
        // The banner opens the VIP page only for a logged-in non-VIP user. The image handler below
        // opens it unconditionally.
        if (isLoggedIn()){
            if (!AppDataManager.getInstance().isVip()){
                Analytics.logEvent("100401","个人中心_点击【开通VIP】按扭");
                openVip();
            }
        }
    }

    private void onVipImageClick(View view) {
        Analytics.logEvent("100402","个人中心_点击【开通VIP】图片");
        openVip();
    }

    private void onAboutClick(View view) {
        openAbout();
    }

    private void onEmptyClick(View view) {
        noOpClick();
    }

    private void onUserSettingClick(View view) {
        openUserSetting();
    }

    private static void onPrivacyClick(View view) {
        CommonUtils.openAgreementPage(ResourceUtils.getString(R.string.privacy_policy));
    }

    private static void onAgreementClick(View view) {
        CommonUtils.openAgreementPage(ResourceUtils.getString(R.string.user_agreement));
    }

    private static void onTutorialClick(View view) {
        CommonUtils.openAgreementPage(ResourceUtils.getString(R.string.permission_tutorial));
    }

    private void onLoginOutClick(View view) {
        showLogoutDialog();
    }

    private void onCopyPhoneClick(View view) {
        copyPhoneNum();
    }

    private void onNotificationClick(View view) {
        noOp();
    }

    private void onShortcutClick(View view) {
        createShortcut();
    }

    private void onWechatRepairClick(View view) {
        showWechatRepairDialog();
    }

    private void onBindPhoneClick(View view) {
        if (checkLogin()){
            LoginManager.getInstance().bindPhone();
        }
    }


    private void showLogoutDialog() {
        LogoutDialog dialog = new LogoutDialog(this);
        dialog.setCallback(this::onLogoutDialogClick);
        dialog.show();
    }

    private void onLogoutDialogClick(View view, int index, LogoutDialog dialog) {
        dialog.dismiss();
        // Only index 1 starts the server logout; every index dismisses the dialog.
        if (index == 1){
            LoginHttp.logout(AppDataManager.getInstance().getUserInfo(),this::onLogoutResult);
        }
    }

    /**
     * The Boolean result is never read. Local user info is cleared whether or not the server
     * logout succeeded.
     */
    private void onLogoutResult(Boolean result){
        AppDataManager.getInstance().saveUserInfo(null);
        // A static method reference, so the task that runs 1000 ms later holds no reference to
        // this finished activity.
        BackgroundExecutor.runDelayed(1000L,PersonCentreActivity::clearLoginState);
        finish();
    }

    private static void clearLoginState(){
        LoginHttp.deviceLogin(null);
    }



    private void openAbout() {

        AboutActivity.start(this);
    }

    private void clearCache() {
        CommonUtils.clearCache();
    }

    public void openAppDetailSettings(Context context) {
        try {
            openNotificationSettings();
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        }
    }

    private void refreshNotificationStatus() {
        binding.r.setStatus(isNotificationEnabled() ? 1 : 0);
    }

    /**
     * Handles the notification row. When notifications are disabled it opens settings; otherwise
     * XXPermissions.v gets the notification service string.
     */
    private void noOp() {
        if (!isNotificationEnabled()) {
            openAppDetailSettings(this);
        } else {
            XXPermissions.v(this, "android.permission.NOTIFICATION_SERVICE");
        }
    }

    private void onPermissionClick() { PermissionSetActivity.start(this); }



    private void openCommonProblem() { CommonUtils.openAgreementPage(ResourceUtils.getString(R.string.common_problem)); }

    private void shareApp() {
        String title = "微微美颜";
        String desc = "仙女们都在用的微信视频通话实时美颜神器【微微美颜】";
        String pageUrl = "http://protocol.example/wxmy/shar/fxhy.html";
        String originId = "YOUR_WECHAT_APP_ID";

        ShareUtils.shareWebPage(this,originId,pageUrl,title,desc,null);
    }

    /**
     * Runs on the main thread because it updates views. All four recognised messages trigger the
     * same refresh, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(String message){
        if (message.equals("login_success")){
            refreshUserInfo();
        }else if (message.equals("login_out")){
            refreshUserInfo();
        }else if (message.equals("refresh_User")){
            refreshUserInfo();
        }else if (message.equals("bind_phone_success")){
            refreshUserInfo();
        }
    }

    private void showWechatRepairDialog() {
        // WeChat is looked up in the virtual environment with user 0. If the lookup returns null,
        // only a toast is shown and no dialog opens.
        if (VirtualAppManager.getPackageInfo("com.tencent.mm",0) == null){
            ToastUtils.H("内置微信未安装");
            return;
        }
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("一键修复")
                .setConfirmText("开始修复")
                .setCancelText("关闭修复")
                .setTip("是否确认开始一键修复？")
                .setContent("如遇到闪退问题可尝试使用一键修复，修复完成后有大概率会解决闪退问题；但修复后您可能会需要重新登录微信，且内置微信的聊天记录可能丢失。")
                .setCallback(new DialogCallback<CommonDialog>() {
                    @Override
                    public void onClick(View view, int index, CommonDialog dialog) {
                        // Index 0 only dismisses, and index 1 dismisses and then repairs. Any
                        // other index does nothing.
                        switch (index){
                            case 0:
                                dialog.dismiss();
                                break;
                            case 1:
                                dialog.dismiss();
                                repairWechat();
                                break;
                        }
                        
                    }
                });
        dialog.show();
    }

    private void repairWechat() {
        // Repair runs only when VirtualCore.i().H0 returns true for the package.
        if (VirtualCore.get().H0("com.tencent.mm")){
            ToastUtils.H("正在修复");
            r.r(AppConsts.DIR);
            InstallManager.getInstance().installFromUrl(this,"com.tencent.mm", AgreementStore.getWechatDownloadUrl());
            // The success toast appears after a fixed 1000 ms delay, independent of when
            // installFromUrl completes.
            BackgroundExecutor.runDelayed(1000L,PersonCentreActivity::showRepairSuccess);
        }
    }

    private static void showRepairSuccess(){
        ToastUtils.H("修复成功");
    }

    private void createShortcut() {
        ShortcutUtils.create(this);
    }

    public void refreshShortcutStatus() {
        // The row is hidden on API 25 (N_MR1) and below, but its status is still computed.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1){
            binding.q.setVisibility(View.GONE);
        }
        // The id is the WeChat package, then "@SPLTMY", then the value of b.b().i(). Status is 1
        // only when a shortcut with exactly this id exists.
        String shortcutId = "com.tencent.mm@SPLTMY" + b.b().i();
        if (ShortcutUtils.isShortcutExists(shortcutId)){
            binding.q.setStatus(1);
        }else {
            binding.q.setStatus(0);
        }
    }


    public void refreshUserInfo() {
        // Every view the logged-in branch sets is reset in the else branch, so switching accounts
        // or logging out leaves no stale values.
        if (hasUserInfo()){
            UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
            boolean isVip = userInfo.isVip;
            binding.v.setText(AppDataManager.getInstance().getUserInfo().getShowName());
            binding.x.setVisibility(View.VISIBLE);
            binding.d.setImageResource(R.mipmap.ic_avatar_login);
            binding.x.setText(userInfo.getVipDate());
            binding.g.setVisibility(isVip ? View.VISIBLE : View.GONE);
            binding.f.setVisibility(hasPhoneNumber() ? View.VISIBLE : View.GONE);
            binding.u.setVisibility(userInfo.isBindPhone ? View.GONE : View.VISIBLE);
            // The buy-VIP image is hidden only for a VIP whose isForeverVip is true.
            if (isVip && userInfo.isForeverVip()){
                binding.p.setVisibility(View.GONE);
            }else {
                binding.p.setVisibility(View.VISIBLE);
            }
        }else {
            binding.p.setVisibility(View.VISIBLE);
            binding.g.setVisibility(View.GONE);
            binding.v.setText(R.string.click_login);
            binding.x.setVisibility(View.GONE);
            binding.u.setVisibility(View.GONE);
            binding.f.setVisibility(View.GONE);
            binding.d.setImageResource(R.mipmap.ic_avatar_logout);
        }

        // Logout visibility follows isLoggedIn, not hasUserInfo, so it is decided separately from
        // the block above.
        if (isLoggedIn()){
            binding.j.setVisibility(View.VISIBLE);
        }else {
            binding.j.setVisibility(View.GONE);
        }



    }

    private void copyPhoneNum() {
        if (hasUserInfo()){
            UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
            String phoneNum = userInfo.phoneNum;
            // A null or empty number copies nothing and shows no toast.
            if (!TextUtils.isEmpty(phoneNum)){
                CommonUtils.copyToClipboard(phoneNum);
                ToastUtils.H("复制成功");
            }
        }
    }

    private void openUserSetting() {
        if (checkLogin()){
            startActivity(new Intent(this, UserSettingActivity.class));
        }
    }

    public static void start(Context context) { context.startActivity(new Intent(context, PersonCentreActivity.class)); }

    private void openVipPage() {
        Analytics.logEvent("100500","展现_支付页->个人中心");
        startActivity(new Intent(this, VipActivity.class));
    }

    private void openVip() {
        openVipPage();
    }

}
