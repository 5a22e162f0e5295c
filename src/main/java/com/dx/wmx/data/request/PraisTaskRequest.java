/*
 * Request holder keyed by goodsUuid that also carries token, code, deviceId and channelName; the
 * two-argument constructor sets only token and code.
 */
package com.dx.wmx.data.request;

/**
 * 点赞任务
 */
public class PraisTaskRequest {
    public String token;
    public String code;
    public String deviceId;
    public String channelName;
    public String goodsUuid;

    public PraisTaskRequest() {
    }

    @Override
    public String toString() {
        // The output includes only token and code; goodsUuid, deviceId and channelName are left
        // out.
        return "BindAlipayRequest{" +
                "token='" + token + '\'' +
                ", code='" + code + '\'' +
                '}';
    }

    public PraisTaskRequest(String token, String code) {
        this.token = token;
        this.code = code;
    }
}
