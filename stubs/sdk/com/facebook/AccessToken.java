// Stand-in for the Facebook SDK's AccessToken (host service, not rebuilt).
package com.facebook;

public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
