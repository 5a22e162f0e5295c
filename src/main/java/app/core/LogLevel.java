/*
 * Maps the android.util.Log priority constants to logcat's letters V, D, I, W, E, A. Any other
 * value comes back as its decimal text, e.g. 9 gives "9".
 */
package app.core;

import android.util.Log;

/**
 * The one-letter label of a log priority, as logcat shows it.
 */
public final class LogLevel {

    private LogLevel() {
    }

    public static String label(int priority) {
        switch (priority) {
            case Log.VERBOSE:
                return "V";
            case Log.DEBUG:
                return "D";
            case Log.INFO:
                return "I";
            case Log.WARN:
                return "W";
            case Log.ERROR:
                return "E";
            case Log.ASSERT:
                return "A";
            default:
                return String.valueOf(priority);
        }
    }
}
