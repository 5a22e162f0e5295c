/*
 * Holds app-wide state behind one lazily created instance. Order info, version info and install
 * state live only in memory, while user info is read from and written to AgreementStore on each
 * call. The user setters go through saveUserInfo, so saving null also stops KeepAliveTimer.
 */
package com.dx.wmx.data;

import com.dx.wmx.data.bean.InstallState;
import com.dx.wmx.data.bean.OrderInfo;
import com.dx.wmx.data.bean.UserInfo;
import com.dx.wmx.data.bean.VersionInfo;

import app.core.AgreementStore;

public class AppDataManager {

    /**
     * Created on the first getInstance call and guarded by lock, so concurrent first calls share
     * one instance.
     */
    private static AppDataManager instance;
    private static final Object lock = new Object();

    private OrderInfo orderInfo;

    public VersionInfo versionInfo;

    /**
     * Starts as CHECKING until setInstallState changes it.
     */
    private InstallState installState = InstallState.CHECKING;

    public static AppDataManager getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new AppDataManager();
            }
            return instance;
        }
    }

    /**
     * Reads the user, changes only isVip and writes the whole object back. With nothing stored, it
     * saves a new UserInfo whose other fields hold their defaults.
     */
    public void setVip(boolean isVip) {
        UserInfo user = getUserInfo();
        user.isVip = isVip;
        saveUserInfo(user);
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    /**
     * Never returns null: when the store has no user, a new empty UserInfo is returned instead.
     */
    public UserInfo getUserInfo() {
        UserInfo userInfo = AgreementStore.getUserInfo();
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        return userInfo;
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    /**
     * Gives 0 when no user is stored, because a new UserInfo leaves vipExpireTime at its default.
     */
    public long getVipExpireTime() {
        return getUserInfo().vipExpireTime;
    }


    public InstallState getInstallState() {
        return installState;
    }

    public boolean isVip() {
        return getUserInfo() != null && getUserInfo().isVip;
    }


    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }


    /** null logs the user out: the keep-alive heartbeats stop. */
    public void saveUserInfo(UserInfo userInfo) {
        AgreementStore.saveUserInfo(userInfo);
        if (userInfo == null) KeepAliveTimer.getInstance().stop();
    }

    public void setVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }


    public void setInstallState(InstallState state) {
        installState = state;
    }
}
