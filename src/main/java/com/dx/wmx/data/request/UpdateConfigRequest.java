/*
 * Config-update request with app identity, token, two params and contentInfo, with tagType preset
 * to "4".
 */
package com.dx.wmx.data.request;

public class UpdateConfigRequest extends BaseRequest{


    public String tagType="4";
    public String token;
    public int param1;
    public String param2;
    public String contentInfo;


}
