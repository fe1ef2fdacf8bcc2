/*
 * Rebuilds the Dashboard's special-offer product list from Play Billing results in two steps. Mode
 * 0 only re-posts the same list as mode 1 through runOnUiThread, and mode 1 does the work on the
 * UI thread. Mode 1 pairs each StoreData in GameUtils.botNames with the ProductDetails whose
 * product id equals its in-app id. It collects the matches in dashboard.pendingItems and passes
 * them to showSpecialOffer when GoldStore.uiHandler is null.
 */
package com.drarirel.beloteonline.activity;

import com.android.billingclient.api.ProductDetails;
import app.state.GameUtils;

import com.drarirel.beloteonline.model.StoreData;

import java.util.ArrayList;
import java.util.List;

public final class ListUpdateTask implements Runnable {
    public final Dashboard dashboard;
    public final List items;
    public final int mode;

    public ListUpdateTask(Dashboard dashboard, List items, int mode) {
        this.mode = mode;
        this.dashboard = dashboard;
        this.items = items;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        List items = this.items;
        Dashboard dashboard = this.dashboard;
        String msg;

        switch (mode) {
            case 0:
                msg = Dashboard.pendingMessage;
                dashboard.getClass();
                dashboard.runOnUiThread(new ListUpdateTask(dashboard, items, 1));
                return;

            default:
                msg = Dashboard.pendingMessage;
                dashboard.getClass();
                // A null or empty list returns before pendingItems is touched, so the previous
                // list stays in place.
                if (items != null && items.size() != 0) {
                    items.toString();
                    ArrayList pendingItems = dashboard.pendingItems;
                    // The list is cleared and refilled on each run, so a repeated result does not
                    // add duplicates.
                    pendingItems.clear();
                    // Keep only the products that match a store entry, in store order.
                    for (int i = 0; i < GameUtils.botNames.size(); ++i) {
                        for (int j = 0; j < items.size(); ++j) {
                            StoreData storeData = (StoreData) GameUtils.botNames.get(i);
                            if (storeData.getInapp().equals(((ProductDetails) items.get(j)).getProductId())) {
                                pendingItems.add((ProductDetails) items.get(j));
                                break;
                            }
                        }
                    }
                    // When GoldStore.uiHandler is not null, the list is filled but no offer is
                    // shown.
                    if (GoldStore.uiHandler == null) {
                        dashboard.showSpecialOffer(GameUtils.botNames, pendingItems);
                    }
                }
                return;
        }
    }
}
