/*
 * Drives the star-player screen and its candy card mini-game. onCreate looks up and scales every
 * view in initViews, then setData parses the server JSON from the intent's data extra. That JSON
 * sets the join or paid state, the games progress, the leaderboard with its top three, the live
 * tables list and the emoji archive download. Taps go through onClick, which turns them into panel
 * changes, socket requests, offer dialogs or the candy card dialog. The card animations are
 * chained through listener objects and share state through candyReady, canPlay and the parallel
 * five-slot card arrays. A static uiHandler and two countdowns live as long as the screen, and
 * finish releases them.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.drarirel.beloteonline.model.MuesumModel;
import com.drarirel.beloteonline.model.WeeklyWineer;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.adapter.PageIndicatorDecoration;
import app.adapter.StarPlayerAdapter;
import de.hdodenhof.circleimageview.CircleImageView;
import app.dialogs.OfferDialogs;
import app.dialogs.ZipDownloadTask;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.LocaleWrapper;
import app.challenge.SocketEvents;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;
import app.adapter.LabLeaderAdapter;
import app.adapter.PromoAdapter;
import app.challenge.ActiveBoosterDialog;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;
import com.drarirel.beloteonline.util.StringUtils;
import com.drarirel.beloteonline.util.ViewUtils;

/**
 * One instance backs the whole screen and is itself the click listener for most views wired in
 * initViews; cards, radios, the seek bar and the info frame get separate listener objects.
 */
public class StarPlayer
extends Activity
implements View.OnClickListener {
    /**
     * Static and shared by every instance. onCreate replaces it with a handler dispatching to
     * MessageDispatcher for this screen, and finish removes its pending messages and sets it to
     * null, so readers of this field must allow for null.
     */
    public static Handler uiHandler;
    public ImageView introArrow2;
    public ImageView introArrow3;
    /**
     * Frame animations taken from the three intro arrows' backgrounds in initViews for the
     * first-time candy tutorial. Arrow 2 starts when the candy dialog opens and arrow 3 after play
     * is pressed, each only while the CandyClick preference is false.
     */
    public AnimationDrawable introArrowAnim1;
    public AnimationDrawable introArrowAnim2;
    public AnimationDrawable introArrowAnim3;
    public TextView noPlayerMsg;
    public RelativeLayout activeBoosterRel;
    public RecyclerView dataRecycler;
    /**
     * Coupon key offered by the active-booster button, set in setData to either starplaying_coupon
     * or starplaying2x_coupon and handed to ActiveBoosterDialog.openCardDialog; it stays null if
     * setData picks neither.
     */
    public String boosterCoupon;
    public ImageView closeBenefit;
    /**
     * Double-reward strip, shown only while Dashboard.couponTimeLeft is positive when onCreate
     * runs.
     */
    public LinearLayout miniGameDoubleReward;
    /**
     * Candy card dialog; its visibility is one of the two conditions for the swords to rock in
     * animateSwords.
     */
    public RelativeLayout dialogCandyOpen;
    public TextView timerCoupon;
    public ImageView closeCandy;
    public ImageView infoCandy;
    /**
     * Countdown over Dashboard.couponTimeLeft seconds, started in onCreate only while that value
     * is positive and cancelled in finish.
     */
    public CountDownTimer gameTimer;
    /**
     * Leaderboard entries parsed in setData; after the split there it holds only the entries
     * ranked below the first three and feeds LabLeaderAdapter.
     */
    public ArrayList leaderboardList;
    /**
     * Side frame hidden when the opened card's museum entry is marked last and when the candy
     * dialog closes.
     */
    public FrameLayout siderFrame;
    /**
     * The first one to three leaderboard entries, shown in the topper rows; showToppers reads
     * reward amounts from element 0 only.
     */
    public ArrayList topThree;
    public TextView evolutionTitle;
    /**
     * Live tables parsed from the data.table array and shown through tableAdapter in a horizontal
     * gallery.
     */
    public ArrayList tableList;
    public StarPlayerAdapter tableAdapter;
    /**
     * Countdown over the leaderboard's remaining time; startLeaderboardTimer cancels the previous
     * one before starting another, and finish cancels it.
     */
    public CountDownTimer leaderboardTimer;
    public ShimmerFrameLayout shimmer;
    /**
     * Platform API level captured in onCreate and checked in onWindowFocusChanged.
     */
    public int sdkVersion;
    public TextView ribbonText;
    public FrameLayout ownUserFrame;
    public TextView ownRank;
    /**
     * Indexed by card position in openCard, where an entry whose getIslast is 1 hides the side
     * frame.
     */
    public ArrayList museumList;
    public TextView ownPlayerName;
    public TextView ownPoints;
    public RelativeLayout candyRel;
    public CircleImageView ownPlayerImg;
    public ImageView candyImg;
    public LinearLayout playBtnLin;
    public TextView txtCandy;
    public TextView t2Text;
    public CircleImageView userImg;
    public FrameLayout refillBoosterFrame;
    /**
     * Target of the emoji archive download, StarPlayer.zip in the external root; assigned only
     * when downloadEmojis starts a download.
     */
    public File zipFile;
    public TextView userName;
    public TextView remainGameCoupon;
    /**
     * Alert last built by showAlert; while it is showing, further showAlert calls return without
     * showing anything.
     */
    public Dialog popupDialog;
    public TextView userChips;
    public TextView userGems;
    public SoundPlayer soundPlayer;
    public TextView userNote;
    public LoadingDialog loadingDialog;
    public TextView leaderboardTimerText;
    public RecyclerView tableRecycler;
    public RelativeLayout createTableRel;
    public RelativeLayout payNoteRel;
    public LinearLayout gemsLin;
    public TextView joinNotesText;
    public ImageView titleImg;
    public TextView playGameText;
    public TextView txtBet;
    public LinearLayout progressRel;
    public TextView txtBetValue;
    public SeekBar progressBar;
    public TextView txtMode;
    public TextView playGameProgressText;
    public TextView btnCreateTable;
    public RelativeLayout benefitRel;
    public TextView btnCancel;
    public TextView header;
    public TextView gemsBootValue;
    public ScrollView benefitScroll;
    public FrameLayout seekFrame;
    public SeekBar seekBar;
    public RelativeLayout leaderboardRel;
    public FrameLayout infoFrame;
    public ImageView introArrow1;
    /**
     * The fixed-size view arrays are filled in initViews by looking up ids built from a base name
     * and a 1-based number, so element i holds the view whose id ends in i + 1; their lengths come
     * from the constructor and every loop over them relies on those lengths.
     */
    public final ImageView[] icons;
    public final TextView[] benefitTexts;
    public final LinearLayout[] rowLinears;
    public final ImageView[] stoneImgs;
    public final TextView[] stoneNames;
    public final LinearLayout[] topperLayouts;
    public final CircleImageView[] topperImgs;
    public final TextView[] topperNames;
    public final TextView[] topperXp;
    public final ImageView[] cardViews;
    public final ImageView[] cardShadows;
    public final ImageView[] cardGlows;
    public final ImageView[] cardItems;
    public final ImageView[] swordLefts;
    public final ImageView[] swordRights;
    public final ImageView[] shoeImgs;
    public final ImageView[] shoeDisabledImgs;
    public final TextView[] shoeCounters;
    public final GameUtils gameUtils;
    /**
     * Bet amount for a new table, starting at 100. Creating a table needs gold of at least twice
     * this value, and its position in GameUtils.betValues decides requiredGems.
     */
    public long candyValue;
    /**
     * Gem fee for the current bet, zero below GameUtils.minGemsBet; it is checked against owned
     * gems before a table is created and sent along with the play request.
     */
    public long requiredGems;
    public RadioButton[] modeRadios;
    /**
     * While true, onClick ignores every tap. onCreate sets it as its last step, just before
     * posting a delayed runnable.
     */
    public boolean busy;
    /**
     * Candy count from the server, also saved to the Candy preference; play_btn_lin shows the
     * third tutorial arrow only when it is at least 5.
     */
    public int candyCount;
    /**
     * Defaults to 2 until setData replaces it with the server's joinnotes value.
     */
    public int selectedMode;
    /**
     * True when the server reports ispay as 1. It switches the screen between the join-note button
     * and the games progress bar, and lets icon2 open the create-table panel.
     */
    public boolean isPay;
    /**
     * Set from the server field iscentralmuseumlock being 1. Candy taps only move toward the card
     * game while it is true; otherwise they show the alert of type 2.
     */
    public boolean museumUnlocked;
    /**
     * Set in setData when the player has not paid but the server still reports leftgame above
     * zero; it switches the join alert's text to the refill message.
     */
    public boolean leftGameFlag;
    public int lastSelectedCard;
    public int currentStep;
    /**
     * Selected game mode: 0 sends the first mode string and 1 the second. Cancelling the create
     * panel resets it to 0.
     */
    public int modeIndex;
    public boolean cardOpened;
    /**
     * Item column compared with each museum item's getCol in openCard; at -1 it matches only an
     * item reporting that column.
     */
    public int selectedMuseum;
    /**
     * Boxed flag that animateSwords, setCardsEnabled callers and onClick unbox, so setting it to
     * null would make those reads throw a NullPointerException. openCandyDialog sets it back to
     * true.
     */
    public Boolean candyReady;
    /**
     * Elapsed-realtime stamp of the last accepted tap. onClick ignores taps within 1000 ms of it,
     * and only the branches that update it start that lockout.
     */
    public long lastClickTime;
    /**
     * Cleared after the CRC request is sent from play_btn_lin; while it is false, close_candy
     * returns early, so the candy dialog stays open.
     */
    public boolean canPlay;

    /**
     * The array lengths fix how many views initViews looks up: 3 icons, 7 benefit rows, 6 reward
     * rows, 3 toppers, 5 cards with their overlays, 5 shoes and 2 mode radios. The scalar values
     * are the starting state before setData runs.
     */
    public StarPlayer() {
        this.icons = new ImageView[3];
        this.benefitTexts = new TextView[7];
        this.rowLinears = new LinearLayout[6];
        this.stoneImgs = new ImageView[6];
        this.stoneNames = new TextView[6];
        this.topperLayouts = new LinearLayout[3];
        this.topperImgs = new CircleImageView[3];
        this.topperNames = new TextView[3];
        this.topperXp = new TextView[3];
        this.cardViews = new ImageView[5];
        this.cardShadows = new ImageView[5];
        this.cardGlows = new ImageView[5];
        this.cardItems = new ImageView[5];
        this.swordLefts = new ImageView[5];
        this.swordRights = new ImageView[5];
        this.shoeImgs = new ImageView[5];
        this.shoeDisabledImgs = new ImageView[5];
        this.shoeCounters = new TextView[5];
        // Shared singleton, used here for width scaling, while heights go through the static
        // scaleHeight.
        this.gameUtils = GameUtils.getInstance();
        this.candyValue = 100L;
        this.requiredGems = 0L;
        this.modeRadios = new RadioButton[2];
        this.busy = false;
        this.candyCount = 0;
        this.selectedMode = 2;
        this.isPay = false;
        this.museumUnlocked = false;
        this.leftGameFlag = false;
        this.lastSelectedCard = -1;
        this.currentStep = 0;
        this.modeIndex = 0;
        this.cardOpened = false;
        this.selectedMuseum = -1;
        this.candyReady = Boolean.TRUE;
        this.lastClickTime = 0L;
        this.canPlay = true;
    }

    /**
     * Turns milliseconds into hours, minutes and seconds, each padded by twoDigits, and does not
     * wrap hours at 24. Example: 3 725 000 ms is 3725 s, giving seconds 5, minutes 62 % 60 = 2 and
     * hours 1, so the result is 01:02:05; at 360 000 s the hours part is 100 and prints with three
     * digits.
     */
    public static String formatTime(StarPlayer player, long millis) {
        long totalSeconds = millis / 1000L;
        long seconds = totalSeconds % 60L;
        String minutes = twoDigits(totalSeconds / 60L % 60L);
        return ViewUtils.builderOf(twoDigits(totalSeconds / 3600L), ":", minutes, ":").append(twoDigits(seconds)).toString();
    }

    /**
     * Shows card index with the open_card_candy_nothing face and its two swords. When candyReady
     * is false, any running sword animations are cleared and the swords hidden first, before they
     * are made visible again below. The swords rock only while candyReady is true and the candy
     * dialog is visible (0 is View.VISIBLE).
     */
    public static void animateSwords(StarPlayer player, int index) {
        boolean ready = player.candyReady;
        ImageView[] rights = player.swordRights;
        ImageView[] lefts = player.swordLefts;
        if (!ready) {
            if (rights[index].getAnimation() != null) {
                rights[index].clearAnimation();
            }
            if (lefts[index].getAnimation() != null) {
                lefts[index].clearAnimation();
            }
            lefts[index].setVisibility(View.GONE);
            rights[index].setVisibility(View.GONE);
        }
        // Each rock turns 25 degrees about the sword's centre (pivot type 1 is relative to self
        // and 0.5 the middle) over 500 ms. Repeat mode 2 reverses each repeat, so 3 repeats give
        // four passes, about 2 s in all, ending back at 0 degrees.
        Animation rotateRight = new RotateAnimation(0.0F, 25.0F, 1, 0.5F, 1, 0.5F);
        rotateRight.setDuration(500L);
        rotateRight.setFillAfter(false);
        rotateRight.setInterpolator(new LinearInterpolator());
        rotateRight.setRepeatMode(2);
        rotateRight.setRepeatCount(3);
        Animation rotateLeft = new RotateAnimation(0.0F, -25.0F, 1, 0.5F, 1, 0.5F);
        rotateLeft.setDuration(500L);
        rotateLeft.setFillAfter(false);
        rotateLeft.setInterpolator(new LinearInterpolator());
        rotateLeft.setRepeatMode(2);
        rotateLeft.setRepeatCount(3);
        // The card face changes whether or not the swords animate.
        player.cardViews[index].setBackgroundResource(com.drarirel.beloteonline.R.drawable.open_card_candy_nothing);
        lefts[index].setVisibility(View.VISIBLE);
        rights[index].setVisibility(View.VISIBLE);
        if (player.candyReady && player.dialogCandyOpen.getVisibility() == 0) {
            // The right sword gets the negative angle and the left the positive one, so the two
            // turn in opposite directions.
            rights[index].startAnimation(rotateLeft);
            lefts[index].startAnimation(rotateRight);
        }
        // Both bounces grow the card by 10% about its centre over 500 ms. Neither is started here;
        // both are handed to listeners.
        ScaleAnimation bounce = new ScaleAnimation(1.0F, 1.1F, 1.0F, 1.1F, 1, 0.5F, 1, 0.5F);
        bounce.setDuration(500L);
        bounce.setFillAfter(false);
        bounce.setInterpolator(new BounceInterpolator());
        bounce.setRepeatMode(2);
        ScaleAnimation secondBounce = new ScaleAnimation(1.0F, 1.1F, 1.0F, 1.1F, 1, 0.5F, 1, 0.5F);
        secondBounce.setDuration(500L);
        secondBounce.setFillAfter(false);
        secondBounce.setInterpolator(new BounceInterpolator());
        secondBounce.setRepeatMode(2);
        // rotateLeft is only started inside the condition above, so when that condition fails this
        // listener never fires and the bounce chain does not run.
        rotateLeft.setAnimationListener(new BoardAnimationListener(player, index, secondBounce, bounce));
        // The first bounce's listener receives the card index and the count 5.
        bounce.setAnimationListener(new MultiAnimationListener(player, index, 5));
    }

    // Left position of the view relative to the root view.
    public static int getAbsoluteLeft(View view) {
        // A null view counts as 0 and ends the recursion. Otherwise each level adds its own left
        // offset inside its parent until the parent is the root.
        if (view == null) {
            return 0;
        }
        // Stops at a view sitting directly under the root, whose getLeft is already relative to
        // the root.
        if (view.getParent() == view.getRootView()) {
            return view.getLeft();
        }
        int parentLeft = getAbsoluteLeft((View) view.getParent());
        // Example: a view at left 12 inside a layout at left 30 that sits under the root returns
        // 12 + 30 = 42.
        return view.getLeft() + parentLeft;
    }

    // Top position of the view relative to the root view.
    public static int getAbsoluteTop(View view) {
        // Same walk as getAbsoluteLeft for the top edge, but without the null check, so view must
        // not be null. Example: top 10 inside a parent at top 40 under the root gives 50.
        if (view.getParent() == view.getRootView()) {
            return view.getTop();
        }
        int parentTop = getAbsoluteTop((View) view.getParent());
        return view.getTop() + parentTop;
    }

    /**
     * Pads values below 10 with a leading zero: 7 becomes 07, while 12 stays 12 and 100 stays
     * three digits.
     */
    public static String twoDigits(long value) {
        if (value < 10L) {
            return StringUtils.concat("0", value);
        }
        return StringUtils.concat("", value);
    }

    /**
     * Applies the same enabled state to all five card images; the Boolean is unboxed for each
     * card, so null would throw.
     */
    public final void setCardsEnabled(Boolean enabled) {
        int i = 0;
        while (true) {
            ImageView[] cards = cardViews;
            if (i >= cards.length) {
                return;
            }
            cards[i].setEnabled(enabled);
            i++;
        }
    }

    /**
     * Returns every card to its back face with no item, shadow, glow or swords. Animations are
     * cleared before hiding, so repeating ones such as the endless spin don't stay attached to
     * hidden views. The close_candy branch of onClick performs the same steps inline.
     */
    public final void resetCards() {
        int i = 0;
        while (true) {
            ImageView[] cards = cardViews;
            if (i >= cards.length) {
                return;
            }
            cards[i].setVisibility(View.VISIBLE);
            cards[i].setBackgroundResource(com.drarirel.beloteonline.R.drawable.back_card_star);
            cardItems[i].setVisibility(View.INVISIBLE);
            ImageView[] shadows = cardShadows;
            if (shadows[i].getAnimation() != null) {
                shadows[i].clearAnimation();
            }
            ImageView[] glows = cardGlows;
            if (glows[i].getAnimation() != null) {
                glows[i].clearAnimation();
            }
            ImageView[] lefts = swordLefts;
            if (lefts[i].getAnimation() != null) {
                lefts[i].clearAnimation();
            }
            ImageView[] rights = swordRights;
            if (rights[i].getAnimation() != null) {
                rights[i].clearAnimation();
            }
            shadows[i].setVisibility(View.INVISIBLE);
            glows[i].setVisibility(View.INVISIBLE);
            lefts[i].setVisibility(View.INVISIBLE);
            rights[i].setVisibility(View.INVISIBLE);
            i++;
        }
    }

    /**
     * Downloads the emoji archive only when an emoji folder looks empty; otherwise it does
     * nothing.
     */
    public final void downloadEmojis(String url) {
        String emojiPath = GameUtils.getExternalPath(this, "Emoji");
        File emojiDir = new File(emojiPath);
        String gifPath = GameUtils.getExternalPath(this, "Emoji/Gif");
        File gifDir = new File(gifPath);
        String soundPath = GameUtils.getExternalPath(this, "Emoji/Sound");
        File soundDir = new File(soundPath);
        emojiDir.isDirectory();
        int length = emojiDir.list().length;
        // && binds tighter than ||, so this reads as (Emoji is a directory and empty) or Gif is
        // empty or Sound is empty. Any one empty folder triggers the whole download.
        if (emojiDir.isDirectory() && emojiDir.list().length == 0 || gifDir.list().length == 0 || soundDir.list().length == 0) {
            this.loadingDialog.show();
            this.loadingDialog.setMessage("Downloading File...");
            String rootPath = GameUtils.getExternalPath(this, "");
            // The archive is written to StarPlayer.zip in the external root, and that root path is
            // passed to the task alongside it.
            String absolutePath = (zipFile = new File(rootPath, "StarPlayer.zip")).getAbsolutePath();
            File file = zipFile;
            LoadingDialog dialog = this.loadingDialog;
            StarPlayerCallback callback = new StarPlayerCallback(this);
            // The download runs on a single background thread. shutdown refuses new tasks but lets
            // this one finish, after which the thread ends. The Handler is made on the calling
            // thread, which is the main thread when reached from onCreate through setData.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler mainHandler = new Handler();
            executor.execute(new ZipDownloadTask(url, absolutePath, rootPath, this, dialog, callback, mainHandler, file, 1));
            executor.shutdown();
        }
    }

    /**
     * Looks up and sizes every view from design pixels: widths go through gameUtils.scaleWidth and
     * heights through scaleHeight against a 720px reference height. Square elements take
     * scaleHeight for both sides so they stay square on wide screens. It must run after
     * setContentView and before setData, which writes into the views stored here. The first layout
     * pass hasn't happened yet, so changed layout params need no extra layout request.
     */
    public final void initViews() {
        miniGameDoubleReward = (LinearLayout) findViewById(com.drarirel.beloteonline.R.id.mini_game_double_reward1);
        TextView rewardTitle = (TextView) findViewById(com.drarirel.beloteonline.R.id.title_reward1);
        LinearLayout.LayoutParams rewardTitleParams = (LinearLayout.LayoutParams) rewardTitle.getLayoutParams();
        GameUtils gameUtils = this.gameUtils;
        rewardTitleParams.width = gameUtils.scaleWidth(226);
        rewardTitleParams.height = scaleHeight(36);
        rewardTitle.setPadding(0, 0, 0, scaleHeight(6));
        // Text size unit 0 is TypedValue.COMPLEX_UNIT_PX, so every size set this way is in
        // already-scaled pixels and ignores the user's font scale.
        rewardTitle.setTextSize(0, GameUtils.scaleHeight(24.0F));
        rewardTitle.setTypeface(FontLoader.boldFont);
        ((LinearLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.timer_lin1).getLayoutParams()).topMargin = scaleHeight(-6);
        LinearLayout.LayoutParams timerIconParams = (LinearLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.timer_icon1)
                .getLayoutParams();
        // Width and height both come from scaleHeight here, keeping the icon square.
        timerIconParams.width = timerIconParams.height = scaleHeight(16);
        LinearLayout.LayoutParams timerCouponParams = (LinearLayout.LayoutParams) (timerCoupon = (TextView) findViewById(com.drarirel.beloteonline.R.id.timer_coupon1))
                .getLayoutParams();
        timerCouponParams.leftMargin = gameUtils.scaleWidth(4);
        timerCouponParams.bottomMargin = scaleHeight(2);
        timerCoupon.setTextSize(0, GameUtils.scaleHeight(16.0F));
        timerCoupon.setTypeface(FontLoader.boldFont);
        RelativeLayout.LayoutParams candyRelParams = (RelativeLayout.LayoutParams) (candyRel = (RelativeLayout) findViewById(com.drarirel.beloteonline.R.id.candy_rel))
                .getLayoutParams();
        candyRelParams.width = gameUtils.scaleWidth(152);
        candyRelParams.height = scaleHeight(64);
        candyRelParams.topMargin = scaleHeight(40);
        RelativeLayout.LayoutParams txtCandyParams = (RelativeLayout.LayoutParams) (txtCandy = (TextView) findViewById(com.drarirel.beloteonline.R.id.txt_candy))
                .getLayoutParams();
        txtCandyParams.width = gameUtils.scaleWidth(120);
        txtCandyParams.height = scaleHeight(40);
        txtCandy.setPadding(gameUtils.scaleWidth(10), 0, 0, 0);
        txtCandy.setTypeface(FontLoader.boldFont);
        txtCandy.setTextSize(0, GameUtils.scaleHeight(26.0F));
        RelativeLayout.LayoutParams candyImgParams = (RelativeLayout.LayoutParams) (candyImg = (ImageView) findViewById(com.drarirel.beloteonline.R.id.candy_img))
                .getLayoutParams();
        candyImgParams.width = gameUtils.scaleWidth(55);
        candyImgParams.height = scaleHeight(78);
        View closeView = (ImageView) findViewById(com.drarirel.beloteonline.R.id.close);
        RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) closeView.getLayoutParams();
        closeParams.width = closeParams.height = scaleHeight(84);
        closeParams.topMargin = scaleHeight(40);
        closeParams.rightMargin = gameUtils.scaleWidth(40);
        // The top close button goes to onClick, where it sends a rejoin request rather than
        // finishing the screen.
        closeView.setOnClickListener(this);
        RelativeLayout.LayoutParams bottomLeftParams = (RelativeLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.bottom_rel_left)
                .getLayoutParams();
        bottomLeftParams.leftMargin = gameUtils.scaleWidth(20);
        bottomLeftParams.bottomMargin = scaleHeight(20);
        RelativeLayout.LayoutParams userImgParams = (RelativeLayout.LayoutParams) (this.userImg = (CircleImageView) findViewById(com.drarirel.beloteonline.R.id.user_img))
                .getLayoutParams();
        userImgParams.width = userImgParams.height = scaleHeight(84);
        ((RelativeLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.profile_rel).getLayoutParams()).leftMargin = gameUtils.scaleWidth(10);
        (userName = (TextView) findViewById(com.drarirel.beloteonline.R.id.user_name)).setTextSize(0, GameUtils.scaleHeight(28.0F));
        userName.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        RelativeLayout.LayoutParams chipsRelParams = (RelativeLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.chips_rel)
                .getLayoutParams();
        chipsRelParams.width = gameUtils.scaleWidth(94);
        chipsRelParams.height = scaleHeight(30);
        chipsRelParams.topMargin = scaleHeight(10);
        RelativeLayout.LayoutParams goldIconParams = (RelativeLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.ic_gold)
                .getLayoutParams();
        goldIconParams.width = scaleHeight(21);
        goldIconParams.height = scaleHeight(23);
        (userChips = (TextView) findViewById(com.drarirel.beloteonline.R.id.user_chips)).setTextSize(0, GameUtils.scaleHeight(16.0F));
        userChips.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        RelativeLayout.LayoutParams gemsRelParams = (RelativeLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.gems_rel)
                .getLayoutParams();
        gemsRelParams.width = gameUtils.scaleWidth(94);
        gemsRelParams.height = scaleHeight(30);
        gemsRelParams.topMargin = scaleHeight(10);
        gemsRelParams.leftMargin = gameUtils.scaleWidth(6);
        RelativeLayout.LayoutParams gemsIconParams = (RelativeLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.ic_gems)
                .getLayoutParams();
        gemsIconParams.width = scaleHeight(21);
        gemsIconParams.height = scaleHeight(23);
        gemsIconParams.leftMargin = gameUtils.scaleWidth(4);
        (this.userGems = (TextView) findViewById(com.drarirel.beloteonline.R.id.user_gems)).setTextSize(0, GameUtils.scaleHeight(16.0F));
        this.userGems.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        RelativeLayout.LayoutParams noteRelParams = (RelativeLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.note_rel)
                .getLayoutParams();
        noteRelParams.width = gameUtils.scaleWidth(94);
        noteRelParams.height = scaleHeight(30);
        noteRelParams.topMargin = scaleHeight(10);
        noteRelParams.leftMargin = gameUtils.scaleWidth(6);
        RelativeLayout.LayoutParams noteIconParams = (RelativeLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.ic_note)
                .getLayoutParams();
        noteIconParams.width = scaleHeight(21);
        noteIconParams.height = scaleHeight(23);
        noteIconParams.leftMargin = gameUtils.scaleWidth(4);
        (userNote = (TextView) findViewById(com.drarirel.beloteonline.R.id.user_note)).setTextSize(0, GameUtils.scaleHeight(16.0F));
        userNote.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        RelativeLayout.LayoutParams bottomRightParams = (RelativeLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.bottom_right_rel)
                .getLayoutParams();
        bottomRightParams.rightMargin = gameUtils.scaleWidth(20);
        bottomRightParams.bottomMargin = scaleHeight(20);
        ((RelativeLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.leaderboard_frm).getLayoutParams()).leftMargin = gameUtils.scaleWidth(20);
        // Finds icon1 to icon3 by name; i is advanced through iconNumber, so index 0 gets icon1.
        // Only the third icon gets a 20-pixel left gap.
        int i = 0;
        while (true) {
            ImageView[] icons = this.icons;
            if (i >= icons.length) {
                break;
            }
            Resources resources = getResources();
            int iconNumber = i + 1;
            icons[i] = (ImageView) findViewById(resources.getIdentifier("icon" + iconNumber, "id", getPackageName()));
            RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) this.icons[i].getLayoutParams();
            iconParams.width = gameUtils.scaleWidth(80);
            iconParams.height = scaleHeight(86);
            iconParams.leftMargin = gameUtils.scaleWidth(i == 2 ? 20 : 0);
            this.icons[i].setOnClickListener(this);
            i = iconNumber;
        }
        RelativeLayout.LayoutParams leaderboardTimerParams = (RelativeLayout.LayoutParams) (leaderboardTimerText = (TextView) findViewById(com.drarirel.beloteonline.R.id.leaderboard_timer))
                .getLayoutParams();
        leaderboardTimerParams.width = gameUtils.scaleWidth(52);
        leaderboardTimerParams.height = scaleHeight(14);
        leaderboardTimerText.setTextSize(0, GameUtils.scaleHeight(10.0F));
        leaderboardTimerText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        RelativeLayout.LayoutParams starImgParams = (RelativeLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.star_img)
                .getLayoutParams();
        starImgParams.width = gameUtils.scaleWidth(568);
        starImgParams.height = scaleHeight(130);
        starImgParams.topMargin = scaleHeight(30);
        tableRecycler = (RecyclerView) findViewById(com.drarirel.beloteonline.R.id.table_recycle);
        ((RelativeLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.play_frm).getLayoutParams()).bottomMargin = scaleHeight(20);
        FrameLayout.LayoutParams payNoteParams = (FrameLayout.LayoutParams) (payNoteRel = (RelativeLayout) findViewById(com.drarirel.beloteonline.R.id.pay_note_lin))
                .getLayoutParams();
        payNoteParams.width = gameUtils.scaleWidth(248);
        payNoteParams.height = scaleHeight(98);
        ((RelativeLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.note_lin).getLayoutParams()).topMargin = scaleHeight(8);
        TextView payText = (TextView) findViewById(com.drarirel.beloteonline.R.id.pay_t1);
        payText.setTextSize(0, GameUtils.scaleHeight(26.0F));
        payText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        LinearLayout.LayoutParams noteImgParams = (LinearLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.note_img)
                .getLayoutParams();
        noteImgParams.width = gameUtils.scaleWidth(32);
        noteImgParams.height = scaleHeight(27);
        noteImgParams.leftMargin = noteImgParams.rightMargin = gameUtils.scaleWidth(8);
        (joinNotesText = (TextView) findViewById(com.drarirel.beloteonline.R.id.pay_t2)).setTextSize(0, GameUtils.scaleHeight(26.0F));
        joinNotesText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        (playGameText = (TextView) findViewById(com.drarirel.beloteonline.R.id.play_game)).setTextSize(0, GameUtils.scaleHeight(26.0F));
        playGameText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        FrameLayout.LayoutParams progressRelParams = (FrameLayout.LayoutParams) (progressRel = (LinearLayout) findViewById(com.drarirel.beloteonline.R.id.progress_rel))
                .getLayoutParams();
        progressRelParams.width = gameUtils.scaleWidth(248);
        progressRelParams.height = scaleHeight(98);
        TextView playGameTxt = (TextView) findViewById(com.drarirel.beloteonline.R.id.play_game_txt);
        playGameTxt.setTextSize(0, GameUtils.scaleHeight(22.0F));
        playGameTxt.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        LinearLayout.LayoutParams progressBarParams = (LinearLayout.LayoutParams) (progressBar = (SeekBar) findViewById(com.drarirel.beloteonline.R.id.seekBar))
                .getLayoutParams();
        progressBarParams.width = gameUtils.scaleWidth(202);
        progressBarParams.height = scaleHeight(16);
        progressBarParams.topMargin = scaleHeight(4);
        progressBar.setOnClickListener(this);
        // Besides its click listener, the games progress bar takes a TouchBlocker with the
        // argument 8.
        progressBar.setOnTouchListener(new TouchBlocker(8));
        (playGameProgressText = (TextView) findViewById(com.drarirel.beloteonline.R.id.play_game_progress_txt))
                .setTextSize(0, GameUtils.scaleHeight(22.0F));
        playGameProgressText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        progressRel.setOnClickListener(this);
        playGameTxt.setOnClickListener(this);
        playGameProgressText.setOnClickListener(this);
        benefitRel = (RelativeLayout) findViewById(com.drarirel.beloteonline.R.id.benefit_rel);
        RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) (header = (TextView) findViewById(com.drarirel.beloteonline.R.id.header))
                .getLayoutParams();
        headerParams.width = gameUtils.scaleWidth(601);
        headerParams.height = scaleHeight(74);
        headerParams.bottomMargin = scaleHeight(20);
        header.setTextSize(0, GameUtils.scaleHeight(40.0F));
        header.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        RelativeLayout.LayoutParams bgInfoParams = (RelativeLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.bg_info)
                .getLayoutParams();
        bgInfoParams.width = gameUtils.scaleWidth(1104);
        bgInfoParams.height = scaleHeight(601);
        ((RelativeLayout.LayoutParams) (benefitScroll = (ScrollView) findViewById(com.drarirel.beloteonline.R.id.benefit_scroll))
                .getLayoutParams()).topMargin = scaleHeight(10);
        // Seven benefit rows, row1 to row7, each with an info_icon and info_txt child of the same
        // number. The second row's icon is 55x78 like the candy image; the others are 84x72.
        int rowIndex = 0;
        while (true) {
            TextView[] benefitTexts = this.benefitTexts;
            if (rowIndex >= benefitTexts.length) {
                break;
            }
            Resources resources = getResources();
            int rowNumber = rowIndex + 1;
            LinearLayout.LayoutParams rowParams = (LinearLayout.LayoutParams) findViewById(resources.getIdentifier("row"
                    + rowNumber, "id", getPackageName())).getLayoutParams();
            rowParams.width = gameUtils.scaleWidth(1004);
            rowParams.height = scaleHeight(84);
            RelativeLayout.LayoutParams infoIconParams = (RelativeLayout.LayoutParams) findViewById(getResources()
                    .getIdentifier(StringUtils.concat("info_icon", rowNumber), "id", getPackageName())).getLayoutParams();
            infoIconParams.width = gameUtils.scaleWidth(rowIndex == 1 ? 55 : 84);
            infoIconParams.height = scaleHeight(rowIndex == 1 ? 78 : 72);
            ((RelativeLayout.LayoutParams) (benefitTexts[rowIndex] = (TextView) findViewById(getResources()
                    .getIdentifier(StringUtils.concat("info_txt", rowNumber), "id", getPackageName()))).getLayoutParams()).leftMargin = gameUtils.scaleWidth(20);
            benefitTexts[rowIndex].setTextSize(0, GameUtils.scaleHeight(30.0F));
            benefitTexts[rowIndex].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            rowIndex = rowNumber;
        }
        leaderboardRel = (RelativeLayout) findViewById(com.drarirel.beloteonline.R.id.leaderboard_rel);
        RelativeLayout.LayoutParams rewardRelParams = (RelativeLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.reward_rel)
                .getLayoutParams();
        rewardRelParams.width = gameUtils.scaleWidth(510);
        rewardRelParams.height = scaleHeight(40);
        rewardRelParams.topMargin = scaleHeight(30);
        // Six reward rows, lin1 to lin6, start hidden; showToppers reveals the rows whose reward
        // amount is non-zero, in the order notes, gems, candy, gold, chips, booster.
        int stoneIndex = 0;
        while (true) {
            LinearLayout[] rowLinears = this.rowLinears;
            if (stoneIndex >= rowLinears.length) {
                break;
            }
            Resources resources = getResources();
            int stoneNumber = stoneIndex + 1;
            rowLinears[stoneIndex] = (LinearLayout) findViewById(resources.getIdentifier("lin" + stoneNumber, "id", getPackageName()));
            ((LinearLayout.LayoutParams) this.rowLinears[stoneIndex].getLayoutParams()).rightMargin = gameUtils.scaleWidth(20);
            this.rowLinears[stoneIndex].setVisibility(View.GONE);
            ImageView stoneImg = (ImageView) findViewById(getResources()
                    .getIdentifier(StringUtils.concat("stone", stoneNumber), "id", getPackageName()));
            stoneImgs[stoneIndex] = stoneImg;
            LinearLayout.LayoutParams stoneParams = (LinearLayout.LayoutParams) stoneImg.getLayoutParams();
            stoneParams.width = stoneParams.height = scaleHeight(30);
            TextView stoneName = (TextView) findViewById(getResources()
                    .getIdentifier(StringUtils.concat("stone_name", stoneNumber), "id", getPackageName()));
            stoneNames[stoneIndex] = stoneName;
            ((LinearLayout.LayoutParams) stoneName.getLayoutParams()).leftMargin = gameUtils.scaleWidth(4);
            stoneNames[stoneIndex].setTextSize(0, GameUtils.scaleHeight(24.0F));
            stoneNames[stoneIndex].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            stoneIndex = stoneNumber;
        }
        int topperNumber;
        // Three topper rows, found through topper_leader1 to topper_leader3 and their numbered
        // children, start hidden until showToppers fills them.
        for (int topperIndex = 0; topperIndex < topperImgs.length; topperIndex = topperNumber) {
            Resources resources = getResources();
            topperNumber = topperIndex + 1;
            LinearLayout layout = (LinearLayout) findViewById(resources.getIdentifier("topper_leader" + topperNumber, "id",
                    getPackageName()));
            topperLayouts[topperIndex] = layout;
            RelativeLayout.LayoutParams topperParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            topperParams.width = gameUtils.scaleWidth(516);
            topperParams.height = scaleHeight(137);
            topperParams.topMargin = scaleHeight(16);
            topperLayouts[topperIndex].setVisibility(View.GONE);
            LinearLayout.LayoutParams rankParams = (LinearLayout.LayoutParams) findViewById(getResources()
                    .getIdentifier(StringUtils.concat("rank", topperNumber), "id", getPackageName())).getLayoutParams();
            rankParams.width = gameUtils.scaleWidth(127);
            rankParams.height = scaleHeight(76);
            rankParams.leftMargin = gameUtils.scaleWidth(16);
            ((LinearLayout.LayoutParams) findViewById(getResources()
                    .getIdentifier(StringUtils.concat("profile_lin_topper", topperNumber), "id", getPackageName())).getLayoutParams()).leftMargin = gameUtils.scaleWidth(40);
            LinearLayout.LayoutParams profileFrameParams = (LinearLayout.LayoutParams) findViewById(getResources()
                    .getIdentifier(StringUtils.concat("profile_frm_topper", topperNumber), "id", getPackageName())).getLayoutParams();
            profileFrameParams.width = scaleHeight(108);
            profileFrameParams.height = scaleHeight(98);
            CircleImageView topperImg = (CircleImageView) findViewById(getResources()
                    .getIdentifier(StringUtils.concat("player_img_topper", topperNumber), "id", getPackageName()));
            topperImgs[topperIndex] = topperImg;
            FrameLayout.LayoutParams topperImgParams = (FrameLayout.LayoutParams) topperImg.getLayoutParams();
            topperImgParams.width = topperImgParams.height = scaleHeight(90);
            ((LinearLayout.LayoutParams) findViewById(getResources()
                    .getIdentifier(StringUtils.concat("player_name_lin", topperNumber), "id", getPackageName())).getLayoutParams()).leftMargin = gameUtils.scaleWidth(10);
            TextView topperName = (TextView) findViewById(getResources()
                    .getIdentifier(StringUtils.concat("player_name_topper", topperNumber), "id", getPackageName()));
            topperNames[topperIndex] = topperName;
            topperName.setTextSize(0, GameUtils.scaleHeight(30.0F));
            topperNames[topperIndex].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            ((LinearLayout.LayoutParams) findViewById(getResources()
                    .getIdentifier(StringUtils.concat("xp_lin", topperNumber), "id", getPackageName())).getLayoutParams()).topMargin = scaleHeight(10);
            LinearLayout.LayoutParams xpIconParams = (LinearLayout.LayoutParams) findViewById(getResources()
                    .getIdentifier(StringUtils.concat("xp_icon", topperNumber), "id", getPackageName())).getLayoutParams();
            xpIconParams.width = gameUtils.scaleWidth(48);
            xpIconParams.height = scaleHeight(50);
            TextView xpText = (TextView) findViewById(getResources()
                    .getIdentifier(StringUtils.concat("player_xp", topperNumber), "id", getPackageName()));
            topperXp[topperIndex] = xpText;
            ((LinearLayout.LayoutParams) xpText.getLayoutParams()).leftMargin = gameUtils.scaleWidth(5);
            topperXp[topperIndex].setTextSize(0, GameUtils.scaleHeight(28.0F));
            topperXp[topperIndex].setTypeface(FontLoader.getTypeface(getApplicationContext()));
        }
        RelativeLayout.LayoutParams lineParams = (RelativeLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.line)
                .getLayoutParams();
        lineParams.width = gameUtils.scaleWidth(2);
        lineParams.height = scaleHeight(560);
        RelativeLayout.LayoutParams dataRecyclerParams = (RelativeLayout.LayoutParams) (dataRecycler = (RecyclerView) findViewById(com.drarirel.beloteonline.R.id.data_linear))
                .getLayoutParams();
        dataRecyclerParams.topMargin = dataRecyclerParams.bottomMargin = scaleHeight(10);
        (noPlayerMsg = (TextView) findViewById(com.drarirel.beloteonline.R.id.no_player_msg)).setTextSize(0, GameUtils.scaleHeight(30.0F));
        noPlayerMsg.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        ((RelativeLayout.LayoutParams) (ownUserFrame = (FrameLayout) findViewById(com.drarirel.beloteonline.R.id.own_user_frm))
                .getLayoutParams()).topMargin = scaleHeight(6);
        FrameLayout.LayoutParams ownRowParams = (FrameLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.row)
                .getLayoutParams();
        ownRowParams.width = gameUtils.scaleWidth(504);
        ownRowParams.height = scaleHeight(65);
        LinearLayout.LayoutParams ownRankParams = (LinearLayout.LayoutParams) (ownRank = (TextView) findViewById(com.drarirel.beloteonline.R.id.rank))
                .getLayoutParams();
        ownRankParams.width = gameUtils.scaleWidth(68);
        ownRankParams.height = scaleHeight(42);
        ownRankParams.leftMargin = gameUtils.scaleWidth(10);
        ownRank.setTextSize(0, GameUtils.scaleHeight(22.0F));
        ownRank.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        LinearLayout.LayoutParams profileLinParams = (LinearLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.profile_lin)
                .getLayoutParams();
        profileLinParams.width = gameUtils.scaleWidth(230);
        profileLinParams.leftMargin = gameUtils.scaleWidth(30);
        LinearLayout.LayoutParams profileFrmParams = (LinearLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.profile_frm)
                .getLayoutParams();
        profileFrmParams.width = gameUtils.scaleWidth(56);
        profileFrmParams.height = scaleHeight(50);
        FrameLayout.LayoutParams ownPlayerImgParams = (FrameLayout.LayoutParams) (ownPlayerImg = (CircleImageView) findViewById(com.drarirel.beloteonline.R.id.player_img))
                .getLayoutParams();
        ownPlayerImgParams.width = ownPlayerImgParams.height = scaleHeight(46);
        ((LinearLayout.LayoutParams) (ownPlayerName = (TextView) findViewById(com.drarirel.beloteonline.R.id.player_name))
                .getLayoutParams()).leftMargin = gameUtils.scaleWidth(10);
        ownPlayerName.setTextSize(0, GameUtils.scaleHeight(22.0F));
        ownPlayerName.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        LinearLayout.LayoutParams pointTxtParams = (LinearLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.point_txt)
                .getLayoutParams();
        pointTxtParams.width = pointTxtParams.height = scaleHeight(42);
        pointTxtParams.leftMargin = gameUtils.scaleWidth(10);
        ((LinearLayout.LayoutParams) (ownPoints = (TextView) findViewById(com.drarirel.beloteonline.R.id.player_point))
                .getLayoutParams()).leftMargin = gameUtils.scaleWidth(10);
        ownPoints.setTextSize(0, GameUtils.scaleHeight(20.0F));
        ownPoints.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        RelativeLayout.LayoutParams closeBenefitParams = (RelativeLayout.LayoutParams) (closeBenefit = (ImageView) findViewById(com.drarirel.beloteonline.R.id.close_benefit))
                .getLayoutParams();
        closeBenefitParams.width = closeBenefitParams.height = scaleHeight(84);
        closeBenefitParams.topMargin = scaleHeight(20);
        closeBenefitParams.rightMargin = gameUtils.scaleWidth(20);
        (dialogCandyOpen = (RelativeLayout) findViewById(com.drarirel.beloteonline.R.id.dialog_candy_open)).setVisibility(View.GONE);
        RelativeLayout.LayoutParams cardCandyBgParams = (RelativeLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.bg_card_candy_rel)
                .getLayoutParams();
        cardCandyBgParams.width = gameUtils.scaleWidth(776);
        cardCandyBgParams.height = scaleHeight(446);
        RelativeLayout.LayoutParams closeCandyParams = (RelativeLayout.LayoutParams) (closeCandy = (ImageView) findViewById(com.drarirel.beloteonline.R.id.close_candy))
                .getLayoutParams();
        closeCandyParams.width = closeCandyParams.height = scaleHeight(66);
        closeCandyParams.rightMargin = gameUtils.scaleWidth(20);
        RelativeLayout.LayoutParams infoCandyParams = (RelativeLayout.LayoutParams) (infoCandy = (ImageView) findViewById(com.drarirel.beloteonline.R.id.info_candy))
                .getLayoutParams();
        infoCandyParams.width = infoCandyParams.height = scaleHeight(66);
        infoCandyParams.leftMargin = gameUtils.scaleWidth(20);
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) ((ImageView) findViewById(com.drarirel.beloteonline.R.id.title))
                .getLayoutParams();
        titleParams.width = gameUtils.scaleWidth(291);
        titleParams.height = scaleHeight(50);
        titleParams.topMargin = scaleHeight(20);
        RelativeLayout.LayoutParams centerRelParams = (RelativeLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.center_rel)
                .getLayoutParams();
        centerRelParams.width = gameUtils.scaleWidth(734);
        centerRelParams.height = scaleHeight(273);
        // Each of the five cards gets its shadow, glow, item and two swords, looked up by the same
        // number. The overlays start hidden, and each card gets its own click listener that
        // carries its index.
        int cardIndex = 0;
        while (true) {
            ImageView[] cards = cardViews;
            if (cardIndex >= cards.length) {
                break;
            }
            Resources resources = getResources();
            int cardNumber = cardIndex + 1;
            cards[cardIndex] = (ImageView) findViewById(resources.getIdentifier("card" + cardNumber, "id", getPackageName()));
            FrameLayout.LayoutParams cardParams = (FrameLayout.LayoutParams) cards[cardIndex].getLayoutParams();
            cardParams.width = gameUtils.scaleWidth(126);
            cardParams.height = scaleHeight(186);
            ImageView shadow = (ImageView) findViewById(getResources()
                    .getIdentifier(StringUtils.concat("shadow", cardNumber), "id", getPackageName()));
            cardShadows[cardIndex] = shadow;
            FrameLayout.LayoutParams shadowParams = (FrameLayout.LayoutParams) shadow.getLayoutParams();
            shadowParams.width = gameUtils.scaleWidth(150);
            shadowParams.height = scaleHeight(206);
            ImageView glow = (ImageView) findViewById(getResources()
                    .getIdentifier(StringUtils.concat("circle_glow", cardNumber), "id", getPackageName()));
            cardGlows[cardIndex] = glow;
            FrameLayout.LayoutParams glowParams = (FrameLayout.LayoutParams) glow.getLayoutParams();
            glowParams.width = glowParams.height = scaleHeight(122);
            ImageView item = (ImageView) findViewById(getResources()
                    .getIdentifier(StringUtils.concat("item", cardNumber), "id", getPackageName()));
            cardItems[cardIndex] = item;
            FrameLayout.LayoutParams itemParams = (FrameLayout.LayoutParams) item.getLayoutParams();
            itemParams.width = gameUtils.scaleWidth(114);
            itemParams.height = scaleHeight(100);
            itemParams.bottomMargin = scaleHeight(20);
            ImageView swordLeft = (ImageView) findViewById(getResources()
                    .getIdentifier(StringUtils.concat("sword_left", cardNumber), "id", getPackageName()));
            swordLefts[cardIndex] = swordLeft;
            FrameLayout.LayoutParams swordLeftParams = (FrameLayout.LayoutParams) swordLeft.getLayoutParams();
            swordLeftParams.width = gameUtils.scaleWidth(101);
            swordLeftParams.height = scaleHeight(90);
            ImageView swordRight = (ImageView) findViewById(getResources()
                    .getIdentifier(StringUtils.concat("sword_right", cardNumber), "id", getPackageName()));
            swordRights[cardIndex] = swordRight;
            FrameLayout.LayoutParams swordRightParams = (FrameLayout.LayoutParams) swordRight.getLayoutParams();
            swordRightParams.width = gameUtils.scaleWidth(101);
            swordRightParams.height = scaleHeight(90);
            cardShadows[cardIndex].setVisibility(View.INVISIBLE);
            // The glow and swords start GONE while the shadow is only INVISIBLE.
            cardGlows[cardIndex].setVisibility(View.GONE);
            swordLefts[cardIndex].setVisibility(View.GONE);
            swordRights[cardIndex].setVisibility(View.GONE);
            cards[cardIndex].setVisibility(View.VISIBLE);
            cards[cardIndex].setOnClickListener(new StarPlayerClickListener(this, cardIndex, 1));
            cardIndex = cardNumber;
        }
        RelativeLayout.LayoutParams playBtnParams = (RelativeLayout.LayoutParams) (playBtnLin = (LinearLayout) findViewById(com.drarirel.beloteonline.R.id.play_btn_lin))
                .getLayoutParams();
        playBtnParams.width = gameUtils.scaleWidth(273);
        playBtnParams.height = scaleHeight(66);
        playBtnParams.bottomMargin = scaleHeight(6);
        TextView playLabel = (TextView) findViewById(com.drarirel.beloteonline.R.id.t1);
        playLabel.setTextSize(0, GameUtils.scaleHeight(22.0F));
        playLabel.setTypeface(FontLoader.boldFont);
        playLabel.setPadding(0, 0, 0, scaleHeight(10));
        LinearLayout.LayoutParams playGemsParams = (LinearLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.ic_gems_play)
                .getLayoutParams();
        playGemsParams.width = gameUtils.scaleWidth(30);
        playGemsParams.height = scaleHeight(42);
        playGemsParams.topMargin = scaleHeight(-3);
        (t2Text = (TextView) findViewById(com.drarirel.beloteonline.R.id.t2)).setTextSize(0, GameUtils.scaleHeight(22.0F));
        t2Text.setTypeface(FontLoader.boldFont);
        candyRel.setOnClickListener(this);
        txtCandy.setOnClickListener(this);
        candyImg.setOnClickListener(this);
        payNoteRel.setOnClickListener(this);
        benefitRel.setOnClickListener(this);
        closeBenefit.setOnClickListener(this);
        dialogCandyOpen.setOnClickListener(this);
        closeCandy.setOnClickListener(this);
        infoCandy.setOnClickListener(this);
        playBtnLin.setOnClickListener(this);
        infoFrame = (FrameLayout) findViewById(com.drarirel.beloteonline.R.id.info_frm);
        LinearLayout.LayoutParams infoGirlParams = (LinearLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.info_girl)
                .getLayoutParams();
        infoGirlParams.width = gameUtils.scaleWidth(289);
        infoGirlParams.height = scaleHeight(415);
        LinearLayout.LayoutParams infoRelParams = (LinearLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.info_rel)
                .getLayoutParams();
        infoRelParams.width = gameUtils.scaleWidth(672);
        infoRelParams.height = scaleHeight(358);
        infoRelParams.leftMargin = gameUtils.scaleWidth(-100);
        infoRelParams.bottomMargin = scaleHeight(20);
        RelativeLayout.LayoutParams tooltipParams = (RelativeLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.tooltip_rel_info)
                .getLayoutParams();
        tooltipParams.leftMargin = gameUtils.scaleWidth(80);
        tooltipParams.rightMargin = gameUtils.scaleWidth(40);
        TextView infoTitle = (TextView) findViewById(com.drarirel.beloteonline.R.id.info_title);
        RelativeLayout.LayoutParams infoTitleParams = (RelativeLayout.LayoutParams) infoTitle.getLayoutParams();
        infoTitleParams.height = scaleHeight(60);
        infoTitleParams.leftMargin = infoTitleParams.rightMargin = gameUtils.scaleWidth(20);
        infoTitle.setTextSize(0, GameUtils.scaleHeight(26.0F));
        infoTitle.setTypeface(FontLoader.boldFont);
        RecyclerView infoRecycler = (RecyclerView) findViewById(com.drarirel.beloteonline.R.id.recycle_info);
        ((RelativeLayout.LayoutParams) infoRecycler.getLayoutParams()).bottomMargin = scaleHeight(20);
        // lastClickTime is a long, so the adapter gets a copy of its value at this moment, 0
        // during onCreate, and never sees later stamps.
        infoRecycler.setAdapter(new PromoAdapter(this, loadingDialog, lastClickTime, 0));
        // Orientation 0 is horizontal. With the PagerSnapHelper each fling settles on one promo
        // page, and the decoration draws the page indicator in the two given colours.
        infoRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));
        infoRecycler.addItemDecoration(new PageIndicatorDecoration("#F15B0C", "#853F19"));
        new PagerSnapHelper().attachToRecyclerView(infoRecycler);
        // The info frame closes through this listener, separate from onClick.
        infoFrame.setOnClickListener(new StarPlayerClickListener2(this, 1));
        siderFrame = (FrameLayout) findViewById(com.drarirel.beloteonline.R.id.sider_frm);
        FrameLayout.LayoutParams evolutionBgParams = (FrameLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.bg_evoluction)
                .getLayoutParams();
        evolutionBgParams.width = gameUtils.scaleWidth(350);
        evolutionBgParams.height = scaleHeight(210);
        ((FrameLayout.LayoutParams) (evolutionTitle = (TextView) findViewById(com.drarirel.beloteonline.R.id.txt_evoluction_title))
                .getLayoutParams()).leftMargin = gameUtils.scaleWidth(16);
        evolutionTitle.setTextSize(0, GameUtils.scaleHeight(22.0F));
        evolutionTitle.setTypeface(FontLoader.boldFont);
        FrameLayout.LayoutParams shoesParams = (FrameLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.ll_shoes)
                .getLayoutParams();
        shoesParams.leftMargin = gameUtils.scaleWidth(35);
        shoesParams.bottomMargin = scaleHeight(15);
        int shoeNumber;
        // Five museum shoes; the middle one (index 2) is larger: 62 wide instead of 57, a base of
        // 72x38 instead of 53x29, and counter text of 24 instead of 20.
        for (int shoeIndex = 0; shoeIndex < shoeDisabledImgs.length; shoeIndex = shoeNumber) {
            Resources resources = getResources();
            shoeNumber = shoeIndex + 1;
            LinearLayout.LayoutParams shoeFrameParams = (LinearLayout.LayoutParams) findViewById(resources.getIdentifier("frm_shoes_"
                    + shoeNumber, "id", getPackageName())).getLayoutParams();
            shoeFrameParams.leftMargin = shoeFrameParams.rightMargin = gameUtils.scaleWidth(3);
            ImageView shoeImg = (ImageView) findViewById(getResources()
                    .getIdentifier(StringUtils.concat("img_shoes_", shoeNumber), "id", getPackageName()));
            shoeImgs[shoeIndex] = shoeImg;
            FrameLayout.LayoutParams shoeImgParams = (FrameLayout.LayoutParams) shoeImg.getLayoutParams();
            shoeImgParams.width = gameUtils.scaleWidth(shoeIndex != 2 ? 57 : 62);
            shoeImgParams.height = scaleHeight(50);
            ImageView shoeDisabledImg = (ImageView) findViewById(getResources()
                    .getIdentifier(StringUtils.concat("img_dis_shoes_", shoeNumber), "id", getPackageName()));
            shoeDisabledImgs[shoeIndex] = shoeDisabledImg;
            FrameLayout.LayoutParams shoeDisabledParams = (FrameLayout.LayoutParams) shoeDisabledImg.getLayoutParams();
            shoeDisabledParams.width = gameUtils.scaleWidth(shoeIndex != 2 ? 57 : 62);
            shoeDisabledParams.height = scaleHeight(50);
            FrameLayout.LayoutParams baseParams = (FrameLayout.LayoutParams) findViewById(getResources()
                    .getIdentifier(StringUtils.concat("img_base_", shoeNumber), "id", getPackageName())).getLayoutParams();
            baseParams.width = gameUtils.scaleWidth(shoeIndex != 2 ? 53 : 72);
            baseParams.height = scaleHeight(shoeIndex != 2 ? 29 : 38);
            TextView counter = (TextView) findViewById(getResources()
                    .getIdentifier(StringUtils.concat("txt_item_counter", shoeNumber), "id", getPackageName()));
            shoeCounters[shoeIndex] = counter;
            ((FrameLayout.LayoutParams) counter.getLayoutParams()).bottomMargin = scaleHeight(-3);
            shoeCounters[shoeIndex].setTextSize(0, GameUtils.scaleHeight(shoeIndex != 2 ? 20.0F : 24.0F));
            shoeCounters[shoeIndex].setTypeface(FontLoader.boldFont);
        }
        FrameLayout.LayoutParams ribbonParams = (FrameLayout.LayoutParams) (ribbonText = (TextView) findViewById(com.drarirel.beloteonline.R.id.txt_ribbon))
                .getLayoutParams();
        ribbonParams.width = gameUtils.scaleWidth(383);
        ribbonParams.height = scaleHeight(70);
        ribbonParams.bottomMargin = scaleHeight(-10);
        ribbonText.setTextSize(0, GameUtils.scaleHeight(30.0F));
        ribbonText.setTypeface(FontLoader.boldFont);
        ribbonText.setPadding(gameUtils.scaleWidth(30), 0, 0, scaleHeight(18));
        // The ribbon is wired to onClick, but onClick has no branch for its id, so its taps fall
        // to the default case.
        ribbonText.setOnClickListener(this);
        RelativeLayout.LayoutParams arrow1Params = (RelativeLayout.LayoutParams) (introArrow1 = (ImageView) findViewById(com.drarirel.beloteonline.R.id.intro_arrow1))
                .getLayoutParams();
        arrow1Params.leftMargin = gameUtils.scaleWidth(60);
        arrow1Params.topMargin = scaleHeight(60);
        arrow1Params.width = gameUtils.scaleWidth(80);
        arrow1Params.height = scaleHeight(116);
        RelativeLayout.LayoutParams arrow2Params = (RelativeLayout.LayoutParams) (introArrow2 = (ImageView) findViewById(com.drarirel.beloteonline.R.id.intro_arrow2))
                .getLayoutParams();
        arrow2Params.width = gameUtils.scaleWidth(80);
        arrow2Params.height = scaleHeight(116);
        arrow2Params.bottomMargin = scaleHeight(70);
        RelativeLayout.LayoutParams arrow3Params = (RelativeLayout.LayoutParams) (introArrow3 = (ImageView) findViewById(com.drarirel.beloteonline.R.id.intro_arrow3))
                .getLayoutParams();
        arrow3Params.width = gameUtils.scaleWidth(80);
        arrow3Params.height = scaleHeight(116);
        arrow3Params.bottomMargin = scaleHeight(70);
        introArrow1.setVisibility(View.INVISIBLE);
        introArrow2.setVisibility(View.INVISIBLE);
        introArrow3.setVisibility(View.INVISIBLE);
        // The casts need each arrow's background to be an AnimationDrawable. The arrows stay
        // invisible until the tutorial steps show them.
        introArrowAnim1 = (AnimationDrawable) introArrow1.getBackground();
        introArrowAnim2 = (AnimationDrawable) introArrow2.getBackground();
        introArrowAnim3 = (AnimationDrawable) introArrow3.getBackground();
        createTableRel = (RelativeLayout) findViewById(com.drarirel.beloteonline.R.id.relstarplayer);
        RelativeLayout.LayoutParams createBgParams = (RelativeLayout.LayoutParams) ((LinearLayout) findViewById(com.drarirel.beloteonline.R.id.bg_create))
                .getLayoutParams();
        createBgParams.width = gameUtils.scaleWidth(568);
        createBgParams.height = scaleHeight(468);
        ((LinearLayout.LayoutParams) ((LinearLayout) findViewById(com.drarirel.beloteonline.R.id.ll_boot_details))
                .getLayoutParams()).topMargin = scaleHeight(40);
        LinearLayout.LayoutParams modeParams = (LinearLayout.LayoutParams) ((LinearLayout) findViewById(com.drarirel.beloteonline.R.id.ll_mode))
                .getLayoutParams();
        modeParams.width = gameUtils.scaleWidth(520);
        modeParams.height = scaleHeight(50);
        modeParams.topMargin = scaleHeight(40);
        ((LinearLayout.LayoutParams) ((LinearLayout) findViewById(com.drarirel.beloteonline.R.id.button_linear))
                .getLayoutParams()).topMargin = scaleHeight(40);
        (titleImg = (ImageView) findViewById(com.drarirel.beloteonline.R.id.txt_title))
                .setBackgroundResource(PrefrenceManager.getLanguage().equals("fr")
                ? com.drarirel.beloteonline.R.drawable.txt_create_table_fr
                : com.drarirel.beloteonline.R.drawable.txt_create_table);
        // French uses a wider title image, 319x44 against 245x35, and smaller text sizes for the
        // bet labels that follow.
        LinearLayout.LayoutParams titleImgParams = (LinearLayout.LayoutParams) titleImg.getLayoutParams();
        titleImgParams.width = gameUtils.scaleWidth(PrefrenceManager.getLanguage().equals("fr") ? 319 : 245);
        titleImgParams.height = scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 44 : 35);
        titleImgParams.topMargin = scaleHeight(30);
        LinearLayout.LayoutParams goldCtParams = (LinearLayout.LayoutParams) ((ImageView) findViewById(com.drarirel.beloteonline.R.id.ic_gold_ct))
                .getLayoutParams();
        goldCtParams.width = gameUtils.scaleWidth(33);
        goldCtParams.height = scaleHeight(34);
        goldCtParams.leftMargin = gameUtils.scaleWidth(4);
        (txtBet = (TextView) findViewById(com.drarirel.beloteonline.R.id.txt_bet))
                .setTextSize(0, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 22.0F : 32.0F));
        txtBet.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        (txtBetValue = (TextView) findViewById(com.drarirel.beloteonline.R.id.txt_bet_value))
                .setTextSize(0, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 26.0F : 32.0F));
        txtBetValue.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        ((LinearLayout.LayoutParams) txtBetValue.getLayoutParams()).leftMargin = gameUtils.scaleWidth(10);
        gemsLin = (LinearLayout) findViewById(com.drarirel.beloteonline.R.id.gems_lin);
        LinearLayout.LayoutParams plusIconParams = (LinearLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.plus_icon)
                .getLayoutParams();
        plusIconParams.width = plusIconParams.height = scaleHeight(28);
        plusIconParams.leftMargin = plusIconParams.rightMargin = gameUtils.scaleWidth(10);
        LinearLayout.LayoutParams gemsIconBootParams = (LinearLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.gems_icon)
                .getLayoutParams();
        gemsIconBootParams.width = scaleHeight(38);
        gemsIconBootParams.height = scaleHeight(34);
        (gemsBootValue = (TextView) findViewById(com.drarirel.beloteonline.R.id.gems_boot_value))
                .setTextSize(0, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 26.0F : 32.0F));
        gemsBootValue.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        ((LinearLayout.LayoutParams) gemsBootValue.getLayoutParams()).leftMargin = gameUtils.scaleWidth(10);
        (txtMode = (TextView) findViewById(com.drarirel.beloteonline.R.id.txt_mode)).setTextSize(0, GameUtils.scaleHeight(32.0F));
        txtMode.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        LinearLayout.LayoutParams createBtnParams = (LinearLayout.LayoutParams) (btnCreateTable = (TextView) findViewById(com.drarirel.beloteonline.R.id.btn_sp_create_table))
                .getLayoutParams();
        createBtnParams.width = gameUtils.scaleWidth(208);
        createBtnParams.height = scaleHeight(79);
        createBtnParams.leftMargin = scaleHeight(20);
        btnCreateTable.setTextSize(0, GameUtils.scaleHeight(26.0F));
        btnCreateTable.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        LinearLayout.LayoutParams cancelBtnParams = (LinearLayout.LayoutParams) (btnCancel = (TextView) findViewById(com.drarirel.beloteonline.R.id.btn_sp_cancel))
                .getLayoutParams();
        cancelBtnParams.width = gameUtils.scaleWidth(208);
        cancelBtnParams.height = scaleHeight(79);
        btnCancel.setTextSize(0, GameUtils.scaleHeight(26.0F));
        btnCancel.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        ((LinearLayout.LayoutParams) (seekFrame = (FrameLayout) findViewById(com.drarirel.beloteonline.R.id.fl_seek))
                .getLayoutParams()).topMargin = scaleHeight(40);
        FrameLayout.LayoutParams seekBarParams = (FrameLayout.LayoutParams) (seekBar = (SeekBar) findViewById(com.drarirel.beloteonline.R.id.seekbar))
                .getLayoutParams();
        seekBarParams.width = gameUtils.scaleWidth(460);
        seekBarParams.height = scaleHeight(24);
        // Seek bar positions are indexes into GameUtils.betValues, so the maximum is its last
        // index.
        seekBar.setMax(GameUtils.betValues.size() - 1);
        txtBetValue.setText(PrefrenceManager.formatAmount(this.candyValue));
        // indexOf is the position of the minimum gems bet, and a bet's gem fee is gemsBootValues
        // at the bet's position minus this one. Example with betValues 100, 500, 1000, 5000 and a
        // minimum of 1000: indexOf is 2, and a 5000 bet uses gemsBootValues[1]. The second test
        // keeps that offset inside gemsBootValues.
        int indexOf = GameUtils.betValues.indexOf(GameUtils.minGemsBet);
        long bet = this.candyValue;
        // From the minimum gems bet on, a table also costs gems.
        if (bet >= GameUtils.minGemsBet && GameUtils.betValues.indexOf(bet) - indexOf < GameUtils.gemsBootValues.size()) {
            gemsBootValue.setText(PrefrenceManager.formatAmount(((Long) GameUtils.gemsBootValues.get(GameUtils.betValues.indexOf(Long.valueOf(this.candyValue)) - indexOf))
                    .longValue()));
            requiredGems = GameUtils.gemsBootValues.get(GameUtils.betValues.indexOf(this.candyValue) - indexOf);
            gemsLin.setVisibility(View.VISIBLE);
        } else {
            gemsLin.setVisibility(View.GONE);
            requiredGems = 0L;
        }
        // The button label follows the same checks, in the same order, as the create-table click:
        // first gold short of twice the bet, then gems short of requiredGems. Example: a 100 bet
        // with 150 gold gives Buy Gold.
        if (this.candyValue * 2L > PrefrenceManager.getGold()) {
            btnCreateTable.setText("Buy Gold");
        } else if (requiredGems > PrefrenceManager.getGems()) {
            btnCreateTable.setText("Buy Gems");
        } else {
            btnCreateTable.setText("Create Table");
        }
        // The listener receives the minimum-gems index computed above.
        seekBar.setOnSeekBarChangeListener(new StarPlayerSeekBarListener(this, indexOf));
        // Replaces the array from the constructor with a new one of the same length before filling
        // it.
        this.modeRadios = new RadioButton[2];
        int radioIndex = 0;
        while (true) {
            RadioButton[] modeRadios = this.modeRadios;
            if (radioIndex >= modeRadios.length) {
                break;
            }
            Resources resources = getResources();
            int radioNumber = radioIndex + 1;
            // Radios r1 and r2 choose the mode; the second gets an 8-pixel left gap, and each
            // listener is built with its radio's index.
            modeRadios[radioIndex] = (RadioButton) findViewById(resources.getIdentifier("r" + radioNumber, "id", getPackageName()));
            this.modeRadios[radioIndex].setPadding(gameUtils.scaleWidth(6), 0, 0, 0);
            this.modeRadios[radioIndex].setTextSize(0, GameUtils.scaleHeight(26.0F));
            this.modeRadios[radioIndex].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            ((LinearLayout.LayoutParams) this.modeRadios[radioIndex].getLayoutParams()).leftMargin = gameUtils.scaleWidth(radioIndex != 0 ? 8 : 0);
            this.modeRadios[radioIndex].setOnCheckedChangeListener(new CheckedChangeListener(this, radioIndex, 1));
            radioIndex = radioNumber;
        }
        btnCreateTable.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        createTableRel.setOnClickListener(this);
        RelativeLayout.LayoutParams refillParams = (RelativeLayout.LayoutParams) (refillBoosterFrame = (FrameLayout) findViewById(com.drarirel.beloteonline.R.id.refill_booster_frm))
                .getLayoutParams();
        refillParams.width = gameUtils.scaleWidth(248);
        refillParams.height = scaleHeight(98);
        refillParams.bottomMargin = scaleHeight(24);
        refillBoosterFrame.setOnClickListener(this);
        ((FrameLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.bg_booster).getLayoutParams()).topMargin = scaleHeight(10);
        RelativeLayout.LayoutParams transImgParams = (RelativeLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.trans_img)
                .getLayoutParams();
        transImgParams.width = gameUtils.scaleWidth(190);
        transImgParams.height = scaleHeight(30);
        TextView refillText = (TextView) findViewById(com.drarirel.beloteonline.R.id.refill_game_txt);
        float defaultSize = 20.0F;
        refillText.setTextSize(0, GameUtils.scaleHeight(20.0F));
        refillText.setTypeface(FontLoader.boldFont);
        refillText.setPadding(gameUtils.scaleWidth(4), 0, 0, 0);
        RelativeLayout.LayoutParams boosterImgParams = (RelativeLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.booster_img)
                .getLayoutParams();
        boosterImgParams.width = gameUtils.scaleWidth(40);
        boosterImgParams.height = scaleHeight(52);
        ((FrameLayout.LayoutParams) (remainGameCoupon = (TextView) findViewById(com.drarirel.beloteonline.R.id.remain_game_star_player_coupon))
                .getLayoutParams()).bottomMargin = scaleHeight(10);
        remainGameCoupon.setTextSize(0, GameUtils.scaleHeight(24.0F));
        remainGameCoupon.setTypeface(FontLoader.boldFont);
        // The refill and active-booster buttons start hidden; setData decides whether they appear.
        refillBoosterFrame.setVisibility(View.GONE);
        RelativeLayout.LayoutParams activeBoosterParams = (RelativeLayout.LayoutParams) (activeBoosterRel = (RelativeLayout) findViewById(com.drarirel.beloteonline.R.id.btn_active_booster))
                .getLayoutParams();
        // Both sides of the booster button scale with height.
        activeBoosterParams.width = scaleHeight(188);
        activeBoosterParams.height = scaleHeight(84);
        activeBoosterParams.rightMargin = gameUtils.scaleWidth(20);
        activeBoosterParams.topMargin = scaleHeight(36);
        activeBoosterRel.setVisibility(View.GONE);
        RelativeLayout.LayoutParams timerBoosterParams = (RelativeLayout.LayoutParams) findViewById(com.drarirel.beloteonline.R.id.ic_timer_booster)
                .getLayoutParams();
        timerBoosterParams.width = scaleHeight(50);
        timerBoosterParams.height = scaleHeight(50);
        timerBoosterParams.leftMargin = gameUtils.scaleWidth(10);
        TextView activeText = (TextView) findViewById(com.drarirel.beloteonline.R.id.active_txt);
        activeText.setPadding(0, scaleHeight(10), 0, gameUtils.scaleWidth(5));
        activeText.setTextSize(0, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 16.0F : defaultSize));
        activeText.setTypeface(FontLoader.boldFont);
        TextView boosterText = (TextView) findViewById(com.drarirel.beloteonline.R.id.booster_txt);
        ((RelativeLayout.LayoutParams) boosterText.getLayoutParams()).topMargin = scaleHeight(-5);
        boosterText.setTextSize(0, GameUtils.scaleHeight(26.0F));
        boosterText.setTypeface(FontLoader.boldFont);
        activeBoosterRel.setOnClickListener(this);
        activeText.setOnClickListener(this);
        boosterText.setOnClickListener(this);
    }

    /**
     * Volume keys 24 and 25 (KEYCODE_VOLUME_UP and KEYCODE_VOLUME_DOWN) change the music stream
     * here and record the new level in SoundPlayer.volume; every other key goes to the default
     * handling.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Releases of the volume keys are consumed without action, so a press changes the volume
        // once, on its down event; a held key still sends repeated down events.
        if ((keyCode == 24 || keyCode == 25) && event.getAction() != KeyEvent.ACTION_DOWN) return true;
        if (keyCode != 24) {
            if (keyCode != 25) {
                return super.dispatchKeyEvent(event);
            }
            // Stream 3 is AudioManager.STREAM_MUSIC, -1 lowers by one step and flag 1 shows the
            // system volume bar. The stored level is current over maximum, for example 7 of 15
            // steps gives about 0.47.
            SoundPlayer.audioManager.adjustStreamVolume(3, -1, 1);
            SoundPlayer.volume = (float) SoundPlayer.audioManager.getStreamVolume(3) / SoundPlayer.audioManager.getStreamMaxVolume(3);
            return true;
        }
        // Same as the branch above, with direction 1 raising the volume by one step.
        SoundPlayer.audioManager.adjustStreamVolume(3, 1, 1);
        SoundPlayer.volume = (float) SoundPlayer.audioManager.getStreamVolume(3) / SoundPlayer.audioManager.getStreamMaxVolume(3);
        return true;
    }

    /**
     * Starts the reveal of card cardIndex for the museum museumId: fills the shoe slots from
     * items, sets the title, and chains the animations through listener objects. items supplies
     * one entry per slot and must have no more entries than the five shoe slots or the files in
     * either image folder.
     */
    public final void openCard(Boolean showAll, int museumId, int cardIndex, String title, ArrayList items) {
        if (((MuesumModel) museumList.get(cardIndex)).getIslast() == 1) {
            siderFrame.setVisibility(View.GONE);
        }
        Context applicationContext = getApplicationContext();
        String disabledFolder = "Museum/Museum/" + museumId + "/Disable/";
        String disabledPath = GameUtils.getExternalPath(applicationContext, disabledFolder);
        // Images come from the museum's Disable and Enable folders. Sorting by path puts them in
        // name order, and the i-th file goes with the i-th item; the order is by characters, so a
        // file named 10 sorts before one named 2.
        File[] disabledFiles = new File(disabledPath).listFiles();
        String enabledPath = GameUtils.getExternalPath(getApplicationContext(), "Museum/Museum/" + museumId + "/Enable/");
        File[] enabledFiles = new File(enabledPath).listFiles();
        java.util.Arrays.sort(disabledFiles);
        java.util.Arrays.sort(enabledFiles);
        items.size();
        int selectedIndex = 0;
        for (int index = 0; index < items.size(); index++) {
            // Every slot first gets its disabled image, while its enabled image is loaded into the
            // shoe view, which is then hidden.
            Glide.with(getApplicationContext()).load(disabledFiles[index]).into(shoeDisabledImgs[index]);
            RequestBuilder<Drawable> builder = Glide.with(getApplicationContext()).load(enabledFiles[index]);
            ImageView[] shoes = shoeImgs;
            builder.into(shoes[index]);
            shoes[index].setVisibility(View.GONE);
            int itemId = ((MuesumModel) items.get(index)).getCol();
            int museumSelected = this.selectedMuseum;
            TextView[] counters = shoeCounters;
            // The item whose column equals selectedMuseum keeps its shoe hidden and shows its cost
            // minus one, for example 3 as 2; its index is handed to StarMoveListener.
            if (itemId == museumSelected) {
                counters[index].setText(PrefrenceManager.formatAmount(((MuesumModel) items.get(index)).getCost() - 1));
                selectedIndex = index;
            } else {
                // Other items show their shoe only with a non-zero cost, and a zero cost loads the
                // disabled image instead. This load replaces the earlier request into the same
                // view, since Glide keeps one request per target.
                if (((MuesumModel) items.get(index)).getCost() != 0) {
                    shoes[index].setVisibility(View.VISIBLE);
                }
                Glide.with(getApplicationContext())
                        .load(((MuesumModel) items.get(index)).getCost() != 0 ? enabledFiles[index] : disabledFiles[index]).into(shoes[index]);
                counters[index].setText(PrefrenceManager.formatAmount(((MuesumModel) items.get(index)).getCost()));
            }
        }
        evolutionTitle.setText(title);
        // The ribbon is hidden as the reveal begins.
        ribbonText.setVisibility(View.INVISIBLE);
        Animation curtainIn = AnimationUtils.loadAnimation(this, com.drarirel.beloteonline.R.anim.right_curtain_in);
        // The pulse shrinks to 80% and back every second forever (500 ms each way, repeat -1), and
        // the spin turns once every 3.6 s forever. Both are handed to the card's listener rather
        // than started here.
        ScaleAnimation pulse = new ScaleAnimation(1.0F, 0.8F, 1.0F, 0.8F, 1, 0.5F, 1, 0.5F);
        pulse.setDuration(500L);
        pulse.setFillAfter(false);
        pulse.setInterpolator(new LinearInterpolator());
        pulse.setRepeatMode(2);
        pulse.setRepeatCount(-1);
        RotateAnimation spin = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
        spin.setDuration(3600L);
        spin.setFillAfter(false);
        spin.setInterpolator(new LinearInterpolator());
        spin.setRepeatCount(-1);
        // The flip squeezes the card's width to zero in 250 ms and, reversed once, opens it again,
        // 500 ms in all.
        Animation flip = new ScaleAnimation(1.0F, 0.0F, 1.0F, 1.0F, 1, 0.5F, 1, 0.5F);
        flip.setDuration(250L);
        flip.setFillAfter(false);
        flip.setInterpolator(new LinearInterpolator());
        flip.setRepeatMode(2);
        flip.setRepeatCount(1);
        cardViews[cardIndex].startAnimation(flip);
        // The listener is attached after startAnimation; the animation only begins when the view
        // next draws, so its callbacks still arrive.
        flip.setAnimationListener(new CardAnimationListener(this, cardIndex, pulse, spin, curtainIn));
        // curtainIn is only loaded here and handed to the flip's listener. Its own listener gets
        // the index found in the loop, showAll and the items.
        curtainIn.setAnimationListener(new StarMoveListener(this, cardIndex, selectedIndex, showAll, items));
    }

    /**
     * Builds a fresh alert from alert_popup each time, unless one is already showing, in which
     * case the call is dropped. type travels with the yes button's listener (callers pass 0, 1 or
     * 2), while the close icon gets a listener of its own.
     */
    public final void showAlert(int type, String title, String message, String buttonText) {
        Dialog dialog = this.popupDialog;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        (this.popupDialog = new Dialog(this, com.drarirel.beloteonline.R.style.DailogTheme)).requestWindowFeature(1);
        this.popupDialog.setContentView(com.drarirel.beloteonline.R.layout.alert_popup);
        // Not cancelable, so back presses and outside touches leave it open, and only its buttons
        // act on it.
        this.popupDialog.setCancelable(false);
        this.popupDialog.getWindow().getAttributes().windowAnimations = com.drarirel.beloteonline.R.style.PauseDialogAnimation;
        FrameLayout.LayoutParams backgroundParams = (FrameLayout.LayoutParams) this.popupDialog.findViewById(com.drarirel.beloteonline.R.id.background)
                .getLayoutParams();
        // Sizes follow refHeight * design / 720 with integer division, multiplying first to keep
        // precision. Example: refHeight 1080 gives a 1203 x 673 background, 673.5 truncated.
        int backgroundHeight = GameUtils.refHeight;
        backgroundParams.width = backgroundHeight * 802 / 720;
        backgroundParams.height = backgroundHeight * 449 / 720;
        TextView titleView = (TextView) this.popupDialog.findViewById(com.drarirel.beloteonline.R.id.title);
        FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) titleView.getLayoutParams();
        int titleHeight = GameUtils.refHeight;
        titleParams.width = titleHeight * 515 / 720;
        titleParams.height = titleHeight * 122 / 720;
        // The negative margin, -20 design pixels here and -10 for the close icon, shifts the view
        // upward by that amount.
        titleParams.topMargin = titleHeight * -20 / 720;
        titleView.setPadding(0, 0, 0, GameUtils.scaleDesignHeight(26));
        titleView.setTextSize(0, GameUtils.scaleHeight(44.0F));
        titleView.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        ImageView closeView = (ImageView) this.popupDialog.findViewById(com.drarirel.beloteonline.R.id.close);
        FrameLayout.LayoutParams closeParams = (FrameLayout.LayoutParams) closeView.getLayoutParams();
        int closeHeight = GameUtils.refHeight;
        closeParams.height = closeParams.width = closeHeight * 70 / 720;
        closeParams.topMargin = closeHeight * -10 / 720;
        FrameLayout.LayoutParams centerParams = (FrameLayout.LayoutParams) this.popupDialog.findViewById(com.drarirel.beloteonline.R.id.center_linear)
                .getLayoutParams();
        int centerHeight = GameUtils.refHeight;
        centerParams.height = centerHeight * 295 / 720;
        centerParams.topMargin = centerHeight * 100 / 720;
        TextView messageView = (TextView) this.popupDialog.findViewById(com.drarirel.beloteonline.R.id.msg);
        LinearLayout.LayoutParams messageParams = (LinearLayout.LayoutParams) messageView.getLayoutParams();
        int messageHeight = GameUtils.refHeight;
        messageParams.height = messageHeight * 211 / 720;
        messageParams.width = messageHeight * 678 / 720;
        messageView.setTextSize(0, GameUtils.scaleHeight(35.0F));
        messageView.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        ((LinearLayout.LayoutParams) this.popupDialog.findViewById(com.drarirel.beloteonline.R.id.button_linear).getLayoutParams()).topMargin = GameUtils.refHeight
                * 10 / 720;
        TextView yesView = (TextView) this.popupDialog.findViewById(com.drarirel.beloteonline.R.id.yes);
        LinearLayout.LayoutParams yesParams = (LinearLayout.LayoutParams) yesView.getLayoutParams();
        int yesHeight = GameUtils.refHeight;
        yesParams.width = yesHeight * 183 / 720;
        yesParams.height = yesHeight * 76 / 720;
        yesView.setTextSize(0, GameUtils.scaleHeight(26.0F));
        yesView.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        TextView noView = (TextView) this.popupDialog.findViewById(com.drarirel.beloteonline.R.id.no);
        LinearLayout.LayoutParams noParams = (LinearLayout.LayoutParams) noView.getLayoutParams();
        int noHeight = GameUtils.refHeight;
        noParams.width = noHeight * 183 / 720;
        noParams.height = noHeight * 76 / 720;
        noView.setTextSize(0, GameUtils.scaleHeight(38.0F));
        noView.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        yesView.setText(buttonText);
        // The yes button's listener carries type, so one layout serves every kind of alert.
        yesView.setOnClickListener(new StarPlayerClickListener(this, type, 0));
        closeView.setVisibility(View.VISIBLE);
        closeView.setOnClickListener(new StarPlayerClickListener2(this, 0));
        titleView.setText(title);
        messageView.setText(message);
        this.popupDialog.show();
    }

    /**
     * Tears down before closing: the visible flag is cleared, the shared handler loses its pending
     * work and is set to null, both countdowns stop, and the loading dialog and the other dialogs
     * are dismissed before super.finish.
     */
    @Override
    public final void finish() {
        GameUtils.isStarPlayerVisible = false;
        Handler handler = StarPlayer.uiHandler;
        if (handler != null) {
            // A null token removes every pending callback and message of this handler.
            handler.removeCallbacksAndMessages(null);
            StarPlayer.uiHandler = null;
        }
        CountDownTimer timer = gameTimer;
        if (timer != null) {
            timer.cancel();
        }
        CountDownTimer timer1 = leaderboardTimer;
        if (timer1 != null) {
            timer1.cancel();
        }
        LoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null && loadingDialog.isShowing) {
            loadingDialog.dismiss();
        }
        GameUtils.dismissAllDialogs(this, ">>>STARPLAYER ");
        super.finish();
        // Called right after super.finish so the platform applies it: no enter animation, and
        // transition_out for this screen.
        overridePendingTransition(0, com.drarirel.beloteonline.R.anim.transition_out);
    }

    /**
     * Fills the screen from the server's JSON: data.user for candy, the museum lock and the
     * stargame block, data.spl for the leaderboard, data.table for live tables and data.emoji for
     * the archive. A missing or mistyped key throws JSONException, which is reported and printed;
     * changes made before that key stay applied and everything after it is skipped.
     */
    public final void setData(String response) {
        try {
            JSONObject data = new JSONObject(response).getJSONObject("data");
            JSONObject user = data.getJSONObject("user");
            JSONObject starGame = user.getJSONObject("stargame");
            // The server's joinnotes value is kept in selectedMode. pay_note_lin compares it with
            // the notes the player owns to decide between joining and showing the currency offer.
            // The join prompt and the benefits show it as starPlayerCost.
            int joinNotes = selectedMode = GameUtils.starPlayerCost = starGame.getInt("joinnotes");
            this.joinNotesText.setText(String.valueOf(joinNotes));
            int candy = candyCount = user.getInt("candy");
            txtCandy.setText(PrefrenceManager.formatAmount(candy));
            museumUnlocked = user.getInt("iscentralmuseumlock") == 1;
            long candyAmount = candyCount;
            // Stored as a long under Candy; commit writes it synchronously before parsing
            // continues.
            PrefrenceManager.editor.putLong("Candy", candyAmount).commit();
            boolean paid;
            if (starGame.getInt("ispay") == 1) {
                paid = true;
            } else {
                paid = false;
            }
            isPay = paid;
            leftGameFlag = false;
            int gone = 8;
            // Unpaid players see the join-note button. If the server still reports games left, the
            // refill button replaces it with the count; for example leftgame 2 gives Left 2
            // Chances.
            if (!paid) {
                payNoteRel.setVisibility(View.VISIBLE);
                progressRel.setVisibility(View.GONE);
                if (data.getInt("leftgame") > 0) {
                    leftGameFlag = true;
                    payNoteRel.setVisibility(View.GONE);
                    progressRel.setVisibility(View.GONE);
                    refillBoosterFrame.setVisibility(View.VISIBLE);
                    remainGameCoupon.setText("Left " + data.getInt("leftgame") + " Chances");
                }
                // The booster offer picks a coupon in opposite orders. Unpaid players get
                // starplaying_coupon first when it is not active, else starplaying2x_coupon when
                // no coupon time is left. Paid players get the 2x coupon first when no time is
                // left, else the plain one. If neither test passes, the button and boosterCoupon
                // keep their earlier state.
                if (!Dashboard.activeCoupons.contains("starplaying_coupon")) {
                    activeBoosterRel.setVisibility(View.VISIBLE);
                    boosterCoupon = "starplaying_coupon";
                } else if (Dashboard.couponTimeLeft == 0L) {
                    activeBoosterRel.setVisibility(View.VISIBLE);
                    boosterCoupon = "starplaying2x_coupon";
                }
            } else {
                payNoteRel.setVisibility(View.GONE);
                refillBoosterFrame.setVisibility(View.GONE);
                progressRel.setVisibility(View.VISIBLE);
                if (Dashboard.couponTimeLeft == 0L) {
                    activeBoosterRel.setVisibility(View.VISIBLE);
                    boosterCoupon = "starplaying2x_coupon";
                } else if (!Dashboard.activeCoupons.contains("starplaying_coupon")) {
                    activeBoosterRel.setVisibility(View.VISIBLE);
                    boosterCoupon = "starplaying_coupon";
                }
            }
            playGameText.setText(getString(com.drarirel.beloteonline.R.string.play_10_games,
                    Integer.valueOf(starGame.getInt("totalgame"))));
            // The progress bar's maximum is the total games and its progress the games played,
            // with text such as 4/10 Games.
            progressBar.setMax(starGame.getInt("totalgame"));
            progressBar.setProgress(starGame.getInt("playedgame"));
            playGameProgressText.setText(starGame.getInt("playedgame") + "/" + starGame.getInt("totalgame") + " Games");
            JSONObject leaderboard = data.getJSONObject("spl");
            // lefttime is in seconds; startLeaderboardTimer turns it into milliseconds.
            startLeaderboardTimer(leaderboard.getLong("lefttime"));
            (leaderboardList = (ArrayList) new Gson().fromJson(leaderboard.getJSONArray("lb").toString(), new WeeklyWinnerListTypeToken().getType())).size();
            topThree = new ArrayList<>();
            // With more than three entries the first three move to topThree and the rest stay;
            // with three or fewer all move and the list is emptied. Example: 5 entries leave 3
            // toppers and 2 list rows.
            if (leaderboardList.size() > 3) {
                topThree.add((WeeklyWineer) leaderboardList.get(0));
                topThree.add((WeeklyWineer) leaderboardList.get(1));
                topThree.add((WeeklyWineer) leaderboardList.get(2));
                leaderboardList.remove(0);
                leaderboardList.remove(0);
                leaderboardList.remove(0);
            } else {
                topThree.addAll(leaderboardList);
                leaderboardList.clear();
            }
            // With no entries at all, the no-player message replaces the list, the divider line
            // and the topper area.
            if (topThree.size() > 0) {
                showToppers();
            } else {
                noPlayerMsg.setVisibility(View.VISIBLE);
                dataRecycler.setVisibility(View.GONE);
                findViewById(com.drarirel.beloteonline.R.id.line).setVisibility(View.GONE);
                findViewById(com.drarirel.beloteonline.R.id.topper_rel).setVisibility(View.GONE);
            }
            JSONObject ownUser = leaderboard.getJSONObject("ownuser");
            // The own-rank row is shown (0 is View.VISIBLE) only for ranks above 30; a rank of -1
            // is shown as a dash.
            ownUserFrame.setVisibility(ownUser.getInt("rank") > 30 ? 0 : gone);
            ownPlayerName.setText(PrefrenceManager.getUserName());
            ownRank.setText(ownUser.getInt("rank") == -1 ? "-" : ownUser.getString("rank"));
            ownPoints.setText(PrefrenceManager.formatAmount(ownUser.getInt("sxp")));
            Glide.with(this).load(GameUtils.buildUrl(PrefrenceManager.getProfilePic())).into(ownPlayerImg);
            leaderboardList.size();
            // The list adapter gets the remainder left after the top three were taken.
            dataRecycler.setAdapter(new LabLeaderAdapter(this, leaderboardList));
            dataRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
            ArrayList tables = tableList = (ArrayList) new Gson()
                    .fromJson(data.getJSONArray("table").toString(), new LiveTableListTypeToken2().getType());
            // The adapter receives isPay as it stands at this point.
            tableAdapter = new StarPlayerAdapter(tables, this, loadingDialog, isPay);
            GalleryLayoutManager manager = new GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL);
            // Any fling listener already on the RecyclerView is removed before the gallery manager
            // attaches to it.
            tableRecycler.setOnFlingListener(null);
            manager.attach(tableRecycler);
            tableRecycler.setAdapter(tableAdapter);
            tableAdapter.activity = new StarPlayerCallback(this);
            // May start the emoji archive download.
            downloadEmojis(data.getString("emoji"));
            // Benefit row 1 shows the join cost from GameUtils.starPlayerCost.
            benefitTexts[0].setText(getString(com.drarirel.beloteonline.R.string.star_player_benefit1, Integer.valueOf(GameUtils.starPlayerCost)));
        } catch (JSONException e) {
            SocketEvents.reportError(this, e, ">>>STARPLAYER ", "SetData");
            e.printStackTrace();
        }
    }

    /**
     * Shows one overlay: 1 the benefits list and 2 the leaderboard, both inside benefitRel, or 3
     * the create-table panel. Any other value hides both lists, leaves the header unchanged and
     * still shows createTableRel with the transition animation.
     */
    public final void showPanel(int panel) {
        benefitScroll.setVisibility(panel == 1 ? 0 : 8);
        leaderboardRel.setVisibility(panel == 2 ? 0 : 8);
        float defaultSize = 40.0F;
        GameUtils gameUtils = this.gameUtils;
        if (panel != 1) {
            if (panel != 2) {
                if (panel == 3) {
                    benefitRel.setVisibility(View.GONE);
                    createTableRel.setVisibility(View.VISIBLE);
                    this.header.setText(getString(com.drarirel.beloteonline.R.string.create_table));
                    StringUtils.setScaledTextSize(gameUtils, 40.0F, this.header, 0);
                }
            } else {
                benefitRel.setVisibility(View.VISIBLE);
                createTableRel.setVisibility(View.GONE);
                this.header.setText(com.drarirel.beloteonline.R.string.star_player_leaderboard);
                TextView header = this.header;
                // The French leaderboard title uses size 30 instead of 40.
                StringUtils.setScaledTextSize(gameUtils, PrefrenceManager.getLanguage().equals("fr") ? 30.0F : defaultSize, header, 0);
            }
        } else {
            benefitRel.setVisibility(View.VISIBLE);
            createTableRel.setVisibility(View.GONE);
            this.header.setText(com.drarirel.beloteonline.R.string.star_player_benifit);
            StringUtils.setScaledTextSize(gameUtils, 40.0F, this.header, 0);
        }
        // The container that was made visible is animated in with transition_in.
        Animation animation = AnimationUtils.loadAnimation(this, com.drarirel.beloteonline.R.anim.transition_in);
        if (panel != 2 && panel != 1) {
            createTableRel.startAnimation(animation);
            createTableRel.setVisibility(View.VISIBLE);
        } else {
            benefitRel.startAnimation(animation);
            benefitRel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * If an incoming challenge popup is still showing for a live activity, it is dismissed first
     * so it doesn't sit over the candy dialog.
     */
    public final void openCandyDialog() {
        Activity activity = ActiveBoosterDialog.gameActivity;
        if (activity != null && !activity.isFinishing()) {
            Dialog dialog = ActiveBoosterDialog.alertDialog2;
            if (dialog != null && dialog.isShowing()) {
                ActiveBoosterDialog.alertDialog2.dismiss();
            }
        }
        // First-time tutorial: while the CandyClick preference is false, the first arrow stops and
        // the second appears with its animation.
        if (!PrefrenceManager.preferences.getBoolean("CandyClick", false)) {
            AnimationDrawable drawable = introArrowAnim1;
            if (drawable != null && drawable.isRunning()) {
                introArrowAnim1.stop();
            }
            introArrow1.setVisibility(View.GONE);
            introArrow2.setVisibility(View.VISIBLE);
            introArrowAnim2.start();
        }
        PrefrenceManager.getCandy();
        Animation animation = AnimationUtils.loadAnimation(this, com.drarirel.beloteonline.R.anim.popup_in);
        dialogCandyOpen.startAnimation(animation);
        dialogCandyOpen.setVisibility(View.VISIBLE);
        // Cards stay disabled while the dialog opens, and the play button is enabled with its
        // normal background and candyReady set, undoing what play_btn_lin changed.
        setCardsEnabled(Boolean.FALSE);
        playBtnLin.setEnabled(true);
        candyReady = Boolean.TRUE;
        playBtnLin.setBackgroundResource(com.drarirel.beloteonline.R.drawable.btn_candy_play);
    }

    /**
     * seconds is the time left. Over a day the label shows whole days plus one, for example 200
     * 000 s gives 2 + 1 = 3 DAY; at 86 400 s or less this method leaves the label unchanged.
     */
    public final void startLeaderboardTimer(long seconds) {
        CountDownTimer timer = leaderboardTimer;
        // The previous countdown is cancelled, so two never run at once.
        if (timer != null) {
            timer.cancel();
        }
        if (seconds > 86400L) {
            this.leaderboardTimerText.setText(seconds / 86400L + 1L + " DAY");
        }
        leaderboardTimer = new StarPlayerCountdown(this, seconds * 1000L, 1).start();
    }

    /**
     * Flips cards with the 500 ms squeeze-and-open animation: all five when all is true, otherwise
     * every card except index. Each flip gets a BoardAnimationListener holding that card's own
     * endless spin; the skipped card's flip never starts, so its listener never fires.
     */
    public final void flipCards(int index, Boolean all) {
        for (int cardIndex = 0; cardIndex < cardItems.length; cardIndex++) {
            Animation flip = new ScaleAnimation(1.0F, 0.0F, 1.0F, 1.0F, 1, 0.5F, 1, 0.5F);
            flip.setDuration(250L);
            flip.setFillAfter(false);
            flip.setInterpolator(new LinearInterpolator());
            flip.setRepeatMode(2);
            flip.setRepeatCount(1);
            if (all || cardIndex != index) {
                cardViews[cardIndex].startAnimation(flip);
            }
            RotateAnimation spin = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
            spin.setDuration(3600L);
            spin.setFillAfter(false);
            spin.setInterpolator(new LinearInterpolator());
            spin.setRepeatCount(-1);
            flip.setAnimationListener(new BoardAnimationListener(this, all, cardIndex, spin));
        }
    }

    /**
     * Routes taps by view id. A tap is accepted only when busy is false and at least 1000 ms have
     * passed since lastClickTime. The booster, create-table cancel, create-table, info and play
     * branches don't stamp lastClickTime, so they don't start that lockout.
     */
    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - lastClickTime >= 1000L && !busy) {
            int id = view.getId();
            GameUtils gameUtils = this.gameUtils;
            switch (id) {
                case com.drarirel.beloteonline.R.id.active_txt:
                case com.drarirel.beloteonline.R.id.booster_txt:
                case com.drarirel.beloteonline.R.id.btn_active_booster:
                case com.drarirel.beloteonline.R.id.ic_timer_booster:
                    soundPlayer.playClickSound();
                    // More than two active coupons blocks activation with an alert of type 1;
                    // otherwise the booster dialog opens for the coupon chosen in setData.
                    if (Dashboard.activeCoupons.size() > 2) {
                        showAlert(1, getString(com.drarirel.beloteonline.R.string.aleart_title),
                                getString(com.drarirel.beloteonline.R.string.booster_activate_error),
                                getString(com.drarirel.beloteonline.R.string.ok_fine_1));
                        break;
                    }
                    ActiveBoosterDialog.openCardDialog(6, this, this, boosterCoupon);
                    break;
                case com.drarirel.beloteonline.R.id.btn_sp_cancel:
                    {
                        soundPlayer.playClickSound();
                        Animation animation = AnimationUtils.loadAnimation(this,
                                com.drarirel.beloteonline.R.anim.transition_out);
                        createTableRel.startAnimation(animation);
                        createTableRel.setVisibility(View.GONE);
                        // Resets the mode to 0 and unchecks the other radios; the first radio's
                        // own checked state is not set here.
                        modeIndex = 0;
                        int i = 0;
                        while (true) {
                            RadioButton[] modeRadios = this.modeRadios;
                            if (i >= modeRadios.length) {
                                break;
                            }
                            if (i != modeIndex) {
                                modeRadios[i].setChecked(false);
                            }
                            i++;
                        }
                        break;
                    }
                case com.drarirel.beloteonline.R.id.btn_sp_create_table:
                    {
                        soundPlayer.playClickSound();
                        long gold = PrefrenceManager.getGold();
                        long bet = this.candyValue;
                        // Gold must cover twice the bet: with a 500 bet, 900 gold opens the
                        // not-enough-gold offer. Gems are then checked against requiredGems, and
                        // either shortfall returns before the loading dialog appears.
                        if (gold < 2L * bet) {
                            OfferDialogs.showNotEnoughGold(this, loadingDialog, this.gameUtils, soundPlayer, bet, "StarPlayer-CP");
                            return;
                        }
                        if (PrefrenceManager.getGems() < requiredGems) {
                            OfferDialogs.showBundleOffer(1, this, gameUtils, soundPlayer);
                            return;
                        }
                        loadingDialog.setMessage(getString(com.drarirel.beloteonline.R.string.pleasewait));
                        loadingDialog.show();
                        // Modes 0 and 1 choose which game string goes to the server with the bet
                        // and the gem fee.
                        int mode = modeIndex;
                        if (mode != 0) {
                            if (mode != 1) {
                                break;
                            }
                            SocketEvents.sendPlayLiveGame("coinche", this.candyValue, requiredGems);
                            break;
                        }
                        SocketEvents.sendPlayLiveGame("BELOTE", this.candyValue, requiredGems);
                        break;
                    }
                case com.drarirel.beloteonline.R.id.cancel_action:
                // Both ids hide benefitRel with the transition_out animation.
                case com.drarirel.beloteonline.R.id.close_benefit:
                    {
                        lastClickTime = SystemClock.elapsedRealtime();
                        soundPlayer.playClickSound();
                        Animation animation = AnimationUtils.loadAnimation(this,
                                com.drarirel.beloteonline.R.anim.transition_out);
                        benefitRel.startAnimation(animation);
                        benefitRel.setVisibility(View.GONE);
                        break;
                    }
                case com.drarirel.beloteonline.R.id.candy_img:
                case com.drarirel.beloteonline.R.id.candy_rel:
                case com.drarirel.beloteonline.R.id.txt_candy:
                    lastClickTime = SystemClock.elapsedRealtime();
                    // Candy taps need the museum to be unlocked, then at least 5 candy, then a
                    // complete museum download; each failing step gives its own response, checked
                    // in that order.
                    if (museumUnlocked) {
                        if (5L <= PrefrenceManager.getCandy()) {
                            String museumPath = GameUtils.getExternalPath(this, "Museum");
                            File museumDir = new File(museumPath);
                            String itemsPath = GameUtils.getExternalPath(this, "Museum/Museum");
                            File itemsDir = new File(itemsPath);
                            // Opens the candy cards only once all museum items are downloaded.
                            if (museumDir.isDirectory() && itemsDir.isDirectory() && GameUtils.museumItemCount == itemsDir.list().length && museumDir.list().length != 0) {
                                openCandyDialog();
                                break;
                            }
                            // Otherwise the loading dialog stays up while sendMyInfo asks the
                            // server, and this tap does not open the candy dialog.
                            loadingDialog.show();
                            loadingDialog.setMessage(getString(com.drarirel.beloteonline.R.string.museum_item_download_txt));
                            SocketEvents.sendMyInfo();
                            break;
                        }
                        showAlert(1, getString(com.drarirel.beloteonline.R.string.alert),
                                getString(com.drarirel.beloteonline.R.string.not_enough_candy),
                                getString(com.drarirel.beloteonline.R.string.ok));
                        break;
                    }
                    showAlert(2, getString(com.drarirel.beloteonline.R.string.alert),
                            getString(com.drarirel.beloteonline.R.string.joinCentralMuseum),
                            getString(com.drarirel.beloteonline.R.string.ok));
                    break;
                case com.drarirel.beloteonline.R.id.close:
                    lastClickTime = SystemClock.elapsedRealtime();
                    soundPlayer.playClickSound();
                    loadingDialog.show();
                    loadingDialog.setMessage(getString(com.drarirel.beloteonline.R.string.pleasewait));
                    // The close icon asks the server to rejoin instead of finishing the activity,
                    // with the loading dialog shown meanwhile.
                    SocketEvents.sendRejoinGameRequest();
                    break;
                case com.drarirel.beloteonline.R.id.close_candy:
                    {
                        lastClickTime = SystemClock.elapsedRealtime();
                        // While a CRC request is pending (canPlay false) the tap is ignored,
                        // though it has already stamped lastClickTime.
                        if (!this.canPlay) {
                            return;
                        }
                        soundPlayer.playClickSound();
                        // Same reset as resetCards, followed by hiding the side frame and
                        // animating the dialog out.
                        int i = 0;
                        while (true) {
                            ImageView[] shadows = cardShadows;
                            if (i >= shadows.length) {
                                break;
                            }
                            if (shadows[i].getAnimation() != null) {
                                shadows[i].clearAnimation();
                            }
                            ImageView[] glows = cardGlows;
                            if (glows[i].getAnimation() != null) {
                                glows[i].clearAnimation();
                            }
                            ImageView[] lefts = swordLefts;
                            if (lefts[i].getAnimation() != null) {
                                lefts[i].clearAnimation();
                            }
                            ImageView[] rights = swordRights;
                            if (rights[i].getAnimation() != null) {
                                rights[i].clearAnimation();
                            }
                            shadows[i].setVisibility(View.INVISIBLE);
                            glows[i].setVisibility(View.INVISIBLE);
                            lefts[i].setVisibility(View.INVISIBLE);
                            rights[i].setVisibility(View.INVISIBLE);
                            ImageView[] cards = cardViews;
                            cards[i].setVisibility(View.VISIBLE);
                            cards[i].setBackgroundResource(com.drarirel.beloteonline.R.drawable.back_card_star);
                            cardItems[i].setVisibility(View.INVISIBLE);
                            i++;
                        }
                        siderFrame.setVisibility(View.GONE);
                        Animation animation = AnimationUtils.loadAnimation(this,
                                com.drarirel.beloteonline.R.anim.popup_out);
                        dialogCandyOpen.startAnimation(animation);
                        dialogCandyOpen.setVisibility(View.GONE);
                        break;
                    }
                case com.drarirel.beloteonline.R.id.icon1:
                    lastClickTime = SystemClock.elapsedRealtime();
                    soundPlayer.playClickSound();
                    showPanel(2);
                    break;
                case com.drarirel.beloteonline.R.id.icon2:
                case com.drarirel.beloteonline.R.id.play_game_progress_txt:
                case com.drarirel.beloteonline.R.id.play_game_txt:
                case com.drarirel.beloteonline.R.id.progress_rel:
                    lastClickTime = SystemClock.elapsedRealtime();
                    soundPlayer.playClickSound();
                    // Paid players open the create-table panel. Others get the type 0 alert,
                    // worded as a refill when leftGameFlag is set and otherwise as a join prompt
                    // showing starPlayerCost.
                    if (isPay) {
                        showPanel(3);
                        break;
                    }
                    showAlert(0, getString(com.drarirel.beloteonline.R.string.alert),
                            leftGameFlag ? getString(com.drarirel.beloteonline.R.string.refill_stargame)
                            : getString(com.drarirel.beloteonline.R.string.please_join_star_player,
                            Integer.valueOf(GameUtils.starPlayerCost)), getString(com.drarirel.beloteonline.R.string.join_star_player));
                    break;
                case com.drarirel.beloteonline.R.id.icon3:
                    lastClickTime = SystemClock.elapsedRealtime();
                    soundPlayer.playClickSound();
                    showPanel(1);
                    break;
                case com.drarirel.beloteonline.R.id.info_candy:
                    soundPlayer.playClickSound();
                    // The info frame is closed by its own listener set in initViews.
                    infoFrame.setVisibility(View.VISIBLE);
                    break;
                case com.drarirel.beloteonline.R.id.pay_note_lin:
                    lastClickTime = SystemClock.elapsedRealtime();
                    soundPlayer.playClickSound();
                    // Example: joinnotes 5 with 3 owned notes fails the check and opens the type 2
                    // bundle offer, while 5 or more notes send the seat request.
                    if (selectedMode <= PrefrenceManager.getNotes()) {
                        loadingDialog.setMessage(getString(com.drarirel.beloteonline.R.string.pleasewait));
                        loadingDialog.show();
                        SocketEvents.sendJoinPlayerSeat();
                        break;
                    }
                    OfferDialogs.showBundleOffer(2, this, gameUtils, soundPlayer);
                    break;
                case com.drarirel.beloteonline.R.id.play_btn_lin:
                    {
                        soundPlayer.playClickSound();
                        // Ignored unless candyReady is true.
                        if (!candyReady) {
                            return;
                        }
                        // Tutorial step three, shown only while CandyClick is false and the player
                        // has at least 5 candy.
                        if (!PrefrenceManager.preferences.getBoolean("CandyClick", false) && candyCount >= 5) {
                            AnimationDrawable drawable = introArrowAnim2;
                            if (drawable != null && drawable.isRunning()) {
                                introArrowAnim2.stop();
                            }
                            introArrow1.setVisibility(View.GONE);
                            introArrow2.setVisibility(View.GONE);
                            AnimationDrawable drawable1 = introArrowAnim3;
                            if (drawable1 != null) {
                                drawable1.start();
                            }
                            introArrow3.setVisibility(View.VISIBLE);
                        }
                        int i = 0;
                        while (true) {
                            // All shoes are hidden, and the play button is disabled with the
                            // cancel-purchase background until openCandyDialog restores it.
                            ImageView[] shoes = shoeImgs;
                            if (i >= shoes.length) {
                                break;
                            }
                            shoes[i].setVisibility(View.GONE);
                            i++;
                        }
                        playBtnLin.setEnabled(false);
                        playBtnLin.setBackgroundResource(com.drarirel.beloteonline.R.drawable.btn_cancel_purchase);
                        // With at least 5 candy the CRC request goes out with an empty data object
                        // and canPlay is cleared. With fewer, the dialog closes and a
                        // not-enough-candy alert shows, leaving the play button disabled.
                        if (5L <= PrefrenceManager.getCandy()) {
                            loadingDialog.setMessage("Please Wait");
                            loadingDialog.show();
                            JSONObject request = new JSONObject();
                            JSONObject requestData = new JSONObject();
                            try {
                                request.put("en", "CRC");
                                request.put("data", requestData);
                                ActiveBoosterDialog.sendData("CRC", request);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            this.canPlay = false;
                            break;
                        }
                        Animation animation = AnimationUtils.loadAnimation(this,
                                com.drarirel.beloteonline.R.anim.popup_out);
                        dialogCandyOpen.startAnimation(animation);
                        dialogCandyOpen.setVisibility(View.GONE);
                        showAlert(1, getString(com.drarirel.beloteonline.R.string.alert),
                                getString(com.drarirel.beloteonline.R.string.not_enough_candy),
                                getString(com.drarirel.beloteonline.R.string.ok));
                        break;
                    }
                case com.drarirel.beloteonline.R.id.refill_booster_frm:
                    lastClickTime = SystemClock.elapsedRealtime();
                    // Refill sends the same seat request as joining with notes, without checking
                    // notes.
                    soundPlayer.playClickSound();
                    loadingDialog.setMessage("Please Wait...");
                    loadingDialog.show();
                    SocketEvents.sendJoinPlayerSeat();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs its steps in order: the layout, then sound and the loading dialog before initViews,
     * since initViews hands loadingDialog to PromoAdapter. Then come the shared handler, the
     * full-screen flags, setData from the intent's data extra and the top bar values.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.drarirel.beloteonline.R.layout.activity_star_player);
        soundPlayer = SoundPlayer.getInstance(this);
        loadingDialog = new LoadingDialog(this);
        GameUtils.isStarPlayerOpened = true;
        // A seat of the star tables may be asked for (TaggedClickListener 2), once at a time.
        GameUtils.canSendRequest = true;
        initViews();
        // The handler is static and shared. finish clears it so messages stop reaching a closed
        // screen. GameUtils.uiHandler points at it from onCreate, onPause and onResume.
        uiHandler = new Handler(new MessageDispatcher(this, 6));
        sdkVersion = Build.VERSION.SDK_INT;
        // 5894 is the sum of the hide-navigation, fullscreen, layout-stable,
        // layout-hide-navigation, layout-fullscreen and immersive-sticky flags; the decor view
        // listener reacts when the system changes them.
        getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(27, decorView));
        Intent intent = getIntent();
        if (intent != null) {
            setData(intent.getStringExtra("data"));
        }
        userNote.setText(PrefrenceManager.formatAmount(PrefrenceManager.getNotes()));
        userGems.setText(PrefrenceManager.formatAmount(PrefrenceManager.getGems()));
        StringUtils.showGold(userChips);
        userName.setText(PrefrenceManager.getUserName());
        Glide.with(this).load(GameUtils.buildUrl(PrefrenceManager.getProfilePic())).into(userImg);
        GameUtils.uiHandler = uiHandler;
        long timeLeft = Dashboard.couponTimeLeft;
        // A running double-reward coupon shows its strip and counts down couponTimeLeft seconds as
        // milliseconds; otherwise the strip is hidden.
        if (timeLeft > 0L) {
            CountDownTimer timer = gameTimer;
            if (timer != null) {
                timer.cancel();
            }
            miniGameDoubleReward.setVisibility(View.VISIBLE);
            gameTimer = new StarPlayerCountdown(this, timeLeft * 1000L, 0).start();
        } else {
            miniGameDoubleReward.setVisibility(View.GONE);
        }
        // Every tap is refused while busy is true; the runnable posted here runs one second later
        // with action 8.
        busy = true;
        new Handler().postDelayed(new MultiActionRunnable(this, 8), 1000L);
    }

    /**
     * Keeps the shared handler and the activity references pointing at this screen, and marks the
     * app as not in the foreground.
     */
    @Override
    public final void onPause() {
        super.onPause();
        GameUtils.uiHandler = uiHandler;
        // The socket's activity references are set here as well as in onResume, so this screen
        // keeps receiving socket events while paused.
        ActiveBoosterDialog.gameActivity = this;
        ActiveBoosterDialog.currentActivity2 = this;
        PrefrenceManager.isAppInForeground = false;
    }

    /**
     * Marks the screen visible and in the foreground, points the shared handler and activity
     * references back here, and checks for a table to rejoin when isRatingPrompted is set. It then
     * reloads notes, gold, gems and the profile picture from preferences.
     */
    @Override
    public final void onResume() {
        super.onResume();
        GameUtils.isStarPlayerVisible = true;
        GameUtils.uiHandler = uiHandler;
        ActiveBoosterDialog.gameActivity = this;
        ActiveBoosterDialog.currentActivity2 = this;
        PrefrenceManager.isAppInForeground = true;
        if (GameUtils.isRatingPrompted) {
            GameUtils.checkRejoinTable();
        }
        userNote.setText(PrefrenceManager.formatAmount(PrefrenceManager.getNotes()));
        StringUtils.showGold(userChips);
        userGems.setText(PrefrenceManager.formatAmount(PrefrenceManager.getGems()));
        Glide.with(this).load(GameUtils.buildUrl(PrefrenceManager.getProfilePic())).into(userImg);
    }

    /**
     * On API 19 and later, regaining focus re-applies the full-screen flags that onCreate set.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (sdkVersion >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    /**
     * Needs at least one entry in topThree, and setData calls it only then. The six reward rows
     * show the first topper's reward, each visible only for a non-zero amount (0 is VISIBLE and 8
     * is GONE). One topper row per entry then gets its image, XP and name.
     */
    public final void showToppers() {
        LinearLayout[] rowLinears = this.rowLinears;
        rowLinears[0].setVisibility(((WeeklyWineer) topThree.get(0)).getReward().getNotes() != 0 ? 0 : 8);
        rowLinears[1].setVisibility(((WeeklyWineer) topThree.get(0)).getReward().getGems() != 0 ? 0 : 8);
        rowLinears[2].setVisibility(((WeeklyWineer) topThree.get(0)).getReward().getCandy() != 0 ? 0 : 8);
        rowLinears[3].setVisibility(((WeeklyWineer) topThree.get(0)).getReward().getGold() != 0L ? 0 : 8);
        rowLinears[4].setVisibility(((WeeklyWineer) topThree.get(0)).getReward().getChips() != 0L ? 0 : 8);
        rowLinears[5].setVisibility(((WeeklyWineer) topThree.get(0)).getReward().getBooster() != 0 ? 0 : 8);
        TextView[] names = stoneNames;
        names[0].setText(PrefrenceManager.formatAmount(((WeeklyWineer) topThree.get(0)).getReward().getNotes()));
        names[1].setText(PrefrenceManager.formatAmount(((WeeklyWineer) topThree.get(0)).getReward().getGems()));
        names[2].setText(PrefrenceManager.formatAmount(((WeeklyWineer) topThree.get(0)).getReward().getCandy()));
        names[3].setText(PrefrenceManager.formatAmount(((WeeklyWineer) topThree.get(0)).getReward().getGold()));
        names[4].setText(PrefrenceManager.formatAmount(((WeeklyWineer) topThree.get(0)).getReward().getChips()));
        names[5].setText(PrefrenceManager.formatAmount(((WeeklyWineer) topThree.get(0)).getReward().getBooster()));
        // Fills up to three rows, matching the size of topThree.
        for (int i = 0; i < topThree.size(); i++) {
            topperLayouts[i].setVisibility(View.VISIBLE);
            Glide.with(this).load(GameUtils.buildUrl(((WeeklyWineer) topThree.get(i)).getImage())).into(topperImgs[i]);
            topperXp[i].setText(PrefrenceManager.formatAmount(((WeeklyWineer) topThree.get(i)).getXp()));
            topperNames[i].setText(((WeeklyWineer) topThree.get(i)).getName());
        }
    }

    // Scales a size from the 720px reference height to the screen.
    public static int scaleHeight(int size) {
        // Integer math truncates: with refHeight 1080, 84 gives 126 and 21 gives 31, 31.5 cut
        // down.
        return GameUtils.refHeight * size / 720;
    }

    /**
     * Every resource lookup of this activity, strings and layouts included, goes through the
     * context returned by LocaleWrapper.wrap.
     */
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(LocaleWrapper.wrap(context));
    }

    /**
     * Back presses are swallowed, so the system back action never closes this screen.
     */
    @Override
    public final void onBackPressed() {}
}
