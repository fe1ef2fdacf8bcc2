package app.challenge;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of the fire-and-forget posts (error reports, purchase tracking). A failed post is
 * only printed; nothing is retried.
 */
public final class ErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
