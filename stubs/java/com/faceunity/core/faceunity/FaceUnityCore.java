// Stand-in for the face-beauty renderer SDK (not available here): the SDK core, one instance.
package com.faceunity.core.faceunity;

public final class FaceUnityCore {

    private static final FaceUnityCore INSTANCE = new FaceUnityCore();

    private FaceUnityCore() {
    }

    public static FaceUnityCore get() {
        return INSTANCE;
    }
}
