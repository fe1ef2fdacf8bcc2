/*
 * Shows a full-screen list of quests taken from the launching intent's JSON extra. It also runs a
 * countdown for a coupon reward and shows a button that opens a booster dialog. Every view is
 * sized from design values: widths go through screenScaler and heights use GameUtils.refHeight * n
 * / 720. onCreate builds the screen and then either starts the timer or shows the booster button
 * and sets isBusy. onPause and onResume publish this activity and its handler to static fields in
 * ActiveBoosterDialog and GameUtils, and finish undoes the shared state before it closes.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.adapter.QuestAdapter;
import app.challenge.ActiveBoosterDialog;
import app.challenge.SlotCountdownTimer;
import app.challenge.SocketEvents;
import app.crash.CrashHandler2;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.ViewUtils;
import com.drarirel.beloteonline.util.LocaleWrapper;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;
import com.drarirel.beloteonline.util.StringUtils;
import app.snackbar.TaggedClickListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for the close and booster controls. Its static fields
 * belong to the class rather than one instance, so they keep their values after the screen closes.
 */
public class QuestScreen extends Activity implements View.OnClickListener {
    /**
     * Time in SystemClock.elapsedRealtime milliseconds of the last accepted click. Because the
     * field is static, the one-second debounce in onClick also applies across separate openings of
     * this screen.
     */
    public static long lastClickTime = 0;
    /**
     * Created in onCreate around a MessageDispatcher and handed to GameUtils.uiHandler on pause
     * and resume. finish removes its pending messages and sets it to null.
     */
    public static Handler handler;
    /**
     * Static, so showAlert can tell whether an alert is already on screen and refuse to stack a
     * second one.
     */
    public static Dialog alertDialog = null;
    public SoundPlayer gameSound;
    public LoadingDialog gameHelper;
    /**
     * While true, every onClick branch is ignored. onCreate sets it when no coupon time remains.
     */
    public boolean isBusy = false;

    public FrameLayout invitePlayFrame;
    public ImageView closeIcon;
    public TextView invitePlayText;
    public FrameLayout closeButton;
    public LinearLayout doubleRewardLayout;
    public TextView timerCouponText;
    public RecyclerView questList;
    /**
     * A raw list filled by Gson from the intent's "list" array and handed to QuestAdapter. It
     * stays null unless rewardType is 1.
     */
    public ArrayList quests;
    public RelativeLayout activeBoosterButton;
    public QuestAdapter questAdapter;
    /**
     * Cached in onCreate so that onWindowFocusChanged can check the API level without reading
     * Build each time.
     */
    public int sdkVersion;
    /**
     * Read from data.d in the intent extra. Only the value 1 restyles the header and builds the
     * quest list.
     */
    public int rewardType;
    /**
     * Holds the running coupon countdown. startTimer cancels it before replacing it, so two timers
     * never run against the same text.
     */
    public CountDownTimer countDownTimer;

    /**
     * Converts design widths for layout parameters. Vertical sizes go through GameUtils.refHeight
     * instead, scaled against a 720 design height.
     */
    public final GameUtils screenScaler = GameUtils.getInstance();
    /**
     * Passed to dismissAllDialogs and to the error report in onCreate so that log lines can be
     * traced back to this screen.
     */
    public final String logTag = ">>>QUEST ";

    /**
     * Pads single-digit time parts with a leading "0", so 7 gives "07". Values of 10 or more, such
     * as 42, take the empty-prefix branch.
     */
    public static String formatTime(long time) {
        if (time < 10) {
            return StringUtils.concat("0", time);
        }
        return StringUtils.concat("", time);
    }

    /**
     * Builds a new alert each time from alert_popup, scaling every child from design values. The
     * OK button's text also becomes the tag passed to TaggedClickListener.
     */
    public final void showAlert(String title, String message, String txt) {
        // If the previous alert is still showing, the call returns with no effect, so rapid errors
        // give only one popup.
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                return;
            }
        }
        alertDialog = new Dialog(this, R.style.DailogTheme);
        // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView, or
        // the framework throws.
        alertDialog.requestWindowFeature(1);
        alertDialog.setContentView(R.layout.alert_popup);
        // The back key and touches outside the dialog won't close it, so the user must answer
        // through its buttons.
        alertDialog.setCancelable(false);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        FrameLayout.LayoutParams dialogParams = (FrameLayout.LayoutParams) alertDialog.findViewById(R.id.background).getLayoutParams();
        dialogParams.width = screenScaler.scaleDesignWidth(764);
        // Multiplying before dividing keeps precision with integer math. With refHeight 1080 this
        // gives 1080 * 447 / 720 = 670, while 447 / 720 alone would be 0.
        dialogParams.height = GameUtils.refHeight * 447 / 720;

        TextView dialogTitleText = (TextView) alertDialog.findViewById(R.id.title);
        FrameLayout.LayoutParams dialogTitle = (FrameLayout.LayoutParams) dialogTitleText.getLayoutParams();
        dialogTitle.width = screenScaler.scaleDesignWidth(431);
        dialogTitle.height = GameUtils.refHeight * 98 / 720;
        final int dialogTitleTextSizeActual = 36;
        ViewUtils.setScaledPaddingAndTextSize(GameUtils.refHeight, 20, 720, dialogTitleText, 0, 0, 0,
                dialogTitleTextSizeActual, 0);
        dialogTitleText.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        ImageView dialogClose = (ImageView) alertDialog.findViewById(R.id.close);
        FrameLayout.LayoutParams dialogCloseParams = (FrameLayout.LayoutParams) dialogClose.getLayoutParams();
        dialogCloseParams.height = dialogCloseParams.width = GameUtils.refHeight * 68 / 720;
        dialogCloseParams.topMargin = GameUtils.refHeight * 4 / 720;
        dialogCloseParams.rightMargin = screenScaler.scaleDesignWidth(4);

        View dialogTextLayout = alertDialog.findViewById(R.id.center_linear);
        FrameLayout.LayoutParams dialogTextFrmParams = (FrameLayout.LayoutParams) dialogTextLayout.getLayoutParams();
        dialogTextFrmParams.height = GameUtils.refHeight * 280 / 720;
        dialogTextFrmParams.topMargin = GameUtils.refHeight * 100 / 720;

        TextView dialogText = (TextView) alertDialog.findViewById(R.id.msg);
        LinearLayout.LayoutParams dialogTxtParams = (LinearLayout.LayoutParams) dialogText.getLayoutParams();
        dialogTxtParams.height = GameUtils.refHeight * 211 / 720;
        dialogTxtParams.width = screenScaler.scaleDesignWidth(650);
        dialogText.setTextSize(0, GameUtils.scaleHeight(30));
        dialogText.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        TextView dialogOk = (TextView) alertDialog.findViewById(R.id.yes);
        LinearLayout.LayoutParams dialogOkParam = (LinearLayout.LayoutParams) dialogOk.getLayoutParams();
        // The button is 230 design units wide when its text matches the i_am_here string, and 220
        // for any other label.
        dialogOkParam.width = screenScaler.scaleDesignWidth(txt.equals(getString(R.string.i_am_here)) ? 230 : 220);
        dialogOkParam.height = GameUtils.refHeight * 84 / 720;
        dialogOk.setPadding(0, 0, 0, GameUtils.refHeight * 6 / 720);
        dialogOk.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        TextView dialogNo = (TextView) alertDialog.findViewById(R.id.no);
        LinearLayout.LayoutParams dialogNoParam = (LinearLayout.LayoutParams) dialogNo.getLayoutParams();
        dialogNoParam.width = screenScaler.scaleDesignWidth(200);
        dialogNoParam.height = GameUtils.refHeight * 82 / 720;
        dialogNo.setTextSize(0, GameUtils.scaleHeight(34));
        dialogNo.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        dialogOk.setText(txt);
        dialogOk.setTextSize(0, GameUtils.scaleHeight(30));
        // Tag 12 together with this activity and the button text decides what TaggedClickListener
        // does when OK is pressed.
        dialogOk.setOnClickListener(new TaggedClickListener(12, this, txt));

        dialogTitleText.setText(title);
        dialogText.setText(message);
        // Dialog.show can throw if the activity window is no longer valid, for example while
        // finishing. The exception is printed instead of crashing the screen.
        try {
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The reward value is taken as seconds and converted to milliseconds. For example, 90 becomes
     * 90000 ms, which goes to SlotCountdownTimer with tag 8 and is started at once.
     */
    public final void startTimer(long reward) {
        // Any earlier timer is cancelled first, even when the new value is 0.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // A zero value stops at this point. Any old timer has already been cancelled, and the
        // reward layout keeps its current visibility.
        if (reward == 0) {
            return;
        }
        doubleRewardLayout.setVisibility(View.VISIBLE);
        countDownTimer = new SlotCountdownTimer(this, reward * 1000, 8).start();
    }

    // Volume keys adjust the music stream and remember the resulting level
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Codes 24 and 25 are KEYCODE_VOLUME_UP and KEYCODE_VOLUME_DOWN, and stream 3 is
        // STREAM_MUSIC. Direction 1 or -1 raises or lowers the volume, and flag 1 shows the system
        // volume UI.
        switch (event.getKeyCode()) {
            case 24:
                // Key-up events are consumed too, so the system does not also handle the key. Only
                // the down event changes the volume.
                if (event.getAction() != KeyEvent.ACTION_DOWN) return true;
                SoundPlayer.audioManager.adjustStreamVolume(3, 1, 1);
                // Stores the level as a fraction from 0 to 1. For example, step 7 of a maximum of
                // 15 gives about 0.467.
                SoundPlayer.volume = ((float) SoundPlayer.audioManager.getStreamVolume(3)) / ((float) SoundPlayer.audioManager.getStreamMaxVolume(3));
                return true;
            case 25:
                if (event.getAction() != KeyEvent.ACTION_DOWN) return true;
                SoundPlayer.audioManager.adjustStreamVolume(3, -1, 1);
                SoundPlayer.volume = ((float) SoundPlayer.audioManager.getStreamVolume(3)) / ((float) SoundPlayer.audioManager.getStreamMaxVolume(3));
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Left empty so that the back key does not close the screen. Only the close controls call
     * finish.
     */
    @Override
    public final void onBackPressed() {
    }

    /**
     * Clears the shared state before super.finish. It resets the flag set in onCreate, dismisses
     * dialogs, and drops any handler messages that would otherwise reach a finishing activity.
     */
    @Override
    public final void finish() {
        GameUtils.isNotEnoughStoneShown = false;
        GameUtils.dismissAllDialogs(this, logTag);
        if (handler != null) {
            // Passing null removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (ActiveBoosterDialog.dialog != null && ActiveBoosterDialog.dialog.isShowing()) {
            ActiveBoosterDialog.dialog.dismiss();
        }
        super.finish();
        // Called after super.finish so that the transition_out exit animation replaces the default
        // one.
        overridePendingTransition(0, R.anim.transition_out);
    }

    @Override
    public void onClick(View v) {
        // Each branch checks the same 1000 ms gap and isBusy. lastClickTime only moves when a
        // click is accepted, so clicks at 5000 and 6000 both pass, while one at 5600 is ignored
        // and does not extend the wait.
        switch (v.getId()) {
            // The close frame and its icon both take clicks, so a tap on either one closes the
            // screen.
            case R.id.close:
                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000 && !isBusy) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    gameSound.playClickSound();
                    finish();
                }
                return;
            case R.id.ic_close:
                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000 && !isBusy) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    gameSound.playClickSound();
                    finish();
                }
                return;
            case R.id.btn_active_booster:
                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000 && !isBusy) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    gameSound.playClickSound();
                    // With three or more boosters already active, an error alert is shown and the
                    // booster dialog does not open.
                    if (Dashboard.activeBoosters.size() > 2) {
                        showAlert(getString(R.string.aleart_title),
                                getString(R.string.booster_activate_error), getString(R.string.btn_ok));
                        return;
                    }
                    // Opens the booster selection with code 7, this activity as both context and
                    // listener, and the "quest_coupon" source label.
                    ActiveBoosterDialog.openCardDialog(7, this, this, "quest_coupon");

                }
                return;
            // The text labels inside the booster button have their own listeners and take taps
            // over their area. They repeat the button's logic so that a tap on the text behaves
            // the same.
            case R.id.active_txt:
                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000 && !isBusy) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    gameSound.playClickSound();
                    if (Dashboard.activeBoosters.size() > 2) {
                        showAlert(getString(R.string.aleart_title),
                                getString(R.string.booster_activate_error), getString(R.string.btn_ok));
                        return;
                    }
                    ActiveBoosterDialog.openCardDialog(7, this, this, "quest_coupon");
                }
                return;
            case R.id.booster_txt:
                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000 && !isBusy) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    gameSound.playClickSound();
                    if (Dashboard.activeBoosters.size() > 2) {
                        showAlert(getString(R.string.aleart_title),
                                getString(R.string.booster_activate_error), getString(R.string.btn_ok));
                        return;
                    }
                    ActiveBoosterDialog.openCardDialog(7, this, this, "quest_coupon");
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quest_screen);

        // Installs a process-wide default handler for uncaught exceptions, replacing any previous
        // one for every thread.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler2(this));
        Intent intent;

        PrefrenceManager.preferences.getBoolean("ISTRACKUSER", true);

        gameSound = SoundPlayer.getInstance(this);
        gameHelper = new LoadingDialog(this);
        invitePlayFrame = (FrameLayout) findViewById(R.id.invite_play_frm);
        RelativeLayout.LayoutParams inviteParams = (RelativeLayout.LayoutParams) invitePlayFrame.getLayoutParams();
        final int playWithFrndWidthActual = 654;
        inviteParams.width = screenScaler.scaleDesignWidth(playWithFrndWidthActual);
        // The header height scales with screen height. For example, refHeight 720 keeps 106 px and
        // refHeight 1080 gives 159 px.
        inviteParams.height = GameUtils.refHeight * 106 / 720;

        invitePlayText = (TextView) findViewById(R.id.invite_play_txt);
        FrameLayout.LayoutParams inviteTextParams = (FrameLayout.LayoutParams) invitePlayText.getLayoutParams();
        inviteTextParams.width = screenScaler.scaleDesignWidth(playWithFrndWidthActual);
        inviteTextParams.height = GameUtils.refHeight * 106 / 720;
        invitePlayText.setTextSize(0, GameUtils.scaleHeight(40));
        invitePlayText.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        closeButton = (FrameLayout) findViewById(R.id.close);
        closeButton.setOnClickListener(this);
        RelativeLayout.LayoutParams crossParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        // Width and height are set to the same value so the close button stays square whatever the
        // aspect ratio.
        crossParams.height = crossParams.width = GameUtils.refHeight * 78 / 720;
        crossParams.topMargin = GameUtils.refHeight * 10 / 720;
        crossParams.rightMargin = screenScaler.scaleDesignWidth(10);

        closeIcon = (ImageView) findViewById(R.id.ic_close);
        FrameLayout.LayoutParams crossIconParams = (FrameLayout.LayoutParams) closeIcon.getLayoutParams();
        crossIconParams.height = crossIconParams.width = GameUtils.refHeight * 34 / 720;
        closeIcon.setOnClickListener(this);

        questList = (RecyclerView) findViewById(R.id.quest_item);
        RelativeLayout.LayoutParams questParams = (RelativeLayout.LayoutParams) questList.getLayoutParams();
        questParams.topMargin = questParams.bottomMargin = GameUtils.refHeight * 10 / 720;

        TextView couponTitle = (TextView) findViewById(R.id.title_reward1);
        LinearLayout.LayoutParams couponTitleParams = (LinearLayout.LayoutParams) couponTitle.getLayoutParams();
        couponTitleParams.width = screenScaler.scaleDesignWidth(226);
        couponTitleParams.height = GameUtils.refHeight * 36 / 720;
        final int couponTxtSizeActual = 24;
        ViewUtils.setScaledPaddingAndTextSize(GameUtils.refHeight, 6, 720, couponTitle, 0, 0, 0,
                couponTxtSizeActual, 0);
        couponTitle.setTypeface(FontLoader.getTypeface(this));

        View couponTime = findViewById(R.id.timer_lin1);
        LinearLayout.LayoutParams couponTimeParams = (LinearLayout.LayoutParams) couponTime.getLayoutParams();
        couponTimeParams.width = screenScaler.scaleDesignWidth(100);
        couponTimeParams.height = GameUtils.refHeight * 23 / 720;
        // A negative top margin pulls the timer row up under the coupon title. With refHeight 1080
        // it is -9 px.
        couponTimeParams.topMargin = GameUtils.refHeight * -6 / 720;

        View couponTimerIcon = findViewById(R.id.timer_icon1);
        LinearLayout.LayoutParams couponTimerIconParams = (LinearLayout.LayoutParams) couponTimerIcon.getLayoutParams();
        couponTimerIconParams.height = couponTimerIconParams.width = GameUtils.refHeight * 16 / 720;

        timerCouponText = (TextView) findViewById(R.id.timer_coupon1);
        LinearLayout.LayoutParams timerParams = (LinearLayout.LayoutParams) timerCouponText.getLayoutParams();
        timerParams.leftMargin = screenScaler.scaleDesignWidth(4);
        timerParams.bottomMargin = GameUtils.refHeight * 2 / 720;
        timerCouponText.setTextSize(0, GameUtils.scaleHeight(16));
        timerCouponText.setTypeface(FontLoader.getTypeface(this));

        doubleRewardLayout = (LinearLayout) findViewById(R.id.double_reward1);
        // Kept hidden until startTimer has a non-zero time to count down.
        doubleRewardLayout.setVisibility(View.GONE);

        activeBoosterButton = (RelativeLayout) findViewById(R.id.btn_active_booster);
        RelativeLayout.LayoutParams boosterParams = (RelativeLayout.LayoutParams) activeBoosterButton.getLayoutParams();
        boosterParams.width = GameUtils.refHeight * 188 / 720;
        boosterParams.height = GameUtils.refHeight * 84 / 720;
        boosterParams.rightMargin = screenScaler.scaleDesignWidth(110);
        boosterParams.topMargin = GameUtils.refHeight * 10 / 720;
        // Starts hidden. It is shown only in the branch below where no coupon time remains.
        activeBoosterButton.setVisibility(View.GONE);

        View boosterIcon = findViewById(R.id.ic_timer_booster);
        RelativeLayout.LayoutParams boosterIconParams = (RelativeLayout.LayoutParams) boosterIcon.getLayoutParams();
        boosterIconParams.height = boosterIconParams.width = GameUtils.refHeight * 50 / 720;
        boosterIconParams.leftMargin = screenScaler.scaleDesignWidth(10);

        TextView active = (TextView) findViewById(R.id.active_txt);
        boolean isFrench = PrefrenceManager.getLanguage().equals("fr");
        final int activeTxtSizeActual = 20;
        // French text drops from 20 to 16 design units so the longer label fits the same button.
        float activeTxtSizeFinal = isFrench ? 16 : activeTxtSizeActual;
        active.setPadding(0, GameUtils.refHeight * 10 / 720, 0, screenScaler.scaleDesignWidth(5));
        active.setTextSize(0, GameUtils.scaleHeight((int) activeTxtSizeFinal));
        active.setTypeface(FontLoader.gameFont);

        TextView booster = (TextView) findViewById(R.id.booster_txt);
        RelativeLayout.LayoutParams boosterTextParams = (RelativeLayout.LayoutParams) booster.getLayoutParams();
        boosterTextParams.topMargin = GameUtils.refHeight * -5 / 720;
        booster.setTextSize(0, GameUtils.scaleHeight(26));
        booster.setTypeface(FontLoader.gameFont);

        activeBoosterButton.setOnClickListener(this);
        active.setOnClickListener(this);
        booster.setOnClickListener(this);

        // Code 7 is handed to MessageDispatcher together with this activity. The handler must
        // exist before onPause or onResume copy it into GameUtils.uiHandler.
        handler = new Handler(new MessageDispatcher(this, 7));
        sdkVersion = Build.VERSION.SDK_INT;
        // Immersive sticky full-screen mode hides the status and navigation bars.
        // onWindowFocusChanged applies the same flags again.
        getWindow()
                .getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiHideListener(0x16, getWindow().getDecorView()));
        // Message 1067 is sent only when the dashboard handler exists, so this screen can open
        // without it.
        if (null != Dashboard.uiHandler)
            Dashboard.uiHandler.sendEmptyMessage(1067);

        // Set while this screen is open. finish sets it back to false.
        GameUtils.isNotEnoughStoneShown = true;
        intent = getIntent();
        if (intent != null) {
            // The extra is expected to have the shape {"data": {"d": int, "list": [...]}}. A
            // missing "data" or "d" key lands in the outer catch.
            String stringExtra = intent.getStringExtra("data");
            try {
                rewardType = new JSONObject(stringExtra).getJSONObject("data").getInt("d");
                if (rewardType == 1) {
                    invitePlayFrame.setBackgroundResource(R.drawable.buddiesbg_hdr);
                    findViewById(R.id.background).setBackgroundResource(R.drawable.buddiesbackground);
                    invitePlayText.setBackgroundResource(0);
                    invitePlayText.setText(getString(R.string.Achievement));
                    FrameLayout.LayoutParams invitePlayTextParams = (FrameLayout.LayoutParams) invitePlayText.getLayoutParams();
                    invitePlayTextParams.bottomMargin = GameUtils.refHeight * 8 / 720;

                    try {
                        // The list is parsed a second time from the raw extra, turned into a
                        // string, and then converted by Gson using the type from
                        // QuestListTypeToken2.
                        quests = new Gson().fromJson(new JSONObject(stringExtra).getJSONObject("data").getJSONArray("list").toString(), new QuestListTypeToken2().getType());
                        quests.size();
                        questAdapter = new QuestAdapter(quests, this, gameHelper, rewardType);
                        questList.setAdapter(questAdapter);
                        // Orientation 1 is vertical, and false keeps normal top-to-bottom order.
                        questList.setLayoutManager(new LinearLayoutManager(this, 1, false));
                    } catch (JSONException err) {
                        err.printStackTrace();
                    }

                }
            } catch (JSONException e) {
                // Reports the parse failure with this activity, the log tag and the method name
                // before printing the stack trace.
                SocketEvents.reportError(this, e, logTag, "onCreate");
                e.printStackTrace();
            }
        }

        // With coupon time left, the countdown starts from those seconds. Otherwise
        // MultiActionRunnable action 6 runs after one second, clicks are blocked through isBusy,
        // and the booster button replaces the reward timer.
        if (Dashboard.questCouponEnd > 0) {
            startTimer(Dashboard.questCouponEnd);
        } else {
            new Handler().postDelayed(new MultiActionRunnable(this, 6), 1000);
            isBusy = true;
            activeBoosterButton.setVisibility(View.VISIBLE);
            doubleRewardLayout.setVisibility(View.GONE);
        }

        AdView mAdView = (AdView) findViewById(R.id.adView);
        // A banner is requested only when the user preference and the global banner flag both
        // allow it. Otherwise the view is removed from layout.
        if (PrefrenceManager.isAdsEnabled() && GameUtils.isBannerAds) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            mAdView.setVisibility(View.GONE);
        }
    }

    /**
     * Registers this activity and its handler even while paused, so other code reaching these
     * static fields still targets this screen.
     */
    @Override
    public final void onPause() {
        super.onPause();
        PrefrenceManager.isAppInForeground = false;
        ActiveBoosterDialog.currentActivity2 = this;
        ActiveBoosterDialog.gameActivity = this;
        GameUtils.uiHandler = handler;
    }

    @Override
    public final void onResume() {
        super.onResume();
        PrefrenceManager.isAppInForeground = true;
        ActiveBoosterDialog.currentActivity2 = this;
        ActiveBoosterDialog.gameActivity = this;
        GameUtils.uiHandler = handler;

        // The rejoin check runs only when a rating prompt was flagged before this screen returned
        // to the foreground.
        if (GameUtils.isRatingPrompted) {
            GameUtils.checkRejoinTable();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // API 19 is the first level with immersive sticky mode. The flags are applied again
        // whenever the window regains focus, for example after a dialog closes.
        if (sdkVersion >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context so that resources and strings for this screen resolve through
        // LocaleWrapper's locale.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }
}
