// Stand-in for the face-beauty renderer SDK (not available here): kinds of AI model.
package com.faceunity.core.enumeration;

public enum d {
    FUAITYPE_FACEPROCESSOR
}
