/*
 * Drives a betting table screen whose six rows take their names and paired values from a JSON
 * string passed in the launching intent under the key data. The bet amount moves in steps of 100
 * through the minus and plus buttons or is typed into an edit dialog. A round runs as a chain:
 * animateCardTo slides the back card to a slot, animateCardReveal flips it, showResultAnimation
 * shows the outcome and chip change, and returnCardToDeck slides the card home, each stage handing
 * off through animation listeners. When inBackground is true every stage skips its animation and
 * applies its end state directly.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.gson.Gson;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.HollywoodData;
import com.drarirel.beloteonline.util.PrefrenceManager;
import app.crash.CrashHandler2;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.LocaleWrapper;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;
import com.drarirel.beloteonline.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import com.drarirel.beloteonline.util.ViewUtils;

/**
 * Acts as its own click, touch and long-click listener, so onClick, onTouch and onLongClick
 * dispatch on view ids. Most widgets are sized in code from design units: heights go through
 * refHeight*value/720 and widths through screenScaler, so sizes from the layout XML are
 * overwritten in onCreate.
 */
public class HollywoodTable extends Activity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener {
    /**
     * Static so code outside this instance can post to the running table. It is created in
     * onCreate, copied into GameUtils.uiHandler on pause and resume, and in finish emptied of
     * pending callbacks and set to null, so anything posting to it after finish must check for
     * null.
     */
    public static Handler gameHandler;
    /**
     * Shared debounce stamp for onClick: a click within 1000 ms of the stored time is dropped.
     * Only the booster, quest and help branches update it, so the bet minus and plus taps are
     * limited only by the stamp those branches leave.
     */
    public static long lastClickTime;
    public ImageView gemsImage;
    public TextView userGemsText;
    public LinearLayout doubleRewardLayout;
    public TextView timerCouponText;
    public LoadingDialog uiHelper;
    public SoundPlayer soundPlayer;
    public FrameLayout freeMinigameFrame;
    public TextView minigameTimerText;
    public RelativeLayout boosterButton;
    public CountDownTimer minigameTimer;
    public CountDownTimer couponTimer;
    public ArrayList pendingItems;
    /**
     * Filled by hideSystemUi with the platform SDK level and read by onWindowFocusChanged; it
     * stays 0 until hideSystemUi first runs, which onCreate does before any focus change can
     * arrive.
     */
    public int sdkVersion;
    public FrameLayout deckFrame;
    public Dialog helpDialog;
    public ImageView backCard;
    public FrameLayout chipsAnimFrame;
    public ImageView lockFrame;
    public ImageView winLossImage;
    public Dialog chipEditDialog;
    public TextView chipsAddText;
    public Dialog alertDialog;
    public TextView helpButton;
    public TextView userChipsText;
    /**
     * tooltipTitles, tooltipDescriptions, tooltipTargetIds and tooltipOffsets are parallel lists
     * built in onCreate with five entries each; showTooltip reads all four at currentTooltip, so
     * they must keep the same length and order.
     */
    public ArrayList tooltipTitles;
    public TextView betAmountText;
    public ArrayList tooltipDescriptions;
    public ImageView minusButton;
    public ArrayList tooltipTargetIds;
    public ImageView plusButton;
    public ArrayList tooltipOffsets;
    public ImageView closeButton;
    /**
     * One image per table row, found from ids card1 to card6 in onCreate and hidden until a card
     * is dealt into that slot; slot indexes passed to the round methods must be 0 to 5.
     */
    public final ImageView[] cardImages = new ImageView[6];
    public final TextView[] playerNameTexts = new TextView[6];
    public final TextView[] playerBetTexts = new TextView[6];
    public final TextView[] betPlusTexts = new TextView[6];
    public final ImageView[] plusStarImages = new ImageView[6];
    public final TextView[] minusBetTexts = new TextView[6];
    public final TextView[] betMinusTexts = new TextView[6];
    public final ImageView[] minusStarImages = new ImageView[6];
    /**
     * lastFiveRows and the four arrays after it hold the five history rows (game_frm1 to game_frm5
     * with their texts and coin icons), all written together at the same index by
     * showLastFiveGames.
     */
    public final RelativeLayout[] lastFiveRows = new RelativeLayout[5];
    public final TextView[] sequenceTexts = new TextView[5];
    public final TextView[] amountTexts = new TextView[5];
    public final TextView[] winLossTexts = new TextView[5];
    public final ImageView[] coinImages = new ImageView[5];
    // === INSTANCE VARIABLES ===
    public final GameUtils screenScaler = GameUtils.getInstance();
    /**
     * Set by loadTableData from the isfirst field, true only when it equals 1; onCreate reads it
     * after loading to decide whether to queue the first walkthrough step.
     */
    public boolean isFirstVisit = false;
    /**
     * While true, onClick returns at once for every view. onCreate sets it when no coupon time is
     * running.
     */
    public boolean inputLocked = false;
    /**
     * increaseHeld and decreaseHeld mark a held plus or minus button: onLongClick sets one and
     * onTouch clears both on release or cancel, so a repeating action can poll them to know when
     * to stop.
     */
    public boolean increaseHeld = false;
    public boolean decreaseHeld = false;
    public final long baseBet = 100L;
    /**
     * Step for each minus or plus tap and the text the bet field starts with; currentBet also
     * starts at 100, so field and value agree on entry.
     */
    public final int betStep = 100;
    /**
     * Copied into suitList during onCreate.
     */
    public final String[] suitNames = {"A", "B", "C", "D", "E", "F"};
    public final ArrayList suitList = new ArrayList<>();
    /**
     * Slot index of the card that returnCardToDeck sends back; it indexes cardImages directly, so
     * it must be 0 to 5 by then or the array access throws.
     */
    public int selectedCardIndex = -1;
    public int pendingIndex = -1;
    // === GAME STATE ===
    public boolean isWin = false;
    /**
     * Code of the dealt card; returnCardToDeck turns it into a drawable through getCardResourceId,
     * so it needs a matching card_ resource.
     */
    public String cardCode = "";
    /**
     * Signed result of the round: above 0 shows the won image, 0 or less the lost one, and exactly
     * 0 skips the chip text and returns the card at once.
     */
    public long resultAmount = 0L;
    /**
     * Balance written to the chip counter when showResultAnimation runs with inBackground set, in
     * place of the animated update.
     */
    public long pendingAmount = 0L;
    /**
     * Holds DataHolder entries read by showLastFiveGames; only the first five are shown, in list
     * order, and entry 0 gets its own background.
     */
    public final ArrayList lastFiveResults = new ArrayList<>();
    /**
     * One listener instance per direction, shared by all six rows; onCreate attaches
     * chipDownListener to every betPlusTexts view and chipUpListener to every betMinusTexts view.
     */
    public final HollywoodBetClickListener chipDownListener = new HollywoodBetClickListener(this, 3);
    public final HollywoodBetClickListener chipUpListener = new HollywoodBetClickListener(this, 4);
    /**
     * Bet amount in chips. The minus button lowers it only while it is above 100 and the plus
     * button raises it only while it is below 300000, so taps keep it between 100 and 300000 when
     * it starts on a multiple of 100.
     */
    public long currentBet = 100;
    /**
     * firstValues and secondValues receive, in row order, the yes and no strings of each loaded
     * entry parsed as floats; a second call to loadTableData appends rather than replaces.
     */
    public final ArrayList firstValues = new ArrayList<>();
    public final ArrayList secondValues = new ArrayList<>();
    /**
     * Base timing in milliseconds: the card slide uses it once (1000 ms), the result pulse twice
     * (2000 ms) and the return slide half (500 ms).
     */
    public final long animDuration = 1000L;
    /**
     * Checked by every round stage: when set, the stage skips its animation and applies the final
     * views directly. onPause may set it and onResume clears it.
     */
    public boolean inBackground = false;
    /**
     * Five gem images created in onCreate inside chipsAnimFrame and left invisible.
     */
    public final ImageView[] chipImages = new ImageView[5];
    /**
     * Index into the tooltip lists used by showTooltip; valid values are 0 to 4.
     */
    public int currentTooltip = 0;

    /**
     * Sums getLeft of the view and each ancestor until the parent is the root view, giving the
     * left edge relative to the root. Example: a view at left 10 inside a parent at 40 whose
     * parent is the root gives 50. Each ancestor is cast to View, so the view must be attached
     * when this is called.
     */
    public static int getAbsoluteLeft(final View myView) {
        if (myView.getParent() == myView.getRootView())
            return myView.getLeft();
        else
            return myView.getLeft() + getAbsoluteLeft((View) myView.getParent());
    }

    /**
     * Same walk as getAbsoluteLeft using getTop: a view at top 20 inside a parent at 100 that sits
     * directly under the root gives 120.
     */
    public static int getAbsoluteTop(final View myView) {
        if (myView.getParent() == myView.getRootView())
            return myView.getTop();
        else
            return myView.getTop() + getAbsoluteTop((View) myView.getParent());
    }

    /**
     * Pads values under 10 with a leading zero for timer text: 7 becomes 07, while 12 stays 12.
     */
    public static String padTime(long seconds) {
        if (seconds < 10L)
            return StringUtils.concat("0", seconds);
        else
            return StringUtils.concat("", seconds);
    }

    /**
     * Starts a round by moving the back card onto the chosen slot; the end of the slide goes to
     * AnimationStepListener with code 6, which receives the slot and card code. In the background
     * path the slot is shown face down and animateCardReveal is called at once instead.
     */
    public final void animateCardTo(final int targetSlot, final String newCardCode) {
        // The translation is the distance between the two views' absolute corners. Example: slot
        // at (300, 200) and back card at (700, 400) give (-400, -200), so the card travels left
        // and up.
        int dstx = getAbsoluteLeft(cardImages[targetSlot]) - getAbsoluteLeft(backCard);
        int dsty = getAbsoluteTop(cardImages[targetSlot]) - getAbsoluteTop(backCard);

        Animation slide = new TranslateAnimation(0.0f, dstx, 0.0f, dsty);
        slide.setInterpolator(new DecelerateInterpolator());
        slide.setDuration(animDuration);
        // Without fill-after the back card snaps back to its layout position when the slide ends,
        // so the end state must be set by the listener.
        slide.setFillAfter(false);
        slide.setAnimationListener(new AnimationStepListener(this, targetSlot, newCardCode, 6));

        if (!inBackground) {
            // Raising the deck frame keeps the sliding card drawn above the table rows it crosses.
            deckFrame.bringToFront();
            backCard.startAnimation(slide);
            return;
        }
        // Background path: shows the slot with the face-down image, runs the reveal immediately,
        // hides the back card and refreshes the history rows, all without waiting for animations.
        cardImages[targetSlot].setBackgroundResource(R.drawable.back_cardp);
        cardImages[targetSlot].setVisibility(View.VISIBLE);
        animateCardReveal(targetSlot, newCardCode);
        backCard.setVisibility(View.INVISIBLE);
        showLastFiveGames();
    }

    /**
     * Shows a chip amount as red text with a minus prefix that moves over 2000 ms; when it ends,
     * ActivityAnimationListener receives the new balance, card code and slot. In the background
     * path it goes straight to animateCardTo and writes the new balance to the chip counter.
     */
    public final void showChipChange(int targetSlot, long chipAmount, long newChipBalance, String newCardCode) {
        chipsAddText.setTextColor(Color.parseColor("#f44336"));
        // Positive y moves down, so the text travels down by 150 of 720 reference units: with
        // refHeight 1080 that is 1080*150/720 = 225 px.
        Animation floatUp = new TranslateAnimation(0.0f, 0.0f, 0.0f, GameUtils.refHeight * 150 / 720);
        floatUp.setDuration(2000);
        floatUp.setFillAfter(false);
        floatUp.setInterpolator(new LinearInterpolator());
        floatUp.setAnimationListener(new ActivityAnimationListener(this, newChipBalance, newCardCode, targetSlot));
        if (!inBackground) {
            // The minus sign is passed to ViewUtils.setAmountText as a StringBuilder prefix
            // together with the amount and the target view.
            ViewUtils.setAmountText(chipAmount, new StringBuilder().append("-"), chipsAddText);
            chipsAddText.setVisibility(View.VISIBLE);
            chipsAddText.startAnimation(floatUp);
            return;
        }
        animateCardTo(targetSlot, newCardCode);
        chipsAddText.setVisibility(View.INVISIBLE);
        userChipsText.setText(PrefrenceManager.formatAmount(newChipBalance));
    }

    /**
     * Enables or disables both bet buttons of every row; it loops over betMinusTexts but also
     * indexes betPlusTexts, which relies on both arrays having six entries.
     */
    public final void setBetButtonsEnabled(boolean enabled) {
        for (int t = 0; t < betMinusTexts.length; ++t) {
            betMinusTexts[t].setEnabled(enabled);
            betPlusTexts[t].setEnabled(enabled);
        }
    }

    /**
     * Flips the slot card: the X scale goes from 1 to 0 in 750 ms and, with one reverse repeat,
     * back to 1 in another 750 ms, ending in HollywoodAnimationListener code 0. IndexedTask code
     * 10 is posted after 750 ms, the moment the card is at zero width, in both the foreground and
     * background paths.
     */
    public final void animateCardReveal(int targetSlot, String newCardCode) {
        final ImageView revealSlot = cardImages[targetSlot];
        Animation flipOut = new ScaleAnimation(
                1.0f, 0.0f, 1.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        flipOut.setDuration(750);
        flipOut.setRepeatCount(1);
        flipOut.setRepeatMode(Animation.REVERSE);
        flipOut.setFillAfter(false);
        // A Handler made with no arguments binds to the calling thread's looper, so this method
        // must run on the UI thread.
        Handler delayHandler = new Handler();
        delayHandler.postDelayed(new IndexedTask(this, targetSlot, newCardCode, 10), 750L);

        if (!inBackground) {
            revealSlot.startAnimation(flipOut);
        } else {
            // Background path: sets the face image at once and moves on to the result without the
            // flip.
            revealSlot.setBackgroundResource(getCardResourceId(newCardCode));
            showResultAnimation();
        }

        // Attaching the listener after startAnimation still catches its callbacks, because the
        // animation only begins on a later draw pass.
        flipOut.setAnimationListener(new HollywoodAnimationListener(this, 0));
    }

    /**
     * Handles the volume keys itself: on key down it steps the stream volume one notch and shows
     * the system volume UI, and on both down and up it recomputes SoundPlayer.volume as current
     * over maximum, e.g. 6 of 15 gives 0.4. Returning true consumes both keys so the platform does
     * not adjust the volume a second time.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent key) {
        switch (key.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (key.getAction() == KeyEvent.ACTION_DOWN)
                    SoundPlayer.audioManager.adjustStreamVolume(3, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                SoundPlayer.volume = (float) SoundPlayer.audioManager.getStreamVolume(3) / (float) SoundPlayer.audioManager.getStreamMaxVolume(3);
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (key.getAction() == KeyEvent.ACTION_DOWN)
                    SoundPlayer.audioManager.adjustStreamVolume(3, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                SoundPlayer.volume = (float) SoundPlayer.audioManager.getStreamVolume(3) / (float) SoundPlayer.audioManager.getStreamMaxVolume(3);
                return true;
            default:
                // Every other key goes through normal dispatch.
                return super.dispatchKeyEvent(key);
        }
    }

    /**
     * Builds a one-button alert with the given title, body and button text, sized from design
     * units. Only the yes button gets a listener here, HollywoodBetClickListener code 2.
     */
    public final void showAlertDialog(String title, String body, String buttonText) {
        // If an alert is already on screen the new one is dropped, not queued, so its title and
        // body are never shown.
        if (this.alertDialog != null && this.alertDialog.isShowing())
            return;

        this.alertDialog = new Dialog(this, R.style.DailogTheme);
        this.alertDialog.requestWindowFeature(1);
        this.alertDialog.setContentView(R.layout.alert_popup);
        // Not cancelable: the back key and outside taps leave it open.
        this.alertDialog.setCancelable(false);

        WindowManager.LayoutParams winParams = this.alertDialog.getWindow().getAttributes();
        // The attributes object is changed in place to set the dialog's enter and exit animation
        // style.
        winParams.windowAnimations = R.style.PauseDialogAnimation;

        View bgFrame = this.alertDialog.findViewById(R.id.background);
        FrameLayout.LayoutParams bgParams = (FrameLayout.LayoutParams) bgFrame.getLayoutParams();
        bgParams.width = this.screenScaler.scaleDesignWidth(802);
        bgParams.height = GameUtils.scaleDesignHeight(449);

        TextView alertTitle = (TextView) this.alertDialog.findViewById(R.id.title);
        FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) alertTitle.getLayoutParams();
        titleParams.width = this.screenScaler.scaleDesignWidth(515);
        titleParams.height = GameUtils.scaleDesignHeight(122);
        titleParams.topMargin = GameUtils.scaleDesignHeight(-20);
        alertTitle.setPadding(0, 0, 0, GameUtils.scaleDesignHeight(26));
        alertTitle.setTextSize(0, GameUtils.scaleHeight(44.0F));
        alertTitle.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));

        ImageView closeBtn = (ImageView) this.alertDialog.findViewById(R.id.close);
        FrameLayout.LayoutParams closeParams = (FrameLayout.LayoutParams) closeBtn.getLayoutParams();
        // The close button is square, 70 of 720 reference units per side: with refHeight 1080 that
        // is 105 px.
        closeParams.width = closeParams.height = GameUtils.refHeight * 70 / 720;
        closeParams.topMargin = GameUtils.scaleDesignHeight(-10);

        View contentBox = this.alertDialog.findViewById(R.id.center_linear);
        FrameLayout.LayoutParams contentBoxParams = (FrameLayout.LayoutParams) contentBox.getLayoutParams();
        contentBoxParams.height = GameUtils.scaleDesignHeight(295);
        contentBoxParams.topMargin = GameUtils.scaleDesignHeight(100);

        TextView msgText = (TextView) this.alertDialog.findViewById(R.id.msg);
        LinearLayout.LayoutParams msgParams = (LinearLayout.LayoutParams) msgText.getLayoutParams();
        msgParams.height = GameUtils.scaleDesignHeight(211);
        msgParams.width = this.screenScaler.scaleDesignWidth(700);
        msgText.setTextSize(0, GameUtils.scaleHeight(30.0F));
        msgText.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));

        View buttonRow = this.alertDialog.findViewById(R.id.button_linear);
        LinearLayout.LayoutParams buttonRowParams = (LinearLayout.LayoutParams) buttonRow.getLayoutParams();
        buttonRowParams.topMargin = GameUtils.scaleDesignHeight(10);

        TextView yesBtn = (TextView) this.alertDialog.findViewById(R.id.yes);
        LinearLayout.LayoutParams yesParams = (LinearLayout.LayoutParams) yesBtn.getLayoutParams();
        yesParams.width = this.screenScaler.scaleDesignWidth(183);
        yesParams.height = GameUtils.scaleDesignHeight(76);
        yesBtn.setPadding(0, 0, 0, GameUtils.scaleDesignHeight(10));
        yesBtn.setTextSize(0, GameUtils.scaleHeight(34.0F));
        yesBtn.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));

        TextView noBtn = (TextView) this.alertDialog.findViewById(R.id.no);
        LinearLayout.LayoutParams noParams = (LinearLayout.LayoutParams) noBtn.getLayoutParams();
        noParams.width = this.screenScaler.scaleDesignWidth(183);
        noParams.height = GameUtils.scaleDesignHeight(76);
        noBtn.setPadding(0, 0, 0, GameUtils.scaleDesignHeight(10));
        noBtn.setTextSize(0, GameUtils.scaleHeight(34.0F));
        noBtn.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));

        yesBtn.setOnClickListener(new HollywoodBetClickListener(this, 2));
        alertTitle.setText(title);
        msgText.setText(body);
        yesBtn.setText(buttonText);
        PrefrenceManager.showDialog(this.alertDialog);
    }

    /**
     * Shows the outcome, then the chip change. The won or lost image pulses for 2000 ms (scale 1
     * to 1.3, opacity 1 to 0.4) and its end goes to HollywoodAnimationListener code 3. A zero
     * result returns the card at once; otherwise a signed chip text floats and fades for 2000 ms
     * with code 1 on its translation. In the background path nothing animates and the card return,
     * bet buttons and balance are applied directly.
     */
    public final void showResultAnimation() {
        Animation scaleUp = new ScaleAnimation(
                1.0f, 1.3f, 1.0f, 1.3f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleUp.setInterpolator(new LinearInterpolator());
        scaleUp.setDuration(animDuration * 2L);
        scaleUp.setFillAfter(false);
        Animation fadeMaybe = new AlphaAnimation(1.0f, 0.4f);
        fadeMaybe.setInterpolator(new LinearInterpolator());
        fadeMaybe.setDuration(animDuration * 2L);
        fadeMaybe.setFillAfter(false);
        AnimationSet resultAnim = new AnimationSet(true);
        resultAnim.addAnimation(scaleUp);
        resultAnim.addAnimation(fadeMaybe);

        if (!inBackground) {
            winLossImage.bringToFront();
            // The sign of resultAmount picks the image, so a zero result shows the lost image.
            winLossImage.setBackgroundResource(
                    resultAmount <= 0L ? R.drawable.you_loss_hollywood : R.drawable.you_won__hollywood);
            winLossImage.setVisibility(View.VISIBLE);
            winLossImage.startAnimation(resultAnim);
        }

        resultAnim.setAnimationListener(new HollywoodAnimationListener(this, 3));

        // Zero change: no chip text is shown and the card goes back immediately, while the result
        // image may still be pulsing.
        if (resultAmount == 0L) {
            returnCardToDeck();
            return;
        }

        if (isWin) {
            int targetSlot = pendingIndex;
        }

        // Colour and prefix below follow isWin, while the image above follows the sign of
        // resultAmount: green for a win, red otherwise.
        chipsAddText.setTextColor(Color.parseColor(isWin ? "#76FF03" : "#f44336"));
        soundPlayer.playMissionTimer();

        // A win moves the text up from 150 reference units below into place; a loss moves it down
        // from place by the same distance. With refHeight 720 the distance is 150 px.
        Animation chipFloat = new TranslateAnimation(
                0.0f, 0.0f,
                isWin ? (GameUtils.refHeight * 150 / 720) : 0.0f,
                isWin ? 0.0f : (GameUtils.refHeight * 150 / 720));
        chipFloat.setDuration(2000);
        chipFloat.setFillAfter(false);
        chipFloat.setInterpolator(new LinearInterpolator());

        Animation chipFade = new AlphaAnimation(1.0f, 0.0f);
        chipFade.setDuration(2000);
        chipFade.setFillAfter(false);
        chipFade.setInterpolator(new LinearInterpolator());

        AnimationSet chipAnim = new AnimationSet(true);
        chipAnim.addAnimation(chipFloat);
        chipAnim.addAnimation(chipFade);
        // The end listener sits on the translation child, the first one added, rather than on the
        // set.
        chipAnim.getAnimations().get(0).setAnimationListener(new HollywoodAnimationListener(this, 1));

        if (!inBackground) {
            chipsAddText.setText(isWin ? ("+" + PrefrenceManager.formatAmount(resultAmount))
                    : ("-" + PrefrenceManager.formatAmount(Math.abs(resultAmount))));
            chipsAddText.startAnimation(chipAnim);
            return;
        }
        // Background path: returns the card, re-enables the bet buttons and writes pendingAmount
        // as the balance without animation.
        returnCardToDeck();
        setBetButtonsEnabled(true);
        userChipsText.setText(PrefrenceManager.formatAmount(pendingAmount));
    }

    /**
     * Tears the screen down: closes the help dialog, cancels both countdown timers so their ticks
     * stop touching these views, dismisses remaining dialogs through GameUtils, empties and drops
     * gameHandler so queued work cannot run against the closed screen, signals Dashboard.uiHandler
     * with message 1067 and resets the flag onCreate set.
     */
    @Override
    public final void finish() {
        if (helpDialog != null && helpDialog.isShowing()) {
            helpDialog.dismiss();
        }

        if (couponTimer != null) {
            couponTimer.cancel();
        }
        if (minigameTimer != null) {
            minigameTimer.cancel();
        }
        // A failure while dismissing dialogs is reported through SocketEvents and swallowed, so
        // finish still completes.
        try {
            GameUtils.dismissAllDialogs(this, ">>HOLLYWOODTABLE ");
        } catch (Exception e10) {
            SocketEvents.reportError(this, e10, ">>HOLLYWOODTABLE ", "Method-FINISH");
            e10.printStackTrace();
        }
        Handler handler = gameHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            gameHandler = null;
        }
        Handler handler2 = Dashboard.uiHandler;
        if (handler2 != null) {
            handler2.sendEmptyMessage(1067);
        }

        // onCreate sets this flag to true, so it is reset on every exit.
        GameUtils.isNotEnoughStoneShown = false;
        super.finish();
        // The transition override comes after super.finish so it applies to this exit.
        overridePendingTransition(0, R.anim.transition_out);
    }

    public final void fadeOutQuest() {
        AnimationUtils.loadAnimation(this, R.anim.transition_out);
        Animation fadeOut = new AlphaAnimation(1.0f, 0.5f);
        fadeOut.setDuration(300L);
        fadeOut.setInterpolator(new LinearInterpolator());
        fadeOut.setFillAfter(false);
        fadeOut.setAnimationListener(new HollywoodAnimationListener(this, 4));
    }

    /**
     * Sends the dealt card back to the deck: the slide starts offset by the slot-to-deck distance
     * and ends at the back card's own position over 500 ms, so the back card, showing the dealt
     * face, travels from the slot home; its end goes to HollywoodAnimationListener code 2. The
     * background path hides the slot, removes the lock overlay, clears both star markers and
     * re-enables the close and bet buttons at once.
     */
    public final void returnCardToDeck() {
        // Example: back card at (700, 400) and slot at (300, 200) give ex 400 and ey 200, so the
        // slide runs from (-400, -200) to (0, 0).
        int ex = getAbsoluteLeft(backCard) - getAbsoluteLeft(this.cardImages[selectedCardIndex]);
        int ey = getAbsoluteTop(backCard) - getAbsoluteTop(this.cardImages[selectedCardIndex]);
        Animation slideBack = new TranslateAnimation(-ex, 0.0f, -ey, 0.0f);
        slideBack.setInterpolator(new DecelerateInterpolator());
        slideBack.setDuration(animDuration / 2L);
        slideBack.setFillAfter(false);
        slideBack.setAnimationListener(new HollywoodAnimationListener(this, 2));

        if (!inBackground) {
            // The slot is hidden before the back card starts moving, so the card is never seen in
            // two places.
            this.cardImages[selectedCardIndex].setVisibility(View.INVISIBLE);
            backCard.setVisibility(View.VISIBLE);
            backCard.setBackgroundResource(getCardResourceId(cardCode));
            backCard.startAnimation(slideBack);
            return;
        }
        this.cardImages[selectedCardIndex].setVisibility(View.INVISIBLE);
        backCard.setVisibility(View.VISIBLE);
        lockFrame.setVisibility(View.GONE);
        // Passing -1 matches no row, so the two calls hide every star on the plus and minus sides.
        setSelectedIndicator(-1, true);
        setSelectedIndicator(-1, false);
        this.closeButton.setEnabled(true);
        setBetButtonsEnabled(true);
    }

    /**
     * Shows one walkthrough step: it reads the target view id, title, description and target
     * radius at currentTooltip and places a TapTargetView over the window, with
     * HollywoodTurnCallback handling what follows. currentTooltip must be 0 to 4 or the list reads
     * throw.
     */
    public final void showTooltip() {
        int idx = currentTooltip;
        View target = findViewById((Integer) tooltipTargetIds.get(idx));
        CharSequence title = (CharSequence) tooltipTitles.get(currentTooltip);
        CharSequence desc = (CharSequence) tooltipDescriptions.get(currentTooltip);

        // Circles are transparent and the step is not cancelable, so tapping outside the target
        // does not close it.
        TapTarget tooltip = TapTarget.forView(target, title, desc)
                .outerCircleColor(R.color.transparent)
                .outerCircleAlpha(0.96f)
                .targetCircleColor(R.color.transparent)
                .titleTextSize(20)
                .descriptionTextSize(10)
                .titleTextColor(R.color.white)
                .descriptionTextColor(R.color.white)
                .textTypeface(Typeface.SANS_SERIF)
                .textColor(R.color.simpletooltip_text)
                .drawShadow(true)
                .cancelable(false)
                .tintTarget(true)
                .transparentTarget(true)
                .targetRadius((Integer) tooltipOffsets.get(currentTooltip));
        HollywoodTurnCallback callback = new HollywoodTurnCallback(this);

        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        View contentView = decorView.findViewById(android.R.id.content);
        // The view is built directly and added to the decor view with full-size parameters, so it
        // covers the whole window including the content view it is given.
        TapTargetView popupView = new TapTargetView(this, decorView, (ViewGroup) contentView, tooltip, callback);
        decorView.addView(popupView, params);
    }

    /**
     * Starts the coupon countdown for a duration in seconds, e.g. 90 becomes 90000 ms, handled by
     * HollywoodCountdownTimer mode 1. Any running countdown is cancelled first; a zero duration
     * stops there, leaving the old timer cancelled and the reward layout as it was.
     */
    public final void startCouponTimer(long duration) {
        if (couponTimer != null) {
            couponTimer.cancel();
        }
        if (duration == 0) {
            return;
        }
        doubleRewardLayout.setVisibility(View.VISIBLE);
        couponTimer = new HollywoodCountdownTimer(this, duration * 1000, 1).start();
    }

    /**
     * Shows the star on one row of one side and hides every other star on that side; an index
     * outside 0 to 5, such as -1, hides them all. The other side is left unchanged.
     */
    public final void setSelectedIndicator(int index, boolean plusSide) {
        if (!plusSide) {
            for (int i = 0, len = minusStarImages.length; i < len; i++) {
                minusStarImages[i].setVisibility(index == i ? View.VISIBLE : View.GONE);
            }

        } else {
            for (int i = 0, len = plusStarImages.length; i < len; i++) {
                plusStarImages[i].setVisibility(index == i ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Routes every click registered with this activity by view id. A click within 1000 ms of
     * lastClickTime, or any click while inputLocked is set, is ignored.
     */
    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < 1000L || inputLocked) {
            return;
        }

        switch (view.getId()) {
            // The four booster views share one action. The stamp is updated first, so repeated
            // taps are debounced even when the alert is shown.
            case R.id.active_txt:
            case R.id.booster_txt:
            case R.id.btn_active_booster:
            case R.id.ic_timer_booster:
                lastClickTime = SystemClock.elapsedRealtime();
                // More than two active boosters, that is three or more, blocks the booster dialog
                // and shows an alert instead.
                if (Dashboard.activeBoosters.size() > 2) {
                    showAlertDialog(getString(R.string.aleart_title),
                            getString(R.string.booster_activate_error),
                            getString(R.string.ok_fine_1));
                    return;
                }
                ActiveBoosterDialog.openCardDialog(2, this, this, "hollywood_coupon");
                return;

            // Opens the bet edit dialog unless it is already showing. The field is prefilled with
            // currentBet, the OK button hands the field to ClickDispatcher mode 3, and the close
            // icon uses HollywoodBetClickListener code 1.
            case R.id.bet_amt:
                soundPlayer.playClickSound();
                if (chipEditDialog != null && chipEditDialog.isShowing()) {
                    return;
                }
                chipEditDialog = new Dialog(this, R.style.DailogTheme);
                chipEditDialog.requestWindowFeature(1);
                chipEditDialog.setContentView(R.layout.editchip_dialog);
                chipEditDialog.setCancelable(false);
                WindowManager.LayoutParams editWindowParams = chipEditDialog.getWindow().getAttributes();
                editWindowParams.windowAnimations = R.style.PauseDialogAnimation;

                View view2 = chipEditDialog.findViewById(R.id.background);
                FrameLayout.LayoutParams wid = (FrameLayout.LayoutParams) view2.getLayoutParams();
                wid.width = screenScaler.scaleDesignWidth(802);
                wid.height = GameUtils.scaleDesignHeight(449);

                TextView tit = (TextView) chipEditDialog.findViewById(R.id.title);
                FrameLayout.LayoutParams trp = (FrameLayout.LayoutParams) tit.getLayoutParams();
                trp.height = GameUtils.refHeight * 122 / 720;
                trp.width = screenScaler.scaleDesignWidth(515);
                trp.topMargin = GameUtils.refHeight * -20 / 720;
                ViewUtils.setScaledPaddingAndTextSize(GameUtils.refHeight, 26, 720, tit, 0, 0, 0, 44.0F, 0);
                tit.setTypeface(FontLoader.getTypeface(getApplicationContext()));

                ImageView close = (ImageView) chipEditDialog.findViewById(R.id.close);
                FrameLayout.LayoutParams crp = (FrameLayout.LayoutParams) close.getLayoutParams();
                crp.width = crp.height = GameUtils.refHeight * 70 / 720;
                crp.topMargin = GameUtils.refHeight * -10 / 720;
                View line = chipEditDialog.findViewById(R.id.center_linear);
                FrameLayout.LayoutParams lp_i = (FrameLayout.LayoutParams) line.getLayoutParams();
                lp_i.topMargin = GameUtils.refHeight * 100 / 720;
                EditText et = (EditText) chipEditDialog.findViewById(R.id.editname);
                LinearLayout.LayoutParams ep = (LinearLayout.LayoutParams) et.getLayoutParams();
                // refHeight*720/720 equals refHeight, so the field is as wide as the reference
                // height.
                ep.width = GameUtils.refHeight * 720 / 720;
                ep.height = GameUtils.refHeight * 80 / 720;
                ep.topMargin = GameUtils.refHeight * 60 / 720;
                et.setPadding(GameUtils.refHeight * 20 / 720, 0, 0, 0);
                et.setText(String.valueOf(currentBet));
                et.setTypeface(FontLoader.getTypeface(getApplicationContext()));
                et.setTextSize(0, GameUtils.scaleHeight(30.0F));
                TextView ok = (TextView) chipEditDialog.findViewById(R.id.yes);
                LinearLayout.LayoutParams ok2 = (LinearLayout.LayoutParams) ok.getLayoutParams();
                ok2.width = screenScaler.scaleDesignWidth(158);
                ok2.height = GameUtils.refHeight * 79 / 720;
                ok2.topMargin = GameUtils.refHeight * 60 / 720;
                ok.setTextSize(0, GameUtils.scaleHeight(34.0F));
                ok.setTypeface(FontLoader.getTypeface(getApplicationContext()));
                close.setOnClickListener(new HollywoodBetClickListener(this, 1));
                ok.setOnClickListener(new ClickDispatcher(3, this, et));
                chipEditDialog.show();
                return;

            // Closing the table goes through finish, which cancels the timers and handlers.
            case R.id.close_btn:
                soundPlayer.playClickSound();
                finish();
                return;

            // Both quest views stamp the debounce time, play the click sound and call
            // fadeOutQuest.
            case R.id.close_quest:
            case R.id.quest_frm:
                lastClickTime = SystemClock.elapsedRealtime();
                soundPlayer.playClickSound();
                fadeOutQuest();
                return;

            // Opens the paged help dialog. This branch checks and updates the debounce stamp
            // itself, then keeps any help dialog already on screen.
            case R.id.help:
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                soundPlayer.playClickSound();
                if (helpDialog != null && helpDialog.isShowing()) {
                    return;
                }
                helpDialog = new Dialog(this, R.style.DailogTheme);
                helpDialog.requestWindowFeature(1);
                helpDialog.setContentView(R.layout.hollywood_help);
                helpDialog.setCancelable(false);
                WindowManager.LayoutParams helpWindowParams = helpDialog.getWindow().getAttributes();
                helpWindowParams.windowAnimations = R.style.PauseDialogAnimation;
                // The later setCancelable(true) overrides the earlier false, so the help dialog
                // can be closed with back or an outside tap.
                helpDialog.setCancelable(true);
                helpDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                helpDialog.getWindow().setFlags(8, 8);
                RelativeLayout.LayoutParams lp_a = (RelativeLayout.LayoutParams) helpDialog.findViewById(R.id.title)
                        .getLayoutParams();
                helpDialog.findViewById(R.id.title).setBackgroundResource(R.drawable.hoolywood_info_fr);
                // French text uses a wider title: 870 design units instead of 740.
                lp_a.width = screenScaler.scaleDesignWidth(PrefrenceManager.getLanguage().equals("fr") ? 870 : 740);
                lp_a.height = GameUtils.refHeight * 60 / 720;
                lp_a.topMargin = GameUtils.refHeight * 30 / 720;

                ImageView closeButton = (ImageView) helpDialog.findViewById(R.id.close);
                RelativeLayout.LayoutParams clp = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
                clp.width = screenScaler.scaleDesignWidth(90);
                clp.height = GameUtils.refHeight * 94 / 720;
                clp.topMargin = GameUtils.refHeight * 16 / 720;
                clp.rightMargin = screenScaler.scaleDesignWidth(16);

                // Loads four page images img1 to img4 with backgrounds hollywood_fr_info1 to 4,
                // all hidden. Pages 0 and 2 are 290 wide, page 1 is 460 wide with 40 on each side,
                // page 3 is 1090 wide, and all are 561 of 720 reference units tall.
                final ImageView[] hollyImages = new ImageView[4];
                int i = 0;
                while (i < 4) {
                    hollyImages[i] = (ImageView) helpDialog
                            .findViewById(getResources().getIdentifier("img" + (i + 1), "id", getPackageName()));
                    hollyImages[i].setBackgroundResource(getResources()
                            .getIdentifier(StringUtils.concat("hollywood_fr_info", i + 1), "drawable", getPackageName()));
                    hollyImages[i].setVisibility(View.INVISIBLE);
                    RelativeLayout.LayoutParams lp_b = (RelativeLayout.LayoutParams) hollyImages[i].getLayoutParams();
                    if (i != 0) {
                        if (i != 1) {
                            if (i == 2) {
                                lp_b.width = screenScaler.scaleDesignWidth(290);
                                lp_b.height = GameUtils.refHeight * 561 / 720;
                            } else if (i == 3) {
                                lp_b.width = screenScaler.scaleDesignWidth(1090);
                                lp_b.height = GameUtils.refHeight * 561 / 720;
                            }
                        } else {
                            lp_b.width = screenScaler.scaleDesignWidth(460);
                            lp_b.height = GameUtils.refHeight * 561 / 720;
                            lp_b.leftMargin = lp_b.rightMargin = screenScaler.scaleDesignWidth(40);

                        }
                    } else {
                        lp_b.width = screenScaler.scaleDesignWidth(290);
                        lp_b.height = GameUtils.refHeight * 561 / 720;

                    }
                    ++i;
                }
                // Each arrow gets its own HelpArrowClickListener, but both share the same page,
                // arrow and shadow arrays, so paging state lives in those views.
                final ImageView[] shadow = new ImageView[2];
                ImageView[] arrowimg = new ImageView[2];
                int j = 0;
                while (j < 2) {
                    shadow[j] = (ImageView) helpDialog
                            .findViewById(getResources().getIdentifier("shadow" + (j + 1), "id", getPackageName()));
                    arrowimg[j] = (ImageView) helpDialog
                            .findViewById(getResources().getIdentifier(StringUtils.concat("arrow_img", j + 1), "id", getPackageName()));
                    FrameLayout.LayoutParams ss = (FrameLayout.LayoutParams) shadow[j].getLayoutParams();
                    ss.width = screenScaler.scaleDesignWidth(79);
                    ss.height = GameUtils.refHeight * 106 / 720;
                    FrameLayout.LayoutParams aw = (FrameLayout.LayoutParams) arrowimg[j].getLayoutParams();
                    aw.width = screenScaler.scaleDesignWidth(59);
                    aw.height = GameUtils.refHeight * 68 / 720;
                    arrowimg[j].setOnClickListener(new HelpArrowClickListener(this, hollyImages, arrowimg, shadow));
                    ++j;
                }

                // Starts on the first page: the back arrow is disabled and only the forward
                // arrow's shadow shows. The first page animates in and AnimationStepListener code
                // 5 is given page index 0.
                arrowimg[0].setEnabled(false);
                arrowimg[1].setEnabled(true);
                shadow[0].setVisibility(View.INVISIBLE);
                shadow[1].setVisibility(View.VISIBLE);
                Animation _in = AnimationUtils.loadAnimation(this, R.anim.info_in);
                hollyImages[0].startAnimation(_in);
                hollyImages[0].setVisibility(View.VISIBLE);
                _in.setAnimationListener(new AnimationStepListener(this, 0, hollyImages, 5));
                closeButton.setOnClickListener(new HollywoodBetClickListener(this, 0));
                helpDialog.show();
                return;

            // One step down per tap, only while currentBet is above 100, so 100 stays 100 and 250
            // becomes 150. This branch does not update lastClickTime.
            case R.id.m_left:
                soundPlayer.playClickSound();
                if (currentBet > betStep) {
                    currentBet -= betStep;

                    betAmountText.setText(PrefrenceManager.formatAmount(currentBet));
                }
                return;

            // One step up per tap while currentBet is below 300000; from 299900 it reaches 300000
            // and stays there.
            case R.id.m_right:
                soundPlayer.playClickSound();
                if (currentBet < 300000L) {
                    currentBet += betStep;
                    betAmountText.setText(PrefrenceManager.formatAmount(currentBet));
                }
                return;

            // Stamps the time and plays the click sound, then falls through to default, which does
            // nothing more.
            case R.id.quest_icon:
                lastClickTime = SystemClock.elapsedRealtime();
                soundPlayer.playClickSound();
            default:
                break;
        }
    }

    /**
     * Builds the table: installs the crash handler and helpers, creates gameHandler, sizes every
     * widget from design units, loads rows from the intent, shows balances, builds the tooltip
     * lists, queues the walkthrough on first visit, then starts the coupon countdown or locks
     * input and shows the booster button, and finally sets up the free mini-game timer.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        TextView nameText;
        int nameIdx;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hollywood_table);
        // setDefaultUncaughtExceptionHandler is process-wide, so CrashHandler2 receives uncaught
        // exceptions from every thread, not only this screen's.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler2(this));
        this.uiHelper = new LoadingDialog(this);
        soundPlayer = SoundPlayer.getInstance(this);
        // Created before anything else because onLongClick and the first-visit walkthrough post to
        // it, and onPause publishes it to GameUtils.
        gameHandler = new Handler(new ActivityMessageHandler(this, 2));
        RelativeLayout.LayoutParams prl = (RelativeLayout.LayoutParams) findViewById(R.id.yes_frm).getLayoutParams();
        prl.width = screenScaler.scaleDesignWidth(185);
        prl.height = GameUtils.refHeight * 232 / 720;
        RelativeLayout.LayoutParams n_p = (RelativeLayout.LayoutParams) findViewById(R.id.no_frm).getLayoutParams();
        n_p.width = screenScaler.scaleDesignWidth(185);
        n_p.height = GameUtils.refHeight * 232 / 720;
        RelativeLayout.LayoutParams t_main = (RelativeLayout.LayoutParams) findViewById(R.id.title).getLayoutParams();
        t_main.width = screenScaler.scaleDesignWidth(490);
        t_main.height = GameUtils.refHeight * 114 / 720;

        RelativeLayout.LayoutParams tr = (RelativeLayout.LayoutParams) findViewById(R.id.table_rel).getLayoutParams();
        tr.width = screenScaler.scaleDesignWidth(848);
        tr.height = GameUtils.refHeight * 299 / 720;
        tr.leftMargin = screenScaler.scaleDesignWidth(40);

        FrameLayout df = deckFrame = (FrameLayout) findViewById(R.id.deck_frm);
        RelativeLayout.LayoutParams lp_d = (RelativeLayout.LayoutParams) df.getLayoutParams();
        lp_d.rightMargin = screenScaler.scaleDesignWidth(140);
        lp_d.bottomMargin = GameUtils.refHeight * 50 / 720;
        View deckUp = findViewById(R.id.deck_up);
        FrameLayout.LayoutParams lp_s = (FrameLayout.LayoutParams) deckUp.getLayoutParams();
        lp_s.width = screenScaler.scaleDesignWidth(18);
        lp_s.height = GameUtils.refHeight * 110 / 720;
        lp_s.rightMargin = screenScaler.scaleDesignWidth(18);
        ImageView back_c = backCard = (ImageView) findViewById(R.id.back_card);
        FrameLayout.LayoutParams bl = (FrameLayout.LayoutParams) back_c.getLayoutParams();
        bl.width = screenScaler.scaleDesignWidth(72);
        bl.height = GameUtils.refHeight * 96 / 720;
        View im_dw = findViewById(R.id.deck_down);
        FrameLayout.LayoutParams im_p = (FrameLayout.LayoutParams) im_dw.getLayoutParams();
        im_p.width = screenScaler.scaleDesignWidth(18);
        im_p.height = GameUtils.refHeight * 110 / 720;
        LinearLayout lin = (LinearLayout) findViewById(R.id.line_lin);
        RelativeLayout.LayoutParams lp_li = (RelativeLayout.LayoutParams) lin.getLayoutParams();
        lp_li.width = screenScaler.scaleDesignWidth(399);
        lp_li.height = GameUtils.refHeight * 170 / 720;
        lp_li.bottomMargin = GameUtils.refHeight * 20 / 720;
        // Sizes the 16 suit rows suit_lin1 to 16 with their texts and icons. Top margins depend on
        // the row: index 0 gets +10, index 2 gets -12, indexes 3, 5, 6, 8, 14 and 15 get -6,
        // indexes 10 to 12 get -10, and the rest keep the layout's margin.
        final TextView[] suitTexts = new TextView[16];
        int i_0 = 0;
        while (i_0 < 16) {
            View sl = findViewById(getResources()
                    .getIdentifier("suit_lin" + (i_0 + 1), "id", getPackageName()));

            RelativeLayout.LayoutParams sllp = (RelativeLayout.LayoutParams) sl.getLayoutParams();
            switch (i_0) {
                case 0:
                    sllp.topMargin = GameUtils.refHeight * 10 / 720;
                    break;
                case 2:
                    sllp.topMargin = GameUtils.refHeight * -12 / 720;
                    break;
                case 3:
                case 5:
                case 6:
                case 8:
                case 14:
                case 15:
                    // scaleHeight uses integer division, so with refHeight 1000 a margin of -6
                    // becomes -6000/720 = -8, truncated toward zero.
                    sllp.topMargin = scaleHeight(-6);
                    break;
                case 10:
                case 11:
                case 12:
                    sllp.topMargin = scaleHeight(-10);
                    break;
                default:
                    break;
            }
            TextView st_i = (TextView) findViewById(
                    getResources().getIdentifier(StringUtils.concat("suit_txt", i_0 + 1), "id", getPackageName()));
            suitTexts[i_0] = st_i;
            suitTexts[i_0].setTextSize(0, GameUtils.scaleHeight(30.0F));
            suitTexts[i_0].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            View sui_img = findViewById(
                    getResources().getIdentifier(StringUtils.concat("sui_img", i_0 + 1), "id", getPackageName()));
            LinearLayout.LayoutParams lp_n = (LinearLayout.LayoutParams) sui_img.getLayoutParams();
            lp_n.width = screenScaler.scaleDesignWidth(29);
            lp_n.height = GameUtils.refHeight * 31 / 720;
            ++i_0;
        }

        // Six row labels block1 to 6 and card slots card1 to 6; the slots start hidden and appear
        // only when a card is dealt.
        final TextView[] text = new TextView[6];
        int i = 0;
        while (i < 6) {
            TextView ti = text[i] = (TextView) findViewById(
                    getResources().getIdentifier("block" + (i + 1), "id", getPackageName()));
            RelativeLayout.LayoutParams b_lp = (RelativeLayout.LayoutParams) ti.getLayoutParams();
            b_lp.bottomMargin = scaleHeight(-4);
            ti.setTextSize(0, GameUtils.scaleHeight(32.0F));
            ti.setTypeface(FontLoader.getTypeface(getApplicationContext()));
            ImageView ci = (ImageView) findViewById(
                    getResources().getIdentifier(StringUtils.concat("card", i + 1), "id", getPackageName()));
            cardImages[i] = ci;
            RelativeLayout.LayoutParams cl = (RelativeLayout.LayoutParams) cardImages[i].getLayoutParams();
            cl.width = screenScaler.scaleDesignWidth(72);
            cl.height = scaleHeight(96);
            cardImages[i].setVisibility(View.INVISIBLE);
            ++i;
        }

        winLossImage = (ImageView) findViewById(R.id.won_loss_txt);
        RelativeLayout.LayoutParams win_l = (RelativeLayout.LayoutParams) winLossImage.getLayoutParams();
        win_l.width = screenScaler.scaleDesignWidth(423);
        win_l.height = scaleHeight(81);
        TextView hel = helpButton = (TextView) findViewById(R.id.help);
        RelativeLayout.LayoutParams helpLp = (RelativeLayout.LayoutParams) hel.getLayoutParams();
        helpLp.width = screenScaler.scaleDesignWidth(129);
        helpLp.height = scaleHeight(68);
        helpLp.topMargin = scaleHeight(20);
        hel.setPadding(0, 0, screenScaler.scaleDesignWidth(8), scaleHeight(6));
        hel.setTypeface(FontLoader.gameFont);
        hel.setTextSize(0, GameUtils.scaleHeight(24.0F));
        ImageView clbt = closeButton = (ImageView) findViewById(R.id.close_btn);
        RelativeLayout.LayoutParams clp_a = (RelativeLayout.LayoutParams) clbt.getLayoutParams();
        clp_a.width = scaleHeight(90);
        clp_a.height = scaleHeight(94);
        clp_a.topMargin = scaleHeight(10);
        clp_a.rightMargin = screenScaler.scaleDesignWidth(10);
        View lastFive = findViewById(R.id.last_five_game_status);
        RelativeLayout.LayoutParams lf = (RelativeLayout.LayoutParams) lastFive.getLayoutParams();
        lf.width = screenScaler.scaleDesignWidth(214);
        lf.height = scaleHeight(210);
        lf.leftMargin = scaleHeight(20);
        TextView txt_s = (TextView) findViewById(R.id.txt_status);
        RelativeLayout.LayoutParams tsp = (RelativeLayout.LayoutParams) txt_s.getLayoutParams();
        tsp.topMargin = tsp.bottomMargin = scaleHeight(4);
        txt_s.setTextSize(0, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 23.0F : 25.0F));
        txt_s.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        int k = 0;
        // Finds and sizes the five history rows, which stay hidden until showLastFiveGames fills
        // them; the first row has no top gap and the others 3 reference units.
        while (k < this.lastFiveRows.length) {
            RelativeLayout rel = this.lastFiveRows[k] = (RelativeLayout) findViewById(
                    getResources().getIdentifier("game_frm" + (k + 1), "id", getPackageName()));
            RelativeLayout.LayoutParams rel_lp = (RelativeLayout.LayoutParams) rel.getLayoutParams();
            rel_lp.width = screenScaler.scaleDesignWidth(200);
            rel_lp.height = scaleHeight(30);
            rel_lp.topMargin = scaleHeight(k == 0 ? 0 : 3);
            this.lastFiveRows[k].setVisibility(View.INVISIBLE);
            TextView seq = this.sequenceTexts[k] = (TextView) findViewById(
                    getResources().getIdentifier(StringUtils.concat("txt_seqance", k + 1), "id", getPackageName()));
            RelativeLayout.LayoutParams seq_lp = (RelativeLayout.LayoutParams) seq.getLayoutParams();
            seq_lp.leftMargin = screenScaler.scaleDesignWidth(4);
            this.sequenceTexts[k].setTextSize(0, GameUtils.scaleHeight(22.0F));
            this.sequenceTexts[k].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            coinImages[k] = (ImageView) findViewById(
                    getResources().getIdentifier(StringUtils.concat("coin", k + 1), "id", getPackageName()));
            RelativeLayout.LayoutParams coin_lp = (RelativeLayout.LayoutParams) this.coinImages[k].getLayoutParams();
            coin_lp.width = scaleHeight(25);
            coin_lp.height = scaleHeight(25);
            coin_lp.leftMargin = screenScaler.scaleDesignWidth(8);
            TextView am = this.amountTexts[k] = (TextView) findViewById(
                    getResources().getIdentifier(StringUtils.concat("txt_amount", k + 1), "id", getPackageName()));
            RelativeLayout.LayoutParams amlp = (RelativeLayout.LayoutParams) am.getLayoutParams();
            amlp.leftMargin = screenScaler.scaleDesignWidth(4);
            this.amountTexts[k].setTextSize(0, GameUtils.scaleHeight(20.0F));
            this.amountTexts[k].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            this.winLossTexts[k] = (TextView) findViewById(
                    getResources().getIdentifier(StringUtils.concat("txt_winloss", k + 1), "id", getPackageName()));
            RelativeLayout.LayoutParams wl_lp = (RelativeLayout.LayoutParams) this.winLossTexts[k].getLayoutParams();
            wl_lp.leftMargin = screenScaler.scaleDesignWidth(4);
            wl_lp.rightMargin = screenScaler.scaleDesignWidth(8);
            this.winLossTexts[k].setTextSize(0, GameUtils.scaleHeight(22.0F));
            this.winLossTexts[k].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            ++k;
        }

        View bet_line = findViewById(R.id.bet_lin);
        RelativeLayout.LayoutParams b_l = (RelativeLayout.LayoutParams) bet_line.getLayoutParams();
        b_l.width = screenScaler.scaleDesignWidth(317);
        b_l.height = scaleHeight(108);
        b_l.topMargin = scaleHeight(-10);
        TextView title_txs = (TextView) findViewById(R.id.title_txt1);
        title_txs.setTextSize(0, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 18.0F : 25.0F));
        title_txs.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        View row_t = findViewById(R.id.row_top1);
        LinearLayout.LayoutParams lp_rows = (LinearLayout.LayoutParams) row_t.getLayoutParams();
        lp_rows.width = screenScaler.scaleDesignWidth(260);
        lp_rows.height = scaleHeight(52);
        lp_rows.topMargin = scaleHeight(6);
        ImageView m_left = minusButton = (ImageView) findViewById(R.id.m_left);
        FrameLayout.LayoutParams lp_m = (FrameLayout.LayoutParams) m_left.getLayoutParams();
        lp_m.width = screenScaler.scaleDesignWidth(46);
        lp_m.height = scaleHeight(46);
        lp_m.leftMargin = screenScaler.scaleDesignWidth(2);
        ImageView m_right = plusButton = (ImageView) findViewById(R.id.m_right);
        FrameLayout.LayoutParams mr_lp = (FrameLayout.LayoutParams) m_right.getLayoutParams();
        mr_lp.width = screenScaler.scaleDesignWidth(46);
        mr_lp.height = scaleHeight(46);
        mr_lp.rightMargin = screenScaler.scaleDesignWidth(2);
        betAmountText = (TextView) findViewById(R.id.bet_amt);
        // Initial bet text comes from betStep, matching the starting currentBet of 100.
        betAmountText.setText(PrefrenceManager.formatAmount(betStep));
        FrameLayout.LayoutParams betlp = (FrameLayout.LayoutParams) betAmountText.getLayoutParams();
        betlp.width = screenScaler.scaleDesignWidth(164);
        betAmountText.setPadding(0, 0, 0, scaleHeight(6));
        betAmountText.setTextSize(0, GameUtils.scaleHeight(30.0F));
        betAmountText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        betAmountText.setOnClickListener(this);
        View bt_re = findViewById(R.id.bg_chips);
        RelativeLayout.LayoutParams bt_lp = (RelativeLayout.LayoutParams) bt_re.getLayoutParams();
        bt_lp.width = screenScaler.scaleDesignWidth(184);
        bt_lp.height = scaleHeight(54);
        bt_lp.topMargin = scaleHeight(30);
        bt_lp.leftMargin = screenScaler.scaleDesignWidth(30);
        View clp = findViewById(R.id.chip_icon);
        RelativeLayout.LayoutParams clp1 = (RelativeLayout.LayoutParams) clp.getLayoutParams();
        clp1.width = clp1.height = scaleHeight(36);
        clp1.leftMargin = screenScaler.scaleDesignWidth(4);
        userChipsText = (TextView) findViewById(R.id.user_chips);
        userChipsText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        userChipsText.setTextSize(0, GameUtils.scaleHeight(26.0F));
        chipsAddText = (TextView) findViewById(R.id.chips_add_animation);
        chipsAddText.setTextSize(0, GameUtils.scaleHeight(30.0F));
        chipsAddText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        LinearLayout gems_line = (LinearLayout) findViewById(R.id.gems_linear_frm);
        RelativeLayout.LayoutParams lp_gems_line = (RelativeLayout.LayoutParams) gems_line.getLayoutParams();
        lp_gems_line.width = screenScaler.scaleDesignWidth(124);
        lp_gems_line.height = scaleHeight(54);
        lp_gems_line.leftMargin = screenScaler.scaleDesignWidth(16);
        lp_gems_line.topMargin = scaleHeight(30);
        ImageView im_g = gemsImage = (ImageView) findViewById(R.id.gems_img);
        LinearLayout.LayoutParams lp_g_1 = (LinearLayout.LayoutParams) im_g.getLayoutParams();
        lp_g_1.width = scaleHeight(50);
        lp_g_1.height = scaleHeight(38);
        userGemsText = (TextView) findViewById(R.id.user_gems);
        userGemsText.setTextSize(0, GameUtils.scaleHeight(30.0F));
        userGemsText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        View tlr = findViewById(R.id.table_rel_lock);
        RelativeLayout.LayoutParams tlr_lp = (RelativeLayout.LayoutParams) tlr.getLayoutParams();
        tlr_lp.width = screenScaler.scaleDesignWidth(886);
        tlr_lp.height = scaleHeight(280);
        tlr_lp.rightMargin = screenScaler.scaleDesignWidth(10);
        View tlr_solo = findViewById(R.id.solo_score);
        RelativeLayout.LayoutParams tlr_solo_lp = (RelativeLayout.LayoutParams) tlr_solo.getLayoutParams();
        tlr_solo_lp.width = screenScaler.scaleDesignWidth(886);
        tlr_solo_lp.height = scaleHeight(280);


        final TextView[] indx = new TextView[6];
        int i_1 = 0;

        // Per row, finds the index label, name, both value texts, both bet buttons and both stars
        // from ids ending in the row number 1 to 6. Stars start hidden and bet buttons enabled.
        while (i_1 < this.playerNameTexts.length) {
            indx[i_1] = (TextView) findViewById(
                    getResources().getIdentifier("index" + (i_1 + 1), "id", getPackageName()));
            nameText = this.playerNameTexts[i_1] = (TextView) findViewById(
                    getResources().getIdentifier(StringUtils.concat("s_name", i_1 + 1), "id", getPackageName()));
            nameIdx = i_1;
            TextView ppb = this.playerBetTexts[nameIdx] = (TextView) findViewById(
                    getResources().getIdentifier(StringUtils.concat("plus_bet", i_1 + 1), "id", getPackageName()));
            TextView beplr = this.betPlusTexts[nameIdx] = (TextView) findViewById(
                    getResources().getIdentifier(StringUtils.concat("bet_plus", i_1 + 1), "id", getPackageName()));
            TextView mb = this.minusBetTexts[nameIdx] = (TextView) findViewById(
                    getResources().getIdentifier(StringUtils.concat("minus_bet", i_1 + 1), "id", getPackageName()));
            TextView bemins = this.betMinusTexts[nameIdx] = (TextView) findViewById(
                    getResources().getIdentifier(StringUtils.concat("bet_minus", i_1 + 1), "id", getPackageName()));
            this.plusStarImages[nameIdx] = (ImageView) findViewById(
                    getResources().getIdentifier(StringUtils.concat("plus_star", i_1 + 1), "id", getPackageName()));
            this.minusStarImages[nameIdx] = (ImageView) findViewById(
                    getResources().getIdentifier(StringUtils.concat("minus_star", i_1 + 1), "id", getPackageName()));
            RelativeLayout.LayoutParams lds = (RelativeLayout.LayoutParams) this.plusStarImages[nameIdx]
                    .getLayoutParams();
            lds.width = screenScaler.scaleDesignWidth(26);
            lds.height = scaleHeight(28);
            RelativeLayout.LayoutParams dl = (RelativeLayout.LayoutParams) this.minusStarImages[nameIdx]
                    .getLayoutParams();
            dl.width = screenScaler.scaleDesignWidth(26);
            dl.height = scaleHeight(28);
            this.plusStarImages[nameIdx].setVisibility(View.GONE);
            this.minusStarImages[nameIdx].setVisibility(View.GONE);
            this.betPlusTexts[nameIdx].setEnabled(true);
            this.betMinusTexts[nameIdx].setEnabled(true);
            RelativeLayout.LayoutParams ppb_prl = (RelativeLayout.LayoutParams) ppb.getLayoutParams();
            ppb_prl.leftMargin = screenScaler.scaleDesignWidth(16);
            RelativeLayout.LayoutParams mb_prl = (RelativeLayout.LayoutParams) mb.getLayoutParams();
            mb_prl.leftMargin = screenScaler.scaleDesignWidth(16);
            RelativeLayout.LayoutParams beplr_prr = (RelativeLayout.LayoutParams) beplr.getLayoutParams();
            beplr_prr.width = screenScaler.scaleDesignWidth(68);
            beplr_prr.height = scaleHeight(38);
            beplr_prr.rightMargin = screenScaler.scaleDesignWidth(16);
            RelativeLayout.LayoutParams bemins_prr = (RelativeLayout.LayoutParams) bemins.getLayoutParams();
            bemins_prr.width = screenScaler.scaleDesignWidth(68);
            bemins_prr.height = scaleHeight(38);
            bemins_prr.rightMargin = screenScaler.scaleDesignWidth(20);
            indx[i_1].setTextSize(0, GameUtils.scaleHeight(30.0F));
            indx[i_1].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            this.playerNameTexts[i_1].setTextSize(0, GameUtils.scaleHeight(30.0F));
            this.playerNameTexts[i_1].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            this.playerBetTexts[i_1].setTextSize(0, GameUtils.scaleHeight(30.0F));
            this.playerBetTexts[i_1].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            this.minusBetTexts[i_1].setTextSize(0, GameUtils.scaleHeight(30.0F));
            this.minusBetTexts[i_1].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            this.betPlusTexts[i_1].setTextSize(0, GameUtils.scaleHeight(20.0F));
            this.betPlusTexts[i_1].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            this.betMinusTexts[i_1].setTextSize(0, GameUtils.scaleHeight(20.0F));
            this.betMinusTexts[i_1].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            // No row index is given to these listeners; the clicked view is the only per-row input
            // they receive.
            this.betPlusTexts[i_1].setOnClickListener(this.chipDownListener);
            this.betMinusTexts[i_1].setOnClickListener(this.chipUpListener);
            ++i_1;
        }

        ImageView lock = lockFrame = (ImageView) findViewById(R.id.lock_frm);
        RelativeLayout.LayoutParams lck_lp = (RelativeLayout.LayoutParams) lock.getLayoutParams();
        lck_lp.width = screenScaler.scaleDesignWidth(402);
        lck_lp.height = scaleHeight(238);
        lck_lp.topMargin = scaleHeight(5);
        lck_lp.leftMargin = screenScaler.scaleDesignWidth(-5);
        // Registering a click listener makes the lock overlay clickable, so it consumes taps over
        // the table; onClick has no case for its id, so those taps do nothing.
        lockFrame.setOnClickListener(this);
        TextView min_b = (TextView) findViewById(R.id.min_bet);
        TextView max_b = (TextView) findViewById(R.id.max_bet);
        min_b.setTextSize(0, GameUtils.scaleHeight(24.0F));
        min_b.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        max_b.setTextSize(0, GameUtils.scaleHeight(24.0F));
        max_b.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        betAmountText.setOnClickListener(this);
        this.minusButton.setOnClickListener(this);
        this.plusButton.setOnClickListener(this);
        // Touch listeners catch the release that clears the held flags; long-click listeners start
        // the repeat.
        this.minusButton.setOnTouchListener(this);
        this.plusButton.setOnTouchListener(this);
        this.plusButton.setOnLongClickListener(this);
        this.minusButton.setOnLongClickListener(this);
        this.closeButton.setOnClickListener(this);
        this.helpButton.setOnClickListener(this);
        ImageView anim_i = (ImageView) findViewById(R.id.anim_img);
        doubleRewardLayout = (LinearLayout) findViewById(R.id.double_reward1);
        RelativeLayout.LayoutParams explp = (RelativeLayout.LayoutParams) doubleRewardLayout.getLayoutParams();
        explp.leftMargin = screenScaler.scaleDesignWidth(10);
        explp.topMargin = scaleHeight(30);
        TextView title_r_t = (TextView) findViewById(R.id.title_reward1);
        LinearLayout.LayoutParams t_lp = (LinearLayout.LayoutParams) title_r_t.getLayoutParams();
        t_lp.width = screenScaler.scaleDesignWidth(226);
        t_lp.height = scaleHeight(36);
        title_r_t.setPadding(0, 0, 0, scaleHeight(6));
        title_r_t.setTextSize(0, GameUtils.scaleHeight(24.0F));
        title_r_t.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        View timer_l = findViewById(R.id.timer_lin1);
        LinearLayout.LayoutParams timer_lp = (LinearLayout.LayoutParams) timer_l.getLayoutParams();
        timer_lp.topMargin = scaleHeight(-6);
        View timerIcon = findViewById(R.id.timer_icon1);
        LinearLayout.LayoutParams t_i = (LinearLayout.LayoutParams) timerIcon.getLayoutParams();
        t_i.width = t_i.height = scaleHeight(16);
        timerCouponText = (TextView) findViewById(R.id.timer_coupon1);
        LinearLayout.LayoutParams coil = (LinearLayout.LayoutParams) timerCouponText.getLayoutParams();
        coil.leftMargin = screenScaler.scaleDesignWidth(4);
        coil.bottomMargin = scaleHeight(2);
        timerCouponText.setTextSize(0, GameUtils.scaleHeight(16.0F));
        timerCouponText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        FrameLayout fre = freeMinigameFrame = (FrameLayout) findViewById(R.id.frm_free_minigame);
        RelativeLayout.LayoutParams lp_fr = (RelativeLayout.LayoutParams) fre.getLayoutParams();
        lp_fr.leftMargin = screenScaler.scaleDesignWidth(30);
        lp_fr.topMargin = scaleHeight(30);
        freeMinigameFrame.setVisibility(View.GONE);
        LinearLayout tl = (LinearLayout) findViewById(R.id.ll_timer);
        FrameLayout.LayoutParams tl_lp = (FrameLayout.LayoutParams) tl.getLayoutParams();
        tl_lp.width = screenScaler.scaleDesignWidth(122);
        tl_lp.height = scaleHeight(56);
        tl_lp.leftMargin = screenScaler.scaleDesignWidth(44);
        tl.setPadding(scaleHeight(16), 0, scaleHeight(20), 0);
        TextView txt_fr = (TextView) findViewById(R.id.txt_free_minigame);
        LinearLayout.LayoutParams f_lp = (LinearLayout.LayoutParams) txt_fr.getLayoutParams();
        f_lp.topMargin = scaleHeight(8);
        txt_fr.setTextSize(0, GameUtils.scaleHeight(16.0F));
        txt_fr.setTypeface(FontLoader.gameFont);
        LinearLayout tl_m = (LinearLayout) findViewById(R.id.ll_timer_minigame);
        LinearLayout.LayoutParams tl_lp_m = (LinearLayout.LayoutParams) tl_m.getLayoutParams();
        tl_lp_m.width = screenScaler.scaleDesignWidth(60);
        tl_lp_m.height = scaleHeight(14);
        ImageView tll = (ImageView) findViewById(R.id.ic_timer_minigame);
        LinearLayout.LayoutParams lp_i_2 = (LinearLayout.LayoutParams) tll.getLayoutParams();
        lp_i_2.width = screenScaler.scaleDesignWidth(10);
        lp_i_2.height = scaleHeight(11);
        minigameTimerText = (TextView) findViewById(R.id.txt_timer_minigame);
        LinearLayout.LayoutParams mt = (LinearLayout.LayoutParams) minigameTimerText.getLayoutParams();
        mt.leftMargin = screenScaler.scaleDesignWidth(5);
        minigameTimerText.setTextSize(0, GameUtils.scaleHeight(10.0F));
        minigameTimerText.setTypeface(FontLoader.gameFont);
        ImageView imr = (ImageView) findViewById(R.id.img_spin_minigame);
        FrameLayout.LayoutParams im_r_p = (FrameLayout.LayoutParams) imr.getLayoutParams();
        im_r_p.width = im_r_p.height = scaleHeight(56);
        boosterButton = (RelativeLayout) findViewById(R.id.btn_active_booster);
        RelativeLayout.LayoutParams bbp = (RelativeLayout.LayoutParams) boosterButton.getLayoutParams();
        bbp.width = scaleHeight(188);
        bbp.height = scaleHeight(84);
        bbp.rightMargin = screenScaler.scaleDesignWidth(40);
        bbp.topMargin = scaleHeight(10);
        // Hidden by default; the no-coupon branch near the end of onCreate shows it.
        boosterButton.setVisibility(View.GONE);
        View tim_b = findViewById(R.id.ic_timer_booster);
        RelativeLayout.LayoutParams t_b_lp = (RelativeLayout.LayoutParams) tim_b.getLayoutParams();
        t_b_lp.width = scaleHeight(50);
        t_b_lp.height = scaleHeight(50);
        t_b_lp.leftMargin = screenScaler.scaleDesignWidth(10);
        TextView act_t = (TextView) findViewById(R.id.active_txt);
        act_t.setPadding(0, scaleHeight(10), 0, screenScaler.scaleDesignWidth(5));
        act_t.setTextSize(0, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 16.0F : 20.0F));
        act_t.setTypeface(FontLoader.gameFont);
        TextView bo_t = (TextView) findViewById(R.id.booster_txt);
        RelativeLayout.LayoutParams bl_p = (RelativeLayout.LayoutParams) bo_t.getLayoutParams();
        bl_p.topMargin = scaleHeight(-5);
        bo_t.setTextSize(0, GameUtils.scaleHeight(26.0F));
        bo_t.setTypeface(FontLoader.gameFont);
        boosterButton.setOnClickListener(this);
        act_t.setOnClickListener(this);
        bo_t.setOnClickListener(this);
        // hideSystemUi also records sdkVersion, which onWindowFocusChanged reads later.
        hideSystemUi();
        chipsAnimFrame = (FrameLayout) findViewById(R.id.chips_frm_anim);
        // Reuses i from the row loop; five gem views are created, added to chipsAnimFrame and left
        // invisible.
        for (i = 0; i < chipImages.length; ++i) {
            chipImages[i] = new ImageView(this);
            chipsAnimFrame.addView(chipImages[i]);
            chipImages[i].setBackgroundResource(R.drawable.ic_gems);
            chipImages[i].setVisibility(View.INVISIBLE);
        }

        // Signals the handler published in GameUtils.uiHandler with message 1067 when one exists.
        Handler uiH = GameUtils.uiHandler;
        if (uiH != null) {
            uiH.sendEmptyMessage(1067);
        }
        // Set while the table is open; finish resets it.
        GameUtils.isNotEnoughStoneShown = true;
        suitList.addAll(Arrays.asList(suitNames));
        Intent in = getIntent();
        if (in != null) {
            Objects.toString(in.getData());
            // The JSON string under the intent extra data fills the rows; this must run before
            // isFirstVisit is read below.
            String value = in.getStringExtra("data");
            loadTableData(value);
        }

        StringUtils.showGold(userChipsText);
        userGemsText.setText(PrefrenceManager.formatAmount(PrefrenceManager.getGems()));
        String message = Dashboard.pendingMessage;

        tooltipTitles = new ArrayList<>();
        tooltipDescriptions = new ArrayList<>();
        tooltipTargetIds = new ArrayList<>();
        tooltipOffsets = new ArrayList<>();

        // Target radius per walkthrough step, in the same order as the targets below: 40, 45, 55,
        // 80, 80.
        tooltipOffsets.add(Integer.valueOf(40));
        tooltipOffsets.add(Integer.valueOf(45));
        tooltipOffsets.add(Integer.valueOf(55));
        tooltipOffsets.add(Integer.valueOf(80));
        tooltipOffsets.add(Integer.valueOf(80));

        // Walkthrough order: bet amount, minus, plus, the yes frame, the no frame.
        tooltipTargetIds.add(Integer.valueOf(R.id.bet_amt));
        tooltipTargetIds.add(Integer.valueOf(R.id.m_left));
        tooltipTargetIds.add(Integer.valueOf(R.id.m_right));
        tooltipTargetIds.add(Integer.valueOf(R.id.yes_frm));
        tooltipTargetIds.add(Integer.valueOf(R.id.no_frm));

        // Titles are fixed English strings, while the descriptions come from string resources.
        tooltipTitles.add("Place Bet");
        tooltipTitles.add("Decrease Bet 100");
        tooltipTitles.add("Increase Bet 100");
        tooltipTitles.add("Positive Section");
        tooltipTitles.add("Negative Section");

        tooltipDescriptions.add(getString(R.string.discription1));
        tooltipDescriptions.add(getString(R.string.discription2));
        tooltipDescriptions.add(getString(R.string.discription3));
        tooltipDescriptions.add(getString(R.string.discription4));
        tooltipDescriptions.add(getString(R.string.discription5));

        // On a first visit the walkthrough task is posted to gameHandler one second later.
        if (isFirstVisit) {
            gameHandler.postDelayed(new HollywoodTableTask(this, 0), 1000L);
        }

        // A positive coupon time starts the countdown. Otherwise HollywoodTableTask mode 1 runs
        // after one second, input is locked, the booster button is shown and the reward layout
        // hidden.
        long coupon = Dashboard.hollywoodCouponEnd;
        if (coupon > 0L) {
            startCouponTimer(coupon);
        } else {
            (new Handler()).postDelayed(new HollywoodTableTask(this, 1), 1000L);
            inputLocked = true;
            boosterButton.setVisibility(View.VISIBLE);
            doubleRewardLayout.setVisibility(View.GONE);
        }

        // Only league 3 with free seconds left shows the mini-game frame; every other case falls
        // through to hiding it.
        if (Dashboard.activeLeague == 3) {
            long freeSec = Dashboard.freeGoldSeconds;
            if (freeSec > 0L) {
                if (minigameTimer != null) {
                    minigameTimer.cancel();
                }
                ImageView imageView = (ImageView) findViewById(R.id.img_spin_minigame);
                Animation rot = new RotateAnimation(
                        0.0f, 360.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                // One full turn every 3600 ms, repeating forever because a repeat count of -1 is
                // Animation.INFINITE.
                rot.setDuration(3600);
                rot.setFillAfter(false);
                rot.setRepeatCount(-1);
                rot.setInterpolator(new LinearInterpolator());
                imageView.startAnimation(rot);
                freeMinigameFrame.setVisibility(View.VISIBLE);

                // More than one day shows whole days plus one: 90000 s gives 90000/86400 + 1 = 2
                // days. Exactly 86400 s is not more than one day, so no text is set here.
                if (freeSec > 86400L) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(freeSec / 86400L + 1L).append(" ").append(getString(R.string.day));
                    minigameTimerText.setText(sb.toString());
                }

                // Counts down freeSec seconds in milliseconds with HollywoodCountdownTimer mode 0;
                // the return keeps the frame visible by skipping the hide below.
                minigameTimer = new HollywoodCountdownTimer(this, freeSec * 1000L, 0).start();
                return;
            }
        }
        freeMinigameFrame.setVisibility(View.GONE);
    }

    /**
     * Wraps the base context through LocaleWrapper before the activity is created, so resources
     * and strings load in the chosen language.
     */
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(LocaleWrapper.wrap(context));
    }

    /**
     * A long press on minus or plus sets the matching held flag and posts DelayedActionRunnable
     * code 7 to gameHandler. Returning false leaves the press unconsumed, so on release the
     * platform also delivers a normal click, which then passes through the onClick debounce.
     */
    @Override
    public final boolean onLongClick(View v) {

        switch (v.getId()) {
            case R.id.m_left:
                decreaseHeld = true;
                gameHandler.post(new DelayedActionRunnable(this, 7));
                return false;
            case R.id.m_right:
                increaseHeld = true;
                gameHandler.post(new DelayedActionRunnable(this, 7));
                return false;
            default:

                return false;
        }
    }

    /**
     * Empty override: the back key does nothing, so the table is left only through the close
     * button.
     */
    @Override
    public final void onBackPressed() {
    }

    /**
     * Scans the running tasks and sets inBackground when any task's top activity belongs to this
     * package; then publishes gameHandler and this activity to GameUtils and ActiveBoosterDialog
     * and marks the app as not in the foreground.
     */
    @Override
    public final void onPause() {
        super.onPause();
        Context context = getApplication();
        List<ActivityManager.RunningTaskInfo> l = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(Integer.MAX_VALUE);
        boolean foreGround = false;
        for (int t = 0; t < l.size(); ++t) {
            ComponentName componentInfo = (l.get(t)).topActivity;

            // Package names are compared ignoring case, and the scan stops at the first match.
            if (componentInfo.getPackageName().toString().equalsIgnoreCase(context.getPackageName().toString())) {
                foreGround = true;
                break;
            }
        }

        if (foreGround) {
            inBackground = true;
        }
        GameUtils.uiHandler = gameHandler;
        ActiveBoosterDialog.currentActivity2 = this;
        ActiveBoosterDialog.gameActivity = this;
        PrefrenceManager.isAppInForeground = false;
    }

    /**
     * Hides the system bars again, cancels this app's notifications with failures only logged,
     * republishes gameHandler and this activity, clears inBackground so round stages animate
     * again, and signals ProfileScreen.profileHandler with message 1068 when it exists.
     */
    @Override
    public final void onResume() {
        super.onResume();
        hideSystemUi();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            manager.cancelAll();
        } catch (Exception noExc) {
            noExc.printStackTrace();
        }
        GameUtils.uiHandler = gameHandler;
        ActiveBoosterDialog.currentActivity2 = this;
        ActiveBoosterDialog.gameActivity = this;
        if (inBackground) {
            inBackground = false;
        }
        Handler ph = ProfileScreen.profileHandler;
        if (ph != null) {
            ph.sendEmptyMessage(1068);
        }
        PrefrenceManager.isAppInForeground = true;
    }

    /**
     * On release or cancel both held flags are cleared, whichever button sent the event. Returning
     * false lets the view still handle clicks and long presses.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            if (decreaseHeld) {
                decreaseHeld = false;
            }
        }
        if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            if (increaseHeld) {
                increaseHeld = false;
            }
        }
        return false;
    }

    /**
     * Parses data.isfirst and the data.data array, mapped by Gson to HollywoodData, and writes
     * each entry to the row at the same index: yes and no into the value texts and into
     * firstValues and secondValues, and the name, or frname when the language is fr, into the name
     * text. Only JSONException is caught and reported; more than six entries overruns the row
     * arrays, and a non-numeric yes or no fails in Float.parseFloat, both escaping this method.
     */
    public final void loadTableData(String jsonResponse) {
        try {
            JSONObject root = new JSONObject(jsonResponse);
            JSONObject nested = root.getJSONObject("data");
            int firstOpen = nested.getInt("isfirst");
            isFirstVisit = (firstOpen == 1);
            String raw = nested.getJSONArray("data").toString();
            ArrayList<HollywoodData> entries = new Gson().fromJson(raw, new HollywoodListToken().getType());

            for (int idx = 0, count = entries.size(); idx < count; ++idx) {
                firstValues.add(Float.parseFloat(entries.get(idx).getYes()));
                secondValues.add(Float.parseFloat(entries.get(idx).getNo()));
                playerBetTexts[idx].setText(entries.get(idx).getYes());
                minusBetTexts[idx].setText(entries.get(idx).getNo());
                playerNameTexts[idx].setText(
                        PrefrenceManager.getLanguage().equals("fr") ? entries.get(idx).getFrname() : entries.get(idx).getName()
                );
            }
            firstValues.toString();
            secondValues.toString();
        } catch (JSONException e) {
            SocketEvents.reportError(getApplicationContext(), e, ">>HOLLYWOODTABLE ", "setData ");
            e.printStackTrace();
        }
    }

    /**
     * Applies the flags from hideSystemUi again each time the window gains focus on API 19 or
     * later.
     */
    @Override
    public final void onWindowFocusChanged(boolean focused) {
        super.onWindowFocusChanged(focused);
        if (sdkVersion >= 19 && focused) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    /**
     * Records the SDK level, applies the system UI flags to the decor view and installs
     * SystemUiHideListener mode 8 for later visibility changes.
     */
    public final void hideSystemUi() {
        sdkVersion = Build.VERSION.SDK_INT;
        getWindow().getDecorView().setSystemUiVisibility(5894);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiHideListener(8, getWindow().getDecorView()));
    }

    /**
     * Fills the history rows from the start of lastFiveResults, at most five, with WIN in green or
     * LOSS in the best_score colour, the amount and the sequence name, row 0 on its own
     * background. Rows past the list size keep their previous state. The first amount text then
     * bounces from 1.4 to normal size over 1000 ms, even when the list is empty.
     */
    public final void showLastFiveGames() {
        lastFiveResults.size();
        int count = lastFiveResults.size();
        int idx = 0;

        while (count > 0 && idx < 5) {
            // enabled is a Boolean unboxed by the colour choice, so a null entry throws here.
            Boolean won = ((DataHolder) lastFiveResults.get(idx)).enabled;
            winLossTexts[idx].setTextColor(
                    won
                            ? getResources().getColor(R.color.green)
                            : getResources().getColor(R.color.best_score)
            );
            winLossTexts[idx].setText(won.booleanValue() ? "WIN" : "LOSS");
            amountTexts[idx].setText(((DataHolder) lastFiveResults.get(idx)).value);
            sequenceTexts[idx].setText(((DataHolder) lastFiveResults.get(idx)).name);

            lastFiveRows[idx].setVisibility(View.VISIBLE);
            int bgRes = (idx == 0) ? R.drawable.hollywood_last_five_bg2 : R.drawable.hollywood_last_five_bg1;
            lastFiveRows[idx].setBackgroundResource(bgRes);

            ++idx;
            --count;
        }

        Animation scaleAnim = new ScaleAnimation(
                1.4f, 1.0f,
                1.4f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(1000);
        scaleAnim.setFillAfter(false);
        scaleAnim.setInterpolator(new BounceInterpolator());
        amountTexts[0].startAnimation(scaleAnim);
    }

    /**
     * Scales a design height on a 720-unit reference: with refHeight 1080, 96 becomes 144.
     */
    public static int scaleHeight(int value) {
        return (GameUtils.refHeight * value) / 720;
    }

    /**
     * Maps a card code to a drawable named card_ plus the code with hyphens turned into
     * underscores, e.g. x-1 to card_x_1. getIdentifier returns 0 when no such drawable exists.
     */
    public final int getCardResourceId(String imageCode) {
        return getResources()
                .getIdentifier("card_" + imageCode.replace("-", "_"), "drawable", getPackageName());
    }
}
