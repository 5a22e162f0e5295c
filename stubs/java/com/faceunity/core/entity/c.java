// Stand-in for the face-beauty renderer SDK (not available here): a rendered frame's transforms.
package com.faceunity.core.entity;

public class c {

    private final float[] texMatrix;

    public c(float[] texMatrix) {
        this.texMatrix = texMatrix;
    }

    /** The texture transform of the frame's output texture. */
    public float[] f() {
        return texMatrix;
    }
}
