/*
 * Holds one subscription's price, goods, platform, renewal and status fields. getTime picks the
 * time text to show, using executeTime or a formatted renewTime.
 */
package com.dx.wmx.data.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;

public class Subscription {

    public double price;
    public int userId;
    public String goodsType;
    public String payPlatform;
    public int expiresDateMs;
    public String agreementNo;
    public int renewStatus;
    public String deductionStyle;
    public String executeTime;
    public int status;
    public int goodsId;


    private long renewTime;
    private long purchaseDateMs;


    /**
     * Returns executeTime unless it is null or empty. Otherwise it formats renewTime with a
     * Chinese year-month-day and HH:mm pattern.
     */
    public String getTime() {
        if (TextUtils.isEmpty(executeTime)) {
            return TimeUtils.millis2String(renewTime, "yyyy年MM月dd日 HH:mm");
        }
        return executeTime;
    }
}
