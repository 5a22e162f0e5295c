/*
 * Posts the stored session's user request to the heartbeat endpoint through WxHttpClient. On
 * success it writes any returned user over the stored one before passing the answer on;
 * sendHeartBeat is the form without a caller callback.
 */
package com.dx.wmx.http;

import com.dx.wmx.data.AppDataManager;
import com.dx.wmx.data.bean.HeartInfo;
import com.dx.wmx.data.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * The session heartbeat: refreshes the stored user (its VIP state; "refresh_User" is posted when
 * that changed). An unknown session fails with 404.
 */
public final class HeartBeatHttp {

    private HeartBeatHttp() {
    }

    public static void sendHeartBeat() {
        sendHeartBeatWithCallback(null);
    }

    public static void sendHeartBeatWithCallback(ApiCallback<HeartInfo> callback) {
        WxHttpClient.post("api/heartbeat", WxHttpClient.userRequest(), HeartInfo.class, new ApiCallback<HeartInfo>() {
            @Override
            public void onSuccess(HeartInfo info) {
                if (info.userInfo != null) {
                    UserInfo old = AppDataManager.getInstance().getUserInfo();
                    AppDataManager.getInstance().saveUserInfo(info.userInfo);
                    // Compared with the user read before the save: a change to either isVip or
                    // vipExpireTime posts the event, so an extended expiry with isVip unchanged
                    // still posts.
                    if (old.isVip != info.userInfo.isVip || old.vipExpireTime != info.userInfo.vipExpireTime) {
                        EventBus.getDefault().post("refresh_User");
                    }
                }
                // Runs after the save, so the caller already reads the new user.
                if (callback != null) callback.onSuccess(info);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callback != null) callback.onFailure(code, msg);
            }
        });
    }
}
