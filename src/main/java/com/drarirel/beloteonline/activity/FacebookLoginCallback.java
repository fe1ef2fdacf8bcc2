/*
 * Receives the result of a Facebook login for the LogIn screen. On success it issues an
 * asynchronous Graph "me" request, and FacebookProfileCallback gets the reply. Cancel and error
 * run the same cleanup: they dismiss the loading indicator, clear awaitingResult and re-enable all
 * three buttons.
 */
package com.drarirel.beloteonline.activity;

import android.os.Bundle;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

public final class FacebookLoginCallback implements FacebookCallback {
    public final LogIn login;

    public FacebookLoginCallback(LogIn login) {
        this.login = login;
    }

    @Override
    public void onSuccess(Object object) {
        LoginResult result = (LoginResult) object;
        result.toString();
        GraphRequest.GraphJSONObjectCallback callback = new FacebookProfileCallback(this, result);
        // The login result's access token authorizes the Graph request; FacebookProfileCallback
        // receives both this callback and the result.
        GraphRequest gRequest = GraphRequest.newMeRequest(result.getAccessToken(), callback);
        Bundle param = new Bundle();
        param.putString("fields", "id,name,email,gender, birthday,picture");
        // Only the fields named in the bundle are requested; executeAsync returns at once and the
        // reply arrives later through the callback.
        gRequest.setParameters(param);
        gRequest.executeAsync();
    }

    @Override
    public void onCancel() {
        login.loadingHelper.dismiss();
        login.awaitingResult = Boolean.valueOf(false);
        // The buttons are re-enabled only on these failure paths; on success nothing in this class
        // dismisses the loader or re-enables them.
        login.buyButtons[2].setEnabled(true);
        login.buyButtons[1].setEnabled(true);
        login.buyButtons[0].setEnabled(true);
    }

    @Override
    public void onError(FacebookException error) {
        error.toString();
        login.loadingHelper.dismiss();
        login.awaitingResult = Boolean.valueOf(false);
        login.buyButtons[2].setEnabled(true);
        login.buyButtons[1].setEnabled(true);
        login.buyButtons[0].setEnabled(true);
    }
}
