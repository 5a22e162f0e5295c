package com.dx.wmx.tool.virtual;

import android.content.pm.PackageInfo;

import com.lody.virtual.client.core.VirtualCore;

/** The apps installed in the virtual engine. */
public final class VirtualAppManager {

    private VirtualAppManager() {
    }

    /** The app's package info for the virtual user; null while it is not installed there. */
    public static PackageInfo getPackageInfo(String packageName, int userId) {
        return VirtualCore.get().getPackageInfo(packageName, userId);
    }
}
