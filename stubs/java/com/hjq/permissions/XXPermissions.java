/*
 * Permissions are gathered with with and permission, dropping duplicates, and request does the
 * asking. Any permission already granted is skipped. The remaining runtime ones go into one system
 * dialog, and then each special one opens its settings page in turn, each step through a one-shot
 * Activity Result registration under a fresh key. report then sorts every asked permission into
 * granted or denied and calls the callback. Without a ComponentActivity nothing is asked, and the
 * current state is reported at once.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for XXPermissions (not served): the members the app calls, doing the work through
 * Android's permission APIs. Runtime permissions are asked with the activity's
 * requestPermissions and answered through its onRequestPermissionsResult; the special ones
 * (overlay, all-files access, notifications) open their settings page for a result and are
 * checked again when it comes back.
 */
public final class XXPermissions {

    /** Not a manifest permission: stands for "notifications enabled" as in the library. */
    public static final String NOTIFICATION_SERVICE = "android.permission.NOTIFICATION_SERVICE";

    private static final AtomicInteger nextKey = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    /** Runtime permissions the user granted in the system dialog, for the report. */
    private final List<String> answered = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String p : permissions) {
            if (!this.permissions.contains(p)) this.permissions.add(p);
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        Activity activity = findActivity(context);
        List<String> runtime = new ArrayList<>();
        List<String> special = new ArrayList<>();
        for (String p : permissions) {
            if (isGranted(context, p)) continue;
            (isSpecial(p) ? special : runtime).add(p);
        }
        if (!(activity instanceof ComponentActivity) || (runtime.isEmpty() && special.isEmpty())) {
            report(activity, callback);
            return;
        }
        ComponentActivity host = (ComponentActivity) activity;
        Runnable askSpecial = () -> askSpecial(host, special, 0, () -> report(activity, callback));
        if (runtime.isEmpty()) {
            askSpecial.run();
            return;
        }
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = host.getActivityResultRegistry().register("xxpermissions#" + nextKey.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    for (Map.Entry<String, Boolean> e : result.entrySet()) {
                        if (e.getValue()) answered.add(e.getKey());
                    }
                    askSpecial.run();
                });
        launcher[0].launch(runtime.toArray(new String[0]));
    }

    private void askSpecial(ComponentActivity host, List<String> special, int index, Runnable done) {
        if (index >= special.size()) {
            done.run();
            return;
        }
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = host.getActivityResultRegistry().register("xxpermissions#" + nextKey.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    askSpecial(host, special, index + 1, done);
                });
        launcher[0].launch(settingsIntent(host, special.get(index)));
    }

    private void report(Activity activity, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            (answered.contains(p) || isGranted(context, p) ? granted : denied).add(p);
        }
        if (callback == null) return;
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) {
            boolean never = activity != null && isPermanentDenied(activity, denied.toArray(new String[0]));
            callback.onDenied(denied, never);
        }
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String p : permissions) {
            if (!isGranted(context, p)) return false;
        }
        return true;
    }

    private static boolean isGranted(Context context, String permission) {
        switch (permission) {
            case android.Manifest.permission.SYSTEM_ALERT_WINDOW:
                return Settings.canDrawOverlays(context);
            case NOTIFICATION_SERVICE:
                return NotificationManagerCompat.from(context).areNotificationsEnabled();
            case android.Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // what Environment.isExternalStorageManager() checks, for this app
                    int mode = context.getSystemService(AppOpsManager.class).unsafeCheckOpNoThrow(
                            "android:manage_external_storage", Process.myUid(), context.getPackageName());
                    return mode == AppOpsManager.MODE_DEFAULT
                            ? ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                            : mode == AppOpsManager.MODE_ALLOWED;
                }
                return isGranted(context, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            default:
                return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /** Denied, and the system would no longer show its dialog (the user chose "don't ask again"). */
    public static boolean isPermanentDenied(Activity activity, String... permissions) {
        for (String p : permissions) {
            if (!isSpecial(p) && !isGranted(activity, p) && !activity.shouldShowRequestPermissionRationale(p)) {
                return true;
            }
        }
        return false;
    }

    /** Opens the settings page where the user can grant these permissions. */
    public static void startPermissionActivity(Context context, String... permissions) {
        Intent intent = permissions.length == 1 && isSpecial(permissions[0])
                ? settingsIntent(context, permissions[0]) : detailsIntent(context);
        if (findActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens this app's settings page. */
    public static void startPermissionActivity(Context context) {
        startPermissionActivity(context, new String[0]);
    }

    /**
     * Only these three are treated as special in this stub. Any other permission goes to the
     * system dialog, including ones XXPermissions sends to a settings page, such as installing
     * packages.
     */
    private static boolean isSpecial(String permission) {
        return Arrays.asList(android.Manifest.permission.SYSTEM_ALERT_WINDOW, NOTIFICATION_SERVICE,
                android.Manifest.permission.MANAGE_EXTERNAL_STORAGE).contains(permission);
    }

    private static Intent settingsIntent(Context context, String permission) {
        Uri pkg = Uri.parse("package:" + context.getPackageName());
        switch (permission) {
            case android.Manifest.permission.SYSTEM_ALERT_WINDOW:
                return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, pkg);
            case NOTIFICATION_SERVICE:
                return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            case android.Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, pkg);
                }
                return detailsIntent(context);
            default:
                return detailsIntent(context);
        }
    }

    private static Intent detailsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
