/*
 * Deferred call that animates a card into the dashboard's last card slot, reaching the Dashboard
 * through the owning ChestAnimationListener. Row, column, two flags, an item array and a payload
 * are captured at construction and passed unchanged to animateCardToSlot when run.
 */
package com.drarirel.beloteonline.activity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DashboardRefreshTask implements Runnable {
    public final ChestAnimationListener owner;
    public final int row;
    public final int column;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final JSONArray items;
    public final JSONObject payload;

    public DashboardRefreshTask(ChestAnimationListener owner, int row, int column, boolean flagOne, boolean flagTwo, JSONArray items, JSONObject payload) {
        this.owner = owner;
        this.row = row;
        this.column = column;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.items = items;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The target slot is cardSlots.length - 1, read when run rather than at construction; with
        // five slots this is index 4.
        owner.dashboard.animateCardToSlot(owner.dashboard.cardSlots.length - 1, row, column, flagOne, flagTwo, items, payload);
    }
}
