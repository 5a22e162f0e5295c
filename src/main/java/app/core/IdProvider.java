package app.core;

import android.content.Context;

/**
 * Source of the device's advertising id (OAID).
 */
public interface IdProvider {

    String getOaid(Context context);
}
