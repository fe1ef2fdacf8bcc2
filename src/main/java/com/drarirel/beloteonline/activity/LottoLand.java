/*
 * Runs the lotto screen: a list of five lotto cards, a ticket view for one chosen lotto, a
 * scratch-card dialog and a results tab. onCreate lays out the views with setupViews, then reads
 * the launching intent's "data" JSON. A "GLL" event fills the cards and per-lotto booster timers;
 * an "LLTI" event opens the results tab. setTicketList turns a ticket response into the ticket
 * grid, the draw countdown and the booster offer. showScratchCard builds the dialog, whose outcome
 * reaches onScratchUpdate and is sent through SocketEvents. Static fields hold the chosen lotto,
 * ticket lists and dialog views shared with the listener, timer and adapter classes; finish
 * cancels every timer and clears the shared handler.
 */
package com.drarirel.beloteonline.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.LottoCatModel;
import com.drarirel.beloteonline.model.StoreData;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.adapter.ChestInfoAdapter;
import app.adapter.PageIndicatorDecoration;
import app.adapter.ScreenCountdownTimer;
import app.behavior.AnimationListener;
import app.challenge.ActiveBoosterDialog;
import app.challenge.CountdownTimerTask;
import app.challenge.SocketEvents;
import app.crash.CrashHandler2;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.LocaleWrapper;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.ScratchView;
import app.state.SoundPlayer;
import com.drarirel.beloteonline.util.StringUtils;
import com.drarirel.beloteonline.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that is also the click listener for its own top-level controls. Most helpers are
 * instance methods with static wrappers (the ...T1 to ...T4 methods) so that separate listener and
 * timer classes can reach them with an explicit LottoLand.
 */
public class LottoLand extends Activity implements View.OnClickListener {
    /**
     * Created in onCreate around an ActivityMessageHandler and handed to GameUtils.uiHandler on
     * pause and resume. finish removes its callbacks and nulls it, so code that posts to it, as
     * setTicketList does, checks for null first.
     */
    public static Handler uiHandler;
    /**
     * The lotto being viewed. Its name picks the drawables in the scratch dialog and ticket slots;
     * its id and amount are sent with every scratch result in onScratchUpdate.
     */
    public static LottoCatModel currentLotto;
    /**
     * Index read from "ptlen" in setTicketList. animateProgress reads percentages at ptLen and
     * ptLen - 1, and onScratchUpdate reads gemList at ptLen, treating -1 as 0.
     */
    public static int ptLen;
    public static ScratchView ticketAdapterShared;
    public static TextView scratchText;
    public static TextView showText;
    public static TextView buttonText;
    public static ImageView closeImage;
    public static FrameLayout scratchFrame;
    public static RelativeLayout watchVideoFrame;
    public static TextView ticketNumber;
    public static TextView ticketNumberLabel;
    /**
     * onScratchUpdate picks its branch by whether this dialog is showing, and showBounceText
     * dismisses it. It is a different field from scratchCardDialog, which showScratchCard builds.
     */
    public static Dialog scratchDialog;
    public static FrameLayout videoButtonFrame;
    public static ImageView videoButton;
    public static ImageView coinIcon;
    public static ImageView spinIcon;
    public static ImageView adIcon;
    public static ImageView glowIcon;
    public static TextView videoLabel;
    /**
     * The countdown restarted by onScratchUpdate for multi-ticket purchases; any running one is
     * cancelled first so two timers never run at once. finish cancels it too.
     */
    public static CountDownTimer drawCountdown;
    /**
     * Position of the chosen ticket in ticketNumbers, or in shuffledNumbers when useAltList is
     * set; both onScratchUpdate and showTicketNumber use the same choice.
     */
    public static int selectedIndex;
    /**
     * Held statically so that justok can refuse to open a second alert while one is still showing.
     */
    public static Dialog alertDialog;
    /**
     * Two arrow images set up in setupViews; onClick scrolls the info pager to page 0 for arrow1
     * and page 1 for arrow2.
     */
    public static final ImageView[] arrowImages = new ImageView[2];
    /**
     * Ticket numbers from the "sufflearray" key; they feed the ticket grid adapter and, unless
     * useAltList is set, supply the number sent on a scratch.
     */
    public static ArrayList ticketNumbers = new ArrayList<>();
    /**
     * Numbers from "mtno". Its size drives several rules: 5 marks the maximum in showTodayTickets
     * and startDrawCountdown, and 2 or more halves the amount in onScratchUpdate.
     */
    public static ArrayList maxTicketNumbers = new ArrayList<>();
    /**
     * Winners list, replaced by setTicketList or showTableInfo and shown by LottoWinnerAdapter; an
     * empty list shows the no-winner text.
     */
    public static ArrayList winners = new ArrayList<>();
    /**
     * The player's tickets from the first entry of "myystdata"; setTicketList resets it to an
     * empty list when that array is empty, so the results tab then shows no slots.
     */
    public static ArrayList myTickets = new ArrayList<>();
    /**
     * Set only when a payload carries "pwno", so a payload without it leaves the previous winning
     * number on screen.
     */
    public static int winNumber = 0;
    /**
     * Numbers from "newsufflearr", used in place of ticketNumbers whenever useAltList is true.
     */
    public static ArrayList shuffledNumbers = new ArrayList<>();
    /**
     * Values from "gems"; onScratchUpdate sends the entry at ptLen as the gem amount when
     * useAltList is true.
     */
    public static ArrayList gemList = new ArrayList<>();
    /**
     * Reset to 0 by onScratchUpdate before a new draw countdown and by finish; showScratchCard
     * enables its button only while it is 0.
     */
    public static long drawStartMillis = 0L;
    /**
     * Switches ticket lookups to shuffledNumbers and adds a gem amount to the scratch message.
     */
    public static boolean useAltList = false;
    /**
     * Set back to TRUE at the start of every onScratchUpdate call, whatever the outcome.
     */
    public static Boolean scratchReady = Boolean.TRUE;

    public TextView ticketPackTitle;
    public ImageView lottoTypeImage;
    public TextView winTicketTitle;
    public TextView winTicketPack;
    public ImageView extraIcon;
    public TextView winTimerLabel;
    public ProgressBar progressBar;
    public TextView winTimer;
    public TextView balanceText;
    public RecyclerView ticketRecycler;
    public CountDownTimer bumperTimer;
    public CountDownTimer megaTimer;
    public FrameLayout winTicketBgFrame;
    public CountDownTimer lottoTexasTimer;
    public LinearLayout winTicketNumberFrame;
    public CountDownTimer dailyGrandTimer;
    public LinearLayout timerLinear;
    public CountDownTimer jackpotTimer;
    public TextView startTime;
    public TextView startText;
    public TextView noDataText;
    /**
     * Lotto cards parsed from "lottotable"; updateLottoCards reads the first five entries in card
     * order.
     */
    public ArrayList lottoList;
    public MixedItemAdapter ticketAdapter;
    public CountDownTimer mainCountdown;
    public RelativeLayout drawTimerLayout;
    public TextView drawTimerText;
    public String intentData;
    public RelativeLayout infoLayout;
    public RecyclerView infoRecycler;
    public ImageView closeInfo;
    public FrameLayout guaranteeFrame;
    public ImageView ringGlow;
    public ImageView guaranteeRing;
    public LoadingDialog loadingDialog;
    public SoundPlayer gameHelper;
    public RelativeLayout activeBoosterLayout;
    public ImageView closeIcon;
    /**
     * Drawable-style name of the booster coupon to offer, chosen in setTicketList when the viewed
     * lotto has no active booster and passed to ActiveBoosterDialog.openCardDialog.
     */
    public String couponType;
    public ImageView backIcon;
    public FrameLayout closeFrame;
    public FrameLayout backFrame;
    public FrameLayout freeMinigameFrame;
    public LinearLayout ticketFrame;
    public ImageView spinMinigameImage;
    public LinearLayout scratchLayout;
    public TextView minigameTimerText;
    public CountDownTimer freeMinigameTimer;
    public long cachedTime;
    public CountDownTimer minigameCountdown;
    /**
     * Prize amount from "pwamt", handed to LottoWinnerAdapter with the winners list.
     */
    public long winPrizeAmount;
    public String lottoName;
    public TextView todayTab;
    public TextView yesterdayTab;
    public TextView ticketDetailsText;
    public Dialog scratchCardDialog;
    public TextView bumperTitle;
    public LinearLayout scratchBack;
    /**
     * Width scaling goes through scaleDesignWidth, while heights are scaled as refHeight * value /
     * 720 throughout this class.
     */
    public final GameUtils screenConfig = GameUtils.getInstance();
    /**
     * These five-slot arrays hold one view per lotto card; setupViews fills slot i from the ids
     * suffixed i + 1, such as t_type_1 to t_type_5.
     */
    public final RelativeLayout[] t_type_layout = new RelativeLayout[5];
    public final LinearLayout[] ticket_prize_bg = new LinearLayout[5];
    public final ImageView[] imageViews = new ImageView[5];
    public final ImageView[] player_ic = new ImageView[5];
    public final ImageView[] ticket_ic = new ImageView[5];
    // The scratch dialog's ticket number labels t_text1..t_text5, filled by ScratchTicketClickListener.
    public final TextView[] ticketTexts = new TextView[5];
    public final ImageView[] win_ic = new ImageView[5];
    public final TextView[] player_text = new TextView[5];
    public final TextView[] ticker_price_txt = new TextView[5];
    public final TextView[] win_price_txt = new TextView[5];
    public final TextView[] ticker_price_lbl = new TextView[5];
    public final TextView[] win_price_lbl = new TextView[5];
    /**
     * Three rows ll1 to ll3; setupViews gives only the second and third a top margin.
     */
    public final LinearLayout[] ll = new LinearLayout[3];
    public final FrameLayout[] bg_ticket_frm = new FrameLayout[5];
    /**
     * Five ticket slots showing held numbers: today's numbers in showTodayTickets and the player's
     * numbers in showYesterdayResults.
     */
    public final TextView[] packTextView = new TextView[5];
    public final RelativeLayout[] bg_coupon = new RelativeLayout[5];
    public final ImageView[] coupons = new ImageView[5];
    public final TextView[] tag = new TextView[5];
    /**
     * Percentage badges paired with packTextView by index; hidden at setup and shown only for
     * tickets found in the pot lists.
     */
    public final TextView[] possibility = new TextView[5];
    /**
     * When set, the back action clears it once and reloads the league list behind a loading
     * dialog.
     */
    public boolean needsRefresh = false;
    /**
     * Set by setTicketList; while it is true, onClick returns at once for every tap.
     */
    public boolean dataReady = false;
    /**
     * Booster cards from "usercard"; an entry whose cd is "-1" has no active booster, so its badge
     * is hidden and no timer starts.
     */
    public ArrayList cardList = new ArrayList<>();
    public boolean couponActive = false;
    /**
     * Pot ticket numbers from "potno"; today's tickets found here get a percentage badge.
     */
    public ArrayList potNumbers = new ArrayList<>();
    public ArrayList myPotList = new ArrayList<>();
    /**
     * Percentages from "ptno", consumed in order by showTodayTickets and by index ptLen in
     * animateProgress.
     */
    public ArrayList percentages = new ArrayList<>();
    /**
     * Set in onPause, cleared in onResume; while set, showBounceText shows its text without
     * animating it.
     */
    public boolean inBackground = false;
    /**
     * Time of the last accepted tap on the SystemClock.elapsedRealtime clock; taps within 1000 ms
     * of it are dropped.
     */
    public long lastClickTime = 0L;
    /**
     * 0 selects the today tab and 1 the yesterday tab; updateTabSelection maps it to tab
     * backgrounds.
     */
    public int tabIndex = 0;
    public final TextView[] textViews = new TextView[5];
    public long lastClickStamp = 0L;
    public Boolean enabledFlag = Boolean.TRUE;
    /**
     * Remaining booster seconds per lotto, stored by the start...Timer methods; setTicketList
     * treats a value above 0 as an active booster.
     */
    public long bumperTime = 0L;
    public long megaTime = 0L;
    public long lottoTexasTime = 0L;
    public long dailyGrandTime = 0L;
    public long jackpotTime = 0L;

    /**
     * Puts "0" before values below 10 so each field of formatDuration has at least two digits.
     */
    public static String padZero(long value) {
        if (value < 10L) {
            return StringUtils.concat("0", value);
        }
        return StringUtils.concat("", value);
    }

    /**
     * Handles a scratch outcome. When scratched, the result is sent via sendOpenTournamentTable;
     * when not, the video activation controls are disabled and hidden. Which send is used depends
     * on whether scratchDialog is showing. It touches the static views assigned in
     * showScratchCard, so that dialog must have been built first.
     */
    public static void onScratchUpdate(boolean scratched) {
        scratchReady = Boolean.TRUE;
        int gem = 0;
        // Two send paths: with the scratch dialog showing, one ticket is sent at full price with
        // an optional gem amount; otherwise the price depends on how many tickets are held.
        if (scratched) {
            if (scratchDialog != null && scratchDialog.isShowing()) {
                scratchFrame.removeAllViews();
                // Counts completed scratches in preferences; commit writes synchronously, so the
                // new count is stored before the message goes out.
                int tutorialCount = PrefrenceManager.preferences.getInt("LOTTOLANDTUTORIAL", 0) + 1;
                PrefrenceManager.editor.putInt("LOTTOLANDTUTORIAL", tutorialCount).commit();
                String lottoId = currentLotto.getId();
                // The ticket number comes from whichever list useAltList selects, at
                // selectedIndex.
                int ticket = (Integer) (!useAltList ? ticketNumbers : shuffledNumbers).get(selectedIndex);
                long amount = currentLotto.getAmt();
                if (useAltList) {
                    // A ptLen of -1 falls back to index 0, so gemList must hold at least one entry
                    // whenever useAltList is set.
                    gem = (Integer) gemList.get(ptLen != -1 ? ptLen : 0);
                }
                // The final false marks a single-ticket purchase; gem stays 0 unless useAltList is
                // set.
                SocketEvents.sendOpenTournamentTable(lottoId, ticket, amount, gem, false);
            } else {
                // The scratch frame is emptied and the close button re-enabled before the result
                // is sent.
                scratchFrame.removeAllViews();
                closeImage.setEnabled(true);
                Objects.toString(ticketNumbers.get(selectedIndex));
                // two or more tickets are bought at half price each
                SocketEvents.sendOpenTournamentTable(
                        currentLotto.getId(),
                        (Integer) ticketNumbers.get(selectedIndex),
                        maxTicketNumbers.size() < 2 ? currentLotto.getAmt() : currentLotto.getAmt() / 2, 0,
                        maxTicketNumbers.size() > 1);

                // Example: amount 1000 with three held tickets sends 500 with the flag true, then
                // locks Dashboard.lottoButton and starts a 10000 ms countdown; one held ticket
                // sends 1000 with false and skips this block.
                if (maxTicketNumbers.size() >= 2) {
                    if (Dashboard.lottoButton != null)
                        Dashboard.lottoButton.setEnabled(false);
                    if (drawCountdown != null)
                        drawCountdown.cancel();
                    drawStartMillis = 0L;
                    // drawStartMillis was zeroed first, so the new CountdownTimerTask starts from
                    // a clean state.
                    drawCountdown = new CountdownTimerTask(2, 10000L).start();
                }
            }
        } else {
            // Not scratched: the video activation button is disabled and its icons hidden, with
            // any running spin animation cleared before hiding.
            if (scratchDialog != null && scratchDialog.isShowing()) {
                videoButtonFrame.setEnabled(false);
                videoButton.setEnabled(false);
                if (spinIcon.getAnimation() != null) {
                    spinIcon.clearAnimation();
                }
                coinIcon.setVisibility(View.GONE);
                spinIcon.setVisibility(View.GONE);
                videoLabel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the chosen ticket as plain digits from the same list that onScratchUpdate sends.
     */
    public static void showTicketNumber() {
        // Concatenating with "" gives unformatted digits, unlike the formatNumber text set in
        // showScratchCard.
        ticketNumber.setText("" + (Integer) (!useAltList ? ticketNumbers : shuffledNumbers).get(selectedIndex));
        ticketNumber.setVisibility(View.VISIBLE);
    }

    /**
     * Formats milliseconds as hours, minutes and seconds separated by colons. Example: 3,725,000
     * ms is 3725 s, giving hours 1, minutes 2 and seconds 5, so "01:02:05".
     */
    public static String formatDuration(long millis) {
        // Integer division drops leftover milliseconds, so 59,999 ms shows as 59 seconds.
        long seconds = millis / 1000L;
        long secondsPart = seconds % 60L;
        // Hours are not taken modulo 24, so 90,000 s renders as "25:00:00" and 360,000 s as
        // "100:00:00".
        String minutes = padZero(seconds / 60L % 60L);
        return ViewUtils.builderOf(padZero(seconds / 3600L), ":", minutes, ":").append(padZero(secondsPart)).toString();
    }

    /**
     * Ignores its LottoLand argument and scales a 720-based design value to the reference height.
     * Example: refHeight 1080 and value 80 give 120; the division truncates.
     */
    public static int scaleWithLand(LottoLand land, int value) {
        return (GameUtils.refHeight * value) / 720;
    }

    /**
     * Builds and shows the scratch card dialog for one ticket. It assigns the static views that
     * onScratchUpdate and showTicketNumber later use. showActivate decides whether the card first
     * needs video activation, which controls the activation text, the video frame and
     * GameUtils.rewardClaimed. Background work runs through ExecutorTask on a single-thread
     * executor.
     */
    public static void showScratchCard(LottoLand land, Integer selectedNumber, boolean showActivate) {

        // The dialog is kept in scratchCardDialog on the activity, not in the static
        // scratchDialog.
        land.scratchCardDialog = new Dialog(land, R.style.DailogTheme);
        // Window feature 1 is requested before setContentView, which is the order Android requires
        // for window features.
        land.scratchCardDialog.requestWindowFeature(1);
        land.scratchCardDialog.setContentView(R.layout.lotto_scratch_card);
        // Not cancelable, so the back key cannot close it; the close image's LottoClickListener
        // handles that.
        land.scratchCardDialog.setCancelable(false);
        // Applies the pause-dialog animation style to the dialog window's show and hide
        // transitions.
        land.scratchCardDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        showText = land.scratchCardDialog.findViewById(R.id.show_txt);
        ((FrameLayout.LayoutParams) showText.getLayoutParams()).topMargin = (GameUtils.refHeight * 80) / 720;
        GameUtils screenConfig = land.screenConfig;
        ViewUtils.setScaledPadding(GameUtils.refHeight, 10, 720, showText, screenConfig.scaleDesignWidth(10),
                (GameUtils.refHeight * 10) / 720, screenConfig.scaleDesignWidth(10));
        // Text size unit 0 is raw pixels, so the value from GameUtils.scaleHeight is applied
        // without further density scaling.
        showText.setTextSize(0, GameUtils.scaleHeight(40.0f));
        showText.setTypeface(FontLoader.getTypeface(land.getApplicationContext()));

        closeImage = land.scratchCardDialog.findViewById(R.id.close);
        FrameLayout.LayoutParams layoutParams22 = (FrameLayout.LayoutParams) closeImage
                .getLayoutParams();
        // The close button is a square 41/720 of the reference height, with 10/720 margins on top
        // and right.
        layoutParams22.width = (GameUtils.refHeight * 41) / 720;
        layoutParams22.height = layoutParams22.width;
        layoutParams22.topMargin = (GameUtils.refHeight * 10) / 720;
        layoutParams22.rightMargin = (GameUtils.refHeight * 10) / 720;
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) land.scratchCardDialog.findViewById(R.id.top_scratch)
                .getLayoutParams();
        // The top scratch area is square at 388/720 of reference height; the back image below it
        // is 327 by 326.
        layoutParams3.width = (GameUtils.refHeight * 388) / 720;
        layoutParams3.height = layoutParams3.width;
        land.scratchBack = land.scratchCardDialog.findViewById(R.id.scratch_back);
        FrameLayout.LayoutParams layoutParams26 = (FrameLayout.LayoutParams) land.scratchBack
                .getLayoutParams();
        layoutParams26.width = (GameUtils.refHeight * 327) / 720;
        layoutParams26.height = (GameUtils.refHeight * 326) / 720;

        land.lottoTypeImage = land.scratchCardDialog.findViewById(R.id.lotto_type);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) land.lottoTypeImage.getLayoutParams();
        layoutParams4.width = screenConfig.scaleDesignWidth(197);
        layoutParams4.height = (GameUtils.refHeight * 91) / 720;
        ImageView congo = land.scratchCardDialog.findViewById(R.id.congo_txt);
        LinearLayout.LayoutParams layoutParams42 = (LinearLayout.LayoutParams) congo.getLayoutParams();
        layoutParams42.width = (GameUtils.refHeight * 273) / 720;
        layoutParams42.height = (GameUtils.refHeight * 43) / 720;
        LinearLayout.LayoutParams layoutParams29 = (LinearLayout.LayoutParams) land.scratchCardDialog.findViewById(R.id.chips_linear).getLayoutParams();
        layoutParams29.topMargin = (GameUtils.refHeight * 8) / 720;
        ticketNumberLabel = land.scratchCardDialog.findViewById(R.id.ticket_number_lbl);
        ((LinearLayout.LayoutParams) ticketNumberLabel.getLayoutParams()).leftMargin = screenConfig.scaleDesignWidth(10);
        ticketNumberLabel.setTextSize(0, GameUtils.scaleHeight(30.0f));
        ticketNumberLabel.setTypeface(FontLoader.getTypeface(land.getApplicationContext()));
        ticketNumber = land.scratchCardDialog.findViewById(R.id.ticket_number);
        ((LinearLayout.LayoutParams) ticketNumber.getLayoutParams()).leftMargin = screenConfig.scaleDesignWidth(10);
        ticketNumber.setTextSize(0, GameUtils.scaleHeight(60.0f));
        ticketNumber.setTypeface(FontLoader.getTypeface(land.getApplicationContext()));
        ticketNumber.setText(PrefrenceManager.formatNumber(selectedNumber.intValue()));
        // This frame holds the scratch surface; onScratchUpdate empties it once a result is
        // handled.
        scratchFrame = land.scratchCardDialog.findViewById(R.id.lotto_scratch_frm);
        // Each of the five lotto names picks a title image and a scratch background; any other
        // name leaves the layout's own backgrounds.
        switch (currentLotto.getName()) {
            case "JACKPOT POOL":
                land.lottoTypeImage.setBackgroundResource(R.drawable.txt_jackpot_pool);
                land.scratchBack.setBackgroundResource(R.drawable.scrach_red);
                break;
            case "LOTTO TEXAS":
                land.lottoTypeImage.setBackgroundResource(R.drawable.txt_lotto_texas);
                land.scratchBack.setBackgroundResource(R.drawable.scrach_purple);
                break;
            case "MEGA MILLION":
                land.lottoTypeImage.setBackgroundResource(R.drawable.tcxt_draw_mega);
                land.scratchBack.setBackgroundResource(R.drawable.scrach_pink);
                break;
            case "DAILY GRAND":
                land.lottoTypeImage.setBackgroundResource(R.drawable.txt_daily_grand);
                land.scratchBack.setBackgroundResource(R.drawable.scrach_green);
                break;
            case "BUMPER DRAW":
                land.lottoTypeImage.setBackgroundResource(R.drawable.txt_bumper_draw);
                land.scratchBack.setBackgroundResource(R.drawable.scrach_bule);
                break;
        }
        // ExecutorTask runs on a fresh single-thread executor.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // This Handler is bound to the calling thread, so the background task can post work back
        // to it.
        Handler handler = new Handler();
        executor.execute(new ExecutorTask(land, handler, showActivate, 1));
        // shutdown does not cancel the task already submitted; it lets that task finish and then
        // releases the executor thread.
        executor.shutdown();
        scratchText = land.scratchCardDialog.findViewById(R.id.scratch_txt);
        scratchText.setTextSize(0, GameUtils.scaleHeight(44.0f));
        scratchText.setTypeface(FontLoader.getTypeface(land.getApplicationContext()));
        watchVideoFrame = land.scratchCardDialog.findViewById(R.id.watchvideo_frm);
        FrameLayout.LayoutParams layoutParams28 = (FrameLayout.LayoutParams) watchVideoFrame
                .getLayoutParams();
        layoutParams28.width = screenConfig.scaleDesignWidth(268);
        layoutParams28.height = (GameUtils.refHeight * 79) / 720;
        layoutParams28.bottomMargin = screenConfig.scaleDesignWidth(36);
        layoutParams28.leftMargin = screenConfig.scaleDesignWidth(6);
        // showActivate shows the activation text and the watch-video frame together; without it
        // both are GONE.
        showText.setVisibility(showActivate ? View.VISIBLE : View.GONE);
        watchVideoFrame.setVisibility(showActivate ? View.VISIBLE : View.GONE);
        buttonText = land.scratchCardDialog.findViewById(R.id.btn);
        ((RelativeLayout.LayoutParams) buttonText.getLayoutParams()).rightMargin = screenConfig.scaleDesignWidth(16);
        // Languages other than English get a smaller button font, 24 instead of 30, to fit longer
        // labels.
        buttonText.setTextSize(0, GameUtils.scaleHeight(!PrefrenceManager.getLanguage().equals("en") ? 24.0f : 30.0f));
        buttonText.setTypeface(FontLoader.getTypeface(land.getApplicationContext()));

        ImageView ivi = land.scratchCardDialog.findViewById(R.id.video_ic);
        RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) ivi.getLayoutParams();
        videoParams.width = (GameUtils.refHeight * 78) / 720;
        videoParams.height = (GameUtils.refHeight * 85) / 720;
        videoParams.leftMargin = screenConfig.scaleDesignWidth(-20);
        videoParams.bottomMargin = (GameUtils.refHeight * 4) / 720;
        videoParams.topMargin = (GameUtils.refHeight * -12) / 720;
        // Starts the lift-and-wobble animation on the video icon.
        land.animateIcon(ivi);
        // The card can be scratched (ScratchView reads rewardClaimed) unless it waits to be
        // activated by a video.
        GameUtils.rewardClaimed = !showActivate;
        scratchText.setVisibility(View.GONE);

        // LottoClickListener codes: 0 for the watch-video frame and 1 for the close image; justok
        // uses 2.
        watchVideoFrame.setOnClickListener(new LottoClickListener(land, 0));
        closeImage.setOnClickListener(new LottoClickListener(land, 1));
        // The button is enabled only while no draw countdown start time is recorded.
        buttonText.setEnabled(drawStartMillis == 0L);
        // Marks the lotto screen active for GameUtils; finish clears it.
        GameUtils.lottoLandActive = true;

        // Shown last, after every view and listener is in place.
        land.scratchCardDialog.show();
    }

    /**
     * Switches the screen to the ticket view and loads it from a JSON response. The "data" object
     * supplies ticket lists, the draw countdown ("letime" seconds), the lotto name, winners,
     * prize, pot percentages and gem amounts. Booster state is then checked per lotto. A
     * JSONException stops parsing where it occurs, and the follow-up runnable is still posted.
     */
    public static void setTicketList(LottoLand land, String response) {
        // The back button replaces the close button while the ticket view is open; the back action
        // reverses these three.
        land.backFrame.setVisibility(View.VISIBLE);
        land.ticketFrame.setVisibility(View.GONE);
        land.closeFrame.setVisibility(View.GONE);
        // From here on onClick drops every tap.
        land.dataReady = true;
        try {
            // A response without a "data" object throws JSONException and skips every step below.
            JSONObject data = new JSONObject(response).getJSONObject("data");
            // Each array is turned back into a string and parsed by Gson, using the type captured
            // by an anonymous token subclass.
            shuffledNumbers = new Gson().fromJson(data.getJSONArray("newsufflearr").toString(), new IntegerListToken().getType());
            ticketNumbers = new Gson().fromJson(data.getJSONArray("sufflearray").toString(), new IntegerListTypeToken5().getType());
            maxTicketNumbers = new Gson().fromJson(data.getJSONArray("mtno").toString(), new IntegerListTypeToken6().getType());
            // Only the first entry of "myystdata" is read, for both the player's tickets and their
            // pot list.
            if (data.getJSONArray("myystdata").length() != 0) {
                myTickets = new Gson().fromJson(data.getJSONArray("myystdata").getJSONObject(0).getJSONArray("tno").toString(), new IntegerListTypeToken7().getType());
                land.myPotList = new Gson().fromJson(data.getJSONArray("myystdata").getJSONObject(0).getJSONArray("potno").toString(), new IntegerListTypeToken9().getType());
            } else {
                // Without history myPotList keeps its previous contents; only myTickets is reset.
                myTickets = new ArrayList<>();
            }
            land.winTicketNumberFrame.setVisibility(View.GONE);
            // "letime" is in seconds; holding 5 tickets passes true to the countdown.
            land.startDrawCountdown(data.getLong("letime"), maxTicketNumbers.size() == 5);

            // Grid adapter over today's numbers and the held numbers; showTodayTickets later
            // rebuilds it with the same lists.
            land.ticketAdapter = new MixedItemAdapter(land, ticketNumbers, maxTicketNumbers, 3);
            land.ticketRecycler.setAdapter(land.ticketAdapter);
            land.bumperTitle.setText(data.getString("name"));
            land.lottoName = data.getString("name");
            // Winners are parsed after the countdown and adapter are set, so a failure here leaves
            // those in place.
            winners = new Gson().fromJson(data.getJSONArray("winner").toString(), new IntegerListTypeToken12().getType());
            land.winPrizeAmount = data.getLong("pwamt");
            // "pwno" is optional; see winNumber.
            if (data.has("pwno"))
                winNumber = data.getInt("pwno");
            // without an active booster card, offer to activate one for this lotto
            switch (land.lottoName) {
                // Example: with bumperTime 0, couponActive becomes false, the draw timer is
                // hidden, couponType becomes "bumper_coupon" and the booster button is shown. With
                // bumperTime 120 the timer shows and the button keeps its current visibility.
                case "BUMPER DRAW":
                    // Each case reads the seconds stored by the matching start...Timer method. A
                    // name outside the five cases leaves couponActive and couponType unchanged.
                    land.couponActive = land.bumperTime > 0;
                    land.drawTimerLayout.setVisibility(land.bumperTime > 0 ? View.VISIBLE : View.GONE);

                    if (!land.couponActive) {
                        land.couponType = "bumper_coupon";
                        land.activeBoosterLayout.setVisibility(View.VISIBLE);
                    }
                    break;

                case "MEGA MILLION":
                    land.couponActive = land.megaTime > 0;
                    land.drawTimerLayout.setVisibility(land.megaTime > 0 ? View.VISIBLE : View.GONE);

                    if (!land.couponActive) {
                        land.couponType = "mega_coupon";
                        land.activeBoosterLayout.setVisibility(View.VISIBLE);
                    }

                    break;

                case "LOTTO TEXAS":
                    land.couponActive = land.lottoTexasTime > 0;
                    land.drawTimerLayout.setVisibility(land.lottoTexasTime > 0 ? View.VISIBLE : View.GONE);

                    if (!land.couponActive) {
                        land.couponType = "lottotexas_coupon";
                        land.activeBoosterLayout.setVisibility(View.VISIBLE);
                    }
                    break;

                case "DAILY GRAND":
                    land.couponActive = land.dailyGrandTime > 0;
                    land.drawTimerLayout.setVisibility(land.dailyGrandTime > 0 ? View.VISIBLE : View.GONE);

                    if (!land.couponActive) {
                        land.couponType = "dailygrand_coupon";
                        land.activeBoosterLayout.setVisibility(View.VISIBLE);
                    }
                    break;

                case "JACKPOT POOL":
                    land.couponActive = land.jackpotTime > 0;
                    land.drawTimerLayout.setVisibility(land.jackpotTime > 0 ? View.VISIBLE : View.GONE);

                    if (!land.couponActive) {
                        land.couponType = "jackpot_coupon";
                        land.activeBoosterLayout.setVisibility(View.VISIBLE);
                    }
                    break;
            }
            // MultiActionRunnable action 5 runs one second later on a Handler bound to this
            // thread.
            new Handler().postDelayed(new MultiActionRunnable(land, 5), 1000L);

            // Pot numbers and percentages must be set before showTodayTickets, which reads them to
            // place badges.
            land.potNumbers = new Gson().fromJson(data.getJSONArray("potno").toString(), new IntegerListTypeToken10().getType());
            land.percentages = new Gson().fromJson(data.getJSONArray("ptno").toString(), new IntegerListType().getType());
            gemList = new Gson().fromJson(data.getJSONArray("gems").toString(), new IntegerListTypeTokenAlt().getType());

            // ptLen is read last before display; animateProgress and onScratchUpdate index with
            // it.
            ptLen = data.getInt("ptlen");
            // Redraws the ticket slots and grid from the lists parsed above.
            land.showTodayTickets();
        } catch (JSONException e) {
            SocketEvents.reportError(land.getApplicationContext(), e, ">>LottoLand ", "setTicketList");
            e.printStackTrace();
        }
        // Posted after parsing whether or not it succeeded, and only while the activity's handler
        // still exists.
        Handler handler = uiHandler;
        if (handler != null) {
            handler.postDelayed(new LottoLandRunnable2(land, 0), 500L);
        }
    }

    /**
     * Fills the five lotto cards and their booster badges. lottoList must hold at least five
     * entries, or get(i) throws IndexOutOfBoundsException. cardList is matched to cards by index
     * and may hold at most five.
     */
    public final void updateLottoCards(ArrayList lottoList) {

        // Per card: ticket price, win amount and player count, each passed through formatNumber.
        for (int i = 0; i < bg_coupon.length; i++) {
            ticker_price_txt[i].setText(PrefrenceManager.formatNumber(((LottoCatModel) lottoList.get(i)).getAmt()));
            win_price_txt[i].setText(PrefrenceManager.formatNumber(((LottoCatModel) lottoList.get(i)).getWamt()));
            player_text[i].setText(PrefrenceManager.formatNumber(((LottoCatModel) lottoList.get(i)).getPlayerCount()) + " Player");
        }

        cardList.size();
        // Card i of cardList drives badge i, tag i and coupon i.
        for (int i = 0; i < cardList.size(); i++) {
            // cd "-1" hides the badge; any other value shows it and starts a timer.
            bg_coupon[i].setVisibility(((StoreData.Card) cardList.get(i)).getCd().equals("-1") ? View.GONE : View.VISIBLE);
            ((StoreData.Card) cardList.get(i)).getCd().equals("-1");
            if (!((StoreData.Card) cardList.get(i)).getCd().equals("-1")) {
                // Index fixes the lotto: 0 bumper, 1 mega, 2 texas, 3 daily grand, 4 jackpot.
                // getLefttime is in seconds, and each start method multiplies by 1000.
                switch (i) {
                    case 0:
                        startBumperTimer(((StoreData.Card) cardList.get(i)).getLefttime());
                        break;
                    case 1:
                        startMegaTimer(((StoreData.Card) cardList.get(i)).getLefttime());
                        break;
                    case 2:
                        startTexasTimer(((StoreData.Card) cardList.get(i)).getLefttime());
                        break;
                    case 3:
                        startDailyGrandTimer(((StoreData.Card) cardList.get(i)).getLefttime());
                        break;
                    case 4:
                        startJackpotTimer(((StoreData.Card) cardList.get(i)).getLefttime());
                        break;
                }
            }

            // Tag shows the card count followed by " Cards".
            tag[i].setText(((StoreData.Card) cardList.get(i)).getCount() + " Cards");
            // The coupon drawable is looked up by the card's name. getIdentifier returns 0 for an
            // unknown name, and setBackgroundResource(0) clears the background.
            coupons[i].setBackgroundResource(getResources().getIdentifier(((StoreData.Card) cardList.get(i)).getName(), "drawable", getPackageName()));
        }
    }

    /**
     * Highlights the tab matching tabIndex; values other than 0 and 1 leave both backgrounds as
     * they are.
     */
    public final void updateTabSelection() {
        switch (tabIndex) {
            case 0:
                todayTab.setBackgroundResource(R.drawable.lotto_tap_select);
                yesterdayTab.setBackgroundResource(R.drawable.lotto_tap_unselect);
                break;
            case 1:
                todayTab.setBackgroundResource(R.drawable.lotto_tap_unselect);
                yesterdayTab.setBackgroundResource(R.drawable.lotto_tap_select);
                break;
        }
    }

    /**
     * Shows today's tickets: a 10-column vertical grid of all numbers, plus up to five held-ticket
     * slots with pot percentage badges. Reads ticketNumbers, maxTicketNumbers, potNumbers and
     * percentages, so setTicketList must have filled them.
     */
    public final void showTodayTickets() {
        scratchLayout.setVisibility(View.VISIBLE);
        winTicketNumberFrame.setVisibility(View.GONE);
        // The recycler is looked up again and its layout manager replaced, because the results tab
        // swaps it to a two-column winners grid.
        ticketRecycler = findViewById(R.id.ticket_recycler);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ticketRecycler.getLayoutParams();
        // Rule 13 is CENTER_IN_PARENT; setOverScrollMode(2) turns off the overscroll effect.
        layoutParams.addRule(13);
        ticketRecycler.setVisibility(View.VISIBLE);
        ticketRecycler.setOverScrollMode(2);
        // 10 spans, orientation 1 (vertical), not reversed.
        ticketRecycler.setLayoutManager(new GridLayoutManager(this, 10, 1, false));
        ticketAdapter = new MixedItemAdapter(this, ticketNumbers, maxTicketNumbers, 3);
        ticketRecycler.setAdapter(ticketAdapter);
        noDataText.setVisibility(View.GONE);
        ticketDetailsText.setVisibility(View.VISIBLE);

        // Five held tickets show the maximum-ticket message; fewer show the scratch prompt.
        ticketDetailsText.setText(maxTicketNumbers.size() == 5 ? getString(R.string.maximumticket) : getString(R.string.please_scrach_anyone));

        // j walks percentages only for held tickets found in potNumbers. Example: held [12, 40,
        // 7], pot [40, 7], percentages [30, 55] give slot 0 no badge, slot 1 "30%", slot 2 "55%".
        int j = 0;
        for (int i3 = 0; i3 < packTextView.length; i3++) {
            maxTicketNumbers.size();
            if (i3 < maxTicketNumbers.size()) {
                switch (currentLotto.getName()) {
                    case "JACKPOT POOL":
                        packTextView[i3].setBackgroundResource(R.drawable.lotto_tr);
                        break;
                    case "LOTTO TEXAS":
                        packTextView[i3].setBackgroundResource(R.drawable.lotto_tp);
                        break;
                    case "MEGA MILLION":
                        packTextView[i3].setBackgroundResource(R.drawable.lotto_tv);
                        break;
                    case "DAILY GRAND":
                        packTextView[i3].setBackgroundResource(R.drawable.lotto_tg);
                        break;
                    case "BUMPER DRAW":
                        packTextView[i3].setBackgroundResource(R.drawable.lotto_tb);
                        break;
                }

                packTextView[i3].setVisibility(View.VISIBLE);
                packTextView[i3].setText(PrefrenceManager.formatNumber(((Integer) maxTicketNumbers.get(i3)).intValue()));

                // percentages needs at least as many entries as there are matches, or get(j)
                // throws.
                if (potNumbers.contains(maxTicketNumbers.get(i3))) {
                    possibility[i3].setVisibility(View.VISIBLE);
                    possibility[i3].setText(percentages.get(j) + "%");
                    j++;
                } else {
                    possibility[i3].setVisibility(View.GONE);
                }
            } else {
                // INVISIBLE keeps the empty slot's space, so the remaining slots stay in place.
                packTextView[i3].setVisibility(View.INVISIBLE);
                possibility[i3].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the previous draw: the winning number, the player's tickets with badges and a
     * two-column winners grid. It reads winners, myTickets, myPotList, winNumber and
     * winPrizeAmount as last parsed.
     */
    public final void showYesterdayResults() {
        winTicketNumberFrame.setVisibility(View.VISIBLE);
        // The draw countdown frame is hidden here; startDrawCountdown shows it again.
        findViewById(R.id.timer_frm).setVisibility(View.GONE);
        ticketDetailsText.setVisibility(View.INVISIBLE);

        switch (currentLotto.getName()) {
            case "JACKPOT POOL":
                winTicketPack.setBackgroundResource(R.drawable.lotto_tr);
                break;
            case "LOTTO TEXAS":
                winTicketPack.setBackgroundResource(R.drawable.lotto_tp);
                break;
            case "MEGA MILLION":
                winTicketPack.setBackgroundResource(R.drawable.lotto_tv);
                break;
            case "DAILY GRAND":
                winTicketPack.setBackgroundResource(R.drawable.lotto_tg);
                break;
            case "BUMPER DRAW":
                winTicketPack.setBackgroundResource(R.drawable.lotto_tb);
                break;
        }

        winners.size();
        myTickets.size();
        currentLotto.getClass();
        // Slots follow myTickets in order; extra slots beyond its size turn invisible, as on the
        // today tab.
        ArrayList tickets = myTickets;
        tickets.toString();

        // n counts tickets found in myPotList; each match takes the badge text from myPotList at
        // position n.
        int n = 0;

        for (int i3 = 0; i3 < packTextView.length; i3++) {

            if (i3 < tickets.size()) {

                switch (currentLotto.getName()) {
                    case "JACKPOT POOL":
                        packTextView[i3].setBackgroundResource(R.drawable.lotto_tr);
                        break;
                    case "LOTTO TEXAS":
                        packTextView[i3].setBackgroundResource(R.drawable.lotto_tp);
                        break;
                    case "MEGA MILLION":
                        packTextView[i3].setBackgroundResource(R.drawable.lotto_tv);
                        break;
                    case "DAILY GRAND":
                        packTextView[i3].setBackgroundResource(R.drawable.lotto_tg);
                        break;
                    case "BUMPER DRAW":
                        packTextView[i3].setBackgroundResource(R.drawable.lotto_tb);
                        break;
                }

                packTextView[i3].setVisibility(View.VISIBLE);
                packTextView[i3].setText(PrefrenceManager.formatNumber(((Integer) myTickets.get(i3)).intValue()));
                possibility[i3].setVisibility(View.GONE);

                // A slot's badge shows only if its ticket appears in myPotList; the other slots
                // stay GONE.
                if (myPotList.contains(tickets.get(i3))) {
                    possibility[i3].setVisibility(View.VISIBLE);
                    possibility[i3].setText(myPotList.get(n) + "%");
                    n++;
                } else {
                    possibility[i3].setVisibility(View.GONE);
                }

            } else {
                packTextView[i3].setVisibility(View.INVISIBLE);
                possibility[i3].setVisibility(View.GONE);
            }
        }

        // Two columns (span 2), vertical orientation.
        ticketRecycler.setLayoutManager(new GridLayoutManager(this, 2, 1, false));
        // The adapter receives this activity twice, as both context and host, along with the
        // winners and prize.
        LottoWinnerAdapter adapter2 = new LottoWinnerAdapter(this, this, winners, winPrizeAmount);
        ticketRecycler.setAdapter(adapter2);
        ticketRecycler.setVisibility(View.VISIBLE);
        ((RelativeLayout.LayoutParams) ticketRecycler.getLayoutParams()).addRule(13);
        winTicketPack.setVisibility(View.VISIBLE);
        // The winning number stays as last set, even when the current payload had no "pwno".
        winTicketPack.setText(PrefrenceManager.formatNumber(winNumber));
        winners.size();

        noDataText.setText(getString(R.string.no_winner_found));
        // The no-winner text shows only for an empty winners list.
        noDataText.setVisibility(winners.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Plays one lift-wobble-drop cycle on an image: up 10/720 of reference height over 500 ms,
     * tilt +15° at 500 ms, -15° at 700 ms, then down over 500 ms from 900 ms. The listener
     * receives the image view when the set ends.
     */
    public final void animateIcon(ImageView imageView) {

        // true makes the set share one interpolator across its children.
        AnimationSet animationSet = new AnimationSet(true);

        // TranslateAnimation with plain float arguments takes pixel offsets. With refHeight 720
        // the lift is 10 px; with 1080 it is 15 px.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0.0f, (-10 * GameUtils.refHeight) / 720);
        translateAnimation.setDuration(500);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setFillAfter(false);

        // Rotation pivot types 1 with 0.5 are relative to the view itself, so it turns about its
        // centre.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 15, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(200);
        rotateAnimation.setStartOffset(500);
        rotateAnimation.setRepeatMode(2);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setFillAfter(false);

        RotateAnimation rotateAnimation2 = new RotateAnimation(0, -15, 1, 0.5f, 1, 0.5f);
        rotateAnimation2.setDuration(200);
        rotateAnimation2.setStartOffset(700);
        rotateAnimation2.setRepeatMode(2);
        rotateAnimation2.setInterpolator(new LinearInterpolator());
        rotateAnimation2.setFillAfter(false);

        // Starts at 900 ms from the raised offset, so the image returns to rest by 1400 ms.
        TranslateAnimation translateAnimation2 = new TranslateAnimation(0, 0, (-10 * GameUtils.refHeight) / 720, 0.0f);
        translateAnimation2.setDuration(500);
        translateAnimation2.setStartOffset(900);
        translateAnimation2.setInterpolator(new LinearInterpolator());
        translateAnimation2.setFillAfter(false);

        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(rotateAnimation2);
        animationSet.addAnimation(translateAnimation2);
        // MultiActionAnimationListener action 5 receives the image view when the set ends.
        animationSet.setAnimationListener(new MultiActionAnimationListener(5, this, imageView));
        imageView.startAnimation(animationSet);

    }

    /**
     * Starts the draw countdown from a number of seconds. Any previous timer is cancelled first so
     * only one updates the screen. isMax is passed on to ScreenCountdownTimer.
     */
    public final void startDrawCountdown(long seconds, Boolean isMax) {
        if (mainCountdown != null)
            mainCountdown.cancel();
        findViewById(R.id.timer_frm).setVisibility(View.VISIBLE);
        // Seconds are converted to milliseconds; ScreenCountdownTimer mode 4 drives the ticks.
        mainCountdown = new ScreenCountdownTimer(this, seconds * 1000, isMax, 4).start();
    }

    /**
     * Finds and sizes every view of the screen and wires the click listeners. Repeated views are
     * looked up by name with getResources().getIdentifier and suffixes 1 to 5. It must run before
     * any card, ticket or timer view is used, which is why onCreate calls it before parsing the
     * intent.
     */
    public final void setupViews() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.logo_frm).getLayoutParams();
        layoutParams.width = screenConfig.scaleDesignWidth(654);
        layoutParams.height = (GameUtils.refHeight * 116) / 720;
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.lottoLand_logo).getLayoutParams();
        layoutParams2.width = screenConfig.scaleDesignWidth(181);
        layoutParams2.height = (GameUtils.refHeight * 68) / 720;
        layoutParams2.topMargin = (GameUtils.refHeight * 8) / 720;
        FrameLayout frameLayout = findViewById(R.id.close_frm);
        closeFrame = frameLayout;
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) frameLayout
                .getLayoutParams();
        layoutParams3.width = screenConfig.scaleDesignWidth(88);
        layoutParams3.height = (GameUtils.refHeight * 88) / 720;
        layoutParams3.topMargin = (GameUtils.refHeight * 20) / 720;
        layoutParams3.rightMargin = screenConfig.scaleDesignWidth(20);
        closeFrame.setOnClickListener(this);
        ImageView img_back = findViewById(R.id.close_img);
        closeIcon = img_back;
        FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) img_back
                .getLayoutParams();
        layoutParams4.width = screenConfig.scaleDesignWidth(34);
        layoutParams4.height = (GameUtils.refHeight * 34) / 720;
        closeIcon.setOnClickListener(this);
        RelativeLayout relation = findViewById(R.id.center_frm);
        ((FrameLayout.LayoutParams) relation.getLayoutParams()).topMargin = (GameUtils.refHeight * 120) / 720;
        ticketFrame = findViewById(R.id.ticket_frm);
        ((RelativeLayout.LayoutParams) ticketFrame.getLayoutParams()).topMargin = (GameUtils.refHeight * 20) / 720;
        // Loop over the five lotto cards; i6 is the 1-based suffix of each card's ids.
        int i5 = 0;
        while (true) {
            if (i5 >= t_type_layout.length) {
                break;
            }
            int i6 = i5 + 1;
            t_type_layout[i5] = findViewById(getResources().getIdentifier("t_type_" + i6, "id", getPackageName()));
            LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) t_type_layout[i5].getLayoutParams();
            layoutParams5.width = screenConfig.scaleDesignWidth(330);
            layoutParams5.height = (GameUtils.refHeight * 225) / 720;
            // Only cards 1 and 3 (zero-based) get 40-unit side margins, spacing the middle of each
            // row.
            layoutParams5.leftMargin = screenConfig.scaleDesignWidth(i5 == 1 || i5 == 3 ? 40 : 0);
            layoutParams5.rightMargin = screenConfig.scaleDesignWidth(i5 == 1 || i5 == 3 ? 40 : 0);
            imageViews[i5] = findViewById(getResources().getIdentifier(StringUtils.concat("text_ticket_", i6), "id", getPackageName()));
            RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) imageViews[i5].getLayoutParams();
            layoutParams6.height = (GameUtils.refHeight * 91) / 720;
            layoutParams6.width = screenConfig.scaleDesignWidth(197);
            layoutParams6.topMargin = scaleWithRefHeight(28);
            ticket_prize_bg[i5] = findViewById(getResources().getIdentifier(StringUtils.concat("ticker_prize_bg", i6), "id", getPackageName()));
            RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) ticket_prize_bg[i5].getLayoutParams();
            layoutParams7.height = scaleWithRefHeight(74);
            layoutParams7.width = screenConfig.scaleDesignWidth(254);
            player_ic[i5] = findViewById(getResources().getIdentifier(StringUtils.concat("player_ic", i6), "id", getPackageName()));
            LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) player_ic[i5].getLayoutParams();
            layoutParams8.height = scaleWithRefHeight(19);
            layoutParams8.width = screenConfig.scaleDesignWidth(26);
            layoutParams8.topMargin = scaleWithRefHeight(2);
            layoutParams8.leftMargin = screenConfig.scaleDesignWidth(10);
            player_text[i5] = findViewById(getResources().getIdentifier(StringUtils.concat("player_text", i6), "id", getPackageName()));
            LinearLayout.LayoutParams layoutParams9 = (LinearLayout.LayoutParams) player_text[i5].getLayoutParams();
            layoutParams9.topMargin = scaleWithRefHeight(2);
            layoutParams9.leftMargin = screenConfig.scaleDesignWidth(8);
            player_text[i5].setTextSize(0, GameUtils.scaleHeight(18.0f));
            player_text[i5].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            ticket_ic[i5] = findViewById(getResources().getIdentifier(StringUtils.concat("ticket_ic", i6), "id", getPackageName()));
            LinearLayout.LayoutParams layoutParams10 = (LinearLayout.LayoutParams) ticket_ic[i5].getLayoutParams();
            layoutParams10.height = scaleWithRefHeight(26);
            layoutParams10.width = screenConfig.scaleDesignWidth(30);
            layoutParams10.leftMargin = screenConfig.scaleDesignWidth(10);
            ticker_price_lbl[i5] = findViewById(getResources().getIdentifier(StringUtils.concat("ticker_price_lbl", i6), "id", getPackageName()));
            ticker_price_lbl[i5].setTextSize(0, GameUtils.scaleHeight(10.0f));
            ticker_price_lbl[i5].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            ticker_price_txt[i5] = findViewById(getResources().getIdentifier(StringUtils.concat("ticker_price", i6), "id", getPackageName()));
            ticker_price_txt[i5].setTextSize(0, GameUtils.scaleHeight(20.0f));
            ticker_price_txt[i5].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            win_ic[i5] = findViewById(getResources().getIdentifier(StringUtils.concat("win_ic", i6), "id", getPackageName()));
            LinearLayout.LayoutParams layoutParams11 = (LinearLayout.LayoutParams) win_ic[i5].getLayoutParams();
            layoutParams11.height = scaleWithRefHeight(26);
            layoutParams11.width = screenConfig.scaleDesignWidth(28);
            layoutParams11.leftMargin = screenConfig.scaleDesignWidth(10);
            win_price_lbl[i5] = findViewById(getResources().getIdentifier(StringUtils.concat("win_price_lbl", i6), "id", getPackageName()));
            win_price_lbl[i5].setTextSize(0, GameUtils.scaleHeight(10.0f));
            win_price_lbl[i5].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            win_price_txt[i5] = findViewById(getResources().getIdentifier(StringUtils.concat("win_price", i6), "id", getPackageName()));
            win_price_txt[i5].setTextSize(0, GameUtils.scaleHeight(20.0f));
            win_price_txt[i5].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            // One listener per card, shared by six of its views, so a tap anywhere on the card
            // acts on index i5.
            DialogClickListener dialogClickListener2 = new DialogClickListener(i5, i5, 2, this);
            t_type_layout[i5].setOnClickListener(dialogClickListener2);
            imageViews[i5].setOnClickListener(dialogClickListener2);
            ticket_prize_bg[i5].setOnClickListener(dialogClickListener2);
            ticket_ic[i5].setOnClickListener(dialogClickListener2);
            ticker_price_lbl[i5].setOnClickListener(dialogClickListener2);
            ticker_price_txt[i5].setOnClickListener(dialogClickListener2);
            bg_coupon[i5] = findViewById(getResources().getIdentifier(StringUtils.concat("coupon_bg", i6), "id", getPackageName()));
            // Booster badges start hidden; updateLottoCards shows them for cards with an active
            // booster.
            bg_coupon[i5].setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams12 = (RelativeLayout.LayoutParams) bg_coupon[i5].getLayoutParams();
            layoutParams12.width = screenConfig.scaleDesignWidth(71);
            layoutParams12.height = scaleWithRefHeight(86);
            layoutParams12.topMargin = scaleWithRefHeight(30);
            layoutParams12.rightMargin = screenConfig.scaleDesignWidth(-20);
            coupons[i5] = findViewById(getResources().getIdentifier(StringUtils.concat("coupon", i6), "id", getPackageName()));
            RelativeLayout.LayoutParams layoutParams13 = (RelativeLayout.LayoutParams) coupons[i5].getLayoutParams();
            layoutParams13.width = screenConfig.scaleDesignWidth(49);
            layoutParams13.height = scaleWithRefHeight(67);
            tag[i5] = findViewById(getResources().getIdentifier(StringUtils.concat("tag", i6), "id", getPackageName()));
            RelativeLayout.LayoutParams layoutParams14 = (RelativeLayout.LayoutParams) tag[i5].getLayoutParams();
            layoutParams14.width = screenConfig.scaleDesignWidth(60);
            layoutParams14.height = scaleWithRefHeight(18);
            tag[i5].setTextSize(0, GameUtils.scaleHeight(12.0f));
            tag[i5].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            tag[i5].setPadding(0, 0, 0, scaleWithRefHeight(2));
            i5 = i6;
        }
        FrameLayout frameLayout2 = findViewById(R.id.back_frm);
        backFrame = frameLayout2;
        FrameLayout.LayoutParams layoutParams15 = (FrameLayout.LayoutParams) frameLayout2
                .getLayoutParams();
        layoutParams15.width = (GameUtils.refHeight * 88) / 720;
        layoutParams15.height = layoutParams15.width;
        layoutParams15.topMargin = (GameUtils.refHeight * 10) / 720;
        layoutParams15.leftMargin = screenConfig.scaleDesignWidth(30);
        backFrame.setOnClickListener(this);
        ImageView img_back2 = findViewById(R.id.back_icon);
        backIcon = img_back2;
        FrameLayout.LayoutParams layoutParams16 = (FrameLayout.LayoutParams) img_back2
                .getLayoutParams();
        layoutParams16.width = (GameUtils.refHeight * 38) / 720;
        layoutParams16.height = (GameUtils.refHeight * 40) / 720;
        layoutParams16.topMargin = (GameUtils.refHeight * 2) / 720;
        backIcon.setOnClickListener(this);
        scratchLayout = findViewById(R.id.scrach_frm);
        noDataText = findViewById(R.id.nodataFound);
        noDataText.setTextSize(0, GameUtils.scaleHeight(34.0f));
        noDataText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        ((FrameLayout.LayoutParams) findViewById(R.id.lotto_tab).getLayoutParams()).width = screenConfig.scaleDesignWidth(341);
        ((FrameLayout.LayoutParams) findViewById(R.id.lotto_tab).getLayoutParams()).height = (GameUtils.refHeight * 62) / 720;
        ((FrameLayout.LayoutParams) findViewById(R.id.lotto_tab).getLayoutParams()).leftMargin = screenConfig.scaleDesignWidth(4);
        todayTab = findViewById(R.id.Today_lotto);
        ((LinearLayout.LayoutParams) todayTab.getLayoutParams()).width = screenConfig.scaleDesignWidth(166);
        ((LinearLayout.LayoutParams) todayTab.getLayoutParams()).height = (GameUtils.refHeight * 52) / 720;
        ((LinearLayout.LayoutParams) todayTab.getLayoutParams()).rightMargin = screenConfig.scaleDesignWidth(4);
        todayTab.setTextSize(0, GameUtils.scaleHeight(25.0f));
        todayTab.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        todayTab.setOnClickListener(this);
        yesterdayTab = findViewById(R.id.YesterDay_lotto);
        ((LinearLayout.LayoutParams) yesterdayTab.getLayoutParams()).width = screenConfig.scaleDesignWidth(166);
        ((LinearLayout.LayoutParams) yesterdayTab.getLayoutParams()).height = (GameUtils.refHeight * 52) / 720;
        ((LinearLayout.LayoutParams) yesterdayTab.getLayoutParams()).rightMargin = screenConfig.scaleDesignWidth(4);
        yesterdayTab.setTextSize(0, GameUtils.scaleHeight(25.0f));
        yesterdayTab.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        yesterdayTab.setOnClickListener(this);
        TextView ticketDetailsText2 = findViewById(R.id.txt_scrach_ticket_details);
        ticketDetailsText = ticketDetailsText2;
        ((FrameLayout.LayoutParams) ticketDetailsText2.getLayoutParams()).topMargin = (GameUtils.refHeight * 70) / 720;
        ((FrameLayout.LayoutParams) ticketDetailsText.getLayoutParams()).leftMargin = screenConfig.scaleDesignWidth(280);
        ticketDetailsText.setTextSize(0, GameUtils.scaleHeight(24.0f));
        ticketDetailsText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        ticketRecycler = findViewById(R.id.ticket_recycler);
        bumperTitle = findViewById(R.id.txt_bumper_title);
        ((LinearLayout.LayoutParams) bumperTitle.getLayoutParams()).topMargin = (GameUtils.refHeight * 10) / 720;
        bumperTitle.setTextSize(0, GameUtils.scaleHeight(50.0f));
        bumperTitle.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        ticketPackTitle = findViewById(R.id.txt_ticket_pack);
        ((LinearLayout.LayoutParams) ticketPackTitle.getLayoutParams()).bottomMargin = (GameUtils.refHeight * 10) / 720;
        ticketPackTitle.setTextSize(0, GameUtils.scaleHeight(36.0f));
        ticketPackTitle.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        // Row 0 keeps its layout margin; rows 1 and 2 get top margins of 20 and 10.
        for (int i7 = 0; i7 < ll.length; i7++) {
            ll[i7] = findViewById(getResources().getIdentifier("ll" + (i7 + 1), "id", getPackageName()));
            LinearLayout.LayoutParams layoutParams17 = (LinearLayout.LayoutParams) ll[i7].getLayoutParams();
            if (i7 == 1) {
                layoutParams17.topMargin = (GameUtils.refHeight * 20) / 720;
            } else if (i7 == 2) {
                layoutParams17.topMargin = (GameUtils.refHeight * 10) / 720;
            }
        }
        // Slot margins: 0 has right 10, 1 has left 10, 2 right 10, 3 left 10, 4 none, giving two
        // pairs and one slot alone.
        for (int i8 = 0; i8 < bg_ticket_frm.length; i8++) {
            bg_ticket_frm[i8] = findViewById(getResources().getIdentifier("bg_ticket_frm" + (i8 + 1), "id", getPackageName()));
            LinearLayout.LayoutParams layoutParams18 = (LinearLayout.LayoutParams) bg_ticket_frm[i8].getLayoutParams();
            layoutParams18.width = screenConfig.scaleDesignWidth(122);
            layoutParams18.height = (GameUtils.refHeight * 75) / 720;
            // Even slots except the last get the right margin; odd slots get the left margin.
            layoutParams18.rightMargin = screenConfig.scaleDesignWidth(i8 % 2 == 0 && i8 != 4 ? 10 : 0);
            layoutParams18.leftMargin = screenConfig.scaleDesignWidth(i8 % 2 != 0 ? 10 : 0);
            packTextView[i8] = findViewById(getResources().getIdentifier(StringUtils.concat("txt_ticket_packs", i8 + 1), "id", getPackageName()));
            FrameLayout.LayoutParams layoutParams19 = (FrameLayout.LayoutParams) packTextView[i8].getLayoutParams();
            layoutParams19.width = screenConfig.scaleDesignWidth(82);
            layoutParams19.height = scaleWithRefHeight(56);
            packTextView[i8].setTextSize(0, GameUtils.scaleHeight(36.0f));
            packTextView[i8].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            possibility[i8] = findViewById(getResources().getIdentifier(StringUtils.concat("possibility_txt", i8 + 1), "id", getPackageName()));
            FrameLayout.LayoutParams layoutParams20 = (FrameLayout.LayoutParams) possibility[i8].getLayoutParams();
            layoutParams20.width = screenConfig.scaleDesignWidth(34);
            layoutParams20.height = scaleWithRefHeight(22);
            possibility[i8].setTextSize(0, GameUtils.scaleHeight(14.0f));
            possibility[i8].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            possibility[i8].setVisibility(View.GONE);
        }
        LinearLayout linearLayout = findViewById(R.id.win_ticket_number_frm);
        winTicketNumberFrame = linearLayout;
        ((LinearLayout.LayoutParams) linearLayout
                .getLayoutParams()).topMargin = (GameUtils.refHeight * 16) / 720;
        TextView titleText = findViewById(R.id.win_ticket_title);
        winTicketTitle = titleText;
        titleText.setTextSize(0, GameUtils.scaleHeight(24.0f));
        winTicketTitle.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        FrameLayout frameLayout4 = findViewById(R.id.win_ticket_bg_frm);
        winTicketBgFrame = frameLayout4;
        LinearLayout.LayoutParams layoutParams21 = (LinearLayout.LayoutParams) frameLayout4
                .getLayoutParams();
        layoutParams21.width = screenConfig.scaleDesignWidth(122);
        layoutParams21.height = (GameUtils.refHeight * 75) / 720;
        layoutParams21.topMargin = (GameUtils.refHeight * 6) / 720;
        winTicketPack = findViewById(R.id.txt_win_ticket_pack);
        ((FrameLayout.LayoutParams) winTicketPack.getLayoutParams()).width = screenConfig.scaleDesignWidth(82);
        ((FrameLayout.LayoutParams) winTicketPack.getLayoutParams()).height = (GameUtils.refHeight * 56) / 720;
        winTicketPack.setTextSize(0, GameUtils.scaleHeight(36.0f));
        winTicketPack.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        TextView textView = findViewById(R.id.win_ticket_timer_lbl);
        winTimerLabel = textView;
        textView.setTextSize(0, GameUtils.scaleHeight(30.0f));
        winTimerLabel.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        TextView textView2 = findViewById(R.id.win_ticket_timer);
        winTimer = textView2;
        textView2.setTextSize(0, GameUtils.scaleHeight(30.0f));
        winTimer.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        timerLinear = findViewById(R.id.timer_linear);
        LinearLayout.LayoutParams layoutParams22 = (LinearLayout.LayoutParams) findViewById(R.id.lotto_start_watch).getLayoutParams();
        layoutParams22.width = screenConfig.scaleDesignWidth(261);
        layoutParams22.height = (GameUtils.refHeight * 300) / 720;
        startText = findViewById(R.id.start_txt);
        ((LinearLayout.LayoutParams) startText.getLayoutParams()).topMargin = (GameUtils.refHeight * 4) / 720;
        startText.setTextSize(0, GameUtils.scaleHeight(26.0f));
        startText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        startTime = findViewById(R.id.start_time);
        startTime.setTextSize(0, GameUtils.scaleHeight(40.0f));
        startTime.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        FrameLayout frameLayout5 = findViewById(R.id.garanty_frm);
        guaranteeFrame = frameLayout5;
        FrameLayout.LayoutParams layoutParams23 = (FrameLayout.LayoutParams) frameLayout5.getLayoutParams();
        layoutParams23.leftMargin = screenConfig.scaleDesignWidth(10);
        layoutParams23.bottomMargin = (GameUtils.refHeight * 6) / 720;
        ImageView imageView2 = findViewById(R.id.ring_glow);
        ringGlow = imageView2;
        FrameLayout.LayoutParams layoutParams24 = (FrameLayout.LayoutParams) imageView2
                .getLayoutParams();
        layoutParams24.width = (GameUtils.refHeight * 125) / 720;
        layoutParams24.height = layoutParams24.width;
        ImageView imageView3 = findViewById(R.id.garantee_ring);
        guaranteeRing = imageView3;
        FrameLayout.LayoutParams layoutParams25 = (FrameLayout.LayoutParams) imageView3
                .getLayoutParams();
        layoutParams25.width = (GameUtils.refHeight * 120) / 720;
        layoutParams25.height = layoutParams25.width;
        FrameLayout.LayoutParams layoutParams26 = (FrameLayout.LayoutParams) findViewById(R.id.ring).getLayoutParams();
        layoutParams26.width = (GameUtils.refHeight * 120) / 720;
        layoutParams26.height = layoutParams26.width;
        FrameLayout.LayoutParams layoutParams27 = (FrameLayout.LayoutParams) findViewById(R.id.ribbon).getLayoutParams();
        layoutParams27.width = screenConfig.scaleDesignWidth(117);
        layoutParams27.height = (GameUtils.refHeight * 32) / 720;
        layoutParams27.bottomMargin = (GameUtils.refHeight * 6) / 720;
        // Glow pulses between 1.2 and 1.4 scale about its centre, one second per half-cycle.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.2f, 1.4f, 1.2f, 1.4f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatMode(2);
        // Repeat count -1 is infinite, and repeat mode 2 reverses, so the pulse runs back and
        // forth until the view is gone.
        scaleAnimation.setRepeatCount(-1);
        ringGlow.startAnimation(scaleAnimation);
        // The ring makes one full turn every 7.2 seconds, repeating without end.
        RotateAnimation rotateAnimation2 = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation2.setInterpolator(new LinearInterpolator());
        rotateAnimation2.setFillAfter(false);
        rotateAnimation2.setDuration(7200);
        rotateAnimation2.setRepeatCount(-1);
        guaranteeRing.startAnimation(rotateAnimation2);
        infoLayout = findViewById(R.id.info_frm);
        int i9 = 0;
        // Two info images dagi1 and dagi2 with their arrows; the arrows share onClick.
        while (i9 < 2) {
            int i10 = i9 + 1;
            RelativeLayout.LayoutParams dagiParams = (RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("dagi" + i10, "id", getPackageName())).getLayoutParams();
            dagiParams.width = screenConfig.scaleDesignWidth(412);
            dagiParams.height = scaleWithRefHeight(137);
            arrowImages[i9] = findViewById(getResources().getIdentifier(StringUtils.concat("arrow", i10), "id", getPackageName()));
            RelativeLayout.LayoutParams layoutParams28 = (RelativeLayout.LayoutParams) arrowImages[i9].getLayoutParams();
            layoutParams28.width = screenConfig.scaleDesignWidth(41);
            layoutParams28.height = scaleWithRefHeight(65);
            arrowImages[i9].setOnClickListener(this);
            i9 = i10;
        }
        RelativeLayout.LayoutParams layoutParams29 = (RelativeLayout.LayoutParams) findViewById(R.id.info_txt).getLayoutParams();
        // French uses its own info text image with a different size (940 by 48 instead of 966 by
        // 40).
        if (PrefrenceManager.getLanguage().equals("fr")) {
            findViewById(R.id.info_txt).setBackgroundResource(R.drawable.lottoland_info_txt_fr);
            layoutParams29.width = screenConfig.scaleDesignWidth(940);
            layoutParams29.height = scaleWithRefHeight(48);
        } else {
            findViewById(R.id.info_txt).setBackgroundResource(R.drawable.lottoland_info_txt);
            layoutParams29.width = screenConfig.scaleDesignWidth(966);
            layoutParams29.height = scaleWithRefHeight(40);
        }
        layoutParams29.topMargin = scaleWithRefHeight(30);
        RelativeLayout.LayoutParams layoutParams30 = (RelativeLayout.LayoutParams) findViewById(R.id.bottom_line_txt).getLayoutParams();
        layoutParams30.topMargin = scaleWithRefHeight(20);
        layoutParams30.width = screenConfig.scaleDesignWidth(835);
        layoutParams30.height = scaleWithRefHeight(2);
        ImageView imageView4 = findViewById(R.id.close_info);
        closeInfo = imageView4;
        RelativeLayout.LayoutParams layoutParams31 = (RelativeLayout.LayoutParams) imageView4
                .getLayoutParams();
        layoutParams31.width = scaleWithRefHeight(90);
        layoutParams31.height = layoutParams31.width;
        layoutParams31.topMargin = scaleWithRefHeight(6);
        layoutParams31.rightMargin = screenConfig.scaleDesignWidth(6);
        RecyclerView recyclerView = findViewById(R.id.recycle_info);
        infoRecycler = recyclerView;
        RelativeLayout.LayoutParams layoutParams32 = (RelativeLayout.LayoutParams) recyclerView
                .getLayoutParams();
        layoutParams32.leftMargin = screenConfig.scaleDesignWidth(10);
        layoutParams32.rightMargin = layoutParams32.leftMargin;
        layoutParams32.topMargin = scaleWithRefHeight(30);
        layoutParams32.bottomMargin = layoutParams32.topMargin;
        // The info pager uses ChestInfoAdapter with mode 1.
        ChestInfoAdapter adapter2 = new ChestInfoAdapter(this, 1);
        infoRecycler.setAdapter(adapter2);
        // Orientation 0 is horizontal; with PagerSnapHelper each fling settles on one page.
        infoRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));
        infoRecycler.addItemDecoration(new PageIndicatorDecoration("#10EB39", "#02130F"));
        // Snaps scrolling to whole pages, the pages the two arrows jump to.
        new PagerSnapHelper().attachToRecyclerView(infoRecycler);
        infoRecycler.addOnScrollListener(new PageScrollListener(this, 3));
        guaranteeFrame.setOnClickListener(this);
        closeInfo.setOnClickListener(this);
        RelativeLayout relativeLayout = findViewById(R.id.draw_timer_rel);
        drawTimerLayout = relativeLayout;
        FrameLayout.LayoutParams layoutParams33 = (FrameLayout.LayoutParams) relativeLayout.getLayoutParams();
        layoutParams33.width = screenConfig.scaleDesignWidth(153);
        layoutParams33.height = scaleWithRefHeight(69);
        TextView textView3 = findViewById(R.id.time_left);
        textView3.setTextSize(0, GameUtils.scaleHeight(24.0f));
        textView3.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        RelativeLayout.LayoutParams layoutParams331 = (RelativeLayout.LayoutParams) findViewById(R.id.bg_timer).getLayoutParams();
        layoutParams331.width = screenConfig.scaleDesignWidth(104);
        layoutParams331.height = scaleWithRefHeight(24);
        LinearLayout.LayoutParams layoutParams34 = (LinearLayout.LayoutParams) findViewById(R.id.icon).getLayoutParams();
        layoutParams34.width = scaleWithRefHeight(16);
        layoutParams34.height = layoutParams34.width;
        drawTimerText = findViewById(R.id.timer_draw);
        ((LinearLayout.LayoutParams) drawTimerText.getLayoutParams()).leftMargin = screenConfig.scaleDesignWidth(4);
        drawTimerText.setTextSize(0, GameUtils.scaleHeight(18.0f));
        drawTimerText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        FrameLayout frameLayout6 = findViewById(R.id.frm_free_minigame);
        freeMinigameFrame = frameLayout6;
        FrameLayout.LayoutParams layoutParams35 = (FrameLayout.LayoutParams) frameLayout6.getLayoutParams();
        layoutParams35.rightMargin = screenConfig.scaleDesignWidth(120);
        layoutParams35.topMargin = scaleWithRefHeight(30);
        // The free minigame panel starts hidden; onCreate shows it only when free seconds are
        // left.
        freeMinigameFrame.setVisibility(View.GONE);
        LinearLayout linearLayout2 = findViewById(R.id.ll_timer);
        FrameLayout.LayoutParams layoutParams36 = (FrameLayout.LayoutParams) linearLayout2.getLayoutParams();
        layoutParams36.width = screenConfig.scaleDesignWidth(122);
        layoutParams36.height = scaleWithRefHeight(56);
        layoutParams36.leftMargin = screenConfig.scaleDesignWidth(44);
        linearLayout2.setPadding(scaleWithRefHeight(16), 0, scaleWithRefHeight(20), 0);
        TextView txt_minigameTimerText = findViewById(R.id.txt_free_minigame);
        ((LinearLayout.LayoutParams) txt_minigameTimerText.getLayoutParams()).topMargin = scaleWithRefHeight(8);
        txt_minigameTimerText.setTextSize(0, GameUtils.scaleHeight(16.0f));
        txt_minigameTimerText.setTypeface(FontLoader.gameFont);
        ((LinearLayout.LayoutParams) findViewById(R.id.ll_timer_minigame).getLayoutParams()).width = screenConfig.scaleDesignWidth(60);
        ((LinearLayout.LayoutParams) findViewById(R.id.ll_timer_minigame).getLayoutParams()).height = scaleWithRefHeight(14);
        ((LinearLayout.LayoutParams) findViewById(R.id.ic_timer_minigame).getLayoutParams()).width = screenConfig.scaleDesignWidth(10);
        ((LinearLayout.LayoutParams) findViewById(R.id.ic_timer_minigame).getLayoutParams()).height = scaleWithRefHeight(11);
        minigameTimerText = findViewById(R.id.txt_timer_minigame);
        ((LinearLayout.LayoutParams) minigameTimerText.getLayoutParams()).leftMargin = screenConfig.scaleDesignWidth(5);
        minigameTimerText.setTextSize(0, GameUtils.scaleHeight(10.0f));
        minigameTimerText.setTypeface(FontLoader.gameFont);
        ImageView img_spin2 = findViewById(R.id.img_spin_minigame);

        spinMinigameImage = img_spin2;
        FrameLayout.LayoutParams layoutParams46 = (FrameLayout.LayoutParams) img_spin2
                .getLayoutParams();
        layoutParams46.width = scaleWithRefHeight(56);
        layoutParams46.height = layoutParams46.width;
        RelativeLayout activeBooster = findViewById(R.id.btn_active_booster);
        activeBoosterLayout = activeBooster;
        FrameLayout.LayoutParams layoutParams47 = (FrameLayout.LayoutParams) activeBooster
                .getLayoutParams();
        layoutParams47.width = scaleWithRefHeight(188);
        layoutParams47.height = scaleWithRefHeight(84);
        layoutParams47.rightMargin = screenConfig.scaleDesignWidth(100);
        layoutParams47.topMargin = scaleWithRefHeight(120);
        // The booster button starts hidden; setTicketList shows it for a lotto without an active
        // booster.
        activeBoosterLayout.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams33l = (RelativeLayout.LayoutParams) findViewById(R.id.ic_timer_booster).getLayoutParams();
        layoutParams33l.width = scaleWithRefHeight(50);
        layoutParams33l.height = scaleWithRefHeight(50);
        layoutParams33l.leftMargin = screenConfig.scaleDesignWidth(10);
        TextView activeBoosterText = findViewById(R.id.active_txt);
        activeBoosterText.setPadding(0, scaleWithRefHeight(10), 0, screenConfig.scaleDesignWidth(5));
        // French gets 16 instead of 20 for the activation label.
        activeBoosterText.setTextSize(0, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 16.0f : 20.0f));
        activeBoosterText.setTypeface(FontLoader.gameFont);
        TextView activeBooster_txt = findViewById(R.id.booster_txt);
        ((RelativeLayout.LayoutParams) activeBooster_txt.getLayoutParams()).topMargin = scaleWithRefHeight(-5);
        activeBooster_txt.setTextSize(0, GameUtils.scaleHeight(26.0f));
        activeBooster_txt.setTypeface(FontLoader.gameFont);
        activeBoosterText.setOnClickListener(this);
        activeBooster_txt.setOnClickListener(this);
        activeBoosterLayout.setOnClickListener(this);
    }

    /**
     * Handles the volume keys itself: 24 raises and 25 lowers stream 3 by one step, and
     * SoundPlayer.volume becomes current over max. Example: 8 of 15 gives about 0.53. Other keys
     * go to the default dispatch.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Non-DOWN events of the volume keys are consumed so each press changes the volume only
        // once.
        if ((keyEvent.getKeyCode() == 24 || keyEvent.getKeyCode() == 25) && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        switch (keyEvent.getKeyCode()) {
            case 24:
                // Flag 1 shows the system volume UI while adjusting.
                SoundPlayer.audioManager.adjustStreamVolume(3, 1, 1);
                // Float division keeps the ratio between 0 and 1.
                SoundPlayer.volume = ((float) SoundPlayer.audioManager.getStreamVolume(3)) / SoundPlayer.audioManager.getStreamMaxVolume(3);
                return true;
            case 25:
                SoundPlayer.audioManager.adjustStreamVolume(3, -1, 1);
                SoundPlayer.volume = ((float) SoundPlayer.audioManager.getStreamVolume(3)) / SoundPlayer.audioManager.getStreamMaxVolume(3);
                return true;
            default:
                return super.dispatchKeyEvent(keyEvent);
        }
    }

    /**
     * Shows a single-button alert with the given title, message and button text. A second call
     * while one is showing does nothing. The dialog is built each time and shown only if the
     * activity is not finishing.
     */
    public final void justok(String titleText, String message, String buttonLabel) {
        // Only one alert at a time; the later request is dropped, not queued.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        alertDialog = new Dialog(this, R.style.DailogTheme);
        alertDialog.requestWindowFeature(1);
        alertDialog.setContentView(R.layout.alert_popup);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) alertDialog.findViewById(R.id.background).getLayoutParams();
        layoutParams.width = screenConfig.scaleDesignWidth(764);
        layoutParams.height = (GameUtils.refHeight * 444) / 720;

        TextView title = alertDialog.findViewById(R.id.title);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) title.getLayoutParams();
        layoutParams2.width = screenConfig.scaleDesignWidth(410);
        layoutParams2.height = (GameUtils.refHeight * 86) / 720;
        title.setTextSize(0, GameUtils.scaleHeight(36.0f));
        title.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        ViewUtils.setScaledPadding(GameUtils.refHeight, 16, 720, title, 0, 0, 0);

        FrameLayout.LayoutParams layoutParams31 = (FrameLayout.LayoutParams) alertDialog.findViewById(R.id.close).getLayoutParams();
        layoutParams31.height = (GameUtils.refHeight * 68) / 720;
        layoutParams31.width = layoutParams31.height;
        FrameLayout.LayoutParams layoutParams32 = (FrameLayout.LayoutParams) alertDialog.findViewById(R.id.center_linear).getLayoutParams();
        layoutParams32.topMargin = (GameUtils.refHeight * 100) / 720;

        TextView textView_lbl = alertDialog.findViewById(R.id.msg);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) textView_lbl.getLayoutParams();
        layoutParams3.height = (GameUtils.refHeight * 211) / 720;
        layoutParams3.width = screenConfig.scaleDesignWidth(640);
        textView_lbl.setTextSize(0, GameUtils.scaleHeight(30.0f));
        textView_lbl.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        LinearLayout.LayoutParams layoutParams33 = (LinearLayout.LayoutParams) alertDialog.findViewById(R.id.button_linear).getLayoutParams();
        layoutParams33.topMargin = (GameUtils.refHeight * 10) / 720;

        TextView yes = alertDialog.findViewById(R.id.yes);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) yes.getLayoutParams();
        layoutParams4.width = screenConfig.scaleDesignWidth(156);
        layoutParams4.height = (GameUtils.refHeight * 75) / 720;
        yes.setTextSize(0, GameUtils.scaleHeight(24.0f));
        yes.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        TextView no = alertDialog.findViewById(R.id.no);
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) no.getLayoutParams();
        layoutParams5.width = screenConfig.scaleDesignWidth(156);
        layoutParams5.height = (GameUtils.refHeight * 75) / 720;
        no.setTextSize(0, GameUtils.scaleHeight(30.0f));
        no.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        // The "no" button is sized and styled but gets no text or listener here.
        yes.setText(buttonLabel);

        if (buttonLabel.equals(getString(R.string.i_am_back))) {
            yes.setTextSize(0, GameUtils.scaleHeight(26.0f));
        } else {
            yes.setTextSize(0, GameUtils.scaleHeight(24.0f));
        }
        // LottoClickListener code 2 handles the alert's button.
        yes.setOnClickListener(new LottoClickListener(this, 2));
        title.setText(titleText);
        textView_lbl.setText(message);
        // Showing a dialog for a finishing activity can throw; such errors are reported, not
        // rethrown.
        try {
            if (!isFinishing())
                alertDialog.show();
        } catch (Exception e) {
            SocketEvents.reportError(getApplicationContext(), e, "LottoLand ", "justok");
            e.printStackTrace();
        }
    }

    /**
     * Restarts the minigame countdown from seconds, cancelling any earlier one.
     */
    public final void startMinigameTimer(long seconds) {
        if (minigameCountdown != null)
            minigameCountdown.cancel();
        // LottoCountDownTimer mode 6 drives the minigame countdown.
        minigameCountdown = new LottoCountDownTimer(this, seconds * 1000, 6).start();
    }

    /**
     * Closes the screen after shutting down its background work.
     */
    @Override
    public final void finish() {
        // Pending messages are removed before the handler is dropped, so no posted runnable
        // reaches views after finish.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        // Reset so the next scratch dialog starts with its button enabled.
        drawStartMillis = 0L;

        if (mainCountdown != null)
            mainCountdown.cancel();

        if (freeMinigameTimer != null)
            freeMinigameTimer.cancel();

        if (minigameCountdown != null)
            minigameCountdown.cancel();

        if (drawCountdown != null)
            drawCountdown.cancel();

        if (bumperTimer != null)
            bumperTimer.cancel();
        if (megaTimer != null)
            megaTimer.cancel();
        if (lottoTexasTimer != null)
            lottoTexasTimer.cancel();
        if (dailyGrandTimer != null)
            dailyGrandTimer.cancel();
        if (jackpotTimer != null)
            jackpotTimer.cancel();
        // Dismisses the open dialogs before the activity goes away.
        GameUtils.dismissAllDialogs(this, ">>LottoLand ");
        GameUtils.lottoLandActive = false;

        // overridePendingTransition must follow finish to replace the exit animation with
        // transition_out.
        super.finish();
        // Enter animation 0 means none; only the exit animation plays.
        overridePendingTransition(0, R.anim.transition_out);
    }

    /**
     * Animates a progress bar and text between the previous and current cumulative percentage,
     * forward when enable is true and backward otherwise. Example: percentages [20, 45, 80] and
     * ptLen 1 run 20→45 over 1.5 s. ptLen 0 starts from 0. ptLen must be a valid index, and
     * uiHandler must still exist.
     */
    public final void animateProgress(ProgressBar progressBar, TextView textView, boolean enable) {

        potNumbers.size();
        percentages.toString();

        // animate between the previous and the current cumulative percentage
        int start = ptLen == 0 ? 0 : (Integer) percentages.get(ptLen - 1);
        // With ptLen equal to the list size this get throws IndexOutOfBoundsException.
        int end = (Integer) percentages.get(ptLen);

        // enable false reverses the range: 45→20 in the example above.
        ValueAnimator animator = ValueAnimator.ofInt(enable ? start : end, enable ? end : start);
        animator.setDuration(1500);

        animator.addUpdateListener(new AnimationListener(this, progressBar, textView, 2));
        animator.start();

        // LottoLandRunnable2 action 1 runs 200 ms after the animation starts, while it is still
        // running.
        uiHandler.postDelayed(new LottoLandRunnable2(this, 1), 200);
    }

    /**
     * Shows a text with a bounce from 2.5x down to normal size over one second, then closes the
     * scratch dialog if it is open.
     */
    public final void showBounceText(TextView textView) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(2.5f, 1.0f, 2.5f, 1.0f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setInterpolator(new BounceInterpolator());
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setDuration(1000);
        textView.setVisibility(View.VISIBLE);
        // The text is made visible either way; only the animation is skipped while inBackground is
        // set.
        if (!inBackground)
            textView.startAnimation(scaleAnimation);
        // scratchDialog is dismissed whether or not the animation ran.
        if (scratchDialog != null && scratchDialog.isShowing()) {
            scratchDialog.dismiss();
        }
    }

    /**
     * The five booster timers share one pattern: cancel the old timer, store the seconds for
     * setTicketList, then start a LottoCountDownTimer in milliseconds. Modes are 0 bumper, 1 mega,
     * 2 texas, 3 daily grand and 4 jackpot.
     */
    public final void startBumperTimer(long j) {
        if (bumperTimer != null)
            bumperTimer.cancel();
        // Stored before the timer starts, so setTicketList sees an active booster as soon as this
        // returns.
        bumperTime = j;
        bumperTimer = new LottoCountDownTimer(this, j * 1000, 0).start();
    }

    public final void startDailyGrandTimer(long j) {
        if (dailyGrandTimer != null)
            dailyGrandTimer.cancel();
        dailyGrandTime = j;
        dailyGrandTimer = new LottoCountDownTimer(this, j * 1000, 3).start();
    }

    public final void startJackpotTimer(long j) {
        if (jackpotTimer != null)
            jackpotTimer.cancel();
        jackpotTime = j;
        jackpotTimer = new LottoCountDownTimer(this, j * 1000, 4).start();
    }

    public final void startTexasTimer(long j) {
        if (lottoTexasTimer != null)
            lottoTexasTimer.cancel();
        lottoTexasTime = j;
        lottoTexasTimer = new LottoCountDownTimer(this, j * 1000, 2).start();
    }

    public final void startMegaTimer(long j) {
        if (megaTimer != null)
            megaTimer.cancel();
        megaTime = j;
        megaTimer = new LottoCountDownTimer(this, j * 1000, 1).start();
    }

    /**
     * Routes taps on the screen's controls. Example: a tap 600 ms after the last accepted one is
     * dropped, while one 1200 ms after plays the click sound and is handled.
     */
    @Override
    public void onClick(View view) {

        // Taps are dropped inside the 1000 ms window and whenever dataReady is set.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000 || dataReady) {
            return;
        } else {
            lastClickTime = SystemClock.elapsedRealtime();
            gameHelper.playClickSound();

            switch (view.getId()) {
                case R.id.Today_lotto:
                    tabIndex = 0;
                    updateTabSelection();
                    showTodayTickets();
                    return;

                case R.id.YesterDay_lotto:
                    tabIndex = 1;
                    updateTabSelection();
                    showYesterdayResults();
                    SocketEvents.sendLoadTournamentInfo(currentLotto.getId());
                    return;

                case R.id.active_txt:
                case R.id.booster_txt:
                case R.id.btn_active_booster:
                case R.id.ic_timer_booster:

                    // More than two active boosters shows an alert instead of the activation
                    // dialog.
                    if (Dashboard.activeBoosters.size() > 2) {
                        justok(getString(R.string.aleart_title),
                                getString(R.string.booster_activate_error),
                                getString(R.string.ok_fine_1));
                    } else {
                        // Mode 4 with couponType, the coupon chosen for the viewed lotto in
                        // setTicketList.
                        ActiveBoosterDialog.openCardDialog(4, this, this, couponType);
                    }
                    return;

                case R.id.arrow1:
                    infoRecycler.smoothScrollToPosition(0);
                    return;
                case R.id.arrow2:
                    infoRecycler.smoothScrollToPosition(1);
                    return;

                // Back returns from the ticket view to the card list and hides the ticket-only
                // controls.
                case R.id.back_icon:
                case R.id.back_frm:

                    ticketFrame.setVisibility(View.VISIBLE);
                    backFrame.setVisibility(View.GONE);
                    scratchLayout.setVisibility(View.GONE);
                    closeFrame.setVisibility(View.VISIBLE);
                    guaranteeFrame.setVisibility(View.VISIBLE);
                    drawTimerLayout.setVisibility(View.GONE);
                    activeBoosterLayout.setVisibility(View.GONE);
                    // The loading dialog is dismissed before show so an open one is replaced, not
                    // stacked.
                    if (needsRefresh) {
                        needsRefresh = false;
                        loadingDialog.dismiss();
                        loadingDialog.show("Please Wait...");
                        SocketEvents.sendGetLeagueList();
                    }
                    return;

                // Close leaves through finish, which also stops the timers.
                case R.id.close_img:
                case R.id.close_frm:
                    finish();
                    return;

                // The panel is set GONE before the exit animation starts.
                case R.id.close_info:

                    Animation transitionOut = AnimationUtils.loadAnimation(this, R.anim.transition_out);
                    infoLayout.setVisibility(View.GONE);
                    infoLayout.startAnimation(transitionOut);
                    return;

                // The guarantee badge opens the info panel with the enter animation.
                case R.id.garanty_frm:

                    Animation gtt = AnimationUtils.loadAnimation(this, R.anim.transition_in);
                    infoLayout.setVisibility(View.VISIBLE);
                    infoLayout.startAnimation(gtt);
                    return;

                default:
                    return;
            }
        }
    }

    /**
     * Sets the screen up in a fixed order. The layout and views come first, because intent parsing
     * writes into them. Then the intent's "data" JSON is dispatched on its "en" key, and finally
     * the free minigame timer is set for the active league.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lotto_land);

        // The default uncaught-exception handler is process-wide, so CrashHandler2 receives
        // crashes from every thread.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler2(this));

        // Marks the screen active as soon as it is created; finish clears the flag.
        GameUtils.lottoLandActive = true;
        gameHelper = SoundPlayer.getInstance(this);

        loadingDialog = new LoadingDialog(this);

        // ActivityMessageHandler action 5 receives messages sent to uiHandler.
        uiHandler = new Handler(new ActivityMessageHandler(this, 5));

        // immersive full-screen mode
        getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView = getWindow().getDecorView();
        // SystemUiHideListener code 15 receives system UI visibility changes for the decor view.
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiHideListener(15, decorView));

        // Must precede intent handling, which fills the views found here.
        setupViews();

        Intent intent = getIntent();

        if (intent != null) {
            intentData = intent.getStringExtra("data");
            try {

                JSONObject jsonObject = new JSONObject(intentData);

                // "LLTI" opens the results tab and "GLL" fills the lotto cards; any other event
                // leaves the cards unfilled.
                switch (jsonObject.getString("en")) {

                    case "LLTI":
                        showTableInfo(intentData);
                        break;

                    case "GLL":
                        setLottoData(jsonObject);
                        break;
                }
            } catch (JSONException e) {
                SocketEvents.reportError(getApplicationContext(), e, ">>LottoLand ", "Oncreate");
                e.printStackTrace();
            }
        }

        // The free minigame panel is shown only for league 3 with seconds left; every other case
        // reaches the hide below.
        if (Dashboard.activeLeague == 3) {
            long freeSeconds = Dashboard.freeGoldSeconds;
            if (freeSeconds > 0L) {
                if (freeMinigameTimer != null)
                    freeMinigameTimer.cancel();
                RotateAnimation rotateAnimation = new RotateAnimation(0, 360, 1, 0.5f, 1, 0.5f);
                rotateAnimation.setDuration(3600);
                rotateAnimation.setFillAfter(false);
                rotateAnimation.setRepeatCount(-1);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                spinMinigameImage.startAnimation(rotateAnimation);
                freeMinigameFrame.setVisibility(View.VISIBLE);
                // Over a day shows whole days rounded up. Example: 90,000 s gives 90000 / 86400 =
                // 1, plus 1, so "2" and the day label; 86,400 s or less sets no text here.
                if (freeSeconds > 86400) {
                    minigameTimerText.setText((freeSeconds / 86400 + 1) + " " + getString(R.string.day));
                }
                // LottoCountDownTimer mode 5 drives the free minigame countdown.
                freeMinigameTimer = new LottoCountDownTimer(this, freeSeconds * 1000, 5).start();
                // Returning skips the hide below, leaving the panel visible.
                return;
            }
        }
        // Reached when the league is not 3 or no free time remains.
        freeMinigameFrame.setVisibility(View.GONE);
    }

    /**
     * Opens the yesterday tab from a LLTI payload: the previous table's winners, the player's own
     * tickets, the prize and the winning number.
     */
    public final void showTableInfo(String data) {
        // The card list is hidden and tabIndex set to 1 before parsing, so the results tab shows
        // even if parsing fails.
        ticketFrame.setVisibility(View.GONE);
        tabIndex = 1;
        updateTabSelection();
        try {
            JSONObject jsonObject2 = new JSONObject(data).getJSONObject("data");
            // Only the first entries of "ltbl" and "myystdata" are read.
            JSONObject tableJson = jsonObject2.getJSONArray("ltbl").getJSONObject(0);
            JSONObject myDataJson = jsonObject2.getJSONArray("myystdata").getJSONObject(0);
            winners = new Gson().fromJson(tableJson.getJSONArray("winner").toString(), new UserListToken().getType());
            myTickets = new Gson().fromJson(myDataJson.getJSONArray("tno").toString(), new IntegerListTypeToken17().getType());
            winPrizeAmount = tableJson.getLong("pwamt");
            // "pwno" is optional here too; an absent key keeps the previous winning number.
            if (tableJson.has("pwno"))
                winNumber = tableJson.getInt("pwno");
        } catch (Exception e) {
            SocketEvents.reportError(getApplicationContext(), e, ">>LottoLand ", "Oncreate LOTTOLANDTABLEINFO");
            e.printStackTrace();
        }
        // Draws the results from whatever was parsed.
        showYesterdayResults();
    }

    /**
     * Fills the lotto cards from a GLL payload: "lottotable" and the player's "usercard" list.
     */
    public final void setLottoData(JSONObject jsonObject) throws JSONException {
        // A missing key throws JSONException, which reaches onCreate's catch.
        JSONObject dataJson = jsonObject.getJSONObject("data");
        JSONArray jSONArray = dataJson.getJSONArray("lottotable");
        JSONArray jSONArray2 = dataJson.getJSONArray("usercard");

        // Both lists are replaced before any card is drawn.
        lottoList = new Gson().fromJson(jSONArray.toString(), new LottoCatListToken2().getType());
        cardList = new Gson().fromJson(jSONArray2.toString(), new StoreCardListToken().getType());

        // Draws the cards and starts booster timers from the new lists.
        updateLottoCards(lottoList);
    }

    /**
     * Marks the app as not in the foreground and publishes this activity and its handler to
     * GameUtils and ActiveBoosterDialog. It then scans running tasks; if one has a top activity
     * from this package, inBackground is set.
     */
    @Override
    public final void onPause() {
        super.onPause();
        PrefrenceManager.isAppInForeground = false;

        // Published again in onResume so both classes keep pointing at this screen.
        GameUtils.uiHandler = uiHandler;
        ActiveBoosterDialog.gameActivity = this;
        ActiveBoosterDialog.currentActivity2 = this;

        // The package name is compared case-insensitively with each task's top activity.
        Context applicationContext = getApplication();
        ActivityManager am = ((ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningTaskInfo> services = am.getRunningTasks(Integer.MAX_VALUE);
        boolean isActivityFound = false;

        // Stops at the first matching task.
        for (int i3 = 0; i3 < services.size(); i3++) {
            if (services.get(i3).topActivity.getPackageName().toString().equalsIgnoreCase(applicationContext.getPackageName().toString())) {
                isActivityFound = true;
                break;
            }
        }
        // With no match, inBackground keeps its value.
        if (isActivityFound) {
            inBackground = true;
        }
    }

    /**
     * Republishes this activity and handler, marks the app in the foreground and refreshes the
     * balance. It may also check for a table to rejoin, and it clears inBackground so
     * showBounceText animates again.
     */
    @Override
    public final void onResume() {
        super.onResume();

        ArrayList chatMessages = GameUtils.chatMessages;
        // Restores the handler reference that other code may have changed while this screen was
        // paused.
        GameUtils.uiHandler = uiHandler;
        ActiveBoosterDialog.gameActivity = this;
        ActiveBoosterDialog.currentActivity2 = this;
        PrefrenceManager.isAppInForeground = true;
        // balanceText is never assigned in this class, so this only runs if other code sets it.
        if (balanceText != null)
            balanceText.setText(PrefrenceManager.formatNumber(PrefrenceManager.getGems()));

        // The rejoin check runs only when GameUtils.isRatingPrompted is true.
        if (GameUtils.isRatingPrompted)
            GameUtils.checkRejoinTable();

        // Cleared here so showBounceText animates again.
        if (inBackground) {
            inBackground = false;
        }
    }

    /**
     * Static wrappers like this one let listener and timer classes call the instance methods on a
     * given LottoLand.
     */
    public static void startTexasTimerT3(LottoLand T, long millis) {
        T.startTexasTimer(millis);
    }

    public static void startDailyGrandTimerT3(LottoLand T, long millis) {
        T.startDailyGrandTimer(millis);
    }

    /**
     * Scales a 720-based design value to the reference height. Example: refHeight 1080 and value
     * 56 give 84; multiplication comes first, so small values are not lost to early division.
     */
    public static int scaleWithRefHeight(int value) {
        return (value * GameUtils.refHeight) / 720;
    }

    public static void updateTabSelectionT1(LottoLand T) {
        T.updateTabSelection();
    }

    public static void startJackpotTimerT3(LottoLand T, long millis) {
        T.startJackpotTimer(millis);
    }

    public static void updateLottoCardsT2(LottoLand T, ArrayList list) {
        T.updateLottoCards(list);
    }

    /**
     * Passes 0 seconds: timer_frm is shown and the timer is started with no time left. Android's
     * CountDownTimer finishes at once for a non-positive duration.
     */
    public static void startDrawCountdownT3(LottoLand T, Boolean res) {
        T.startDrawCountdown(0, res);
    }

    public static void showYesterdayResultsT4(LottoLand T) {
        T.showYesterdayResults();
    }

    /**
     * Forwards to justok, so the one-alert-at-a-time rule applies.
     */
    public static void showAlertPopupT2(LottoLand t, String title, String message, String retry) {
        t.justok(title, message, retry);
    }

    public static void startBumperTimerT3(LottoLand T, long millis) {
        T.startBumperTimer(millis);
    }

    public static void startMegaTimerT3(LottoLand T, long millis) {
        T.startMegaTimer(millis);
    }

    /**
     * Wraps the base context through LocaleWrapper before the activity uses it, so resources and
     * strings load in the chosen language.
     */
    @Override
    public final void attachBaseContext(Context base) {
        // Must happen in attachBaseContext, before resources are first read, for the wrapped
        // locale to apply.
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }

    // back navigation is disabled on this screen
    @Override
    public final void onBackPressed() {
    }

}
