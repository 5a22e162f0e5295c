// Stand-in for the virtual-app engine (not available here). The engine would run inside this
// app, so its host context is this app's.
package com.lody.virtual.client.core;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public final class VirtualCore {

    private static final VirtualCore INSTANCE = new VirtualCore();

    private VirtualCore() {
    }

    public static VirtualCore get() {
        return INSTANCE;
    }

    /** The host app's context. */
    public Context getContext() {
        return Utils.getApp();
    }
}
