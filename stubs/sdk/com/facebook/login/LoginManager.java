// Stand-in for the Facebook SDK's LoginManager (host service, not rebuilt): nobody stays logged in.
package com.facebook.login;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
    }
}
