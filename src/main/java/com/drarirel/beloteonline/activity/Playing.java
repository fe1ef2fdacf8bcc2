/*
 * The card table screen: onCreate binds the views and creates uiHandler on the main looper, and
 * the table events reach the public methods under the table events heading, such as showTable,
 * dealCards, startTurn, cardPlayed, trickWon and showResult. Every view array is indexed by screen
 * position (0 bottom, 1 right, 2 top, 3 left), and position() maps a server seat onto it using the
 * static SEAT_* values that showTable sets, so showTable must run before any seat event is drawn.
 * The hand lives in bottomCards, the backs shown at the other seats in three counters, and the
 * trump in trumpSuit; renderHand redraws the hand from them. Deals post DelayedPlayingTask steps,
 * and animation listeners carry the deal on batch by batch. Static fields are shared with other
 * screens: resultData for ResultActivity, and uiHandler, which onResume and onPause copy to
 * GameUtils and onDestroy clears.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.adapter.EmojiAdapter;
import app.adapter.GiftAdapter;
import app.adapter.GiftCategoryAdapter;
import app.adapter.PlayingQuestAdapter;
import app.adapter.ScreenCountdownTimer;
import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import app.crash.CrashHandler2;
import app.snackbar.TaggedClickListener;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.GiftModel;
import com.drarirel.beloteonline.model.InviteModel;
import com.drarirel.beloteonline.model.QuestModel;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.LocaleWrapper;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The card table. Seats are kept by server seat index: SEAT_BOTTOM is this player's seat and
 * SEAT_RIGHT, SEAT_TOP and SEAT_LEFT the seats shown after it in playing order. The router hands
 * every table event to uiHandler, and PlayingMessageHandler turns it into what the screen shows.
 */
public class Playing extends Activity {

    // Server seat index shown at each screen position, set when the table is joined.
    public static int SEAT_BOTTOM;
    /**
     * Defaults that fit a SEAT_BOTTOM of 0; showTable sets all three to SEAT_BOTTOM plus 1, 2 and
     * 3 modulo 4, so a SEAT_BOTTOM of 2 gives 3, 0 and 1.
     */
    public static int SEAT_RIGHT = 1;
    public static int SEAT_TOP = 2;
    public static int SEAT_LEFT = 3;

    /**
     * Created in onCreate with PlayingMessageHandler as its callback, so every message runs on the
     * main thread; public and static so code outside this instance can post to it, and null again
     * after onDestroy.
     */
    public static Handler uiHandler;
    /**
     * Holds the dialog built by the last showAlertPopup call; each call replaces it with a new
     * one.
     */
    public static Dialog popupDialog;

    // The last round or game result, as ResultActivity reads it: {"ShowAds":..,"data":"<event>"}.
    public static String resultData = "";

    // The table joined: its id, game mode, boot value, gems, target points and flags.
    public static String gameTableId = "";
    /**
     * Read by dealCards, where "coinche" switches to the eight-card deal; showTable keeps the
     * previous mode when GTI has no "mode".
     */
    public static String gameType = "";
    /**
     * The table's "bv" value from GTI; like gems and gamePoint, it keeps its previous value when
     * the key is absent.
     */
    public static long ITEM_DELAY;
    public static long gems;
    public static int gamePoint;
    public static boolean tableFlag;
    /**
     * Set from GTI's "code" through optString, so it becomes empty when the table has no code.
     */
    public static String tableCode = "";
    public static boolean autoStart;
    public static boolean isLeaving;
    /**
     * The uid of the seat whose picture was tapped, copied from seatUids just before the game
     * details request is sent, so it already names that player when the answer arrives.
     */
    public static String selectedPlayerId = "";

    /**
     * Process-wide sound player; the click, card and other sounds of this screen all go through
     * it.
     */
    public SoundPlayer gameSounds;
    /**
     * The loader: shown while a request is waiting, dismissed by the method that handles its
     * answer.
     */
    public LoadingDialog gameEvents;
    public final GameUtils screenScaler = GameUtils.getInstance();
    /**
     * At most one effect sound at a time: playSound releases the previous player before creating
     * the next, and onDestroy releases the last one.
     */
    public MediaPlayer effectPlayer;

    // Dialogs.
    public Dialog exitDialog;
    public Dialog backMenuDialog;
    public Dialog chooseTrumpDialog;
    public Dialog chatDialog;
    public Dialog chatDialog2;
    public Dialog declareDialog;
    public Dialog gameDialog;
    /**
     * The running turn countdown; startTurn replaces it, while showSeatBid, cardPlayed and
     * onDestroy cancel it.
     */
    public CountDownTimer turnTimer3;

    // Hand and table state.
    public ArrayList<String> bottomCards = new ArrayList<>();
    /**
     * The uids of the seated players, kept free of duplicates: seatPlayer adds, playerLeft removes
     * and resetTable(true) clears.
     */
    public ArrayList<String> playerList = new ArrayList<>();
    // The user id seated at each screen position.
    public String[] seatUids = new String[4];
    // The trick on the table, in playing order, and the seat of each card.
    public ArrayList<String> trickCardList = new ArrayList<>();
    /**
     * Kept parallel to trickCardList, entry for entry; both grow in cardPlayed and are cleared
     * together in trickWon.
     */
    public ArrayList<Integer> trickSeatList = new ArrayList<>();
    /**
     * A suit letter, "AT" for all trump, "NT" for no trump, or empty before a trump is taken; a
     * card is marked trump when its first letter matches this or when it is "AT".
     */
    public String trumpSuit = "";
    // The theme's card pictures carry the drawables' names (card_c_12.png, back_cardp.png).
    public String cardImagePrefix = "card_";
    /**
     * Passed as the theme file name whenever a back is drawn; with an empty themeFolder only the
     * back_cardp drawable shows.
     */
    public String cardBackImage = "back_cardp.png";
    public String themeFolder = "";
    /**
     * Cleared by resetTable and by every showContractChoice.
     */
    public String lastBidAction = "";
    /**
     * The server seat that took the trump, -1 until trumpTaken runs.
     */
    public int lastTrumpSeat = -1;
    /**
     * The seat after the dealer, where dealCards starts the deal; currentSeat holds the dealer
     * itself.
     */
    public int dealerIndex;
    public int currentSeat;
    /**
     * The hand slot raised by selectCard; -1 means none, and startTurn and cardPlayed set it back
     * to -1.
     */
    public int lastIndex = -1;
    public long lastClickTime;
    /**
     * Set to true by startTurn when it is this player's turn.
     */
    public boolean canPlay;
    public boolean declarationPending;
    public boolean inviteSent;
    public boolean pendingResend;
    // The players seated at the table when it opened (GTI).
    public int passCount;
    /**
     * Set to 1 when this player's own leave comes back in EG.
     */
    public int exitGameState;

    // Deal animation state: batch sizes per seat, the next bottom slot, start delays and the
    // number of backs shown at each other seat.
    public int bidRoundA = 3;
    public int bidRoundC = 3;
    public int bidRoundD = 3;
    public int bidRoundE = 3;
    public int cardsPerDeal = 3;
    /**
     * The first hand slot the next bottom batch fills: 0 for a fresh deal, 5 for the rest of a
     * Belote deal.
     */
    public int cardCounter;
    /**
     * Added to every dealt card's start delay by dealAnimation; reset to 0 by each deal.
     */
    public int animOffset;
    public int animStep = 400;
    /**
     * The backs shown at the right, top and left seats, in that order; a deal fills from these
     * numbers, cardPlayed lowers one per card played, and restoreRound takes them from "counts".
     */
    public int rightTrickCount;
    public int roundIndex;
    public int leftCardCount;

    // Coinche bid selector.
    public ArrayList<Integer> bidOptions = new ArrayList<>();
    public int[] bidValues = new int[0];
    public String[] bidLabels = new String[0];
    public int bidIndex;
    public int selectedBid;
    public int highestBid;

    // Timers and counters.
    public int countdownSeconds = 5;
    public int timerRemaining;
    /**
     * Set back to 5 every time a declaration is offered.
     */
    public int defaultBidTime = 5;
    /**
     * Reset to 0 before each play timer; secondProgressTicks the same before each bid timer.
     */
    public int progressTicks;
    public int secondProgressTicks;
    public int tickCount;

    // Emoji, chat and store.
    public JSONArray emojiFeatures = new JSONArray();
    public ArrayList<String> emojiGifList = new ArrayList<>();
    public ArrayList<String> emojiSoundList = new ArrayList<>();
    public ArrayList notesStoreItems = new ArrayList();
    public ArrayList matchedProducts = new ArrayList();
    public int selectedEmojiIndex;
    public PlayingQuestAdapter questAdapter;
    public Animation scaleUpAnim;

    // Views.
    public ImageView[] playedCardViews = new ImageView[8];
    /**
     * Eight backs each for the right, top and left seats, shown and hidden by count through
     * updateSeatCards.
     */
    public View[] rightCards = new View[8];
    public View[] topCards = new View[8];
    public View[] leftCards = new View[8];
    /**
     * Filled in bindViews in the order bottom, right, top, left, so index i is screen position i.
     */
    public View[] seatLayouts = new View[4];
    public ImageView[] seatIcons = new ImageView[4];
    public TextView[] seatNames = new TextView[4];
    public View[] seatFrames = new View[4];
    public TextView[] meldBanners = new TextView[4];
    public TextView[] seatScoreLabels = new TextView[4];
    public View[] gemViews = new View[4];
    public ImageView[] playerMarks = new ImageView[4];
    /**
     * Replaced in bindViews by the four trick views, in the same position order.
     */
    public ImageView[] trickCards = new ImageView[4];
    /**
     * Two views each, bound to deck_bottom, deck_right, deck_top and deck_left in that order.
     */
    public View[] bidIcons = new View[2];
    public View[] bidImagesRight = new View[2];
    public View[] bidImagesLeft = new View[2];
    public View[] bidImagesBottom = new View[2];
    public View[] bottomMarkIcons = new View[4];
    public View[] leftMarkIcons = new View[4];
    /**
     * Sixteen labels each, bound to card_value_a0..a15 and card_value_b0..b15.
     */
    public TextView[] cardLabelsFirst = new TextView[16];
    public TextView[] cardLabelsSecond = new TextView[16];
    /**
     * Five emoji tabs, emoji_tab_0 to emoji_tab_4.
     */
    public FrameLayout[] emojiFrames = new FrameLayout[5];
    public View avatarTop2;
    public View leftDealer;
    public View bottomAvatarFrame;
    public View cardImageTwo;
    /**
     * The same views that trickCards holds, by position.
     */
    public ImageView trickCardSeat0;
    public ImageView trickCardSeat1;
    public ImageView trickCardSeat2;
    public ImageView trickCardSeat3;
    public View cardOverlaySeat0;
    public View cardOverlaySeat1;
    public View cardOverlaySeat2;
    public View cardOverlaySeat3;
    public View cycleFrameFirst;
    public View cycleFrameSecond;
    public View cycleFrameThird;
    public View cycleFrameFourth;
    /**
     * Shows the turned card of the first Belote deal; it is hidden for the second deal and for
     * Coinche.
     */
    public ImageView trumpCardImage;
    public TextView trumpAnnounceView;
    public ImageView centerCard;
    public TextView centerMessageText;
    public TextView usScoreText;
    public TextView themScoreText;
    /**
     * Bound to the layout's bid_text, then replaced by a view built in showContractChoice each
     * time the contract selector opens.
     */
    public TextView bidText;
    /**
     * Shows this player's gold balance.
     */
    public TextView bottomBidText;
    public TextView gemsText;
    public TextView balanceLabel;
    /**
     * Shows the round's points in "own - other" form, or points won after a round.
     */
    public TextView pointLabel;
    public View bottomCardIcon;
    public View cornerFrame;
    public View menuButton;
    public FrameLayout animationLayer;
    /**
     * Bound to emoji_bottom, emoji_right, emoji_top and emoji_left; showEmoji and showGift index
     * them in that order by screen position.
     */
    public ImageView avatarLeftIcon;
    public ImageView bottomChip;
    public ImageView avatarLeft;
    public ImageView giftIconC;
    public View bottomEmojiView;
    public View emoteIconE;
    public View emoteIconF;
    public View emoteIconG;
    public FrameLayout emotePanel;
    public RelativeLayout avatarPickerLayout;
    public View bubbleTop;
    public View bubbleRight;
    public View bubbleLeft;
    public View bottomSpeakerFrame;
    public View bottomChipsCollect;
    public View leftChipsCollect;
    public View topChipsCollect;
    public View rightChipsCollect;
    public View bottomGemsCollect;
    public View leftGemsCollect;
    public View topGemsCollect;
    public View rightGemsCollect;
    public View cardValueFrame;
    public TextView cardHeader2;
    public TextView allTrumpLabel;
    public View allMessagesList;
    public RecyclerView emojiList;
    public View questLockLevelText;
    public TextView waitTimerText;
    public TextView couponTimerText;
    public TextView eventTimerText;
    public TextView timerCouponText1;
    public TextView maintenanceText;
    public View leftFrame;
    public View luckySpinFrame;
    public View doubleRewardLayout;
    public View event10Reward;
    /**
     * Read once in onCreate so onWindowFocusChanged can test it.
     */
    public int sdkVersion;

    @Override
    public void onCreate(Bundle bundle) {
        // From here to bindViews the order matters: the layout must be set before any view is
        // looked up.
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_playing);
        // Replaces the default uncaught-exception handler for every thread, as the other screens do.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler2(this));
        GameUtils.isSplashDone = true;
        gameSounds = SoundPlayer.getInstance(this);
        gameEvents = new LoadingDialog(this);
        // sendMessage below only queues on the main looper, so a replayed table event is handled
        // after onCreate returns, by which time the views are bound.
        uiHandler = new Handler(Looper.getMainLooper(), new PlayingMessageHandler(this));
        // Every table method assumes the view arrays are filled, so binding happens before
        // anything can be handled.
        bindViews();
        buildExitDialog();
        // The cards are drawn from the theme in use, unpacked in themedata/<name> (ThemeStore).
        themeFolder = PrefrenceManager.preferences.getString("ThemeName", "");

        sdkVersion = Build.VERSION.SDK_INT;
        // The same system UI flags are set again on every focus gain in onWindowFocusChanged, and
        // a listener on the decor view watches for changes in the system bars' visibility.
        getWindow().getDecorView().setSystemUiVisibility(5894);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiHideListener(24, getWindow().getDecorView()));

        // The router starts this screen on GTI and keeps the table it carried.
        if (!GameUtils.lastJsonResponse.equals("")) {
            // The stored JSON text goes through the handler as message 1002, so it takes the same
            // path as the events that arrive later.
            Message message = new Message();
            message.what = 1002;
            message.obj = GameUtils.lastJsonResponse;
            uiHandler.sendMessage(message);
        } else {
            // With nothing stored, the loader stays up until a table event dismisses it, as
            // showTable does when it ends.
            gameEvents.show(getString(R.string.loader_msg));
        }
    }

    /**
     * Looks up the views of activity_playing; numbered views are found by name like the other
     * card screens do.
     */
    public final void bindViews() {
        // Ids are found by resource name, so each card_bottom_0..7 must exist in activity_playing:
        // getIdentifier gives 0 for an unknown name, findViewById returns null, and
        // setOnClickListener then throws.
        for (int i = 0; i < 8; i++) {
            playedCardViews[i] = (ImageView) findViewById(viewId("card_bottom_" + i));
            playedCardViews[i].setOnClickListener(new CardClickListener(this, 4));
            rightCards[i] = findViewById(viewId("card_right_" + i));
            topCards[i] = findViewById(viewId("card_top_" + i));
            leftCards[i] = findViewById(viewId("card_left_" + i));
        }
        // The order bottom, right, top, left makes index i the screen position that position()
        // returns, which every seat array relies on.
        String[] positions = {"bottom", "right", "top", "left"};
        for (int i = 0; i < 4; i++) {
            seatLayouts[i] = findViewById(viewId("seat_" + positions[i]));
            seatIcons[i] = (ImageView) findViewById(viewId("seat_icon_" + positions[i]));
            seatNames[i] = (TextView) findViewById(viewId("seat_name_" + positions[i]));
            seatFrames[i] = findViewById(viewId("bid_frame_" + positions[i]));
            meldBanners[i] = (TextView) findViewById(viewId("meld_" + positions[i]));
            seatScoreLabels[i] = (TextView) findViewById(viewId("seat_score_" + positions[i]));
            gemViews[i] = findViewById(viewId("seat_gem_" + positions[i]));
            playerMarks[i] = (ImageView) findViewById(viewId("turn_mark_" + positions[i]));
            bottomMarkIcons[i] = findViewById(viewId("bottom_mark_" + i));
            leftMarkIcons[i] = findViewById(viewId("left_mark_" + i));
            seatNames[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
        }
        trickCardSeat0 = (ImageView) findViewById(R.id.trick_card_bottom);
        trickCardSeat1 = (ImageView) findViewById(R.id.trick_card_right);
        trickCardSeat2 = (ImageView) findViewById(R.id.trick_card_top);
        trickCardSeat3 = (ImageView) findViewById(R.id.trick_card_left);
        // Rebuilt so that index i is the same screen position as in the seat arrays; cardPlayed,
        // trickWon and setLastTrick index it that way.
        trickCards = new ImageView[]{trickCardSeat0, trickCardSeat1, trickCardSeat2, trickCardSeat3};
        cardOverlaySeat0 = findViewById(R.id.trick_overlay_bottom);
        cardOverlaySeat1 = findViewById(R.id.trick_overlay_right);
        cardOverlaySeat2 = findViewById(R.id.trick_overlay_top);
        cardOverlaySeat3 = findViewById(R.id.trick_overlay_left);
        for (int i = 0; i < 2; i++) {
            bidIcons[i] = findViewById(viewId("deck_bottom_" + i));
            bidImagesRight[i] = findViewById(viewId("deck_right_" + i));
            bidImagesLeft[i] = findViewById(viewId("deck_top_" + i));
            bidImagesBottom[i] = findViewById(viewId("deck_left_" + i));
        }
        avatarTop2 = findViewById(R.id.dealer_bottom);
        leftDealer = findViewById(R.id.dealer_right);
        bottomAvatarFrame = findViewById(R.id.dealer_top);
        cardImageTwo = findViewById(R.id.dealer_left);
        cycleFrameFirst = findViewById(R.id.cycle_frame_1);
        cycleFrameSecond = findViewById(R.id.cycle_frame_2);
        cycleFrameThird = findViewById(R.id.cycle_frame_3);
        cycleFrameFourth = findViewById(R.id.cycle_frame_4);
        trumpCardImage = (ImageView) findViewById(R.id.trump_card);
        trumpAnnounceView = (TextView) findViewById(R.id.trump_announce);
        centerCard = (ImageView) findViewById(R.id.center_card);
        centerMessageText = (TextView) findViewById(R.id.center_message);
        usScoreText = (TextView) findViewById(R.id.score_us);
        themScoreText = (TextView) findViewById(R.id.score_them);
        bidText = (TextView) findViewById(R.id.bid_text);
        bottomBidText = (TextView) findViewById(R.id.gold_text);
        gemsText = (TextView) findViewById(R.id.gems_text);
        balanceLabel = (TextView) findViewById(R.id.balance_label);
        pointLabel = (TextView) findViewById(R.id.point_label);
        bottomCardIcon = findViewById(R.id.bottom_card_icon);
        cornerFrame = findViewById(R.id.corner_frame);
        menuButton = findViewById(R.id.menu_button);
        animationLayer = (FrameLayout) findViewById(R.id.animation_layer);
        avatarLeftIcon = (ImageView) findViewById(R.id.emoji_bottom);
        bottomChip = (ImageView) findViewById(R.id.emoji_right);
        avatarLeft = (ImageView) findViewById(R.id.emoji_top);
        giftIconC = (ImageView) findViewById(R.id.emoji_left);
        bottomEmojiView = findViewById(R.id.emote_bottom);
        emoteIconE = findViewById(R.id.emote_right);
        emoteIconF = findViewById(R.id.emote_top);
        emoteIconG = findViewById(R.id.emote_left);
        emotePanel = (FrameLayout) findViewById(R.id.emote_panel);
        avatarPickerLayout = (RelativeLayout) findViewById(R.id.emote_picker);
        bubbleTop = findViewById(R.id.bubble_top);
        bubbleRight = findViewById(R.id.bubble_right);
        bubbleLeft = findViewById(R.id.bubble_left);
        bottomSpeakerFrame = findViewById(R.id.bubble_bottom);
        bottomChipsCollect = findViewById(R.id.chips_bottom);
        rightChipsCollect = findViewById(R.id.chips_right);
        topChipsCollect = findViewById(R.id.chips_top);
        leftChipsCollect = findViewById(R.id.chips_left);
        bottomGemsCollect = findViewById(R.id.gems_bottom);
        rightGemsCollect = findViewById(R.id.gems_right);
        topGemsCollect = findViewById(R.id.gems_top);
        leftGemsCollect = findViewById(R.id.gems_left);
        cardValueFrame = findViewById(R.id.card_value_frame);
        cardHeader2 = (TextView) findViewById(R.id.card_value_header);
        allTrumpLabel = (TextView) findViewById(R.id.card_value_trump);
        for (int i = 0; i < 16; i++) {
            cardLabelsFirst[i] = (TextView) findViewById(viewId("card_value_a" + i));
            cardLabelsSecond[i] = (TextView) findViewById(viewId("card_value_b" + i));
        }
        allMessagesList = findViewById(R.id.all_messages_list);
        emojiList = (RecyclerView) findViewById(R.id.emoji_list);
        // Bounded by the array length, so five tabs are looked up.
        for (int i = 0; i < emojiFrames.length; i++) {
            emojiFrames[i] = (FrameLayout) findViewById(viewId("emoji_tab_" + i));
        }
        questLockLevelText = findViewById(R.id.quest_lock_text);
        waitTimerText = (TextView) findViewById(R.id.wait_timer_text);
        couponTimerText = (TextView) findViewById(R.id.coupon_timer_text);
        eventTimerText = (TextView) findViewById(R.id.event_timer_text);
        timerCouponText1 = (TextView) findViewById(R.id.coupon_timer_text1);
        maintenanceText = (TextView) findViewById(R.id.maintenance_text);
        leftFrame = findViewById(R.id.offer_frame);
        luckySpinFrame = findViewById(R.id.lucky_spin_frame);
        doubleRewardLayout = findViewById(R.id.double_reward_layout);
        event10Reward = findViewById(R.id.event10_reward);

        menuButton.setOnClickListener(view -> showBackMenu());
        findViewById(R.id.chat_button).setOnClickListener(view -> showChat());
        // A tap on another player's picture opens the gifts to send it.
        for (int i = 1; i < 4; i++) {
            // An effectively final copy for the lambda; seatUids is read at tap time, so the tap
            // follows whoever sits there then.
            int position = i;
            seatIcons[i].setOnClickListener(view -> {
                gameSounds.playClickSound();
                // Set before the request so it already holds the tapped seat's uid when the game
                // details arrive.
                selectedPlayerId = seatUids[position];
                startLoader(this);
                SocketEvents.sendGetGameDetails();
            });
        }
        // The request's answer, GQD, reaches showQuests, which dismisses the loader started here.
        findViewById(R.id.quest_button).setOnClickListener(view -> {
            gameSounds.playClickSound();
            startLoader(this);
            SocketEvents.sendQuestDetails();
        });
        centerMessageText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        // The gold shown starts from the balance PrefrenceManager holds; showGift and
        // animateCoinTransfer update it later.
        bottomBidText.setText(PrefrenceManager.formatAmount(PrefrenceManager.getGold()));
    }

    public final int viewId(String name) {
        // Looks up a view id by its resource name in this package; gives 0 when no id has that
        // name.
        return getResources().getIdentifier(name, "id", getPackageName());
    }

    /**
     * The leave-table question; yes tells the server and closes the table.
     */
    public final void buildExitDialog() {
        // Built once in onCreate; onBackPressed shows the same dialog again each time.
        exitDialog = new Dialog(this, R.style.DailogTheme);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.alert_popup);
        ((TextView) exitDialog.findViewById(R.id.title)).setText(R.string.alert);
        ((TextView) exitDialog.findViewById(R.id.msg)).setText(R.string.exit_tbl);
        // Yes uses PlayingDialogListener kind 0; no and close share kind 1.
        exitDialog.findViewById(R.id.yes).setOnClickListener(new PlayingDialogListener(this, 0));
        exitDialog.findViewById(R.id.no).setOnClickListener(new PlayingDialogListener(this, 1));
        exitDialog.findViewById(R.id.close).setOnClickListener(new PlayingDialogListener(this, 1));
    }

    /**
     * The table's menu: sound, vibration, the card points panels (trump and plain, all trump and
     * no trump), double-tap play, the table's info, switch table and leave.
     */
    public final void showBackMenu() {
        gameSounds.playClickSound();
        // A new dialog on every open, so the boxes always start from the current settings.
        backMenuDialog = new Dialog(this, R.style.DailogTheme);
        backMenuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        backMenuDialog.setContentView(R.layout.table_menu);
        // The order of ids matches the checked array and the listener assignments below, index for
        // index.
        int[] ids = {R.id.menu_sound, R.id.menu_vibrate, R.id.menu_card_mode, R.id.menu_double_click, R.id.menu_all_trump};
        // A card points box is checked while its panel shows.
        boolean panel = cardValueFrame.getVisibility() == View.VISIBLE;
        // Both card points boxes depend on one panel: the header text of allTrumpLabel decides
        // which of the two is checked, and with the panel hidden both are unchecked.
        boolean allTrump = allTrumpLabel.getText().toString().equals(getString(R.string.all_trump));
        boolean[] checked = {PrefrenceManager.isSoundEnabled(), PrefrenceManager.isVibrationOn(), panel && !allTrump,
                PrefrenceManager.preferences.getBoolean("DOUBLECLICK", false), panel && allTrump};
        CheckBox[] boxes = new CheckBox[ids.length];
        for (int i = 0; i < ids.length; i++) {
            boxes[i] = (CheckBox) backMenuDialog.findViewById(ids[i]);
            boxes[i].setChecked(checked[i]);
        }
        // Listeners are attached only after setChecked, so restoring the saved states above does
        // not fire them.
        boxes[0].setOnCheckedChangeListener(new CheckedChangeHandler(this, 2));
        boxes[1].setOnCheckedChangeListener(new CheckedChangeHandler(this, 3));
        // The card mode box gets a CardModeListener holding all five boxes, not a
        // CheckedChangeHandler.
        boxes[2].setOnCheckedChangeListener(new CardModeListener(this, boxes));
        boxes[3].setOnCheckedChangeListener(new CheckedChangeHandler(this, 0));
        boxes[4].setOnCheckedChangeListener(new CheckedChangeHandler(this, 1));
        // The close background and three rows share one ClickDispatcher of kind 10, which also
        // holds the boxes.
        for (int id : new int[]{R.id.imgclosebg, R.id.rel5, R.id.rel6, R.id.rel7}) {
            backMenuDialog.findViewById(id).setOnClickListener(new ClickDispatcher(10, this, boxes));
        }
        PrefrenceManager.showDialog(backMenuDialog);
    }

    /**
     * The table chat: the quick messages of the config (PML), the first emoji set, and a line to
     * type; each goes to the table (COT, SGIF) and comes back shown at this player's seat.
     */
    public final void showChat() {
        gameSounds.playClickSound();
        // Built anew on each open, so the input line starts empty.
        chatDialog = new Dialog(this, R.style.DailogTheme);
        chatDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        chatDialog.setContentView(R.layout.table_chat);
        RecyclerView messages = (RecyclerView) chatDialog.findViewById(R.id.chat_messages);
        messages.setLayoutManager(new GridLayoutManager(this, 1));
        // Quick messages in one column from GameUtils.trumpCards, as that field is named.
        messages.setAdapter(new app.adapter.MessageListAdapter(GameUtils.trumpCards, this, 0));
        RecyclerView emojis = (RecyclerView) chatDialog.findViewById(R.id.chat_emojis);
        // The emoji grid has three columns; EmojiAdapter gets kind 1.
        emojis.setLayoutManager(new GridLayoutManager(this, 3));
        emojis.setAdapter(new EmojiAdapter(this, 1));
        EditText input = (EditText) chatDialog.findViewById(R.id.chat_input);
        // The keyboard's action and the send button both act on the same input view.
        input.setOnEditorActionListener(new EditorActionListener2(input, 1));
        chatDialog.findViewById(R.id.chat_send).setOnClickListener(new TaggedClickListener(10, this, input));
        chatDialog.findViewById(R.id.chat_close).setOnClickListener(new PlayingClickListener(this, 4));
        PrefrenceManager.showDialog(chatDialog);
    }

    /**
     * SGIF {"sid", "type"}: the emoji a seat sent, over its place for three seconds.
     */
    public final void showEmoji(JSONObject data) throws JSONException {
        // Ordered bottom, right, top, left, so the screen position of "sid" indexes it directly.
        ImageView[] views = {avatarLeftIcon, bottomChip, avatarLeft, giftIconC};
        ImageView view = views[position(data.getInt("sid"))];
        // The drawable is pl_emoji_ followed by the "type" number.
        view.setImageResource(getResources().getIdentifier("pl_emoji_" + data.getInt("type"), "drawable", getPackageName()));
        view.setVisibility(View.VISIBLE);
        // The view is made visible first; the three-second timer then takes it down.
        startViewTimer(view);
    }

    /**
     * GQD {"list": [quest]}: the quests, with their progress and what they pay, in a list over
     * the table; a quest done can be claimed from its row.
     */
    public final void showQuests(JSONObject data) throws JSONException {
        // Dismisses the loader started by the quest button's request.
        gameEvents.dismiss();
        // The TypeToken subclass gives Gson the list's element type, which a plain class literal
        // cannot carry.
        ArrayList<QuestModel> quests = new Gson().fromJson(data.getJSONArray("list").toString(), new QuestListTypeToken2().getType());
        questAdapter = new PlayingQuestAdapter(quests, this, gameEvents);
        // gameDialog is shared by the quest and gift lists, so any one already showing is closed
        // before it is replaced.
        if (gameDialog != null && gameDialog.isShowing()) {
            gameDialog.dismiss();
        }
        gameDialog = new Dialog(this, R.style.DailogTheme);
        gameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The list is built in code and becomes the whole content of the dialog.
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(questAdapter);
        gameDialog.setContentView(list);
        PrefrenceManager.showDialog(gameDialog);
    }

    /**
     * GGD {"categories": [{"code"}], "fr_categories", "gifts": {code: [gift]}}: the gifts to send
     * the chosen player (or, checked, all three), by category.
     */
    public final void showGifts(JSONObject data) throws JSONException {
        gameEvents.dismiss();
        Gson gson = new Gson();
        ArrayList<InviteModel> categories = gson.fromJson(data.getJSONArray("categories").toString(), new InviteListTypeToken().getType());
        ArrayList<InviteModel> frCategories = gson.fromJson(data.getJSONArray("fr_categories").toString(), new InviteListTypeToken().getType());
        // The whole gifts object is kept as text for the category list, which can swap the grid to
        // another category's gifts.
        String gifts = data.getJSONObject("gifts").toString();
        // The grid starts with the first category's gifts; an empty "categories" array makes
        // get(0) throw here.
        ArrayList<GiftModel> first = gson.fromJson(data.getJSONObject("gifts").getJSONArray(categories.get(0).code).toString(), new TypeToken<ArrayList<GiftModel>>() { }.getType());
        // Built in code and passed both to the adapter and into the layout, so the adapter can
        // read its state.
        CheckBox all = new CheckBox(this);
        all.setText("All");
        GiftAdapter giftAdapter = new GiftAdapter(first, this, false, 0, all);
        if (gameDialog != null && gameDialog.isShowing()) {
            gameDialog.dismiss();
        }
        gameDialog = new Dialog(this, R.style.DailogTheme);
        gameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        RecyclerView categoryList = new RecyclerView(this);
        categoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        categoryList.setAdapter(new GiftCategoryAdapter(categories, frCategories, giftAdapter, gifts, screenScaler, gameSounds, first, this));
        RecyclerView giftList = new RecyclerView(this);
        // Four gifts per row.
        giftList.setLayoutManager(new GridLayoutManager(this, 4));
        giftList.setAdapter(giftAdapter);
        layout.addView(categoryList);
        layout.addView(giftList);
        layout.addView(all);
        gameDialog.setContentView(layout);
        PrefrenceManager.showDialog(gameDialog);
    }

    /**
     * SGTU {"si", "img", "gold"}: a gift sent to a seat shows there for three seconds; the
     * sender's gold is what the server says.
     */
    public final void showGift(JSONObject data) throws JSONException {
        // A gift that arrives closes the gift list if it is still open.
        if (gameDialog != null && gameDialog.isShowing()) {
            gameDialog.dismiss();
        }
        gameEvents.dismiss();
        // Gold is only updated when the event carries it, so a gift to someone else leaves this
        // player's balance alone.
        if (data.has("gold")) {
            PrefrenceManager.setGold(data.getLong("gold"));
            bottomBidText.setText(PrefrenceManager.formatAmount(PrefrenceManager.getGold()));
        }
        ImageView[] views = {avatarLeftIcon, bottomChip, avatarLeft, giftIconC};
        ImageView view = views[position(data.getInt("si"))];
        // The image name is kept as the view's tag.
        view.setTag(data.getString("img"));
        // Glide loads the picture from the URL GameUtils.buildUrl makes of the image name.
        Glide.with(getApplicationContext()).load(GameUtils.buildUrl(data.getString("img"))).into(view);
        view.setVisibility(View.VISIBLE);
        startViewTimer(view);
    }

    // ---- seat helpers ----

    /**
     * Screen position (0 bottom, 1 right, 2 top, 3 left) of a server seat index.
     */
    public static int position(int seat) {
        // Java's % keeps the sign of the left side, so 4 is added and % applied again to land in 0
        // to 3; for example SEAT_BOTTOM 3 and seat 1 give (1 - 3) % 4 = -2, then 2, then 2, which
        // is top.
        return ((seat - SEAT_BOTTOM) % 4 + 4) % 4;
    }

    public final void setViewsVisible(View[] views, boolean visible) {
        // Null entries are skipped, and hidden views stay INVISIBLE so they keep their space in
        // the layout.
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * Shows count card backs at the seat; the seat's other backs are hidden.
     */
    public final void updateSeatCards(int seat, int count) {
        // Screen position 0 has no backs, so this player's seat returns at once; count 5 shows
        // slots 0 to 4, a count of 8 or more shows all eight, and 0 or less shows none.
        View[] cards = seatCards(seat);
        if (cards == null) {
            return;
        }
        for (int i = 0; i < cards.length; i++) {
            cards[i].setVisibility(i < count ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public final View[] seatCards(int seat) {
        // Null for this player's position, since its cards are the face-up hand slots rather than
        // backs.
        switch (position(seat)) {
            case 1:
                return rightCards;
            case 2:
                return topCards;
            case 3:
                return leftCards;
            default:
                return null;
        }
    }

    // ---- deal animations ----

    /**
     * A card flies from the table centre to its place, starting after animOffset plus its place
     * in the batch.
     */
    public final Animation dealAnimation(View target, int order) {
        // The animation starts at the offset from the target's centre to centerCard's centre and
        // ends at 0, so the card seems to leave the centre; getX and getY require both views to be
        // laid out.
        View center = centerCard;
        float dx = (center.getX() + center.getWidth() / 2f) - (target.getX() + target.getWidth() / 2f);
        float dy = (center.getY() + center.getHeight() / 2f) - (target.getY() + target.getHeight() / 2f);
        Animation animation = new TranslateAnimation(dx, 0, dy, 0);
        animation.setDuration(200);
        animation.setInterpolator(new LinearInterpolator());
        // For example, with animOffset 0 the third card of a batch (order 2) waits 200 ms, then
        // moves for 200 ms.
        animation.setStartOffset(animOffset + order * 100L);
        return animation;
    }

    /**
     * Deals count cards to this player's hand, into the slots from cardCounter on.
     */
    public static void animateBottomDeal(Playing playing, int count) {
        playing.gameSounds.playCardSound();
        for (int i = 0; i < count; i++) {
            // cardCounter is only read here; slot cardCounter + count - 1 must stay below 8.
            int slot = playing.cardCounter + i;
            ImageView card = playing.playedCardViews[slot];
            // Dealt cards show the back; the faces come from bottomCards when renderHand draws the
            // hand.
            playing.setCardDesign(card, "", playing.cardBackImage, false, false);
            card.setVisibility(View.VISIBLE);
            Animation animation = playing.dealAnimation(card, i);
            // Each card carries its slot, the batch size, its order in the batch and kind 1 to
            // DealAnimationListener.
            animation.setAnimationListener(new DealAnimationListener(slot, count, i, 1, playing));
            card.startAnimation(animation);
        }
    }

    // Belote deal: the seat after this player, then the top seat, then the one before.
    public static void animateLeftDeal(Playing playing, int count) {
        // The right seat gets kind 0, top kind 1 and left kind 2 for PlayingCardAnimationListener.
        playing.dealToSeat(SEAT_RIGHT, playing.rightTrickCount, count, 0);
    }

    public static void dealTopCards(Playing playing, int count) {
        playing.dealToSeat(SEAT_TOP, playing.roundIndex, count, 1);
    }

    public static void dealRightCards(Playing playing, int count) {
        playing.dealToSeat(SEAT_LEFT, playing.leftCardCount, count, 2);
    }

    public final void dealToSeat(int seat, int shown, int count, int kind) {
        // seat must not be SEAT_BOTTOM, since seatCards gives null for that seat.
        View[] cards = seatCards(seat);
        for (int i = 0; i < count; i++) {
            // Math.min clamps at index 7, so a batch that runs past the last slot reuses that view
            // instead of going out of bounds; shown 5 with count 3 uses slots 5, 6 and 7.
            View card = cards[Math.min(shown + i, cards.length - 1)];
            card.setVisibility(View.VISIBLE);
            Animation animation = dealAnimation(card, i);
            animation.setAnimationListener(new PlayingCardAnimationListener(this, i, count, kind));
            card.startAnimation(animation);
        }
    }

    // Coinche deal (3, 2 and 3 cards in one go), the same seats in the same order.
    public static void dealBottomCoinche(int count, Playing playing, boolean finalStep) {
        // The same bottom deal as animateBottomDeal, but each card's listener also learns whether
        // this batch ends the deal.
        playing.gameSounds.playCardSound();
        for (int i = 0; i < count; i++) {
            int slot = playing.cardCounter + i;
            ImageView card = playing.playedCardViews[slot];
            playing.setCardDesign(card, "", playing.cardBackImage, false, false);
            card.setVisibility(View.VISIBLE);
            Animation animation = playing.dealAnimation(card, i);
            animation.setAnimationListener(new CardAnimationEndListener(i, slot, count, playing, finalStep));
            card.startAnimation(animation);
        }
    }

    public static void dealLeftCoinche(int count, Playing playing, boolean finalStep) {
        // In this Coinche set the right seat is kind 1 and the top seat kind 0, the other way
        // round from the Belote set; the left seat stays 2.
        playing.stepToSeat(SEAT_RIGHT, playing.rightTrickCount, count, 1, finalStep);
    }

    public static void animateTopDeal(int count, Playing playing, boolean finalStep) {
        playing.stepToSeat(SEAT_TOP, playing.roundIndex, count, 0, finalStep);
    }

    public static void dealRightCoinche(int count, Playing playing, boolean finalStep) {
        playing.stepToSeat(SEAT_LEFT, playing.leftCardCount, count, 2, finalStep);
    }

    public final void stepToSeat(int seat, int shown, int count, int kind, boolean finalStep) {
        // The same layout and clamp as dealToSeat, with StepAnimationListener and the finalStep
        // flag.
        View[] cards = seatCards(seat);
        for (int i = 0; i < count; i++) {
            View card = cards[Math.min(shown + i, cards.length - 1)];
            card.setVisibility(View.VISIBLE);
            Animation animation = dealAnimation(card, i);
            animation.setAnimationListener(new StepAnimationListener(i, count, kind, this, finalStep));
            card.startAnimation(animation);
        }
    }

    /**
     * The full hand of eight is laid out again from bottomCards, face up.
     */
    public final void slideCardsToCenter() {
        // Without highlight every card of bottomCards is drawn bright and enabled.
        renderHand(false);
    }

    // ---- cards ----

    /**
     * Shows the hand: one face-up card per entry of bottomCards, the rest of the slots hidden.
     * With highlight, the cards the rules let this player play now stay bright and can be tapped;
     * the others are dimmed and cannot.
     */
    public final void renderHand(boolean highlight) {
        // Without highlight the list tested below is the hand itself, so every card passes.
        ArrayList<String> playable = highlight ? PlayingRules.playableCards(this) : bottomCards;
        for (int i = 0; i < playedCardViews.length; i++) {
            ImageView view = playedCardViews[i];
            // Stops a deal animation that may still be running on the slot before it is redrawn.
            view.clearAnimation();
            if (i < bottomCards.size()) {
                String card = bottomCards.get(i);
                // The trump frame goes on each card whose suit letter matches trumpSuit, or on
                // every card under all trump.
                setCardDesign(view, card, cardImagePrefix, true,
                        firstCharEquals(card, trumpSuit) || trumpSuit.equals("AT"));
                // Only the cards the rules allow can be tapped.
                view.setAlpha(playable.contains(card) ? 1f : 0.5f);
                view.setEnabled(playable.contains(card));
                // Lowers any card that selectCard raised.
                view.setTranslationY(0);
                view.setVisibility(View.VISIBLE);
            } else {
                // Slots past the hand are hidden: a hand of 5 hides slots 5 to 7.
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The card at lastIndex is raised; the others sit down.
     */
    public final void selectCard(int seat, ArrayList cards) {
        for (int i = 0; i < playedCardViews.length; i++) {
            // Only lastIndex is raised, and only while it is below cards.size(); with lastIndex -1
            // every card sits down. The rise is 20 design units scaled for the screen.
            playedCardViews[i].setTranslationY(i == lastIndex && i < cards.size() ? -screenScaler.scaleDesignWidth(20) : 0);
        }
    }

    /**
     * Sets a card face ("l-12") or, with faceUp false, the card back. The theme's picture
     * (imagePath, a face's prefix with "l_12.png" after it) replaces the drawable once it is read.
     * isTrump marks a trump card.
     */
    public final void setCardDesign(ImageView view, String card, String imagePath, boolean faceUp, boolean isTrump) {
        // A face builds the theme file name from the prefix and the suffix, so "c-12" with "card_"
        // gives "card_c_12.png"; an empty card or faceUp false draws the back, and imagePath is
        // passed on unchanged as its file name.
        if (faceUp && !card.equals("")) {
            applyDesign(view, getCardDrawableId(card), imagePath + getCardSuffix(card, false) + ".png", true, isTrump);
        } else {
            applyDesign(view, R.drawable.back_cardp, imagePath, false, false);
        }
        // The tag always gets the card passed in, so a back drawn with an empty card carries "".
        view.setTag(card);
    }

    public final void applyDesign(ImageView view, int resId, String imagePath, boolean faceUp, boolean isTrump) {
        // The drawable is set first, so the card still shows when no theme file can be read.
        view.setImageResource(resId);
        // select_trump frames a trump card; 0 removes any earlier frame from a reused view.
        view.setBackgroundResource(isTrump ? R.drawable.select_trump : 0);
        if (!themeFolder.equals("") && imagePath != null && !imagePath.equals("")) {
            // Only the file name after the last slash is kept and looked up under
            // themedata/<theme>/card/ in the external path, so "card_c_12.png" becomes
            // .../card/card_c_12.png.
            String path = GameUtils.getExternalPath(this, "themedata/" + themeFolder) + "/card/"
                    + imagePath.substring(imagePath.lastIndexOf("/") + 1);
            // decodeFile gives null for a file it cannot read, and the drawable then stays.
            Bitmap bitmap = new File(path).exists() ? BitmapFactory.decodeFile(path) : null;
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * "c-12" gives the drawable card_c_12.
     */
    public final int getCardDrawableId(String card) {
        // Gives 0 when no drawable has that name.
        return getResources().getIdentifier("card_" + getCardSuffix(card, false), "drawable", getPackageName());
    }

    /**
     * "c-12" gives "c_12", the name of its image; small gives the suit only.
     */
    public static String getCardSuffix(String card, boolean small) {
        // A code with no dash has no second part, so the full form throws on it while the small
        // form gives the whole string back.
        if (small) {
            return card.split("-")[0];
        }
        return card.split("-")[0] + "_" + card.split("-")[1];
    }

    public static boolean firstCharEquals(String card, String suit) {
        // Only the first characters are compared, so "l-12" matches "l"; null or empty on either
        // side gives false.
        return card != null && suit != null && !card.equals("") && !suit.equals("")
                && card.charAt(0) == suit.charAt(0);
    }

    // ---- loader, timers, texts ----

    public static void startLoader(Playing playing) {
        playing.gameEvents.show(playing.getString(R.string.loader_msg));
    }

    public static String padTwoDigits(long value) {
        // Values under 10 get a leading zero: 7 gives "07", while 125 stays "125".
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public static String formatTime(Playing playing, long millis) {
        // For example, 3,725,000 ms is 3725 s and gives "01:02:05".
        long seconds = millis / 1000;
        return padTwoDigits(seconds / 3600) + ":" + padTwoDigits(seconds / 60 % 60) + ":" + padTwoDigits(seconds % 60);
    }

    public static String formatTime2(Playing playing, long millis) {
        long seconds = millis / 1000;
        // Minutes are not wrapped at 60, so 3,725,000 ms gives "62:05".
        return padTwoDigits(seconds / 60) + ":" + padTwoDigits(seconds % 60);
    }

    /**
     * The menu and leave controls follow canPlay.
     */
    public final void updatePlayState(boolean enabled) {
        // Dimmed to half alpha while disabled.
        menuButton.setEnabled(enabled);
        menuButton.setAlpha(enabled ? 1f : 0.5f);
    }

    public static void showAlertPopup(Playing playing, String title, String message, String button) {
        // A new dialog replaces popupDialog on each call; only one button shows, since no is
        // removed.
        popupDialog = new Dialog(playing, R.style.DailogTheme);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialog.setContentView(R.layout.alert_popup);
        ((TextView) popupDialog.findViewById(R.id.title)).setText(title);
        ((TextView) popupDialog.findViewById(R.id.msg)).setText(message);
        TextView yes = (TextView) popupDialog.findViewById(R.id.yes);
        yes.setText(button);
        // The button and the close view share CardClickListener kind 1.
        yes.setOnClickListener(new CardClickListener(playing, 1));
        popupDialog.findViewById(R.id.no).setVisibility(View.GONE);
        popupDialog.findViewById(R.id.close).setOnClickListener(new CardClickListener(playing, 1));
        PrefrenceManager.showDialog(popupDialog);
    }

    /**
     * A top banner with a message; an empty message with show false hides it.
     */
    public final void showBanner(String message, boolean show) {
        centerMessageText.setText(message);
        // GONE rather than INVISIBLE, so the banner frees its space when hidden.
        centerMessageText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the emote bubble of a seat position; -1 with show false hides them all.
     */
    public final void showEmotePanel(int position, boolean show) {
        // Ordered bottom, right, top, left; any position outside 0 to 3 hides all four.
        View[] bubbles = {bottomSpeakerFrame, bubbleRight, bubbleTop, bubbleLeft};
        for (int i = 0; i < bubbles.length; i++) {
            bubbles[i].setVisibility(show && i == position ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Opens or closes the emote panel with its picker; an open panel closes itself after five
     * seconds.
     */
    public final void toggleEmotePanel(boolean show, FrameLayout panel, RelativeLayout picker) {
        panel.setVisibility(show ? View.VISIBLE : View.GONE);
        picker.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // Each show starts its own timer, and hiding does not stop a timer already running.
            new HideOverlayTimer(this, panel, picker).start();
        }
    }

    // ---- emoji, coins ----

    public final void playSound(String path) {
        try {
            // The previous player is stopped and released before a new one is made, so only one
            // holds its resources.
            if (effectPlayer != null && effectPlayer.isPlaying()) {
                effectPlayer.stop();
            }
            if (effectPlayer != null) {
                effectPlayer.release();
            }
            effectPlayer = new MediaPlayer();
            effectPlayer.setDataSource(path);
            effectPlayer.prepare();
            effectPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The emoji shown on a seat goes away after three seconds, with its sound.
     */
    public final void startViewTimer(ImageView view) {
        // ScreenCountdownTimer gets kind 6 and runs for 3000 ms.
        new ScreenCountdownTimer(this, 3000, view, 6).start();
    }

    public final void setImageLoaded(boolean loaded) {
        animationLayer.setVisibility(loaded ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the new gold, gems and points after the chips and gems of a round were collected.
     */
    public final void animateCoinTransfer(long gold, long gemsWon, long points) {
        // The labels show the balances PrefrenceManager already holds, so they must be stored
        // before this runs; a points value of 0 leaves pointLabel as it was.
        bottomBidText.setText(PrefrenceManager.formatAmount(PrefrenceManager.getGold()));
        gemsText.setText(PrefrenceManager.formatAmount(PrefrenceManager.getGems()));
        if (points != 0) {
            pointLabel.setText(PrefrenceManager.formatAmount(points));
        }
    }

    // ---- table reset ----

    /**
     * Clears the table for a new round; with clearPlayers the seats are emptied too.
     */
    public final void resetTable(boolean clearPlayers) {
        // The hand, trump and deal counters go back to their start values so that the next deal
        // starts from slot 0.
        bottomCards.clear();
        trumpSuit = "";
        lastBidAction = "";
        lastIndex = -1;
        cardCounter = 0;
        rightTrickCount = 0;
        roundIndex = 0;
        leftCardCount = 0;
        // A chained assignment: all five become 3.
        bidRoundA = bidRoundC = bidRoundD = bidRoundE = cardsPerDeal = 3;
        animOffset = 0;
        // Running deal animations are stopped before the slots are hidden.
        for (ImageView view : playedCardViews) {
            view.clearAnimation();
            view.setVisibility(View.INVISIBLE);
        }
        // The loop covers all four seats, so every position is cleared; for this player's own seat
        // updateSeatCards returns at once.
        for (int seat = 0; seat < 4; seat++) {
            updateSeatCards(seat, 0);
            trickCards[seat].setVisibility(View.INVISIBLE);
            meldBanners[seat].setVisibility(View.INVISIBLE);
            playerMarks[seat].setVisibility(View.INVISIBLE);
        }
        trumpCardImage.setVisibility(View.INVISIBLE);
        trumpAnnounceView.setVisibility(View.GONE);
        // Without clearPlayers, names, pictures and playerList stay, which is how a new deal keeps
        // the seats.
        if (clearPlayers) {
            playerList.clear();
            for (int i = 0; i < 4; i++) {
                seatNames[i].setText("");
                seatLayouts[i].setVisibility(View.INVISIBLE);
            }
        }
    }


    // ---- table events (PlayingMessageHandler) ----

    /**
     * GTI: this player's seat is the one carrying its user id; the other seats follow it in
     * playing order. Every taken seat is shown.
     */
    public final void showTable(JSONObject data) throws JSONException {
        // The id is shared through GameUtils.tableId as well.
        gameTableId = data.getString("_id");
        GameUtils.tableId = gameTableId;
        gameType = data.optString("mode", gameType);
        ITEM_DELAY = data.optLong("bv", ITEM_DELAY);
        gems = data.optLong("gems", gems);
        gamePoint = data.optInt("point", gamePoint);
        // "pi" holds one entry per seat; an empty object marks an empty seat, and both loops below
        // skip it.
        JSONArray seats = data.getJSONArray("pi");
        for (int i = 0; i < seats.length(); i++) {
            JSONObject seat = seats.getJSONObject(i);
            // Only the entry carrying this user's uid sets SEAT_BOTTOM; if none matches, the
            // previous value stays.
            if (seat.length() != 0 && seat.getJSONObject("ui").getString("uid").equals(PrefrenceManager.getUserId())) {
                SEAT_BOTTOM = seat.getJSONObject("ui").getInt("si");
            }
        }
        // For example, SEAT_BOTTOM 2 gives right 3, top 0 and left 1.
        SEAT_RIGHT = (SEAT_BOTTOM + 1) % 4;
        SEAT_TOP = (SEAT_BOTTOM + 2) % 4;
        SEAT_LEFT = (SEAT_BOTTOM + 3) % 4;
        GameUtils.seatIndex = SEAT_BOTTOM;
        // Run after the seat indexes are known and before the seats are filled, so stale names and
        // seats are cleared first.
        resetTable(true);
        passCount = 0;
        // Each non-empty seat is drawn and counted, so passCount ends as the number of players
        // seated.
        for (int i = 0; i < seats.length(); i++) {
            if (seats.getJSONObject(i).length() != 0) {
                seatPlayer(seats.getJSONObject(i));
                passCount++;
            }
        }
        // The table the player created carries its code (CPT): while the player sits alone there
        // (passCount players seated), it asks for the players it can invite (ITPL).
        tableCode = data.optString("code");
        // Posted, so kind 10 of DelayedPlayingTask runs after showTable returns, with tableCode
        // already set.
        uiHandler.post(new DelayedPlayingTask(this, 10));
        if (data.has("score")) {
            showScores(data.getJSONArray("score"));
        }
        // "cards" is present only at a table already in play, which is then rebuilt from the
        // event.
        if (data.has("cards")) {
            restoreRound(data);
        }
        // Ends the loader shown in onCreate or by any pending request.
        gameEvents.dismiss();
    }

    /**
     * RGTI, back at a table in play: {"cards": this player's hand, "counts": the cards each seat
     * holds, "trumpsuit", "trick": [{"si", "c"}] on the table}.
     */
    public final void restoreRound(JSONObject data) throws JSONException {
        // Called from showTable after resetTable(true), so the cards go into an empty hand.
        JSONArray cards = data.getJSONArray("cards");
        for (int i = 0; i < cards.length(); i++) {
            bottomCards.add(cards.getString(i));
        }
        // optString gives empty when there is no trump yet.
        trumpSuit = data.optString("trumpsuit");
        JSONArray trick = data.getJSONArray("trick");
        for (int i = 0; i < trick.length(); i++) {
            // The trick is replayed through cardPlayed, which also lowers the back counters; the
            // counts read below overwrite those values.
            cardPlayed(trick.getJSONObject(i).getInt("si"), trick.getJSONObject(i).getString("c"));
        }
        JSONArray counts = data.getJSONArray("counts");
        // "counts" is indexed by server seat; updateSeatCards maps each entry to its place and
        // skips this player's own.
        for (int seat = 0; seat < counts.length(); seat++) {
            updateSeatCards(seat, counts.getInt(seat));
        }
        rightTrickCount = counts.getInt(SEAT_RIGHT);
        roundIndex = counts.getInt(SEAT_TOP);
        leftCardCount = counts.getInt(SEAT_LEFT);
        // Drawn without highlight, so no card is marked playable until the next turn event.
        renderHand(false);
    }

    /**
     * A seat {"ui": {"uid", "pn", "pp", "si"}}: its name and picture at its place.
     */
    public final void seatPlayer(JSONObject seat) throws JSONException {
        JSONObject user = seat.getJSONObject("ui");
        // The seat's server index is turned into its screen place before any view is touched.
        int position = position(user.getInt("si"));
        seatNames[position].setText(user.optString("pn"));
        seatLayouts[position].setVisibility(View.VISIBLE);
        // Full alpha, in case the picture was dimmed before.
        seatIcons[position].setAlpha(1f);
        String uid = user.getString("uid");
        seatUids[position] = uid;
        // A player seated again is not added twice.
        if (!playerList.contains(uid)) {
            playerList.add(uid);
        }
        String picture = user.optString("pp");
        // An empty picture name leaves whatever image the view already had.
        if (!picture.equals("")) {
            Glide.with(getApplicationContext()).load(GameUtils.buildUrl(picture)).into(seatIcons[position]);
        }
    }

    /**
     * EG: {"UID"}: this player's own leave closes the table; another player's empties its seat.
     */
    public final void playerLeft(JSONObject data) {
        // An event without "UID" counts as this player's own leave.
        String uid = data.optString("UID", PrefrenceManager.getUserId());
        if (uid.equals(PrefrenceManager.getUserId())) {
            exitGameState = 1;
            gameEvents.dismiss();
            // Posted to run after this event, with PlayingFinishRunnable's flags true and false.
            uiHandler.post(new PlayingFinishRunnable(this, true, false));
            return;
        }
        playerList.remove(uid);
        // Only positions 1 to 3 are searched, so this player's own seat is never emptied here;
        // every match is cleared.
        for (int i = 1; i < 4; i++) {
            if (uid.equals(seatUids[i])) {
                seatNames[i].setText("");
                seatIcons[i].setImageResource(R.drawable.ic_default_user);
                seatLayouts[i].setVisibility(View.INVISIBLE);
                seatUids[i] = null;
            }
        }
    }

    /**
     * SDC: {"cards", "dealer", "trumpcard"}. Five cards are the first deal (3 then 2 to each seat,
     * the turned card shown after); eight are the rest after the trump was taken (3 to each), or
     * at Coinche the whole deal.
     * The deal starts at the seat after the dealer and ends at the dealer.
     */
    public final void dealCards(JSONObject data) throws JSONException {
        JSONArray cards = data.getJSONArray("cards");
        // Coinche deals the eight cards at once (3, 2 and 3 to each seat) and turns none.
        boolean coinche = gameType.equals("coinche");
        // True for Coinche or a hand of five cards or fewer; eight cards outside Coinche are the
        // rest of a Belote deal.
        boolean first = coinche || cards.length() <= 5;
        if (first) {
            resetTable(false);
        }
        // bottomCards becomes exactly the array sent, so the second deal's array must hold the
        // whole hand.
        bottomCards.clear();
        for (int i = 0; i < cards.length(); i++) {
            bottomCards.add(cards.getString(i));
        }
        currentSeat = data.getInt("dealer");
        // The seat after the dealer, where the deal begins; dealer 3 gives 0.
        dealerIndex = (currentSeat + 1) % 4;
        // On the second Belote deal five of each seat's cards are already shown, so all four
        // counters start at 5 and the batch fills slots 5 to 7.
        int dealt = first ? 0 : 5;
        cardCounter = dealt;
        rightTrickCount = dealt;
        roundIndex = dealt;
        leftCardCount = dealt;
        bidRoundA = bidRoundC = bidRoundD = bidRoundE = cardsPerDeal = 3;
        animOffset = 0;
        if (coinche) {
            trumpCardImage.setVisibility(View.INVISIBLE);
            int position = position(dealerIndex);
            // The Coinche deal starts at the seat after the dealer: screen position 0 posts kind
            // 4, 1 kind 5, 2 kind 8 and 3 kind 6.
            uiHandler.post(new DelayedPlayingTask(this, position == 0 ? 4 : position == 1 ? 5 : position == 2 ? 8 : 6));
            return;
        }
        if (first) {
            String turned = data.optString("trumpcard");
            // The turned card shows face up and is never framed as trump.
            setCardDesign(trumpCardImage, turned, cardImagePrefix, true, false);
            trumpCardImage.setVisibility(View.VISIBLE);
        } else {
            trumpCardImage.setVisibility(View.INVISIBLE);
        }
        uiHandler.post(new DelayedPlayingTask(this, 3));
    }

    /**
     * UTS: {"si", "phase", "t"}: the seat's turn mark; for this player the bid choice
     * (phases bid1 and bid2) or the cards it may play (phase play), with the turn's timer.
     */
    public final void startTurn(JSONObject data) throws JSONException {
        int seat = data.getInt("si");
        for (int i = 0; i < 4; i++) {
            // The turn mark moves on every event, whoever's turn it is.
            playerMarks[i].setVisibility(i == position(seat) ? View.VISIBLE : View.INVISIBLE);
        }
        // Other seats stop here; this player's turn opens the controls.
        if (seat != SEAT_BOTTOM) {
            return;
        }
        gameEvents.dismiss();
        canPlay = true;
        updatePlayState(true);
        // 15 seconds when "t" is missing.
        int seconds = data.optInt("t", 15);
        String phase = data.getString("phase");
        if (phase.equals("play")) {
            // The hand drawn again: the deal may still be running. A declaration to make is
            // answered before a card can be played.
            declarationPending = !data.has("declare");
            // Lowers any card still raised from an earlier selection.
            lastIndex = -1;
            renderHand(true);
            if (data.has("declare")) {
                showDeclaration(data.getString("declare"));
            }
            progressTicks = 0;
            // For example, "t" 15 runs this timer for 15,000 ms, with kind 4 and this player's
            // seat.
            turnTimer3 = new PlayingCountDownTimer(this, seconds * 1000L, SEAT_BOTTOM, 4).start();
        } else if (!phase.equals("coinche")) {
            showTrumpChoice(phase.equals("bid1") ? 1 : 2, data.optString("trumpcard"));
            secondProgressTicks = 0;
            // The bid timer gets the same milliseconds plus the seconds as a number.
            turnTimer3 = new PlayingCountDownTimer2(this, seconds * 1000L, seconds, SEAT_BOTTOM).start();
        }
    }

    /**
     * The declaration this player's hand holds (a run or four of a kind), to declare or not
     * within the countdown.
     */
    public final void showDeclaration(String meld) {
        // Built in code and not cancelable, so it ends only through its buttons or the countdown.
        chatDialog2 = new Dialog(this, R.style.DailogTheme);
        chatDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView name = new TextView(this);
        name.setText(meld);
        TextView timer = new TextView(this);
        LinearLayout buttons = new LinearLayout(this);
        TextView declare = new TextView(this);
        declare.setText(R.string.yes);
        // Yes goes to CardClickListener kind 2, no to PlayingClickListener kind 3.
        declare.setOnClickListener(new CardClickListener(this, 2));
        TextView no = new TextView(this);
        no.setText(R.string.no);
        no.setOnClickListener(new PlayingClickListener(this, 3));
        int size = screenScaler.scaleDesignWidth(70);
        buttons.addView(declare, new LinearLayout.LayoutParams(size * 2, size));
        buttons.addView(no, new LinearLayout.LayoutParams(size * 2, size));
        layout.addView(name);
        layout.addView(timer);
        layout.addView(buttons);
        chatDialog2.setContentView(layout);
        chatDialog2.setCancelable(false);
        PrefrenceManager.showDialog(chatDialog2);
        defaultBidTime = 5;
        // The countdown runs 5000 ms and writes into the timer view of this dialog.
        new PlayingCountdown(this, 5000, timer, 1).start();
    }

    /**
     * Belote bidding for this player: take the turned card's suit (first round) or one of the
     * other three (second round), or pass.
     */
    public final void showTrumpChoice(int round, String turned) {
        // Any earlier choice dialog still open is closed first.
        if (chooseTrumpDialog != null && chooseTrumpDialog.isShowing()) {
            chooseTrumpDialog.dismiss();
        }
        ArrayList<String> suits = new ArrayList<>();
        // With no turned card the suit is empty, so round 1 offers no suit and round 2 offers all
        // four.
        String turnedSuit = turned.equals("") ? "" : PlayingRules.suit(turned);
        for (String suit : new String[]{"l", "f", "c", "k"}) {
            // Round 1 keeps only the turned suit, round 2 the other three; a turned "c-9" gives
            // [c], then [l, f, k].
            if (round == 1 ? suit.equals(turnedSuit) : !suit.equals(turnedSuit)) {
                suits.add(suit);
            }
        }
        chooseTrumpDialog = new Dialog(this, R.style.DailogTheme);
        chooseTrumpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        int size = screenScaler.scaleDesignWidth(70);
        for (int i = 0; i < suits.size(); i++) {
            ImageView suit = new ImageView(this);
            // Each suit picture is the drawable named by its suit letter.
            suit.setImageResource(getResources().getIdentifier(suits.get(i), "drawable", getPackageName()));
            suit.setBackgroundResource(R.drawable.unselect_trumpbg);
            // Each suit's listener gets the list and its index, so the tap knows which suit was
            // chosen.
            suit.setOnClickListener(new TableClickListener(this, suits, i, 0));
            layout.addView(suit, new LinearLayout.LayoutParams(size, size));
        }
        TextView pass = new TextView(this);
        pass.setText(R.string.pass);
        pass.setGravity(Gravity.CENTER);
        pass.setBackgroundResource(R.drawable.btn_accept_noti_bg);
        // Pass uses CardClickListener kind 3.
        pass.setOnClickListener(new CardClickListener(this, 3));
        layout.addView(pass, new LinearLayout.LayoutParams(size, size));
        chooseTrumpDialog.setContentView(layout);
        chooseTrumpDialog.setCancelable(false);
        PrefrenceManager.showDialog(chooseTrumpDialog);
    }

    /**
     * ChooseTrump (Coinche): {"bids": [80, 90, ...], "highest"}: a suit (or all/no trumps) with
     * a contract from the bids above the highest one, then accept, pass or coinche.
     */
    public final void showContractChoice(JSONObject data) throws JSONException {
        JSONArray bids = data.getJSONArray("bids");
        highestBid = data.optInt("highest");
        bidOptions.clear();
        bidValues = new int[bids.length()];
        bidLabels = new String[bids.length()];
        for (int i = 0; i < bids.length(); i++) {
            bidOptions.add(bids.getInt(i));
            bidValues[i] = bids.getInt(i);
            bidLabels[i] = String.valueOf(bids.getInt(i));
        }
        // One past the last place of highest, clamped to the last bid: bids [80, 90, 100] with
        // highest 90 give index 2 (100); a highest not in the list gives -1 + 1 = 0, the lowest
        // bid; an empty bids array throws below.
        bidIndex = Math.min(bidOptions.lastIndexOf(highestBid) + 1, bidValues.length - 1);
        selectedBid = bidValues[bidIndex];
        lastBidAction = "";
        chooseTrumpDialog = new Dialog(this, R.style.DailogTheme);
        chooseTrumpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        LinearLayout suitRow = new LinearLayout(this);
        // Six choices: the four suit letters as pictures, then "AT" and "NT" as text.
        String[] suits = {"l", "f", "c", "k", "AT", "NT"};
        FrameLayout[] frames = new FrameLayout[suits.length];
        // The three action labels exist before the suit frames, because each TrumpSelectListener
        // is given them.
        TextView[] labels = new TextView[3];
        int size = screenScaler.scaleDesignWidth(60);
        for (int i = 0; i < 3; i++) {
            labels[i] = new TextView(this);
            labels[i].setGravity(Gravity.CENTER);
        }
        for (int i = 0; i < suits.length; i++) {
            frames[i] = new FrameLayout(this);
            frames[i].setBackgroundResource(R.drawable.unselect_trumpbg);
            if (i < 4) {
                ImageView suit = new ImageView(this);
                suit.setImageResource(getResources().getIdentifier(suits[i], "drawable", getPackageName()));
                frames[i].addView(suit);
            } else {
                TextView name = new TextView(this);
                name.setText(i == 4 ? R.string.all_trump : R.string.no_trump);
                frames[i].addView(name);
            }
            frames[i].setOnClickListener(new TrumpSelectListener(this, frames, i, suits, labels));
            suitRow.addView(frames[i], new LinearLayout.LayoutParams(size, size));
        }
        layout.addView(suitRow);
        LinearLayout bidRow = new LinearLayout(this);
        TextView down = new TextView(this);
        down.setText("-");
        // MultiClickListener moves bidIndex down with 0 and up with 1.
        down.setOnClickListener(new MultiClickListener(0, 1, this));
        // bidText now points to this dialog's view, no longer to the layout's bid_text.
        bidText = new TextView(this);
        bidText.setText(bidLabels[bidIndex]);
        TextView up = new TextView(this);
        up.setText("+");
        up.setOnClickListener(new MultiClickListener(1, 1, this));
        bidRow.addView(down, new LinearLayout.LayoutParams(size, size));
        bidRow.addView(bidText, new LinearLayout.LayoutParams(size, size));
        bidRow.addView(up, new LinearLayout.LayoutParams(size, size));
        layout.addView(bidRow);
        LinearLayout buttons = new LinearLayout(this);
        labels[0].setText(R.string.trump);
        labels[1].setText(R.string.pass);
        // After the other team's coinche, this player's team may surcoinche.
        boolean surcoinche = data.optBoolean("coinched");
        labels[2].setText(surcoinche ? "Surcoinche" : "Coinche");
        for (int i = 0; i < 3; i++) {
            // Label 0 takes the contract, 1 passes and 2 coinches; each listener also gets the
            // surcoinche flag and kind 4.
            labels[i].setOnClickListener(new ClickActionListener2(this, i, surcoinche, 4));
            buttons.addView(labels[i], new LinearLayout.LayoutParams(size * 2, size));
        }
        layout.addView(buttons);
        chooseTrumpDialog.setContentView(layout);
        chooseTrumpDialog.setCancelable(false);
        PrefrenceManager.showDialog(chooseTrumpDialog);
    }

    /**
     * A bid, pass or declaration shown for a while beside the seat.
     */
    public final void showSeatBid(int seat, String text) {
        int position = position(seat);
        meldBanners[position].setText(text);
        seatFrames[position].setVisibility(View.VISIBLE);
        meldBanners[position].setVisibility(View.VISIBLE);
        // The bid shows for 2000 ms at that position, through PlayingCountDownTimer kind 0.
        new PlayingCountDownTimer(this, 2000, position, 0).start();
        // When this player's own bid is shown, its choice dialog, loader and turn timer all end.
        if (seat == SEAT_BOTTOM && chooseTrumpDialog != null && chooseTrumpDialog.isShowing()) {
            chooseTrumpDialog.dismiss();
        }
        if (seat == SEAT_BOTTOM) {
            gameEvents.dismiss();
            if (turnTimer3 != null) {
                turnTimer3.cancel();
            }
        }
    }

    /**
     * TTC / FINALBID: {"si", "suit"}: the trump of the round and who took it.
     */
    public final void trumpTaken(int seat, String suit) {
        // Each later card checks trump against this.
        trumpSuit = suit;
        lastTrumpSeat = seat;
        showSeatBid(seat, suit.equals("AT") ? getString(R.string.all_trump)
                : suit.equals("NT") ? getString(R.string.no_trump) : getString(R.string.trump));
        // The suit is upper-cased after the trump word: "c" shows as "C".
        trumpAnnounceView.setText(getString(R.string.trump) + " " + suit.toUpperCase());
        trumpAnnounceView.setVisibility(View.VISIBLE);
        Animation announce = AnimationUtils.loadAnimation(this, R.anim.scal_up);
        // PlayingAnimationListener kind 10 handles the end of the announce pop.
        announce.setAnimationListener(new PlayingAnimationListener(this, 10));
        trumpAnnounceView.startAnimation(announce);
    }

    /**
     * TCOD: {"si", "c"}: the card goes to the seat's place on the table; this player's card
     * leaves the hand.
     */
    public final void cardPlayed(int seat, String card) {
        int position = position(seat);
        // Appended in the order the cards arrive, which is the playing order.
        trickCardList.add(card);
        trickSeatList.add(seat);
        trickCards[position].clearAnimation();
        // A trump card played is framed on the table as in the hand.
        setCardDesign(trickCards[position], card, cardImagePrefix, true,
                firstCharEquals(card, trumpSuit) || trumpSuit.equals("AT"));
        trickCards[position].setVisibility(View.VISIBLE);
        gameSounds.playCardSound();
        if (seat == SEAT_BOTTOM) {
            declarationPending = false;
            // remove drops the first entry equal to the code; a code that is not in the hand
            // changes nothing.
            bottomCards.remove(card);
            lastIndex = -1;
            renderHand(false);
            gameEvents.dismiss();
            if (turnTimer3 != null) {
                turnTimer3.cancel();
            }
        } else if (position == 1) {
            // Other seats lose one back: the counter is lowered first and then that many backs
            // show, so 6 becomes 5 and slots 0 to 4 stay.
            updateSeatCards(seat, --rightTrickCount);
        } else if (position == 2) {
            updateSeatCards(seat, --roundIndex);
        } else {
            updateSeatCards(seat, --leftCardCount);
        }
    }

    /**
     * HWIN: {"si", "trick": [points of seats 0/2, points of seats 1/3]}: the trick goes to its
     * winner after a moment.
     */
    public final void trickWon(JSONObject data) throws JSONException {
        // Both lists are cleared at once, while the cards on screen are still fading.
        trickCardList.clear();
        trickSeatList.clear();
        int winner = position(data.getInt("si"));
        for (int i = 0; i < 4; i++) {
            playerMarks[i].setVisibility(i == winner ? View.VISIBLE : View.INVISIBLE);
        }
        // All four fade over 300 ms after a 700 ms wait; only the first gets a listener, so the
        // end step runs once per trick.
        for (int i = 0; i < trickCards.length; i++) {
            Animation away = new AlphaAnimation(1, 0);
            away.setDuration(300);
            away.setStartOffset(700);
            if (i == 0) {
                away.setAnimationListener(new PlayingAnimationListener(this, 1));
            }
            trickCards[i].startAnimation(away);
        }
        if (data.has("trick")) {
            showRoundPoints(data.getJSONArray("trick"));
        }
    }

    /**
     * The last trick again: the card of each seat (by seat index) at its place on the table.
     */
    public final void setLastTrick(JSONArray cards, int count) {
        // "cards" is indexed by server seat and bounded by both count and its length; a missing
        // entry reads as empty and shows the back.
        for (int seat = 0; seat < Math.min(count, cards.length()); seat++) {
            String card = cards.optString(seat);
            ImageView view = trickCards[position(seat)];
            view.clearAnimation();
            setCardDesign(view, card, cardImagePrefix, true,
                    firstCharEquals(card, trumpSuit) || trumpSuit.equals("AT"));
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The round's points so far, this player's team first.
     */
    public final void showRoundPoints(JSONArray points) throws JSONException {
        // Seats 0 and 2 are entry 0 and seats 1 and 3 entry 1, so SEAT_BOTTOM % 2 picks this
        // player's team: SEAT_BOTTOM 3 with [40, 62] shows "62 - 40".
        int own = SEAT_BOTTOM % 2;
        pointLabel.setText(points.getInt(own) + " - " + points.getInt(1 - own));
    }

    /**
     * The game's scores, [seats 0/2, seats 1/3].
     */
    public final void showScores(JSONArray score) throws JSONException {
        // The same team rule as showRoundPoints: SEAT_BOTTOM 0 with [120, 80] shows 120 for us and
        // 80 for them.
        int own = SEAT_BOTTOM % 2;
        usScoreText.setText(String.valueOf(score.getInt(own)));
        themScoreText.setText(String.valueOf(score.getInt(1 - own)));
    }

    /**
     * RWIN / WIN: the result screen reads resultData: {"ShowAds", "data": the event as text};
     * ShowAds (the ads on, not removed) lets it show its interstitial between rounds.
     */
    public final void showResult(String event) throws JSONException {
        JSONObject result = new JSONObject();
        // ShowAds is taken from PrefrenceManager.isAdsEnabled at the moment of the result.
        result.put("ShowAds", PrefrenceManager.isAdsEnabled());
        result.put("data", event);
        resultData = result.toString();
        gameEvents.dismiss();
        // A bid dialog still open is closed before the result screen opens.
        if (chooseTrumpDialog != null && chooseTrumpDialog.isShowing()) {
            chooseTrumpDialog.dismiss();
        }
        // The result screen opens on top and this screen stays behind it.
        startActivity(new Intent(this, ResultActivity.class));
        overridePendingTransition(R.anim.transition_in, 0);
    }

    // ---- lifecycle ----

    @Override
    public void onResume() {
        super.onResume();
        PrefrenceManager.isAppInForeground = true;
        // Hands the handler to GameUtils and registers this screen with ActiveBoosterDialog under
        // both fields.
        GameUtils.uiHandler = uiHandler;
        ActiveBoosterDialog.gameActivity = this;
        ActiveBoosterDialog.currentActivity2 = this;
    }

    @Override
    public void onPause() {
        super.onPause();
        PrefrenceManager.isAppInForeground = false;
        // The handler stays published while paused, so events keep arriving.
        GameUtils.uiHandler = uiHandler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The turn timer and the sound player are ended so neither outlives the screen.
        if (turnTimer3 != null) {
            turnTimer3.cancel();
        }
        if (effectPlayer != null) {
            effectPlayer.release();
            effectPlayer = null;
        }
        // The handler and the table id are cleared, so the next screen starts without this
        // table's.
        uiHandler = null;
        gameTableId = "";
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Below API 19 the flags are not applied again on focus.
        if (sdkVersion >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        // The context is wrapped by LocaleWrapper before the activity uses it.
        super.attachBaseContext(LocaleWrapper.wrap(context));
    }

    @Override
    public void onBackPressed() {
        gameSounds.playClickSound();
        // Back never closes the table directly; it only shows the leave question built in
        // onCreate.
        PrefrenceManager.showDialog(exitDialog);
    }
}
