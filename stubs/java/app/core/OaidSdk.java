package app.core;

import android.content.Context;

/**
 * Stand-in for the OAID (MSA) SDK, an outside service of the phone maker: this machine has no
 * OAID service, so it reports "not supported" and no id.
 */
public final class OaidSdk {

    private OaidSdk() {
    }

    public static void init(Context context) {
    }

    public static boolean isSupported() {
        return false;
    }

    public static String getOaid(Context context) {
        return null;
    }
}
