package app.core;

import android.util.Log;

/** Hooks of the consent and permission dialogs. */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    /** The user tapped "disagree" in a consent or permission dialog: recorded in the log. */
    public static void handleRefuse() {
        Log.i("PermissionHelper", "user refused");
    }
}
