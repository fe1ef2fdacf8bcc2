/*
 * Handles clicks on three dashboard buttons, with the branch chosen by the index fixed at
 * construction. Each branch first applies a one-second cool-down read from the static
 * Dashboard.lastSearchTime. It then compares a Dashboard value with Dashboard.playerLevel. If the
 * value is higher, the matching button shakes; otherwise the click sound plays, the loader appears
 * with its message and one socket request goes out. The cool-down timestamp is refreshed only when
 * a request is actually sent, so a shake does not start a new cool-down.
 */
package com.drarirel.beloteonline.activity;

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.drarirel.beloteonline.R;

import app.challenge.SocketEvents;

public final class DashboardButtonClickListener implements View.OnClickListener {
    /**
     * Values 0 and 1 select their own branch; any other value falls to the default branch, which
     * shakes buttons[2].
     */
    public final int index;
    public final Dashboard dashboard;
    /**
     * Holds the views to shake; the branches for index 0, 1 and any other value read buttons[0],
     * buttons[1] and buttons[2] respectively.
     */
    public final TextView[] buttons;

    public DashboardButtonClickListener(Dashboard dashboard, TextView[] buttons, int index) {
        this.index = index;
        this.dashboard = dashboard;
        this.buttons = buttons;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        TextView[] buttons = this.buttons;
        Dashboard dashboard = this.dashboard;
        switch (index) {
            case 0:
                // Clicks within 1000 ms of the last sent request are dropped without feedback. For
                // example, with the last send at 5000 ms, a click at 5900 ms is ignored, and one
                // at 6000 ms passes because the test is >=. The timestamp is shared with
                // DashboardNextClickListener, so a click on either one blocks the other.
                if (SystemClock.elapsedRealtime() - Dashboard.lastSearchTime >= 1000) {
                    // A first card level equal to the player level passes; only a strictly higher
                    // one shakes the button.
                    if (dashboard.firstCardLevel > Dashboard.playerLevel) {
                        Dashboard.shakeView(buttons[0]);
                    } else {
                        // Stamped before the loader and the request, so a second quick tap in the
                        // same second cannot send a duplicate.
                        Dashboard.lastSearchTime = SystemClock.elapsedRealtime();
                        dashboard.soundPlayer.playClickSound();
                        dashboard.loader.show();
                        dashboard.loader.setMessage(dashboard.getString(R.string.loader_msg));
                        SocketEvents.sendGetTableDetails();
                    }
                }
                break;
            case 1:
                if (SystemClock.elapsedRealtime() - Dashboard.lastSearchTime >= 1000) {
                    if (Dashboard.coinsBalance > Dashboard.playerLevel) {
                        Dashboard.shakeView(buttons[1]);
                    } else {
                        Dashboard.lastSearchTime = SystemClock.elapsedRealtime();
                        dashboard.soundPlayer.playClickSound();
                        dashboard.loader.show();
                        dashboard.loader.setMessage(dashboard.getString(R.string.loader_msg));
                        SocketEvents.sendGetGameFeature();
                    }
                }
                break;
            // Reached for every index other than 0 and 1.
            default:
                if (SystemClock.elapsedRealtime() - Dashboard.lastSearchTime >= 1000) {
                    if (Dashboard.emojiPackLevel > Dashboard.playerLevel) {
                        Dashboard.shakeView(buttons[2]);
                    } else {
                        Dashboard.lastSearchTime = SystemClock.elapsedRealtime();
                        dashboard.soundPlayer.playClickSound();
                        dashboard.loader.show();
                        dashboard.loader.setMessage(dashboard.getString(R.string.loader_msg));
                        SocketEvents.sendGetEarnFeatures();
                    }
                }
                break;
        }
    }
}
