package com.dx.wmx.tool.common;

import android.os.Handler;
import android.os.Looper;

import org.jdeferred.android.AndroidDeferredManager;

/**
 * post/postDelayed run a job on the main thread (callers change views from timer and GL
 * threads); defer() runs jobs on a worker thread and reports done/fail on the main thread.
 */
public final class BackgroundExecutor {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BackgroundExecutor() {
    }

    public static void post(Runnable job) {
        MAIN.post(job);
    }

    public static void postDelayed(long delayMillis, Runnable job) {
        MAIN.postDelayed(job, delayMillis);
    }

    public static AndroidDeferredManager defer() {
        return new AndroidDeferredManager();
    }
}
