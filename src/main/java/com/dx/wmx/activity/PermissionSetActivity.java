/*
 * Shows a permission screen whose rows mirror whether storage, phone-state, camera, overlay and
 * notification access are granted, and opens a request or a settings page when a row is tapped.
 * initContentView creates the binding that every other method uses, so it has to run before
 * initListener and refreshStatus. Each onResume calls refreshStatus, so returning from a system
 * settings screen repaints the rows. Runtime requests made through requestPermission also repaint
 * them through dispatchPermissionsResult.
 */
package com.dx.wmx.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import app.core.AgreementStore;
import app.core.PermissionResultHandler;
import app.core.ResourceUtils;
import com.dx.wmx.databinding.ActivityPermissionManagerLayoutBinding;
import com.dx.wmx.tool.common.CommonUtils;
import com.midebex.pretty.R;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class PermissionSetActivity extends BasePermissionActivity {
    

    private ActivityPermissionManagerLayoutBinding binding;




    @Override
    protected void initContentView() {
        binding = ActivityPermissionManagerLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission_manager_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initStatusBar() {
        // Dark status-bar icons are used because the content behind them is light.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Settings pages opened from these rows give no callback, so re-reading every status on
        // resume is what makes a change made there show up.
        refreshStatus();
    }

    /**
     * On API 23 and above, asks the system to exempt this package from battery optimisation only
     * when it is not exempt yet. Below API 23, or when it is already exempt, nothing happens.
     */
    public void requestIgnoreBatteryOptimization() {
        // 检查是否已经忽略电池优化
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (!powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
                // 如果没有忽略，则请求用户允许
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                // The request intent needs a "package:<name>" URI to know which app the exemption
                // is for.
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        }
    }

    @Override
    protected void initListener() {
        binding.imageBack.setOnClickListener(this::onBackClick);
        binding.psvStorage.setOnClickListener(this::onStorageClick);
        binding.psvPhone.setOnClickListener(this::onPhoneStateClick);
        binding.psvCamera.setOnClickListener(this::onCameraClick);
        binding.psvFloat.setOnClickListener(this::onOverlayClick);
        binding.psvSysMsg.setOnClickListener(this::onNotificationClick);
        binding.psvBattery.setOnClickListener(this::onBatteryClick);
        binding.psvSelfStart.setOnClickListener(this::onAutoStartClick);
        // A static method reference is enough here because opening the tutorial page uses no
        // activity state.
        binding.scPermissionTutorials.setOnClickListener(PermissionSetActivity::onTutorialClick);
    }

    private void onBackClick(View view) { finish(); }

    private void onStorageClick(View view) {
        // Status 0 is what refreshStatus writes for "not granted", so tapping a granted row
        // (status 1) does nothing.
        if (binding.psvStorage.getStatus() == 0) requestPermission(CommonUtils.getStoragePermission());
    }

    private void onPhoneStateClick(View view) {
        if (binding.psvPhone.getStatus() == 0) requestPermission(Manifest.permission.READ_PHONE_STATE);
    }

    private void onCameraClick(View view) {
        if (binding.psvCamera.getStatus() == 0) requestPermission(Manifest.permission.CAMERA);
    }

    /**
     * Unlike the three rows above, the overlay, notification, battery and auto-start rows act on
     * every tap whatever their status.
     */
    private void onOverlayClick(View view) { requestOverlayPermission(); }

    private void onNotificationClick(View view) { requestNotificationPermission(); }

    private void onBatteryClick(View view) { openBatterySettings(); }

    private void onAutoStartClick(View view) { openAutoStartSettings(); }

    private static void onTutorialClick(View view) { CommonUtils.openAgreementPage(ResourceUtils.getString(R.string.permission_tutorial)); }

    /**
     * Both arguments go unused: the rows are re-read from the system rather than taken from the
     * result.
     */
    private void onPermissionsResult(List permissions, boolean all) {
        refreshStatus();
    }

    private void refreshStatus() {
        // Each row gets 1 when granted and 0 otherwise, and the click handlers test that same
        // value.
        binding.psvStorage.setStatus(isPermissionGranted(CommonUtils.getStoragePermission()) ? 1 : 0);
        binding.psvPhone.setStatus(isPermissionGranted(Manifest.permission.READ_PHONE_STATE) ? 1 : 0);
        binding.psvCamera.setStatus(isPermissionGranted(Manifest.permission.CAMERA) ? 1 : 0);
        binding.psvFloat.setStatus(isPermissionGranted(Manifest.permission.SYSTEM_ALERT_WINDOW) ? 1 : 0);
        // The notification row uses the base class's isNotificationEnabled rather than a
        // permission check.
        binding.psvSysMsg.setStatus(isNotificationEnabled() ? 1 : 0);
    }


    private boolean isPermissionGranted(String permission) { return XXPermissions.isGranted(this, permission); }

    protected void requestOverlayPermission() {
        // The request is only made when overlay access is missing. The callback bodies are empty,
        // so the row changes only when the next onResume runs refreshStatus.
        if (!XXPermissions.isGranted(this, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            XXPermissions.with(this)
                    .permission(Manifest.permission.SYSTEM_ALERT_WINDOW)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {

                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {

                        }
                    });
        }
    }

    protected void requestNotificationPermission() {
        // When notifications are off, openAppDetailSettings is used. When they are on, the
        // XXPermissions settings page opens for the notification-service string.
        if (!isNotificationEnabled()) {
            openAppDetailSettings(this);
        } else {
            XXPermissions.startPermissionActivity(this, "android.permission.NOTIFICATION_SERVICE");
        }
    }

    private void requestPermission(String permission) {
        // Exactly one of the two paths runs. The request path reports back through a
        // PermissionResultHandler that is given this activity. A permission never asked for
        // looks permanently denied to Android, so only one asked before goes to the settings.
        if (AgreementStore.hasPromptedPermission(permission) && XXPermissions.isPermanentDenied(this, permission)) {
            XXPermissions.startPermissionActivity(this, permission);
        } else {
            // Recording the request before showing the system dialog is what lets a later tap on a
            // still permanently denied permission go to the settings page instead.
            AgreementStore.markPermissionRequested(permission);
            XXPermissions.with(this).permission(permission).request(new PermissionResultHandler(this));
        }
    }

    public static void start(Context context) { context.startActivity(new Intent(context, PermissionSetActivity.class)); }

    /**
     * Auto-start and battery rows both end in the same XXPermissions.startPermissionActivity(this) call.
     */
    private void openAutoStartSettings() { XXPermissions.startPermissionActivity(this); }

    private void openBatterySettings() { XXPermissions.startPermissionActivity(this); }

    public void openAppDetailSettings(Context context) {
        // openNotificationSettings comes from the base class. If it throws any Exception, the
        // system's app-details page for this package opens instead.
        try {
            openNotificationSettings();
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        }
    }

    // Entry point for the permission request callback to refresh the status list
    public static void dispatchPermissionsResult(PermissionSetActivity activity, List permissions, boolean all) {
        // Being static and public, this lets a PermissionResultHandler outside the class reach the
        // private onPermissionsResult. It repaints all five rows whatever arguments it gets.
        activity.onPermissionsResult(permissions, all);
    }


}
