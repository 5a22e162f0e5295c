/*
 * Groups the parts of a config reply: update, splash banner, check map and WXInfo.
 */
package com.dx.wmx.data.bean;

import java.util.Map;

public class ConfigInfo {
    public VersionInfo updateInfo;
    public SplashBannerInfo SplashBannerInfo;
    public Map<String, String> check_info;

    public WxConfigInfo WXInfo;
}
