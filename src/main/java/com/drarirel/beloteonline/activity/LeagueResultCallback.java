/*
 * Receives Play Billing product-detail responses for LeagueMaster. Modes 0 and 1 pass the item
 * list to a ListUpdateTask2 of the same mode through runOnUiThread. Any other mode keeps the first
 * returned ProductDetails in billingListener.
 */
package com.drarirel.beloteonline.activity;

import android.os.Handler;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

public final class LeagueResultCallback implements ProductDetailsResponseListener {
    public final LeagueMaster master;
    public final int mode;
    public LeagueResultCallback(LeagueMaster master, int mode) {
        this.mode = mode;
        this.master = master;
    }
    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List items) {
        int mode = this.mode;
        LeagueMaster master = this.master;
        Handler handler;
        switch (mode) {
            case 0:
                handler = LeagueMaster.uiHandler;
                master.getClass();
                master.runOnUiThread(new ListUpdateTask2(master, items, 0));
                return;

            case 1:
                handler = LeagueMaster.uiHandler;
                master.getClass();
                master.runOnUiThread(new ListUpdateTask2(master, items, 1));
                return;

            default:
                handler = LeagueMaster.uiHandler;
                master.getClass();
                // An empty list leaves billingListener unchanged, and only the first of several
                // results is kept. No mode reads the BillingResult code.
                if (items.size() != 0) {
                    master.billingListener = (ProductDetails) items.get(0);
                }
                return;
        }
    }

}
