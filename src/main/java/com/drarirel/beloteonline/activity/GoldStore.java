/*
 * Runs the store screen. It sizes a fixed layout of tabs, booster cards, pack slots and offer
 * cards from design units, fills them from a JSON intent extra and from Dashboard's static offer
 * state, and starts Google Play Billing product queries and purchase flows. onCreate calls
 * setupLayout to bind views into the field arrays, parses four StoreData lists and promoData, and
 * then calls refreshOffers. refreshOffers sends five asynchronous product-details queries through
 * GoldStoreListener and shows only the offer cards whose Dashboard products are loaded. selectTab
 * later refills the six pack slots from the chosen tab's lists, and onClick starts billing flows
 * or opens the exit and alert dialogs. The static uiHandler and alertDialog are shared with other
 * screens, and finish clears or dismisses them along with the flags that onCreate set.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.ProductDetails;
import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.Offerdata;
import com.drarirel.beloteonline.model.StoreData;
import com.drarirel.beloteonline.util.PrefrenceManager;
import app.crash.CrashHandler2;
import app.dialogs.BundleClickListener;
import app.dialogs.OfferDialogs;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.ViewUtils;
import com.drarirel.beloteonline.util.LocaleWrapper;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;
import com.drarirel.beloteonline.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener only for views that register `this`: the close button,
 * the offer image, buy_info and the info overlay. Tabs, info icons, buy buttons and offer buttons
 * get StoreItemClickListener objects instead. The listener's third argument is a mode: 0 for tabs,
 * 1 for info icons, 2 for buy-now buttons and 3 for offer buttons, and the second argument is the
 * index within that group.
 */
public class GoldStore extends Activity implements View.OnClickListener {
    /**
     * Static, so code outside this activity can post to it. onCreate creates it. onPause and
     * onResume copy it into GameUtils.uiHandler. finish removes every queued callback and message
     * and then sets it to null, so nothing queued reaches a finished screen.
     */
    public static Handler uiHandler;
    /**
     * Static and shared by every GoldStore instance. showAlertDialog returns early while this
     * dialog is showing, so only one alert is on screen at a time. onClick ignores the tab and
     * buy_info taps for the same reason.
     */
    public static Dialog alertDialog;
    /**
     * onClick sets this to the getPrice() value of the item whose billing flow last launched with
     * response code 0: promoData for the offer image, or the booster item at selectedIndex for
     * buy_info.
     */
    public String purchaseToken;
    public FrameLayout infoFrame;
    /**
     * Holds the device API level that onCreate reads from Build.VERSION.SDK_INT.
     * onWindowFocusChanged reapplies the full-screen flags only when it is 19 or higher.
     */
    public int sdkVersion;
    /**
     * At most one is shown at a time: showSpecialOffer returns early while it is showing, and
     * finish dismisses it.
     */
    public Dialog specialOfferDialog;
    public TextView buyInfoButton;
    public TextView infoChips;
    public ScrollView offerScroll;
    /**
     * Built by the close case of onClick when exitAllowed is false. A new dialog is built only
     * when none exists or the last one is no longer showing, so repeated taps on close do not
     * stack dialogs.
     */
    public Dialog exitDialog;
    /**
     * refreshOffers cancels any timer held here before it hands the pack offer's remaining time to
     * a new GoldStoreRunnable.
     */
    public CountDownTimer countDownTimer;
    public ImageView closeButton;
    public TextView stockCombo;
    public ImageView offerImage;
    public TextView priceOld;
    public LinearLayout packLinear;
    public LinearLayout boosterLinear;
    public LinearLayout normalLinear;
    public TextView oldGold;
    public TextView currentGold;
    public TextView boosterGold;
    /**
     * Billing product IDs of the booster items, in list order. onCreate sizes the array to
     * boosterStoreItems.size() and fills one entry per item in its booster loop.
     */
    public String[] productIds;
    /**
     * Raw JSON from the launching intent's "data" extra. onCreate expects a top-level "data"
     * object that holds "type", the arrays "boosterstore", "goldstore", "gemsstore" and
     * "notesstore", and the object "promo".
     */
    public String storeJson;
    public LoadingDialog progressHelper;
    public SoundPlayer soundPlayer;
    /**
     * Promo item parsed from the "promo" key. It feeds the offer image, the single-product query
     * in refreshOffers and the price and id recorded when the offer-image purchase launches.
     * refreshOffers dereferences it, so it must be set before that method runs.
     */
    public StoreData promoData;
    /**
     * Product details for the offer image. While it is null, tapping the image shows the billing
     * error alert and no purchase flow starts.
     */
    public ProductDetails specialOfferProduct;
    /**
     * Top-bar balances. onCreate sets index 0 to gold with StringUtils.showGold, index 1
     * to chips and index 2 to gems.
     */
    public final TextView[] balanceTexts = new TextView[3];
    /**
     * The five store tabs. selectTab treats index 0 as gold, 1 as gems, 2 as notes, 3 as boosters
     * and 4 as the offer list. onCreate hides index 3 until Dashboard.introSeenC is true. Each tab
     * carries a StoreItemClickListener with mode 0 and its index.
     */
    public final LinearLayout[] tapLayouts = new LinearLayout[5];
    public final ImageView[] tapIcons = new ImageView[5];
    public final TextView[] tapTexts = new TextView[5];
    /**
     * The six large booster cards. Their buy buttons, chip icons and count texts are entries 0 to
     * 5 of the twelve-slot arrays buyNowButtons, cardIcons and cardCountTexts.
     */
    public final RelativeLayout[] bigCards = new RelativeLayout[6];
    public final ImageView[] infoIcons = new ImageView[6];
    /**
     * Three containers named normal_gold_pack1 to normal_gold_pack3; setupLayout only gives each a
     * 20-unit left margin.
     */
    public final LinearLayout[] normalPackLayouts = new LinearLayout[3];
    /**
     * goldPackImages, removeAdsTags, packTexts and storeTagTexts are the six pack slots of the
     * grid. Slot i always shows item i of the current tab's StoreData list.
     */
    public final ImageView[] goldPackImages = new ImageView[6];
    public final ImageView[] removeAdsTags = new ImageView[6];
    public final TextView[] packTexts = new TextView[6];
    public final TextView[] storeTagTexts = new TextView[6];
    /**
     * The twelve-slot arrays are split in two. Indexes 0 to 5 sit on the big booster cards and 6
     * to 11 on the pack grid, which is why selectTab adds packTexts.length (6) to its slot index.
     */
    public final ImageView[] cardIcons = new ImageView[12];
    public final TextView[] buyNowButtons = new TextView[12];
    public final TextView[] cardCountTexts = new TextView[12];
    /**
     * The coupon rows hold 3, 4, 4, 5, 5 and 6 slots for booster items 0 to 5. onCreate writes one
     * slot per card of the matching item, so an item with more cards than its row has slots throws
     * ArrayIndexOutOfBoundsException.
     */
    public final ImageView[] firstCouponIcons = new ImageView[3];
    public final TextView[] firstCouponTexts = new TextView[3];
    public final ImageView[] secCouponIcons = new ImageView[4];
    public final TextView[] secCouponTexts = new TextView[4];
    public final ImageView[] thirdCouponIcons = new ImageView[4];
    public final TextView[] thirdCouponTexts = new TextView[4];
    public final ImageView[] forthCouponIcons = new ImageView[5];
    public final TextView[] forthCouponTexts = new TextView[5];
    public final ImageView[] fiveCouponIcons = new ImageView[5];
    public final TextView[] fiveCouponTexts = new TextView[5];
    public final ImageView[] sixCouponIcons = new ImageView[6];
    public final TextView[] sixCouponTexts = new TextView[6];
    /**
     * The six card rows of the info overlay shown in infoFrame. setupLayout sizes their image,
     * title and description and hides each sale tag.
     */
    public final RelativeLayout[] cardLayouts = new RelativeLayout[6];
    public final ImageView[] cardImages = new ImageView[6];
    public final TextView[] cardTitles = new TextView[6];
    public final TextView[] cardDescs = new TextView[6];
    public final TextView[] saleTags = new TextView[6];
    /**
     * The eight offer cards of tab 4, all hidden by setupLayout. refreshOffers shows each one only
     * when its product is loaded: 0 firstOffer, 1 remove ads (also needs ads enabled), 2
     * chestOffer, 3 spinOffer, 4 goldBundleGemOffer, 5 fourthOffer, 6 goldGemNotComboOffer and 7
     * boosterOfferPack. Cards 3 to 5 also need stock left.
     */
    public final RelativeLayout[] offerLayouts = new RelativeLayout[8];
    /**
     * Price buttons for the eight offer cards, with the same indexes as offerLayouts. Each gets
     * StoreItemClickListener mode 3 and its card index.
     */
    public final TextView[] buyButtonTexts = new TextView[8];
    public final ImageView[] offerLabels = new ImageView[3];
    /**
     * For offerSaveTexts, offerTimeTexts, oldPriceTexts and offerPriceTexts, index 0 serves the
     * chestOffer card and index 1 the spinOffer card.
     */
    public final TextView[] offerSaveTexts = new TextView[2];
    public final TextView[] offerTimeTexts = new TextView[2];
    public final TextView[] oldPriceTexts = new TextView[2];
    public final TextView[] offerPriceTexts = new TextView[2];
    /**
     * Row 0 of these arrays serves goldBundleGemOffer (card 4) and row 1 serves fourthOffer (card
     * 5). In bundleChipTexts, columns 0 and 2 receive the gold text and columns 1 and 3 the gems
     * or notes amount. bundlePackTexts holds the gold price, the second item's price and their
     * sum.
     */
    public final TextView[] bundleDiscountTexts = new TextView[2];
    public final TextView[][] bundleChipTexts = new TextView[2][4];
    public final TextView[][] bundlePackTexts = new TextView[2][3];
    public final TextView[] bundleLimitedTexts = new TextView[2];
    /**
     * Gold, gems and notes of goldGemNotComboOffer, in that order.
     */
    public final TextView[] comboChipTexts = new TextView[3];
    /**
     * For Dashboard.firstOffer: index 0 shows its gold, index 1 the additional-discount percent
     * and index 2 the first-time-buyer discount percent.
     */
    public final TextView[] goldValueTexts = new TextView[3];
    /**
     * Euro prices of Dashboard.firstOffer: the actual price, the additional-discount price and the
     * final price, in that order.
     */
    public final TextView[] priceValueTexts = new TextView[3];
    /**
     * boosterImages and the first three boosterTexts show the cards of Dashboard.boosterOfferPack
     * by position. refreshOffers indexes both arrays per card, so a pack with more than three
     * cards overflows boosterImages.
     */
    public final ImageView[] boosterImages = new ImageView[3];
    public final TextView[] boosterTexts = new TextView[4];
    /**
     * Shared GameUtils instance. Its scaleDesignWidth supplies almost every width and horizontal
     * margin, while heights go through this class's scaleHeight; text sizes use the static
     * GameUtils.scaleHeight.
     */
    public final GameUtils gameUtils = GameUtils.getInstance();
    /**
     * Label passed to SocketEvents.reportError and to GameUtils.dismissAllDialogs so that reports
     * from this screen can be told apart.
     */
    public final String logTag;
    /**
     * onCreate reassigns these four StoreData lists from Gson output. The empty lists built in the
     * constructor remain only when parsing stops before a given key.
     */
    public ArrayList gemsStoreItems;
    public ArrayList notesStoreItems;
    public ArrayList goldStoreItems;
    public ArrayList boosterStoreItems;
    /**
     * ProductDetails lists read by position. selectTab reads chipProducts, gemsProducts and
     * notesProducts at the same index as goldStoreItems, gemsStoreItems and notesStoreItems, and
     * buy_info reads buyProducts at selectedIndex alongside boosterStoreItems. Each must follow
     * the order of its StoreData list.
     */
    public final ArrayList chipProducts;
    public final ArrayList gemsProducts;
    public final ArrayList notesProducts;
    public final ArrayList buyProducts;
    public final ArrayList reserveListOne;
    public final ArrayList reserveListTwo;
    /**
     * Maps coupon keys to localized display names; filled at the end of onCreate.
     */
    public final HashMap couponNames;
    public int unusedCounter;
    /**
     * When true, the close button finishes at once; when false it opens the exit dialog. It starts
     * false.
     */
    public boolean exitAllowed;
    /**
     * Twelve drawables: entries 0 to 5 belong to the big cards and 6 to 11 to the gold packs.
     * selectTab reads entry i + 6 for gold slot i, so slot 0 gets gold_pack1.
     */
    public final int[] chipDrawables;
    /**
     * Six pack images per list; selectTab uses them for tabs 1 and 2 at the slot index.
     */
    public final int[] gemsDrawables;
    public final int[] noteDrawables;
    /**
     * Position in buyProducts and boosterStoreItems used by buy_info. It starts at -1, so it must
     * hold a valid position in both lists before that button is pressed.
     */
    public int selectedIndex;
    /**
     * buy_info sets this back to true whenever a tap passes its debounce.
     */
    public boolean buyEnabled;
    public int pendingTap;
    /**
     * elapsedRealtime of the last tap that onClick accepted, used for the 1000 ms debounce. With
     * the start value 1000, a tap is refused only when the device has been up less than 2000 ms;
     * for example, 1500 minus 1000 is 500, which is under the window.
     */
    public long lastClickTime;
    /**
     * onCreate sets this from the JSON "type", and selectTab later overwrites it with the chosen
     * tab index.
     */
    public int storeType;

    /**
     * Only sets field defaults. Views, lists and handlers are bound later in onCreate, because
     * views cannot be looked up before setContentView.
     */
    public GoldStore() {
        logTag = "CHIPS-STORE";
        gemsStoreItems = new ArrayList();
        notesStoreItems = new ArrayList();
        goldStoreItems = new ArrayList();
        boosterStoreItems = new ArrayList();
        new ArrayList();
        chipProducts = new ArrayList();
        gemsProducts = new ArrayList();
        notesProducts = new ArrayList();
        buyProducts = new ArrayList();
        reserveListOne = new ArrayList();
        reserveListTwo = new ArrayList();
        couponNames = new HashMap();
        unusedCounter = 0;
        exitAllowed = false;
        chipDrawables = new int[]{R.drawable.store_big1, R.drawable.store_big2, R.drawable.store_big3,
                R.drawable.store_big4, R.drawable.store_big5, R.drawable.store_big6,
                R.drawable.gold_pack1, R.drawable.gold_pack2, R.drawable.gold_pack3,
                R.drawable.gold_pack4, R.drawable.gold_pack5, R.drawable.gold_pack6};
        gemsDrawables = new int[]{R.drawable.gems_pack1, R.drawable.gems_pack2, R.drawable.gems_pack3,
                R.drawable.gems_pack4, R.drawable.gems_pack5, R.drawable.gems_pack6};
        noteDrawables = new int[]{R.drawable.note_pack1, R.drawable.note_pack2, R.drawable.note_pack3,
                R.drawable.note_pack4, R.drawable.note_pack5, R.drawable.note_pack6};
        selectedIndex = -1;
        buyEnabled = true;
        pendingTap = 0;
        lastClickTime = 1000L;
        storeType = 0;
    }

    /**
     * Splits a millisecond duration into hours, minutes and seconds with integer division, which
     * drops leftover milliseconds. For example, 3,725,000 ms gives totalSeconds 3725, seconds 3725
     * % 60 = 5, minutes 62 % 60 = 2 and hours 1. Each part goes through twoDigits and the parts
     * are joined with colons.
     */
    public static String formatCountdown(long durationMs) {
        long totalSeconds = durationMs / 1000;

        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        // Hours are not wrapped at 24: 90,000,000 ms gives 90,000 seconds and hours 25. Negative
        // input gives negative parts, because Java's % keeps the sign of the dividend.
        long hours = (totalSeconds / 3600);

        return twoDigits(hours) + ":" +
                twoDigits(minutes) + ":" +
                twoDigits(seconds);
    }

    /**
     * Scales a design length by GameUtils.refHeight / 720. If refHeight is still 0, it is set to
     * 720 first; this writes the shared static, and every size then maps to itself.
     */
    public static int scaleHeight(int size) {
        if (GameUtils.refHeight == 0) {
            GameUtils.refHeight = 720;
        }
        // Multiplication comes before division, which keeps precision. With refHeight 1000 and
        // size 45, 45000 / 720 truncates to 62, whereas dividing first would give 1000 / 720 = 1
        // and so 45. With refHeight 1080, size 45 gives 48600 / 720 = 67.
        return GameUtils.refHeight * size / 720;
    }

    /**
     * Values under 10, negatives included, go to StringUtils.concat with a "0" prefix; all other
     * values go with an empty prefix.
     */
    public static String twoDigits(long value) {
        if (value < 10) return StringUtils.concat("0", value);
        return StringUtils.concat("", value);
    }

    /**
     * Binds and sizes every view of activity_goldstore. onCreate calls it right after
     * setContentView, and every later method reads the arrays it fills. Most views are found by
     * building numbered names such as "tap_lin" + (i + 1) and resolving them with getIdentifier,
     * which returns 0 for unknown names, so the layout must define each name these loops produce.
     * Each cast to a LayoutParams class must match the view's parent type in the XML, or it throws
     * ClassCastException. The code edits the existing LayoutParams objects before the first layout
     * pass.
     */
    public final void setupLayout() {
        packLinear = (LinearLayout) findViewById(R.id.pack_linear);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) (findViewById(R.id.bg_tap)).getLayoutParams();
        layoutParams.topMargin = scaleHeight(10);
        layoutParams.leftMargin = gameUtils.scaleDesignWidth(10);
        // Balance slot i maps to chips_lin(i + 1), chips_icon(i + 1) and chips_txt(i + 1). Slot 0
        // is wider (154 design units against 104) and has a 33 by 34 icon, while slots 1 and 2 get
        // 35 by 30 icons with a smaller left margin.
        for (int i = 0; i < balanceTexts.length; i++) {
            LinearLayout.LayoutParams linParams = (LinearLayout.LayoutParams) findViewById(getResources().getIdentifier("chips_lin" + (i + 1), "id", getPackageName())).getLayoutParams();
            linParams.width = gameUtils.scaleDesignWidth(i == 0 ? 154 : 104);
            linParams.height = scaleHeight(44);
            linParams = (LinearLayout.LayoutParams) findViewById(getResources().getIdentifier("chips_icon" + (i + 1), "id", getPackageName())).getLayoutParams();
            linParams.topMargin = scaleHeight(1);
            if (i == 0) {
                linParams.width = scaleHeight(33);
                linParams.height = scaleHeight(34);
                linParams.leftMargin = gameUtils.scaleDesignWidth(8);
            } else if (i == 1 || i == 2) {
                linParams.width = scaleHeight(35);
                linParams.height = scaleHeight(30);
                linParams.leftMargin = gameUtils.scaleDesignWidth(4);
            }
            balanceTexts[i] = (TextView) findViewById(getResources().getIdentifier("chips_txt" + (i + 1), "id", getPackageName()));
            ((LinearLayout.LayoutParams) balanceTexts[i].getLayoutParams()).leftMargin = gameUtils.scaleDesignWidth(-4);
            balanceTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22));
            balanceTexts[i].setTypeface(FontLoader.boldFont);
        }
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) (findViewById(R.id.title_icon)).getLayoutParams();
        // French gets a wider title image, 519 by 54 instead of 417 by 46, and its own drawable
        // two lines below. getLanguage() is compared with "fr" separately for the width, the
        // height and the drawable.
        layoutParams1.width = gameUtils.scaleDesignWidth(PrefrenceManager.getLanguage().equals("fr") ? 519 : 417);
        layoutParams1.height = scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 54 : 46);
        layoutParams1.topMargin = scaleHeight(10);
        (findViewById(R.id.title_icon)).setBackgroundResource(PrefrenceManager.getLanguage().equals("fr") ? R.drawable.gold_store_txt_fr : R.drawable.gold_store_txt);
        closeButton = (ImageView) findViewById(R.id.close);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        // The close button uses scaleHeight on both axes, so it stays square whatever the screen's
        // width-to-height ratio.
        layoutParams2.width = scaleHeight(90);
        layoutParams2.height = scaleHeight(90);
        layoutParams2.topMargin = scaleHeight(20);
        layoutParams2.rightMargin = gameUtils.scaleDesignWidth(20);
        // The close button is wired to this activity, so its case in onClick decides between
        // finishing and the exit dialog.
        closeButton.setOnClickListener(this);
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) (findViewById(R.id.tap_lin)).getLayoutParams();
        layoutParams3.topMargin = scaleHeight(30);
        // Each tab is 200 by 56 with an 8-unit gap after the first. Its listener carries mode 0
        // and the tab index, and tab behaviour comes from that listener.
        for (int i = 0; i < tapLayouts.length; i++) {
            tapLayouts[i] = (LinearLayout) findViewById(getResources().getIdentifier("tap_lin" + (i + 1), "id", getPackageName()));
            LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) tapLayouts[i].getLayoutParams();
            layoutParams4.width = gameUtils.scaleDesignWidth(200);
            layoutParams4.height = scaleHeight(56);
            layoutParams4.leftMargin = gameUtils.scaleDesignWidth(i > 0 ? 8 : 0);
            tapIcons[i] = (ImageView) findViewById(getResources().getIdentifier("tap_icon" + (i + 1), "id", getPackageName()));
            LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) tapIcons[i].getLayoutParams();
            layoutParams5.width = gameUtils.scaleDesignWidth(57);
            layoutParams5.height = scaleHeight(42);
            tapTexts[i] = (TextView) findViewById(getResources().getIdentifier("tap_txt" + (i + 1), "id", getPackageName()));
            ((LinearLayout.LayoutParams) tapTexts[i].getLayoutParams()).leftMargin = gameUtils.scaleDesignWidth(10);
            tapTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(25));
            tapTexts[i].setTypeface(FontLoader.boldFont);
            tapLayouts[i].setOnClickListener(new StoreItemClickListener(this, i, 0));
        }
        RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) (findViewById(R.id.scroll_view)).getLayoutParams();
        layoutParams6.leftMargin = layoutParams6.rightMargin = gameUtils.scaleDesignWidth(10);
        layoutParams6.topMargin = scaleHeight(20);
        // The offer image is configured again further down. The later top margin of 10 replaces
        // the 20 set here.
        offerImage = (ImageView) findViewById(R.id.offer_img);
        RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) offerImage.getLayoutParams();
        layoutParams7.width = gameUtils.scaleDesignWidth(376);
        layoutParams7.height = scaleHeight(550);
        layoutParams7.leftMargin = gameUtils.scaleDesignWidth(10);
        layoutParams7.topMargin = scaleHeight(20);
        offerImage.setOnClickListener(this);
        // market and label2xTxt are local arrays: the two title lines of each big card are only
        // styled here and are not kept for later updates.
        TextView[] market = new TextView[6];
        TextView[] label2xTxt = new TextView[6];
        boosterLinear = (LinearLayout) findViewById(R.id.booster_linear);
        normalLinear = (LinearLayout) findViewById(R.id.normal_linear);
        // Big card i is 230 by 542 with a 20-unit gap after the first. Its title background, store
        // icon, chip row and ticket background are found by the same numeric suffix as the card.
        for (int i = 0; i < bigCards.length; i++) {
            bigCards[i] = (RelativeLayout) findViewById(getResources().getIdentifier("big_card" + (i + 1), "id", getPackageName()));
            LinearLayout.LayoutParams bigCardLayout = (LinearLayout.LayoutParams) bigCards[i].getLayoutParams();
            bigCardLayout.width = gameUtils.scaleDesignWidth(230);
            bigCardLayout.height = scaleHeight(542);
            bigCardLayout.leftMargin = gameUtils.scaleDesignWidth(i > 0 ? 20 : 0);
            RelativeLayout.LayoutParams titleBgLayout = (RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("title_bg" + (i + 1), "id", getPackageName())).getLayoutParams();
            titleBgLayout.width = gameUtils.scaleDesignWidth(222);
            titleBgLayout.height = scaleHeight(63);
            titleBgLayout.topMargin = scaleHeight(2);
            infoIcons[i] = (ImageView) findViewById(getResources().getIdentifier("info_ic" + (i + 1), "id", getPackageName()));
            RelativeLayout.LayoutParams infoIconLayout = (RelativeLayout.LayoutParams) infoIcons[i].getLayoutParams();
            // Info icons use scaleHeight on both axes, so they stay square.
            infoIconLayout.width = scaleHeight(29);
            infoIconLayout.height = scaleHeight(29);
            infoIconLayout.leftMargin = gameUtils.scaleDesignWidth(6);
            infoIconLayout.topMargin = scaleHeight(6);
            // Info icons use StoreItemClickListener mode 1 with the card index, which keeps them
            // apart from the tab (0), buy (2) and offer (3) modes.
            infoIcons[i].setOnClickListener(new StoreItemClickListener(this, i, 1));
            market[i] = (TextView) findViewById(getResources().getIdentifier("title_one" + (i + 1), "id", getPackageName()));
            market[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
            market[i].setTypeface(FontLoader.boldFont);
            label2xTxt[i] = (TextView) findViewById(getResources().getIdentifier("title_two" + (i + 1), "id", getPackageName()));
            ((RelativeLayout.LayoutParams) label2xTxt[i].getLayoutParams()).topMargin = scaleHeight(-6);
            label2xTxt[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28));
            label2xTxt[i].setTypeface(FontLoader.boldFont);
            RelativeLayout.LayoutParams storeIconLayout = (RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("store_icon" + (i + 1), "id", getPackageName())).getLayoutParams();
            storeIconLayout.width = gameUtils.scaleDesignWidth(228);
            storeIconLayout.height = scaleHeight(163);
            RelativeLayout.LayoutParams chipLinLayout = (RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("chips_linear" + (i + 1), "id", getPackageName())).getLayoutParams();
            chipLinLayout.bottomMargin = scaleHeight(10);
            RelativeLayout.LayoutParams bgTicketLayout = (RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("bg_ticket" + (i + 1), "id", getPackageName())).getLayoutParams();
            bgTicketLayout.width = gameUtils.scaleDesignWidth(204);
            bgTicketLayout.height = scaleHeight(184);
            bgTicketLayout.bottomMargin = scaleHeight(20);
        }
        // One loop covers all twelve buy buttons. Buttons 0 to 5 sit on the big cards with a
        // 20-unit bottom margin and buttons 6 to 11 on the pack grid with 14. Each gets
        // StoreItemClickListener mode 2 and its index 0 to 11.
        for (int i = 0; i < buyNowButtons.length; i++) {
            buyNowButtons[i] = (TextView) findViewById(getResources().getIdentifier("buy_now" + (i + 1), "id", getPackageName()));
            RelativeLayout.LayoutParams buyBtnLayout = (RelativeLayout.LayoutParams) buyNowButtons[i].getLayoutParams();
            buyBtnLayout.width = gameUtils.scaleDesignWidth(183);
            buyBtnLayout.height = scaleHeight(66);
            buyBtnLayout.bottomMargin = scaleHeight(i < 6 ? 20 : 14);
            buyNowButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
            buyNowButtons[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            cardIcons[i] = (ImageView) findViewById(getResources().getIdentifier("chip_icon" + (i + 1), "id", getPackageName()));
            LinearLayout.LayoutParams cardIconLayout = (LinearLayout.LayoutParams) cardIcons[i].getLayoutParams();
            cardIconLayout.width = scaleHeight(26);
            cardIconLayout.height = scaleHeight(27);
            // Count texts resolve the ids "chips1" to "chips12", a different name family from the
            // balance texts "chips_txt1" to "chips_txt3".
            cardCountTexts[i] = (TextView) findViewById(getResources().getIdentifier("chips" + (i + 1), "id", getPackageName()));
            ((LinearLayout.LayoutParams) cardCountTexts[i].getLayoutParams()).leftMargin = gameUtils.scaleDesignWidth(6);
            cardCountTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
            cardCountTexts[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            buyNowButtons[i].setOnClickListener(new StoreItemClickListener(this, i, 2));
        }
        // Runs once per grid slot. Only the first three passes also bind the normal_gold_pack
        // containers. Slots 3 to 5 get a 20-unit top margin and slots 0 to 2 get none.
        for (int i = 0; i < packTexts.length; i++) {
            if (i < 3) {
                normalPackLayouts[i] = (LinearLayout) findViewById(getResources().getIdentifier("normal_gold_pack" + (i + 1), "id", getPackageName()));
                ((LinearLayout.LayoutParams) normalPackLayouts[i].getLayoutParams()).leftMargin = gameUtils.scaleDesignWidth(20);
            }
            LinearLayout.LayoutParams packLayout = (LinearLayout.LayoutParams) findViewById(getResources().getIdentifier("pack" + (i + 1), "id", getPackageName())).getLayoutParams();
            packLayout.width = gameUtils.scaleDesignWidth(210);
            packLayout.height = scaleHeight(262);
            packLayout.topMargin = scaleHeight(i > 2 ? 20 : 0);
            removeAdsTags[i] = (ImageView) findViewById(getResources().getIdentifier("removeads_tag" + (i + 1), "id", getPackageName()));
            RelativeLayout.LayoutParams removeAdsLayout = (RelativeLayout.LayoutParams) removeAdsTags[i].getLayoutParams();
            removeAdsLayout.width = gameUtils.scaleDesignWidth(82);
            removeAdsLayout.height = scaleHeight(40);
            removeAdsLayout.leftMargin = gameUtils.scaleDesignWidth(4);
            removeAdsLayout.topMargin = scaleHeight(2);
            packTexts[i] = (TextView) findViewById(getResources().getIdentifier("tcp_txt" + (i + 1), "id", getPackageName()));
            RelativeLayout.LayoutParams packTxtLayout = (RelativeLayout.LayoutParams) packTexts[i].getLayoutParams();
            packTxtLayout.height = scaleHeight(40);
            packTxtLayout.topMargin = scaleHeight(2);
            packTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(20));
            packTexts[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            goldPackImages[i] = (ImageView) findViewById(getResources().getIdentifier("gold_pack" + (i + 1), "id", getPackageName()));
            RelativeLayout.LayoutParams goldPackLayout = (RelativeLayout.LayoutParams) goldPackImages[i].getLayoutParams();
            goldPackLayout.width = gameUtils.scaleDesignWidth(181);
            goldPackLayout.height = scaleHeight(120);
            // Grid slot i uses chips_linear(i + 7), so the names 7 to 12 continue after the big
            // cards' chips_linear1 to chips_linear6.
            RelativeLayout.LayoutParams chipLinLayout2 = (RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("chips_linear" + (i + 7), "id", getPackageName())).getLayoutParams();
            chipLinLayout2.bottomMargin = scaleHeight(4);
            storeTagTexts[i] = (TextView) findViewById(getResources().getIdentifier("txt_store_tag_" + (i + 1), "id", getPackageName()));
            RelativeLayout.LayoutParams storeTagLayout = (RelativeLayout.LayoutParams) storeTagTexts[i].getLayoutParams();
            // This width goes through the static GameUtils.scaleWidth, not the instance
            // scaleDesignWidth used for the other widths.
            storeTagLayout.width = GameUtils.scaleWidth(113);
            storeTagLayout.height = scaleHeight(28);
            storeTagLayout.topMargin = scaleHeight(-4);
            storeTagTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(14));
            storeTagTexts[i].setTypeface(FontLoader.getTypeface(this));
            // Store tags start hidden; selectTab shows and fills the first five.
            storeTagTexts[i].setVisibility(View.GONE);
        }
        // Iterates four times, the row size of booster items 1 and 2. Item 0's row has three
        // slots, so its block runs only while i is below firstCouponIcons.length.
        for (int i = 0; i < secCouponIcons.length; i++) {
            if (i < firstCouponIcons.length) {
                firstCouponIcons[i] = (ImageView) findViewById(getResources().getIdentifier("first_coupon" + (i + 1), "id", getPackageName()));
                LinearLayout.LayoutParams firstCouponLayout = (LinearLayout.LayoutParams) firstCouponIcons[i].getLayoutParams();
                firstCouponLayout.width = gameUtils.scaleDesignWidth(41);
                firstCouponLayout.height = scaleHeight(56);
                firstCouponTexts[i] = (TextView) findViewById(getResources().getIdentifier("first_coupon_txt" + (i + 1), "id", getPackageName()));
                ((LinearLayout.LayoutParams) firstCouponTexts[i].getLayoutParams()).leftMargin = gameUtils.scaleDesignWidth(2);
                firstCouponTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(32));
                firstCouponTexts[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            }
            secCouponIcons[i] = (ImageView) findViewById(getResources().getIdentifier("sec_coupon" + (i + 1), "id", getPackageName()));
            LinearLayout.LayoutParams secCouponLayout = (LinearLayout.LayoutParams) secCouponIcons[i].getLayoutParams();
            secCouponLayout.width = gameUtils.scaleDesignWidth(41);
            secCouponLayout.height = scaleHeight(56);
            secCouponTexts[i] = (TextView) findViewById(getResources().getIdentifier("sec_coupon_txt" + (i + 1), "id", getPackageName()));
            ((LinearLayout.LayoutParams) secCouponTexts[i].getLayoutParams()).leftMargin = gameUtils.scaleDesignWidth(2);
            secCouponTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(32));
            secCouponTexts[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            thirdCouponIcons[i] = (ImageView) findViewById(getResources().getIdentifier("third_coupon" + (i + 1), "id", getPackageName()));
            LinearLayout.LayoutParams thirdCouponLayout = (LinearLayout.LayoutParams) thirdCouponIcons[i].getLayoutParams();
            thirdCouponLayout.width = gameUtils.scaleDesignWidth(41);
            thirdCouponLayout.height = scaleHeight(56);
            thirdCouponTexts[i] = (TextView) findViewById(getResources().getIdentifier("third_coupon_txt" + (i + 1), "id", getPackageName()));
            ((LinearLayout.LayoutParams) thirdCouponTexts[i].getLayoutParams()).leftMargin = gameUtils.scaleDesignWidth(2);
            thirdCouponTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(32));
            thirdCouponTexts[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
        }

        // These spacing views occur once each, so they are set outside the loops: 10-unit left
        // gaps between cards and 10-unit top gaps between rows.
        LinearLayout.LayoutParams firstCard2Layout = (LinearLayout.LayoutParams) findViewById(R.id.first_card2).getLayoutParams();
        firstCard2Layout.leftMargin = gameUtils.scaleDesignWidth(10);

        LinearLayout.LayoutParams firstRowCard1Layout = (LinearLayout.LayoutParams) findViewById(R.id.first_row_card1).getLayoutParams();
        firstRowCard1Layout.topMargin = scaleHeight(10);

        LinearLayout.LayoutParams secCard1Layout = (LinearLayout.LayoutParams) findViewById(R.id.sec_card1).getLayoutParams();
        secCard1Layout.leftMargin = gameUtils.scaleDesignWidth(10);

        LinearLayout.LayoutParams secRowLinLayout = (LinearLayout.LayoutParams) findViewById(R.id.sec_row_lin).getLayoutParams();
        secRowLinLayout.topMargin = scaleHeight(10);

        LinearLayout.LayoutParams secCard2Layout = (LinearLayout.LayoutParams) findViewById(R.id.sec_card2).getLayoutParams();
        secCard2Layout.leftMargin = gameUtils.scaleDesignWidth(10);

        LinearLayout.LayoutParams thirdCard1Layout = (LinearLayout.LayoutParams) findViewById(R.id.third_card1).getLayoutParams();
        thirdCard1Layout.leftMargin = gameUtils.scaleDesignWidth(10);

        LinearLayout.LayoutParams thirdCardRowLayout = (LinearLayout.LayoutParams) findViewById(R.id.third_card_row).getLayoutParams();
        thirdCardRowLayout.topMargin = scaleHeight(10);

        LinearLayout.LayoutParams thirdCard2Layout = (LinearLayout.LayoutParams) findViewById(R.id.third_card2).getLayoutParams();
        thirdCard2Layout.leftMargin = gameUtils.scaleDesignWidth(10);

        // The rows for booster items 3 and 4 hold five slots each, so one loop of five covers
        // both.
        for (int i = 0; i < forthCouponIcons.length; i++) {
            forthCouponIcons[i] = (ImageView) findViewById(getResources().getIdentifier("forth_coupon" + (i + 1), "id", getPackageName()));
            LinearLayout.LayoutParams forthCouponLayout = (LinearLayout.LayoutParams) forthCouponIcons[i].getLayoutParams();
            forthCouponLayout.width = gameUtils.scaleDesignWidth(41);
            forthCouponLayout.height = scaleHeight(56);
            forthCouponTexts[i] = (TextView) findViewById(getResources().getIdentifier("forth_coupon_txt" + (i + 1), "id", getPackageName()));
            ((LinearLayout.LayoutParams) forthCouponTexts[i].getLayoutParams()).leftMargin = gameUtils.scaleDesignWidth(2);
            forthCouponTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(32));
            forthCouponTexts[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            fiveCouponIcons[i] = (ImageView) findViewById(getResources().getIdentifier("five_coupon" + (i + 1), "id", getPackageName()));
            LinearLayout.LayoutParams fiveCouponLayout = (LinearLayout.LayoutParams) fiveCouponIcons[i].getLayoutParams();
            fiveCouponLayout.width = gameUtils.scaleDesignWidth(41);
            fiveCouponLayout.height = scaleHeight(56);
            fiveCouponTexts[i] = (TextView) findViewById(getResources().getIdentifier("five_coupon_txt" + (i + 1), "id", getPackageName()));
            ((LinearLayout.LayoutParams) fiveCouponTexts[i].getLayoutParams()).leftMargin = gameUtils.scaleDesignWidth(2);
            fiveCouponTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(32));
            fiveCouponTexts[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
        }

        // The same spacing rules for the fourth and fifth items' cards and rows, with 6-unit top
        // gaps instead of 10.
        LinearLayout.LayoutParams fourthCard1Layout = (LinearLayout.LayoutParams) findViewById(R.id.fourth_card1).getLayoutParams();
        fourthCard1Layout.leftMargin = gameUtils.scaleDesignWidth(10);

        LinearLayout.LayoutParams fourthRowCard1Layout = (LinearLayout.LayoutParams) findViewById(R.id.fourth_row_card1).getLayoutParams();
        fourthRowCard1Layout.topMargin = scaleHeight(6);

        LinearLayout.LayoutParams fourthCard2Layout = (LinearLayout.LayoutParams) findViewById(R.id.fourth_card2).getLayoutParams();
        fourthCard2Layout.leftMargin = gameUtils.scaleDesignWidth(10);

        LinearLayout.LayoutParams fourthRowCard2Layout = (LinearLayout.LayoutParams) findViewById(R.id.fourth_row_card2).getLayoutParams();
        fourthRowCard2Layout.topMargin = scaleHeight(6);

        LinearLayout.LayoutParams fiveCard1Layout = (LinearLayout.LayoutParams) findViewById(R.id.five_card1).getLayoutParams();
        fiveCard1Layout.leftMargin = gameUtils.scaleDesignWidth(10);

        LinearLayout.LayoutParams fiveRowCard1Layout = (LinearLayout.LayoutParams) findViewById(R.id.five_row_card1).getLayoutParams();
        fiveRowCard1Layout.topMargin = scaleHeight(6);

        LinearLayout.LayoutParams fiveCard2Layout = (LinearLayout.LayoutParams) findViewById(R.id.five_card2).getLayoutParams();
        fiveCard2Layout.leftMargin = gameUtils.scaleDesignWidth(10);

        LinearLayout.LayoutParams fiveRowCard2Layout = (LinearLayout.LayoutParams) findViewById(R.id.five_row_card2).getLayoutParams();
        fiveRowCard2Layout.topMargin = scaleHeight(6);
        // Booster item 5's row holds six slots.
        for (int i = 0; i < sixCouponIcons.length; i++) {
            sixCouponIcons[i] = (ImageView) findViewById(getResources().getIdentifier("six_coupon" + (i + 1), "id", getPackageName()));
            LinearLayout.LayoutParams sixCouponLayout = (LinearLayout.LayoutParams) sixCouponIcons[i].getLayoutParams();
            sixCouponLayout.width = gameUtils.scaleDesignWidth(41);
            sixCouponLayout.height = scaleHeight(56);
            sixCouponTexts[i] = (TextView) findViewById(getResources().getIdentifier("six_coupon_txt" + (i + 1), "id", getPackageName()));
            ((LinearLayout.LayoutParams) sixCouponTexts[i].getLayoutParams()).leftMargin = gameUtils.scaleDesignWidth(2);
            sixCouponTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(32));
            sixCouponTexts[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
        }

        LinearLayout.LayoutParams cardSix1Layout = (LinearLayout.LayoutParams) findViewById(R.id.card_six1).getLayoutParams();
        cardSix1Layout.leftMargin = gameUtils.scaleDesignWidth(10);

        LinearLayout.LayoutParams cardRowSix1Layout = (LinearLayout.LayoutParams) findViewById(R.id.card_row_six1).getLayoutParams();
        cardRowSix1Layout.topMargin = scaleHeight(6);

        LinearLayout.LayoutParams cardSix2Layout = (LinearLayout.LayoutParams) findViewById(R.id.card_six2).getLayoutParams();
        cardSix2Layout.leftMargin = gameUtils.scaleDesignWidth(10);

        LinearLayout.LayoutParams cardRowSix2Layout = (LinearLayout.LayoutParams) findViewById(R.id.card_row_six2).getLayoutParams();
        cardRowSix2Layout.topMargin = scaleHeight(6);

        LinearLayout.LayoutParams cardSix3Layout = (LinearLayout.LayoutParams) findViewById(R.id.card_six3).getLayoutParams();
        cardSix3Layout.leftMargin = gameUtils.scaleDesignWidth(10);

        // infoFrame is the info overlay and registers this activity as its listener, so a tap
        // anywhere on it reaches the info_frm case of onClick, which hides it again.
        infoFrame = (FrameLayout) findViewById(R.id.info_frm);
        LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) findViewById(R.id.girl).getLayoutParams();
        layoutParams8.width = gameUtils.scaleDesignWidth(310);
        layoutParams8.height = scaleHeight(378);
        LinearLayout.LayoutParams layoutParams9 = (LinearLayout.LayoutParams) findViewById(R.id.info_bg).getLayoutParams();
        layoutParams9.width = gameUtils.scaleDesignWidth(672);
        layoutParams9.height = scaleHeight(358);
        layoutParams9.leftMargin = gameUtils.scaleDesignWidth(-80);
        FrameLayout.LayoutParams layoutParams10 = (FrameLayout.LayoutParams) findViewById(R.id.center_data_rel).getLayoutParams();
        layoutParams10.leftMargin = gameUtils.scaleDesignWidth(72);
        layoutParams10.rightMargin = gameUtils.scaleDesignWidth(24);
        RelativeLayout.LayoutParams layoutParams11 = (RelativeLayout.LayoutParams) findViewById(R.id.info_img).getLayoutParams();
        layoutParams11.width = gameUtils.scaleDesignWidth(339);
        layoutParams11.height = scaleHeight(29);
        layoutParams11.topMargin = scaleHeight(16);
        RelativeLayout.LayoutParams layoutParams12 = (RelativeLayout.LayoutParams) findViewById(R.id.tower_frm).getLayoutParams();
        layoutParams12.topMargin = scaleHeight(6);
        LinearLayout.LayoutParams layoutParams13 = (LinearLayout.LayoutParams) findViewById(R.id.chips_img).getLayoutParams();
        layoutParams13.width = scaleHeight(44);
        layoutParams13.height = scaleHeight(46);
        ((LinearLayout.LayoutParams) (infoChips = (TextView) findViewById(R.id.info_chips)).getLayoutParams()).leftMargin = gameUtils.scaleDesignWidth(6);
        infoChips.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(34));
        infoChips.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        RelativeLayout.LayoutParams layoutParams15 = (RelativeLayout.LayoutParams) findViewById(R.id.description_lin).getLayoutParams();
        layoutParams15.topMargin = scaleHeight(10);
        layoutParams15.bottomMargin = scaleHeight(8);
        // The six overlay rows use the numbered names card_rel, card, card_txt, card_desc,
        // removeads_tag_big and sale_tag. Descriptions are 160 units wide with a 10-pixel-design
        // text size.
        for (int i = 0; i < cardLayouts.length; i++) {
            cardLayouts[i] = (RelativeLayout) findViewById(getResources().getIdentifier("card_rel" + (i + 1), "id", getPackageName()));
            cardImages[i] = (ImageView) findViewById(getResources().getIdentifier("card" + (i + 1), "id", getPackageName()));
            RelativeLayout.LayoutParams layoutParams16 = (RelativeLayout.LayoutParams) cardImages[i].getLayoutParams();
            layoutParams16.width = gameUtils.scaleDesignWidth(32);
            layoutParams16.height = scaleHeight(43);
            cardTitles[i] = (TextView) findViewById(getResources().getIdentifier("card_txt" + (i + 1), "id", getPackageName()));
            cardTitles[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22));
            cardTitles[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            cardDescs[i] = (TextView) findViewById(getResources().getIdentifier("card_desc" + (i + 1), "id", getPackageName()));
            RelativeLayout.LayoutParams layoutParams17 = (RelativeLayout.LayoutParams) cardDescs[i].getLayoutParams();
            layoutParams17.width = gameUtils.scaleDesignWidth(160);
            layoutParams17.leftMargin = gameUtils.scaleDesignWidth(8);
            cardDescs[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(10));
            cardDescs[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            RelativeLayout.LayoutParams layoutParams18 = (RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("removeads_tag_big" + (i + 1), "id", getPackageName())).getLayoutParams();
            layoutParams18.topMargin = scaleHeight(2);
            layoutParams18.rightMargin = gameUtils.scaleDesignWidth(4);
            layoutParams18.width = gameUtils.scaleDesignWidth(76);
            layoutParams18.height = scaleHeight(20);
            saleTags[i] = (TextView) findViewById(getResources().getIdentifier("sale_tag" + (i + 1), "id", getPackageName()));
            saleTags[i].setVisibility(View.GONE);
        }
        // buy_info is fetched and styled again further down, and the later text size, font and
        // padding replace these values.
        buyInfoButton = (TextView) findViewById(R.id.buy_info);
        RelativeLayout.LayoutParams layoutParams19 = (RelativeLayout.LayoutParams) buyInfoButton.getLayoutParams();
        layoutParams19.width = gameUtils.scaleDesignWidth(183);
        layoutParams19.height = scaleHeight(66);
        layoutParams19.bottomMargin = scaleHeight(20);
        buyInfoButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
        buyInfoButton.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        buyInfoButton.setOnClickListener(this);
        infoFrame.setOnClickListener(this);
        offerScroll = (ScrollView) findViewById(R.id.offer_linear);
        RelativeLayout.LayoutParams layoutParams20 = (RelativeLayout.LayoutParams) offerScroll.getLayoutParams();
        layoutParams20.topMargin = scaleHeight(20);
        // All eight offer cards start hidden, and refreshOffers shows only those whose product is
        // loaded. The nested guards bind smaller view families: gold_ic for the first four cards,
        // offer_lbl and cross_line for the first three, and the time, price and icon views for the
        // first two.
        for (int i = 0; i < offerLayouts.length; i++) {
            offerLayouts[i] = (RelativeLayout) findViewById(getResources().getIdentifier("offer_lin" + (i + 1), "id", getPackageName()));
            LinearLayout.LayoutParams layoutParams21 = (LinearLayout.LayoutParams) offerLayouts[i].getLayoutParams();
            layoutParams21.width = gameUtils.scaleDesignWidth(1018);
            layoutParams21.height = scaleHeight(240);
            layoutParams21.topMargin = scaleHeight(30);
            offerLayouts[i].setVisibility(View.GONE);
            if (i < 4) {
                LinearLayout.LayoutParams layoutParams22 = (LinearLayout.LayoutParams) findViewById(getResources().getIdentifier("gold_ic" + (i + 1), "id", getPackageName())).getLayoutParams();
                // Icons 0 and 2 are 38 by 39 units, icons 1 and 3 are 45 by 37.
                layoutParams22.width = gameUtils.scaleDesignWidth(i == 0 || i == 2 ? 38 : 45);
                layoutParams22.height = scaleHeight(i == 0 || i == 2 ? 39 : 37);
            }
            if (i < offerLabels.length) {
                offerLabels[i] = (ImageView) findViewById(getResources().getIdentifier("offer_lbl" + (i + 1), "id", getPackageName()));
                if (i < 3) {
                    LinearLayout.LayoutParams layoutParams23 = (LinearLayout.LayoutParams) offerLabels[i].getLayoutParams();
                    // Label 0 is the wide 850 by 66 banner; labels 1 and 2 are 580 by 87 and
                    // shifted 30 units left.
                    layoutParams23.width = gameUtils.scaleDesignWidth(i == 0 ? 850 : 580);
                    layoutParams23.height = scaleHeight(i == 0 ? 66 : 87);
                    layoutParams23.leftMargin = gameUtils.scaleDesignWidth(i == 0 ? 0 : -30);
                }
                // layoutParams20 serves as a scratch variable in these loops. Each use rereads it
                // from a view before writing, except where noted below.
                layoutParams20 = (RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("cross_line" + (i + 1), "id", getPackageName())).getLayoutParams();
                layoutParams20.width = gameUtils.scaleDesignWidth(i == 0 ? 130 : 176);
                layoutParams20.height = scaleHeight(i == 0 ? 25 : 32);
            }
            if (i < offerTimeTexts.length) {
                ((RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("offer_lin_img" + (i + 1), "id", getPackageName())).getLayoutParams()).leftMargin = gameUtils.scaleDesignWidth(10);
                ((RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("offer_lin_img" + (i + 1), "id", getPackageName())).getLayoutParams()).leftMargin = gameUtils.scaleDesignWidth(10);
                // Save and time texts feed refreshOffers, which writes "Save Flat ... Off *" and a
                // countdown or stock line into them.
                offerSaveTexts[i] = (TextView) findViewById(getResources().getIdentifier("offer_save_txt" + (i + 1), "id", getPackageName()));
                offerSaveTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(40));
                offerSaveTexts[i].setTypeface(FontLoader.boldFont);
                offerTimeTexts[i] = (TextView) findViewById(getResources().getIdentifier("offer_time" + (i + 1), "id", getPackageName()));
                RelativeLayout.LayoutParams layoutParams25 = (RelativeLayout.LayoutParams) offerTimeTexts[i].getLayoutParams();
                layoutParams25.width = gameUtils.scaleDesignWidth(180);
                layoutParams25.height = scaleHeight(36);
                layoutParams25.topMargin = scaleHeight(15);
                offerTimeTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
                offerTimeTexts[i].setTypeface(FontLoader.boldFont);
                ((LinearLayout.LayoutParams) findViewById(getResources().getIdentifier("price_linear" + (i + 1), "id", getPackageName())).getLayoutParams()).topMargin = scaleHeight(10);
                oldPriceTexts[i] = (TextView) findViewById(getResources().getIdentifier("old_price" + (i + 1), "id", getPackageName()));
                oldPriceTexts[i].setPadding(gameUtils.scaleDesignWidth(10), 0, 0, 0);
                oldPriceTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30));
                oldPriceTexts[i].setTypeface(FontLoader.boldFont);
                offerPriceTexts[i] = (TextView) findViewById(getResources().getIdentifier("offer_price" + (i + 1), "id", getPackageName()));
                offerPriceTexts[i].setPadding(gameUtils.scaleDesignWidth(10), 0, 0, 0);
                offerPriceTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(36));
                offerPriceTexts[i].setTypeface(FontLoader.boldFont);
                ((LinearLayout.LayoutParams) findViewById(getResources().getIdentifier("price_linear" + (i + 1), "id", getPackageName())).getLayoutParams()).topMargin = scaleHeight(i == 4 ? 30 : 10);
                RelativeLayout.LayoutParams offerIconLayout = (RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("offer_icon" + (i + 1), "id", getPackageName())).getLayoutParams();
                offerIconLayout.width = gameUtils.scaleDesignWidth(355);
                offerIconLayout.height = scaleHeight(207);
                offerIconLayout.bottomMargin = scaleHeight(20);
                layoutParams20 = (RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("s_cross_line" + (i + 1), "id", getPackageName())).getLayoutParams();
                layoutParams20.width = gameUtils.scaleDesignWidth(88);
                layoutParams20.height = scaleHeight(16);
                layoutParams20.topMargin = scaleHeight(6);
            }
        }
        // Buttons 4 and 5 sit in FrameLayout parents and are sized 130 by 50 with text size 22.
        // The others sit in RelativeLayout parents with text size 30: buttons 0 and 6 are 168 by
        // 67 and the rest are 180 by 78.
        for (int i = 0; i < buyButtonTexts.length; i++) {
            buyButtonTexts[i] = (TextView) findViewById(getResources().getIdentifier("btn_buy" + (i + 1), "id", getPackageName()));
            buyButtonTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(i == 4 || i == 5 ? 22 : 30));
            buyButtonTexts[i].setTypeface(FontLoader.boldFont);
            if (i == 4 || i == 5) {
                FrameLayout.LayoutParams layoutParams26 = (FrameLayout.LayoutParams) buyButtonTexts[i].getLayoutParams();
                layoutParams26.width = gameUtils.scaleDesignWidth(130);
                layoutParams26.height = scaleHeight(50);
            } else {
                layoutParams20 = (RelativeLayout.LayoutParams) buyButtonTexts[i].getLayoutParams();
                if (i == 0 || i == 6) {
                    layoutParams20.width = gameUtils.scaleDesignWidth(168);
                    layoutParams20.height = scaleHeight(67);
                } else {
                    layoutParams20.width = gameUtils.scaleDesignWidth(180);
                    layoutParams20.height = scaleHeight(78);
                    if (i == 8) {
                        layoutParams20.rightMargin = gameUtils.scaleDesignWidth(20);
                        layoutParams20.bottomMargin = scaleHeight(40);
                    }
                }
            }
            // Cases 4 and 5 fetch their own FrameLayout params, because in those passes
            // layoutParams20 still points at button 3's RelativeLayout params.
            switch (i) {
                case 0:
                    layoutParams20.rightMargin = gameUtils.scaleDesignWidth(20);
                    break;
                case 1:
                    layoutParams20.rightMargin = gameUtils.scaleDesignWidth(20);
                    layoutParams20.bottomMargin = scaleHeight(50);
                    break;
                case 2:
                case 3:
                case 6:
                    layoutParams20.rightMargin = gameUtils.scaleDesignWidth(20);
                    layoutParams20.bottomMargin = scaleHeight(20);
                    break;
                case 4:
                case 5:
                    FrameLayout.LayoutParams layoutParams27 = (FrameLayout.LayoutParams) buyButtonTexts[i].getLayoutParams();
                    layoutParams27.rightMargin = gameUtils.scaleDesignWidth(40);
                    break;
                case 7:
                    layoutParams20.rightMargin = gameUtils.scaleDesignWidth(20);
                    layoutParams20.topMargin = scaleHeight(100);
                    break;
            }
            // Offer buttons use StoreItemClickListener mode 3 with the card index, matching
            // offerLayouts.
            buyButtonTexts[i].setOnClickListener(new StoreItemClickListener(this, i, 3));
        }
        // buy_info and offer_img are configured a second time. These values stay in effect: text
        // size 25, the bold font, 4-unit bottom padding and an offer-image top margin of 10.
        buyInfoButton = (TextView) findViewById(R.id.buy_info);
        RelativeLayout.LayoutParams layoutParams28 = (RelativeLayout.LayoutParams) buyInfoButton.getLayoutParams();
        layoutParams28.width = gameUtils.scaleDesignWidth(183);
        layoutParams28.height = scaleHeight(66);
        layoutParams28.bottomMargin = scaleHeight(20);
        buyInfoButton.setPadding(0, 0, 0, scaleHeight(4));
        buyInfoButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(25));
        buyInfoButton.setTypeface(FontLoader.boldFont);
        buyInfoButton.setOnClickListener(this);
        infoFrame.setOnClickListener(this);
        offerImage = (ImageView) findViewById(R.id.offer_img);
        RelativeLayout.LayoutParams layoutParams29 = (RelativeLayout.LayoutParams) offerImage.getLayoutParams();
        layoutParams29.width = gameUtils.scaleDesignWidth(376);
        layoutParams29.height = scaleHeight(550);
        layoutParams29.leftMargin = gameUtils.scaleDesignWidth(10);
        layoutParams29.topMargin = scaleHeight(10);
        offerImage.setOnClickListener(this);
        RelativeLayout.LayoutParams limitedLblLayout = (RelativeLayout.LayoutParams) ((ImageView) findViewById(R.id.limited_lbl)).getLayoutParams();
        limitedLblLayout.width = gameUtils.scaleDesignWidth(169);
        limitedLblLayout.height = scaleHeight(89);
        limitedLblLayout.leftMargin = gameUtils.scaleDesignWidth(20);
        limitedLblLayout.bottomMargin = scaleHeight(20);
        RelativeLayout.LayoutParams specialOfferLayout = (RelativeLayout.LayoutParams) findViewById(R.id.special_offer_txt).getLayoutParams();
        specialOfferLayout.width = gameUtils.scaleDesignWidth(164);
        specialOfferLayout.height = scaleHeight(61);
        specialOfferLayout.leftMargin = gameUtils.scaleDesignWidth(-40);
        RelativeLayout.LayoutParams rel1Layout = (RelativeLayout.LayoutParams) findViewById(R.id.rel1).getLayoutParams();
        rel1Layout.topMargin = scaleHeight(10);
        rel1Layout.leftMargin = gameUtils.scaleDesignWidth(-40);
        RelativeLayout.LayoutParams priceRelLayout = (RelativeLayout.LayoutParams) findViewById(R.id.price_rel).getLayoutParams();
        priceRelLayout.topMargin = scaleHeight(10);
        // title_txt1 to title_txt3 are styled through this local array and are not kept after this
        // method.
        TextView[] historyTexts = new TextView[3];
        LinearLayout.LayoutParams goldLin1Layout = (LinearLayout.LayoutParams) findViewById(R.id.gold_lin1).getLayoutParams();
        goldLin1Layout.topMargin = scaleHeight(4);
        // Four hand images. The title, gold value and price value views exist for the first three
        // passes, and plus, p_arrow and coin_ft for the first two.
        for (int i = 0; i < 4; i++) {
            LinearLayout.LayoutParams layoutParams33 = (LinearLayout.LayoutParams) findViewById(getResources().getIdentifier("hand_img" + (i + 1), "id", getPackageName())).getLayoutParams();
            layoutParams33.width = gameUtils.scaleDesignWidth(45);
            layoutParams33.height = scaleHeight(71);
            if (i < 3) {
                historyTexts[i] = (TextView) findViewById(getResources().getIdentifier("title_txt" + (i + 1), "id", getPackageName()));
                historyTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22));
                historyTexts[i].setTypeface(FontLoader.boldFont);
                goldValueTexts[i] = (TextView) findViewById(getResources().getIdentifier("gold_value" + (i + 1), "id", getPackageName()));
                LinearLayout.LayoutParams layoutParams34 = (LinearLayout.LayoutParams) goldValueTexts[i].getLayoutParams();
                // Only the first gold value gets a 6-unit left margin and no top margin; the other
                // two get a 4-unit top margin.
                layoutParams34.leftMargin = gameUtils.scaleDesignWidth(i == 0 ? 6 : 0);
                layoutParams34.topMargin = scaleHeight(i == 0 ? 0 : 4);
                goldValueTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
                goldValueTexts[i].setTypeface(FontLoader.boldFont);
                priceValueTexts[i] = (TextView) findViewById(getResources().getIdentifier("price_value" + (i + 1), "id", getPackageName()));
                RelativeLayout.LayoutParams layoutParams35 = (RelativeLayout.LayoutParams) priceValueTexts[i].getLayoutParams();
                layoutParams35.width = gameUtils.scaleDesignWidth(120);
                layoutParams35.height = scaleHeight(44);
                // Only the first price value gets a 20-unit left margin.
                layoutParams35.leftMargin = gameUtils.scaleDesignWidth(i == 0 ? 20 : 0);
                priceValueTexts[i].setPadding(0, 0, 0, scaleHeight(4));
                priceValueTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
                priceValueTexts[i].setTypeface(FontLoader.boldFont);
            }
            if (i < 2) {
                RelativeLayout.LayoutParams layoutParams36 = (RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("plus" + (i + 1), "id", getPackageName())).getLayoutParams();
                layoutParams36.leftMargin = layoutParams36.rightMargin = gameUtils.scaleDesignWidth(6);
                layoutParams36.width = gameUtils.scaleDesignWidth(34);
                layoutParams36.height = scaleHeight(32);
                layoutParams36 = (RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("p_arrow" + (i + 1), "id", getPackageName())).getLayoutParams();
                layoutParams36.width = gameUtils.scaleDesignWidth(50);
                layoutParams36.height = scaleHeight(31);
                layoutParams36.leftMargin = gameUtils.scaleDesignWidth(i == 0 ? 30 : 50);
                layoutParams36.rightMargin = gameUtils.scaleDesignWidth(i == 0 ? 30 : 50);
                layoutParams36 = (RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("coin_ft" + (i + 1), "id", getPackageName())).getLayoutParams();
                layoutParams36.width = gameUtils.scaleDesignWidth(i == 0 ? 36 : 45);
                layoutParams36.height = scaleHeight(37);
            }
        }
        RelativeLayout.LayoutParams priceRelLayout2 = (RelativeLayout.LayoutParams) findViewById(R.id.value_rel).getLayoutParams();
        priceRelLayout2.topMargin = scaleHeight(10);
        LinearLayout.LayoutParams crossRelLayout = (LinearLayout.LayoutParams) findViewById(R.id.cross_rel).getLayoutParams();
        crossRelLayout.leftMargin = gameUtils.scaleDesignWidth(30);
        // oldGold and currentGold show the firstOffer gold before and after the offer;
        // refreshOffers fills both.
        oldGold = (TextView) findViewById(R.id.old_gold);
        ((RelativeLayout.LayoutParams) oldGold.getLayoutParams()).leftMargin = gameUtils.scaleDesignWidth(4);
        oldGold.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(26));
        oldGold.setTypeface(FontLoader.boldFont);
        currentGold = (TextView) findViewById(R.id.current_gold);
        ((RelativeLayout.LayoutParams) currentGold.getLayoutParams()).leftMargin = gameUtils.scaleDesignWidth(4);
        currentGold.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(26));
        currentGold.setTypeface(FontLoader.boldFont);
        // stock_txt1 and stock_txt2 are styled through this local array only.
        TextView[] leftSecTexts = new TextView[2];
        LinearLayout.LayoutParams goldIcon1Layout = (LinearLayout.LayoutParams) findViewById(R.id.gold_icon1).getLayoutParams();
        goldIcon1Layout.width = gameUtils.scaleDesignWidth(26);
        goldIcon1Layout.height = scaleHeight(28);
        // The loop bound is 3, but the body is guarded by bundleLimitedTexts.length (2), so only
        // two bundle cards are set up. leftSecTexts also has length 2, so the guard keeps its
        // writes in range.
        for (int i = 0; i < 3; i++) {
            if (i < bundleLimitedTexts.length) {
                RelativeLayout.LayoutParams layoutParams37 = (RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("bundle_offer_txt" + (i + 1), "id", getPackageName())).getLayoutParams();
                layoutParams37.width = gameUtils.scaleDesignWidth(229);
                layoutParams37.height = scaleHeight(80);
                layoutParams37.leftMargin = gameUtils.scaleDesignWidth(20);
                layoutParams37.topMargin = scaleHeight(20);
                RelativeLayout.LayoutParams limitedTagLayout = (RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("limited_tag" + (i + 1), "id", getPackageName())).getLayoutParams();
                limitedTagLayout.width = gameUtils.scaleDesignWidth(220);
                limitedTagLayout.height = scaleHeight(91);
                limitedTagLayout.leftMargin = gameUtils.scaleDesignWidth(30);
                limitedTagLayout.topMargin = scaleHeight(20);
                bundleLimitedTexts[i] = (TextView) findViewById(getResources().getIdentifier("limited_txt" + (i + 1), "id", getPackageName()));
                RelativeLayout.LayoutParams limitedTxtLayout = (RelativeLayout.LayoutParams) bundleLimitedTexts[i].getLayoutParams();
                limitedTxtLayout.topMargin = scaleHeight(3);
                bundleLimitedTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28));
                bundleLimitedTexts[i].setTypeface(FontLoader.boldFont);
                leftSecTexts[i] = (TextView) findViewById(getResources().getIdentifier("stock_txt" + (i + 1), "id", getPackageName()));
                RelativeLayout.LayoutParams stockTxtLayout = (RelativeLayout.LayoutParams) leftSecTexts[i].getLayoutParams();
                stockTxtLayout.topMargin = scaleHeight(10);
                leftSecTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28));
                leftSecTexts[i].setTypeface(FontLoader.boldFont);
                RelativeLayout.LayoutParams baseRelLayout = (RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("base_rel" + (i + 1), "id", getPackageName())).getLayoutParams();
                baseRelLayout.height = scaleHeight(205);
                RelativeLayout.LayoutParams ribbonBundleLayout = (RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("ribbon_bundle" + (i + 1), "id", getPackageName())).getLayoutParams();
                ribbonBundleLayout.width = gameUtils.scaleDesignWidth(667);
                ribbonBundleLayout.height = scaleHeight(38);
                ribbonBundleLayout.bottomMargin = scaleHeight(6);
                findViewById(getResources().getIdentifier("ribbon_bundle" + (i + 1), "id", getPackageName())).setPadding(0, 0, 0, scaleHeight(6));
                // The discount text sits in a FrameLayout, 186 units from the right edge;
                // refreshOffers fills it from an HTML string resource.
                bundleDiscountTexts[i] = (TextView) findViewById(getResources().getIdentifier("discount_txt" + (i + 1), "id", getPackageName()));
                ((FrameLayout.LayoutParams) bundleDiscountTexts[i].getLayoutParams()).rightMargin = gameUtils.scaleDesignWidth(186);
                bundleDiscountTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(20));
                bundleDiscountTexts[i].setTypeface(FontLoader.boldFont);
                LinearLayout.LayoutParams plusImgLayout = (LinearLayout.LayoutParams) findViewById(getResources().getIdentifier("plus_img" + (i + 1), "id", getPackageName())).getLayoutParams();
                plusImgLayout.width = gameUtils.scaleDesignWidth(12);
                plusImgLayout.height = scaleHeight(11);
                plusImgLayout.rightMargin = plusImgLayout.leftMargin = gameUtils.scaleDesignWidth(4);
            }
        }
        // Names join two digits, bundle first and slot second: i = 0 and j = 1 resolve
        // "chips_icon12" and "b_gold_value12". These are separate from the single-digit
        // "chips_icon1" to "chips_icon3" and "chips_lin1" to "chips_lin3" of the balance bar.
        for (int i = 0; i < bundleChipTexts.length; i++) {
            for (int j = 0; j < bundleChipTexts[i].length; j++) {
                LinearLayout.LayoutParams layoutParams39 = (LinearLayout.LayoutParams) findViewById(getResources().getIdentifier("chips_icon" + (i + 1) + (j + 1), "id", getPackageName())).getLayoutParams();
                // Icon sizes by slot: slot 0 is 16 by 18; slots 1 and 3 are 25 by 21 in the first
                // bundle and 23 by 18 in the second; slot 2 is 21 by 16.
                if (j != 0) {
                    if (j != 1) {
                        if (j == 2) {
                            layoutParams39.width = gameUtils.scaleDesignWidth(21);
                            layoutParams39.height = scaleHeight(16);
                        } else if (j == 3) {
                            layoutParams39.width = gameUtils.scaleDesignWidth(i == 0 ? 25 : 23);
                            layoutParams39.height = scaleHeight(i == 0 ? 21 : 18);
                        }
                    } else {
                        layoutParams39.width = gameUtils.scaleDesignWidth(i == 0 ? 25 : 23);
                        layoutParams39.height = scaleHeight(i == 0 ? 21 : 18);
                    }
                } else {
                    layoutParams39.width = gameUtils.scaleDesignWidth(16);
                    layoutParams39.height = scaleHeight(18);
                }
                bundleChipTexts[i][j] = (TextView) findViewById(getResources().getIdentifier("b_gold_value" + (i + 1) + (j + 1), "id", getPackageName()));
                ((LinearLayout.LayoutParams) bundleChipTexts[i][j].getLayoutParams()).leftMargin = gameUtils.scaleDesignWidth(i < 3 ? 6 : 0);
                bundleChipTexts[i][j].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(16));
                bundleChipTexts[i][j].setTypeface(FontLoader.boldFont);
                // The tag, chips_lin, bundle_icon and pack_value views exist for three slots per
                // bundle; the icon views exist for two.
                if (j < bundlePackTexts[i].length) {
                    LinearLayout.LayoutParams layoutParams40 = (LinearLayout.LayoutParams) findViewById(getResources().getIdentifier("tag" + (i + 1) + (j + 1), "id", getPackageName())).getLayoutParams();
                    layoutParams40.width = gameUtils.scaleDesignWidth(205);
                    layoutParams40.height = scaleHeight(205);
                    ((RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("chips_lin" + (i + 1) + (j + 1), "id", getPackageName())).getLayoutParams()).topMargin = scaleHeight(30);
                    RelativeLayout.LayoutParams layoutParams41 = (RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("bundle_icon" + (i + 1) + (j + 1), "id", getPackageName())).getLayoutParams();
                    layoutParams41.width = gameUtils.scaleDesignWidth(139);
                    layoutParams41.height = scaleHeight(84);
                    layoutParams41.topMargin = scaleHeight(-6);
                    bundlePackTexts[i][j] = (TextView) findViewById(getResources().getIdentifier("pack_value" + (i + 1) + (j + 1), "id", getPackageName()));
                    RelativeLayout.LayoutParams layoutParams42 = (RelativeLayout.LayoutParams) bundlePackTexts[i][j].getLayoutParams();
                    layoutParams42.width = gameUtils.scaleDesignWidth(90);
                    layoutParams42.height = scaleHeight(22);
                    layoutParams42.topMargin = scaleHeight(4);
                    bundlePackTexts[i][j].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(16));
                    bundlePackTexts[i][j].setTypeface(FontLoader.boldFont);
                }
                if (j < 2) {
                    LinearLayout.LayoutParams layoutParams43 = (LinearLayout.LayoutParams) findViewById(getResources().getIdentifier("icon" + (i + 1) + (j + 1), "id", getPackageName())).getLayoutParams();
                    layoutParams43.width = gameUtils.scaleDesignWidth(39);
                    layoutParams43.height = scaleHeight(j == 1 ? 32 : 38);
                }
            }
        }
        RelativeLayout.LayoutParams layoutParams44 = (RelativeLayout.LayoutParams) findViewById(R.id.ls_offer).getLayoutParams();
        layoutParams44.width = gameUtils.scaleDesignWidth(55);
        layoutParams44.height = scaleHeight(170);
        layoutParams44.leftMargin = gameUtils.scaleDesignWidth(20);
        RelativeLayout.LayoutParams layoutParams45 = (RelativeLayout.LayoutParams) findViewById(R.id.combo_icon).getLayoutParams();
        layoutParams45.height = scaleHeight(200);
        layoutParams45.width = scaleHeight(200);
        layoutParams45.leftMargin = gameUtils.scaleDesignWidth(20);
        LinearLayout.LayoutParams comboOfferTxtLayout = (LinearLayout.LayoutParams) findViewById(R.id.combo_offer_txt).getLayoutParams();
        comboOfferTxtLayout.width = gameUtils.scaleDesignWidth(499);
        comboOfferTxtLayout.height = scaleHeight(60);
        LinearLayout.LayoutParams chipsLinLayout3 = (LinearLayout.LayoutParams) findViewById(R.id.chips_lin).getLayoutParams();
        chipsLinLayout3.topMargin = scaleHeight(10);
        // Three combo values with a plus sign between each pair, so the plus images are bound only
        // for the first two passes.
        for (int i = 0; i < comboChipTexts.length; i++) {
            LinearLayout.LayoutParams layoutParams46 = (LinearLayout.LayoutParams) findViewById(getResources().getIdentifier("c_chips_icon" + (i + 1), "id", getPackageName())).getLayoutParams();
            layoutParams46.width = gameUtils.scaleDesignWidth(31);
            layoutParams46.height = scaleHeight(28);
            comboChipTexts[i] = (TextView) findViewById(getResources().getIdentifier("c_gold_value" + (i + 1), "id", getPackageName()));
            LinearLayout.LayoutParams layoutParams47 = (LinearLayout.LayoutParams) comboChipTexts[i].getLayoutParams();
            layoutParams47.leftMargin = gameUtils.scaleDesignWidth(6);
            layoutParams47.topMargin = scaleHeight(0);
            comboChipTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28));
            comboChipTexts[i].setTypeface(FontLoader.boldFont);
            if (i < 2) {
                LinearLayout.LayoutParams layoutParams48 = (LinearLayout.LayoutParams) findViewById(getResources().getIdentifier("c_plus_img" + (i + 1), "id", getPackageName())).getLayoutParams();
                layoutParams48.width = gameUtils.scaleDesignWidth(27);
                layoutParams48.height = scaleHeight(26);
                layoutParams48.leftMargin = layoutParams48.rightMargin = gameUtils.scaleDesignWidth(20);
            }
        }
        LinearLayout.LayoutParams cPriceRelLayout = (LinearLayout.LayoutParams) findViewById(R.id.c_price_rel).getLayoutParams();
        cPriceRelLayout.width = gameUtils.scaleDesignWidth(441);
        cPriceRelLayout.height = scaleHeight(61);
        cPriceRelLayout.topMargin = scaleHeight(14);
        RelativeLayout.LayoutParams discountImgLayout = (RelativeLayout.LayoutParams) findViewById(R.id.discount_img).getLayoutParams();
        discountImgLayout.width = scaleHeight(47);
        discountImgLayout.height = scaleHeight(47);
        discountImgLayout.leftMargin = gameUtils.scaleDesignWidth(20);
        priceOld = (TextView) findViewById(R.id.price_old);
        ((RelativeLayout.LayoutParams) priceOld.getLayoutParams()).rightMargin = gameUtils.scaleDesignWidth(10);
        priceOld.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(34));
        priceOld.setTypeface(FontLoader.boldFont);
        TextView actualPrice = (TextView) findViewById(R.id.actual_price);
        actualPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(32));
        actualPrice.setTypeface(FontLoader.boldFont);
        RelativeLayout.LayoutParams cCrossLineLayout = (RelativeLayout.LayoutParams) findViewById(R.id.c_cross_line).getLayoutParams();
        cCrossLineLayout.width = gameUtils.scaleDesignWidth(112);
        cCrossLineLayout.height = scaleHeight(30);
        cCrossLineLayout.rightMargin = gameUtils.scaleDesignWidth(10);
        RelativeLayout.LayoutParams comboTxtRelLayout = (RelativeLayout.LayoutParams) findViewById(R.id.combo_txt_rel).getLayoutParams();
        comboTxtRelLayout.width = gameUtils.scaleDesignWidth(134);
        comboTxtRelLayout.height = scaleHeight(44);
        comboTxtRelLayout.topMargin = scaleHeight(20);
        comboTxtRelLayout.rightMargin = gameUtils.scaleDesignWidth(30);
        stockCombo = (TextView) findViewById(R.id.stock_combo);
        ((RelativeLayout.LayoutParams) stockCombo.getLayoutParams()).leftMargin = gameUtils.scaleDesignWidth(18);
        stockCombo.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
        stockCombo.setTypeface(FontLoader.boldFont);
        TextView leftSecTxt = (TextView) findViewById(R.id.left_sec_txt);
        leftSecTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(20));
        leftSecTxt.setTypeface(FontLoader.boldFont);
        // Three remove-ads icons, each with its own size, plus two arrows between them.
        for (int i = 0; i < 3; i++) {
            LinearLayout.LayoutParams removeAdsIconLayout = (LinearLayout.LayoutParams) findViewById(getResources().getIdentifier("remove_ads_icon" + (i + 1), "id", getPackageName())).getLayoutParams();
            if (i == 0) {
                removeAdsIconLayout.width = gameUtils.scaleDesignWidth(110);
                removeAdsIconLayout.height = scaleHeight(86);
            } else if (i == 1) {
                removeAdsIconLayout.width = gameUtils.scaleDesignWidth(81);
                removeAdsIconLayout.height = scaleHeight(87);
            } else if (i == 2) {
                removeAdsIconLayout.width = gameUtils.scaleDesignWidth(168);
                removeAdsIconLayout.height = scaleHeight(87);
            }
            TextView removeAdsTxt = (TextView) findViewById(getResources().getIdentifier("remove_ads_txt" + (i + 1), "id", getPackageName()));
            removeAdsTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
            removeAdsTxt.setTypeface(FontLoader.boldFont);
            if (i < 2) {
                LinearLayout.LayoutParams removeAdsArrowLayout = (LinearLayout.LayoutParams) findViewById(getResources().getIdentifier("remove_ads_arrow" + (i + 1), "id", getPackageName())).getLayoutParams();
                removeAdsArrowLayout.width = gameUtils.scaleDesignWidth(54);
                removeAdsArrowLayout.height = scaleHeight(47);
                removeAdsArrowLayout.rightMargin = removeAdsArrowLayout.leftMargin = gameUtils.scaleDesignWidth(20);
            }
        }
        RelativeLayout.LayoutParams boosterOfferLblLayout = (RelativeLayout.LayoutParams) findViewById(R.id.booster_offer_lbl).getLayoutParams();
        boosterOfferLblLayout.width = gameUtils.scaleDesignWidth(850);
        boosterOfferLblLayout.height = scaleHeight(66);
        RelativeLayout.LayoutParams boosterLinear1Layout = (RelativeLayout.LayoutParams) findViewById(R.id.booster_linear1).getLayoutParams();
        boosterLinear1Layout.leftMargin = gameUtils.scaleDesignWidth(50);
        boosterLinear1Layout.topMargin = scaleHeight(20);
        // Four booster texts against three images. The image and ic_plus views are bound only
        // while i is below 3, and the fourth text gets a 20-unit top margin.
        for (int i = 0; i < boosterTexts.length; i++) {
            if (i < boosterImages.length) {
                boosterImages[i] = (ImageView) findViewById(getResources().getIdentifier("booster_img" + (i + 1), "id", getPackageName()));
                LinearLayout.LayoutParams layoutParams52 = (LinearLayout.LayoutParams) boosterImages[i].getLayoutParams();
                layoutParams52.width = gameUtils.scaleDesignWidth(56);
                layoutParams52.height = scaleHeight(74);
                LinearLayout.LayoutParams layoutParams53 = (LinearLayout.LayoutParams) findViewById(getResources().getIdentifier("ic_plus" + (i + 1), "id", getPackageName())).getLayoutParams();
                layoutParams53.width = gameUtils.scaleDesignWidth(38);
                layoutParams53.height = scaleHeight(36);
                layoutParams53.rightMargin = layoutParams53.leftMargin = gameUtils.scaleDesignWidth(40);
                layoutParams53.topMargin = scaleHeight(20);
            }
            boosterTexts[i] = (TextView) findViewById(getResources().getIdentifier("booster_" + (i + 1), "id", getPackageName()));
            ((LinearLayout.LayoutParams) boosterTexts[i].getLayoutParams()).topMargin = scaleHeight(i == 3 ? 20 : 0);
            boosterTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30));
            boosterTexts[i].setTypeface(FontLoader.boldFont);
            boosterTexts[i].setPadding(gameUtils.scaleDesignWidth(0), 0, 0, 0);
        }
        ((LinearLayout.LayoutParams) (findViewById(R.id.booster_gold_lin)).getLayoutParams()).topMargin = scaleHeight(10);
        LinearLayout.LayoutParams extraGoldLayout = (LinearLayout.LayoutParams) findViewById(R.id.extra_gold).getLayoutParams();
        extraGoldLayout.width = gameUtils.scaleDesignWidth(48);
        extraGoldLayout.height = scaleHeight(50);
        // boosterGold shows extra gold for the booster offer and gets 10 units of left padding
        // beside the extra_gold icon.
        boosterGold = (TextView) findViewById(R.id.booster_gold);
        boosterGold.setPadding(gameUtils.scaleDesignWidth(10), 0, 0, 0);
        boosterGold.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(34));
        boosterGold.setTypeface(FontLoader.boldFont);
    }

    /**
     * Handles the exit-offer response, which must be JSON whose "data" object holds a "data" array
     * of StoreData. The parsed list goes into GameUtils.botNames, and GameUtils.isSearching
     * becomes true when that list has items. An empty list cancels Dashboard.offerTimer2 if it
     * exists, hides Dashboard.offerLayout and returns. Otherwise one product query is sent per
     * item, answered through GoldStoreListener mode 5. Dashboard.billingClient is used without a
     * null check, so it must already exist. A JSONException from the lookups is reported as
     * "HandleExitOffer".
     */
    public final void loadExitOffer(String data) {
        try {
            JSONObject dataObj = new JSONObject(data).getJSONObject("data");
            GameUtils.botNames = (ArrayList) new Gson().fromJson(dataObj.getJSONArray("data").toString(), new StoreDataListType().getType());
            GameUtils.isSearching = GameUtils.botNames.size() != 0;
            if (GameUtils.botNames.size() == 0) {
                if (Dashboard.offerTimer2 != null) {
                    Dashboard.offerTimer2.cancel();
                }
                Dashboard.offerLayout.setVisibility(View.GONE);
                return;
            }
            ArrayList productListCh = new ArrayList();
            for (int i = 0; i < GameUtils.botNames.size(); i++) {
                QueryProductDetailsParams.Product.Builder builder2 = QueryProductDetailsParams.Product.newBuilder();
                // Every item is queried as a one-time "inapp" product under its getInapp ID.
                builder2.setProductType("inapp");
                builder2.setProductId(((StoreData) GameUtils.botNames.get(i)).getInapp());
                productListCh.add(builder2.build());
            }
            QueryProductDetailsParams.Builder productListParams = QueryProductDetailsParams.newBuilder();
            productListParams.setProductList(productListCh);
            QueryProductDetailsParams queryParams = productListParams.build();
            Dashboard.billingClient.queryProductDetailsAsync(queryParams,
                    new GoldStoreListener(this, 5));
        } catch (JSONException e) {
            SocketEvents.reportError(this, e, logTag, "HandleExitOffer");
            e.printStackTrace();
        }
    }

    /**
     * Shows one blocking message through the static alertDialog. If an alert is already showing,
     * the call returns and the new message is dropped. The dialog cannot be cancelled with back or
     * an outside tap, so it ends through its buttons; the yes button carries AlertButtonListener
     * mode 1 and the caption buttonStr. header and message fill the title and body texts.
     */
    public final void showAlertDialog(String header, String message, String buttonStr) {
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        alertDialog = new Dialog(this, R.style.DailogTheme);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alert_popup);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        View frameLayout = alertDialog.findViewById(R.id.background);
        FrameLayout.LayoutParams layoutParamsframeLayout = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
        // Width and height scale separately, so the 764 by 444 box keeps its design ratio only
        // when the two scale factors agree.
        layoutParamsframeLayout.width = gameUtils.scaleDesignWidth(764);
        layoutParamsframeLayout.height = scaleHeight(444);

        TextView title = (TextView) alertDialog.findViewById(R.id.title);
        FrameLayout.LayoutParams layoutParamstitle = (FrameLayout.LayoutParams) title.getLayoutParams();
        layoutParamstitle.width = gameUtils.scaleDesignWidth(410);
        layoutParamstitle.height = scaleHeight(86);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(36));
        title.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        title.setPadding(0, 0, 0, scaleHeight(16));
        ImageView close = (ImageView) alertDialog.findViewById(R.id.close);
        FrameLayout.LayoutParams layoutParamsclose = (FrameLayout.LayoutParams) close.getLayoutParams();
        layoutParamsclose.height = scaleHeight(68);
        layoutParamsclose.width = scaleHeight(68);
        View center_linear = alertDialog.findViewById(R.id.center_linear);
        FrameLayout.LayoutParams layoutParamscenter_linear = (FrameLayout.LayoutParams) center_linear.getLayoutParams();
        layoutParamscenter_linear.topMargin = scaleHeight(100);
        TextView msg = (TextView) alertDialog.findViewById(R.id.msg);
        LinearLayout.LayoutParams layoutParamsmsg = (LinearLayout.LayoutParams) msg.getLayoutParams();
        layoutParamsmsg.height = scaleHeight(211);
        layoutParamsmsg.width = gameUtils.scaleDesignWidth(640);
        msg.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30));
        msg.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        View button_linear = alertDialog.findViewById(R.id.button_linear);
        LinearLayout.LayoutParams layoutParamsbutton_linear = (LinearLayout.LayoutParams) button_linear.getLayoutParams();
        layoutParamsbutton_linear.topMargin = scaleHeight(10);
        TextView yes = (TextView) alertDialog.findViewById(R.id.yes);
        LinearLayout.LayoutParams layoutParamsyes = (LinearLayout.LayoutParams) yes.getLayoutParams();
        layoutParamsyes.width = gameUtils.scaleDesignWidth(156);
        layoutParamsyes.height = scaleHeight(75);
        yes.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
        yes.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        TextView no = (TextView) alertDialog.findViewById(R.id.no);
        LinearLayout.LayoutParams layoutParamsno = (LinearLayout.LayoutParams) no.getLayoutParams();
        layoutParamsno.width = gameUtils.scaleDesignWidth(156);
        layoutParamsno.height = scaleHeight(75);
        no.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30));
        no.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        yes.setText(buttonStr);
        // The yes text size, already set to 24 above, is chosen again here: 26 when the caption
        // equals the R.string.i_am_back text, and 24 otherwise.
        if (buttonStr.equals(getString(R.string.i_am_back))) {
            yes.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(26));
        } else {
            yes.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
        }

        yes.setOnClickListener(new AlertButtonListener(this, 1));
        title.setText(header);
        msg.setText(message);
        try {
            // show is skipped while the activity is finishing. Any exception from show is reported
            // under "Goldstore" and "justok" and does not crash the screen.
            if (!isFinishing()) {
                alertDialog.show();
            }
        } catch (Exception e) {
            SocketEvents.reportError(getApplicationContext(), e, "Goldstore", "justok");
            e.printStackTrace();
        }

    }

    // Queries product details for every store list and fills the offer cards that are available.
    public final void refreshOffers() {
        // With no billing client, the whole method is skipped, including the synchronous card
        // filling further down.
        if (Dashboard.billingClient != null) {
            ArrayList productListCh = new ArrayList();
            // First of five queries: the booster items, answered through GoldStoreListener mode 0.
            // The queries run asynchronously, so their results may arrive in any order and after
            // this method returns; modes 0 to 4 tell them apart (booster, promo, gold, gems,
            // notes).
            for (int i = 0; i < boosterStoreItems.size(); i++) {
                QueryProductDetailsParams.Product.Builder builder2 = QueryProductDetailsParams.Product.newBuilder();
                builder2.setProductType("inapp");
                builder2.setProductId(((StoreData) boosterStoreItems.get(i)).getInapp());
                productListCh.add(builder2.build());
            }
            QueryProductDetailsParams.Builder productListParams = QueryProductDetailsParams.newBuilder();
            productListParams.setProductList(productListCh);
            QueryProductDetailsParams queryParams = productListParams.build();
            Dashboard.billingClient.queryProductDetailsAsync(queryParams,
                    new GoldStoreListener(this, 0));

            // Single-product query for the promo item, mode 1. promoData must be non-null;
            // onCreate parses it just before it calls this method.
            QueryProductDetailsParams.Builder productParams = QueryProductDetailsParams.newBuilder();
            QueryProductDetailsParams.Product[] promoProducts = new QueryProductDetailsParams.Product[1];
            QueryProductDetailsParams.Product.Builder builder23 = QueryProductDetailsParams.Product.newBuilder();
            builder23.setProductId(promoData.getInapp());
            builder23.setProductType("inapp");
            promoProducts[0] = builder23.build();
            productParams.setProductList(List.of(promoProducts));
            QueryProductDetailsParams queryParams23 = productParams.build();
            Dashboard.billingClient.queryProductDetailsAsync(queryParams23,
                    new GoldStoreListener(this, 1));

            // Gold pack query, mode 2, built in its own list.
            ArrayList productListGold = new ArrayList();
            for (int i = 0; i < goldStoreItems.size(); i++) {
                QueryProductDetailsParams.Product.Builder builder2 = QueryProductDetailsParams.Product.newBuilder();
                builder2.setProductType("inapp");
                builder2.setProductId(((StoreData) goldStoreItems.get(i)).getInapp());
                productListGold.add(builder2.build());
            }
            QueryProductDetailsParams.Builder productListParamsGold = QueryProductDetailsParams.newBuilder();
            productListParamsGold.setProductList(productListGold);
            QueryProductDetailsParams queryParamsGold = productListParamsGold.build();
            Dashboard.billingClient.queryProductDetailsAsync(queryParamsGold,
                    new GoldStoreListener(this, 2));

            // Gems query, mode 3. productListCh gets a new list rather than being cleared, so the
            // list already handed to the booster query is not changed afterwards.
            productListCh = new ArrayList();
            for (int i = 0; i < gemsStoreItems.size(); i++) {
                QueryProductDetailsParams.Product.Builder builder2 = QueryProductDetailsParams.Product.newBuilder();
                builder2.setProductType("inapp");
                builder2.setProductId(((StoreData) gemsStoreItems.get(i)).getInapp());
                productListCh.add(builder2.build());
            }
            QueryProductDetailsParams.Builder productListParamsCh = QueryProductDetailsParams.newBuilder();
            productListParamsCh.setProductList(productListCh);
            QueryProductDetailsParams queryParamsCh = productListParamsCh.build();
            Dashboard.billingClient.queryProductDetailsAsync(queryParamsCh,
                    new GoldStoreListener(this, 3));

            // Notes query, mode 4, again in a new list.
            productListCh = new ArrayList();
            for (int i = 0; i < notesStoreItems.size(); i++) {
                QueryProductDetailsParams.Product.Builder builder2 = QueryProductDetailsParams.Product.newBuilder();
                builder2.setProductType("inapp");
                builder2.setProductId(((StoreData) notesStoreItems.get(i)).getInapp());
                productListCh.add(builder2.build());
            }
            QueryProductDetailsParams.Builder productList = QueryProductDetailsParams.newBuilder();
            productList.setProductList(productListCh);
            QueryProductDetailsParams productquery = productList.build();
            Dashboard.billingClient.queryProductDetailsAsync(productquery,
                    new GoldStoreListener(this, 4));

            // From here on, cards are filled from Dashboard's static products and offers, not from
            // the queries above, so they show whatever Dashboard has already loaded.
            ProductDetails productDetails = Dashboard.firstOfferProduct;
            if (productDetails != null) {
                // The button shows Play's formatted price, while the texts below show the offer's
                // own euro values.
                buyButtonTexts[0].setText(productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
                offerLayouts[0].setVisibility(View.VISIBLE);
                ViewUtils.setGoldText(Dashboard.firstOffer, goldValueTexts[0]);
                // R.string.discount receives the percent sign already joined: an additional
                // discount of 10 passes "10%".
                goldValueTexts[1].setText(getString(R.string.discount, Dashboard.firstOffer.getAdditionalDic() + "%"));
                goldValueTexts[2].setText(getString(R.string.discount, Dashboard.firstOffer.getFirstTimeBuyerDic() + "%"));
                priceValueTexts[0].setText("\u20ac " + Dashboard.firstOffer.getActualprice());
                priceValueTexts[1].setText("\u20ac " + Dashboard.firstOffer.getAdditionalDiscPrice());
                priceValueTexts[2].setText("\u20ac " + Dashboard.firstOffer.getPrice());
                ViewUtils.setGoldText(Dashboard.firstOffer, oldGold);
                currentGold.setText(PrefrenceManager.formatAmount(Dashboard.firstOffer.getTotalgold()));
            }
            // The second offer appears only while ads are enabled, even when
            // its product is loaded.
            if (Dashboard.removeAdsProduct != null && PrefrenceManager.isAdsEnabled()) {
                offerLayouts[1].setVisibility(View.VISIBLE);
                buyButtonTexts[1].setText(Dashboard.removeAdsProduct.getOneTimePurchaseOfferDetails().getFormattedPrice());
            }
            if (Dashboard.packProduct != null) {
                buyButtonTexts[2].setText(Dashboard.packProduct.getOneTimePurchaseOfferDetails().getFormattedPrice());
                offerLayouts[2].setVisibility(View.VISIBLE);
                // The chest card's save text embeds getTxt() between "Save Flat " and " Off *".
                offerSaveTexts[0].setText("Save Flat " + Dashboard.chestOffer.getTxt() + " Off *");
                // formatCountdown treats lastShownTime as milliseconds: 200,000 gives 200 seconds,
                // which is 0 hours, 3 minutes and 20 seconds. The check below then compares the
                // same value with 86400.
                offerTimeTexts[0].setText(formatCountdown(Dashboard.lastShownTime));
                oldPriceTexts[0].setText(PrefrenceManager.formatAmount(Dashboard.chestOffer.getOldGold()));
                ViewUtils.setGoldText(Dashboard.chestOffer, offerPriceTexts[0]);
                long timeLeft = Dashboard.lastShownTime;
                // Cancels any timer held in the field before the new countdown starts.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (timeLeft > 86400) {
                    // Java evaluates left to right, so both long operations run before the string
                    // join. With 200,000, 200000 / 86400 is 2, plus 1 gives 3, and the text
                    // becomes "3 DAY" rather than "21 DAY". Values of 86400 or less keep the
                    // formatCountdown text.
                    offerTimeTexts[0].setText(timeLeft / 86400 + 1 + " DAY");
                }
                // The countdown runs as GoldStoreRunnable mode 0 on a single-thread executor.
                // shutdown right after execute lets that one task run to the end while refusing
                // new tasks, so the executor's thread ends once the runnable returns.
                GoldStoreRunnable countdownRunnable = new GoldStoreRunnable(this, timeLeft, 0);
                ExecutorService countdownExecutor = Executors.newSingleThreadExecutor();
                countdownExecutor.execute(countdownRunnable);
                countdownExecutor.shutdown();
            }
            // The spin card needs stock left. With stock 10 and usestock 3 it shows, and its time
            // text reads "7 Stock Left"; with usestock 10 it stays hidden.
            if (Dashboard.boosterProduct != null && Dashboard.spinOffer.getUsestock() < Dashboard.spinOffer.getStock()) {
                buyButtonTexts[3].setText(Dashboard.boosterProduct.getOneTimePurchaseOfferDetails().getFormattedPrice());
                offerLayouts[3].setVisibility(View.VISIBLE);
                offerSaveTexts[1].setText("Save Flat " + Dashboard.spinOffer.getTxt() + " Off *");
                offerTimeTexts[1].setText(Dashboard.spinOffer.getStock() - Dashboard.spinOffer.getUsestock() + " Stock Left");
                oldPriceTexts[1].setText(PrefrenceManager.formatAmount(Dashboard.spinOffer.getOldGold()));
                ViewUtils.setGoldText(Dashboard.spinOffer, offerPriceTexts[1]);
            }

            if (Dashboard.bundleGemProduct != null && Dashboard.goldBundleGemOffer.getUsestock() < Dashboard.goldBundleGemOffer.getStock()) {
                buyButtonTexts[4].setText(Dashboard.bundleGemProduct.getOneTimePurchaseOfferDetails().getFormattedPrice());
                offerLayouts[4].setVisibility(View.VISIBLE);
                // Html.fromHtml renders any markup in the formatted bundle_discount_txt resource,
                // which embeds the offer's getTxt().
                bundleDiscountTexts[0].setText(Html.fromHtml(getString(R.string.bundle_discount_txt, Dashboard.goldBundleGemOffer.getTxt())));
                // left_stock is formatted with the remaining count boxed as an Integer: stock 5
                // and usestock 2 pass 3.
                String stockText = getString(R.string.left_stock, Integer.valueOf(Dashboard.goldBundleGemOffer.getStock() - Dashboard.goldBundleGemOffer.getUsestock()));
                bundleLimitedTexts[0].setText(stockText);
                // Slots 0 and 2 both get the gold text and slots 1 and 3 both get the gems amount.
                ViewUtils.setGoldText(Dashboard.goldBundleGemOffer, bundleChipTexts[0][0]);
                bundleChipTexts[0][1].setText(PrefrenceManager.formatAmount(Dashboard.goldBundleGemOffer.getGems()));
                ViewUtils.setGoldText(Dashboard.goldBundleGemOffer, bundleChipTexts[0][2]);
                bundleChipTexts[0][3].setText(PrefrenceManager.formatAmount(Dashboard.goldBundleGemOffer.getGems()));
                bundlePackTexts[0][0].setText("\u20ac " + Dashboard.goldBundleGemOffer.getGoldPrice());
                bundlePackTexts[0][1].setText("\u20ac " + Dashboard.goldBundleGemOffer.getGemsPrice());
                // Total of the separate prices: a gold price of 4.99 plus a gems price of 2.99
                // gives 7.98, printed with two decimals. String.format without a Locale uses the
                // default locale, so the decimal separator can be a comma.
                double actual = Dashboard.goldBundleGemOffer.getGemsPrice() + Dashboard.goldBundleGemOffer.getGoldPrice();
                bundlePackTexts[0][2].setText("\u20ac " + String.format("%.2f", Double.valueOf(actual)));
            }
            // Same pattern as card 4, with notes in place of gems and fourthOffer's stock deciding
            // visibility.
            if (Dashboard.fourthOfferProduct != null && Dashboard.fourthOffer.getUsestock() < Dashboard.fourthOffer.getStock()) {
                buyButtonTexts[5].setText(Dashboard.fourthOfferProduct.getOneTimePurchaseOfferDetails().getFormattedPrice());
                offerLayouts[5].setVisibility(View.VISIBLE);
                bundleDiscountTexts[1].setText(Html.fromHtml(getString(R.string.bundle_discount_txt, Dashboard.fourthOffer.getTxt())));
                String stockText = getString(R.string.left_stock, Integer.valueOf(Dashboard.fourthOffer.getStock() - Dashboard.fourthOffer.getUsestock()));
                bundleLimitedTexts[1].setText(stockText);
                ViewUtils.setGoldText(Dashboard.fourthOffer, bundleChipTexts[1][0]);
                bundleChipTexts[1][1].setText(PrefrenceManager.formatAmount(Dashboard.fourthOffer.getNotes()));
                ViewUtils.setGoldText(Dashboard.fourthOffer, bundleChipTexts[1][2]);
                bundleChipTexts[1][3].setText(PrefrenceManager.formatAmount(Dashboard.fourthOffer.getNotes()));
                bundlePackTexts[1][0].setText("\u20ac " + Dashboard.fourthOffer.getGoldPrice());
                bundlePackTexts[1][1].setText("\u20ac " + Dashboard.fourthOffer.getNotesPrice());
                double actual = Dashboard.fourthOffer.getNotesPrice() + Dashboard.fourthOffer.getGoldPrice();
                bundlePackTexts[1][2].setText("\u20ac " + String.format("%.2f", Double.valueOf(actual)));

            }

            // The combo card, filled when stock is left.
            if (Dashboard.goldGemProduct != null && Dashboard.goldGemNotComboOffer.getUsestock() < Dashboard.goldGemNotComboOffer.getStock()) {
                buyButtonTexts[6].setText(Dashboard.goldGemProduct.getOneTimePurchaseOfferDetails().getFormattedPrice());
                offerLayouts[6].setVisibility(View.VISIBLE);
                ViewUtils.setGoldText(Dashboard.goldGemNotComboOffer, comboChipTexts[0]);
                comboChipTexts[1].setText(PrefrenceManager.formatAmount(Dashboard.goldGemNotComboOffer.getGems()));
                comboChipTexts[2].setText(PrefrenceManager.formatAmount(Dashboard.goldGemNotComboOffer.getNotes()));
                stockCombo.setText(
                        "" + (Dashboard.goldGemNotComboOffer.getStock() - Dashboard.goldGemNotComboOffer.getUsestock()));
                // The old combo price sums the notes, gems and gold prices: 1.99 + 2.99 + 4.99 =
                // 9.97, shown as "€ 9.97".
                double goldAndGems = Dashboard.goldGemNotComboOffer.getGemsPrice() + Dashboard.goldGemNotComboOffer.getGoldPrice();
                double total = Dashboard.goldGemNotComboOffer.getNotesPrice() + goldAndGems;
                priceOld.setText("\u20ac " + String.format("%.2f", Double.valueOf(total)));

            }
            // This block repeats the same assignments whenever goldGemProduct is non-null, so card
            // 6 is shown and filled whatever its stock counts are.
            if (Dashboard.goldGemProduct != null) {
                buyButtonTexts[6].setText(Dashboard.goldGemProduct.getOneTimePurchaseOfferDetails().getFormattedPrice());
                offerLayouts[6].setVisibility(View.VISIBLE);
                ViewUtils.setGoldText(Dashboard.goldGemNotComboOffer, comboChipTexts[0]);
                comboChipTexts[1].setText(PrefrenceManager.formatAmount(Dashboard.goldGemNotComboOffer.getGems()));
                comboChipTexts[2].setText(PrefrenceManager.formatAmount(Dashboard.goldGemNotComboOffer.getNotes()));
                stockCombo.setText(
                        "" + (Dashboard.goldGemNotComboOffer.getStock() - Dashboard.goldGemNotComboOffer.getUsestock()));
                double goldAndGems = Dashboard.goldGemNotComboOffer.getGemsPrice() + Dashboard.goldGemNotComboOffer.getGoldPrice();
                double total = Dashboard.goldGemNotComboOffer.getNotesPrice() + goldAndGems;
                priceOld.setText("\u20ac " + String.format("%.2f", Double.valueOf(total)));

            }
            // The booster pack card shows one image and count per card of boosterOfferPack.
            if (Dashboard.boosterOfferProduct != null) {
                buyButtonTexts[7].setText(Dashboard.boosterOfferProduct.getOneTimePurchaseOfferDetails().getFormattedPrice());
                offerLayouts[7].setVisibility(View.VISIBLE);
                for (int i = 0; i < Dashboard.boosterOfferPack.getCard().size(); i++) {
                    // The drawable is found by the card's name: a card named "hint_coupon" with
                    // count 2 gets that drawable and the text "x 2".
                    boosterImages[i].setBackgroundResource(getResources().getIdentifier(Dashboard.boosterOfferPack.getCard().get(i).getName(), "drawable", getPackageName()));
                    boosterTexts[i].setText("x " + Dashboard.boosterOfferPack.getCard().get(i).getCount());
                }
            }
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Both the press and the release of a volume key are consumed here. The music stream moves
        // one step only on ACTION_DOWN, with the system volume UI shown. SoundPlayer.volume is
        // recomputed on either action as current over maximum, so 6 of 15 gives 0.4. Other keys go
        // to the default dispatch.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                    SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                            AudioManager.FLAG_SHOW_UI);
                SoundPlayer.volume =
                        (float) SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                    SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                            AudioManager.FLAG_SHOW_UI);
                SoundPlayer.volume =
                        (float) SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Switches to tab index (0 gold, 1 gems, 2 notes, 3 boosters, 4 offers). It highlights the tab
     * and shows the grid, booster area, offer list and offer image that belong to it, then refills
     * the six pack slots. The slot loop runs for every index and reads goldStoreItems for 0,
     * gemsStoreItems for 1 and notesStoreItems for any other value, so each list needs at least
     * six items. For tabs 0 to 2, the matching ProductDetails list must also hold six entries, or
     * get(i) throws.
     */
    public final void selectTab(int index) {
        storeType = index;
        for (int i = 0; i < tapLayouts.length; i++)
            tapLayouts[i].setBackgroundResource(i == index ? R.drawable.tap_select_store : R.drawable.tap_unselect_store);
        // The pack grid shows on tabs 0 to 2, the booster area only on tab 3 and the offer scroll
        // only on tab 4.
        normalLinear.setVisibility(index == 3 || index == 4 ? View.GONE : View.VISIBLE);
        boosterLinear.setVisibility(index == 3 ? View.VISIBLE : View.GONE);
        offerScroll.setVisibility(index == 4 ? View.VISIBLE : View.GONE);
        // The offer image shows on tabs 0 and 3. packLinear then hugs the left edge beside it, and
        // otherwise it is centred.
        offerImage.setVisibility(index == 0 || index == 3 ? View.VISIBLE : View.GONE);
        if (offerImage.getVisibility() == View.VISIBLE) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.LEFT;
            packLinear.setLayoutParams(layoutParams);
        } else {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            packLinear.setLayoutParams(layoutParams);
        }
        for (int i = 0; i < gemsDrawables.length; i++) {
            // Remove-ads flag for slot i; for tabs 3 and 4 it is read from notesStoreItems.
            boolean hasAds = index == 0 ? ((StoreData) goldStoreItems.get(i)).getIsadsremove() == 1 : index == 1 ? ((StoreData) gemsStoreItems.get(i)).getIsadsremove() == 1 : ((StoreData) notesStoreItems.get(i)).getIsadsremove() == 1;
            // The sixth slot never shows the tag. INVISIBLE keeps the tag's space, so the grid
            // does not shift between tabs.
            removeAdsTags[i].setVisibility(hasAds && i != 5 ? View.VISIBLE : View.INVISIBLE);
            // The bonus-point text is hidden on the notes tab and shown on all others.
            packTexts[i].setVisibility(index != 2 ? View.VISIBLE : View.INVISIBLE);
            // Only the first five slots get a text tag; the sixth keeps the hidden state from
            // setupLayout.
            if (i < gemsDrawables.length - 1) {
                storeTagTexts[i].setVisibility(View.VISIBLE);
                storeTagTexts[i].setText((index == 0 ? ((StoreData) goldStoreItems.get(i)).getTxt() : index == 1 ? ((StoreData) gemsStoreItems.get(i)).getTxt() : ((StoreData) notesStoreItems.get(i)).getTxt()));
            }
            // cardIcons index 6 + i addresses the grid half of the twelve shared arrays. The
            // switch below has no case for 3 or 4, so those tabs leave the grid's icons, prices
            // and counts as they were.
            LinearLayout.LayoutParams chipsIconLayoutParams = (LinearLayout.LayoutParams) cardIcons[packTexts.length + i].getLayoutParams();
            switch (index) {
                case 0:
                    chipsIconLayoutParams.width = scaleHeight(26);
                    chipsIconLayoutParams.height = scaleHeight(27);
                    cardIcons[packTexts.length + i].setBackgroundResource(R.drawable.chip_playing);
                    packTexts[i].setText("+" + ((StoreData) goldStoreItems.get(i)).getVpoint() + " BCP");
                    buyNowButtons[packTexts.length + i].setText(((ProductDetails) chipProducts.get(i)).getOneTimePurchaseOfferDetails().getFormattedPrice());
                    goldPackImages[i].setBackgroundResource(chipDrawables[i + 6]);
                    // The gold count adds free gold to base gold: a base of 50,000 plus 5,000 free
                    // is formatted from 55,000.
                    cardCountTexts[packTexts.length + i].setText(PrefrenceManager.formatAmount(((StoreData) goldStoreItems.get(i)).getFreeGold() + ((StoreData) goldStoreItems.get(i)).getGold()));
                    break;
                case 1:
                    chipsIconLayoutParams.width = scaleHeight(30);
                    chipsIconLayoutParams.height = scaleHeight(26);
                    cardIcons[packTexts.length + i].setBackgroundResource(R.drawable.reward_gems);
                    packTexts[i].setText("+" + ((StoreData) gemsStoreItems.get(i)).getVpoint() + " BCP");
                    buyNowButtons[packTexts.length + i].setText(((ProductDetails) gemsProducts.get(i)).getOneTimePurchaseOfferDetails().getFormattedPrice());
                    goldPackImages[i].setBackgroundResource(gemsDrawables[i]);
                    // The gems tab shows getGems() alone, with no free part added.
                    cardCountTexts[packTexts.length + i].setText(PrefrenceManager.formatAmount(((StoreData) gemsStoreItems.get(i)).getGems()));
                    break;
                case 2:
                    // The notes icon is square, 30 by 30 in scaled height.
                    chipsIconLayoutParams.height = chipsIconLayoutParams.width = scaleHeight(30);
                    cardIcons[packTexts.length + i].setBackgroundResource(R.drawable.notes_event);
                    packTexts[i].setText("+" + ((StoreData) notesStoreItems.get(i)).getVpoint() + " BCP");
                    buyNowButtons[packTexts.length + i].setText(((ProductDetails) notesProducts.get(i)).getOneTimePurchaseOfferDetails().getFormattedPrice());
                    goldPackImages[i].setBackgroundResource(noteDrawables[i]);
                    cardCountTexts[packTexts.length + i].setText(PrefrenceManager.formatAmount(((StoreData) notesStoreItems.get(i)).getRed()));
                    break;
            }
        }
    }

    /**
     * Opens a single non-cancelable dialog with three offer images taken from offerData, so
     * offerData must hold at least three items. The call is ignored while an earlier special-offer
     * dialog is showing. soundPlayer.refresh() runs before the dialog is built. Each image tap
     * goes to BundleClickListener with products, the image index and offerData, and the close
     * button uses GoldStoreClickListener mode 3.
     */
    public final void showSpecialOffer(ArrayList offerData, ArrayList products) {
        if (specialOfferDialog != null && specialOfferDialog.isShowing()) {
            return;
        }
        soundPlayer.refresh();
        specialOfferDialog = new Dialog(this, R.style.DailogTheme);
        specialOfferDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        specialOfferDialog.setContentView(R.layout.special_offer);
        specialOfferDialog.setCancelable(false);
        specialOfferDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        ImageView offer_close = (ImageView) specialOfferDialog.findViewById(R.id.close);
        RelativeLayout.LayoutParams layoutParamsclose = (RelativeLayout.LayoutParams) offer_close.getLayoutParams();
        layoutParamsclose.height = scaleHeight(98);
        layoutParamsclose.width = scaleHeight(98);
        layoutParamsclose.rightMargin = gameUtils.scaleDesignWidth(16);
        layoutParamsclose.topMargin = scaleHeight(16);
        View txt = specialOfferDialog.findViewById(R.id.txt);
        RelativeLayout.LayoutParams layoutParamstxt = (RelativeLayout.LayoutParams) txt.getLayoutParams();
        // The text banner's width uses scaleHeight, so it grows with screen height rather than
        // width.
        layoutParamstxt.width = scaleHeight(794);
        layoutParamstxt.height = scaleHeight(88);
        layoutParamstxt.topMargin = scaleHeight(20);

        View plus_icon1 = specialOfferDialog.findViewById(R.id.plus_icon1);
        LinearLayout.LayoutParams layoutParamsplus_icon1 = (LinearLayout.LayoutParams) plus_icon1.getLayoutParams();
        layoutParamsplus_icon1.width = gameUtils.scaleDesignWidth(3);
        layoutParamsplus_icon1.height = scaleHeight(588);
        layoutParamsplus_icon1.rightMargin = layoutParamsplus_icon1.leftMargin = gameUtils.scaleDesignWidth(10);
        View plus_icon2 = specialOfferDialog.findViewById(R.id.plus_icon2);
        LinearLayout.LayoutParams layoutParamplus_icon2 = (LinearLayout.LayoutParams) plus_icon2.getLayoutParams();
        layoutParamplus_icon2.width = gameUtils.scaleDesignWidth(3);
        layoutParamplus_icon2.height = scaleHeight(588);
        layoutParamplus_icon2.rightMargin = layoutParamplus_icon2.leftMargin = gameUtils.scaleDesignWidth(10);
        ImageView[] offer_img = new ImageView[3];
        for (int i = 0; i < offer_img.length; i++) {
            offer_img[i] = (ImageView) specialOfferDialog.findViewById(getResources().getIdentifier("offer_img" + (i + 1), "id", getPackageName()));

            // Glide.with(GoldStore.this) ties each load to this activity's lifecycle. The options
            // combine full disk caching, centre crop and a placeholder shown until the image
            // arrives.
            Glide.with(GoldStore.this)
                    .load(((StoreData) offerData.get(i)).getOfferimg())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .apply(new RequestOptions().centerCrop())
                    .apply(new RequestOptions().placeholder(R.drawable.offer_placeholder))
                    .into(offer_img[i]);

            LinearLayout.LayoutParams layoutParamsoffer_img = (LinearLayout.LayoutParams) offer_img[i].getLayoutParams();
            layoutParamsoffer_img.width = gameUtils.scaleDesignWidth(376);
            layoutParamsoffer_img.height = scaleHeight(550);
            offer_img[i].setOnClickListener(new BundleClickListener(this, products, i, offerData));
        }

        offer_close.setOnClickListener(new GoldStoreClickListener(this, 3));

        specialOfferDialog.show();
    }

    /**
     * Tears the screen down in order: the loading dialog, a 1067 message to Dashboard's handler,
     * every dialog through GameUtils.dismissAllDialogs, and the isNotEnoughStoneShown flag that
     * onCreate set. The static uiHandler is then emptied and set to null so no queued message
     * reaches a finished activity, and the remaining dialogs are dismissed before super.finish.
     */
    @Override
    public final void finish() {
        if (progressHelper != null && progressHelper.isShowing) {
            progressHelper.dismiss();
        }

        if (Dashboard.uiHandler != null) {
            Dashboard.uiHandler.sendEmptyMessage(1067);
        }
        GameUtils.dismissAllDialogs(this, logTag);
        GameUtils.isNotEnoughStoneShown = false;
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

        if (OfferDialogs.firstTimeDialog != null && OfferDialogs.firstTimeDialog.isShowing()) {
            OfferDialogs.firstTimeDialog.dismiss();
        }

        if (specialOfferDialog != null && specialOfferDialog.isShowing()) {
            specialOfferDialog.dismiss();
        }
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        super.finish();

        // overridePendingTransition applies to the transition that finish just started, giving no
        // enter animation and transition_out as the exit.
        overridePendingTransition(0, R.anim.transition_out);
    }

    /**
     * Tabs and buy_info share a 1000 ms debounce on lastClickTime and are ignored while
     * alertDialog is showing; the other cases have no debounce.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tap1:
                // The click sound plays before the debounce check, so a double tap that is refused
                // still makes a sound.
                soundPlayer.playClickSound();
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                if (alertDialog != null && alertDialog.isShowing()) {
                    return;
                }
                // lastClickTime is updated only after both checks pass, so refused taps do not
                // extend the window.
                lastClickTime = SystemClock.elapsedRealtime();
                selectTab(0);
                break;
            case R.id.tap2:
                soundPlayer.playClickSound();
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                if (alertDialog != null && alertDialog.isShowing()) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                selectTab(1);
                break;
            case R.id.info_frm:
                soundPlayer.playClickSound();
                // Hides the info overlay; the frame stays bound and can be shown again.
                infoFrame.setVisibility(View.GONE);
                break;
            case R.id.close:
                if (exitAllowed) {
                    finish();
                } else if (exitDialog == null || !exitDialog.isShowing()) {
                    exitDialog = new Dialog(this, R.style.DailogTheme);
                    exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    exitDialog.setContentView(R.layout.goldstore_exit_dialog);
                    exitDialog.setCancelable(false);
                    exitDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) exitDialog.findViewById(R.id.bg).getLayoutParams();
                    layoutParams.width = gameUtils.scaleDesignWidth(728);
                    layoutParams.height = scaleHeight(402);
                    ImageView exit_diagClose = (ImageView) exitDialog.findViewById(R.id.close);
                    RelativeLayout.LayoutParams imgwidth = (RelativeLayout.LayoutParams) exit_diagClose.getLayoutParams();
                    imgwidth.width = scaleHeight(70);
                    imgwidth.height = scaleHeight(70);
                    imgwidth.topMargin = scaleHeight(4);
                    imgwidth.rightMargin = gameUtils.scaleDesignWidth(6);

                    TextView title = (TextView) exitDialog.findViewById(R.id.title);
                    RelativeLayout.LayoutParams titlelayout = (RelativeLayout.LayoutParams) title.getLayoutParams();
                    titlelayout.topMargin = scaleHeight(14);
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(34));
                    title.setTypeface(FontLoader.getTypeface(getApplicationContext()));
                    TextView title_msg = (TextView) exitDialog.findViewById(R.id.title_msg);
                    title_msg.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28));
                    title_msg.setTypeface(FontLoader.getTypeface(getApplicationContext()));
                    TextView check_deal_btn = (TextView) exitDialog.findViewById(R.id.check_deal_btn);
                    LinearLayout.LayoutParams buttonsize = (LinearLayout.LayoutParams) check_deal_btn.getLayoutParams();
                    buttonsize.width = gameUtils.scaleDesignWidth(260);
                    buttonsize.height = scaleHeight(69);
                    // French uses smaller captions: 20 instead of 24 on the deal button, and 14
                    // instead of 18 on the video text.
                    check_deal_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 20 : 24));
                    check_deal_btn.setTypeface(FontLoader.getTypeface(getApplicationContext()));

                    LinearLayout.LayoutParams ORlayout = (LinearLayout.LayoutParams) exitDialog.findViewById(R.id.or).getLayoutParams();
                    ORlayout.width = gameUtils.scaleDesignWidth(49);
                    ORlayout.height = scaleHeight(29);
                    RelativeLayout video_rel = (RelativeLayout) exitDialog.findViewById(R.id.video_rel);
                    LinearLayout.LayoutParams video_rel_layout = (LinearLayout.LayoutParams) video_rel.getLayoutParams();
                    video_rel_layout.width = gameUtils.scaleDesignWidth(260);
                    video_rel_layout.height = scaleHeight(82);
                    ImageView icvideo = (ImageView) exitDialog.findViewById(R.id.ic_video);
                    FrameLayout.LayoutParams lpicv = (FrameLayout.LayoutParams) icvideo.getLayoutParams();
                    lpicv.width = gameUtils.scaleDesignWidth(78);
                    lpicv.height = scaleHeight(76);
                    TextView watch_video_txt = (TextView) exitDialog.findViewById(R.id.watch_video_txt);
                    LinearLayout.LayoutParams watch_video_txt_layout = (LinearLayout.LayoutParams) watch_video_txt.getLayoutParams();
                    watch_video_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 14 : 18));
                    watch_video_txt.setTypeface(FontLoader.getTypeface(getApplicationContext()));
                    ImageView check_deal_glow = (ImageView) exitDialog.findViewById(R.id.check_deal_glow);

                    // The glow spins a full turn around its centre every 2000 ms, forever. The
                    // video icon below moves up by scaleHeight(10), which is 15 pixels at
                    // refHeight 1080, over 500 ms and back again.
                    RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotate.setDuration(2000);
                    rotate.setInterpolator(new LinearInterpolator());
                    rotate.setRepeatCount(Animation.INFINITE);
                    rotate.setFillAfter(false);

                    check_deal_glow.startAnimation(rotate);
                    Animation anim = new TranslateAnimation(0, 0, 0, scaleHeight(-10));
                    anim.setInterpolator(new LinearInterpolator());
                    anim.setFillAfter(false);
                    anim.setDuration(500);
                    anim.setRepeatCount(Animation.INFINITE);
                    anim.setRepeatMode(Animation.REVERSE);
                    icvideo.startAnimation(anim);
                    FrameLayout.LayoutParams gold_bg_lp = (FrameLayout.LayoutParams) exitDialog.findViewById(R.id.gold_bg).getLayoutParams();
                    gold_bg_lp.width = gameUtils.scaleDesignWidth(61);
                    gold_bg_lp.height = scaleHeight(21);
                    RelativeLayout.LayoutParams coinlp = (RelativeLayout.LayoutParams) exitDialog.findViewById(R.id.ic_coin).getLayoutParams();
                    coinlp.width = scaleHeight(25);
                    coinlp.height = scaleHeight(26);
                    TextView watch_video_value = (TextView) exitDialog.findViewById(R.id.watch_video_value);
                    // The value beside the video option is GameUtils.retryCount, formatted through
                    // formatAmount.
                    watch_video_value.setText(PrefrenceManager.formatAmount(GameUtils.retryCount));
                    watch_video_value.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(16));
                    watch_video_value.setTypeface(FontLoader.getTypeface(getApplicationContext()));

                    // GoldStoreClickListener numbers: 0 for the video button, 1 for check deal, 2
                    // for the dialog's close button. showSpecialOffer uses 3 for its close button.
                    video_rel.setOnClickListener(new GoldStoreClickListener(this, 0));

                    check_deal_btn.setOnClickListener(new GoldStoreClickListener(this, 1));

                    exit_diagClose.setOnClickListener(new GoldStoreClickListener(this, 2));

                    exitDialog.show();
                }
                // The sound plays after either branch, including after finish().
                soundPlayer.playClickSound();
                break;
            case R.id.offer_img:
                soundPlayer.playClickSound();

                // Without product details for the promo, only the error alert appears and no
                // purchase starts.
                if (specialOfferProduct == null) {
                    showAlertDialog(getString(R.string.error), getString(R.string.google_err), "OK");
                    return;
                }

                BillingFlowParams.ProductDetailsParams[] prodArrayB1 = new BillingFlowParams.ProductDetailsParams[1];
                BillingFlowParams.ProductDetailsParams.Builder prodBuilderB1 = BillingFlowParams.ProductDetailsParams.newBuilder();
                prodBuilderB1.setProductDetails(specialOfferProduct);
                prodArrayB1[0] = prodBuilderB1.build();

                BillingFlowParams queryParamsB1 = BillingFlowParams.newBuilder().setProductDetailsParamsList(List.of(prodArrayB1)).build();

                // Response code 0 is the Billing library's OK code, meaning the purchase screen
                // launched; the purchase result arrives separately. On that path the promo's price
                // and id are recorded before any result.
                if (Dashboard.billingClient.launchBillingFlow(this, queryParamsB1).getResponseCode() != 0) {
                    showAlertDialog(getString(R.string.error), getString(R.string.google_err), getString(R.string.btn_ok));
                } else {
                    purchaseToken = promoData.getPrice();
                    PrefrenceManager.savePurchaseId(promoData.getId());
                }
                break;
            case R.id.buy_info:
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                if (alertDialog != null && alertDialog.isShowing()) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                soundPlayer.playClickSound();

                // buyEnabled is set before the empty-list check, so it is true even when the
                // purchase is refused.
                buyEnabled = true;
                // An empty buyProducts is reported with a null exception under "onclick-Adapter"
                // and only shows the error alert.
                if (buyProducts.size() == 0) {
                    SocketEvents.reportError(this, null, logTag, "onclick-Adapter");
                    showAlertDialog(getString(R.string.error), getString(R.string.google_err), "OK");
                    return;
                }
                BillingFlowParams.ProductDetailsParams[] prodArray = new BillingFlowParams.ProductDetailsParams[1];
                BillingFlowParams.ProductDetailsParams.Builder prodBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                // selectedIndex picks the same position in buyProducts and boosterStoreItems, so
                // both lists must share order and the index must be valid in both.
                prodBuilder.setProductDetails((ProductDetails) buyProducts.get(selectedIndex));
                prodArray[0] = prodBuilder.build();

                BillingFlowParams queryParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(List.of(prodArray)).build();

                if (Dashboard.billingClient.launchBillingFlow(this, queryParams).getResponseCode() != 0) {
                    showAlertDialog(getString(R.string.error), getString(R.string.google_err), getString(R.string.btn_ok));
                } else {
                    // On a successful launch, the selected booster item's price and id are
                    // recorded.
                    purchaseToken = ((StoreData) boosterStoreItems.get(selectedIndex)).getPrice();
                    PrefrenceManager.savePurchaseId(((StoreData) boosterStoreItems.get(selectedIndex)).getId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the store. It inflates activity_goldstore, sizes views through setupLayout, creates
     * the static uiHandler and notifies other screens' handlers. It then parses the intent JSON
     * into the four store lists and promoData, fills the booster cards and calls refreshOffers. A
     * JSONException skips the rest of the parsing block, refreshOffers included, but the code
     * after the catch still runs: the full-screen flags, the coupon names, the three balances and
     * the booster tab's visibility.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goldstore);
        // Thread.setDefaultUncaughtExceptionHandler is process-wide, so CrashHandler2 now receives
        // uncaught exceptions from every thread that has no handler of its own, not only from this
        // screen.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler2(this));
        progressHelper = new LoadingDialog(this);
        soundPlayer = SoundPlayer.getInstance(this);
        // Stays true while the store is open; finish sets it back to false.
        GameUtils.isNotEnoughStoneShown = true;
        PrefrenceManager.preferences.getBoolean("ISTRACKUSER", true);
        setupLayout();
        // The handler dispatches through MessageDispatcher mode 4. onResume and onPause publish it
        // as GameUtils.uiHandler.
        uiHandler = new Handler(new MessageDispatcher(this, 4));
        // GameUtils.uiHandler still holds the previous screen's handler here, because onResume
        // replaces it only after onCreate. That handler gets message 1067, and also 1068 when none
        // of the listed screens' handlers exist and no game has started.
        if (GameUtils.uiHandler != null) {
            GameUtils.uiHandler.sendEmptyMessage(1067);
            boolean shouldReset = HollywoodTable.gameHandler == null
                    && LiveTable.uiHandler == null
                    && LottoLand.uiHandler == null
                    && GemsConverter.uiHandler == null
                    && MiniGame.mainHandler == null
                    && StarPlayer.uiHandler == null
                    && QuestScreen.handler == null
                    && BuddiesScreen.handler == null
                    && ThemeStore.uiHandler == null
                    && GameFeature.mainHandler == null
                    && !GameUtils.gameStarted;
            if (shouldReset) {
                GameUtils.uiHandler.sendEmptyMessage(1068);
            }
        }
        if (Playing.uiHandler != null) {
            Playing.uiHandler.sendEmptyMessage(1067);
        }
        // Cleared only after shouldReset has read it.
        GameUtils.gameStarted = false;

        Intent intent = getIntent();
        if (intent != null) {
            // storeJson stays null when the intent carries no "data" extra.
            storeJson = intent.getStringExtra("data");
        }
        // The loading dialog opens before parsing; finish dismisses it if it is still showing.
        progressHelper.show();
        progressHelper.show("Please Wait...");
        try {
            JSONObject dataObj = new JSONObject(storeJson).getJSONObject("data");
            // storeType takes the JSON value here, and selectTab later overwrites it with the
            // chosen tab index.
            storeType = dataObj.getInt("type");
            boosterStoreItems = (ArrayList) new Gson().fromJson(dataObj.getJSONArray("boosterstore").toString(), new StoreDataListTypeToken3().getType());
            dataObj.getJSONArray("boosterstore").toString();
            goldStoreItems = (ArrayList) new Gson().fromJson(dataObj.getJSONArray("goldstore").toString(), new StoreDataListTypeToken4().getType());
            dataObj.getJSONArray("goldstore").toString();
            gemsStoreItems = (ArrayList) new Gson().fromJson(dataObj.getJSONArray("gemsstore").toString(), new StoreDataListTypeToken5().getType());
            dataObj.getJSONArray("gemsstore").toString();
            notesStoreItems = (ArrayList) new Gson().fromJson(dataObj.getJSONArray("notesstore").toString(), new StoreDataListType2().getType());
            dataObj.getJSONArray("notesstore").toString();
            // One product ID slot per booster item.
            productIds = new String[boosterStoreItems.size()];

            int i;
            // One pass per booster item: count text i (gold plus free gold), its product ID, the
            // coupon row chosen by i, and pack text i from goldStoreItems. packTexts has six
            // slots, so boosterStoreItems may hold at most six items, and goldStoreItems must hold
            // at least as many as boosterStoreItems.
            for (i = 0; i < boosterStoreItems.size(); i++) {
                // A booster count of gold 10,000 and free gold 2,000 is formatted from 12,000.
                cardCountTexts[i].setText(PrefrenceManager.formatAmount(((StoreData) boosterStoreItems.get(i)).getGold() + ((StoreData) boosterStoreItems.get(i)).getFreeGold()));
                productIds[i] = ((StoreData) boosterStoreItems.get(i)).getInapp();
                switch (i) {
                    case 0:
                        // Item 0's cards fill the three-slot first row in card order: a card named
                        // "hint_coupon" with count 2 gets that drawable and the text " x2".
                        for (int j = 0; j < ((StoreData) boosterStoreItems.get(i)).getCard().size(); j++) {
                            firstCouponIcons[j].setBackgroundResource(getResources().getIdentifier(((StoreData) boosterStoreItems.get(i)).getCard().get(j).getName(), "drawable", getPackageName()));
                            firstCouponTexts[j].setText(" x" + ((StoreData) boosterStoreItems.get(i)).getCard().get(j).getCount());
                        }

                        break;
                    case 1:

                        for (int j = 0; j < ((StoreData) boosterStoreItems.get(i)).getCard().size(); j++) {
                            secCouponIcons[j].setBackgroundResource(getResources().getIdentifier(((StoreData) boosterStoreItems.get(i)).getCard().get(j).getName(), "drawable", getPackageName()));
                            secCouponTexts[j].setText(" x" + ((StoreData) boosterStoreItems.get(i)).getCard().get(j).getCount());
                        }
                        break;
                    case 2:
                        for (int j = 0; j < ((StoreData) boosterStoreItems.get(i)).getCard().size(); j++) {
                            thirdCouponIcons[j].setBackgroundResource(getResources().getIdentifier(((StoreData) boosterStoreItems.get(i)).getCard().get(j).getName(), "drawable", getPackageName()));
                            thirdCouponTexts[j].setText(" x" + ((StoreData) boosterStoreItems.get(i)).getCard().get(j).getCount());
                        }
                        break;
                    case 3:
                        for (int j = 0; j < ((StoreData) boosterStoreItems.get(i)).getCard().size(); j++) {
                            forthCouponIcons[j].setBackgroundResource(getResources().getIdentifier(((StoreData) boosterStoreItems.get(i)).getCard().get(j).getName(), "drawable", getPackageName()));
                            forthCouponTexts[j].setText(" x" + ((StoreData) boosterStoreItems.get(i)).getCard().get(j).getCount());
                        }
                        break;
                    case 4:
                        for (int j = 0; j < ((StoreData) boosterStoreItems.get(i)).getCard().size(); j++) {
                            fiveCouponIcons[j].setBackgroundResource(getResources().getIdentifier(((StoreData) boosterStoreItems.get(i)).getCard().get(j).getName(), "drawable", getPackageName()));
                            fiveCouponTexts[j].setText(" x" + ((StoreData) boosterStoreItems.get(i)).getCard().get(j).getCount());
                        }
                        break;
                    case 5:
                        for (int j = 0; j < ((StoreData) boosterStoreItems.get(i)).getCard().size(); j++) {
                            sixCouponIcons[j].setBackgroundResource(getResources().getIdentifier(((StoreData) boosterStoreItems.get(i)).getCard().get(j).getName(), "drawable", getPackageName()));
                            sixCouponTexts[j].setText(" x" + ((StoreData) boosterStoreItems.get(i)).getCard().get(j).getCount());
                        }
                        break;

                }
                // The bonus text joins "+", the gold item's vpoint and " BCP": a vpoint of 20
                // gives "+20 BCP".
                packTexts[i].setText("+" + ((StoreData) goldStoreItems.get(i)).getVpoint() + " BCP");
            }


            Gson gson = new Gson();
            // promoData is parsed with its own Gson and type token from the "promo" object.
            promoData = (StoreData) gson.fromJson(dataObj.getJSONObject("promo").toString(), new StoreDataTypeTokenB().getType());
            // The offer image loads the promo's getOfferimg. The placeholder here is
            // offer_place_holder, a different drawable name from the offer_placeholder used in
            // showSpecialOffer.
            Glide.with(GoldStore.this).load(promoData.getOfferimg()).placeholder(R.drawable.offer_place_holder).into(offerImage);
            // Called last in the block because it reads promoData and the lists parsed above.
            refreshOffers();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Read once and kept so onWindowFocusChanged can check the API level without reading Build
        // again.
        sdkVersion = Build.VERSION.SDK_INT;
        // Immersive full screen: hide status and navigation bars.
        View contentView = getWindow().getDecorView();
        contentView.setSystemUiVisibility(5894);
        // The listener receives the decor view and mode 6.
        contentView.setOnSystemUiVisibilityChangeListener(new SystemUiHideListener(6, contentView));
        // Coupon keys mapped to their localized display names, read from string resources through
        // the locale-wrapped context.
        couponNames.put("playing_coupon", getString(R.string.playing_card));
        couponNames.put("convetor_coupon", getString(R.string.converter_card));
        couponNames.put("minigame_coupon", getString(R.string.mini_game_card));
        couponNames.put("hollywood_coupon", getString(R.string.hollywood_card));
        couponNames.put("hint_coupon", getString(R.string.hint_card));
        couponNames.put("bumper_coupon", getString(R.string.bumper_draw));
        couponNames.put("mega_coupon", getString(R.string.mega_million_draw));
        couponNames.put("lottotexas_coupon", getString(R.string.lotto_texas_draw));
        couponNames.put("dailygrand_coupon", getString(R.string.daily_grand_draw));
        couponNames.put("jackpot_coupon", getString(R.string.jacpot_pool_draw));
        couponNames.put("double_xp_coupon", getString(R.string.double_xp_coupon));
        couponNames.put("starplaying_coupon", getString(R.string.starplaying_coupon));
        couponNames.put("starplaying2x_coupon", getString(R.string.starplaying2x_coupon));
        StringUtils.showGold(balanceTexts[0]);
        // Balance 1 shows PrefrenceManager.getGold() and balance 2 shows getGems(), both through
        // formatAmount.
        balanceTexts[1].setText(PrefrenceManager.formatAmount(PrefrenceManager.getGold()));
        balanceTexts[2].setText(PrefrenceManager.formatAmount(PrefrenceManager.getGems()));
        // The booster tab (index 3) stays hidden until Dashboard.introSeenC is true.
        tapLayouts[3].setVisibility(!Dashboard.introSeenC ? View.GONE : View.VISIBLE);
    }

    /**
     * onPause and onResume both publish this screen's handler as GameUtils.uiHandler and register
     * the activity with ActiveBoosterDialog. They differ only in isAppInForeground, which is false
     * here and true in onResume.
     */
    @Override
    public final void onPause() {
        super.onPause();
        GameUtils.uiHandler = uiHandler;
        ActiveBoosterDialog.gameActivity = this;
        ActiveBoosterDialog.currentActivity2 = this;
        PrefrenceManager.isAppInForeground = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        GameUtils.uiHandler = uiHandler;
        ActiveBoosterDialog.gameActivity = this;
        ActiveBoosterDialog.currentActivity2 = this;
        PrefrenceManager.isAppInForeground = true;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the full-screen flags each time the window regains focus on API 19 or above,
        // for example after a dialog closes. Losing focus changes nothing.
        if (sdkVersion >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    /**
     * Every resource lookup in this activity, including the getString calls for dialog and offer
     * texts, goes through the context returned by LocaleWrapper.wrap.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }

    /**
     * Only forwards to the superclass.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Left empty and without a call to super, so the back key does nothing; the close button and
     * its exit dialog are the way out.
     */
    @Override
    public final void onBackPressed() {

    }

    /**
     * Only forwards; cleanup of handlers and dialogs happens in finish.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
