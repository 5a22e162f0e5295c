/*
 * Holds the fields describing one app to install, such as download URL, version, names and states.
 */
package com.dx.wmx.data.bean;

public class InstallInfo {
    public int state;

    public String errorMsg;
    public String downUrl;
    public long versionCode;
    public String versionName;
    public String packageName;
    public String appName;

    public int downState;
}
