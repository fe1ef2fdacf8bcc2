/*
 * Click handler that starts a Google Play Billing purchase for one of three products, picked by
 * the action code: 0 the first offer, 1 remove-ads, any other code the gold-gem product. Each
 * click plays the click sound, builds a flow holding only that product's details and launches it
 * on the activity. A response code other than 0 (OK) shows an error alert; on 0 an id is kept in
 * GameUtils.currentRoomId and saved through PrefrenceManager.savePurchaseId. Only the remove-ads
 * path ignores repeat clicks.
 */
package app.dialogs;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import java.util.List;

import com.android.billingclient.api.BillingFlowParams;
import app.state.GameUtils;
import app.state.SoundPlayer;
import com.drarirel.beloteonline.util.ViewUtils;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.util.PrefrenceManager;

public final class GoogleSignInListener implements View.OnClickListener {
    public final int action;
    public final SoundPlayer soundPlayer;
    public final Activity activity;
    public final GameUtils menu;

    public GoogleSignInListener(int i, Activity activity, GameUtils settings, SoundPlayer soundPlayer) {
        this.action = i;
        this.soundPlayer = soundPlayer;
        this.activity = activity;
        this.menu = settings;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                GameUtils settings = this.menu;
                Activity activity = this.activity;
                SoundPlayer soundPlayer = this.soundPlayer;
                soundPlayer.playClickSound();
                // The flow's product list has a single entry, built from the product details held
                // by Dashboard.
                BillingFlowParams productList = BillingFlowParams.newBuilder().setProductDetailsParamsList(List.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(Dashboard.firstOfferProduct)
                        .build())).build();
                // The result here tells only whether the flow could be launched, so the id is
                // saved at that point, before the user finishes any purchase.
                if (Dashboard.billingClient.launchBillingFlow(activity, productList).getResponseCode() != 0) {
                    OfferDialogs.showAlert(
                            activity.getString(R.string.error),
                            activity.getString(R.string.google_err),
                            activity.getString(R.string.btn_ok),
                            activity,
                            settings,
                            soundPlayer
                    );
                } else {
                    GameUtils.currentRoomId = Dashboard.firstOfferProduct.getProductId();
                    PrefrenceManager.savePurchaseId(GameUtils.currentRoomId);
                }
                break;
            case 1:
                settings = this.menu;
                activity = this.activity;
                soundPlayer = this.soundPlayer;
                // ignore clicks that follow the previous one within a second
                long now = SystemClock.elapsedRealtime();
                // Clicks within a second of the last one are dropped before the sound plays. With
                // 5000 ms stored and now at 5600 ms, 600 < 1000 and nothing happens; at 6000 ms
                // the click proceeds and stores the new time.
                if (now - OfferDialogs.lastShownTime < 1000L) return;
                OfferDialogs.lastShownTime = SystemClock.elapsedRealtime();
                soundPlayer.playClickSound();
                productList = BillingFlowParams.newBuilder().setProductDetailsParamsList(List.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(Dashboard.removeAdsProduct)
                        .build())).build();
                if (Dashboard.billingClient.launchBillingFlow(activity, productList).getResponseCode() != 0) {
                    OfferDialogs.showAlert(
                            activity.getApplicationContext().getString(R.string.error),
                            activity.getApplicationContext().getString(R.string.google_err),
                            activity.getApplicationContext().getString(R.string.btn_ok),
                            activity,
                            settings,
                            soundPlayer
                    );
                } else {
                    // Here the saved value is the purchase token of Dashboard.removeAdsOffer, not
                    // a product id.
                    GameUtils.currentRoomId = Dashboard.removeAdsOffer.getPurchaseToken();
                    PrefrenceManager.savePurchaseId(GameUtils.currentRoomId);
                }
                break;

            default:
                settings = this.menu;
                activity = this.activity;
                soundPlayer = this.soundPlayer;

                soundPlayer.playClickSound();
                productList = BillingFlowParams.newBuilder().setProductDetailsParamsList(List.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(Dashboard.goldGemProduct)
                        .build())).build();
                if (Dashboard.billingClient.launchBillingFlow(activity, productList).getResponseCode() != 0) {
                    OfferDialogs.showAlert(
                            activity.getString(R.string.error),
                            activity.getString(R.string.google_err),
                            activity.getString(R.string.btn_ok),
                            activity,
                            settings,
                            soundPlayer
                    );
                } else {
                    // The saved id comes from Dashboard.goldGemNotComboOffer, not from
                    // goldGemProduct, whose details were launched.
                    GameUtils.currentRoomId = Dashboard.goldGemNotComboOffer.getProductId();
                    PrefrenceManager.savePurchaseId(GameUtils.currentRoomId);
                }
                break;
        }
    }
}
