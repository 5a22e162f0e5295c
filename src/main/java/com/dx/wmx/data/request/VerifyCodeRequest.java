/*
 * Request holding a single phone number.
 */
package com.dx.wmx.data.request;

public class VerifyCodeRequest {


    public String phoneNum;

}
