/*
 * Runs a card-guessing mini game on Android, where the player drags a face-down card left onto the
 * heart pile or right onto the spades pile and each drop is sent to the server as a turn. Round
 * state arrives as a JSON string in the intent extra "data"; applyGameData turns it into reward
 * chips, paired lamps, remaining-try stars and the collect button. onCreate sizes almost every
 * view from a 720-unit design height through GameUtils.refHeight and wires this activity as the
 * click and touch listener. Four CountDownTimers (spin, video, cooldown, hand hint) and the static
 * mainHandler are shared with other classes and all torn down in finish. Each dialog is kept in a
 * field and rebuilt only when it is not already showing.
 */
package com.drarirel.beloteonline.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import app.crash.CrashHandler2;
import app.dialogs.OfferDialogs;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.LocaleWrapper;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;
import app.state.TranslateAnimationGroup;
import app.ui.task.TaskRunner;
import com.drarirel.beloteonline.util.StringUtils;
import com.drarirel.beloteonline.util.ViewUtils;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiniGame extends Activity implements View.OnClickListener, View.OnTouchListener {
    /**
     * Built in onCreate around an ActivityMessageHandler, handed to GameUtils.uiHandler in onPause
     * and onResume, and cleared with its queue in finish. Being static, it outlives the instance
     * until finish runs.
     */
    public static Handler mainHandler;

    /**
     * Static, so a still-showing info dialog from any MiniGame instance blocks showAlertDialog
     * from opening a second one.
     */
    public static Dialog infoDialog;

    /**
     * Static and rebuilt by the help click in onClick whenever it is not already showing.
     */
    public static Dialog helpDialog;

    public FrameLayout gameStartLayer;

    public TextView helpButton;

    public TextView goldButtonText;

    /**
     * Held by showWinDialog; its isShowing check prevents stacking two copies of the result
     * dialog.
     */
    public Dialog messageDialog;

    public TextView freeGameText;

    /**
     * Distance from the finger's raw X to the card's left margin at touch-down. Move events
     * subtract it, so the card keeps the point where it was grabbed instead of jumping its left
     * edge under the finger.
     */
    public int touchOffsetX;

    public TextView orText;

    public RelativeLayout videoButton;

    public ImageView videoIcon;

    /**
     * Held by showExitDialog; reached from the close buttons when nothing has been won yet, and
     * from the back key.
     */
    public Dialog exitDialog;

    public ImageView watchVideoIcon;

    public LoadingDialog loadingDialog;

    public SoundPlayer soundPlayer;

    /**
     * Replaced with a new adapter over helpItems each time the help dialog is built.
     */
    public MixedItemAdapter rewardAdapter;

    public LinearLayout doubleRewardLayout;

    public TextView timerCouponText;

    public TextView leafText;

    public FrameLayout holAnimFrame;

    public RelativeLayout boosterCenterFrame;

    public ImageView shadowImage;

    public TextView titleText;

    public ImageView glowImage;

    public FrameLayout closeButton;

    public ImageView holAnimImage;

    public LinearLayout coinLayout;

    public ImageView centerAnimImage;

    public ImageView coinImage;

    public TextView tapToContinueText;

    public TextView goldText;

    public TextView leafCountText;

    public RelativeLayout leafBackLayout;

    public TextView collectButton;

    public RelativeLayout activeBoosterButton;

    public FrameLayout chipsFrame;

    public FrameLayout freeMiniGameFrame;

    public TextView winText;

    public TextView timerMiniGameText;

    public TextView correctText;

    /**
     * Countdown shown in the free-game frame, created by startSpinTimer in mode 0; a new call
     * cancels the previous one.
     */
    public CountDownTimer spinTimer;

    public LinearLayout dataLayout;

    /**
     * Created by startVideoTimer in mode 1 while the video controls are disabled.
     */
    public CountDownTimer videoTimer;

    public FrameLayout heartFrame;

    /**
     * Created by startCooldown in mode 2; it runs while the double-reward layout is visible.
     */
    public CountDownTimer cooldownTimer;

    public FrameLayout deckFrame;

    /**
     * Read by onWindowFocusChanged, which reapplies the window UI flags only on API 19 and above.
     */
    public int sdkVersion;

    public FrameLayout spadeFrame;

    /**
     * Mode 3 timer from startHandTimer. It is cancelled on every touch of the source card and when
     * the hand hint is tapped.
     */
    public CountDownTimer handTimer;

    public ImageView spadeCard;

    public ImageView spadeCardBack;

    public ImageView heartCard;

    public ImageView heartCardBack;

    /**
     * The face-down card the player drags. Its touch listener is this activity, and its left
     * margin is the drag position.
     */
    public ImageView sourceCard;

    /**
     * Frame holding the hand hint; animateHandSlide moves it, and a tap or touch-down hides it.
     */
    public FrameLayout animFrame;

    public ImageView transCard;

    /**
     * Card code from the "open_deck" key. getCardResId turns it into a drawable, and a reload with
     * keepCards true leaves it unchanged.
     */
    public String openDeck;

    public ImageView handImage;

    /**
     * Reward amounts, one per chip in the same order; entry i is shown in chipTexts[i] and counts
     * as won once winIndex reaches i.
     */
    public JSONArray winRewards;

    /**
     * Two lamps per reward chip, 10 × 2 = 20. applyGameData lights the first (winIndex + 1) * 2 of
     * them.
     */
    public final ImageView[] shapeImages = new ImageView[20];

    public final TextView[] chipTexts = new TextView[10];

    public final LinearLayout[] chipLayouts = new LinearLayout[10];

    /**
     * Three try stars; star i stays enabled only while i is below playTries.
     */
    public final ImageView[] chanceImages = new ImageView[3];

    public final GameUtils appConfig = GameUtils.getInstance();

    /**
     * Raw JSON of the round; applyGameData reads its "data" object and onCreate reads its
     * top-level "en" key.
     */
    public String gameData = "";

    /**
     * Round id sent with each turn and with the win-amount check.
     */
    public String gameId = "";

    /**
     * Tries left, replaced by "play_try" from the server.
     */
    public int playTries = 3;

    /**
     * Sent as the choice when the card is dropped to the right of where the touch began.
     */
    public final String spadesSuit = "spades";

    /**
     * Sent as the choice when the card is dropped to the left of where the touch began.
     */
    public final String heartSuit = "heart";

    /**
     * True only after round data arrived through the intent. It gates dragging, opens the bundle
     * offer instead of a new play, and blocks the video buttons.
     */
    public boolean isPending = false;

    /**
     * Set by enableCollectButton. animateGoldUpdate then skips the counting animation on the gold
     * text.
     */
    public boolean isGameFinished = false;

    /**
     * Eight localized help lines added in onCreate and listed in the help dialog.
     */
    public final ArrayList helpItems = new ArrayList();

    /**
     * True when this screen was opened with round data; passed along with every win-amount check.
     */
    public boolean hasGameData = false;

    /**
     * Subtracted from the chip's left and top in playIntroAnimation, shifting where the flying
     * image starts.
     */
    public int offsetX = 0;

    public int offsetY = 0;

    public final ImageView[] cardSlots = new ImageView[10];

    public final TranslateAnimationGroup touchTracker = new TranslateAnimationGroup();

    /**
     * Index of the highest reward reached, with -1 meaning none. Close acts as exit below 0 and as
     * collect from 0 upward.
     */
    public int winIndex = -1;

    /**
     * Server flag for a finished round; when true, applyGameData goes straight to
     * enableCollectButton.
     */
    public boolean isOver = false;

    /**
     * Raised in onPause when a task of this package is on top, and lowered again in onResume.
     */
    public boolean wasInBackground = false;

    /**
     * String form of each reward that has a visible chip; rebuilt from scratch on every
     * applyGameData.
     */
    public final ArrayList selectedRewards = new ArrayList();

    /**
     * Cleared as soon as the player touches the card or taps the hint, recording that the hand
     * hint should no longer run by itself.
     */
    public boolean autoAnimate = true;

    /**
     * Timestamp used by onClick's one-second debounce. onCreate also sets it on the booster path,
     * so taps in the first second are ignored.
     */
    public long lastClickTime = 0L;

    /**
     * The card's X at the latest touch-down; the drop direction is measured against it.
     */
    public int startX = 0;

    /**
     * The card's X at the very first touch-down, with -1 meaning none yet. Every drop must land at
     * least 80 scaled design units away from it.
     */
    public int initialX = -1;

    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds, for example 3,725,000 ms →
     * 3725 s → "01:02:05". Hours are not wrapped, so 100 hours prints as "100".
     */
    public static String formatDuration(MiniGame miniGame, long j) {
        long j2 = j / 1000;
        long j3 = j2 % 60;
        String minutes = padTwoDigits((j2 / 60) % 60);
        return padTwoDigits(j2 / 3600) + ":" + minutes + ":" + padTwoDigits(j3);
    }

    /**
     * Grows the shadow from its top-left corner over 1450 ms and flies the lucky image in from the
     * seventh chip (index 6) to its own spot while it grows from 0.2 to full size in 1500 ms.
     * scaleAnim2 and the endless 7.2-second rotation are not started here: each is handed to the
     * listener of the animation before it, forming a chain.
     */
    public static void playIntroAnimation(MiniGame miniGame) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.0f, 1, 0.0f);
        scaleAnimation.setDuration(1450L);
        scaleAnimation.setStartOffset(50L);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        miniGame.holAnimFrame.setVisibility(View.VISIBLE);
        miniGame.shadowImage.startAnimation(scaleAnimation);
        LinearLayout[] linearLayoutArr = miniGame.chipLayouts;
        // The start offset is the chip's right edge and top, both relative to the root view and
        // reduced by offsetX and offsetY. Negated, they push the image's starting point up and to
        // the left.
        int absoluteLeft = getAbsoluteLeft(linearLayoutArr[6]) - miniGame.offsetX;
        int width = linearLayoutArr[6].getWidth() + absoluteLeft;
        int absoluteTop = getAbsoluteTop(linearLayoutArr[6]) - miniGame.offsetY;
        getAbsoluteLeft(linearLayoutArr[6]);
        getAbsoluteTop(linearLayoutArr[6]);
        getAbsoluteLeft(miniGame.centerAnimImage);
        getAbsoluteTop(miniGame.centerAnimImage);
        TranslateAnimation translateAnimation = new TranslateAnimation(-width, 0.0f, -absoluteTop, 0.0f);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setFillAfter(false);
        translateAnimation.setDuration(1500L);

        ScaleAnimation scaleAnim = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f, 1, 0.5f, 1, 0.5f);
        scaleAnim.setDuration(1500L);
        scaleAnim.setFillAfter(false);
        scaleAnim.setInterpolator(new LinearInterpolator());
        // true makes the set share one interpolator across its scale and translate children.
        AnimationSet animSet = new AnimationSet(true);
        animSet.addAnimation(scaleAnim);
        animSet.addAnimation(translateAnimation);
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(7200L);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setFillAfter(false);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        ScaleAnimation scaleAnim2 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
        scaleAnim2.setDuration(500L);
        scaleAnim2.setFillAfter(false);
        scaleAnim2.setInterpolator(new LinearInterpolator());
        miniGame.holAnimImage.startAnimation(animSet);

        ((Animation) animSet.getAnimations()
                .get(1)).setAnimationListener(new MultiActionAnimationListener(6, miniGame, scaleAnim2));
        scaleAnim2.setAnimationListener(new MultiActionAnimationListener(7, miniGame, rotateAnimation));
    }

    /**
     * Maps a 720-high design size to the device, for example refHeight 1080 and i 100 give 150;
     * integer division drops the fraction.
     */
    public static int scaleSize(MiniGame miniGame, int i) {
        return GameUtils.refHeight * i / 720;
    }

    /**
     * Counts the gold text up from (gold − i) to the stored gold over 750 ms. The stored gold must
     * already include i; for example, stored 5000 and i 300 count 4700 → 5000. The cross-fade to
     * the round layout runs even when the count is skipped.
     */
    public static void animateGoldUpdate(MiniGame miniGame, int i) {
        miniGame.soundPlayer.playCollectSound();
        if (!miniGame.isGameFinished) {
            ValueAnimator ofFloat = ValueAnimator.ofFloat((float) (PrefrenceManager.getGold() - i),
                    (float) PrefrenceManager.getGold());
            ofFloat.setDuration(750);
            ofFloat.addUpdateListener(new ValueUpdateListener(miniGame, 1));
            ofFloat.start();
        }
        miniGame.fadeToDataLayout();
    }

    // Left offset of the view relative to the root view
    public static int getAbsoluteLeft(View view) {
        // Adds each ancestor's left until the parent is the root; for example, a view at 10 inside
        // a parent at 30 under the root gives 40. Layout positions are used, so translations from
        // running animations are not included.
        return view.getParent() == view.getRootView() ? view.getLeft() : getAbsoluteLeft((View) view.getParent()) + view.getLeft();
    }

    // Top offset of the view relative to the root view
    public static int getAbsoluteTop(View view) {
        // Same walk as getAbsoluteLeft, summing top offsets instead.
        return view.getParent() == view.getRootView() ? view.getTop() : getAbsoluteTop((View) view.getParent()) + view.getTop();
    }

    public static String padTwoDigits(long j) {
        // Single digits gain a leading zero: 7 → "07", while 42 stays "42".
        return j < 10 ? StringUtils.concat("0", j) : StringUtils.concat("", j);
    }

    /**
     * Cross-fades over 800 ms: the round layout fades in and the start layer fades out. fillAfter
     * keeps the end alpha once each animation stops.
     */
    public final void fadeToDataLayout() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(800L);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation2.setDuration(800L);
        alphaAnimation2.setFillAfter(true);
        alphaAnimation2.setInterpolator(new LinearInterpolator());
        // The round layout is made visible first, because a hidden view would not draw its
        // fade-in.
        this.dataLayout.setVisibility(View.VISIBLE);
        this.dataLayout.startAnimation(alphaAnimation2);
        this.gameStartLayer.startAnimation(alphaAnimation);
        // The end of the fade-out drives the next step through listener mode 0.
        alphaAnimation.setAnimationListener(new MiniGameAnimationListener(this, 0));
    }

    /**
     * Arguments are the yes text, no text, message and title. Used by enableCollectButton to offer
     * another play after a loss.
     */
    public final void showWinDialog(String str, String str2, String str3, String str4) {
        Dialog dialog = this.messageDialog;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // A fresh dialog is built on each call because the earlier one may have been dismissed;
        // setCancelable(false) leaves the buttons as the only way out.
        Dialog dialog2 = new Dialog(this, R.style.DailogTheme);
        this.messageDialog = dialog2;
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.messageDialog.setContentView(R.layout.alert_popup);
        this.messageDialog.setCancelable(false);
        this.messageDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        View backgroundView = messageDialog.findViewById(R.id.background);
        FrameLayout.LayoutParams backgroundParams =
                (FrameLayout.LayoutParams) backgroundView.getLayoutParams();
        backgroundParams.width = appConfig.scaleDesignWidth(746);
        // Heights follow refHeight/720 and widths follow scaleDesignWidth; for example, with
        // refHeight 1080 the 418-unit height becomes 627 px.
        backgroundParams.height = GameUtils.refHeight * 418 / 720;

        TextView titleText = (TextView) messageDialog.findViewById(R.id.title);
        FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) titleText.getLayoutParams();
        titleParams.width = appConfig.scaleDesignWidth(431);
        titleParams.height = GameUtils.refHeight * 98 / 720;
        ViewUtils.setScaledPaddingAndTextSize(GameUtils.refHeight, 20, 720, titleText, 0, 0, 0, 36.0f, 0);
        titleText.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        FrameLayout.LayoutParams centerLayoutParams = (FrameLayout.LayoutParams) messageDialog.findViewById(R.id.center_linear)
                .getLayoutParams();
        centerLayoutParams.height = GameUtils.refHeight * 295 / 720;
        centerLayoutParams.topMargin = GameUtils.refHeight * 100 / 720;

        TextView msgText = (TextView) messageDialog.findViewById(R.id.msg);
        LinearLayout.LayoutParams messageParams = (LinearLayout.LayoutParams) msgText.getLayoutParams();
        messageParams.height = GameUtils.refHeight * 190 / 720;
        messageParams.width = appConfig.scaleDesignWidth(650);
        msgText.setTextSize(0, GameUtils.scaleHeight(30.0f));
        msgText.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        TextView yesText = (TextView) messageDialog.findViewById(R.id.yes);
        LinearLayout.LayoutParams yesBtnParams = (LinearLayout.LayoutParams) yesText.getLayoutParams();
        yesBtnParams.width = appConfig.scaleDesignWidth(185);
        yesBtnParams.height = GameUtils.refHeight * 88 / 720;
        yesText.setPadding(0, 0, 0, GameUtils.refHeight * 6 / 720);
        // French labels use 27 instead of 30 design units so the longer words fit the 185-unit
        // button.
        yesText.setTextSize(0, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 27.0f : 30.0f));
        yesText.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        TextView noText = (TextView) messageDialog.findViewById(R.id.no);
        LinearLayout.LayoutParams noBtnParams = (LinearLayout.LayoutParams) noText.getLayoutParams();
        noBtnParams.width = appConfig.scaleDesignWidth(185);
        noBtnParams.height = GameUtils.refHeight * 88 / 720;
        noBtnParams.leftMargin = appConfig.scaleDesignWidth(10);
        noText.setPadding(0, 0, 0, GameUtils.refHeight * 6 / 720);
        noText.setTextSize(0, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 27.0f : 30.0f));
        noText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        noText.setVisibility(View.VISIBLE);
        // Yes goes to click mode 0 and no to alert-button mode 13.
        yesText.setOnClickListener(new MiniGameClickListener(this, 0));
        noText.setOnClickListener(new AlertButtonListener(this, 13));
        titleText.setText(str4);
        msgText.setText(str3);
        yesText.setSingleLine(true);
        yesText.setText(str);
        noText.setText(str2);

        // Shown through PrefrenceManager.showDialog rather than dialog.show().
        PrefrenceManager.showDialog(messageDialog);
    }

    /**
     * Asks whether to leave the mini game; reached from close with no win and from the back key.
     */
    public final void showExitDialog() {
        Dialog dialog = exitDialog;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        Dialog dialog2 = new Dialog(this, R.style.DailogTheme);
        exitDialog = dialog2;
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.alert_popup);
        exitDialog.setCancelable(false);
        exitDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        View findViewById = exitDialog.findViewById(R.id.background);
        FrameLayout.LayoutParams layoutParamsBG = (FrameLayout.LayoutParams) findViewById
                .getLayoutParams();
        layoutParamsBG.width = appConfig.scaleDesignWidth(764);
        layoutParamsBG.height = GameUtils.refHeight * 444 / 720;

        TextView titleTextView = (TextView) exitDialog.findViewById(R.id.title);

        FrameLayout.LayoutParams layoutParamsFT = (FrameLayout.LayoutParams) titleTextView.getLayoutParams();
        layoutParamsFT.width = appConfig.scaleDesignWidth(410);
        layoutParamsFT.height = GameUtils.refHeight * 86 / 720;

        ViewUtils.setScaledPaddingAndTextSize(GameUtils.refHeight, 16, 720, titleTextView, 0, 0, 0, 36.0f, 0);
        titleTextView.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        FrameLayout.LayoutParams layoutParamsF2 = (FrameLayout.LayoutParams) exitDialog.findViewById(R.id.center_linear)
                .getLayoutParams();
        layoutParamsF2.height = GameUtils.refHeight * 280 / 720;
        layoutParamsF2.topMargin = GameUtils.refHeight * 100 / 720;

        TextView messageTextView = (TextView) exitDialog.findViewById(R.id.msg);
        LinearLayout.LayoutParams layoutParamsMSG = (LinearLayout.LayoutParams)
                messageTextView.getLayoutParams();
        layoutParamsMSG.height = GameUtils.refHeight * 211 / 720;
        layoutParamsMSG.width = GameUtils.refHeight * 630 / 720;

        messageTextView.setTextSize(0, GameUtils.scaleHeight(30.0f));
        messageTextView.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        TextView positiveButton = (TextView) exitDialog.findViewById(R.id.yes);
        TextView negativeButton = (TextView) exitDialog.findViewById(R.id.no);
        LinearLayout.LayoutParams layoutParamsNO = (LinearLayout.LayoutParams)
                negativeButton.getLayoutParams();
        layoutParamsNO.width = appConfig.scaleDesignWidth(155);
        layoutParamsNO.height = GameUtils.refHeight * 77 / 720;

        negativeButton.setTextSize(0, GameUtils.scaleHeight(30.0f));
        negativeButton.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        LinearLayout.LayoutParams layoutParamsYES2 = (LinearLayout.LayoutParams)
                positiveButton.getLayoutParams();
        layoutParamsYES2.width = appConfig.scaleDesignWidth(155);
        layoutParamsYES2.height = GameUtils.refHeight * 77 / 720;
        layoutParamsYES2.leftMargin = appConfig.scaleDesignWidth(10);
        positiveButton.setTextSize(0, GameUtils.scaleHeight(30.0f));
        positiveButton.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        // The R.id.no view carries the "yes" label, the play-style background and click mode 3.
        // The R.id.yes view carries "no", the reject background and mode 4. Keep labels and
        // listeners paired by view when editing.
        negativeButton.setBackgroundResource(R.drawable.btn_play_free_league_bg);
        positiveButton.setBackgroundResource(R.drawable.btn_reject_noti_bg);
        negativeButton.setVisibility(View.VISIBLE);
        positiveButton.setVisibility(View.VISIBLE);
        negativeButton.setOnClickListener(new MiniGameClickListener(this, 3));
        positiveButton.setOnClickListener(new MiniGameClickListener(this, 4));

        titleTextView.setText(getString(R.string.exit));
        negativeButton.setText(getString(R.string.yes));
        positiveButton.setText(getString(R.string.no));

        messageTextView.setText(getString(R.string.exit_mini_msg));

        PrefrenceManager.showDialog(exitDialog);
    }

    /**
     * Single-button notice; the no button is set to GONE and the only button runs click mode 1.
     * Used for the three-booster limit.
     */
    public final void showAlertDialog(String title, String message, String positiveText) {
        Dialog dialog = infoDialog;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        Dialog dialog2 = new Dialog(this, R.style.DailogTheme);
        infoDialog = dialog2;
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        infoDialog.setContentView(R.layout.alert_popup);
        infoDialog.setCancelable(false);
        infoDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        View findViewById = infoDialog.findViewById(R.id.background);
        FrameLayout.LayoutParams layoutParamsF = (FrameLayout.LayoutParams) findViewById
                .getLayoutParams();
        // Width is taken from refHeight here, not from scaleDesignWidth as in the other two
        // dialogs.
        layoutParamsF.width = GameUtils.refHeight * 746 / 720;
        layoutParamsF.height = GameUtils.refHeight * 418 / 720;

        TextView titleTextView = (TextView) infoDialog.findViewById(R.id.title);
        FrameLayout.LayoutParams layoutParamsT = (FrameLayout.LayoutParams) titleTextView
                .getLayoutParams();
        layoutParamsT.topMargin = GameUtils.refHeight * 20 / 720;
        titleTextView.setTextSize(0, GameUtils.scaleHeight(36.0f));
        titleTextView.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        ImageView closeImage = (ImageView) infoDialog.findViewById(R.id.close);
        FrameLayout.LayoutParams closeButtonLayoutParams = (FrameLayout.LayoutParams) closeImage.getLayoutParams();
        closeButtonLayoutParams.width = GameUtils.refHeight * 68 / 720;
        closeButtonLayoutParams.height = GameUtils.refHeight * 68 / 720;
        closeButtonLayoutParams.topMargin = GameUtils.refHeight * 20 / 720;
        closeButtonLayoutParams.rightMargin = appConfig.scaleDesignWidth(12);

        FrameLayout.LayoutParams layoutParamsCenter = (FrameLayout.LayoutParams) infoDialog.findViewById(R.id.center_linear)
                .getLayoutParams();
        layoutParamsCenter.height = GameUtils.refHeight * 295 / 720;
        layoutParamsCenter.topMargin = GameUtils.refHeight * 100 / 720;

        TextView messageTextView = (TextView) infoDialog.findViewById(R.id.msg);
        LinearLayout.LayoutParams layoutParamsTexFrame2 = (LinearLayout.LayoutParams) messageTextView
                .getLayoutParams();
        layoutParamsTexFrame2.height = GameUtils.refHeight * 190 / 720;
        layoutParamsTexFrame2.width = GameUtils.refHeight * 640 / 720;

        messageTextView.setTextSize(0, GameUtils.scaleHeight(30.0f));
        messageTextView.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        TextView positiveButton = (TextView) infoDialog.findViewById(R.id.yes);
        LinearLayout.LayoutParams layoutParamsY = (LinearLayout.LayoutParams) positiveButton
                .getLayoutParams();
        layoutParamsY.width = appConfig.scaleDesignWidth(156);
        layoutParamsY.height = GameUtils.refHeight * 77 / 720;
        ViewUtils.setScaledPaddingAndTextSize(GameUtils.refHeight, 10, 720, positiveButton, 0, 0, 0, 34.0f, 0);
        positiveButton.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        TextView negativeButton = (TextView) infoDialog.findViewById(R.id.no);
        LinearLayout.LayoutParams layoutParamsN = (LinearLayout.LayoutParams) negativeButton
                .getLayoutParams();
        layoutParamsN.width = appConfig.scaleDesignWidth(155);
        layoutParamsN.height = GameUtils.refHeight * 77 / 720;
        layoutParamsN.leftMargin = appConfig.scaleDesignWidth(10);
        ViewUtils.setScaledPaddingAndTextSize(GameUtils.refHeight, 10, 720, negativeButton, 0, 0, 0, 34.0f, 0);
        negativeButton.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        negativeButton.setVisibility(View.GONE);
        // Text size is set again after setScaledPaddingAndTextSize, with the same 34-unit value.
        positiveButton.setTextSize(0, GameUtils.scaleHeight(34.0f));
        positiveButton.setOnClickListener(new MiniGameClickListener(this, 1));

        titleTextView.setText(title);
        messageTextView.setText(message);
        positiveButton.setText(positiveText);
        PrefrenceManager.showDialog(infoDialog);
    }

    /**
     * Handles the hardware volume keys itself and passes every other key to the default dispatch.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        int keyCode = keyEvent.getKeyCode();
        // Codes 24 and 25 are the volume up and down keys. Consuming their non-down events means
        // each press changes the volume once, on the down event.
        if ((keyCode == 24 || keyCode == 25) && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        if (keyCode == 24) {
            SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            // Keeps SoundPlayer's own level in step with the system: for example, step 6 of a
            // 15-step music stream gives 0.4.
            SoundPlayer.volume = ((float) SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) /
                    ((float) SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            return true;
        } else if (keyCode != 25) {
            return super.dispatchKeyEvent(keyEvent);
        } else {
            SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            SoundPlayer.volume = ((float) SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) /
                    ((float) SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            return true;
        }
    }

    /**
     * Lays out the board for a fresh round: the deck is hidden, the spade side shows a card back
     * over the stack background, the heart side shows the open card face from openDeck, and the
     * source card reappears face down. openDeck must already be set.
     */
    public final void showCardBack() {
        this.deckFrame.setVisibility(View.GONE);
        this.spadeFrame.setBackgroundResource(R.drawable.bunch);
        this.heartFrame.setBackgroundResource(0);
        this.spadeCard.setImageResource(R.drawable.back_cardp);
        this.spadeCardBack.setImageResource(0);
        this.heartCard.setImageResource(0);
        this.heartCardBack.setVisibility(View.VISIBLE);
        this.heartCardBack.setImageResource(getCardResId(this.openDeck));
        this.sourceCard.setVisibility(View.VISIBLE);
        this.sourceCard.setBackgroundResource(R.drawable.back_cardp);
    }

    /**
     * Applies one server snapshot of the round. keepCards true (the "SSAH" event in onCreate)
     * blanks all four pile images and shows the deck. Otherwise the open card is read and
     * showCardBack runs.
     */
    public final void applyGameData(boolean keepCards) {
        try {
            // Every key read below is required; getInt, getString and getBoolean throw
            // JSONException on a missing key, which jumps to the catch and skips the rest.
            JSONObject jsonObject = new JSONObject(this.gameData).getJSONObject("data");
            this.winRewards = jsonObject.getJSONArray("win_reward");
            this.gameId = jsonObject.getString("_id");
            this.playTries = jsonObject.getInt("play_try");
            this.winIndex = jsonObject.getInt("win_index");
            this.isOver = jsonObject.getBoolean("isover");
            // The free-game count comes from "isfreemini". onCreate builds its "n/max" label after
            // this call, so the label shows the server value.
            GameUtils.errorCount = jsonObject.getInt("isfreemini");
            // A free round skips the start layer and cross-fades straight to the board.
            if (jsonObject.getBoolean("isFree")) {
                fadeToDataLayout();
            }
            if (keepCards) {
                this.deckFrame.setVisibility(View.VISIBLE);
                this.spadeCard.setImageResource(0);
                this.spadeCardBack.setImageResource(0);
                this.heartCard.setImageResource(0);
                this.heartCardBack.setImageResource(0);
                this.sourceCard.setVisibility(View.VISIBLE);
                this.sourceCard.setBackgroundResource(R.drawable.back_cardp);
            } else {
                this.openDeck = jsonObject.getString("open_deck");
                showCardBack();
            }
            int i = 0;
            while (true) {
                ImageView[] imageViewArr = this.chanceImages;
                if (i >= imageViewArr.length) {
                    break;
                }
                // For example, playTries 2 enables stars 0 and 1 and disables star 2.
                if (this.playTries > i) {
                    imageViewArr[i].setEnabled(true);
                } else {
                    imageViewArr[i].setEnabled(false);
                }
                i++;
            }
            this.selectedRewards.clear();
            int i2 = 0;
            while (true) {
                LinearLayout[] linearLayoutArr = this.chipLayouts;
                if (i2 >= linearLayoutArr.length) {
                    break;
                }
                // For example, seven rewards keep chips 0–6 listed and set chips 7–9 to GONE.
                if (i2 < this.winRewards.length()) {
                    this.selectedRewards.add(this.winRewards.get(i2).toString());
                } else {
                    linearLayoutArr[i2].setVisibility(View.GONE);
                }
                i2++;
            }
            // Walking down from the last reward, each chip shows its formatted amount; chips at or
            // below winIndex get the selected background.
            for (int length = this.winRewards.length() - 1; length >= 0; length--) {
                this.chipTexts[length].setText(PrefrenceManager.formatAmount(Long.parseLong(this.winRewards.get(length).toString())));
                if (this.winIndex >= length) {
                    this.chipTexts[length].setBackgroundResource(R.drawable.bg_select);
                } else {
                    this.chipTexts[length].setBackgroundResource(R.drawable.bg_unselect);
                }
            }
            if (this.winIndex >= 0) {
                for (int i3 = 0; i3 < (this.winIndex + 1) * 2; i3++) {
                    ImageView imageView3 = this.shapeImages[i3];
                    imageView3.setBackgroundResource(R.drawable.light_select);
                }
            }
            if (this.winIndex == -1) {
                this.collectButton.setEnabled(false);
            }
            // Lights exactly two lamps per reached reward: winIndex 3 lights lamps 0–7 and clears
            // 8–19, and winIndex −1 clears all 20.
            int i4 = 0;
            while (true) {
                ImageView[] imageViewArr2 = this.shapeImages;
                if (i4 >= imageViewArr2.length) {
                    break;
                }
                if (i4 < (this.winIndex + 1) * 2) {
                    ImageView imageView4 = this.shapeImages[i4];
                    imageView4.setBackgroundResource(R.drawable.light_select);
                } else {
                    ImageView imageView5 = this.shapeImages[i4];
                    imageView5.setBackgroundResource(R.drawable.light_unselect);
                }
                i4++;
            }
            // The round ends when the top reward is reached (winIndex equals the last index) or
            // the server marks it over. The card is then hidden and disabled so no further turn
            // can be dragged.
            if (this.winIndex == this.winRewards.length() - 1 || this.isOver) {
                enableCollectButton();
                this.sourceCard.setVisibility(View.INVISIBLE);
                this.sourceCard.setEnabled(false);
            }
        } catch (JSONException e) {
            // Fields set before the failing key stay applied; the error is reported under the
            // MINIGAME tag.
            SocketEvents.reportError(this, e, ">>>MINIGAME ", "Handel SetplayingMiniGameScreen");
            e.printStackTrace();
        }
    }

    /**
     * Static hooks are released and the video, spin, cooldown and hand timers are cancelled before
     * super.finish, so their ticks stop with the screen. overridePendingTransition must follow
     * finish directly to replace the exit animation.
     */
    @Override
    public final void finish() {
        // onCreate sets this flag true; it is reset here so the not-enough-stones prompt can be
        // shown again once this screen is closed.
        GameUtils.isNotEnoughStoneShown = false;
        GameUtils.dismissAllDialogs(this, ">>>MINIGAME ");
        LoadingDialog boosterLoader = ActiveBoosterDialog.gameListener;
        if (boosterLoader != null) {
            boosterLoader.dismiss();
        }
        Handler handler = mainHandler;
        if (handler != null) {
            // Queued messages are dropped before the reference is cleared, so nothing posted
            // earlier reaches the closed screen through it.
            handler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        CountDownTimer countDownTimer = this.videoTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        CountDownTimer countDownTimer2 = this.spinTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        CountDownTimer countDownTimer3 = this.cooldownTimer;
        if (countDownTimer3 != null) {
            countDownTimer3.cancel();
        }
        if (this.handTimer != null) {
            this.handTimer.cancel();
        }
        super.finish();
        overridePendingTransition(0, R.anim.transition_out);
    }

    /**
     * j is in seconds. The old timer is cancelled first, so j 0 just stops the countdown and
     * leaves the double-reward layout as it was.
     */
    public final void startCooldown(long j) {
        CountDownTimer countDownTimer = this.cooldownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (j == 0) {
            return;
        }
        this.doubleRewardLayout.setVisibility(View.VISIBLE);
        // For example, j 90 runs a 90,000 ms countdown in mode 2.
        MiniGameCountdownTimer countdownTimer = new MiniGameCountdownTimer(this, j * 1000, 2);
        this.cooldownTimer = countdownTimer.start();
    }

    /**
     * Shows the free-game badge with its spinner turning once every 3.6 s forever, then counts
     * down j seconds in mode 0.
     */
    public final void startSpinTimer(long j) {
        CountDownTimer countDownTimer = this.spinTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        View findViewById = (ImageView) findViewById(R.id.img_spin_minigame);
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(3600);
        rotateAnimation.setFillAfter(false);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        findViewById.startAnimation(rotateAnimation);
        this.freeMiniGameFrame.setVisibility(View.VISIBLE);
        // Above one day (86,400 s) the label shows whole days plus one: 90,000 s → 1 + 1 = 2.
        // Exactly 86,400 does not take this branch.
        if (j > 86400) {
            long j2 = (j / 86400) + 1;
            this.timerMiniGameText.setText(j2 + " " + getString(R.string.day));
        }
        MiniGameCountdownTimer countdownTimer = new MiniGameCountdownTimer(this, j * 1000, 0);
        this.spinTimer = countdownTimer.start();
    }

    /**
     * Bounces chip i to 1.4× for 300 ms, pops the "correct" text in over one second and plays the
     * correct sound. The end of the text animation continues through listener mode 1. i must be a
     * valid chip index, 0 to 9.
     */
    public final void animateChipHighlight(int i) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.4f, 1.0f, 1.4f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setInterpolator(new BounceInterpolator());
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setRepeatMode(2);
        TextView textView = this.chipTexts[i];
        textView.startAnimation(scaleAnimation);
        ScaleAnimation scaleAnimation2 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
        scaleAnimation2.setInterpolator(new BounceInterpolator());
        scaleAnimation2.setDuration(1000);
        scaleAnimation2.setFillAfter(false);
        scaleAnimation2.setRepeatMode(2);
        this.correctText.setVisibility(View.VISIBLE);
        TextView textView2 = this.correctText;
        textView2.startAnimation(scaleAnimation2);
        this.soundPlayer.playCorrectSound();
        scaleAnimation2.setAnimationListener(new MiniGameAnimationListener(this, 1));
    }

    /**
     * Flips imageView2 in place and then slides it from (i3, i4) to its own layout point (i, i2).
     * The delta is applied as the translation's start, so it ends with zero offset. For example, i
     * 100 and i3 400 start it 300 px to the right. The end of the whole set is handled by
     * CardFlipListener.
     */
    public final void animateCardDeal(int i, int i2, int i3, int i4, ImageView imageView, String str, String str2, ImageView imageView2, boolean z) {
        TranslateAnimation translateAnimation = new TranslateAnimation(i3 - i, 0.0f, i4 - i2, 0.0f);
        translateAnimation.setStartOffset(1000L);
        translateAnimation.setDuration(500L);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new LinearInterpolator());
        // Scale up to 1.5× and back: one reverse repeat of 500 ms covers the first second.
        ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, 1, 0.5f, 1,
                0.5f);

        scaleAnimation2.setDuration(500L);
        scaleAnimation2.setFillAfter(true);
        scaleAnimation2.setRepeatCount(1);
        scaleAnimation2.setRepeatMode(2);
        scaleAnimation2.setInterpolator(new LinearInterpolator());
        // false lets each child keep its own interpolator and repeat settings inside the set.
        AnimationSet animationSet = new AnimationSet(false);
        // Horizontal squeeze to zero width and back, 550 ms each way, reads as a flip.
        ScaleAnimation scaleAnimation3 = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, 1, 0.5f, 1,
                0.5f);

        scaleAnimation3.setDuration(550L);
        scaleAnimation3.setRepeatCount(1);
        scaleAnimation3.setRepeatMode(2);
        scaleAnimation3.setFillAfter(false);
        // Posted at 550 ms, exactly when the squeeze leaves the card edge-on, so the TaskRunner
        // change to imageView2 is not seen mid-face.
        new Handler().postDelayed(new TaskRunner(this, imageView2, str, 9), 550L);
        animationSet.addAnimation(scaleAnimation2);
        animationSet.addAnimation(scaleAnimation3);
        // The slide waits 1000 ms, so it starts once the 1000 ms grow and shrink are done and runs
        // until 1500 ms.
        animationSet.addAnimation(translateAnimation);
        // The card shows its back before the flip begins, and bringToFront keeps it above the
        // piles while it moves.
        imageView2.setImageResource(R.drawable.back_cardp);
        imageView2.bringToFront();
        imageView2.startAnimation(animationSet);
        animationSet.setAnimationListener(new CardFlipListener(this, imageView, str, imageView2,
                z, str2));
    }

    @Override
    public void onClick(View view) {
        // Taps less than a second apart are dropped: with taps at 5000 ms and 5600 ms, the second
        // is ignored. The click sound plays only for accepted taps.
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
            return;
        }
        this.lastClickTime = SystemClock.elapsedRealtime();
        this.soundPlayer.playClickSound();
        GameUtils gameUtils2 = this.appConfig;
        switch (view.getId()) {
            case R.id.active_txt:
            case R.id.booster_txt:
            case R.id.btn_active_booster:
            case R.id.ic_timer_booster:
                // Three or more active boosters get a warning; otherwise the booster picker opens
                // in its coupon mode.
                if (Dashboard.activeBoosters.size() > 2) {
                    showAlertDialog(getString(R.string.aleart_title), getString(R.string.booster_activate_error), getString(R.string.ok_fine_1));
                    return;
                } else {
                    ActiveBoosterDialog.openCardDialog(5, this, this, "minigame_coupon");
                    return;
                }
            case R.id.alert_yes:
            case R.id.btn_bg_gold_rel:
            case R.id.collect_txt_ribbon:
                // A play needs at least 7 gems and no round already pending. Otherwise the gems
                // bundle offer opens and no request is sent.
                if (PrefrenceManager.getGems() < 7 || this.isPending) {
                    OfferDialogs.showBundleOffer(1, this, gameUtils2, this.soundPlayer);
                    return;
                } else {
                    // The loader stays up after the request is sent; nothing in this method
                    // dismisses it.
                    this.loadingDialog.show();
                    this.loadingDialog.setMessage(getString(R.string.loader_msg));
                    SocketEvents.sendSetFreeSeatAvailability(false);
                    return;
                }
            case R.id.anim_frm:
            case R.id.hand:
            case R.id.trans:
                // Tapping the hand hint stops the tutorial: automatic hinting is turned off, its
                // timer stops, and the hint frame is hidden with the real card restored.
                this.autoAnimate = false;
                this.sourceCard.setVisibility(View.VISIBLE);
                this.sourceCard.setBackgroundResource(R.drawable.back_cardp);
                CountDownTimer countDownTimer = this.handTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (this.animFrame.getAnimation() != null) {
                    this.animFrame.clearAnimation();
                }
                this.animFrame.setVisibility(View.INVISIBLE);
                return;
            case R.id.close:
            case R.id.ic_close:
                // With nothing won, close asks before leaving. Otherwise it acts as collect and
                // also greys the collect button.
                if (this.winIndex < 0) {
                    showExitDialog();
                    return;
                }
                // The endless pulse from enableCollectButton is cleared before the request, so the
                // disabled button stops moving.
                if (this.collectButton.getAnimation() != null) {
                    this.collectButton.clearAnimation();
                }
                this.collectButton.setEnabled(false);
                this.collectButton.setBackgroundResource(R.drawable.btn_dis_quest);
                this.loadingDialog.show();
                this.loadingDialog.setMessage(getString(R.string.loader_msg));
                SocketEvents.sendCheckWinAmount(this.gameId, this.hasGameData);
                return;
            case R.id.collect:
                if (this.collectButton.getAnimation() != null) {
                    this.collectButton.clearAnimation();
                }
                this.collectButton.setEnabled(false);
                this.loadingDialog.show();
                this.loadingDialog.setMessage(getString(R.string.loader_msg));
                SocketEvents.sendCheckWinAmount(this.gameId, this.hasGameData);
                return;
            case R.id.help: {
                Dialog dialog = helpDialog;
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                // The help dialog, its sizes and its adapter are rebuilt on each open from
                // helpItems; a help dialog already showing is left alone.
                Dialog dialog2 = new Dialog(this, R.style.DailogTheme);
                helpDialog = dialog2;
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                helpDialog.setContentView(R.layout.mini_game_help);
                helpDialog.setCancelable(false);
                helpDialog.getWindow().getAttributes().windowAnimations =
                        R.style.PauseDialogAnimation;

                TextView textView = (TextView) helpDialog.findViewById(R.id.title);
                RelativeLayout.LayoutParams layoutParams =
                        (RelativeLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.width = gameUtils2.scaleDesignWidth(636);
                layoutParams.height = GameUtils.refHeight * 112 / 720;
                ViewUtils.setScaledPaddingAndTextSize(GameUtils.refHeight, 20, 720, textView, 0, 0, 0, 40.0f, 0);
                textView.setTypeface(FontLoader.getTypeface(getApplicationContext()));

                FrameLayout frameLayout =
                        (FrameLayout) helpDialog.findViewById(R.id.close);
                RelativeLayout.LayoutParams layoutParams2 =
                        (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
                layoutParams2.width = GameUtils.refHeight * 78 / 720;
                layoutParams2.height = GameUtils.refHeight * 78 / 720;
                layoutParams2.topMargin = GameUtils.refHeight * 10 / 720;
                layoutParams2.leftMargin = gameUtils2.scaleDesignWidth(10);
                FrameLayout.LayoutParams layoutParams3 =
                        (FrameLayout.LayoutParams) helpDialog.findViewById(R.id.ic_close)
                                .getLayoutParams();
                layoutParams3.width = GameUtils.refHeight * 34 / 720;
                layoutParams3.height = GameUtils.refHeight * 34 / 720;
                // The dialog's close frame runs click mode 2.
                frameLayout.setOnClickListener(new MiniGameClickListener(this, 2));
                RecyclerView recyclerView =
                        (RecyclerView) helpDialog.findViewById(R.id.recycle);
                LinearLayout.LayoutParams layoutParams4 =
                        (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                layoutParams4.topMargin = GameUtils.refHeight * 8 / 720;
                this.rewardAdapter = new MixedItemAdapter(this, this.helpItems, this);
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(this.rewardAdapter);
                helpDialog.show();
                return;
            }
            case R.id.hol_anim_frm:
                // Disabled at once so a second tap cannot start the fly-away again.
                this.tapToContinueText.setEnabled(false);
                AnimationSet animationSet2 = new AnimationSet(true);
                ScaleAnimation scaleAnimation =
                        new ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f, 1, 0.5f, 1, 0.5f);
                scaleAnimation.setDuration(1500);
                scaleAnimation.setFillAfter(false);
                scaleAnimation.setInterpolator(new LinearInterpolator());
                // Moves the booster so its centre lands on the counter: for example, counter left
                // 900, image left 300 and width 200 give 900 − 300 − 100 = 500 px.
                int absoluteLeft = (getAbsoluteLeft(this.leafText) - getAbsoluteLeft(this.holAnimImage)) - (this.holAnimImage.getWidth() / 2);
                int absoluteTop =
                        (getAbsoluteTop(this.leafText) - getAbsoluteTop(this.holAnimImage))
                                - (this.holAnimImage.getHeight() / 2);
                TranslateAnimation translateAnimation =
                        new TranslateAnimation(0.0f, (float) absoluteLeft, 0.0f, (float) absoluteTop);
                translateAnimation.setDuration(1500);
                translateAnimation.setFillAfter(false);
                translateAnimation.setInterpolator(new LinearInterpolator());
                animationSet2.addAnimation(scaleAnimation);
                animationSet2.addAnimation(translateAnimation);
                this.boosterCenterFrame.startAnimation(animationSet2);

                ((Animation)
                        animationSet2.getAnimations().get(1)).setAnimationListener(new MiniGameAnimationListener(this, 2));
                return;
            case R.id.level_video_rel:
            case R.id.line_minigame_video:
            case R.id.minigame_free_txt:
            case R.id.video_img:
            case R.id.watch_video_txt:
                // A pending round blocks the rewarded video. The two GameUtils flags are reset
                // before the request so the reward is credited to this mini game.
                if (this.isPending) {
                    return;
                }
                GameUtils.rewardClaimed = false;
                GameUtils.isMiniGameVideo = true;
                this.loadingDialog.show();
                this.loadingDialog.setMessage(getString(R.string.watch_video_loading));
                GameUtils.showRewardedVideo(this);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mini_game);
        // Replaces the crash handler for the whole process, not just this screen.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler2(this));
        PrefrenceManager.preferences.getBoolean("ISTRACKUSER", true);
        soundPlayer = SoundPlayer.getInstance(this);
        loadingDialog = new LoadingDialog(this);
        // Stays true while this screen is alive; finish resets it.
        GameUtils.isNotEnoughStoneShown = true;
        titleText = (TextView) this.findViewById(R.id.title);

        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams)
                titleText.getLayoutParams();
        // From here on, heights and vertical margins come from the 720-unit design height
        // (scaleDp, or refHeight × n / 720) and widths come from appConfig.scaleDesignWidth.
        titleLayoutParams.width = appConfig.scaleDesignWidth(654);
        titleLayoutParams.height = GameUtils.refHeight * 106 / 720;
        ViewUtils.setScaledPadding(GameUtils.refHeight, 20, 720, titleText,
                0, 0, 0);

        titleText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        titleText.setTextSize(0, GameUtils.scaleHeight(40.0f));

        closeButton = (FrameLayout) findViewById(R.id.close);
        RelativeLayout.LayoutParams closeButtonLayoutParams =
                (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        closeButtonLayoutParams.width = GameUtils.refHeight * 78 / 720;
        closeButtonLayoutParams.height = GameUtils.refHeight * 78 / 720;
        closeButtonLayoutParams.topMargin = GameUtils.refHeight * 16 / 720;
        closeButtonLayoutParams.rightMargin = appConfig.scaleDesignWidth(16);
        this.closeButton.setOnClickListener(this);
        ImageView imageView = (ImageView) findViewById(R.id.ic_close);
        imageView.setOnClickListener(this);
        FrameLayout.LayoutParams layoutParams5 = (FrameLayout.LayoutParams)
                imageView.getLayoutParams();
        layoutParams5.width = GameUtils.refHeight * 34 / 720;
        layoutParams5.height = GameUtils.refHeight * 34 / 720;

        this.coinLayout = (LinearLayout) this.findViewById(R.id.coin_lin);
        RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams)
                this.coinLayout.getLayoutParams();
        layoutParams6.width = appConfig.scaleDesignWidth(192);
        layoutParams6.height = GameUtils.refHeight * 54 / 720;
        layoutParams6.rightMargin = appConfig.scaleDesignWidth(70);
        layoutParams6.topMargin = GameUtils.refHeight * 20 / 720;

        this.coinImage = (ImageView) findViewById(R.id.coin_img);
        LinearLayout.LayoutParams layoutParams9 = (LinearLayout.LayoutParams)
                this.coinImage.getLayoutParams();
        layoutParams9.width = GameUtils.refHeight * 61 / 720;
        layoutParams9.height = GameUtils.refHeight * 51 / 720;
        layoutParams9.leftMargin = appConfig.scaleDesignWidth(-24);
        this.goldText = (TextView) this.findViewById(R.id.gold_txt);
        LinearLayout.LayoutParams layoutParams12 = (LinearLayout.LayoutParams)
                this.goldText.getLayoutParams();
        layoutParams12.leftMargin = appConfig.scaleDesignWidth(-6);

        this.goldText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        this.goldText.setTextSize(0, GameUtils.scaleHeight(26.0f));
        this.dataLayout = (LinearLayout) this.findViewById(R.id.data_linear);
        this.dataLayout.setPadding(appConfig.scaleDesignWidth(40), 0, 0, 0);
        LinearLayout.LayoutParams chipsLinearLayoutParams =
                (LinearLayout.LayoutParams) findViewById(R.id.chips_linear).getLayoutParams();

        chipsLinearLayoutParams.width = appConfig.scaleDesignWidth(409);
        chipsLinearLayoutParams.height = GameUtils.refHeight * 538 / 720;

        View pinkFrame = (LinearLayout) this.findViewById(R.id.pink_linear);
        FrameLayout.LayoutParams pinkFrameLayoutParams =
                (FrameLayout.LayoutParams) pinkFrame.getLayoutParams();
        pinkFrameLayoutParams.width = appConfig.scaleDesignWidth(258);
        pinkFrameLayoutParams.height = GameUtils.refHeight * 447 / 720;
        pinkFrameLayoutParams.topMargin = GameUtils.refHeight * 10 / 720;

        int verticalPadding = GameUtils.refHeight * 29 / 720;
        pinkFrame.setPadding(0, verticalPadding, 0, verticalPadding);
        int numberOfImages = 0;
        // Views are found by resource name "shap1" to "shap20". getIdentifier returns 0 for a
        // missing name, so the layout must define every one of them before its params are cast.
        while (numberOfImages < this.shapeImages.length) {
            int i = numberOfImages + 1;
            int identifier = getResources().getIdentifier("shap" + i, "id", getPackageName());
            this.shapeImages[numberOfImages] = (ImageView) findViewById(identifier);
            LinearLayout.LayoutParams layoutParams19 = (LinearLayout.LayoutParams) this.shapeImages[numberOfImages].getLayoutParams();
            layoutParams19.height = GameUtils.refHeight * 26 / 720;
            layoutParams19.width = GameUtils.refHeight * 26 / 720;
            layoutParams19.leftMargin = appConfig.scaleDesignWidth(16);

            numberOfImages = i;
        }
        int i2 = 0;
        // Each chip pairs text "chipsN" with row "linearN", N from 1 to 10, stored at the same
        // index so hiding a row hides its chip.
        while (i2 < this.chipTexts.length) {
            TextView[] textViews = this.chipTexts;
            int i3 = i2 + 1;
            textViews[i2] = (TextView) findViewById(getResources().getIdentifier("chips" + i3,
                    "id", getPackageName()));
            LinearLayout linearLayout = (LinearLayout) findViewById(getResources().getIdentifier(StringUtils.concat("linear", i3),
                    "id", getPackageName()));
            this.chipLayouts[i2] = linearLayout;
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams)
                    this.chipTexts[i2].getLayoutParams();
            layoutParams2.width = appConfig.scaleDesignWidth(148);
            layoutParams2.height = GameUtils.refHeight * 32 / 720;
            layoutParams2.leftMargin = appConfig.scaleDesignWidth(16);
            this.chipTexts[i2].setTextSize(0, GameUtils.scaleHeight(24.0f));
            this.chipTexts[i2].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            i2 = i3;
        }
        collectButton = (TextView) this.findViewById(R.id.collect);
        FrameLayout.LayoutParams layoutParams26 = (FrameLayout.LayoutParams)
                this.collectButton.getLayoutParams();
        layoutParams26.width = appConfig.scaleDesignWidth(188);
        layoutParams26.height = GameUtils.refHeight * 79 / 720;
        layoutParams26.bottomMargin = GameUtils.refHeight * 6 / 720;

        this.collectButton.setTextSize(0, GameUtils.scaleHeight(28.0f));
        this.collectButton.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        this.collectButton.setOnClickListener(this);
        this.correctText = (TextView) this.findViewById(R.id.correct_txt);
        FrameLayout.LayoutParams layoutParams27 = (FrameLayout.LayoutParams) this.correctText.getLayoutParams();
        layoutParams27.width = appConfig.scaleDesignWidth(258);
        layoutParams27.height = GameUtils.refHeight * 79 / 720;
        layoutParams27.topMargin = GameUtils.refHeight * 120 / 720;

        RelativeLayout starFrame = (RelativeLayout) findViewById(R.id.star_frame);
        LinearLayout.LayoutParams layoutParams28 = (LinearLayout.LayoutParams)
                starFrame.getLayoutParams();
        layoutParams28.width = appConfig.scaleDesignWidth(491);
        layoutParams28.height = GameUtils.refHeight * 227 / 720;
        int numberOfSuccessChance = 0;
        while (numberOfSuccessChance < this.chanceImages.length) {
            ImageView[] imageViewArr = this.chanceImages;
            int i5 = numberOfSuccessChance + 1;
            imageViewArr[numberOfSuccessChance] = (ImageView) findViewById(getResources().getIdentifier("chance" + i5,
                    "id", getPackageName()));
            RelativeLayout.LayoutParams layoutParams29 = (RelativeLayout.LayoutParams)
                    this.chanceImages[numberOfSuccessChance].getLayoutParams();
            // The middle star is larger and sits 20 units higher than the two outer ones.
            if (numberOfSuccessChance == 0) {
                layoutParams29.width = scaleDp(86);
                layoutParams29.height = scaleDp(89);
                layoutParams29.rightMargin = appConfig.scaleDesignWidth(30);
                layoutParams29.topMargin = scaleDp(60);
            } else if (numberOfSuccessChance == 1) {
                layoutParams29.width = scaleDp(118);
                layoutParams29.height = scaleDp(113);
                layoutParams29.topMargin = scaleDp(40);
            } else if (numberOfSuccessChance == 2) {
                layoutParams29.width = scaleDp(87);
                layoutParams29.height = scaleDp(88);
                layoutParams29.leftMargin = appConfig.scaleDesignWidth(30);
                layoutParams29.topMargin = scaleDp(60);
            }
            numberOfSuccessChance = i5;
        }
        LinearLayout.LayoutParams layoutParams30 = (LinearLayout.LayoutParams)
                this.findViewById(R.id.card_linear).getLayoutParams();
        layoutParams30.width = appConfig.scaleDesignWidth(736);
        layoutParams30.height = GameUtils.refHeight * 326 / 720;

        layoutParams30.leftMargin = appConfig.scaleDesignWidth(40);
        this.heartFrame = (FrameLayout) this.findViewById(R.id.heart_frm);
        RelativeLayout.LayoutParams layoutParams31 = (RelativeLayout.LayoutParams)
                this.heartFrame.getLayoutParams();
        layoutParams31.width = appConfig.scaleDesignWidth(209);
        layoutParams31.height = GameUtils.refHeight * 255 / 720;

        layoutParams31.leftMargin = appConfig.scaleDesignWidth(6);

        this.heartCardBack = (ImageView) this.findViewById(R.id.heart_card_back);
        FrameLayout.LayoutParams layoutParams32 = (FrameLayout.LayoutParams)
                this.heartCardBack.getLayoutParams();
        layoutParams32.height = GameUtils.refHeight * 196 / 720;
        layoutParams32.width = appConfig.scaleDesignWidth(148);
        this.heartCard = (ImageView) this.findViewById(R.id.heart_card);
        FrameLayout.LayoutParams layoutParams33 = (FrameLayout.LayoutParams)
                this.heartCard.getLayoutParams();
        layoutParams33.height = GameUtils.refHeight * 196 / 720;
        layoutParams33.width = appConfig.scaleDesignWidth(148);
        this.spadeFrame = (FrameLayout) this.findViewById(R.id.spade_frm);
        RelativeLayout.LayoutParams layoutParams34 = (RelativeLayout.LayoutParams)
                this.spadeFrame.getLayoutParams();
        layoutParams34.width = appConfig.scaleDesignWidth(209);
        layoutParams34.height = GameUtils.refHeight * 255 / 720;

        this.spadeCard = (ImageView) this.findViewById(R.id.spade_card);
        this.spadeCardBack = (ImageView) this.findViewById(R.id.spade_card_back);
        FrameLayout.LayoutParams layoutParams35 = (FrameLayout.LayoutParams)
                this.spadeCardBack.getLayoutParams();
        layoutParams35.height = GameUtils.refHeight * 196 / 720;
        layoutParams35.width = appConfig.scaleDesignWidth(148);
        FrameLayout.LayoutParams layoutParams36 = (FrameLayout.LayoutParams) this.spadeCard.getLayoutParams();
        layoutParams36.height = GameUtils.refHeight * 196 / 720;
        layoutParams36.width = appConfig.scaleDesignWidth(148);
        FrameLayout.LayoutParams layoutParams37 = (FrameLayout.LayoutParams) this.heartCardBack.getLayoutParams();
        layoutParams37.height = scaleDp(196);
        layoutParams37.width = appConfig.scaleDesignWidth(148);
        this.deckFrame = (FrameLayout) this.findViewById(R.id.deck_frm);
        FrameLayout.LayoutParams layoutParams38 = (FrameLayout.LayoutParams) this.deckFrame.getLayoutParams();
        layoutParams38.width = appConfig.scaleDesignWidth(232);
        layoutParams38.height = scaleDp(270);
        this.animFrame = (FrameLayout) this.findViewById(R.id.anim_frm);
        this.transCard = (ImageView) this.findViewById(R.id.trans);
        FrameLayout.LayoutParams layoutParams39 = (FrameLayout.LayoutParams) this.transCard.getLayoutParams();
        layoutParams39.width = appConfig.scaleDesignWidth(163);
        layoutParams39.height = scaleDp(205);
        this.handImage = (ImageView) this.findViewById(R.id.hand);
        FrameLayout.LayoutParams layoutParams40 = (FrameLayout.LayoutParams) this.handImage.getLayoutParams();
        layoutParams40.width = appConfig.scaleDesignWidth(116);
        layoutParams40.height = scaleDp(103);
        layoutParams40.leftMargin = appConfig.scaleDesignWidth(40);
        layoutParams30.topMargin = scaleDp(20);
        this.animFrame.setOnClickListener(this);
        this.transCard.setOnClickListener(this);
        this.handImage.setOnClickListener(this);
        this.sourceCard = (ImageView) this.findViewById(R.id.source);
        FrameLayout.LayoutParams layoutParams41 = (FrameLayout.LayoutParams) this.sourceCard.getLayoutParams();
        layoutParams41.width = appConfig.scaleDesignWidth(155);
        layoutParams41.height = scaleDp(212);
        // The card takes a touch listener rather than a click listener, because onTouch handles
        // the whole drag.
        this.sourceCard.setOnTouchListener(this);
        // The deck stays hidden until applyGameData is called with keepCards true.
        this.deckFrame.setVisibility(View.GONE);
        this.gameStartLayer = (FrameLayout) findViewById(R.id.mini_game_start);
        this.helpButton = (TextView) this.findViewById(R.id.help);
        FrameLayout.LayoutParams layoutParams42 = (FrameLayout.LayoutParams)
                this.helpButton.getLayoutParams();
        layoutParams42.width = appConfig.scaleDesignWidth(153);
        layoutParams42.height = scaleDp(54);
        layoutParams42.rightMargin = appConfig.scaleDesignWidth(90);
        layoutParams42.topMargin = scaleDp(140);
        this.helpButton.setTextSize(0, GameUtils.scaleHeight(30.0f));
        this.helpButton.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        this.helpButton.setPadding(appConfig.scaleDesignWidth(40), 0, 0, 0);
        this.helpButton.setOnClickListener(this);
        FrameLayout.LayoutParams layoutParams43 = (FrameLayout.LayoutParams) this.findViewById(R.id.btn_lin).getLayoutParams();
        layoutParams43.bottomMargin = scaleDp(20);
        LinearLayout orLayout = (LinearLayout) this.findViewById(R.id.alert_yes);
        LinearLayout.LayoutParams orLayoutParams = (LinearLayout.LayoutParams) orLayout.getLayoutParams();
        orLayoutParams.width = appConfig.scaleDesignWidth(243);
        orLayoutParams.height = scaleDp(85);
        LinearLayout.LayoutParams goldBgLayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.btn_bg_gold_rel).getLayoutParams();
        goldBgLayoutParams.width = appConfig.scaleDesignWidth(60);
        goldBgLayoutParams.height = scaleDp(22);
        goldBgLayoutParams.topMargin = scaleDp(10);
        View bgGoldImgView = findViewById(R.id.btn_img_gold);
        LinearLayout.LayoutParams bgGoldImgViewLayoutParams = (LinearLayout.LayoutParams) bgGoldImgView.getLayoutParams();
        bgGoldImgViewLayoutParams.width = appConfig.scaleDesignWidth(22);
        bgGoldImgViewLayoutParams.height = scaleDp(16);
        bgGoldImgViewLayoutParams.leftMargin = appConfig.scaleDesignWidth(5);
        bgGoldImgViewLayoutParams.rightMargin = appConfig.scaleDesignWidth(5);
        this.goldButtonText = (TextView) findViewById(R.id.btn_minigame_gold);
        this.goldButtonText.setTextSize(0, GameUtils.scaleHeight(16.0f));
        this.goldButtonText.setTypeface(FontLoader.boldFont);
        TextView orElementView = (TextView) findViewById(R.id.collect_txt_ribbon);
        LinearLayout.LayoutParams layoutParams23 = (LinearLayout.LayoutParams) orElementView.getLayoutParams();
        layoutParams23.width = appConfig.scaleDesignWidth(230);
        layoutParams23.height = scaleDp(25);
        layoutParams23.topMargin = scaleDp(5);
        layoutParams23.bottomMargin = scaleDp(2);
        orElementView.setTextSize(0, GameUtils.scaleHeight(20.0f));
        orElementView.setTypeface(FontLoader.boldFont);
        orLayout.setOnClickListener(this);
        findViewById(R.id.btn_bg_gold_rel).setOnClickListener(this);
        this.goldButtonText.setOnClickListener(this);
        orElementView.setOnClickListener(this);
        this.orText = (TextView) findViewById(R.id.or_txt);
        LinearLayout.LayoutParams orLayoutParams2 = (LinearLayout.LayoutParams) this.orText.getLayoutParams();
        orLayoutParams2.rightMargin = appConfig.scaleDesignWidth(30);
        orLayoutParams2.leftMargin = appConfig.scaleDesignWidth(30);
        this.orText.setTextSize(0, GameUtils.scaleHeight(32.0f));
        this.orText.setTypeface(FontLoader.boldFont);
        this.videoButton = (RelativeLayout) findViewById(R.id.level_video_rel);
        LinearLayout.LayoutParams videoButtonLayoutParams = (LinearLayout.LayoutParams) this.videoButton.getLayoutParams();
        videoButtonLayoutParams.width = appConfig.scaleDesignWidth(243);
        videoButtonLayoutParams.height = scaleDp(85);
        this.videoIcon = (ImageView) findViewById(R.id.video_img);
        RelativeLayout.LayoutParams videoIconLayoutParams = (RelativeLayout.LayoutParams) this.videoIcon.getLayoutParams();
        videoIconLayoutParams.width = appConfig.scaleDesignWidth(76);
        videoIconLayoutParams.height = scaleDp(75);
        View lineMinigameVideoView = this.findViewById(R.id.line_minigame_video);
        RelativeLayout.LayoutParams lineMinigameVideoLayoutParams = (RelativeLayout.LayoutParams) lineMinigameVideoView.getLayoutParams();
        lineMinigameVideoLayoutParams.width = appConfig.scaleDesignWidth(154);
        lineMinigameVideoLayoutParams.height = scaleDp(25);
        lineMinigameVideoLayoutParams.topMargin = scaleDp(18);
        lineMinigameVideoLayoutParams.bottomMargin = scaleDp(5);
        lineMinigameVideoLayoutParams.rightMargin = appConfig.scaleDesignWidth(4);
        this.freeGameText = (TextView) findViewById(R.id.minigame_free_txt);
        this.freeGameText.setTextSize(0, GameUtils.scaleHeight(18.0f));
        this.freeGameText.setTypeface(FontLoader.boldFont);
        this.watchVideoIcon = (ImageView) findViewById(R.id.watch_video_txt);
        RelativeLayout.LayoutParams watchVideoIconLayoutParams = (RelativeLayout.LayoutParams) this.watchVideoIcon.getLayoutParams();
        watchVideoIconLayoutParams.width = appConfig.scaleDesignWidth(152);
        watchVideoIconLayoutParams.height = scaleDp(24);
        this.helpButton.setOnClickListener(this);
        this.videoButton.setOnClickListener(this);
        this.videoIcon.setOnClickListener(this);
        this.freeGameText.setOnClickListener(this);
        this.watchVideoIcon.setOnClickListener(this);
        this.chipsFrame = (FrameLayout) this.findViewById(R.id.chips_frm);
        RelativeLayout.LayoutParams chipsFrameLayoutParams = (RelativeLayout.LayoutParams) this.chipsFrame.getLayoutParams();
        chipsFrameLayoutParams.leftMargin = appConfig.scaleDesignWidth(200);
        chipsFrameLayoutParams.bottomMargin = scaleDp(100);
        this.winText = (TextView) findViewById(R.id.win_txt);
        RelativeLayout.LayoutParams winTextLayoutParams = (RelativeLayout.LayoutParams) this.winText.getLayoutParams();
        winTextLayoutParams.leftMargin = appConfig.scaleDesignWidth(80);
        winTextLayoutParams.topMargin = scaleDp(240);
        this.winText.setTextSize(0, GameUtils.scaleHeight(25.0f));
        this.winText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        this.closeButton.setOnClickListener(this);
        this.doubleRewardLayout = (LinearLayout) this.findViewById(R.id.mini_game_double_reward1);
        RelativeLayout.LayoutParams doubleRewardLayoutParams = (RelativeLayout.LayoutParams) this.doubleRewardLayout.getLayoutParams();
        doubleRewardLayoutParams.topMargin = scaleDp(-30);
        TextView rewardTitleView = (TextView) this.findViewById(R.id.title_reward1);
        LinearLayout.LayoutParams rewardTitleViewLayoutParams = (LinearLayout.LayoutParams) rewardTitleView.getLayoutParams();
        rewardTitleViewLayoutParams.width = appConfig.scaleDesignWidth(226);
        rewardTitleViewLayoutParams.height = scaleDp(36);
        rewardTitleView.setPadding(0, 0, 0, scaleDp(6));
        rewardTitleView.setTextSize(0, GameUtils.scaleHeight(24.0f));
        rewardTitleView.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        View timerLin1View = this.findViewById(R.id.timer_lin1);
        LinearLayout.LayoutParams timerLin1ViewLayoutParams = (LinearLayout.LayoutParams) timerLin1View.getLayoutParams();
        timerLin1ViewLayoutParams.width = appConfig.scaleDesignWidth(100);
        timerLin1ViewLayoutParams.height = scaleDp(23);
        timerLin1ViewLayoutParams.topMargin = scaleDp(-6);
        View timerIcon1View = this.findViewById(R.id.timer_icon1);
        LinearLayout.LayoutParams timerIcon1ViewLayoutParams = (LinearLayout.LayoutParams) timerIcon1View.getLayoutParams();
        timerIcon1ViewLayoutParams.height = scaleDp(16);
        timerIcon1ViewLayoutParams.width = scaleDp(16);
        this.timerCouponText = (TextView) this.findViewById(R.id.timer_coupon1);
        LinearLayout.LayoutParams timerCouponTextLayoutParams = (LinearLayout.LayoutParams) this.timerCouponText.getLayoutParams();
        timerCouponTextLayoutParams.leftMargin = appConfig.scaleDesignWidth(4);
        timerCouponTextLayoutParams.bottomMargin = scaleDp(2);
        this.timerCouponText.setTextSize(0, GameUtils.scaleHeight(16.0f));
        this.timerCouponText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        RelativeLayout holRelView = (RelativeLayout) this.findViewById(R.id.hol_rel);
        RelativeLayout.LayoutParams holRelViewLayoutParams = (RelativeLayout.LayoutParams) holRelView.getLayoutParams();
        holRelViewLayoutParams.width = appConfig.scaleDesignWidth(102);
        holRelViewLayoutParams.height = scaleDp(32);
        holRelViewLayoutParams.topMargin = scaleDp(120);
        this.leafText = (TextView) this.findViewById(R.id.leaf_txt);
        RelativeLayout.LayoutParams leafTextLayoutParams = (RelativeLayout.LayoutParams) this.leafText.getLayoutParams();
        leafTextLayoutParams.width = appConfig.scaleDesignWidth(80);
        leafTextLayoutParams.height = scaleDp(20);
        this.leafText.setTextSize(0, GameUtils.scaleHeight(18.0f));
        this.leafText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        this.leafText.setText(PrefrenceManager.formatAmount(PrefrenceManager.getLeafCount()));
        View holIcView = findViewById(R.id.hol_ic);
        RelativeLayout.LayoutParams holIcViewLayoutParams = (RelativeLayout.LayoutParams) holIcView.getLayoutParams();
        holIcViewLayoutParams.width = scaleDp(34);
        holIcViewLayoutParams.height = scaleDp(38);
        this.holAnimFrame = (FrameLayout) this.findViewById(R.id.hol_anim_frm);
        View rewardTxtView = this.findViewById(R.id.reward_txt);
        FrameLayout.LayoutParams rewardTxtViewLayoutParams = (FrameLayout.LayoutParams) rewardTxtView.getLayoutParams();
        rewardTxtViewLayoutParams.width = appConfig.scaleDesignWidth(457);
        rewardTxtViewLayoutParams.height = scaleDp(57);
        rewardTxtViewLayoutParams.topMargin = scaleDp(-180);
        this.shadowImage = (ImageView) this.findViewById(R.id.shadow_img);
        FrameLayout.LayoutParams shadowImageLayoutParams = (FrameLayout.LayoutParams) this.shadowImage.getLayoutParams();
        shadowImageLayoutParams.width = appConfig.scaleDesignWidth(453);
        shadowImageLayoutParams.height = scaleDp(393);
        shadowImageLayoutParams.leftMargin = appConfig.scaleDesignWidth(-130);
        shadowImageLayoutParams.topMargin = scaleDp(100);
        this.boosterCenterFrame = (RelativeLayout) this.findViewById(R.id.frm_center_booster);
        FrameLayout.LayoutParams boosterCenterFrameLayoutParams = (FrameLayout.LayoutParams) this.boosterCenterFrame.getLayoutParams();
        boosterCenterFrameLayoutParams.topMargin = scaleDp(40);
        this.glowImage = (ImageView) this.findViewById(R.id.glow_img);
        RelativeLayout.LayoutParams glowImageLayoutParams = (RelativeLayout.LayoutParams) this.glowImage.getLayoutParams();
        glowImageLayoutParams.width = scaleDp(425);
        glowImageLayoutParams.height = scaleDp(425);
        this.centerAnimImage = (ImageView) this.findViewById(R.id.center_anim_img);
        // Delayed by one second after creation, mode 1.
        new Handler().postDelayed(new MiniGameTask(this, 1), 1000);
        this.holAnimImage = (ImageView) this.findViewById(R.id.ic_hol_anim_img);
        RelativeLayout.LayoutParams holAnimImageLayoutParams = (RelativeLayout.LayoutParams) this.holAnimImage.getLayoutParams();
        holAnimImageLayoutParams.width = scaleDp(190);
        holAnimImageLayoutParams.height = scaleDp(194);
        this.leafCountText = (TextView) this.findViewById(R.id.leaf_count);
        this.leafCountText.setTextSize(0, GameUtils.scaleHeight(28.0f));
        this.leafCountText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        this.tapToContinueText = (TextView) findViewById(R.id.tap_to_continue);
        FrameLayout.LayoutParams tapToContinueTextLayoutParams = (FrameLayout.LayoutParams) this.tapToContinueText.getLayoutParams();
        tapToContinueTextLayoutParams.bottomMargin = scaleDp(20);
        this.tapToContinueText.setTextSize(0, GameUtils.scaleHeight(28.0f));
        this.tapToContinueText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        this.holAnimFrame.setOnClickListener(this);
        this.leafBackLayout = (RelativeLayout) findViewById(R.id.leaf_back);
        FrameLayout.LayoutParams leafBackLayoutLayoutParams = (FrameLayout.LayoutParams) this.leafBackLayout.getLayoutParams();
        leafBackLayoutLayoutParams.width = appConfig.scaleDesignWidth(369);
        leafBackLayoutLayoutParams.height = scaleDp(53);
        // Full opacity when Dashboard.houseOfLuckLocked is set, 0.7 otherwise.
        this.leafBackLayout.setAlpha(Dashboard.houseOfLuckLocked ? 1.0f : 0.7f);
        TextView[] leafTextViews = new TextView[3];
        for (int i7 = 0; i7 < 3; i7++) {
            leafTextViews[i7] = (TextView) findViewById(getResources().getIdentifier("leaf_txt" + (i7 + 1), "id", getPackageName()));
            // The middle leaf label uses 18 units and the other two use 20.
            leafTextViews[i7].setTextSize(0, GameUtils.scaleHeight(i7 == 1 ? 18.0f : 20.0f));
            leafTextViews[i7].setTypeface(FontLoader.boldFont);
        }
        RelativeLayout.LayoutParams leafText3LayoutParams = (RelativeLayout.LayoutParams) leafTextViews[2].getLayoutParams();
        leafText3LayoutParams.topMargin = scaleDp(-2);
        View iconLeafView = findViewById(R.id.icon_leaf);
        LinearLayout.LayoutParams iconLeafLayoutParams = (LinearLayout.LayoutParams) iconLeafView.getLayoutParams();
        iconLeafLayoutParams.width = scaleDp(20);
        iconLeafLayoutParams.height = scaleDp(20);
        iconLeafLayoutParams.leftMargin = appConfig.scaleDesignWidth(4);
        iconLeafLayoutParams.rightMargin = appConfig.scaleDesignWidth(4);
        this.freeMiniGameFrame = (FrameLayout) this.findViewById(R.id.frm_free_minigame);
        RelativeLayout.LayoutParams freeMiniGameLayoutParams = (RelativeLayout.LayoutParams) this.freeMiniGameFrame.getLayoutParams();
        freeMiniGameLayoutParams.rightMargin = appConfig.scaleDesignWidth(120);
        freeMiniGameLayoutParams.topMargin = scaleDp(110);
        this.freeMiniGameFrame.setVisibility(View.GONE);
        View llTimerView = (LinearLayout) findViewById(R.id.ll_timer);
        FrameLayout.LayoutParams llTimerViewLayoutParams = (FrameLayout.LayoutParams) llTimerView.getLayoutParams();
        llTimerViewLayoutParams.width = appConfig.scaleDesignWidth(122);
        llTimerViewLayoutParams.height = scaleDp(56);
        llTimerViewLayoutParams.leftMargin = appConfig.scaleDesignWidth(44);
        llTimerView.setPadding(scaleDp(16), 0, scaleDp(20), 0);
        TextView txtFreeTextView = (TextView) findViewById(R.id.txt_free_minigame);
        LinearLayout.LayoutParams txtFreeTextViewLayoutParams = (LinearLayout.LayoutParams)
                txtFreeTextView.getLayoutParams();
        txtFreeTextViewLayoutParams.topMargin = scaleDp(8);
        txtFreeTextView.setTextSize(0, GameUtils.scaleHeight(16.0f));
        txtFreeTextView.setTypeface(FontLoader.boldFont);
        LinearLayout.LayoutParams timerLayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.ll_timer_minigame).getLayoutParams();
        timerLayoutParams.width = appConfig.scaleDesignWidth(60);
        timerLayoutParams.height = scaleDp(14);

        LinearLayout.LayoutParams timerIconLayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.ic_timer_minigame).getLayoutParams();
        timerIconLayoutParams.width = appConfig.scaleDesignWidth(10);
        timerIconLayoutParams.height = scaleDp(11);

        this.timerMiniGameText = (TextView) findViewById(R.id.txt_timer_minigame);
        LinearLayout.LayoutParams timerTextLayoutParams = (LinearLayout.LayoutParams) this.timerMiniGameText.getLayoutParams();
        timerTextLayoutParams.leftMargin = appConfig.scaleDesignWidth(5);

        this.timerMiniGameText.setTextSize(0, GameUtils.scaleHeight(10.0f));
        this.timerMiniGameText.setTypeface(FontLoader.boldFont);
        FrameLayout.LayoutParams layoutParams8 = (FrameLayout.LayoutParams) ((ImageView) findViewById(R.id.img_spin_minigame)).getLayoutParams();
        layoutParams8.width = scaleDp(56);
        layoutParams8.height = scaleDp(56);

        this.activeBoosterButton = (RelativeLayout)
                this.findViewById(R.id.btn_active_booster);
        RelativeLayout.LayoutParams activeBoosterButtonLayoutParams = (RelativeLayout.LayoutParams)
                this.activeBoosterButton.getLayoutParams();
        // This button is sized through GameUtils.scaleWidth for both width and height.
        activeBoosterButtonLayoutParams.width = GameUtils.scaleWidth(188);
        activeBoosterButtonLayoutParams.height = GameUtils.scaleWidth(84);
        activeBoosterButtonLayoutParams.rightMargin = appConfig.scaleDesignWidth(170);
        activeBoosterButtonLayoutParams.topMargin = GameUtils.scaleWidth(10);
        this.activeBoosterButton.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams10 = (RelativeLayout.LayoutParams) findViewById(R.id.ic_timer_booster).getLayoutParams();
        layoutParams10.width = GameUtils.scaleWidth(50);
        layoutParams10.height = GameUtils.scaleWidth(50);

        layoutParams10.leftMargin = appConfig.scaleDesignWidth(10);
        TextView txtActiveTextView = (TextView) this.findViewById(R.id.active_txt);
        txtActiveTextView.setPadding(0, GameUtils.scaleWidth(10), 0, appConfig.scaleDesignWidth(5));
        // French uses a smaller label size (16 instead of 20) for the active-booster text.
        if (PrefrenceManager.getLanguage().equals("fr")) {
            txtActiveTextView.setTextSize(0, GameUtils.scaleHeight(16.0f));
        } else {
            txtActiveTextView.setTextSize(0, GameUtils.scaleHeight(20.0f));
        }
        txtActiveTextView.setTypeface(FontLoader.boldFont);
        TextView txtBoosterTextView = (TextView) this.findViewById(R.id.booster_txt);
        RelativeLayout.LayoutParams boosterTextLayoutParams = (RelativeLayout.LayoutParams) txtBoosterTextView.getLayoutParams();
        boosterTextLayoutParams.topMargin = GameUtils.scaleWidth(-5);

        txtBoosterTextView.setTextSize(0, GameUtils.scaleHeight(26.0f));
        txtBoosterTextView.setTypeface(FontLoader.boldFont);
        this.activeBoosterButton.setOnClickListener(this);
        txtBoosterTextView.setOnClickListener(this);
        txtActiveTextView.setOnClickListener(this);

        mainHandler = new Handler(new ActivityMessageHandler(this, 7));
        // The eight help strings are added once per creation, in display order.
        this.helpItems.add(getString(R.string.minigame_help1));
        this.helpItems.add(getString(R.string.minigame_help2));
        this.helpItems.add(getString(R.string.minigame_help3));
        this.helpItems.add(getString(R.string.minigame_help4));
        this.helpItems.add(getString(R.string.minigame_help5));
        this.helpItems.add(getString(R.string.minigame_help6));
        this.helpItems.add(getString(R.string.minigame_help7));
        this.helpItems.add(getString(R.string.minigame_help8));
        this.sdkVersion = Build.VERSION.SDK_INT;
        // The same flags are reapplied on regaining focus and through SystemUiHideListener.
        getWindow().getDecorView().setSystemUiVisibility(5894);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiHideListener(18, getWindow().getDecorView()));
        // For example, with maxRetryCount 3 and errorCount 3, the video option and the "or"
        // separator are hidden. This runs before applyGameData can update the count.
        if (GameUtils.errorCount >= GameUtils.maxRetryCount) {
            this.videoButton.setVisibility(View.GONE);
            this.orText.setVisibility(View.GONE);
        }
        // Values above 1 start the video lock. startVideoTimer uses this number directly as
        // milliseconds.
        long lastPing = GameUtils.lastPingTime;
        if (lastPing > 1) {
            startVideoTimer(lastPing);
        }
        this.dataLayout.setVisibility(View.GONE);
        this.gameStartLayer.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // The assignment sits inside the condition, so gameData takes the extra's value whenever
        // the intent has extras.
        if (intent.getExtras() != null && (this.gameData = intent.getStringExtra("data")) != null) {
            this.hasGameData = true;
            this.coinLayout.setVisibility(View.VISIBLE);
            this.coinImage.setBackgroundResource(R.drawable.coin);
            StringUtils.showGold(this.goldText);
            this.helpButton.setVisibility(View.GONE);
            // A round from the intent is live at once: dragging is allowed, and no win is assumed
            // until applyGameData reads the server index.
            this.isPending = true;
            this.isOver = false;
            this.winIndex = -1;

            this.collectButton.setAlpha(0.5f);
            this.dataLayout.setVisibility(View.VISIBLE);
            this.gameStartLayer.setVisibility(View.GONE);
            this.loadingDialog.dismiss();
            try {
                // keepCards is true only when the top-level "en" value is "SSAH".
                applyGameData(new JSONObject(this.gameData).getString("en").equals("SSAH"));
            } catch (JSONException e) {
                SocketEvents.reportError(this, e, ">>>MINIGAME ", "Oncreate");
                e.printStackTrace();
            }
        }
        // Builds "free game n/" and lets setAmountText add the maximum; for example, count 1 of 3
        // reads "… 1/3".
        StringBuilder freeGameBuilder = new StringBuilder().append(getString(R.string.free_game))
                .append(" ").append(PrefrenceManager.formatAmount(GameUtils.errorCount)).append("/");
        ViewUtils.setAmountText(GameUtils.maxRetryCount, freeGameBuilder, this.freeGameText);
        // An active coupon shows its cooldown. Otherwise, with fewer than three boosters, the
        // activate button is offered, and the one-second click timestamp guards it.
        long j = Dashboard.minigameCouponEnd;
        if (j > 0) {
            startCooldown(j);
        } else if (Dashboard.activeBoosters.size() < 3) {
            new Handler().postDelayed(new MiniGameTask(this, 0), 1000);
            this.lastClickTime = SystemClock.elapsedRealtime();
            this.activeBoosterButton.setVisibility(View.VISIBLE);
            this.doubleRewardLayout.setVisibility(View.GONE);
        }
        // Hidden first; startSpinTimer shows the badge again only for leagues 2 or 3 with seconds
        // left.
        this.freeMiniGameFrame.setVisibility(View.GONE);
        int i9 = Dashboard.activeLeague;
        if (i9 == 2 || i9 == 3) {
            long j2 = Dashboard.freeGoldSeconds;
            if (j2 > 0) {
                startSpinTimer(j2);
            }
        }
        Dashboard.isVibrationEnabled = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        PrefrenceManager.isAppInForeground = false;
        Context applicationContext = getApplication();
        ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService(ACTIVITY_SERVICE);
        // Looks for any task whose top activity belongs to this package and records the result in
        // wasInBackground.
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
        boolean z = false;
        int i = 0;
        while (true) {
            if (i >= runningTasks.size()) {
                break;
            } else if (runningTasks.get(i).topActivity.getPackageName().equalsIgnoreCase(applicationContext.getPackageName())) {
                z = true;
                break;
            } else {
                i++;
            }
        }
        if (z) {
            this.wasInBackground = true;
        }
        // Shared statics are pointed at this screen on both pause and resume.
        GameUtils.uiHandler = mainHandler;
        ActiveBoosterDialog.currentActivity2 = this;
        ActiveBoosterDialog.gameActivity = this;
    }

    @Override
    public final void onResume() {
        super.onResume();
        PrefrenceManager.isAppInForeground = true;
        // A live round shows gold through StringUtils.showGold; otherwise the stored gold amount
        // is formatted directly.
        if (this.isPending) {
            StringUtils.showGold(this.goldText);
        } else {
            this.goldText.setText(PrefrenceManager.formatAmount(PrefrenceManager.getGold()));
        }
        if (this.wasInBackground) {
            this.wasInBackground = false;
        }
        GameUtils.uiHandler = mainHandler;
        ActiveBoosterDialog.currentActivity2 = this;
        ActiveBoosterDialog.gameActivity = this;
    }

    // Drag the source card left (heart) or right (spades) to make a choice
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Any touch stops the hand hint timer, even when no drag follows.
        CountDownTimer countDownTimer = this.handTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Without a live round the event is not consumed and the card does not move.
        if (!this.isPending) {
            return false;
        }
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) this.sourceCard.getLayoutParams();
        findViewById(R.id.center_frm).bringToFront();
        this.deckFrame.bringToFront();
        int rawX = (int) motionEvent.getRawX();
        motionEvent.getRawY();
        motionEvent.getX();
        motionEvent.getY();
        // Actions 0, 1 and 2 are MotionEvent down, up and move.
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    this.sourceCard.bringToFront();
                    getAbsoluteLeft(this.sourceCard);
                    this.sourceCard.getX();
                    getAbsoluteLeft(this.heartFrame);
                    getAbsoluteLeft(this.spadeFrame);
                    // The new margin keeps the grab point: with an offset of 80, raw X 600 gives
                    // margin 520.
                    layoutParams.leftMargin = rawX - this.touchOffsetX;
                    // The check uses the card's position before this move. Once it has left the
                    // span between the heart pile's left edge and the spade pile's left edge,
                    // further moves are not applied.
                    if (getAbsoluteLeft(this.spadeFrame) < getAbsoluteLeft(this.sourceCard)
                            || getAbsoluteLeft(this.heartFrame) > getAbsoluteLeft(this.sourceCard)) {
                        return false;
                    }
                    this.sourceCard.setLayoutParams(layoutParams);
                }
            } else {
                this.sourceCard.getX();
                this.sourceCard.getY();
                GameUtils gameUtils = this.appConfig;
                gameUtils.scaleDesignWidth(80);
                // Drops closer than 80 scaled units to the first-ever position count as no choice,
                // and the card is left where it is.
                if (Math.abs(this.sourceCard.getX() - this.initialX) < gameUtils.scaleDesignWidth(80)) {
                    return false;
                }
                // The direction is taken from this touch's start: for example, start X 400 and
                // drop X 500 send spades. The card is disabled until the server answers.
                if (this.startX < this.sourceCard.getX()) {
                    this.loadingDialog.show();
                    this.loadingDialog.setMessage(getString(R.string.loader_msg));
                    SocketEvents.sendUserTurn(this.gameId, this.spadesSuit);
                    this.sourceCard.setEnabled(false);
                } else if (this.startX > this.sourceCard.getX()) {
                    this.loadingDialog.show();
                    this.loadingDialog.setMessage(getString(R.string.loader_msg));
                    SocketEvents.sendUserTurn(this.gameId, this.heartSuit);
                    this.sourceCard.setEnabled(false);
                }
            }
        } else {
            getAbsoluteLeft(this.spadeFrame);
            getAbsoluteLeft(this.heartFrame);
            this.autoAnimate = false;
            CountDownTimer countDownTimer2 = this.handTimer;
            if (countDownTimer2 != null) {
                countDownTimer2.cancel();
            }
            if (this.animFrame.getAnimation() != null) {
                this.animFrame.clearAnimation();
            }
            this.animFrame.setVisibility(View.INVISIBLE);
            // initialX keeps the first of these starts, so the 80-unit rule measures from the
            // card's home position, not from the last grab.
            this.startX = (int) this.sourceCard.getX();
            this.sourceCard.getY();
            if (this.initialX == -1) {
                this.initialX = this.startX;
            }
            this.sourceCard.getX();
            this.sourceCard.getY();
            // For example, raw X 500 with margin 420 stores an offset of 80.
            this.touchOffsetX = rawX - layoutParams.leftMargin;

            this.sourceCard.setLayoutParams(layoutParams);
            this.sourceCard.setBackgroundResource(R.drawable.back_cardp);
            CountDownTimer countDownTimer3 = this.handTimer;
            if (countDownTimer3 != null) {
                countDownTimer3.cancel();
            }
            if (this.animFrame.getAnimation() != null) {
                this.animFrame.clearAnimation();
            }
            this.animFrame.setVisibility(View.INVISIBLE);
        }
        return true;
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // Regaining focus, for example after a dialog closes, restores the window UI flags set in
        // onCreate.
        if (this.sdkVersion >= 19 && z) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    public final void animateHandSlide() {
        // The hint travels from its own left edge to the spade pile's left edge and back: 1000 ms
        // each way, 2 s in total.
        int absoluteLeft = getAbsoluteLeft(this.spadeFrame) - getAbsoluteLeft(this.animFrame);
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, absoluteLeft, 0.0f,
                0.0f);
        translateAnimation.setFillAfter(false);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setDuration(1000L);
        translateAnimation.setRepeatMode(2);
        translateAnimation.setRepeatCount(1);
        this.animFrame.setVisibility(View.VISIBLE);
        this.animFrame.startAnimation(translateAnimation);
        // Listener mode 3 handles the end of the hint.
        translateAnimation.setAnimationListener(new MiniGameAnimationListener(this, 3));
    }

    public final void enableCollectButton() {
        // Marked finished before either branch, so animateGoldUpdate skips counting from now on.
        this.isGameFinished = true;
        // With no reward reached, the loss dialog offers another play, and the collect button
        // stays as it was.
        if (this.winIndex < 0) {
            showWinDialog(getString(R.string.play_now), getString(R.string.cancel),
                    getString(R.string.minigame_loss_err_msg), getString(R.string.opps));
            return;
        }
        this.collectButton.setAlpha(1.0f);
        this.sourceCard.setVisibility(View.GONE);

        // An endless bounce between 1.0× and 1.1× marks the button as ready. onClick clears it
        // before collecting.
        ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, 1, 0.5f, 1, 0.5f);
        scaleAnim.setInterpolator(new BounceInterpolator());
        scaleAnim.setDuration(300L);
        scaleAnim.setFillAfter(false);
        scaleAnim.setRepeatCount(-1);
        scaleAnim.setRepeatMode(2);
        this.collectButton.startAnimation(scaleAnim);
        this.collectButton.setEnabled(true);
    }

    /**
     * j is in seconds: 5 gives a 5,000 ms mode 3 countdown.
     */
    public final void startHandTimer(long j) {
        CountDownTimer coutdownTimer = new MiniGameCountdownTimer(this, j * 1000, 3);
        this.handTimer = coutdownTimer.start();
    }

    /**
     * All four video controls are disabled before the countdown. Unlike the other timers, j is
     * already in milliseconds.
     */
    public final void startVideoTimer(long j) {
        this.videoButton.setEnabled(false);
        this.videoIcon.setEnabled(false);
        this.freeGameText.setEnabled(false);
        this.watchVideoIcon.setEnabled(false);
        MiniGameCountdownTimer countdownTimer = new MiniGameCountdownTimer(this, j, 1);
        this.videoTimer = countdownTimer.start();
    }

    /**
     * Same formula as scaleSize: refHeight 1080 turns 196 into 294.
     */
    public static int scaleDp(int i) {
        return (GameUtils.refHeight * i) / 720;
    }

    @Override
    public final void attachBaseContext(Context context) {
        // The wrapped context supplies this activity's resources, so every getString here goes
        // through LocaleWrapper.
        super.attachBaseContext(LocaleWrapper.wrap(context));
    }

    public final int getCardResId(String str) {
        // Hyphens become underscores and "card_" is prefixed. An unknown name yields 0, which
        // makes setImageResource show no image.
        return getResources().getIdentifier("card_" + str.replace("-", "_"), "drawable", getPackageName());
    }

    @Override
    public final void onBackPressed() {
        // Back never closes the screen directly; it opens the exit confirmation.
        showExitDialog();
    }
}
