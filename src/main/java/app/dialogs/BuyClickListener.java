/*
 * Handles the buy button of one offer column. The click sound always plays, even when nothing can
 * be bought. Column 2 buys the given productItem with the offer's product id. Columns 0 and 1 buy
 * from the tab chosen in OfferDialogs.selectedOfferTab: tab 1 takes the gem lists, any other value
 * the note lists. The product and the pack are taken at the column index, and the pack's id goes
 * with the purchase.
 */
package app.dialogs;

import android.app.Activity;
import android.view.View;

import com.android.billingclient.api.ProductDetails;
import com.drarirel.beloteonline.model.Offerdata;
import com.drarirel.beloteonline.model.StoreData;

import java.util.ArrayList;

import app.state.GameUtils;
import app.state.SoundPlayer;

/**
 * Buy button of a ten-offer column: columns 0 and 1 buy the pack of the selected tab (notes or
 * gems), column 2 buys the offer itself.
 */
public final class BuyClickListener implements View.OnClickListener {
    public final int column;
    public final Activity activity;
    public final ProductDetails productItem;
    public final Offerdata offerdata;
    public final GameUtils gameUtils;
    public final SoundPlayer soundPlayer;
    public final ArrayList<ProductDetails> inAppNotePackList;
    public final ArrayList<ProductDetails> inAppGemPackList;
    public final ArrayList<StoreData> notePack;
    public final ArrayList<StoreData> gemPack;

    public BuyClickListener(int column, Activity activity, ProductDetails productItem, Offerdata offerdata, GameUtils gameUtils, SoundPlayer soundPlayer, ArrayList<ProductDetails> inAppNotePackList, ArrayList<ProductDetails> inAppGemPackList, ArrayList<StoreData> notePack, ArrayList<StoreData> gemPack) {
        this.column = column;
        this.activity = activity;
        this.productItem = productItem;
        this.offerdata = offerdata;
        this.gameUtils = gameUtils;
        this.soundPlayer = soundPlayer;
        this.inAppNotePackList = inAppNotePackList;
        this.inAppGemPackList = inAppGemPackList;
        this.notePack = notePack;
        this.gemPack = gemPack;
    }

    @Override
    public void onClick(View view) {
        soundPlayer.playClickSound();
        if (column == 2) {
            // Column 2 does not depend on the tab or on the pack lists.
            PurchaseButtonListener.launchPurchase(activity, gameUtils, soundPlayer, productItem, offerdata.getProductId());
            return;
        }
        // Only the value 1 means gems; 0 or anything else falls to notes.
        boolean gems = OfferDialogs.selectedOfferTab == 1;
        ArrayList<ProductDetails> products = gems ? inAppGemPackList : inAppNotePackList;
        // Without the store's products the pack cannot be bought.
        if (products.size() <= column) {
            return;
        }
        // The pack lists are not bounds-checked, so they need an entry at column. Example: column
        // 1 on the gem tab buys inAppGemPackList entry 1 with gemPack entry 1's id.
        StoreData pack = (gems ? gemPack : notePack).get(column);
        PurchaseButtonListener.launchPurchase(activity, gameUtils, soundPlayer, products.get(column), pack.getId());
    }
}
