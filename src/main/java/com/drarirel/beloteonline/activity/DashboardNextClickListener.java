/*
 * Advances a step-by-step dashboard sequence one click at a time, using Dashboard.gameIndex as the
 * cursor. While the cursor differs from the stored position, each click animates the Integer at
 * items[gameIndex] into a slot. When the cursor equals position, the click closes the level-up
 * container instead. The same one-second cool-down as the other dashboard buttons guards each
 * click.
 */
package com.drarirel.beloteonline.activity;

import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.drarirel.beloteonline.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.state.GameUtils;

public final class DashboardNextClickListener implements View.OnClickListener {
    public final Dashboard dashboard;
    /**
     * Index at which a click closes the panel; non-reversed runs target slot position - 1, and
     * reversed runs target slot position.
     */
    public final int position;
    public final ArrayList items;
    public final boolean reversed;
    public final int level;
    public final boolean bonus;
    public final JSONArray answers;
    public final JSONObject extras;

    public DashboardNextClickListener(Dashboard dashboard, int position, ArrayList items, boolean reversed, int level, boolean bonus, JSONArray answers, JSONObject extras) {
        this.dashboard = dashboard;
        this.position = position;
        this.items = items;
        this.reversed = reversed;
        this.level = level;
        this.bonus = bonus;
        this.answers = answers;
        this.extras = extras;
    }

    @Override
    public final void onClick(View view) {
        ArrayList items = this.items;
        boolean reversed = this.reversed;
        int level = this.level;
        boolean bonus = this.bonus;
        JSONArray answers = this.answers;
        JSONObject extras = this.extras;
        // Early clicks return before the cursor moves, so a dropped tap does not skip a step.
        if (SystemClock.elapsedRealtime() - Dashboard.lastSearchTime < 1000) {
            return;
        }
        Dashboard.lastSearchTime = SystemClock.elapsedRealtime();
        this.dashboard.soundPlayer.playClickSound();
        // Disabled on every accepted click, so further taps on the container are not delivered
        // while it stays disabled.
        this.dashboard.levelUpContainer.setEnabled(false);
        if (this.dashboard.gameIndex != this.position) {
            try {
                // Example: with position 3, gameIndex 1 and not reversed, the card value items[1]
                // goes to slot 2 with the extras' ismake object, or with an empty JSONObject when
                // that key is absent.
                this.dashboard.animateCardToSlot(((Integer) items.get(this.dashboard.gameIndex)), !reversed ? this.position - 1 : this.position, level, bonus, reversed, answers, extras.has("ismake") ? extras.getJSONObject("ismake") : new JSONObject());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Animation loadAnimation = AnimationUtils.loadAnimation(this.dashboard, R.anim.popup_out);
            this.dashboard.levelUpContainer.startAnimation(loadAnimation);
            this.dashboard.levelUpContainer.setVisibility(View.INVISIBLE);
            GameUtils.isNotEnoughStoneShown = false;
        }
        // Runs in both branches, so the closing click also moves the cursor past position.
        this.dashboard.gameIndex++;
    }
}
