package app.core;

import com.blankj.utilcode.util.ScreenUtils;

/** Screen sizes in pixels. */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return ScreenUtils.getScreenHeight();
    }

    public static int getAppScreenWidth() {
        return ScreenUtils.getAppScreenWidth();
    }
}
