/*
 * Wraps Log.d under one fixed tag. printer returns the same object so calls can chain, and log
 * appends Arrays.deepToString of the values to the text, e.g. log("a", 1, 2) writes "a[1, 2]".
 */
package app.core;

import android.util.Log;

import java.util.Arrays;

/**
 * Debug log of the request layer: LogHelper.of(tag).printer().log(format, values...).
 */
public class LogHelper {

    private final String tag;

    private LogHelper(String tag) {
        this.tag = tag;
    }

    public static LogHelper of(String tag) {
        return new LogHelper(tag);
    }

    public LogHelper printer() {
        return this;
    }

    public void log(String format, Object... values) {
        Log.d(tag, format + Arrays.deepToString(values));
    }
}
