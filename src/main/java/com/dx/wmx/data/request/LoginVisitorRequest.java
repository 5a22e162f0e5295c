/*
 * Same shape as LoginRequest but with its own nested types, so the two LoginUserInfo classes are
 * not interchangeable in code.
 */
package com.dx.wmx.data.request;

public class LoginVisitorRequest {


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
