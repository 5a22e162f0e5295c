// Stand-in for the face-beauty renderer SDK (not available here): log levels and licence
// registration. No licence can be checked here, so registration always refuses.
package com.faceunity.core.faceunity;

import android.content.Context;

import com.faceunity.core.utils.c;

import app.core.RegisterCallback;

public final class f {

    /** Error code given to every registration. */
    public static final int ERROR_NO_LICENCE = 10001;

    private static c.a kitLogLevel = c.a.OFF;
    private static c.a coreLogLevel = c.a.OFF;

    private f() {
    }

    /** Sets the kit's log level. */
    public static void h(c.a level) {
        kitLogLevel = level;
    }

    /** Sets the core's log level. */
    public static void g(c.a level) {
        coreLogLevel = level;
    }

    /** Registers the licence; this stand-in refuses every licence. */
    public static void d(Context context, byte[] auth, RegisterCallback callback) {
        callback.onFail(ERROR_NO_LICENCE, "licence refused: the renderer SDK is not available");
    }
}
