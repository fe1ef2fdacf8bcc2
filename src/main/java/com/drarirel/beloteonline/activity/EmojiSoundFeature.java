/*
 * Shows a horizontally paged list of emoji sound items built from JSON in the launching intent,
 * with a close button and a one-button alert dialog. When the activity is recreated from saved
 * state, onCreate restarts the app from SplashScreen. Otherwise it scales its views from the
 * 720-unit design height, passes the intent's "data" string to setData, and publishes its Handler
 * through GameUtils.uiHandler. The handler, alert dialog and last click time are static and shared
 * across instances. finish() undoes this setup: it clears GameUtils.isNotEnoughStoneShown,
 * dismisses this screen's and ActiveBoosterDialog's dialogs, drops queued messages and sends
 * message 1067 to Dashboard.uiHandler.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.adapter.EmojiSoundAdapter;
import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import app.crash.CrashHandler2;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;
import com.drarirel.beloteonline.util.StringUtils;
import com.drarirel.beloteonline.util.ViewUtils;
import com.drarirel.beloteonline.util.FontLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmojiSoundFeature extends Activity implements View.OnClickListener {
    /**
     * Static, so it outlives the instance. showAlert checks it so dialogs are not stacked, and
     * finish() dismisses it.
     */
    public static Dialog alertDialog;
    /**
     * Created in onCreate around a MessageDispatcher and shared through GameUtils.uiHandler;
     * finish() clears its queue and sets it to null.
     */
    public static Handler handler;

    public RecyclerView featureRecycler;

    public final GameUtils appUtils = GameUtils.getInstance();


    /**
     * Captured in onCreate and read in onWindowFocusChanged.
     */
    public int sdkVersion;


    public LoadingDialog helper;

    public SoundPlayer soundHelper;

    /**
     * Elapsed-realtime time of the last accepted click. Because it is static, the 1000 ms debounce
     * also applies across a new instance of this screen.
     */
    public static long lastClickTime;
    public TextView inviteText;

    /**
     * Builds and shows an alert with title str, message str2 and yes-button label str3, but only
     * when no alert from this class is showing; a call made while one is up is ignored. Sizes
     * follow refHeight*px/720, e.g. the 744x424 background becomes 1116x636 at refHeight 1080.
     */
    public final void showAlert(String str, String str2, String str3) {
        Dialog dialog = alertDialog;
        if (dialog == null || !dialog.isShowing()) {
            alertDialog = new Dialog(this, R.style.DailogTheme);
            // Feature 1 is no-title; it must be requested before setContentView.
            alertDialog.requestWindowFeature(1);
            alertDialog.setContentView(R.layout.alert_popup);
            // Not cancelable, so back presses and outside taps do not close it; the yes button is
            // the only control given a listener here.
            alertDialog.setCancelable(false);
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) alertDialog.findViewById(R.id.background).getLayoutParams();
            layoutParams.width = (GameUtils.refHeight * 744) / 720;
            layoutParams.height = (GameUtils.refHeight * 424) / 720;
            TextView textView = (TextView) alertDialog.findViewById(R.id.title);
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) textView.getLayoutParams();
            layoutParams2.topMargin = (GameUtils.refHeight * 30) / 720;
            StringUtils.setScaledTextSize(this.appUtils, 44.0f, textView, 0);
            textView.setTypeface(FontLoader.gameFont);
            FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) ((ImageView) alertDialog.findViewById(R.id.close)).getLayoutParams();
            layoutParams3.width = layoutParams3.height = (GameUtils.refHeight * 74) / 720;
            layoutParams3.topMargin = (GameUtils.refHeight * 24) / 720;
            layoutParams3.rightMargin = (GameUtils.refHeight * 24) / 720;
            FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) alertDialog.findViewById(R.id.center_linear).getLayoutParams();
            layoutParams4.topMargin = (GameUtils.refHeight * 100) / 720;
            TextView textView2 = (TextView) alertDialog.findViewById(R.id.msg);
            LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) textView2.getLayoutParams();
            layoutParams5.height = (GameUtils.refHeight * 211) / 720;
            layoutParams5.width = (GameUtils.refHeight * 678) / 720;
            textView2.setTextSize(0, GameUtils.scaleHeight(34.0f));
            textView2.setTypeface(FontLoader.gameFont);
            TextView textView3 = (TextView) alertDialog.findViewById(R.id.yes);
            LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) textView3.getLayoutParams();
            layoutParams6.width = this.appUtils.scaleDesignWidth(200);
            layoutParams6.height = (GameUtils.refHeight * 79) / 720;
            textView3.setTextSize(0, GameUtils.scaleHeight(34.0f));
            textView3.setTypeface(FontLoader.gameFont);
            // The no button is sized and styled but given no text or listener in this method.
            TextView textView4 = (TextView) alertDialog.findViewById(R.id.no);
            LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) textView4.getLayoutParams();
            layoutParams7.width = this.appUtils.scaleDesignWidth(200);
            layoutParams7.height = (GameUtils.refHeight * 79) / 720;
            textView4.setTextSize(0, GameUtils.scaleHeight(34.0f));
            textView4.setTypeface(FontLoader.gameFont);
            textView3.setText(str3);
            // Overrides the 34 size set a few steps earlier, so the yes label ends up at the 28
            // scale.
            textView3.setTextSize(0, GameUtils.scaleHeight(28.0f));
            // The yes button gets an AlertButtonListener with code 9.
            textView3.setOnClickListener(new AlertButtonListener(this, 9));
            textView.setText(str);
            textView2.setText(str2);
            // Any exception from show() is reported under the >>>EmojisSound tag and printed
            // rather than propagated.
            try {
                alertDialog.show();
            } catch (Exception e) {
                SocketEvents.reportError(this, e, ">>>EmojisSound ", "Show-JustOk");
                e.printStackTrace();
            }
        }
    }


    /**
     * Expects the string in the form {"data":{"data":[...]}} and hands the inner array to a new
     * EmojiSoundAdapter along with the shared SoundPlayer. The layout manager is horizontal
     * (orientation 0), and a PagerSnapHelper makes flings settle on one item.
     */
    public final void setData(String str) {
        try {
            JSONArray jSONArray = new JSONObject(str).getJSONObject("data").getJSONArray("data");
            EmojiSoundAdapter emojiSoundAdapter = new EmojiSoundAdapter(this, jSONArray, soundHelper);
            featureRecycler.setAdapter(emojiSoundAdapter);
            featureRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));
            // attachToRecyclerView throws IllegalStateException when an OnFlingListener is already
            // set, so repeated setData calls keep the first snap helper instead of adding another.
            if (featureRecycler.getOnFlingListener() == null) {
                new PagerSnapHelper().attachToRecyclerView(featureRecycler);
            }
        } catch (JSONException e) {
            SocketEvents.reportError(this, e, ">>>EmojisSound ", "setData Emojisoundfeture");
            e.printStackTrace();
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        int keyCode = keyEvent.getKeyCode();
        // Volume keys 24 and 25 are consumed on every action. Only ACTION_DOWN changes stream 3 by
        // one step, but SoundPlayer.volume is recomputed as current/max on both down and up, e.g.
        // 10 of 15 gives about 0.67.
        if (keyCode == 24) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN)
                SoundPlayer.audioManager.adjustStreamVolume(3, 1, 1);
            SoundPlayer.volume = ((float) SoundPlayer.audioManager.getStreamVolume(3)) / ((float) SoundPlayer.audioManager.getStreamMaxVolume(3));
            return true;
        } else if (keyCode != 25) {
            return super.dispatchKeyEvent(keyEvent);
        } else {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN)
                SoundPlayer.audioManager.adjustStreamVolume(3, -1, 1);
            SoundPlayer.volume = ((float) SoundPlayer.audioManager.getStreamVolume(3)) / ((float) SoundPlayer.audioManager.getStreamMaxVolume(3));
            return true;
        }
    }

    @Override
    public final void finish() {
        // super.finish() runs first; the cleanup below still runs in this same call because
        // finishing is only scheduled.
        super.finish();
        // Resets the flag that is set true near the end of onCreate.
        GameUtils.isNotEnoughStoneShown = false;
        LoadingDialog loadingDialog = this.helper;
        if (loadingDialog != null && loadingDialog.isShowing) {
            loadingDialog.dismiss();
        }
        Handler handler2 = handler;
        if (handler2 != null) {
            // Queued messages are dropped before the static field is nulled, so none run after the
            // screen is gone; a second finish() then skips this block.
            handler2.removeCallbacksAndMessages(null);
            handler = null;
        }
        Dialog dialog = alertDialog;
        if (dialog != null && dialog.isShowing()) {
            alertDialog.dismiss();
        }
        // The ActiveBoosterDialog dialogs are closed inside a try, so a failure there is reported
        // and does not stop the rest of finish().
        try {
            Dialog dialog2 = ActiveBoosterDialog.alertDialog;
            if (dialog2 != null && dialog2.isShowing()) {
                ActiveBoosterDialog.alertDialog.dismiss();
            }

            LoadingDialog gameListener = ActiveBoosterDialog.gameListener;

            if (gameListener != null) {
                gameListener.dismiss();
            }
        } catch (Exception e) {
            SocketEvents.reportError(this, e, ">>>EmojisSound ", "Method-FINISH");
            e.printStackTrace();
        }
        Handler handler1 = Dashboard.uiHandler;
        if (handler1 != null) {
            // Message 1067 is also sent to GameUtils.uiHandler when this screen opens; here it
            // goes to Dashboard.uiHandler as the screen closes.
            handler1.sendEmptyMessage(1067);
        }
        GameUtils.dismissAllDialogs(this, ">>>EmojisSound ");
        overridePendingTransition(0, R.anim.transition_out);
    }

    @Override
    public final void onBackPressed() {
        // Default back handling finishes the activity, which runs the overridden finish() cleanup.
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // A click counts only if it comes 1000 ms or more after the last accepted one. For
        // example, after a click accepted at 5000, a click at 5600 is ignored and one at 6100 is
        // taken. The click sound plays for any accepted click.
        if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
            lastClickTime = SystemClock.elapsedRealtime();
            soundHelper.playClickSound();
            int id = view.getId();
            // Both close and help end the screen; any other id gets only the click sound.
            if (id != R.id.close) {
                if (id == R.id.help) {
                    finish();
                }
            } else finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_emogis_feature);
        // recreated from saved state: restart the app from the splash screen
        if (bundle != null) {
            // Finishes the task's activities, starts SplashScreen with FLAG_ACTIVITY_CLEAR_TOP
            // (67108864), then kills the process, so the steps after killProcess do not normally
            // get to run.
            finishAffinity();
            Intent intent = new Intent(this, SplashScreen.class);
            intent.addFlags(67108864);
            startActivity(intent);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            finish();
            overridePendingTransition(R.anim.transition_in, R.anim.none);
        }
        // Installed process-wide each time this screen is created, replacing any previous default
        // handler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler2(this));
        helper = new LoadingDialog(this);
        soundHelper = SoundPlayer.getInstance(this);
        // The previous screen's handler receives message 1067 before this screen puts its own
        // handler in GameUtils.uiHandler at the end of onCreate; swapping the order would send the
        // message to this screen instead.
        Handler handler2 = GameUtils.uiHandler;
        if (handler2 != null) {
            handler2.sendEmptyMessage(1067);
        }
        // Assigns the static handler, replacing any handler left by an earlier instance.
        handler = new Handler(new MessageDispatcher(this, 1));
        this.inviteText = (TextView) findViewById(R.id.invite_play_txt);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.inviteText.getLayoutParams();
        layoutParams.width = this.appUtils.scaleDesignWidth(654);
        layoutParams.height = (GameUtils.refHeight * 106) / 720;
        ViewUtils.setScaledPadding(GameUtils.refHeight, 20, 720, this.inviteText, 0, 0, 0);
        this.inviteText.setTextSize(0, GameUtils.scaleHeight(40.0f));
        this.inviteText.setTypeface(FontLoader.gameFont);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.close);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
        layoutParams2.width = layoutParams2.height = (GameUtils.refHeight * 78) / 720;
        layoutParams2.topMargin = (GameUtils.refHeight * 10) / 720;
        layoutParams2.rightMargin = this.appUtils.scaleDesignWidth(10);
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) ((ImageView) findViewById(R.id.ic_close)).getLayoutParams();
        layoutParams3.width = layoutParams3.height = (GameUtils.refHeight * 34) / 720;
        frameLayout.setOnClickListener(this);
        this.featureRecycler = (RecyclerView) findViewById(R.id.recycle_feature);
        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) this.featureRecycler.getLayoutParams();
        layoutParams4.leftMargin = this.appUtils.scaleDesignWidth(20);
        layoutParams4.rightMargin = this.appUtils.scaleDesignWidth(20);
        layoutParams4.topMargin = (GameUtils.refHeight * 20) / 720;
        layoutParams4.bottomMargin = (GameUtils.refHeight * 20) / 720;
        // setData needs featureRecycler, so this must stay after the recycler lookup.
        Intent intent2 = getIntent();
        if (intent2 != null) {
            setData(intent2.getStringExtra("data"));
        }
        this.sdkVersion = Build.VERSION.SDK_INT;
        // immersive sticky fullscreen
        getWindow().getDecorView().setSystemUiVisibility(5894);
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(0, decorView));
        // Set while this screen exists and cleared in finish().
        GameUtils.isNotEnoughStoneShown = true;
        GameUtils.uiHandler = handler;
        ActiveBoosterDialog.gameActivity = this;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Registered on pause as well as on resume, so the shared references keep pointing here
        // while the screen is paused; only the foreground flag changes.
        GameUtils.uiHandler = handler;
        ActiveBoosterDialog.gameActivity = this;
        PrefrenceManager.isAppInForeground = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        GameUtils.uiHandler = handler;
        ActiveBoosterDialog.gameActivity = this;
        PrefrenceManager.isAppInForeground = true;
        // When GameUtils.isRatingPrompted is set, returning to this screen triggers
        // GameUtils.checkRejoinTable.
        if (GameUtils.isRatingPrompted) {
            GameUtils.checkRejoinTable();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // Reapplies the fullscreen flags from onCreate each time the window regains focus, on API
        // 19 and above only.
        if (this.sdkVersion >= 19 && z) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
