/*
 * Handles one button of the not-enough-gold dialog. Each click plays the click sound and dismisses
 * OfferDialogs.notEnoughGoldDialog first. Button 2 then shows the loader and asks the server for
 * the game status. Buttons 0 and 1 find the tier in GameUtils.playerList whose min..max range
 * holds the player's gold. They then launch the purchase of the matching product from
 * GameUtils.friendList, with that tier's pack id.
 */
package app.dialogs;

import android.app.Activity;
import android.view.View;

import com.android.billingclient.api.ProductDetails;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.StoreData;

import app.challenge.SocketEvents;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;

/**
 * Buy buttons of the not-enough-gold offer. Buttons 0 and 1 buy the two packs of the tier that
 * holds the player's gold (the same tier the dialog shows); button 2 opens the store's gold tab
 * for more offers.
 */
public final class AlertBuyClickListener implements View.OnClickListener {
    public final SoundPlayer soundPlayer;
    public final int index;
    public final Activity activity;
    public final GameUtils gameUtils;
    public final long gold;
    public final String res;
    public final LoadingDialog loadingDialog;

    public AlertBuyClickListener(SoundPlayer soundPlayer, int index, Activity activity, GameUtils gameUtils, long gold, String res, LoadingDialog loadingDialog) {
        this.soundPlayer = soundPlayer;
        this.index = index;
        this.activity = activity;
        this.gameUtils = gameUtils;
        this.gold = gold;
        this.res = res;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onClick(View view) {
        soundPlayer.playClickSound();
        OfferDialogs.notEnoughGoldDialog.dismiss();
        if (index == 2) {
            loadingDialog.show(activity.getString(R.string.loader_msg));
            SocketEvents.sendFetchGameStatus(0);
            return;
        }
        // Tier 0 is used when no range holds the gold. The loop does not break, so when ranges
        // overlap the last matching tier wins.
        int tier = 0;
        for (int i = 0; i < GameUtils.playerList.size(); i++)
            if (gold >= ((StoreData) GameUtils.playerList.get(i)).getMin() && gold <= ((StoreData) GameUtils.playerList.get(i)).getMax())
                tier = i;
        // Products sit two per tier in friendList: tier 0 at 0–1, tier 1 at 2–3, tier 2 at 4–5.
        // Any other tier falls back to 0. Example: tier 1 with button 1 buys friendList entry 2 +
        // 1 = 3.
        int firstProduct = tier == 1 ? 2 : tier == 2 ? 4 : 0;
        // The pack at the same button index of the tier's offer list supplies the id sent with the
        // purchase.
        StoreData pack = ((StoreData) GameUtils.playerList.get(tier)).getOfferPack().get(index);
        PurchaseButtonListener.launchPurchase(activity, gameUtils, soundPlayer, (ProductDetails) GameUtils.friendList.get(firstProduct + index), pack.getId());
    }
}
