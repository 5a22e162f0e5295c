/*
 * Holds the download URL from the WXInfo config part.
 */
package com.dx.wmx.data.bean;

public class WxConfigInfo {
   public String downUrl;
}
