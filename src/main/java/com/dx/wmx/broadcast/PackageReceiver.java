/*
 * Declares a BroadcastReceiver whose onReceive returns at once and takes no action for any intent.
 */
package com.dx.wmx.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PackageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
    }
}
