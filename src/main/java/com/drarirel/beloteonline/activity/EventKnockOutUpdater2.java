/*
 * Applies billing product lists to an EventKnockOut screen, with the work chosen by mode. Mode 0
 * and the default branch pair offers with product details by matching each offer's getInapp()
 * against getProductId(). Mode 0 fills collectedStones from leagueOfferList, and the default fills
 * collectedOffers from notesOfferList. Mode 1 keeps only the first product. Mode 2 only re-posts
 * the same list to the UI thread as mode 3.
 */
package com.drarirel.beloteonline.activity;

import com.android.billingclient.api.ProductDetails;
import com.drarirel.beloteonline.model.StoreData;

import java.util.ArrayList;
import java.util.List;

public final class EventKnockOutUpdater2 implements Runnable {
    public final int mode;
    public final EventKnockOut activity;
    public final List items;

    public EventKnockOutUpdater2(EventKnockOut eventKnockOut, List list, int mode) {
        this.mode = mode;
        this.activity = eventKnockOut;
        this.items = list;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        List list = this.items;
        EventKnockOut activity = this.activity;
        switch (mode) {
            case 0:
                // A null or empty list returns early and leaves collectedStones as it was, without
                // clearing it.
                if (list != null && list.size() != 0) {
                    list.toString();
                    ArrayList stones = activity.collectedStones;
                    stones.clear();
                    // Result order follows the offer list, not the product list, and offers with
                    // no matching product are skipped; for example, offers [A, B, C] with products
                    // [C, A] give [A, C]. The inner break keeps at most one product per offer.
                    for (int i = 0; i < activity.leagueOfferList.size(); i++) {
                        for (int j = 0; j < list.size(); j++) {
                            if (((StoreData) activity.leagueOfferList.get(i)).getInapp().equals(((ProductDetails) list.get(j)).getProductId())) {
                                stones.add((ProductDetails) list.get(j));
                                break;
                            }
                        }
                    }
                    stones.size();
                    return;
                }
                return;
            case 1:
                if (list != null && list.size() != 0) {
                    list.toString();
                    // Only index 0 is kept; any further products in the list are ignored.
                    activity.billingClient = (ProductDetails) list.get(0);
                    return;
                }
                return;
            case 2:
                // Wraps the same list in a new instance with mode 3, so the default branch below
                // runs through runOnUiThread.
                activity.runOnUiThread(new EventKnockOutUpdater2(activity, list, 3));
                return;
            // Mode 3 and any other mode without its own case land here.
            default:
                // Uses the same matching as mode 0, but against notesOfferList and into
                // collectedOffers; an empty list again skips the clear.
                if (list != null && list.size() != 0) {
                    list.toString();
                    ArrayList offers = activity.collectedOffers;
                    offers.clear();
                    for (int i = 0; i < activity.notesOfferList.size(); i++) {
                        for (int j = 0; j < list.size(); j++) {
                            if (((StoreData) activity.notesOfferList.get(i)).getInapp().equals(((ProductDetails) list.get(j)).getProductId())) {
                                offers.add((ProductDetails) list.get(j));
                                break;
                            }
                        }
                    }
                    offers.size();
                    return;
                }
        }
    }
}
