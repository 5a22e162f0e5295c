/*
 * Holder for a phone-binding request: token, phone number and code.
 */
package com.dx.wmx.data.request;

public class BindPhoneRequest {

    public String token;
    public String phoneNum;
    public String code;

}
