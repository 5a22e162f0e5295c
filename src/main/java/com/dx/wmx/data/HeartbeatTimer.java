package com.dx.wmx.data;

import com.dx.wmx.http.HeartBeatHttp;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Sends a short burst of heartbeats on a background Timer and then stops itself. start always
 * cancels any earlier run first, and stop can be called from outside or from inside the task. The
 * timer, task, stopped flag and sendCount are shared between the caller's thread and the Timer
 * thread.
 */
public class HeartbeatTimer {
    private Timer timer;

    private TimerTask task;
    /**
     * Checked at the top of each run, so a run that fires just as stop is called sends nothing.
     */
    private boolean stopped = false;

    private int sendCount = 0;

    private HeartbeatTimer() {

    }

    // 使用静态内部类实现单例模式
    private static class SingletonHolder {
        private static final HeartbeatTimer INSTANCE = new HeartbeatTimer();
    }

    public static HeartbeatTimer getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Can be called more than once. Resetting sendCount lets the next start send a full burst
     * again.
     */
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
        sendCount = 0;
    }

    public void start() {
        // Cancels any running burst and resets the count before starting a new one.
        stop();
        stopped = false;
        if (timer == null) {
            // stop leaves timer null, so this branch always builds a fresh Timer and task. A
            // cancelled java.util.Timer cannot schedule again.
            timer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    if (stopped) return;
                    // Counts sends: the sixth run makes sendCount 6, which is above 5, so the
                    // timer stops itself at about 28 s.
                    sendCount++;
                    HeartBeatHttp.sendHeartBeat();
                    if (sendCount > 5) {
                        stop();
                    }
                }
            };
        }
        // First run after 3000 ms, then one every 5000 ms.
        timer.schedule(task, 1000 * 3, 1000 * 5);
    }
}
