package com.dx.wmx.tool.common;

import android.os.SystemClock;

/** Click debounce shared by the app's buttons. */
public final class ClickUtils {

    private static final long MIN_INTERVAL = 500L;
    private static long lastClickTime = -1;

    private ClickUtils() {
    }

    /** False for a click within MIN_INTERVAL ms of the last accepted one. */
    public static boolean isValidClick() {
        long now = SystemClock.elapsedRealtime();
        long gap = now - lastClickTime;
        if (lastClickTime >= 0 && gap >= 0 && gap < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
