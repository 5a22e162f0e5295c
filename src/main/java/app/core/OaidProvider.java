/*
 * Returns the device OAID through OaidSdk, initializing the SDK once per provider on first use; a
 * null context or an unsupported device gives null, and support is logged.
 */
package app.core;

import android.content.Context;

public class OaidProvider implements IdProvider {

    public boolean initialized = false;

    @Override
    public String getOaid(Context context) {
        if (context == null) return null;
        if (!initialized) {
            OaidSdk.init(context);
            initialized = true;
        }
        boolean isSupported = OaidSdk.isSupported();
        LogUtil.d("getOAID", "isSupported", isSupported);
        if (!isSupported) return null;
        return OaidSdk.getOaid(context);
    }
}
