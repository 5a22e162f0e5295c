package com.dx.wmx.data.bean;

/**
 * toString prints userInfo as "null" when the reply carries no user.
 */
public class HeartInfo {
    public String message;
    public boolean sucess;
    public int status;
    public UserInfo userInfo;

    @Override
    public String toString() {
        return "HeartInfo{" +
                "message='" + message + '\'' +
                ", sucess=" + sucess +
                ", status=" + status +
                ", userInfo=" + userInfo +
                '}';
    }
}
