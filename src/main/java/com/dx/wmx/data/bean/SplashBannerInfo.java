/*
 * Holds the icon URL for the splash banner.
 */
package com.dx.wmx.data.bean;

public class SplashBannerInfo {
    public String iconUrl;
}
