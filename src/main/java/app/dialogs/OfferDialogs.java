/*
 * Builds and shows the game's purchase and offer popups as Android Dialogs: remove-ads, booster,
 * dashboard stock and timer offers, not-enough-gold choices, the two-tab ten-offer, the purchase
 * summary, first-time, event, bundle, combo and a plain alert. Each show method returns without
 * building anything when its dialog is already showing. Most also return early when the Dashboard
 * offer data or the billing ProductDetails they read is not loaded. Otherwise a method inflates a
 * layout and resizes views from a 720-high design, heights as value * GameUtils.refHeight / 720
 * and widths through gameUtils.scaleDesignWidth, then fills texts, attaches listener objects
 * tagged with integer codes and calls show(). All state is public static: one Dialog per popup,
 * the ten-offer view arrays that showTenOffer must fill before selectOfferTab can rewrite them,
 * the selected tab, the dashboard timer view and lastShownTime.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.SystemClock;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.model.Offerdata;
import com.drarirel.beloteonline.model.StoreData;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.ArrayList;

import com.android.billingclient.api.ProductDetails;
import app.challenge.ActiveBoosterDialog;
import app.adapter.ButtonClickListener;
import com.drarirel.beloteonline.util.FontLoader;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;
import com.drarirel.beloteonline.util.ViewUtils;

/**
 * Every member is static, so the class is used through its name only; being abstract, it cannot be
 * instantiated directly.
 */
public abstract class OfferDialogs {

    /**
     * Buy buttons of the ten-offer dialog. Indices 0 and 1 are the two tab packs that
     * selectOfferTab relabels on each tab switch, and index 2 is the fixed offer that showTenOffer
     * prices from its productItem. They keep pointing at the views of the latest ten-offer dialog
     * until the next showTenOffer call overwrites them.
     */
    public static final TextView[] buyButtons = new TextView[3];
    /**
     * Tab labels of the ten-offer dialog: index 0 is set to "Notes" and index 1 to "Gems" in
     * showTenOffer, and selectOfferTab swaps their selected and unselected backgrounds.
     */
    public static final TextView[] tabTexts = new TextView[2];
    /**
     * Per-pack views of the two tab packs, filled in showTenOffer and rewritten by selectOfferTab.
     * Index i always shows entry i of the current tab's list, either notePack or gemPack, so both
     * lists need at least two entries.
     */
    public static final ImageView[] tabIcons = new ImageView[2];
    public static final ImageView[] tabGemIcons = new ImageView[2];
    public static final TextView[] tabGemValues = new TextView[2];
    public static final TextView[] tabStoreTags = new TextView[2];

    /**
     * The last tab passed to selectOfferTab, 0 for notes and 1 for gems; that method is the only
     * place in this class that writes it.
     */
    public static int selectedOfferTab;
    /**
     * Countdown label of the dashboard offers dialog, stored in a static field rather than a local
     * so it can still be reached after showDashboardOffers returns; it always refers to the view
     * of the most recently built dashboard dialog.
     */
    public static TextView timerText;
    /**
     * One field per popup, each holding the most recently built Dialog. The show methods test
     * field == null || !isShowing() before building, so a second call while a popup is on screen
     * does nothing. After a popup is dismissed, the next call builds a fresh Dialog and overwrites
     * the field.
     */
    public static Dialog firstTimeDialog;
    public static Dialog goldPurchaseDialog;
    public static Dialog tenOfferDialog;
    public static Dialog alertDialog;
    public static Dialog notEnoughGoldDialog;
    public static Dialog dashboardOffersDialog;
    public static Dialog boosterDialog;
    public static Dialog removeAdsDialog;
    public static Dialog comboDialog;
    public static Dialog bundleDialog;
    public static Dialog offerPopupDialog;

    /**
     * Set when the remove-ads or first-time offer opens, from SystemClock.elapsedRealtime. That
     * value counts milliseconds since boot, keeps running in deep sleep and ignores wall-clock
     * changes, so subtracting it from a later elapsedRealtime reading gives the true time since
     * that popup was last shown.
     */
    public static long lastShownTime;


    /**
     * Shows the remove-ads offer priced from Dashboard.removeAdsProduct. It returns at once when
     * PrefrenceManager.isAdsEnabled() is false, or when either the offer data or the billing
     * product is still null, because the price text reads that product.
     */
    public static void showRemoveAdsWithCoin(SoundPlayer soundPlayer, Activity activity, GameUtils gameUtils) {
        if (!PrefrenceManager.isAdsEnabled() || Dashboard.removeAdsOffer == null || Dashboard.removeAdsProduct == null)
            return;
        // The dialog is rebuilt from scratch each time it opens; while an earlier instance is
        // still showing, the call is ignored.
        if (removeAdsDialog == null || !removeAdsDialog.isShowing()) {
            // The flag and the timestamp are written before any view is built, so they are already
            // set even if a later step throws.
            GameUtils.isNotEnoughStoneShown = true;
            lastShownTime = SystemClock.elapsedRealtime();
            // requestWindowFeature(1) is Window.FEATURE_NO_TITLE. It has to run before
            // setContentView, because Android rejects a feature request once content has been
            // added to the window.
            removeAdsDialog = new Dialog(activity, R.style.DailogTheme);
            removeAdsDialog.requestWindowFeature(1);
            removeAdsDialog.setContentView(R.layout.remove_ads_with_coin);
            // Not cancelable: the back key and touches outside the window do not dismiss it, so
            // only the click listeners attached below can end it.
            removeAdsDialog.setCancelable(false);
            // The window animation is written into the live window attributes before show(), so
            // PauseDialogAnimation plays on open and close.
            removeAdsDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            // Each cast must match the view's parent in the layout file, for example
            // FrameLayout.LayoutParams for a child of a FrameLayout, or getLayoutParams casts with
            // ClassCastException. Heights multiply first and divide by 720 afterwards: with
            // refHeight 1080, 586 becomes 586*1080/720 = 879, whereas dividing first would give
            // 586/720 = 0.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) removeAdsDialog.findViewById(R.id.remove_ads_bg).getLayoutParams();
            layoutParams.width = gameUtils.scaleDesignWidth(467);
            layoutParams.height = 586 * GameUtils.refHeight / 720;
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) removeAdsDialog.findViewById(R.id.remove_ads_txt).getLayoutParams();
            layoutParams1.width = gameUtils.scaleDesignWidth(302);
            // Integer division truncates: with refHeight 1080, 27*1080/720 = 40.5 is stored as 40
            // pixels, and the top margin 50 becomes 75.
            layoutParams1.height = 27 * GameUtils.refHeight / 720;
            layoutParams1.topMargin = 50 * GameUtils.refHeight / 720;
            ImageView imageView = removeAdsDialog.findViewById(R.id.close);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            // The chained assignment makes the close image square, 74 design units per side, and
            // both sides come from refHeight so it stays square whatever the width scaling does.
            layoutParams2.height = layoutParams2.width = 74 * GameUtils.refHeight / 720;
            layoutParams2.topMargin = 10 * GameUtils.refHeight / 720;
            TextView textView = removeAdsDialog.findViewById(R.id.slogan_msg);
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            layoutParams3.bottomMargin = 14 * GameUtils.refHeight / 720;
            // setTextSize unit 0 is TypedValue.COMPLEX_UNIT_PX, so the value from
            // GameUtils.scaleHeight is used as raw pixels with no further density scaling; every
            // size-0 call in this class works the same way.
            textView.setTextSize(0, GameUtils.scaleHeight(20));
            textView.setTypeface(FontLoader.gameFont);
            RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) removeAdsDialog.findViewById(R.id.btn_rel).getLayoutParams();
            layoutParams4.bottomMargin = 20 * GameUtils.refHeight / 720;
            FrameLayout.LayoutParams layoutParams5 = (FrameLayout.LayoutParams) removeAdsDialog.findViewById(R.id.cross_line).getLayoutParams();
            layoutParams5.width = gameUtils.scaleDesignWidth(90);
            layoutParams5.height = 24 * GameUtils.refHeight / 720;
            TextView textView1 = removeAdsDialog.findViewById(R.id.remove_ads_prise);
            // ViewUtils.setTextStyle applies the game font and a size of 28 in one call, where the
            // other labels here use separate setTextSize and setTypeface calls.
            ViewUtils.setTextStyle(textView1, FontLoader.gameFont, 28.0f, 0);
            FrameLayout frameLayout = removeAdsDialog.findViewById(R.id.buy_btn);
            RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
            layoutParams6.width = gameUtils.scaleDesignWidth(170);
            layoutParams6.height = 81 * GameUtils.refHeight / 720;
            layoutParams6.leftMargin = gameUtils.scaleDesignWidth(40);
            TextView textView2 = removeAdsDialog.findViewById(R.id.remove_ads_value);
            textView2.setTextSize(0, GameUtils.scaleHeight(36));
            textView2.setTypeface(FontLoader.gameFont);
            // Negative top and right margins move the offer tag 10 design units up and to the
            // right, past the corner of the view it sits on.
            FrameLayout.LayoutParams layoutParams7 = (FrameLayout.LayoutParams) ((ImageView) removeAdsDialog.findViewById(R.id.offer_tag)).getLayoutParams();
            layoutParams7.width = layoutParams7.height = 50 * GameUtils.refHeight / 720;
            layoutParams7.topMargin = -10 * GameUtils.refHeight / 720;
            layoutParams7.rightMargin = gameUtils.scaleDesignWidth(-10);
            // getFormattedPrice returns the store's price string with its currency symbol.
            // getOneTimePurchaseOfferDetails returns null for products that are not one-time
            // purchases, so removeAdsProduct must be an in-app product for this line to work.
            textView2.setText(Dashboard.removeAdsProduct.getOneTimePurchaseOfferDetails().getFormattedPrice());
            // Shared listener classes tell their callers apart by an integer code.
            // GoogleSignInListener gets 1 here, 0 for the first-time offer and 2 for the combo.
            // CloseClickListener gets 2 here, 0 for the dashboard offers and 1 for the bundle.
            frameLayout.setOnClickListener(new GoogleSignInListener(1, activity, gameUtils, soundPlayer));
            imageView.setOnClickListener(new CloseClickListener(soundPlayer, activity, 2));
            removeAdsDialog.show();
        }
    }

    /**
     * Shows the booster pack: up to four item slots from Dashboard.boosterOfferPack, its gold
     * amount and two buy buttons. It needs both the pack data and its billing product, because the
     * second button shows that product's store price.
     */
    public static void showBoosterOffer(SoundPlayer soundPlayer, Activity activity, GameUtils gameUtils) {
        if (Dashboard.boosterOfferPack == null || Dashboard.boosterOfferProduct == null)
            return;
        if (boosterDialog == null || !boosterDialog.isShowing()) {
            // The dialog is rebuilt from scratch each time it opens. The new Dialog object
            // replaces the field before show() runs, so a concurrent isShowing check sees the
            // unshown instance until the end of the method.
            boosterDialog = new Dialog(activity, R.style.DailogTheme);
            boosterDialog.requestWindowFeature(1);
            boosterDialog.setContentView(R.layout.booster_offer_dialog);
            boosterDialog.setCancelable(false);
            boosterDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            // Unlike showRemoveAdsWithCoin and showFirstTimeOffer, this method sets
            // isNotEnoughStoneShown but leaves lastShownTime untouched.
            GameUtils.isNotEnoughStoneShown = true;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) boosterDialog.findViewById(R.id.background).getLayoutParams();
            layoutParams.width = gameUtils.scaleDesignWidth(808);
            layoutParams.height = 458 * GameUtils.refHeight / 720;
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) boosterDialog.findViewById(R.id.title_tag).getLayoutParams();
            layoutParams1.width = gameUtils.scaleDesignWidth(380);
            layoutParams1.height = 256 * GameUtils.refHeight / 720;
            layoutParams1.topMargin = -40 * GameUtils.refHeight / 720;
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) boosterDialog.findViewById(R.id.box_lin).getLayoutParams();
            layoutParams2.width = gameUtils.scaleDesignWidth(756);
            layoutParams2.height = 146 * GameUtils.refHeight / 720;
            layoutParams2.topMargin = 30 * GameUtils.refHeight / 720;
            // Four item slots are found by resource name through ViewUtils.findViewByName: index i
            // uses lin, icon and value with the suffix i+1. The layout must define ids with
            // exactly those names.
            final LinearLayout[] linearLayouts = new LinearLayout[4];
            final ImageView[] imageViews = new ImageView[4];
            final TextView[] textViews = new TextView[4];
            for (int i = 0; i < 4; i++) {
                linearLayouts[i] = (LinearLayout) ViewUtils.findViewByName(activity, activity.getResources(), "lin" + (i + 1), "id", boosterDialog);
                LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) (imageViews[i] = (ImageView) ViewUtils.findViewByName(activity, activity.getResources(), ("icon") + (i + 1), "id", boosterDialog)).getLayoutParams();
                // Icon sizes per slot, as width by height in design units: slots 0 and 1 are 54 by
                // 74, slot 2 is 65 by 70 and slot 3 is 54 by 58. The three-way switch covers every
                // value of i from the loop.
                switch (i) {
                    case 0:
                    case 1:
                        layoutParams5.width = gameUtils.scaleDesignWidth(54);
                        layoutParams5.height = 74 * GameUtils.refHeight / 720;
                        break;
                    case 2:
                        layoutParams5.width = gameUtils.scaleDesignWidth(65);
                        layoutParams5.height = 70 * GameUtils.refHeight / 720;
                        break;
                    case 3:
                        layoutParams5.width = gameUtils.scaleDesignWidth(54);
                        layoutParams5.height = 58 * GameUtils.refHeight / 720;
                        break;
                }
                // Count labels sit 6 design units below their icons and use
                // FontLoader.getTypeface(activity) rather than the shared gameFont field.
                textViews[i] = (TextView) ViewUtils.findViewByName(activity, activity.getResources(), "value" + (i + 1), "id", boosterDialog);
                ((LinearLayout.LayoutParams) textViews[i].getLayoutParams()).topMargin = 6 * GameUtils.refHeight / 720;
                textViews[i].setTextSize(0, GameUtils.scaleHeight(24));
                textViews[i].setTypeface(FontLoader.getTypeface(activity));
                // There are only three plus signs, plus1 to plus3, one for each of slots 0 to 2,
                // so the last slot has no separator.
                if (i < 3) {
                    LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) ViewUtils.getLayoutParamsByName(activity, activity.getResources(), ("plus") + (i + 1), "id", boosterDialog);
                    layoutParams6.height = layoutParams6.width = 20 * GameUtils.refHeight / 720;
                    layoutParams6.rightMargin = layoutParams6.leftMargin = gameUtils.scaleDesignWidth(20);
                }
            }
            // When ads are no longer enabled, slot 2 and its plus3 separator are set to GONE, so
            // they take no space and the remaining slots close the gap. With ads enabled, both
            // stay visible.
            linearLayouts[2].setVisibility(PrefrenceManager.isAdsEnabled() ? View.VISIBLE : View.GONE);
            boosterDialog.findViewById(R.id.plus3).setVisibility(PrefrenceManager.isAdsEnabled() ? View.VISIBLE : View.GONE);
            // Gold label of the pack, filled after show() by ViewUtils.setGoldText.
            TextView textView = boosterDialog.findViewById(R.id.gold);
            LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) textView.getLayoutParams();
            layoutParams7.leftMargin = gameUtils.scaleDesignWidth(6);
            textView.setTextSize(0, GameUtils.scaleHeight(34));
            textView.setTypeface(FontLoader.getTypeface(activity));
            ((FrameLayout.LayoutParams) boosterDialog.findViewById(R.id.button_linear).getLayoutParams()).bottomMargin = 16 * GameUtils.refHeight / 720;
            // Two buy buttons, buy1 and buy2. Each gets a PurchaseButtonListener carrying its
            // index (0 or 1) and kind code 1; the dashboard offers use kind 0 and the bundle uses
            // kind 2. The right button is offset 10 design units from the left one.
            final TextView[] textViews1 = new TextView[2];
            for (int i = 0; i < 2; i++) {
                textViews1[i] = (TextView) ViewUtils.findViewByName(activity, activity.getResources(), "buy" + (i + 1), "id", boosterDialog);
                LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) textViews1[i].getLayoutParams();
                layoutParams8.width = gameUtils.scaleDesignWidth(180);
                layoutParams8.height = 80 * GameUtils.refHeight / 720;
                layoutParams8.leftMargin = gameUtils.scaleDesignWidth(i == 0 ? 0 : 10);
                textViews1[i].setTextSize(0, GameUtils.scaleHeight(25));
                textViews1[i].setTypeface(FontLoader.getTypeface(activity));
                textViews1[i].setOnClickListener(new PurchaseButtonListener(soundPlayer, i, activity, gameUtils, 1));
            }
            // Wobble on the third icon: it rotates from -10 to +10 degrees around its own centre
            // (pivot 0.5, 0.5 relative to itself) over 1000 ms at constant speed. REVERSE then
            // plays the rotation back, so each full swing out and back takes 2 seconds and repeats
            // forever. With fillAfter false, the icon returns to zero rotation if the animation
            // ever ends.
            Animation anim = new RotateAnimation(-10, 10, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(1000);
            anim.setFillAfter(false);
            anim.setInterpolator(new LinearInterpolator());
            anim.setRepeatCount(Animation.INFINITE);
            anim.setRepeatMode(Animation.REVERSE);
            imageViews[2].startAnimation(anim);
            // The dialog is shown before the item data is written. Its views are already inflated,
            // so the backgrounds and texts set afterwards still update the visible window.
            boosterDialog.show();
            // Fills one slot per card in the pack, in list order. The arrays hold four slots, so
            // the card list must not exceed four entries; with fewer, the remaining slots keep
            // their layout defaults. getIdentifier returns 0 for an unknown drawable name, and a
            // background resource of 0 clears the image.
            for (int i = 0; i < Dashboard.boosterOfferPack.getCard().size(); i++) {
                imageViews[i].setBackgroundResource(activity.getResources().getIdentifier(Dashboard.boosterOfferPack.getCard().get(i).getImage(), "drawable", activity.getPackageName()));
                // The count label reads "x 3" for a card with count 3.
                textViews[i].setText("x " + Dashboard.boosterOfferPack.getCard().get(i).getCount());
            }
            ViewUtils.setGoldText(Dashboard.boosterOfferPack, textView);
            // Only the second button gets the store price; the first keeps whatever text the
            // layout gives it.
            textViews1[1].setText(Dashboard.boosterOfferProduct.getOneTimePurchaseOfferDetails().getFormattedPrice());
        }
    }

    /**
     * Shows the dashboard offer panel in one of two modes: isBooster true shows the Stock panel
     * (stock_offer1) and false shows the Timer panel (stock_offer2). Both panels and all four pack
     * cells are built on every call and only their visibility differs. Texts come from the
     * Offerdata entries in GameUtils.emojiList.
     */
    public static void showDashboardOffers(boolean isBooster, Activity activity, GameUtils gameUtils, SoundPlayer soundPlayer) {

        GameUtils.emojiList.size();
        // The chosen mode needs its own billing product: boosterProduct when isBooster is true,
        // packProduct otherwise. For example, isBooster false with packProduct null makes the
        // second clause false, so nothing happens.
        if ((!isBooster || Dashboard.boosterProduct != null) && (isBooster || Dashboard.packProduct != null)) {
            if (dashboardOffersDialog == null || !dashboardOffersDialog.isShowing()) {
                // The popup sound plays only on calls that actually open a new dialog, before the
                // layout is built.
                soundPlayer.playPopupSound();
                dashboardOffersDialog = new Dialog(activity, R.style.DailogTheme);
                dashboardOffersDialog.requestWindowFeature(1);
                dashboardOffersDialog.setContentView(R.layout.dashboard_offers);
                dashboardOffersDialog.setCancelable(false);
                dashboardOffersDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                // Four pack amount labels, chips_value1 to chips_value4. Indices 0 and 1 receive
                // the Stock entry's normal and promo gold, and 2 and 3 the Timer entry's.
                final TextView[] closeOfferOfPack = new TextView[4];
                for (int i = 0; i < 4; i++) {

                    // Pack cells 1 and 3 (indices 0 and 2) are drawn larger: 260 wide against 200,
                    // with 34-size text against 30. All four are 240 design units high.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ViewUtils.getLayoutParamsByName(activity, activity.getResources(), ("pack") + (i + 1), "id", dashboardOffersDialog);
                    layoutParams.width = gameUtils.scaleDesignWidth((i == 0 || i == 2) ? 260 : 200);
                    layoutParams.height = 240 * GameUtils.refHeight / 720;

                    RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) ViewUtils.getLayoutParamsByName(activity, activity.getResources(), ("pack_stock") + (i + 1), "id", dashboardOffersDialog);
                    layoutParams7.topMargin = 10 * GameUtils.refHeight / 720;
                    // Each pack's image has its own size. For example, index 2 is 245 by 128
                    // design units, which with refHeight 1080 gives a height of 192.
                    switch (i) {
                        case 0:
                            layoutParams7.width = gameUtils.scaleDesignWidth(238);
                            layoutParams7.height = 130 * GameUtils.refHeight / 720;
                            break;
                        case 1:
                            layoutParams7.width = gameUtils.scaleDesignWidth(185);
                            layoutParams7.height = 118 * GameUtils.refHeight / 720;
                            break;
                        case 2:
                            layoutParams7.width = gameUtils.scaleDesignWidth(245);
                            layoutParams7.height = 128 * GameUtils.refHeight / 720;
                            break;
                        case 3:
                            layoutParams7.width = gameUtils.scaleDesignWidth(185);
                            layoutParams7.height = 118 * GameUtils.refHeight / 720;
                            break;
                    }
                    RelativeLayout.LayoutParams layoutParams8 = (RelativeLayout.LayoutParams) ViewUtils.getLayoutParamsByName(activity, activity.getResources(), ("stock_pack_lin") + (i + 1), "id", dashboardOffersDialog);
                    layoutParams8.bottomMargin = 30 * GameUtils.refHeight / 720;
                    LinearLayout.LayoutParams layoutParams9 = (LinearLayout.LayoutParams) ViewUtils.getLayoutParamsByName(activity, activity.getResources(), ("stock_chips_icon") + (i + 1), "id", dashboardOffersDialog);
                    // The chip icon takes both its width and its height from refHeight, so it
                    // keeps its aspect ratio: 37 by 40 design units for the large packs and 28 by
                    // 30 for the small ones.
                    layoutParams9.width = (i == 0 || i == 2 ? 37 : 28) * GameUtils.refHeight / 720;
                    layoutParams9.height = GameUtils.refHeight * (i == 0 || i == 2 ? 40 : 30) / 720;
                    TextView textView = closeOfferOfPack[i] = (TextView) ViewUtils.findViewByName(activity, activity.getResources(), ("chips_value") + (i + 1), "id", dashboardOffersDialog);

                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    layoutParams2.leftMargin = gameUtils.scaleDesignWidth(10);
                    layoutParams2.topMargin = -6 * GameUtils.refHeight / 720;

                    textView.setTextSize(0, GameUtils.scaleHeight((i == 0 || i == 2) ? 34 : 30));
                    textView.setTypeface(FontLoader.gameFont);


                }
                // Two parallel sets of views: index 0 for the Stock panel and index 1 for the
                // Timer panel, found by the name suffixes 1 and 2.
                final RelativeLayout[] relativeLayouts = new RelativeLayout[2];
                ImageView[] closeOfferOfStock = new ImageView[2];
                TextView[] stockGoldValue = new TextView[2];
                TextView[] securePay = new TextView[2];
                TextView[] goldValue = new TextView[2];
                TextView[] discontText = new TextView[2];
                TextView[] actualPrise = new TextView[2];
                TextView[] actualPriceValue = new TextView[2];
                final RelativeLayout[] purchaseBtn = new RelativeLayout[2];
                final TextView[] tvExtra = new TextView[2];
                for (int i = 0; i < 2; i++) {
                    relativeLayouts[i] = (RelativeLayout) ViewUtils.findViewByName(activity, activity.getResources(), ("stock_offer") + (i + 1), "id", dashboardOffersDialog);

                    FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) relativeLayouts[i].getLayoutParams();
                    // The Timer panel is larger, 800 by 604 design units against 731 by 545. Its
                    // title, close image and centre block also get different offsets through the
                    // same i == 0 tests.
                    layoutParams3.width = gameUtils.scaleDesignWidth(i == 0 ? 731 : 800);
                    layoutParams3.height = GameUtils.refHeight * (i == 0 ? 545 : 604) / 720;


                    RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) ViewUtils.getLayoutParamsByName(activity, activity.getResources(), ("title_stock") + (i + 1), "id", dashboardOffersDialog);
                    layoutParams4.topMargin = 30 * GameUtils.refHeight / 720;
                    layoutParams4.width = gameUtils.scaleDesignWidth(i == 0 ? 449 : 522);
                    layoutParams4.height = GameUtils.refHeight * (i == 0 ? 50 : 70) / 720;

                    ImageView imageView = closeOfferOfStock[i] = (ImageView) ViewUtils.findViewByName(activity, activity.getResources(), ("close_stock") + (i + 1), "id", dashboardOffersDialog);
                    RelativeLayout.LayoutParams layoutParams10 = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams10.width = layoutParams10.height = 68 * GameUtils.refHeight / 720;
                    // Close images are 68 design units square. The Stock panel places its close
                    // image 20 down and 20 in from the right; the Timer panel uses 30 down and 50
                    // in.
                    layoutParams10.topMargin = GameUtils.refHeight * (i == 0 ? 20 : 30) / 720;
                    layoutParams10.rightMargin = gameUtils.scaleDesignWidth(i == 0 ? 20 : 50);

                    RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) ViewUtils.getLayoutParamsByName(activity, activity.getResources(), ("center_rel") + (i + 1), "id", dashboardOffersDialog);
                    layoutParams5.bottomMargin = GameUtils.refHeight * (i == 0 ? 30 : 10) / 720;

                    LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) ViewUtils.getLayoutParamsByName(activity, activity.getResources(), ("plus_stock") + (i + 1), "id", dashboardOffersDialog);
                    layoutParams6.width = gameUtils.scaleDesignWidth(56);
                    layoutParams6.height = 55 * GameUtils.refHeight / 720;
                    layoutParams6.leftMargin = layoutParams6.rightMargin = gameUtils.scaleDesignWidth(30);
                    LinearLayout.LayoutParams layoutParams11 = (LinearLayout.LayoutParams) ViewUtils.getLayoutParamsByName(activity, activity.getResources(), ("stock_data_rel") + (i + 1), "id", dashboardOffersDialog);
                    layoutParams11.width = gameUtils.scaleDesignWidth(404);
                    layoutParams11.height = GameUtils.refHeight * 74 / 720;
                    RelativeLayout.LayoutParams layoutParams12 = (RelativeLayout.LayoutParams) ViewUtils.getLayoutParamsByName(activity, activity.getResources(), ("chips_icon_stock") + (i + 1), "id", dashboardOffersDialog);
                    layoutParams12.width = gameUtils.scaleDesignWidth(66);
                    layoutParams12.height = 52 * GameUtils.refHeight / 720;
                    layoutParams12.leftMargin = gameUtils.scaleDesignWidth(16);
                    // The panel's gold amount is filled later by ViewUtils.setGoldText from the
                    // matching Offerdata.
                    TextView textView = stockGoldValue[i] = (TextView) ViewUtils.findViewByName(activity, activity.getResources(), ("stock_gold_value") + (i + 1), "id", dashboardOffersDialog);
                    ((RelativeLayout.LayoutParams) textView.getLayoutParams()).leftMargin = gameUtils.scaleDesignWidth(10);
                    textView.setTextSize(0, GameUtils.scaleHeight(36));
                    textView.setTypeface(FontLoader.gameFont);
                    RelativeLayout.LayoutParams layoutParams13 = (RelativeLayout.LayoutParams) ViewUtils.getLayoutParamsByName(activity, activity.getResources(), ("stock_value_lin") + (i + 1), "id", dashboardOffersDialog);
                    layoutParams13.rightMargin = gameUtils.scaleDesignWidth(20);
                    TextView appCompatTextView = actualPrise[i] = (TextView) ViewUtils.findViewByName(activity, activity.getResources(), ("stock_actual_price_txt") + (i + 1), "id", dashboardOffersDialog);
                    appCompatTextView.setTextSize(0, GameUtils.scaleHeight(24));
                    appCompatTextView.setTypeface(FontLoader.gameFont);
                    RelativeLayout.LayoutParams layoutParams14 = (RelativeLayout.LayoutParams) ViewUtils.getLayoutParamsByName(activity, activity.getResources(), ("cross_line_stock") + (i + 1), "id", dashboardOffersDialog);
                    layoutParams14.width = gameUtils.scaleDesignWidth(102);
                    layoutParams14.height = GameUtils.refHeight * 19 / 720;
                    layoutParams14.topMargin = GameUtils.refHeight * 10 / 720;
                    TextView textView2 = actualPriceValue[i] = (TextView) ViewUtils.findViewByName(activity, activity.getResources(), ("stock_actual_price_value") + (i + 1), "id", dashboardOffersDialog);
                    ((RelativeLayout.LayoutParams) textView2.getLayoutParams()).topMargin = -6 * GameUtils.refHeight / 720;
                    textView2.setTextSize(0, GameUtils.scaleHeight(30));
                    textView2.setTypeface(FontLoader.gameFont);
                    LinearLayout.LayoutParams layoutParams15 = (LinearLayout.LayoutParams) ViewUtils.getLayoutParamsByName(activity, activity.getResources(), ("btn_frm") + (i + 1), "id", dashboardOffersDialog);
                    layoutParams15.leftMargin = gameUtils.scaleDesignWidth(40);
                    // The buy button is a RelativeLayout sitting inside a FrameLayout, which is
                    // why its params are cast to FrameLayout.LayoutParams.
                    FrameLayout.LayoutParams layoutParams16 = (FrameLayout.LayoutParams) (purchaseBtn[i] = (RelativeLayout) ViewUtils.findViewByName(activity, activity.getResources(), "buy_btn" + (i + 1), "id", dashboardOffersDialog)).getLayoutParams();
                    layoutParams16.width = gameUtils.scaleDesignWidth(186);
                    layoutParams16.height = GameUtils.refHeight * 76 / 720;
                    discontText[i] = (TextView) ViewUtils.findViewByName(activity, activity.getResources(), ("stock_ribbon") + (i + 1), "id", dashboardOffersDialog);
                    RelativeLayout.LayoutParams layoutParams17 = (RelativeLayout.LayoutParams) discontText[i].getLayoutParams();
                    layoutParams17.width = gameUtils.scaleDesignWidth(180);
                    layoutParams17.height = GameUtils.refHeight * 29 / 720;
                    discontText[i].setTextSize(0, GameUtils.scaleHeight(16));
                    discontText[i].setTypeface(FontLoader.gameFont);
                    securePay[i] = (TextView) ViewUtils.findViewByName(activity, activity.getResources(), ("stock_price") + (i + 1), "id", dashboardOffersDialog);

                    securePay[i].setTextSize(0, GameUtils.scaleHeight(24));
                    securePay[i].setTypeface(FontLoader.gameFont);
                    RelativeLayout.LayoutParams layoutParams18 = (RelativeLayout.LayoutParams) (goldValue[i] = (TextView) ViewUtils.findViewByName(activity, activity.getResources(), ("offer_lbl") + (i + 1), "id", dashboardOffersDialog)).getLayoutParams();
                    layoutParams18.width = gameUtils.scaleDesignWidth(58);
                    layoutParams18.height = GameUtils.refHeight * 61 / 720;
                    layoutParams18.topMargin = GameUtils.refHeight * 6 / 720;
                    // ViewUtils.setScaledPadding receives refHeight, the 8-unit value and the 720
                    // base with this label, so the padding scales the same way as the sizes around
                    // it.
                    ViewUtils.setScaledPadding(GameUtils.refHeight, 8, 720, goldValue[i], 0, 0, 0);
                    goldValue[i].setTextSize(0, GameUtils.scaleHeight(22));
                    goldValue[i].setTypeface(FontLoader.gameFont);
                    RelativeLayout.LayoutParams layoutParams19 = (RelativeLayout.LayoutParams) (tvExtra[i] = (TextView) ViewUtils.findViewByName(activity, activity.getResources(), ("extra") + (i + 1), "id", dashboardOffersDialog)).getLayoutParams();
                    layoutParams19.width = gameUtils.scaleDesignWidth(134);
                    layoutParams19.height = GameUtils.refHeight * 28 / 720;
                    layoutParams19.bottomMargin = GameUtils.refHeight * 10 / 720;
                    tvExtra[i].setTextSize(0, GameUtils.scaleHeight(20));
                    tvExtra[i].setTypeface(FontLoader.gameFont);
                    // Each panel's buy button carries its panel index with kind code 0, and both
                    // close images share CloseClickListener code 0.
                    purchaseBtn[i].setOnClickListener(new PurchaseButtonListener(soundPlayer, i, activity, gameUtils, 0));
                    closeOfferOfStock[i].setOnClickListener(new CloseClickListener(soundPlayer, activity, 0));
                }

                // These shared badges are outside the per-panel loop: stock_value shows the Stock
                // entry's remaining stock, and timer_txt becomes the static timerText.
                RelativeLayout.LayoutParams layoutParams20 = (RelativeLayout.LayoutParams) dashboardOffersDialog.findViewById(R.id.stock_rel).getLayoutParams();
                layoutParams20.width = gameUtils.scaleDesignWidth(154);
                layoutParams20.height = 55 * GameUtils.refHeight / 720;
                layoutParams20.topMargin = 10 * GameUtils.refHeight / 720;
                TextView textView = dashboardOffersDialog.findViewById(R.id.stock_value);
                RelativeLayout.LayoutParams layoutParams21 = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                layoutParams21.leftMargin = gameUtils.scaleDesignWidth(20);
                textView.setTextSize(0, GameUtils.scaleHeight(28));
                textView.setTypeface(FontLoader.gameFont);
                TextView textView6 = dashboardOffersDialog.findViewById(R.id.left_stock);
                RelativeLayout.LayoutParams layoutParams22 = (RelativeLayout.LayoutParams) textView6.getLayoutParams();
                layoutParams22.rightMargin = gameUtils.scaleDesignWidth(4);
                textView6.setTextSize(0, GameUtils.scaleHeight(20));
                textView6.setTypeface(FontLoader.gameFont);


                RelativeLayout.LayoutParams layoutParams24 = (RelativeLayout.LayoutParams) dashboardOffersDialog.findViewById(R.id.timer_rel).getLayoutParams();
                layoutParams24.width = gameUtils.scaleDesignWidth(154);
                layoutParams24.height = 50 * GameUtils.refHeight / 720;
                // Assigned to the static field, so after this call timerText refers to this
                // dialog's countdown view.
                timerText = dashboardOffersDialog.findViewById(R.id.timer_txt);
                RelativeLayout.LayoutParams layoutParams25 = (RelativeLayout.LayoutParams) timerText.getLayoutParams();
                layoutParams25.rightMargin = gameUtils.scaleDesignWidth(16);
                timerText.setTextSize(0, GameUtils.scaleHeight(20));
                timerText.setTypeface(FontLoader.gameFont);

                // Scans every entry in emojiList and casts each one to Offerdata, so the list must
                // hold only that type. Entries whose getOffer() equals "Stock" fill panel 0 and
                // pack cells 0 and 1; "Timer" entries fill panel 1 and cells 2 and 3; any other
                // name is skipped. If two entries share a name, the later one wins because it
                // overwrites the same views.
                for (int i = 0; i < GameUtils.emojiList.size(); i++) {
                    Offerdata offerdata = (Offerdata) GameUtils.emojiList.get(i);
                    if (offerdata.getOffer().equals("Stock")) {

                        // Remaining stock is stock minus used stock: a stock of 50 with 12 used
                        // shows "38".
                        textView.setText(String.valueOf(offerdata.getStock() - offerdata.getUsestock()));
                        securePay[0].setText(Dashboard.boosterProduct.getOneTimePurchaseOfferDetails().getFormattedPrice());
                        closeOfferOfPack[0].setText(PrefrenceManager.formatAmount(offerdata.getNormalGold()));
                        closeOfferOfPack[1].setText(PrefrenceManager.formatAmount(offerdata.getPromoGold()));

                        ViewUtils.setGoldText(offerdata, stockGoldValue[0]);
                        // The reference price is the euro sign followed by getPrice() as plain
                        // concatenation, without the locale formatting used for the store price
                        // above.
                        actualPriceValue[0].setText("\u20ac " + offerdata.getPrice());
                        // The discount ribbon is the inc_discount_txt string resource with
                        // Dashboard.spinOffer's text inserted, parsed as HTML so markup in it
                        // styles the ribbon. The Timer panel uses Dashboard.chestOffer for the
                        // same purpose.
                        discontText[0].setText(Html.fromHtml(activity.getString(R.string.inc_discount_txt, Dashboard.spinOffer.getTxt())));
                        // The multiplier badge turns an offer value of 3 into "3X", and tvExtra
                        // reads "+ 20% Extra" for an isextra of 20.
                        goldValue[0].setText((offerdata.getOfferdata()) + ("X"));
                        tvExtra[0].setText("+ " + offerdata.getIsextra() + ("% Extra"));
                    }
                    // A Timer entry fills the second panel in the same way, pricing it from
                    // Dashboard.packProduct.
                    if (offerdata.getOffer().equals("Timer")) {
                        securePay[1].setText(Dashboard.packProduct.getOneTimePurchaseOfferDetails().getFormattedPrice());
                        closeOfferOfPack[2].setText(PrefrenceManager.formatAmount(offerdata.getNormalGold()));
                        closeOfferOfPack[3].setText(PrefrenceManager.formatAmount(offerdata.getPromoGold()));

                        ViewUtils.setGoldText(offerdata, stockGoldValue[1]);
                        actualPriceValue[1].setText("\u20ac " + offerdata.getPrice());
                        discontText[1].setText(Html.fromHtml(activity.getString(R.string.inc_discount_txt, Dashboard.chestOffer.getTxt())));
                        goldValue[1].setText((offerdata.getOfferdata()) + ("X"));
                        tvExtra[1].setText("+ " + offerdata.getIsextra() + ("% Extra"));
                    }
                }

                // Exactly one panel is visible; GONE removes the other from the layout so it takes
                // no space.
                relativeLayouts[0].setVisibility(isBooster ? View.VISIBLE : View.GONE);
                relativeLayouts[1].setVisibility(isBooster ? View.GONE : View.VISIBLE);
                dashboardOffersDialog.show();
            }
        }
    }


    /**
     * Shows buy choices built from GameUtils.playerList (StoreData tiers) and GameUtils.friendList
     * (ProductDetails). gold selects the tier and, together with res and loadingDialog, is handed
     * unchanged to every buy button's AlertBuyClickListener.
     */
    public static void showNotEnoughGold(Activity activity, LoadingDialog loadingDialog,
                                         GameUtils gameUtils, SoundPlayer soundPlayer, long gold, String res) {
        // isAutoPlay is set to true on every call before any check, including calls that fall back
        // to the message dialog and calls made while the dialog is already showing.
        GameUtils.isAutoPlay = true;
        // Without tiers in playerList or products in friendList, the offer dialog cannot be
        // filled. Instead a message dialog is shown through
        // ActiveBoosterDialog.showPrivateChallenge with code 0 and the not-enough-gold strings,
        // and the method ends.
        if (GameUtils.playerList == null || GameUtils.playerList.size() == 0
                || GameUtils.friendList == null || GameUtils.friendList.size() == 0) {
            ActiveBoosterDialog.showPrivateChallenge(0, activity, activity.getString(R.string.not_enough_gold1), activity.getString(R.string.not_enough_gold_desc));
            return;
        }
        if (notEnoughGoldDialog == null || !notEnoughGoldDialog.isShowing()) {

            // The whole build runs inside try. Any exception, such as a ClassCastException from a
            // layout parent type or an index beyond the lists, prints its stack trace and skips
            // show(). notEnoughGoldDialog then holds an unshown Dialog, so the next call passes
            // the isShowing check and builds again.
            try {
                notEnoughGoldDialog = new Dialog(activity, R.style.DailogTheme);
                notEnoughGoldDialog.requestWindowFeature(1);
                notEnoughGoldDialog.setContentView(R.layout.not_enough_gold);
                notEnoughGoldDialog.setCancelable(false);
                notEnoughGoldDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) notEnoughGoldDialog.findViewById(R.id.bg_rel).getLayoutParams();
                layoutParams.width = gameUtils.scaleDesignWidth(750);
                // scale() is this class's shorthand for value * refHeight / 720 and is used
                // throughout this method in place of the inline formula.
                layoutParams.height = scale(480);
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) notEnoughGoldDialog.findViewById(R.id.not_enough_txt1).getLayoutParams();
                layoutParams1.width = gameUtils.scaleDesignWidth(420);
                layoutParams1.height = scale(25);
                layoutParams1.topMargin = scale(20);
                TextView textView = notEnoughGoldDialog.findViewById(R.id.slogan_msg);
                textView.setTextSize(0, GameUtils.scaleHeight(24));
                textView.setTypeface(FontLoader.gameFont);

                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) notEnoughGoldDialog.findViewById(R.id.offer_rel).getLayoutParams();
                layoutParams2.width = gameUtils.scaleDesignWidth(290);
                layoutParams2.height = scale(377);
                layoutParams2.topMargin = scale(10);

                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) notEnoughGoldDialog.findViewById(R.id.txt_most).getLayoutParams();
                layoutParams3.width = gameUtils.scaleDesignWidth(225);
                layoutParams3.height = scale(30);
                layoutParams3.topMargin = scale(10);
                // Three image and buy-button slots exist, but only two of the other per-pack
                // views. Indices 0 and 1 are the two detailed packs, while index 2 has just an
                // image (c_gold_img3) and a buy button (buy_btn3).
                ImageView[] imageViews = new ImageView[3];
                TextView[] textViews = new TextView[3];
                final TextView[] textViews1 = new TextView[2];
                TextView[] textViews2 = new TextView[2];
                FrameLayout[] frameLayouts = new FrameLayout[2];
                LinearLayout[] linearLayouts = new LinearLayout[2];
                final ImageView[] imageViews1 = new ImageView[2];
                TextView[] textViews4 = new TextView[2];
                RelativeLayout[] relativeLayouts = new RelativeLayout[2];
                for (int i = 0; i < 3; i++) {
                    // Views here are found with getIdentifier directly instead of
                    // ViewUtils.findViewByName. An id name missing from the layout gives 0,
                    // findViewById returns null, and the next getLayoutParams call throws into the
                    // catch below.
                    imageViews[i] = notEnoughGoldDialog.findViewById(activity.getResources().getIdentifier("c_gold_img" + (i + 1), "id", activity.getPackageName()));
                    RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) imageViews[i].getLayoutParams();
                    // Image 1 is 227 by 121 design units, and images 2 and 3 share 181 by 142.
                    if (i == 0) {
                        layoutParams4.width = gameUtils.scaleDesignWidth(227);
                        layoutParams4.height = scale(121);
                    } else if (i == 1 || i == 2) {
                        layoutParams4.width = gameUtils.scaleDesignWidth(181);
                        layoutParams4.height = scale(142);
                    }

                    // Only indices 0 and 1 have the pack details: prize row, coin icon, gold
                    // value, price frame, strike image, pack container and title.
                    if (i < 2) {
                        linearLayouts[i] = notEnoughGoldDialog.findViewById(activity.getResources().getIdentifier(("prize_lin") + (i + 1), "id", activity.getPackageName()));
                        RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) linearLayouts[i].getLayoutParams();
                        // Pack 0 is laid out larger than pack 1: a 33 by 35 coin against 28 by 29,
                        // 28-size gold text against 22, and different margins on its prize row and
                        // price frame.
                        layoutParams5.leftMargin = gameUtils.scaleDesignWidth(i == 0 ? 30 : 10);
                        layoutParams5.topMargin = scale(i == 0 ? 0 : 10);
                        imageViews1[i] = notEnoughGoldDialog.findViewById(activity.getResources().getIdentifier(("gold_img") + (i + 1), "id", activity.getPackageName()));
                        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) imageViews1[i].getLayoutParams();
                        layoutParams6.width = gameUtils.scaleDesignWidth(i == 0 ? 33 : 28);
                        layoutParams6.height = scale(i == 0 ? 35 : 29);
                        imageViews1[i].setBackgroundResource(R.drawable.coin_ft2);
                        textViews1[i] = notEnoughGoldDialog.findViewById(activity.getResources().getIdentifier("offer_gold_value" + (i + 1), "id", activity.getPackageName()));
                        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) textViews1[i].getLayoutParams();

                        layoutParams7.leftMargin = gameUtils.scaleDesignWidth(4);
                        layoutParams7.topMargin = scale(i == 0 ? -4 : -2);
                        textViews1[i].setTextSize(0, GameUtils.scaleHeight(i == 0 ? 28 : 22));
                        textViews1[i].setTypeface(FontLoader.gameFont);
                        // Price frames get negative top margins (-40 and -30 design units), which
                        // raises them above their normal position in the pack.
                        frameLayouts[i] = notEnoughGoldDialog.findViewById(activity.getResources().getIdentifier(("current_prize_frm") + (i + 1), "id", activity.getPackageName()));
                        RelativeLayout.LayoutParams layoutParams8 = (RelativeLayout.LayoutParams) frameLayouts[i].getLayoutParams();
                        layoutParams8.topMargin = scale(i == 0 ? -40 : -30);
                        layoutParams8.rightMargin = gameUtils.scaleDesignWidth(i == 0 ? 50 : 10);
                        textViews2[i] = notEnoughGoldDialog.findViewById(activity.getResources().getIdentifier(("current_prize") + (i + 1), "id", activity.getPackageName()));
                        textViews2[i].setTextSize(0, GameUtils.scaleHeight(24));
                        textViews2[i].setTypeface(FontLoader.gameFont);
                        FrameLayout.LayoutParams layoutParams9 = (FrameLayout.LayoutParams) notEnoughGoldDialog.findViewById(activity.getResources().getIdentifier(("cross_offer") + (i + 1), "id", activity.getPackageName())).getLayoutParams();
                        layoutParams9.width = gameUtils.scaleDesignWidth(82);
                        layoutParams9.height = scale(22);
                        // Both pack containers are 200 by 280 design units; the second sits 10
                        // units to the right of the first.
                        relativeLayouts[i] = notEnoughGoldDialog.findViewById(activity.getResources().getIdentifier(("gold_pack") + (i + 1), "id", activity.getPackageName()));
                        LinearLayout.LayoutParams layoutParams10 = (LinearLayout.LayoutParams) relativeLayouts[i].getLayoutParams();
                        layoutParams10.width = gameUtils.scaleDesignWidth(200);
                        layoutParams10.height = scale(280);
                        layoutParams10.leftMargin = gameUtils.scaleDesignWidth(i == 0 ? 0 : 10);
                        textViews4[i] = notEnoughGoldDialog.findViewById(activity.getResources().getIdentifier(("title") + (i + 1), "id", activity.getPackageName()));
                        RelativeLayout.LayoutParams layoutParams11 = (RelativeLayout.LayoutParams) textViews4[i].getLayoutParams();
                        layoutParams11.topMargin = scale(4);
                        textViews4[i].setTextSize(0, GameUtils.scaleHeight(22));
                        textViews4[i].setTypeface(FontLoader.gameFont);
                    }
                    // All three buttons get an AlertBuyClickListener with their index, the gold
                    // amount, res and the loading dialog.
                    textViews[i] = notEnoughGoldDialog.findViewById(activity.getResources().getIdentifier(("buy_btn") + (i + 1), "id", activity.getPackageName()));
                    RelativeLayout.LayoutParams layoutParams12 = (RelativeLayout.LayoutParams) textViews[i].getLayoutParams();
                    layoutParams12.width = gameUtils.scaleDesignWidth(178);
                    layoutParams12.height = scale(72);
                    layoutParams12.bottomMargin = scale(i == 0 ? 0 : 4);
                    layoutParams12.topMargin = scale(i == 0 ? 6 : 0);
                    // scale(0) is 0, so this sets all four paddings to zero and removes any
                    // padding the layout gave the button.
                    textViews[i].setPadding(0, 0, 0, scale(0));
                    textViews[i].setTextSize(0, GameUtils.scaleHeight(25));
                    textViews[i].setTypeface(FontLoader.gameFont);
                    textViews[i].setOnClickListener(new AlertBuyClickListener(
                            soundPlayer, i, activity, gameUtils, gold, res, loadingDialog));
                }
                // These views sit outside the pack loop: the other-packs row, two offer texts, the
                // close image and the video button with its parts.
                RelativeLayout.LayoutParams layoutParams13 = (RelativeLayout.LayoutParams) notEnoughGoldDialog.findViewById(R.id.other_pack_lin).getLayoutParams();
                layoutParams13.rightMargin = gameUtils.scaleDesignWidth(6);
                TextView textView1 = notEnoughGoldDialog.findViewById(R.id.save_prize_solgan);
                RelativeLayout.LayoutParams layoutParams14 = (RelativeLayout.LayoutParams) textView1.getLayoutParams();
                layoutParams14.topMargin = scale(10);
                textView1.setTextSize(0, GameUtils.scaleHeight(20));
                textView1.setTypeface(FontLoader.gameFont);
                TextView textView2 = notEnoughGoldDialog.findViewById(R.id.save_lbl);
                RelativeLayout.LayoutParams layoutParams15 = (RelativeLayout.LayoutParams) textView2.getLayoutParams();
                layoutParams15.width = gameUtils.scaleDesignWidth(126);
                layoutParams15.height = scale(27);
                textView2.setTextSize(0, GameUtils.scaleHeight(16));
                textView2.setTypeface(FontLoader.gameFont);
                ImageView imageView = notEnoughGoldDialog.findViewById(R.id.close);
                RelativeLayout.LayoutParams layoutParams16 = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams16.width = layoutParams16.height = scale(65);
                layoutParams16.topMargin = scale(6);
                layoutParams16.rightMargin = gameUtils.scaleDesignWidth(6);
                // OfferChoiceListener codes used in this class: 0 here, 1 for the gold-purchase
                // collect button, 2 for the event popup's no button and 3 for the alert's yes and
                // no buttons.
                imageView.setOnClickListener(new OfferChoiceListener(soundPlayer, 0));
                // The video button is fully sized here even though it is hidden further down.
                RelativeLayout relativeLayout = notEnoughGoldDialog.findViewById(R.id.btn_video_frm);
                RelativeLayout.LayoutParams layoutParams17 = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
                layoutParams17.width = gameUtils.scaleDesignWidth(178);
                layoutParams17.height = scale(72);
                layoutParams17.bottomMargin = scale(4);
                RelativeLayout.LayoutParams layoutParams18 = (RelativeLayout.LayoutParams) ((ImageView) notEnoughGoldDialog.findViewById(R.id.ic_video)).getLayoutParams();
                layoutParams18.width = gameUtils.scaleDesignWidth(59);
                layoutParams18.height = scale(58);
                RelativeLayout.LayoutParams layoutParams19 = (RelativeLayout.LayoutParams) notEnoughGoldDialog.findViewById(R.id.watch_video_lin).getLayoutParams();
                layoutParams19.leftMargin = gameUtils.scaleDesignWidth(-10);
                TextView textView3 = notEnoughGoldDialog.findViewById(R.id.watch_video_txt);
                textView3.setTextSize(0, GameUtils.scaleHeight(20));
                textView3.setTypeface(FontLoader.gameFont);
                LinearLayout.LayoutParams layoutParams20 = (LinearLayout.LayoutParams) notEnoughGoldDialog.findViewById(R.id.txt_bg_lin).getLayoutParams();
                layoutParams20.width = gameUtils.scaleDesignWidth(70);
                layoutParams20.height = scale(19);
                LinearLayout.LayoutParams layoutParams21 = (LinearLayout.LayoutParams) ((ImageView) notEnoughGoldDialog.findViewById(R.id.ic_notes)).getLayoutParams();
                layoutParams21.width = gameUtils.scaleDesignWidth(20);
                layoutParams21.height = scale(15);
                TextView textView18 = notEnoughGoldDialog.findViewById(R.id.notes_txt);
                LinearLayout.LayoutParams layoutParams22 = (LinearLayout.LayoutParams) textView18.getLayoutParams();
                layoutParams22.leftMargin = gameUtils.scaleDesignWidth(4);
                textView18.setTextSize(0, GameUtils.scaleHeight(13));
                textView18.setTypeface(FontLoader.gameFont);

                // GONE hides the video button and takes it out of the layout, so it is neither
                // visible nor clickable in this dialog.
                relativeLayout.setVisibility(View.GONE);
                // Fixed images for the three slots and fixed titles for the two packs. The second
                // prize row is made visible whatever its layout default.
                imageViews[0].setBackgroundResource(R.drawable.gold_m1);
                imageViews[1].setBackgroundResource(R.drawable.gold_m2);
                imageViews[2].setBackgroundResource(R.drawable.gold_m3);
                textViews4[0].setText(activity.getString(R.string.exclusive));
                textViews4[1].setText(activity.getString(R.string.more_offer));
                linearLayouts[1].setVisibility(View.VISIBLE);
                // default offer: the last range that contains the player's gold
                int defaultOffer = 0, correctOffer = 0;
                // Example: with tier ranges 0–999, 1000–4999 and 5000–99999 and a gold of 1200,
                // only tier 1 matches, so defaultOffer is 1. If no range matches, defaultOffer
                // stays 0 and tier 0 is used.
                for (int i = 0; i < GameUtils.playerList.size(); i++)
                    if (gold >= ((StoreData) GameUtils.playerList.get(i)).getMin() && gold <= ((StoreData) GameUtils.playerList.get(i)).getMax())
                        defaultOffer = i;
                // Each tier owns two consecutive ProductDetails in friendList: tier 0 uses items 0
                // and 1, tier 1 items 2 and 3, tier 2 items 4 and 5. A tier index of 3 or more has
                // no case, so correctOffer keeps its initial 0.
                switch (defaultOffer) {
                    case 0:
                        correctOffer = 0;
                        break;
                    case 1:
                        correctOffer = 2;
                        break;
                    case 2:
                        correctOffer = 4;
                        break;
                }
                // Texts come from the first two OfferPack entries of the chosen tier, so each tier
                // needs at least two. The slogan takes entry 0's text and the save label entry
                // 1's; prices get a euro-sign prefix and gold totals go through
                // GameUtils.formatNumber.
                textView1.setText(((StoreData) GameUtils.playerList.get(defaultOffer)).getOfferPack().get(0).getTxt());
                textView2.setText(((StoreData) GameUtils.playerList.get(defaultOffer)).getOfferPack().get(1).getTxt());
                textViews2[0].setText("\u20ac " + ((StoreData) GameUtils.playerList.get(defaultOffer)).getOfferPack().get(0).getActualprice());
                textViews2[1].setText("\u20ac " + ((StoreData) GameUtils.playerList.get(defaultOffer)).getOfferPack().get(1).getActualprice());
                textViews1[0].setText(GameUtils.formatNumber(((StoreData) GameUtils.playerList.get(defaultOffer)).getOfferPack().get(0).getTotalgold()));
                textViews1[1].setText(GameUtils.formatNumber(((StoreData) GameUtils.playerList.get(defaultOffer)).getOfferPack().get(1).getTotalgold()));
                // Buttons 0 and 1 show the store prices of friendList items correctOffer and
                // correctOffer+1; for tier 1 these are items 2 and 3. Button 2 keeps its layout
                // text.
                textViews[0].setText(((ProductDetails) GameUtils.friendList.get(correctOffer)).getOneTimePurchaseOfferDetails().getFormattedPrice());
                textViews[1].setText(((ProductDetails) GameUtils.friendList.get(correctOffer + 1)).getOneTimePurchaseOfferDetails().getFormattedPrice());
                // show() runs only after every text above has been set without an exception.
                notEnoughGoldDialog.show();

            } catch (Exception e) {
                e.toString();
                e.printStackTrace();
            }

        }
    }

    /**
     * Multiplies before dividing, so only the final result is truncated. With refHeight 1080,
     * scale(25) = 27000/720 = 37.5, stored as 37, and scale(-40) = -60. Negative results truncate
     * toward zero: scale(-25) is -37.
     */
    public static int scale(int i) {
        return ((i) * GameUtils.refHeight / 720);
    }

    /**
     * Shows the ten-offer dialog: a two-tab chooser (Notes and Gems) with two packs per tab, plus
     * a fixed third offer for productItem described by offerdata. select is the tab applied first.
     * The StoreData lists supply amounts, tags and fallback prices, and the ProductDetails lists
     * supply store prices when they are not empty.
     */
    public static void showTenOffer(int select, Activity activity, ProductDetails productItem,
                                    Offerdata offerdata, GameUtils gameUtils, SoundPlayer soundPlayer,
                                    ArrayList<StoreData> gemPack, ArrayList<StoreData> notePack,
                                    ArrayList<ProductDetails> inAppNotePackList,
                                    ArrayList<ProductDetails> inAppGemPackList) {
        // Returns before anything is built when either pack list is empty. Each tab reads entries
        // 0 and 1 of its list, so both lists need at least two entries.
        if (gemPack.size() == 0 || notePack.size() == 0) return;
        if (tenOfferDialog == null || !tenOfferDialog.isShowing()) {
            // The dialog is rebuilt on every call that passes the isShowing check, and the static
            // tab arrays are re-pointed at the new dialog's views inside the loop below.
            tenOfferDialog = new Dialog(activity, R.style.DailogTheme);
            tenOfferDialog.requestWindowFeature(1);
            tenOfferDialog.setContentView(R.layout.offer_dialog_event10);
            tenOfferDialog.setCancelable(false);
            tenOfferDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            // The background is 884 by 504 design units; with refHeight 1080 its height comes to
            // 756 pixels.
            FrameLayout.LayoutParams immediateOffer = (FrameLayout.LayoutParams) tenOfferDialog.findViewById(R.id.background).getLayoutParams();
            immediateOffer.width = gameUtils.scaleDesignWidth(884);
            immediateOffer.height = 504 * GameUtils.refHeight / 720;

            ImageView closeOffer = tenOfferDialog.findViewById(R.id.img_close);
            RelativeLayout.LayoutParams closeOfferParms = (RelativeLayout.LayoutParams) closeOffer.getLayoutParams();
            closeOfferParms.rightMargin = gameUtils.scaleDesignWidth(20);
            closeOfferParms.topMargin = 20 * GameUtils.refHeight / 720;
            closeOfferParms.width = closeOfferParms.height = 76 * GameUtils.refHeight / 720;

            RelativeLayout.LayoutParams offerTitleParms = (RelativeLayout.LayoutParams) tenOfferDialog.findViewById(R.id.title_txt).getLayoutParams();
            offerTitleParms.width = gameUtils.scaleDesignWidth(592);
            offerTitleParms.height = 114 * GameUtils.refHeight / 720;
            offerTitleParms.topMargin = -16 * GameUtils.refHeight / 720;

            RelativeLayout.LayoutParams offerTapViewParms = (RelativeLayout.LayoutParams) ((LinearLayout) tenOfferDialog.findViewById(R.id.ll_tap_view)).getLayoutParams();
            offerTapViewParms.width = gameUtils.scaleDesignWidth(273);
            offerTapViewParms.height = 54 * GameUtils.refHeight / 720;
            RelativeLayout.LayoutParams offerContentParms = (RelativeLayout.LayoutParams) ((LinearLayout) tenOfferDialog.findViewById(R.id.ll_content_view)).getLayoutParams();
            offerContentParms.bottomMargin = 40 * GameUtils.refHeight / 720;


            // One TabClickListener instance is shared by both tab labels and built with the same
            // four lists, so a tab switch can refill the packs without loading any data.
            TabClickListener tabListener = new TabClickListener(gameUtils, activity, gemPack, notePack, inAppNotePackList, inAppGemPackList);
            // Loops over three packs. The tab views (label, icon, gem row, gem icon, tag and
            // value) exist only for packs 0 and 1, while base_ and btn_purchase_ exist for all
            // three, the third being the fixed offer.
            for (int i = 0; i < 3; i++) {
                if (i < 2) {
                    tabTexts[i] = (TextView) ViewUtils.findViewByName(activity, activity.getResources(), ("tab_") + (i + 1), "id", tenOfferDialog);

                    LinearLayout.LayoutParams textViewTabParms = (LinearLayout.LayoutParams) tabTexts[i].getLayoutParams();
                    // The first tab label gets a 4-unit right margin, which separates it from the
                    // second tab; both are 131 by 44 design units.
                    textViewTabParms.rightMargin = gameUtils.scaleDesignWidth(i == 0 ? 4 : 0);
                    textViewTabParms.width = gameUtils.scaleDesignWidth(131);
                    textViewTabParms.height = 44 * GameUtils.refHeight / 720;
                    tabTexts[i].setOnClickListener(tabListener);
                    tabTexts[i].setTextSize(0, GameUtils.scaleHeight(30));
                    tabTexts[i].setTypeface(FontLoader.gameFont);

                    tabIcons[i] = (ImageView) ViewUtils.findViewByName(activity, activity.getResources(), ("icon_") + (i + 1), "id", tenOfferDialog);

                    RelativeLayout.LayoutParams linearLayoutGemsParms = (RelativeLayout.LayoutParams) ViewUtils.getLayoutParamsByName(activity, activity.getResources(), ("ll_gems_") + (i + 1), "id", tenOfferDialog);
                    linearLayoutGemsParms.topMargin = -16 * GameUtils.refHeight / 720;

                    tabGemIcons[i] = (ImageView) ViewUtils.findViewByName(activity, activity.getResources(), ("img_gems_") + (i + 1), "id", tenOfferDialog);
                    LinearLayout.LayoutParams imageViewStoreGemsParms = (LinearLayout.LayoutParams) tabGemIcons[i].getLayoutParams();
                    imageViewStoreGemsParms.width = gameUtils.scaleDesignWidth(30);
                    imageViewStoreGemsParms.height = 24 * GameUtils.refHeight / 720;

                    tabStoreTags[i] = (TextView) ViewUtils.findViewByName(activity, activity.getResources(), ("txt_store_tag_") + (i + 1), "id", tenOfferDialog);
                    RelativeLayout.LayoutParams textViewStoreTageParms = (RelativeLayout.LayoutParams) tabStoreTags[i].getLayoutParams();
                    textViewStoreTageParms.width = gameUtils.scaleDesignWidth(146);
                    textViewStoreTageParms.height = 32 * GameUtils.refHeight / 720;
                    tabStoreTags[i].setTextSize(0, GameUtils.scaleHeight(17));
                    tabStoreTags[i].setTypeface(FontLoader.gameFont);

                    tabGemValues[i] = (TextView) ViewUtils.findViewByName(activity, activity.getResources(), ("txt_gems_") + (i + 1), "id", tenOfferDialog);
                    LinearLayout.LayoutParams textViewStoreGemsParms = (LinearLayout.LayoutParams) tabGemValues[i].getLayoutParams();
                    textViewStoreGemsParms.leftMargin = gameUtils.scaleDesignWidth(5);
                    tabGemValues[i].setTextSize(0, GameUtils.scaleHeight(30));
                    tabGemValues[i].setTypeface(FontLoader.gameFont);
                }

                // All three pack bases are 210 by 272 design units.
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ViewUtils.getLayoutParamsByName(activity, activity.getResources(), ("base_") + (i + 1), "id", tenOfferDialog);
                layoutParams1.width = gameUtils.scaleDesignWidth(210);
                layoutParams1.height = 272 * GameUtils.refHeight / 720;

                buyButtons[i] = (TextView) ViewUtils.findViewByName(activity, activity.getResources(), ("btn_purchase_") + (i + 1), "id", tenOfferDialog);
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) buyButtons[i].getLayoutParams();
                layoutParams2.width = gameUtils.scaleDesignWidth(160);
                layoutParams2.height = 57 * GameUtils.refHeight / 720;
                layoutParams2.bottomMargin = 16 * GameUtils.refHeight / 720;
                buyButtons[i].setTextSize(0, GameUtils.scaleHeight(24));
                buyButtons[i].setTypeface(FontLoader.gameFont);
                ViewUtils.setScaledPadding(GameUtils.refHeight, 0, 720, buyButtons[i], 0, 0, 0);
                // Each buy button gets a BuyClickListener with its index 0 to 2 and every product
                // and list this dialog received.
                buyButtons[i].setOnClickListener(new BuyClickListener(i, activity, productItem, offerdata, gameUtils, soundPlayer, inAppNotePackList, inAppGemPackList, notePack, gemPack));
            }

            // The close image uses ButtonClickListener with code 1.
            closeOffer.setOnClickListener(new ButtonClickListener(1));

            RelativeLayout.LayoutParams imageViewOfferIconParms = (RelativeLayout.LayoutParams) tenOfferDialog.findViewById(R.id.offer_icon).getLayoutParams();
            imageViewOfferIconParms.width = gameUtils.scaleDesignWidth(168);
            imageViewOfferIconParms.height = 97 * GameUtils.refHeight / 720;
            imageViewOfferIconParms.topMargin = 10 * GameUtils.refHeight / 720;

            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) tenOfferDialog.findViewById(R.id.stock_rel).getLayoutParams();
            layoutParams3.width = gameUtils.scaleDesignWidth(112);
            layoutParams3.height = 39 * GameUtils.refHeight / 720;
            layoutParams3.topMargin = -10 * GameUtils.refHeight / 720;

            TextView textView = tenOfferDialog.findViewById(R.id.stock_bundle_txt);
            RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            layoutParams4.leftMargin = gameUtils.scaleDesignWidth(15);
            ViewUtils.setTextStyle(textView, FontLoader.gameFont, 18.0f, 0);


            TextView textViewStockLeft = tenOfferDialog.findViewById(R.id.stock_left_bundle);
            RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) textViewStockLeft.getLayoutParams();
            layoutParams5.rightMargin = gameUtils.scaleDesignWidth(4);
            ViewUtils.setTextStyle(textViewStockLeft, FontLoader.gameFont, 14.0f, 0);

            // The ribbon is lifted 20 design units by a negative top margin.
            RelativeLayout.LayoutParams textviewRibbon = (RelativeLayout.LayoutParams) tenOfferDialog.findViewById(R.id.ribbon).getLayoutParams();
            textviewRibbon.width = gameUtils.scaleDesignWidth(210);
            textviewRibbon.height = 30 * GameUtils.refHeight / 720;
            textviewRibbon.topMargin = -20 * GameUtils.refHeight / 720;

            RelativeLayout.LayoutParams layoutChips = (RelativeLayout.LayoutParams) tenOfferDialog.findViewById(R.id.chips_lin).getLayoutParams();
            layoutChips.bottomMargin = 4 * GameUtils.refHeight / 720;
            // Two amount labels for the fixed offer: gold_value1 shows the gems and gold_value2
            // the notes, as filled below.
            TextView[] textViews13 = new TextView[2];
            for (int i = 0; i < 2; i++) {
                LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) ViewUtils.getLayoutParamsByName(activity, activity.getResources(), ("chips_icon") + (i + 1), "id", tenOfferDialog);
                layoutParams6.width = gameUtils.scaleDesignWidth(31);
                layoutParams6.height = 28 * GameUtils.refHeight / 720;
                textViews13[i] = (TextView) ViewUtils.findViewByName(activity, activity.getResources(), ("gold_value") + (i + 1), "id", tenOfferDialog);
                LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) textViews13[i].getLayoutParams();
                layoutParams7.leftMargin = gameUtils.scaleDesignWidth(6);
                layoutParams7.topMargin = 0 * GameUtils.refHeight / 720;
                textViews13[i].setTextSize(0, GameUtils.scaleHeight(24));
                textViews13[i].setTypeface(FontLoader.gameFont);
            }
            LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) tenOfferDialog.findViewById(R.id.plus_img).getLayoutParams();
            layoutParams6.width = gameUtils.scaleDesignWidth(15);
            layoutParams6.height = 13 * GameUtils.refHeight / 720;
            // The chained assignment gives the plus image a 4-unit left margin and the chips row
            // the same 4-unit right margin.
            layoutParams6.leftMargin = layoutChips.rightMargin = gameUtils.scaleDesignWidth(4);

            RelativeLayout.LayoutParams relativeLayoutBgOffer = (RelativeLayout.LayoutParams) tenOfferDialog.findViewById(R.id.bg_offer).getLayoutParams();
            relativeLayoutBgOffer.width = gameUtils.scaleDesignWidth(150);
            relativeLayoutBgOffer.height = 34 * GameUtils.refHeight / 720;
            relativeLayoutBgOffer.bottomMargin = 4 * GameUtils.refHeight / 720;

            RelativeLayout.LayoutParams imageDiscount = (RelativeLayout.LayoutParams) tenOfferDialog.findViewById(R.id.discount_img).getLayoutParams();
            imageDiscount.width = imageDiscount.height = 45 * GameUtils.refHeight / 720;
            TextView textViewActualPrice = tenOfferDialog.findViewById(R.id.actual_price);
            textViewActualPrice.setTextSize(0, GameUtils.scaleHeight(24));
            textViewActualPrice.setTypeface(FontLoader.gameFont);

            RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) tenOfferDialog.findViewById(R.id.cross_line).getLayoutParams();
            layoutParams7.width = gameUtils.scaleDesignWidth(90);
            layoutParams7.height = 24 * GameUtils.refHeight / 720;

            // The out-of-stock label is 150 by 40 design units and 20 above the bottom; whether it
            // shows depends on the stock check below.
            TextView textViewOutOfStock = tenOfferDialog.findViewById(R.id.out_of_stock);
            RelativeLayout.LayoutParams linearLayoutofStock = (RelativeLayout.LayoutParams) textViewOutOfStock.getLayoutParams();
            linearLayoutofStock.width = gameUtils.scaleDesignWidth(150);
            linearLayoutofStock.height = GameUtils.refHeight * 40 / 720;
            linearLayoutofStock.bottomMargin = GameUtils.refHeight * 20 / 720;
            textViewOutOfStock.setTextSize(0, GameUtils.scaleHeight(20));
            textViewOutOfStock.setTypeface(FontLoader.gameFont);

            // Tab 0 is labelled Notes and tab 1 Gems, matching selectOfferTab, where the value 1
            // selects the gem content.
            tabTexts[0].setText(("Notes"));
            tabTexts[1].setText(("Gems"));

            // Fixed third offer: button 2 shows productItem's store price, and the reference price
            // is offerdata.getNotesPrice with a euro-sign prefix.
            buyButtons[2].setText(productItem.getOneTimePurchaseOfferDetails().getFormattedPrice());
            textViewActualPrice.setText("\u20ac " + offerdata.getNotesPrice());
            textViews13[0].setText(PrefrenceManager.formatAmount(offerdata.getGems()));
            textViews13[1].setText(PrefrenceManager.formatAmount(offerdata.getNotes()));
            // Stock check: when used stock has reached the stock, the out-of-stock label appears,
            // button 2 becomes INVISIBLE (keeping its space so the layout does not shift) and the
            // stock badge is removed. For example, stock 5 with 5 used sells out and hides the
            // badge, while stock 5 with 2 used keeps the button and shows "3".
            textViewOutOfStock.setVisibility(offerdata.getStock() <= offerdata.getUsestock() ? View.VISIBLE : View.GONE);
            buyButtons[2].setVisibility(offerdata.getStock() > offerdata.getUsestock() ? View.VISIBLE : View.INVISIBLE);
            tenOfferDialog.findViewById(R.id.stock_rel).setVisibility(offerdata.getStock() <= offerdata.getUsestock() ? View.GONE : View.VISIBLE);
            textView.setText("" + (offerdata.getStock() - offerdata.getUsestock()));
            // The tab views must be filled by the loop above before selectOfferTab runs, because
            // that method reads the static arrays. show() then displays the dialog with the chosen
            // tab already applied.
            selectOfferTab(select, gameUtils, activity, gemPack, notePack, inAppNotePackList, inAppGemPackList);
            tenOfferDialog.show();
        }
    }

    /**
     * Applies a tab to the ten-offer dialog's static views. It highlights one label, swaps the
     * pack icons, amounts, tags and prices between notes (0) and gems (1), and records the choice.
     * It relies on showTenOffer having filled the static arrays; before the first showTenOffer
     * call they hold null.
     */
    public static void selectOfferTab(int selectedOfferTab, GameUtils gameUtils, Activity activity, ArrayList<StoreData> gemPack, ArrayList<StoreData> notePack, ArrayList<ProductDetails> inAppNotePackList, ArrayList<ProductDetails> inAppGemPackList) {
        // The parameter has the same name as the static field, so the class-qualified name is
        // needed to write the field rather than the parameter.
        OfferDialogs.selectedOfferTab = selectedOfferTab;
        // 0 highlights the first label; any other value highlights the second.
        if (selectedOfferTab == 0) {
            tabTexts[0].setBackgroundResource(R.drawable.tap_select_offer_ten);
            tabTexts[1].setBackgroundResource(R.drawable.tap_unselect_offer_ten);
        } else {
            tabTexts[0].setBackgroundResource(R.drawable.tap_unselect_offer_ten);
            tabTexts[1].setBackgroundResource(R.drawable.tap_select_offer_ten);
        }
        // Both packs are rewritten on every switch, so a switch never leaves one pack showing the
        // other tab's data.
        for (int i = 0; i < 2; i++) {
            RelativeLayout.LayoutParams imageViewOfferIconParms = (RelativeLayout.LayoutParams) tabIcons[i].getLayoutParams();
            // Gem pack icons are slightly larger than note icons: 203 by 141 design units against
            // 202 by 134.
            imageViewOfferIconParms.width = gameUtils.scaleDesignWidth(selectedOfferTab == 1 ? 203 : 202);
            imageViewOfferIconParms.height = (selectedOfferTab == 1 ? 141 : 134) * GameUtils.refHeight / 720;
            imageViewOfferIconParms.topMargin = 20 * GameUtils.refHeight / 720;
            // Pack icons are looked up by name: offer_10_gems_1 and offer_10_gems_2 for gems,
            // league_notes_1 and league_notes_2 for notes.
            tabIcons[i].setBackgroundResource(selectedOfferTab == 1 ? activity.getResources().getIdentifier("offer_10_gems_" + (i + 1), "drawable", activity.getPackageName()) : activity.getResources().getIdentifier("league_notes_" + (i + 1), "drawable", activity.getPackageName()));
            tabGemIcons[i].setBackgroundResource(selectedOfferTab == 1 ? R.drawable.ic_gems : R.drawable.note_background);
            LinearLayout.LayoutParams imageViewStoreGemsParms = (LinearLayout.LayoutParams) tabGemIcons[i].getLayoutParams();
            // The currency icon takes both sides from refHeight: 30 by 24 design units for gems
            // and 35 by 28 for notes.
            imageViewStoreGemsParms.width = (selectedOfferTab == 1 ? 30 : 35) * GameUtils.refHeight / 720;
            imageViewStoreGemsParms.height = GameUtils.refHeight * (selectedOfferTab == 1 ? 24 : 28) / 720;
            // Price per pack: when the tab's ProductDetails list is empty, the StoreData price
            // string is shown; otherwise the store-formatted price of the product at the same
            // index. A non-empty store list must therefore hold at least two products, in pack
            // order.
            buyButtons[i].setText(selectedOfferTab == 1 ? inAppGemPackList.size() <= 0 ? gemPack.get(i).getPrice() : inAppGemPackList.get(i).getOneTimePurchaseOfferDetails().getFormattedPrice() : inAppNotePackList.size() <= 0 ? notePack.get(i).getPrice() : inAppNotePackList.get(i).getOneTimePurchaseOfferDetails().getFormattedPrice());
            // Amounts: the gems tab shows the gemPack entry's getGold(), the notes tab the
            // notePack entry's getNotes().
            tabGemValues[i].setText(PrefrenceManager.formatAmount(selectedOfferTab == 1 ? gemPack.get(i).getGold() : notePack.get(i).getNotes()));
            tabStoreTags[i].setText((selectedOfferTab == 1 ? gemPack.get(i) : notePack.get(i)).getTxt());
            // A tag with empty text becomes INVISIBLE rather than GONE, so the pack keeps the same
            // layout whether or not it has a tag.
            tabStoreTags[i].setVisibility(selectedOfferTab == 1 ? gemPack.get(i).getTxt().equals("") ? View.INVISIBLE : View.VISIBLE : notePack.get(i).getTxt().equals("") ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Shows a summary of the amounts in a StoreData, with a collect button. offerCompleted picks
     * the main currency, 0 gold, 1 gems or 2 notes, which decides the total icon and which amount
     * panels appear. loadingDialog is dismissed immediately before show().
     */
    public static void showGoldPurchase(StoreData details, int offerCompleted, Activity act,
                                        SoundPlayer soundPlayer, GameUtils gameUtils,
                                        LoadingDialog loadingDialog) {

        // The only guard is the already-showing check. details must be non-null, with a non-null
        // in-app id and card list, because both are read without checks.
        if (goldPurchaseDialog != null && goldPurchaseDialog.isShowing())
            return;
        soundPlayer.refresh();
        goldPurchaseDialog = new Dialog(act, R.style.DailogTheme);
        goldPurchaseDialog.requestWindowFeature(1);
        goldPurchaseDialog.setContentView(R.layout.gold_purchase);
        goldPurchaseDialog.setCancelable(false);
        goldPurchaseDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) goldPurchaseDialog.findViewById(R.id.title).getLayoutParams();
        layoutParams.width = gameUtils.scaleDesignWidth(570);
        layoutParams.height = GameUtils.refHeight * 56 / 720;

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) goldPurchaseDialog.findViewById(R.id.data_linear).getLayoutParams();
        layoutParams1.topMargin = GameUtils.refHeight * 20 / 720;
        // Seven panels, purchase_pack1 to purchase_pack7, used by index as the visibility code
        // below shows: 0 initial gold, 1 promo gold, 2 VIP amount, 3 cards, 4 gems total, 5
        // stones, 6 notes total.
        RelativeLayout[] relativeLayouts = new RelativeLayout[7];
        TextView[] textViews = new TextView[7];
        // All seven panels are 210 by 252 design units; each one after the first is 20 units to
        // the right of the previous one.
        for (int i = 0; i < 7; i++) {
            relativeLayouts[i] = (RelativeLayout) ViewUtils.findViewByName(act, act.getResources(), "purchase_pack" + (i + 1), "id", goldPurchaseDialog);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) relativeLayouts[i].getLayoutParams();
            layoutParams2.width = gameUtils.scaleDesignWidth(210);
            layoutParams2.height = GameUtils.refHeight * 252 / 720;
            layoutParams2.leftMargin = gameUtils.scaleDesignWidth(i > 0 ? 20 : 0);
            textViews[i] = (TextView) ViewUtils.findViewByName(act, act.getResources(), ("title") + (i + 1), "id", goldPurchaseDialog);
            textViews[i].setTextSize(0, GameUtils.scaleHeight(34));
            textViews[i].setTypeface(FontLoader.gameFont);
        }

        // Five icon and amount cells: 0 to 2 belong to the first three panels, 3 to the gems panel
        // and 4 to the notes panel.
        ImageView[] imageViews = new ImageView[5];
        TextView[] textViews1 = new TextView[5];
        ImageView[] imageViews1 = new ImageView[5];
        for (int i = 0; i < 5; i++) {
            imageViews[i] = (ImageView) ViewUtils.findViewByName(act, act.getResources(), ("icon") + (i + 1), "id", goldPurchaseDialog);
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) imageViews[i].getLayoutParams();
            layoutParams2.width = gameUtils.scaleDesignWidth(181);
            layoutParams2.height = 120 * GameUtils.refHeight / 720;
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) ViewUtils.getLayoutParamsByName(act, act.getResources(), ("chips_lin") + (i + 1), "id", goldPurchaseDialog);
            layoutParams3.bottomMargin = 20 * GameUtils.refHeight / 720;
            layoutParams3.width = gameUtils.scaleDesignWidth(160);
            layoutParams3.height = 36 * GameUtils.refHeight / 720;
            imageViews1[i] = (ImageView) ViewUtils.findViewByName(act, act.getResources(), ("chips_icon") + (i + 1), "id", goldPurchaseDialog);
            LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) imageViews1[i].getLayoutParams();
            // The fourth chip icon (index 3, the gems cell) is 36 by 26 design units, and the
            // others are 26 by 28.
            layoutParams4.width = (i == 3 ? 36 : 26) * GameUtils.refHeight / 720;
            layoutParams4.height = GameUtils.refHeight * (i == 3 ? 26 : 28) / 720;
            textViews1[i] = (TextView) ViewUtils.findViewByName(act, act.getResources(), ("chips") + (i + 1), "id", goldPurchaseDialog);
            LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) textViews1[i].getLayoutParams();
            layoutParams5.leftMargin = gameUtils.scaleDesignWidth(6);
            textViews1[i].setTextSize(0, GameUtils.scaleHeight(22));
            textViews1[i].setTypeface(FontLoader.gameFont);
        }
        // Six card slots, card_lin1 to card_lin6, laid out in three rows of two (row1 to row3).
        // All start GONE and are revealed further down according to the card count.
        final LinearLayout[] linearLayouts = new LinearLayout[3];
        final ImageView[] imageViews2 = new ImageView[6];
        TextView[] textViews3 = new TextView[6];
        LinearLayout[] linearLayouts1 = new LinearLayout[6];
        for (int i = 0; i < 6; i++) {
            if (i < 3) {
                linearLayouts[i] = (LinearLayout) ViewUtils.findViewByName(act, act.getResources(), ("row") + (i + 1), "id", goldPurchaseDialog);
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) linearLayouts[i].getLayoutParams();
                layoutParams2.topMargin = GameUtils.refHeight * (i > 0 ? 10 : 0) / 720;
                linearLayouts[i].setVisibility(View.GONE);
            }
            linearLayouts1[i] = (LinearLayout) ViewUtils.findViewByName(act, act.getResources(), ("card_lin") + (i + 1), "id", goldPurchaseDialog);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) linearLayouts1[i].getLayoutParams();
            // (i + 1) % 2 == 0 is true for odd i, so the second slot of each row (indices 1, 3 and
            // 5) gets a 16-unit left margin that separates it from its neighbour.
            layoutParams2.leftMargin = gameUtils.scaleDesignWidth((i + 1) % 2 == 0 ? 16 : 0);
            linearLayouts1[i].setVisibility(View.GONE);
            imageViews2[i] = (ImageView) ViewUtils.findViewByName(act, act.getResources(), ("coupon") + (i + 1), "id", goldPurchaseDialog);
            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) imageViews2[i].getLayoutParams();
            layoutParams3.width = gameUtils.scaleDesignWidth(32);
            layoutParams3.height = 43 * GameUtils.refHeight / 720;
            textViews3[i] = (TextView) ViewUtils.findViewByName(act, act.getResources(), ("card_counter") + (i + 1), "id", goldPurchaseDialog);
            textViews3[i].setTextSize(0, GameUtils.scaleHeight(28));
            textViews3[i].setTypeface(FontLoader.gameFont);

        }

        // Three stone counters: index 0 red, 1 green and 2 blue, as filled further down.
        final LinearLayout[] linearLayouts2 = new LinearLayout[3];
        TextView[] textViews4 = new TextView[3];
        for (int i = 0; i < 3; i++) {
            linearLayouts2[i] = (LinearLayout) ViewUtils.findViewByName(act, act.getResources(), ("stone_lin") + (i + 1), "id", goldPurchaseDialog);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) linearLayouts2[i].getLayoutParams();
            layoutParams2.topMargin = GameUtils.refHeight * (i > 0 ? 6 : 0) / 720;
            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ViewUtils.getLayoutParamsByName(act, act.getResources(), ("stone_img") + (i + 1), "id", goldPurchaseDialog);
            layoutParams3.height = layoutParams3.width = 44 * GameUtils.refHeight / 720;
            textViews4[i] = (TextView) ViewUtils.findViewByName(act, act.getResources(), ("stone_counter") + (i + 1), "id", goldPurchaseDialog);
            textViews4[i].setTextSize(0, GameUtils.scaleHeight(28));
            textViews4[i].setTypeface(FontLoader.gameFont);
        }

        // Label under the cards panel, later set to "N Cards".
        TextView textView = goldPurchaseDialog.findViewById(R.id.tickets_txt);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        layoutParams2.width = gameUtils.scaleDesignWidth(160);
        layoutParams2.height = GameUtils.refHeight * 36 / 720;
        layoutParams2.leftMargin = gameUtils.scaleDesignWidth(6);
        layoutParams2.bottomMargin = GameUtils.refHeight * 16 / 720;
        textView.setTextSize(0, GameUtils.scaleHeight(22));
        textView.setTypeface(FontLoader.gameFont);


        // Label under the stones panel, later set to the stone total.
        TextView textView1 = goldPurchaseDialog.findViewById(R.id.stone_txt);
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) textView1.getLayoutParams();
        layoutParams3.width = gameUtils.scaleDesignWidth(160);
        layoutParams3.height = GameUtils.refHeight * 36 / 720;
        layoutParams3.leftMargin = gameUtils.scaleDesignWidth(6);
        layoutParams3.bottomMargin = GameUtils.refHeight * 16 / 720;
        textView1.setTextSize(0, GameUtils.scaleHeight(22));
        textView1.setTypeface(FontLoader.gameFont);


        // The total row is INVISIBLE, keeping its space, when the in-app id contains "bundle" or
        // "combo". An id containing "combo" hides it, and any id without either word shows it.
        goldPurchaseDialog.findViewById(R.id.total_rel).setVisibility(details.getInapp().contains("bundle")
                || details.getInapp().contains("combo") ? View.INVISIBLE : View.VISIBLE);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) goldPurchaseDialog.findViewById(R.id.total_rel).getLayoutParams();
        layoutParams4.width = gameUtils.scaleDesignWidth(368);
        layoutParams4.height = GameUtils.refHeight * 68 / 720;
        layoutParams4.topMargin = GameUtils.refHeight * 20 / 720;

        TextView textViewTotal = goldPurchaseDialog.findViewById(R.id.total_txt);
        textViewTotal.setTextSize(0, GameUtils.scaleHeight(30));
        textViewTotal.setTypeface(FontLoader.gameFont);
        ImageView imageViewTotalIcon = goldPurchaseDialog.findViewById(R.id.chip_icon_total);
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) imageViewTotalIcon.getLayoutParams();
        layoutParams5.leftMargin = gameUtils.scaleDesignWidth(10);
        // Total icon per currency: 0 keeps the layout's image at 44 by 48 design units, 1 switches
        // to the gems icon at 60 by 48, and 2 to the notes icon at 50 by 48. Other values leave
        // the layout's image and size.
        switch (offerCompleted) {
            case 0:
                imageViewTotalIcon.getLayoutParams().width = GameUtils.refHeight * 44 / 720;
                imageViewTotalIcon.getLayoutParams().height = GameUtils.refHeight * 48 / 720;
                break;
            case 1:
                imageViewTotalIcon.setBackgroundResource(R.drawable.ic_gems);
                imageViewTotalIcon.getLayoutParams().width = GameUtils.refHeight * 60 / 720;
                imageViewTotalIcon.getLayoutParams().height = GameUtils.refHeight * 48 / 720;
                break;
            case 2:
                imageViewTotalIcon.setBackgroundResource(R.drawable.notes_event);
                imageViewTotalIcon.getLayoutParams().width = GameUtils.refHeight * 50 / 720;
                imageViewTotalIcon.getLayoutParams().height = GameUtils.refHeight * 48 / 720;
                break;
        }
        TextView textViewTotalreChips = goldPurchaseDialog.findViewById(R.id.total_chips);
        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) textViewTotalreChips.getLayoutParams();
        layoutParams6.leftMargin = gameUtils.scaleDesignWidth(4);
        textViewTotalreChips.setTextSize(0, GameUtils.scaleHeight(30));
        textViewTotalreChips.setTypeface(FontLoader.gameFont);
        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) goldPurchaseDialog.findViewById(R.id.collect_frm).getLayoutParams();
        layoutParams7.topMargin = 60 * GameUtils.refHeight / 720;
        TextView textViewCollect = goldPurchaseDialog.findViewById(R.id.collect);
        FrameLayout.LayoutParams layoutParams8 = (FrameLayout.LayoutParams) textViewCollect.getLayoutParams();
        layoutParams8.width = gameUtils.scaleDesignWidth(209);
        layoutParams8.height = GameUtils.refHeight * 83 / 720;
        // ViewUtils.setScaledPaddingAndTextSize sets the collect button's scaled padding, from the
        // 12 value, and its 34 text size in one call.
        ViewUtils.setScaledPaddingAndTextSize(GameUtils.refHeight, 12, 720, textViewCollect, 0, 0, 0, 34.0f, 0);
        textViewCollect.setTypeface(FontLoader.gameFont);

        FrameLayout.LayoutParams layoutParams9 = (FrameLayout.LayoutParams) goldPurchaseDialog.findViewById(R.id.left_purchase).getLayoutParams();
        layoutParams9.width = gameUtils.scaleDesignWidth(412);
        layoutParams9.height = GameUtils.refHeight * 138 / 720;
        FrameLayout.LayoutParams layoutParams10 = (FrameLayout.LayoutParams) goldPurchaseDialog.findViewById(R.id.right_purchase).getLayoutParams();
        layoutParams10.width = gameUtils.scaleDesignWidth(412);
        layoutParams10.height = GameUtils.refHeight * 138 / 720;
        textViewCollect.setOnClickListener(new OfferChoiceListener(soundPlayer, 1));
        // Case 0 (gold): the initial, promo and VIP panels appear only for non-zero amounts, and
        // the first two images scale with the amount through getPackDrawable. Case 1 (gems): only
        // the VIP panel, with the gem amount and gem icons. Case 2 (notes): none of the three;
        // only the total shows the notes.
        switch (offerCompleted) {
            case 0:
                relativeLayouts[0].setVisibility(details.getInitgold() == 0 ? View.GONE : View.VISIBLE);
                relativeLayouts[1].setVisibility(details.getPromogold() == 0 ? View.GONE : View.VISIBLE);
                relativeLayouts[2].setVisibility(details.getVipgold() == 0 ? View.GONE : View.VISIBLE);


                textViews1[0].setText(PrefrenceManager.formatAmount(details.getInitgold()));
                textViews1[1].setText(PrefrenceManager.formatAmount(details.getPromogold()));
                textViews1[2].setText(PrefrenceManager.formatAmount(details.getVipgold()));


                imageViews[0].setBackgroundResource(getPackDrawable(offerCompleted, details.getInitgold()));
                imageViews[1].setBackgroundResource(getPackDrawable(offerCompleted, details.getPromogold()));
                // The VIP panel always uses gold_pack4 instead of an amount-based image.
                imageViews[2].setBackgroundResource(R.drawable.gold_pack4);
                textViewTotalreChips.setText(PrefrenceManager.formatAmount(details.getTotoalgold()));
                break;
            case 1:
                // In gem mode, the VIP cell reuses panel 2 but shows getVipgems and switches its
                // small icon to the gem icon.
                relativeLayouts[0].setVisibility(View.GONE);
                relativeLayouts[1].setVisibility(View.GONE);
                relativeLayouts[2].setVisibility(details.getVipgems() == 0 ? View.GONE : View.VISIBLE);
                textViews1[2].setText(PrefrenceManager.formatAmount(details.getVipgems()));
                imageViews[2].setBackgroundResource(R.drawable.gems_pack4);
                textViewTotalreChips.setText(PrefrenceManager.formatAmount(details.getTotolgems()));
                imageViews1[2].setBackgroundResource(R.drawable.ic_gems);
                break;
            case 2:
                relativeLayouts[0].setVisibility(View.GONE);
                relativeLayouts[1].setVisibility(View.GONE);
                relativeLayouts[2].setVisibility(View.GONE);
                textViewTotalreChips.setText(PrefrenceManager.formatAmount(details.getTotalnotes()));
                break;
        }


        // These panels do not depend on offerCompleted: cards appear when the list is non-empty,
        // and the gems and notes panels when their totals are non-zero.
        relativeLayouts[3].setVisibility(details.getCard().size() == 0 ? View.GONE : View.VISIBLE);
        relativeLayouts[4].setVisibility(details.getTotolgems() == 0 ? View.GONE : View.VISIBLE);
        textViews1[3].setText(PrefrenceManager.formatAmount(details.getTotolgems()));
        relativeLayouts[6].setVisibility(details.getTotalnotes() == 0 ? View.GONE : View.VISIBLE);
        textViews1[4].setText(PrefrenceManager.formatAmount(details.getTotalnotes()));

        // The stone panel is only ever made visible here and never hidden, so when there are no
        // stones it keeps the visibility from the layout.
        if (details.getBlue() > 0 || details.getRed() > 0 || details.getGreen() > 0)
            relativeLayouts[5].setVisibility(View.VISIBLE);
        ViewUtils.setAmountText(details.getRed(), new StringBuilder(" x "), textViews4[0]);
        ViewUtils.setAmountText(details.getGreen(), new StringBuilder(" x "), textViews4[1]);
        textViews4[2].setText(" x " + PrefrenceManager.formatAmount(details.getBlue()));
        // Total stones is the sum of the three colours: red 2, green 1 and blue 3 give 6,
        // formatted by formatAmount and followed by " Stones".
        textView1.setText(PrefrenceManager.formatAmount(details.getBlue() + (details.getGreen() + details.getRed())) + (" Stones"));

        // Rows open by card count: 5 or 6 cards show all three rows, 3 or 4 show two, and 1 or 2
        // show one. For example, 4 cards open rows 1 and 2 and slots 0 to 3, while slots 4 and 5
        // stay hidden.
        if (details.getCard().size() >= 5) {
            linearLayouts[0].setVisibility(View.VISIBLE);
            linearLayouts[1].setVisibility(View.VISIBLE);
            linearLayouts[2].setVisibility(View.VISIBLE);
        } else if (details.getCard().size() >= 3) {
            linearLayouts[0].setVisibility(View.VISIBLE);
            linearLayouts[1].setVisibility(View.VISIBLE);
        } else if (details.getCard().size() > 0) {
            linearLayouts[0].setVisibility(View.VISIBLE);
        }
        // Only the first size slots are revealed and filled. There are six slots, so the card list
        // must have at most six entries; an unknown image name gives resource 0, which clears the
        // background.
        for (int i = 0; i < details.getCard().size(); i++) {
            linearLayouts1[i].setVisibility(View.VISIBLE);
            imageViews2[i].setBackgroundResource(act.getResources().getIdentifier(details.getCard().get(i).getImage(), "drawable", act.getPackageName()));
            textViews3[i].setText(" x " + details.getCard().get(i).getCount());
        }
        // The label uses the list size directly, so an empty list reads "0 Cards" while its panel
        // is GONE.
        textView.setText(details.getCard().size() + " Cards");
        loadingDialog.dismiss();
        goldPurchaseDialog.show();
    }

    /**
     * Maps an amount to a pack image, with larger amounts getting lower-numbered images. Kind 0 is
     * gold: under 100000 gold_pack6, under 300000 gold_pack5, under 700000 gold_pack4, otherwise
     * gold_pack3, so 250000 gives gold_pack5 and exactly 700000 gives gold_pack3. Kind 1 is gems,
     * with thresholds 12, 30 and 50. Any other kind falls back to the note thresholds 5, 13 and
     * 27.
     */
    public static int getPackDrawable(int i, long gold) {
        switch (i) {
            case 0:
                if (gold < 100000) {
                    return R.drawable.gold_pack6;
                } else if (gold < 300000) {
                    return R.drawable.gold_pack5;
                } else if (gold < 700000) {
                    return R.drawable.gold_pack4;
                } else return R.drawable.gold_pack3;
            case 1:
                if (gold < 12) {
                    return R.drawable.gems_pack6;
                } else if (gold < 30) {
                    return R.drawable.gems_pack5;
                } else if (gold < 50) {
                    return R.drawable.gems_pack4;
                } else return R.drawable.gems_pack3;
            default:
                if (gold < 5) {
                    return R.drawable.note_pack6;
                } else if (gold < 13) {
                    return R.drawable.note_pack5;
                } else if (gold < 27) {
                    return R.drawable.note_pack4;
                } else return R.drawable.note_pack3;
        }
    }

    /**
     * Shows the first-time purchase offer from Dashboard.firstOffer: three price columns (actual
     * price, price after the additional discount, final price) and the store price of
     * Dashboard.firstOfferProduct on the buy button. It returns early when either object is
     * missing or the dialog is already showing, and otherwise records lastShownTime and sets
     * isNotEnoughStoneShown before building.
     */
    public static void showFirstTimeOffer(SoundPlayer soundPlayer, Activity activity, GameUtils gameUtils, LoadingDialog loadingDialog) {
        if (Dashboard.firstOffer == null || Dashboard.firstOfferProduct == null) return;
        if (firstTimeDialog != null && firstTimeDialog.isShowing()) return;
        GameUtils.isNotEnoughStoneShown = true;
        lastShownTime = SystemClock.elapsedRealtime();
        // The dialog is rebuilt from scratch for each opening, like the other show methods.
        firstTimeDialog = new Dialog(activity, R.style.DailogTheme);
        firstTimeDialog.requestWindowFeature(1);
        firstTimeDialog.setContentView(R.layout.first_time_purchase);
        firstTimeDialog.setCancelable(false);
        firstTimeDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        FrameLayout.LayoutParams immediateOffer = (FrameLayout.LayoutParams) firstTimeDialog.findViewById(R.id.first_time_bg).getLayoutParams();
        immediateOffer.width = gameUtils.scaleDesignWidth(1172);
        immediateOffer.height = 662 * GameUtils.refHeight / 720;

        RelativeLayout.LayoutParams immediateOfferHead = (RelativeLayout.LayoutParams) firstTimeDialog.findViewById(R.id.special_offer_txt).getLayoutParams();
        immediateOfferHead.width = gameUtils.scaleDesignWidth(694);
        immediateOfferHead.height = 73 * GameUtils.refHeight / 720;
        immediateOfferHead.topMargin = 50 * GameUtils.refHeight / 720;

        ImageView img_offerdialog_close = firstTimeDialog.findViewById(R.id.close);
        RelativeLayout.LayoutParams img_offerdialog_closeParams = (RelativeLayout.LayoutParams) img_offerdialog_close.getLayoutParams();
        img_offerdialog_closeParams.width = img_offerdialog_closeParams.height = 78 * GameUtils.refHeight / 720;
        img_offerdialog_closeParams.topMargin = 40 * GameUtils.refHeight / 720;
        img_offerdialog_closeParams.rightMargin = gameUtils.scaleDesignWidth(40);

        RelativeLayout.LayoutParams disOfferRel = (RelativeLayout.LayoutParams) firstTimeDialog.findViewById(R.id.dis_offer_rel).getLayoutParams();
        disOfferRel.leftMargin = gameUtils.scaleDesignWidth(-20);

        RelativeLayout.LayoutParams disOffer = (RelativeLayout.LayoutParams) firstTimeDialog.findViewById(R.id.dis_offer).getLayoutParams();
        disOffer.width = gameUtils.scaleDesignWidth(740);
        disOffer.height = 424 * GameUtils.refHeight / 720;

        // The stock label is raised 20 design units by a negative top margin. Its visibility and
        // text are set near the end of the method.
        TextView stockTimerTxt = firstTimeDialog.findViewById(R.id.stock_txt);
        RelativeLayout.LayoutParams stockTimerTxtParams = (RelativeLayout.LayoutParams) stockTimerTxt.getLayoutParams();
        stockTimerTxtParams.width = gameUtils.scaleDesignWidth(200);
        stockTimerTxtParams.height = 42 * GameUtils.refHeight / 720;
        stockTimerTxtParams.topMargin = -20 * GameUtils.refHeight / 720;
        stockTimerTxt.setTextSize(0, GameUtils.scaleHeight(30));
        stockTimerTxt.setTypeface(FontLoader.gameFont);

        RelativeLayout.LayoutParams rel1Params = (RelativeLayout.LayoutParams) firstTimeDialog.findViewById(R.id.rel1).getLayoutParams();
        rel1Params.topMargin = 10 * GameUtils.refHeight / 720;
        LinearLayout.LayoutParams goldlin1Params = (LinearLayout.LayoutParams) firstTimeDialog.findViewById(R.id.gold_lin1).getLayoutParams();
        goldlin1Params.topMargin = 4 * GameUtils.refHeight / 720;
        TextView[] textViews3 = new TextView[3];
        TextView[] textViews4 = new TextView[3];
        TextView[] textViews5 = new TextView[3];
        // Three columns, index i using the name suffix i+1: hand image, title, value and price
        // label. The plus and arrow images only sit between columns, hence the i < 2 test.
        for (int i = 0; i < 3; i++) {
            LinearLayout.LayoutParams imgHandCoinParams = (LinearLayout.LayoutParams) ViewUtils.getLayoutParamsByName(activity, activity.getResources(), ("hand_img") + (i + 1), "id", firstTimeDialog);
            imgHandCoinParams.width = gameUtils.scaleDesignWidth(45);
            imgHandCoinParams.height = 71 * GameUtils.refHeight / 720;
            textViews3[i] = (TextView) ViewUtils.findViewByName(activity, activity.getResources(), ("title_txt") + (i + 1), "id", firstTimeDialog);
            textViews3[i].setTextSize(0, GameUtils.scaleHeight(22));
            textViews3[i].setTypeface(FontLoader.gameFont);
            textViews4[i] = (TextView) ViewUtils.findViewByName(activity, activity.getResources(), ("gold_value") + (i + 1), "id", firstTimeDialog);
            LinearLayout.LayoutParams textViews4Params = (LinearLayout.LayoutParams) textViews4[i].getLayoutParams();
            textViews4Params.leftMargin = gameUtils.scaleDesignWidth(6);
            // The first value label is raised 3 design units, while the other two are pushed 4
            // units down.
            textViews4Params.topMargin = GameUtils.refHeight * (i == 0 ? -3 : 4) / 720;
            textViews4[i].setTextSize(0, GameUtils.scaleHeight(24));
            textViews4[i].setTypeface(FontLoader.gameFont);

            if (i < 2) {
                RelativeLayout.LayoutParams imageViewParams = (RelativeLayout.LayoutParams) ViewUtils.getLayoutParamsByName(activity, activity.getResources(), ("plus") + (i + 1), "id", firstTimeDialog);
                imageViewParams.width = gameUtils.scaleDesignWidth(34);
                imageViewParams.height = 32 * GameUtils.refHeight / 720;
                imageViewParams.leftMargin = imageViewParams.rightMargin = gameUtils.scaleDesignWidth(6);

                FrameLayout.LayoutParams imageView1Params = (FrameLayout.LayoutParams) ViewUtils.getLayoutParamsByName(activity, activity.getResources(), ("p_arrow") + (i + 1), "id", firstTimeDialog);
                imageView1Params.width = gameUtils.scaleDesignWidth(50);
                imageView1Params.height = 31 * GameUtils.refHeight / 720;
            }


            textViews5[i] = (TextView) ViewUtils.findViewByName(activity, activity.getResources(), ("price_value") + (i + 1), "id", firstTimeDialog);
            RelativeLayout.LayoutParams textViews5Params = (RelativeLayout.LayoutParams) textViews5[i].getLayoutParams();
            textViews5Params.width = gameUtils.scaleDesignWidth(120);
            textViews5Params.height = 44 * GameUtils.refHeight / 720;
            // Only the outer price labels get side margins: column 0 a 60-unit left margin and
            // column 2 a 40-unit right margin, while column 1 keeps none.
            switch (i) {
                case 0:
                    textViews5Params.leftMargin = gameUtils.scaleDesignWidth(60);
                    break;
                case 2:
                    textViews5Params.rightMargin = gameUtils.scaleDesignWidth(40);
                    break;
            }
            textViews5[i].setTextSize(0, GameUtils.scaleHeight(24));
            textViews5[i].setTypeface(FontLoader.gameFont);
            ViewUtils.setScaledPadding(GameUtils.refHeight, 4, 720, textViews5[i], 0, 0, 0);
        }
        LinearLayout.LayoutParams priceLinParams = (LinearLayout.LayoutParams) firstTimeDialog.findViewById(R.id.price_lin1).getLayoutParams();
        priceLinParams.leftMargin = gameUtils.scaleDesignWidth(10);
        LinearLayout.LayoutParams goldIconParams = (LinearLayout.LayoutParams) firstTimeDialog.findViewById(R.id.gold_icon1).getLayoutParams();
        goldIconParams.width = gameUtils.scaleDesignWidth(26);
        goldIconParams.height = 28 * GameUtils.refHeight / 720;

        RelativeLayout.LayoutParams priceRelParams = (RelativeLayout.LayoutParams) firstTimeDialog.findViewById(R.id.price_rel).getLayoutParams();
        priceRelParams.topMargin = 10 * GameUtils.refHeight / 720;
        // The price ribbon is 742 by 50 design units. Its text, parsed from HTML, is set near the
        // end of the method.
        TextView textViewPriceRibbon = firstTimeDialog.findViewById(R.id.price_ribbon);
        RelativeLayout.LayoutParams priceRibbonParams = (RelativeLayout.LayoutParams) textViewPriceRibbon.getLayoutParams();
        priceRibbonParams.width = gameUtils.scaleDesignWidth(742);
        priceRibbonParams.height = 50 * GameUtils.refHeight / 720;
        priceRibbonParams.topMargin = 10 * GameUtils.refHeight / 720;
        ViewUtils.setScaledPaddingAndTextSize(GameUtils.refHeight, 4, 720, textViewPriceRibbon, 0, 0, 0, 23.0f, 0);
        textViewPriceRibbon.setTypeface(FontLoader.gameFont);

        RelativeLayout.LayoutParams fortyTokenRel = (RelativeLayout.LayoutParams) firstTimeDialog.findViewById(R.id.value_rel).getLayoutParams();
        fortyTokenRel.topMargin = 10 * GameUtils.refHeight / 720;

        RelativeLayout.LayoutParams handImgParams = (RelativeLayout.LayoutParams) firstTimeDialog.findViewById(R.id.hand_img4).getLayoutParams();
        handImgParams.width = gameUtils.scaleDesignWidth(45);
        handImgParams.height = 71 * GameUtils.refHeight / 720;
        RelativeLayout.LayoutParams crossRelParams = (RelativeLayout.LayoutParams) firstTimeDialog.findViewById(R.id.cross_rel).getLayoutParams();
        crossRelParams.leftMargin = gameUtils.scaleDesignWidth(30);
        // Two coin images, coin_ft1 and coin_ft2: 36 and 58 design units wide, both 40 high.
        for (int i = 0; i < 2; i++) {
            RelativeLayout.LayoutParams imageViewParams = (RelativeLayout.LayoutParams) ViewUtils.getLayoutParamsByName(activity, activity.getResources(), ("coin_ft") + (i + 1), "id", firstTimeDialog);
            imageViewParams.width = gameUtils.scaleDesignWidth(i == 0 ? 36 : 58);
            imageViewParams.height = 40 * GameUtils.refHeight / 720;
        }

        TextView textViewOldGold = firstTimeDialog.findViewById(R.id.old_gold);
        RelativeLayout.LayoutParams oldGoldTxtParams = (RelativeLayout.LayoutParams) textViewOldGold.getLayoutParams();
        oldGoldTxtParams.leftMargin = gameUtils.scaleDesignWidth(4);
        textViewOldGold.setTextSize(0, GameUtils.scaleHeight(26));
        textViewOldGold.setTypeface(FontLoader.gameFont);
        RelativeLayout.LayoutParams crossLineParams = (RelativeLayout.LayoutParams) firstTimeDialog.findViewById(R.id.cross_line).getLayoutParams();
        crossLineParams.width = gameUtils.scaleDesignWidth(130);
        crossLineParams.height = 25 * GameUtils.refHeight / 720;
        RelativeLayout.LayoutParams nonCrossRelParams = (RelativeLayout.LayoutParams) firstTimeDialog.findViewById(R.id.non_cross_rel).getLayoutParams();
        nonCrossRelParams.leftMargin = gameUtils.scaleDesignWidth(30);
        TextView textViewCurrentGold = firstTimeDialog.findViewById(R.id.current_gold);
        RelativeLayout.LayoutParams currentGoldParams = (RelativeLayout.LayoutParams) textViewCurrentGold.getLayoutParams();
        currentGoldParams.leftMargin = gameUtils.scaleDesignWidth(4);
        textViewCurrentGold.setTextSize(0, GameUtils.scaleHeight(26));
        textViewCurrentGold.setTypeface(FontLoader.gameFont);
        // The buy button's padding is cleared before its text style is applied, so the label fills
        // the 168 by 67 design-unit button.
        TextView textViewbuyBtn = firstTimeDialog.findViewById(R.id.buy_btn);
        RelativeLayout.LayoutParams buyBtnParams = (RelativeLayout.LayoutParams) textViewbuyBtn.getLayoutParams();
        buyBtnParams.width = gameUtils.scaleDesignWidth(168);
        buyBtnParams.height = 67 * GameUtils.refHeight / 720;
        buyBtnParams.leftMargin = gameUtils.scaleDesignWidth(20);
        textViewbuyBtn.setPadding(0, 0, 0, 0);
        ViewUtils.setTextStyle(textViewbuyBtn, FontLoader.gameFont, 26.0f, 0);

        RelativeLayout.LayoutParams bottomRelParams = (RelativeLayout.LayoutParams) firstTimeDialog.findViewById(R.id.bottom_rel).getLayoutParams();
        bottomRelParams.topMargin = 10 * GameUtils.refHeight / 720;
        TextView textViewBenefitsLbl = firstTimeDialog.findViewById(R.id.benefits_lbl);
        RelativeLayout.LayoutParams benefitsLblParams = (RelativeLayout.LayoutParams) textViewBenefitsLbl.getLayoutParams();
        benefitsLblParams.width = gameUtils.scaleDesignWidth(140);
        benefitsLblParams.height = 80 * GameUtils.refHeight / 720;
        benefitsLblParams.leftMargin = gameUtils.scaleDesignWidth(10);
        textViewBenefitsLbl.setTextSize(0, GameUtils.scaleHeight(17));
        textViewBenefitsLbl.setTypeface(FontLoader.gameFont);
        RelativeLayout.LayoutParams iconBenefitsParams = (RelativeLayout.LayoutParams) firstTimeDialog.findViewById(R.id.icon_benefit).getLayoutParams();
        iconBenefitsParams.leftMargin = gameUtils.scaleDesignWidth(10);
        iconBenefitsParams.width = gameUtils.scaleDesignWidth(64);
        iconBenefitsParams.height = 70 * GameUtils.refHeight / 720;
        TextView textViewBenefits = firstTimeDialog.findViewById(R.id.benefit_msg);
        RelativeLayout.LayoutParams benefitsParams = (RelativeLayout.LayoutParams) textViewBenefits.getLayoutParams();
        benefitsParams.rightMargin = gameUtils.scaleDesignWidth(10);
        benefitsParams.bottomMargin = 14 * GameUtils.refHeight / 720;
        textViewBenefits.setTextSize(0, GameUtils.scaleHeight(18));
        textViewBenefits.setTypeface(FontLoader.gameFont);

        // The limited-offer background is 338 by 181 design units, placed 50 from the left and 60
        // above the bottom.
        RelativeLayout.LayoutParams limitedBgRel = (RelativeLayout.LayoutParams) firstTimeDialog.findViewById(R.id.limited_bg).getLayoutParams();
        limitedBgRel.width = gameUtils.scaleDesignWidth(338);
        limitedBgRel.height = 181 * GameUtils.refHeight / 720;
        limitedBgRel.leftMargin = gameUtils.scaleDesignWidth(50);
        limitedBgRel.bottomMargin = 60 * GameUtils.refHeight / 720;

        // The stock label is visible only while stock exceeds used stock, but its text is set
        // either way. Stock 20 with 7 used reads "13 Stock Left"; with 20 used, the label is
        // INVISIBLE and keeps its space.
        if (Dashboard.firstOffer.getStock() > Dashboard.firstOffer.getUsestock()) {
            stockTimerTxt.setVisibility(View.VISIBLE);
        } else {
            stockTimerTxt.setVisibility(View.INVISIBLE);
        }
        stockTimerTxt.setText(((Dashboard.firstOffer.getStock() - Dashboard.firstOffer.getUsestock()) + (" Stock Left")));
        // The offer's info text is parsed as HTML so its markup styles the benefit message. The
        // benefits label and the ribbon also parse HTML string resources, the ribbon with
        // firstOffer.getTxt inserted.
        textViewBenefits.setText(Html.fromHtml(Dashboard.firstOffer.getInfo()));
        textViewBenefitsLbl.setText(Html.fromHtml(activity.getString(R.string.benefits)));
        textViewPriceRibbon.setText(Html.fromHtml(activity.getString(R.string.discount_txt, Dashboard.firstOffer.getTxt())));
        // Column 0 shows the offer's gold through setGoldText. Columns 1 and 2 show the additional
        // and first-time-buyer discounts through the discount string, each with "%" appended, so a
        // value of 10 is passed as "10%".
        ViewUtils.setGoldText(Dashboard.firstOffer, textViews4[0]);
        textViews4[1].setText(activity.getString(R.string.discount, Dashboard.firstOffer.getAdditionalDic() + "%"));
        textViews4[2].setText(activity.getString(R.string.discount, Dashboard.firstOffer.getFirstTimeBuyerDic() + "%"));
        // Column prices, each with a euro-sign prefix: getActualprice, then
        // getAdditionalDiscPrice, then getPrice.
        textViews5[0].setText("\u20ac " + Dashboard.firstOffer.getActualprice());
        textViews5[1].setText("\u20ac " + Dashboard.firstOffer.getAdditionalDiscPrice());
        textViews5[2].setText("\u20ac " + Dashboard.firstOffer.getPrice());
        // The old gold uses setGoldText with the same offer as column 0, while the current gold
        // shows getTotalgold formatted by formatAmount.
        ViewUtils.setGoldText(Dashboard.firstOffer, textViewOldGold);
        textViewCurrentGold.setText(PrefrenceManager.formatAmount(Dashboard.firstOffer.getTotalgold()));
        textViewbuyBtn.setText(Dashboard.firstOfferProduct.getOneTimePurchaseOfferDetails().getFormattedPrice());
        // The close image uses DialogChoiceListener with (soundPlayer, activity, loadingDialog,
        // gameUtils). showComboOffer passes gameUtils and loadingDialog in the opposite order,
        // which selects a different constructor.
        img_offerdialog_close.setOnClickListener(new DialogChoiceListener(soundPlayer, activity, loadingDialog, gameUtils));
        textViewbuyBtn.setOnClickListener(new GoogleSignInListener(0, activity, gameUtils, soundPlayer));
        firstTimeDialog.show();

    }

    /**
     * Shows the event offer for a StoreData that has an event; data without one returns at once.
     * The yes button shows productItem's store price and buys through EventPurchaseListener with
     * code 0. The no button uses OfferChoiceListener code 2.
     */
    public static void showOfferPopupEvent(Activity activity, GameUtils gameUtils, SoundPlayer soundPlayer, StoreData data, ProductDetails productItem) {
        if (data.getEvent() == null) return;
        if (offerPopupDialog != null && offerPopupDialog.isShowing()) return;
        // Rebuilt for each opening after the already-showing check, like the other popups.
        offerPopupDialog = new Dialog(activity, R.style.DailogTheme);
        offerPopupDialog.requestWindowFeature(1);
        offerPopupDialog.setContentView(R.layout.offer_popup_event);
        offerPopupDialog.setCancelable(false);
        offerPopupDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) offerPopupDialog.findViewById(R.id.offer_bg).getLayoutParams();
        layoutParams.width = gameUtils.scaleDesignWidth(710);
        layoutParams.height = 499 * GameUtils.refHeight / 720;
        RelativeLayout.LayoutParams specialTxtParams = (RelativeLayout.LayoutParams) offerPopupDialog.findViewById(R.id.special_txt).getLayoutParams();
        specialTxtParams.width = gameUtils.scaleDesignWidth(410);
        specialTxtParams.height = 70 * GameUtils.refHeight / 720;
        specialTxtParams.topMargin = -10 * GameUtils.refHeight / 720;
        TextView[] tagTexts = new TextView[2];
        // Two boxes: the first is larger (260 by 294 design units, 22-size tag) and the second is
        // 190 by 214 with an 18-size tag.
        for (int i = 0; i < 2; i++) {
            LinearLayout.LayoutParams boxParams = (LinearLayout.LayoutParams) ViewUtils.getLayoutParamsByName(activity, activity.getResources(), ("box") + (i + 1), "id", offerPopupDialog);
            boxParams.width = gameUtils.scaleDesignWidth(i == 0 ? 260 : 190);
            boxParams.height = GameUtils.refHeight * (i == 0 ? 294 : 214) / 720;
            tagTexts[i] = (TextView) ViewUtils.findViewByName(activity, activity.getResources(), ("tag") + (i + 1), "id", offerPopupDialog);
            tagTexts[i].setTextSize(0, GameUtils.scaleHeight(i == 0 ? 22.0f : 18.0f));
            tagTexts[i].setTypeface(FontLoader.gameFont);
        }
        // The two pack images have different parents, a FrameLayout for event_pack1 and a
        // LinearLayout for event_pack2, hence the different params casts.
        FrameLayout.LayoutParams eventPack1Params = (FrameLayout.LayoutParams) offerPopupDialog.findViewById(R.id.event_pack1).getLayoutParams();
        eventPack1Params.width = gameUtils.scaleDesignWidth(228);
        eventPack1Params.height = 141 * GameUtils.refHeight / 720;
        LinearLayout.LayoutParams eventPack2Params = (LinearLayout.LayoutParams) offerPopupDialog.findViewById(R.id.event_pack2).getLayoutParams();
        eventPack2Params.width = gameUtils.scaleDesignWidth(158);
        eventPack2Params.height = 121 * GameUtils.refHeight / 720;
        // The offer tag takes both its width and its height from refHeight, at 59 by 63 design
        // units, and shows the multiplier as "<m>X".
        TextView offerTag = offerPopupDialog.findViewById(R.id.offer_tag_event);
        FrameLayout.LayoutParams offerTagParams = (FrameLayout.LayoutParams) offerTag.getLayoutParams();
        offerTagParams.width = 59 * GameUtils.refHeight / 720;
        offerTagParams.height = 63 * GameUtils.refHeight / 720;
        ViewUtils.setScaledPaddingAndTextSize(GameUtils.refHeight, 7, 720, offerTag, 0, 0, 0, 22.0f, 0);
        offerTag.setTypeface(FontLoader.gameFont);
        ((LinearLayout.LayoutParams) offerPopupDialog.findViewById(R.id.chip_lin).getLayoutParams()).topMargin = 6 * GameUtils.refHeight / 720;
        TextView[] chipsValues = new TextView[3];
        // Three chip icons: icon1 is 24 by 26 design units and icon2 and icon3 are 38 by 39, all
        // from refHeight so they keep their aspect ratio.
        for (int i = 0; i < 3; i++) {
            LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) ViewUtils.getLayoutParamsByName(activity, activity.getResources(), ("icon") + (i + 1), "id", offerPopupDialog);
            if (i == 0) {
                iconParams.width = 24 * GameUtils.refHeight / 720;
                iconParams.height = 26 * GameUtils.refHeight / 720;
            } else if (i == 1 || i == 2) {
                iconParams.width = 38 * GameUtils.refHeight / 720;
                iconParams.height = 39 * GameUtils.refHeight / 720;
            }
            chipsValues[i] = (TextView) ViewUtils.findViewByName(activity, activity.getResources(), ("chips_value") + (i + 1), "id", offerPopupDialog);
            ((LinearLayout.LayoutParams) chipsValues[i].getLayoutParams()).leftMargin = gameUtils.scaleDesignWidth(3);
            chipsValues[i].setTextSize(0, GameUtils.scaleHeight(i == 0 ? 22.0f : 24.0f));
            chipsValues[i].setTypeface(FontLoader.gameFont);
        }
        FrameLayout.LayoutParams crossLineParams = (FrameLayout.LayoutParams) offerPopupDialog.findViewById(R.id.cross_line).getLayoutParams();
        crossLineParams.width = gameUtils.scaleDesignWidth(92);
        crossLineParams.height = 18 * GameUtils.refHeight / 720;
        crossLineParams.topMargin = 10 * GameUtils.refHeight / 720;
        ((LinearLayout.LayoutParams) offerPopupDialog.findViewById(R.id.check_lin).getLayoutParams()).leftMargin = gameUtils.scaleDesignWidth(10);
        TextView tagLine = offerPopupDialog.findViewById(R.id.tag_line);
        ((LinearLayout.LayoutParams) tagLine.getLayoutParams()).topMargin = 14 * GameUtils.refHeight / 720;
        tagLine.setTextSize(0, GameUtils.scaleHeight(22));
        tagLine.setTypeface(FontLoader.gameFont);
        LinearLayout.LayoutParams plusIconParams = (LinearLayout.LayoutParams) offerPopupDialog.findViewById(R.id.plus_icon).getLayoutParams();
        plusIconParams.width = plusIconParams.height = 48 * GameUtils.refHeight / 720;
        plusIconParams.leftMargin = gameUtils.scaleDesignWidth(30);
        ((LinearLayout.LayoutParams) offerPopupDialog.findViewById(R.id.check_lin2).getLayoutParams()).topMargin = 10 * GameUtils.refHeight / 720;
        LinearLayout.LayoutParams goldTxtParams = (LinearLayout.LayoutParams) offerPopupDialog.findViewById(R.id.gold_txt).getLayoutParams();
        goldTxtParams.width = gameUtils.scaleDesignWidth(270);
        goldTxtParams.height = 50 * GameUtils.refHeight / 720;
        goldTxtParams.topMargin = 20 * GameUtils.refHeight / 720;
        TextView txt1 = offerPopupDialog.findViewById(R.id.txt1);
        txt1.setTextSize(0, GameUtils.scaleHeight(24));
        txt1.setTypeface(FontLoader.gameFont);
        LinearLayout.LayoutParams chipsIconParams = (LinearLayout.LayoutParams) offerPopupDialog.findViewById(R.id.chips_icon4).getLayoutParams();
        chipsIconParams.width = 38 * GameUtils.refHeight / 720;
        chipsIconParams.height = 39 * GameUtils.refHeight / 720;
        TextView totalChips = offerPopupDialog.findViewById(R.id.total_chips);
        totalChips.setTextSize(0, GameUtils.scaleHeight(24));
        totalChips.setTypeface(FontLoader.gameFont);
        // The no and yes buttons share a 180 by 80 design-unit size; yes uses larger text, 30
        // against 24.
        TextView no = offerPopupDialog.findViewById(R.id.no);
        LinearLayout.LayoutParams noParams = (LinearLayout.LayoutParams) no.getLayoutParams();
        noParams.width = gameUtils.scaleDesignWidth(180);
        noParams.height = 80 * GameUtils.refHeight / 720;
        no.setTextSize(0, GameUtils.scaleHeight(24));
        no.setTypeface(FontLoader.gameFont);
        TextView yes = offerPopupDialog.findViewById(R.id.yes);
        LinearLayout.LayoutParams yesParams = (LinearLayout.LayoutParams) yes.getLayoutParams();
        yesParams.width = gameUtils.scaleDesignWidth(180);
        yesParams.height = 80 * GameUtils.refHeight / 720;
        yes.setTextSize(0, GameUtils.scaleHeight(30));
        yes.setTypeface(FontLoader.gameFont);
        no.setOnClickListener(new OfferChoiceListener(soundPlayer, 2));
        yes.setOnClickListener(new EventPurchaseListener(soundPlayer, productItem, activity, gameUtils, data, 0));
        yes.setText(productItem.getOneTimePurchaseOfferDetails().getFormattedPrice());
        totalChips.setText(PrefrenceManager.formatAmount(data.getTotalgold()) + " Golds.");
        // Three amount labels: the base chips, the sum of extra and bonus chips, and the event
        // chips, each passed through formatAmount.
        chipsValues[0].setText(PrefrenceManager.formatAmount(data.getBaseChips()));
        chipsValues[1].setText(PrefrenceManager.formatAmount(data.getExtraChips() + data.getBonusChips()));
        chipsValues[2].setText(PrefrenceManager.formatAmount(data.getEventChips()));
        // The multiplier appears twice: as the tag "<m>X" and in the tagline multiplied by 100, so
        // a multiplier of 2 yields a figure of 200.
        offerTag.setText(data.getMultiplier() + "X");
        tagLine.setText("You Save " + data.getMultiplier() * 100 + "% buy purchasing this pack.");
        tagTexts[1].setText("Extra " + data.getExtraPercent() + "% More");
        offerPopupDialog.show();
    }

    /**
     * Shows one of three bundle offers chosen by buyHighPack: 1 is gold with gems
     * (Dashboard.goldBundleGemOffer), 2 is gold with notes (fourthOffer) and 3 is gems with notes
     * (fifthOffer). Each bundle needs its offer data and its billing product.
     */
    public static void showBundleOffer(int buyHighPack, Activity activity, GameUtils gameUtils, SoundPlayer soundPlayer) {
        // When a bundle's data or product is missing, a message dialog is shown through
        // showPrivateChallenge and the method returns. Bundle 1 uses code 1 with the gems strings;
        // bundles 2 and 3 both use code 2 with the notes strings.
        switch (buyHighPack) {
            case 1:
                if (Dashboard.goldBundleGemOffer == null || Dashboard.bundleGemProduct == null) {
                    ActiveBoosterDialog.showPrivateChallenge(1, activity, activity.getString(R.string.not_enough_gems), activity.getString(R.string.not_enough_gems_desc));
                    return;
                }
                break;
            case 2:
                if (Dashboard.fourthOffer == null || Dashboard.fourthOfferProduct == null) {
                    ActiveBoosterDialog.showPrivateChallenge(2, activity, activity.getString(R.string.not_enough_notes), activity.getString(R.string.not_enough_notes_desc));
                    return;
                }
                break;
            case 3:
                if (Dashboard.fifthOffer == null || Dashboard.fifthOfferProduct == null) {
                    ActiveBoosterDialog.showPrivateChallenge(2, activity, activity.getString(R.string.not_enough_notes), activity.getString(R.string.not_enough_notes_desc));
                    return;
                }
                break;
        }
        // The already-showing check comes after the data check, so missing data still brings up
        // the message dialog while a bundle popup is open.
        if (bundleDialog != null && bundleDialog.isShowing())
            return;

        // The dialog is rebuilt from scratch for each opening.
        bundleDialog = new Dialog(activity, R.style.DailogTheme);
        bundleDialog.requestWindowFeature(1);
        bundleDialog.setContentView(R.layout.bundle_offer);
        bundleDialog.setCancelable(false);
        bundleDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bundleDialog.findViewById(R.id.bundle_bg).getLayoutParams();
        layoutParams.width = gameUtils.scaleDesignWidth(1160);
        layoutParams.height = 650 * GameUtils.refHeight / 720;
        ImageView closeOffer = bundleDialog.findViewById(R.id.close);
        RelativeLayout.LayoutParams closeOfferParams = (RelativeLayout.LayoutParams) closeOffer.getLayoutParams();
        closeOfferParams.width = closeOfferParams.height = 78 * GameUtils.refHeight / 720;
        closeOfferParams.topMargin = 30 * GameUtils.refHeight / 720;
        closeOfferParams.rightMargin = gameUtils.scaleDesignWidth(30);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) bundleDialog.findViewById(R.id.bundle_txt).getLayoutParams();
        layoutParams1.width = 643 * GameUtils.refHeight / 720;
        layoutParams1.height = gameUtils.scaleDesignWidth(61);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) bundleDialog.findViewById(R.id.limited_tag).getLayoutParams();
        layoutParams2.width = gameUtils.scaleDesignWidth(220);
        layoutParams2.height = 91 * GameUtils.refHeight / 720;
        layoutParams2.leftMargin = gameUtils.scaleDesignWidth(30);
        layoutParams2.topMargin = 50 * GameUtils.refHeight / 720;

        // The limited-offer label later shows the remaining stock through the left_stock string.
        TextView limitedText = bundleDialog.findViewById(R.id.limited_txt);
        RelativeLayout.LayoutParams limitedTextParams = (RelativeLayout.LayoutParams) limitedText.getLayoutParams();
        limitedTextParams.topMargin = 5 * GameUtils.refHeight / 720;
        limitedText.setTextSize(0, GameUtils.scaleHeight(28));
        limitedText.setTypeface(FontLoader.gameFont);

        TextView stockTxt = bundleDialog.findViewById(R.id.stock_txt);
        RelativeLayout.LayoutParams stockTxtParams = (RelativeLayout.LayoutParams) stockTxt.getLayoutParams();
        stockTxtParams.topMargin = 9 * GameUtils.refHeight / 720;
        stockTxt.setTextSize(0, GameUtils.scaleHeight(24));
        stockTxt.setTypeface(FontLoader.gameFont);
        RelativeLayout.LayoutParams relParams = (RelativeLayout.LayoutParams) bundleDialog.findViewById(R.id.base_rel).getLayoutParams();
        relParams.height = 319 * GameUtils.refHeight / 720;
        // Four amount labels and four currency icons: indices 0 and 2 carry the bundle's first
        // currency and 1 and 3 its second. Three pack cards (tag1 to tag3) each have an image and
        // a price label.
        TextView[] textViews = new TextView[4];
        ImageView[] imageViews1 = new ImageView[4];
        TextView[] textViews1 = new TextView[3];
        ImageView[] imageViews2 = new ImageView[3];
        // One loop handles all three pack cards with i < 3 and all four amount cells. Each card
        // after the first overlaps the previous one by 20 design units through a negative left
        // margin.
        for (int i = 0; i < 4; i++) {
            if (i < 3) {
                LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) ViewUtils.getLayoutParamsByName(activity, activity.getResources(), ("tag") + (i + 1), "id", bundleDialog);
                linearLayoutParams.width = gameUtils.scaleDesignWidth(320);
                linearLayoutParams.height = 319 * GameUtils.refHeight / 720;
                linearLayoutParams.leftMargin = gameUtils.scaleDesignWidth(i > 0 ? -20 : 0);
                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) ViewUtils.getLayoutParamsByName(activity, activity.getResources(), ("chips_lin") + (i + 1), "id", bundleDialog);
                layoutParams3.topMargin = 50 * GameUtils.refHeight / 720;
                imageViews2[i] = (ImageView) ViewUtils.findViewByName(activity, activity.getResources(), ("bundle_icon") + (i + 1), "id", bundleDialog);
                RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) imageViews2[i].getLayoutParams();
                layoutParams4.width = gameUtils.scaleDesignWidth(186);
                layoutParams4.height = 112 * GameUtils.refHeight / 720;
                layoutParams4.topMargin = -10 * GameUtils.refHeight / 720;
                textViews1[i] = (TextView) ViewUtils.findViewByName(activity, activity.getResources(), ("pack_value") + (i + 1), "id", bundleDialog);
                RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) textViews1[i].getLayoutParams();
                layoutParams5.width = gameUtils.scaleDesignWidth(140);
                layoutParams5.height = 34 * GameUtils.refHeight / 720;
                layoutParams5.topMargin = GameUtils.refHeight * ((i == 2) ? 6 : 15) / 720;
                textViews1[i].setTextSize(0, GameUtils.scaleHeight(26));
                textViews1[i].setTypeface(FontLoader.gameFont);
            }
            imageViews1[i] = (ImageView) ViewUtils.findViewByName(activity, activity.getResources(), ("chips_icon") + (i + 1), "id", bundleDialog);
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) imageViews1[i].getLayoutParams();
            // Default icon widths are 26 design units for the first and 31 for the others. The
            // bundle cases below resize the icons whose currency they change.
            if (i == 0) linearLayoutParams.width = gameUtils.scaleDesignWidth(26);
            else linearLayoutParams.width = gameUtils.scaleDesignWidth(31);
            linearLayoutParams.height = 28 * GameUtils.refHeight / 720;
            textViews[i] = (TextView) ViewUtils.findViewByName(activity, activity.getResources(), ("gold_value") + (i + 1), "id", bundleDialog);
            LinearLayout.LayoutParams linearLayoutParams1 = (LinearLayout.LayoutParams) textViews[i].getLayoutParams();
            linearLayoutParams1.leftMargin = gameUtils.scaleDesignWidth(6);
            linearLayoutParams1.topMargin = 0 * GameUtils.refHeight / 720;
            textViews[i].setTextSize(0, GameUtils.scaleHeight(26));
            textViews[i].setTypeface(FontLoader.gameFont);
            // icon1 and icon2 are shifted 20 design units to the left by a negative margin; icon1
            // is 55 high and icon2 46.
            if (i < 2) {
                LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) ViewUtils.getLayoutParamsByName(activity, activity.getResources(), ("icon") + (i + 1), "id", bundleDialog);
                iconParams.width = gameUtils.scaleDesignWidth(56);
                iconParams.height = GameUtils.refHeight * (i == 0 ? 55 : 46) / 720;
                iconParams.leftMargin = gameUtils.scaleDesignWidth(-20);
            }

        }


        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) bundleDialog.findViewById(R.id.plus_img).getLayoutParams();
        layoutParams3.width = gameUtils.scaleDesignWidth(18);
        layoutParams3.height = 16 * GameUtils.refHeight / 720;
        layoutParams3.leftMargin = layoutParams3.rightMargin = gameUtils.scaleDesignWidth(4);
        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) bundleDialog.findViewById(R.id.ribbon_bundle).getLayoutParams();
        layoutParams4.width = gameUtils.scaleDesignWidth(912);
        layoutParams4.height = 56 * GameUtils.refHeight / 720;
        layoutParams4.bottomMargin = 20 * GameUtils.refHeight / 720;
        // The ribbon gets a scaled 6-unit bottom padding, which raises its text slightly.
        bundleDialog.findViewById(R.id.ribbon_bundle).setPadding(0, 0, 0, 6 * GameUtils.refHeight / 720);
        TextView textView = bundleDialog.findViewById(R.id.discount_txt);
        FrameLayout.LayoutParams layoutParams5 = (FrameLayout.LayoutParams) textView.getLayoutParams();
        layoutParams5.rightMargin = gameUtils.scaleDesignWidth(186);
        ViewUtils.setTextStyle(textView, FontLoader.gameFont, 25.0f, 0);


        TextView textView1 = bundleDialog.findViewById(R.id.buy_btn);
        FrameLayout.LayoutParams layoutParams6 = (FrameLayout.LayoutParams) textView1.getLayoutParams();
        layoutParams6.width = gameUtils.scaleDesignWidth(168);
        layoutParams6.height = 77 * GameUtils.refHeight / 720;
        layoutParams6.rightMargin = gameUtils.scaleDesignWidth(40);
        ViewUtils.setScaledPadding(GameUtils.refHeight, 0, 720, textView1, 0, 0, 0);
        ViewUtils.setTextStyle(textView1, FontLoader.gameFont, 30.0f, 0);

        RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) bundleDialog.findViewById(R.id.benefit_rel).getLayoutParams();
        layoutParams7.leftMargin = layoutParams7.rightMargin = gameUtils.scaleDesignWidth(60);
        layoutParams7.bottomMargin = 40 * GameUtils.refHeight / 720;
        RelativeLayout.LayoutParams layoutParams8 = (RelativeLayout.LayoutParams) bundleDialog.findViewById(R.id.benefit_icon).getLayoutParams();
        layoutParams8.width = gameUtils.scaleDesignWidth(85);
        layoutParams8.height = 94 * GameUtils.refHeight / 720;
        TextView textView2 = bundleDialog.findViewById(R.id.benefit_txt);
        RelativeLayout.LayoutParams layoutParams9 = (RelativeLayout.LayoutParams) textView2.getLayoutParams();
        layoutParams9.leftMargin = gameUtils.scaleDesignWidth(20);
        textView2.setTextSize(0, GameUtils.scaleHeight(26));
        textView2.setTypeface(FontLoader.gameFont);

        closeOffer.setOnClickListener(new CloseClickListener(soundPlayer, activity, 1));
        // bundle_icon3 gets the gold-and-gems image first; case 1 sets the same image again, and
        // cases 2 and 3 replace it.
        bundleDialog.findViewById(R.id.bundle_icon3).setBackgroundResource(R.drawable.bundle_gold_gems);

        // Per bundle, the code fills the stock label, the three pack images, the four amounts, the
        // three euro prices (the two single prices, then the bundle price), the HTML ribbon and
        // info texts, and the buy button's store price.
        switch (buyHighPack) {
            case 1:
                // Remaining stock is stock minus used stock: 30 with 8 used passes 22 into the
                // left_stock string.
                limitedText.setText(activity.getString(R.string.left_stock, Dashboard.goldBundleGemOffer.getStock() - Dashboard.goldBundleGemOffer.getUsestock()));
                imageViews2[0].setBackgroundResource(R.drawable.bundle_offer_gold);
                imageViews2[1].setBackgroundResource(R.drawable.bundle_offer_gems);
                imageViews2[2].setBackgroundResource(R.drawable.bundle_gold_gems);
                ViewUtils.setGoldText(Dashboard.goldBundleGemOffer, textViews[0]);
                textViews[1].setText(PrefrenceManager.formatAmount(Dashboard.goldBundleGemOffer.getGems()));
                ViewUtils.setGoldText(Dashboard.goldBundleGemOffer, textViews[2]);
                textViews[3].setText(PrefrenceManager.formatAmount(Dashboard.goldBundleGemOffer.getGems()));
                textViews1[0].setText("\u20ac " + Dashboard.goldBundleGemOffer.getGoldPrice());
                textViews1[1].setText("\u20ac " + Dashboard.goldBundleGemOffer.getGemsPrice());
                textViews1[2].setText("\u20ac " + Dashboard.goldBundleGemOffer.getPrice());
                textView.setText(Html.fromHtml(activity.getString(R.string.bundle_discount_txt, Dashboard.goldBundleGemOffer.getTxt())));
                textView2.setText(Html.fromHtml(Dashboard.goldBundleGemOffer.getInfo()));
                textView1.setText(Dashboard.bundleGemProduct.getOneTimePurchaseOfferDetails().getFormattedPrice());
                // In the gold and gems bundle, icons 1 and 3 switch to the gem icon at 31 by 28
                // design units.
                imageViews1[1].setBackgroundResource(R.drawable.ic_gems);
                imageViews1[3].setBackgroundResource(R.drawable.ic_gems);

                LinearLayout.LayoutParams layoutParams101 = (LinearLayout.LayoutParams) imageViews1[1].getLayoutParams();
                layoutParams101.width = gameUtils.scaleDesignWidth(31);
                layoutParams101.height = 28 * GameUtils.refHeight / 720;
                LinearLayout.LayoutParams layoutParams22 = (LinearLayout.LayoutParams) imageViews1[3].getLayoutParams();
                layoutParams22.width = gameUtils.scaleDesignWidth(31);
                layoutParams22.height = 28 * GameUtils.refHeight / 720;
                break;
            case 2:
                // Gold with notes: icons 1 and 3 switch to the note icon, widened to 35 design
                // units.
                limitedText.setText(activity.getString(R.string.left_stock, Dashboard.fourthOffer.getStock() - Dashboard.fourthOffer.getUsestock()));

                imageViews2[0].setBackgroundResource(R.drawable.bundle_offer_gold);
                imageViews2[1].setBackgroundResource(R.drawable.bundle_offer_note);
                imageViews2[2].setBackgroundResource(R.drawable.bundle_gold_note);
                ViewUtils.setGoldText(Dashboard.fourthOffer, textViews[0]);
                textViews[1].setText(PrefrenceManager.formatAmount(Dashboard.fourthOffer.getNotes()));
                ViewUtils.setGoldText(Dashboard.fourthOffer, textViews[2]);
                textViews[3].setText(PrefrenceManager.formatAmount(Dashboard.fourthOffer.getNotes()));
                textViews1[0].setText("\u20ac " + Dashboard.fourthOffer.getGoldPrice());
                textViews1[1].setText("\u20ac " + Dashboard.fourthOffer.getNotesPrice());
                textViews1[2].setText("\u20ac " + Dashboard.fourthOffer.getPrice());
                textView.setText(Html.fromHtml(activity.getString(R.string.bundle_discount_txt, Dashboard.fourthOffer.getTxt())));
                textView2.setText(Html.fromHtml(Dashboard.fourthOffer.getInfo()));
                textView1.setText(Dashboard.fourthOfferProduct.getOneTimePurchaseOfferDetails().getFormattedPrice());
                imageViews1[1].setBackgroundResource(R.drawable.ic_note_cm);
                imageViews1[3].setBackgroundResource(R.drawable.ic_note_cm);

                LinearLayout.LayoutParams layoutParams1001 = (LinearLayout.LayoutParams) imageViews1[1].getLayoutParams();
                layoutParams1001.width = gameUtils.scaleDesignWidth(35);
                layoutParams1001.height = 28 * GameUtils.refHeight / 720;
                LinearLayout.LayoutParams layoutParams223 = (LinearLayout.LayoutParams) imageViews1[3].getLayoutParams();
                layoutParams223.width = gameUtils.scaleDesignWidth(35);
                layoutParams223.height = 28 * GameUtils.refHeight / 720;
                break;
            case 3:
                // Gems with notes has no gold, so all four amounts go through formatAmount (gems,
                // then notes, twice). Icons 0 and 2 become note icons at 35 wide, and icons 1 and
                // 3 gem icons at 31.
                limitedText.setText(activity.getString(R.string.left_stock, Dashboard.fifthOffer.getStock() - Dashboard.fifthOffer.getUsestock()));

                imageViews2[0].setBackgroundResource(R.drawable.bundle_offer_note);
                imageViews2[1].setBackgroundResource(R.drawable.bundle_offer_gems);
                imageViews2[2].setBackgroundResource(R.drawable.bundle_gems_notes);

                textViews[0].setText(PrefrenceManager.formatAmount(Dashboard.fifthOffer.getGems()));
                textViews[1].setText(PrefrenceManager.formatAmount(Dashboard.fifthOffer.getNotes()));
                textViews[2].setText(PrefrenceManager.formatAmount(Dashboard.fifthOffer.getGems()));
                textViews[3].setText(PrefrenceManager.formatAmount(Dashboard.fifthOffer.getNotes()));
                textViews1[0].setText("\u20ac " + Dashboard.fifthOffer.getGemsPrice());
                textViews1[1].setText("\u20ac " + Dashboard.fifthOffer.getNotesPrice());
                textViews1[2].setText("\u20ac " + Dashboard.fifthOffer.getPrice());
                textView.setText(Html.fromHtml(activity.getString(R.string.bundle_discount_txt, Dashboard.fifthOffer.getTxt())));
                textView2.setText(Html.fromHtml(Dashboard.fifthOffer.getInfo()));
                textView1.setText(Dashboard.fifthOfferProduct.getOneTimePurchaseOfferDetails().getFormattedPrice());
                imageViews1[0].setBackgroundResource(R.drawable.ic_note_cm);
                imageViews1[2].setBackgroundResource(R.drawable.ic_note_cm);
                imageViews1[1].setBackgroundResource(R.drawable.ic_gems);
                imageViews1[3].setBackgroundResource(R.drawable.ic_gems);

                LinearLayout.LayoutParams layoutParams10 = (LinearLayout.LayoutParams) imageViews1[0].getLayoutParams();
                layoutParams10.width = gameUtils.scaleDesignWidth(35);
                layoutParams10.height = 28 * GameUtils.refHeight / 720;
                LinearLayout.LayoutParams layoutParams11 = (LinearLayout.LayoutParams) imageViews1[2].getLayoutParams();
                layoutParams11.width = gameUtils.scaleDesignWidth(35);
                layoutParams11.height = 28 * GameUtils.refHeight / 720;
                LinearLayout.LayoutParams layoutParams12 = (LinearLayout.LayoutParams) imageViews1[1].getLayoutParams();
                layoutParams12.width = gameUtils.scaleDesignWidth(31);
                layoutParams12.height = 28 * GameUtils.refHeight / 720;
                LinearLayout.LayoutParams layoutParams13 = (LinearLayout.LayoutParams) imageViews1[3].getLayoutParams();
                layoutParams13.width = gameUtils.scaleDesignWidth(31);
                layoutParams13.height = 28 * GameUtils.refHeight / 720;
                break;
        }

        // The buy button receives buyHighPack as its index, with kind code 2, so its listener gets
        // the number of the bundle being shown.
        textView1.setOnClickListener(new PurchaseButtonListener(soundPlayer, buyHighPack, activity, gameUtils, 2));
        bundleDialog.show();

    }

    /**
     * Shows the combo offer of gold, gems and notes from Dashboard.goldGemNotComboOffer, with
     * Dashboard.goldGemProduct's store price on the buy button. It returns when either object is
     * missing or the dialog is already showing.
     */
    public static void showComboOffer(SoundPlayer soundPlayer, Activity activity, GameUtils gameUtils, LoadingDialog loadingDialog) {
        if (Dashboard.goldGemNotComboOffer == null || Dashboard.goldGemProduct == null) return;
        if (comboDialog != null && comboDialog.isShowing())
            return;

        // The dialog is rebuilt from scratch for each opening.
        comboDialog = new Dialog(activity, R.style.DailogTheme);
        comboDialog.requestWindowFeature(1);
        comboDialog.setContentView(R.layout.combo_offer);
        comboDialog.setCancelable(false);
        comboDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) comboDialog.findViewById(R.id.bg_combo).getLayoutParams();
        layoutParams.width = gameUtils.scaleDesignWidth(1160);
        layoutParams.height = 650 * GameUtils.refHeight / 720;
        ImageView imageViewClose = comboDialog.findViewById(R.id.close);
        RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) imageViewClose.getLayoutParams();
        closeParams.width = closeParams.height = 78 * GameUtils.refHeight / 720;
        closeParams.topMargin = 30 * GameUtils.refHeight / 720;
        closeParams.rightMargin = gameUtils.scaleDesignWidth(30);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) comboDialog.findViewById(R.id.combo_txt).getLayoutParams();
        layoutParams1.width = 667 * GameUtils.refHeight / 720;
        layoutParams1.height = gameUtils.scaleDesignWidth(80);
        layoutParams1.topMargin = 40 * GameUtils.refHeight / 720;
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) comboDialog.findViewById(R.id.bg_data).getLayoutParams();
        layoutParams2.width = gameUtils.scaleDesignWidth(750);
        layoutParams2.height = 323 * GameUtils.refHeight / 720;
        layoutParams2.topMargin = 20 * GameUtils.refHeight / 720;
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) comboDialog.findViewById(R.id.circle_lin).getLayoutParams();
        layoutParams3.leftMargin = gameUtils.scaleDesignWidth(60);
        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) comboDialog.findViewById(R.id.ic_pack).getLayoutParams();
        layoutParams4.width = gameUtils.scaleDesignWidth(270);
        layoutParams4.height = 270 * GameUtils.refHeight / 720;
        TextView textView = comboDialog.findViewById(R.id.limited_time_tag);
        RelativeLayout.LayoutParams limitedTimeParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        limitedTimeParams.width = gameUtils.scaleDesignWidth(170);
        limitedTimeParams.height = 55 * GameUtils.refHeight / 720;
        textView.setTextSize(0, GameUtils.scaleHeight(20));
        textView.setTypeface(FontLoader.gameFont);
        RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) comboDialog.findViewById(R.id.data_rel).getLayoutParams();
        layoutParams5.rightMargin = gameUtils.scaleDesignWidth(20);
        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) ((RelativeLayout) comboDialog.findViewById(R.id.time_rel)).getLayoutParams();
        layoutParams6.width = gameUtils.scaleDesignWidth(134);
        layoutParams6.height = 44 * GameUtils.refHeight / 720;
        TextView textView1 = comboDialog.findViewById(R.id.combo_stock);
        RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) textView1.getLayoutParams();
        layoutParams7.leftMargin = gameUtils.scaleDesignWidth(18);
        textView1.setTextSize(0, GameUtils.scaleHeight(26));
        textView1.setTypeface(FontLoader.gameFont);
        TextView textView2 = comboDialog.findViewById(R.id.timer_txt);
        textView2.setTextSize(0, GameUtils.scaleHeight(20));
        textView2.setTypeface(FontLoader.gameFont);

        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) comboDialog.findViewById(R.id.chips_lin).getLayoutParams();
        linearLayoutParams.topMargin = 10 * GameUtils.refHeight / 720;
        // Three amount labels: gold_value1 gets gold through setGoldText, and gold_value2 and
        // gold_value3 get gems and notes. Two plus images sit between them.
        TextView[] textViews = new TextView[3];
        for (int i = 0; i < 3; i++) {
            LinearLayout.LayoutParams linearLayoutParams1 = (LinearLayout.LayoutParams) ViewUtils.getLayoutParamsByName(activity, activity.getResources(), ("chips_icon") + (i + 1), "id", comboDialog);
            linearLayoutParams1.width = gameUtils.scaleDesignWidth(31);
            linearLayoutParams1.height = 28 * GameUtils.refHeight / 720;
            textViews[i] = (TextView) ViewUtils.findViewByName(activity, activity.getResources(), ("gold_value") + (i + 1), "id", comboDialog);
            LinearLayout.LayoutParams linearLayoutParams2 = (LinearLayout.LayoutParams) textViews[i].getLayoutParams();
            linearLayoutParams2.leftMargin = gameUtils.scaleDesignWidth(6);
            linearLayoutParams2.topMargin = 0 * GameUtils.refHeight / 720;
            textViews[i].setTextSize(0, GameUtils.scaleHeight(24));
            textViews[i].setTypeface(FontLoader.gameFont);
            if (i < 2) {
                LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) ViewUtils.getLayoutParamsByName(activity, activity.getResources(), ("plus_img") + (i + 1), "id", comboDialog);
                layoutParams8.width = gameUtils.scaleDesignWidth(24);
                layoutParams8.height = 22 * GameUtils.refHeight / 720;
                layoutParams8.rightMargin = layoutParams8.leftMargin = gameUtils.scaleDesignWidth(8);
            }

        }
        // The price row is 300 by 40 design units and holds the discount image, the old price and
        // the cross line.
        LinearLayout.LayoutParams layoutParams10 = (LinearLayout.LayoutParams) comboDialog.findViewById(R.id.price_rel).getLayoutParams();
        layoutParams10.width = gameUtils.scaleDesignWidth(300);
        layoutParams10.height = 40 * GameUtils.refHeight / 720;
        layoutParams10.topMargin = 14 * GameUtils.refHeight / 720;
        ImageView imageViewDiscount = comboDialog.findViewById(R.id.discount_img);
        RelativeLayout.LayoutParams discountParams = (RelativeLayout.LayoutParams) imageViewDiscount.getLayoutParams();
        discountParams.width = discountParams.height = 38 * GameUtils.refHeight / 720;
        TextView priceOldTxt = comboDialog.findViewById(R.id.price_old);
        RelativeLayout.LayoutParams priceOldTxtParams = (RelativeLayout.LayoutParams) priceOldTxt.getLayoutParams();
        priceOldTxtParams.rightMargin = gameUtils.scaleDesignWidth(10);
        priceOldTxt.setTextSize(0, GameUtils.scaleHeight(28));
        priceOldTxt.setTypeface(FontLoader.gameFont);
        TextView atualPrizeTxt = comboDialog.findViewById(R.id.actual_price);
        atualPrizeTxt.setTextSize(0, GameUtils.scaleHeight(24));
        atualPrizeTxt.setTypeface(FontLoader.gameFont);
        RelativeLayout.LayoutParams crossLineParms = (RelativeLayout.LayoutParams) comboDialog.findViewById(R.id.cross_line).getLayoutParams();
        crossLineParms.width = gameUtils.scaleDesignWidth(112);
        crossLineParms.height = 30 * GameUtils.refHeight / 720;
        LinearLayout.LayoutParams btnFrmParms = (LinearLayout.LayoutParams) comboDialog.findViewById(R.id.btn_frm).getLayoutParams();
        btnFrmParms.topMargin = 14 * GameUtils.refHeight / 720;
        TextView textViewBuy = comboDialog.findViewById(R.id.buy_btn);
        FrameLayout.LayoutParams layoutParamsbtn = (FrameLayout.LayoutParams) textViewBuy.getLayoutParams();
        layoutParamsbtn.width = gameUtils.scaleDesignWidth(166);
        layoutParamsbtn.height = 66 * GameUtils.refHeight / 720;
        textViewBuy.setTextSize(0, GameUtils.scaleHeight(26));
        textViewBuy.setTypeface(FontLoader.gameFont);
        TextView texryViewRibon = comboDialog.findViewById(R.id.ribbon_txt);
        RelativeLayout.LayoutParams layoutParamsribbon = (RelativeLayout.LayoutParams) texryViewRibon.getLayoutParams();
        layoutParamsribbon.width = gameUtils.scaleDesignWidth(766);
        layoutParamsribbon.height = 56 * GameUtils.refHeight / 720;
        layoutParamsribbon.bottomMargin = 20 * GameUtils.refHeight / 720;
        ViewUtils.setScaledPaddingAndTextSize(GameUtils.refHeight, 8, 720, texryViewRibon, 0, 0, 0, 28.0f, 0);
        texryViewRibon.setTypeface(FontLoader.gameFont);
        RelativeLayout.LayoutParams layoutParamsBottomRel = (RelativeLayout.LayoutParams) comboDialog.findViewById(R.id.bottom_rel).getLayoutParams();
        layoutParamsBottomRel.width = gameUtils.scaleDesignWidth(750);
        layoutParamsBottomRel.bottomMargin = 60 * GameUtils.refHeight / 720;
        TextView benifitsTxt = comboDialog.findViewById(R.id.benefit_txt);
        RelativeLayout.LayoutParams layoutParamsbenifitsTxt = (RelativeLayout.LayoutParams) benifitsTxt.getLayoutParams();
        layoutParamsbenifitsTxt.width = gameUtils.scaleDesignWidth(169);
        layoutParamsbenifitsTxt.height = 106 * GameUtils.refHeight / 720;
        benifitsTxt.setPadding(0, 0, gameUtils.scaleDesignWidth(8), 0);
        benifitsTxt.setTextSize(0, GameUtils.scaleHeight(20));
        benifitsTxt.setTypeface(FontLoader.gameFont);
        RelativeLayout.LayoutParams layoutParamsbenifitsImage = (RelativeLayout.LayoutParams) comboDialog.findViewById(R.id.benefit_img).getLayoutParams();
        layoutParamsbenifitsImage.width = gameUtils.scaleDesignWidth(64);
        layoutParamsbenifitsImage.height = 91 * GameUtils.refHeight / 720;
        layoutParamsbenifitsImage.leftMargin = gameUtils.scaleDesignWidth(20);

        TextView info_txt = comboDialog.findViewById(R.id.info_txt);
        RelativeLayout.LayoutParams layoutParamsinfo_txt = (RelativeLayout.LayoutParams) info_txt.getLayoutParams();
        layoutParamsinfo_txt.leftMargin = gameUtils.scaleDesignWidth(20);
        info_txt.setTextSize(0, GameUtils.scaleHeight(18));
        info_txt.setTypeface(FontLoader.gameFont);


        // The close image uses DialogChoiceListener with (soundPlayer, activity, gameUtils,
        // loadingDialog), the reverse of the argument order in showFirstTimeOffer. The buy button
        // uses GoogleSignInListener code 2.
        imageViewClose.setOnClickListener(new DialogChoiceListener(soundPlayer, activity, gameUtils, loadingDialog));
        textViewBuy.setOnClickListener(new GoogleSignInListener(2, activity, gameUtils, soundPlayer));
        // Remaining combo stock: 40 with 15 used shows "25".
        textView1.setText("" + (Dashboard.goldGemNotComboOffer.getStock() - Dashboard.goldGemNotComboOffer.getUsestock()));
        ViewUtils.setGoldText(Dashboard.goldGemNotComboOffer, textViews[0]);
        textViews[1].setText(PrefrenceManager.formatAmount(Dashboard.goldGemNotComboOffer.getGems()));
        textViews[2].setText(PrefrenceManager.formatAmount(Dashboard.goldGemNotComboOffer.getNotes()));
        // The old price is the sum of the three single prices, printed with two decimals by
        // String.format without a Locale, so the default locale picks the separator. 4.99 + 2.99 +
        // 1.99 prints as "€ 9.97", or "€ 9,97" under a comma-decimal locale. %.2f also requires
        // the prices to be floating-point values.
        priceOldTxt.setText("\u20ac " + String.format("%.2f", Dashboard.goldGemNotComboOffer.getGoldPrice() + Dashboard.goldGemNotComboOffer.getGemsPrice() + Dashboard.goldGemNotComboOffer.getNotesPrice()));
        textViewBuy.setText(Dashboard.goldGemProduct.getOneTimePurchaseOfferDetails().getFormattedPrice());
        // "%" is appended to the offer text before it goes into bundle_discount_txt, whereas the
        // bundle ribbons pass getTxt alone.
        texryViewRibon.setText(Html.fromHtml(activity.getString(R.string.bundle_discount_txt, Dashboard.goldGemNotComboOffer.getTxt() + "%")));
        info_txt.setText(Html.fromHtml(Dashboard.goldGemNotComboOffer.getInfo()));

        comboDialog.show();

    }

    /**
     * Shows a message with a single visible button: msg is the title, desc the body and s the yes
     * label. It has no data guard and returns only while a previous alert is still showing.
     */
    public static void showAlert(String msg, String desc, String s, final Activity activity, GameUtils gameUtils, SoundPlayer soundPlayer) {
        if (alertDialog != null && alertDialog.isShowing())
            return;
        // The dialog is rebuilt from scratch for each alert, so the texts never carry over from
        // the previous one.
        alertDialog = new Dialog(activity, R.style.DailogTheme);
        alertDialog.requestWindowFeature(1);
        alertDialog.setContentView(R.layout.alert_popup);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) alertDialog.findViewById(R.id.background).getLayoutParams();
        layoutParams.width = gameUtils.scaleDesignWidth(764);
        layoutParams.height = 444 * GameUtils.refHeight / 720;
        // The title is 410 by 86 design units with a scaled 16-unit padding from setScaledPadding.
        TextView textView = alertDialog.findViewById(R.id.title);
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) textView.getLayoutParams();
        layoutParams1.width = gameUtils.scaleDesignWidth(410);
        layoutParams1.height = 86 * GameUtils.refHeight / 720;
        textView.setTextSize(0, GameUtils.scaleHeight(36));
        // This dialog loads its font through FontLoader.getTypeface rather than the shared gameFont
        // used by most other dialogs here.
        textView.setTypeface(FontLoader.getTypeface(activity));
        ViewUtils.setScaledPadding(GameUtils.refHeight, 16, 720, textView, 0, 0, 0);
        ImageView close = alertDialog.findViewById(R.id.close);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) close.getLayoutParams();
        layoutParams2.height = 68 * GameUtils.refHeight / 720;
        layoutParams2.width = 68 * GameUtils.refHeight / 720;
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) alertDialog.findViewById(R.id.center_linear).getLayoutParams();
        layoutParams3.topMargin = 100 * GameUtils.refHeight / 720;
        // The message body is 640 by 211 design units, so long desc text has a fixed area to fit
        // in.
        TextView alert = alertDialog.findViewById(R.id.msg);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) alert.getLayoutParams();
        layoutParams4.height = 211 * GameUtils.refHeight / 720;
        layoutParams4.width = gameUtils.scaleDesignWidth(640);
        alert.setTextSize(0, GameUtils.scaleHeight(30));
        alert.setTypeface(FontLoader.getTypeface(activity));
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) alertDialog.findViewById(R.id.button_linear).getLayoutParams();
        layoutParams5.topMargin = 10 * GameUtils.refHeight / 720;
        // Yes and no are declared final, the form Java needs if they are captured in anonymous
        // classes; here they only receive listener objects.
        final TextView yes = alertDialog.findViewById(R.id.yes);
        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) yes.getLayoutParams();
        layoutParams6.height = 75 * GameUtils.refHeight / 720;
        layoutParams6.width = gameUtils.scaleDesignWidth(156);
        yes.setTextSize(0, GameUtils.scaleHeight(24));
        yes.setTypeface(FontLoader.getTypeface(activity));
        final TextView no = alertDialog.findViewById(R.id.no);
        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) no.getLayoutParams();
        layoutParams7.height = 75 * GameUtils.refHeight / 720;
        layoutParams7.width = gameUtils.scaleDesignWidth(156);
        no.setTextSize(0, GameUtils.scaleHeight(30));
        no.setTypeface(FontLoader.getTypeface(activity));
        yes.setText(s);

        // The close image gets ChallengeDialogListener code 0 but is GONE, so it cannot be tapped
        // in this dialog.
        close.setVisibility(View.GONE);
        close.setOnClickListener(new ChallengeDialogListener(0));
        yes.setTextSize(0, GameUtils.scaleHeight(24));
        yes.setOnClickListener(new OfferChoiceListener(soundPlayer, 3));
        no.setOnClickListener(new OfferChoiceListener(soundPlayer, 3));
        // With no hidden, the yes button is the only visible control, and the non-cancelable
        // window leaves it as the way to close the alert.
        no.setVisibility(View.GONE);
        textView.setText(msg);
        alert.setText(desc);
        alertDialog.show();
    }

}
