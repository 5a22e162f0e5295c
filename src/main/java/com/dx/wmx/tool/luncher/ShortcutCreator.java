package com.dx.wmx.tool.luncher;

import android.content.Context;

import com.dx.wmx.tool.virtual.WxLaunchHook;
import com.lody.virtual.client.core.VirtualCore;

/**
 * Launches an app installed in the virtual engine for a virtual user, with this app's hook
 * running in the launched app.
 */
public class ShortcutCreator {

    private final Context context;
    private final int userId;
    private final String packageName;

    public ShortcutCreator(Context context, int userId, String packageName) {
        this.context = context;
        this.userId = userId;
        this.packageName = packageName;
    }

    /** Launches the app; false when the engine cannot. */
    public boolean create() {
        VirtualCore core = VirtualCore.get();
        core.setAppCallback(WxLaunchHook.INSTANCE);
        return core.launchApp(packageName, userId);
    }
}
