package com.drarirel.beloteonline.activity;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.drarirel.beloteonline.model.CardData;
import com.drarirel.beloteonline.model.Offerdata;
import com.facebook.CallbackManager;
import com.google.android.play.core.review.ReviewManager;
import com.facebook.share.widget.ShareDialog;

import app.ads.RewardedManager;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Dashboard extends Activity implements View.OnClickListener {

    // FIELDS-BEGIN
    public View activateFrame;
    public View activeBoosterButton;
    public static ArrayList activeBoosters;
    public int activeChestTimers;
    public static ArrayList activeCoupons;
    public static int activeLeague;
    public static SoundPlayer adManager;
    public LoadingDialog adsHelper;
    public static Dialog alertDialog;
    public long animDurationMs;
    public boolean animating;
    public static Dialog animationDialog;
    public boolean animationDone;
    public long animationDuration;
    public static long animationDurationMs;
    public int animationStep;
    public boolean animationsEnabled;
    public GameUtils appConfig;
    public static boolean autoCloseEnabled;
    public ImageView[] avatarImages;
    public View backButton;
    public View backPurchaseBooster;
    public View backgroundFrame;
    public View badgeImage;
    public View bannerIcon;
    public View bannerImage2;
    public static BillingClient billingClient;
    public boolean bonusActive;
    public View bonusBlueIcon;
    public TextView bonusBlueText;
    public View bonusContainer;
    public static TextView bonusCountText;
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
    public int bonusMode;
    public View bonusRedIcon;
    public TextView bonusRedText;
    public View bonusRewardImage;
    public View bonusRewardLayout;
    public CountDownTimer bonusTimer3;
    public TextView bonusTimerLabel;
    public int boostIndex;
    public View[] boosterIcons2;
    public static Offerdata boosterOfferPack;
    public static ProductDetails boosterOfferPackProduct;
    public static ProductDetails boosterOfferProduct;
    public static ProductDetails boosterPackProduct;
    public static ProductDetails boosterProduct;
    public View boosterPurchaseLayout;
    public boolean boosterReady;
    public TextView[] boosterStatus;
    public static long boosterTimeLeft;
    public Dialog bootDialog;
    public int bootMode;
    public TextView bottomTitleText;
    public View[] boxLayouts;
    public static long bumperCouponEnd;
    public static ProductDetails bundleGemProduct;
    public static ProductDetails bundleProduct;
    public static ProductDetails bundleProductTwo;
    public Animation buttonAnimation;
    public View buttonLayout;
    public TextView[] buyButtons;
    public CallbackManager callbackManager;
    public static boolean canWatchVideo;
    public boolean cancelled;
    public View[] cardImages;
    public static ArrayList cardList;
    public ArrayList cardList2;
    public boolean cardSelectable;
    public FrameLayout[] cardSlots;
    public ImageView[] cardViews;
    public static Dialog cardsDialog;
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
    public static View chestGlowA;
    public View chestIcon2;
    public static View chestIconB;
    public ImageView[] chestImages;
    public int chestIndex;
    public View chestInfoText;
    public TextView chestLevelLabel;
    public ArrayList chestList;
    public static Offerdata chestOffer;
    public static ProductDetails chestOfferProduct;
    public View chestPopup;
    public TextView chestTextView;
    public TextView[] chestTimeLabels;
    public TextView chestTimerText;
    public View chipsFrame;
    public Dialog chooseGoldDialog;
    public View claimButton2;
    public GameUtils clickHandler;
    public static View closeButtonLayout;
    public View coinImage2;
    public View[] coinImages;
    public static boolean coinsAnimating;
    public static int coinsBalance;
    public static ProductDetails comboOfferProduct;
    public static long convertorCouponEnd;
    public TextView countdownLabel;
    public View couponCountText;
    public View couponIndicator;
    public CouponState couponState;
    public View[] couponTexts;
    public static long couponTimeLeft;
    public ArrayList coupons;
    public Dialog currentDialog;
    public int currentIndex;
    public static String currentRoomId;
    public static long dailyGrandCouponEnd;
    public View dailySpinBack;
    public FrameLayout dailySpinFrame;
    public TextView dailySpinTimer;
    public long delayMs;
    public static long doubleXpEndTime;
    public static int emojiPackLevel;
    public TextView eventLockLevel;
    public TextView eventTimeText;
    public TextView eventTimer;
    public TextView eventTimerText;
    public Dialog exitDialog;
    public Dialog exitDialog2;
    public static TextView extraText;
    public static Object facebookRewardedAd;
    public static Offerdata fifthOffer;
    public static ProductDetails fifthOfferProduct;
    public int firstCardLevel;
    public static Offerdata firstOffer;
    public static ProductDetails firstOfferProduct;
    public static ProductDetails firstProduct;
    public static View firstStoneSurprise;
    public static ProductDetails firstTimePurchase;
    public FrameLayout[] flipFrames;
    public View floatingText;
    public View footerRow;
    public static Offerdata fourthOffer;
    public static ProductDetails fourthOfferProduct;
    public FrameLayout[] frames;
    public Dialog freeChipsDialog;
    public static long freeGoldSeconds;
    public boolean freePlay;
    public static long gameId;
    public int gameIndex;
    public View gemImage;
    public static ProductDetails gemsNotesBundle;
    public TextView gemsText;
    public TextView globalLeftTime;
    public View globalVideoLayout;
    public View[] glowImages;
    public View glowMini;
    public static ProductDetails goldBundleGem;
    public static Offerdata goldBundleGemOffer;
    public static ProductDetails goldBundleGemOfferProduct;
    public static ProductDetails goldBundleNot;
    public static Dialog goldDialog;
    public static ProductDetails goldGemNotCombo;
    public static Offerdata goldGemNotComboOffer;
    public static ProductDetails goldGemNotComboOfferProduct;
    public static ProductDetails goldGemProduct;
    public static ProductDetails goldGemProductId;
    public int goldIndex;
    public CountDownTimer handlerTimer;
    public Rect highlightRect;
    public int holAmount;
    public static long hollywoodCouponEnd;
    public Dialog hourlyBonusDialog;
    public Dialog houseOfLuckDialog;
    public static boolean houseOfLuckLocked;
    public View imgDeck;
    public RecyclerView infoChestRecycler;
    public static Dialog infoDialog;
    public static Dashboard instance;
    public static boolean introSeenB;
    public static boolean introSeenC;
    public boolean introShowing;
    public int introStep;
    public static boolean isActive;
    public static boolean isBiddingPhase;
    public boolean isChestAgain;
    public static boolean isConnected;
    public static boolean isFirstLaunch;
    public static boolean isHost;
    public static boolean isJoiningTable;
    public boolean isMiniGame;
    public boolean isRewardVisible;
    public static boolean isSoundEnabled;
    public boolean isSpinning;
    public boolean isSplitLayout;
    public static boolean isVibrationEnabled;
    public LinearLayout[] itemLayouts;
    public ArrayList itemList;
    public static long jackpotCouponEnd;
    public TextView[] knockTexts;
    public Dialog languageDialog;
    public ImageView[] languageFlags;
    public View languageView;
    public static long lastClickTime;
    public static long lastDialogClickTime;
    public static Object lastPrice;
    public static String lastPurchaseId;
    public int lastRewardType;
    public static long lastSearchTime;
    public static long lastShownTime;
    public ArrayList leafstoneList;
    public TextView[] leagueTexts;
    public TextView leftNameText;
    public View levelUpContainer;
    public static Dialog levelUpDialog;
    public View[] linearLayouts;
    public TextView liveTableLevelLabel;
    public int loadStage;
    public LoadingDialog loadingDialog;
    public int lockedTableCard;
    public static String logTag;
    public static View lottoButton;
    public static long lottoTexasCouponEnd;
    public Dialog lottolandDialog;
    public LinearLayout luckyHighlightLayout;
    public View luckyRewardFrame;
    public Dialog luckySpinDialog;
    public View luckySpinDisplay;
    public int magicBoxIndex;
    public static long megaCouponEnd;
    public int miniGameSpinPoint;
    public static long minigameCouponEnd;
    public RecyclerView modesRecycler;
    public static Dialog muesumDialog;
    public boolean museumLocked;
    public int nextSpinCount;
    public boolean normalSpinDone;
    public TextView notesText;
    public String noticeMessage;
    public String notificationSource;
    public static int offerBadgeCount;
    public Dialog offerDialog;
    public static View offerLayout;
    public static ProductDetails offerProduct;
    public static ProductDetails offerProductId;
    public CountDownTimer offerTimer;
    public static CountDownTimer offerTimer2;
    public View openAgainTooltip;
    public View orClaimRewardIcon;
    public static int otherBadgeCount;
    public boolean overlayBusy;
    public boolean overlayShown;
    public static ProductDetails packProduct;
    public int pendingChestId;
    public int pendingChestIndex;
    public boolean pendingDataReady;
    public static Dialog pendingDialog;
    public ArrayList pendingItems;
    public JSONObject pendingJsonPayload;
    public static String pendingMessage;
    public ArrayList pendingQueue;
    public boolean pendingRetry;
    public int pendingReward;
    public int pendingRewards;
    public String pendingText;
    public View petiOpenGlow;
    public View playButton;
    public static int playerLevel;
    public static long playingCouponEnd;
    public static int pointGapLevel;
    public static boolean pointGapShown;
    public CountDownTimer prizeCycleTimer;
    public TextView[] prizeLabels;
    public ArrayList productDetailsList;
    public View progressDialogHelper;
    public TextView progressText;
    public float progressValue;
    public static Animation pulseAnimation;
    public View purchaseFrame;
    public ArrayList purchaseItems;
    public View purchaseLeafFrame;
    public boolean purchasePending;
    public static long questCouponEnd;
    public static View questIcon;
    public TextView questLevelLabel;
    public boolean ratePromptShown;
    public boolean ready;
    public static ProductDetails removeAds;
    public static Offerdata removeAdsOffer;
    public static ProductDetails removeAdsOfferProduct;
    public static ProductDetails removeAdsProduct;
    public static ProductDetails removeAdsProductId;
    public int requiredCount;
    public static ReviewManager reviewClient;
    public boolean rewardAssigned;
    public TextView[] rewardButtons;
    public boolean rewardClicked;
    public TextView rewardCountLabel;
    public static Dialog rewardDialog;
    public Dialog rewardDialog2;
    public Dialog rewardDialog3;
    public View rewardFrame;
    public FrameLayout[] rewardFrames;
    public static ImageView[] rewardIcons;
    public View[] rewardLabels;
    public static View rewardLayout;
    public static int rewardMultiplier;
    public boolean rewardReady;
    public ScrollView rewardScroll;
    public TextView rewardText;
    public Dialog rewardVideoDialog;
    public static RewardedManager rewardedManager;
    public static View rightIcon;
    public int roomTableId;
    public Object roomUpdateTarget;
    public int roundsLeft;
    public Animator runningAnimator;
    public float scaleFactor;
    public static GameUtils scaler;
    public Dialog scratchDialog;
    public static FrameLayout scratchFrame;
    public View scratchText;
    public String screenName;
    public View[] seatImages;
    public static ProductDetails secondProduct;
    public boolean secondSlotToggled;
    public int selectedBoosterIndex;
    public CardData selectedCard;
    public String selectedChest;
    public int selectedChestIndex;
    public int selectedIndex;
    public int selectedReward;
    public int selectedRewardIndex;
    public ShareDialog shareDialog;
    public static Dialog shareDialog2;
    public View skipIntroText;
    public static boolean skipVideoAds;
    public RecyclerView.Adapter sliderAdapter;
    public boolean sliderPaused;
    public RecyclerView sliderView;
    public static SoundPlayer soundPlayer;
    public AnimationDrawable specialDealAnimation;
    public View specialDealIcon;
    public static TextView specialDealTimer;
    public Dialog specialOfferDialog;
    public View spinButton;
    public Dialog spinDialog;
    public View spinDisabledIcon;
    public FrameLayout spinFrame2;
    public ImageView spinImage;
    public String spinJson;
    public static Offerdata spinOffer;
    public static ProductDetails spinOfferProduct;
    public int spinPoint;
    public View spinPointsText;
    public ProgressBar spinProgressBar;
    public ArrayList spinnerItems;
    public AnimationDrawable splashAnimation;
    public int starCount;
    public static long starPlaying2xCouponEnd;
    public ImageView[] starViews;
    public static Offerdata stockOfferData;
    public View stoneImage;
    public TextView stoneValueText;
    public View storeFrame;
    public View storeFrame2;
    public View submitButton;
    public static View surpriseActivationLayout;
    public static View surpriseBoosterIcon;
    public View surpriseVideoLayout;
    public int tableCardIndex;
    public String tag;
    public View tapToContinueChestText;
    public View[] targetLayouts;
    public boolean thirdSlotToggled;
    public static TextView thirdStoneSurpriseValue;
    public TextView timerNoteText;
    public static Offerdata timerOfferData;
    public TextView timerText;
    public TextView titleText;
    public static View trophyImage;
    public FrameLayout[] tutorialFrames;
    public int tutorialStage;
    public static Handler uiHandler;
    public static Dialog unlockDialog;
    public boolean unlockShowing;
    public static Dialog updateDialog;
    public View userProfileBack;
    public long videoCountdownTime;
    public Dialog videoNoteDialog;
    public Dialog videoOptionsDialog;
    public boolean viewReady;
    public TextView[] vipNameViews;
    public Dialog vipUnlockDialog;
    public static TextView watchVideoButton;
    public Dialog weeklyWinnerDialog;
    public TextView[] winLossButtons;
    public Dialog winLossDialog;
    // FIELDS-END

    //METHODS
    public static int scaleDimension(Dashboard dashboard, int value) { return 0; }
    public static String formatClockHms(Dashboard dashboard, long millis) { return ""; }
    public static String formatHoursMinutesSeconds(Dashboard dashboard, long millis) { return ""; }
    public static String formatMinutesSeconds(long millis) { return ""; }
    public static String formatTimerText(Dashboard dashboard, long millis) { return ""; }
    public static String formatTimeString(long millis) { return ""; }
    public static void handleMenuAction(Dashboard dashboard, int action) { }
    public static void pulseView2(View view) { }
    public static void shakeClock(View view) { }
    public static void shakeView(View view) { }
    public static void startVideoCountdown(Dashboard dashboard, long millis) { }
    public static void animateCardFlip(FrameLayout a, TextView b, FrameLayout c, LinearLayout d, TextView e, boolean f, boolean g) { }
    public void advanceRound(int roundsLeft, FrameLayout frame, ImageView first, ImageView second, ImageView third, ImageView fourth, TextView label, ImageView[] firstLights, ImageView[] secondLights, TextView[] texts) { }
    public void animateCardsSequence(int step, FrameLayout container, ImageView top, ImageView left, ImageView right, ImageView bottom, TextView label, ImageView[] icons, ImageView[] backs, TextView[] labels) { }
    public void runLightSequence(int step, FrameLayout container, ImageView third, ImageView first, ImageView fourth, ImageView second, TextView label, ImageView[] lights, ImageView[] altLights, TextView[] texts) { }
    public void animateCardToSlot(int index, int position, int level, boolean bonus, boolean reversed, JSONArray answers, JSONObject extras) { }
    public void animateIcons() { }
    public void animateRewardsIntoView(ImageView image, FrameLayout frame, Dialog dialog, ArrayList items) { }
    public void animateView(View view) { }
    public void checkRewardPanels(JSONObject a, JSONObject b, JSONObject c, JSONObject d, JSONObject e, JSONObject f, JSONObject g, JSONObject h) { }
    public void closeDialog() { }
    public int getAbsoluteLeft(View view) { return 0; }
    public int getAbsoluteTop(View view) { return 0; }
    public int getChestReward(int index) { return 0; }
    public void handleOfferSelection(int position, String data, String extra) { }
    public void onCardLongClick(int kind, CardData card) { }
    public void onImageAnimationEnd(ImageView image) { }
    public void playCardAnimation(int a, int b, int c, int d, TextView text, boolean spin) { }
    public void pulseImage() { }
    public void queryInAppPurchases() { }
    public void refreshDashboard() { }
    public void refreshOffers() { }
    public void resetChests() { }
    public void resetDashboard() { }
    public void selectLanguage(int index, ImageView[] flags) { }
    public void shareInviteLink() { }
    public void showAlertDialog(String title, String message, String yes, String no) { }
    public void showBootSelection(String mode) { }
    public void showChest(int index, boolean open) { }
    public void showChooseGoldDialog(int kind, String title, String message) { }
    public void showConfirmDialog(String title, String message, int a, int b) { }
    public void showFeedbackDialog() { }
    public void showFreeChipsDialog() { }
    public void showHouseOfLuck() { }
    public void showMuesumDialog(String roomId) { }
    public void showNoticeAnimation() { }
    public void showRewardAnimation() { }
    public void showScaledChipsGain(long chips) { }
    public void showScratchCardDialog() { }
    public void showSpecialOffer(ArrayList names, ArrayList items) { }
    public void showSpinData(FrameLayout frame, LinearLayout layout, String json) { }
    public void showUnlockDialog() { }
    public void showVideoNoteDialog(boolean b) { }
    public void slideInLayout(int kind, FrameLayout[] frames) { }
    public void startSplashAnimation() { }
    public void startStepAnimation(int step) { }
    public void startTagWobble() { }
    public void startTutorial(boolean b) { }
    public void updateCardRewards() { }
    public void wobbleView(ImageView view) { }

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
    public void onClick(View view) {
    }
}
