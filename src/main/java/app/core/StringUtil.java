package app.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Text helpers of the report client.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /** The text as Base64 of its UTF-8 bytes, for the log-collect call. */
    public static String encode(String value) {
        if (value == null) return null;
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
