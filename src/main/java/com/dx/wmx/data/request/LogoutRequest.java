/*
 * Logout request pairing a token with a whole UserInfo object.
 */
package com.dx.wmx.data.request;

import com.dx.wmx.data.bean.UserInfo;

public class LogoutRequest {

    public String token;
    public UserInfo userInfo;

}
