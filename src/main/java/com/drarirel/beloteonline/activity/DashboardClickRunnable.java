/*
 * Installs three click handlers on a Dashboard when run. The level-up container gets a
 * DashboardNextClickListener that carries the position, items, flags, level, answers and extras
 * given here. The two chest frames get listeners built with codes 7 and 11. These handlers take
 * effect only once the runnable executes, so the code that posts it decides when the taps become
 * live.
 */
package com.drarirel.beloteonline.activity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DashboardClickRunnable implements Runnable {
    public final Dashboard dashboard;
    public final int level;
    public final ArrayList items;
    public final JSONObject extras;
    public final boolean bonus;
    public final boolean reversed;
    public final JSONArray answers;
    public final int position;
    public final int index;
    @Override
    public void run() {
        this.dashboard.levelUpContainer.setOnClickListener(new DashboardNextClickListener(
                this.dashboard, position, items, reversed, level, bonus, answers, extras));
        this.dashboard.chestFrames[0].setOnClickListener(new ButtonClickListener3(this.dashboard, 7));
        this.dashboard.chestFrames[1].setOnClickListener(new DashboardClickListener6(this.dashboard, this.index, 11));
    }

    public DashboardClickRunnable( Dashboard dashboard, int i, ArrayList arrayList, boolean z, int i2, boolean z2, JSONArray jSONArray, JSONObject jSONObject, int i3) {
        this.dashboard = dashboard;
        this.position = i;
        this.items = arrayList;
        this.reversed = z;
        this.level = i2;
        this.bonus = z2;
        this.answers = jSONArray;
        this.extras = jSONObject;
        this.index = i3;
    }
}
