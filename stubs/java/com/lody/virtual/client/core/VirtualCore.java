// Stand-in for the virtual-app engine (not available here). The engine would run inside this
// app, so its host context is this app's. It keeps the apps installed into it (a copy of each APK
// and the virtual users that have it) in a folder of the host app. It runs no guest code: launching
// an installed app runs the host's AppCallback as the guest's process would, then announces the
// guest's main activity with the broadcast "va:" + its class name. Methods keep the names their
// callers use.
package com.lody.virtual.client.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.Map;
import java.util.zip.ZipFile;

public final class VirtualCore {

    /** Host code that the engine runs in a launched guest app, on its main thread. */
    public interface AppCallback {
        void onLaunched(String packageName, int userId);
    }

    /** Main activities of the guests the stand-in can launch (it reads no APK manifest). */
    private static final Map<String, String> MAIN_ACTIVITIES =
            Collections.singletonMap("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");

    private static final VirtualCore INSTANCE = new VirtualCore();

    private volatile boolean started;
    private volatile AppCallback appCallback;

    private VirtualCore() {
    }

    public static VirtualCore get() {
        return INSTANCE;
    }

    /** The host app's context. */
    public Context getContext() {
        return Utils.getApp();
    }

    /** Whether the engine has started. */
    public boolean Z() {
        return started;
    }

    /** Starts the engine and waits until it is up. */
    public synchronized void K0() {
        new File(root(), "app").mkdirs();
        started = true;
    }

    public void setAppCallback(AppCallback callback) {
        appCallback = callback;
    }

    /** Installs an APK file (a zip archive holding an AndroidManifest.xml) into a virtual user. */
    public synchronized boolean installPackage(String packageName, String apkPath, int userId) {
        File apk = new File(apkPath);
        try (ZipFile zip = new ZipFile(apk)) {
            if (zip.getEntry("AndroidManifest.xml") == null) return false;
        } catch (IOException e) {
            return false;
        }
        try {
            File target = apkFile(packageName);
            target.getParentFile().mkdirs();
            Files.copy(apk.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            File marker = userFile(userId, packageName);
            marker.getParentFile().mkdirs();
            return marker.exists() || marker.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /** Whether the app is installed for the virtual user (the flag changes nothing here). */
    public boolean X(String packageName, int userId, boolean flag) {
        return apkFile(packageName).exists() && userFile(userId, packageName).exists();
    }

    /** The installed app's package info for the virtual user, or null when it is not installed. */
    public PackageInfo getPackageInfo(String packageName, int userId) {
        if (!X(packageName, userId, false)) return null;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = apkFile(packageName).getPath();
        info.applicationInfo.publicSourceDir = info.applicationInfo.sourceDir;
        info.firstInstallTime = userFile(userId, packageName).lastModified();
        info.lastUpdateTime = apkFile(packageName).lastModified();
        return info;
    }

    /** Uninstalls the app from every virtual user; false when it was not installed. */
    public synchronized boolean H0(String packageName) {
        File apk = apkFile(packageName);
        boolean installed = apk.exists();
        apk.delete();
        apk.getParentFile().delete();
        File[] users = new File(root(), "user").listFiles();
        if (users != null) {
            for (File user : users) {
                new File(user, packageName).delete();
            }
        }
        return installed;
    }

    /** Launches the installed app in the virtual user; false when it cannot be launched. */
    public boolean launchApp(String packageName, int userId) {
        String activity = MAIN_ACTIVITIES.get(packageName);
        if (activity == null || !X(packageName, userId, false)) return false;
        Context context = getContext();
        new Handler(Looper.getMainLooper()).post(() -> {
            AppCallback callback = appCallback;
            if (callback != null) {
                callback.onLaunched(packageName, userId);
            }
            context.sendBroadcast(new Intent("va:" + activity).setPackage(context.getPackageName()));
        });
        return true;
    }

    private File root() {
        return new File(getContext().getFilesDir(), "virtual_engine");
    }

    private File apkFile(String packageName) {
        return new File(root(), "app/" + packageName + "/base.apk");
    }

    private File userFile(int userId, String packageName) {
        return new File(root(), "user/" + userId + "/" + packageName);
    }
}
