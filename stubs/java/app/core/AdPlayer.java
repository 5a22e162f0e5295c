package app.core;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the ad SDK's player (ads are not served here): it logs the ad page it would show
 * and shows nothing.
 */
public class AdPlayer {

    /** The ad slot's settings, as the ad SDK takes them. */
    public static class Config {
    }

    private final String adPage;
    private final String pageTag;

    public AdPlayer(Activity activity, String adPage, String pageTag, Config config) {
        this.adPage = adPage;
        this.pageTag = pageTag;
    }

    public void show() {
        Log.d("AdPlayer", "ad " + adPage + " on " + pageTag);
    }

    public void release() {
    }
}
