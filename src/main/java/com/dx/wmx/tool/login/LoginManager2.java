package com.dx.wmx.tool.login;

/**
 * One-tap login with the phone's own number (a carrier service). No carrier service is reachable
 * from this app here, so the pre-check in init finds no number and LoginDialog offers the
 * number-and-code login instead.
 */
public final class LoginManager2 {
    private static final LoginManager2 INSTANCE = new LoginManager2();

    /** True once the carrier service has found this phone's number. */
    public boolean phoneBound;

    private LoginManager2() {
    }

    public static LoginManager2 getInstance() {
        return INSTANCE;
    }

    /** Pre-checks the phone's number with the carrier service (none here: nothing is found). */
    public void init() {
        phoneBound = false;
    }

    /** Drops what init found. */
    public void release() {
        phoneBound = false;
    }
}
