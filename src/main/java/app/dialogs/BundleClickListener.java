/*
 * Buys one bundle of the gold store's special offer. The index is used in both lists: products
 * gives the store product and offerData the id. Both go to PurchaseButtonListener.launchPurchase.
 */
package app.dialogs;

import android.view.View;

import com.android.billingclient.api.ProductDetails;
import com.drarirel.beloteonline.activity.GoldStore;
import com.drarirel.beloteonline.model.StoreData;

import java.util.ArrayList;

/**
 * One picture of the gold store's special offer: buys that bundle.
 */
public final class BundleClickListener implements View.OnClickListener {
    public final GoldStore store;
    public final ArrayList products;
    public final int index;
    public final ArrayList offerData;

    public BundleClickListener(GoldStore store, ArrayList products, int index, ArrayList offerData) {
        this.store = store;
        this.products = products;
        this.index = index;
        this.offerData = offerData;
    }

    @Override
    public void onClick(View view) {
        store.soundPlayer.playClickSound();
        // Without the store's product for this bundle nothing can be bought.
        if (products.size() <= index) {
            return;
        }
        // The dialog is dismissed only when the purchase goes ahead; an early return leaves it
        // open.
        store.specialOfferDialog.dismiss();
        // Only products is bounds-checked, so offerData must also hold an entry at index.
        PurchaseButtonListener.launchPurchase(store, store.gameUtils, store.soundPlayer, (ProductDetails) products.get(index), ((StoreData) offerData.get(index)).getId());
    }
}
