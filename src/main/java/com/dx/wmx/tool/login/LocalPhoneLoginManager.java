package com.dx.wmx.tool.login;

/**
 * One-tap login with the phone's own number (a carrier service). No carrier service is reachable
 * from this app here, so the pre-check in init finds no number and LoginDialog offers the
 * number-and-code login instead.
 */
public final class LocalPhoneLoginManager {
    private static final LocalPhoneLoginManager INSTANCE = new LocalPhoneLoginManager();

    /** True once the carrier service has found this phone's number. */
    public boolean phoneBound;

    private LocalPhoneLoginManager() {
    }

    public static LocalPhoneLoginManager getInstance() {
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
