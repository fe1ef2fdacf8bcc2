/*
 * Handles clicks in the theme store, choosing one of five behaviours by the action code fixed at
 * creation and applying it to the theme at the stored position in the adapter's list. Every branch
 * first drops a click that comes less than a second after the adapter's last accepted click, then
 * records the time and plays the click sound. Code 0 fills ThemeStore's static preview panel, and
 * 1 checks the player's notes and gems before downloading the theme archive. Code 2 starts a
 * rewarded video, 3 downloads the archive with no balance check, and any other code launches a
 * store purchase. Downloads report back through StateCommand, which asks for the theme's preview
 * once the archive is unpacked.
 */
package app.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.activity.ThemeStore;
import com.drarirel.beloteonline.model.ThemeModel;
import com.drarirel.beloteonline.util.PrefrenceManager;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import app.dialogs.ZipInstaller;
import app.challenge.AppState;
import app.challenge.SocketEvents;
import app.dialogs.OfferDialogs;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;
import com.drarirel.beloteonline.util.ViewUtils;

import java.io.File;
import java.util.List;

public final class ThemeClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every code outside 0 to 3 reaches the purchase branch.
     */
    public final int action;
    /**
     * Index into the adapter's themes list, captured when the listener was built, so it must still
     * name the same theme when the click arrives.
     */
    public final int position;
    public final ThemeAdapter adapter;

    public ThemeClickListener(ThemeAdapter themeAdapter, int position, int action) {
        this.action = action;
        this.adapter = themeAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Animation animation;
        String themeDir;
        String dataPath;
        int visibility = 0;
        int index = this.position;
        ThemeAdapter themeAdapter = this.adapter;

        switch (this.action) {
            case 0:
                // elapsedRealtime is monotonic, so wall-clock changes do not affect the debounce.
                // Example: with the last accepted click at 5000 ms, a click at 5800 ms is 800 ms
                // later and is ignored. One at 6100 ms passes and stores 6100 as the new time.
                if (SystemClock.elapsedRealtime() - themeAdapter.lastClickTime < 1000) {
                    return;
                }
                themeAdapter.lastClickTime = SystemClock.elapsedRealtime();
                themeAdapter.soundPlayer.playClickSound();
                // The selected theme is set before the view check below, so it changes even when
                // the preview panel is not on screen.
                GameUtils.selectedTheme = (ThemeModel) themeAdapter.themes.get(index);
                animation = AnimationUtils.loadAnimation(themeAdapter.activity, R.anim.popup_in);
                // ThemeStore's views are static; the panel is filled only while its handler and
                // preview frame are set.
                if (ThemeStore.uiHandler == null || ThemeStore.previewFrame == null) {
                    return;
                }
                ThemeStore.previewFrame.startAnimation(animation);
                ThemeStore.previewFrame.setVisibility(View.VISIBLE);
                ThemeStore.previewNameText.setText(((ThemeModel) themeAdapter.themes.get(index)).getName());
                Glide.with(themeAdapter.activity).load(GameUtils.buildUrl(((ThemeModel) themeAdapter.themes.get(index)).getBigimg())).placeholder(R.drawable.theme_big_placeholder).into(ThemeStore.previewImage);

                View view2 = ThemeStore.buyLayout;
                int isPurchase = ((ThemeModel) themeAdapter.themes.get(index)).getIspurchase();
                // A purchased theme hides the buy layout with INVISIBLE (4), which keeps its
                // space. Otherwise the buy layout is hidden only when ads placement is 0 and
                // Playing has no handler. That is the same case in which the free layout below is
                // shown, so for an unpurchased theme exactly one of the two is visible.
                if (isPurchase == 1) {
                    visibility = 4;
                } else {
                    visibility = (GameUtils.adsPlacement == 0 && Playing.uiHandler == null) ? View.GONE : View.VISIBLE;
                }
                view2.setVisibility(visibility);
                View lobbyView = ThemeStore.freeLayout;
                int unlockType = GameUtils.adsPlacement == 0 && Playing.uiHandler == null ? View.VISIBLE : View.GONE;
                lobbyView.setVisibility(unlockType);

                View view3 = ThemeStore.priceLayout;
                // The price row is hidden only when the theme costs neither notes nor gems.
                int unLockVisibility = (((ThemeModel) themeAdapter.themes.get(index)).getNotes() == 0 && ((ThemeModel) themeAdapter.themes.get(index)).getGems() == 0) ? View.GONE : View.VISIBLE;
                view3.setVisibility(unLockVisibility);
                View currencyIcon = ThemeStore.previewNoteImage;
                // Notes take priority over gems for both the icon and the amount. Notes 0 and gems
                // 50 show the gems icon and 50, while notes 20 and gems 50 show the notes icon and
                // 20.
                int notes = ((ThemeModel) themeAdapter.themes.get(index)).getNotes() != 0 ? R.drawable.ic_rs : R.drawable.ic_gems;
                currencyIcon.setBackgroundResource(notes);
                TextView textView2 = ThemeStore.payNoteTextView;
                int themeAmount = ((ThemeModel) themeAdapter.themes.get(index)).getNotes() != 0 ? ((ThemeModel) themeAdapter.themes.get(index)).getNotes() : ((ThemeModel) themeAdapter.themes.get(index)).getGems();
                textView2.setText(themeAmount + "");
                ThemeStore.useTextView.setText("(For " + ((ThemeModel) themeAdapter.themes.get(index)).getDay() + " Days)");
                // With no store product details loaded, the theme's own buy price text is shown.
                // Otherwise the store's formatted price is shown for the product looked up by the
                // theme code.
                ThemeStore.priceTextView.setText(themeAdapter.purchaseOptions.size() == 0 ? ((ThemeModel) themeAdapter.themes.get(index)).getBuytheme().getPrice() : ((ProductDetails) themeAdapter.purchaseOptions.get(((ThemeModel) themeAdapter.themes.get(index)).getThemecode())).getOneTimePurchaseOfferDetails().getFormattedPrice());
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ThemeStore.previewNoteImage.getLayoutParams();
                // Icon size scales from a 720-pixel reference height using integer division. At
                // refHeight 1080 a notes icon is 72 wide and a gems icon 60, and both are 52 tall
                // (1080 * 35 / 720 = 52.5, truncated).
                layoutParams2.width = ((ThemeModel) themeAdapter.themes.get(index)).getNotes() != 0 ? (GameUtils.refHeight * 48) / 720 : (GameUtils.refHeight * 40) / 720;
                layoutParams2.height = (GameUtils.refHeight * 35) / 720;
                return;

            case 1:
                if (SystemClock.elapsedRealtime() - themeAdapter.lastClickTime < 1000) {
                    return;
                }
                themeAdapter.lastClickTime = SystemClock.elapsedRealtime();
                themeAdapter.soundPlayer.playClickSound();
                // Notes are checked before gems, so a player short of both sees only the offer for
                // code 2. A theme priced at 0 in a currency always passes that currency's check.
                if (PrefrenceManager.getNotes() < ((ThemeModel) themeAdapter.themes.get(index)).getNotes()) {
                    GameUtils gameUtils = themeAdapter.scale;
                    Activity activity = themeAdapter.activity;
                    SoundPlayer soundPlayer = themeAdapter.soundPlayer;
                    OfferDialogs.showBundleOffer(2, activity, gameUtils, soundPlayer);
                    return;
                }
                if (PrefrenceManager.getGems() < ((ThemeModel) themeAdapter.themes.get(index)).getGems()) {
                    GameUtils gameUtils2 = themeAdapter.scale;
                    Activity activity2 = themeAdapter.activity;
                    SoundPlayer soundPlayer2 = themeAdapter.soundPlayer;
                    OfferDialogs.showBundleOffer(1, activity2, gameUtils2, soundPlayer2);
                    return;
                }
                // The archive is saved as themedata/<name>/<name>.zip under the path GameUtils
                // resolves, so the theme name doubles as folder and file name.
                themeDir = "themedata/" + ((ThemeModel) themeAdapter.themes.get(index)).getName();
                dataPath = GameUtils.getExternalPath(themeAdapter.activity, themeDir);
                File file = new File(dataPath, ((ThemeModel) themeAdapter.themes.get(index)).getName() + ".zip");
                LoadingDialog loadingDialog = themeAdapter.listener;
                // The loading dialog is shown before the download starts and is also handed to
                // ZipInstaller.
                loadingDialog.show();
                loadingDialog.setMessage("Downloading Theme...");
                // ZipInstaller keeps the theme in a static field, so it is set before download is
                // called.
                ZipInstaller.theme = (ThemeModel) themeAdapter.themes.get(index);
                // The StateCommand callback, built with this index and action 1, asks for this
                // theme's preview once the archive is unpacked.
                ZipInstaller.download(GameUtils.buildUrl(((ThemeModel) themeAdapter.themes.get(index)).getZipurl()), file.getAbsolutePath(), file, dataPath, themeAdapter.activity, themeAdapter.listener, ((ThemeModel) themeAdapter.themes.get(index)).getName() + ".zip", new StateCommand(index, 1, themeAdapter));
                return;
            case 2:
                if (SystemClock.elapsedRealtime() - themeAdapter.lastClickTime < 1000) {
                    return;
                }
                themeAdapter.lastClickTime = SystemClock.elapsedRealtime();
                themeAdapter.soundPlayer.playClickSound();
                // The theme is recorded, message 1092 is sent only when GameUtils has a handler,
                // and the video flag is set before the rewarded video is requested.
                GameUtils.selectedTheme = (ThemeModel) themeAdapter.themes.get(index);
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1092);
                }
                GameUtils.isThemeVideo = true;
                String string = themeAdapter.activity.getString(R.string.videoloading);
                LoadingDialog loadingDialog2 = themeAdapter.listener;
                loadingDialog2.setMessage(string);
                loadingDialog2.show();
                GameUtils.showRewardedVideo(themeAdapter.activity);
                return;
            case 3:
                if (SystemClock.elapsedRealtime() - themeAdapter.lastClickTime < 1000) {
                    return;
                }
                themeAdapter.lastClickTime = SystemClock.elapsedRealtime();
                themeAdapter.soundPlayer.playClickSound();
                // Same download path and steps as code 1, but with no notes or gems check and the
                // callback tagged with action 0.
                themeDir = "themedata/" + ((ThemeModel) themeAdapter.themes.get(index)).getName();
                dataPath = GameUtils.getExternalPath(themeAdapter.activity, themeDir);
                File file2 = new File(dataPath, ((ThemeModel) themeAdapter.themes.get(index)).getName() + ".zip");
                LoadingDialog loadingDialog3 = themeAdapter.listener;
                loadingDialog3.show();
                loadingDialog3.setMessage("Downloading Theme...");
                ZipInstaller.theme = (ThemeModel) themeAdapter.themes.get(index);
                ZipInstaller.download(GameUtils.buildUrl(((ThemeModel) themeAdapter.themes.get(index)).getZipurl()), file2.getAbsolutePath(), file2, dataPath, themeAdapter.activity, themeAdapter.listener, ((ThemeModel) themeAdapter.themes.get(index)).getName() + ".zip", new StateCommand(index, 0, themeAdapter));
                return;
            default:
                if (SystemClock.elapsedRealtime() - themeAdapter.lastClickTime < 1000) {
                    return;
                }
                themeAdapter.lastClickTime = SystemClock.elapsedRealtime();
                themeAdapter.soundPlayer.playClickSound();
                // An empty product list means no store details were loaded, so the error is
                // reported and an alert shown instead of starting a purchase.
                if (themeAdapter.purchaseOptions.size() == 0) {
                    SocketEvents.reportError(themeAdapter.activity, null, " ThemeItemAdapter", "onclick-ThemeStore");
                    AppState.showAlert(-1, themeAdapter.activity.getString(R.string.error), themeAdapter.activity.getString(R.string.google_err), "OK", "");
                } else {
                    // Builds a billing flow holding the single store product found under this
                    // theme's code.
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(List.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails((ProductDetails) themeAdapter.purchaseOptions.get(((ThemeModel) themeAdapter.themes.get(index)).getThemecode())).build())).build();
                    // Response code 0 is the billing library's OK, meaning the purchase screen
                    // launched. The pack id and theme are saved at that point, before any purchase
                    // result arrives.
                    if (Dashboard.billingClient.launchBillingFlow(themeAdapter.activity, flowParams).getResponseCode() == 0) {
                        PrefrenceManager.savePurchaseId(((ThemeModel) themeAdapter.themes.get(index)).getBuytheme().getPackid());
                        ThemeModel model = (ThemeModel) themeAdapter.themes.get(index);
                        try {
                            // The theme is stored as Jackson JSON under PurchaseTheme with commit,
                            // which writes synchronously. A serialization failure is only printed,
                            // and the pack id stays saved.
                            String json = new ObjectMapper().writeValueAsString(model);
                            PrefrenceManager.editor.putString("PurchaseTheme", json).commit();
                        } catch (JsonProcessingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Shown when the billing flow could not be launched.
                        AppState.showAlert(-1, themeAdapter.activity.getString(R.string.error), themeAdapter.activity.getString(R.string.google_err), themeAdapter.activity.getString(R.string.btn_ok), "");
                    }
                }
                return;
        }
    }
}
