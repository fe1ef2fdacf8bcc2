/*
 * Runs a scripted practice round of the card game on a four-seat table: the user sits at the
 * bottom and three computer seats sit left, top and right, with the top seat paired with the user
 * on the result sheet. onCreate builds and scales every view and then posts the first step
 * runnable to the static stepHandler. From there the script moves on through runnables posted on
 * that handler and through help-button presses; each press runs the case for the current helpStep
 * and then increments it. Deals, throws and trick collection are view animations built from the
 * absolute positions of views, and while inBackground is set each one jumps straight to its end
 * state.
 */
package com.drarirel.beloteonline.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.google.gson.Gson;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.challenge.ActiveBoosterDialog;
import app.challenge.CountdownTimer;
import app.challenge.SocketEvents;
import app.crash.CrashHandler2;
import com.drarirel.beloteonline.util.FontLoader;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;
import app.state.TranslateAnimationGroup;
import com.drarirel.beloteonline.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.drarirel.beloteonline.util.ViewUtils;
import com.drarirel.beloteonline.util.LocaleWrapper;

/**
 * The activity is its own click listener for the fixed buttons wired in initViews, while hand
 * cards and trump buttons get HowToPlayClickListener instances instead. The lifecycle keeps shared
 * state in step: onPause may set inBackground and publishes stepHandler to GameUtils.uiHandler,
 * onResume clears inBackground, and finish stops every pending step by emptying and nulling the
 * static handler.
 */
public class HowToPlayActivity extends Activity implements View.OnClickListener {
    /**
     * Static, so its value outlives one activity instance and is shared by every caller in the
     * process. Only its exact string matters in this class: each card-art choice compares it with
     * "AT" to pick between the two drawable naming schemes, and help step 1 sets it to "l-14",
     * which help step 3 then passes to showTrumpSelection as the open card.
     */
    public static String currentCardCode = "l";
    /**
     * Created in onCreate and set to null by finish after its callbacks and messages are removed.
     * Every post in this class checks it for null first, so once finish has run no further step
     * can be queued, even from an animation or timer that ends late.
     */
    public static Handler stepHandler;

    /**
     * Shared GameUtils instance whose scaleDesignWidth turns design-unit widths into pixels;
     * heights go through scaleToScreen or the static GameUtils helpers instead.
     */
    public final GameUtils screenScaler = GameUtils.getInstance();
    /**
     * Small thumbnails of the four cards of the last trick, hidden in initViews and filled from
     * cardOne to cardFour by animateTrickResult.
     */
    public final ImageView[] lastThrowCards = new ImageView[4];
    /**
     * One text bubble per seat, indexed 0 bottom, 1 left, 2 top and 3 right, the same seat order
     * that animateThrowCard and showPlayerTooltip use.
     */
    public final LinearLayout[] tooltipLayouts = new LinearLayout[4];
    public final TextView[] tooltipMessages = new TextView[4];
    public final TextView[] tooltipSuits = new TextView[4];
    /**
     * The user's eight hand slots. Slot i shows cardCodes.get(i), so the order of the list decides
     * the order on screen, and slots past the end of the list are hidden by updateHandCards.
     */
    public final ImageView[] bottomCards = new ImageView[8];
    /**
     * Index of the raised hand card, or -1 for none. updateHandCards redraws card images only
     * while it is -1 and enlarges the slot whose index matches it; animateThrowCard sets it back
     * to -1 before and after a throw.
     */
    public int selectedIndex = -1;
    /**
     * True from an onPause that finds one of the app's tasks on top until the next onResume. While
     * set, deal, throw and trick-collection animations are not started; those methods apply their
     * end state and post the next step themselves, so the script still advances.
     */
    public boolean inBackground = false;
    /**
     * Three flying card backs per seat for the deal. dealCards animates only the bottom set, and
     * its background branch clears and hides all four sets.
     */
    public final ImageView[] bottomDealCards = new ImageView[3];
    public final ImageView[] leftDealCards = new ImageView[3];
    public final ImageView[] rightDealCards = new ImageView[3];
    public final ImageView[] topDealCards = new ImageView[3];
    /**
     * Number of cards in the next deal; help step 6 sets it to 2 right before passing it to
     * dealCards.
     */
    public int dealCount = 3;
    /**
     * Length in ms of each flying card in dealCards, and the delay before step runnable 6 in help
     * step 1.
     */
    public final long animDuration = 300L;
    /**
     * Passed to showTrumpSelection as the pass flag: true enables the pass button and disables the
     * take button. It starts true and nothing in this class changes it.
     */
    public Boolean passAllowed = Boolean.TRUE;
    public final TextView[] usernameTextsT1 = new TextView[2];
    public final TextView[] usernameTextsT2 = new TextView[2];
    public final CircleImageView[] profileImagesT1 = new CircleImageView[2];
    public final CircleImageView[] profileImagesT2 = new CircleImageView[2];
    /**
     * Five score-sheet labels found by the ids txtlbl1 to txtlbl5 and given a 30-unit font.
     */
    public final TextView[] scoreLabels = new TextView[5];
    /**
     * First hand slot the next dealCards call flies towards; a deal of count cards covers slots
     * dealIndex to dealIndex + count - 1. Help step 6 sets it to 6 for the last two slots, and the
     * background deal branch sets it to 3.
     */
    public int dealIndex = 0;
    public final int initialCardCount = 3;
    /**
     * Start delay in ms of the next dealt card. dealCards adds dealStep before each card, so from
     * 90 the first three cards start at 180, 270 and 360 ms. The method never resets it, so a
     * later deal carries on from the last value, for example 450 and 540 ms for the two cards of
     * step 6.
     */
    public int dealOffset = 90;
    public final int dealStep = 90;
    public int handIndex = 0;
    public int trickIndex = 0;
    public int pendingCount = 0;
    public Boolean isBidRound = Boolean.FALSE;
    /**
     * Hand card size and overlap in design units. Each card after the first gets a left margin of
     * -50, so neighbours overlap by 50 units of their 127-unit width.
     */
    public final int cardWidth = 127;
    public final int cardHeight = 171;
    public final int cardOverlap = -50;
    /**
     * Only the length of these three arrays is read, as the eight-slot bound of the loops in
     * showOpponentCards and showHandCards; the card images live in the matching CardViews arrays.
     */
    public final ImageView[] rightPlayerSlots = new ImageView[8];
    public final ImageView[] leftPlayerSlots = new ImageView[8];
    public final ImageView[] topPlayerSlots = new ImageView[8];
    /**
     * The opponents' card backs. initViews first stores views found by id, then
     * setupTopPlayerCards, setupLeftPlayerCards and setupRightPlayerCards replace every entry with
     * new ImageViews added to the seat rows, so later code works on the created views.
     */
    public final ImageView[] topCardViews = new ImageView[8];
    public final ImageView[] leftCardViews = new ImageView[8];
    public final ImageView[] rightCardViews = new ImageView[8];
    // Fan rotation per card, one row per number of cards removed from a full hand
    public final float[][] cardRotations = {
        {20.0F, 16.0F, 10.0F, 6.0F, 0.0F, -10.0F, -16.0F, -20.0F},
        {16.0F, 11.0F, 6.0F, 0.0F, -6.0F, -11.0F, -16.0F},
        {12.0F, 6.0F, 0.0F, 0.0F, -6.0F, -12.0F},
        {14.0F, 8.0F, 0.0F, -8.0F, -14.0F},
        {12.0F, 6.0F, -6.0F, -12.0F},
        {4.0F, 0.0F, -4.0F},
        {4.0F, -4.0F},
        {0.0F}
    };

    // Upward offset per card, laid out like cardRotations
    public final int[][] cardOffsets = {
        {43, 36, 31, 29, 29, 31, 36, 43},
        {38, 32, 28, 26, 28, 32, 38},
        {34, 30, 28, 28, 30, 34},
        {34, 30, 28, 30, 34},
        {34, 30, 30, 34},
        {32, 30, 32},
        {32, 32},
        {32}
    };

    /**
     * Set by highlightPlayableCards when the user is asked to play, and set back to false by
     * animateThrowCard when the bottom seat throws.
     */
    public boolean selectionActive = false;
    /**
     * Listener in mode 1 attached to all eight bottom hand slots.
     */
    public final HowToPlayClickListener choiceListener = new HowToPlayClickListener(this, 1);
    /**
     * Passed by help step 9 to animateTrickResult, which reads pointValues at trickLeader - 1; it
     * starts at 0, and the value has to be a trick number from 1 to 8 by the time step 9 runs.
     */
    public int trickLeader = 0;
    /**
     * Index of the case the next accepted help-button press runs in onClick; it is incremented
     * after every accepted press, including presses past the last case, which then do nothing.
     */
    public int helpStep = 0;
    /**
     * Moves the other seats' card copies back to the deck when a hand is collected.
     */
    public final TranslateAnimationGroup gameState = new TranslateAnimationGroup();
    /**
     * The 8-second pass sequence started after the player passes on the trump.
     */
    public CountDownTimer animationHelper;
    /**
     * elapsedRealtime of the last accepted press of the help or skip button; presses less than
     * 1000 ms after it are dropped.
     */
    public long lastClickTime = 0L;
    /**
     * Codes for showBeloteBanner: 1 shows the belote image and 2 the rebelote image; any other
     * value keeps whatever image the banner had.
     */
    public final int beloteCode = 1;
    public final int rebeloteCode = 2;

    public ImageView bottomThrowCard;
    public FrameLayout profileFrame;
    public ImageView leftThrowCard;
    public LinearLayout profileLayout;
    public ImageView bottomChipsCollect;
    public ImageView rightThrowCard;
    public TextView leftPlayerName;
    public LinearLayout topCardsLayout;
    public CircleImageView leftPlayerImg;
    public LinearLayout rightCardsLayout;
    public ImageView leftPlayerBackImg;
    public LinearLayout leftCardsLayout;
    public FrameLayout leftPlayerBack;
    public TextView roundText;
    public Dialog alertDialog;
    public ImageView leftPlayerAnimCard;
    public TextView trickTextT1;
    public ImageView topPlayerAnimCard;
    public TextView trickTextT2;
    public ImageView rightPlayerAnimCard;
    public TextView beloteTextT1;
    public ImageView topPlayerBackImg;
    public TextView beloteTextT2;
    public TextView topPlayerName;
    public TextView totalTextT1;
    public CircleImageView topPlayerImg;
    public TextView totalTextT2;
    public FrameLayout leftCardAnimFrame;
    public FrameLayout topPlayerBack;
    public TextView totalScoreTextT1;
    public FrameLayout topCardAnimFrame;
    public ImageView rightPlayerBackImg;
    public TextView totalScoreTextT2;
    public FrameLayout rightCardAnimFrame;
    public TextView rightPlayerName;
    public TextView contractTextT1;
    public CircleImageView rightPlayerImg;
    public TextView contractTextT2;
    public FrameLayout rightPlayerBack;
    public TextView playButton;
    public TextView bottomPlayerName;
    public TextView gameRulesButton;
    public CircleImageView bottomPlayerImg;
    public TextView exitButton;
    public FrameLayout bottomPlayerBack;
    public TextView playSkipButton;
    public TextView rulesSkipButton;
    public TextView exitSkipButton;
    /**
     * The four cards of the scripted trick, set by help step 7. animateThrowCard reads cardOne to
     * decide on a belote or rebelote banner, and animateTrickResult shows all four as last-trick
     * thumbnails.
     */
    public String cardOne;
    public String cardTwo;
    public LoadingDialog loader;
    public String cardThree;
    public FrameLayout lwinTooltip;
    public String cardFour;
    public ImageView lwinTooltipImg;
    public Animation transitionIn;
    public FrameLayout alertFrame;
    public Animation transitionOut;
    public int sdkVersion;
    public TextView skipButton;
    public Animation popupIn;
    public FrameLayout cardThrowFrame;
    public Animation popupOut;
    public TextView usLabel;
    public TextView themLabel;
    public int helpRound;
    public TextView weScore2;
    public TextView themScore2;
    public ImageView cardBunch;
    public TextView tablePoint;
    public SoundPlayer audioController;
    public TextView weScore;
    /**
     * The user's hand as codes made of a suit letter, a dash and a rank, such as "c-12". Help step
     * 1 replaces the list with five cards, animateThrowCard removes a thrown card, and
     * updateHandCards redraws the bottom slots from it.
     */
    public ArrayList<String> cardCodes;
    public TextView themScore;
    public ArrayList cardListA;
    public ImageView trumpCardShow;
    public ArrayList cardListB;
    public ImageView dealerMarker;
    public ArrayList cardListC;
    public LinearLayout trumpChooserLayout;
    public TextView lastTrickTooltip;
    public TextView trumpImage;
    public TextView scoreboardTooltip;
    public CircleProgressBar bottomTimer;
    public CircleProgressBar rightTimer;
    public CircleProgressBar topTimer;
    public CircleProgressBar leftTimer;
    public FrameLayout helpGirlFrame;
    public TextView girlMessage;
    public TextView helpButton;
    public TextView lastHandPointText;
    public Dialog activityDialog;
    /**
     * Eight cumulative team scores, one per trick, loaded in onCreate; animateTrickResult counts
     * the team score up to the entry for the trick just collected.
     */
    public ArrayList<String> pointValues;
    public FrameLayout trumpSuitOverlay;
    public ImageView topThrowCard;
    public LinearLayout resultLayout;

    /**
     * True when the first character of the code is "l". The string must be non-empty: an empty
     * code throws StringIndexOutOfBoundsException and null throws NullPointerException. Example:
     * "l-12" gives true and "f-10" gives false.
     */
    public static boolean isSpecialCard(String str) {
        if (String.valueOf(str.charAt(0)).equals("l")) {
            return true;
        }
        return false;
    }

    /**
     * Builds and shows a one-button popup from alert_popup for the given activity, sized from
     * design units so it scales with the screen. isSmallText picks a 22 or 26 unit message size
     * and is also handed to the button's ClickDispatcher. setCancelable(false) means back presses
     * and outside touches do not close it.
     */
    public static void showAlert(HowToPlayActivity act, String title, String message, String buttonLbl, Boolean isSmallText) {
        Dialog dialog = act.alertDialog;
        // A popup that is still showing is left alone and the call does nothing, so rapid calls
        // never stack dialogs; a dismissed or never-created one is replaced with a new dialog.
        if (dialog == null || !dialog.isShowing()) {
            act.alertDialog = new Dialog(act, R.style.DailogTheme);
            act.alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            act.alertDialog.setContentView(R.layout.alert_popup);
            act.alertDialog.setCancelable(false);
            act.alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

            FrameLayout.LayoutParams boxParams = (FrameLayout.LayoutParams) act.alertDialog.findViewById(R.id.background).getLayoutParams();
            GameUtils screenScaler = act.screenScaler;
            boxParams.width = screenScaler.scaleDesignWidth(744);
            // Heights are refHeight times the design value over 720, and integer division
            // truncates: with refHeight 1080, 424 gives 636 px; with 1000 it gives 588, from
            // 588.9.
            boxParams.height = GameUtils.refHeight * 424 / 720;

            TextView dialogueTitleTextView = (TextView) act.alertDialog.findViewById(R.id.title);
            FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) dialogueTitleTextView.getLayoutParams();
            titleParams.width = screenScaler.scaleDesignWidth(410);
            int refHeight = GameUtils.refHeight;
            titleParams.height = refHeight * 86 / 720;
            ViewUtils.setScaledPaddingAndTextSize(refHeight, 8, 720, dialogueTitleTextView, 0, 0, 0, 36.0F, 0);
            dialogueTitleTextView.setTypeface(FontLoader.getTypeface(act.getApplicationContext()));

            FrameLayout.LayoutParams exitParams = (FrameLayout.LayoutParams) ((ImageView) act.alertDialog.findViewById(R.id.close)).getLayoutParams();
            int exitRefHeight = GameUtils.refHeight;
            exitParams.width = exitParams.height = exitRefHeight * 68 / 720;
            exitParams.topMargin = exitParams.rightMargin = exitRefHeight * 24 / 720;

            ((FrameLayout.LayoutParams) act.alertDialog.findViewById(R.id.center_linear).getLayoutParams()).topMargin = GameUtils.refHeight * 100 / 720;

            TextView dialogueMessageTextView = (TextView) act.alertDialog.findViewById(R.id.msg);
            LinearLayout.LayoutParams msgParams = (LinearLayout.LayoutParams) dialogueMessageTextView.getLayoutParams();
            msgParams.height = GameUtils.refHeight * 211 / 720;
            msgParams.width = screenScaler.scaleDesignWidth(640);
            dialogueMessageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(isSmallText.booleanValue() ? 22.0F : 26.0F));
            dialogueMessageTextView.setTypeface(FontLoader.getTypeface(act.getApplicationContext()));

            TextView btnYes = (TextView) act.alertDialog.findViewById(R.id.yes);
            LinearLayout.LayoutParams buttonparams = (LinearLayout.LayoutParams) btnYes.getLayoutParams();
            buttonparams.width = screenScaler.scaleDesignWidth(156);
            buttonparams.height = GameUtils.refHeight * 75 / 720;
            btnYes.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30.0F));
            btnYes.setTypeface(FontLoader.getTypeface(act.getApplicationContext()));
            // The dispatcher gets mode 4 with the activity and the text-size flag; what the press
            // does is decided there.
            btnYes.setOnClickListener(new ClickDispatcher(4, act, isSmallText));

            dialogueTitleTextView.setText(title);
            dialogueMessageTextView.setText(message);
            btnYes.setText(buttonLbl);
            act.alertDialog.show();
        }
    }

    /**
     * Animates one card from a seat onto that seat's throw spot: seat 0 is the user at the bottom,
     * 1 left, 2 top, 3 right, and any other seat does nothing. Each branch sets the throw view's
     * resting rotation, then starts a set that rotates, briefly enlarges and translates it from
     * the source back to that rest place. For the user, the card leaves cardCodes and the hand is
     * redrawn; for other seats, the backs are redrawn from playableCards, whose size alone sets
     * how many show.
     */
    public static void animateThrowCard(HowToPlayActivity activity, int seat, String cardCode, ArrayList<String> playableCards) {
        Objects.toString(playableCards);
        // A throw first hides the scoreboard and last-trick tooltips and slides the guide panel
        // out if it is showing.
        activity.scoreboardTooltip.setVisibility(View.INVISIBLE);
        activity.lastTrickTooltip.setVisibility(View.INVISIBLE);
        if (activity.helpGirlFrame.getVisibility() == View.VISIBLE) {
            activity.helpGirlFrame.startAnimation(activity.transitionOut);
            activity.helpGirlFrame.setVisibility(View.GONE);
        }

        // Clears any raised card before the bottom hand is redrawn further down.
        activity.selectedIndex = -1;

        if (seat == 0) {
            activity.selectionActive = false;

            AnimationSet bottomThrowAnimSet = new AnimationSet(false);
            // The throw view rests upside down at 180 degrees. The rotate below starts at -180
            // minus the hand card's rotation, so with that rest angle the card first appears at
            // minus the hand card's angle and turns to 180; a hand card at 0 degrees turns from 0
            // to 180.
            activity.bottomThrowCard.setRotation(180.0F);
            // Slot of the card in the hand, found before the code is removed from cardCodes
            // further down. The code must be in the list: indexOf gives -1 otherwise and the array
            // access throws.
            int selectedIndex = activity.cardCodes.indexOf(cardCode);

            Animation rotateAnim = new RotateAnimation(
                    -180.0F - activity.bottomCards[selectedIndex].getRotation(),
                    0.0F, 1, 0.5F, 1, 0.5F);
            rotateAnim.setDuration(300L);
            rotateAnim.setFillAfter(false);
            rotateAnim.setInterpolator(new AccelerateDecelerateInterpolator());

            // TranslateAnimation offsets are relative to the view's laid-out place, so starting at
            // the hand card's absolute position minus the throw view's and ending at 0 makes the
            // card fly from the hand to the throw spot. Example: a hand card at x 400 and a throw
            // view at x 600 start the flight 200 px to the left.
            Animation translateAnim = new TranslateAnimation(
                    (getAbsoluteX(activity.bottomCards[selectedIndex]) - getAbsoluteX(activity.bottomThrowCard)),
                    0.0F,
                    (getAbsoluteY(activity.bottomCards[selectedIndex]) - getAbsoluteY(activity.bottomThrowCard)),
                    0.0F);
            translateAnim.setDuration(300L);
            translateAnim.setFillAfter(false);
            translateAnim.setInterpolator(new AccelerateDecelerateInterpolator());

            // Grows to 1.3 times around its own centre and, with one reverse repeat, shrinks back;
            // 150 ms each way makes the pulse as long as the 300 ms rotate and translate.
            Animation scaleAnim = new ScaleAnimation(1.0F, 1.3F, 1.0F, 1.3F, 1, 0.5F, 1, 0.5F);
            scaleAnim.setInterpolator(new BounceInterpolator());
            scaleAnim.setRepeatCount(1);
            scaleAnim.setRepeatMode(2);
            scaleAnim.setFillAfter(false);
            scaleAnim.setDuration(150L);

            bottomThrowAnimSet.addAnimation(rotateAnim);
            bottomThrowAnimSet.addAnimation(scaleAnim);
            bottomThrowAnimSet.addAnimation(translateAnim);
            bottomThrowAnimSet.setFillAfter(false);

            bottomThrowAnimSet.setAnimationListener(new HowToPlayAnimationListener(activity, 0));

            // A property animator tilts the card 30 degrees about its X axis over the same 300 ms.
            // Unlike the view animations it changes the view's rotationX itself, and nothing here
            // sets it back.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(activity.bottomThrowCard, "rotationX", new float[]{0.0F, 30.0F});
            objectAnimator.setDuration(300L);
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.start();
            activity.selectedIndex = -1;

            // In the foreground the set runs with a HowToPlayAnimationListener in mode 0.
            // Backgrounded, nothing animates, so the follow-up happens here: for "l-12" the belote
            // banner and a help message; for "l-13" the rebelote banner, then the same path as any
            // other card, which starts the left timer and posts step runnable 0 after 500 ms.
            if (!activity.inBackground) {
                activity.bottomThrowCard.startAnimation(bottomThrowAnimSet);
            } else {
                String str = activity.cardOne;
                if (!str.equals("l-12")) {
                    if (str.equals("l-13")) {
                        activity.showBeloteBanner(activity.rebeloteCode);
                    }
                    if (stepHandler != null) {
                        activity.startTimer(30L, activity.leftTimer, 30L);
                        stepHandler.postDelayed(new HowToPlayStepRunnable(activity, 0), 500L);
                    }
                } else {
                    activity.showBeloteBanner(activity.beloteCode);
                    activity.showHelpMessage(activity.getString(R.string.how_to_play_belore_point_noy_added), Boolean.TRUE, activity.getString(R.string.ok));
                }
            }

            // bringToFront raises the throw view above its siblings, so the card is drawn over the
            // table and over the other throw spots.
            activity.bottomThrowCard.bringToFront();
            activity.bottomThrowCard.setVisibility(View.VISIBLE);
            // Cards starting with "l", and every card while currentCardCode is "AT", use the
            // drawable named without the card_ prefix; other cards use the prefixed one. Example:
            // "f-10" gives card_f_10 normally, while "l-12" gives l_12.
            activity.bottomThrowCard.setBackgroundResource(
                    !isSpecialCard(cardCode) && !currentCardCode.equals("AT") ? activity.getCardResId(cardCode) : activity.getCardDrawableId(cardCode));

            activity.bottomTimer.setVisibility(View.INVISIBLE);
            // Removing the code shrinks the hand by one, so updateHandCards then removes the last
            // slot with GONE, keepSpace being false, and the remaining cards close up.
            activity.cardCodes.remove(cardCode);
            activity.updateHandCards(Boolean.FALSE);
        } else if (seat == 1) {
            activity.cardCodes.toString();
            // Left seat: the throw view rests at -90 degrees and the rotate starts at -45 minus
            // that rest angle, which is 45, so the card appears at a net -45 degrees and turns to
            // -90. The flight starts from the position of leftPlayerAnimCard.
            activity.leftThrowCard.setRotation(-90.0F);

            int playerAnimCardX = getAbsoluteX(activity.leftPlayerAnimCard) - getAbsoluteX(activity.leftThrowCard);
            int playerAnimCardY = getAbsoluteY(activity.leftPlayerAnimCard) - getAbsoluteY(activity.leftThrowCard);

            AnimationSet leftThrowAnimSet = new AnimationSet(false);

            Animation rotateAnim = new RotateAnimation(
                    -45.0F - activity.leftThrowCard.getRotation(),
                    0.0F, 1, 0.5F, 1, 0.5F);
            rotateAnim.setDuration(300L);
            rotateAnim.setFillAfter(false);
            rotateAnim.setInterpolator(new AccelerateDecelerateInterpolator());

            Animation translateAnim = new TranslateAnimation(playerAnimCardX, 0.0F, playerAnimCardY, 0.0F);
            translateAnim.setDuration(300L);
            translateAnim.setFillAfter(false);
            translateAnim.setInterpolator(new AccelerateDecelerateInterpolator());

            Animation scaleAnim = new ScaleAnimation(1.0F, 1.3F, 1.0F, 1.3F, 1, 0.5F, 1, 0.5F);
            scaleAnim.setInterpolator(new BounceInterpolator());
            scaleAnim.setRepeatMode(2);
            scaleAnim.setRepeatCount(1);
            scaleAnim.setFillAfter(false);
            // Each scale leg here lasts 300 ms, not 150 as for the bottom seat, so the
            // enlarge-and-shrink pulse takes 600 ms, twice the rotate and translate.
            scaleAnim.setDuration(300L);

            leftThrowAnimSet.addAnimation(rotateAnim);
            leftThrowAnimSet.addAnimation(scaleAnim);
            leftThrowAnimSet.addAnimation(translateAnim);

            // No duration is set on this tilt, so it runs for the animator's default length.
            ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(activity.leftThrowCard, "rotationX", new float[]{0.0F, 25.0F});
            objectAnimatorX.setInterpolator(new LinearInterpolator());
            objectAnimatorX.start();

            leftThrowAnimSet.setAnimationListener(new HowToPlayAnimationListener(activity, 1));

            // Backgrounded: the top seat's timer starts and step runnable 1 is posted 500 ms later
            // in place of the animation.
            if (!activity.inBackground) {
                activity.leftThrowCard.startAnimation(leftThrowAnimSet);
            } else if (stepHandler != null) {
                activity.startTimer(30L, activity.topTimer, 30L);
                stepHandler.postDelayed(new HowToPlayStepRunnable(activity, 1), 500L);
            }

            activity.leftThrowCard.bringToFront();
            activity.leftThrowCard.setVisibility(View.VISIBLE);
            activity.leftTimer.setVisibility(View.INVISIBLE);
            activity.leftThrowCard.setBackgroundResource(
                    !isSpecialCard(cardCode) && !currentCardCode.equals("AT") ? activity.getCardResId(cardCode) : activity.getCardDrawableId(cardCode));

            // Redraws the left seat's backs for the size of playableCards; the codes in the list
            // are not read there.
            activity.showHandCards(seat, playableCards);
        } else if (seat == 2) {

            // Top seat: the flight starts from topPlayerAnimCard, the card rests at 0 degrees and
            // spins a full 360 on the way in.
            int playerAnimCardX = getAbsoluteX(activity.topPlayerAnimCard) - getAbsoluteX(activity.topThrowCard);
            int playerAnimCardY = getAbsoluteY(activity.topPlayerAnimCard) - getAbsoluteY(activity.topThrowCard);

            activity.topThrowCard.setRotation(0.0F);

            AnimationSet topThrowAnimSet = new AnimationSet(false);

            Animation rotateAnim = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
            rotateAnim.setDuration(300L);
            rotateAnim.setFillAfter(false);
            rotateAnim.setInterpolator(new AccelerateDecelerateInterpolator());

            Animation translateAnim = new TranslateAnimation(playerAnimCardX, 0.0F, playerAnimCardY, 0.0F);
            translateAnim.setDuration(300L);
            translateAnim.setFillAfter(false);
            translateAnim.setInterpolator(new AccelerateDecelerateInterpolator());

            Animation scaleAnim = new ScaleAnimation(1.0F, 1.3F, 1.0F, 1.3F, 1, 0.5F, 1, 0.5F);
            scaleAnim.setInterpolator(new BounceInterpolator());
            scaleAnim.setRepeatMode(2);
            scaleAnim.setRepeatCount(1);
            scaleAnim.setFillAfter(false);
            scaleAnim.setDuration(300L);

            topThrowAnimSet.addAnimation(rotateAnim);
            topThrowAnimSet.addAnimation(scaleAnim);
            topThrowAnimSet.addAnimation(translateAnim);
            topThrowAnimSet.setFillAfter(false);

            topThrowAnimSet.setAnimationListener(new HowToPlayAnimationListener(activity, 2));

            ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(activity.topThrowCard, "rotationX", new float[]{0.0F, 30.0F});
            objectAnimatorX.setDuration(300L);
            objectAnimatorX.setInterpolator(new LinearInterpolator());
            objectAnimatorX.start();

            // Backgrounded: the right seat's timer starts and step runnable 2 is posted after 500
            // ms.
            if (!activity.inBackground) {
                activity.topThrowCard.startAnimation(topThrowAnimSet);
            } else if (stepHandler != null) {
                activity.startTimer(30L, activity.rightTimer, 30L);
                stepHandler.postDelayed(new HowToPlayStepRunnable(activity, 2), 500L);
            }

            activity.topThrowCard.bringToFront();
            activity.topThrowCard.setVisibility(View.VISIBLE);
            activity.topTimer.setVisibility(View.INVISIBLE);
            activity.topThrowCard.setBackgroundResource(
                    !isSpecialCard(cardCode) && !currentCardCode.equals("AT") ? activity.getCardResId(cardCode) : activity.getCardDrawableId(cardCode));

            activity.showHandCards(seat, playableCards);
        } else if (seat == 3) {
            activity.rightTimer.setVisibility(View.GONE);
            // Right seat mirrors the left: rest angle 90, rotate from 45 - 90 = -45 to 0, so the
            // card appears at a net 45 degrees and turns to 90.
            activity.rightThrowCard.setRotation(90.0F);
            int playerAnimCardX = getAbsoluteX(activity.rightPlayerAnimCard) - getAbsoluteX(activity.rightThrowCard);
            int playerAnimCardY = getAbsoluteY(activity.rightPlayerAnimCard) - getAbsoluteY(activity.rightThrowCard);

            AnimationSet rightThrowAnimSet = new AnimationSet(false);

            Animation rotateAnim = new RotateAnimation(45.0F - activity.rightThrowCard.getRotation(), 0.0F, 1, 0.5F, 1, 0.5F);
            rotateAnim.setDuration(300L);
            rotateAnim.setFillAfter(false);
            rotateAnim.setInterpolator(new AccelerateDecelerateInterpolator());

            Animation translateAnim = new TranslateAnimation(playerAnimCardX, 0.0F, playerAnimCardY, 0.0F);
            translateAnim.setDuration(300L);
            translateAnim.setFillAfter(false);
            translateAnim.setInterpolator(new AccelerateDecelerateInterpolator());

            Animation scaleAnim = new ScaleAnimation(1.0F, 1.3F, 1.0F, 1.3F, 1, 0.5F, 1, 0.5F);
            scaleAnim.setInterpolator(new BounceInterpolator());
            scaleAnim.setRepeatMode(2);
            scaleAnim.setRepeatCount(1);
            scaleAnim.setFillAfter(false);
            scaleAnim.setDuration(300L);

            rightThrowAnimSet.addAnimation(rotateAnim);
            rightThrowAnimSet.addAnimation(scaleAnim);
            rightThrowAnimSet.addAnimation(translateAnim);

            ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(activity.rightThrowCard, "rotationX", new float[]{0.0F, 25.0F});
            objectAnimatorX.setDuration(300L);
            objectAnimatorX.setInterpolator(new LinearInterpolator());
            objectAnimatorX.start();

            rightThrowAnimSet.setAnimationListener(new HowToPlayAnimationListener(activity, 3));

            // Backgrounded: only step runnable 3 is posted after 500 ms; unlike the other seats,
            // no seat timer is started here.
            if (!activity.inBackground) {
                activity.rightThrowCard.startAnimation(rightThrowAnimSet);
            } else {
                Handler handler = stepHandler;
                if (handler != null) {
                    handler.postDelayed(new HowToPlayStepRunnable(activity, 3), 500L);
                }
            }

            activity.rightThrowCard.bringToFront();
            activity.rightThrowCard.setVisibility(View.VISIBLE);
            activity.rightTimer.setVisibility(View.INVISIBLE);
            activity.rightThrowCard.setBackgroundResource(
                    !isSpecialCard(cardCode) && !currentCardCode.equals("AT") ? activity.getCardResId(cardCode) : activity.getCardDrawableId(cardCode));

            activity.showHandCards(seat, playableCards);
        }
    }

    /**
     * Turns JSON array text into the list type carried by the StringListTypeToken8 token using
     * Gson, and the result is used as an ArrayList of strings. Both callers in this class build
     * the text with JSONArray first, so malformed input fails there with JSONException before Gson
     * sees it.
     */
    public static ArrayList<String> parseCardList(String jsonStr) {
        return new Gson().fromJson(jsonStr, new StringListTypeToken8().getType());
    }

    /**
     * Sums getLeft up the parent chain until the parent is the root view, giving an x position
     * relative to the root. Values come from the last layout pass, so they ignore translations and
     * running animations. Example: a view at left 20 inside a parent at left 100 whose parent is
     * the root gives 120. The view has to be attached below the root, since each parent is cast to
     * View.
     */
    public static int getAbsoluteX(View view) {
        if (view.getParent() == view.getRootView()) {
            return view.getLeft();
        }
        int parentX = getAbsoluteX((View) view.getParent());
        return view.getLeft() + parentX;
    }

    /**
     * Same walk as getAbsoluteX, summing getTop for the y position.
     */
    public static int getAbsoluteY(View view) {
        if (view.getParent() == view.getRootView()) {
            return view.getTop();
        }
        int parentY = getAbsoluteY((View) view.getParent());
        return view.getTop() + parentY;
    }

    /**
     * Animates count card backs from the deck image towards hand slots dealIndex onwards, each
     * starting dealStep ms after the one before. Each set rotates 135 degrees while translating.
     * count may be at most 3, the number of bottom deal views, and dealIndex + count at most 8;
     * any exception inside is caught and sent with SocketEvents.sendInBackground along with the
     * counters instead of being thrown.
     */
    public final void dealCards(int count) {
        ImageView[] bottomCards = this.bottomCards;
        ImageView[] rightDealCards = this.rightDealCards;
        ImageView[] topDealCards = this.topDealCards;
        ImageView[] leftDealCards = this.leftDealCards;
        ImageView[] bottomDealCards = this.bottomDealCards;
        long duration = this.animDuration;
        try {
            new AlphaAnimation(1.0F, 0.2F).setDuration(duration);
            TranslateAnimation[] translateAnimations = new TranslateAnimation[count];
            AnimationSet[] animationSets = new AnimationSet[count];
            for (int i = 0; i < count; i++) {
                bottomDealCards[i].setVisibility(View.VISIBLE);
            }
            int setIndex = 0;
            // dealEnd is exclusive: with dealIndex 6 and count 2 the loop animates slots 6 and 7
            // and fills sets 0 and 1.
            int dealEnd = dealIndex + count;
            for (int cardIndex = dealIndex; cardIndex < dealEnd; cardIndex++) {
                // The flight distance is the slot's absolute position minus the deck image's, both
                // read from the last layout pass.
                int deltaX = getAbsoluteX(bottomCards[cardIndex]) - getAbsoluteX(cardBunch);
                int deltaY = getAbsoluteY(bottomCards[cardIndex]) - getAbsoluteY(cardBunch);
                Animation rotateAnim = new RotateAnimation(0.0F, 135.0F, 1, 0.5F, 1, 0.5F);
                rotateAnim.setDuration(duration);

                translateAnimations[setIndex] = new TranslateAnimation(0.0F, deltaX, 0.0F, deltaY);
                translateAnimations[setIndex].setDuration(duration);
                translateAnimations[setIndex].setInterpolator(new LinearInterpolator());
                translateAnimations[setIndex].setFillAfter(true);

                animationSets[setIndex] = new AnimationSet(false);
                // dealOffset grows before it is used, so each card starts 90 ms after the previous
                // one and the first starts 90 ms after the value left by the last deal.
                dealOffset += dealStep;
                animationSets[setIndex].setStartOffset(dealOffset);
                animationSets[setIndex].setInterpolator(new LinearInterpolator());
                animationSets[setIndex].addAnimation(rotateAnim);
                animationSets[setIndex].addAnimation(translateAnimations[setIndex]);
                // Each set gets its own DealAnimationListener in mode 0, carrying the set index,
                // the slot index, the deal size and this activity.
                animationSets[setIndex].setAnimationListener(new DealAnimationListener(setIndex, cardIndex, count, 0, this));

                if (!inBackground) {
                    bottomDealCards[setIndex].setVisibility(View.VISIBLE);
                    bottomDealCards[setIndex].bringToFront();
                    bottomDealCards[setIndex].startAnimation(animationSets[setIndex]);
                } else {
                    // Skip the deal animation and show the final hands right away
                    dealIndex = 3;
                    // All running deal animations on all four seats are cleared and every deal
                    // view is hidden, along with the deck image, before the hands are drawn in
                    // their final state.
                    for (int stopdeal = 0; stopdeal < bottomDealCards.length; stopdeal++) {
                        if (bottomDealCards[stopdeal].getAnimation() != null) {
                            bottomDealCards[stopdeal].clearAnimation();
                        }
                        if (leftDealCards[stopdeal].getAnimation() != null) {
                            leftDealCards[stopdeal].clearAnimation();
                        }
                        if (topDealCards[stopdeal].getAnimation() != null) {
                            topDealCards[stopdeal].clearAnimation();
                        }
                        if (rightDealCards[stopdeal].getAnimation() != null) {
                            rightDealCards[stopdeal].clearAnimation();
                        }
                        bottomDealCards[stopdeal].setVisibility(View.INVISIBLE);
                        leftDealCards[stopdeal].setVisibility(View.INVISIBLE);
                        topDealCards[stopdeal].setVisibility(View.INVISIBLE);
                        rightDealCards[stopdeal].setVisibility(View.INVISIBLE);
                    }
                    cardBunch.setVisibility(View.INVISIBLE);
                    // showHandCards lays out seats 1 to 3 only and reads only the list's size, so
                    // each opponent shows as many backs as the user's hand holds cards.
                    showHandCards(0, cardCodes);
                    showHandCards(1, cardCodes);
                    showHandCards(2, cardCodes);
                    showHandCards(3, cardCodes);
                }
                setIndex++;
            }
        } catch (Exception e) {
            // The report records the deal size, dealIndex, the background flag, the line of the
            // first stack frame and the exception message under the screen name HowtoPlay; a
            // failure to build the JSON is only printed.
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("BottomCardDeal", count);
                jSONObject.put("dealCounter", 0);
                jSONObject.put("cardCounter", this.dealIndex);
                jSONObject.put("background", this.inBackground);
                jSONObject.put("line_no", e.getStackTrace()[0].getLineNumber());
                jSONObject.put("Exception", e.getMessage());
                jSONObject.put("screen", "HowtoPlay");
                SocketEvents.sendInBackground(jSONObject, getApplicationContext());
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Shows the belote or rebelote text image and flies its frame in from the user's avatar frame
     * to its own place while growing from half to full size over 500 ms; fillAfter keeps the end
     * state. A CountdownTimer with 3000 ms and mode 3 is then started on this activity.
     */
    public final void showBeloteBanner(int beloteRebeloteCode) {
        if (beloteRebeloteCode == beloteCode) {
            lwinTooltipImg.setBackgroundResource(R.drawable.txt_belotes);
        } else if (beloteRebeloteCode == rebeloteCode) {
            lwinTooltipImg.setBackgroundResource(R.drawable.txt_rebelote);
        }
        // Start offset for the flight: the avatar frame's absolute position minus the banner
        // frame's, so the banner begins over the avatar and ends at its laid-out place.
        int absoluteX = getAbsoluteX(bottomPlayerBack) - getAbsoluteX(lwinTooltip);
        int absoluteY = getAbsoluteY(bottomPlayerBack) - getAbsoluteY(lwinTooltip);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.setDuration(500L);
        animationSet.setInterpolator(new LinearInterpolator());
        animationSet.setFillAfter(true);
        Animation translateAnimation = new TranslateAnimation(absoluteX, 0.0F, absoluteY, 0.0F);
        translateAnimation.setDuration(500L);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setFillAfter(true);
        Animation animation1 = new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation1.setDuration(500L);
        animation1.setInterpolator(new LinearInterpolator());
        animation1.setFillAfter(true);
        animationSet.addAnimation(animation1);
        animationSet.addAnimation(translateAnimation);
        lwinTooltipImg.setVisibility(View.VISIBLE);
        lwinTooltip.setVisibility(View.VISIBLE);
        lwinTooltip.startAnimation(animationSet);
        new CountdownTimer(this, 3000L, 3).start();
    }

    /**
     * Finds the views of activity_how_to_play and sets sizes, margins, text sizes and fonts from
     * design units, so it must run after setContentView. It also wires click listeners, loads
     * avatars with Glide, fills fixed names and scores, and ends by building the opponents'
     * card-back rows, so the later animation code finds most view fields already set.
     */
    public final void initViews() {
        FrameLayout.LayoutParams tabledata = (FrameLayout.LayoutParams) findViewById(R.id.table_data).getLayoutParams();
        tabledata.width = screenScaler.scaleDesignWidth(1280);
        // scaleToScreen turns design heights into pixels as refHeight * value / 720, while widths
        // go through scaleDesignWidth. With refHeight 1080, 624 becomes 936 px.
        tabledata.height = scaleToScreen(624);

        leftCardAnimFrame = (FrameLayout) findViewById(R.id.frm_leftcard_anim);
        topCardAnimFrame = (FrameLayout) findViewById(R.id.frm_topcard_anim);
        rightCardAnimFrame = (FrameLayout) findViewById(R.id.frm_rightcard_anim);

        cardBunch = (ImageView) findViewById(R.id.card_bunch);
        FrameLayout.LayoutParams cardDeckLayout = (FrameLayout.LayoutParams) cardBunch.getLayoutParams();
        cardDeckLayout.width = screenScaler.scaleDesignWidth(100);
        cardDeckLayout.height = scaleToScreen(132);

        // The ids b_dealing1 to b_dealing3 and the matching l_, t_ and r_ ids are resolved by name
        // at run time; a missing id gives 0, findViewById returns null and the layout-params call
        // throws.
        for (int dk = 0; dk < 3; dk++) {
            int index = dk + 1;
            bottomDealCards[dk] = (ImageView) findViewById(getResources().getIdentifier("b_dealing" + index, "id", getPackageName()));
            FrameLayout.LayoutParams cardBottomDealLayout = (FrameLayout.LayoutParams) bottomDealCards[dk].getLayoutParams();
            cardBottomDealLayout.width = screenScaler.scaleDesignWidth(100);
            cardBottomDealLayout.height = scaleToScreen(132);

            leftDealCards[dk] = (ImageView) findViewById(getResources().getIdentifier(StringUtils.concat("l_dealing", index), "id", getPackageName()));
            FrameLayout.LayoutParams cardLeftDealLayout = (FrameLayout.LayoutParams) leftDealCards[dk].getLayoutParams();
            cardLeftDealLayout.width = screenScaler.scaleDesignWidth(100);
            cardLeftDealLayout.height = scaleToScreen(132);

            topDealCards[dk] = (ImageView) findViewById(getResources().getIdentifier(StringUtils.concat("t_dealing", index), "id", getPackageName()));
            FrameLayout.LayoutParams cardTopDealLayout = (FrameLayout.LayoutParams) topDealCards[dk].getLayoutParams();
            cardTopDealLayout.width = screenScaler.scaleDesignWidth(100);
            cardTopDealLayout.height = scaleToScreen(132);

            rightDealCards[dk] = (ImageView) findViewById(getResources().getIdentifier(StringUtils.concat("r_dealing", index), "id", getPackageName()));
            FrameLayout.LayoutParams cardRightDealLayout = (FrameLayout.LayoutParams) rightDealCards[dk].getLayoutParams();
            cardRightDealLayout.width = screenScaler.scaleDesignWidth(100);
            cardRightDealLayout.height = scaleToScreen(132);
        }

        FrameLayout.LayoutParams modeTextLayout = (FrameLayout.LayoutParams) ((ImageView) findViewById(R.id.mode)).getLayoutParams();
        modeTextLayout.width = screenScaler.scaleDesignWidth(173);
        modeTextLayout.height = scaleToScreen(62);

        topCardsLayout = (LinearLayout) findViewById(R.id.top_player_cards);
        ((RelativeLayout.LayoutParams) topCardsLayout.getLayoutParams()).topMargin = scaleToScreen(-25);

        rightCardsLayout = (LinearLayout) findViewById(R.id.right_player_cards);
        ((RelativeLayout.LayoutParams) rightCardsLayout.getLayoutParams()).topMargin = scaleToScreen(-25);

        leftCardsLayout = (LinearLayout) findViewById(R.id.left_player_cards);
        ((RelativeLayout.LayoutParams) leftCardsLayout.getLayoutParams()).topMargin = scaleToScreen(-25);

        lastTrickTooltip = (TextView) findViewById(R.id.last_trick_tooltip);
        FrameLayout.LayoutParams lastTrickLayout = (FrameLayout.LayoutParams) lastTrickTooltip.getLayoutParams();
        lastTrickLayout.rightMargin = screenScaler.scaleDesignWidth(200);
        lastTrickLayout.topMargin = scaleToScreen(10);
        lastTrickTooltip.setPadding(GameUtils.scaleWidth(16), 0, screenScaler.scaleDesignWidth(32), scaleToScreen(8));
        lastTrickTooltip.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28.0F));
        lastTrickTooltip.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        scoreboardTooltip = (TextView) findViewById(R.id.scoreboard_tooltip);
        FrameLayout.LayoutParams scoreboardLayout = (FrameLayout.LayoutParams) scoreboardTooltip.getLayoutParams();
        scoreboardLayout.rightMargin = screenScaler.scaleDesignWidth(220);
        scoreboardLayout.bottomMargin = scaleToScreen(160);
        scoreboardTooltip.setPadding(GameUtils.scaleWidth(16), 0, screenScaler.scaleDesignWidth(32), scaleToScreen(8));
        scoreboardTooltip.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28.0F));
        scoreboardTooltip.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        for (int dl = 0; dl < 3; dl++) {
            int index = dl + 1;
            bottomDealCards[dl] = (ImageView) findViewById(getResources().getIdentifier("b_dealing" + index, "id", getPackageName()));
            leftDealCards[dl] = (ImageView) findViewById(getResources().getIdentifier(StringUtils.concat("l_dealing", index), "id", getPackageName()));
            topDealCards[dl] = (ImageView) findViewById(getResources().getIdentifier(StringUtils.concat("t_dealing", index), "id", getPackageName()));
            rightDealCards[dl] = (ImageView) findViewById(getResources().getIdentifier(StringUtils.concat("r_dealing", index), "id", getPackageName()));
        }

        FrameLayout.LayoutParams right_frmLyt = (FrameLayout.LayoutParams) ((RelativeLayout) findViewById(R.id.right_frm)).getLayoutParams();
        right_frmLyt.width = screenScaler.scaleDesignWidth(200);
        right_frmLyt.height = scaleToScreen(240);
        right_frmLyt.topMargin = scaleToScreen(70);
        right_frmLyt.rightMargin = screenScaler.scaleDesignWidth(16);

        rightPlayerName = (TextView) findViewById(R.id.right_player_name);
        ((RelativeLayout.LayoutParams) rightPlayerName.getLayoutParams()).bottomMargin = scaleToScreen(2);
        rightPlayerName.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28.0F));
        rightPlayerName.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        lwinTooltip = (FrameLayout) findViewById(R.id.tooltip_lwinpoint);
        FrameLayout.LayoutParams lwinTooltipLayout = (FrameLayout.LayoutParams) lwinTooltip.getLayoutParams();
        lwinTooltipLayout.height = scaleToScreen(92);
        lwinTooltipLayout.leftMargin = screenScaler.scaleDesignWidth(240);
        lwinTooltipLayout.bottomMargin = scaleToScreen(170);
        lwinTooltipImg = (ImageView) findViewById(R.id.tooltip_img_lwinpoint);
        FrameLayout.LayoutParams lwinTooltipImgParams = (FrameLayout.LayoutParams) lwinTooltipImg.getLayoutParams();
        lwinTooltipImgParams.width = screenScaler.scaleDesignWidth(173);
        lwinTooltipImgParams.height = scaleToScreen(124);

        rightPlayerBack = (FrameLayout) findViewById(R.id.right_player_back);
        RelativeLayout.LayoutParams rightPlayerBackLayout = (RelativeLayout.LayoutParams) rightPlayerBack.getLayoutParams();
        rightPlayerBackLayout.width = scaleToScreen(170);
        rightPlayerBackLayout.height = scaleToScreen(160);
        rightPlayerBackLayout.topMargin = scaleToScreen(-10);

        rightPlayerBackImg = (ImageView) findViewById(R.id.right_player_back_img);
        FrameLayout.LayoutParams rightPlayerBackImgLayout = (FrameLayout.LayoutParams) rightPlayerBackImg.getLayoutParams();
        rightPlayerBackImgLayout.width = rightPlayerBackImgLayout.height = scaleToScreen(128);

        rightPlayerImg = (CircleImageView) findViewById(R.id.right_player_img);
        FrameLayout.LayoutParams rightPlayerImgLayout = (FrameLayout.LayoutParams) rightPlayerImg.getLayoutParams();
        rightPlayerImgLayout.width = rightPlayerImgLayout.height = scaleToScreen(120);

        FrameLayout.LayoutParams top_player_frm = (FrameLayout.LayoutParams) ((RelativeLayout) findViewById(R.id.top_player_frm)).getLayoutParams();
        top_player_frm.width = screenScaler.scaleDesignWidth(230);
        top_player_frm.height = scaleToScreen(240);
        top_player_frm.topMargin = scaleToScreen(-70);

        topPlayerName = (TextView) findViewById(R.id.top_player_name);
        ((RelativeLayout.LayoutParams) topPlayerName.getLayoutParams()).bottomMargin = scaleToScreen(2);
        topPlayerName.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28.0F));
        topPlayerName.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        topPlayerBack = (FrameLayout) findViewById(R.id.top_player_back);
        RelativeLayout.LayoutParams topPlayerBackLayout = (RelativeLayout.LayoutParams) topPlayerBack.getLayoutParams();
        topPlayerBackLayout.width = scaleToScreen(170);
        topPlayerBackLayout.height = scaleToScreen(160);
        topPlayerBackLayout.topMargin = scaleToScreen(-10);

        topPlayerBackImg = (ImageView) findViewById(R.id.top_player_back_img);
        FrameLayout.LayoutParams topPlayerBackImgLayout = (FrameLayout.LayoutParams) topPlayerBackImg.getLayoutParams();
        topPlayerBackImgLayout.width = topPlayerBackImgLayout.height = scaleToScreen(128);

        leftPlayerAnimCard = (ImageView) findViewById(R.id.left_player_anim_card);
        FrameLayout.LayoutParams left_player_anim_card = (FrameLayout.LayoutParams) leftPlayerAnimCard.getLayoutParams();
        left_player_anim_card.width = screenScaler.scaleDesignWidth(100);
        left_player_anim_card.height = scaleToScreen(132);
        left_player_anim_card.topMargin = scaleToScreen(50);

        topPlayerAnimCard = (ImageView) findViewById(R.id.top_player_anim_card);
        FrameLayout.LayoutParams top_player_anim_card = (FrameLayout.LayoutParams) topPlayerAnimCard.getLayoutParams();
        top_player_anim_card.width = screenScaler.scaleDesignWidth(100);
        top_player_anim_card.height = scaleToScreen(132);
        top_player_anim_card.topMargin = scaleToScreen(50);

        rightPlayerAnimCard = (ImageView) findViewById(R.id.right_player_anim_card);
        FrameLayout.LayoutParams right_player_anim_card = (FrameLayout.LayoutParams) rightPlayerAnimCard.getLayoutParams();
        right_player_anim_card.width = screenScaler.scaleDesignWidth(100);
        right_player_anim_card.height = scaleToScreen(132);
        right_player_anim_card.topMargin = scaleToScreen(50);

        topPlayerImg = (CircleImageView) findViewById(R.id.top_player_img);
        FrameLayout.LayoutParams topPlayerImgLayout = (FrameLayout.LayoutParams) topPlayerImg.getLayoutParams();
        topPlayerImgLayout.width = topPlayerImgLayout.height = scaleToScreen(120);

        ((FrameLayout.LayoutParams) ((LinearLayout) findViewById(R.id.bottom_frm)).getLayoutParams()).leftMargin = screenScaler.scaleDesignWidth(100);

        bottomPlayerName = (TextView) findViewById(R.id.bottom_player_name);
        ((LinearLayout.LayoutParams) bottomPlayerName.getLayoutParams()).bottomMargin = scaleToScreen(8);
        bottomPlayerName.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28.0F));
        bottomPlayerName.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        bottomPlayerName.setText(PrefrenceManager.getUserName());

        bottomPlayerBack = (FrameLayout) findViewById(R.id.bottom_player_back);
        LinearLayout.LayoutParams bottomPlayerBackLayout = (LinearLayout.LayoutParams) bottomPlayerBack.getLayoutParams();
        bottomPlayerBackLayout.width = scaleToScreen(188);
        bottomPlayerBackLayout.height = scaleToScreen(148);

        FrameLayout.LayoutParams bottomPlayerBackImgLayout = (FrameLayout.LayoutParams) ((ImageView) findViewById(R.id.bottom_player_back_img)).getLayoutParams();
        bottomPlayerBackImgLayout.width = bottomPlayerBackImgLayout.height = scaleToScreen(148);

        bottomPlayerImg = (CircleImageView) findViewById(R.id.bottom_player_img);
        // Taps on the user's avatar reach onClick, whose switch has no case for it, so such a tap
        // only plays the click sound.
        bottomPlayerImg.setOnClickListener(this);
        FrameLayout.LayoutParams bottomPlayerImgLayout = (FrameLayout.LayoutParams) bottomPlayerImg.getLayoutParams();
        bottomPlayerImgLayout.width = bottomPlayerImgLayout.height = scaleToScreen(136);
        // The user's name and picture come from PrefrenceManager; Glide shows bg_userw while the
        // picture is loading.
        Glide.with(this).asDrawable().load(GameUtils.buildUrl(PrefrenceManager.getProfilePic()))
                .placeholder(R.drawable.bg_userw).into(bottomPlayerImg);

        FrameLayout.LayoutParams left_frm = (FrameLayout.LayoutParams) ((RelativeLayout) findViewById(R.id.left_frm)).getLayoutParams();
        left_frm.width = screenScaler.scaleDesignWidth(200);
        left_frm.height = scaleToScreen(240);
        left_frm.leftMargin = screenScaler.scaleDesignWidth(16);
        left_frm.topMargin = scaleToScreen(70);

        leftPlayerName = (TextView) findViewById(R.id.left_player_name);
        ((RelativeLayout.LayoutParams) leftPlayerName.getLayoutParams()).bottomMargin = scaleToScreen(2);
        leftPlayerName.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28.0F));
        leftPlayerName.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        leftPlayerBack = (FrameLayout) findViewById(R.id.left_player_back);
        RelativeLayout.LayoutParams leftPlayerBackLayout = (RelativeLayout.LayoutParams) leftPlayerBack.getLayoutParams();
        leftPlayerBackLayout.width = scaleToScreen(170);
        leftPlayerBackLayout.height = scaleToScreen(160);
        leftPlayerBackLayout.topMargin = scaleToScreen(-10);

        leftPlayerBackImg = (ImageView) findViewById(R.id.left_player_back_img);
        FrameLayout.LayoutParams leftPlayerBackImgLayout = (FrameLayout.LayoutParams) leftPlayerBackImg.getLayoutParams();
        leftPlayerBackImgLayout.width = leftPlayerBackImgLayout.height = scaleToScreen(128);

        leftPlayerImg = (CircleImageView) findViewById(R.id.left_player_img);
        FrameLayout.LayoutParams left_player_imgLayout = (FrameLayout.LayoutParams) leftPlayerImg.getLayoutParams();
        left_player_imgLayout.width = left_player_imgLayout.height = scaleToScreen(120);

        topThrowCard = (ImageView) findViewById(R.id.top_throw_card);
        FrameLayout.LayoutParams topThrowCardLayout = (FrameLayout.LayoutParams) topThrowCard.getLayoutParams();
        topThrowCardLayout.width = screenScaler.scaleDesignWidth(100);
        topThrowCardLayout.height = scaleToScreen(132);
        topThrowCardLayout.bottomMargin = scaleToScreen(74);

        bottomThrowCard = (ImageView) findViewById(R.id.bottom_throw_card);
        FrameLayout.LayoutParams bottomThrowCardLayout = (FrameLayout.LayoutParams) bottomThrowCard.getLayoutParams();
        bottomThrowCardLayout.width = screenScaler.scaleDesignWidth(100);
        bottomThrowCardLayout.height = scaleToScreen(132);
        bottomThrowCardLayout.topMargin = scaleToScreen(74);

        leftThrowCard = (ImageView) findViewById(R.id.left_throw_card);
        FrameLayout.LayoutParams leftThrowCardLayout = (FrameLayout.LayoutParams) leftThrowCard.getLayoutParams();
        leftThrowCardLayout.width = screenScaler.scaleDesignWidth(100);
        leftThrowCardLayout.height = scaleToScreen(132);
        leftThrowCardLayout.rightMargin = scaleToScreen(95);

        rightThrowCard = (ImageView) findViewById(R.id.right_throw_card);
        FrameLayout.LayoutParams rightThrowCardLayout = (FrameLayout.LayoutParams) rightThrowCard.getLayoutParams();
        rightThrowCardLayout.width = screenScaler.scaleDesignWidth(100);
        rightThrowCardLayout.height = scaleToScreen(132);
        rightThrowCardLayout.leftMargin = scaleToScreen(95);

        // Bottom slots card_Bottom_1 to card_Bottom_8 get their scaled size, and every slot after
        // the first takes the negative overlap margin. The same loop stores opponent card views
        // found by id, which the setup methods called later replace. Every slot starts invisible
        // and reports taps to choiceListener.
        for (int ck = 0; ck < 8; ck++) {
            int index = ck + 1;
            bottomCards[ck] = (ImageView) findViewById(getResources().getIdentifier("card_Bottom_" + index, "id", getPackageName()));
            // A fully transparent colour in DST mode leaves the card image as drawn; the call only
            // replaces any earlier filter on the view.
            bottomCards[ck].setColorFilter(new PorterDuffColorFilter(Color.parseColor("#00FFFFFF"), PorterDuff.Mode.DST));

            LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(screenScaler.scaleDesignWidth(cardWidth), scaleToScreen(cardHeight));
            if (ck != 0) {
                bottomParams.leftMargin = screenScaler.scaleDesignWidth(cardOverlap);
            }
            bottomCards[ck].setLayoutParams(bottomParams);
            leftCardViews[ck] = (ImageView) findViewById(getResources().getIdentifier(StringUtils.concat("card_Left_", index), "id", getPackageName()));
            topCardViews[ck] = (ImageView) findViewById(getResources().getIdentifier(StringUtils.concat("card_Top_", index), "id", getPackageName()));
            rightCardViews[ck] = (ImageView) findViewById(getResources().getIdentifier(StringUtils.concat("card_Right_", index), "id", getPackageName()));

            bottomCards[ck].setVisibility(View.INVISIBLE);
            bottomCards[ck].setOnClickListener(choiceListener);
        }

        /* Dealer Marker */
        dealerMarker = (ImageView) findViewById(R.id.bottom_dealer);
        FrameLayout.LayoutParams dealerMarkerImageLayout = (FrameLayout.LayoutParams) dealerMarker.getLayoutParams();
        dealerMarkerImageLayout.width = screenScaler.scaleDesignWidth(75);
        dealerMarkerImageLayout.height = scaleToScreen(67);
        dealerMarkerImageLayout.leftMargin = screenScaler.scaleDesignWidth(240);
        dealerMarker.setVisibility(View.INVISIBLE);

        lastHandPointText = (TextView) findViewById(R.id.txt_last_hand_point);
        lastHandPointText.setVisibility(View.GONE);
        FrameLayout.LayoutParams txt_last_hand_pointLayout = (FrameLayout.LayoutParams) lastHandPointText.getLayoutParams();
        txt_last_hand_pointLayout.height = txt_last_hand_pointLayout.width = scaleToScreen(104);
        lastHandPointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30.0F));
        lastHandPointText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        lastHandPointText.setText("+20");
        lastHandPointText.setVisibility(View.INVISIBLE);

        TextView beloteRebeloteAnim = (TextView) findViewById(R.id.belote_rebelote_anim);

        // Bubbles tooltip1 to tooltip4 and their text views are scaled the same way, then each
        // index gets its own margins in the seat order of tooltipLayouts. Every bubble and suit
        // icon starts hidden.
        for (int i = 0; i < tooltipLayouts.length; i++) {
            int index = i + 1;
            tooltipLayouts[i] = (LinearLayout) findViewById(getResources().getIdentifier("tooltip" + index, "id", getPackageName()));
            tooltipLayouts[i].setPadding(screenScaler.scaleDesignWidth(26),
                    scaleToScreen(8),
                    screenScaler.scaleDesignWidth(20),
                    scaleToScreen(14));
            tooltipMessages[i] = (TextView) findViewById(getResources().getIdentifier(StringUtils.concat("txtmsg", index), "id", getPackageName()));
            tooltipMessages[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30.0F));
            tooltipMessages[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            tooltipSuits[i] = (TextView) findViewById(getResources().getIdentifier(StringUtils.concat("txttooltipSuit", index), "id", getPackageName()));
            LinearLayout.LayoutParams tooltipSuitsLayout = (LinearLayout.LayoutParams) tooltipSuits[i].getLayoutParams();
            tooltipSuitsLayout.width = screenScaler.scaleDesignWidth(35);
            tooltipSuitsLayout.height = scaleToScreen(39);
            tooltipSuits[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22.0F));
            tooltipSuits[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));

            tooltipSuits[i].setVisibility(View.INVISIBLE);
            tooltipLayouts[i].setVisibility(View.INVISIBLE);
            if (i == 0) {
                FrameLayout.LayoutParams btoolTipLayout = (FrameLayout.LayoutParams) tooltipLayouts[i].getLayoutParams();
                btoolTipLayout.leftMargin = screenScaler.scaleDesignWidth(20);
                btoolTipLayout.bottomMargin = scaleToScreen(160);
            } else if (i == 1) {
                FrameLayout.LayoutParams ltooltipLayout = (FrameLayout.LayoutParams) tooltipLayouts[i].getLayoutParams();
                ltooltipLayout.leftMargin = screenScaler.scaleDesignWidth(160);
                ltooltipLayout.topMargin = scaleToScreen(80);
            } else if (i == 2) {
                FrameLayout.LayoutParams ttooltipLayout = (FrameLayout.LayoutParams) tooltipLayouts[i].getLayoutParams();
                ttooltipLayout.rightMargin = screenScaler.scaleDesignWidth(140);
                ttooltipLayout.topMargin = scaleToScreen(-30);
            } else if (i == 3) {
                FrameLayout.LayoutParams rtooltipLayout = (FrameLayout.LayoutParams) tooltipLayouts[i].getLayoutParams();
                rtooltipLayout.rightMargin = screenScaler.scaleDesignWidth(160);
                rtooltipLayout.topMargin = scaleToScreen(88);
            }
        }

        // Seat timers are circular progress bars with a null progress formatter; startTimer later
        // drives them from 100 down to 0.
        leftTimer = (CircleProgressBar) findViewById(R.id.left_player_timer);
        leftTimer.setProgressFormatter(null);
        FrameLayout.LayoutParams left_player_timerLayout = (FrameLayout.LayoutParams) leftTimer.getLayoutParams();
        left_player_timerLayout.width = left_player_timerLayout.height = scaleToScreen(120);

        topTimer = (CircleProgressBar) findViewById(R.id.top_player_timer);
        topTimer.setProgressFormatter(null);
        FrameLayout.LayoutParams top_player_timerLayout = (FrameLayout.LayoutParams) topTimer.getLayoutParams();
        top_player_timerLayout.width = top_player_timerLayout.height = scaleToScreen(120);

        rightTimer = (CircleProgressBar) findViewById(R.id.right_player_timer);
        rightTimer.setProgressFormatter(null);
        FrameLayout.LayoutParams right_player_timerLayout = (FrameLayout.LayoutParams) rightTimer.getLayoutParams();
        right_player_timerLayout.width = right_player_timerLayout.height = scaleToScreen(120);

        bottomTimer = (CircleProgressBar) findViewById(R.id.bottom_player_timer);
        bottomTimer.setVisibility(View.INVISIBLE);
        bottomTimer.setProgressFormatter(null);
        FrameLayout.LayoutParams bottom_player_timerLayout = (FrameLayout.LayoutParams) bottomTimer.getLayoutParams();
        bottom_player_timerLayout.width = bottom_player_timerLayout.height = scaleToScreen(136);

        trumpChooserLayout = (LinearLayout) findViewById(R.id.bottom_choose_trump_lin);
        ((LinearLayout.LayoutParams) trumpChooserLayout.getLayoutParams()).topMargin = scaleToScreen(16);

        trumpImage = (TextView) findViewById(R.id.bottom_trump_img);
        LinearLayout.LayoutParams bottom_trump_img = (LinearLayout.LayoutParams) trumpImage.getLayoutParams();
        bottom_trump_img.width = screenScaler.scaleDesignWidth(30);
        bottom_trump_img.height = scaleToScreen(34);
        bottom_trump_img.setMargins(screenScaler.scaleDesignWidth(4),
                scaleToScreen(4),
                screenScaler.scaleDesignWidth(4),
                scaleToScreen(4));

        ((FrameLayout.LayoutParams) findViewById(R.id.bottom_card_linear).getLayoutParams()).leftMargin = screenScaler.scaleDesignWidth(30);
        // The bottom slots are looked up again; they are the same views as in the first loop, so
        // the sizes set there stay, and they are hidden and wired to choiceListener once more.
        for (int i = 0; i < 8; i++) {
            bottomCards[i] = (ImageView) findViewById(getResources().getIdentifier("card_Bottom_" + (i + 1), "id", getPackageName()));
            bottomCards[i].setVisibility(View.INVISIBLE);
            bottomCards[i].setOnClickListener(choiceListener);
        }

        trumpCardShow = (ImageView) findViewById(R.id.trump_card_show);
        FrameLayout.LayoutParams trump_card_showLayout = (FrameLayout.LayoutParams) trumpCardShow.getLayoutParams();
        trump_card_showLayout.width = screenScaler.scaleDesignWidth(100);
        trump_card_showLayout.height = scaleToScreen(132);
        trump_card_showLayout.leftMargin = screenScaler.scaleDesignWidth(160);

        FrameLayout.LayoutParams score_table = (FrameLayout.LayoutParams) ((LinearLayout) findViewById(R.id.score_table)).getLayoutParams();
        score_table.width = screenScaler.scaleDesignWidth(181);
        score_table.height = scaleToScreen(136);
        score_table.rightMargin = screenScaler.scaleDesignWidth(40);
        score_table.bottomMargin = scaleToScreen(40);

        tablePoint = (TextView) findViewById(R.id.table_point);
        tablePoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(26.0F));
        tablePoint.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        TextView tableRound = (TextView) findViewById(R.id.table_round);
        tableRound.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(26.0F));
        tableRound.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        usLabel = (TextView) findViewById(R.id.txtUslbl);
        usLabel.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        usLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24.0F));

        themLabel = (TextView) findViewById(R.id.txtThemlbl);
        themLabel.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        themLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24.0F));

        weScore = (TextView) findViewById(R.id.point_we);
        weScore.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        weScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24.0F));
        weScore.setText("0");

        themScore = (TextView) findViewById(R.id.point_them);
        themScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24.0F));
        themScore.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        themScore.setText("0");

        weScore2 = (TextView) findViewById(R.id.point_we2);
        weScore2.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        weScore2.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24.0F));
        weScore2.setText("0");

        themScore2 = (TextView) findViewById(R.id.point_them2);
        themScore2.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        themScore2.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24.0F));
        themScore2.setText("0");

        cardThrowFrame = (FrameLayout) findViewById(R.id.card_throw_frm);
        FrameLayout.LayoutParams card_throw_frm = (FrameLayout.LayoutParams) cardThrowFrame.getLayoutParams();
        card_throw_frm.width = screenScaler.scaleDesignWidth(148);
        card_throw_frm.height = scaleToScreen(123);

        // Last-trick thumbnails are 45 by 50 units; the second gets 16 units of left margin and
        // the fourth 16 of right margin, the others none.
        for (int i = 0; i < lastThrowCards.length; i++) {
            lastThrowCards[i] = (ImageView) findViewById(getResources().getIdentifier("last_throw_card" + (i + 1), "id", getPackageName()));
            lastThrowCards[i].setVisibility(View.GONE);
            FrameLayout.LayoutParams lastThrowCardLayout = (FrameLayout.LayoutParams) lastThrowCards[i].getLayoutParams();
            lastThrowCardLayout.width = screenScaler.scaleDesignWidth(45);
            lastThrowCardLayout.height = scaleToScreen(50);
            lastThrowCardLayout.rightMargin = screenScaler.scaleDesignWidth(i == 3 ? 16 : 0);
            lastThrowCardLayout.leftMargin = screenScaler.scaleDesignWidth(i == 1 ? 16 : 0);
        }

        FrameLayout.LayoutParams top_left_linearLayout = (FrameLayout.LayoutParams) findViewById(R.id.top_left_linear).getLayoutParams();
        top_left_linearLayout.topMargin = scaleToScreen(16);
        top_left_linearLayout.leftMargin = screenScaler.scaleDesignWidth(16);

        skipButton = (TextView) findViewById(R.id.skip_btn);
        LinearLayout.LayoutParams skip_btnLayout = (LinearLayout.LayoutParams) skipButton.getLayoutParams();
        skip_btnLayout.width = screenScaler.scaleDesignWidth(202);
        skip_btnLayout.height = scaleToScreen(75);
        skipButton.setOnClickListener(this);
        skipButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30.0F));
        skipButton.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        // The three computer seats show fixed robot images that Glide loads from drawables, and
        // their timers start hidden.
        leftPlayerImg.setVisibility(View.VISIBLE);
        Glide.with(this).asDrawable().load(getResources().getDrawable(R.drawable.robot1)).into(leftPlayerImg);
        leftTimer.setVisibility(View.INVISIBLE);
        tooltipLayouts[1].setVisibility(View.INVISIBLE);

        topPlayerImg.setVisibility(View.VISIBLE);
        Glide.with(this).asDrawable().load(getResources().getDrawable(R.drawable.robot2)).into(topPlayerImg);
        topTimer.setVisibility(View.INVISIBLE);
        tooltipLayouts[1].setVisibility(View.INVISIBLE);

        rightPlayerImg.setVisibility(View.VISIBLE);
        Glide.with(this).asDrawable().load(getResources().getDrawable(R.drawable.robot3)).into(rightPlayerImg);
        rightTimer.setVisibility(View.INVISIBLE);
        tooltipLayouts[1].setVisibility(View.INVISIBLE);

        trumpChooserLayout.setVisibility(View.INVISIBLE);

        // Builds fresh card-back rows for the three opponents; their containers topCardsLayout,
        // leftCardsLayout and rightCardsLayout were found above, which these methods need.
        setupTopPlayerCards();
        setupLeftPlayerCards();
        setupRightPlayerCards();

        helpGirlFrame = (FrameLayout) findViewById(R.id.help_girl_frm);
        FrameLayout.LayoutParams help_girl_frm = (FrameLayout.LayoutParams) helpGirlFrame.getLayoutParams();
        help_girl_frm.rightMargin = screenScaler.scaleDesignWidth(16);
        help_girl_frm.topMargin = scaleToScreen(16);

        girlMessage = (TextView) findViewById(R.id.txt_girl_message);
        FrameLayout.LayoutParams txt_girl_messageLayout = (FrameLayout.LayoutParams) girlMessage.getLayoutParams();
        txt_girl_messageLayout.width = screenScaler.scaleDesignWidth(342);
        txt_girl_messageLayout.rightMargin = screenScaler.scaleDesignWidth(60);
        txt_girl_messageLayout.topMargin = scaleToScreen(-60);
        girlMessage.setPadding(screenScaler.scaleDesignWidth(8),
                scaleToScreen(8),
                screenScaler.scaleDesignWidth(8),
                scaleToScreen(38));
        girlMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24.0F));
        girlMessage.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        FrameLayout.LayoutParams img_girl_helpLayout = (FrameLayout.LayoutParams) ((ImageView) findViewById(R.id.img_girl_help)).getLayoutParams();
        img_girl_helpLayout.width = screenScaler.scaleDesignWidth(197);
        img_girl_helpLayout.height = scaleToScreen(225);
        img_girl_helpLayout.topMargin = scaleToScreen(40);

        helpButton = (TextView) findViewById(R.id.help_button);
        FrameLayout.LayoutParams help_buttonLayout = (FrameLayout.LayoutParams) helpButton.getLayoutParams();
        help_buttonLayout.width = screenScaler.scaleDesignWidth(186);
        help_buttonLayout.height = scaleToScreen(75);
        help_buttonLayout.rightMargin = screenScaler.scaleDesignWidth(200);
        help_buttonLayout.bottomMargin = scaleToScreen(10);
        helpButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28.0F));
        helpButton.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        helpButton.setOnClickListener(this);

        /* Chips Collect */
        FrameLayout.LayoutParams right_chips_collect = (FrameLayout.LayoutParams) ((ImageView) findViewById(R.id.right_chips_collect)).getLayoutParams();
        right_chips_collect.width = right_chips_collect.height = scaleToScreen(46);
        FrameLayout.LayoutParams left_chips_collect = (FrameLayout.LayoutParams) ((ImageView) findViewById(R.id.left_player_chips_collect)).getLayoutParams();
        left_chips_collect.width = left_chips_collect.height = scaleToScreen(46);
        FrameLayout.LayoutParams top_chips_collect = (FrameLayout.LayoutParams) ((ImageView) findViewById(R.id.top_player_chips_collect)).getLayoutParams();
        top_chips_collect.width = top_chips_collect.height = scaleToScreen(46);
        bottomChipsCollect = (ImageView) findViewById(R.id.bottom_chips_collect);
        FrameLayout.LayoutParams bottom_chips_collect = (FrameLayout.LayoutParams) bottomChipsCollect.getLayoutParams();
        bottom_chips_collect.width = bottom_chips_collect.height = scaleToScreen(46);

        FrameLayout.LayoutParams you_tagLayout = (FrameLayout.LayoutParams) ((ImageView) findViewById(
                getResources().getIdentifier("you_tag1", "id", getPackageName()))).getLayoutParams();
        you_tagLayout.width = scaleToScreen(70);
        you_tagLayout.height = scaleToScreen(20);
        you_tagLayout.bottomMargin = GameUtils.scaleWidth(2);

        // Two result-sheet profile slots per team, found by the ids flProfileBGT1 and
        // flProfileBGT2 plus an index, each with a circular image and a name.
        for (int i = 0; i < profileImagesT1.length; i++) {
            int index = i + 1;
            LinearLayout.LayoutParams frameLayoutParams = (LinearLayout.LayoutParams) findViewById(getResources().getIdentifier("flProfileBGT1"
                    + index, "id", getPackageName())).getLayoutParams();
            frameLayoutParams.width = frameLayoutParams.height = scaleToScreen(84);

            profileImagesT1[i] = (CircleImageView) findViewById(getResources().getIdentifier(StringUtils.concat("circleImageViewT1", index), "id", getPackageName()));
            FrameLayout.LayoutParams profileParams = (FrameLayout.LayoutParams) profileImagesT1[i].getLayoutParams();
            profileParams.width = profileParams.height = scaleToScreen(80);
            profileParams.gravity = Gravity.CENTER;

            usernameTextsT1[i] = (TextView) findViewById(getResources().getIdentifier(StringUtils.concat("txt_usernameT1", index), "id", getPackageName()));
            usernameTextsT1[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22.0F));
            usernameTextsT1[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));

            LinearLayout.LayoutParams frameLayoutParamst2 = (LinearLayout.LayoutParams) findViewById(getResources()
                    .getIdentifier(StringUtils.concat("flProfileBGT2", index), "id", getPackageName())).getLayoutParams();
            frameLayoutParamst2.width = frameLayoutParamst2.height = scaleToScreen(84);

            profileImagesT2[i] = (CircleImageView) findViewById(getResources().getIdentifier(StringUtils.concat("circleImageViewT2", index), "id", getPackageName()));
            FrameLayout.LayoutParams profileParamsT2 = (FrameLayout.LayoutParams) profileImagesT2[i].getLayoutParams();
            profileParamsT2.width = profileParamsT2.height = scaleToScreen(80);
            profileParamsT2.gravity = Gravity.CENTER;

            usernameTextsT2[i] = (TextView) findViewById(getResources().getIdentifier(StringUtils.concat("txt_usernameT2", index), "id", getPackageName()));
            usernameTextsT2[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22.0F));
            usernameTextsT2[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
        }
        // Team 1 gets the user's picture and the robot2 image also used for the top seat; team 2
        // gets the robot1 and robot3 images used for the left and right seats. The names are fixed
        // strings, except the user's, which comes from preferences.
        Glide.with(this).asDrawable().load(GameUtils.buildUrl(PrefrenceManager.getProfilePic()))
                .placeholder(R.drawable.bg_userw).into(profileImagesT1[0]);
        Glide.with(this).asDrawable().load(getResources().getDrawable(R.drawable.robot1)).into(profileImagesT2[0]);
        Glide.with(this).asDrawable().load(getResources().getDrawable(R.drawable.robot2)).into(profileImagesT1[1]);
        Glide.with(this).asDrawable().load(getResources().getDrawable(R.drawable.robot3)).into(profileImagesT2[1]);
        usernameTextsT1[0].setText(PrefrenceManager.getUserName());
        usernameTextsT1[1].setText("Camille R.");
        usernameTextsT2[0].setText("Lena M.");
        usernameTextsT2[1].setText("Hugo T.");

        roundText = (TextView) findViewById(R.id.txtRound);
        roundText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(32.0F));
        roundText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        // The round counter on the result sheet starts at 1.
        roundText.setText(String.valueOf(1));

        ((FrameLayout.LayoutParams) findViewById(R.id.clmain).getLayoutParams()).width = screenScaler.scaleDesignWidth(1026);
        ((FrameLayout.LayoutParams) findViewById(R.id.llScrore).getLayoutParams()).height = scaleToScreen(278);
        ((LinearLayout.LayoutParams) findViewById(R.id.llTotalScore).getLayoutParams()).bottomMargin = scaleToScreen(4);

        for (int lblText = 0; lblText < 5; lblText++) {
            scoreLabels[lblText] = (TextView) findViewById(getResources().getIdentifier("txtlbl" + (lblText + 1), "id", getPackageName()));
            scoreLabels[lblText].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30.0F));
            scoreLabels[lblText].setTypeface(FontLoader.getTypeface(getApplicationContext()));
        }

        TextView txtContract2 = (TextView) findViewById(R.id.txtContract2);
        txtContract2.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(32.0F));
        txtContract2.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        resultLayout = (LinearLayout) findViewById(R.id.result_frm);
        resultLayout.setVisibility(View.GONE);

        profileFrame = (FrameLayout) findViewById(R.id.frm_profile);
        ((LinearLayout.LayoutParams) profileFrame.getLayoutParams()).topMargin = scaleToScreen(60);

        profileLayout = (LinearLayout) findViewById(R.id.llprofile);
        TextView txtTeamlbl1 = (TextView) findViewById(R.id.txtteallbl1);
        txtTeamlbl1.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(20.0F));
        txtTeamlbl1.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        TextView txtTeamlbl2 = (TextView) findViewById(R.id.txtteallbl2);
        txtTeamlbl2.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(20.0F));
        txtTeamlbl2.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        TextView txttealA = (TextView) findViewById(R.id.txttealA);
        txttealA.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(20.0F));
        txttealA.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        TextView txttealB = (TextView) findViewById(R.id.txttealB);
        txttealB.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(20.0F));
        txttealB.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        TextView txtroundlbl = (TextView) findViewById(R.id.txtroundlbl);
        txtroundlbl.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(32.0F));
        txtroundlbl.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        FrameLayout.LayoutParams lytParam12 = (FrameLayout.LayoutParams) profileLayout.getLayoutParams();
        lytParam12.width = screenScaler.scaleDesignWidth(1026);
        lytParam12.height = scaleToScreen(85);
        FrameLayout.LayoutParams lytParam13 = (FrameLayout.LayoutParams) ((LinearLayout) findViewById(R.id.lltemp)).getLayoutParams();
        lytParam13.width = screenScaler.scaleDesignWidth(1026);
        lytParam13.height = scaleToScreen(84);
        lytParam13.topMargin = scaleToScreen(-40);

        LinearLayout.LayoutParams lytParam14 = (LinearLayout.LayoutParams) ((TextView) findViewById(R.id.trump_suitT1)).getLayoutParams();
        lytParam14.width = lytParam14.height = scaleToScreen(40);

        trickTextT1 = (TextView) findViewById(R.id.trickT1);
        trickTextT2 = (TextView) findViewById(R.id.trickT2);
        beloteTextT1 = (TextView) findViewById(R.id.beloteT1);
        beloteTextT2 = (TextView) findViewById(R.id.beloteT2);
        totalTextT1 = (TextView) findViewById(R.id.TotalT1);
        totalTextT2 = (TextView) findViewById(R.id.TotalT2);
        totalScoreTextT1 = (TextView) findViewById(R.id.TotalScoreT1);
        totalScoreTextT2 = (TextView) findViewById(R.id.TotalScoreT2);
        contractTextT1 = (TextView) findViewById(R.id.ContractT1);
        contractTextT2 = (TextView) findViewById(R.id.ContractT2);

        trickTextT1.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30.0F));
        trickTextT1.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        trickTextT2.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30.0F));
        trickTextT2.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        beloteTextT1.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30.0F));
        beloteTextT1.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        beloteTextT2.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30.0F));
        beloteTextT2.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        totalTextT1.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30.0F));
        totalTextT1.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        totalTextT2.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30.0F));
        totalTextT2.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        totalScoreTextT1.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30.0F));
        totalScoreTextT1.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        totalScoreTextT2.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30.0F));
        totalScoreTextT2.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        contractTextT1.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30.0F));
        contractTextT1.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        contractTextT2.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30.0F));
        contractTextT2.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        ((LinearLayout.LayoutParams) findViewById(R.id.score_button_frm).getLayoutParams()).topMargin = scaleToScreen(32);

        playButton = (TextView) findViewById(R.id.playnow);
        LinearLayout.LayoutParams lytParam19 = (LinearLayout.LayoutParams) playButton.getLayoutParams();
        lytParam19.height = scaleToScreen(75);
        lytParam19.width = screenScaler.scaleDesignWidth(262);
        lytParam19.leftMargin = screenScaler.scaleDesignWidth(20);
        playButton.setPadding(0, 0, 0, scaleToScreen(4));
        playButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30.0F));
        playButton.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        gameRulesButton = (TextView) findViewById(R.id.game_rules);
        LinearLayout.LayoutParams lytParam2 = (LinearLayout.LayoutParams) gameRulesButton.getLayoutParams();
        lytParam2.height = scaleToScreen(75);
        lytParam2.width = screenScaler.scaleDesignWidth(262);
        lytParam2.leftMargin = screenScaler.scaleDesignWidth(20);
        gameRulesButton.setPadding(0, 0, 0, scaleToScreen(4));
        gameRulesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30.0F));
        gameRulesButton.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        exitButton = (TextView) findViewById(R.id.exit_howtoplay);
        LinearLayout.LayoutParams lytParam3 = (LinearLayout.LayoutParams) exitButton.getLayoutParams();
        lytParam3.height = scaleToScreen(75);
        lytParam3.width = screenScaler.scaleDesignWidth(262);
        lytParam3.leftMargin = screenScaler.scaleDesignWidth(20);
        exitButton.setPadding(0, 0, 0, scaleToScreen(4));
        exitButton.setPadding(0, 0, 0, scaleToScreen(4));
        exitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30.0F));
        exitButton.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        // An in-layout alert frame, separate from the dialog built by showAlert; the skip button
        // opens it and the close button hides it. Taps on the frame itself reach onClick with no
        // matching case.
        alertFrame = (FrameLayout) findViewById(R.id.aleart_frm);
        alertFrame.setOnClickListener(this);

        // The frame's box, title, close button, message and button are sized in design units, much
        // as showAlert sizes its dialog.
        FrameLayout.LayoutParams boxParams = (FrameLayout.LayoutParams) findViewById(R.id.background).getLayoutParams();
        boxParams.width = screenScaler.scaleDesignWidth(744);
        boxParams.height = scaleToScreen(444);

        TextView title = (TextView) findViewById(R.id.aleart_title);
        FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) title.getLayoutParams();
        titleParams.width = screenScaler.scaleDesignWidth(410);
        titleParams.height = scaleToScreen(86);
        title.setPadding(0, 0, 0, scaleToScreen(8));
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(36.0F));
        title.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        FrameLayout.LayoutParams exitParams = (FrameLayout.LayoutParams) ((ImageView) findViewById(R.id.ic_close)).getLayoutParams();
        exitParams.width = exitParams.height = scaleToScreen(34);

        View closeButton = (FrameLayout) findViewById(R.id.close);
        closeButton.setOnClickListener(this);
        FrameLayout.LayoutParams closeButtonParams = (FrameLayout.LayoutParams) closeButton.getLayoutParams();
        closeButtonParams.width = closeButtonParams.height = scaleToScreen(78);
        closeButtonParams.topMargin = scaleToScreen(10);
        closeButtonParams.rightMargin = screenScaler.scaleDesignWidth(10);

        ((FrameLayout.LayoutParams) findViewById(R.id.center_linear).getLayoutParams()).topMargin = scaleToScreen(100);

        TextView msg = (TextView) findViewById(R.id.msg);
        LinearLayout.LayoutParams msgParams = (LinearLayout.LayoutParams) msg.getLayoutParams();
        msgParams.height = scaleToScreen(211);
        msgParams.width = screenScaler.scaleDesignWidth(640);
        msg.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(26.0F));
        msg.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        TextView yes = (TextView) findViewById(R.id.yes);
        LinearLayout.LayoutParams buttonparams = (LinearLayout.LayoutParams) yes.getLayoutParams();
        buttonparams.width = screenScaler.scaleDesignWidth(156);
        buttonparams.height = scaleToScreen(75);
        yes.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30.0F));
        yes.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        playSkipButton = (TextView) findViewById(R.id.playgame_skip);
        LinearLayout.LayoutParams lytParam22 = (LinearLayout.LayoutParams) playSkipButton.getLayoutParams();
        lytParam22.height = scaleToScreen(75);
        lytParam22.width = screenScaler.scaleDesignWidth(200);
        playSkipButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28.0F));
        playSkipButton.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        rulesSkipButton = (TextView) findViewById(R.id.game_rules_skip);
        LinearLayout.LayoutParams lytParam5 = (LinearLayout.LayoutParams) rulesSkipButton.getLayoutParams();
        lytParam5.height = scaleToScreen(75);
        lytParam5.width = screenScaler.scaleDesignWidth(200);
        lytParam5.leftMargin = screenScaler.scaleDesignWidth(20);
        rulesSkipButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28.0F));
        rulesSkipButton.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        exitSkipButton = (TextView) findViewById(R.id.exit_skip);
        LinearLayout.LayoutParams lytParam7 = (LinearLayout.LayoutParams) exitSkipButton.getLayoutParams();
        lytParam7.height = scaleToScreen(75);
        lytParam7.width = screenScaler.scaleDesignWidth(200);
        lytParam7.leftMargin = screenScaler.scaleDesignWidth(20);
        exitSkipButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28.0F));
        exitSkipButton.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        // The play, rules and exit buttons and their skip-panel twins all route to onClick, where
        // each pair shares one case.
        playButton.setOnClickListener(this);
        gameRulesButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        exitSkipButton.setOnClickListener(this);
        rulesSkipButton.setOnClickListener(this);
        playSkipButton.setOnClickListener(this);
    }

    /**
     * Collects the finished trick: all four throw cards fly to the user's avatar while fading out,
     * each with its own spin, then the trick's cards appear as last-trick thumbnails and the team
     * score counts up to the cumulative value for trickCount. trickCount must be 1 to 8, the size
     * of pointValues. After 1000 ms a CardFlyRunnable with trickCount and mode 4 is posted,
     * whether or not the animations ran.
     */
    public final void animateTrickResult(int trickCount) {

        bottomChipsCollect.setVisibility(View.INVISIBLE);
        AnimationSet animationSet;
        // Offsets run from 0 to the avatar's absolute position minus the throw card's, so each
        // card leaves its spot and ends over the avatar; without fillAfter the view goes back to
        // its own place when the animation ends.
        int x = getAbsoluteX(bottomPlayerImg) - getAbsoluteX(topThrowCard);
        int y = getAbsoluteY(bottomPlayerImg) - getAbsoluteY(topThrowCard);
        Animation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        alphaAnimation.setDuration(300L);
        alphaAnimation.setFillAfter(false);
        Animation translateAnimation = new TranslateAnimation(0.0F,
                (float) x, 0.0F, (float) y);
        translateAnimation.setDuration(300L);
        translateAnimation.setFillAfter(false);
        translateAnimation.setInterpolator(new LinearInterpolator());
        Animation rotateAnimation = new RotateAnimation(0.0F, -160.0F,
                Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setDuration(300L);
        rotateAnimation.setFillAfter(false);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // true makes the animations in each set use the set's interpolator. The one alpha
        // animation object is added to all four sets.
        animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(translateAnimation);
        int bottomX = getAbsoluteX(bottomPlayerImg) - getAbsoluteX(bottomThrowCard);
        int bottomY = getAbsoluteY(bottomPlayerImg) - getAbsoluteY(bottomThrowCard);
        Animation bottomTranslateAnimation = new TranslateAnimation(0.0F,
                (float) bottomX, 0.0F, (float) bottomY);
        bottomTranslateAnimation.setDuration(300L);
        bottomTranslateAnimation.setFillAfter(false);
        bottomTranslateAnimation.setInterpolator(new LinearInterpolator());
        Animation bottomRotateAnimation = new RotateAnimation(0.0F, 60.0F,
                Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        bottomRotateAnimation.setDuration(300L);
        bottomRotateAnimation.setFillAfter(false);
        bottomRotateAnimation.setInterpolator(new LinearInterpolator());

        AnimationSet bottomAnimationSet = new AnimationSet(true);
        bottomAnimationSet.addAnimation(alphaAnimation);
        bottomAnimationSet.addAnimation(bottomRotateAnimation);
        bottomAnimationSet.addAnimation(bottomTranslateAnimation);
        int rightX = getAbsoluteX(bottomPlayerImg) - getAbsoluteX(rightThrowCard);
        int rightY = getAbsoluteY(bottomPlayerImg) - getAbsoluteY(rightThrowCard);
        Animation rightTranslateAnimation = new TranslateAnimation(0.0F,
                (float) rightX, 0.0F, (float) rightY);
        rightTranslateAnimation.setDuration(300L);
        rightTranslateAnimation.setFillAfter(false);
        rightTranslateAnimation.setInterpolator(new LinearInterpolator());
        Animation rightRotateAnimation = new RotateAnimation(0.0F, 100.0F,
                Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        rightRotateAnimation.setDuration(300L);
        rightRotateAnimation.setFillAfter(false);
        rightRotateAnimation.setInterpolator(new LinearInterpolator());
        AnimationSet rightAnimationSet = new AnimationSet(true);
        rightAnimationSet.addAnimation(alphaAnimation);
        rightAnimationSet.addAnimation(rightRotateAnimation);
        rightAnimationSet.addAnimation(rightTranslateAnimation);
        int leftX = getAbsoluteX(bottomPlayerImg) - getAbsoluteX(leftThrowCard);
        int leftY = getAbsoluteY(bottomPlayerImg) - getAbsoluteY(leftThrowCard);
        Animation leftTranslateAnimation = new TranslateAnimation(0.0F,
                (float) leftX, 0.0F, (float) leftY);
        leftTranslateAnimation.setDuration(300L);
        leftTranslateAnimation.setFillAfter(false);
        leftTranslateAnimation.setInterpolator(new LinearInterpolator());
        Animation leftRotateAnimation = new RotateAnimation(0.0F, -100.0F,
                Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        leftRotateAnimation.setDuration(300L);
        leftRotateAnimation.setFillAfter(false);
        leftRotateAnimation.setInterpolator(new LinearInterpolator());
        AnimationSet leftAnimationSet = new AnimationSet(true);
        leftAnimationSet.addAnimation(alphaAnimation);
        leftAnimationSet.addAnimation(leftRotateAnimation);
        leftAnimationSet.addAnimation(leftTranslateAnimation);
        // Backgrounded: the four throw cards are simply hidden.
        if (!inBackground) {
            topThrowCard.startAnimation(animationSet);
            bottomThrowCard.startAnimation(bottomAnimationSet);
            rightThrowCard.startAnimation(rightAnimationSet);
            leftThrowCard.startAnimation(leftAnimationSet);
        } else {
            topThrowCard.setVisibility(View.INVISIBLE);
            bottomThrowCard.setVisibility(View.INVISIBLE);
            leftThrowCard.setVisibility(View.INVISIBLE);
            rightThrowCard.setVisibility(View.INVISIBLE);
        }

        // Only the top card's set gets a listener, in mode 4; the other three sets run without
        // one.
        animationSet.setAnimationListener(new HowToPlayAnimationListener(this, 4));

        // The first thumbnail gets a translucent tint in SRC_ATOP mode while the other three get a
        // fully transparent one that leaves them as drawn, so the first card stands out.
        lastThrowCards[0].setVisibility(View.VISIBLE);
        lastThrowCards[0].setImageResource(getCardResId(cardOne));
        lastThrowCards[0].setColorFilter(new PorterDuffColorFilter(Color.parseColor("#6D82DD50"), PorterDuff.Mode.SRC_ATOP));
        lastThrowCards[1].setVisibility(View.VISIBLE);
        lastThrowCards[1].setImageResource(getCardResId(cardTwo));
        lastThrowCards[1].setColorFilter(new PorterDuffColorFilter(Color.parseColor("#00FFFFFF"), PorterDuff.Mode.SRC_ATOP));
        lastThrowCards[2].setVisibility(View.VISIBLE);
        lastThrowCards[2].setImageResource(getCardResId(cardThree));
        lastThrowCards[2].setColorFilter(new PorterDuffColorFilter(Color.parseColor("#00FFFFFF"), PorterDuff.Mode.SRC_ATOP));
        lastThrowCards[3].setVisibility(View.VISIBLE);
        lastThrowCards[3].setImageResource(getCardResId(cardFour));
        lastThrowCards[3].setColorFilter(new PorterDuffColorFilter(Color.parseColor("#00FFFFFF"), PorterDuff.Mode.SRC_ATOP));
        // Counting starts at the shown score, or at 1 when the text is exactly "0". Example: score
        // "0" with trickCount 1 counts from 1 to 30; score "30" with trickCount 2 counts from 30
        // to 44. A non-numeric score text would throw NumberFormatException.
        int trickPoints = this.weScore.getText().equals("0") ? 1 : Integer.parseInt(this.weScore.getText().toString());
        int totalPoints = Integer.valueOf(this.pointValues.get(trickCount - 1));

        TextView textView = this.weScore;

        // A 500 ms int animator hands each value to a ProgressUpdateListener in mode 2 that holds
        // weScore.
        ValueAnimator animator = ValueAnimator.ofInt(trickPoints, totalPoints);
        animator.setDuration(500L);
        animator.addUpdateListener(new ProgressUpdateListener(2, this, textView));
        animator.start();

        // The next step is posted 1000 ms out, after the 300 ms card flights and the 500 ms
        // count-up have had time to finish.
        Handler handler = stepHandler;
        if (handler != null) {
            handler.postDelayed(new CardFlyRunnable(trickCount, 4, this), 1000L);
        }
    }

    /**
     * Handles key codes 24 and 25 itself: on key down, 24 raises and 25 lowers stream 3 by one
     * step, and then the new level is stored as a 0 to 1 fraction in SoundPlayer.volume. Both down
     * and up events of these keys are consumed; every other key goes to the default dispatch.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode != 24) {
            if (keyCode != 25) {
                return super.dispatchKeyEvent(event);
            }
            if (event.getAction() == KeyEvent.ACTION_DOWN)
                SoundPlayer.audioManager.adjustStreamVolume(3, -1, 1);
            // Example: level 7 of a maximum of 15 stores about 0.467. The float cast comes before
            // the division, so the result is not truncated to 0.
            SoundPlayer.volume = (float) SoundPlayer.audioManager.getStreamVolume(3) / SoundPlayer.audioManager.getStreamMaxVolume(3);
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN)
            SoundPlayer.audioManager.adjustStreamVolume(3, 1, 1);
        SoundPlayer.volume = (float) SoundPlayer.audioManager.getStreamVolume(3) / SoundPlayer.audioManager.getStreamMaxVolume(3);
        return true;
    }

    /**
     * Shows the guide panel with a message and sets the button's label. The panel slides in with
     * transitionIn only when it is not visible yet, so a new message on an open panel just swaps
     * the text. showButton false hides the button with INVISIBLE, keeping its space.
     */
    public final void showHelpMessage(String message, Boolean showButton, String buttonLabel) {
        if (helpGirlFrame.getVisibility() != View.VISIBLE) {
            helpGirlFrame.startAnimation(transitionIn);
            helpGirlFrame.setVisibility(View.VISIBLE);
        }
        girlMessage.setText(message);
        helpButton.setText(buttonLabel);
        helpButton.setVisibility(!showButton.booleanValue() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Lays out a seat's backs for count cards using the fan tables: row 8 - count gives each
     * card's lift and tilt, cards after the first overlap by 40 design units, and slots from count
     * onward leave the layout with GONE. count must be 0 to 8, since above 8 the row index goes
     * negative. Seats other than 1 to 3 are ignored.
     */
    public final void showOpponentCards(int seat, int count) {
        int cardWidthPx = screenScaler.scaleDesignWidth(60);
        int cardHeightPx = GameUtils.scaleWidth(79);
        if (seat == 1) {
            for (int i = 0; i < leftPlayerSlots.length; i++) {
                if (i < count) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(cardWidthPx, cardHeightPx);
                    layoutParams.leftMargin = -screenScaler.scaleDesignWidth(i == 0 ? 0 : 40);
                    int row = 8 - count;
                    // The lift is a negative top margin scaled by height: with count 5 the row is
                    // 3, so the first back is raised 34 * refHeight / 720 px and tilted 14
                    // degrees, and the middle one 28 with no tilt.
                    layoutParams.topMargin = -cardOffsets[row][i] * GameUtils.refHeight / 720;
                    leftCardViews[i].setLayoutParams(layoutParams);
                    leftCardViews[i].setRotation(cardRotations[row][i]);
                    leftCardViews[i].setBackgroundResource(R.drawable.back_cardp);
                    leftCardViews[i].setVisibility(View.VISIBLE);
                } else {
                    // Slots past count use GONE, so the row's width shrinks with the hand.
                    leftCardViews[i].setVisibility(View.GONE);
                }
            }
        } else if (seat == 2) {
            for (int i = 0; i < topPlayerSlots.length; i++) {
                if (i < count) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(cardWidthPx, cardHeightPx);
                    layoutParams.leftMargin = -screenScaler.scaleDesignWidth(i == 0 ? 0 : 40);
                    int row = 8 - count;
                    layoutParams.topMargin = -cardOffsets[row][i] * GameUtils.refHeight / 720;
                    topCardViews[i].setLayoutParams(layoutParams);
                    topCardViews[i].setRotation(cardRotations[row][i]);
                    topCardViews[i].setBackgroundResource(R.drawable.back_cardp);
                    topCardViews[i].setVisibility(View.VISIBLE);
                } else {
                    topCardViews[i].setVisibility(View.GONE);
                }
            }
        } else if (seat == 3) {
            for (int i = 0; i < rightPlayerSlots.length; i++) {
                if (i < count) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(cardWidthPx, cardHeightPx);
                    layoutParams.leftMargin = -screenScaler.scaleDesignWidth(i == 0 ? 0 : 40);
                    int row = 8 - count;
                    layoutParams.topMargin = -cardOffsets[row][i] * GameUtils.refHeight / 720;
                    rightCardViews[i].setLayoutParams(layoutParams);
                    rightCardViews[i].setRotation(cardRotations[row][i]);
                    rightCardViews[i].setBackgroundResource(R.drawable.back_cardp);
                    rightCardViews[i].setVisibility(View.VISIBLE);
                } else {
                    rightCardViews[i].setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Calls super.finish first, then stops the four throw animations, drops every pending callback
     * and message on stepHandler and nulls it, so no queued step runs after the activity ends. It
     * also clears the GameUtils flag set in onCreate and asks GameUtils to dismiss open dialogs.
     */
    @Override
    public final void finish() {
        super.finish();
        GameUtils.isNotEnoughStoneShown = false;

        if (leftThrowCard.getAnimation() != null) {
            leftThrowCard.clearAnimation();
        }
        if (rightThrowCard.getAnimation() != null) {
            rightThrowCard.clearAnimation();
        }
        if (topThrowCard.getAnimation() != null) {
            topThrowCard.clearAnimation();
        }
        if (bottomThrowCard.getAnimation() != null) {
            bottomThrowCard.clearAnimation();
        }

        Handler handler = stepHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            stepHandler = null;
        }
        GameUtils.dismissAllDialogs(this, ">>>HowtoPlay ");
    }

    // Pulses the opponents' avatars, or the teammate's when teammate is true
    public final void highlightHelpTargets(Boolean teammate) {
        // One endless animation, scaling to 1.2 and back at 500 ms each way, is shared by every
        // pulsed view, so they beat together. Help step 0 clears it on the opponents and step 1 on
        // the teammate; in the teammate case no message is shown here.
        Animation animation = new ScaleAnimation(1.0F, 1.2F, 1.0F, 1.2F, 1, 0.5F, 1, 0.5F);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(2);
        animation.setDuration(500L);
        animation.setInterpolator(new LinearInterpolator());
        if (!teammate) {
            leftPlayerBackImg.startAnimation(animation);
            rightPlayerBackImg.startAnimation(animation);
            leftPlayerImg.startAnimation(animation);
            rightPlayerImg.startAnimation(animation);
            showHelpMessage(getString(R.string.how_to_play_opp_member), Boolean.TRUE,
                    getString(R.string.next));
        } else {
            topPlayerBackImg.startAnimation(animation);
            topPlayerImg.startAnimation(animation);
        }
    }

    /**
     * Same fan layout as showOpponentCards, but the count is list.size(), each card is pinned to
     * the top of its row and the lift is scaled with GameUtils.scaleWidth. Cards are always drawn
     * as backs, so the codes in the list do not change the result. The list must hold at most 8
     * items; only seats 1 to 3 are handled and other values leave the views untouched.
     */
    public final void showHandCards(int seat, ArrayList list) {
        int cardWidthPx = screenScaler.scaleDesignWidth(60);
        int cardHeightPx = GameUtils.scaleWidth(79);
        list.size();
        if (seat == 1) {
            for (int i = 0; i < leftPlayerSlots.length; i++) {
                if (i < list.size()) {
                    LinearLayout.LayoutParams layoutParams;
                    if (i == 0) {
                        layoutParams = new LinearLayout.LayoutParams(cardWidthPx, cardHeightPx);
                    } else {
                        layoutParams = new LinearLayout.LayoutParams(cardWidthPx, cardHeightPx);
                        layoutParams.leftMargin = -screenScaler.scaleDesignWidth(40);
                    }
                    layoutParams.gravity = Gravity.TOP;
                    // Example: a list of 8 uses row 0, so the first back is raised by
                    // scaleWidth(43) and tilted 20 degrees; a list of 1 uses row 7, a single flat
                    // card raised by scaleWidth(32).
                    layoutParams.topMargin = -GameUtils.scaleWidth(cardOffsets[8 - list.size()][i]);
                    leftCardViews[i].setLayoutParams(layoutParams);
                    leftCardViews[i].setRotation(cardRotations[8 - list.size()][i]);
                    leftCardViews[i].setBackgroundResource(R.drawable.back_cardp);
                    leftCardViews[i].setVisibility(View.VISIBLE);
                    String cardCode = (String) list.get(i);
                } else {
                    list.size();
                    leftCardViews[i].setVisibility(View.GONE);
                }
            }
        } else if (seat == 2) {
            for (int i = 0; i < topPlayerSlots.length; i++) {
                if (i < list.size()) {
                    LinearLayout.LayoutParams layoutParams;
                    if (i == 0) {
                        layoutParams = new LinearLayout.LayoutParams(cardWidthPx, cardHeightPx);
                    } else {
                        layoutParams = new LinearLayout.LayoutParams(cardWidthPx, cardHeightPx);
                        layoutParams.leftMargin = -screenScaler.scaleDesignWidth(40);
                    }
                    layoutParams.gravity = Gravity.TOP;
                    layoutParams.topMargin = -GameUtils.scaleWidth(cardOffsets[8 - list.size()][i]);
                    topCardViews[i].setLayoutParams(layoutParams);
                    topCardViews[i].setRotation(cardRotations[8 - list.size()][i]);
                    topCardViews[i].setBackgroundResource(R.drawable.back_cardp);
                    topCardViews[i].setVisibility(View.VISIBLE);
                } else {
                    list.size();
                    topCardViews[i].setVisibility(View.GONE);
                }
            }
        } else if (seat == 3) {
            for (int i = 0; i < rightPlayerSlots.length; i++) {
                if (i < list.size()) {
                    LinearLayout.LayoutParams layoutParams;
                    if (i == 0) {
                        layoutParams = new LinearLayout.LayoutParams(cardWidthPx, cardHeightPx);
                    } else {
                        layoutParams = new LinearLayout.LayoutParams(cardWidthPx, cardHeightPx);
                        layoutParams.leftMargin = -screenScaler.scaleDesignWidth(40);
                    }
                    layoutParams.gravity = Gravity.TOP;
                    layoutParams.topMargin = -GameUtils.scaleWidth(cardOffsets[8 - list.size()][i]);
                    rightCardViews[i].setLayoutParams(layoutParams);
                    rightCardViews[i].setRotation(cardRotations[8 - list.size()][i]);
                    rightCardViews[i].setBackgroundResource(R.drawable.back_cardp);
                    rightCardViews[i].setVisibility(View.VISIBLE);
                } else {
                    list.size();
                    rightCardViews[i].setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Redraws the bottom hand from cardCodes: slot i gets the i-th code, and slots past the list
     * are hidden, with INVISIBLE when keepSpace is true so the row keeps its width, or GONE so it
     * closes up. Images and filters are refreshed only while no card is raised; with a card
     * raised, only that slot's height changes.
     */
    public final void updateHandCards(Boolean keepSpace) {
        ImageView[] cardViews = this.bottomCards;
        this.cardCodes.size();
        for (int i = 0; i < cardViews.length; i++) {
            if (i < this.cardCodes.size()) {
                GameUtils screenScaler = this.screenScaler;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenScaler.scaleDesignWidth(this.cardWidth),
                        GameUtils.refHeight * this.cardHeight / 720);
                if (this.selectedIndex == -1) {
                    cardViews[i].setImageResource(!isSpecialCard(this.cardCodes.get(i)) && !currentCardCode.equals("AT")
                            ? getCardResId(this.cardCodes.get(i)) : getCardDrawableId(this.cardCodes.get(i)));
                    // The filter in DST mode leaves the image as drawn, so it replaces the dimming
                    // set by highlightPlayableCards.
                    cardViews[i].setColorFilter(new PorterDuffColorFilter(Color.parseColor("#50000000"), PorterDuff.Mode.DST));
                } else if (this.selectedIndex == i) {
                    // The raised card is 1.2 times taller: at refHeight 720 the normal height is
                    // 171 px and the raised one 205, from 205.2.
                    layoutParams.height = (int) (GameUtils.refHeight * this.cardHeight / 720 * 1.2F);
                }
                layoutParams.leftMargin = screenScaler.scaleDesignWidth(i == 0 ? 0 : this.cardOverlap);
                cardViews[i].setVisibility(View.VISIBLE);
                cardViews[i].setLayoutParams(layoutParams);
            } else {
                cardViews[i].setVisibility(keepSpace.booleanValue() ? View.INVISIBLE : View.GONE);
            }
        }
    }

    /**
     * Shows the ring and runs it from 100 down to 0 linearly over seconds * 1000 ms, handing each
     * value to a ProgressUpdateListener in mode 3 that holds the given bar.
     */
    public final void startTimer(long seconds, CircleProgressBar circleProgressBar, long max) {
        int start = (int) 100.0F;
        circleProgressBar.setVisibility(View.VISIBLE);
        circleProgressBar.setProgress(start);
        ValueAnimator animator = ValueAnimator.ofInt(start, 0);
        animator.addUpdateListener(new ProgressUpdateListener(3, this, circleProgressBar));
        animator.setDuration(seconds * 1000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Shows a seat's text bubble with its suit icon hidden; seats 1 to 3 also hide their timer.
     * Any seat other than 0, 1 or 2 is treated as the right seat 3.
     */
    public final void showPlayerTooltip(int playerSide, String text) {
        if (playerSide == 0) {
            tooltipLayouts[0].setVisibility(View.VISIBLE);
            tooltipMessages[0].setVisibility(View.VISIBLE);
            tooltipSuits[0].setVisibility(View.GONE);
            tooltipMessages[0].setText(text);
        } else if (playerSide == 1) {
            leftTimer.setVisibility(View.INVISIBLE);
            tooltipLayouts[1].setVisibility(View.VISIBLE);
            tooltipMessages[1].setVisibility(View.VISIBLE);
            tooltipSuits[1].setVisibility(View.GONE);
            tooltipMessages[1].setText(text);
        } else if (playerSide == 2) {
            topTimer.setVisibility(View.INVISIBLE);
            tooltipLayouts[2].setVisibility(View.VISIBLE);
            tooltipMessages[2].setVisibility(View.VISIBLE);
            tooltipSuits[2].setVisibility(View.GONE);
            tooltipMessages[2].setText(text);
        } else {
            rightTimer.setVisibility(View.INVISIBLE);
            tooltipLayouts[3].setVisibility(View.VISIBLE);
            tooltipMessages[3].setVisibility(View.VISIBLE);
            tooltipSuits[3].setVisibility(View.GONE);
            tooltipMessages[3].setText(text);
        }
    }

    /**
     * Hides every seat's bubble; the texts and suit icons inside keep their state for the next
     * showPlayerTooltip.
     */
    public final void hideTooltips() {
        for (int seat = 0; seat < tooltipLayouts.length; seat++) {
            tooltipLayouts[seat].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Puts the user into play mode with one playable card: slots whose code equals
     * selectedCardCode are enabled and untinted, and every other slot is disabled and darkened
     * with a translucent black SRC_ATOP tint. cardViews must have at least as many slots as
     * cardCodes has codes.
     */
    public final void highlightPlayableCards(ImageView[] cardViews, String selectedCardCode) {
        selectionActive = true;
        for (int i = 0; i < cardCodes.size(); i++) {
            // Here the image choice depends only on isSpecialCard, not on currentCardCode.
            cardViews[i].setImageResource(isSpecialCard(cardCodes.get(i)) ? getCardDrawableId(cardCodes.get(i)) : getCardResId(cardCodes.get(i)));
            if (cardCodes.get(i).equals(selectedCardCode)) {
                cardViews[i].setEnabled(true);
                cardViews[i].setColorFilter(new PorterDuffColorFilter(Color.parseColor("#00FFFFFF"), PorterDuff.Mode.SRC_ATOP));
            } else {
                cardViews[i].setEnabled(false);
                cardViews[i].setColorFilter(new PorterDuffColorFilter(Color.parseColor("#50000000"), PorterDuff.Mode.SRC_ATOP));
            }
        }
    }

    /**
     * Plays the click sound for every click, then dispatches on the view id. The help and skip
     * buttons ignore presses within 1000 ms of the last accepted one; an accepted help press runs
     * the case for helpStep and then increments it. The play buttons show the loader and send a
     * play-game request through SocketEvents.
     */
    @Override
    public void onClick(View view) {
        audioController.playClickSound();
        switch (view.getId()) {
            case R.id.exit_skip:
            case R.id.exit_howtoplay:
                finish();
                return;
            case R.id.game_rules_skip:
            case R.id.game_rules:
                // Opens the rules screen with the game type from GameUtils, using transition_in
                // for the new screen, then finishes this one, which also clears stepHandler.
                Intent intent = new Intent(this, HelpActivity.class);
                intent.putExtra("type", GameUtils.coincheGameType);
                startActivity(intent);
                overridePendingTransition(R.anim.transition_in, R.anim.none);
                finish();
                return;
            case R.id.help_button:
                // Presses within 1000 ms of the last accepted one return before helpStep changes.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // Each press of the help button advances the tutorial by one step
                switch (helpStep) {
                    // Stops the endless opponent pulse started by highlightHelpTargets(false) before
                    // the next step runs.
                    case 0:
                        if (leftPlayerBackImg.getAnimation() != null) {
                            leftPlayerBackImg.clearAnimation();
                        }
                        if (rightPlayerBackImg.getAnimation() != null) {
                            rightPlayerBackImg.clearAnimation();
                        }
                        if (leftPlayerImg.getAnimation() != null) {
                            leftPlayerImg.clearAnimation();
                        }
                        if (rightPlayerImg.getAnimation() != null) {
                            rightPlayerImg.clearAnimation();
                        }
                        if (stepHandler != null) {
                            stepHandler.postDelayed(new HowToPlayStepRunnable(this, 5), 500L);
                        }
                        break;
                    // Step 1 closes the guide and the teammate pulse, loads the scripted five-card
                    // hand, makes "l-14" the open card and shows the dealer marker, then posts
                    // step runnable 6 after animDuration. If the JSON fails, the error is
                    // reported, the hand is not replaced and nothing is posted, but helpStep still
                    // advances.
                    case 1:
                        helpGirlFrame.startAnimation(transitionOut);
                        helpGirlFrame.setVisibility(View.GONE);
                        if (topPlayerImg.getAnimation() != null) {
                            topPlayerImg.clearAnimation();
                        }
                        if (topPlayerBackImg.getAnimation() != null) {
                            topPlayerBackImg.clearAnimation();
                        }
                        try {
                            helpRound = 3;
                            JSONArray jArray = new JSONArray("[\"l-7\",\"f-10\"," +
                                    "\"c-12\",\"c-11\",\"c-8\"]");
                            // The array is built by JSONArray and written back to text before Gson
                            // parses it, so cardCodes becomes a new list.
                            cardCodes = parseCardList(jArray.toString());
                            currentCardCode = "l-14";
                            dealerMarker.setVisibility(View.VISIBLE);
                            if (stepHandler != null) {
                                stepHandler.postDelayed(new HowToPlayStepRunnable(this, 6), animDuration);
                            }
                        } catch (JSONException e) {
                            SocketEvents.reportError(getApplicationContext(), e, "HowtoPlay", "HandleHelpButton");
                            e.printStackTrace();
                        }
                        break;
                    // Step 2 reveals the open card: trumpCardShow slides in horizontally from the
                    // deck's x position to its own, showing a back, with a listener in mode 6.
                    // Only the x distance is used. Backgrounded, the face of "l-14" and the
                    // trump-selection message appear at once.
                    case 2:
                        helpGirlFrame.startAnimation(transitionOut);
                        helpGirlFrame.setVisibility(View.GONE);

                        int trumpX = getAbsoluteX(trumpCardShow) - getAbsoluteX(cardBunch);
                        getAbsoluteY(trumpCardShow);
                        getAbsoluteY(cardBunch);

                        // The animation starts at minus the x distance from the deck to
                        // trumpCardShow, so the card begins over the deck and ends in place.
                        Animation animation = new TranslateAnimation((float) (-trumpX), 0.0F, 0.0F, 0.0F);
                        animation.setDuration(300L);
                        animation.setFillAfter(false);
                        animation.setInterpolator(new LinearInterpolator());
                        animation.setAnimationListener(new HowToPlayAnimationListener(this, 6));
                        if (!inBackground) {
                            bottomDealCards[0].setVisibility(View.VISIBLE);
                            cardBunch.setVisibility(View.VISIBLE);
                            trumpCardShow.setBackgroundResource(R.drawable.back_cardp);
                            trumpCardShow.startAnimation(animation);
                        } else {
                            bottomDealCards[0].setVisibility(View.VISIBLE);
                            cardBunch.setVisibility(View.VISIBLE);
                            trumpCardShow.setBackgroundResource(getCardResId("l-14"));
                            showHelpMessage(getString(R.string.how_to_tumpselection_start), Boolean.TRUE, getString(R.string.start));
                        }
                        break;
                    // Step 3 starts the user's timer, opens the trump panel with the open card,
                    // the current isBidRound (false at start) and passAllowed, and shows the pass
                    // prompt without a button.
                    case 3:
                        long retryDelay = GameUtils.retryDelaySec;
                        // The ring runs 3 seconds shorter than the retry delay: with a delay of 15
                        // it empties in 12 s.
                        startTimer(retryDelay - 3L, bottomTimer, retryDelay);
                        showTrumpSelection(isBidRound, currentCardCode, passAllowed);
                        showHelpMessage(getString(R.string.how_to_play_you_pass), Boolean.FALSE, getString(R.string.start));
                        break;
                    // Step 4 hides every seat bubble and reopens the trump panel for "l-14" with
                    // pass allowed, using the current isBidRound.
                    case 4:
                        helpGirlFrame.startAnimation(transitionOut);
                        helpGirlFrame.setVisibility(View.GONE);
                        hideTooltips();
                        showHelpMessage(getString(R.string.how_to_play_trumosuit_pass), Boolean.FALSE, getString(R.string.start));
                        showTrumpSelection(isBidRound, "l-14", Boolean.TRUE);
                        break;
                    // Step 5 closes the guide and posts step runnable 7 after 500 ms.
                    case 5:
                        helpGirlFrame.startAnimation(transitionOut);
                        helpGirlFrame.setVisibility(View.GONE);
                        if (stepHandler != null) {
                            stepHandler.postDelayed(new HowToPlayStepRunnable(this, 7), 500L);
                        }
                        break;
                    // Step 6 deals the last two cards to slots 6 and 7: dealIndex 6 with dealCount
                    // 2 stays within the eight slots and the three deal views.
                    case 6:
                        helpGirlFrame.startAnimation(transitionOut);
                        helpGirlFrame.setVisibility(View.GONE);
                        dealIndex = 6;
                        dealCount = 2;
                        cardBunch.setVisibility(View.VISIBLE);
                        dealCards(dealCount);
                        break;
                    // Step 7 fixes the trick's four cards and asks the user to play "l-12", the
                    // only card enabled, with a 30-second timer.
                    case 7:
                        helpGirlFrame.startAnimation(transitionOut);
                        helpGirlFrame.setVisibility(View.GONE);
                        cardOne = "l-12";
                        cardTwo = "f-8";
                        cardThree = "c-13";
                        cardFour = "f-9";
                        highlightPlayableCards(bottomCards, "l-12");
                        startTimer(30L, bottomTimer, 30L);
                        break;
                    // Step 8 starts the left seat's 30-second timer and posts step runnable 8;
                    // both are skipped when stepHandler is null.
                    case 8:
                        helpGirlFrame.startAnimation(transitionOut);
                        helpGirlFrame.setVisibility(View.GONE);
                        if (stepHandler != null) {
                            startTimer(30L, leftTimer, 30L);
                            stepHandler.postDelayed(new HowToPlayStepRunnable(this, 8), 500L);
                        }
                        break;
                    // Step 9 collects the trick, with trickLeader as the trick number.
                    case 9:
                        helpGirlFrame.startAnimation(transitionOut);
                        helpGirlFrame.setVisibility(View.GONE);
                        animateTrickResult(trickLeader);
                        break;
                    default:
                        break;
                }
                // Runs even when helpStep matched no case, so presses after step 9 only grow the
                // counter.
                helpStep++;
                return;
            // Opens the in-layout alert frame with popupIn, under the same 1000 ms guard as the
            // help button.
            case R.id.skip_btn:
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                alertFrame.setVisibility(View.VISIBLE);
                alertFrame.setAnimation(popupIn);
                return;
            // Hides the in-layout alert frame opened by the skip button.
            case R.id.close:
                alertFrame.setVisibility(View.GONE);
                alertFrame.setAnimation(popupOut);
                return;
            // Both play buttons show the loader with the loading message, then send a play-game
            // request through SocketEvents with fixed arguments; this case does not finish the
            // activity.
            case R.id.playgame_skip:
            case R.id.playnow:
                loader.show();
                loader.setMessage(getString(R.string.loader_msg));
                SocketEvents.sendPlayGameSlot(100L, 0L, "BELOTE", "Beginners");
                break;
            default:
                break;
        }
    }

    /**
     * Order matters here: the content view must exist before initViews, and stepHandler is created
     * before anything posts to it; its messages go to an ActivityMessageHandler in mode 13. Once
     * the views are ready, the first step, runnable 4, is posted 1000 ms later, and the window's
     * system UI flags are applied and watched.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_play);

        // Replaces the process-wide uncaught exception handler with a CrashHandler2 bound to this
        // activity; the setting is global, not limited to this screen.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler2(this));
        audioController = SoundPlayer.getInstance(this);
        loader = new LoadingDialog(this);
        stepHandler = new Handler(new ActivityMessageHandler(this, 13));
        // Set to true here and back to false in finish.
        GameUtils.isNotEnoughStoneShown = true;
        transitionIn = AnimationUtils.loadAnimation(this, R.anim.transition_in);
        transitionOut = AnimationUtils.loadAnimation(this, R.anim.transition_out);
        popupOut = AnimationUtils.loadAnimation(this, R.anim.popup_out);
        popupIn = AnimationUtils.loadAnimation(this, R.anim.popup_in);
        cardCodes = new ArrayList<>();
        cardListA = new ArrayList<>();
        cardListC = new ArrayList<>();
        cardListB = new ArrayList<>();
        pointValues = new ArrayList<>();
        try {
            // Eight cumulative scores for trick indexes 0 to 7, read by animateTrickResult; a
            // parse failure is reported and leaves pointValues as the empty list created just
            // above.
            pointValues = parseCardList(new JSONArray("[\"30\",\"44\",\"73\",\"88\",\"95\",\"123\",\"133\",\"162\"]")
                    .toString());
        } catch (JSONException e) {
            SocketEvents.reportError(getApplicationContext(), e, "HowtoPlay", "onCreate");
            e.printStackTrace();
        }
        initViews();
        Handler handler = stepHandler;
        if (handler != null) {
            handler.postDelayed(new HowToPlayStepRunnable(this, 4), 1000L);
        }

        sdkVersion = Build.VERSION.SDK_INT;
        // Applies the numeric system UI flags to the decor view; onWindowFocusChanged applies them
        // again when focus returns, and the listener set on the next line reacts to later
        // visibility changes.
        getWindow().getDecorView().setSystemUiVisibility(5894);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiHideListener(9, getWindow().getDecorView()));
    }

    /**
     * Clears the foreground flag in PrefrenceManager, may set inBackground through the task check
     * below, and publishes stepHandler and this activity to the GameUtils and ActiveBoosterDialog
     * statics.
     */
    @Override
    public final void onPause() {
        super.onPause();
        PrefrenceManager.isAppInForeground = false;
        Context context = getApplication();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running task the platform will report.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(Integer.MAX_VALUE);
        // Flags the tutorial as backgrounded when one of the app's tasks is found on top
        boolean ownTaskOnTop = false;
        for (int i = 0; i < tasks.size(); i++) {
            if (tasks.get(i).topActivity.getPackageName().toString().equalsIgnoreCase(context.getPackageName().toString())) {
                ownTaskOnTop = true;
                break;
            }
        }
        if (ownTaskOnTop) {
            inBackground = true;
        }
        GameUtils.uiHandler = stepHandler;
        ActiveBoosterDialog.currentActivity2 = this;
        ActiveBoosterDialog.gameActivity = this;
    }

    @Override
    public final void onResume() {
        super.onResume();
        PrefrenceManager.isAppInForeground = true;
        GameUtils.uiHandler = stepHandler;
        // Clearing inBackground here makes the next deal, throw or trick collection animate again.
        inBackground = false;
        ActiveBoosterDialog.currentActivity2 = this;
        ActiveBoosterDialog.gameActivity = this;
    }

    /**
     * On API 19 and later the same flags as in onCreate are set again each time the window regains
     * focus.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (sdkVersion >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    /**
     * Shows or hides every view in the array with INVISIBLE, keeping their space, and sets the
     * deck image to match. An empty array leaves the deck as it was, since the deck is only
     * touched inside the loop.
     */
    public final void updateCardsVisibility(ImageView[] layout, Boolean visible) {
        for (int i = 0; i < layout.length; i++) {
            if (!visible) {
                layout[i].setVisibility(View.INVISIBLE);
                cardBunch.setVisibility(View.INVISIBLE);
            } else {
                layout[i].setVisibility(View.VISIBLE);
                cardBunch.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Maps a code such as "c-12" to the drawable card_c_12 and returns its id, or 0 when no such
     * drawable exists. The code must contain a dash: without one, split yields a single part and
     * index 1 throws.
     */
    public final int getCardResId(String card) {
        String cardName = card.split("-")[0] + "_" + card.split("-")[1];
        return getResources().getIdentifier(StringUtils.concat("card_", cardName), "drawable", getPackageName());
    }

    /**
     * Same mapping without the card_ prefix: "l-12" becomes l_12.
     */
    public final int getCardDrawableId(String card) {
        String cardName = card.split("-")[0] + "_" + card.split("-")[1];
        return getResources().getIdentifier(StringUtils.concat("", cardName), "drawable", getPackageName());
    }

    /**
     * Rebuilds the left seat's row as eight new backs laid out for a full hand, row 0 of the fan
     * tables: the first is indented 12 design units, the rest overlap by 40, and each is raised
     * and tilted by its table entry. All start invisible. The old children are removed first, so
     * calling it again does not add duplicates.
     */
    public final void setupLeftPlayerCards() {
        int cardWidth = screenScaler.scaleDesignWidth(60);
        int cardHeight = GameUtils.scaleWidth(79);

        leftCardsLayout.setVisibility(View.VISIBLE);
        leftCardsLayout.removeAllViews();

        for (int i = 0; i < this.leftCardViews.length; i++) {
            LinearLayout.LayoutParams layoutParams;
            if (i == 0) {
                layoutParams = new LinearLayout.LayoutParams(cardWidth, cardHeight);
                layoutParams.leftMargin = screenScaler.scaleDesignWidth(12);
            } else {
                layoutParams = new LinearLayout.LayoutParams(cardWidth, cardHeight);
                layoutParams.leftMargin = -screenScaler.scaleDesignWidth(40);
            }
            layoutParams.gravity = Gravity.TOP;
            layoutParams.topMargin = -GameUtils.scaleWidth(cardOffsets[0][i]);
            // New views replace whatever the array held, so after this runs leftCardViews holds
            // exactly the children of leftCardsLayout.
            leftCardViews[i] = new ImageView(this);
            leftCardsLayout.addView(leftCardViews[i]);
            leftCardViews[i].setLayoutParams(layoutParams);
            leftCardViews[i].setRotation(cardRotations[0][i]);
            leftCardViews[i].setBackgroundResource(R.drawable.back_cardp);
            leftCardViews[i].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same construction as setupLeftPlayerCards, for the right seat's row.
     */
    public final void setupRightPlayerCards() {
        int cardWidth = screenScaler.scaleDesignWidth(60);
        int cardHeight = GameUtils.scaleWidth(79);

        rightCardsLayout.removeAllViews();
        rightCardsLayout.setVisibility(View.VISIBLE);

        for (int i = 0; i < this.rightCardViews.length; i++) {
            LinearLayout.LayoutParams layoutParams;
            if (i == 0) {
                layoutParams = new LinearLayout.LayoutParams(cardWidth, cardHeight);
                layoutParams.leftMargin = screenScaler.scaleDesignWidth(12);
            } else {
                layoutParams = new LinearLayout.LayoutParams(cardWidth, cardHeight);
                layoutParams.leftMargin = -screenScaler.scaleDesignWidth(40);
            }
            layoutParams.gravity = Gravity.TOP;
            layoutParams.topMargin = -GameUtils.scaleWidth(cardOffsets[0][i]);
            rightCardViews[i] = new ImageView(this);
            rightCardsLayout.addView(rightCardViews[i]);
            rightCardViews[i].setLayoutParams(layoutParams);
            rightCardViews[i].setRotation(cardRotations[0][i]);
            rightCardViews[i].setBackgroundResource(R.drawable.back_cardp);
            rightCardViews[i].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same construction as setupLeftPlayerCards, for the top seat's row.
     */
    public final void setupTopPlayerCards() {
        int cardWidth = screenScaler.scaleDesignWidth(60);
        int cardHeight = GameUtils.scaleWidth(79);

        topCardsLayout.removeAllViews();
        topCardsLayout.setVisibility(View.VISIBLE);

        for (int i = 0; i < this.topCardViews.length; i++) {
            LinearLayout.LayoutParams layoutParams;
            if (i == 0) {
                layoutParams = new LinearLayout.LayoutParams(cardWidth, cardHeight);
                layoutParams.leftMargin = screenScaler.scaleDesignWidth(12);
            } else {
                layoutParams = new LinearLayout.LayoutParams(cardWidth, cardHeight);
                layoutParams.leftMargin = -screenScaler.scaleDesignWidth(40);
            }
            layoutParams.gravity = Gravity.TOP;
            layoutParams.topMargin = -GameUtils.scaleWidth(cardOffsets[0][i]);
            topCardViews[i] = new ImageView(this);
            topCardsLayout.addView(topCardViews[i]);
            topCardViews[i].setLayoutParams(layoutParams);
            topCardViews[i].setRotation(cardRotations[0][i]);
            topCardViews[i].setBackgroundResource(R.drawable.back_cardp);
            topCardViews[i].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Opens the trump overlay for openCardCode. When isBidRound is false it names the open card's
     * suit and shows the take button; when true it offers the three other suits and hides the take
     * button. passAllowed decides which of take and pass is enabled, and both buttons get new
     * HowToPlayClickListener instances on each call. The overlay's views are resized every time it
     * opens.
     */
    public final void showTrumpSelection(Boolean isBidRound, String openCardCode, Boolean passAllowed) {

        trumpSuitOverlay = (FrameLayout) findViewById(R.id.choose_trump_suit);
        trumpSuitOverlay.setVisibility(View.VISIBLE);

        FrameLayout.LayoutParams boxParams = (FrameLayout.LayoutParams) ((FrameLayout) findViewById(R.id.trump_selection_img)).getLayoutParams();
        boxParams.width = screenScaler.scaleDesignWidth(764);
        boxParams.height = GameUtils.refHeight * 444 / 720;

        TextView dialogueTitleTextView = (TextView) findViewById(R.id.title);
        FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) dialogueTitleTextView.getLayoutParams();
        titleParams.width = screenScaler.scaleDesignWidth(410);
        titleParams.height = GameUtils.refHeight * 86 / 720;
        dialogueTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(36.0F));
        dialogueTitleTextView.setPadding(0, 0, 0, GameUtils.refHeight * 18 / 720);
        dialogueTitleTextView.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        ImageView cardTrump = (ImageView) findViewById(R.id.card_trump);
        FrameLayout.LayoutParams trUmpL = (FrameLayout.LayoutParams) cardTrump.getLayoutParams();
        trUmpL.width = screenScaler.scaleDesignWidth(148);
        trUmpL.height = GameUtils.refHeight * 196 / 720;
        trUmpL.leftMargin = screenScaler.scaleDesignWidth(80);
        cardTrump.setImageResource(getCardResId(openCardCode));

        FrameLayout.LayoutParams trumpLayoutParams5 = (FrameLayout.LayoutParams) ((RelativeLayout) findViewById(R.id.suitfrm)).getLayoutParams();
        trumpLayoutParams5.width = screenScaler.scaleDesignWidth(400);
        trumpLayoutParams5.bottomMargin = GameUtils.refHeight * 30 / 720;
        trumpLayoutParams5.leftMargin = screenScaler.scaleDesignWidth(100);

        TextView txtcontract = (TextView) findViewById(R.id.txtChooseTrump);
        // French uses a 26-unit prompt, every other language 30.
        txtcontract.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 26.0F : 30.0F));
        txtcontract.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        txtcontract.setVisibility(View.VISIBLE);
        // The suit name comes from the first letter: f club, k spade, c diamond, and any other
        // letter heart. Example: "l-14" gives heart.
        txtcontract.setText(getString(R.string.choose_card_text, String.valueOf(openCardCode.charAt(0)).equals("f") ? "club" : String.valueOf(openCardCode.charAt(0)).equals("k") ? "spade" : String.valueOf(openCardCode.charAt(0)).equals("c") ? "diamond" : "heart"));

        View cardtypeLinear = (RelativeLayout) findViewById(R.id.trump_lin);
        FrameLayout[] cardTypes = new FrameLayout[3];
        ImageView[] suitCards = new ImageView[3];

        View linearLayout2 = (LinearLayout) findViewById(R.id.button_linear);
        linearLayout2.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams trumpLayoutParams1 = (FrameLayout.LayoutParams) linearLayout2.getLayoutParams();
        trumpLayoutParams1.leftMargin = screenScaler.scaleDesignWidth(100);
        trumpLayoutParams1.topMargin = GameUtils.refHeight * 100 / 720;

        // Bid form: the prompt text is replaced, and the open card's suit letter is removed from
        // l, f, c and k, leaving three suits whose drawables are named by the letter alone.
        // Example: "l-14" leaves f, c and k, in that order, for slots 1 to 3.
        if (isBidRound) {
            txtcontract.setText(getString(R.string.choose_card_trump_color));
            String[] suitCodes = {"l", "f", "c", "k"};
            ArrayList<String> cardTypeList = new ArrayList<>(Arrays.asList(suitCodes));
            // remove(Object) drops the first matching letter; a letter outside the list leaves
            // four entries, and only the first three are shown.
            cardTypeList.remove(String.valueOf(openCardCode.charAt(0)));
            cardTypeList.toString();
            for (int i = 0; i < 3; i++) {
                int index = i + 1;
                RelativeLayout.LayoutParams cardtypeLinearParams = (RelativeLayout.LayoutParams) (cardTypes[i] = (FrameLayout) findViewById(
                        getResources().getIdentifier("cardtype" + index, "id", getPackageName()))).getLayoutParams();
                cardtypeLinearParams.width = cardtypeLinearParams.height = GameUtils.refHeight * 91 / 720;

                FrameLayout.LayoutParams cardtypeLinearParams2 = (FrameLayout.LayoutParams) (suitCards[i] = (ImageView) findViewById(
                        getResources().getIdentifier(StringUtils.concat("cardtypeIc", index), "id", getPackageName()))).getLayoutParams();
                int refHeight = GameUtils.refHeight;
                cardtypeLinearParams2.width = cardtypeLinearParams2.height = refHeight * 44 / 720;
                cardtypeLinearParams2.bottomMargin = refHeight * 4 / 720;

                suitCards[i].setImageResource(getResources().getIdentifier(cardTypeList.get(i), "drawable", getPackageName()));
            }
        }
        TextView yesButton = (TextView) findViewById(R.id.yes);
        TextView noButton = (TextView) findViewById(R.id.no);
        LinearLayout.LayoutParams trumpLayoutParams3 = (LinearLayout.LayoutParams) yesButton.getLayoutParams();
        trumpLayoutParams3.width = screenScaler.scaleDesignWidth(156);
        trumpLayoutParams3.height = GameUtils.refHeight * 75 / 720;
        trumpLayoutParams3.leftMargin = screenScaler.scaleDesignWidth(16);
        yesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(32.0F));
        yesButton.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        LinearLayout.LayoutParams trumpLayoutParams4 = (LinearLayout.LayoutParams) noButton.getLayoutParams();
        trumpLayoutParams4.width = screenScaler.scaleDesignWidth(156);
        trumpLayoutParams4.height = GameUtils.refHeight * 75 / 720;
        trumpLayoutParams4.rightMargin = screenScaler.scaleDesignWidth(16);
        ViewUtils.setScaledPaddingAndTextSize(GameUtils.refHeight, 4, 720, noButton, 0, 0, 0, 32.0F, 0);
        noButton.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        // The suit row appears only in the bid form, the take button only in the other form.
        cardtypeLinear.setVisibility(isBidRound.booleanValue() ? View.VISIBLE : View.GONE);
        yesButton.setVisibility(!isBidRound.booleanValue() ? View.VISIBLE : View.GONE);

        // With passAllowed true the take button gets the disabled style and is disabled while pass
        // is enabled; with false the roles swap.
        yesButton.setBackground(passAllowed ? getResources().getDrawable(R.drawable.btn_dis_quest) : getResources().getDrawable(R.drawable.btn_reject_noti_bg));
        yesButton.setEnabled(!passAllowed);

        noButton.setBackground(passAllowed
                ? getResources().getDrawable(R.drawable.btn_play_free_league_bg) : getResources().getDrawable(R.drawable.btn_dis_quest));
        noButton.setEnabled(passAllowed);

        // Pass uses listener mode 2 and take mode 0; setting them on each call replaces the
        // earlier listeners.
        noButton.setOnClickListener(new HowToPlayClickListener(this, 2));
        yesButton.setOnClickListener(new HowToPlayClickListener(this, 0));

        // The open card image is enabled only in the bid form.
        cardTrump.setEnabled(isBidRound);
    }

    /**
     * Design height to pixels as refHeight * value / 720 with integer division. Example: at
     * refHeight 1080, 132 gives 198; at 1000 it gives 183, from 183.3; and -25 at 1080 gives -37,
     * since Java division truncates toward zero.
     */
    public static int scaleToScreen(int value) {
        return GameUtils.refHeight * value / 720;
    }

    /**
     * The base context is replaced by LocaleWrapper.wrap(context) before it is attached, so
     * resources, strings included, are looked up through the wrapped context.
     */
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(LocaleWrapper.wrap(context));
    }

    /**
     * Empty override: the back button does nothing here, so the screen is left through the exit or
     * rules buttons in onClick or an explicit finish call.
     */
    @Override
    public final void onBackPressed() {
    }
}
