/*
 * Decides on launch whether com.tencent.mm can be started at once. When VirtualCore.get().X(...)
 * returns true, it launches through ShortcutCreator and polls for the launch; otherwise it hands
 * over to ShortCutActivity and finishes. It keeps the same launcher-UI receiver and 10 s launch
 * poll as ShortCutActivity, but without the login, VIP or permission checks.
 */
package com.dx.wmx.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.core.AgreementStore;
import com.dx.wmx.broadcast.MyBroadcast;
import com.dx.wmx.tool.luncher.ShortcutCreator;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.os.b;

import java.util.Timer;
import java.util.TimerTask;

public class ShortCutFirstActivity extends Activity {

    private MyBroadcast launcherReceiver;

    private void launchWechat() {
        new ShortcutCreator(this, b.b().i(), "com.tencent.mm").create();
    }

    private void waitForLaunch() {
        AgreementStore.setWaitingForLaunch(false);
        long startTime = System.currentTimeMillis();
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The first check runs 1000 ms after scheduling and then every 200 ms, finishing
                // once the launched flag is set or 10000 ms have passed.
                if (AgreementStore.isWechatLaunched() || System.currentTimeMillis() - startTime > 10000L){
                    finish();
                    timer.cancel();
                }
            }
        }, 1000L, 200L);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launcherReceiver = new MyBroadcast(this);
        ContextCompat.registerReceiver(this, launcherReceiver,
                new IntentFilter("va:com.tencent.mm.ui.LauncherUI"), ContextCompat.RECEIVER_NOT_EXPORTED);
        boolean wechatInstalled = false;
        try {
            // An exception leaves wechatInstalled false, which routes to ShortCutActivity.
            wechatInstalled = VirtualCore.get().X("com.tencent.mm",0,false);
        }catch (Exception e){
            e.printStackTrace();
        }
        if (wechatInstalled){
            launchWechat();
            waitForLaunch();
        }else {
            // ShortCutActivity takes over and runs the full set of checks before any launch.
            startActivity(new Intent(this,ShortCutActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver is registered in onCreate before either branch, so it is registered by the
        // time it is unregistered here.
        unregisterReceiver(launcherReceiver);
        super.onDestroy();
    }
}
