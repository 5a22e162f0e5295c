// Stand-in for the face-beauty renderer SDK (not available here): its GL helpers' constants.
package com.faceunity.core.utils;

public final class e {

    /** The 4x4 identity matrix. */
    public static final float[] b = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

    private e() {
    }
}
