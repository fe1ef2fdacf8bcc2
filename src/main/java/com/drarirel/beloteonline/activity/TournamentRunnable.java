/*
 * Runs a posted Tournament UI step chosen by mode. Mode 0 plays the win animation using the
 * message held in Dashboard.pendingMessage. Any other mode shows the next button frame.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable for tournament UI updates.
 */
public final class TournamentRunnable implements Runnable {
    public final int mode;
    public final Tournament tournament;

    @Override
    public void run() {
        switch (this.mode) {
            case 0: // Play win animation
                try {
                    // pendingMessage must parse as a JSON object with a data object holding
                    // integer point, tmp and ctaskpoint fields; otherwise the JSONException is
                    // printed and no animation plays. An empty object {} is skipped without error.
                    JSONObject json = new JSONObject(Dashboard.pendingMessage);
                    if (json.length() != 0) {
                        // The second argument is point plus tmp: point 40 and tmp 10 pass 40 and
                        // 50.
                        Tournament.playWinAnimation(
                                tournament,
                                json.getJSONObject("data").getInt("point"),
                                json.getJSONObject("data").getInt("point")
                                        + json.getJSONObject("data").getInt("tmp"),
                                json.getJSONObject("data").getInt("ctaskpoint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default: // Show next button
                tournament.nextButtonFrame.setVisibility(View.VISIBLE);
                break;
        }
    }

    public TournamentRunnable(Tournament tournament, int mode) {
        this.mode = mode;
        this.tournament = tournament;
    }
}
