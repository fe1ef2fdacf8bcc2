/*
 * Runnable that filters billing ProductDetails against LeagueMaster's store offers, with mode
 * choosing the target. Mode 0 reposts itself to the UI thread as mode 2. Mode 1 rebuilds
 * alternateList from notesOfferList, and any other mode rebuilds cachedItems from leagueOfferList.
 * The output follows offer order, not item order, and holds the first product whose id equals each
 * offer's inapp id.
 */
package com.drarirel.beloteonline.activity;

import com.android.billingclient.api.ProductDetails;
import com.drarirel.beloteonline.model.StoreData;

import java.util.List;

// Matches the loaded items to the store offers
public final class ListUpdateTask2 implements Runnable {
    public final int mode;
    
    public final LeagueMaster leagueMaster;
    /**
     * Raw list expected to hold ProductDetails; if it is null or empty, the target list is left
     * untouched, not cleared.
     */
    public final List items;

    public ListUpdateTask2(LeagueMaster leagueMaster, List items, int mode) {
        this.mode = mode;
        this.leagueMaster = leagueMaster;
        this.items = items;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Mode 2 falls to the default branch, so cachedItems is rebuilt on the UI thread;
                // mode 1 runs on whichever thread calls it.
                leagueMaster.runOnUiThread(new ListUpdateTask2(leagueMaster, items, 2));
                return;

            case 1:
                if (items != null && items.size() != 0) {
                    items.toString();
                    leagueMaster.alternateList.clear();
                    
                    // Offers with no matching product are skipped, e.g. offers A, B, C against
                    // products C, A give [A, C].
                    for (int i = 0; i < leagueMaster.notesOfferList.size(); i++) {
                        for (int j = 0; j < items.size(); j++) {
                            if (((StoreData) leagueMaster.notesOfferList.get(i)).getInapp().equals(((ProductDetails) items.get(j)).getProductId())) {
                                leagueMaster.alternateList.add((ProductDetails) items.get(j));
                                // break keeps only the first matching product for each offer.
                                break;
                            }
                        }
                    }
                }
                return;

            default:
                if (items != null && items.size() != 0) {
                    items.toString();
                    leagueMaster.cachedItems.clear();
                    
                    for (int i = 0; i < leagueMaster.leagueOfferList.size(); i++) {
                        for (int j = 0; j < items.size(); j++) {
                            if (((StoreData) leagueMaster.leagueOfferList.get(i)).getInapp().equals(((ProductDetails) items.get(j)).getProductId())) {
                                leagueMaster.cachedItems.add((ProductDetails) items.get(j));
                                break;
                            }
                        }
                    }
                }
        }
    }
}
