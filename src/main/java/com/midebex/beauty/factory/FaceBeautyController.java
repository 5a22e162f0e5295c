package com.midebex.beauty.factory;

import com.faceunity.core.model.facebeauty.a;

/** Holds the face-beauty model of the preset style last applied. */
public final class FaceBeautyController {

    public static a currentBeauty;

    private FaceBeautyController() {
    }
}
