/*
 * Runs the knock-out event screen: a row of ten ranks with a pin showing the player's position, a
 * gold fee to join, three collect options priced from a Lossreward list, stone rewards with
 * countdowns and a sub-winner and final prize. onCreate sizes every view through layoutViews, then
 * hands the launch intent's JSON to applyEventData, the single method that turns an event payload
 * into screen state (offers, timers, join flags, rank circles, pins and stones). Clicks pass
 * through onClick, which debounces them and sends requests through SocketEvents or
 * ActiveBoosterDialog. The static uiHandler, built on a MessageDispatcher, is also published to
 * GameUtils.uiHandler so other code and the helper runnables here can reach this screen. Fields
 * such as isJoined, gameCount, collectState, lastClickTime and the five CountDownTimers carry
 * state between these paths, and finish tears all of it down.
 */
package com.drarirel.beloteonline.activity;

import com.android.billingclient.api.ProductDetails;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.MsgModel;
import com.drarirel.beloteonline.model.Offerdata;
import com.drarirel.beloteonline.model.StoreData;
import com.drarirel.beloteonline.util.EventBackgroundMusic;
import com.drarirel.beloteonline.util.MagicTextView;
import com.drarirel.beloteonline.util.PrefrenceManager;
import com.drarirel.beloteonline.util.RoundedImageView;
import com.drarirel.beloteonline.util.Typewriter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.billingclient.api.QueryProductDetailsParams;
import app.crash.CrashHandler2;
import app.dialogs.OfferDialogs;
import com.drarirel.beloteonline.util.FontLoader;
import app.adapter.ButtonClickListener;
import com.drarirel.beloteonline.util.LocaleWrapper;
import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import app.state.DialogCallback;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;
import com.drarirel.beloteonline.util.StringUtils;
import app.snackbar.TaggedClickListener;

public class EventKnockOut extends Activity implements View.OnClickListener, DialogCallback {

    /**
     * Static so code outside this instance can post to the live screen. onCreate creates it and
     * copies it to GameUtils.uiHandler; finish drops its pending posts and sets it to null, which
     * is why most posts here check it for null first.
     */
    public static Handler uiHandler;
    /**
     * Length in milliseconds of the fly-in run by animateToLayout; the constructor fixes it at
     * 500.
     */
    public final int flyDuration;
    /**
     * Ten rank circles, index 0 being rank 1. applyEventData and highlightRank switch their
     * backgrounds between remain_circle, enable_circle and disable_circle to show how far the
     * player has got.
     */
    public final MagicTextView[] rankTexts = new MagicTextView[10];
    public final ImageView[] selectGlows = new ImageView[10];
    /**
     * Twenty-seven faces; flipCard picks one with flipIndex % 16, so indices 0 to 15 are the ones
     * it uses.
     */
    public final int[] cardFaces = {
            R.drawable.r1, R.drawable.r2, R.drawable.r3, R.drawable.r4,
            R.drawable.r5, R.drawable.r6, R.drawable.r7, R.drawable.r8,
            R.drawable.r9, R.drawable.r10, R.drawable.r11, R.drawable.r12,
            R.drawable.r13, R.drawable.r14, R.drawable.r15, R.drawable.r16,
            R.drawable.r17, R.drawable.r18, R.drawable.r19, R.drawable.r20,
            R.drawable.r21, R.drawable.r22, R.drawable.r23, R.drawable.r24,
            R.drawable.r25, R.drawable.r26, R.drawable.r27
    };
    /**
     * One pin per rank holding the player's picture. It is hidden until highlightRank or
     * movePinToRank shows the pin for a given rank.
     */
    public final FrameLayout[] pinBackFrames = new FrameLayout[10];
    public final CircleImageView[] pinUserImages = new CircleImageView[10];
    /**
     * Nine bars for ranks 1 to 9 (indices 0 to 8); a bar at 100 marks a passed rank. Loops that
     * set progressBars[i] for every i below gameCount therefore need gameCount to be 9 or less.
     */
    public final SeekBar[] progressBars = new SeekBar[9];
    public final ImageView[] petyIcons = new ImageView[2];
    public final MagicTextView[] wonPrizeTexts = new MagicTextView[2];
    /**
     * Three collect boxes; their collect buttons are the collect1, collect2 and collect3 branches
     * of onClick.
     */
    public final RelativeLayout[] boxLayouts = new RelativeLayout[3];
    public final TextView[] boxTexts = new TextView[3];
    public final ImageView[] boxIcons = new ImageView[3];
    public final TextView[] collectButtons = new TextView[3];
    public final ImageView[] orIcons = new ImageView[2];
    /**
     * Paired per search slot with circleCopyImages; flipCard slides one view of the pair out and
     * the other in, so after a flip one is visible and the other is not.
     */
    public final RoundedImageView[] circleImages = new RoundedImageView[4];
    public final RoundedImageView[] circleCopyImages = new RoundedImageView[4];
    public final TextView[] searchNameTexts = new TextView[4];
    public final RelativeLayout[] searchRows = new RelativeLayout[2];
    public final LinearLayout[] searchUsernameFrames = new LinearLayout[2];
    public final MagicTextView[] infoTitles = new MagicTextView[3];
    public final MagicTextView[] infoMessages = new MagicTextView[3];
    /**
     * Four stone slots, by the indices applyEventData uses: 0 blue, 1 green, 2 the sub-winner
     * slot, 3 red. stoneValues follows the same indices. stoneIcons has only three entries, so
     * slot 3 has no icon.
     */
    public final RelativeLayout[] stoneLayouts = new RelativeLayout[4];
    public final TextView[] stoneTimers = new TextView[4];
    public final ImageView[] stoneIcons = new ImageView[3];
    public final TextView[] stoneValues = new TextView[4];
    /**
     * Passed to OfferDialogs.showTenOffer from the collect1 and collect2 branches of onClick.
     */
    public final ArrayList collectedOffers = new ArrayList();
    public final ArrayList collectedStones = new ArrayList();
    /**
     * Players found while searching. cycleSearchingText stops changing its label once this reaches
     * four, and flipCard leaves alone any slot below its size.
     */
    public final ArrayList joinedPlayers = new ArrayList();
    /**
     * Scratch rectangle reused by each animateToLayout call; it is overwritten every time, so its
     * value only holds within one call.
     */
    public final Rect visibleRect = new Rect();
    /**
     * Per-rank collect prices parsed from Eventinfo.Lossreward and replaced on every
     * applyEventData call. onClick reads the entry at gameCount, so the list needs more entries
     * than the current gameCount.
     */
    public ArrayList rewardList;
    /**
     * Passed to OfferDialogs.showOfferPopupEvent when the player lacks gold for the join fee;
     * billingClientSecondary goes to showTenOffer instead.
     */
    public ProductDetails billingClient;
    public ProductDetails billingClientSecondary;
    public TextView backButton;
    public TextView helpButton;
    public TextView goldText;
    public FrameLayout notesFrame;
    public TextView notesText;
    public TextView gemsText;
    public RelativeLayout playerChipsLayout;
    public LinearLayout joinPriceFrame;
    public TextView playNowButton;
    public TextView entryChipText;
    public LinearLayout normalLayout;
    public MagicTextView animText;
    public KonfettiView confettiView;
    /**
     * isJoined, canRejoin and gameCount are overwritten from user_info on each applyEventData
     * call. gameCount indexes rewardList, rankTexts and progressBars.
     */
    public boolean isJoined = false;
    public boolean canRejoin = false;
    public int gameCount = 0;
    public ImageView rejoinCloseButton;
    public ImageView closeIcon;
    public RelativeLayout infoLayout;
    public MagicTextView wonPrizeText;
    public Typewriter tooltip;
    public TextView stoneRewardValue;
    public FrameLayout stoneRewardButton;
    public TextView tapToContinueText;
    public FrameLayout stoneFrame;
    public TextView stoneText;
    public FrameLayout stoneRewardFrame;
    public ImageView glowImage;
    public ImageView stoneImage;
    public FrameLayout rejoinPopup;
    public GameUtils appHelper;
    public SoundPlayer apiClient;
    public LoadingDialog loader;
    public int sdkVersion;
    public FrameLayout searchLayout;
    public TextView searchingText;
    public TextView eventTimeText;
    /**
     * Set when applyEventData sees the player become joined on a call with isFirst true. While it
     * is set, the sub-winner panel and stone slot 2 stay hidden and the normal joined setup of
     * ranks and chips is skipped, leaving the screen to highlightFirstRank's animation.
     */
    public boolean joinAnimated = false;
    public Dialog alertDialog;
    public Intent musicIntent;
    /**
     * Gold needed to join, shown in entryChipText and compared with the player's gold in onClick;
     * 20000 until applyEventData reads join_fee.
     */
    public long joinFee = 20000L;
    /**
     * betValue, gameMode1 and gamePoint1 come from Eventinfo.game and are passed to sendPlayGame
     * when a joined player taps play. If applyEventData returns early for a final reward they keep
     * their earlier values.
     */
    public long betValue = 0L;
    public String gameMode1;
    public int gamePoint1;
    public boolean secondPrizeShown = false;
    public Dialog winDialog;
    /**
     * The running fly-in from animateToLayout, kept so the next call can cancel it before starting
     * another.
     */
    public Animator currentAnimator;
    public boolean isPendingExit = false;
    public String pendingMessage = "";
    /**
     * Counter for flipCard's face choice; it starts at 2, so the first flip shows cardFaces[2],
     * and it wraps every sixteen flips.
     */
    public int flipIndex = 2;
    public Animation loopAnimation;
    public Animation fadeAnimation;
    /**
     * movePinToRank sets this to 375 ms and uses it for both the pin slide and the progress count,
     * so the two finish together.
     */
    public long moveDuration;
    /**
     * One timer per countdown kind. Each start method cancels the old timer of its kind before
     * starting a new one, and finish cancels all five.
     */
    public CountDownTimer subWinnerTimer;
    public CountDownTimer blueRewardTimer;
    public CountDownTimer greenRewardTimer;
    public CountDownTimer redRewardTimer;
    public CountDownTimer luckySpinTimer;
    /**
     * Time of the last accepted click on the elapsedRealtime clock. onClick ignores clicks within
     * 1000 ms of it. applyEventData also stamps it before posting delayed work, so taps are
     * ignored for a second while that work is pending.
     */
    public long lastClickTime = 0L;
    /**
     * -1 until a collect option is chosen; 0 after collect1, collect2 or a video collect3; 1 after
     * a non-video collect3. The img_rejoin_close branch closes the screen only at -1, and at 1
     * applyEventData moves the pin once the player is no longer joined.
     */
    public int collectState = -1;
    /**
     * gameCount saved when a non-video collect3 is chosen. applyEventData later passes it to
     * movePinToRank, which needs a value of at least 1.
     */
    public int pendingRewardIndex;
    /**
     * leagueOfferList, notesOfferList, leagueOffer and eventOffer are parsed in applyEventData;
     * queryStoreProducts reads all four, so they must be set before it runs.
     */
    public ArrayList leagueOfferList;
    public ArrayList notesOfferList;
    public Offerdata leagueOffer;
    public StoreData eventOffer;

    /**
     * Splits milliseconds into hours, minutes and seconds; hours do not wrap at 24. Example:
     * 3,725,000 ms is 3725 s, giving seconds 3725 % 60 = 5, minutes 62 % 60 = 2 and hours 1, so
     * "01:02:05".
     */
    public static String formatCountdown(EventKnockOut eventkonckout, long duration) {
        long c = (duration / 1000) % 60;
        long m = (duration / (1000 * 60)) % 60;
        long h = duration / (1000 * 60 * 60);
        return padTwoDigits(h) + ":" + padTwoDigits(m) + ":" + padTwoDigits(c);
    }

    /**
     * Slides the stone slot at index up into place over one second, starting 100/720 of the
     * reference height below (100 px when refHeight is 720, 150 px at 1080), and shows it.
     * Fill-after is off, so the slot rests at its layout position when the slide ends.
     */
    public static void slideRowIn(EventKnockOut L, int index) {

        Animation rowMove = new TranslateAnimation(0, 0, (GameUtils.refHeight * 100) / 720, 0);
        rowMove.setDuration(1000);
        rowMove.setInterpolator(new LinearInterpolator());
        rowMove.setFillAfter(false);
        L.stoneLayouts[index].startAnimation(rowMove);
        L.stoneLayouts[index].setVisibility(View.VISIBLE);
    }

    /**
     * Pads a single digit with a leading zero: 7 gives "07", 42 gives "42", and 125 stays "125".
     */
    public static String padTwoDigits(long value) {
        if (value < 10) return "0" + value;
        return "" + value;
    }

    /**
     * Called when a dialog reports back: after 500 ms it posts KnockOutUpdater with kind 1, unless
     * finish has already cleared uiHandler.
     */
    @Override
    public final void onDialogCallback() {
        if (uiHandler != null) {
            uiHandler.postDelayed(new KnockOutUpdater(this, 1), 500);
        }
    }

    /**
     * flyDuration is final, so it gets its single value here.
     */
    public EventKnockOut() {

        this.flyDuration = 500;
    }

    /**
     * Shows a won prize growing and then flying to the gold counter. An amount of exactly 500000
     * goes to wonPrizeTexts[0], the slot applyEventData fills with the sub-winner reward, and also
     * shows normalLayout; any other amount goes to wonPrizeTexts[1] and sets secondPrizeShown.
     */
    public final void animateWinPrize(long eventPrize) {

        Animation scaleAnim = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, (float) 0.5, Animation.RELATIVE_TO_SELF, (float) 0.5);
        scaleAnim.setDuration(500);
        scaleAnim.setInterpolator(new BounceInterpolator());
        scaleAnim.setFillAfter(false);
        scaleAnim.setStartOffset(2000L);

        // The offset is the distance from the chosen prize text to goldText in window coordinates,
        // so the move ends with the text over the gold counter. Both views must already be laid
        // out, or the positions read as 0.
        int deltaX = this.getAbsoluteLeft(this.goldText) - this.getAbsoluteLeft(this.wonPrizeTexts[(eventPrize == 500000L) ? 0 : 1]);
        int deltaY = this.getAbsoluteTop(this.goldText) - this.getAbsoluteTop(this.wonPrizeTexts[(eventPrize == 500000L) ? 0 : 1]);
        Animation moveAnim = new TranslateAnimation(0, deltaX, 0, deltaY);
        moveAnim.setInterpolator(new LinearInterpolator());
        moveAnim.setStartOffset(2500L);
        moveAnim.setDuration(1000);
        moveAnim.setFillAfter(false);

        Animation fadeAnim = new AlphaAnimation(1f, 0.3f);
        fadeAnim.setDuration(1000);
        fadeAnim.setStartOffset(2500L);
        fadeAnim.setFillAfter(false);
        fadeAnim.setInterpolator(new LinearInterpolator());

        // With shareInterpolator false, each child keeps the interpolator set on it.
        AnimationSet animSet = new AnimationSet(false);
        animSet.addAnimation(scaleAnim);
        animSet.addAnimation(moveAnim);
        animSet.addAnimation(fadeAnim);

        if (eventPrize == 500000L) {

            this.normalLayout.setVisibility(View.VISIBLE);
            this.wonPrizeTexts[0].setText(PrefrenceManager.formatAmount(500000L));
            this.wonPrizeTexts[0].startAnimation(animSet);

        } else {

            this.secondPrizeShown = true;
            this.wonPrizeTexts[1].setText(PrefrenceManager.formatAmount(eventPrize));
            this.wonPrizeTexts[1].startAnimation(animSet);
        }

        // Index 1 is moveAnim. It and fadeAnim end at 3.5 s, after the bounce ends at 2.5 s, so
        // AnimationEndListener3 runs once the whole set is done.
        Animation finalAnim = animSet.getAnimations().get(1);
        finalAnim.setAnimationListener(new AnimationEndListener3(this, eventPrize, 0));
    }

    /**
     * Finds and sizes every view of activity_event10 against a 720-high design: heights and many
     * sizes go through scaleToScreen, most widths through appHelper.scaleDesignWidth. Repeated
     * views are found by a name plus a 1-based number through getIdentifier, so the layout must
     * contain each name in every range; a missing one gives id 0, findViewById returns null and
     * the next getLayoutParams throws. Params are changed in place without setLayoutParams, which
     * takes effect because onCreate calls this before the first layout pass.
     */
    public final void layoutViews() {

        int rankIndex;

        // confetti container
        this.confettiView = this.findViewById(R.id.stipview);
        FrameLayout.LayoutParams confettiParams = (FrameLayout.LayoutParams) this.confettiView.getLayoutParams();
        confettiParams.width = this.scaleToScreen(260);
        confettiParams.height = this.scaleToScreen(260);
        confettiParams.bottomMargin = this.scaleToScreen(20);

        // rank slots (10)
        for (rankIndex = 0; rankIndex < this.rankTexts.length; ++rankIndex) {

            // Each rank frame is 186 by 181 units; the switch then places each of the ten by its
            // own margins from one or two edges.
            FrameLayout.LayoutParams rankLp = (FrameLayout.LayoutParams) this.findViewById(
                    this.getResources().getIdentifier("frm" + (rankIndex + 1), "id", this.getPackageName())
            ).getLayoutParams();
            rankLp.width = this.scaleToScreen(186);
            rankLp.height = this.scaleToScreen(181);

            switch (rankIndex) {

                case 0:
                    rankLp.rightMargin = this.appHelper.scaleDesignWidth(60);
                    rankLp.topMargin = this.scaleToScreen(180);
                    break;

                case 1:
                    rankLp.rightMargin = this.appHelper.scaleDesignWidth(280);
                    rankLp.topMargin = this.scaleToScreen(180);
                    break;

                case 2:
                    rankLp.topMargin = this.scaleToScreen(20);
                    rankLp.rightMargin = this.appHelper.scaleDesignWidth(400);
                    break;

                case 3:
                    rankLp.rightMargin = this.appHelper.scaleDesignWidth(340);
                    rankLp.bottomMargin = this.scaleToScreen(160);
                    break;

                case 4:
                    rankLp.rightMargin = this.appHelper.scaleDesignWidth(130);
                    rankLp.bottomMargin = this.scaleToScreen(260);
                    break;

                case 5:
                    rankLp.leftMargin = this.appHelper.scaleDesignWidth(130);
                    rankLp.bottomMargin = this.scaleToScreen(240);
                    break;

                case 6:
                    rankLp.leftMargin = this.appHelper.scaleDesignWidth(370);
                    rankLp.bottomMargin = this.scaleToScreen(160);
                    break;

                case 7:
                    rankLp.leftMargin = this.appHelper.scaleDesignWidth(440);
                    rankLp.topMargin = this.scaleToScreen(20);
                    break;

                case 8:
                    rankLp.leftMargin = this.appHelper.scaleDesignWidth(260);
                    rankLp.topMargin = this.scaleToScreen(180);
                    break;

                case 9:
                    rankLp.leftMargin = this.appHelper.scaleDesignWidth(20);
                    rankLp.bottomMargin = this.scaleToScreen(20);
            }

            // Only ranks 1 to 9 get a bar. Index 8 is the only wider one, 292 units against 242,
            // because the test is rankIndex > 7.
            if (rankIndex < this.progressBars.length) {

                this.progressBars[rankIndex] = this.findViewById(
                        this.getResources().getIdentifier("seekbar" + (rankIndex + 1), "id", this.getPackageName())
                );
                FrameLayout.LayoutParams seekLp = (FrameLayout.LayoutParams) this.progressBars[rankIndex].getLayoutParams();
                seekLp.width = this.appHelper.scaleDesignWidth(rankIndex > 7 ? 292 : 242);
                seekLp.height = this.scaleToScreen(36);
                // Bars start empty. Their progress is set afterwards by applyEventData and by the
                // listener movePinToRank attaches.
                this.progressBars[rankIndex].setProgress(0);
                this.progressBars[rankIndex].setOnTouchListener(new TouchBlocker(3));

                switch (rankIndex) {
                    case 0:
                        seekLp.rightMargin = this.appHelper.scaleDesignWidth(170);
                        seekLp.topMargin = this.scaleToScreen(180);
                        break;
                    case 1:
                        seekLp.rightMargin = this.appHelper.scaleDesignWidth(340);
                        seekLp.topMargin = this.scaleToScreen(100);
                        break;
                    case 2:
                        seekLp.rightMargin = this.appHelper.scaleDesignWidth(380);
                        seekLp.bottomMargin = this.scaleToScreen(70);
                        break;
                    case 3:
                        seekLp.rightMargin = this.appHelper.scaleDesignWidth(210);
                        seekLp.bottomMargin = this.scaleToScreen(230);
                        break;
                    case 4:
                        seekLp.bottomMargin = this.scaleToScreen(260);
                        break;
                    case 5:
                        seekLp.leftMargin = this.appHelper.scaleDesignWidth(250);
                        seekLp.bottomMargin = this.scaleToScreen(210);
                        break;
                    case 6:
                        seekLp.leftMargin = this.appHelper.scaleDesignWidth(400);
                        seekLp.bottomMargin = this.scaleToScreen(80);
                        break;
                    case 7:
                        seekLp.leftMargin = this.appHelper.scaleDesignWidth(350);
                        seekLp.topMargin = this.scaleToScreen(110);
                        break;
                    case 8:
                        seekLp.leftMargin = this.appHelper.scaleDesignWidth(140);
                        seekLp.topMargin = this.scaleToScreen(90);
                }
            }

            this.rankTexts[rankIndex] = this.findViewById(
                    this.getResources().getIdentifier("rank" + (rankIndex + 1), "id", this.getPackageName())
            );
            FrameLayout.LayoutParams rankTextLp = (FrameLayout.LayoutParams) this.rankTexts[rankIndex].getLayoutParams();
            rankTextLp.width = this.scaleToScreen(116);
            rankTextLp.height = this.scaleToScreen(105);
            // Every rank starts on remain_circle; applyEventData and highlightRank switch them
            // later.
            this.rankTexts[rankIndex].setBackgroundResource(R.drawable.remain_circle);
            this.rankTexts[rankIndex].setPadding(0, 0, 0, this.scaleToScreen(12));
            this.rankTexts[rankIndex].setTextSize(0, GameUtils.scaleHeight(50.0f));
            this.rankTexts[rankIndex].setTypeface(FontLoader.boldFont);

            // outline stroke
            MagicTextView rankText = this.rankTexts[rankIndex];
            rankText.strokeWidth = GameUtils.scaleHeight(3.0f);
            rankText.strokeColor = Color.parseColor("#90000000");
            rankText.strokeJoin = Paint.Join.MITER;
            rankText.strokeMiter = 10.0f;

            // Each glow is sized like its rank frame and starts hidden; highlightRank makes the
            // one for the current rank visible.
            this.selectGlows[rankIndex] = this.findViewById(
                    this.getResources().getIdentifier("glow_select" + (rankIndex + 1), "id", this.getPackageName())
            );
            FrameLayout.LayoutParams glowLp = (FrameLayout.LayoutParams) this.selectGlows[rankIndex].getLayoutParams();
            glowLp.height = this.scaleToScreen(181);
            glowLp.width = this.scaleToScreen(186);
            this.selectGlows[rankIndex].setVisibility(View.INVISIBLE);

            // Pins start hidden and sit 40 units above their rank. Each holds the player's own
            // profile picture, loaded by Glide with bg_userw as placeholder, so all ten show the
            // same picture.
            this.pinBackFrames[rankIndex] = this.findViewById(
                    this.getResources().getIdentifier("back_pin" + (rankIndex + 1), "id", this.getPackageName())
            );
            FrameLayout.LayoutParams backPinLp = (FrameLayout.LayoutParams) this.pinBackFrames[rankIndex].getLayoutParams();
            backPinLp.width = this.appHelper.scaleDesignWidth(80);
            backPinLp.height = this.scaleToScreen(95);
            backPinLp.topMargin = this.scaleToScreen(-40);
            this.pinBackFrames[rankIndex].setVisibility(View.INVISIBLE);

            this.pinUserImages[rankIndex] = this.findViewById(
                    this.getResources().getIdentifier("pin_user" + (rankIndex + 1), "id", this.getPackageName())
            );
            FrameLayout.LayoutParams pinLp = (FrameLayout.LayoutParams) this.pinUserImages[rankIndex].getLayoutParams();
            pinLp.width = pinLp.height = this.scaleToScreen(62);
            pinLp.topMargin = this.scaleToScreen(10);

            com.bumptech.glide.Glide.with(this)
                    .load(GameUtils.buildUrl(PrefrenceManager.getProfilePic()))
                    .placeholder(R.drawable.bg_userw)
                    .into(this.pinUserImages[rankIndex]);
        }

        this.normalLayout = this.findViewById(R.id.normal_lin);
        FrameLayout.LayoutParams normalLp = (FrameLayout.LayoutParams) this.normalLayout.getLayoutParams();
        normalLp.leftMargin = this.appHelper.scaleDesignWidth(490);
        normalLp.bottomMargin = this.scaleToScreen(150);
        this.normalLayout.setVisibility(View.INVISIBLE);

        // Two prize slots. pety1 sits in a LinearLayout and pety2 in a FrameLayout, so each branch
        // casts to its own parent's params type; casting to the other type would throw
        // ClassCastException.
        for (rankIndex = 0; rankIndex < this.petyIcons.length; ++rankIndex) {

            this.petyIcons[rankIndex] = this.findViewById(
                    this.getResources().getIdentifier("pety" + (rankIndex + 1), "id", this.getPackageName())
            );

            if (rankIndex == 0) {
                LinearLayout.LayoutParams petyLp = (LinearLayout.LayoutParams) this.petyIcons[rankIndex].getLayoutParams();
                petyLp.width = this.appHelper.scaleDesignWidth(182);
                petyLp.height = this.scaleToScreen(108);

            } else if (rankIndex == 1) {
                FrameLayout.LayoutParams petyLp = (FrameLayout.LayoutParams) this.petyIcons[rankIndex].getLayoutParams();
                petyLp.width = this.appHelper.scaleDesignWidth(283);
                petyLp.height = this.scaleToScreen(220);
            }

            this.wonPrizeTexts[rankIndex] = this.findViewById(
                    this.getResources().getIdentifier("won_prize" + (rankIndex + 1), "id", this.getPackageName())
            );
            // Slot 0 uses 44-unit text with stroke #EB0028, slot 1 uses 70-unit text with stroke
            // #BD00D4, both with a mitered outline.
            this.wonPrizeTexts[rankIndex].setTextSize(0, GameUtils.scaleHeight((rankIndex == 0) ? 44.0f : 70.0f));
            this.wonPrizeTexts[rankIndex].setTypeface(FontLoader.boldFont);

            MagicTextView prizeText = this.wonPrizeTexts[rankIndex];
            prizeText.strokeWidth = (float) this.appHelper.scaleDesignWidth(3);
            prizeText.strokeColor = Color.parseColor((rankIndex == 1) ? "#BD00D4" : "#EB0028");
            prizeText.strokeJoin = Paint.Join.MITER;
            prizeText.strokeMiter = 10.0f;
        }

        ((LinearLayout.LayoutParams) this.wonPrizeTexts[0].getLayoutParams()).topMargin = this.scaleToScreen(-40);
        // animText copies slot 0's text size and stroke and starts hidden.
        this.animText = this.findViewById(R.id.anim_txt);
        this.animText.setTextSize(0, GameUtils.scaleHeight(44.0f));
        this.animText.setTypeface(FontLoader.boldFont);
        this.animText.strokeWidth = (float) this.appHelper.scaleDesignWidth(2);
        this.animText.strokeColor = Color.parseColor("#EB0028");
        this.animText.strokeJoin = Paint.Join.MITER;
        this.animText.strokeMiter = 10.0f;
        this.animText.setVisibility(View.INVISIBLE);

        FrameLayout.LayoutParams petyLinearLp = (FrameLayout.LayoutParams) this.findViewById(R.id.pety_linear).getLayoutParams();
        petyLinearLp.rightMargin = this.appHelper.scaleDesignWidth(120);
        petyLinearLp.bottomMargin = this.scaleToScreen(60);

        this.playerChipsLayout = this.findViewById(R.id.player_chips_lin);
        FrameLayout.LayoutParams chipsLp = (FrameLayout.LayoutParams) this.playerChipsLayout.getLayoutParams();
        chipsLp.width = this.appHelper.scaleDesignWidth(224);
        chipsLp.height = this.scaleToScreen(94);
        chipsLp.bottomMargin = this.scaleToScreen(20);
        this.playerChipsLayout.setPadding(0, this.scaleToScreen(10), 0, this.scaleToScreen(18));

        this.joinPriceFrame = this.findViewById(R.id.join_price_frm);
        ((RelativeLayout.LayoutParams) this.joinPriceFrame.getLayoutParams()).bottomMargin = this.scaleToScreen(-4);

        this.playNowButton = this.findViewById(R.id.play_now);
        ((RelativeLayout.LayoutParams) this.playNowButton.getLayoutParams()).topMargin = this.scaleToScreen(12);
        StringUtils.setScaledTextSize(this.appHelper, 28.0f, this.playNowButton, 0);
        this.playNowButton.setTypeface(FontLoader.gameFont);

        ImageView chipIcon = this.findViewById(R.id.chip_icon);
        LinearLayout.LayoutParams chipIconLp = (LinearLayout.LayoutParams) chipIcon.getLayoutParams();
        chipIconLp.height = chipIconLp.width = this.scaleToScreen(33);
        chipIconLp.bottomMargin = this.scaleToScreen(-4);

        this.entryChipText = this.findViewById(R.id.entry_chip);
        ((LinearLayout.LayoutParams) this.entryChipText.getLayoutParams()).leftMargin = this.appHelper.scaleDesignWidth(6);
        this.entryChipText.setPadding(0, 0, 0, this.scaleToScreen(1));
        StringUtils.setScaledTextSize(this.appHelper, 24.0f, this.entryChipText, 0);
        this.entryChipText.setTypeface(FontLoader.gameFont);

        // The chip strip, its price text and the chip icon all lead to the play branch of onClick.
        this.playerChipsLayout.setOnClickListener(this);
        this.entryChipText.setOnClickListener(this);
        chipIcon.setOnClickListener(this);

        FrameLayout.LayoutParams topRightLp = (FrameLayout.LayoutParams) this.findViewById(R.id.top_right_linear).getLayoutParams();
        topRightLp.topMargin = this.scaleToScreen(20);

        this.backButton = this.findViewById(R.id.back_btn);
        LinearLayout.LayoutParams backLp = (LinearLayout.LayoutParams) this.backButton.getLayoutParams();
        backLp.width = this.appHelper.scaleDesignWidth(129);
        backLp.height = this.scaleToScreen(68);
        this.backButton.setPadding(this.appHelper.scaleDesignWidth(36), 0, 0, this.scaleToScreen(10));
        StringUtils.setScaledTextSize(this.appHelper, 28.0f, this.backButton, 0);
        this.backButton.setTypeface(FontLoader.gameFont);

        LinearLayout.LayoutParams goldFrmLp = (LinearLayout.LayoutParams) this.findViewById(R.id.gold_frm).getLayoutParams();
        goldFrmLp.width = this.appHelper.scaleDesignWidth(135);
        goldFrmLp.height = this.scaleToScreen(41);
        goldFrmLp.leftMargin = this.appHelper.scaleDesignWidth(30);

        View goldIcon = this.findViewById(R.id.icon_gold);
        RelativeLayout.LayoutParams goldIconLp = (RelativeLayout.LayoutParams) goldIcon.getLayoutParams();
        goldIconLp.width = this.scaleToScreen(46);
        goldIconLp.height = this.scaleToScreen(48);
        goldIconLp.leftMargin = this.appHelper.scaleDesignWidth(-10);

        this.goldText = this.findViewById(R.id.gold);
        StringUtils.setScaledTextSize(this.appHelper, 22.0f, this.goldText, 0);
        this.goldText.setTypeface(FontLoader.gameFont);

        LinearLayout.LayoutParams gemsFrmLp = (LinearLayout.LayoutParams) this.findViewById(R.id.gems_frm).getLayoutParams();
        gemsFrmLp.width = this.appHelper.scaleDesignWidth(94);
        gemsFrmLp.height = this.scaleToScreen(41);
        gemsFrmLp.leftMargin = this.appHelper.scaleDesignWidth(30);

        View gemsIcon = this.findViewById(R.id.icon_gems);
        RelativeLayout.LayoutParams gemsIconLp = (RelativeLayout.LayoutParams) gemsIcon.getLayoutParams();
        gemsIconLp.width = this.scaleToScreen(38);
        gemsIconLp.height = this.scaleToScreen(34);
        gemsIconLp.leftMargin = this.appHelper.scaleDesignWidth(-10);

        this.gemsText = this.findViewById(R.id.gems);
        StringUtils.setScaledTextSize(this.appHelper, 22.0f, this.gemsText, 0);
        this.gemsText.setTypeface(FontLoader.gameFont);

        this.helpButton = this.findViewById(R.id.help);
        FrameLayout.LayoutParams helpLp = (FrameLayout.LayoutParams) this.helpButton.getLayoutParams();
        helpLp.width = this.appHelper.scaleDesignWidth(129);
        helpLp.height = this.scaleToScreen(68);
        helpLp.topMargin = this.scaleToScreen(20);
        this.helpButton.setPadding(0, 0, this.appHelper.scaleDesignWidth(8), this.scaleToScreen(6));
        StringUtils.setScaledTextSize(this.appHelper, 24.0f, this.helpButton, 0);
        this.helpButton.setTypeface(FontLoader.gameFont);

        this.backButton.setOnClickListener(this);
        this.helpButton.setOnClickListener(this);

        this.searchLayout = this.findViewById(R.id.search_frm);
        this.searchLayout.setVisibility(View.GONE);
        // The search overlay starts gone. Attaching a click listener makes it clickable, so while
        // it is shown it takes the taps instead of the views beneath it.
        this.searchLayout.setOnClickListener(new ButtonClickListener(16));

        // Four search slots but only two rows: slots 0 and 1 also size their row and username
        // frame, row 1 being padded 30 units on the left and row 2 on the right.
        for (rankIndex = 0; rankIndex < this.searchNameTexts.length; ++rankIndex) {

            if (rankIndex < 2) {
                this.searchRows[rankIndex] = this.findViewById(
                        this.getResources().getIdentifier("search_row" + (rankIndex + 1), "id", this.getPackageName())
                );
                LinearLayout.LayoutParams rowLp = (LinearLayout.LayoutParams) this.searchRows[rankIndex].getLayoutParams();
                rowLp.width = this.appHelper.scaleDesignWidth(583);
                rowLp.height = this.scaleToScreen(317);
                this.searchRows[rankIndex].setPadding(
                        this.appHelper.scaleDesignWidth((rankIndex == 0) ? 30 : 0),
                        0,
                        this.appHelper.scaleDesignWidth((rankIndex == 0) ? 0 : 30),
                        0
                );

                this.searchUsernameFrames[rankIndex] = this.findViewById(
                        this.getResources().getIdentifier("search_username_frm" + (rankIndex + 1), "id", this.getPackageName())
                );
                LinearLayout.LayoutParams usernameFrmLp = (LinearLayout.LayoutParams) this.searchUsernameFrames[rankIndex].getLayoutParams();
                usernameFrmLp.width = this.appHelper.scaleDesignWidth(384);
                usernameFrmLp.height = this.scaleToScreen(64);
                usernameFrmLp.topMargin = this.scaleToScreen(8);
                usernameFrmLp.bottomMargin = this.scaleToScreen(20);
            }

            View frmImg = this.findViewById(
                    this.getResources().getIdentifier("frm_img" + (rankIndex + 1), "id", this.getPackageName())
            );
            LinearLayout.LayoutParams frmImgLp = (LinearLayout.LayoutParams) frmImg.getLayoutParams();
            frmImgLp.width = frmImgLp.height = this.scaleToScreen(174);

            // This looks up the same frm_img id as frmImg, so the size above and this padding land
            // on one view; only slot 2 (index 1) gets a 4-unit inset on each side.
            View searchRowFrm = this.findViewById(
                    this.getResources().getIdentifier("frm_img" + (rankIndex + 1), "id", this.getPackageName())
            );
            searchRowFrm.setPadding(
                    this.appHelper.scaleDesignWidth((rankIndex == 1) ? 4 : 0),
                    this.scaleToScreen((rankIndex == 1) ? 4 : 0),
                    this.appHelper.scaleDesignWidth((rankIndex == 1) ? 4 : 0),
                    this.scaleToScreen((rankIndex == 1) ? 4 : 0)
            );

            this.searchNameTexts[rankIndex] = this.findViewById(
                    this.getResources().getIdentifier("txt_search_name" + (rankIndex + 1), "id", this.getPackageName())
            );
            StringUtils.setScaledTextSize(this.appHelper, 28.0f, this.searchNameTexts[rankIndex], 0);
            this.searchNameTexts[rankIndex].setTypeface(FontLoader.getTypeface((Context) this));

            this.circleImages[rankIndex] = this.findViewById(
                    this.getResources().getIdentifier("circle_img" + (rankIndex + 1), "id", this.getPackageName())
            );
            FrameLayout.LayoutParams circleImgLp = (FrameLayout.LayoutParams) this.circleImages[rankIndex].getLayoutParams();
            circleImgLp.width = circleImgLp.height = this.scaleToScreen(160);
            this.circleImages[rankIndex].setCornerRadius((float) this.scaleToScreen(22));

            this.circleCopyImages[rankIndex] = this.findViewById(
                    this.getResources().getIdentifier("circle_copy_img" + (rankIndex + 1), "id", this.getPackageName())
            );
            FrameLayout.LayoutParams circleCopyLp = (FrameLayout.LayoutParams) this.circleCopyImages[rankIndex].getLayoutParams();
            circleCopyLp.width = circleCopyLp.height = this.scaleToScreen(160);
            this.circleCopyImages[rankIndex].setCornerRadius((float) this.scaleToScreen(22));
        }

        FrameLayout.LayoutParams vsLinLp = (FrameLayout.LayoutParams) this.findViewById(R.id.vs_lin).getLayoutParams();
        vsLinLp.width = this.appHelper.scaleDesignWidth(320);
        vsLinLp.height = this.scaleToScreen(277);
        vsLinLp.bottomMargin = this.scaleToScreen(16);

        this.searchingText = this.findViewById(R.id.searching_txt);
        RelativeLayout.LayoutParams searchingLp = (RelativeLayout.LayoutParams) this.searchingText.getLayoutParams();
        searchingLp.width = this.appHelper.scaleDesignWidth(260);
        searchingLp.topMargin = this.scaleToScreen(24);
        StringUtils.setScaledTextSize(this.appHelper, 28.0f, this.searchingText, 0);
        this.searchingText.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));

        TextView vsTxt = this.findViewById(R.id.vs_txt);
        RelativeLayout.LayoutParams vsTxtLp = (RelativeLayout.LayoutParams) vsTxt.getLayoutParams();
        vsTxtLp.width = this.appHelper.scaleDesignWidth(208);
        vsTxtLp.height = this.scaleToScreen(133);
        vsTxtLp.topMargin = this.scaleToScreen(30);

        // Event countdown frame; startLuckySpinTimer writes the day count into eventTimeText
        // inside it.
        FrameLayout.LayoutParams timerFrmLp = (FrameLayout.LayoutParams) this.findViewById(R.id.event_timer).getLayoutParams();
        timerFrmLp.width = this.appHelper.scaleDesignWidth(233);
        timerFrmLp.height = this.scaleToScreen(145);
        timerFrmLp.topMargin = this.scaleToScreen(110);

        TextView eventTimeTxt = this.findViewById(R.id.event_time_txt);
        ((LinearLayout.LayoutParams) eventTimeTxt.getLayoutParams()).leftMargin = this.appHelper.scaleDesignWidth(-10);
        StringUtils.setScaledTextSize(this.appHelper, 20.0f, eventTimeTxt, 0);
        eventTimeTxt.setTypeface(FontLoader.gameFont);

        this.eventTimeText = this.findViewById(R.id.event_time);
        LinearLayout.LayoutParams eventTimeLp = (LinearLayout.LayoutParams) this.eventTimeText.getLayoutParams();
        eventTimeLp.width = this.appHelper.scaleDesignWidth(130);
        eventTimeLp.height = this.scaleToScreen(30);
        eventTimeLp.rightMargin = this.appHelper.scaleDesignWidth(10);
        eventTimeLp.bottomMargin = this.scaleToScreen(15);
        StringUtils.setScaledTextSize(this.appHelper, 24.0f, this.eventTimeText, 0);
        this.eventTimeText.setPadding(0, this.scaleToScreen(-2), 0, 0);
        this.eventTimeText.setTypeface(FontLoader.gameFont);

        this.rejoinPopup = this.findViewById(R.id.rejoin_popup);
        this.rejoinPopup.setVisibility(View.GONE);
        this.rejoinPopup.setOnClickListener(this);

        FrameLayout.LayoutParams popupLp = (FrameLayout.LayoutParams) this.findViewById(R.id.popup).getLayoutParams();
        popupLp.width = this.appHelper.scaleDesignWidth(708);
        popupLp.height = this.scaleToScreen(438);

        RelativeLayout.LayoutParams iconRelLp = (RelativeLayout.LayoutParams) this.findViewById(R.id.icon_rel).getLayoutParams();
        iconRelLp.bottomMargin = this.scaleToScreen(80);

        // Three collect boxes, each with a text, an icon and a collect button sent to onClick.
        // Only the first two also get an icon and or_txt pair, since orIcons has two entries.
        for (rankIndex = 0; rankIndex < this.boxIcons.length; ++rankIndex) {

            this.boxLayouts[rankIndex] = this.findViewById(
                    this.getResources().getIdentifier("box" + (rankIndex + 1), "id", this.getPackageName())
            );
            LinearLayout.LayoutParams boxLp = (LinearLayout.LayoutParams) this.boxLayouts[rankIndex].getLayoutParams();
            boxLp.width = this.appHelper.scaleDesignWidth(160);
            boxLp.height = this.scaleToScreen(222);

            View boxLinearLayout = this.findViewById(
                    this.getResources().getIdentifier("box_lin" + (rankIndex + 1), "id", this.getPackageName())
            );
            RelativeLayout.LayoutParams boxLinLp = (RelativeLayout.LayoutParams) boxLinearLayout.getLayoutParams();
            boxLinLp.width = this.appHelper.scaleDesignWidth(130);
            boxLinLp.height = this.scaleToScreen(25);
            boxLinLp.topMargin = this.scaleToScreen(20);

            if (rankIndex < this.orIcons.length) {

                View iconImg = this.findViewById(
                        this.getResources().getIdentifier("icon" + (rankIndex + 1), "id", this.getPackageName())
                );
                LinearLayout.LayoutParams iconImgLp = (LinearLayout.LayoutParams) iconImg.getLayoutParams();
                iconImgLp.width = this.scaleToScreen((rankIndex == 0) ? 27 : 31);
                iconImgLp.height = this.scaleToScreen((rankIndex == 0) ? 28 : 24);
                iconImgLp.leftMargin = this.appHelper.scaleDesignWidth(5);

                this.orIcons[rankIndex] = this.findViewById(
                        this.getResources().getIdentifier("or_txt" + (rankIndex + 1), "id", this.getPackageName())
                );
                LinearLayout.LayoutParams orTxtLp = (LinearLayout.LayoutParams) this.orIcons[rankIndex].getLayoutParams();
                orTxtLp.width = this.appHelper.scaleDesignWidth(45);
                orTxtLp.height = this.scaleToScreen(23);
                orTxtLp.leftMargin = this.appHelper.scaleDesignWidth(4);
                orTxtLp.rightMargin = this.appHelper.scaleDesignWidth(8);
            }

            this.boxTexts[rankIndex] = this.findViewById(
                    this.getResources().getIdentifier("text" + (rankIndex + 1), "id", this.getPackageName())
            );
            StringUtils.setScaledTextSize(this.appHelper, 18.0f, this.boxTexts[rankIndex], 0);
            this.boxTexts[rankIndex].setTypeface(FontLoader.gameFont);
            this.boxTexts[rankIndex].setPadding(this.appHelper.scaleDesignWidth(5), 0, 0, this.scaleToScreen(5));

            this.boxIcons[rankIndex] = this.findViewById(
                    this.getResources().getIdentifier("c_icon" + (rankIndex + 1), "id", this.getPackageName())
            );
            RelativeLayout.LayoutParams boxIconLp = (RelativeLayout.LayoutParams) this.boxIcons[rankIndex].getLayoutParams();
            boxIconLp.width = this.appHelper.scaleDesignWidth(158);
            boxIconLp.height = this.scaleToScreen(118);

            this.collectButtons[rankIndex] = this.findViewById(
                    this.getResources().getIdentifier("collect" + (rankIndex + 1), "id", this.getPackageName())
            );
            RelativeLayout.LayoutParams collectLp = (RelativeLayout.LayoutParams) this.collectButtons[rankIndex].getLayoutParams();
            collectLp.width = this.appHelper.scaleDesignWidth(138);
            collectLp.height = this.scaleToScreen(58);
            collectLp.bottomMargin = this.scaleToScreen(16);
            this.collectButtons[rankIndex].setPadding(0, 0, 0, this.scaleToScreen(5));
            StringUtils.setScaledTextSize(this.appHelper, 22.0f, this.collectButtons[rankIndex], 0);
            this.collectButtons[rankIndex].setTypeface(FontLoader.gameFont);
            this.collectButtons[rankIndex].setOnClickListener(this);
        }

        this.tooltip = this.findViewById(R.id.tootltip);
        RelativeLayout.LayoutParams tooltipLp = (RelativeLayout.LayoutParams) this.tooltip.getLayoutParams();
        tooltipLp.leftMargin = tooltipLp.rightMargin = this.appHelper.scaleDesignWidth(80);
        tooltipLp.bottomMargin = this.scaleToScreen(20);
        this.tooltip.setTextSize(0, GameUtils.scaleHeight(20.0f));
        this.tooltip.setTypeface(FontLoader.gameFont);

        this.rejoinCloseButton = this.findViewById(R.id.img_rejoin_close);
        RelativeLayout.LayoutParams rejoinCloseLp = (RelativeLayout.LayoutParams) this.rejoinCloseButton.getLayoutParams();
        rejoinCloseLp.width = this.appHelper.scaleDesignWidth(74);
        rejoinCloseLp.height = this.scaleToScreen(78);
        rejoinCloseLp.topMargin = this.scaleToScreen(-16);
        rejoinCloseLp.rightMargin = this.appHelper.scaleDesignWidth(-16);
        this.rejoinCloseButton.setOnClickListener(new AlertButtonListener(this, 10));

        this.infoLayout = this.findViewById(R.id.info_rel);
        RelativeLayout.LayoutParams infoTxtLp = (RelativeLayout.LayoutParams) this.findViewById(R.id.info_txt).getLayoutParams();
        infoTxtLp.topMargin = this.scaleToScreen(20);

        // French gets a wider title, 894 units against 766, and its own background drawable.
        infoTxtLp.width = this.appHelper.scaleDesignWidth(
                PrefrenceManager.getLanguage().equals("fr") ? 894 : 766
        );
        infoTxtLp.height = this.scaleToScreen(52);
        this.findViewById(R.id.info_txt).setBackgroundResource(
                PrefrenceManager.getLanguage().equals("fr") ? R.drawable.txt_title_knock_fr : R.drawable.txt_title_knock
        );

        this.closeIcon = this.findViewById(R.id.close_icon);
        RelativeLayout.LayoutParams infoCloseLp = (RelativeLayout.LayoutParams) this.closeIcon.getLayoutParams();
        infoCloseLp.width = infoCloseLp.height = this.scaleToScreen(84);
        infoCloseLp.rightMargin = infoCloseLp.topMargin = this.scaleToScreen(10);

        // The info backgrounds and glows are only sized here, so they stay in local arrays.
        RelativeLayout[] infoBgLayouts = new RelativeLayout[3];
        ImageView[] infoGlowImgs = new ImageView[3];

        for (rankIndex = 0; rankIndex < 3; ++rankIndex) {

            infoBgLayouts[rankIndex] = this.findViewById(
                    this.getResources().getIdentifier("bg_info" + (rankIndex + 1), "id", this.getPackageName())
            );
            LinearLayout.LayoutParams infoBgLp = (LinearLayout.LayoutParams) infoBgLayouts[rankIndex].getLayoutParams();
            infoBgLp.width = this.appHelper.scaleDesignWidth(306);
            infoBgLp.height = this.scaleToScreen(556);
            infoBgLp.leftMargin = this.appHelper.scaleDesignWidth((rankIndex == 0) ? 0 : 60);

            infoGlowImgs[rankIndex] = this.findViewById(
                    this.getResources().getIdentifier("info_glow" + (rankIndex + 1), "id", this.getPackageName())
            );
            RelativeLayout.LayoutParams glowImgLp = (RelativeLayout.LayoutParams) infoGlowImgs[rankIndex].getLayoutParams();
            glowImgLp.width = glowImgLp.height = this.scaleToScreen(320);
            glowImgLp.leftMargin = this.appHelper.scaleDesignWidth((rankIndex == 0) ? 0 : 60);

            this.infoTitles[rankIndex] = this.findViewById(
                    this.getResources().getIdentifier("title" + (rankIndex + 1), "id", this.getPackageName())
            );
            RelativeLayout.LayoutParams infoTitleLp = (RelativeLayout.LayoutParams) this.infoTitles[rankIndex].getLayoutParams();
            infoTitleLp.leftMargin = infoTitleLp.rightMargin = this.appHelper.scaleDesignWidth(6);
            this.infoTitles[rankIndex].setTypeface(FontLoader.gameFont);
            this.infoTitles[rankIndex].setTextSize(0, GameUtils.scaleHeight(30.0f));

            this.infoMessages[rankIndex] = this.findViewById(
                    this.getResources().getIdentifier("msg" + (rankIndex + 1), "id", this.getPackageName())
            );
            RelativeLayout.LayoutParams infoMsgLp = (RelativeLayout.LayoutParams) this.infoMessages[rankIndex].getLayoutParams();
            infoMsgLp.leftMargin = infoMsgLp.rightMargin = this.appHelper.scaleDesignWidth(6);
            infoMsgLp.bottomMargin = this.scaleToScreen(6);
            this.infoMessages[rankIndex].setTypeface(FontLoader.gameFont);
            this.infoMessages[rankIndex].setTextSize(0, GameUtils.scaleHeight(24.0f));

            // Info icons 1 and 3 sit in RelativeLayouts and icon 2 in a FrameLayout, so the params
            // casts differ; icon 2 also takes its width from scaleToScreen rather than
            // scaleDesignWidth.
            if (rankIndex == 0 || rankIndex == 2) {

                View infoIconLayout = this.findViewById(
                        this.getResources().getIdentifier("info" + (rankIndex + 1), "id", this.getPackageName())
                );
                RelativeLayout.LayoutParams infoIconLp = (RelativeLayout.LayoutParams) infoIconLayout.getLayoutParams();
                infoIconLp.width = this.appHelper.scaleDesignWidth(rankIndex == 2 ? 175 : 212);
                infoIconLp.height = this.scaleToScreen(rankIndex == 2 ? 183 : 193);

            } else if (rankIndex == 1) {

                View infoIconLayout2 = this.findViewById(
                        this.getResources().getIdentifier("info" + (rankIndex + 1), "id", this.getPackageName())
                );
                FrameLayout.LayoutParams infoIconLp2 = (FrameLayout.LayoutParams) infoIconLayout2.getLayoutParams();
                infoIconLp2.width = this.scaleToScreen(196);
                infoIconLp2.height = this.scaleToScreen(176);
            }
        }

        // wonPrizeText later shows the final WinnerReward set by applyEventData.
        this.wonPrizeText = this.findViewById(R.id.won_prize);
        RelativeLayout.LayoutParams wonPrizeLp = (RelativeLayout.LayoutParams) this.wonPrizeText.getLayoutParams();
        wonPrizeLp.bottomMargin = this.scaleToScreen(30);
        wonPrizeLp.rightMargin = this.appHelper.scaleDesignWidth(60);
        this.wonPrizeText.setTextSize(0, GameUtils.scaleHeight(50.0f));
        this.wonPrizeText.setTypeface(FontLoader.boldFont);

        this.wonPrizeText.strokeWidth = GameUtils.scaleHeight(4.0f);
        this.wonPrizeText.strokeColor = Color.parseColor("#A100CF");
        this.wonPrizeText.strokeJoin = Paint.Join.MITER;
        this.wonPrizeText.strokeMiter = 10.0f;

        CircleImageView userImg = this.findViewById(R.id.user_img);
        FrameLayout.LayoutParams userImgLp = (FrameLayout.LayoutParams) userImg.getLayoutParams();
        userImgLp.width = userImgLp.height = this.scaleToScreen(150);

        com.bumptech.glide.Glide.with(this)
                .load(GameUtils.buildUrl(PrefrenceManager.getProfilePic()))
                .into(userImg);

        View ribbonLayout = this.findViewById(R.id.ribbon);
        RelativeLayout.LayoutParams ribbonLp = (RelativeLayout.LayoutParams) ribbonLayout.getLayoutParams();
        ribbonLp.width = this.appHelper.scaleDesignWidth(230);
        ribbonLp.height = this.scaleToScreen(79);
        ribbonLp.topMargin = this.scaleToScreen(-56);

        this.infoLayout.setOnClickListener(this);
        this.closeIcon.setOnClickListener(this);

        // Four stones, all hidden at first. Slot 2 is the large one, 272 by 167 with 18-unit text
        // and a timer row with no top offset; the others are 164 by 96 with 22-unit text.
        for (rankIndex = 0; rankIndex < this.stoneLayouts.length; ++rankIndex) {

            this.stoneLayouts[rankIndex] = this.findViewById(
                    this.getResources().getIdentifier("stone_rel" + (rankIndex + 1), "id", this.getPackageName())
            );
            FrameLayout.LayoutParams stoneRelLp = (FrameLayout.LayoutParams) this.stoneLayouts[rankIndex].getLayoutParams();
            stoneRelLp.width = this.appHelper.scaleDesignWidth(rankIndex == 2 ? 272 : 164);
            stoneRelLp.height = this.scaleToScreen(rankIndex == 2 ? 167 : 96);
            this.stoneLayouts[rankIndex].setVisibility(View.INVISIBLE);

            this.stoneValues[rankIndex] = this.findViewById(
                    this.getResources().getIdentifier("stone_value" + (rankIndex + 1), "id", this.getPackageName())
            );
            StringUtils.setScaledTextSize(this.appHelper, (float) (rankIndex == 2 ? 18 : 22), this.stoneValues[rankIndex], 0);
            this.stoneValues[rankIndex].setTypeface(FontLoader.gameFont);

            if (rankIndex == 0) {
                stoneRelLp.rightMargin = this.appHelper.scaleDesignWidth(340);
                stoneRelLp.bottomMargin = this.scaleToScreen(240);

            } else if (rankIndex == 1) {
                stoneRelLp.leftMargin = this.appHelper.scaleDesignWidth(130);
                stoneRelLp.bottomMargin = this.scaleToScreen(320);

            } else if (rankIndex == 2) {
                stoneRelLp.leftMargin = this.appHelper.scaleDesignWidth(370);
                stoneRelLp.bottomMargin = this.scaleToScreen(240);
                ((RelativeLayout.LayoutParams) this.stoneValues[2].getLayoutParams()).topMargin = this.scaleToScreen(44);

            } else if (rankIndex == 3) {
                stoneRelLp.leftMargin = this.appHelper.scaleDesignWidth(260);
                stoneRelLp.topMargin = this.scaleToScreen(100);
            }

            View timerLin = this.findViewById(
                    this.getResources().getIdentifier("timer_lin" + (rankIndex + 1), "id", this.getPackageName())
            );
            ((RelativeLayout.LayoutParams) timerLin.getLayoutParams()).topMargin =
                    this.scaleToScreen(rankIndex == 2 ? 0 : 23);

            View icTimer = this.findViewById(
                    this.getResources().getIdentifier("ic_timer" + (rankIndex + 1), "id", this.getPackageName())
            );
            LinearLayout.LayoutParams icTimerLp = (LinearLayout.LayoutParams) icTimer.getLayoutParams();
            icTimerLp.width = icTimerLp.height = this.scaleToScreen(14);

            this.stoneTimers[rankIndex] = this.findViewById(
                    this.getResources().getIdentifier("timer_stone" + (rankIndex + 1), "id", this.getPackageName())
            );
            ((LinearLayout.LayoutParams) this.stoneTimers[rankIndex].getLayoutParams()).leftMargin =
                    this.appHelper.scaleDesignWidth(4);
            StringUtils.setScaledTextSize(this.appHelper, 14.0f, this.stoneTimers[rankIndex], 0);
            this.stoneTimers[rankIndex].setTypeface(FontLoader.gameFont);

            // Only stones 0 to 2 have a stone_lin and stone icon, matching stoneIcons' length of
            // 3.
            if (rankIndex < 3) {

                View stoneLin = this.findViewById(
                        this.getResources().getIdentifier("stone_lin" + (rankIndex + 1), "id", this.getPackageName())
                );
                ((RelativeLayout.LayoutParams) stoneLin.getLayoutParams()).topMargin = this.scaleToScreen(-5);

                this.stoneIcons[rankIndex] = this.findViewById(
                        this.getResources().getIdentifier("stone" + (rankIndex + 1), "id", this.getPackageName())
                );
                LinearLayout.LayoutParams stoneIconLp = (LinearLayout.LayoutParams) this.stoneIcons[rankIndex].getLayoutParams();
                stoneIconLp.width = stoneIconLp.height = this.scaleToScreen(21);
            }
        }

        // The stone reward panel and its tap-to-continue text both lead to the same onClick
        // branch, which sends the claim and flies the stone to the counter.
        this.stoneRewardButton = this.findViewById(R.id.stone_reward);
        ImageView rewardTxt = this.findViewById(R.id.reward_txt);
        FrameLayout.LayoutParams rewardTxtLp = (FrameLayout.LayoutParams) rewardTxt.getLayoutParams();
        rewardTxtLp.width = this.appHelper.scaleDesignWidth(457);
        rewardTxtLp.height = this.scaleToScreen(57);
        rewardTxtLp.topMargin = this.scaleToScreen(-180);

        this.stoneRewardFrame = this.findViewById(R.id.stone_reward_frm);
        ((FrameLayout.LayoutParams) this.stoneRewardFrame.getLayoutParams()).topMargin = this.scaleToScreen(40);
        // glowImage and stoneRewardValue start hidden.
        this.glowImage = this.findViewById(R.id.glow_img);
        this.glowImage.setVisibility(View.INVISIBLE);
        FrameLayout.LayoutParams glowImgLp = (FrameLayout.LayoutParams) this.glowImage.getLayoutParams();
        glowImgLp.width = glowImgLp.height = this.scaleToScreen(425);
        this.stoneImage = this.findViewById(R.id.stone_img);
        FrameLayout.LayoutParams stoneImgLp = (FrameLayout.LayoutParams) this.stoneImage.getLayoutParams();
        stoneImgLp.width = stoneImgLp.height = this.scaleToScreen(158);
        this.stoneRewardValue = this.findViewById(R.id.stone_reward_value);
        ((FrameLayout.LayoutParams) this.stoneRewardValue.getLayoutParams()).topMargin = this.scaleToScreen(110);
        StringUtils.setScaledTextSize(this.appHelper, 40.0f, this.stoneRewardValue, 0);
        this.stoneRewardValue.setTypeface(FontLoader.gameFont);
        this.stoneRewardValue.setVisibility(View.INVISIBLE);

        this.tapToContinueText = this.findViewById(R.id.tap_to_continue);
        ((FrameLayout.LayoutParams) this.tapToContinueText.getLayoutParams()).bottomMargin = this.scaleToScreen(20);
        StringUtils.setScaledTextSize(this.appHelper, 30.0f, this.tapToContinueText, 0);
        this.tapToContinueText.setTypeface(FontLoader.gameFont);
        this.stoneRewardButton.setOnClickListener(this);
        this.tapToContinueText.setOnClickListener(this);

        this.stoneFrame = this.findViewById(R.id.stone_frm);
        FrameLayout.LayoutParams stoneFrmLp = (FrameLayout.LayoutParams) this.stoneFrame.getLayoutParams();
        stoneFrmLp.width = this.appHelper.scaleDesignWidth(102);
        stoneFrmLp.height = this.scaleToScreen(32);
        stoneFrmLp.topMargin = this.scaleToScreen(100);

        this.stoneText = this.findViewById(R.id.stone_txt);
        FrameLayout.LayoutParams stoneTxtLp = (FrameLayout.LayoutParams) this.stoneText.getLayoutParams();
        stoneTxtLp.width = this.appHelper.scaleDesignWidth(80);
        stoneTxtLp.height = this.scaleToScreen(20);
        stoneTxtLp.leftMargin = this.appHelper.scaleDesignWidth(10);
        StringUtils.setScaledTextSize(this.appHelper, 18.0f, this.stoneText, 0);
        this.stoneText.setTypeface(FontLoader.gameFont);

        FrameLayout.LayoutParams stoneImgIconLp = (FrameLayout.LayoutParams) this.findViewById(R.id.stone_img_icon).getLayoutParams();
        stoneImgIconLp.width = this.appHelper.scaleDesignWidth(39);
        stoneImgIconLp.height = this.scaleToScreen(34);
        // Shows the sum of the blue, green and red stone counts as one amount, e.g. 3 + 5 + 2 is
        // shown as PrefrenceManager.formatAmount(10).
        this.stoneText.setText(PrefrenceManager.formatAmount(
                PrefrenceManager.getBlueStones() + PrefrenceManager.getGreenStones() + PrefrenceManager.getRedStones()
        ));

        this.notesFrame = this.findViewById(R.id.notes_frm);
        FrameLayout.LayoutParams notesFrmLp = (FrameLayout.LayoutParams) this.notesFrame.getLayoutParams();
        notesFrmLp.width = this.appHelper.scaleDesignWidth(102);
        notesFrmLp.height = this.scaleToScreen(32);
        notesFrmLp.topMargin = this.scaleToScreen(150);

        this.notesText = this.findViewById(R.id.notes_text);
        FrameLayout.LayoutParams notesTxtLp = (FrameLayout.LayoutParams) this.notesText.getLayoutParams();
        notesTxtLp.width = this.appHelper.scaleDesignWidth(80);
        notesTxtLp.height = this.scaleToScreen(20);
        notesTxtLp.leftMargin = this.appHelper.scaleDesignWidth(10);
        StringUtils.setScaledTextSize(this.appHelper, 18.0f, this.notesText, 0);
        this.notesText.setTypeface(FontLoader.gameFont);

        FrameLayout.LayoutParams notesImgLp = (FrameLayout.LayoutParams) this.findViewById(R.id.notes_img).getLayoutParams();
        notesImgLp.width = this.appHelper.scaleDesignWidth(39);
        notesImgLp.height = this.scaleToScreen(34);
    }

    /**
     * Builds the alert popup with the given title, message and OK label. If one is already showing
     * it returns at once, so calls never stack dialogs. The dialog cannot be cancelled, and the OK
     * button's TaggedClickListener receives btnLabel.
     */
    public final void showAlertDialog(String dialogType, String dialogMsg, String btnLabel) {

        if (this.alertDialog != null && this.alertDialog.isShowing()) {
            return;
        }

        // A new Dialog is built on each call, so a dismissed one is replaced rather than reused.
        alertDialog = new Dialog(EventKnockOut.this, R.style.DailogTheme);
        this.alertDialog.requestWindowFeature(1);
        this.alertDialog.setContentView(R.layout.alert_popup);
        this.alertDialog.setCancelable(false);
        Window alertDialogWindow = this.alertDialog.getWindow();
        WindowManager.LayoutParams wlp = alertDialogWindow.getAttributes();
        wlp.windowAnimations = R.style.PauseDialogAnimation;

        View alertPopupBg = this.alertDialog.findViewById(R.id.background);
        FrameLayout.LayoutParams alertPopupBgLp = (FrameLayout.LayoutParams) alertPopupBg.getLayoutParams();
        // Sizes are design units over a 720-high reference; with refHeight 1080 the background is
        // 802 × 1080 / 720 = 1203 by 449 × 1080 / 720 = 673.5, truncated to 673 px.
        alertPopupBgLp.width = (GameUtils.refHeight * 802) / 720;
        alertPopupBgLp.height = (GameUtils.refHeight * 449) / 720;

        TextView alertTitle = this.alertDialog.findViewById(R.id.title);
        FrameLayout.LayoutParams alertTitleLp = (FrameLayout.LayoutParams) alertTitle.getLayoutParams();
        alertTitleLp.width = (GameUtils.refHeight * 515) / 720;
        alertTitleLp.height = (GameUtils.refHeight * 122) / 720;
        alertTitleLp.topMargin = (GameUtils.refHeight * -20) / 720;
        alertTitle.setPadding(0, 0, 0, GameUtils.scaleWidth(26));
        StringUtils.setScaledTextSize(this.appHelper, 44.0f, alertTitle, 0);
        alertTitle.setTypeface(FontLoader.gameFont);

        ImageView alertCloseBtn = this.alertDialog.findViewById(R.id.close);
        FrameLayout.LayoutParams alertCloseLp = (FrameLayout.LayoutParams) alertCloseBtn.getLayoutParams();
        alertCloseLp.height = alertCloseLp.width = (GameUtils.refHeight * 70) / 720;
        alertCloseLp.topMargin = (GameUtils.refHeight * -10) / 720;

        View alertCenterLin = this.alertDialog.findViewById(R.id.center_linear);
        FrameLayout.LayoutParams alertCenterLp = (FrameLayout.LayoutParams) alertCenterLin.getLayoutParams();
        alertCenterLp.height = (GameUtils.refHeight * 295) / 720;
        alertCenterLp.topMargin = (GameUtils.refHeight * 100) / 720;

        TextView alertMsgText = this.alertDialog.findViewById(R.id.msg);
        LinearLayout.LayoutParams alertMsgLp = (LinearLayout.LayoutParams) alertMsgText.getLayoutParams();
        alertMsgLp.height = (GameUtils.refHeight * 211) / 720;
        alertMsgLp.width = (GameUtils.refHeight * 678) / 720;
        StringUtils.setScaledTextSize(this.appHelper, 35.0f, alertMsgText, 0);
        alertMsgText.setTypeface(FontLoader.gameFont);

        View alertButtonLin = this.alertDialog.findViewById(R.id.button_linear);
        LinearLayout.LayoutParams alertButtonLp = (LinearLayout.LayoutParams) alertButtonLin.getLayoutParams();
        alertButtonLp.topMargin = (GameUtils.refHeight * 10) / 720;

        TextView alertOkBtn = this.alertDialog.findViewById(R.id.yes);
        LinearLayout.LayoutParams alertOkLp = (LinearLayout.LayoutParams) alertOkBtn.getLayoutParams();
        alertOkLp.width = (GameUtils.refHeight * 183) / 720;
        alertOkLp.height = (GameUtils.refHeight * 76) / 720;
        alertOkBtn.setPadding(0, 0, 0, GameUtils.scaleWidth(10));
        StringUtils.setScaledTextSize(this.appHelper, 38.0f, alertOkBtn, 0);
        alertOkBtn.setTypeface(FontLoader.gameFont);

        TextView alertCancelBtn = this.alertDialog.findViewById(R.id.no);
        LinearLayout.LayoutParams alertCancelLp = (LinearLayout.LayoutParams) alertCancelBtn.getLayoutParams();
        alertCancelLp.width = (GameUtils.refHeight * 183) / 720;
        alertCancelLp.height = (GameUtils.refHeight * 76) / 720;
        alertCancelBtn.setPadding(0, 0, 0, GameUtils.scaleWidth(10));
        StringUtils.setScaledTextSize(this.appHelper, 38.0f, alertCancelBtn, 0);
        alertCancelBtn.setTypeface(FontLoader.gameFont);

        alertOkBtn.setText(btnLabel);
        alertOkBtn.setOnClickListener(new TaggedClickListener(8, this, btnLabel));
        alertTitle.setText(dialogType);
        alertMsgText.setText(dialogMsg);
        this.alertDialog.show();
    }

    /**
     * Handles the two volume keys for stream 3 here. On key down, code 25 lowers the volume one
     * step and code 24 raises it, with flag 1. On both down and up, SoundPlayer.volume is set to
     * the level as a fraction of the maximum, e.g. 7 of 15 gives about 0.467. Returning true keeps
     * these keys from the default handling; every other key goes to super.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {

        switch (event.getKeyCode()) {

            case 25:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    SoundPlayer.audioManager.adjustStreamVolume(3, -1, 1);
                }
                SoundPlayer.volume = (float) SoundPlayer.audioManager.getStreamVolume(3) / SoundPlayer.audioManager.getStreamMaxVolume(3);
                return true;

            case 24:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    SoundPlayer.audioManager.adjustStreamVolume(3, 1, 1);
                }
                SoundPlayer.volume = (float) SoundPlayer.audioManager.getStreamVolume(3) / SoundPlayer.audioManager.getStreamMaxVolume(3);
                return true;

            default:
                return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Starts the join animation: hides the chip strip, marks rank 1 enabled and pops its glow from
     * zero to full size around its centre with a bounce over 500 ms. KnockOutAnimationListener
     * with kind 3 receives the animation's callbacks.
     */
    public final void highlightFirstRank() {

        this.playerChipsLayout.setVisibility(View.GONE);

        Animation scaleAnim = new ScaleAnimation(0, 1f, 0, 1f, Animation.RELATIVE_TO_SELF, (float) 0.5, Animation.RELATIVE_TO_SELF, (float) 0.5);
        scaleAnim.setDuration(500);
        scaleAnim.setFillAfter(false);
        scaleAnim.setInterpolator(new BounceInterpolator());
        this.rankTexts[0].setBackgroundResource(R.drawable.enable_circle);
        this.selectGlows[0].startAnimation(scaleAnim);
        scaleAnim.setAnimationListener(new KnockOutAnimationListener(this, 3));
    }

    /**
     * Pulses the chip strip between 110% and 100% around its centre, 1.5 s each way; repeat mode 2
     * reverses direction and a repeat count of -1 keeps it going until another animation replaces
     * it.
     */
    public final void pulseChips() {

        Animation pulseAnim = new ScaleAnimation(1.1f, 1f, 1.1f, 1f, Animation.RELATIVE_TO_SELF, (float) 0.5, Animation.RELATIVE_TO_SELF, (float) 0.5);
        pulseAnim.setDuration(1500);
        pulseAnim.setRepeatMode(2);
        pulseAnim.setRepeatCount(-1);
        pulseAnim.setInterpolator(new LinearInterpolator());
        pulseAnim.setFillAfter(false);
        this.playerChipsLayout.startAnimation(pulseAnim);
    }

    /**
     * Calls super.finish first, then tears down: clears the static handler and its pending posts,
     * cancels all five countdowns, dismisses every dialog and the loader, and picks the exit
     * transition. Resetting isNotEnoughStoneShown undoes the flag onCreate set.
     */
    @Override
    public final void finish() {

        super.finish();
        GameUtils.isNotEnoughStoneShown = false;

        if (uiHandler != null) {
            // removeCallbacksAndMessages(null) drops every pending runnable and message on this
            // handler, including those posted by cycleSearchingText, showConfetti,
            // onDialogCallback and applyEventData, so none of them runs against a closed screen.
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }

        if (this.subWinnerTimer != null) {
            this.subWinnerTimer.cancel();
        }

        if (this.luckySpinTimer != null) {
            this.luckySpinTimer.cancel();
        }

        if (this.blueRewardTimer != null) {
            this.blueRewardTimer.cancel();
        }

        if (this.greenRewardTimer != null) {
            this.greenRewardTimer.cancel();
        }

        if (this.redRewardTimer != null) {
            this.redRewardTimer.cancel();
        }

        GameUtils.dismissAllDialogs(this, ">>>EventKnockOut ");

        if (this.loader != null && this.loader.isShowing) {
            this.loader.dismiss();
        }

        // Called straight after finish so it picks the exit animation; 0 means no enter animation
        // for the screen that comes back.
        this.overridePendingTransition(0, R.anim.transition_out);
    }

    /**
     * Slides the pin at selectedRank onto the position of the pin at selectedRank - 1 over 375 ms,
     * while a ValueAnimator counts from 100 to 0 over the same time and hands each value to
     * EventKnockOutProgressListener with selectedRank. selectedRank must be 1 to 9: 0 would index
     * -1, and pinBackFrames ends at index 9.
     */
    public final void movePinToRank(int selectedRank) {

        this.apiClient.playSoundS();
        this.moveDuration = 375;

        // Distances come from window coordinates of the two pins, e.g. a pin at left 300 moving to
        // one at left 180 gives deltaX = 180 - 300 = -120. Both pins must be laid out.
        int deltaX = this.getAbsoluteLeft(this.pinBackFrames[selectedRank - 1]) - this.getAbsoluteLeft(this.pinBackFrames[selectedRank]);
        int deltaY = this.getAbsoluteTop(this.pinBackFrames[selectedRank - 1]) - this.getAbsoluteTop(this.pinBackFrames[selectedRank]);

        Animation moveAnim = new TranslateAnimation(0, deltaX, 0, deltaY);
        moveAnim.setDuration(this.moveDuration);
        moveAnim.setInterpolator(new LinearInterpolator());
        moveAnim.setFillAfter(false);
        moveAnim.setAnimationListener(new EventKnockOutAnimationListener(this, selectedRank, 1));

        // The pin is shown and brought to the front before it slides so it draws over the
        // neighbouring ranks. Fill-after is off, so it returns to its own place when the slide
        // ends and EventKnockOutAnimationListener gets the end callback.
        this.pinBackFrames[selectedRank].setVisibility(View.VISIBLE);
        this.pinBackFrames[selectedRank].bringToFront();
        this.pinBackFrames[selectedRank].startAnimation(moveAnim);

        // ofInt(100, 0) yields whole numbers falling from 100 to 0; ValueAnimator's default
        // interpolator eases the fall rather than keeping it linear.
        ValueAnimator progressAnim = ValueAnimator.ofInt(100, 0);
        progressAnim.setDuration(this.moveDuration);
        progressAnim.addUpdateListener(new EventKnockOutProgressListener(this, selectedRank, 0));
        progressAnim.start();
    }

    /**
     * Rotates the searching label through four strings, step % 4 choosing the text (step 5 gives
     * searching_player1), then posts CardDealStep with the same step after 300 ms. Once four
     * players have joined it returns without changing the label or posting anything.
     */
    public final void cycleSearchingText(int step) {

        if (this.joinedPlayers.size() >= 4) {
            return;
        }

        switch (step % 4) {

            case 0:
                this.searchingText.setText(this.getString(R.string.searching_player4));
                break;

            case 1:
                this.searchingText.setText(this.getString(R.string.searching_player1));
                break;

            case 2:
                this.searchingText.setText(this.getString(R.string.searching_player2));
                break;

            case 3:
                this.searchingText.setText(this.getString(R.string.searching_player3));
        }

        if (uiHandler != null) {
            uiHandler.postDelayed(new CardDealStep(this, step, 1), 300);
        }
    }

    /**
     * Sends asynchronous product-detail queries through Dashboard.billingClient, all of type
     * inapp, each with an EventDataCallback tagged by number: 0 for the notes offers, 1 for the
     * league offers, 2 for the event offer and, when leagueOffer has a product id, 3. Nothing is
     * sent while the billing client is null. notesOfferList, leagueOfferList and eventOffer must
     * already be set, as applyEventData does just before calling this.
     */
    public final void queryStoreProducts() {

        if (Dashboard.billingClient != null) {

            ArrayList productList = new ArrayList();

            for (int i = 0; i < this.notesOfferList.size(); i++) {

                QueryProductDetailsParams.Product.Builder product = QueryProductDetailsParams.Product.newBuilder();
                product.setProductType("inapp");
                product.setProductId(((StoreData) this.notesOfferList.get(i)).getInapp());
                productList.add(product.build());
            }

            QueryProductDetailsParams.Builder queryParams = QueryProductDetailsParams.newBuilder();
            queryParams.setProductList(productList);
            QueryProductDetailsParams paramsCopy = queryParams.build();
            Dashboard.billingClient.queryProductDetailsAsync(paramsCopy, new EventDataCallback(this, 0));

            ArrayList productList2 = new ArrayList();

            for (int i2 = 0; i2 < this.leagueOfferList.size(); i2++) {

                QueryProductDetailsParams.Product.Builder product2 = QueryProductDetailsParams.Product.newBuilder();
                product2.setProductType("inapp");
                product2.setProductId(((StoreData) this.leagueOfferList.get(i2)).getInapp());
                productList2.add(product2.build());
            }

            QueryProductDetailsParams.Builder queryParams2 = QueryProductDetailsParams.newBuilder();
            queryParams2.setProductList(productList2);
            QueryProductDetailsParams paramsCopy2 = queryParams2.build();
            Dashboard.billingClient.queryProductDetailsAsync(paramsCopy2, new EventDataCallback(this, 1));

            ArrayList productList3 = new ArrayList();
            QueryProductDetailsParams.Product.Builder product3 = QueryProductDetailsParams.Product.newBuilder();
            product3.setProductType("inapp");
            product3.setProductId(this.eventOffer.getInapp());
            productList3.add(product3.build());

            QueryProductDetailsParams.Builder queryParams3 = QueryProductDetailsParams.newBuilder();
            queryParams3.setProductList(productList3);
            QueryProductDetailsParams paramsCopy3 = queryParams3.build();
            Dashboard.billingClient.queryProductDetailsAsync(paramsCopy3, new EventDataCallback(this, 2));

            if (this.leagueOffer != null && this.leagueOffer.getInapp() != null) {

                QueryProductDetailsParams.Product.Builder product4 = QueryProductDetailsParams.Product.newBuilder();
                product4.setProductType("inapp");
                product4.setProductId(this.leagueOffer.getInapp());
                productList3.add(product4.build());

                QueryProductDetailsParams.Builder queryParams4 = QueryProductDetailsParams.newBuilder();
                queryParams4.setProductList(productList3);
                QueryProductDetailsParams paramsCopy4 = queryParams4.build();
                Dashboard.billingClient.queryProductDetailsAsync(paramsCopy4, new EventDataCallback(this, 3));
            }
        }
    }

    /**
     * Applies one event payload, the object under "data", to the screen. The steps run in order
     * inside one try: offers and store queries, the lucky spin timer, a waiting stone reward, info
     * texts, win states, join flags, the sub-winner panel, collect prices, rank and stone state,
     * then game settings. A JSONException at any step skips the rest and is passed to
     * SocketEvents.reportError, and whatever was already applied stays. onCreate passes isFirst
     * false; a true value lets the join animation start.
     */
    public final void applyEventData(String eventJson, boolean isFirst) {

        try {

            JSONObject data = new JSONObject(eventJson).getJSONObject("data");
            data.getJSONArray("notesleagueOffer1").toString();
            data.getJSONArray("leagueOffer1").toString();
            // leagueOffer comes from element 0 of leagueOffer1 and is parsed as Offerdata, not
            // StoreData.
            this.leagueOffer = (Offerdata) new Gson().fromJson(
                    data.getJSONArray("leagueOffer1").get(0).toString(), new OfferDataToken().getType()
            );
            this.notesOfferList = (ArrayList) new Gson().fromJson(
                    data.getJSONArray("notesleagueOffer1").toString(), new StoreDataListTypeToken().getType()
            );
            this.leagueOfferList = (ArrayList) new Gson().fromJson(
                    data.getJSONArray("leagueOffer1").toString(), new StoreListTypeToken().getType()
            );
            // Element 0 of leagueOffer1 was already parsed into leagueOffer above, so it is
            // dropped from the list here. Element 0 of notesleagueOffer1 is dropped the same way
            // when there is one. get(0) on an empty leagueOffer1 throws JSONException.
            this.leagueOfferList.remove(0);
            if (!this.notesOfferList.isEmpty()) {
                this.notesOfferList.remove(0);
            }
            data.getJSONObject("eventOffer").toString();
            this.eventOffer = (StoreData) new Gson().fromJson(
                    data.getJSONObject("eventOffer").toString(), new StoreEntryTypeToken().getType()
            );

            // Runs only after the three offer fields above are set, since it reads all of them.
            this.queryStoreProducts();
            // time is in seconds; startLuckySpinTimer turns it into milliseconds.
            this.startLuckySpinTimer(data.getLong("time"));

            JSONObject userInfo = data.getJSONObject("user_info");
            JSONObject eventInfo = data.getJSONObject("Eventinfo");

            JSONObject rewardObj = userInfo.getJSONObject("reward").getJSONObject("tew");

            // A non-empty tew object means a stone reward is waiting: clicks are blocked for a
            // second and ListEndRunnable gets the object after 900 ms. With none, all four stones
            // are hidden. This branch needs uiHandler set, as onCreate does before its own call.
            if (rewardObj.length() != 0) {
                this.lastClickTime = SystemClock.elapsedRealtime();
                uiHandler.postDelayed(new ListEndRunnable(5, this, rewardObj), 900);

            } else {

                for (int i = 0; i < this.stoneLayouts.length; i++) {
                    this.stoneLayouts[i].setVisibility(View.INVISIBLE);
                }
            }

            ArrayList infoMessages = (ArrayList) new Gson().fromJson(
                    eventInfo.getJSONArray("info").toString(), new MsgModelListType().getType()
            );

            // One title and message per info panel, taken from the French fields when the language
            // is fr. The panels are fixed arrays of three, so the info array must hold at most
            // three entries.
            for (int i = 0; i < infoMessages.size(); i++) {
                this.infoTitles[i].setText(PrefrenceManager.getLanguage().equals("fr")
                        ? ((MsgModel) infoMessages.get(i)).getFrtitle()
                        : ((MsgModel) infoMessages.get(i)).getTitle());
                this.infoMessages[i].setText(PrefrenceManager.getLanguage().equals("fr")
                        ? ((MsgModel) infoMessages.get(i)).getFrdisc()
                        : ((MsgModel) infoMessages.get(i)).getDisc());
            }

            this.wonPrizeText.setText(PrefrenceManager.formatAmount(eventInfo.getLong("WinnerReward")));

            // A pending sub-winner reward (value 1) shows confetti and carries on. Otherwise a
            // pending final reward (value 1) shows the win dialog, hides the chips and returns,
            // skipping join state, ranks, stones and game settings.
            if (userInfo.getInt("Event_sub_reward") == 1) {
                this.showConfetti(eventInfo.getLong("sub_winner_reward"));

            } else if (userInfo.getInt("Event_final_reward") == 1) {
                this.showWinDialog(eventInfo.getLong("WinnerReward"), true);
                this.playerChipsLayout.setVisibility(View.GONE);
                return;
            }

            // The join animation starts only on the change from not joined to joined, and only
            // when isFirst is true; the check reads the old isJoined before the line below
            // overwrites it.
            if (!this.isJoined && userInfo.getBoolean("Event_join") && isFirst) {
                this.joinAnimated = true;
                this.highlightFirstRank();
            }

            // Written only after the join check, so every step below reads the new values.
            this.isJoined = userInfo.getBoolean("Event_join");
            this.gameCount = userInfo.getInt("Event_game_count");
            this.canRejoin = userInfo.getBoolean("Event_rejoin");
            // The continue choice is answered (RJOIN): its popup, whose close button the choice
            // hid, goes.
            if (data.getString("isfrom").equals("RJOIN")) {
                this.rejoinPopup.setVisibility(View.GONE);
            }
            // Updated before entryChipText is filled a few lines below, so the chip shows the
            // current fee.
            this.joinFee = eventInfo.getLong("join_fee");

            // The sub-winner panel shows only while joined, with time left above zero,
            // Event_sub_reward not 2 and fewer than six games played; during the join animation it
            // is filled but kept hidden. Example: gameCount 4 with 120 s left shows it and starts
            // a 120 s sub-winner countdown.
            if (this.isJoined && data.getLong("sub_winner_reward_timediff") > 0L && userInfo.getInt("Event_sub_reward") != 2 && this.gameCount < 6) {

                this.normalLayout.setVisibility(!this.joinAnimated ? View.VISIBLE : View.INVISIBLE);
                this.wonPrizeTexts[0].setText(PrefrenceManager.formatAmount(eventInfo.getLong("sub_winner_reward")));
                this.wonPrizeTexts[1].setText(PrefrenceManager.formatAmount(eventInfo.getLong("WinnerReward")));
                this.stoneLayouts[2].setVisibility(!this.joinAnimated ? View.VISIBLE : View.INVISIBLE);
                this.startSubWinnerTimer(data.getLong("sub_winner_reward_timediff"));

            } else {

                this.normalLayout.setVisibility(View.INVISIBLE);
                this.stoneLayouts[2].setVisibility(View.INVISIBLE);
                this.wonPrizeTexts[1].setText(PrefrenceManager.formatAmount(eventInfo.getLong("WinnerReward")));
            }

            this.entryChipText.setText(PrefrenceManager.formatAmount(this.joinFee));
            // Replaced on each call; onClick reads the entry at gameCount.
            this.rewardList = (ArrayList) new Gson().fromJson(
                    eventInfo.getJSONArray("Lossreward").toString(),
                    new KnockOutRewardListTypeToken().getType()
            );

            // Not joined: every stone slot is removed and the three stone timers cancelled. Then
            // either the pin moves back to the saved rank (after a non-video collect3) or the join
            // controls come back and every rank returns to remain_circle.
            if (!this.isJoined) {

                for (int i = 0; i < this.stoneLayouts.length; i++) {
                    this.stoneLayouts[i].setVisibility(View.GONE);
                }

                if (this.blueRewardTimer != null) {
                    this.blueRewardTimer.cancel();
                }

                if (this.greenRewardTimer != null) {
                    this.greenRewardTimer.cancel();
                }

                if (this.redRewardTimer != null) {
                    this.redRewardTimer.cancel();
                }

                if (this.collectState == 1) {

                    // pendingRewardIndex is the gameCount saved by collect3, e.g. 3 slides the
                    // rank-4 pin onto rank 3.
                    this.movePinToRank(this.pendingRewardIndex);

                } else {

                    this.playerChipsLayout.setVisibility(View.VISIBLE);
                    this.joinPriceFrame.setVisibility(View.VISIBLE);
                    this.playNowButton.setTextSize(0, GameUtils.scaleHeight(26.0f));

                    for (int i = 0; i < this.rankTexts.length; i++) {
                        this.rankTexts[i].setBackgroundResource(R.drawable.remain_circle);
                    }
                }

            } else {

                // Each Winner entry i applies only when gameCount < i and its reward_timediff is
                // above zero. Its colour picks the slot: blue 0, green 1, red 3. If several
                // entries share a colour, the last one to match wins, since each start call
                // cancels the timer before it.
                JSONArray winnerArray = eventInfo.getJSONArray("Winner");

                for (int i = 0; i < winnerArray.length(); i++) {

                    if (winnerArray.getJSONObject(i).length() != 0
                            && winnerArray.getJSONObject(i).has("blue")
                            && this.gameCount < i
                            && winnerArray.getJSONObject(i).getLong("reward_timediff") > 0L) {

                        this.startBlueRewardTimer(winnerArray.getJSONObject(i).getLong("reward_timediff"));
                        this.stoneValues[0].setText(" x" + winnerArray.getJSONObject(i).getInt("blue"));

                        // On a first payload the stone slot stays hidden unless the payload came
                        // from RJOIN; on any later call it shows at once.
                        if (data.getString("isfrom").equals("RJOIN") || !isFirst) {
                            this.stoneLayouts[0].setVisibility(View.VISIBLE);
                        }

                    } else if (winnerArray.getJSONObject(i).has("green")
                            && this.gameCount < i
                            && winnerArray.getJSONObject(i).getLong("reward_timediff") > 0L) {

                        this.startGreenRewardTimer(winnerArray.getJSONObject(i).getLong("reward_timediff"));
                        this.stoneValues[1].setText(" x" + winnerArray.getJSONObject(i).getInt("green"));

                        if (data.getString("isfrom").equals("RJOIN") || !isFirst) {
                            this.stoneLayouts[1].setVisibility(View.VISIBLE);
                        }

                    } else if (winnerArray.getJSONObject(i).has("red")
                            && this.gameCount < i
                            && winnerArray.getJSONObject(i).getLong("reward_timediff") > 0L) {

                        this.startRedRewardTimer(winnerArray.getJSONObject(i).getLong("reward_timediff"));
                        this.stoneValues[3].setText(" x" + winnerArray.getJSONObject(i).getInt("red"));

                        if (data.getString("isfrom").equals("RJOIN") || !isFirst) {
                            this.stoneLayouts[3].setVisibility(View.VISIBLE);
                        }
                    }
                }

                this.playNowButton.setText(this.getString(R.string.play_now));

                // With a continue available, ranks before gameCount are marked done with full bars
                // and the current rank enabled, and KnockOutUpdater with kind 0 runs after 800 ms
                // while clicks are blocked for a second. gameCount must be 9 or less here, since
                // progressBars has nine entries.
                if (this.canRejoin && uiHandler != null) {

                    this.lastClickTime = SystemClock.elapsedRealtime();
                    uiHandler.postDelayed(new KnockOutUpdater(this, 0), 800);

                    for (int i = 0; i < this.rankTexts.length; i++) {

                        if (i < this.gameCount) {
                            this.rankTexts[i].setBackgroundResource(R.drawable.disable_circle);
                            this.progressBars[i].setProgress(100);

                        } else if (i == this.gameCount) {
                            this.rankTexts[i].setBackgroundResource(R.drawable.enable_circle);
                        }
                    }
                }

                // Normal joined state: past ranks are marked done; at the current rank, a true
                // Event_last_game_status posts CardDealStep after 200 ms, otherwise the rank is
                // highlighted. The chip strip then pulses and shows unless a sub-winner reward is
                // pending.
                if (!this.canRejoin && !this.joinAnimated) {

                    for (int i = 0; i < this.rankTexts.length; i++) {

                        if (i < this.gameCount) {
                            this.rankTexts[i].setBackgroundResource(R.drawable.disable_circle);
                            this.progressBars[i].setProgress(100);

                        } else if (i == this.gameCount && userInfo.getBoolean("Event_last_game_status")) {
                            new Handler().postDelayed(new CardDealStep(this, i, 0), 200);
                            break;

                        } else if (i == this.gameCount) {
                            this.highlightRank(i);
                            break;
                        }
                    }

                    this.playNowButton.setTextSize(0, GameUtils.scaleHeight(26.0f));
                    this.joinPriceFrame.setVisibility(View.GONE);
                    this.pulseChips();
                    this.playerChipsLayout.setVisibility((userInfo.getInt("Event_sub_reward") == 1) ? View.GONE : View.VISIBLE);

                } else {
                    this.playerChipsLayout.setVisibility(View.GONE);
                }
            }

            // Kept for the play branch of onClick, which passes them to sendPlayGame.
            JSONObject gameObj = eventInfo.getJSONObject("game");
            this.gameMode1 = gameObj.getString("mode");
            this.betValue = gameObj.getLong("bv");
            this.gamePoint1 = gameObj.getInt("point");

        } catch (JSONException ex) {

            SocketEvents.reportError(this, ex, "EventKnockOut", "SetEventData");
            ex.printStackTrace();
        }
    }

    /**
     * Replaces the blue stone countdown: cancels any running one, then starts
     * KnockOutCountdownTimer with kind 2 for seconds × 1000 ms, e.g. 90 s becomes 90000 ms.
     */
    public final void startBlueRewardTimer(long seconds) {

        if (this.blueRewardTimer != null) {
            this.blueRewardTimer.cancel();
        }

        this.blueRewardTimer = new KnockOutCountdownTimer(this, seconds * 1000L, 2).start();
    }

    /**
     * Same as startBlueRewardTimer for the green stone, with kind 3.
     */
    public final void startGreenRewardTimer(long seconds) {

        if (this.greenRewardTimer != null) {
            this.greenRewardTimer.cancel();
        }

        this.greenRewardTimer = new KnockOutCountdownTimer(this, seconds * 1000L, 3).start();
    }

    /**
     * Same as startBlueRewardTimer for the red stone, with kind 4.
     */
    public final void startRedRewardTimer(long seconds) {

        if (this.redRewardTimer != null) {
            this.redRewardTimer.cancel();
        }

        this.redRewardTimer = new KnockOutCountdownTimer(this, seconds * 1000L, 4).start();
    }

    /**
     * Same pattern for the sub-winner countdown, with kind 1.
     */
    public final void startSubWinnerTimer(long seconds) {

        if (this.subWinnerTimer != null) {
            this.subWinnerTimer.cancel();
        }

        this.subWinnerTimer = new KnockOutCountdownTimer(this, seconds * 1000L, 1).start();
    }

    /**
     * Above one day the label shows whole days plus one: 90000 s gives 90000 / 86400 = 1, plus 1,
     * so 2. At exactly 86400 s no day text is written. The countdown then restarts with kind 0.
     */
    public final void startLuckySpinTimer(long seconds) {

        if (this.luckySpinTimer != null) {
            this.luckySpinTimer.cancel();
        }

        if (seconds > 86400L) {
            this.eventTimeText.setText(this.getString(R.string.day_lucky_spin, (seconds / 86400L) + 1L));
        }

        this.luckySpinTimer = new KnockOutCountdownTimer(this, seconds * 1000L, 0).start();
    }

    /**
     * Routes every click registered with this activity. The collect, claim and join branches show
     * the loader or disable buttons before sending a request, so a choice cannot be sent twice
     * while the reply is pending.
     */
    @Override
    public void onClick(View view) {

        this.apiClient.playClickSound();

        // The click sound above still plays for an ignored tap. Returning before the time is
        // stored means ignored taps do not extend the one-second lockout.
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000L) return;

        this.lastClickTime = SystemClock.elapsedRealtime();

        int clickId = view.getId();
        // Local copies of the lists and button array, passed to OfferDialogs and looped over
        // below.
        ArrayList collectedStonesLocal = this.collectedStones;
        ArrayList collectedOffersLocal = this.collectedOffers;
        TextView[] collectButtons = this.collectButtons;

        // Claiming a stone reward: both buttons are disabled, an update with an empty tew object
        // is sent, and the reward frame shrinks to half size while flying toward stoneFrame, its
        // target offset by half the frame's own width and height.
        if (clickId == R.id.tap_to_continue || clickId == R.id.stone_reward) {

            this.tapToContinueText.setEnabled(false);
            this.stoneRewardButton.setEnabled(false);

            JSONObject rewardRequest = new JSONObject();
            try {
                rewardRequest.put("tew", new JSONObject());
                SocketEvents.sendUpdateUserProfile(rewardRequest);

            } catch (JSONException ex) {
                ex.printStackTrace();
            }

            int destX = this.getAbsoluteLeft(this.stoneFrame) - this.getAbsoluteLeft(this.stoneRewardFrame) - (this.stoneRewardFrame.getWidth() / 2);
            int destY = this.getAbsoluteTop(this.stoneFrame) - this.getAbsoluteTop(this.stoneRewardFrame) - (this.stoneRewardFrame.getHeight() / 2);

            // With shareInterpolator true the set's interpolator is used for the children in place
            // of the LinearInterpolators set on them.
            AnimationSet animSet = new AnimationSet(true);

            Animation scaleAnim = new ScaleAnimation(1f, 0.5f, 1f, 0.5f, Animation.RELATIVE_TO_SELF, (float) 0.5, Animation.RELATIVE_TO_SELF, (float) 0.5);
            scaleAnim.setDuration(1500);
            scaleAnim.setFillAfter(false);
            scaleAnim.setInterpolator(new LinearInterpolator());

            Animation moveAnim = new TranslateAnimation(0, destX, 0, destY);
            moveAnim.setDuration(1500);
            moveAnim.setFillAfter(false);
            moveAnim.setInterpolator(new LinearInterpolator());

            animSet.addAnimation(scaleAnim);
            animSet.addAnimation(moveAnim);

            this.stoneRewardFrame.startAnimation(animSet);
            // Both children last 1500 ms, so the listener on the move (index 1) fires when the
            // whole set ends; KnockOutAnimationListener with kind 2 receives it.
            Animation finalAnim = animSet.getAnimations().get(1);
            finalAnim.setAnimationListener(new KnockOutAnimationListener(this, 2));

        } else if (clickId == R.id.collect1) {

            // If this rank's notes price is above the player's notes, offer page 0 opens.
            // Otherwise the room join is sent with that price, every collect button switches to
            // alert_yes and is disabled, and collectState becomes 0. rewardList must have an entry
            // at gameCount.
            if (((Reward) this.rewardList.get(this.gameCount)).getNotes() > PrefrenceManager.getNotes()) {

                OfferDialogs.showTenOffer(0, this, this.billingClientSecondary, this.leagueOffer, this.appHelper, this.apiClient, this.leagueOfferList, this.notesOfferList, collectedOffersLocal, collectedStonesLocal);

            } else {

                this.rejoinCloseButton.setVisibility(View.GONE);
                this.loader.show();
                this.loader.setMessage("Please Wait...");
                SocketEvents.sendRoomJoin(true, ((Reward) this.rewardList.get(this.gameCount)).getNotes(), 0L);

                for (int i = 0; i < collectButtons.length; i++) {
                    collectButtons[i].setBackgroundResource(R.drawable.alert_yes);
                    collectButtons[i].setEnabled(false);
                }

                this.collectState = 0;
            }

        } else if (clickId == R.id.collect2) {

            // Same as collect1 but with gems: offer page 1 when short, otherwise the join is sent
            // with the gems price as the third argument.
            if (((Reward) this.rewardList.get(this.gameCount)).getGems() > PrefrenceManager.getGems()) {

                OfferDialogs.showTenOffer(1, this, this.billingClientSecondary, this.leagueOffer, this.appHelper, this.apiClient, this.leagueOfferList, this.notesOfferList, collectedOffersLocal, collectedStonesLocal);

            } else {

                this.rejoinCloseButton.setVisibility(View.GONE);
                this.loader.show();
                this.loader.setMessage("Please Wait...");
                SocketEvents.sendRoomJoin(true, 0L, ((Reward) this.rewardList.get(this.gameCount)).getGems());

                for (int i = 0; i < collectButtons.length; i++) {
                    collectButtons[i].setBackgroundResource(R.drawable.alert_yes);
                    collectButtons[i].setEnabled(false);
                }

                this.collectState = 0;
            }

        } else if (clickId == R.id.collect3) {

            // A video option sets GameUtils.isReconnecting, shows the video loader and starts a
            // rewarded video. Otherwise a room join with false and two zero amounts is sent,
            // collectState becomes 1 and gameCount is saved in pendingRewardIndex, so
            // applyEventData can move the pin once the player is no longer joined.
            if (((Reward) this.rewardList.get(this.gameCount)).isVideo()) {

                GameUtils.isReconnecting = true;
                this.loader.show();
                this.loader.setMessage(this.getString(R.string.videoloading));
                this.collectState = 0;
                GameUtils.showRewardedVideo(this);

                for (int i = 0; i < collectButtons.length; i++) {
                    collectButtons[i].setBackgroundResource(R.drawable.alert_yes);
                    collectButtons[i].setEnabled(false);
                }

                this.rejoinCloseButton.setVisibility(View.GONE);

            } else {

                this.rejoinCloseButton.setVisibility(View.GONE);
                this.loader.show();
                this.loader.setMessage("Please Wait...");
                SocketEvents.sendRoomJoin(false, 0L, 0L);
                this.collectState = 1;
                this.pendingRewardIndex = this.gameCount;

                for (int i = 0; i < collectButtons.length; i++) {
                    collectButtons[i].setBackgroundResource(R.drawable.btn_dis_panelty);
                    collectButtons[i].setEnabled(false);
                }
            }

        } else if (clickId == R.id.play_now || clickId == R.id.join_price_frm || clickId == R.id.entry_chip || clickId == R.id.player_chips_lin || clickId == R.id.chip_icon) {

            // Not joined: with gold below joinFee the event offer popup opens; otherwise a JE
            // request with an empty data object is sent. Joined: sendPlayGame uses the mode, bet
            // and points stored by applyEventData.
            if (!this.isJoined) {

                if (PrefrenceManager.getGold() < this.joinFee) {

                    OfferDialogs.showOfferPopupEvent(this, this.appHelper, this.apiClient, this.eventOffer, this.billingClient);

                } else {

                    this.loader.show();
                    this.loader.setMessage("Please Wait...");
                    JSONObject joinRequest = new JSONObject();
                    JSONObject joinPayload = new JSONObject();

                    try {
                        joinRequest.put("en", "JE");
                        joinRequest.put("data", joinPayload);
                        ActiveBoosterDialog.sendData("JE", joinRequest);

                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }

            } else {

                this.loader.show();
                this.loader.setMessage("Please Wait...");
                SocketEvents.sendPlayGame(this.gameMode1, this.betValue, 1, this.gamePoint1, 2);
            }

        } else if (clickId == R.id.close_icon) {
            this.infoLayout.setVisibility(View.GONE);

        } else if (clickId == R.id.help) {
            this.infoLayout.setVisibility(View.VISIBLE);

        } else if (clickId == R.id.back_btn) {
            this.finish();

        } else if (clickId == R.id.img_rejoin_close) {

            // The popup closes either way; the screen itself closes only if no collect option was
            // chosen, with collectState still -1.
            this.rejoinPopup.setVisibility(View.GONE);
            if (this.collectState == -1) {
                this.finish();
            }
        }
    }

    /**
     * Order matters here: the static handler is created before layoutViews and applyEventData,
     * because applyEventData posts to it, and layoutViews must fill the view arrays before
     * applyEventData reads them. GameUtils.uiHandler points at this screen only after the launch
     * payload is applied. isFirst is false, so the launch payload never starts the join animation.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_event10);
        // setDefaultUncaughtExceptionHandler applies to the whole process, so CrashHandler2
        // receives uncaught exceptions from every thread from here on.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler2(this));

        if (GameUtils.uiHandler != null) {
            GameUtils.uiHandler.sendEmptyMessage(1067);
        }

        if (ResultActivity.resultHandler != null) {
            ResultActivity.resultHandler.sendEmptyMessage(1068);
        }

        // Stays set while this screen exists; finish resets it.
        GameUtils.isNotEnoughStoneShown = true;
        this.appHelper = GameUtils.getInstance();
        this.apiClient = SoundPlayer.getInstance((Context) this);
        this.loader = new LoadingDialog(this);
        uiHandler = new Handler(new MessageDispatcher(this, 2));
        this.layoutViews();
        this.sdkVersion = Build.VERSION.SDK_INT;
        // 5894 is a fixed set of system UI flags; onWindowFocusChanged sets the same value again
        // when focus returns.
        this.getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView = this.getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiHideListener(4, decorView));

        Intent intent = this.getIntent();

        if (intent != null) {
            this.applyEventData(intent.getStringExtra("data"), false);
        }

        GameUtils.uiHandler = uiHandler;
    }

    /**
     * Stops the event music, keeps the static references pointing at this screen and marks the app
     * as not in the foreground.
     */
    @Override
    public final void onPause() {

        super.onPause();

        if (this.musicIntent != null) {
            this.stopService(this.musicIntent);
        }

        GameUtils.uiHandler = uiHandler;
        ActiveBoosterDialog.currentActivity2 = this;
        ActiveBoosterDialog.gameActivity = this;
        PrefrenceManager.isAppInForeground = false;
    }

    /**
     * Refreshes gold, gems and notes from stored values. Starts the event music unless the search
     * overlay is visible, in which case any music already started is stopped; each start stores a
     * fresh Intent in musicIntent.
     */
    @Override
    public final void onResume() {

        super.onResume();
        GameUtils.uiHandler = uiHandler;
        ActiveBoosterDialog.currentActivity2 = this;
        ActiveBoosterDialog.gameActivity = this;
        PrefrenceManager.isAppInForeground = true;
        StringUtils.showGold(this.goldText);
        this.gemsText.setText(PrefrenceManager.formatAmount(PrefrenceManager.getGems()));
        this.notesText.setText(PrefrenceManager.formatAmount(PrefrenceManager.getNotes()));

        if (GameUtils.isRatingPrompted) {
            GameUtils.checkRejoinTable();
        }

        if (this.searchLayout.getVisibility() != View.VISIBLE) {

            this.musicIntent = new Intent(this, EventBackgroundMusic.class);
            this.startService(this.musicIntent);

        } else {

            if (this.musicIntent != null) {
                this.stopService(this.musicIntent);
            }
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);

        // When the window regains focus the flags are set again, on API level 19 and above.
        if (this.sdkVersion >= 19 && hasFocus) {
            this.getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    /**
     * Bursts 100 particles from the horizontal centre, a third of the way down the confetti view,
     * each fading and living 2 s. After 2 s DelayedUiAction gets the amount passed in, which
     * applyEventData takes from sub_winner_reward. The position uses the view's current size,
     * which reads 0 before layout.
     */
    public final void showConfetti(long waitTime) {

        ParticleSystem konfettiBuilder = this.confettiView.build();
        konfettiBuilder.addColors(-256, -16711936, -65281);
        konfettiBuilder.setDirection(359.0);
        konfettiBuilder.setSpeed(5.0f);
        konfettiBuilder.setFadeOutEnabled(true);
        konfettiBuilder.setTimeToLive(2000L);
        konfettiBuilder.addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE);
        konfettiBuilder.addSizes(new Size(12, 5.0f));
        konfettiBuilder.setPosition(this.confettiView.getWidth() / 2, this.confettiView.getHeight() / 3);
        konfettiBuilder.burst(100);

        if (uiHandler != null) {
            uiHandler.postDelayed(new DelayedUiAction(this, waitTime, 0), 2000);
        }
    }

    /**
     * Flips a search slot between an image and its copy: flipType 1 slides circleImages out upward
     * and circleCopyImages in from below, any other value does the reverse, and the incoming view
     * gets the next face. Slots below joinedPlayers.size() are left alone. Each slide lasts 50 ms
     * over 160/720 of refHeight, the incoming one starting 10 ms late.
     */
    public final void flipCard(int flipType, int position) {

        if (position < this.joinedPlayers.size()) {
            return;
        }

        Animation slideUpAnim = new TranslateAnimation(0, 0, 0, (GameUtils.refHeight * -160) / 720);
        slideUpAnim.setDuration(50);
        slideUpAnim.setInterpolator(new LinearInterpolator());
        slideUpAnim.setFillAfter(false);

        Animation slideDownAnim = new TranslateAnimation(0, 0, (GameUtils.refHeight * 160) / 720, 0);
        slideDownAnim.setDuration(50);
        slideDownAnim.setStartOffset(10);
        slideDownAnim.setInterpolator(new LinearInterpolator());
        slideDownAnim.setFillAfter(false);

        if (flipType == 1) {

            this.circleImages[position].startAnimation(slideUpAnim);
            this.circleImages[position].setVisibility(View.INVISIBLE);
            this.circleCopyImages[position].startAnimation(slideDownAnim);
            this.circleCopyImages[position].setVisibility(View.VISIBLE);
            // The face index wraps at 16: with flipIndex 18 the face is cardFaces[2].
            this.circleCopyImages[position].setBackgroundResource(this.cardFaces[this.flipIndex % 16]);

        } else {

            this.circleImages[position].startAnimation(slideDownAnim);
            this.circleImages[position].setVisibility(View.VISIBLE);
            this.circleImages[position].setBackgroundResource(this.cardFaces[this.flipIndex % 16]);
            this.circleCopyImages[position].startAnimation(slideUpAnim);
            this.circleCopyImages[position].setVisibility(View.INVISIBLE);
        }

        ++this.flipIndex;
        // The listener goes on the incoming slide, so AnimationEndListener runs once the new face
        // is in place.
        slideDownAnim.setAnimationListener(new AnimationEndListener(flipType, position, 0, this));
    }

    /**
     * Shows the win popup unless one is already showing. isConfirmation picks event_10_win_text1
     * over event_10_win_text, both formatted with the reward, and is passed with the reward to
     * ClaimRewardClickListener on the collect button. applyEventData calls it with true for a
     * final reward.
     */
    public final void showWinDialog(long reward, boolean isConfirmation) {

        if (this.winDialog != null && this.winDialog.isShowing()) {
            return;
        }

        winDialog = new Dialog(EventKnockOut.this, R.style.DailogTheme);
        this.winDialog.requestWindowFeature(1);
        this.winDialog.setContentView(R.layout.event_win);
        this.winDialog.setCancelable(false);
        Window dialogWindow = this.winDialog.getWindow();
        WindowManager.LayoutParams winParams = dialogWindow.getAttributes();
        winParams.windowAnimations = R.style.PauseDialogAnimations;

        FrameLayout dialogBg = this.winDialog.findViewById(R.id.bg_frm);
        FrameLayout.LayoutParams dialogBgLp = (FrameLayout.LayoutParams) dialogBg.getLayoutParams();
        dialogBgLp.width = this.appHelper.scaleDesignWidth(774);
        dialogBgLp.height = (GameUtils.refHeight * 496) / 720;

        ImageView dialogHeader = this.winDialog.findViewById(R.id.img_cong_txt);
        FrameLayout.LayoutParams dialogHeaderLp = (FrameLayout.LayoutParams) dialogHeader.getLayoutParams();
        dialogHeaderLp.width = this.appHelper.scaleDesignWidth(635);
        dialogHeaderLp.height = (GameUtils.refHeight * 102) / 720;
        dialogHeaderLp.topMargin = (GameUtils.refHeight * -20) / 720;

        TextView dialogMessage = this.winDialog.findViewById(R.id.txt_details);
        FrameLayout.LayoutParams dialogMsgLp = (FrameLayout.LayoutParams) dialogMessage.getLayoutParams();
        dialogMsgLp.height = (GameUtils.refHeight * 100) / 720;
        dialogMsgLp.topMargin = (GameUtils.refHeight * 78) / 720;
        StringUtils.setScaledTextSize(this.appHelper, 24.0f, dialogMessage, 0);
        dialogMessage.setTypeface(FontLoader.gameFont);
        dialogMessage.setText(!isConfirmation
                ? this.getString(R.string.event_10_win_text, PrefrenceManager.formatAmount(reward))
                : this.getString(R.string.event_10_win_text1, PrefrenceManager.formatAmount(reward)));

        LinearLayout dialogGoldFrm = this.winDialog.findViewById(R.id.gold_frm);
        FrameLayout.LayoutParams dialogGoldFrmLp = (FrameLayout.LayoutParams) dialogGoldFrm.getLayoutParams();
        dialogGoldFrmLp.width = this.appHelper.scaleDesignWidth(756);
        dialogGoldFrmLp.height = (GameUtils.refHeight * 213) / 720;
        dialogGoldFrmLp.topMargin = (GameUtils.refHeight * 30) / 720;
        dialogGoldFrm.setPadding(0, (GameUtils.refHeight * 15) / 720, 0, 0);

        ImageView dialogCoinIcon = this.winDialog.findViewById(R.id.coin_icon);
        LinearLayout.LayoutParams dialogCoinLp = (LinearLayout.LayoutParams) dialogCoinIcon.getLayoutParams();
        dialogCoinLp.width = (GameUtils.refHeight * 75) / 720;
        dialogCoinLp.height = (GameUtils.refHeight * 80) / 720;

        TextView dialogGoldText = this.winDialog.findViewById(R.id.txt_gold);
        LinearLayout.LayoutParams dialogGoldTextLp = (LinearLayout.LayoutParams) dialogGoldText.getLayoutParams();
        dialogGoldTextLp.leftMargin = this.appHelper.scaleDesignWidth(16);
        StringUtils.setScaledTextSize(this.appHelper, 52.0f, dialogGoldText, 0);
        dialogGoldText.setTypeface(FontLoader.gameFont);
        dialogGoldText.setText(PrefrenceManager.formatAmount(reward));

        View collectFrame = this.winDialog.findViewById(R.id.collect_frm);
        FrameLayout.LayoutParams collectFrameLp = (FrameLayout.LayoutParams) collectFrame.getLayoutParams();
        collectFrameLp.bottomMargin = (GameUtils.refHeight * 30) / 720;
        TextView dialogCollectBtn = this.winDialog.findViewById(R.id.collct_btn);
        FrameLayout.LayoutParams dialogCollectBtnLp = (FrameLayout.LayoutParams) dialogCollectBtn.getLayoutParams();
        dialogCollectBtnLp.width = this.appHelper.scaleDesignWidth(224);
        dialogCollectBtnLp.height = (GameUtils.refHeight * 94) / 720;
        StringUtils.setScaledTextSize(this.appHelper, 28.0f, dialogCollectBtn, 0);
        dialogCollectBtn.setTypeface(FontLoader.gameFont);
        dialogCollectBtn.setOnClickListener(new ClaimRewardClickListener(this, reward, isConfirmation));
        this.winDialog.show();
    }

    /**
     * Adds getLeft up the parent chain, stopping at the view whose parent is the root view, so the
     * result is an x inside the root. Example: a view at left 20 in a parent at left 100 whose
     * parent is the root gives 120. Null gives 0, and before layout the lefts read 0.
     */
    public final int getAbsoluteLeft(View myView) {

        return myView == null ? 0 :
                (myView.getParent() == myView.getRootView()) ? myView.getLeft() : myView.getLeft() + this.getAbsoluteLeft((View) myView.getParent());
    }

    /**
     * Same walk as getAbsoluteLeft, adding getTop instead.
     */
    public final int getAbsoluteTop(View myView) {

        return myView == null ? 0 :
                (myView.getParent() == myView.getRootView()) ? myView.getTop() : myView.getTop() + this.getAbsoluteTop((View) myView.getParent());
    }

    /**
     * Marks a rank as current: enables its circle, shows its glow pulsing between 100% and 110%
     * over 1.5 s each way, and shows its pin bobbing 10/720 of refHeight every 0.5 s. Both repeat
     * in reverse mode until replaced.
     */
    public final void highlightRank(int rankIndex) {

        this.rankTexts[rankIndex].setBackgroundResource(R.drawable.enable_circle);

        Animation scaleAnim = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, (float) 0.5, Animation.RELATIVE_TO_SELF, (float) 0.5);
        scaleAnim.setDuration(1500);
        scaleAnim.setRepeatMode(2);
        scaleAnim.setRepeatCount(-1);
        scaleAnim.setInterpolator(new LinearInterpolator());
        scaleAnim.setFillAfter(false);
        this.selectGlows[rankIndex].setVisibility(View.VISIBLE);
        this.selectGlows[rankIndex].startAnimation(scaleAnim);

        Animation floatAnim = new TranslateAnimation(0, 0, (GameUtils.refHeight * 10) / 720, 0);
        floatAnim.setDuration(500);
        floatAnim.setRepeatMode(2);
        floatAnim.setRepeatCount(-1);
        floatAnim.setInterpolator(new LinearInterpolator());
        floatAnim.setFillAfter(false);
        this.pinBackFrames[rankIndex].setVisibility(View.VISIBLE);
        this.pinBackFrames[rankIndex].startAnimation(floatAnim);
    }

    /**
     * Zooms targetLayout from the source image's on-screen rectangle out to the bounds of the
     * background view over flyDuration, decelerating, then leaves the end to CardFlyListener with
     * the stone value, type and position.
     */
    public final void animateToLayout(ImageView sourceImg, FrameLayout targetLayout, String stoneValue, int stoneType, int llPosition) {

        // The target is made visible only further down, so a visible target means a fly-in already
        // started and repeat calls do nothing.
        if (targetLayout.getVisibility() == View.VISIBLE) {
            return;
        }

        if (this.currentAnimator != null) {
            this.currentAnimator.cancel();
        }

        Rect startBounds = new Rect();
        Point screenOffset = new Point();
        sourceImg.getGlobalVisibleRect(this.visibleRect);
        this.findViewById(R.id.background).getGlobalVisibleRect(startBounds, screenOffset);
        // Both rectangles are shifted by the background's offset, so they are measured from the
        // background view's top-left.
        this.visibleRect.offset(-screenOffset.x, -screenOffset.y);
        startBounds.offset(-screenOffset.x, -screenOffset.y);
        float scaleFactor;

        // The start rectangle is widened or lengthened to the end's aspect ratio so one scale
        // works on both axes. Example: end 1000×500, image 100×100: 2 > 1, so scale = 100 / 500 =
        // 0.2, scaled width 200, offset 50, and the start becomes 200×100 centred on the image.
        if ((float) startBounds.width() / startBounds.height() > (float) this.visibleRect.width() / this.visibleRect.height()) {
            scaleFactor = (float) this.visibleRect.height() / startBounds.height();
            float scaledWidth = startBounds.width() * scaleFactor;
            float offset = (scaledWidth - this.visibleRect.width()) / 2.0f;
            this.visibleRect.left = (int) (this.visibleRect.left - offset);
            this.visibleRect.right = (int) (this.visibleRect.right + offset);

        } else {
            scaleFactor = (float) this.visibleRect.width() / startBounds.width();
            float scaledHeight = startBounds.height() * scaleFactor;
            float offset = (scaledHeight - this.visibleRect.height()) / 2.0f;
            this.visibleRect.top = (int) (this.visibleRect.top - offset);
            this.visibleRect.bottom = (int) (this.visibleRect.bottom + offset);
        }

        sourceImg.setAlpha(1f);
        targetLayout.setVisibility(View.VISIBLE);
        // A top-left pivot makes the scale and the X/Y moves agree on the same corner.
        targetLayout.setPivotX(0);
        targetLayout.setPivotY(0);

        AnimatorSet expandAnim = new AnimatorSet();
        expandAnim.play(ObjectAnimator.ofFloat(targetLayout, View.X, new float[]{this.visibleRect.left, startBounds.left}))
                .with(ObjectAnimator.ofFloat(targetLayout, View.Y, new float[]{this.visibleRect.top, startBounds.top}))
                .with(ObjectAnimator.ofFloat(targetLayout, View.SCALE_X, scaleFactor, 1f))
                .with(ObjectAnimator.ofFloat(targetLayout, View.SCALE_Y, scaleFactor, 1f));
        expandAnim.setDuration(this.flyDuration);
        expandAnim.setInterpolator(new DecelerateInterpolator());
        expandAnim.addListener(new CardFlyListener(this, stoneValue, stoneType, llPosition));
        expandAnim.start();
        // Stored after start; cancelling it from a later call makes the animator report cancel and
        // end to CardFlyListener.
        this.currentAnimator = expandAnim;
    }

    /**
     * The base context goes through LocaleWrapper before anything else uses it, so resources here
     * come from the wrapped context.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Maps a size from the 720-high design to this screen, truncating: with refHeight 1080, 186
     * becomes 279; with 1000, 181 becomes 181000 / 720 = 251.
     */
    public final int scaleToScreen(int value) {
        return (GameUtils.refHeight * value) / 720;
    }

    /**
     * Empty, so the system back key does not leave this screen; it closes through the back button
     * or the img_rejoin_close branch of onClick.
     */
    @Override
    public final void onBackPressed() {
    }

    /**
     * One Lossreward entry as parsed by Gson from the keys gems, gold, isvideo and notes. onClick
     * reads the notes and gems prices and the video flag of the entry at gameCount.
     */
    public class Reward {
        @Expose
        @SerializedName("gems")
        private long gems;
        @Expose
        @SerializedName("gold")
        private long gold;
        @Expose
        @SerializedName("isvideo")
        private boolean isvideo;
        @Expose
        @SerializedName("notes")
        private long notes;

        public final long getGems() {
            return this.gems;
        }

        public final long getNotes() {
            return this.notes;
        }

        public final boolean isVideo() {
            return this.isvideo;
        }
    }
}
