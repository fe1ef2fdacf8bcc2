/*
 * Shows a slot-machine styled exchange screen where the player picks a number of units, each
 * costing a fixed amount of gems, and sends the exchange through SocketEvents.sendCurrencyUpdate.
 * onCreate scales every view from the 720-high design size, fills the balances and rate labels,
 * and chooses between the coupon countdown and the booster button. onClick checks the gems balance
 * against convertCount times the unit cost, then locks the screen with a loading dialog. The
 * activity publishes itself and its uiHandler to static fields in GameUtils and
 * ActiveBoosterDialog on create, resume and pause, and finish cancels both timers and clears the
 * handler.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import app.crash.CrashHandler2;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.LocaleWrapper;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;
import com.drarirel.beloteonline.util.StringUtils;

import static app.challenge.ActiveBoosterDialog.openCardDialog;
import static app.dialogs.OfferDialogs.showBundleOffer;
import static app.state.GameUtils.dismissAllDialogs;
import static app.state.GameUtils.isNotEnoughStoneShown;
import static app.state.GameUtils.refHeight;
import com.drarirel.beloteonline.util.ViewUtils;

public class GemsConverter extends Activity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener {
    /**
     * Shared by every instance; showAlert returns early while this dialog is still showing, so at
     * most one alert from here is on screen at a time.
     */
    public static Dialog popupDialog;
    /**
     * Static; it is published as GameUtils.uiHandler and set to null in finish.
     */
    public static Handler uiHandler;
    public final GameUtils gameUtils = GameUtils.getInstance();
    public final String logTag = ">>>GEMSCONVERTER ";
    /**
     * The three slot-strip images, found by the ids back_slot1 to back_slot3 and sized in
     * onCreate.
     */
    public final ImageView[] backSlotImages = new ImageView[3];
    public final ImageView[] goldIcons = new ImageView[2];
    public final TextView[] userChipsTexts = new TextView[2];
    /**
     * Four rate labels, txt1 to txt4, filled at the end of onCreate as two "X = Y" rows.
     */
    public final TextView[] rateTexts = new TextView[4];
    public final CheckBox[] infoCheckBoxes = new CheckBox[2];
    /**
     * While true, onClick drops every tap before the click sound; onCreate sets it when no coupon
     * is running, together with the runnable posted one second later.
     */
    public boolean isWaiting = false;
    /**
     * Countdown for the coupon label, started by startCouponTimer; it is cancelled before a new
     * one starts and again in finish.
     */
    public CountDownTimer gemsTimer;
    public LinearLayout converterLabel;
    public TextView minigameTimerText;
    public FrameLayout freeMinigameFrame;
    public LoadingDialog loadingDialog;
    /**
     * Set once a conversion request is sent; while it is true, updateCount and decrementCount
     * leave convertCount as it is.
     */
    public boolean converting = false;
    /**
     * Chooses the unit cost: gemsStep when true, chipsRate when false, and also the coin artwork
     * and the currency fields sent on convert.
     */
    public boolean gemsMode = true;
    /**
     * Time of the last convert tap; onClick ignores any tap that comes within 1000 ms of it.
     */
    public long lastClickTime = 0;
    /**
     * Gems spent per unit in gems mode, so a count of 4 costs 120 gems.
     */
    public final int gemsStep = 30;
    /**
     * Read once from GameUtils.gemsPerLeaf when the activity is built, and used as the per-unit
     * cost when gemsMode is false.
     */
    public final int chipsRate = GameUtils.gemsPerLeaf;
    public FrameLayout gemsAnimFrame;
    public ImageView plusBtn, minusBtn, insertArea, stage, gemsIcon;
    public FrameLayout chipsAnimFrame;
    /**
     * Ten coin and ten gem images each, created in onCreate and kept invisible inside the two
     * animation frames.
     */
    public ImageView[] coinImages, gemImages;
    /**
     * Units chosen by the player; decrementCount keeps it at 1 or more and the displayed cost is
     * this value times the unit cost.
     */
    public long convertCount = 1;
    public TextView userGemsText, convertChipsText, chipsAnimText;
    public TextView convertBtn;
    public FrameLayout closeBtn;
    public AnimationDrawable stageAnimation;
    public ImageView titleImage;
    public TextView couponTimerText;
    public RelativeLayout activeBoosterBtn;
    public CountDownTimer minigameTimer;
    /**
     * Held flags for the plus and minus buttons, set in onLongClick and cleared in onTouch on
     * release or cancel.
     */
    public boolean isPlusHeld = false;
    public boolean isMinusHeld = false;
    public final long repeatDelayMs = 200;
    public SoundPlayer soundPlayer;
    /**
     * API level captured in onCreate and checked in onWindowFocusChanged.
     */
    public int sdkVersion;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the context through LocaleWrapper before the activity uses it, so the getString
        // calls in onCreate and later read from the wrapped context.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gems_converter);

        // Replaces the process-wide default handler, so uncaught exceptions on any thread without
        // its own handler go to CrashHandler2 while this process runs.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler2(this));
        soundPlayer = SoundPlayer.getInstance(this);

        loadingDialog = new LoadingDialog(this);
        // Raised for as long as this screen is open; finish sets it back to false.
        isNotEnoughStoneShown = true;
        // Created on the main thread during onCreate, so messages sent through it, including those
        // posted via GameUtils.uiHandler, run on the UI thread.
        uiHandler = new Handler(new ActivityMessageHandler(this, 1));
        chipsAnimFrame = (FrameLayout) findViewById(R.id.chips_frm_anim);
        ((FrameLayout.LayoutParams) chipsAnimFrame.getLayoutParams()).topMargin = refHeight * 90 / 720;
        gemsAnimFrame = (FrameLayout) findViewById(R.id.gems_frm_anim);
        ((RelativeLayout.LayoutParams) gemsAnimFrame.getLayoutParams()).leftMargin = gameUtils.scaleDesignWidth(40);
        ((RelativeLayout.LayoutParams) gemsAnimFrame.getLayoutParams()).topMargin = refHeight * 160 / 720;

        titleImage = (ImageView) findViewById(R.id.title);
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) titleImage.getLayoutParams();
        titleImage.setBackgroundResource(R.drawable.gems_title_fr);
        titleParams.width = gameUtils.scaleDesignWidth(441);
        titleParams.height = refHeight * 48 / 720;
        titleParams.topMargin = refHeight * 20 / 720;
        titleParams.bottomMargin = refHeight * 20 / 720;

        closeBtn = (FrameLayout) findViewById(R.id.close);
        RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) closeBtn.getLayoutParams();
        closeParams.height = refHeight * 78 / 720;
        // The close button is square, both sides derived from the height: with refHeight 1080 each
        // side is 1080 * 78 / 720 = 117 px.
        closeParams.width = refHeight * 78 / 720;
        closeParams.rightMargin = gameUtils.scaleDesignWidth(10);
        closeParams.leftMargin = gameUtils.scaleDesignWidth(10);
        closeParams.topMargin = refHeight * 10 / 720;
        closeParams.bottomMargin = refHeight * 10 / 720;

        FrameLayout.LayoutParams closeIconParams = (FrameLayout.LayoutParams) ((ImageView) findViewById(R.id.ic_close)).getLayoutParams();
        closeIconParams.width = refHeight * 34 / 720;
        closeIconParams.height = refHeight * 34 / 720;

        FrameLayout.LayoutParams closeIcon2Params = (FrameLayout.LayoutParams) ((ImageView) findViewById(R.id.ic_close)).getLayoutParams();
        closeIcon2Params.width = refHeight * 34 / 720;
        closeIcon2Params.height = refHeight * 34 / 720;

        RelativeLayout.LayoutParams bgGemsParams = (RelativeLayout.LayoutParams) findViewById(R.id.bg_gems).getLayoutParams();
        bgGemsParams.width = gameUtils.scaleDesignWidth(156);
        bgGemsParams.height = refHeight * 66 / 720;
        bgGemsParams.rightMargin = gameUtils.scaleDesignWidth(16);
        bgGemsParams.topMargin = refHeight * 140 / 720;

        gemsIcon = (ImageView) findViewById(R.id.ic_gems);
        RelativeLayout.LayoutParams gemsIconParams = (RelativeLayout.LayoutParams) gemsIcon.getLayoutParams();
        gemsIconParams.width = gameUtils.scaleDesignWidth(49);
        gemsIconParams.height = refHeight * 36 / 720;
        gemsIconParams.leftMargin = gameUtils.scaleDesignWidth(8);
        gemsIconParams.topMargin = refHeight * 1 / 720;

        userGemsText = (TextView) findViewById(R.id.user_gems);
        userGemsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(26));
        userGemsText.setTypeface(FontLoader.getTypeface(this));

        RelativeLayout.LayoutParams infoLinParams;
        // Runs over four indices; the first two also size the info rows and their check boxes,
        // while all four size an icon and a rate label.
        for (int i = 0; i < 4; i++) {
            if (i < 2) {
                // Ids are built from names such as "info_lin1"; if a layout id is renamed,
                // getIdentifier returns 0, findViewById returns null and the getLayoutParams call
                // fails.
                infoLinParams = (RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("info_lin" + (i + 1), "id", getPackageName())).getLayoutParams();
                infoLinParams.width = gameUtils.scaleDesignWidth(360);
                infoLinParams.height = refHeight * 85 / 720;
                infoLinParams.topMargin = refHeight * 20 / 720;
                infoLinParams.leftMargin = gameUtils.scaleDesignWidth(10);

                infoCheckBoxes[i] = (CheckBox) findViewById(getResources().getIdentifier("check" + (i + 1), "id", getPackageName()));
                RelativeLayout.LayoutParams checkboxParams = (RelativeLayout.LayoutParams) infoCheckBoxes[i].getLayoutParams();
                checkboxParams.width = checkboxParams.height = refHeight * 30 / 720;
                checkboxParams.leftMargin = gameUtils.scaleDesignWidth(6);
                checkboxParams.rightMargin = gameUtils.scaleDesignWidth(20);

                // Each check box gets its own listener carrying its index, 0 or 1.
                infoCheckBoxes[i].setOnCheckedChangeListener(new CheckedChangeListener(this, i, 0));
            }

            ImageView[] infoIcons = new ImageView[4];
            infoIcons[i] = (ImageView) findViewById(getResources().getIdentifier("icon" + (i + 1), "id", getPackageName()));
            RelativeLayout.LayoutParams infoIconParams = (RelativeLayout.LayoutParams) infoIcons[i].getLayoutParams();
            // Icons 0 and 2 share one size with a left margin, and icons 1 and 3 share a taller,
            // narrower size with no margin set.
            switch (i) {
                case 0:
                    infoIconParams.width = gameUtils.scaleDesignWidth(53);
                    infoIconParams.height = refHeight * 41 / 720;
                    infoIconParams.leftMargin = gameUtils.scaleDesignWidth(10);
                    break;
                case 2:
                    infoIconParams.width = gameUtils.scaleDesignWidth(53);
                    infoIconParams.height = refHeight * 41 / 720;
                    infoIconParams.leftMargin = gameUtils.scaleDesignWidth(10);
                    break;
                case 1:
                case 3:
                    infoIconParams.width = gameUtils.scaleDesignWidth(42);
                    infoIconParams.height = refHeight * 45 / 720;
                    break;
            }

            rateTexts[i] = (TextView) findViewById(getResources().getIdentifier("txt" + (i + 1), "id", getPackageName()));
            rateTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(34));
            rateTexts[i].setTypeface(FontLoader.getTypeface(this));
        }

        chipsAnimText = (TextView) findViewById(R.id.chips_animation);
        RelativeLayout.LayoutParams chipsAnimParams = (RelativeLayout.LayoutParams) chipsAnimText.getLayoutParams();
        chipsAnimParams.rightMargin = gameUtils.scaleDesignWidth(70);
        chipsAnimParams.topMargin = refHeight * 80 / 720;
        chipsAnimText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(25));
        chipsAnimText.setTypeface(FontLoader.getTypeface(this));
        chipsAnimText.setVisibility(View.INVISIBLE);

        stage = (ImageView) findViewById(R.id.stage);
        RelativeLayout.LayoutParams stageParams = (RelativeLayout.LayoutParams) stage.getLayoutParams();
        stageParams.width = gameUtils.scaleDesignWidth(919);
        stageParams.height = refHeight * 171 / 720;
        // The stage background must be an AnimationDrawable or this cast throws; it starts looping
        // here and finish stops it.
        stageAnimation = (AnimationDrawable) stage.getBackground();
        stageAnimation.start();

        RelativeLayout.LayoutParams machineParams = (RelativeLayout.LayoutParams) findViewById(R.id.machine).getLayoutParams();
        machineParams.width = gameUtils.scaleDesignWidth(592);
        machineParams.height = refHeight * 515 / 720;
        machineParams.bottomMargin = refHeight * -50 / 720;

        FrameLayout.LayoutParams flipAnimParams = (FrameLayout.LayoutParams) findViewById(R.id.flip_animation_lin).getLayoutParams();
        flipAnimParams.topMargin = refHeight * 96 / 720;

        LinearLayout.LayoutParams stripFrmParams;
        // Each strip frame and its back slot image get the same 94 by 148 design size, so the slot
        // fills its strip.
        for (int i = 0; i < backSlotImages.length; i++) {
            stripFrmParams = (LinearLayout.LayoutParams) findViewById(getResources().getIdentifier("strip_frm" + (i + 1), "id", getPackageName())).getLayoutParams();
            stripFrmParams.width = gameUtils.scaleDesignWidth(94);
            stripFrmParams.height = refHeight * 148 / 720;

            backSlotImages[i] = (ImageView) findViewById(getResources().getIdentifier("back_slot" + (i + 1), "id", getPackageName()));
            FrameLayout.LayoutParams backSlotParams = (FrameLayout.LayoutParams) backSlotImages[i].getLayoutParams();
            backSlotParams.width = gameUtils.scaleDesignWidth(94);
            backSlotParams.height = refHeight * 148 / 720;
        }

        insertArea = (ImageView) findViewById(R.id.insert_area);
        FrameLayout.LayoutParams insertParams = (FrameLayout.LayoutParams) insertArea.getLayoutParams();
        insertParams.width = gameUtils.scaleDesignWidth(50);
        insertParams.height = refHeight * 100 / 720;
        insertParams.leftMargin = gameUtils.scaleDesignWidth(66);
        insertParams.topMargin = refHeight * 110 / 720;

        FrameLayout.LayoutParams chipsRelParams = (FrameLayout.LayoutParams) findViewById(R.id.chips_rel).getLayoutParams();
        chipsRelParams.width = gameUtils.scaleDesignWidth(237);
        chipsRelParams.height = refHeight * 50 / 720;
        chipsRelParams.topMargin = refHeight * 44 / 720;

        minusBtn = (ImageView) findViewById(R.id.minus_btn);
        RelativeLayout.LayoutParams minusParams = (RelativeLayout.LayoutParams) minusBtn.getLayoutParams();
        minusParams.width = gameUtils.scaleDesignWidth(43);
        minusParams.height = refHeight * 42 / 720;
        minusParams.leftMargin = gameUtils.scaleDesignWidth(4);

        convertChipsText = (TextView) findViewById(R.id.convert_chips);
        convertChipsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28));
        convertChipsText.setTypeface(FontLoader.getTypeface(this));

        plusBtn = (ImageView) findViewById(R.id.plus_btn);
        RelativeLayout.LayoutParams plusParams = (RelativeLayout.LayoutParams) plusBtn.getLayoutParams();
        plusParams.width = gameUtils.scaleDesignWidth(43);
        plusParams.height = refHeight * 42 / 720;
        plusParams.rightMargin = gameUtils.scaleDesignWidth(4);

        convertBtn = (TextView) findViewById(R.id.convert_btn);
        FrameLayout.LayoutParams btnParams = (FrameLayout.LayoutParams) convertBtn.getLayoutParams();
        btnParams.width = gameUtils.scaleDesignWidth(208);
        btnParams.height = refHeight * 84 / 720;
        btnParams.bottomMargin = refHeight * 20 / 720;
        convertBtn.setTypeface(FontLoader.getTypeface(this));
        // French text gets size 28 instead of 30 on the convert button.
        convertBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 28 : 30));

        // Plus and minus get click, touch and long-click listeners: a tap changes the count once,
        // and a long press sets the held flag that onTouch clears on release.
        closeBtn.setOnClickListener(this);
        convertBtn.setOnClickListener(this);
        minusBtn.setOnClickListener(this);
        plusBtn.setOnClickListener(this);
        minusBtn.setOnTouchListener(this);
        plusBtn.setOnTouchListener(this);
        minusBtn.setOnLongClickListener(this);
        plusBtn.setOnLongClickListener(this);

        converterLabel = (LinearLayout) findViewById(R.id.converter_lbl);
        FrameLayout.LayoutParams labelParams = (FrameLayout.LayoutParams) converterLabel.getLayoutParams();
        labelParams.width = gameUtils.scaleDesignWidth(306);
        labelParams.height = refHeight * 36 / 720;

        TextView rewardText = (TextView) findViewById(R.id.reward_txt);
        LinearLayout.LayoutParams rewardParams = (LinearLayout.LayoutParams) rewardText.getLayoutParams();
        rewardParams.bottomMargin = refHeight * 5 / 720;
        rewardText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        rewardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));

        couponTimerText = (TextView) findViewById(R.id.timer_coupon);
        LinearLayout.LayoutParams couponTimerParams = (LinearLayout.LayoutParams) couponTimerText.getLayoutParams();
        couponTimerParams.bottomMargin = refHeight * 2 / 720;
        couponTimerParams.leftMargin = gameUtils.scaleDesignWidth(4);
        couponTimerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(18));
        couponTimerText.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        // Both the coupon label and the free-minigame frame start hidden; the coupon check and the
        // league check near the end of onCreate decide whether they show.
        converterLabel.setVisibility(View.GONE);
        freeMinigameFrame = (FrameLayout) findViewById(R.id.frm_free_minigame);
        RelativeLayout.LayoutParams freeMinigameParams = (RelativeLayout.LayoutParams) freeMinigameFrame.getLayoutParams();
        freeMinigameParams.rightMargin = gameUtils.scaleDesignWidth(20);
        freeMinigameParams.topMargin = refHeight * 50 / 720;
        freeMinigameFrame.setVisibility(View.GONE);

        LinearLayout.LayoutParams miniGameParams;
        LinearLayout minigameTimerLin = (LinearLayout) findViewById(R.id.ll_timer);
        FrameLayout.LayoutParams frameMiniGameParams = (FrameLayout.LayoutParams) minigameTimerLin.getLayoutParams();
        frameMiniGameParams.width = gameUtils.scaleDesignWidth(122);
        frameMiniGameParams.height = refHeight * 56 / 720;
        frameMiniGameParams.leftMargin = gameUtils.scaleDesignWidth(44);

        // Padding is derived from refHeight on both sides, so it grows with the screen height and
        // not with the width.
        minigameTimerLin.setPadding(refHeight * 16 / 720, 0, refHeight * 20 / 720, 0);
        TextView freeMinigameTextView = (TextView) findViewById(R.id.txt_free_minigame);
        LinearLayout.LayoutParams minigameTextParams = (LinearLayout.LayoutParams) freeMinigameTextView.getLayoutParams();
        minigameTextParams.topMargin = refHeight * 8 / 720;
        freeMinigameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(16));
        freeMinigameTextView.setTypeface(FontLoader.gameFont);

        miniGameParams = (LinearLayout.LayoutParams) ((LinearLayout) findViewById(R.id.ll_timer_minigame)).getLayoutParams();
        miniGameParams.width = gameUtils.scaleDesignWidth(60);
        miniGameParams.height = refHeight * 14 / 720;
        miniGameParams = (LinearLayout.LayoutParams) ((ImageView) findViewById(R.id.ic_timer_minigame)).getLayoutParams();
        miniGameParams.width = gameUtils.scaleDesignWidth(10);
        miniGameParams.height = refHeight * 11 / 720;

        miniGameParams = (LinearLayout.LayoutParams) ((TextView) findViewById(R.id.txt_timer_minigame)).getLayoutParams();
        miniGameParams.leftMargin = gameUtils.scaleDesignWidth(5);
        minigameTimerText = ((TextView) findViewById(R.id.txt_timer_minigame));
        minigameTimerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(10));
        minigameTimerText.setTypeface(FontLoader.gameFont);
        frameMiniGameParams = (FrameLayout.LayoutParams) ((ImageView) findViewById(R.id.img_spin_minigame)).getLayoutParams();
        frameMiniGameParams.width = frameMiniGameParams.height = refHeight * 56 / 720;

        activeBoosterBtn = (RelativeLayout) findViewById(R.id.btn_active_booster);
        RelativeLayout.LayoutParams activeBoosterParams = (RelativeLayout.LayoutParams) activeBoosterBtn.getLayoutParams();
        activeBoosterParams.width = gameUtils.scaleDesignWidth(188);
        activeBoosterParams.height = refHeight * 84 / 720;
        activeBoosterParams.topMargin = refHeight * 40 / 720;
        RelativeLayout.LayoutParams boosterIconParams = (RelativeLayout.LayoutParams) findViewById(R.id.ic_timer_booster).getLayoutParams();
        boosterIconParams.height = boosterIconParams.width = refHeight * 50 / 720;
        boosterIconParams.leftMargin = gameUtils.scaleDesignWidth(10);
        TextView activeTextView = (TextView) findViewById(R.id.active_txt);
        activeTextView.setPadding(0, refHeight * 10 / 720, 0, gameUtils.scaleDesignWidth(5));
        activeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 16 : 20));
        activeTextView.setTypeface(FontLoader.gameFont);
        activeBoosterBtn.setVisibility(View.GONE);

        TextView boosterTextView = (TextView) findViewById(R.id.booster_txt);
        RelativeLayout.LayoutParams boosterTextParams = (RelativeLayout.LayoutParams) boosterTextView.getLayoutParams();
        boosterTextParams.topMargin = refHeight * -5 / 720;
        boosterTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(26));
        boosterTextView.setTypeface(FontLoader.gameFont);

        // The booster button and both of its text views share one onClick branch, so a tap on any
        // of them opens the same flow.
        activeBoosterBtn.setOnClickListener(this);
        boosterTextView.setOnClickListener(this);
        activeTextView.setOnClickListener(this);
        RelativeLayout.LayoutParams bgGoldParams;
        // Two gold rows; the first sits 40 design pixels below the view above it and the second
        // 20.
        for (int i = 0; i < goldIcons.length; i++) {
            bgGoldParams = (RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("bg_gold" + (i + 1), "id", getPackageName())).getLayoutParams();
            bgGoldParams.width = gameUtils.scaleDesignWidth(206);
            bgGoldParams.height = refHeight * 66 / 720;
            bgGoldParams.topMargin = refHeight * (i == 0 ? 40 : 20) / 720;
            bgGoldParams.rightMargin = gameUtils.scaleDesignWidth(40);
            goldIcons[i] = (ImageView) findViewById(getResources().getIdentifier("ic_gold" + (i + 1), "id", getPackageName()));
            miniGameParams = (LinearLayout.LayoutParams) goldIcons[i].getLayoutParams();
            miniGameParams.width = gameUtils.scaleDesignWidth(42);
            miniGameParams.height = refHeight * 45 / 720;
            miniGameParams.topMargin = refHeight * 1 / 720;

            userChipsTexts[i] = (TextView) findViewById(getResources().getIdentifier("user_chips" + (i + 1), "id", getPackageName()));
            ((LinearLayout.LayoutParams) goldIcons[i].getLayoutParams()).leftMargin = gameUtils.scaleDesignWidth(8);
            userChipsTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30));
            userChipsTexts[i].setTypeface(FontLoader.gameFont);
        }
        // userGemsText is filled from the gems balance, here and again in onResume.
        userGemsText.setText(PrefrenceManager.formatNumber(PrefrenceManager.getGems()));
        StringUtils.showGold(userChipsTexts[0]);
        // The second balance text shows the gold count. The first only gets its font here.
        userChipsTexts[1].setText(PrefrenceManager.formatNumber(PrefrenceManager.getGold()));

        sdkVersion = Build.VERSION.SDK_INT;
        // immersive fullscreen flags
        getWindow().getDecorView().setSystemUiVisibility(5894);
        // Re-applies the fullscreen flags whenever the system bars change their visibility.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiHideListener(5, getWindow().getDecorView()));
        // Ten coin and ten gem images are made in code and added to the two animation frames;
        // their count comes from these array sizes, and onClick swaps the coin artwork for the
        // current mode before each conversion.
        coinImages = new ImageView[10];
        gemImages = new ImageView[10];
        for (int i = 0; i < coinImages.length; i++) {
            coinImages[i] = new ImageView(this);
            chipsAnimFrame.addView(coinImages[i]);
            FrameLayout.LayoutParams coinParams = (FrameLayout.LayoutParams) coinImages[i].getLayoutParams();
            coinParams.width = gameUtils.scaleDesignWidth(50);
            coinParams.height = refHeight * 53 / 720;
            coinImages[i].setBackgroundResource(R.drawable.coin);
            coinImages[i].setVisibility(View.INVISIBLE);

            gemImages[i] = new ImageView(this);
            gemsAnimFrame.addView(gemImages[i]);
            coinParams = (FrameLayout.LayoutParams) gemImages[i].getLayoutParams();
            // The gem images take both sides from refHeight, unlike the coins, whose width goes
            // through scaleDesignWidth.
            coinParams.width = refHeight * 67 / 720;
            coinParams.height = refHeight * 51 / 720;
            gemImages[i].setBackgroundResource(R.drawable.ic_gems);
            gemImages[i].setVisibility(View.INVISIBLE);
        }

        // A positive coupon end value starts the coupon countdown; otherwise the screen blocks
        // taps through isWaiting, posts a runnable for one second later, and shows the booster
        // button in place of the coupon label.
        if (Dashboard.convertorCouponEnd > 0)
            startCouponTimer(Dashboard.convertorCouponEnd);
        else {
            new Handler().postDelayed(new MultiActionRunnable(this, 1), 1000);
            isWaiting = true;
            converterLabel.setVisibility(View.GONE);
            activeBoosterBtn.setVisibility(View.VISIBLE);
        }

        // The free-minigame frame shows only when activeLeague is 3 and free seconds remain; any
        // earlier minigame timer is cancelled first.
        if (Dashboard.activeLeague == 3 && Dashboard.freeGoldSeconds > 0) {
            if (minigameTimer != null)
                minigameTimer.cancel();
            ImageView gemsLeftImage = (ImageView) findViewById(R.id.img_spin_minigame);
            // Spins the minigame image a full turn around its centre every 3600 ms, repeating
            // without end at a steady speed.
            RotateAnimation animation = new RotateAnimation(0, 360, 1, 0.5f, 1, 0.5f);
            animation.setDuration(3600);
            animation.setFillAfter(false);
            animation.setRepeatCount(-1);
            animation.setInterpolator(new LinearInterpolator());
            gemsLeftImage.startAnimation(animation);
            freeMinigameFrame.setVisibility(View.VISIBLE);
            // Beyond one day the label shows whole days plus one: 90000 seconds gives 90000 /
            // 86400 = 1, so "2" followed by the day string.
            if (Dashboard.freeGoldSeconds > 24 * 3600L)
                minigameTimerText.setText((Dashboard.freeGoldSeconds / (24 * 3600) + 1) + " " + getString(R.string.day));
            // The countdown runs in milliseconds, so the stored seconds are multiplied by 1000;
            // the last argument 0 tells it apart from the coupon timer, which passes 1.
            minigameTimer = new GemsCountdownTimer(this, Dashboard.freeGoldSeconds * 1000, 0).start();
        } else
            freeMinigameFrame.setVisibility(View.GONE);

        // The labels read as two rows: "1 = " followed by chipsPerGem, then gemsPerLeaf followed
        // by "= 1".
        rateTexts[0].setText("1 = ");
        rateTexts[1].setText(PrefrenceManager.formatNumber(GameUtils.chipsPerGem));
        rateTexts[2].setText(PrefrenceManager.formatNumber(GameUtils.gemsPerLeaf) + "= ");
        rateTexts[3].setText("1");

        // Publishes this screen's handler and the activity itself to shared statics so other code
        // can reach it; onResume and onPause publish the same values again.
        GameUtils.uiHandler = uiHandler;
        ActiveBoosterDialog.currentActivity2 = this;
        ActiveBoosterDialog.gameActivity = this;
    }

    @Override
    public final void onBackPressed() {

    }


    @Override
    public void onClick(View v) {
        // lastClickTime is set only by the convert branch, so this 1000 ms window follows a
        // convert tap. A convert at 5000 ms blocks a tap at 5600 ms, and a tap at 6000 ms passes
        // because 1000 is not below 1000.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
            return;
        if (isWaiting)
            return;
        soundPlayer.playClickSound();
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;

            case R.id.booster_txt:
            case R.id.active_txt:
            case R.id.btn_active_booster:
                // More than two active boosters shows an error alert; with two or fewer the
                // booster card dialog opens.
                if (Dashboard.activeBoosters.size() > 2)
                    showAlert(getString(R.string.aleart_title), getString(R.string.booster_activate_error), getString(R.string.ok_fine_1));
                else
                    openCardDialog(1, this, this, "convetor_coupon");

                break;

            case R.id.convert_btn:
                lastClickTime = SystemClock.elapsedRealtime();
                // Outside gems mode a conversion goes ahead only when Dashboard.houseOfLuckLocked
                // is true; otherwise an alert is shown and nothing is sent.
                if (gemsMode == false) {
                    if (!Dashboard.houseOfLuckLocked) {
                        showAlert(getString(R.string.alert), getString(R.string.unlock_hol_msg1), getString(R.string.ok));
                        return;
                    }
                }
                // The cost is units times the unit cost: a count of 3 in gems mode needs 3 * 30 =
                // 90 gems. Too small a balance opens the bundle offer instead of converting.
                long reqStone = convertCount * (gemsMode ? gemsStep : chipsRate);
                if (PrefrenceManager.getGems() < reqStone) {
                    showBundleOffer(1, this, gameUtils, soundPlayer);
                } else {
                    for (int i = 0; i < coinImages.length; i++)
                        coinImages[i].setBackgroundResource(gemsMode ? R.drawable.ic_coin : R.drawable.minigame_reward_ic_leaf);

                    converting = true;
                    loadingDialog.show();
                    loadingDialog.show(getString(R.string.loader_msg));
                    // In gems mode the server gets the gems spent and gems times chipsPerGem. For
                    // example, 90 gems are sent with 90 * chipsPerGem chips.
                    if (gemsMode)
                        SocketEvents.sendCurrencyUpdate(reqStone, reqStone * GameUtils.chipsPerGem, 0L, false);
                    else {
                        // The gems spent divided by gemsPerLeaf. While gemsPerLeaf still holds the
                        // value chipsRate copied, this equals convertCount, so 3 units send 3 in
                        // the third field.
                        long gemsAmount = reqStone / GameUtils.gemsPerLeaf;
                        SocketEvents.sendCurrencyUpdate(reqStone, 0, gemsAmount, false);
                    }

                    // Stops the pulse so the button is still while the request is pending.
                    if (convertBtn.getAnimation() != null)
                        convertBtn.clearAnimation();

                    // Both the convert and close buttons are disabled here; nothing in this method
                    // turns them back on.
                    convertBtn.setEnabled(false);
                    closeBtn.setEnabled(false);
                }
                break;
            case R.id.minus_btn:
                decrementCount();
                break;

            case R.id.plus_btn:
                updateCount(true);
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads the gems balance each time the screen returns to the front, since it may have
        // changed while the screen was hidden.
        userGemsText.setText(PrefrenceManager.formatNumber(PrefrenceManager.getGems()));
        GameUtils.uiHandler = uiHandler;
        ActiveBoosterDialog.currentActivity2 = this;
        ActiveBoosterDialog.gameActivity = this;
        PrefrenceManager.isAppInForeground = true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Re-publishes the same handler and activity while pausing and marks the app as in the
        // background.
        GameUtils.uiHandler = uiHandler;
        ActiveBoosterDialog.currentActivity2 = this;
        ActiveBoosterDialog.gameActivity = this;
        PrefrenceManager.isAppInForeground = false;
    }

    @Override
    public final void finish() {
        // Clears the flag raised in onCreate, then cancels both timers so no more ticks reach a
        // closing screen.
        isNotEnoughStoneShown = false;
        if (gemsTimer != null)
            gemsTimer.cancel();
        if (minigameTimer != null)
            minigameTimer.cancel();
        if (uiHandler != null) {
            // Drops every pending message and runnable before the shared handler is nulled;
            // GameUtils.uiHandler keeps its own reference.
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        if (loadingDialog != null && loadingDialog.isShowing)
            loadingDialog.dismiss();
        if (ActiveBoosterDialog.gameListener != null && ActiveBoosterDialog.gameListener.isShowing)
            ActiveBoosterDialog.gameListener.dismiss();

        // Dialogs are dismissed and the stage animation stopped before super.finish; the exit
        // plays transition_out with no enter animation.
        dismissAllDialogs(this, logTag);
        stageAnimation.stop();
        super.finish();
        overridePendingTransition(0, R.anim.transition_out);
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.minus_btn:
                isMinusHeld = true;
                // Posts a VibrationRunnable on the UI handler. Returning false leaves the long
                // press unconsumed, so the framework still delivers onClick when the finger lifts.
                uiHandler.post(new VibrationRunnable(this, 1));
                break;
            case R.id.plus_btn:
                isPlusHeld = true;
                uiHandler.post(new VibrationRunnable(this, 1));
                break;
        }
        return false;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Release and cancel clear the held flags whichever button was touched. Returning false
        // lets the view go on detecting clicks and long presses.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (isMinusHeld) {
                isMinusHeld = false;
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (isPlusHeld) {
                isPlusHeld = false;
            }
        }
        return false;
    }

    public final void updateCount(boolean isIncement) {
        // A refresh call passes false, or the screen is converting: the label is redrawn from the
        // current count and nothing changes.
        if (converting || !isIncement) {
            convertChipsText.setText(PrefrenceManager.formatNumber(convertCount * (gemsMode ? gemsStep : chipsRate)));
            return;
        }
        // One step up: count 4 becomes 5 and the label shows 5 * 30 = 150 in gems mode. If the
        // balance is below 150, the pulse is removed.
        convertCount++;
        convertChipsText.setText(PrefrenceManager.formatNumber(convertCount * (gemsMode ? gemsStep : chipsRate)));

        if (PrefrenceManager.getGems() < convertCount * (gemsMode ? gemsStep : chipsRate))
            if (convertBtn.getAnimation() != null)
                convertBtn.clearAnimation();
    }

    public final void decrementCount() {
        // The count never drops below 1, and it stays fixed while a conversion is pending.
        if (convertCount == 1 || converting)
            return;
        convertCount--;
        convertChipsText.setText(PrefrenceManager.formatNumber(convertCount * (gemsMode ? gemsStep : chipsRate)));
        // Once the lower cost fits the balance, the pulse restarts and the convert button is
        // enabled. A count of 2 that drops to 1 needs only 30 gems in gems mode.
        if (PrefrenceManager.getGems() >= convertCount * (gemsMode ? gemsStep : chipsRate)) {
            startPulse();
            convertBtn.setEnabled(true);
        }
    }

    /**
     * Builds the alert popup sized from the same 720-high design; it returns at once if the shared
     * popup is already showing.
     */
    public final void showAlert(String title, String msg, String btnText) {
        if (popupDialog != null && popupDialog.isShowing())
            return;
        popupDialog = new Dialog(this, R.style.DailogTheme);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialog.setContentView(R.layout.alert_popup);
        // Not cancelable, so back presses and outside taps leave it open; the yes button gets an
        // AlertButtonListener with code 11.
        popupDialog.setCancelable(false);
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        TextView btnNo;
        FrameLayout.LayoutParams params;
        LinearLayout.LayoutParams params2;
        TextView tv;
        TextView msgTv;
        ImageView btnClose;
        View centerLin;

        View bgFrame = popupDialog.findViewById(R.id.background);
        params = (FrameLayout.LayoutParams) bgFrame.getLayoutParams();
        params.width = gameUtils.scaleDesignWidth(764);
        params.height = refHeight * 447 / 720;

        tv = (TextView) popupDialog.findViewById(R.id.title);
        params = (FrameLayout.LayoutParams) tv.getLayoutParams();
        params.width = gameUtils.scaleDesignWidth(431);
        params.height = refHeight * 98 / 720;
        ViewUtils.setScaledPaddingAndTextSize(refHeight, 20, 720, tv, 0, 0, 0, 36, 0);
        tv.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        btnClose = (ImageView) popupDialog.findViewById(R.id.close);
        params = (FrameLayout.LayoutParams) btnClose.getLayoutParams();
        params.width = params.height = refHeight * 68 / 720;
        params.topMargin = refHeight * 4 / 720;
        params.rightMargin = gameUtils.scaleDesignWidth(4);

        centerLin = popupDialog.findViewById(R.id.center_linear);
        params = (FrameLayout.LayoutParams) centerLin.getLayoutParams();
        params.height = refHeight * 280 / 720;
        params.topMargin = refHeight * 100 / 720;

        msgTv = (TextView) popupDialog.findViewById(R.id.msg);
        params2 = (LinearLayout.LayoutParams) msgTv.getLayoutParams();
        params2.height = refHeight * 211 / 720;
        params2.width = gameUtils.scaleDesignWidth(650);
        msgTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30));
        msgTv.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        TextView btnYes = (TextView) popupDialog.findViewById(R.id.yes);
        params2 = (LinearLayout.LayoutParams) btnYes.getLayoutParams();
        params2.width = gameUtils.scaleDesignWidth(220);
        params2.height = refHeight * 84 / 720;
        btnYes.setPadding(0, 0, 0, refHeight * 6 / 720);
        btnYes.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        btnNo = (TextView) popupDialog.findViewById(R.id.no);
        params2 = (LinearLayout.LayoutParams) btnNo.getLayoutParams();
        params2.width = gameUtils.scaleDesignWidth(200);
        params2.height = refHeight * 82 / 720;
        btnNo.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(34));
        btnNo.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        btnYes.setText(btnText);
        btnYes.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28));

        btnYes.setOnClickListener(new AlertButtonListener(this, 11));

        tv.setText(title);
        msgTv.setText(msg);
        // show is wrapped so an exception, such as one raised when the activity window is no
        // longer valid, is printed rather than crashing the screen.
        try {
            popupDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startPulse() {
        // Shrinks the button to 90% around its centre and back, each half taking 1000 ms, so one
        // full pulse lasts two seconds and repeats until cleared.
        Animation c = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        c.setInterpolator(new LinearInterpolator());
        c.setFillAfter(false);
        c.setDuration(1000);
        c.setRepeatMode(Animation.REVERSE);
        c.setRepeatCount(Animation.INFINITE);

        convertBtn.startAnimation(c);
    }

    /**
     * The time is in seconds and becomes milliseconds for the timer. Any running coupon timer is
     * cancelled first; a zero time stops there without changing the label.
     */
    public final void startCouponTimer(long time) {
        if (gemsTimer != null)
            gemsTimer.cancel();
        if (time == 0) {
            return;
        }
        converterLabel.setVisibility(View.VISIBLE);
        gemsTimer = new GemsCountdownTimer(this, time * 1000, 1).start();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Volume keys are consumed here: only key-down changes the music stream, but both down and
        // up refresh SoundPlayer.volume, for example 6 of 15 steps gives 0.4.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                    SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                SoundPlayer.volume = (float) SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                    SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                SoundPlayer.volume = (float) SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Adds each ancestor's left offset until the parent is the root view. A view at left 10 inside
     * a layout at left 30 that sits directly under the root gives 10 + 30 = 40. The root's own
     * offset is not added.
     */
    public static int getAbsoluteLeft(View myView) {
        if (myView == null) {
            return 0;
        }
        if (myView.getParent() == myView.getRootView())
            return myView.getLeft();
        else
            return myView.getLeft() + getAbsoluteLeft((View) myView.getParent());
    }

    /**
     * Same walk as getAbsoluteLeft, adding up top offsets relative to each parent.
     */
    public static int getAbsoluteTop(View myView) {
        if (myView == null) {
            return 0;
        }
        if (myView.getParent() == myView.getRootView())
            return myView.getTop();
        else
            return myView.getTop() + getAbsoluteTop((View) myView.getParent());
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On API 19 and up the fullscreen flags are set again each time the window regains focus,
        // as after a dialog closes.
        if (sdkVersion >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    // HH:MM:SS; hours are not wrapped at a day
    public static String formatTime(GemsConverter converter, long duration) {
        // 3723000 ms gives seconds 3723 % 60 = 3, minutes 62 % 60 = 2 and hours 1, so "01:02:03".
        // 90000000 ms gives "25:00:00".
        long seconds = (duration / 1000) % 60;
        long minutes = (duration / (1000 * 60)) % 60;
        long hours = duration / (1000 * 60 * 60);
        return (padTime(hours) + ":") + (padTime(minutes) + ":") + padTime(seconds);
    }

    public static String padTime(long value) {
        // Values from 0 to 9 get a leading zero, so 7 becomes "07" while 42 stays "42".
        if (value < 10) {
            return "0" + value;
        } else {
            return "" + value;
        }
    }
}
