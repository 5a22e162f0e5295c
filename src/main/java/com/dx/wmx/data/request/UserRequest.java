/*
 * User request that adds token, deviceId and tokenExpireTime to the app identity fields.
 */
package com.dx.wmx.data.request;

public class UserRequest extends BaseRequest {

    public String token;
    public String deviceId;
    public long tokenExpireTime;


}
