/*
 * Holds one user's account, VIP, withdraw, token and visitor fields, with helpers that build
 * display text. The name, VIP date and tip helpers read only these fields and the current time.
 */
package com.dx.wmx.data.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.dx.wmx.tool.common.CommonUtils;
import com.midebex.pretty.R;

import app.core.ResourceUtils;

public class UserInfo {

    public boolean isVip;
    public boolean haveFirstOrderGoods;
    public int userType;
    public int userId;
    public String openid;
    public String phoneNum;
    public String deviceId;
    public long vipExpireTime;
    public boolean isFirstOrder;
    public int remainTrialSecond;
    public String nickname;
    public String alipayUid;
    public boolean isCurDayWithdraw;
    public double curYearTotalWithdraw;
    public double returnCash;
    public int finishTaskCount;

    //token 相关
    public String token;
    public long tokenExpireTime;

    public boolean isVisitor;//true 是游客
    public String lastLoginDeviceId;

    public Detention detentionInfo;
    public ExtUserInfoVo extUserInfoVo;
    public boolean isBindPhone;
    public String showUid;

    /**
     * The stored deviceId; while it is empty and phoneNum starts with visitor_, it is derived from
     * phoneNum, so "visitor_ab12" gives "ab12".
     */
    public String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            if (!TextUtils.isEmpty(phoneNum)) {
                if (phoneNum.startsWith("visitor_")) {
                    return phoneNum.replace("visitor_", "");
                }
            }
        }
        return deviceId;
    }

    /**
     * Tries sources in order: the nickname, then an 11-character phoneNum masked by
     * maskPhoneNumber, then a visitor_ value with the prefix removed and masked by
     * maskMiddleChars, else "". Length is checked first, so an 11-character value such as
     * visitor_abc goes to maskPhoneNumber.
     */
    public String getShowName() {
        if (!TextUtils.isEmpty(nickname)) {
            return nickname;
        } else {
            if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() == 11) {
                return CommonUtils.maskPhoneNumber(phoneNum);
            } else if (phoneNum != null && phoneNum.startsWith("visitor_")) {
                return CommonUtils.maskMiddleChars(phoneNum.replace("visitor_", ""));
            } else return "";
        }
    }


    /**
     * Non-VIP users get a string resource. Users with expiry more than ten years ahead get the
     * fixed 99-year text. All other VIP users get the expiry date as yyyy-MM-dd.
     */
    public String getVipDate() {
        if (isVip) {
            if (isForeverVip()) {
                return "永久会员年限为：99年";
            } else {
                return "会员有效期:" + TimeUtils.millis2String(vipExpireTime, "yyyy-MM-dd");
            }

        } else {
            return ResourceUtils.getString(R.string.you_not_vip);
        }
    }


    public boolean isForeverVip() {
        // The 10L keeps the math in long. Ten years is 315,360,000,000 ms, far past the int limit
        // of about 2.1 billion.
        return isVip && (vipExpireTime - System.currentTimeMillis()) > (10L * 365 * 24 * 60 * 60 * 1000);
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "isVip=" + isVip +
                ", haveFirstOrderGoods=" + haveFirstOrderGoods +
                ", userType=" + userType +
                ", userId=" + userId +
                ", openid='" + openid + '\'' +
                ", phoneNum='" + phoneNum + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", vipExpireTime=" + vipExpireTime +
                ", isFirstOrder=" + isFirstOrder +
                ", remainTrialSecond=" + remainTrialSecond +
                ", nickname='" + nickname + '\'' +
                ", alipayUid='" + alipayUid + '\'' +
                ", isCurDayWithdraw=" + isCurDayWithdraw +
                ", curYearTotalWithdraw=" + curYearTotalWithdraw +
                ", returnCash=" + returnCash +
                ", finishTaskCount=" + finishTaskCount +
                ", token='" + token + '\'' +
                ", tokenExpireTime=" + tokenExpireTime +
                ", isVisitor=" + isVisitor +
                ", lastLoginDeviceId='" + lastLoginDeviceId + '\'' +
                ", detentionInfo=" + detentionInfo +
                ", extUserInfoVo=" + extUserInfoVo +
                ", isBindPhone=" + isBindPhone +
                ", showUid='" + showUid + '\'' +
                '}';
    }

    /**
     * True only when the first order is still open and first-order goods exist.
     */
    public boolean isShowTip() {
        return isFirstOrder && haveFirstOrderGoods;
    }


    /**
     * Text fields sent with the user for home, VIP page popup, tips and deduction amount.
     */
    public static final class Detention {
        public String home;
        public String vipPagePopup;
        public String vipPageTips;
        public String deductionAmount;
    }

    public static final class ExtUserInfoVo {
        // 挽留结束距离现在的秒数
        public long detentionRemainSecond;
    }
}
