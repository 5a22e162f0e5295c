package com.dx.wmx;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.dx.wmx.data.bean.UserInfo;
import com.tencent.mmkv.MMKV;

import app.core.AgreementStore;

/**
 * The app's one Application: the singleton the rest of the code reaches for its context,
 * version, channel and the review switch {@link #enabled}.
 */
public class BaseApp extends Application {

    private static BaseApp instance;

    /** Review switch: set from the remote config's check info for this version and channel. */
    public boolean enabled;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        Utils.init(this);
        com.midebex.beauty.data.preset.BeautyAssets.doCopyAndInit(this);
    }

    /** The logged-in user's token ("" before any login): the key of the show-once marks. */
    public String getAuthToken() {
        UserInfo user = AgreementStore.getUserInfo();
        return user == null || user.token == null ? "" : user.token;
    }

    public Context getContext() {
        return this;
    }

    public String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    public long getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.getLongVersionCode();
    }

    /** The distribution channel, from the manifest's CHANNEL meta-data. */
    public String getChannel() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            return meta == null ? "" : meta.getString("CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private PackageInfo packageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
