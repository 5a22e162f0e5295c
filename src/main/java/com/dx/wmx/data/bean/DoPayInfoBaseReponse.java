/*
 * Wraps a DoPayInfo with server time, code, message and timezone.
 */
package com.dx.wmx.data.bean;

public class DoPayInfoBaseReponse {
    public long server_time;
    public DoPayInfo data;
    public int code;
    public String message;
    public String timezone;
}
