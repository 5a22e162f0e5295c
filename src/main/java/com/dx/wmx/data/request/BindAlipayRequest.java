/*
 * Request holder with token, code, deviceId and channelName; the two-argument constructor fills
 * only token and code.
 */
package com.dx.wmx.data.request;

public class BindAlipayRequest {
    public String token;
    public String code;
    public String deviceId;
    public String channelName;//渠道信息

    public BindAlipayRequest() {
    }

    @Override
    public String toString() {
        // The output includes only token and code; deviceId and channelName are left out.
        return "BindAlipayRequest{" +
                "token='" + token + '\'' +
                ", code='" + code + '\'' +
                '}';
    }

    public BindAlipayRequest(String token, String code) {
        this.token = token;
        this.code = code;
    }
}
