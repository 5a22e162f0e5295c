/*
 * Carries one string, infoStr, which toString prints in quotes.
 */
package com.dx.wmx.data.bean;

public class AliAuthInfo {
    public String infoStr;

    @Override
    public String toString() {
        return "AliAuthInfo{" +
                "infoStr='" + infoStr + '\'' +
                '}';
    }
}
