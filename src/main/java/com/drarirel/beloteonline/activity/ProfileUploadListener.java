/*
 * Handles both outcomes of a Volley profile-picture upload for a ProfileScreen, and both paths
 * first dismiss the screen's loader. On an error, the error's message is shown in a long toast. On
 * success, the uploaded file's path is read from the JSON body, stored locally, and sent to the
 * server as the pp field of a profile update.
 */
package com.drarirel.beloteonline.activity;

import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.challenge.SocketEvents;

/**
 * Response listener for profile picture upload.
 */
public final class ProfileUploadListener implements Response.Listener,
                                                    Response.ErrorListener {
    public final ProfileScreen profileScreen;

    @Override
    public void onErrorResponse(VolleyError error) {
        profileScreen.loader.dismiss();
        Toast.makeText(profileScreen.getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
        error.getMessage();
    }

    @Override
    public void onResponse(Object response) {
        // The cast requires the request to deliver a NetworkResponse as its result.
        NetworkResponse networkResponse = (NetworkResponse) response;
        profileScreen.loader.dismiss();
        try {
            // The response bytes are decoded with the platform default charset. If the body has no
            // string path field, JSONException is thrown and reported, and the stored picture and
            // the server are left unchanged.
            JSONObject json = new JSONObject(new String(networkResponse.data));
            String path = json.getString("path");
            JSONObject request = new JSONObject();
            request.put("pp", path);
            PrefrenceManager.setProfilePic(path);
            SocketEvents.sendUpdateUserProfile(request);
        } catch (JSONException e) {
            SocketEvents.reportError(profileScreen, e, profileScreen.logPrefix, "onResponse");
            e.printStackTrace();
        }
    }

    public ProfileUploadListener(ProfileScreen screen) {
        this.profileScreen = screen;
    }
}
