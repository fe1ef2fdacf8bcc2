/*
 * Handles the confirm tap of the event offer popup. It plays the click, closes the popup, then
 * passes the offered product and the pack's store id to PurchaseButtonListener.launchPurchase,
 * which starts the billing flow or shows the store error.
 */
package app.dialogs;

import android.app.Activity;
import android.view.View;

import com.android.billingclient.api.ProductDetails;
import com.drarirel.beloteonline.model.StoreData;

import app.state.GameUtils;
import app.state.SoundPlayer;

/**
 * Yes button of the event offer popup: buys the offered pack.
 */
public final class EventPurchaseListener implements View.OnClickListener {
    public final SoundPlayer soundPlayer;
    public final ProductDetails productItem;
    public final Activity activity;
    public final GameUtils gameUtils;
    public final StoreData data;
    public final int kind;

    public EventPurchaseListener(SoundPlayer soundPlayer, ProductDetails productItem, Activity activity, GameUtils gameUtils, StoreData data, int kind) {
        this.soundPlayer = soundPlayer;
        this.productItem = productItem;
        this.activity = activity;
        this.gameUtils = gameUtils;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        soundPlayer.playClickSound();
        // The popup is closed before the flow starts, so it is gone whether the flow opens or the
        // error alert replaces it.
        OfferDialogs.offerPopupDialog.dismiss();
        // If the flow starts, data.getId() is kept as the purchase in progress.
        PurchaseButtonListener.launchPurchase(activity, gameUtils, soundPlayer, productItem, data.getId());
    }
}
