/*
 * Runs a chain of checks in launchWeChat. Each check either stops with a toast or a dialog, or
 * asks for something that arrives later and then calls launchWeChat again from its callback, so
 * every earlier check runs again. The install callback and a full storage grant both re-enter the
 * chain this way. The guide dialog calls start when it finishes. The waitingForInstall flag is the
 * only state kept between calls, and start hands the actual launch to ShortcutCreator.
 */
package com.dx.wmx.tool.luncher;

import android.Manifest;
import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.dx.wmx.activity.BasePermissionActivity;
import com.dx.wmx.data.AppDataManager;
import com.dx.wmx.dialog.GuideWXDialog;
import com.dx.wmx.dialog.NecessaryPermissionDialog;
import com.dx.wmx.relate.InstallManager;
import com.dx.wmx.tool.common.CommonUtils;
import com.dx.wmx.tool.virtual.VirtualAppManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lody.virtual.os.b;

import java.util.List;

import app.core.AgreementStore;

/**
 * Launches WeChat in the virtual engine from a screen after the checks of the shortcut, in its
 * order: a logged-in VIP; WeChat installed (if not, it is downloaded and installed, then launched);
 * the overlay permission for the floating beauty button; the storage permission. The first launch
 * shows the guide to WeChat's first sign-in.
 */
public class LunchWXManager {

    private static final String WECHAT = "com.tencent.mm";

    private final Activity activity;
    /**
     * Set while an install started by installThenLaunch is pending and cleared in its callback; as
     * an instance field it only guards repeated calls on the same manager.
     */
    private boolean waitingForInstall;

    public LunchWXManager(Activity activity) {
        this.activity = activity;
    }

    public void launchWeChat() {
        // A finishing activity cannot host the dialogs and permission requests below, so the chain
        // stops here, also when a callback re-enters after the screen has closed.
        if (activity.isFinishing()) return;
        if (!AgreementStore.isLoggedIn() || !AppDataManager.getInstance().isVip()) {
            ToastUtils.showShort("您的会员已过期或未登录，请先登录或购买会员");
            return;
        }
        // Null package info means WeChat is not installed for the current virtual user
        // (b.b().i()), so the install path runs and the later checks wait for its callback.
        if (VirtualAppManager.getPackageInfo(WECHAT, b.b().i()) == null) {
            installThenLaunch();
            return;
        }
        // This branch only returns; nothing in this class re-enters launchWeChat after the overlay
        // permission is granted.
        if (!XXPermissions.isGranted(activity, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            if (activity instanceof BasePermissionActivity) {
                ((BasePermissionActivity) activity).showFloatPermissionDialog();
            } else {
                ToastUtils.showShort("需要悬浮窗权限");
            }
            return;
        }
        String storage = CommonUtils.getStoragePermission();
        if (!XXPermissions.isGranted(activity, storage)) {
            askStoragePermission(storage);
            return;
        }
        // On the guide path, start runs from the guide's finish listener instead of directly.
        if (AgreementStore.shouldShowWxGuide()) {
            GuideWXDialog guide = new GuideWXDialog(activity);
            guide.setGuideFinishListener(this::start);
            guide.show();
            return;
        }
        start();
    }

    private void start() {
        // create returns the engine's launchApp result, so false means the engine could not start
        // WeChat.
        if (!new ShortcutCreator(activity, b.b().i(), WECHAT).create()) {
            ToastUtils.showShort("微信启动失败，请重试");
        }
    }

    private void installThenLaunch() {
        // The toast comes before the flag check, so a repeated tap still gets feedback without
        // starting a second install.
        ToastUtils.showShort("微信安装中请稍后");
        if (waitingForInstall) return;
        waitingForInstall = true;
        // On success the callback calls launchWeChat again, which repeats the login and VIP check
        // and then finds WeChat installed; on failure the toast includes the install state text
        // from AppDataManager.
        InstallManager.getInstance().init(activity.getApplicationContext(), installed -> {
            waitingForInstall = false;
            if (installed) {
                launchWeChat();
            } else {
                ToastUtils.showShort("微信" + AppDataManager.getInstance().getInstallState().getText() + "，请重试");
            }
        });
    }

    private void askStoragePermission(String storage) {
        // The one-element array lets the anonymous callback refer to the dialog while it is still
        // being constructed, which a plain local variable cannot do inside its own initializer.
        NecessaryPermissionDialog[] dialog = new NecessaryPermissionDialog[1];
        dialog[0] = new NecessaryPermissionDialog(activity, "存储权限", new NecessaryPermissionDialog.PermissionCallback() {
            @Override
            public void onAgree() {
                XXPermissions.with(activity).permission(storage).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Only a full grant re-enters the chain; a partial grant ends it silently.
                        if (all) launchWeChat();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When the user chose never to be asked again, the permission settings
                        // page opens; any other denial ends the chain silently.
                        if (never) XXPermissions.startPermissionActivity(activity, storage);
                    }
                });
            }

            @Override
            public void onRefuse() {
                // Refusing closes the dialog and ends the chain without any request.
                dialog[0].dismiss();
            }
        });
        dialog[0].show();
    }
}
