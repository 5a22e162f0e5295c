/*
 * Resolves a string resource through the BaseApp singleton, which is set only when its onCreate
 * runs.
 */
package app.core;

import androidx.annotation.StringRes;

import com.dx.wmx.BaseApp;

public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static String getString(@StringRes int resId) {
        return BaseApp.getInstance().getString(resId);
    }
}
