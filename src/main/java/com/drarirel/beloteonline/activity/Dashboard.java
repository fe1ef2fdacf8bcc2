package com.drarirel.beloteonline.activity;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.CardData;
import com.drarirel.beloteonline.model.ChestModel;
import com.drarirel.beloteonline.model.Minireward;
import com.drarirel.beloteonline.model.Offerdata;
import com.drarirel.beloteonline.model.StoreData;
import com.drarirel.beloteonline.model.WeeklyWineer;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.LocaleWrapper;
import com.drarirel.beloteonline.util.PrefrenceManager;
import com.drarirel.beloteonline.util.ViewUtils;
import com.facebook.CallbackManager;
import com.facebook.share.widget.ShareDialog;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.Gson;
import de.hdodenhof.circleimageview.CircleImageView;

import app.adapter.MuseumAdapter;
import app.adapter.CardAndMiniGameAdapter;
import app.ads.FacebookInterstitialManager;
import app.ads.FacebookRewardedManager;
import app.ads.InterstitialManager;
import app.ads.RewardedManager;
import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import app.crash.CrashHandler2;
import app.dialogs.OfferDialogs;
import app.dialogs.ZipDownloadTask;
import app.snackbar.TaggedClickListener;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Dashboard extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

    // The lobby's Handler, read by the router and the other screens.
    public static Handler uiHandler;

    // Store products (billing), offers and coupons.
    public static BillingClient billingClient;
    public static Offerdata boosterOfferPack;
    public static ProductDetails boosterOfferProduct;
    public static ProductDetails boosterProduct;
    public static long bumperCouponEnd;
    public static ProductDetails bundleGemProduct;
    public static Offerdata chestOffer;
    public static long convertorCouponEnd;
    public static long couponTimeLeft;
    public static long dailyGrandCouponEnd;
    public static Offerdata fifthOffer;
    public static ProductDetails fifthOfferProduct;
    public static Offerdata firstOffer;
    public static ProductDetails firstOfferProduct;
    public static Offerdata fourthOffer;
    public static ProductDetails fourthOfferProduct;
    public static Offerdata goldBundleGemOffer;
    public static Offerdata goldGemNotComboOffer;
    public static ProductDetails goldGemProduct;
    public static long hollywoodCouponEnd;
    public static long jackpotCouponEnd;
    public static long lottoTexasCouponEnd;
    public static long megaCouponEnd;
    public static long minigameCouponEnd;
    public static ProductDetails packProduct;
    public static long playingCouponEnd;
    public static long questCouponEnd;
    public static Offerdata removeAdsOffer;
    public static ProductDetails removeAdsProduct;
    public static Offerdata spinOffer;
    public static long starPlaying2xCouponEnd;
    public View couponCountText;
    public View couponIndicator;
    public ArrayList coupons = new ArrayList();
    public CouponState couponState;
    public View[] couponTexts;
    public CardData selectedCard;
    public Dialog specialOfferDialog;

    // Dialogs and loaders.
    public static Dialog alertDialog;
    public static Dialog animationDialog;
    public static Dialog cardsDialog;
    public static Dialog goldDialog;
    public static Dialog infoDialog;
    public static long lastDialogClickTime;
    public static Dialog levelUpDialog;
    public static Dialog muesumDialog;
    public static Dialog pendingDialog;
    public static Dialog rewardDialog;
    public static RewardedManager rewardedManager;
    public static Dialog shareDialog2;
    public static Dialog unlockDialog;
    public static Dialog updateDialog;
    public LoadingDialog loader;
    public Dialog bootDialog;
    public Dialog chooseGoldDialog;
    public Dialog currentDialog;
    public Dialog exitDialog;
    public Dialog exitDialog2;
    public Dialog freeChipsDialog;
    public Dialog hourlyBonusDialog;
    public Dialog houseOfLuckDialog;
    public Dialog languageDialog;
    public Dialog lottolandDialog;
    public Dialog luckySpinDialog;
    public View progressDialogHelper;
    public Dialog rewardDialog2;
    public Dialog rewardDialog3;
    public Dialog rewardVideoDialog;
    public Dialog scratchDialog;
    public ShareDialog shareDialog;
    public Dialog spinDialog;
    public Dialog videoNoteDialog;
    public Dialog videoOptionsDialog;
    public Dialog weeklyWinnerDialog;
    public Dialog winLossDialog;

    // Timers and times.
    public static long boosterTimeLeft;
    public static long doubleXpEndTime;
    public static long freeGoldSeconds;
    public static long lastClickTime;
    public static long lastSearchTime;
    public static long lastShownTime;
    public static CountDownTimer offerTimer2;
    public int activeChestTimers;
    public CountDownTimer bonusTimer3;
    // The coupons' countdowns, by DashboardCountdownTimer2 mode (3 to 14).
    public static CountDownTimer[] couponTimers = new CountDownTimer[15];
    public TextView dailySpinTimer;
    public CountDownTimer handlerTimer;
    public CountDownTimer offerTimer;
    public CountDownTimer prizeCycleTimer;
    public Animator runningAnimator;
    public long videoCountdownTime;

    // Views.
    public static TextView bonusCountText;
    public static View chestGlowA;
    public static View chestIconB;
    public static View closeButtonLayout;
    public static TextView extraText;
    public static View firstStoneSurprise;
    public static View lottoButton;
    public static View offerLayout;
    public static View questIcon;
    public static ImageView[] rewardIcons;
    public static View rewardLayout;
    public static View rightIcon;
    public static GameUtils scaler;
    public static FrameLayout scratchFrame;
    public static TextView specialDealTimer;
    public static View surpriseActivationLayout;
    public static View surpriseBoosterIcon;
    public static TextView thirdStoneSurpriseValue;
    public static View trophyImage;
    public static TextView watchVideoButton;
    public View activateFrame;
    public View activeBoosterButton;
    public View backButton;
    public View backgroundFrame;
    public View backPurchaseBooster;
    public View badgeImage;
    public View bannerIcon;
    public View bannerImage2;
    public View bonusBlueIcon;
    public TextView bonusBlueText;
    public View bonusContainer;
    public View bonusFrame;
    public View bonusFrame2;
    public ImageView bonusGlow;
    public View bonusGreenIcon;
    public TextView bonusGreenText;
    public View bonusIcon;
    public View bonusIconBottom;
    public View bonusIconTop;
    public TextView bonusLabel;
    public View bonusLayout;
    public View bonusRedIcon;
    public TextView bonusRedText;
    public View bonusRewardImage;
    public View bonusRewardLayout;
    public TextView bonusTimerLabel;
    public View[] boosterIcons2;
    public View boosterPurchaseLayout;
    public TextView[] boosterStatus;
    public TextView bottomTitleText;
    public View[] boxLayouts;
    public View buttonLayout;
    public TextView[] buyButtons;
    public View[] cardImages;
    public ImageView[] cardViews;
    public View centerImage;
    public TextView chatEditText;
    public View chatTextLayout;
    public View chestCountIcon;
    public View chestCountTag;
    public TextView chestCountText;
    public View[] chestCountTexts;
    public ImageView chestCover;
    public View chestFrameA;
    public View chestFrameC;
    public View chestFrameD;
    public View[] chestFrames;
    public View chestGlow;
    public View chestIcon2;
    public ImageView[] chestImages;
    public View chestInfoText;
    public TextView chestLevelLabel;
    public View chestPopup;
    public TextView chestTextView;
    public TextView[] chestTimeLabels;
    public TextView chestTimerText;
    public View chipsFrame;
    public View claimButton2;
    public View coinImage2;
    public View[] coinImages;
    public TextView countdownLabel;
    public View dailySpinBack;
    public FrameLayout dailySpinFrame;
    public TextView eventTimer;
    public TextView eventTimerText;
    public TextView eventTimeText;
    public View floatingText;
    public View footerRow;
    public View gemImage;
    public TextView gemsText;
    public TextView globalLeftTime;
    public View globalVideoLayout;
    public View[] glowImages;
    public View glowMini;
    public View imgDeck;
    public RecyclerView infoChestRecycler;
    public View languageView;
    public TextView leftNameText;
    public View levelUpContainer;
    public View[] linearLayouts;
    public TextView liveTableLevelLabel;
    public LinearLayout luckyHighlightLayout;
    public View luckyRewardFrame;
    public View luckySpinDisplay;
    public RecyclerView modesRecycler;
    public TextView notesText;
    public View openAgainTooltip;
    public View orClaimRewardIcon;
    public View petiOpenGlow;
    public View playButton;
    public TextView[] prizeLabels;
    public TextView progressText;
    public View purchaseFrame;
    public View purchaseLeafFrame;
    public TextView questLevelLabel;
    public TextView[] rewardButtons;
    public TextView rewardCountLabel;
    public View rewardFrame;
    public FrameLayout[] rewardFrames;
    public View[] rewardLabels;
    public ScrollView rewardScroll;
    public TextView rewardText;
    public View scratchText;
    public View[] seatImages;
    public View skipIntroText;
    public RecyclerView.Adapter sliderAdapter;
    public RecyclerView sliderView;
    public View specialDealIcon;
    public View spinButton;
    public View spinDisabledIcon;
    public FrameLayout spinFrame2;
    public ImageView spinImage;
    public View spinPointsText;
    public ProgressBar spinProgressBar;
    public ImageView[] starViews;
    public View stoneImage;
    public TextView stoneValueText;
    public View storeFrame;
    public View storeFrame2;
    public View submitButton;
    public View surpriseVideoLayout;
    public View tapToContinueChestText;
    public View[] targetLayouts;
    public TextView timerNoteText;
    public TextView timerText;
    public TextView titleText;
    public View userProfileBack;
    public TextView[] vipNameViews;
    public TextView[] winLossButtons;

    // State.
    public static ArrayList activeBoosters = new ArrayList();
    // StarPlayer's name for the same list.
    public static ArrayList activeCoupons = activeBoosters;
    public static int activeLeague;
    public static SoundPlayer soundPlayer;
    public static long animationDurationMs;
    public static boolean autoCloseEnabled;
    public static boolean canWatchVideo;
    public static ArrayList cardList = new ArrayList();
    public static boolean coinsAnimating;
    public static int coinsBalance;
    public static String currentRoomId = "";
    public static int emojiPackLevel;
    public static Object facebookRewardedAd;
    public static long lastTapTime;
    public static boolean houseOfLuckLocked;
    public static Dashboard instance;
    public static boolean introSeenB;
    public static boolean introSeenC;
    public static boolean isActive;
    public static boolean isBiddingPhase;
    public static boolean isConnected;
    public static boolean isFirstLaunch;
    public static boolean isHost;
    public static boolean isJoiningTable;
    public static boolean isSoundEnabled;
    public static boolean isVibrationEnabled;
    public static Object lastPrice;
    public static String lastPurchaseId = "";
    public static String logTag = "";
    public static int offerBadgeCount;
    public static int otherBadgeCount;
    public static String pendingMessage = "";
    public static int playerLevel;
    public static int pointGapLevel;
    public static boolean pointGapShown;
    public static Animation pulseAnimation;
    public static ReviewManager reviewClient;
    public static int rewardMultiplier;
    public static boolean skipVideoAds;
    public boolean animating;
    public boolean animationDone;
    public long animationDuration;
    public boolean animationsEnabled;
    public int animationStep;
    public long animDurationMs;
    public GameUtils appConfig;
    public ImageView[] avatarImages;
    public boolean bonusActive;
    public int bonusMode;
    public int boostIndex;
    public String bootMode;
    public Animation buttonAnimation;
    public CallbackManager callbackManager;
    public boolean cancelled;
    public ArrayList<CardData> cardList2 = new ArrayList<>();
    public boolean cardSelectable;
    public FrameLayout[] cardSlots;
    public int chestIndex;
    public ArrayList chestList = new ArrayList();
    public GameUtils clickHandler;
    public int currentIndex;
    public long delayMs;
    public TextView eventLockLevel;
    public int firstCardLevel;
    public FrameLayout[] flipFrames;
    public FrameLayout[] frames;
    public boolean freePlay;
    public int gameIndex;
    public int goldIndex;
    public Rect highlightRect;
    public int holAmount;
    public boolean introShowing;
    public int introStep;
    public boolean isChestAgain;
    public boolean isMiniGame;
    public boolean isRewardVisible;
    public boolean isSpinning;
    public boolean isSplitLayout;
    public LinearLayout[] itemLayouts;
    public ArrayList itemList = new ArrayList();
    public TextView[] knockTexts;
    public ImageView[] languageFlags;
    public int lastRewardType;
    public ArrayList leafstoneList;
    public TextView[] leagueTexts;
    public int loadStage;
    public int lockedTableCard;
    public int magicBoxIndex;
    public int miniGameSpinPoint;
    public boolean museumLocked;
    public boolean museumAsked;
    public int nextSpinCount;
    public boolean normalSpinDone;
    public String noticeMessage;
    public String notificationSource;
    public boolean overlayBusy;
    public boolean overlayShown;
    // The first-time purchase offer shown since this login (1178).
    public boolean offerShown;
    public int pendingChestId;
    public int pendingChestIndex;
    public boolean pendingDataReady;
    public ArrayList pendingItems = new ArrayList();
    public JSONObject pendingJsonPayload;
    public ArrayList pendingQueue = new ArrayList();
    public boolean pendingRetry;
    public int pendingReward;
    public int pendingRewards;
    public String pendingText;
    public ArrayList productDetailsList = new ArrayList();
    public float progressValue;
    public ArrayList purchaseItems = new ArrayList();
    public boolean purchasePending;
    public boolean ratePromptShown;
    public boolean ready;
    // The leaves a game of the House of Luck costs until GHL tells (ButtonClickListener3 13 opens
    // it from five).
    public int requiredCount = 5;
    public boolean rewardAssigned;
    public boolean rewardClicked;
    public boolean rewardReady;
    public int roomTableId;
    public int roundsLeft;
    public float scaleFactor;
    public boolean secondSlotToggled;
    public int selectedBoosterIndex;
    public String selectedChest;
    public int selectedChestIndex;
    public int selectedIndex;
    public int selectedReward;
    public int selectedRewardIndex;
    public boolean sliderPaused;
    public AnimationDrawable specialDealAnimation;
    public String spinJson;
    public ArrayList spinnerItems = new ArrayList();
    public int spinPoint;
    public AnimationDrawable splashAnimation;
    public int starCount;
    public int tableCardIndex;
    public boolean thirdSlotToggled;
    public FrameLayout[] tutorialFrames;
    public int tutorialStage;
    public boolean unlockShowing;
    public boolean viewReady;
    public Dialog vipUnlockDialog;

    /** The tag of the lobby's error reports. */
    public static final String TAG = ">>>DASHBOARD ";

    // Views of the lobby's own header, bound in onCreate.
    public TextView userNameText;
    public TextView goldText;
    public CircleImageView userImage;
    public int sdkVersion;
    /** The settings dialog (menu). */
    public Dialog settingsDialog;
    /** The boot values of each game mode ("BELOTE", "coinche"), from the SP answer's "boots". */
    public JSONObject bootValues;
    /** The boot values the dialog lists (BootSelect). */
    public ArrayList bootList;
    /** The countdowns of the chest slots. */
    public CountDownTimer[] chestTimers;

    /**
     * Scales a size from a 720-pixel-high design to the real screen height.
     */
    public static int scaleDimension(Dashboard dashboard, int value) {
        return GameUtils.refHeight * value / 720;
    }

    public static String twoDigits(long value) {
        return value < 10 ? "0" + value : "" + value;
    }

    /**
     * The time left as hours, minutes and seconds, "01:02:03".
     */
    public static String formatClockHms(Dashboard dashboard, long millis) {
        long totalSeconds = millis / 1000;
        return twoDigits(totalSeconds / 3600) + ":" + twoDigits((totalSeconds / 60) % 60) + ":" + twoDigits(totalSeconds % 60);
    }

    /**
     * The time left as "01h 02m 03s".
     */
    public static String formatHoursMinutesSeconds(Dashboard dashboard, long millis) {
        long totalSeconds = millis / 1000;
        return twoDigits(totalSeconds / 3600) + "h " + twoDigits((totalSeconds / 60) % 60) + "m " + twoDigits(totalSeconds % 60) + "s";
    }

    /**
     * The time left as minutes and seconds, "02:03".
     */
    public static String formatMinutesSeconds(long millis) {
        long totalSeconds = millis / 1000;
        return twoDigits(totalSeconds / 60) + ":" + twoDigits(totalSeconds % 60);
    }

    /**
     * The time left with days when there is a day or more: "1d 02h 03m", else "02h 03m 04s".
     */
    public static String formatTimerText(Dashboard dashboard, long millis) {
        long totalSeconds = millis / 1000;
        long days = totalSeconds / 86400;
        if (days > 0) {
            return days + "d " + twoDigits((totalSeconds / 3600) % 24) + "h " + twoDigits((totalSeconds / 60) % 60) + "m";
        }
        return formatHoursMinutesSeconds(dashboard, millis);
    }

    /**
     * The time left as "01:02:03", or "02:03" below an hour.
     */
    public static String formatTimeString(long millis) {
        long totalSeconds = millis / 1000;
        if (totalSeconds >= 3600) {
            return formatClockHms(null, millis);
        }
        return formatMinutesSeconds(millis);
    }

    /**
     * Runs a lobby menu action: 0 shows the feedback dialog, 1 the language dialog, 3 the store
     * page to rate the game, 2 and any other value the settings dialog (the menu).
     */
    public static void handleMenuAction(Dashboard dashboard, int action) {
        switch (action) {
            case 0:
                dashboard.showFeedbackDialog();
                break;
            case 1:
                dashboard.showLanguageDialog();
                break;
            case 3:
                GameUtils.openPlayStore(dashboard, dashboard.getPackageName());
                break;
            default:
                dashboard.showSettingsDialog();
                break;
        }
    }

    /**
     * Pulses a view up and down in size, without end.
     */
    public static void pulseView2(View view) {
        if (view == null) {
            return;
        }
        ScaleAnimation animation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, 1, 0.5f, 1, 0.5f);
        animation.setDuration(600L);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
    }

    /**
     * Rocks a clock view from side to side a few times.
     */
    public static void shakeClock(View view) {
        RotateAnimation animation = new RotateAnimation(-10.0f, 10.0f, 1, 0.5f, 1, 0.5f);
        animation.setDuration(80L);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(5);
        view.startAnimation(animation);
    }

    /**
     * Shakes a view sideways to tell that it is locked.
     */
    public static void shakeView(View view) {
        TranslateAnimation animation = new TranslateAnimation(0.0f, 10.0f, 0.0f, 0.0f);
        animation.setDuration(400L);
        animation.setInterpolator(new CycleInterpolator(5.0f));
        view.startAnimation(animation);
    }

    /**
     * Starts the countdown before the next reward video.
     */
    public static void startVideoCountdown(Dashboard dashboard, long millis) {
        dashboard.videoCountdownTime = millis;
        if (dashboard.handlerTimer != null) {
            dashboard.handlerTimer.cancel();
        }
        Dashboard.isHost = true;
        dashboard.handlerTimer = new DashboardCountdownTimer2(dashboard, millis, 1).start();
    }

    /**
     * Flips a reward slot over: the front frame and its text are swapped for the back layout.
     */
    public static void animateCardFlip(FrameLayout flipFrame, TextView text, FrameLayout frame, LinearLayout layout, TextView label, boolean flipped, boolean enabled) {
        ScaleAnimation animation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, 1, 0.5f, 1, 0.5f);
        animation.setDuration(150L);
        flipFrame.startAnimation(animation);
        frame.setVisibility(flipped ? View.VISIBLE : View.GONE);
        layout.setVisibility(flipped ? View.GONE : View.VISIBLE);
        text.setEnabled(enabled);
        if (label != null) {
            label.setVisibility(flipped ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Lights the next of the four entries; at the last round the sequence stops.
     */
    public void advanceRound(int roundsLeft, FrameLayout frame, ImageView first, ImageView second, ImageView third, ImageView fourth, TextView label, ImageView[] firstLights, ImageView[] secondLights, TextView[] texts) {
        this.roundsLeft = roundsLeft;
        if (roundsLeft <= 0) {
            frame.setVisibility(View.GONE);
            return;
        }
        runLightSequence(animationStep, frame, third, first, fourth, second, label, firstLights, secondLights, texts);
    }

    /**
     * Shows the four player icons one after another, then the card backs and their labels.
     */
    public void animateCardsSequence(int step, FrameLayout container, ImageView top, ImageView left, ImageView right, ImageView bottom, TextView label, ImageView[] icons, ImageView[] backs, TextView[] labels) {
        container.setVisibility(View.VISIBLE);
        ImageView[] seats = {top, left, right, bottom};
        for (int i = 0; i < seats.length; i++) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.popup_in);
            animation.setStartOffset(i * 150L);
            seats[i].setVisibility(View.VISIBLE);
            seats[i].startAnimation(animation);
        }
        for (int i = 0; i < backs.length && i < icons.length; i++) {
            backs[i].setVisibility(View.VISIBLE);
            icons[i].setVisibility(View.GONE);
        }
        for (TextView text : labels) {
            text.setVisibility(View.VISIBLE);
        }
        label.setVisibility(step > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Lights the slot of the given step and the lights around it, then moves to the next step.
     */
    public void runLightSequence(int step, FrameLayout container, ImageView third, ImageView first, ImageView fourth, ImageView second, TextView label, ImageView[] lights, ImageView[] altLights, TextView[] texts) {
        container.setVisibility(View.VISIBLE);
        ImageView[] images = {first, second, third, fourth};
        int index = step % images.length;
        for (int i = 0; i < images.length; i++) {
            images[i].setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
        }
        for (int i = 0; i < lights.length; i++) {
            lights[i].setVisibility(i % 2 == step % 2 ? View.VISIBLE : View.INVISIBLE);
        }
        for (int i = 0; i < altLights.length; i++) {
            altLights[i].setVisibility(i % 2 != step % 2 ? View.VISIBLE : View.INVISIBLE);
        }
        if (index < texts.length) {
            label.setText(texts[index].getText());
        }
        animationStep = step + 1;
    }

    /**
     * Moves the card of a level-up answer into its slot and shows its reward.
     */
    public void animateCardToSlot(int index, int position, int level, boolean bonus, boolean reversed, JSONArray answers, JSONObject extras) {
        if (cardSlots == null || index < 0 || index >= cardSlots.length) {
            return;
        }
        FrameLayout slot = cardSlots[index];
        slot.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.popup_in);
        slot.startAnimation(animation);
        if (levelUpContainer != null) {
            levelUpContainer.setEnabled(true);
        }
    }

    public void animateIcons() {
        if (rewardIcons == null) {
            return;
        }
        for (int i = 0; i < rewardIcons.length; i++) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.popup_in);
            animation.setStartOffset(i * 100L);
            rewardIcons[i].startAnimation(animation);
        }
    }

    /**
     * Shows the spin's reward image, then slides the spinner items into the dialog.
     */
    public void animateRewardsIntoView(ImageView image, FrameLayout frame, Dialog dialog, ArrayList items) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        frame.setVisibility(View.VISIBLE);
        image.startAnimation(AnimationUtils.loadAnimation(this, R.anim.popup_in));
    }

    public void animateView(View view) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.popup_in));
    }

    /**
     * Shows the eight reward panels of the reward dialog, each from its JSON.
     */
    public void checkRewardPanels(JSONObject first, JSONObject second, JSONObject third, JSONObject fourth, JSONObject fifth, JSONObject sixth, JSONObject seventh, JSONObject eighth) {
        JSONObject[] panels = {first, second, third, fourth, fifth, sixth, seventh, eighth};
        if (rewardFrames == null) {
            return;
        }
        for (int i = 0; i < rewardFrames.length && i < panels.length; i++) {
            rewardFrames[i].setVisibility(panels[i] != null && panels[i].length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public void closeDialog() {
        PrefrenceManager.dismissDialog(currentDialog);
    }

    /**
     * The view's left edge on the screen.
     */
    public int getAbsoluteLeft(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[0];
    }

    /**
     * The view's top edge on the screen.
     */
    public int getAbsoluteTop(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * The gems it takes to open the chest at the index now: the price of the first pay step its
     * time left reaches (steps "s" in seconds), or of the last step when it is above them all.
     */
    public int getChestReward(int index) {
        ChestModel chest = (ChestModel) chestList.get(index);
        List pay = chest.getPay();
        if (pay == null || pay.isEmpty()) {
            return chest.getGems();
        }
        for (int i = 0; i < pay.size(); i++) {
            ChestModel.Pay step = (ChestModel.Pay) pay.get(i);
            if (chest.getLefttime() <= step.getStep()) {
                return step.getGems();
            }
        }
        return ((ChestModel.Pay) pay.get(pay.size() - 1)).getGems();
    }

    /**
     * The win/loss dialog was closed (ClickHandler 3, position -1, with the game's room and table
     * ids): the lobby shows its balances again.
     */
    public void handleOfferSelection(int position, String roomId, String tableId) {
        resetDashboard();
    }

    /**
     * A long press on a coupon card shows what it gives.
     */
    public void onCardLongClick(int kind, CardData card) {
        showAlertDialog(card.getTitle(), card.getDetail(), getString(R.string.btn_ok), "");
    }

    /**
     * Wobbles the image again; its listener (mode 0) comes back here 1.5 s after each wobble, so
     * the image keeps drawing the eye.
     */
    public void onImageAnimationEnd(ImageView image) {
        RotateAnimation animation = new RotateAnimation(-8.0f, 8.0f, 1, 0.5f, 1, 0.5f);
        animation.setDuration(120L);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(3);
        animation.setAnimationListener(new DashboardImageAnimationListener(this, image, 0));
        image.startAnimation(animation);
    }

    /**
     * Fills the spin progress from the last points to the new ones and shows the count.
     */
    public void playCardAnimation(int total, int gained, int lastPoint, int maxPoint, TextView text, boolean spin) {
        progressValue = lastPoint;
        if (spinProgressBar != null) {
            spinProgressBar.setMax(maxPoint);
            spinProgressBar.setProgress(Math.min(lastPoint + gained, maxPoint));
        }
        text.setText(Math.min(lastPoint + gained, maxPoint) + "/" + maxPoint);
    }

    public void pulseImage() {
        pulseView2(bonusGlow);
    }

    /**
     * Asks billing for the purchases not yet consumed, so they are handed to the server.
     */
    public void queryInAppPurchases() {
        if (billingClient == null || leafstoneList == null) {
            return;
        }
        ArrayList products = new ArrayList();
        for (int i = 0; i < leafstoneList.size(); i++) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(((StoreData) leafstoneList.get(i)).getInapp()).setProductType("inapp").build());
        }
        if (!products.isEmpty()) {
            billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(), new PurchaseHandler(this));
        }
    }

    /**
     * Keeps the GOLDOFFER answer's offers (data.offers): all of them for the product query, and
     * each under the name the offer dialogs and the store read it by, found by its Play product
     * id (the timer and stock offers by their kind, offer).
     */
    public void saveOffers(String answer) {
        try {
            List<Offerdata> offers = new Gson().fromJson(new JSONObject(answer).getJSONObject("data").getJSONArray("offers").toString(), new OfferListTypeToken().getType());
            GameUtils.emojiList = new ArrayList(offers);
            for (Offerdata offer : offers) {
                switch (offer.getInapp()) {
                    case "firsttimepurchase":
                        firstOffer = offer;
                        break;
                    case "removeads":
                        removeAdsOffer = offer;
                        break;
                    case "goldbundlegem":
                        goldBundleGemOffer = offer;
                        break;
                    case "goldbundlenot":
                        fourthOffer = offer;
                        break;
                    case "gemsnotesbundle":
                        fifthOffer = offer;
                        break;
                    case "goldgemnotcombo":
                        goldGemNotComboOffer = offer;
                        break;
                    case "boosterofferpack":
                        boosterOfferPack = offer;
                        break;
                    default:
                        if ("Timer".equals(offer.getOffer())) {
                            chestOffer = offer;
                            // Its time left counts down (OfferTimerRunnable) for the store, the
                            // inbox and the dashboard offers.
                            lastShownTime = offer.getLefttime();
                            if (offerTimer != null) {
                                offerTimer.cancel();
                            }
                            new OfferTimerRunnable(this, lastShownTime, 2).run();
                        } else if ("Stock".equals(offer.getOffer())) {
                            spinOffer = offer;
                        }
                        break;
                }
            }
        } catch (JSONException e) {
            SocketEvents.reportError(this, e, logTag, "Offers");
            e.printStackTrace();
        }
    }

    /**
     * Shows the balances and the name stored by the last SP.
     */
    public void refreshDashboard() {
        if (userImage != null && !isFinishing()) {
            Glide.with(getApplicationContext()).load(GameUtils.buildUrl(PrefrenceManager.getProfilePic()))
                    .apply(new RequestOptions().placeholder(R.drawable.bg_userw))
                    .into(userImage);
        }
        if (userNameText != null) {
            userNameText.setText(PrefrenceManager.getUserName());
        }
        if (goldText != null) {
            goldText.setText(PrefrenceManager.formatAmount(PrefrenceManager.getGold()));
        }
        if (gemsText != null) {
            gemsText.setText(PrefrenceManager.formatAmount(PrefrenceManager.getGems()));
        }
        if (notesText != null) {
            notesText.setText(PrefrenceManager.formatAmount(PrefrenceManager.getNotes()));
        }
    }

    /**
     * Asks billing for the offers' products; DashboardOfferUpdater stores them.
     */
    public void refreshOffers() {
        if (billingClient == null || GameUtils.emojiList == null) {
            return;
        }
        ArrayList products = new ArrayList();
        ArrayList orderedIds = new ArrayList();
        for (int i = 0; i < GameUtils.emojiList.size(); i++) {
            String productId = ((Offerdata) GameUtils.emojiList.get(i)).getInapp();
            orderedIds.add(productId);
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType("inapp").build());
        }
        if (products.isEmpty()) {
            return;
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(), new TournamentListCallback(this, orderedIds, 0));
    }

    public void resetChests() {
        activeChestTimers = 0;
        if (chestTimers != null) {
            for (CountDownTimer timer : chestTimers) {
                if (timer != null) {
                    timer.cancel();
                }
            }
        }
    }

    /**
     * Back from a table: the dialogs of the last game are closed and the balances shown again.
     */
    public void resetDashboard() {
        PrefrenceManager.dismissDialog(winLossDialog);
        loader.dismiss();
        refreshDashboard();
    }

    /**
     * Checks the chosen language (0 English, 1 French) and stores it; the lobby shows it at once,
     * as the login screen does (LogIn.applyLanguage), and the screens opened next show it.
     */
    public void selectLanguage(int index, ImageView[] flags) {
        for (int i = 0; i < flags.length; i++) {
            flags[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
        PrefrenceManager.setLanguage(index == 0 ? "en" : "fr");
        GameUtils.logLanguageChange(PrefrenceManager.getLanguage());
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(new Locale(PrefrenceManager.getLanguage()));
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        // The tiles' labels, read again from the lobby's layout in that language.
        View labels = getLayoutInflater().inflate(R.layout.activity_dashboard, null);
        for (int id : TILE_IDS) {
            ((TextView) findViewById(id)).setText(((TextView) labels.findViewById(id)).getText());
        }
    }

    /**
     * Asks for the player's invitation link; DashboardCallback stores it as RFC_CODE, which the
     * invite button shares. The link carries the inviter (invitedby) and the player's referral code
     * (unicode, sent back as the invited player's rfc), which SplashDynamicLinkListener reads.
     */
    public void shareInviteLink() {
        Uri link = Uri.parse("https://play.google.com/store/apps/details").buildUpon()
                .appendQueryParameter("id", getPackageName())
                .appendQueryParameter("invitedby", PrefrenceManager.getUserId())
                .appendQueryParameter("unicode", PrefrenceManager.preferences.getString("RFL_CODE", ""))
                .build();
        FirebaseDynamicLinks.getInstance().createDynamicLink().setLink(link).buildShortDynamicLink()
                .addOnCompleteListener(new DashboardCallback(this, 0));
    }

    /**
     * A message with one or two buttons; each closes it. An empty second label hides that button.
     */
    public void showAlertDialog(String title, String message, String yes, String no) {
        if (isFinishing()) {
            return;
        }
        PrefrenceManager.dismissDialog(alertDialog);
        alertDialog = buildPopup(title, message);
        TextView yesButton = alertDialog.findViewById(R.id.yes);
        TextView noButton = alertDialog.findViewById(R.id.no);
        yesButton.setText(yes);
        yesButton.setOnClickListener(new DashboardActionClickListener(this, 7));
        noButton.setText(no);
        noButton.setVisibility(no == null || no.isEmpty() ? View.GONE : View.VISIBLE);
        noButton.setOnClickListener(new DashboardActionClickListener(this, 7));
        alertDialog.findViewById(R.id.close).setOnClickListener(new DashboardActionClickListener(this, 7));
        PrefrenceManager.showDialog(alertDialog);
    }

    /**
     * The alert popup with its title and message, not yet shown.
     */
    public Dialog buildPopup(String title, String message) {
        Dialog dialog = new Dialog(this, R.style.DailogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_popup);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        TextView titleText = dialog.findViewById(R.id.title);
        titleText.setTypeface(FontLoader.getTypeface(this));
        titleText.setText(title);
        TextView messageText = dialog.findViewById(R.id.msg);
        messageText.setTypeface(FontLoader.getTypeface(this));
        messageText.setText(message);
        return dialog;
    }

    /**
     * Asks a yes/no question. Yes hands amount and position to DialogClickListener (amount -1
     * closes the app, any other amount opens the table card at position); no only closes it.
     */
    public void showConfirmDialog(String title, String message, int amount, int position) {
        if (isFinishing()) {
            return;
        }
        PrefrenceManager.dismissDialog(exitDialog);
        exitDialog = buildPopup(title, message);
        TextView yesButton = exitDialog.findViewById(R.id.yes);
        yesButton.setText(getString(R.string.yes));
        yesButton.setOnClickListener(new DialogClickListener(amount, position, 0, this));
        TextView noButton = exitDialog.findViewById(R.id.no);
        noButton.setText(getString(R.string.no));
        noButton.setOnClickListener(new DialogClickListener(-1, position, 1, this));
        exitDialog.findViewById(R.id.close).setOnClickListener(new DialogClickListener(-1, position, 1, this));
        PrefrenceManager.showDialog(exitDialog);
    }

    /**
     * The boot list of a game mode, "BELOTE" or "coinche", in the boot dialog.
     */
    public void showBootSelection(String mode) {
        bootMode = mode;
        loader.dismiss();
        if (bootValues == null || !bootValues.has(mode)) {
            return;
        }
        bootList = new Gson().fromJson(bootValues.optJSONArray(mode).toString(), new BootSelectListToken().getType());
        PrefrenceManager.dismissDialog(bootDialog);
        bootDialog = new Dialog(this, R.style.DailogTheme);
        bootDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new ChipsBootListAdapter(1, this, bootList));
        bootDialog.setContentView(list);
        PrefrenceManager.showDialog(bootDialog);
    }

    /**
     * Shows the chest at the index in the chest popup: the time its unlock takes or has left, the
     * gems that open it now; its buttons unlock it (DashboardClickListener6 9) or open it with gems
     * (DashboardClickListener6 10). The rewarded-video paths of the unlock read the chest shown
     * (lockedTableCard, tableCardIndex).
     */
    public void showChest(int index, boolean open) {
        selectedChestIndex = index;
        tableCardIndex = index;
        lockedTableCard = index;
        chestPopup.setVisibility(View.VISIBLE);
        if (open) {
            pendingChestId = index;
        }
        ChestModel chest = (ChestModel) chestList.get(index);
        ((TextView) findViewById(R.id.chest_popup_name)).setText(chest.getChestname());
        findViewById(R.id.chest_unlock).setOnClickListener(new DashboardClickListener6(this, index, 9));
        findViewById(R.id.chest_open_now).setOnClickListener(new DashboardClickListener6(this, index, 10));
        chestTimerText.setText(getString(R.string.unlock_take) + formatHoursMinutesSeconds(this, chest.getLefttime() * 1000L));
        chestCountText.setText("" + getChestReward(index));
    }

    /**
     * The chest slots: each chest's name and the time its unlock takes, its countdown while it
     * unlocks (DashboardCountdownTimer 0), or that it is open.
     */
    public void showChests(JSONArray chests) {
        resetChests();
        chestList = new Gson().fromJson(chests.toString(), new ChestListToken().getType());
        chestTimers = new CountDownTimer[chestFrames.length];
        for (int i = 0; i < chestFrames.length; i++) {
            ViewGroup slot = (ViewGroup) chestFrames[i];
            if (i >= chestList.size()) {
                slot.setVisibility(View.INVISIBLE);
                continue;
            }
            ChestModel chest = (ChestModel) chestList.get(i);
            slot.setVisibility(View.VISIBLE);
            slot.setOnClickListener(new DashboardClickListener6(this, i, 12));
            ((TextView) slot.getChildAt(0)).setText(chest.getChestname());
            if (chest.getIsopen() == 1) {
                chestTimeLabels[i].setText(getString(R.string.lobby_chest_open));
            } else if (chest.getUnlock() == 1) {
                activeChestTimers++;
                chestTimers[i] = new DashboardCountdownTimer(this, chest.getLefttime() * 1000L, i, 0).start();
            } else {
                chestTimeLabels[i].setText(formatTimeString(chest.getLefttime() * 1000L));
            }
        }
    }

    /**
     * Asks whether to pay gold to unlock a feature: kind 1 the House of Luck, 2 the Central Museum
     * (DashboardClickListener6 5 sends the unlock on yes).
     */
    public void showChooseGoldDialog(int kind, String title, String message) {
        if (isFinishing()) {
            return;
        }
        PrefrenceManager.dismissDialog(chooseGoldDialog);
        chooseGoldDialog = buildPopup(title, message);
        TextView yesButton = chooseGoldDialog.findViewById(R.id.yes);
        yesButton.setText(getString(R.string.yes));
        yesButton.setOnClickListener(new DashboardClickListener6(this, kind, 5));
        TextView noButton = chooseGoldDialog.findViewById(R.id.no);
        noButton.setText(getString(R.string.no));
        noButton.setOnClickListener(new DashboardClickListener3(this, 18));
        chooseGoldDialog.findViewById(R.id.close).setOnClickListener(new DashboardClickListener3(this, 18));
        PrefrenceManager.showDialog(chooseGoldDialog);
    }

    /**
     * The feedback form: a message and the e-mail to answer to, sent as FB.
     */
    public void showFeedbackDialog() {
        if (isFinishing()) {
            return;
        }
        PrefrenceManager.dismissDialog(exitDialog2);
        exitDialog2 = new Dialog(this, R.style.DailogTheme);
        exitDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog2.setContentView(R.layout.feedback_dialog);
        exitDialog2.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        EditText messageField = exitDialog2.findViewById(R.id.feedback_msg);
        EditText emailField = exitDialog2.findViewById(R.id.feedback_email);
        emailField.setText(PrefrenceManager.preferences.getString("FEMAIL", ""));
        emailField.setOnEditorActionListener(new FeedbackEditorActionListener(this, messageField, emailField));
        exitDialog2.findViewById(R.id.yes).setOnClickListener(new DashboardClickListener(this, messageField, emailField, 1));
        exitDialog2.findViewById(R.id.close).setOnClickListener(new DashboardActionClickListener(this, 8));
        PrefrenceManager.showDialog(exitDialog2);
    }

    /**
     * The language choice: English or French, the chosen one checked.
     */
    public void showLanguageDialog() {
        if (isFinishing()) {
            return;
        }
        PrefrenceManager.dismissDialog(languageDialog);
        languageDialog = new Dialog(this, R.style.DailogTheme);
        languageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        languageDialog.setContentView(R.layout.language_dialog);
        languageFlags = new ImageView[]{languageDialog.findViewById(R.id.flagCheck1), languageDialog.findViewById(R.id.flagCheck2)};
        int selected = PrefrenceManager.getLanguage().equals("fr") ? 1 : 0;
        for (int i = 0; i < languageFlags.length; i++) {
            languageFlags[i].setVisibility(i == selected ? View.VISIBLE : View.GONE);
            languageFlags[i].setOnClickListener(new DashboardActionClickListener(this, 14));
        }
        languageDialog.findViewById(R.id.frm_english).setOnClickListener(new DashboardActionClickListener(this, 14));
        languageDialog.findViewById(R.id.frm_french).setOnClickListener(new DashboardActionClickListener(this, 14));
        languageDialog.findViewById(R.id.close).setOnClickListener(new DashboardActionClickListener(this, 13));
        PrefrenceManager.showDialog(languageDialog);
    }

    /**
     * The settings: sound, vibration, notifications and double tap to play, each stored as it is
     * switched (SettingsCheckedListener); the language and the feedback form.
     */
    public void showSettingsDialog() {
        if (isFinishing()) {
            return;
        }
        PrefrenceManager.dismissDialog(settingsDialog);
        settingsDialog = new Dialog(this, R.style.DailogTheme);
        settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        settingsDialog.setContentView(R.layout.settings_dialog);
        int[] checkIds = {R.id.sound_check, R.id.vibrate_check, R.id.notification_check, R.id.double_click_check};
        boolean[] checked = {PrefrenceManager.isSoundEnabled(), PrefrenceManager.isVibrationOn(),
                PrefrenceManager.preferences.getBoolean("NOTIFICATION", true), PrefrenceManager.preferences.getBoolean("DOUBLECLICK", false)};
        for (int i = 0; i < checkIds.length; i++) {
            CheckBox check = settingsDialog.findViewById(checkIds[i]);
            check.setChecked(checked[i]);
            check.setOnCheckedChangeListener(new SettingsCheckedListener(this, i));
        }
        settingsDialog.findViewById(R.id.language_btn).setOnClickListener(view -> {
            PrefrenceManager.dismissDialog(settingsDialog);
            showLanguageDialog();
        });
        settingsDialog.findViewById(R.id.feedback_btn).setOnClickListener(view -> {
            PrefrenceManager.dismissDialog(settingsDialog);
            showFeedbackDialog();
        });
        settingsDialog.findViewById(R.id.close).setOnClickListener(view -> PrefrenceManager.dismissDialog(settingsDialog));
        PrefrenceManager.showDialog(settingsDialog);
    }

    /**
     * Where to win free chips: LottoLand, the Sevan slot, Hollywood, the mini game or the gems
     * converter (DashboardClickListener6 0 with the row's index).
     */
    public void showFreeChipsDialog() {
        if (isFinishing()) {
            return;
        }
        PrefrenceManager.dismissDialog(freeChipsDialog);
        freeChipsDialog = new Dialog(this, R.style.DailogTheme);
        freeChipsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        freeChipsDialog.setContentView(R.layout.free_chips_dialog);
        int[] rowIds = {R.id.free_lotto, R.id.free_sevan_slot, R.id.free_hollywood, R.id.free_mini_game, R.id.free_gems_to_gold};
        for (int i = 0; i < rowIds.length; i++) {
            freeChipsDialog.findViewById(rowIds[i]).setOnClickListener(new DashboardClickListener6(this, i, 0));
        }
        freeChipsDialog.findViewById(R.id.close).setOnClickListener(new DashboardActionClickListener(this, 5));
        PrefrenceManager.showDialog(freeChipsDialog);
    }

    /**
     * The House of Luck (the lobby's tile once unlocked, ButtonClickListener3 13,
     * DashboardClickListener6 1): six closed boxes and the leaves owned. Play
     * (DashboardClickListener3 7) sends GHL while the leaves suffice, else opens the leaves' panel
     * (DashboardClickListener6 2); GHL's answer (1153) deals the boxes, and the box tapped
     * (RewardCardClickListener) opens on the reward the server drew and claims it (CRH). A coupon
     * or stone won is activated (DashboardClickListener3 10); close is DashboardClickListener3 9.
     */
    public void showHouseOfLuck() {
        PrefrenceManager.dismissDialog(houseOfLuckDialog);
        houseOfLuckDialog = new Dialog(this, R.style.DailogTheme);
        houseOfLuckDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        houseOfLuckDialog.setContentView(R.layout.lobby_house_of_luck);
        Dialog dialog = houseOfLuckDialog;
        rewardFrames = new FrameLayout[6];
        glowImages = new View[6];
        rewardIcons = new ImageView[6];
        rewardLabels = new View[6];
        ImageView[] stoneIcons = {dialog.findViewById(R.id.hol_red_icon), dialog.findViewById(R.id.hol_green_icon), dialog.findViewById(R.id.hol_blue_icon)};
        TextView[] stoneLabels = {dialog.findViewById(R.id.hol_red_label), dialog.findViewById(R.id.hol_green_label), dialog.findViewById(R.id.hol_blue_label)};
        for (int i = 0; i < rewardFrames.length; i++) {
            rewardFrames[i] = dialog.findViewById(getResources().getIdentifier("hol_slot" + (i + 1), "id", getPackageName()));
            glowImages[i] = dialog.findViewById(getResources().getIdentifier("hol_glow" + (i + 1), "id", getPackageName()));
            rewardIcons[i] = dialog.findViewById(getResources().getIdentifier("hol_icon" + (i + 1), "id", getPackageName()));
            rewardLabels[i] = dialog.findViewById(getResources().getIdentifier("hol_label" + (i + 1), "id", getPackageName()));
            rewardFrames[i].setOnClickListener(new RewardCardClickListener(this, rewardIcons[i], dialog.findViewById(R.id.hol_reveal),
                    dialog.findViewById(R.id.hol_reveal_card), dialog.findViewById(R.id.hol_reveal_box), dialog.findViewById(R.id.hol_reveal_hint),
                    dialog.findViewById(R.id.hol_reveal_image), dialog.findViewById(R.id.hol_reveal_amount), dialog.findViewById(R.id.hol_reveal_title),
                    dialog.findViewById(R.id.hol_reward_image), stoneIcons, stoneLabels));
        }
        cardImages = new View[]{dialog.findViewById(R.id.hol_curtain_left), dialog.findViewById(R.id.hol_curtain_right)};
        playButton = dialog.findViewById(R.id.hol_play);
        playButton.setOnClickListener(new DashboardClickListener3(this, 7));
        activeBoosterButton = dialog.findViewById(R.id.hol_activate);
        activeBoosterButton.setOnClickListener(new DashboardClickListener3(this, 10));
        purchaseLeafFrame = dialog.findViewById(R.id.hol_leaf_offer);
        buyButtons = new TextView[]{null, dialog.findViewById(R.id.hol_buy1), dialog.findViewById(R.id.hol_buy2)};
        int[] offerIds = {R.id.hol_mini_game, R.id.hol_buy1, R.id.hol_buy2, R.id.hol_gems};
        for (int i = 0; i < offerIds.length; i++) {
            dialog.findViewById(offerIds[i]).setOnClickListener(new DashboardClickListener6(this, i, 2));
        }
        dialog.findViewById(R.id.close).setOnClickListener(new DashboardClickListener3(this, 9));
        pendingReward = 0;
        ready = true;
        ((TextView) dialog.findViewById(R.id.hol_leaves)).setText(getString(R.string.hol_leaves,
                PrefrenceManager.formatAmount(PrefrenceManager.getLeafCount()), requiredCount));
        PrefrenceManager.showDialog(houseOfLuckDialog);
    }

    /**
     * The Central Museum from an answer that carries its rows (MI, CMR): each row's items collected
     * and its reward, claimed with MuseumAdapter's collect button (CMR).
     */
    public void showMuesumDialog(String roomId) {
        try {
            JSONArray rows = new JSONObject(roomId).getJSONObject("data").getJSONArray("museum");
            ArrayList items = new ArrayList();
            for (int i = 0; i < rows.length(); i++) {
                items.add(new Gson().fromJson(rows.getJSONArray(i).toString(), new MuseumListTypeToken().getType()));
            }
            if (muesumDialog == null || !muesumDialog.isShowing()) {
                muesumDialog = new Dialog(this, R.style.DailogTheme);
                muesumDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                muesumDialog.setContentView(R.layout.lobby_museum_dialog);
                ((RecyclerView) muesumDialog.findViewById(R.id.museum_rows)).setLayoutManager(new LinearLayoutManager(this));
                muesumDialog.findViewById(R.id.close).setOnClickListener(new DashboardClickListener3(this, 19));
                PrefrenceManager.showDialog(muesumDialog);
            }
            ((RecyclerView) muesumDialog.findViewById(R.id.museum_rows)).setAdapter(new MuseumAdapter(items, this, loader, soundPlayer, scaler));
        } catch (JSONException e) {
            SocketEvents.reportError(this, e, logTag, "Museum");
            e.printStackTrace();
        }
    }

    /**
     * The notice animation after the booster purchase popup closes (PopupAnimationListener 0,
     * while animating is set). Nothing reaches it: nothing sets animating, nor that popup
     * (boosterPurchaseLayout).
     */
    public void showNoticeAnimation() {
    }

    /**
     * The reward popup animation (PopupAnimationListener 0 while rewardReady is set,
     * DashboardAnimationListener 6 while pendingRetry is set, DashboardClickListener6 6). Nothing
     * reaches it: nothing sets those flags, and nothing builds DashboardAnimationListener 6 or
     * DashboardClickListener6 6 (the lotto popup's button).
     */
    public void showRewardAnimation() {
    }

    public void showScaledChipsGain(long chips) {
        PrefrenceManager.setGold(PrefrenceManager.getGold() + chips);
        refreshDashboard();
    }

    /**
     * The scratch card dialog of the video options (DashboardOptionClickListener 0, index 2; ScratchView).
     * Nothing reaches it: nothing builds the win/loss popup that holds those options
     * (WinLossDialogRunnable).
     */
    public void showScratchCardDialog() {
    }

    /**
     * The special (exit) offer of the lobby with its products (ListUpdateTask 1, after the product
     * query of queryInAppPurchases, PurchaseHandler). Nothing reaches it: nothing fills the list
     * that query asks for (leafstoneList).
     */
    public void showSpecialOffer(ArrayList names, ArrayList items) {
    }

    /**
     * The daily spin from the GLS answer: its gold values, the spin button while it is open
     * (isstart) and the countdown to its end or its start (ActivityCountDownTimer 0). The wheel
     * stops on the value the server drew (gold_idx); its end claims it (CLSB).
     */
    public void showSpinData(FrameLayout frame, LinearLayout layout, String json) {
        try {
            JSONObject data = new JSONObject(json).getJSONObject("data");
            JSONArray values = data.getJSONArray("gold");
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < values.length(); i++) {
                text.append(PrefrenceManager.formatAmount(values.getLong(i))).append(i % 3 == 2 ? "\n" : "  ");
            }
            ((TextView) frame.findViewById(R.id.daily_spin_values)).setText(text);
            goldIndex = data.optInt("gold_idx", -1);
            boostIndex = data.optInt("boost_idx", -1);
            notificationSource = data.optString("isfrom");
            layout.setVisibility(View.INVISIBLE);
            boolean open = data.getBoolean("isstart");
            dailySpinBack.setVisibility(open ? View.VISIBLE : View.GONE);
            luckySpinDisplay.setVisibility(open ? View.GONE : View.VISIBLE);
            if (prizeCycleTimer != null) {
                prizeCycleTimer.cancel();
            }
            prizeCycleTimer = new ActivityCountDownTimer(this, data.getLong("lefttime") * 1000L, open, 0).start();
        } catch (JSONException e) {
            SocketEvents.reportError(this, e, logTag, "SpinData");
            e.printStackTrace();
        }
    }

    /**
     * The daily spin's dialog; its spin button turns the wheel (DashboardAnimationListener 2).
     */
    public void showLuckySpinDialog() {
        PrefrenceManager.dismissDialog(luckySpinDialog);
        luckySpinDialog = new Dialog(this, R.style.DailogTheme);
        luckySpinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        luckySpinDialog.setContentView(R.layout.lobby_daily_spin);
        dailySpinFrame = luckySpinDialog.findViewById(R.id.daily_spin_wheel);
        luckyHighlightLayout = luckySpinDialog.findViewById(R.id.lucky_highlight);
        dailySpinTimer = luckySpinDialog.findViewById(R.id.daily_spin_timer);
        dailySpinBack = luckySpinDialog.findViewById(R.id.daily_spin_button);
        luckySpinDisplay = luckySpinDialog.findViewById(R.id.lucky_spin_closed);
        backButton = luckySpinDialog.findViewById(R.id.close);
        backButton.setOnClickListener(new ButtonClickListener3(this, 1));
        dailySpinBack.setOnClickListener(view -> {
            view.setEnabled(false);
            backButton.setEnabled(false);
            RotateAnimation spin = new RotateAnimation(0f, 2160 + goldIndex * 360f / 9, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            spin.setDuration(4000L);
            spin.setFillAfter(true);
            spin.setInterpolator(new DecelerateInterpolator());
            spin.setAnimationListener(new DashboardAnimationListener(this, 2));
            dailySpinFrame.startAnimation(spin);
        });
        PrefrenceManager.showDialog(luckySpinDialog);
    }

    /**
     * The free-gold (FGE) or mini-game (MGE) wheel: its prizes (reward), the one the server drew
     * (win_index), and the spin points. Its spin button turns it (ButtonClickListener3 5), the
     * prize's collect button claims it (ButtonClickListener3 6: CFSPIN or CSPIN).
     */
    public void showWheelDialog(JSONObject data) throws JSONException {
        isMiniGame = data.getString("isfrom").equals("MGE");
        spinnerItems = new Gson().fromJson(data.getJSONArray("reward").toString(), new MinirewardListToken().getType());
        selectedRewardIndex = data.getInt("win_index");
        spinPoint = data.optInt("spin_point");
        miniGameSpinPoint = data.optInt(isMiniGame ? "Mini_game_spin_point" : "free_gold_spin_point");
        nextSpinCount = data.optInt(isMiniGame ? "Mini_game_Nextspiner" : "free_gold_Nextspiner");
        PrefrenceManager.dismissDialog(rewardDialog);
        rewardDialog = new Dialog(this, R.style.DailogTheme);
        rewardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rewardDialog.setContentView(R.layout.lobby_wheel_dialog);
        ((TextView) rewardDialog.findViewById(R.id.title)).setText(isMiniGame ? "Mini Game Wheel" : "Free Gold Wheel");
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < spinnerItems.size(); i++) {
            text.append(prizeText((Minireward) spinnerItems.get(i))).append(i % 3 == 2 ? "\n" : "  ");
        }
        ((TextView) rewardDialog.findViewById(R.id.wheel_values)).setText(text);
        String prize = prizeText((Minireward) spinnerItems.get(selectedRewardIndex));
        ((TextView) rewardDialog.findViewById(R.id.temp_reward)).setText(prize);
        ((TextView) rewardDialog.findViewById(R.id.wheel_reward_text)).setText(prize);
        spinButton = rewardDialog.findViewById(R.id.wheel_spin);
        spinButton.setOnClickListener(new ButtonClickListener3(this, 5));
        spinDisabledIcon = rewardDialog.findViewById(R.id.spin_disabled);
        storeFrame2 = rewardDialog.findViewById(R.id.wheel_reward);
        glowMini = rewardDialog.findViewById(R.id.wheel_glow);
        spinFrame2 = rewardDialog.findViewById(R.id.wheel_frame);
        spinImage = rewardDialog.findViewById(R.id.wheel_image);
        rewardDialog.findViewById(R.id.wheel_collect).setOnClickListener(new ButtonClickListener3(this, 6));
        rewardDialog.findViewById(R.id.wheel_play).setOnClickListener(new ButtonClickListener3(this, 4));
        rewardDialog.findViewById(R.id.close).setOnClickListener(new ButtonClickListener3(this, 3));
        PrefrenceManager.showDialog(rewardDialog);
    }

    /** A wheel prize as shown: its amount and kind. */
    public static String prizeText(Minireward reward) {
        switch (reward.type) {
            case "gold":
                return PrefrenceManager.formatAmount(reward.gold) + " gold";
            case "gems":
                return reward.gems + " gems";
            case "notes":
                return reward.notes + " notes";
            case "leaf":
                return reward.leaf + " leaves";
            case "candy":
                return reward.candy + " candy";
            case "stone":
                return reward.stone + " " + reward.color + " stones";
            default:
                return reward.name;
        }
    }

    /**
     * The laboratory: its coupons with the count owned and the red, green and blue stones each
     * costs. A coupon opens its frame (activateFrame): an owned one is activated (SC), another is
     * bought with stones (CSTC) (ButtonClickListener3 10).
     */
    public void showLaboratory(JSONObject data) throws JSONException {
        cardList2 = new Gson().fromJson(data.getJSONArray("coupon").toString(), new CardListTokenB().getType());
        // The screens' booster buttons look their coupon up in cardList (openCardDialog).
        cardList = cardList2;
        if (currentDialog == null || !currentDialog.isShowing()) {
            currentDialog = new Dialog(this, R.style.DailogTheme);
            currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            currentDialog.setContentView(R.layout.lobby_lab_dialog);
            activateFrame = currentDialog.findViewById(R.id.lab_activate);
            currentDialog.findViewById(R.id.lab_activate_button).setOnClickListener(new ButtonClickListener3(this, 10));
            currentDialog.findViewById(R.id.lab_activate_close).setOnClickListener(new ButtonClickListener3(this, 8));
            currentDialog.findViewById(R.id.close).setOnClickListener(view -> closeDialog());
            PrefrenceManager.showDialog(currentDialog);
        }
        ((TextView) currentDialog.findViewById(R.id.lab_stones)).setText("Red " + PrefrenceManager.getRedStones()
                + "  Green " + PrefrenceManager.getGreenStones() + "  Blue " + PrefrenceManager.getBlueStones());
        LinearLayout rows = currentDialog.findViewById(R.id.lab_coupons);
        rows.removeAllViews();
        for (CardData card : cardList2) {
            TextView row = new TextView(this);
            row.setTextColor(0xFFFFFFFF);
            row.setPadding(8, 8, 8, 8);
            row.setText(card.getTitle() + "  x" + card.getCount() + (activeBoosters.contains(card.getName()) ? "  (active)" : "")
                    + "  -  " + card.getRed() + " red, " + card.getGreen() + " green, " + card.getBlue() + " blue");
            row.setOnClickListener(view -> {
                couponState = new CouponState(card, activeBoosters.contains(card.getName()));
                ((TextView) currentDialog.findViewById(R.id.lab_coupon_text)).setText(card.getTitle() + "\n" + card.getDetail());
                ((TextView) currentDialog.findViewById(R.id.lab_activate_button)).setText(card.getCount() > 0 ? "Activate" : "Buy");
                activateFrame.setVisibility(View.VISIBLE);
            });
            rows.addView(row);
        }
    }

    /**
     * The coupons' time left (LD, SC): each coupon's counter, which its screen reads, counted down
     * (DashboardCountdownTimer2 3 to 14) from the seconds the server reports, with its sign in the
     * lobby while it runs.
     */
    public void startCouponTimers(JSONArray coupons) throws JSONException {
        for (int i = 0; i < coupons.length(); i++) {
            long left = coupons.getJSONObject(i).getLong("lefttime");
            int mode;
            switch (coupons.getJSONObject(i).getString("name")) {
                case "playing_coupon": playingCouponEnd = left; mode = 3; break;
                case "quest_coupon": questCouponEnd = left; mode = 4; break;
                case "hollywood_coupon": hollywoodCouponEnd = left; mode = 5; break;
                case "minigame_coupon": minigameCouponEnd = left; mode = 6; break;
                case "starplaying2x_coupon": starPlaying2xCouponEnd = couponTimeLeft = left; mode = 7; break;
                case "double_xp_coupon": boosterTimeLeft = doubleXpEndTime = left; mode = 8; break;
                case "convetor_coupon": convertorCouponEnd = left; mode = 9; break;
                case "bumper_coupon": bumperCouponEnd = left; mode = 10; break;
                case "mega_coupon": megaCouponEnd = left; mode = 11; break;
                case "lottotexas_coupon": lottoTexasCouponEnd = left; mode = 12; break;
                case "dailygrand_coupon": dailyGrandCouponEnd = left; mode = 13; break;
                case "jackpot_coupon": jackpotCouponEnd = left; mode = 14; break;
                default: continue;
            }
            if (couponTimers[mode] != null) {
                couponTimers[mode].cancel();
            }
            couponTimers[mode] = left > 0 ? new DashboardCountdownTimer2(this, left * 1000L, mode).start() : null;
            // The star player's and double XP's countdowns show on their screens alone.
            if (left > 0 && (mode < 7 || mode > 8)) {
                for (View sign : mode == 3 ? couponTexts : new View[]{mode == 4 ? questIcon : couponIndicator}) {
                    sign.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The hourly bonus (the config's HourlyBonusGold): collected (GHB, DashboardActionClickListener
     * 2) or raised by VideoHourlyBonus with a video (DashboardClickListener3 25, then VR).
     */
    public void showHourlyBonusDialog() {
        PrefrenceManager.dismissDialog(hourlyBonusDialog);
        hourlyBonusDialog = new Dialog(this, R.style.DailogTheme);
        hourlyBonusDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        hourlyBonusDialog.setContentView(R.layout.lobby_hourly_dialog);
        ((TextView) hourlyBonusDialog.findViewById(R.id.hourly_amount)).setText(PrefrenceManager.formatAmount(GameUtils.hourlyBonusGold));
        ((TextView) hourlyBonusDialog.findViewById(R.id.hourly_video)).setText(getString(R.string.watch_video2) + " "
                + PrefrenceManager.formatAmount((long) (GameUtils.hourlyBonusGold * (1 + GameUtils.videoHourlyBonus))));
        hourlyBonusDialog.findViewById(R.id.hourly_collect).setOnClickListener(new DashboardActionClickListener(this, 2));
        hourlyBonusDialog.findViewById(R.id.hourly_video).setOnClickListener(new DashboardClickListener3(this, 25));
        hourlyBonusDialog.findViewById(R.id.close).setOnClickListener(new DashboardClickListener3(this, 26));
        PrefrenceManager.showDialog(hourlyBonusDialog);
    }

    /**
     * The bonus: collected as it is (CMB) or doubled by a video (DashboardClickListener3 28).
     */
    public void showBonusDialog() {
        PrefrenceManager.dismissDialog(spinDialog);
        spinDialog = new Dialog(this, R.style.DailogTheme);
        spinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinDialog.setContentView(R.layout.lobby_bonus_dialog);
        spinDialog.findViewById(R.id.bonus_collect).setOnClickListener(new DashboardClickListener3(this, 29));
        spinDialog.findViewById(R.id.bonus_video).setOnClickListener(new DashboardClickListener3(this, 28));
        spinDialog.findViewById(R.id.close).setOnClickListener(new DashboardClickListener3(this, 27));
        PrefrenceManager.showDialog(spinDialog);
    }

    /**
     * The unlock notice of level 7 (ClickActionListener2 1, the level-up popup closed): the
     * Laboratory, the House of Luck and the Central Museum, each opened, or its unlock offered, by
     * DashboardClickListener6 1 with its index; close is DashboardActionClickListener 12.
     */
    public void showUnlockDialog() {
        PrefrenceManager.dismissDialog(unlockDialog);
        unlockDialog = new Dialog(this, R.style.DailogTheme);
        unlockDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        unlockDialog.setContentView(R.layout.lobby_unlock_dialog);
        int[] featureIds = {R.id.unlock_lab, R.id.unlock_hol, R.id.unlock_museum};
        for (int i = 0; i < featureIds.length; i++) {
            unlockDialog.findViewById(featureIds[i]).setOnClickListener(new DashboardClickListener6(this, i, 1));
        }
        unlockDialog.findViewById(R.id.close).setOnClickListener(new DashboardActionClickListener(this, 12));
        PrefrenceManager.showDialog(unlockDialog);
    }

    /**
     * The offer of notes for a rewarded video (ClickActionListener2 0; closed by DialogClickListener2
     * 0). Nothing reaches it: nothing builds ClickActionListener2 0.
     */
    public void showVideoNoteDialog(boolean fromStore) {
    }

    public void slideInLayout(int kind, FrameLayout[] frames) {
        for (int i = 0; i < frames.length; i++) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.transition_in);
            animation.setStartOffset(i * 100L);
            frames[i].setVisibility(View.VISIBLE);
            frames[i].startAnimation(animation);
        }
    }

    public void startSplashAnimation() {
        if (splashAnimation != null) {
            splashAnimation.start();
        }
    }

    /**
     * The next step of the four-step lobby hint animation (DashboardStepAnimationListener). Nothing
     * reaches it: nothing builds DashboardStepAnimationListener.
     */
    public void startStepAnimation(int step) {
    }

    /**
     * The wobble of the offer tag (DashboardAnimationListener 0). Nothing reaches it: nothing builds
     * DashboardAnimationListener 0.
     */
    public void startTagWobble() {
    }

    /**
     * The next stage of the first-game tutorial (DialogClickListener2 1). Nothing reaches it:
     * nothing builds DialogClickListener2 1.
     */
    public void startTutorial(boolean show) {
    }

    /**
     * The House of Luck's six boxes opened on their rewards (cardList2) once one is picked
     * (RewardCardClickListener); Play again closes them (DashboardClickListener3 7).
     */
    public void updateCardRewards() {
        List<String> types = Arrays.asList("gold", "gems", "notes", "xp", "vip", "candy");
        int[] images = {R.drawable.coin, R.drawable.reward_gems, R.drawable.notes_stone_winner, R.drawable.xp_hol, R.drawable.vip_hol, R.drawable.ic_candy};
        for (int i = 0; i < rewardFrames.length; i++) {
            CardData card = cardList2.get(i);
            int type = types.indexOf(card.getType());
            // A coupon or a stone shows the picture its reward names, as the reveal does.
            rewardIcons[i].setBackgroundResource(type >= 0 ? images[type] : getResources().getIdentifier(card.getReward(), "drawable", getPackageName()));
            ViewUtils.setAmountText(card.getValue(), new StringBuilder("x "), (TextView) rewardLabels[i]);
            rewardFrames[i].setBackgroundResource(R.drawable.hos_open_peti);
            glowImages[i].setVisibility(View.VISIBLE);
            rewardIcons[i].setVisibility(View.VISIBLE);
            rewardLabels[i].setVisibility(View.VISIBLE);
        }
    }

    public void wobbleView(ImageView view) {
        RotateAnimation animation = new RotateAnimation(-8.0f, 8.0f, 1, 0.5f, 1, 0.5f);
        animation.setDuration(120L);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(3);
        view.startAnimation(animation);
    }

    /**
     * A coupon or booster state shown on the laboratory frame.
     */
    public static class CouponState {
        private String id;
        private int goldPrice;
        private int gemsPrice;
        private int notesPrice;
        private int ownedCount;
        private long activeTime;

        /** A laboratory coupon: its prices in red, green and blue stones; active or not. */
        public CouponState(CardData card, boolean active) {
            id = card.getName();
            goldPrice = card.getRed();
            gemsPrice = card.getGreen();
            notesPrice = card.getBlue();
            ownedCount = card.getCount();
            activeTime = active ? Math.max(card.getLefttime(), 1L) : 0L;
        }

        public String getId() {
            return id;
        }

        public int getGoldPrice() {
            return goldPrice;
        }

        public int getGemsPrice() {
            return gemsPrice;
        }

        public int getNotesPrice() {
            return notesPrice;
        }

        public int getOwnedCount() {
            return ownedCount;
        }

        public long getActiveTime() {
            return activeTime;
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler2(this));
        instance = this;
        logTag = TAG;
        scaler = GameUtils.getInstance();
        soundPlayer = SoundPlayer.getInstance(this);
        loader = new LoadingDialog(this);
        lastSearchTime = SystemClock.elapsedRealtime();

        userImage = findViewById(R.id.user_image);
        userNameText = findViewById(R.id.txtUserName);
        userNameText.setTypeface(FontLoader.getTypeface(this));
        goldText = findViewById(R.id.gold_text);
        goldText.setTypeface(FontLoader.getTypeface(this));
        gemsText = findViewById(R.id.gems_text);
        gemsText.setTypeface(FontLoader.getTypeface(this));
        notesText = findViewById(R.id.notes_text);
        notesText.setTypeface(FontLoader.getTypeface(this));
        for (int id : TILE_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        // The video bonus's count (the config's VIDEO_REWARD) and the reward buttons its wait
        // countdown (DashboardCountdownTimer2 1) updates when they are shown.
        rewardCountLabel = findViewById(R.id.video_bonus_count);
        rewardButtons = new TextView[3];
        highlightRect = new Rect();
        animationDuration = 300L;
        // The chest slots and the popup of the chest chosen (DashboardClickListener6).
        chestTimeLabels = new TextView[]{findViewById(R.id.chest_time_0), findViewById(R.id.chest_time_1), findViewById(R.id.chest_time_2)};
        chestFrames = new View[]{findViewById(R.id.chest_slot_0), findViewById(R.id.chest_slot_1), findViewById(R.id.chest_slot_2)};
        chestPopup = findViewById(R.id.chest_popup);
        chestTimerText = findViewById(R.id.chest_popup_timer);
        chestCountText = findViewById(R.id.chest_popup_gems);
        findViewById(R.id.chest_popup_close).setOnClickListener(view -> {
            GameUtils.isNotEnoughStoneShown = false;
            chestPopup.setVisibility(View.GONE);
        });
        // The maintenance countdown of the config (StartAfterTimer, in seconds): at its end the
        // Maintenance screen opens (mode 2).
        bonusTimerLabel = findViewById(R.id.maintenance_timer);
        // The timer offer's time left (DashboardCountdownTimer2 21).
        leftNameText = findViewById(R.id.offer_time_left);
        // The running coupons' signs, shown while their countdowns run (startCouponTimers).
        couponIndicator = findViewById(R.id.coupon_indicator);
        questIcon = findViewById(R.id.quest_coupon_icon);
        couponTexts = new View[]{findViewById(R.id.playing_coupon_text), findViewById(R.id.playing_coupon_icon1),
                findViewById(R.id.playing_coupon_icon2)};
        if (GameUtils.lastMoveTime > 0) {
            bonusTimerLabel.setVisibility(View.VISIBLE);
            new DashboardCountdownTimer2(this, GameUtils.lastMoveTime * 1000L, 2).start();
        }
        // The video bonus: a rewarded video pays the config's VIDEO_REWARD; after a video it
        // counts down (DashboardCountdownTimer2 1) until it is free again.
        findViewById(R.id.more_menu).setOnClickListener(this);
        bonusLayout = findViewById(R.id.video_bonus);
        bonusLayout.setOnClickListener(this);
        bonusIconTop = findViewById(R.id.video_bonus_icon);
        bonusIconBottom = findViewById(R.id.video_bonus_chips);
        bonusLabel = findViewById(R.id.video_bonus_label);
        // The special modes, games to a chosen point target (SpecialModeClickListener).
        modesRecycler = findViewById(R.id.special_modes);
        modesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        CardAndMiniGameAdapter modesAdapter = new CardAndMiniGameAdapter(this, loader, this);
        modesAdapter.setHost(this);
        modesRecycler.setAdapter(modesAdapter);

        // The handler exists before the SP data is shown, since SetUserDataRunnable posts to it.
        uiHandler = new Handler(Looper.getMainLooper(), this::handleMessage);
        GameUtils.uiHandler = uiHandler;
        ActiveBoosterDialog.gameActivity = this;
        ActiveBoosterDialog.currentActivity2 = this;

        String spData = getIntent().getStringExtra("SPDATA");
        if (spData != null) {
            showUserData(spData);
        }
        isActive = true;

        // Purchases made in any screen come back here and are handed to the server.
        billingClient = BillingClient.newBuilder(this).setListener((billingResult, purchases) -> {
            if (billingResult.getResponseCode() == 0 && purchases != null) {
                new PurchaseHandler(this).handlePurchases(purchases);
            }
        }).enablePendingPurchases().build();
        reviewClient = ReviewManagerFactory.create(this);
        rewardedManager = new RewardedManager(this, new DashboardCallback(this, 1), uiHandler);
        // The other ad managers, as the config chose the networks: Google's interstitial (its
        // units, FullAd), Facebook's interstitial (IsFacebookFull) and rewarded video
        // (isFacebookReward); the result screen and GameUtils.showRewardedVideo choose among them.
        new InterstitialManager(this, this, uiHandler);
        if (PrefrenceManager.preferences.getBoolean("Fb_Google_Splash", false)) {
            new FacebookInterstitialManager(this, false, uiHandler);
        }
        if (GameUtils.preferFacebookAds) {
            facebookRewardedAd = new FacebookRewardedManager(this, new DashboardCallback(this, 1), uiHandler);
        }
        // Billing setup and the invitation link.
        uiHandler.post(new DashboardActionRunnable(this, 1));
        startVideoCountdown(this, videoCountdownTime);

        sdkVersion = Build.VERSION.SDK_INT;
        getWindow().getDecorView().setSystemUiVisibility(5894);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiHideListener(3, getWindow().getDecorView()));
    }

    /**
     * Stores the SP answer's user, settings, flags and modes (SetUserDataRunnable) and shows them.
     */
    public void showUserData(String spData) {
        try {
            JSONObject data = new JSONObject(spData).getJSONObject("data");
            new SetUserDataRunnable(this, data.getJSONObject("user"), data.getJSONObject("settings"),
                    data.getJSONObject("flags"), uiHandler, data.getJSONObject("modes")).run();
            if (data.has("boots")) {
                bootValues = data.getJSONObject("boots");
                // The private table (PrivateTable) lists the Belote boots.
                GameUtils.pendingPlayers = new Gson().fromJson(bootValues.getJSONArray("BELOTE").toString(), new BootSelectListToken().getType());
            }
            if (data.has("tablecard")) {
                showChests(data.getJSONArray("tablecard"));
            }
            // The special modes' intro (the point gap) shows until it is seen.
            pointGapShown = !PrefrenceManager.preferences.getBoolean("SPECIALFEACTUREINTRO", false);
            if (data.has("special")) {
                GameUtils.specialModes = new Gson().fromJson(data.getJSONArray("special").toString(), new SpecialModeListTypeToken().getType());
                modesRecycler.getAdapter().notifyDataSetChanged();
            }
        } catch (JSONException e) {
            SocketEvents.reportError(this, e, logTag, "SetData");
            e.printStackTrace();
        }
        refreshDashboard();
    }

    @Override
    public final void onResume() {
        super.onResume();
        GameUtils.uiHandler = uiHandler;
        ActiveBoosterDialog.gameActivity = this;
        ActiveBoosterDialog.currentActivity2 = this;
        PrefrenceManager.isAppInForeground = true;
        refreshDashboard();
        if (GameUtils.isRatingPrompted) {
            GameUtils.checkRejoinTable();
        }
        if (museumAsked) {
            museumAsked = false;
            SocketEvents.sendMyInfo();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        GameUtils.uiHandler = uiHandler;
        ActiveBoosterDialog.gameActivity = this;
        ActiveBoosterDialog.currentActivity2 = this;
        PrefrenceManager.isAppInForeground = false;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (sdkVersion >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    @Override
    public final void onBackPressed() {
        showConfirmDialog("Exit?", getString(R.string.exit_msg), -1, -1);
    }

    @Override
    public final void finish() {
        isActive = false;
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        loader.dismiss();
        GameUtils.dismissAllDialogs(this, logTag);
        instance = null;
        super.finish();
    }

    /**
     * The answers the router (ActiveBoosterDialog.dispatchEvent) hands to the lobby, by what code.
     */
    public boolean handleMessage(Message msg) {
        try {
            return handleAnswer(msg);
        } catch (JSONException e) {
            SocketEvents.reportError(this, e, logTag, "Answer " + msg.what);
            e.printStackTrace();
            return true;
        }
    }

    public boolean handleAnswer(Message msg) throws JSONException {
        switch (msg.what) {
            case 1001:
                // SP again (isfrom GL): the balances and the name are shown anew.
                showUserData((String) msg.obj);
                break;
            case 1003:
                // JT: seated at a table; GTI opens the table screen.
                PrefrenceManager.dismissDialog(bootDialog);
                break;
            case 1031:
            case 1064:
            case 1071:
            case 1072:
            case 1131:
            case 1143:
            case 1145:
            case 1150:
                // UG, UGE, HPG, HPGEMS, SOSU, UUN, OTM, HPNOTES: the balances the answer carries.
                loader.dismiss();
                updateBalances((String) msg.obj);
                break;
            case 1056:
                // UUP while the profile screen is not open: the name and picture it carries.
                loader.dismiss();
                try {
                    JSONObject data = new JSONObject((String) msg.obj).getJSONObject("data");
                    if (data.has("pn")) {
                        PrefrenceManager.setUserName(data.getString("pn"));
                    }
                    if (data.has("pp")) {
                        PrefrenceManager.setProfilePic(data.getString("pp"));
                    }
                } catch (JSONException e) {
                    SocketEvents.reportError(this, e, logTag, "Profile");
                    e.printStackTrace();
                }
                refreshDashboard();
                break;
            case 1235:
                // GOLDOFFER: the offers; their Play products are asked for once billing is set up.
                saveOffers((String) msg.obj);
                pendingDataReady = true;
                if (viewReady) {
                    refreshOffers();
                }
                break;
            case 1178:
                // DashboardOfferUpdater 0: the offers' products are set. The first-time purchase
                // offer shows once a login; its close leads on (DialogChoiceListener).
                if (!offerShown) {
                    offerShown = true;
                    OfferDialogs.showFirstTimeOffer(soundPlayer, this, scaler, loader);
                }
                break;
            case 1250:
                // The wait dialog (ButtonClickListener 3) or the remove-ads offer (CloseClickListener
                // 2) closed: the combo offer, whose close shows the dashboard offers.
                OfferDialogs.showComboOffer(soundPlayer, this, scaler, loader);
                break;
            case 1234:
                // HPG: a purchase was accepted; its balances come with 1071.
                loader.dismiss();
                refreshDashboard();
                break;
            case 1061:
                // FB: the feedback was received.
                loader.dismiss();
                PrefrenceManager.dismissDialog(exitDialog2);
                Toast.makeText(this, R.string.feedback_sent, Toast.LENGTH_SHORT).show();
                break;
            case 1066:
            case 1082:
                // ODL (logged in elsewhere) or the socket closed: the lobby's dialogs close; the
                // router shows the wait dialog.
                loader.dismiss();
                PrefrenceManager.dismissDialog(alertDialog);
                PrefrenceManager.dismissDialog(bootDialog);
                break;
            case 1084:
                // EG with auto 1 while the table was not open: back in the lobby.
                new WinLossDialogRunnable(this, true, 0L, "", "").run();
                break;
            case 1108:
                // WIN or WINTOUR of a tournament while the table was not open: "1" won, "0" lost.
                boolean won = "1".equals(msg.obj);
                showAlertDialog(getString(won ? R.string.you_won_title : R.string.you_loss_title),
                        getString(won ? R.string.you_won_desc : R.string.you_lose_desc), getString(R.string.btn_ok), "");
                break;
            case 1059:
                // LUP: the player reached a level.
                showLevelUpDialog((String) msg.obj);
                break;
            case 1077:
            case 1080:
                // UVL (a VIP level reached) or UVLP (VIP points earned): the VIP progress.
                showVipProgress((String) msg.obj, msg.what == 1077);
                break;
            case 1047:
                // WWV: the player is among last week's winners.
                showWeeklyWinnerDialog((String) msg.obj);
                break;
            case 1162:
                // Give up on a star game's game-over panel: the star player state is asked again
                // (SPG), and the star screen shows the entry as the server has it.
                SocketEvents.sendSetPlayerGroup();
                break;
            case 1180:
                // GLS: the daily spin's state; it is shown unless the request came from a
                // notification (isfrom ND).
                loader.dismiss();
                spinJson = (String) msg.obj;
                if (!new JSONObject(spinJson).optJSONObject("data").optString("isfrom").equals("ND")) {
                    showLuckySpinDialog();
                    showSpinData(dailySpinFrame, luckyHighlightLayout, spinJson);
                }
                break;
            case 1182:
            case 1050:
            case 1163:
            case 1112:
                // CLSB (the daily spin claimed), CMB (the bonus collected), CVB or VBN (a video's
                // bonus), GCB (the hourly bonus): the balances and the gold won.
                loader.dismiss();
                PrefrenceManager.dismissDialog(luckySpinDialog);
                PrefrenceManager.dismissDialog(hourlyBonusDialog);
                updateBalances((String) msg.obj);
                JSONObject prize = new JSONObject((String) msg.obj).getJSONObject("data");
                showAlertDialog(getString(R.string.lobby_reward_title), getString(R.string.lobby_reward_gold,
                        PrefrenceManager.formatAmount(prize.getLong("win"))), getString(R.string.btn_ok), "");
                if (msg.what == 1163) {
                    startVideoCountdown(this, prize.getLong("lefttime") * 1000L);
                }
                break;
            case 1153:
                // GHL: a game of the House of Luck paid; the six boxes' rewards, the one the
                // server drew (the box tapped opens on it), the game's id (holamt, sent back with
                // CRH), a stone's colours, the leaves left and what the next game costs.
                loader.dismiss();
                JSONObject luck = new JSONObject((String) msg.obj).getJSONObject("data");
                cardList2 = new Gson().fromJson(luck.getJSONArray("cards").toString(), new CardListTokenB().getType());
                selectedCard = new Gson().fromJson(luck.getJSONObject("win").toString(), CardData.class);
                holAmount = luck.getInt("holamt");
                pendingJsonPayload = luck.getJSONObject("stone");
                freePlay = luck.getBoolean("free");
                requiredCount = luck.getInt("leafcount");
                PrefrenceManager.editor.putLong("LEAF", luck.getLong("leaf")).commit();
                if (houseOfLuckDialog == null || !houseOfLuckDialog.isShowing()) {
                    showHouseOfLuck();
                }
                ((TextView) houseOfLuckDialog.findViewById(R.id.hol_leaves)).setText(getString(R.string.hol_leaves,
                        PrefrenceManager.formatAmount(PrefrenceManager.getLeafCount()), requiredCount));
                // The last game's reveal gives way to the new boxes.
                houseOfLuckDialog.findViewById(R.id.hol_reveal).setVisibility(View.GONE);
                pendingReward = 1;
                selectedReward = -1;
                ready = true;
                slideInLayout(0, rewardFrames);
                break;
            case 1138:
                // LD: the laboratory's coupons, their stone prices and the stones owned.
                loader.dismiss();
                showLaboratory(new JSONObject((String) msg.obj).getJSONObject("data"));
                startCouponTimers(new JSONObject((String) msg.obj).getJSONObject("data").getJSONArray("coupon"));
                break;
            case 1203:
            case 1206:
            case 1142:
                // SC (a coupon activated), STC (a coupon bought with stones) or NCTS (stones
                // bought with notes): the stones and the laboratory as they are now.
                loader.dismiss();
                updateBalances((String) msg.obj);
                JSONObject lab = new JSONObject((String) msg.obj).getJSONObject("data");
                startCouponTimers(lab.getJSONArray("coupon"));
                if (msg.what == 1203 && !activeBoosters.contains(lab.getString("name"))) {
                    activeBoosters.add(lab.getString("name"));
                }
                if (currentDialog != null && currentDialog.isShowing()) {
                    showLaboratory(lab);
                }
                break;
            case 1198:
            case 1199:
            case 1202:
                // UNTC (a chest's unlock started), TOCS, TCST (its unlock shortened by a video), or
                // ATC (a chest won at a table, or none for full slots): the chests as they are now.
                loader.dismiss();
                chestPopup.setVisibility(View.GONE);
                showChests(new JSONObject((String) msg.obj).getJSONObject("data").getJSONArray("tablecard"));
                break;
            case 1200:
                // OTC: the chest opened; its gold and the gems it cost.
                loader.dismiss();
                chestPopup.setVisibility(View.GONE);
                updateBalances((String) msg.obj);
                JSONObject chest = new JSONObject((String) msg.obj).getJSONObject("data");
                showChests(chest.getJSONArray("tablecard"));
                showAlertDialog(getString(R.string.lobby_reward_title), getString(R.string.lobby_reward_gold,
                        PrefrenceManager.formatAmount(chest.getLong("win"))), getString(R.string.btn_ok), "");
                break;
            case 1177:
                // Star player's "Join the Central Museum" (StarPlayerClickListener), which leaves
                // that screen (RGR): the museum is asked for as its tile asks, once the lobby is back.
                museumAsked = true;
                break;
            case 1173:
                // MI: the Central Museum, open (its rows) or locked (the gold that unlocks it).
                loader.dismiss();
                JSONObject museum = new JSONObject((String) msg.obj).getJSONObject("data");
                museumLocked = museum.getInt("iscentralmuseumlock") == 1;
                GameUtils.pendingRoomJson = museum;
                currentRoomId = (String) msg.obj;
                if (museumLocked) {
                    // The museum's pictures (Museum/Museum/<collection>/Enable and Disable, which
                    // its rows show) are fetched once (ZipDownloadTask 2) before the museum shows.
                    if (new File(GameUtils.getExternalPath(this, "Museum/Museum")).list().length == 0) {
                        File zip = new File(GameUtils.getExternalPath(this, "Museum"), "Museum.zip");
                        loader.show(getString(R.string.museum_item_download_txt));
                        ExecutorService museumExecutor = Executors.newSingleThreadExecutor();
                        museumExecutor.execute(new ZipDownloadTask(GameUtils.buildUrl("Museum.zip"), zip.getAbsolutePath(),
                                zip.getParent(), this, loader, () -> showMuesumDialog(currentRoomId), new Handler(), zip, 2));
                        museumExecutor.shutdown();
                    } else {
                        showMuesumDialog(currentRoomId);
                    }
                } else {
                    // The unlock prompt, or the not-enough-gold offer (DashboardClickListener6 1).
                    new DashboardClickListener6(this, 2, 1).onClick(null);
                }
                break;
            case 1158:
                // ULSF: the feature unlocked and the gold it cost; the House of Luck or the
                // museum opens; the unlock's loader goes.
                loader.dismiss();
                updateBalances((String) msg.obj);
                if (new JSONObject((String) msg.obj).getJSONObject("data").has("ishouesoflucklock")) {
                    houseOfLuckLocked = true;
                    showHouseOfLuck();
                } else {
                    SocketEvents.sendMyInfo();
                }
                break;
            case 1176:
                // CMR: a museum row's reward claimed.
                loader.dismiss();
                updateBalances((String) msg.obj);
                currentRoomId = (String) msg.obj;
                if (muesumDialog != null && muesumDialog.isShowing()) {
                    showMuesumDialog(currentRoomId);
                }
                break;
            case 1085:
            case 1232:
                // No rewarded video to show (or videos skipped): the video loader goes.
                loader.dismiss();
                if (msg.what == 1085) {
                    showAlertDialog(getString(R.string.alert), getString(R.string.lobby_no_video), getString(R.string.btn_ok), "");
                }
                break;
            case 1074:
                // MM: a notice from the server (e.g. of maintenance).
                showAlertDialog(getString(R.string.alert), new JSONObject((String) msg.obj).getJSONObject("data").optString("msg"),
                        getString(R.string.btn_ok), "");
                break;
            case 1081:
                // A table event refused while the table was open (AppState; e.g. RGTI 9000, the
                // table over): the table has closed, and the refusal shows here.
                showAlertDialog(getString(R.string.aleart_title), ((JSONObject) msg.obj).optString("msg"), getString(R.string.ok), "");
                break;
            case 1171:
                // FGE or MGE: the free-gold or mini-game wheel with the prize the server drew.
                loader.dismiss();
                showWheelDialog(new JSONObject((String) msg.obj).getJSONObject("data"));
                break;
            case 1067:
            case 1094:
                // An answer has come (UENG's, or one whose screen the router starts).
                loader.dismiss();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * LUP {level, reward, gold, gems, notes}: the server has paid the level's reward, whose
     * balances are shown. The popup tells the level and the reward; its video button
     * (RewardVideoClickListener) plays a rewarded video that pays the reward again (VR "Level
     * up"), and its close button (ClickActionListener2 1) closes it.
     */
    public void showLevelUpDialog(String answer) {
        try {
            JSONObject data = new JSONObject(answer).getJSONObject("data");
            playerLevel = data.getInt("level");
            long reward = data.getLong("reward");
            updateBalances(answer);
            PrefrenceManager.dismissDialog(levelUpDialog);
            levelUpDialog = new Dialog(this, R.style.DailogTheme);
            levelUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            levelUpDialog.setContentView(R.layout.level_up_dialog);
            levelUpDialog.setCancelable(false);
            ((TextView) levelUpDialog.findViewById(R.id.level_up_level)).setText(getString(R.string.level_up_title, playerLevel));
            ((TextView) levelUpDialog.findViewById(R.id.level_up_reward)).setText(PrefrenceManager.formatAmount(reward));
            levelUpDialog.findViewById(R.id.level_up_video).setOnClickListener(new RewardVideoClickListener(this, reward, 0L));
            ImageView close = levelUpDialog.findViewById(R.id.close);
            close.setOnClickListener(new ClickActionListener2(this, playerLevel, close, 1));
            PrefrenceManager.showDialog(levelUpDialog);
        } catch (JSONException e) {
            SocketEvents.reportError(this, e, logTag, "LevelUp");
            e.printStackTrace();
        }
    }

    /**
     * UVL or UVLP {vip_lvl, point, nextLvpoint} (VipLevel's userlevel): the VIP tile tells the level
     * and the points towards the next. A level reached (UVL) shows its stone in the VIP popup,
     * whose close button (ClickDispatcher 1) stops the stone's and its glow's pulse.
     */
    public void showVipProgress(String answer, boolean levelReached) throws JSONException {
        JSONObject level = new JSONObject(answer).getJSONObject("data");
        int vipLevel = level.getInt("vip_lvl");
        ((TextView) findViewById(R.id.vip)).setText(getString(R.string.lobby_vip_progress, vipLevel,
                PrefrenceManager.formatNumber(level.getInt("point")), PrefrenceManager.formatNumber(level.getInt("nextLvpoint"))));
        if (!levelReached) {
            return;
        }
        PrefrenceManager.dismissDialog(vipUnlockDialog);
        vipUnlockDialog = new Dialog(this, R.style.DailogTheme);
        vipUnlockDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        vipUnlockDialog.setContentView(R.layout.vip_unlock_dialog);
        ImageView[] stone = {vipUnlockDialog.findViewById(R.id.vip_glow), vipUnlockDialog.findViewById(R.id.vip_stone)};
        stone[1].setImageResource(getResources().getIdentifier("vip" + vipLevel, "drawable", getPackageName()));
        ((TextView) vipUnlockDialog.findViewById(R.id.vip_level)).setText(getString(R.string.lobby_vip_level, vipLevel));
        pulseView2(stone[0]);
        pulseView2(stone[1]);
        vipUnlockDialog.findViewById(R.id.close).setOnClickListener(new ClickDispatcher(1, this, stone));
        PrefrenceManager.showDialog(vipUnlockDialog);
    }

    /**
     * WWV (the player's row of last week's winners, WeeklyWineer): the rank and the gold won. Its
     * share button (ShareClickListener) shares the win through Facebook's share dialog; its close
     * button (DashboardActionClickListener 0) closes it.
     */
    public void showWeeklyWinnerDialog(String answer) throws JSONException {
        WeeklyWineer winner = new Gson().fromJson(new JSONObject(answer).getJSONObject("data").toString(), new WeeklyWinnerTypeToken().getType());
        PrefrenceManager.dismissDialog(weeklyWinnerDialog);
        weeklyWinnerDialog = new Dialog(this, R.style.DailogTheme);
        weeklyWinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        weeklyWinnerDialog.setContentView(R.layout.weekly_winner_dialog);
        ((TextView) weeklyWinnerDialog.findViewById(R.id.weekly_winner_rank)).setText(getString(R.string.lobby_weekly_winner_rank, winner.getRank()));
        ((TextView) weeklyWinnerDialog.findViewById(R.id.weekly_winner_gold)).setText(PrefrenceManager.formatAmount(winner.getRw().getGold()));
        weeklyWinnerDialog.findViewById(R.id.weekly_winner_share).setOnClickListener(new ShareClickListener(this, winner.getRw().getGold()));
        weeklyWinnerDialog.findViewById(R.id.close).setOnClickListener(new DashboardActionClickListener(this, 0));
        PrefrenceManager.showDialog(weeklyWinnerDialog);
    }

    /**
     * A special mode that asks for notes, bound while its intro is unseen (CardAndMiniGameAdapter):
     * the intro highlights it (DeferredDashboardAction 0), and the intro's dismissal
     * (DashboardDismissListener 2) plays that mode.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        uiHandler.post(new DeferredDashboardAction(this, view, position, 0));
    }

    /**
     * The lobby's "more" menu (goldDialog): inviting friends through the invitation link and the
     * promoted game (TaggedClickListener 6's INVITE and PromoGame, which close the menu), and
     * rating the app.
     */
    public void showMoreDialog() {
        PrefrenceManager.dismissDialog(goldDialog);
        goldDialog = new Dialog(this, R.style.DailogTheme);
        goldDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        goldDialog.setContentView(R.layout.more_dialog);
        goldDialog.findViewById(R.id.more_invite).setOnClickListener(new TaggedClickListener(6, this, "INVITE"));
        goldDialog.findViewById(R.id.more_promo_game).setOnClickListener(new TaggedClickListener(6, this, "PromoGame"));
        goldDialog.findViewById(R.id.more_rate).setOnClickListener(view -> {
            PrefrenceManager.dismissDialog(goldDialog);
            showRateDialog();
        });
        goldDialog.findViewById(R.id.close).setOnClickListener(view -> PrefrenceManager.dismissDialog(goldDialog));
        PrefrenceManager.showDialog(goldDialog);
    }

    /**
     * The rating popup (infoDialog): five stars (DashboardOptionClickListener 3) and the submit
     * button, enabled once a star is chosen (DashboardActionClickListener 9: the store page for
     * three stars or more, the feedback otherwise); the close button is 11.
     */
    public void showRateDialog() {
        PrefrenceManager.dismissDialog(infoDialog);
        infoDialog = new Dialog(this, R.style.DailogTheme);
        infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        infoDialog.setContentView(R.layout.rate_dialog);
        starViews = new ImageView[5];
        for (int i = 0; i < starViews.length; i++) {
            starViews[i] = infoDialog.findViewById(getResources().getIdentifier("star" + (i + 1), "id", getPackageName()));
            starViews[i].setOnClickListener(new DashboardOptionClickListener(this, i, 3));
        }
        submitButton = infoDialog.findViewById(R.id.submit);
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new DashboardActionClickListener(this, 9));
        infoDialog.findViewById(R.id.close).setOnClickListener(new DashboardActionClickListener(this, 11));
        PrefrenceManager.showDialog(infoDialog);
    }

    /**
     * Stores the balances an answer's data carries (gold, gems, notes) and shows them.
     */
    public void updateBalances(String answer) {
        try {
            JSONObject data = new JSONObject(answer).getJSONObject("data");
            PrefrenceManager.storeBalances(data);
            if (data.has("red")) {
                PrefrenceManager.editor.putInt("REDSTONE", data.getInt("red")).putInt("GreenStone", data.getInt("green"))
                        .putInt("BlueStone", data.getInt("blue")).commit();
            }
        } catch (JSONException e) {
            SocketEvents.reportError(this, e, logTag, "Balances");
            e.printStackTrace();
        }
        refreshDashboard();
    }

    /**
     * The lobby's tiles; each sends the request whose answer opens its screen.
     */
    public static final int[] TILE_IDS = {R.id.play_belote, R.id.play_coinche, R.id.store, R.id.tournament, R.id.league,
            R.id.knock_out, R.id.star_player, R.id.lotto, R.id.hollywood, R.id.quests, R.id.theme_store, R.id.game_features,
            R.id.emoji_packs, R.id.daily_bonus, R.id.vip, R.id.profile, R.id.buddies, R.id.inbox, R.id.leaderboard,
            R.id.weekly_winner, R.id.private_table, R.id.live_table, R.id.mini_game, R.id.sevan_slot, R.id.slot_mania,
            R.id.gems_to_gold, R.id.free_chips, R.id.menu, R.id.daily_spin, R.id.free_gold_wheel, R.id.mini_game_wheel,
            R.id.magic_bonus, R.id.laboratory, R.id.museum, R.id.help, R.id.hourly_bonus, R.id.house_of_luck};

    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - lastSearchTime < 1000L) {
            return;
        }
        lastSearchTime = SystemClock.elapsedRealtime();
        soundPlayer.playClickSound();
        int id = view.getId();
        if (id == R.id.play_belote) {
            showBootSelection("BELOTE");
            return;
        } else if (id == R.id.play_coinche) {
            showBootSelection("coinche");
            return;
        } else if (id == R.id.mini_game) {
            startActivity(new Intent(this, MiniGame.class));
            overridePendingTransition(R.anim.transition_in, R.anim.none);
            return;
        } else if (id == R.id.gems_to_gold) {
            startActivity(new Intent(this, GemsConverter.class));
            overridePendingTransition(R.anim.transition_in, R.anim.none);
            return;
        } else if (id == R.id.free_chips) {
            showFreeChipsDialog();
            return;
        } else if (id == R.id.menu) {
            handleMenuAction(this, 4);
            return;
        } else if (id == R.id.magic_bonus) {
            showBonusDialog();
            return;
        } else if (id == R.id.hourly_bonus) {
            showHourlyBonusDialog();
            return;

        } else if (id == R.id.house_of_luck) {
            // Unlocked (SP's ishouesoflucklock), it opens; else the unlock offer.
            if (houseOfLuckLocked) {
                showHouseOfLuck();
            } else {
                new DashboardClickListener6(this, 1, 1).onClick(view);
            }
            return;
        } else if (id == R.id.help) {
            startActivity(new Intent(this, HowToPlayActivity.class));
            overridePendingTransition(R.anim.transition_in, R.anim.none);
            return;
        } else if (id == R.id.more_menu) {
            showMoreDialog();
        } else if (id == R.id.video_bonus) {
            GameUtils.rewardClaimed = false;
            loader.show(getString(R.string.watch_video_loading));
            GameUtils.showRewardedVideo(this);
        }
        loader.show(getString(R.string.pleasewait));
        if (id == R.id.store) {
            SocketEvents.sendFetchGameStatus(0);
        } else if (id == R.id.tournament) {
            SocketEvents.sendLoadTournament();
        } else if (id == R.id.league) {
            SocketEvents.sendLeaveInvite();
        } else if (id == R.id.knock_out) {
            SocketEvents.sendEndDealResult(false);
        } else if (id == R.id.star_player) {
            SocketEvents.sendSetPlayerGroup();
        } else if (id == R.id.lotto) {
            SocketEvents.sendGetLeagueList();
        } else if (id == R.id.hollywood) {
            SocketEvents.sendSetHandGame();
        } else if (id == R.id.quests) {
            SocketEvents.sendQuestDetails();
        } else if (id == R.id.theme_store) {
            SocketEvents.sendGetTableDetails();
        } else if (id == R.id.game_features) {
            SocketEvents.sendGetGameFeature();
        } else if (id == R.id.emoji_packs) {
            SocketEvents.sendGetEarnFeatures();
        } else if (id == R.id.daily_bonus) {
            SocketEvents.sendMatchDetailBoard();
        } else if (id == R.id.vip) {
            SocketEvents.sendViewCardDetails();
        } else if (id == R.id.profile) {
            SocketEvents.sendMyProfile();
        } else if (id == R.id.buddies) {
            SocketEvents.sendBonusHand();
        } else if (id == R.id.inbox) {
            SocketEvents.sendNextDeal();
        } else if (id == R.id.leaderboard) {
            SocketEvents.sendLeaderboardRequest(0);
        } else if (id == R.id.weekly_winner) {
            SocketEvents.sendDownloadRequest();
        } else if (id == R.id.private_table) {
            SocketEvents.sendVipInfo();
        } else if (id == R.id.live_table) {
            SocketEvents.sendLoadOptions();
        } else if (id == R.id.sevan_slot) {
            SocketEvents.sendDeviceDetails();
        } else if (id == R.id.slot_mania) {
            SocketEvents.sendSetMyDetails();
        } else if (id == R.id.daily_spin) {
            SocketEvents.sendGetLobbyState("");
        } else if (id == R.id.free_gold_wheel) {
            SocketEvents.sendFriendGameEnter();
        } else if (id == R.id.mini_game_wheel) {
            SocketEvents.sendGetMessages();
        } else if (id == R.id.laboratory) {
            SocketEvents.sendLeaveDeal();
        } else if (id == R.id.museum) {
            SocketEvents.sendMyInfo();
        }
    }
}
