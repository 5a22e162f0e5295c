/*
 * Holds a login reply: token data, a success flag, message, status, goods id, user and user type.
 * toString prints every field except userType.
 */
package com.dx.wmx.data.bean;

public class LoginInfo {

    //token 相关
    public String token;
    public String deviceId;
    public long tokenExpireTime;
    //token 相关结束

    public boolean sucess = true;
    public String message;
    public String goodsUuid;
    public int status;
    public UserInfo userInfo;
    public int userType;

    @Override
    public String toString() {
        return "LoginInfo{" +
                "token='" + token + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", tokenExpireTime=" + tokenExpireTime +
                ", sucess=" + sucess +
                ", message='" + message + '\'' +
                ", goodsUuid='" + goodsUuid + '\'' +
                ", status=" + status +
                ", userInfo=" + userInfo +
                '}';
    }

    /**
     * A smaller shape with only the flag, message and status. It also defaults sucess to true.
     */
    public static class Error {
        public boolean sucess = true;
        public String message;
        public int status;
    }
}
