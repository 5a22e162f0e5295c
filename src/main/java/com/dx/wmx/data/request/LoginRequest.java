/*
 * Login request that nests user details and device details; the device part extends BaseRequest,
 * so it also carries app identity read at construction.
 */
package com.dx.wmx.data.request;

public class LoginRequest {


    public LoginUserInfo userInfo;
    public DeviceInfoRequest deviceInfo;


    public static class LoginUserInfo {

        public String openId;
        public String nickname;
        public String loginToken;
        public String phoneNum;
        public String code;

    }

    public static class DeviceInfoRequest extends BaseRequest{

        public String token;
        public String deviceId;

    }
}
