/*
 * Matches billing ProductDetails against the product ids the dashboard uses and publishes the
 * matches in static fields of Dashboard and GameUtils. The mode picks the work. Mode 0 fills every
 * named offer slot, the emoji-driven pack and booster slots, GameUtils.friendList and the
 * dashboard's store list, then posts message 1178 to Dashboard.uiHandler. Any other mode rebuilds
 * only GameUtils.friendList. An empty offers list changes no state and posts nothing.
 */
package com.drarirel.beloteonline.activity;

import com.android.billingclient.api.ProductDetails;
import app.state.GameUtils;
import com.drarirel.beloteonline.model.Offerdata;
import com.drarirel.beloteonline.model.StoreData;

import java.util.ArrayList;
import java.util.List;

public final class DashboardOfferUpdater implements Runnable
{
    /**
     * Product id strings whose order sets the order of GameUtils.friendList; ids with no matching
     * offer are skipped.
     */
    public final ArrayList orderedIds;
    /**
     * ProductDetails objects, each matched by getProductId() against the id lists.
     */
    public final List offers;
    /**
     * 0 selects the full refresh; every other value only rebuilds GameUtils.friendList.
     */
    public final int mode;
    public final Dashboard dashboard;
    
    public DashboardOfferUpdater(final Dashboard dashboard, final List offers, final ArrayList orderedIds, final int mode) {
        this.mode = mode;
        this.dashboard = dashboard;
        this.offers = offers;
        this.orderedIds = orderedIds;
    }
    
    @Override
	public final void run() {
        final int mode = this.mode;
        final ArrayList orderedIds = this.orderedIds;
        final List offers = this.offers;
        final Dashboard dashboard = this.dashboard;
        switch (mode) {
            // Non-zero modes. The default label is listed first, but Java chooses a case by value,
            // so mode 0 never lands here.
            default: {
                final String pendingMessage = Dashboard.pendingMessage;
                dashboard.getClass();
                offers.size();
                if (offers.size() != 0) {
                    // A fresh list replaces the old one and follows orderedIds order: with
                    // orderedIds [b, a, c] and offers [a, b], friendList becomes [b, a]. The break
                    // takes the first offer for each id, while a repeated id in orderedIds adds
                    // that offer again.
                    GameUtils.friendList = new ArrayList();
                    for (int i = 0; i < orderedIds.size(); ++i) {
                        for (int j = 0; j < offers.size(); ++j) {
                            if (((String)orderedIds.get(i)).equals(((ProductDetails) offers.get(j)).getProductId())) {
                                GameUtils.friendList.add((ProductDetails) offers.get(j));
                                break;
                            }
                        }
                    }
                    GameUtils.friendList.size();
                    return;
                }
                // With empty offers, friendList keeps its previous contents.
                break;
            }
            case 0: {
                final String pendingMessage2 = Dashboard.pendingMessage;
                dashboard.getClass();
                offers.size();
                if (offers.size() != 0) {
                    // Each known product id fills one Dashboard slot. Unknown ids are ignored, and
                    // a later offer with the same id overwrites an earlier one.
                    for (int i = 0; i < offers.size(); ++i) {
                        final String productId = ((ProductDetails) offers.get(i)).getProductId();
                        switch (((ProductDetails) offers.get(i)).getProductId()) {
                            case "goldbundlegem": {
                                Dashboard.bundleGemProduct = (ProductDetails) offers.get(i);
                                break;
                            }
                            case "goldbundlenot": {
                                Dashboard.fourthOfferProduct = (ProductDetails) offers.get(i);
                                break;
                            }
                            case "gemsnotesbundle": {
                                Dashboard.fifthOfferProduct = (ProductDetails) offers.get(i);
                                break;
                            }
                            case "goldgemnotcombo": {
                                Dashboard.goldGemProduct = (ProductDetails) offers.get(i);
                                break;
                            }
                            case "firsttimepurchase": {
                                Dashboard.firstOfferProduct = (ProductDetails) offers.get(i);
                                break;
                            }
                            case "boosterofferpack": {
                                Dashboard.boosterOfferProduct = (ProductDetails) offers.get(i);
                                break;
                            }
                            case "removeads": {
                                Dashboard.removeAdsProduct = (ProductDetails) offers.get(i);
                                break;
                            }
                        }
                    }
                    // For each GameUtils.emojiList entry, the first offer whose id equals its
                    // getInapp() is stored by the entry's getOffer() type: "Timer" goes to
                    // packProduct, "Stock" to boosterProduct, and other types go nowhere. The
                    // break stops at that first match whatever the type, and later entries
                    // overwrite earlier ones.
                    for (int i = 0; i < GameUtils.emojiList.size(); ++i) {
                        for (int j = 0; j < offers.size(); ++j) {
                            if (((ProductDetails) offers.get(j)).getProductId().equals(((Offerdata) GameUtils.emojiList.get(i)).getInapp())) {
                                final String s = ((Offerdata) GameUtils.emojiList.get(i)).getOffer();
                                switch (s) {
                                    case "Timer": {
                                        Dashboard.packProduct = (ProductDetails) offers.get(j);
                                        break;
                                    }
                                    case "Stock": {
                                        Dashboard.boosterProduct = (ProductDetails) offers.get(j);
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                    }
                    // Same ordered rebuild as in the non-zero modes.
                    GameUtils.friendList = new ArrayList();
                    for (int i = 0; i < orderedIds.size(); ++i) {
                        for (int j = 0; j < offers.size(); ++j) {
                            if (((String) orderedIds.get(i)).equals(((ProductDetails) offers.get(j)).getProductId())) {
                                GameUtils.friendList.add((ProductDetails) offers.get(j));
                                break;
                            }
                        }
                    }
                    // Rebuilt only when leafstoneList exists, in leafstoneList order, taking the
                    // first offer whose id equals each StoreData's getInapp(); otherwise the old
                    // productDetailsList is kept.
                    if (dashboard.leafstoneList != null) {
                        dashboard.productDetailsList = new ArrayList();
                        for (int i = 0; i < dashboard.leafstoneList.size(); ++i) {
                            for (int j = 0; j < offers.size(); ++j) {
                                if (((StoreData) dashboard.leafstoneList.get(i)).getInapp().equals(((ProductDetails) offers.get(j)).getProductId())) {
                                    dashboard.productDetailsList.add((ProductDetails) offers.get(j));
                                    break;
                                }
                            }
                        }
                        dashboard.productDetailsList.size();
                    }
                    GameUtils.friendList.size();
                    // Sent only after every field above is assigned, so the handler finds finished
                    // lists. It is not sent for empty offers or in other modes.
                    Dashboard.uiHandler.sendEmptyMessage(1178);
                    break;
                }
                break;
            }
        }
    }
}
