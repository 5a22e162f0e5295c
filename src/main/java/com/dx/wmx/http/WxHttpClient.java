package com.dx.wmx.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dx.wmx.BaseApp;
import com.dx.wmx.data.HeartbeatTimer;
import com.dx.wmx.data.bean.ConfigInfo;
import com.dx.wmx.data.bean.UserInfo;
import com.dx.wmx.data.request.ConfigRequest;
import com.dx.wmx.data.request.UserRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.midebex.pretty.R;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import app.core.AgreementStore;
import core.DeviceInfoUtils;
import sdk.base.net.open.ApiRequest;

/**
 * The app's backend client: ApiRequest at the base URL of the setting api_base_url. Every call is
 * an encrypted POST carrying the stored user's token as a signed header; the answer is decoded with
 * Gson and handed to an ApiCallback on the main thread.
 */
public class WxHttpClient extends ApiRequest {

    static final Gson GSON = new Gson();
    private static WxHttpClient instance;

    private static synchronized WxHttpClient client() {
        if (instance == null) {
            instance = new WxHttpClient();
        }
        return instance;
    }

    @NonNull
    @Override
    public String getBaseUrl() {
        return BaseApp.getInstance().getString(R.string.api_base_url);
    }

    /** The remote config: WeChat download URL, update info and the review switch. */
    public static void getConfig(ApiCallback<ConfigInfo> callback) {
        post("api/config", new ConfigRequest(), ConfigInfo.class, callback);
    }

    /** Before WeChat is launched from a shortcut: heartbeats refresh the VIP state meanwhile. */
    public static void prepare() {
        HeartbeatTimer.getInstance().start();
    }

    /** Before WeChat is launched from the beauty test: restarts the heartbeats. */
    public static void resetState() {
        HeartbeatTimer.getInstance().start();
    }

    static String deviceId() {
        return DeviceInfoUtils.getIds(BaseApp.getInstance())[0];
    }

    /** The stored user's token and this device, the body of the user calls. */
    static UserRequest userRequest() {
        UserInfo user = AgreementStore.getUserInfo();
        UserRequest request = new UserRequest();
        request.deviceId = deviceId();
        if (user != null) {
            request.token = user.token;
            request.tokenExpireTime = user.tokenExpireTime;
        }
        return request;
    }

    /** Posts body as JSON to the path under the base URL and decodes the answer as type. */
    static <T> void post(String path, Object body, Type type, ApiCallback<T> callback) {
        Map<String, String> headers = new HashMap<>();
        UserInfo user = AgreementStore.getUserInfo();
        if (user != null && !TextUtils.isEmpty(user.token)) {
            headers.put("token", user.token);
        }
        WxHttpClient client = client();
        String json = body == null ? null : GSON.toJson(body);
        client.postTextSigned(BaseApp.getInstance(), client.getBaseUrl() + path, headers, json, (code, msg, plain) -> {
            if (callback == null) return;
            if (code != 0) {
                callback.onFailure(code, msg);
                return;
            }
            T data;
            try {
                data = GSON.fromJson(plain, type);
            } catch (JsonParseException e) {
                data = null;
            }
            if (data == null) {
                callback.onFailure(-991002, msg);
            } else {
                callback.onSuccess(data);
            }
        });
    }
}
