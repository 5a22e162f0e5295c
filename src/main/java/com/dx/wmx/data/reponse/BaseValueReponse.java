/*
 * Non-generic reply holder: unlike BaseReponse, its data field is a plain String.
 */
package com.dx.wmx.data.reponse;

public class BaseValueReponse{

    public int code;
    public String message;
    //服务器时间戳
    public long server_time;
    //时区
    public String timezone;
    //业务数据字符串
    public String data;

}
