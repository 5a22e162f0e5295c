package com.google.android.exoplayer2.drm;

/**
 * Replacement for ExoPlayer's DefaultDrmSessionEventListener, which ExoPlayer 2.19 no longer has:
 * the listener type that app.core.DrmEvents takes (it calls no member on it).
 */
public interface DefaultDrmSessionEventListener {
}
