/*
 * Request envelope whose UUID and version fields start with fixed defaults, while its data string
 * stays null until a caller sets it.
 */
package com.dx.wmx.data.request;

public class BasePackageRequest {

    public String UUID = "00000000-0000-0000-0000-000000000000";
    /**
     * app_ver_name : 1.4.2
     * app_ver_code : 142
     * rts : 1614752432
     */

    public String app_ver_name = "1.4.2";
    public String app_ver_code = "142";
    public String rts = "1614752432";
    public String data;

}
