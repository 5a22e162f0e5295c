/*
 * Base for request types that need app identity: every field is read from BaseApp.getInstance()
 * once, when an instance or subclass instance is constructed.
 */
package com.dx.wmx.data.request;

import com.dx.wmx.BaseApp;

public class BaseRequest {

    public String packageName = BaseApp.getInstance().getPackageName();
    public long versionCode = BaseApp.getInstance().getVersionCode();
    public String versionName = BaseApp.getInstance().getVersionName();
    public String channelName = BaseApp.getInstance().getChannel();


}
