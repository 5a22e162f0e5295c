// Stand-in for the virtual-app engine's user manager (not available here), under the name its
// callers use. The stand-in engine has one virtual user, 0.
package com.lody.virtual.os;

public final class b {

    private static final b INSTANCE = new b();

    private b() {
    }

    public static b b() {
        return INSTANCE;
    }

    /** The current virtual user's id. */
    public int i() {
        return 0;
    }
}
