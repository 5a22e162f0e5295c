/*
 * Tracks, for one user, how many calendar days the app was set up since the last prompt was shown,
 * and how often it was shown. setUpTime rises at most once per day, addShowTime resets it, and
 * lastShowTime is stamped separately by updateLastShowTime.
 */
package com.dx.wmx.data.bean;

import com.blankj.utilcode.util.TimeUtils;

public class PraiseInfo {
    public int userId;
    public int setUpTime;
    public int showTime;
    public long lastShowTime;
    public long lastSetupTime;

    /**
     * A new record counts today as the first setup day and stamps the time now.
     */
    public PraiseInfo(int userId) {
        this.userId = userId;
        this.setUpTime = 1;
        lastSetupTime = System.currentTimeMillis();
    }

    /**
     * Compares dates as yyyy-MM-dd strings, so several calls on one day count once. For example,
     * with the last setup yesterday, setUpTime goes from 1 to 2 and then stays at 2 for the rest
     * of today.
     */
    public void addSetUpTime() {
        String curTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
        // A zero stamp is set to now, so this call matches today and adds nothing.
        if (lastSetupTime == 0) {
            lastSetupTime = System.currentTimeMillis();
        }
        String lastTime = TimeUtils.millis2String(lastSetupTime, "yyyy-MM-dd");
        if (curTime.equals(lastTime)) return;
        lastSetupTime = System.currentTimeMillis();
        setUpTime++;
    }

    /**
     * Resets the setup-day count to 0 after each show. It does not touch lastShowTime.
     */
    public void addShowTime() {
        showTime++;
        setUpTime = 0;
    }

    @Override
    public String toString() {
        return "PraiseInfo{" +
                "userId=" + userId +
                ", setUpTime=" + setUpTime +
                ", showTime=" + showTime +
                ", lastShowTime=" + lastShowTime +
                ", lastSetupTime=" + lastSetupTime +
                '}';
    }

    public void updateLastShowTime() {
        lastShowTime = System.currentTimeMillis();
    }
}
