package com.dx.wmx.tool.virtual;

import com.dx.wmx.view.FloatViewManager;
import com.lody.virtual.client.core.VirtualCore;

import app.core.AgreementStore;

/**
 * This app's code in the launched WeChat: it reports the launch to the screens waiting for it
 * (AgreementStore.isWechatLaunched) and shows the floating beauty button.
 */
public final class WxLaunchHook implements VirtualCore.AppCallback {

    public static final WxLaunchHook INSTANCE = new WxLaunchHook();

    private WxLaunchHook() {
    }

    @Override
    public void onLaunched(String packageName, int userId) {
        if (!"com.tencent.mm".equals(packageName)) return;
        AgreementStore.setWaitingForLaunch(true);
        FloatViewManager.getInstance().show();
    }
}
