package com.drarirel.beloteonline.activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

/**
 * The store's answer for the league's gold pack: handed to the league screen on its UI thread
 * (ListEndRunnable 8 keeps the product).
 */
public final class LeagueProductListener implements ProductDetailsResponseListener {
    public final LeagueMaster league;

    public LeagueProductListener(LeagueMaster league) {
        this.league = league;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        league.runOnUiThread(new ListEndRunnable(8, this, list));
    }
}
