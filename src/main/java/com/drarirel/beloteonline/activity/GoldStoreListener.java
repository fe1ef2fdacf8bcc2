/*
 * Receives Play Billing product-details responses for GoldStore and hands each list to the UI
 * thread through runOnUiThread, wrapped in a StoreUpdateRunnable. Each kind maps to a different
 * StoreUpdateRunnable code, so the kind given at construction decides which store section consumes
 * the list.
 */
package com.drarirel.beloteonline.activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

public final class GoldStoreListener implements ProductDetailsResponseListener {
    public final int kind;
    public final GoldStore store;

    public GoldStoreListener(GoldStore store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List list) {
        int kind = this.kind;
        GoldStore store = this.store;
        // Mapping from listener kind to runnable code: 0→4, 1→2, 2→1, 3→0, 4→3, anything else→6.
        switch (kind) {
            case 0: {
                store.runOnUiThread(new StoreUpdateRunnable(store, list, 4));
                break;
            }

            case 1: {
                store.runOnUiThread(new StoreUpdateRunnable(store, list, 2));
                break;
            }

            case 2: {
                store.runOnUiThread(new StoreUpdateRunnable(store, list, 1));
                break;
            }

            case 3: {
                store.runOnUiThread(new StoreUpdateRunnable(store, list, 0));
                break;
            }

            case 4: {
                store.runOnUiThread(new StoreUpdateRunnable(store, list, 3));
                break;
            }

            default: {
                store.runOnUiThread(new StoreUpdateRunnable(store, list, 6));
                break;
            }
        }
    }
}
