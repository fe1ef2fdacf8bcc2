/*
 * Runs a spin result on the Dashboard by calling playCardAnimation with values read from a server
 * JSON object. Type 0 reads the mini-game keys and any other type reads the free-gold keys; both
 * read spin_point and ispin.
 */
package com.drarirel.beloteonline.activity;

import org.json.JSONException;
import org.json.JSONObject;

public final class SpinResultRunnable implements Runnable {
    public final int type;
    public final Dashboard activity;
    public final int position;
    public final JSONObject payload;

    public SpinResultRunnable(Dashboard activity, int position, JSONObject payload, int type) {
        this.type = type;
        this.activity = activity;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public void run() {
        int code = type;
        Dashboard activity = this.activity;
        int position = this.position;
        JSONObject payload = this.payload;
        // The third argument is the gain, spin point minus last point. For example, 120 − 80 gives
        // 40, and the fourth argument is 120. ispin equal to 1 becomes true.
        switch (code) {
            case 0: {
                try {
                    activity.playCardAnimation(position, payload.getInt("spin_point"),
                            payload.getInt("Mini_game_spin_point") - payload.getInt("Mini_game_lastpoint"),
                            payload.getInt("Mini_game_spin_point"), activity.progressText, payload.getInt("ispin") == 1);
                } catch (JSONException e) {
                    // A missing or non-integer key skips the whole animation and only prints the
                    // trace.
                    e.printStackTrace();
                }
                break;
            }
            default: {
                try {
                    activity.playCardAnimation(position, payload.getInt("spin_point"),
                            payload.getInt("free_gold_spin_point") - payload.getInt("free_gold_lastpoint"),
                            payload.getInt("free_gold_spin_point"), activity.progressText, payload.getInt("ispin") == 1);
                } catch (JSONException e) {
                    // Same failure handling as the mini-game branch: no animation is played.
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
