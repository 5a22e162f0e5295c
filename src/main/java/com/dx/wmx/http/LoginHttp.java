package com.dx.wmx.http;

import com.dx.wmx.data.AppDataManager;
import com.dx.wmx.data.bean.LoginInfo;
import com.dx.wmx.data.bean.UserInfo;
import com.dx.wmx.data.bean.VerifyCodeInfo;
import com.dx.wmx.data.request.BindPhoneRequest;
import com.dx.wmx.data.request.LoginRequest;
import com.dx.wmx.data.request.LoginVisitorRequest;
import com.dx.wmx.data.request.LogoutRequest;
import com.dx.wmx.data.request.VerifyCodeRequest;
import com.dx.wmx.data.request.WxLoginRequest;
import com.dx.wmx.tool.virtual.PermissionCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * Account calls. A login or binding answer is stored through AppDataManager (the user with its
 * token) and announced on the EventBus: "login_success", "bind_phone_success", "refresh_User";
 * a logout is announced as "login_out".
 */
public final class LoginHttp {

    private LoginHttp() {
    }

    /** The user of the stored session; without a live one the device signs in. */
    public static void getLoginInfo(ApiCallback<LoginInfo> callback) {
        WxHttpClient.post("api/login/info", WxHttpClient.userRequest(), LoginInfo.class, storing("login_success", callback));
    }

    /** Signs in as this device's user (a new visitor for a new device). */
    public static void deviceLogin(ApiCallback<LoginInfo> callback) {
        LoginRequest request = new LoginRequest();
        request.deviceInfo = new LoginRequest.DeviceInfoRequest();
        request.deviceInfo.deviceId = WxHttpClient.deviceId();
        WxHttpClient.post("api/login/device", request, LoginInfo.class, storing("login_success", callback));
    }

    /** Signs in as a new visitor. */
    public static void loginVisitor(ApiCallback<LoginInfo> callback) {
        LoginVisitorRequest request = new LoginVisitorRequest();
        request.deviceInfo = new LoginVisitorRequest.DeviceInfoRequest();
        request.deviceInfo.deviceId = WxHttpClient.deviceId();
        WxHttpClient.post("api/login/visitor", request, LoginInfo.class, storing("login_success", callback));
    }

    /** Asks the backend to send a verification code to the phone. */
    public static void sendVerifyCode(String phoneNum, ApiCallback<VerifyCodeInfo> callback) {
        VerifyCodeRequest request = new VerifyCodeRequest();
        request.phoneNum = phoneNum;
        WxHttpClient.post("api/sms/code", request, VerifyCodeInfo.class, callback);
    }

    /** Signs in with a phone number and the code sent to it. */
    public static void loginPhone(String phoneNum, String code, ApiCallback<LoginInfo> callback) {
        LoginRequest request = new LoginRequest();
        request.userInfo = new LoginRequest.LoginUserInfo();
        request.userInfo.phoneNum = phoneNum;
        request.userInfo.code = code;
        request.deviceInfo = new LoginRequest.DeviceInfoRequest();
        request.deviceInfo.deviceId = WxHttpClient.deviceId();
        WxHttpClient.post("api/login/phone", request, LoginInfo.class, storing("login_success", callback));
    }

    /** Binds a phone number (with the code sent to it) to the signed-in user. */
    public static void bindPhone(String phoneNum, String code, ApiCallback<LoginInfo> callback) {
        BindPhoneRequest request = new BindPhoneRequest();
        request.token = AppDataManager.getInstance().getUserInfo().token;
        request.phoneNum = phoneNum;
        request.code = code;
        WxHttpClient.post("api/bind/phone", request, LoginInfo.class, storing("bind_phone_success", callback));
    }

    /** Binds the WeChat account of an auth code; the callback gets the answer, or null on failure. */
    public static void bindWechat(String authCode, String token, PermissionCallback<LoginInfo> callback) {
        WxLoginRequest request = new WxLoginRequest();
        request.code = authCode;
        request.token = token;
        request.deviceId = WxHttpClient.deviceId();
        WxHttpClient.post("api/bind/wechat", request, LoginInfo.class, storing("refresh_User", new ApiCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo data) {
                if (callback != null) callback.onResult(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callback != null) callback.onResult(null);
            }
        }));
    }

    /** Ends the user's session; the callback gets whether the backend took it, then "login_out" is posted. */
    public static void logout(UserInfo userInfo, PermissionCallback<Boolean> callback) {
        LogoutRequest request = new LogoutRequest();
        request.token = userInfo == null ? null : userInfo.token;
        request.userInfo = userInfo;
        WxHttpClient.post("api/logout", request, String.class, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                done(Boolean.TRUE);
            }

            @Override
            public void onFailure(int code, String msg) {
                done(Boolean.FALSE);
            }

            private void done(Boolean result) {
                if (callback != null) callback.onResult(result);
                EventBus.getDefault().post("login_out");
            }
        });
    }

    private static ApiCallback<LoginInfo> storing(String event, ApiCallback<LoginInfo> callback) {
        return new ApiCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo info) {
                if (info.userInfo != null) {
                    info.userInfo.token = info.token;
                    info.userInfo.tokenExpireTime = info.tokenExpireTime;
                    AppDataManager.getInstance().saveUserInfo(info.userInfo);
                }
                if (callback != null) callback.onSuccess(info);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callback != null) callback.onFailure(code, msg);
            }
        };
    }
}
