package com.dx.wmx.tool.common;

import android.Manifest;
import android.os.Build;
import android.widget.TextView;

import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.dx.wmx.BaseApp;
import com.dx.wmx.activity.WebActivity;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.core.AgreementStore;

public final class CommonUtils {

    private CommonUtils() {
    }

    /** Opens the page (agreement, FAQ, tutorial, ...) in the in-app WebActivity. */
    public static void openAgreementPage(String url) {
        WebActivity.start(BaseApp.getInstance(), url, null);
    }

    public static void openUrl(String url) {
        openAgreementPage(url);
    }

    /** The permission that lets the app write photos to shared storage on this Android version. */
    public static String getStoragePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? Manifest.permission.MANAGE_EXTERNAL_STORAGE : Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    /** True while the thing named by key was shown fewer than max times (counted by addShowCount). */
    public static boolean isWithinShowLimit(String key, int max) {
        return storage().getInt("show_count_" + key, 0) < max;
    }

    public static void addShowCount(String key) {
        storage().putInt("show_count_" + key, storage().getInt("show_count_" + key, 0) + 1);
    }

    /** True while the action was recorded fewer than max times today. */
    public static boolean canPerformDailyAction(String key, int max) {
        return dailyCount(key) < max;
    }

    public static void recordDailyAction(String key) {
        storage().putString("daily_day_" + key, today());
        storage().putInt("daily_count_" + key, dailyCount(key) + 1);
    }

    private static int dailyCount(String key) {
        return today().equals(storage().getString("daily_day_" + key, ""))
                ? storage().getInt("daily_count_" + key, 0) : 0;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private static MMKV storage() {
        return AgreementStore.getStorage();
    }

    /** Seconds as HH:mm:ss. */
    public static String formatDuration(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** Monday 00:00 of this week, in milliseconds. */
    public static long getWeekStartMillis() {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Empties the app's internal and external cache folders. */
    public static void clearCache() {
        CleanUtils.cleanInternalCache();
        CleanUtils.cleanExternalCache();
    }

    public static void copyToClipboard(String text) {
        ClipboardUtils.copyText(text);
    }

    /** 13812345678 gives 138****5678; shorter text is returned as it is. */
    public static String maskPhoneNumber(String phone) {
        if (phone == null || phone.length() < 11) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** Keeps a quarter of the characters at each end and stars the rest: abcdefgh gives ab****gh. */
    public static String maskMiddleChars(String text) {
        if (text == null || text.length() < 3) return text;
        int keep = Math.max(1, text.length() / 4);
        StringBuilder sb = new StringBuilder(text.substring(0, keep));
        for (int i = keep; i < text.length() - keep; i++) sb.append('*');
        return sb.append(text.substring(text.length() - keep)).toString();
    }

    @SafeVarargs
    public static <T> ArrayList<T> toArrayList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** A soft dark shadow under the text. */
    public static void applyTextShadow(TextView view) {
        view.setShadowLayer(4f, 0f, 2f, 0x40000000);
    }
}
