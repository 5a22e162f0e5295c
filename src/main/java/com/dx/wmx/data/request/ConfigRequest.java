/*
 * Config request: BaseRequest's app identity plus an appId string.
 */
package com.dx.wmx.data.request;

public class ConfigRequest extends BaseRequest{


    public String appId = "YOUR_APP_ID";


}
