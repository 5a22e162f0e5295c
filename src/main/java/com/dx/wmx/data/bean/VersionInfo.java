/*
 * Holds update details: description, download URL, update flag and version fields. versionCode and
 * versionSort are strings, and isUpdate is an int.
 */
package com.dx.wmx.data.bean;

public class VersionInfo {

    public String des;
    public String downUrl;
    public int isUpdate;
    public String versionCode;
    public String versionName;
    public String versionSort;

    @Override
    public String toString() {
        return "VersionInfo{" +
                "des='" + des + '\'' +
                ", downUrl='" + downUrl + '\'' +
                ", isUpdate=" + isUpdate +
                ", versionCode='" + versionCode + '\'' +
                ", versionName='" + versionName + '\'' +
                ", versionSort='" + versionSort + '\'' +
                '}';
    }
}
