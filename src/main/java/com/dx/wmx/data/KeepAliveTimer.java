package com.dx.wmx.data;

import com.dx.wmx.http.HeartBeatHttp;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Sends a heartbeat on a background Timer without end until stop is called.
 * AppDataManager.saveUserInfo calls stop when the user is cleared. start cancels any earlier timer
 * first, so only one schedule runs at a time.
 */
public class KeepAliveTimer {
    private Timer timer;

    private TimerTask task;
    /**
     * Lets a run that fires as stop is called return without sending.
     */
    private boolean stopped = false;

    private KeepAliveTimer() {

    }

    // 使用静态内部类实现单例模式
    private static class SingletonHolder {
        private static final KeepAliveTimer INSTANCE = new KeepAliveTimer();
    }

    public static KeepAliveTimer getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void stop() {
        stopped = true;
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void start() {
        stop();
        stopped = false;
        // Always true after stop, so a new Timer and task replace the cancelled ones, which cannot
        // be reused.
        if (timer == null) {
            timer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    if (stopped) return;
                    HeartBeatHttp.sendHeartBeat();
                }
            };
        }
        // First heartbeat after 30 s, then one every 60 s until stop.
        timer.schedule(task, 1000 * 30, 1000 *60);
    }
}
