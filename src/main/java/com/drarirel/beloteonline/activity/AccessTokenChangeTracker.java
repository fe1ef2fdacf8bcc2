/*
 * Listens for Facebook access-token changes. When the new current token is null, as after a
 * logout, it saves the guest provider as the stored login type, so the app then treats the user as
 * a guest.
 */
package com.drarirel.beloteonline.activity;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import app.state.GameUtils;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.Objects;

public final class AccessTokenChangeTracker extends AccessTokenTracker {
    public AccessTokenChangeTracker() {
    }

    @Override
    public final void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken newAccessToken) {
        Objects.toString(oldAccessToken);
        Objects.toString(newAccessToken);
        if (newAccessToken == null) {
            PrefrenceManager.setLoginType(GameUtils.guestProvider);
        }
    }
}
