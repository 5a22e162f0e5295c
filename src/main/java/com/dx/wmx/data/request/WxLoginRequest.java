/*
 * Login request holder with deviceId, code and token.
 */
package com.dx.wmx.data.request;

public class WxLoginRequest {

    public String deviceId;
    public String code;
    public String token;

}
