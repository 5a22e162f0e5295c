// Stand-in for the face-beauty renderer SDK (not available here): which camera API.
package com.faceunity.core.enumeration;

public enum b {
    CAMERA1, CAMERA2
}
