/*
 * Applies Play Billing product lists to GoldStore, with the mode choosing the store section. Modes
 * 0, 1, 3 and 5 and the default branch rebuild a product list in the order of that section's
 * StoreData items. Mode 2 takes a single special-offer product, and modes 4 and 6 only forward the
 * same list to the UI thread as modes 5 and 7. Afterwards the store redraws a tab, schedules a
 * follow-up action, shows the special offer or dismisses its progress dialog, depending on the
 * mode and on whether the list was empty.
 */
package com.drarirel.beloteonline.activity;

import android.os.Handler;

import app.state.GameUtils;

import com.drarirel.beloteonline.model.StoreData;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

public final class StoreUpdateRunnable implements Runnable {
    public final GoldStore store;
    /**
     * Raw list of ProductDetails; elements are cast when used, so any other element type throws
     * ClassCastException.
     */
    public final List items;
    public final int mode;

    @Override
    public void run() {
        int i = mode;
        List list = items;
        GoldStore goldStore = store;
        switch (i) {
            case 0: {
                Handler handler = GoldStore.uiHandler;
                goldStore.getClass();
                // A null or empty list leaves gemsProducts untouched and dismisses nothing.
                // Matching keeps store-item order: for each item, the first product with the same
                // product id is added. So with items A, B, C and products C, A, the result is A,
                // C, and items without a product are skipped.
                if (list != null && list.size() != 0) {
                    ArrayList products = goldStore.gemsProducts;
                    products.clear();
                    list.toString();
                    for (int index = 0; index < goldStore.gemsStoreItems.size(); index++) {
                        for (int productIndex = 0; productIndex < list.size(); productIndex++) {
                            if (((StoreData) goldStore.gemsStoreItems.get(index)).getInapp().equals(((ProductDetails) list.get(productIndex)).getProductId())) {
                                products.add((ProductDetails) list.get(productIndex));

                                break;
                            }
                        }
                    }
                    i = goldStore.storeType;
                    // The tab is redrawn only when storeType is 1; otherwise the refreshed list is
                    // only stored.
                    if (i == 1) {

                        goldStore.selectTab(i);
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                Handler handler = GoldStore.uiHandler;
                goldStore.getClass();
                if (list != null && list.size() != 0) {
                    ArrayList products = goldStore.chipProducts;
                    products.clear();
                    list.toString();

                    list.toString();
                    // Same matching as mode 0, over goldStoreItems into chipProducts, with the
                    // redraw only when storeType is 0. i is reused as the inner counter and then
                    // overwritten with storeType.
                    for (int index = 0; index < goldStore.goldStoreItems.size(); index++) {
                        for (i = 0; i < list.size(); i++) {
                            if (((StoreData) goldStore.goldStoreItems.get(index)).getInapp().equals(((ProductDetails) list.get(i)).getProductId())) {
                                products.add((ProductDetails) list.get(i));
                                break;
                            }
                        }
                    }
                    i = goldStore.storeType;
                    if (i == 0) {

                        goldStore.selectTab(i);
                        return;
                    }
                    return;
                }
                return;
            }
            case 2:
                if (list != null) {
                    Handler handler = GoldStore.uiHandler;
                    goldStore.getClass();
                    if (list.size() != 0) {
                        list.size();
                        // Only the first product is used; the progress dialog is dismissed whether
                        // or not a product arrived.
                        goldStore.specialOfferProduct = (ProductDetails) list.get(0);
                        goldStore.progressHelper.dismiss();
                        return;
                    }
                }
                goldStore.progressHelper.dismiss();
                return;
            case 3:
                if (list != null) {
                    Handler handler = GoldStore.uiHandler;
                    goldStore.getClass();
                    // Notes use the same matching. Here a null or empty list dismisses the
                    // progress dialog, while a non-empty one redraws only when storeType is 2.
                    if (list.size() != 0) {
                        ArrayList products = goldStore.notesProducts;
                        products.clear();
                        list.toString();

                        for (int index = 0; index < goldStore.notesStoreItems.size(); index++) {
                            for (i = 0; i < list.size(); i++) {
                                if (((StoreData) goldStore.notesStoreItems.get(index)).getInapp().equals(((ProductDetails) list.get(i)).getProductId())) {
                                    products.add((ProductDetails) list.get(i));
                                    break;
                                }
                            }
                        }
                        i = goldStore.storeType;
                        if (i == 2) {

                            goldStore.selectTab(i);
                            return;
                        }
                        return;
                    }
                }
                goldStore.progressHelper.dismiss();
                return;
            case 4: {
                Handler handler = GoldStore.uiHandler;
                goldStore.getClass();
                // runOnUiThread runs mode 5 at once when already on the UI thread and queues it
                // otherwise, so the button text changes happen on the UI thread.
                goldStore.runOnUiThread(new StoreUpdateRunnable(goldStore, list, 5));
                return;
            }
            case 5:
                if (list != null) {
                    Handler handler = GoldStore.uiHandler;
                    goldStore.getClass();
                    if (list.size() != 0) {
                        ArrayList products = goldStore.buyProducts;
                        products.clear();
                        list.toString();

                        for (int index = 0; index < goldStore.boosterStoreItems.size(); index++) {
                            for (i = 0; i < list.size(); i++) {
                                if (((StoreData) goldStore.boosterStoreItems.get(index)).getInapp().equals(((ProductDetails) list.get(i)).getProductId())) {
                                    // buyNowButtons must have an entry for every boosterStoreItems
                                    // index that finds a product, and that product must carry
                                    // one-time purchase offer details for its formatted price to
                                    // be read.
                                    goldStore.buyNowButtons[index].setText(((ProductDetails) list.get(i)).getOneTimePurchaseOfferDetails().getFormattedPrice());
                                    products.add((ProductDetails) list.get(i));
                                    break;
                                }
                            }
                        }
                        products.size();
                        Handler delayHandler = GoldStore.uiHandler;
                        // With no uiHandler, the follow-up MultiActionRunnable is skipped and the
                        // progress dialog is not dismissed here; otherwise the runnable runs 500
                        // ms later.
                        if (delayHandler == null) return;
                        delayHandler.postDelayed(new MultiActionRunnable(goldStore, 3), 500);
                        return;
                    }
                }
                goldStore.progressHelper.dismiss();
                return;
            case 6: {
                Handler handler = GoldStore.uiHandler;
                goldStore.getClass();
                // Same relay as mode 4, targeting the special-offer branch.
                goldStore.runOnUiThread(new StoreUpdateRunnable(goldStore, list, 7));
                return;
            }

            default: {
                Handler handler = GoldStore.uiHandler;
                goldStore.getClass();
                if (list != null && list.size() != 0) {
                    ArrayList products = goldStore.reserveListTwo;
                    products.clear();
                    list.toString();

                    // The special-offer items come from GameUtils.botNames, whose elements are
                    // cast to StoreData, and the matched products are passed on together with that
                    // list.
                    for (int index = 0; index < GameUtils.botNames.size(); index++) {
                        for (i = 0; i < list.size(); i++) {
                            if (((StoreData) GameUtils.botNames.get(index)).getInapp().equals(((ProductDetails) list.get(i)).getProductId())) {
                                products.add((ProductDetails) list.get(i));
                                break;
                            }
                        }
                    }
                    // The wait that the exit dialog's check deal showed gives way to the offer.
                    goldStore.progressHelper.dismiss();
                    goldStore.showSpecialOffer(GameUtils.botNames, products);
                    return;
                }
                return;
            }
        }
    }

    public StoreUpdateRunnable(GoldStore goldStore, List list, int mode) {
        this.mode = mode;
        this.store = goldStore;
        this.items = list;
    }
}
