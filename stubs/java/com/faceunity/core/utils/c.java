// Stand-in for the face-beauty renderer SDK (not available here): its logger settings.
package com.faceunity.core.utils;

public final class c {

    /** Log levels. */
    public enum a {
        TRACE, OFF
    }

    private c() {
    }
}
