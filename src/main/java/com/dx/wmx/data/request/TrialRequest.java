/*
 * Request with app identity, deviceId, a long customerTrailSecond and tagType preset to "1".
 */
package com.dx.wmx.data.request;

public class TrialRequest extends BaseRequest{


    public String tagType="1";
    public String deviceId;
    public long customerTrailSecond;

}
