/*
 * Closes a given Activity when a broadcast with one fixed action string arrives. Every other
 * action is ignored. The receiver holds the Activity it should close, and optionally a second
 * object that onReceive never reads.
 */
package com.dx.wmx.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mirror.android.os.c;

public class MyBroadcast extends BroadcastReceiver {
    private Activity activity;
    private c bundle;

    /**
     * Keeps the Activity that a matching broadcast will finish.
     */
    public MyBroadcast(Activity activity)
    {
        this.activity = activity;
    }

    public MyBroadcast(Activity activity, c bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals("va:com.tencent.mm.ui.LauncherUI"))
        {
            // The isFinishing check skips an Activity that is already closing.
            if(activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
