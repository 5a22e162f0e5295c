package com.dx.wmx.worker;

import android.util.Log;

/**
 * The app's background work, started once from the home screen. No work is registered with it
 * yet, so starting it only records that it runs; a second start does nothing.
 */
public final class WorkerManager {

    private static final WorkerManager INSTANCE = new WorkerManager();

    private boolean started;

    private WorkerManager() {
    }

    public static WorkerManager getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        if (started) return;
        started = true;
        Log.i("WorkerManager", "background work started");
    }
}
