/*
 * One click listener class serves GoldStore items, with behaviour chosen by type. Type 0 switches
 * tab, 1 fills the booster info panel, 2 buys a store-grid item, and any other value buys one of
 * Dashboard's special offers. Both purchase paths use GoldStore's lastClickTime as a one-second
 * throttle. They then pair a Play ProductDetails with a server-side offer by index and launch the
 * billing flow on the shared Dashboard.billingClient. On a successful launch they record the
 * offer's ids in GoldStore, GameUtils and preferences.
 */
package com.drarirel.beloteonline.activity;

import android.app.Dialog;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import app.challenge.SocketEvents;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.Offerdata;
import com.drarirel.beloteonline.model.StoreData;
import com.drarirel.beloteonline.util.PrefrenceManager;
import app.state.GameUtils;

import java.util.ArrayList;
import java.util.List;

public final class StoreItemClickListener implements View.OnClickListener {
    /**
     * Type 0 is tab, 1 booster info, 2 store purchase, and anything else a special-offer purchase;
     * it is fixed at construction.
     */
    public final int type;
    public final GoldStore store;
    /**
     * The meaning of index depends on type: a tab index, a booster item index, a grid position or
     * an offer slot from 0 to 7.
     */
    public final int index;

    public StoreItemClickListener(GoldStore store, int index, int type) {
        this.type = type;
        this.store = store;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        int type = this.type;
        GoldStore store = this.store;
        int index = this.index;
        // i tracks the position in cardImages during the booster info loop; the other branches do
        // not use it.
        int i = 0;
        if (type == 0) {
            store.soundPlayer.playClickSound();
            store.selectTab(index);
        } else if (type == 1) {
            store.soundPlayer.playClickSound();
            store.infoFrame.setVisibility(View.VISIBLE);
            // The card list comes from the server-side boosterStoreItems entry while the price may
            // come from Play, so both lists must be in the same order.
            List<StoreData.Card> cards = ((StoreData) store.boosterStoreItems.get(index)).getCards();
            ArrayList<ProductDetails> googleStoreItems = store.buyProducts;
            String sku;
            if (googleStoreItems.size() == 0) {
                // When buyProducts is empty, the button text falls back to the server item's own
                // price string.
                sku = ((StoreData) store.boosterStoreItems.get(index)).getPrice();
            } else {
                // Otherwise the button shows Play's formatted one-time-purchase price, which needs
                // a buyProducts entry at index.
                sku = googleStoreItems.get(index).getOneTimePurchaseOfferDetails().getFormattedPrice();
            }
            long coins = ((StoreData) store.boosterStoreItems.get(index)).getAmount();
            store.selectedIndex = index;

            store.buyInfoButton.setText(sku);
            store.infoChips.setText(PrefrenceManager.formatNumber(coins));

            // cardImages, cardLayouts, cardTitles and cardDescs are parallel arrays indexed by i.
            // Slots past the item's card count are set to GONE and take no space, so a booster
            // with 2 cards shows slots 0 and 1 and hides the rest.
            for (ImageView cardImage : store.cardImages) {
                if (i < cards.size()) {
                    store.cardLayouts[i].setVisibility(View.VISIBLE);
                    // The drawable is found by the card's name at runtime; an unknown name yields
                    // 0, which clears the background.
                    int resId = store.getResources().getIdentifier(cards.get(i).getName(), "drawable", store.getPackageName());
                    cardImage.setBackgroundResource(resId);
                    TextView cardTitle = store.cardTitles[i];
                    // The count is shown as "x " followed by the number, for example "x 3".
                    cardTitle.setText("x " + cards.get(i).getCount());

                    TextView cardDesc = store.cardDescs[i];
                    // The description is looked up in couponNames by the same card name.
                    CharSequence desc = (CharSequence) store.couponNames.get(cards.get(i).getName());
                    cardDesc.setText(desc);
                } else {
                    store.cardLayouts[i].setVisibility(View.GONE);
                }
                i++;
            }
        } else if (type == 2) {
            Handler h = GoldStore.uiHandler;
            // A click within 1000 ms of the last accepted purchase click is ignored, with no
            // sound. elapsedRealtime keeps wall-clock changes from affecting this window.
            if (SystemClock.elapsedRealtime() - store.lastClickTime >= 1000L) {
                Dialog dialog = GoldStore.alertDialog;
                // A click is also ignored while GoldStore's shared alert dialog is showing, so an
                // open error dialog blocks new purchase attempts.
                if (dialog == null || !dialog.isShowing()) {
                    // The click time is updated only after both checks pass, so ignored clicks do
                    // not extend the throttle.
                    store.lastClickTime = SystemClock.elapsedRealtime();
                    store.soundPlayer.playClickSound();
                    store.buyEnabled = true;
                    // Grid positions from 6 up are shifted back by six, so index 7 becomes 1.
                    // There is only one subtraction, so 12 becomes 6.
                    if (index > 5) {
                        index -= 6;
                    }

                    ProductDetails productDetails1;
                    StoreData offer;
                    // storeType picks a Play product list and the matching server item list. Both
                    // are read at the same index, so their orders must correspond.
                    switch (store.storeType) {
                        case 0:
                            // An empty Play list means no product details are available. The error
                            // is reported through SocketEvents with the store's log tag, and the
                            // user sees an alert instead of the purchase screen.
                            if (store.chipProducts.size() == 0) {
                                SocketEvents.reportError(store, null, store.logTag, "onclick-GoldStore");
                                store.showAlertDialog(store.getString(R.string.error), store.getString(R.string.google_err), "OK");
                                return;
                            }

                            productDetails1 = (ProductDetails) store.chipProducts.get(index);
                            offer = (StoreData) store.goldStoreItems.get(index);
                            break;

                        case 1:
                            if (store.gemsProducts.size() == 0) {
                                SocketEvents.reportError(store, null, store.logTag, "onclick-GemsStore");
                                store.showAlertDialog(store.getString(R.string.error), store.getString(R.string.google_err), "OK");
                                return;
                            }

                            productDetails1 = (ProductDetails) store.gemsProducts.get(index);
                            offer = (StoreData) store.gemsStoreItems.get(index);
                            break;

                        case 2:
                            if (store.notesProducts.size() == 0) {
                                SocketEvents.reportError(store, null, store.logTag, "onclick-NotesStore");
                                store.showAlertDialog(store.getString(R.string.error), store.getString(R.string.google_err), "OK");
                                return;
                            }

                            productDetails1 = (ProductDetails) store.notesProducts.get(index);
                            offer = (StoreData) store.notesStoreItems.get(index);
                            break;

                        case 3:
                            if (store.buyProducts.size() == 0) {
                                SocketEvents.reportError(store, null, store.logTag, "onclick-BoosterStore");
                                store.showAlertDialog(store.getString(R.string.error), store.getString(R.string.google_err), "OK");
                                return;
                            }

                            productDetails1 = (ProductDetails) store.buyProducts.get(index);
                            offer = (StoreData) store.boosterStoreItems.get(index);
                            break;

                        default:
                            // An unknown storeType leaves both values null, so the click ends
                            // after the sound, the throttle update and setting buyEnabled.
                            productDetails1 = null;
                            offer = null;
                            break;
                    }

                    if (productDetails1 != null) {
                        BillingFlowParams.ProductDetailsParams product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails1).build();
                        BillingFlowParams billFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(List.of(product)).build();

                        // Response code 0 is BillingResponseCode.OK, which means the purchase
                        // screen launched, not that the purchase completed.
                        if (Dashboard.billingClient.launchBillingFlow(store, billFlowParams).getResponseCode() == 0) {
                            // The offer's price string goes into purchaseToken and its product id
                            // is saved to preferences, both before any purchase result arrives.
                            store.purchaseToken = offer.getPrice();
                            PrefrenceManager.savePurchaseId(offer.getProductId());
                        } else {
                            store.showAlertDialog(store.getString(R.string.error), store.getString(R.string.google_err), store.getString(R.string.btn_ok));
                        }
                    }
                }
            }
        } else {
            Handler h = GoldStore.uiHandler;
            // This uses the same one-second throttle as type 2 but does not check the alert
            // dialog.
            if (SystemClock.elapsedRealtime() - store.lastClickTime >= 1000L) {
                store.lastClickTime = SystemClock.elapsedRealtime();
                store.soundPlayer.playClickSound();

                Offerdata offer;
                ProductDetails productDetails1;
                // index picks one of eight Dashboard offer slots, each a Play product paired with
                // a server offer. Any other index, or a slot whose product or offer is null, shows
                // the Play error alert.
                switch (index) {
                    case 0:
                        productDetails1 = Dashboard.firstOfferProduct;
                        offer = Dashboard.firstOffer;
                        break;

                    case 1:
                        productDetails1 = Dashboard.removeAdsProduct;
                        offer = Dashboard.removeAdsOffer;
                        break;

                    case 2:
                        productDetails1 = Dashboard.packProduct;
                        offer = Dashboard.chestOffer;
                        break;

                    case 3:
                        productDetails1 = Dashboard.boosterProduct;
                        offer = Dashboard.spinOffer;
                        break;

                    case 4:
                        productDetails1 = Dashboard.bundleGemProduct;
                        offer = Dashboard.goldBundleGemOffer;
                        break;

                    case 5:
                        productDetails1 = Dashboard.fourthOfferProduct;
                        offer = Dashboard.fourthOffer;
                        break;

                    case 6:
                        productDetails1 = Dashboard.goldGemProduct;
                        offer = Dashboard.goldGemNotComboOffer;
                        break;

                    case 7:
                        productDetails1 = Dashboard.boosterOfferProduct;
                        offer = Dashboard.boosterOfferPack;
                        break;

                    default:
                        productDetails1 = null;
                        offer = null;
                        break;
                }

                if (productDetails1 != null && offer != null) {
                    BillingFlowParams.ProductDetailsParams product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails1).build();
                    BillingFlowParams billFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(List.of(product)).build();

                    if (Dashboard.billingClient.launchBillingFlow(store, billFlowParams).getResponseCode() == 0) {
                        // The offer's product id goes into GameUtils.currentRoomId and is also
                        // saved to preferences.
                        GameUtils.currentRoomId = offer.getProductId();
                        // Only Timer and Stock offers keep their offer id in pendingInviteId; any
                        // other type sets it to an empty string. PurchaseHandler sends
                        // pendingInviteId along with gold purchases.
                        GameUtils.pendingInviteId = offer.getOfferType().equals("Timer") || offer.getOfferType().equals("Stock") ? offer.getOfferId() : "";
                        PrefrenceManager.savePurchaseId(GameUtils.currentRoomId);
                    } else {
                        store.showAlertDialog(store.getString(R.string.error), store.getString(R.string.google_err), store.getString(R.string.btn_ok));
                    }
                } else {
                    store.showAlertDialog(store.getString(R.string.error), store.getString(R.string.google_err), store.getString(R.string.btn_ok));
                }
            }
        }
    }
}
