package app.dialogs;

import android.app.Activity;
import android.view.View;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.model.Offerdata;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.List;

import app.state.GameUtils;
import app.state.SoundPlayer;

/**
 * Buy button of an offer dialog, chosen by mode: 0 the dashboard offers (index 0 the Stock panel,
 * 1 the Timer panel), 1 the booster pack (index 1 buys, index 0 closes the offer), 2 the bundle
 * offer (index is the bundle shown: 1 gold and gems, 2 the fourth offer, 3 the fifth offer).
 */
public final class PurchaseButtonListener implements View.OnClickListener {
    public final SoundPlayer soundPlayer;
    public final int index;
    public final Activity activity;
    public final GameUtils gameUtils;
    public final int mode;

    public PurchaseButtonListener(SoundPlayer soundPlayer, int index, Activity activity, GameUtils gameUtils, int mode) {
        this.soundPlayer = soundPlayer;
        this.index = index;
        this.activity = activity;
        this.gameUtils = gameUtils;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        soundPlayer.playClickSound();
        ProductDetails product;
        Offerdata offer;
        switch (mode) {
            case 0:
                product = index == 0 ? Dashboard.boosterProduct : Dashboard.packProduct;
                offer = index == 0 ? Dashboard.spinOffer : Dashboard.chestOffer;
                break;
            case 1:
                if (index == 0) {
                    OfferDialogs.boosterDialog.dismiss();
                    // The flag the offer's show set: the challenge popups may show again.
                    GameUtils.isNotEnoughStoneShown = false;
                    return;
                }
                product = Dashboard.boosterOfferProduct;
                offer = Dashboard.boosterOfferPack;
                break;
            default:
                product = index == 1 ? Dashboard.bundleGemProduct : index == 2 ? Dashboard.fourthOfferProduct : Dashboard.fifthOfferProduct;
                offer = index == 1 ? Dashboard.goldBundleGemOffer : index == 2 ? Dashboard.fourthOffer : Dashboard.fifthOffer;
                break;
        }
        launchPurchase(activity, gameUtils, soundPlayer, product, offer.getProductId());
    }

    /**
     * Starts the store's purchase flow for product. A flow that does not start shows the store
     * error; one that starts keeps purchaseId as the purchase in progress.
     */
    public static void launchPurchase(Activity activity, GameUtils gameUtils, SoundPlayer soundPlayer, ProductDetails product, String purchaseId) {
        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(List.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(product)
                .build())).build();
        if (Dashboard.billingClient.launchBillingFlow(activity, flowParams).getResponseCode() != 0) {
            OfferDialogs.showAlert(
                    activity.getString(R.string.error),
                    activity.getString(R.string.google_err),
                    activity.getString(R.string.btn_ok),
                    activity,
                    gameUtils,
                    soundPlayer
            );
        } else {
            GameUtils.currentRoomId = purchaseId;
            PrefrenceManager.savePurchaseId(purchaseId);
        }
    }
}
