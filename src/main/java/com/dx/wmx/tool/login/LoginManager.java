package com.dx.wmx.tool.login;

import app.core.AgreementStore;

/**
 * Login and session state. Smallest form written by the shared layer for BaseActivity; the
 * login area completes it.
 */
public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return AgreementStore.isLoggedIn();
    }
}
