// Stand-in for the face-beauty renderer SDK (not available here): a prop loaded from a bundle
// file, drawn at the given strength (a filter's intensity, a sticker's level).
package com.faceunity.core.model.prop;

import com.faceunity.core.entity.FUBundleData;

public final class Prop {

    private final FUBundleData bundle;
    private final double intensity;

    public Prop(FUBundleData bundle, double intensity) {
        this.bundle = bundle;
        this.intensity = intensity;
    }

    public FUBundleData getBundle() {
        return bundle;
    }

    public double getIntensity() {
        return intensity;
    }
}
