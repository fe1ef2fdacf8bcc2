/*
 * Handles the Graph API profile that arrives after a Facebook login. It stores the access token,
 * id, picture address and, when present, the name and email in preferences, then sets the first
 * button to Log Out. It then shows a loader and asks the server for the player profile. A null
 * profile is passed on as a cancel to the login handler.
 */
package com.drarirel.beloteonline.activity;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.challenge.SocketEvents;
import app.state.GameUtils;

import org.json.JSONException;
import org.json.JSONObject;

// Receives the Facebook profile data after login
public final class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {
    public final FacebookLoginCallback loginHandler;
    public final LoginResult loginResult;

    public FacebookProfileCallback(FacebookLoginCallback loginHandler, LoginResult loginResult) {
        this.loginHandler = loginHandler;
        this.loginResult = loginResult;
    }

    @Override
    public void onCompleted(JSONObject jsonObject, GraphResponse graphResponse) {
        if (jsonObject == null) {
            loginHandler.onCancel();
            return;
        }
        jsonObject.toString();
        graphResponse.toString();
        loginResult.getAccessToken().getToken();
        
        LogIn login = loginHandler.login;
        LogIn logInActivity = loginHandler.login;
        
        // The button text changes before any JSON is read, so it shows Log Out even if parsing
        // then fails.
        login.buyButtons[0].setText("Log Out");
        PrefrenceManager.setFbToken(loginResult.getAccessToken().getToken());
        
        try {
            // The picture address is built from the id; a missing id throws JSONException and
            // skips every save below.
            final String imageUrl = "https://graph.facebook.com/" + jsonObject.getString("id") + "/picture?type=large";
            PrefrenceManager.setLoginType(GameUtils.facebookProvider);
            PrefrenceManager.setFacebookId(jsonObject.getString("id"));
            
            // Name and email are optional; when absent, the values already stored stay as they
            // were.
            if (jsonObject.has("name")) {
                PrefrenceManager.setUserName(jsonObject.getString("name"));
            }
            
            PrefrenceManager.setProfilePic(imageUrl);
            
            if (jsonObject.has("email")) {
                String userEmail = jsonObject.getString("email");
                // Email goes straight through the shared editor with commit, which writes
                // synchronously.
                PrefrenceManager.editor.putString("FEMAIL", userEmail).commit();
            }
            
            logInActivity.loadingHelper.show();
            SocketEvents.sendPlayerProfile(1, "FB");
            
        } catch (JSONException e) {
            // On a parse failure the error goes to SocketEvents.reportError with the LOGIN and
            // FB-LOGIN tags, and the loader is not shown.
            SocketEvents.reportError(logInActivity.getApplicationContext(), e, "LOGIN", "FB-LOGIN");
            e.printStackTrace();
        }
    }
}
