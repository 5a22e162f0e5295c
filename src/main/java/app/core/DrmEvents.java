/*
 * Static hooks for ExoPlayer DRM session events, one per event, each taking the session event
 * listener; every body is empty, so each call returns at once without reading its arguments.
 */
package app.core;

import com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;

public final class DrmEvents {

    public static void onKeysLoaded(DefaultDrmSessionEventListener eventListener) {

    }

    public static void onKeysRestored(DefaultDrmSessionEventListener eventListener) {

    }

    public static void onKeysRemoved(DefaultDrmSessionEventListener eventListener) {

    }

    public static void onSessionAcquired(DefaultDrmSessionEventListener eventListener) {

    }

    public static void onSessionReleased(DefaultDrmSessionEventListener eventListener) {

    }

    public static void onSessionError(DefaultDrmSessionEventListener eventListener, Exception e) {

    }

}
