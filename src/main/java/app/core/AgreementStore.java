/*
 * Wraps MMKV behind static getters and setters. Most values go to the default instance; the
 * WeChat-launched flag goes to a multi-process instance with id "MULTI_PROCESS" so that another
 * process sees it. Keys ending in "_" get a permission name or token appended, which gives one
 * flag per permission or per token. Tip flags default to true, so a tip shows until it is set
 * false. Consent, launch and show-once flags default to false. User info and the sticker cache are
 * stored as Gson JSON and parsed again on every read.
 */
package app.core;

import android.text.TextUtils;

import com.dx.wmx.data.bean.UserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's persisted flags and values (consent, first-run tips, counters, user info, show-once
 * marks, sticker cache), kept in MMKV so that they outlive the process. The virtual WeChat side
 * reports its launch through the multi-process instance.
 */
public final class AgreementStore {

    private static final String PRIVACY_AGREED = "privacy_agreed";
    private static final String USER_AGREED = "user_agreed";
    private static final String MARKETING_AGREED = "marketing_agreed";
    /**
     * Prefix only: each permission string is appended, giving a separate key for each permission
     * asked.
     */
    private static final String PERMISSION_ASKED = "permission_asked_";
    private static final String TAB_TIP = "show_tab_tip";
    private static final String SWITCH_TIP = "show_switch_tip";
    private static final String APPLY_TIP = "show_apply_tip";
    private static final String WX_GUIDE = "show_wx_guide";
    private static final String TRIAL_TIME = "show_trial_time";
    private static final String LAUNCH_COUNT = "launch_count";
    private static final String NOTIFY_DIALOG_TIME = "notify_dialog_time";
    private static final String WX_DOWNLOAD_URL = "wx_download_url";
    private static final String WECHAT_LAUNCHED = "wechat_launched";
    private static final String USER_INFO = "user_info";
    /**
     * The token is appended, so the show-once mark is kept per token; the stay-dialog prefix below
     * works the same way.
     */
    private static final String CONFIRM_DIALOG = "confirm_dialog_shown_";
    private static final String STAY_DIALOG = "stay_dialog_shown_";
    private static final String STICK_CACHE = "stick_cache";

    private AgreementStore() {
    }

    /**
     * Looks up the default MMKV on each call; no instance is cached in this class.
     */
    public static MMKV getStorage() {
        return MMKV.defaultMMKV();
    }

    private static MMKV shared() {
        // MULTI_PROCESS_MODE lets a write made in another process be read here, which is what the
        // launch handshake needs.
        return MMKV.mmkvWithID("MULTI_PROCESS", MMKV.MULTI_PROCESS_MODE);
    }

    public static boolean isPrivacyAgreed() {
        return getStorage().getBoolean(PRIVACY_AGREED, false);
    }

    public static void setPrivacyAgreed(boolean agreed) {
        getStorage().putBoolean(PRIVACY_AGREED, agreed);
    }

    public static boolean isUserAgreed() {
        return getStorage().getBoolean(USER_AGREED, false);
    }

    public static boolean isMarketingAgreed() {
        return getStorage().getBoolean(MARKETING_AGREED, false);
    }

    public static void markPermissionRequested(String permission) {
        getStorage().putBoolean(PERMISSION_ASKED + permission, true);
    }

    public static boolean hasPromptedPermission(String permission) {
        return getStorage().getBoolean(PERMISSION_ASKED + permission, false);
    }

    public static boolean shouldShowTabTip() {
        // Defaults to true, so the tab tip shows until setShowTabTip(false) has been stored; the
        // other tip getters behave the same way.
        return getStorage().getBoolean(TAB_TIP, true);
    }

    public static void setShowTabTip(boolean show) {
        getStorage().putBoolean(TAB_TIP, show);
    }

    public static boolean shouldShowSwitchTip() {
        return getStorage().getBoolean(SWITCH_TIP, true);
    }

    public static void setShowSwitchTip(boolean show) {
        getStorage().putBoolean(SWITCH_TIP, show);
    }

    public static boolean shouldShowApplyTip() {
        return getStorage().getBoolean(APPLY_TIP, true);
    }

    public static void setShowApplyTip(boolean show) {
        getStorage().putBoolean(APPLY_TIP, show);
    }

    public static boolean shouldShowWxGuide() {
        return getStorage().getBoolean(WX_GUIDE, true);
    }

    public static void setShowWxGuide(boolean show) {
        getStorage().putBoolean(WX_GUIDE, show);
    }

    public static void setShowTrialTime(boolean show) {
        getStorage().putBoolean(TRIAL_TIME, show);
    }

    public static int getLaunchCount() {
        // Returns 0 before any setLaunchCount, i.e. on a first run.
        return getStorage().getInt(LAUNCH_COUNT, 0);
    }

    public static void setLaunchCount(int count) {
        getStorage().putInt(LAUNCH_COUNT, count);
    }

    public static long getNotifyDialogTime() {
        // Returns 0L until a time has been stored, so a comparison against the current time treats
        // the dialog as never shown.
        return getStorage().getLong(NOTIFY_DIALOG_TIME, 0L);
    }

    public static void setNotifyDialogTime(long time) {
        getStorage().putLong(NOTIFY_DIALOG_TIME, time);
    }

    /** The download URL of the WeChat APK from the remote config; read by getWechatDownloadUrl. */
    public static void setWxDownloadUrl(String url) {
        getStorage().putString(WX_DOWNLOAD_URL, url);
    }

    public static String getWechatDownloadUrl() {
        // Returns an empty string, not null, when no URL is stored.
        return getStorage().getString(WX_DOWNLOAD_URL, "");
    }

    /** Reset to false before a launch; the launched app sets it true once it is up. */
    public static void setWaitingForLaunch(boolean launched) {
        shared().putBoolean(WECHAT_LAUNCHED, launched);
    }

    public static boolean isWechatLaunched() {
        return shared().getBoolean(WECHAT_LAUNCHED, false);
    }

    /** Logged in while a user with a token is stored. */
    public static boolean isLoggedIn() {
        UserInfo user = getUserInfo();
        // A stored user whose token is null or empty counts as logged out.
        return user != null && !TextUtils.isEmpty(user.token);
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    /** The stored user, or null when none is stored. */
    public static UserInfo getUserInfo() {
        String json = getStorage().getString(USER_INFO, null);
        // A missing or empty stored string returns null without parsing; a new Gson is built on
        // each read.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserInfo.class);
    }

    /** Stores the user; null removes it. */
    public static void saveUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            // The key is removed rather than written empty, so getUserInfo takes its null path
            // afterwards.
            getStorage().remove(USER_INFO);
        } else {
            getStorage().putString(USER_INFO, new Gson().toJson(userInfo));
        }
    }

    public static boolean canShowConfirmDialog(String token) {
        // Inverted flag: true until markConfirmDialogShown stores true for the same token, so the
        // dialog shows once per token.
        return !getStorage().getBoolean(CONFIRM_DIALOG + token, false);
    }

    public static void markConfirmDialogShown(String token) {
        getStorage().putBoolean(CONFIRM_DIALOG + token, true);
    }

    public static boolean canShowStayDialog(String token) {
        return !getStorage().getBoolean(STAY_DIALOG + token, false);
    }

    public static void markStayDialogShown(String token) {
        getStorage().putBoolean(STAY_DIALOG + token, true);
    }

    /** Sticker url to local file path; a new map the caller may change and save back. */
    public static Map<String, String> getStickCache() {
        String json = getStorage().getString(STICK_CACHE, null);
        // The anonymous TypeToken subclass keeps the full HashMap<String, String> type for Gson.
        // Stored JSON "null" parses to null and is handled on the next line.
        Map<String, String> map = TextUtils.isEmpty(json) ? null
                : new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() { }.getType());
        // Returns an empty map instead of null, so callers can add entries and save without a null
        // check.
        return map == null ? new HashMap<>() : map;
    }

    public static void saveStickCache(Map<String, String> cache) {
        // Rewrites the whole map on each save. A null cache becomes the JSON "null", which
        // getStickCache turns back into an empty map.
        getStorage().putString(STICK_CACHE, new Gson().toJson(cache));
    }
}
