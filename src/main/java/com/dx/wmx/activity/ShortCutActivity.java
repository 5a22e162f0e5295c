/*
 * Launches com.tencent.mm through ShortcutCreator only after a chain of checks: login and VIP,
 * then a heartbeat, then install state and overlay and storage permissions. Any failed check posts
 * a sticky EventBus string made of "Short" plus a message, opens MainActivity and finishes. The
 * heartbeat callback sets heartbeatOk before calling checkPrerequisites, which reads it. A
 * receiver for the launcher-UI broadcast is registered in onCreate and unregistered in onDestroy.
 */
package com.dx.wmx.activity;

import android.Manifest;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.core.AgreementStore;
import com.dx.wmx.broadcast.MyBroadcast;
import com.dx.wmx.data.AppDataManager;
import com.dx.wmx.data.bean.HeartInfo;
import com.dx.wmx.dialog.NecessaryPermissionDialog;
import com.dx.wmx.http.ApiCallback;
import com.dx.wmx.http.HeartBeatHttp;
import com.dx.wmx.http.WxHttpClient;
import com.dx.wmx.tool.common.CommonUtils;
import com.dx.wmx.tool.luncher.ShortcutCreator;
import com.dx.wmx.tool.virtual.VirtualAppManager;
import com.midebex.pretty.R;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.XXPermissions;
import com.lody.virtual.os.b;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class ShortCutActivity extends BaseActivity {

    private NecessaryPermissionDialog loadingDialog;
    private boolean heartbeatOk = false;
    private MyBroadcast launcherReceiver;


    private void waitForWechatLaunch() {
        // The waiting flag is cleared before polling starts.
        AgreementStore.setWaitingForLaunch(false);
        long startTime = System.currentTimeMillis();
        Timer timer = new Timer();
        // The first check runs 1000 ms after scheduling and then every 200 ms. The screen finishes
        // once the launched flag is set or more than 10000 ms have passed, so by about 10.2 s at
        // the latest.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (AgreementStore.isWechatLaunched() || System.currentTimeMillis() - startTime > 10000L){
                    finish();
                    timer.cancel();
                }
            }
        }, 1000L, 200L);
    }

    private void redirectToMain(String msg) {
        // A sticky post stays available to MainActivity once it subscribes after starting; for
        // example, a missing storage permission posts "Short" followed by the storage message.
        EventBus.getDefault().postSticky("Short"+msg);
        MainActivity.start(this);
        finish();
    }

    private boolean isWechatInstalled() {
        return VirtualAppManager.getPackageInfo("com.tencent.mm",b.b().i()) != null;
    }

    private void checkPrerequisites() {
        // Checks run in this order: heartbeat, install, overlay, storage. Only the first failing
        // check's message is sent.
        if (heartbeatOk){
            if (!isWechatInstalled()){
                redirectToMain("微信安装中请稍后");
                return;
            }else if (!XXPermissions.isGranted(this, Manifest.permission.SYSTEM_ALERT_WINDOW)){
                redirectToMain("需要悬浮窗权限");
                return;
            }else if (!XXPermissions.isGranted(this, CommonUtils.getStoragePermission())){
                redirectToMain("需要存储权限");
                return;
            }else {
                launchWechatShortcut();
                // Polling starts only after the launch request has been made.
                waitForWechatLaunch();
            }
        }else {
            redirectToMain("获取用户信息失败，请重试");
        }
    }

    private void launchWechatShortcut() {
        WxHttpClient.prepare();
        new ShortcutCreator(this, b.b().i(), "com.tencent.mm").create();
    }

    @Override
    protected void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
        launcherReceiver = new MyBroadcast(this);
        ContextCompat.registerReceiver(this, launcherReceiver,
                new IntentFilter("va:com.tencent.mm.ui.LauncherUI"), ContextCompat.RECEIVER_NOT_EXPORTED);
        verifyVip();
    }

    protected void verifyVip() {
        try {
            // A user who is not logged in or not VIP is redirected at once, without a heartbeat.
            if (AgreementStore.isLoggedIn() && AppDataManager.getInstance().isVip()) {
                HeartBeatHttp.sendHeartBeatWithCallback(new ApiCallback<HeartInfo>() {
                    @Override
                    public void onFailure(int errno,String msg) {
                        // Both outcomes go through checkPrerequisites; with heartbeatOk false, it
                        // redirects with the user-info failure message.
                        heartbeatOk = false;
                        checkPrerequisites();
                    }

                    @Override
                    public void onSuccess(HeartInfo result) {
                        heartbeatOk = true;
                        checkPrerequisites();
                    }
                });
            }else {
                redirectToMain("您的会员已过期或未登录，请先登录或购买会员");
            }
        }catch (Exception e){
            // Only exceptions thrown while this method runs land here; anything thrown later
            // inside the heartbeat callbacks does not.
            e.printStackTrace();
            redirectToMain("微信启动失败，请重试");
        }

    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before super.onDestroy, matching its registration in
        // onCreate.
        unregisterReceiver(launcherReceiver);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_short_cut_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initStatusBar() {

    }
}
