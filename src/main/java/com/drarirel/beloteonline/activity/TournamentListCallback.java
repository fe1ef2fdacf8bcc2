/*
 * Gets Play Billing product details and passes them, together with the list given at construction,
 * to a DashboardOfferUpdater run on the UI thread. mode passes through as the updater's code: 0
 * stays 0 and any other value becomes 1.
 */
package com.drarirel.beloteonline.activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

public final
class TournamentListCallback
        implements ProductDetailsResponseListener {
    public final int mode;
    public final Dashboard dashboard;
    /**
     * Caller-supplied list, passed to the updater as the list argument after the product details.
     */
    public final ArrayList list;

    public TournamentListCallback(Dashboard dashboard, ArrayList arrayList, int i2) {
        this.mode = i2;
        this.dashboard = dashboard;
        this.list = arrayList;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List arrayList) {
        int i2 = this.mode;
        ArrayList arrayList2 = this.list;
        Dashboard dashboard = this.dashboard;
        switch (i2) {
            case 0:
                String str = Dashboard.pendingMessage;
                dashboard.getClass();
                dashboard.runOnUiThread(new DashboardOfferUpdater(dashboard, arrayList, arrayList2, 0));
                return;
            default:
                String str2 = Dashboard.pendingMessage;
                dashboard.getClass();
                // Any mode other than 0 gives updater code 1.
                dashboard.runOnUiThread(new DashboardOfferUpdater(dashboard, arrayList, arrayList2, 1));
                return;
        }
    }
}
