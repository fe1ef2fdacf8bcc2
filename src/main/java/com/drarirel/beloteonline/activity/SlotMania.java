/*
 * Runs a three-reel slot machine screen on top of a JSON configuration that arrives as the "data"
 * intent extra. handleSlotData fills the reel symbol lists, the bet ladder, the reward table, the
 * balloon slots and the jackpot banner. The multiplier button cycles multiplierIndex, and that
 * index drives the bet amount, the reward row, the free-spin counter and the jackpot lock. The
 * spin button checks gold and sends an SMIACTION request, and isSpinning then blocks close, spin
 * and multiplier clicks. startSpin chains short reel animations and posts staggered reel stops on
 * the static handler, which finish clears and nulls so later scheduling is skipped.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.challenge.ActiveBoosterDialog;
import app.challenge.SlotCountdownTimer;
import app.challenge.SocketEvents;
import app.dialogs.OfferDialogs;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.LocaleWrapper;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;
import com.drarirel.beloteonline.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import nl.dionsegijn.konfetti.KonfettiView;

import org.json.JSONException;
import org.json.JSONObject;
import com.drarirel.beloteonline.util.StringUtils;

/**
 * Acts as the click listener for the close button, the spin button and the multiplier text, all
 * wired in onCreate. Every view reference below is looked up and scaled in onCreate, so the fields
 * are null until onCreate has run.
 */
public class SlotMania extends Activity implements View.OnClickListener
{
    /**
     * Static, so it is shared through GameUtils.uiHandler; finish sets it to null, and spin
     * scheduling checks for that.
     */
    public static Handler handler;
    /**
     * These three confetti views are looked up in onCreate and sized to match the extra-object
     * panel, the jackpot panel and the slot machine area.
     */
    public KonfettiView extraObjectStrip;
    public KonfettiView jackpotStrip;
    public KonfettiView slotStrip;
    public FrameLayout balloonAnimFrame;
    public FrameLayout jackpotAnimFrame;
    public SoundPlayer soundPlayer;
    public GameUtils gameUtils;
    public LoadingDialog loadingDialog;
    /**
     * The three reel symbol lists are raw ArrayLists that Gson fills in handleSlotData, one from
     * each entry of the "slot" array.
     */
    public ArrayList firstReelSymbols;
    public ArrayList secondReelSymbols;
    public ArrayList thirdReelSymbols;
    /**
     * Holds one Long bet per multiplier level. Entry 0 is the base unit that is subtracted once
     * for each free spin when betAmount is computed.
     */
    public ArrayList betList;
    /**
     * Holds one reward list per multiplier level, selected by multiplierIndex. updateRewardViews
     * reads entries 2 through 11 of the selected list, so each inner list needs at least 12 Long
     * values.
     */
    public ArrayList rewardList;
    public TextView playerGoldText;
    public TextView chipsAnimText;
    public TextView jackpotPlayerName;
    public TextView jackpotWonGold;
    public TextView jackpotWinTime;
    public int sdkVersion;
    public TextView spinButton;
    public TextView multiplyText;
    public CountDownTimer countDownTimer;
    public TextView freeSpinCounter;
    public TextView betAmountText;
    public ImageView plusIcon;
    public ImageView betGoldIcon;
    public RelativeLayout jackpotLayout;
    public Dialog alertDialog;
    public TextView jackpotGoldText;
    public LinearLayout lockJackpotLayout;
    public TextView jackpotMiniAmount;
    /**
     * The info table has 12 rows of 3 icons each. Row r shows symbolDrawables[r], so both arrays
     * must keep the same length of 12.
     */
    public final ImageView[] infoRows = new ImageView[12];
    public final ImageView[][] infoIcons = new ImageView[12][3];
    /**
     * Ten reward icons and ten reward values line up with list entries 2 through 11 in
     * updateRewardViews.
     */
    public final ImageView[] rewardIcons = new ImageView[10];
    public final TextView[] rewardValues = new TextView[10];
    /**
     * Indexed as [reel][slot]. Slot 0 is the resting symbol, and slots 1 and 2 are only made
     * visible while a reel spins.
     */
    public final FrameLayout[][] reelFrames = new FrameLayout[3][3];
    public final ImageView[][] reelIcons = new ImageView[3][3];
    /**
     * There are five balloon slots. The first "ballon_slot" of them show their label from
     * extraObjectLabels, and the rest are drawn as stones.
     */
    public final FrameLayout[] extraObjects = new FrameLayout[5];
    public final TextView[] extraObjectTexts = new TextView[5];
    public final String[] extraObjectLabels = new String[] {"10", "J", "Q", "K", "A"};
    /**
     * Gold charged for the next spin. It is recomputed whenever the level or the free counts
     * change, and a value of zero or less means the spin is free.
     */
    public long betAmount = 0;
    /**
     * A zero-based level index, shown to the player as "x" + (multiplierIndex + 1) and wrapped
     * around by the multiplier click.
     */
    public int multiplierIndex = 0;
    /**
     * True only while the app is paused with one of its own activities on top. While it is true,
     * showChipsAnimation sets the gold text directly instead of animating it.
     */
    public boolean isPaused = false;
    /**
     * Both free-spin counters come from the server configuration. Their sum is the free total that
     * is subtracted from the bet.
     */
    public int freeManiaCount = 0;
    public int extraFreeManiaCount = 0;
    public int balloonPrice = 0;
    public long jackpotPrice = 0;
    /**
     * The order matches the info table rows, so row r of infoIcons is painted with
     * symbolDrawables[r].
     */
    public final int[] symbolDrawables = new int[]{
        R.drawable.slote_ball, R.drawable.slote_symbol, R.drawable.slote_flag, R.drawable.slote_seven1,
        R.drawable.slote_jack, R.drawable.slote_paris, R.drawable.slote_cap1, R.drawable.slote_monterial,
        R.drawable.slote_seed, R.drawable.slote_energy, R.drawable.slote_donut, R.drawable.slote_drink
    };
    /**
     * These are drawable resource names that setReelState resolves with getIdentifier. A name with
     * no matching drawable resolves to 0.
     */
    public String firstReelResult = "";
    public String secondReelResult = "";
    public String thirdReelResult = "";
    public boolean balloonWin = false;
    public boolean jackpotWin = false;
    public boolean rewardWin = false;
    public boolean isSlotManiaOver = false;
    public long balloonReward = 0;
    public long jackpotReward = 0;
    /**
     * The gold the last spin won (SMIACTION's wingold).
     */
    public long spinWin = 0;
    public int winIndex = 0;
    /**
     * handleJackpot stores the whole raw message here when the jackpot winner is the current user,
     * and clears it otherwise.
     */
    public String pendingJackpotData = "";
    /**
     * Each reel animation pass lasts 50 ms. Reels start 25 ms apart (spinDuration / 2 * reel), so
     * the reels start at 0, 25 and 50 ms.
     */
    public final long spinDuration = 50;
    /**
     * The first reel stops 2500 ms after startSpin. The second stops 1000 ms later and the third
     * 2000 ms later, at 3500 and 4500 ms.
     */
    public final long reelStopDelay = 2500;
    /**
     * startReelAnimations skips a reel whose flag is set, so a stopped reel is not restarted by
     * the next animation pass.
     */
    public boolean firstReelStopped = false;
    public boolean secondReelStopped = false;
    /**
     * Set when a spin request is sent. While it is true, the close, spin and multiplier clicks all
     * return early.
     */
    public boolean isSpinning = false;
    /**
     * Blur frames are picked at random for every visible reel slot on each animation pass.
     */
    public final int[] blurDrawables = new int[]{
            R.drawable.blur1, R.drawable.blur2, R.drawable.blur3, R.drawable.blur4,
            R.drawable.blur5, R.drawable.blur6, R.drawable.blur7, R.drawable.blur8,
            R.drawable.blur9, R.drawable.blur10, R.drawable.blur11, R.drawable.blur12
    };
    /**
     * setReelState sets this to true only when the third reel stops. Once it is true,
     * startReelAnimations returns at once and the animation chain ends.
     */
    public boolean spinStopped = false;
    public final long increment = 1;
    public final ImageView[] highlightIcons = new ImageView[10];

    /**
     * Updates the jackpot banner from a raw socket message. When the winner's uid is the current
     * user and playerMy is true, the message is only stored in pendingJackpotData, and the return
     * inside the try skips the banner animation too. Otherwise the banner text is filled in and
     * the top bar slides out. A ListEndRunnable is then posted 400 ms later with the slide-in
     * animation, but only while the static handler is still set, meaning the activity has not
     * finished.
     */
    public static void handleJackpot(SlotMania mania, String string_get, boolean playerMy)
    {
        try
        {
            JSONObject data_obj = new JSONObject(string_get).getJSONObject("data");
            if (data_obj.getString("uid").equals(PrefrenceManager.getUserId()) && playerMy)
            {
                mania.pendingJackpotData = string_get;
                return;
            }
            // Clearing this marks that no own-jackpot message is waiting to be shown.
            mania.pendingJackpotData = "";
            mania.jackpotPlayerName.setText(mania.getString(R.string.player_name1, data_obj.getString("pn")));
            mania.jackpotWonGold.setText(PrefrenceManager.formatAmount(data_obj.getLong("gold")));
            mania.jackpotWinTime.setText(data_obj.getString("time"));
        } catch (JSONException e)
        {
            SocketEvents.reportError(mania, e, ">>SlotMania ", "HandleJackPot");
            e.printStackTrace();
        }
        Animation down = AnimationUtils.loadAnimation(mania, R.anim.top_in);
        Animation up = AnimationUtils.loadAnimation(mania, R.anim.top_out);

        // The bar is made invisible right after the slide-out starts. The delayed runnable
        // receives the slide-in animation so it can bring the bar back with fresh text.
        mania.findViewById(R.id.top_rel).startAnimation(up);
        mania.findViewById(R.id.top_rel).setVisibility(View.INVISIBLE);
        if (handler != null)
            handler.postDelayed(new ListEndRunnable(13, mania, down), 400);
    }

    /**
     * Returns the view's left edge relative to the root view by adding getLeft up the parent chain
     * until the parent is the root. For example, a view at left 10 inside a parent at left 30 that
     * sits directly in the root returns 10 + 30 = 40. Each ancestor below the root must be a View
     * for the cast to succeed.
     */
    public static int getAbsoluteLeft(View myView)
    {
        if (myView.getParent() == myView.getRootView())
            return myView.getLeft();
        int parentLeft = getAbsoluteLeft((View) myView.getParent());
        return myView.getLeft() + parentLeft;
    }

    /**
     * Works the same way as getAbsoluteLeft but sums getTop. showChipsAnimation uses it to measure
     * the vertical gap between two texts in different containers.
     */
    public static int getAbsoluteTop(View myView)
    {
        if (myView.getParent() == myView.getRootView())
            return myView.getTop();
        int parentTop = getAbsoluteTop((View) myView.getParent());
        return myView.getTop() + parentTop;
    }

    /**
     * Runs one animation pass for every reel that is still spinning. Slot 0 slides up out of view
     * while slots 1 and 2 slide up from below, and each slot gets a random blur frame. The pass
     * returns immediately once the third reel has stopped. The first and second reels are skipped
     * one by one once their stopped flags are set.
     */
    public final void startReelAnimations(TranslateAnimation[] move_12, TranslateAnimation[] move_23, TranslateAnimation[] move_34)
    {
        if (spinStopped)
            return;
        for (int i = 0; i < reelFrames.length; i++)
        {
            if (i == 1 && secondReelStopped)
                continue;
            if (i == 0 && firstReelStopped)
                continue;
            // A new Random is created for each reel, and it picks three independent blur indices
            // in the range 0 to 11.
            Random random = new Random();

            reelFrames[i][0].startAnimation(move_12[i]);
            reelIcons[i][0].setBackgroundResource(blurDrawables[random.nextInt(blurDrawables.length)]);
            // Slots 1 and 2 must be made visible again because setReelState hides them when a reel
            // stops.
            reelFrames[i][1].setVisibility(View.VISIBLE);
            reelFrames[i][1].startAnimation(move_23[i]);
            reelIcons[i][1].setBackgroundResource(blurDrawables[random.nextInt(blurDrawables.length)]);
            reelFrames[i][2].setVisibility(View.VISIBLE);
            reelFrames[i][2].startAnimation(move_34[i]);
            reelIcons[i][2].setBackgroundResource(blurDrawables[random.nextInt(blurDrawables.length)]);
        }
    }

    /**
     * Animates a gold change between the floating chips text and the player's gold text, then
     * passes str, the new gold text, to the animation listener. For a gain the text moves from its
     * own place to the gold row. For a loss it starts at the gold row and moves back to its own
     * place. For example, with the chips text top at 300 and the gold text top at 20, a gain uses
     * distance -280 and moves up 280 px. A loss uses distance 280 and runs from -280 to 0.
     */
    public final void showChipsAnimation(long gold, String str)
    {
        // Clearing a running animation lets a new gold change restart the movement from the start
        // instead of stacking on the old one.
        if (chipsAnimText.getAnimation() != null)
            chipsAnimText.clearAnimation();
        // The sign of gold swaps the two views, so distance is always the chips text's offset for
        // the direction being shown.
        int distance = getAbsoluteTop(gold < 0 ? chipsAnimText : playerGoldText) - getAbsoluteTop(gold < 0 ? playerGoldText : chipsAnimText);
        Animation an = new TranslateAnimation(0, 0, gold < 0 ? -distance : 0, gold < 0 ? 0 : distance);
        an.setDuration(1000);
        // With fill-after off, the text snaps back to its layout position when the second of
        // movement ends.
        an.setFillAfter(false);
        an.setInterpolator(new LinearInterpolator());
        an.setAnimationListener(new MultiActionAnimationListener(13, this, str));
        if (!isPaused)
        {
            // Losses are shown in red with a minus sign and gains in green with a plus sign, using
            // the absolute amount.
            chipsAnimText.setTextColor(Color.parseColor(gold < 0 ? "#e53935" : "#76FF03"));
            chipsAnimText.setText((gold < 0 ? "- " : "+ ") + PrefrenceManager.formatAmount(Math.abs(gold)));
            chipsAnimText.setVisibility(View.VISIBLE);
            chipsAnimText.bringToFront();
            chipsAnimText.startAnimation(an);
        }
        else
        {
            // While paused there is no animation, so the final gold text is applied at once and
            // the floating text is hidden.
            chipsAnimText.setVisibility(View.GONE);
            playerGoldText.setText(str);
        }
    }

    /**
     * Builds the whole screen state from the configuration message. A null or empty message closes
     * the activity. Otherwise, the code fills the reel lists, the bets and the rewards, marks the
     * balloon slots, sets the free counts and the jackpot values, and derives the bet shown for
     * the current multiplier. It then restarts the countdown timer and fills or hides the
     * last-jackpot banner.
     */
    public final void handleSlotData(String data)
    {
        if (data == null || data.equals(""))
        {
            finish();
            return;
        }
        try
        {
            // The payload is nested under "data". A missing key anywhere in the try block jumps to
            // the catch, and fields assigned before that key keep their new values.
            JSONObject data_object = new JSONObject(data).getJSONObject("data");

            // Each reel comes from one entry of the "slot" array. The type tokens make Gson
            // produce lists of boxed numbers rather than its default types.
            firstReelSymbols = (ArrayList) new Gson().fromJson(data_object.getJSONArray("slot").getJSONArray(0).toString(), new IntegerListTypeToken().getType());
            secondReelSymbols = (ArrayList) new Gson().fromJson(data_object.getJSONArray("slot").getJSONArray(1).toString(), new IntegerListTypeToken2().getType());
            thirdReelSymbols = (ArrayList) new Gson().fromJson(data_object.getJSONArray("slot").getJSONArray(2).toString(), new IntegerListToken3().getType());

            firstReelSymbols.size();
            secondReelSymbols.size();
            thirdReelSymbols.size();

            betList = (ArrayList) new Gson().fromJson(data_object.getJSONArray("bet").toString(), new LongListToken().getType());

            ArrayList rewardTypes = (ArrayList) new Gson().fromJson(data_object.getJSONArray("rewardtype").toString(), new StringListToken().getType());

            rewardList = (ArrayList) new Gson().fromJson(data_object.getJSONArray("reward").toString(), new LongListTypeToken5().getType());
            rewardList.size();

            // The first ballonslot objects get the active background and a visible label, and the
            // rest become stones. For example, a value of 3 activates objects 0 to 2 and turns
            // objects 3 and 4 into stones. A value of 0 or less turns all five into stones.
            int ballonslot = data_object.getInt("ballon_slot");
            for (int i = 0; i < extraObjects.length; i++)
            {
                extraObjects[i].setBackgroundResource(i < ballonslot ? R.drawable.extra_object_bg : R.drawable.stone_mania);
                extraObjectTexts[i].setVisibility(i < ballonslot ? View.VISIBLE : View.GONE);
            }

            balloonPrice = data_object.getInt("ballonPrice");
            jackpotMiniAmount.setText(PrefrenceManager.formatAmount(balloonPrice));

            freeManiaCount = data_object.getInt("isfreemania");
            extraFreeManiaCount = data_object.getInt("exatrafreemania");
            jackpotPrice = data_object.getLong("jackpotPrice");
            jackpotGoldText.setText(PrefrenceManager.formatAmount(jackpotPrice));

            // The reward row and the "xN" label follow the current multiplierIndex, which survives
            // a repeated call to this method.
            updateRewardViews((ArrayList) rewardList.get(multiplierIndex));
            multiplyText.setText("x" + (multiplierIndex + 1));
            // Most rows show three copies of their symbol. Row 10 replaces the third icon with a
            // dot, and row 11 replaces the second and third icons with dots, so those rows read as
            // two-symbol and one-symbol combinations.
            for (int row = 0; row < infoIcons.length; row++)
            {
                for (int collm = 0; collm < infoIcons[row].length; collm++)
                {
                    if (row == 10 && collm == 2)
                        infoIcons[row][collm].setBackgroundResource(R.drawable.dot_mania);
                    else if (row == 11 && (collm == 2 || collm == 1))
                        infoIcons[row][collm].setBackgroundResource(R.drawable.dot_mania);
                    else
                        infoIcons[row][collm].setBackgroundResource(symbolDrawables[row]);
                }
            }

            // The level (multiplierIndex + 1) is compared with the free total. The gold icon and
            // the bet amount appear only when the level is higher than the free total. The plus
            // sign appears only when the free total is non-zero and the level is higher. The
            // counter shows min(level, freeTotal). For example, with freeTotal 2 at index 0 the
            // counter shows 1 and no gold is shown. At index 2 the counter shows 2, and the plus
            // sign and gold are visible.
            int freeTotal = extraFreeManiaCount + freeManiaCount;
            plusIcon.setVisibility(freeTotal != 0 && multiplierIndex + 1 > freeTotal ? View.VISIBLE : View.GONE);
            betGoldIcon.setVisibility(multiplierIndex + 1 > freeTotal ? View.VISIBLE : View.GONE);
            betAmountText.setVisibility(multiplierIndex + 1 > freeTotal ? View.VISIBLE : View.GONE);
            int freeSpins = multiplierIndex + 1 >= freeTotal ? freeTotal : multiplierIndex + 1;

            freeSpinCounter.setVisibility(freeTotal > 0 ? View.VISIBLE : View.GONE);
            freeSpinCounter.setText(getString(R.string.free_spin, freeSpins));

            // Free spins are not charged
            betAmount = (Long) betList.get(multiplierIndex) - freeTotal * (Long) betList.get(0);
            betAmountText.setText(PrefrenceManager.formatAmount(betAmount));

            // The previous timer is cancelled before a new one is started, so repeated
            // configuration messages never leave two timers running.
            if (countDownTimer != null)
                countDownTimer.cancel();
            countDownTimer = new SlotCountdownTimer(this, 60000000L, 11).start();

            // An empty WinnerJackpot object hides the banner. A non-empty one must contain "pn",
            // "gold" and "time".
            if (data_object.getJSONObject("WinnerJackpot").length() != 0)
            {
                findViewById(R.id.top_rel).setVisibility(View.VISIBLE);
                jackpotPlayerName.setText(getString(R.string.player_name1, data_object.getJSONObject("WinnerJackpot").getString("pn")));
                jackpotWonGold.setText(PrefrenceManager.formatAmount(data_object.getJSONObject("WinnerJackpot").getLong("gold")));
                jackpotWinTime.setText(data_object.getJSONObject("WinnerJackpot").getString("time"));
            }
            else
                findViewById(R.id.top_rel).setVisibility(View.INVISIBLE);
        } catch (JSONException e)
        {
            SocketEvents.reportError(this, e, ">>SlotMania ", "HandleSMD");
            e.printStackTrace();
        }
    }

    /**
     * Copies entries 2 through 11 of the chosen reward list into the ten reward texts, each
     * prefixed with "x". Entry i + 2 goes to rewardValues[i], so the first two entries are not
     * shown here. A list shorter than 12 entries throws IndexOutOfBoundsException.
     */
    public final void updateRewardViews(ArrayList list)
    {
        for (int i = 0; i < rewardValues.length; i++)
        {
            rewardValues[i].setText("x" + PrefrenceManager.formatAmount((Long) list.get(i + 2)));
        }
    }

    /**
     * Handles the volume keys itself and consumes them, so the default handling of these keys does
     * not run. The stream is stepped only on ACTION_DOWN, but SoundPlayer.volume is recomputed on
     * both down and up as current / max. For example, 6 of 15 gives 0.4. All other keys go to the
     * default dispatch.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event)
    {
        int keyCode = event.getKeyCode();
        if (keyCode != KeyEvent.KEYCODE_VOLUME_UP)
        {
            if (keyCode != KeyEvent.KEYCODE_VOLUME_DOWN)
                return super.dispatchKeyEvent(event);
            if (event.getAction() == KeyEvent.ACTION_DOWN)
                SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            SoundPlayer.volume = (float) SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN)
            SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        SoundPlayer.volume = (float) SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return true;
    }

    /**
     * Starts one spin. It builds three translate animations for each reel, measured in reel
     * heights (refHeight * 256 / 720, the same height onCreate gives each reel). Slot 0 moves up
     * one height, slot 1 enters from one height below, and slot 2 enters from two heights below.
     * It then starts the first pass, plays the spin sound, and posts the reel stops and the final
     * CardFlyRunnable, which receives spinCount.
     */
    public final void startSpin(int spinCount)
    {
        TranslateAnimation[] move_12 = new TranslateAnimation[3];
        TranslateAnimation[] move_23 = new TranslateAnimation[3];
        TranslateAnimation[] move_34 = new TranslateAnimation[3];
        reelIcons[0][0].setBackgroundResource(R.drawable.slote_seven1);
        reelIcons[0][1].setBackgroundResource(R.drawable.slote_seven1);
        reelIcons[0][2].setBackgroundResource(R.drawable.slote_seven1);
        for (int i = 0; i < 3; i++)
        {
            move_12[i] = new TranslateAnimation(0, 0, 0, GameUtils.refHeight * -256 / 720);
            move_12[i].setDuration(spinDuration);
            // The start offset staggers the reels: 50 / 2 * i gives 0, 25 and 50 ms for reels 0, 1
            // and 2.
            move_12[i].setStartOffset(spinDuration / 2 * i);
            // Fill-after keeps each slot at its end position between passes. setReelState clears
            // these animations when a reel stops.
            move_12[i].setFillAfter(true);
            move_12[i].setInterpolator(new LinearInterpolator());
            move_23[i] = new TranslateAnimation(0, 0, GameUtils.refHeight * 256 / 720, 0);
            move_23[i].setDuration(spinDuration);
            move_23[i].setStartOffset(spinDuration / 2 * i);
            move_23[i].setFillAfter(true);
            move_23[i].setInterpolator(new LinearInterpolator());
            move_34[i] = new TranslateAnimation(0, 0, GameUtils.refHeight * 512 / 720, 0);
            move_34[i].setDuration(spinDuration);
            move_34[i].setStartOffset(spinDuration / 2 * i);
            move_34[i].setFillAfter(true);
            move_34[i].setInterpolator(new LinearInterpolator());
        }

        // The listener goes only on the third reel's last animation, which starts latest, so one
        // callback fires per pass. The listener receives all three arrays.
        move_34[2].setAnimationListener(new SequenceAnimationListener(this, move_12, move_23, move_34, 9));

        startReelAnimations(move_12, move_23, move_34);
        soundPlayer.playSpinSound();
        // After finish the handler is null, so a spin started during shutdown schedules nothing.
        if (handler != null)
        {
            // Reels stop one after another, then the result is handled
            handler.postDelayed(new SlotStartTask(this, 0), reelStopDelay);
            handler.postDelayed(new SlotStartTask(this, 1), 1000 + reelStopDelay);
            handler.postDelayed(new SlotStartTask(this, 2), 2000 + reelStopDelay);
            handler.postDelayed(new CardFlyRunnable(spinCount, 3, this), reelStopDelay + 3000);
        }
    }

    /**
     * Closes the screen with a fade-out transition and stops all scheduled work. Removing every
     * callback and message keeps delayed reel stops, banner slides and results from touching views
     * after closing. Nulling the static handler makes the null checks in startSpin and
     * handleJackpot skip further scheduling.
     */
    @Override
    public final void finish()
    {
        super.finish();
        if (handler != null)
        {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (countDownTimer != null)
            countDownTimer.cancel();
        GameUtils.isNotEnoughStoneShown = true;
        // The transition override is applied after super.finish so it affects this exit animation.
        overridePendingTransition(0, R.anim.transition_out);
    }

    /**
     * Stops one reel and shows its result. It clears the three fill-after animations, hides slots
     * 1 and 2, and paints slot 0 with the drawable named by that reel's result string. Indices
     * outside 0 to 2 change nothing apart from setting spinStopped to false.
     */
    public final void setReelState(int reelIndex)
    {
        // Only stopping the third reel sets this flag. A call for reel 0 or 1 resets it to false,
        // so the order of stops matters.
        spinStopped = reelIndex == 2;

        switch (reelIndex)
        {
            case 0:
                if (reelFrames[0][0].getAnimation() != null)
                    reelFrames[0][0].clearAnimation();
                if (reelFrames[0][1].getAnimation() != null)
                    reelFrames[0][1].clearAnimation();
                if (reelFrames[0][2].getAnimation() != null)
                    reelFrames[0][2].clearAnimation();
                reelFrames[0][1].setVisibility(View.INVISIBLE);
                reelFrames[0][2].setVisibility(View.INVISIBLE);
                reelFrames[0][0].setVisibility(View.VISIBLE);
                reelIcons[0][0].setBackgroundResource(getResources().getIdentifier(firstReelResult, "drawable", getPackageName()));
                break;
            case 1:
                if (reelFrames[1][0].getAnimation() != null)
                    reelFrames[1][0].clearAnimation();
                if (reelFrames[1][1].getAnimation() != null)
                    reelFrames[1][1].clearAnimation();
                if (reelFrames[1][2].getAnimation() != null)
                    reelFrames[1][2].clearAnimation();
                reelFrames[1][1].setVisibility(View.INVISIBLE);
                reelFrames[1][2].setVisibility(View.INVISIBLE);
                reelFrames[1][0].setVisibility(View.VISIBLE);
                reelIcons[1][0].setBackgroundResource(getResources().getIdentifier(secondReelResult, "drawable", getPackageName()));
                break;
            case 2:
                if (reelFrames[2][0].getAnimation() != null)
                    reelFrames[2][0].clearAnimation();
                if (reelFrames[2][1].getAnimation() != null)
                    reelFrames[2][1].clearAnimation();
                if (reelFrames[2][2].getAnimation() != null)
                    reelFrames[2][2].clearAnimation();
                reelFrames[2][1].setVisibility(View.INVISIBLE);
                reelFrames[2][2].setVisibility(View.INVISIBLE);
                reelFrames[2][0].setVisibility(View.VISIBLE);
                reelIcons[2][0].setBackgroundResource(getResources().getIdentifier(thirdReelResult, "drawable", getPackageName()));
                break;
        }
    }

    /**
     * Handles every click. A click sound plays for each tap, even when the click is then ignored
     * because a spin is running.
     */
    @Override
    public void onClick(View v)
    {
        soundPlayer.playClickSound();
        switch (v.getId())
        {
            // Closing is refused while a spin is running, so the pending reel stops never run
            // against a closed screen.
            case R.id.close:
                if (isSpinning)
                    return;
                finish();
                break;

            case R.id.spin_btn:
                // Once the event is over, spinning is replaced by a one-button alert. A new dialog
                // is built only when none is showing, so repeated taps do not stack dialogs.
                if (isSlotManiaOver)
                {
                    String titleText = getString(R.string.alert);
                    String messageText = getString(R.string.slot_mania_over);
                    String okText = getString(R.string.ok);
                    if (alertDialog == null || !(alertDialog.isShowing()))
                    {
                        alertDialog = new Dialog(this, R.style.DailogTheme);
                        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        alertDialog.setContentView(R.layout.alert_popup);
                        alertDialog.setCancelable(false);
                        alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                        // Sizes follow the same scaling used in onCreate: heights are refHeight *
                        // n / 720. For example, with refHeight 1080 the 444 px background becomes
                        // 666 px. Widths go through scaleDesignWidth.
                        FrameLayout.LayoutParams bkg_lp = (FrameLayout.LayoutParams) alertDialog.findViewById(R.id.background).getLayoutParams();
                        bkg_lp.width = gameUtils.scaleDesignWidth(764);
                        bkg_lp.height = GameUtils.refHeight * 444 / 720;

                        TextView title = (TextView) alertDialog.findViewById(R.id.title);
                        FrameLayout.LayoutParams title_lp = (FrameLayout.LayoutParams) title.getLayoutParams();
                        title_lp.width = gameUtils.scaleDesignWidth(410);
                        title_lp.height = GameUtils.refHeight * 86 / 720;
                        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(36.0F));
                        title.setTypeface(FontLoader.getTypeface(getApplicationContext()));
                        ViewUtils.setScaledPadding(GameUtils.refHeight, 16, 720, title, 0, 0, 0);

                        ImageView close = (ImageView) alertDialog.findViewById(R.id.close);
                        FrameLayout.LayoutParams close_lp = (FrameLayout.LayoutParams) close.getLayoutParams();
                        close_lp.height = close_lp.width = GameUtils.refHeight * 68 / 720;

                        FrameLayout.LayoutParams center_linear_lp = (FrameLayout.LayoutParams) alertDialog.findViewById(R.id.center_linear).getLayoutParams();
                        center_linear_lp.topMargin = GameUtils.refHeight * 100 / 720;

                        TextView msg = (TextView) alertDialog.findViewById(R.id.msg);
                        LinearLayout.LayoutParams msg_lp = (LinearLayout.LayoutParams) msg.getLayoutParams();
                        msg_lp.height = GameUtils.refHeight * 211 / 720;
                        msg_lp.width = gameUtils.scaleDesignWidth(640);
                        msg.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30.0F));
                        msg.setTypeface(FontLoader.getTypeface(getApplicationContext()));

                        LinearLayout.LayoutParams btn_lin_lp = (LinearLayout.LayoutParams) alertDialog.findViewById(R.id.button_linear).getLayoutParams();
                        btn_lin_lp.topMargin = GameUtils.refHeight * 10 / 720;

                        TextView yes = (TextView) alertDialog.findViewById(R.id.yes);
                        LinearLayout.LayoutParams yes_lp = (LinearLayout.LayoutParams) yes.getLayoutParams();
                        yes_lp.width = gameUtils.scaleDesignWidth(156);
                        yes_lp.height = GameUtils.refHeight * 75 / 720;
                        yes.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24.0F));
                        yes.setTypeface(FontLoader.getTypeface(getApplicationContext()));

                        TextView no = (TextView) alertDialog.findViewById(R.id.no);
                        // The "no" button and the close icon are hidden, and the dialog cannot be
                        // cancelled, so the "yes" button is the only way out.
                        no.setVisibility(View.GONE);
                        yes.setOnClickListener(new AlertButtonListener(this, 14));

                        title.setText(titleText);
                        msg.setText(messageText);
                        yes.setText(okText);
                        close.setVisibility(View.GONE);
                        alertDialog.show();
                    }
                    return;
                }
                if (isSpinning)
                    return;
                // A bet of zero or less always passes this check. A paid bet higher than the
                // stored gold opens the not-enough-gold offer instead of spinning.
                if (betAmount > PrefrenceManager.getGold())
                {
                    OfferDialogs.showNotEnoughGold(this, loadingDialog, gameUtils, soundPlayer, betAmount, "Slot-Mania");
                    return;
                }
                // The flag is set before the request is sent, so a second tap during the round
                // trip is ignored.
                isSpinning = true;
                loadingDialog.setMessage(getString(R.string.pleasewait));
                loadingDialog.show();

                long spinCost = betAmount;
                int freeMania = freeManiaCount;
                int extraFreeMania = extraFreeManiaCount;
                String str = "exatrafreemania";
                String typevariable;
                // "mania" names the free pool only for a spin that costs nothing. "isfreemania" is
                // preferred over "exatrafreemania", and a paid spin sends an empty string.
                if (spinCost <= 0)
                {
                    if (freeMania > 0)
                        typevariable = "isfreemania";
                    else if (extraFreeMania > 0)
                        typevariable = "exatrafreemania";
                    else
                        typevariable = "";
                }
                else
                    typevariable = "";

                // Works out how many free spins this level uses. If either counter exceeds the
                // level, the level is used. Otherwise the non-zero "isfreemania" count is used,
                // then the non-zero extra count, and 0 if both are zero. Examples: a free count of
                // 5 at level 2 gives 2. A free count of 1 at level 3 gives 1. Free 0 and extra 2
                // at level 3 gives 2.
                int level = multiplierIndex + 1;
                int spinCount = 0;
                if (freeMania > level || extraFreeMania > level)
                    spinCount = level;
                else if (freeMania != 0 && freeMania <= level)
                    spinCount = freeMania;
                else if (extraFreeMania != 0 && extraFreeMania <= level)
                    spinCount = extraFreeMania;

                // A negative bet, which happens when the free total exceeds the level's bet, is
                // sent as 0 gold.
                if (spinCost <= 0)
                    spinCost = 0;
                // This chooses the key that carries spinCount: "isfreemania" if that count is
                // positive, otherwise "exatrafreemania" if the extra count is positive. If both
                // are zero, the key is omitted.
                if (freeMania > 0)
                    str = "isfreemania";
                else if (extraFreeMania <= 0)
                    str = "";

                // The message has the form
                // {"en":"SMIACTION","data":{[key]:spinCount,"gold","level","mania"}}. For example,
                // a free count of 1, level 3 and a bet of 200 send isfreemania 1, gold 200, level
                // 3 and mania "".
                JSONObject main_object = new JSONObject();
                JSONObject data_obj = new JSONObject();
                try
                {
                    if (!str.equals(""))
                        data_obj.put(str, spinCount);
                    data_obj.put("gold", spinCost);
                    data_obj.put("level", level);
                    data_obj.put("mania", typevariable);
                    main_object.put("en", "SMIACTION");
                    main_object.put("data", data_obj);
                    ActiveBoosterDialog.sendData("SMIACTION", main_object);
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
                break;

            case R.id.multiply_txt:
                if (isSpinning)
                    return;
                // The level wraps around. When the next index would reach rewardList.size(), it
                // becomes -1 and is then incremented to 0. With five reward lists the index cycles
                // 0, 1, 2, 3, 4, 0.
                if (multiplierIndex + 1 >= rewardList.size())
                    multiplierIndex = -1;
                multiplierIndex++;
                // The free-spin counter, the plus sign and the gold visibility use the same rules
                // as handleSlotData, applied to the new level.
                int freeTotal = extraFreeManiaCount + freeManiaCount;
                plusIcon.setVisibility(freeTotal != 0 && multiplierIndex + 1 > freeTotal ? View.VISIBLE : View.GONE);
                betGoldIcon.setVisibility(multiplierIndex + 1 > freeTotal ? View.VISIBLE : View.GONE);
                betAmountText.setVisibility(multiplierIndex + 1 > freeTotal ? View.VISIBLE : View.GONE);
                int frmsz = multiplierIndex + 1 >= freeTotal ? freeTotal : multiplierIndex + 1;

                freeSpinCounter.setVisibility(freeTotal > 0 ? View.VISIBLE : View.GONE);
                freeSpinCounter.setText(getString(R.string.free_spin, frmsz));

                // The bet uses the same formula as handleSlotData: the level's bet minus the base
                // bet times the free total.
                betAmount = (Long) betList.get(multiplierIndex) - (Long) betList.get(0) * (long) freeTotal;
                betAmountText.setText(PrefrenceManager.formatAmount(betAmount));
                multiplyText.setText("x" + (multiplierIndex + 1));
                updateRewardViews((ArrayList) rewardList.get(multiplierIndex));
                // The jackpot lock stays visible at every level except index 4, the "x5" level.
                lockJackpotLayout.setVisibility(multiplierIndex != 4 ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * Inflates the layout and scales every view from design pixels. Heights use refHeight * n /
     * 720 and widths use scaleDesignWidth. It fills the view arrays by resource name, then creates
     * and publishes the handler and loads the configuration from the intent. Repeated views are
     * found through getIdentifier, so the layout must define every id built from these prefixes
     * and 1-based indices. A missing id gives a null view and then a NullPointerException.
     */
    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_slote_mania);
        gameUtils = GameUtils.getInstance();
        soundPlayer = SoundPlayer.getInstance(this);
        loadingDialog = new LoadingDialog(this);
        sdkVersion = Build.VERSION.SDK_INT;
        // Immersive sticky full screen
        getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView = getWindow().getDecorView();
        // The listener receives the decor view so it can hide the system bars again when they
        // reappear.
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiHideListener(25, decorView));

        FrameLayout close = (FrameLayout) findViewById(R.id.close);
        RelativeLayout.LayoutParams close_lp = (RelativeLayout.LayoutParams) close.getLayoutParams();
        close_lp.width = gameUtils.scaleDesignWidth(78);
        close_lp.height = GameUtils.refHeight * 78 / 720;
        close_lp.topMargin = GameUtils.refHeight * 10 / 720;
        close_lp.rightMargin = gameUtils.scaleDesignWidth(10);
        close.setOnClickListener(this);

        FrameLayout.LayoutParams ic_close_lp = (FrameLayout.LayoutParams) findViewById(R.id.ic_close).getLayoutParams();
        ic_close_lp.width = gameUtils.scaleDesignWidth(34);
        ic_close_lp.height = GameUtils.refHeight * 34 / 720;

        RelativeLayout.LayoutParams gold_rel_lp = (RelativeLayout.LayoutParams) findViewById(R.id.gold_rel).getLayoutParams();
        gold_rel_lp.width = gameUtils.scaleDesignWidth(176);
        gold_rel_lp.height = GameUtils.refHeight * 66 / 720;
        gold_rel_lp.rightMargin = gameUtils.scaleDesignWidth(20);
        gold_rel_lp.topMargin = GameUtils.refHeight * 20 / 720;

        LinearLayout.LayoutParams gold_icon_lp = (LinearLayout.LayoutParams) findViewById(R.id.gold_icon).getLayoutParams();
        gold_icon_lp.width = gameUtils.scaleDesignWidth(35);
        gold_icon_lp.height = GameUtils.refHeight * 34 / 720;

        playerGoldText = (TextView) findViewById(R.id.player_gold);
        ((LinearLayout.LayoutParams) playerGoldText.getLayoutParams()).leftMargin = gameUtils.scaleDesignWidth(6);
        StringUtils.setScaledTextSize(gameUtils, 28.0F, playerGoldText, 0);
        playerGoldText.setTypeface(FontLoader.gameFont);

        chipsAnimText = (TextView) findViewById(R.id.chips_anim_txt);
        ((RelativeLayout.LayoutParams) chipsAnimText.getLayoutParams()).rightMargin = gameUtils.scaleDesignWidth(50);
        chipsAnimText.setVisibility(View.INVISIBLE);
        StringUtils.setScaledTextSize(gameUtils, 30.0F, chipsAnimText, 0);
        chipsAnimText.setTypeface(FontLoader.gameFont);

        RelativeLayout.LayoutParams top_rel_lp = (RelativeLayout.LayoutParams) findViewById(R.id.top_rel).getLayoutParams();
        top_rel_lp.width = gameUtils.scaleDesignWidth(1014);
        top_rel_lp.height = GameUtils.refHeight * 92 / 720;

        jackpotPlayerName = (TextView) findViewById(R.id.player_name);
        RelativeLayout.LayoutParams player_name_lp = (RelativeLayout.LayoutParams) jackpotPlayerName.getLayoutParams();
        player_name_lp.leftMargin = gameUtils.scaleDesignWidth(20);
        player_name_lp.topMargin = GameUtils.refHeight * 10 / 720;
        StringUtils.setScaledTextSize(gameUtils, 36.0F, jackpotPlayerName, 0);
        jackpotPlayerName.setTypeface(FontLoader.gameFont);

        jackpotWonGold = (TextView) findViewById(R.id.jackpot_won_gold);
        RelativeLayout.LayoutParams won_gold_lp = (RelativeLayout.LayoutParams) jackpotWonGold.getLayoutParams();
        won_gold_lp.rightMargin = gameUtils.scaleDesignWidth(20);
        won_gold_lp.topMargin = GameUtils.refHeight * 10 / 720;
        StringUtils.setScaledTextSize(gameUtils, 36.0F, jackpotWonGold, 0);
        jackpotWonGold.setTypeface(FontLoader.gameFont);

        RelativeLayout.LayoutParams gold_img_lp = (RelativeLayout.LayoutParams) findViewById(R.id.jackpot_gold_img).getLayoutParams();
        gold_img_lp.width = gameUtils.scaleDesignWidth(82);
        gold_img_lp.height = GameUtils.refHeight * 63 / 720;
        gold_img_lp.topMargin = GameUtils.refHeight * 6 / 720;
        gold_img_lp.rightMargin = gameUtils.scaleDesignWidth(8);

        TextView hitJackpot = (TextView) findViewById(R.id.hit_jackpot_txt);
        StringUtils.setScaledTextSize(gameUtils, 30.0F, hitJackpot, 0);
        hitJackpot.setTypeface(FontLoader.gameFont);

        jackpotWinTime = (TextView) findViewById(R.id.jackpot_win_time);
        StringUtils.setScaledTextSize(gameUtils, 24.0F, jackpotWinTime, 0);
        jackpotWinTime.setTypeface(FontLoader.gameFont);

        RelativeLayout.LayoutParams bg_info_lp = (RelativeLayout.LayoutParams) findViewById(R.id.bg_info_rel).getLayoutParams();
        bg_info_lp.width = gameUtils.scaleDesignWidth(289);
        bg_info_lp.height = GameUtils.refHeight * 591 / 720;
        bg_info_lp.topMargin = GameUtils.refHeight * 10 / 720;
        findViewById(R.id.bg_info_rel).setPadding(0, GameUtils.refHeight * 10 / 720, gameUtils.scaleDesignWidth(6), GameUtils.refHeight * 6 / 720);

        // Only "icon1" and "icon2" exist. The first is a wide 111 by 18 strip, and the second is a
        // 40 by 40 square with a 34 left margin.
        for (int i = 0; i < 2; i++)
        {
            Resources resources = getResources();
            RelativeLayout.LayoutParams icon_lp = (RelativeLayout.LayoutParams) findViewById(resources.getIdentifier("icon" + (i + 1), "id", getPackageName())).getLayoutParams();
            icon_lp.width = gameUtils.scaleDesignWidth(i == 0 ? 111 : 40);
            icon_lp.height = GameUtils.refHeight * (i == 0 ? 18 : 40) / 720;
            icon_lp.leftMargin = gameUtils.scaleDesignWidth(i == 0 ? 0 : 34);
        }

        for (int row = 0; row < infoIcons.length; row++)
        {
            ImageView rowView = (ImageView) findViewById(getResources().getIdentifier("row" + (row + 1), "id", getPackageName()));
            infoRows[row] = rowView;
            // Passing resource 0 removes any background the row had in the layout.
            rowView.setBackgroundResource(0);
            RelativeLayout.LayoutParams row_lp = (RelativeLayout.LayoutParams) infoRows[row].getLayoutParams();
            row_lp.width = gameUtils.scaleDesignWidth(277);
            row_lp.height = GameUtils.refHeight * 48 / 720;
            for (int col = 0; col < infoIcons[row].length; col++)
            {
                Resources resources = getResources();
                StringBuilder builder = StringUtils.buildName("info_icon", row + 1, "");
                infoIcons[row][col] = (ImageView) findViewById(resources.getIdentifier(builder.append(col + 1).toString(), "id", getPackageName()));
                RelativeLayout.LayoutParams icon_lp = (RelativeLayout.LayoutParams) infoIcons[row][col].getLayoutParams();
                icon_lp.width = gameUtils.scaleDesignWidth(40);
                icon_lp.height = GameUtils.refHeight * 41 / 720;
                // Row 0 uses a right margin of 12, row 1 uses 10, and every other row uses 14.
                icon_lp.rightMargin = gameUtils.scaleDesignWidth(row == 0 ? 12 : row == 1 ? 10 : 14);
            }
        }

        for (int i = 0; i < rewardValues.length; i++)
        {
            ((RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("lin_info" + (i + 1), "id", getPackageName())).getLayoutParams()).rightMargin = gameUtils.scaleDesignWidth(10);
            ImageView rewardIcon = (ImageView) findViewById(getResources().getIdentifier(StringUtils.concat("reward_icon_info", i + 1), "id", getPackageName()));
            rewardIcons[i] = rewardIcon;
            LinearLayout.LayoutParams reward_icon_lp = (LinearLayout.LayoutParams) rewardIcon.getLayoutParams();
            // Each reward icon has its own design size. Indices 3, 5, 6, 7 and 9 share 30 by 33.
            switch (i)
            {
                case 0:
                    reward_icon_lp.width = gameUtils.scaleDesignWidth(79);
                    reward_icon_lp.height = GameUtils.refHeight * 36 / 720;
                    break;
                case 1:
                    reward_icon_lp.width = gameUtils.scaleDesignWidth(30);
                    reward_icon_lp.height = GameUtils.refHeight * 40 / 720;
                    break;
                case 2:
                    reward_icon_lp.width = gameUtils.scaleDesignWidth(36);
                    reward_icon_lp.height = GameUtils.refHeight * 29 / 720;
                    break;
                case 3:
                case 5:
                case 6:
                case 7:
                case 9:
                    reward_icon_lp.width = gameUtils.scaleDesignWidth(30);
                    reward_icon_lp.height = GameUtils.refHeight * 33 / 720;
                    break;
                case 4:
                    reward_icon_lp.width = gameUtils.scaleDesignWidth(30);
                    reward_icon_lp.height = GameUtils.refHeight * 32 / 720;
                    break;
                case 8:
                    reward_icon_lp.width = gameUtils.scaleDesignWidth(34);
                    reward_icon_lp.height = GameUtils.refHeight * 28 / 720;
                    break;
                default:
                    break;
            }
            rewardValues[i] = (TextView) findViewById(getResources().getIdentifier(StringUtils.concat("reward_value_info", i + 1), "id", getPackageName()));
            ((LinearLayout.LayoutParams) rewardValues[i].getLayoutParams()).leftMargin = gameUtils.scaleDesignWidth(i == 0 ? 0 : 8);
            StringUtils.setScaledTextSize(gameUtils, 19.0F, rewardValues[i], 0);
            rewardValues[i].setTypeface(FontLoader.getTypeface(this));
        }

        RelativeLayout.LayoutParams slot_machine_lp = (RelativeLayout.LayoutParams) findViewById(R.id.slot_machine).getLayoutParams();
        slot_machine_lp.width = gameUtils.scaleDesignWidth(666);
        slot_machine_lp.height = GameUtils.refHeight * 326 / 720;
        slot_machine_lp.topMargin = GameUtils.refHeight * -16 / 720;

        RelativeLayout.LayoutParams sm_txt_frm_lp = (RelativeLayout.LayoutParams) findViewById(R.id.sm_txt_frm).getLayoutParams();
        sm_txt_frm_lp.width = gameUtils.scaleDesignWidth(560);
        sm_txt_frm_lp.height = GameUtils.refHeight * 80 / 720;

        FrameLayout.LayoutParams sm_txt_lp = (FrameLayout.LayoutParams) findViewById(R.id.sm_txt).getLayoutParams();
        sm_txt_lp.width = gameUtils.scaleDesignWidth(557);
        sm_txt_lp.height = GameUtils.refHeight * 49 / 720;
        sm_txt_lp.topMargin = GameUtils.refHeight * 8 / 720;

        // Each reel is 256 design pixels high, the same distance startSpin moves a slot per pass,
        // so one pass scrolls exactly one symbol.
        for (int reel = 0; reel < reelFrames.length; reel++)
        {
            RelativeLayout.LayoutParams reel_lp = (RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("reel" + (reel + 1), "id", getPackageName())).getLayoutParams();
            reel_lp.width = gameUtils.scaleDesignWidth(191);
            reel_lp.height = GameUtils.refHeight * 256 / 720;
            reel_lp.rightMargin = gameUtils.scaleDesignWidth(12);
            for (int slot = 0; slot < reelFrames[reel].length; slot++)
            {
                Resources resources = getResources();
                StringBuilder builder = StringUtils.buildName("reel", reel + 1, "_frm");
                reelFrames[reel][slot] = (FrameLayout) findViewById(resources.getIdentifier(builder.append(slot + 1).toString(), "id", getPackageName()));
                reelIcons[reel][slot] = (ImageView) findViewById(getResources().getIdentifier("reel" + (reel + 1) + "_icon" + (slot + 1), "id", getPackageName()));
                FrameLayout.LayoutParams reel_icon_lp = (FrameLayout.LayoutParams) reelIcons[reel][slot].getLayoutParams();
                reel_icon_lp.width = gameUtils.scaleDesignWidth(162);
                reel_icon_lp.height = GameUtils.refHeight * 160 / 720;
            }
        }

        ((RelativeLayout.LayoutParams) findViewById(R.id.bet_rel).getLayoutParams()).topMargin = GameUtils.refHeight * 10 / 720;

        spinButton = (TextView) findViewById(R.id.spin_btn);
        LinearLayout.LayoutParams spin_lp = (LinearLayout.LayoutParams) spinButton.getLayoutParams();
        spin_lp.width = gameUtils.scaleDesignWidth(228);
        spin_lp.height = GameUtils.refHeight * 84 / 720;
        StringUtils.setScaledTextSize(gameUtils, 32.0F, spinButton, 0);
        spinButton.setTypeface(FontLoader.gameFont);

        multiplyText = (TextView) findViewById(R.id.multiply_txt);
        LinearLayout.LayoutParams multiply_lp = (LinearLayout.LayoutParams) multiplyText.getLayoutParams();
        multiply_lp.width = multiply_lp.height = GameUtils.refHeight * 78 / 720;
        multiply_lp.leftMargin = gameUtils.scaleDesignWidth(20);
        StringUtils.setScaledTextSize(gameUtils, 30.0F, multiplyText, 0);
        multiplyText.setTypeface(FontLoader.gameFont);
        spinButton.setOnClickListener(this);
        multiplyText.setOnClickListener(this);

        ((RelativeLayout.LayoutParams) findViewById(R.id.free_spin_lin).getLayoutParams()).topMargin = GameUtils.refHeight * 10 / 720;

        TextView freeSpinText = (TextView) findViewById(R.id.free_spin_txt);
        StringUtils.setScaledTextSize(gameUtils, 28.0F, freeSpinText, 0);
        freeSpinText.setTypeface(FontLoader.gameFont);

        freeSpinCounter = (TextView) findViewById(R.id.free_spin_counter);
        StringUtils.setScaledTextSize(gameUtils, 28.0F, freeSpinCounter, 0);
        freeSpinCounter.setTypeface(FontLoader.gameFont);

        plusIcon = (ImageView) findViewById(R.id.plu_icon);
        LinearLayout.LayoutParams plus_lp = (LinearLayout.LayoutParams) plusIcon.getLayoutParams();
        plus_lp.width = gameUtils.scaleDesignWidth(22);
        plus_lp.height = GameUtils.refHeight * 20 / 720;
        plus_lp.leftMargin = plus_lp.rightMargin = gameUtils.scaleDesignWidth(8);

        betGoldIcon = (ImageView) findViewById(R.id.bet_gold_icon);
        LinearLayout.LayoutParams bet_gold_lp = (LinearLayout.LayoutParams) betGoldIcon.getLayoutParams();
        bet_gold_lp.width = gameUtils.scaleDesignWidth(33);
        bet_gold_lp.height = GameUtils.refHeight * 34 / 720;

        betAmountText = (TextView) findViewById(R.id.bet_amount);
        ((LinearLayout.LayoutParams) betAmountText.getLayoutParams()).leftMargin = gameUtils.scaleDesignWidth(4);
        StringUtils.setScaledTextSize(gameUtils, 28.0F, betAmountText, 0);
        betAmountText.setTypeface(FontLoader.gameFont);

        jackpotLayout = (RelativeLayout) findViewById(R.id.jack_pot_rel);
        RelativeLayout.LayoutParams jack_pot_lp = (RelativeLayout.LayoutParams) jackpotLayout.getLayoutParams();
        jack_pot_lp.width = gameUtils.scaleDesignWidth(286);
        jack_pot_lp.height = GameUtils.refHeight * 182 / 720;
        jack_pot_lp.rightMargin = gameUtils.scaleDesignWidth(10);

        RelativeLayout.LayoutParams img_jackpot_lp = (RelativeLayout.LayoutParams) findViewById(R.id.img_jackpot).getLayoutParams();
        img_jackpot_lp.width = gameUtils.scaleDesignWidth(232);
        img_jackpot_lp.height = GameUtils.refHeight * 37 / 720;
        img_jackpot_lp.topMargin = GameUtils.refHeight * 20 / 720;

        TextView unlockText = (TextView) findViewById(R.id.jackpot_unlock_txt);
        StringUtils.setScaledTextSize(gameUtils, 22.0F, unlockText, 0);
        unlockText.setTypeface(FontLoader.gameFont);

        TextView fivexBet = (TextView) findViewById(R.id.fivex_bet);
        LinearLayout.LayoutParams fivex_lp = (LinearLayout.LayoutParams) fivexBet.getLayoutParams();
        fivex_lp.width = gameUtils.scaleDesignWidth(30);
        fivex_lp.height = GameUtils.refHeight * 27 / 720;
        fivex_lp.leftMargin = gameUtils.scaleDesignWidth(8);
        ViewUtils.setScaledPadding(GameUtils.refHeight, 4, 720, fivexBet, 0, 0, 0);
        StringUtils.setScaledTextSize(gameUtils, 16.0F, fivexBet, 0);
        fivexBet.setTypeface(FontLoader.gameFont);

        ((RelativeLayout.LayoutParams) findViewById(R.id.jackpot_gold_lin).getLayoutParams()).bottomMargin = GameUtils.refHeight * 20 / 720;

        LinearLayout.LayoutParams img_jackpot_gold_lp = (LinearLayout.LayoutParams) findViewById(R.id.img_jackpot_gold).getLayoutParams();
        img_jackpot_gold_lp.width = gameUtils.scaleDesignWidth(94);
        img_jackpot_gold_lp.height = GameUtils.refHeight * 61 / 720;

        jackpotGoldText = (TextView) findViewById(R.id.jackpot_gold);
        StringUtils.setScaledTextSize(gameUtils, 32.0F, jackpotGoldText, 0);
        jackpotGoldText.setTypeface(FontLoader.gameFont);

        lockJackpotLayout = (LinearLayout) findViewById(R.id.lock_jackpot);
        RelativeLayout.LayoutParams lock_lp = (RelativeLayout.LayoutParams) lockJackpotLayout.getLayoutParams();
        lock_lp.width = gameUtils.scaleDesignWidth(254);
        lock_lp.height = GameUtils.refHeight * 150 / 720;

        LinearLayout.LayoutParams lock_img_lp = (LinearLayout.LayoutParams) findViewById(R.id.lock_jackpot_img).getLayoutParams();
        lock_img_lp.width = gameUtils.scaleDesignWidth(36);
        lock_img_lp.height = GameUtils.refHeight * 52 / 720;

        RelativeLayout.LayoutParams extra_rel_lp = (RelativeLayout.LayoutParams) findViewById(R.id.extra_rel).getLayoutParams();
        extra_rel_lp.width = gameUtils.scaleDesignWidth(351);
        extra_rel_lp.height = GameUtils.refHeight * 146 / 720;
        extra_rel_lp.topMargin = GameUtils.refHeight * 20 / 720;
        extra_rel_lp.rightMargin = gameUtils.scaleDesignWidth(20);

        ((RelativeLayout.LayoutParams) findViewById(R.id.extra_object_lin).getLayoutParams()).topMargin = GameUtils.refHeight * 10 / 720;

        // The labels are set once here. handleSlotData later hides the labels of slots that became
        // stones.
        for (int i = 0; i < extraObjects.length; i++)
        {
            extraObjects[i] = (FrameLayout) findViewById(getResources().getIdentifier("extra_obj" + (i + 1), "id", getPackageName()));
            LinearLayout.LayoutParams extra_obj_lp = (LinearLayout.LayoutParams) extraObjects[i].getLayoutParams();
            extra_obj_lp.width = gameUtils.scaleDesignWidth(57);
            extra_obj_lp.height = GameUtils.refHeight * 57 / 720;
            extra_obj_lp.leftMargin = gameUtils.scaleDesignWidth(i == 0 ? 0 : 8);
            TextView objText = (TextView) findViewById(getResources().getIdentifier(StringUtils.concat("get_obj_txt", i + 1), "id", getPackageName()));
            extraObjectTexts[i] = objText;
            StringUtils.setScaledTextSize(gameUtils, 30.0F, objText, 0);
            extraObjectTexts[i].setTypeface(FontLoader.gameFont);
            extraObjectTexts[i].setText(extraObjectLabels[i]);
        }

        ((RelativeLayout.LayoutParams) findViewById(R.id.extra_obj_reward_lin).getLayoutParams()).bottomMargin = GameUtils.refHeight * 10 / 720;

        LinearLayout.LayoutParams jack_mini_lp = (LinearLayout.LayoutParams) findViewById(R.id.jack_mini).getLayoutParams();
        jack_mini_lp.width = gameUtils.scaleDesignWidth(108);
        jack_mini_lp.height = GameUtils.refHeight * 73 / 720;

        jackpotMiniAmount = (TextView) findViewById(R.id.jackpot_mini_amount);
        ((LinearLayout.LayoutParams) jackpotMiniAmount.getLayoutParams()).topMargin = GameUtils.refHeight * 6 / 720;
        StringUtils.setScaledTextSize(gameUtils, 34.0F, jackpotMiniAmount, 0);
        jackpotMiniAmount.setTypeface(FontLoader.gameFont);

        extraObjectStrip = (KonfettiView) findViewById(R.id.extra_obj_strip);
        RelativeLayout.LayoutParams extra_strip_lp = (RelativeLayout.LayoutParams) extraObjectStrip.getLayoutParams();
        extra_strip_lp.width = gameUtils.scaleDesignWidth(351);
        extra_strip_lp.height = GameUtils.refHeight * 146 / 720;
        extra_strip_lp.rightMargin = gameUtils.scaleDesignWidth(20);
        extra_strip_lp.topMargin = extra_strip_lp.bottomMargin = GameUtils.refHeight * 20 / 720;

        jackpotStrip = (KonfettiView) findViewById(R.id.jackpot_strip);
        RelativeLayout.LayoutParams jackpot_strip_lp = (RelativeLayout.LayoutParams) jackpotStrip.getLayoutParams();
        jackpot_strip_lp.width = gameUtils.scaleDesignWidth(286);
        jackpot_strip_lp.height = GameUtils.refHeight * 182 / 720;
        jackpot_strip_lp.rightMargin = gameUtils.scaleDesignWidth(10);

        slotStrip = (KonfettiView) findViewById(R.id.slot_strip);
        RelativeLayout.LayoutParams slot_strip_lp = (RelativeLayout.LayoutParams) slotStrip.getLayoutParams();
        slot_strip_lp.width = gameUtils.scaleDesignWidth(666);
        slot_strip_lp.height = GameUtils.refHeight * 389 / 720;

        balloonAnimFrame = (FrameLayout) findViewById(R.id.balloon_anim_frm);
        jackpotAnimFrame = (FrameLayout) findViewById(R.id.jackpot_anim_frm);
        RelativeLayout.LayoutParams jackpot_anim_lp = (RelativeLayout.LayoutParams) jackpotAnimFrame.getLayoutParams();
        jackpot_anim_lp.leftMargin = gameUtils.scaleDesignWidth(80);
        jackpot_anim_lp.bottomMargin = GameUtils.refHeight * 50 / 720;

        // The handler is created before it is published in GameUtils.uiHandler.
        handler = new Handler(new MessageDispatcher(this, 9));
        StringUtils.showGold(playerGoldText);
        // The handler is published in the shared static field, and this activity is registered
        // with ActiveBoosterDialog. onPause and onResume repeat both steps.
        GameUtils.uiHandler = handler;
        ActiveBoosterDialog.gameActivity = this;
        ActiveBoosterDialog.currentActivity2 = this;
        GameUtils.isNotEnoughStoneShown = true;
        // A missing "data" extra reaches handleSlotData as null, and that closes the activity.
        Intent intent = getIntent();
        if (intent != null)
            handleSlotData(intent.getStringExtra("data"));
        ((AnimationDrawable) jackpotLayout.getBackground()).start();
    }

    /**
     * Re-publishes the handler and the activity references, then sets isPaused only if some
     * running task's top activity belongs to this app's package. Package names are compared
     * without regard to case. If no such task is found, isPaused stays unchanged.
     */
    @Override
    public final void onPause()
    {
        super.onPause();
        GameUtils.uiHandler = handler;
        ActiveBoosterDialog.gameActivity = this;
        ActiveBoosterDialog.currentActivity2 = this;
        Context application = getApplication();
        List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(Integer.MAX_VALUE);
        boolean found = false;
        for (int i = 0; i < runningTasks.size(); i++)
        {
            if (runningTasks.get(i).topActivity.getPackageName().equalsIgnoreCase(application.getPackageName()))
            {
                found = true;
                break;
            }
        }
        if (found)
            isPaused = true;
    }

    /**
     * Publishes the handler and the activity references again and clears the paused flag, so gold
     * changes animate again.
     */
    @Override
    public final void onResume()
    {
        super.onResume();
        GameUtils.uiHandler = handler;
        ActiveBoosterDialog.gameActivity = this;
        ActiveBoosterDialog.currentActivity2 = this;
        if (isPaused)
            isPaused = false;
    }

    /**
     * Showing the system bars clears the full-screen flags, so they are applied again whenever the
     * window regains focus on API 19 and above.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        if (sdkVersion >= 19 && hasFocus)
            getWindow().getDecorView().setSystemUiVisibility(5894);
    }

    /**
     * Every resource lookup in this activity uses the context returned by LocaleWrapper.wrap.
     */
    @Override
    public final void attachBaseContext(Context context)
    {
        super.attachBaseContext(LocaleWrapper.wrap(context));
    }

    /**
     * With back ignored, the close button is the only exit, and that button is refused while a
     * spin is running.
     */
    @Override
    public final void onBackPressed()
    {
        // Back is ignored on this screen
    }
}
