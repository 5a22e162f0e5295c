package com.dx.wmx.data.bean;

/**
 * toString calls userInfo.toString(), so it expects userInfo to be set.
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
                ", userInfo=" + userInfo.toString() +
                '}';
    }
}
