/*
 * Holds a verify-code reply: the wait before resending, code, message, status and result. toString
 * prints every field except result.
 */
package com.dx.wmx.data.bean;

public class VerifyCodeInfo {

    public int nextSendSecond;
    public String code;
    public String message;
    public int status;
    public String result;

    @Override
    public String toString() {
        return "VerifyCodeInfo{" +
                "nextSendSecond=" + nextSendSecond +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", status=" + status +
                '}';
    }
}
