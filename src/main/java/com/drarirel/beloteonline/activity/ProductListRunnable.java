package com.drarirel.beloteonline.activity;

import com.android.billingclient.api.ProductDetails;
import com.drarirel.beloteonline.model.StoreData;

import java.util.ArrayList;
import java.util.List;

import app.state.GameUtils;

/**
 * Takes the store's answer to a product query on the UI thread, chosen by code: 4 booster cards,
 * 2 the promo offer, 1 gold, 0 gems and 3 notes packs (each kept in the order of the store's
 * items, and the tab shown again once its prices are known), 6 the exit offer, which is then
 * shown.
 */
public final class ProductListRunnable implements Runnable {
    public final GoldStore store;
    public final List<ProductDetails> list;
    public final int code;

    public ProductListRunnable(GoldStore store, List<ProductDetails> list, int code) {
        this.store = store;
        this.list = list;
        this.code = code;
    }

    @Override
    public void run() {
        switch (code) {
            case 0:
                match(store.gemsStoreItems, store.gemsProducts);
                showTab(1);
                break;
            case 1:
                match(store.goldStoreItems, store.chipProducts);
                showTab(0);
                break;
            case 2:
                if (!list.isEmpty()) {
                    store.specialOfferProduct = list.get(0);
                }
                break;
            case 3:
                match(store.notesStoreItems, store.notesProducts);
                showTab(2);
                break;
            case 4:
                match(store.boosterStoreItems, store.buyProducts);
                break;
            default:
                match(GameUtils.botNames, store.reserveListOne);
                new ListEndRunnable(7, store, GameUtils.botNames).run();
                break;
        }
    }

    /**
     * Puts into products, in the order of items, the store product of each item's in-app id.
     */
    private void match(ArrayList items, ArrayList products) {
        products.clear();
        for (int i = 0; i < items.size(); i++) {
            for (ProductDetails product : list) {
                if (((StoreData) items.get(i)).getInapp().equals(product.getProductId())) {
                    products.add(product);
                    break;
                }
            }
        }
    }

    private void showTab(int tab) {
        if (store.storeType == tab) {
            store.selectTab(tab);
        }
    }
}
