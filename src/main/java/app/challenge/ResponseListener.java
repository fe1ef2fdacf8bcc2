package app.challenge;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Success listener of the fire-and-forget posts (error reports, purchase tracking). The server's
 * reply is not used.
 */
public final class ResponseListener implements Response.Listener<JSONObject> {

    @Override
    public void onResponse(JSONObject response) {
    }
}
