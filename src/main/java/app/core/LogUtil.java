/*
 * Static wrappers over Log.d; the three-argument form writes "label: value" using string
 * concatenation.
 */
package app.core;

import android.util.Log;

/**
 * Debug log of the app's helpers.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void d(String tag, String label, Object value) {
        Log.d(tag, label + ": " + value);
    }
}
