// Stand-in for the face-beauty renderer SDK (not available here): which camera.
package com.faceunity.core.enumeration;

public enum a {
    CAMERA_FRONT, CAMERA_BACK
}
