/*
 * Shows a full-screen countdown screen whose only way out closes the whole app. onCreate scales
 * the views from a 720-unit reference height and starts a CountdownTimer for GameUtils.lastBidTime
 * seconds. It also disconnects the socket through ActiveBoosterDialog and cancels that class's
 * accept timer. Back is ignored, and the close button finishes the activity and then calls
 * System.exit(0). finish clears the static handler, zeroes the shared timing values and cancels
 * the countdown.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarirel.beloteonline.R;
import app.challenge.ActiveBoosterDialog;
import app.challenge.CountdownTimer;
import app.crash.CrashHandler2;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.LocaleWrapper;
import app.state.GameUtils;
import app.state.SoundPlayer;
import com.drarirel.beloteonline.util.StringUtils;
import com.drarirel.beloteonline.util.ViewUtils;

import java.util.ArrayList;

public class Maintenance extends Activity implements View.OnClickListener {

    public SoundPlayer soundPlayer;

    /**
     * Created in onCreate with HandlerCallback code 16; finish empties it and sets it to null.
     */
    public static Handler uiHandler;
    public FrameLayout closeButton;
    public ImageView characterImage;
    public TextView timerText;
    /**
     * Holds the started countdown so finish can cancel it.
     */
    public CountDownTimer countDownTimer;

    public int sdkVersion;

    // Pads single-digit values with a leading zero
    public static String formatTime(long value) {
        // For example, 7 becomes "07", while 42 and 100 are left as they are.
        if (value < 10) {
            return StringUtils.concat("0", value);
        }
        return StringUtils.concat("", value);
    }

    public final GameUtils appState = GameUtils.getInstance();

    // Volume keys adjust the music stream and update the cached volume level
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                SoundPlayer.volume = (float) SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                SoundPlayer.volume = (float) SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Zeroing lastBidTime means that, unless it is set again, the next onCreate starts a countdown
     * of 0 ms.
     */
    @Override
    public final void finish() {
        super.finish();
        Handler h = uiHandler;
        if (h != null) {
            h.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        GameUtils.lastMoveTime = 0;
        GameUtils.lastBidTime = 0;
        CountDownTimer countdownTimer = this.countDownTimer;
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        overridePendingTransition(0, R.anim.transition_out);
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        // Only the close frame reacts, and System.exit right after finish ends the whole process,
        // not just this screen.
        if (v == this.closeButton) {
            soundPlayer.playClickSound();
            finish();
            System.exit(0);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maintainance_screen);
        soundPlayer = SoundPlayer.getInstance(this);
        ArrayList pendingMessages = GameUtils.chatMessages;
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler2(this));
        // Both shared flags are reset each time this screen is created.
        GameUtils.isRedoubled = false;
        GameUtils.isRewardedReady = false;
        uiHandler = new Handler(new HandlerCallback(this, 16));

        View inviteLayout = (LinearLayout) findViewById(R.id.bg_invite);

        this.characterImage = (ImageView) findViewById(R.id.character);
        this.timerText = (TextView) findViewById(R.id.timer_txt);

        TextView inviteText = (TextView) findViewById(R.id.invite_play_txt);
        FrameLayout.LayoutParams inviteParams = (FrameLayout.LayoutParams) inviteText.getLayoutParams();
        inviteParams.width = this.appState.scaleDesignWidth(654);
        inviteParams.height = (106 * GameUtils.refHeight) / 720;
        inviteText.setTextSize(0, GameUtils.scaleHeight(40.0f));
        inviteText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        ViewUtils.setScaledPadding(GameUtils.refHeight, 20, 720, inviteText, 0, 0, 0);

        this.closeButton = (FrameLayout) findViewById(R.id.close);
        FrameLayout.LayoutParams closeParams = (FrameLayout.LayoutParams) this.closeButton.getLayoutParams();
        closeParams.width = (78 * GameUtils.refHeight) / 720;
        closeParams.height = closeParams.width;
        // The top and right margins share one value; at refHeight 1080 that is 10 * 1080 / 720 =
        // 15.
        int marginValue = (10 * GameUtils.refHeight) / 720;
        closeParams.topMargin = marginValue;
        closeParams.rightMargin = marginValue;

        View closeIcon = findViewById(R.id.ic_close);
        FrameLayout.LayoutParams closeIconParams = (FrameLayout.LayoutParams) closeIcon.getLayoutParams();
        // The icon width uses GameUtils.scaleWidth rather than the refHeight / 720 ratio used by
        // the other views.
        closeIconParams.width = GameUtils.scaleWidth(34);
        closeIconParams.height = closeIconParams.width;

        LinearLayout.LayoutParams characterParams = (LinearLayout.LayoutParams) this.characterImage.getLayoutParams();
        // Both sizes scale by height alone, so the image keeps its 1065:404 ratio on every screen.
        characterParams.width = (1065 * GameUtils.refHeight) / 720;
        characterParams.height = (404 * GameUtils.refHeight) / 720;

        LinearLayout.LayoutParams timerParams = (LinearLayout.LayoutParams) this.timerText.getLayoutParams();
        timerParams.width = (1164 * GameUtils.refHeight) / 720;
        timerParams.height = (76 * GameUtils.refHeight) / 720;
        this.timerText.setTextSize(0, GameUtils.scaleHeight(50.0f));
        this.timerText.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        this.closeButton.setOnClickListener(this);

        // lastBidTime is in seconds and is converted to milliseconds, so 90 gives 90000; start()
        // returns the running timer, which the field keeps.
        this.countDownTimer = new CountdownTimer(this, GameUtils.lastBidTime * 1000L, 6).start();

        GameUtils.isEmojiOpen = true;
        // The socket is disconnected and any pending accept timer is cancelled, so neither keeps
        // running behind this screen.
        ActiveBoosterDialog.disconnectSocket();
        CountDownTimer acceptTimer = ActiveBoosterDialog.acceptTimer;
        if (acceptTimer != null) {
            acceptTimer.cancel();
        }
        this.sdkVersion = Build.VERSION.SDK_INT;
        // Immersive full-screen flags
        getWindow().getDecorView().setSystemUiVisibility(5894);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiHideListener(16, getWindow().getDecorView()));
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(LocaleWrapper.wrap(context));
    }

    /**
     * Unlike LiveTable, this screen does not publish its handler or activity to the shared
     * statics.
     */
    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the full-screen flags whenever the window regains focus on API 19 or later.
        if (this.sdkVersion >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
