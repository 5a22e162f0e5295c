/*
 * Routes runtime permission requests through XXPermissions, with an in-app explanation dialog for
 * permissions asked before. checkPermission is the entry; requestPermission(String, callback) and
 * askPermission just forward to it. A permission not yet prompted is requested directly and
 * recorded in AgreementStore. A prompted one that is granted reports true at once; otherwise a
 * CommonDialog explains it and, on confirm, the private requestPermission logs an analytics event
 * and either opens system settings when permanently denied or asks again. The class also tracks
 * storage permission as a "true"/"false" string seeded in initData, and offers overlay and
 * notification helpers.
 */
package com.dx.wmx.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.dx.wmx.dialog.CommonDialog;
import com.dx.wmx.dialog.FloatPermissionDialog;
import com.dx.wmx.tool.common.CommonUtils;
import com.dx.wmx.tool.virtual.PermissionCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import app.core.AgreementStore;
import app.core.Analytics;

public abstract class BasePermissionActivity extends BaseActivity {

    /**
     * Holds the dialog most recently built by checkPermission; the grant callback in
     * requestPermission dismisses it.
     */
    private CommonDialog commonDialog;
    private FloatPermissionDialog floatPermissionDialog;

    /**
     * Action codes from CommonDialog: 0 reports false to the callback and closes the dialog; 1
     * starts the request and closes it; any other code leaves the dialog open and reports nothing.
     */
    private void handleDialogAction(PermissionCallback<Boolean> callback, StringBuilder permissionName,
                                    String permission, View view, int action, CommonDialog dialog) {
        switch (action) {
            case 0:
                if (callback != null) {
                    callback.onResult(false);
                }
                dialog.dismiss();
                break;
            case 1:
                requestPermission(permissionName.toString(), permission, callback);
                dialog.dismiss();
                break;
            default:
                // do nothing
                break;
        }
    }

    /**
     * Action 0 only closes the dialog, and action 1 asks for the overlay permission; both request
     * callbacks are empty, so the outcome is read later through hasOverlayPermission.
     */
    private void handleFloatDialogAction(View view, int action, FloatPermissionDialog dialog) {
        if (action == 0) {
            // 取消：无回调，只关闭弹窗
            dialog.dismiss();
        } else if (action == 1) {
            // 去开启：申请悬浮窗权限后关闭弹窗
            XXPermissions.with(view.getContext())
                    .permission("android.permission.SYSTEM_ALERT_WINDOW")
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // 授权成功回调
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // 拒绝授权回调
                        }
                    });
            dialog.dismiss();
        }
    }

    /**
     * The first argument is the readable name shown in the toast; the second is the permission
     * string that picks the analytics event and is requested.
     */
    private void requestPermission(String permissionName, String permission, PermissionCallback<Boolean> callback) {
        // 埋点：按权限类型上报对话框展现
        switch (permission) {
            case "android.permission.READ_PHONE_STATE":
                Analytics.onEvent(
                        "100103",
                        "展现_电话权限（识别码）_对话框"
                );
                break;
            case "android.permission.CAMERA":
                Analytics.onEvent(
                        "100104",
                        "展现_摄像头权限_对话框"
                );
                break;
            case "android.permission.WRITE_EXTERNAL_STORAGE":
            case "android.permission.MANAGE_EXTERNAL_STORAGE":
                Analytics.onEvent(
                        "100106",
                        "展现_存储权限_对话框"
                );
                break;
            default:
                break;
        }
        // When permanently denied, the toast reads e.g. "相机权限被拒绝，请在设置开启" and the settings page
        // opens; the callback is not invoked on this path.
        if (XXPermissions.isPermanentDenied(this, permission)) {
            // 已拒绝且勾选“不再提示”，引导去设置
            ToastUtils.showLong(permissionName + "被拒绝，请在设置开启");
            XXPermissions.startPermissionActivity(this, permission);
        } else {
            XXPermissions.with(this)
                    .permission(permission)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (commonDialog != null) {
                                commonDialog.dismiss();
                            }
                            if (callback != null) {
                                callback.onResult(true);
                            }

                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (callback != null) {
                                callback.onResult(false);
                            }
                        }
                    });
        }
    }

    // 一次性申请权限
    private void requestPermissionDirect(String permission, PermissionCallback<Boolean> callback) {
        // Records the request in AgreementStore before the system answers, so the record is kept
        // whether the user grants or denies.
        AgreementStore.markPermissionRequested(permission);
        XXPermissions.with(this)
                .permission(permission)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (callback != null) {
                            callback.onResult(true);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (callback != null) {
                            callback.onResult(false);
                        }
                    }
                });
    }

    /**
     * Opens the user settings screen unless isGranted reports camera, storage and phone state as
     * granted together.
     */
    private void redirectToUserSetting() {
        // Skipped when this activity already is a UserSettingActivity, so that screen is not
        // opened on top of itself. UserSettingActivity extends this class, so it is named here by
        // its class name and this base compiles without it.
        String userSetting = "com.dx.wmx.activity.UserSettingActivity";
        if (!XXPermissions.isGranted(this, "android.permission.CAMERA", CommonUtils.getStoragePermission(), "android.permission.READ_PHONE_STATE")
                && !getClass().getName().equals(userSetting)) {
            Intent intent = new Intent().setClassName(this, userSetting);
            startActivity(intent);
        }
    }

    /**
     * Returns true when the state is first recorded or has changed, false when unchanged. Example:
     * initData stored "false"; the user grants storage in settings; the next call computes "true",
     * stores it and returns true, and a call after that returns false.
     */
    public boolean refreshStoragePermissionState() {
        if (storagePermissionState == null) {
            storagePermissionState = !XXPermissions.isGranted(this, CommonUtils.getStoragePermission()) ? "false" : "true";
            return true;
        }

        String newState = !XXPermissions.isGranted(this, CommonUtils.getStoragePermission()) ? "false" : "true";
        if (this.storagePermissionState.equals(newState)) {
            return false;
        }

        this.storagePermissionState = newState;
        return true;
    }

    /**
     * Reports false when NotificationManagerCompat throws, so failures read as notifications off.
     */
    protected boolean isNotificationEnabled() {
        boolean enabled = false;
        try {
            enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enabled;
    }

    protected void requestNotificationPermission() {
        // Both callbacks are empty, so the result is not reported; callers can read it through
        // isNotificationEnabled.
        XXPermissions.with(this).permission("android.permission.NOTIFICATION_SERVICE").request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
            }
        });
    }

    /**
     * When granted, closes and drops any dialog held; otherwise builds and shows a new dialog on
     * each call, replacing the reference.
     */
    public void showFloatPermissionDialog() {
        boolean isGranted = XXPermissions.isGranted(this, "android.permission.SYSTEM_ALERT_WINDOW");
        if (isGranted) {
            if (floatPermissionDialog != null) {
                floatPermissionDialog.dismiss();
                floatPermissionDialog = null;
            }
        } else {
            floatPermissionDialog = new FloatPermissionDialog(this, this::handleFloatDialogAction);
            floatPermissionDialog.show();
        }

    }

    private String storagePermissionState;

    /**
     * Runs from BaseActivity's onCreate and seeds the state that refreshStoragePermissionState
     * compares against; a subclass that overrides initData without calling super leaves it null,
     * and the first refresh then returns true.
     */
    @Override
    protected void initData() {
        if (XXPermissions.isGranted(this, CommonUtils.getStoragePermission())) {
            storagePermissionState = "true";
        } else {
            storagePermissionState = "false";
        }
    }

    /**
     * The prompted check comes before the granted check, so the first call for a permission always
     * goes through requestPermissionDirect, even when it is already granted.
     */
    public void checkPermission(String permission, PermissionCallback<Boolean> callback) {
        // 尚未提示过的权限直接申请，不弹应用内授权弹窗
        if (!AgreementStore.hasPromptedPermission(permission)) {
            requestPermissionDirect(permission, callback);
            return;
        }

        StringBuilder permissionName = new StringBuilder();

        if (XXPermissions.isGranted(this, permission)) {
            if (callback != null) {
                callback.onResult(true);
            }

            return;
        }
        // Maps the permission to a readable name for the dialog and toast; a permission outside
        // these cases leaves the name empty.
        switch (permission) {
            case "android.permission.CAMERA":
                permissionName.append("相机权限");
                break;
            case "android.permission.READ_PHONE_STATE":
                permissionName.append("设备权限");
                break;
            case "android.permission.WRITE_EXTERNAL_STORAGE":
            case "android.permission.MANAGE_EXTERNAL_STORAGE":
                permissionName.append("存储权限");
                break;
            default:
                break;
        }

        String tips = "您需要同意并授权" + permissionName.toString() + "后，才可保证微微美颜正常使用，如您不同意该权限，很遗憾我们将无法为您提供服务！";
        // Cancel and confirm texts map to action codes 0 and 1 handled in handleDialogAction.
        commonDialog = new CommonDialog(BasePermissionActivity.this)
                .setTitle("提醒").setCancelText("仍不同意").setConfirmText("开启权限").setContent(tips);

        // The lambda keeps permissionName, permission and callback until the user taps, since the
        // dialog answers asynchronously.
        commonDialog.setCallback((view, action, dialog) -> {
            handleDialogAction(callback, permissionName, permission, view, action, dialog);
        });
        commonDialog.show();

    }

    public void requestPermission(String permission, PermissionCallback<Boolean> callback) {
        checkPermission(permission, callback);
    }

    public void askPermission(String permission, PermissionCallback<Boolean> callback) {
        checkPermission(permission, callback);
    }

    protected void requestOverlayPermission() {
        showFloatPermissionDialog();
    }

    protected boolean hasOverlayPermission() {
        return XXPermissions.isGranted(this, "android.permission.SYSTEM_ALERT_WINDOW");
    }

    /** Opens this app's notification settings page. */
    protected void openNotificationSettings() {
        // ACTION_APP_NOTIFICATION_SETTINGS with EXTRA_APP_PACKAGE is the platform's per-app
        // notification page, available from API level 26.
        startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName()));
    }
}
