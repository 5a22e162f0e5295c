package com.dx.wmx.tool.login;

/**
 * One-tap login with the phone's own number (a carrier service). Smallest form, holding what
 * LoginDialog reads; the login area takes it over.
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
}
