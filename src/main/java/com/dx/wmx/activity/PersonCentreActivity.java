/*
 * Runs the personal centre screen. It shows the stored user's name, VIP state and phone controls,
 * and sends each row to login, VIP purchase, settings, sharing, cache clearing, agreement pages or
 * a repair of the virtual com.tencent.mm install. refreshUserInfo is the only method that repaints
 * the user block; it runs on resume, after a successful heartbeat, on EventBus login messages and
 * every 5 s from refreshTask. onResume also repaints the notification and shortcut rows and, when
 * logged in, sends a heartbeat; a 404 failure of that heartbeat logs the user out. Logout clears
 * the stored user, finishes the screen and starts a device login one second later.
 */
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
import com.blankj.utilcode.util.FileUtils;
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

public class PersonCentreActivity extends BasePermissionActivity {

    private ActivityPersonCentreLayoutBinding binding;
    /**
     * Each run posts itself again on binding.vipDate 5000 ms later. It repeats until the callback is
     * removed in onDestroy.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refreshUserInfo();
            binding.vipDate.postDelayed(this, 5000L);
        }
    };



    @Override
    protected void initContentView() {
        binding = ActivityPersonCentreLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_centre_layout;
    }

    @Override
    protected void initData() {
        // This analytics event is sent every time initData runs.
        Analytics.onEvent("100400","展现_个人中心页");
        // Posting on binding.vipDate ties the loop to that view's handler, and the first tick
        // comes 5000 ms after initData.
        binding.vipDate.postDelayed(refreshTask, 5000L);

    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    private void emptyAction() {
        
    }

    private void noOpClick() {
        
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing refreshTask stops the self-reposting loop; without this it would keep firing
        // and keep touching this activity's views after it is destroyed.
        binding.vipDate.removeCallbacks(refreshTask);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUserInfo();
        refreshNotificationStatus();
        refreshShortcutStatus();
        // The heartbeat is only sent for a logged-in user.
        if (isLoggedIn()){
            HeartBeatHttp.sendHeartBeatWithCallback(new ApiCallback<HeartInfo>() {
                @Override
                public void onFailure(int errno,String msg) {
                    // Only errno 404 ends the session; any other failure leaves the login as it
                    // is.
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
        binding.permissionSet.setOnClickListener(this::onPermissionSetClick);
        binding.question.setOnClickListener(this::onProblemClick);
        binding.share.setOnClickListener(this::onShareClick);
        binding.contact.setOnClickListener(this::onClearCacheClick);
        // Both the header image, found with findViewById, and the name open user settings, and
        // both go through the login check.
        findViewById(R.id.common_head).setOnClickListener(this::onSettingsClick);
        binding.iamgeBack.setOnClickListener(this::onCloseClick);
        binding.vipDate.setOnClickListener(this::onVipBannerClick);
        binding.openVip.setOnClickListener(this::onVipImageClick);
        binding.aboutUs.setOnClickListener(this::onAboutClick);
        binding.civWallet.setOnClickListener(this::onEmptyClick);
        binding.name.setOnClickListener(this::onUserSettingClick);
        binding.privacyAgreement.setOnClickListener(PersonCentreActivity::onPrivacyClick);
        binding.termsOfService.setOnClickListener(PersonCentreActivity::onAgreementClick);
        binding.exitLogin.setOnClickListener(this::onLoginOutClick);
        binding.copy.setOnClickListener(this::onCopyPhoneClick);
        binding.psvSysMsg.setOnClickListener(this::onNotificationClick);
        binding.psvAddWxShort.setOnClickListener(this::onShortcutClick);
        binding.civOneClickRepair.setOnClickListener(this::onWechatRepairClick);
        binding.permissionTutorials.setOnClickListener(PersonCentreActivity::onTutorialClick);
        binding.bindPhone.setOnClickListener(this::onBindPhoneClick);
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
        // The banner opens the VIP page only for a logged-in user who is not VIP, sending event
        // 100401. The image handler below opens it with no check.
        if (isLoggedIn()){
            if (!AppDataManager.getInstance().isVip()){
                Analytics.onEvent("100401","个人中心_点击【开通VIP】按扭");
                openVip();
            }
        }
    }

    private void onVipImageClick(View view) {
        Analytics.onEvent("100402","个人中心_点击【开通VIP】图片");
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
        handleNotificationRow();
    }

    private void onShortcutClick(View view) {
        createShortcut();
    }

    private void onWechatRepairClick(View view) {
        showWechatRepairDialog();
    }

    private void onBindPhoneClick(View view) {
        // checkLogin opens the login flow and returns false when not logged in, so binding a phone
        // only starts for a logged-in user.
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
        // Index 1 starts the server logout; any other index only closes the dialog.
        if (index == 1){
            LoginHttp.logout(AppDataManager.getInstance().getUserInfo(),this::onLogoutResult);
        }
    }

    /**
     * The steps below run whatever result the server logout reports: the stored user is cleared,
     * and the screen is finished right after the device login is scheduled.
     */
    private void onLogoutResult(Boolean result){
        AppDataManager.getInstance().saveUserInfo(null);
        // A static method reference keeps the delayed task from needing this activity, which
        // finishes straight away; the device login starts 1000 ms later on the background
        // executor.
        BackgroundExecutor.postDelayed(1000L,PersonCentreActivity::clearLoginState);
        finish();
    }

    private static void clearLoginState(){
        // The device login is started with no callback.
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
            // If opening the notification settings throws, the system's app-details page for this
            // package opens instead.
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        }
    }

    private void refreshNotificationStatus() {
        // 1 means notifications are enabled and 0 means they are disabled, the same encoding as
        // the other status rows.
        binding.psvSysMsg.setStatus(isNotificationEnabled() ? 1 : 0);
    }

    /**
     * Handles the notification row. When notifications are disabled it opens settings; otherwise
     * XXPermissions.startPermissionActivity gets the notification service string.
     */
    private void handleNotificationRow() {
        if (!isNotificationEnabled()) {
            openAppDetailSettings(this);
        } else {
            XXPermissions.startPermissionActivity(this, "android.permission.NOTIFICATION_SERVICE");
        }
    }

    private void onPermissionClick() { PermissionSetActivity.start(this); }



    private void openCommonProblem() { CommonUtils.openAgreementPage(ResourceUtils.getString(R.string.common_problem)); }

    private void shareApp() {
        String title = "微微美颜";
        String desc = "仙女们都在用的微信视频通话实时美颜神器【微微美颜】";
        String pageUrl = "http://protocol.example/wxmy/shar/fxhy.html";
        String originId = "YOUR_WECHAT_APP_ID";

        // Shares a web page card with a fixed title, description, page address and origin id; the
        // last argument is passed as null.
        ShareUtils.shareWebPage(this,originId,pageUrl,title,desc,null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(String message){
        // All four recognised messages lead to the same repaint; any other string is ignored.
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
        // When VirtualAppManager returns no package info for com.tencent.mm with argument 0, a
        // toast is shown and no dialog opens.
        if (VirtualAppManager.getPackageInfo("com.tencent.mm",0) == null){
            ToastUtils.showShort("内置微信未安装");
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
                        // Index 0 only closes the dialog, and index 1 closes it and starts the
                        // repair; any other index leaves it open.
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
        // Repair runs only when VirtualCore.get().H0 returns true for the package.
        if (VirtualCore.get().H0("com.tencent.mm")){
            ToastUtils.showShort("正在修复");
            // Everything inside AppConsts.DIR is deleted before the reinstall starts.
            FileUtils.deleteAllInDir(AppConsts.DIR);
            // The success toast appears once installFromUrl has installed WeChat again.
            InstallManager.getInstance().installFromUrl(this,"com.tencent.mm", AgreementStore.getWechatDownloadUrl(), ok -> { if (ok) showRepairSuccess(); });
        }
    }

    /**
     * Only reached from the install callback when it reports true; a false result shows no toast.
     */
    private static void showRepairSuccess(){
        ToastUtils.showShort("修复成功");
    }

    private void createShortcut() {
        ShortcutUtils.create(this);
    }

    public void refreshShortcutStatus() {
        // On API 25 and below the row is hidden, but the status below is still worked out and set.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1){
            binding.psvAddWxShort.setVisibility(View.GONE);
        }
        String shortcutId = "com.tencent.mm@SPLTMY" + b.b().i();
        // The row gets 1 when a shortcut with this id exists and 0 otherwise.
        if (ShortcutUtils.isShortcutExists(shortcutId)){
            binding.psvAddWxShort.setStatus(1);
        }else {
            binding.psvAddWxShort.setStatus(0);
        }
    }


    public void refreshUserInfo() {
        if (hasUserInfo()){
            UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
            // The VIP flag is read from the stored user object here, while onVipBannerClick asks
            // AppDataManager.isVip().
            boolean isVip = userInfo.isVip;
            binding.name.setText(AppDataManager.getInstance().getUserInfo().getShowName());
            binding.vipDate.setVisibility(View.VISIBLE);
            binding.commonHead.setImageResource(R.mipmap.ic_avatar_login);
            binding.vipDate.setText(userInfo.getVipDate());
            binding.vipIcon.setVisibility(isVip ? View.VISIBLE : View.GONE);
            // The copy button appears only for a real phone number, and the bind button appears
            // only while no phone is bound.
            binding.copy.setVisibility(hasPhoneNumber() ? View.VISIBLE : View.GONE);
            binding.bindPhone.setVisibility(userInfo.isBindPhone ? View.GONE : View.VISIBLE);
            // The open-VIP entry is hidden only for a forever VIP; any other user, VIP or not,
            // still sees it.
            if (isVip && userInfo.isForeverVip()){
                binding.openVip.setVisibility(View.GONE);
            }else {
                binding.openVip.setVisibility(View.VISIBLE);
            }
        }else {
            // With no stored user, the block shows the login prompt and hides the VIP icon, date,
            // bind and copy controls.
            binding.openVip.setVisibility(View.VISIBLE);
            binding.vipIcon.setVisibility(View.GONE);
            binding.name.setText(R.string.click_login);
            binding.vipDate.setVisibility(View.GONE);
            binding.bindPhone.setVisibility(View.GONE);
            binding.copy.setVisibility(View.GONE);
            binding.commonHead.setImageResource(R.mipmap.ic_avatar_logout);
        }

        // This tests isLoggedIn rather than hasUserInfo, so a stored user who is not logged in
        // gets the user block but no exit button.
        if (isLoggedIn()){
            binding.exitLogin.setVisibility(View.VISIBLE);
        }else {
            binding.exitLogin.setVisibility(View.GONE);
        }



    }

    private void copyPhoneNum() {
        if (hasUserInfo()){
            UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
            String phoneNum = userInfo.phoneNum;
            // A null or empty number copies nothing and shows no toast.
            if (!TextUtils.isEmpty(phoneNum)){
                CommonUtils.copyToClipboard(phoneNum);
                ToastUtils.showShort("复制成功");
            }
        }
    }

    /** A user is stored (a visitor or an account; after a logout none is). */
    private boolean hasUserInfo() {
        return AgreementStore.getUserInfo() != null;
    }

    /** The stored user has a real phone number (a visitor's "visitor_…" is none). */
    private boolean hasPhoneNumber() {
        // Only called inside refreshUserInfo's hasUserInfo branch. For example, "visitor_12" gives
        // false, "" gives false, and any other non-empty number gives true.
        String phoneNum = AppDataManager.getInstance().getUserInfo().phoneNum;
        return !TextUtils.isEmpty(phoneNum) && !phoneNum.startsWith("visitor_");
    }

    /** Logged in; otherwise the login dialog opens and false is returned. */
    private boolean checkLogin() {
        if (isLoggedIn()) return true;
        LoginManager.getInstance().login();
        return false;
    }

    private void openUserSetting() {
        if (checkLogin()){
            startActivity(new Intent(this, UserSettingActivity.class));
        }
    }

    public static void start(Context context) { context.startActivity(new Intent(context, PersonCentreActivity.class)); }

    private void openVipPage() {
        // Event 100500 is sent before the VIP page opens, so it counts every open from this
        // screen.
        Analytics.onEvent("100500","展现_支付页->个人中心");
        startActivity(new Intent(this, VipActivity.class));
    }

    private void openVip() {
        openVipPage();
    }

}
