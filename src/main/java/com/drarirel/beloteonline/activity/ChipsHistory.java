/*
 * Shows a full-screen list of chip history entries passed in through the launching intent.
 * onCreate scales each view from a 720-unit design height (GameUtils.refHeight) and from design
 * widths, parses the intent's "data" JSON into chipsList, attaches a vertical RecyclerView with
 * ChipsBootListAdapter, and loads a banner ad when ads are enabled. While the screen is up it
 * publishes its Handler and itself through the static fields GameUtils.uiHandler and
 * ActiveBoosterDialog, so other code can post to it. finish() tears that handler down and
 * dismisses shared dialogs before leaving with an exit animation. Volume keys are handled here to
 * keep SoundPlayer.volume in step with the media stream.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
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

import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import app.crash.CrashHandler2;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;
import com.drarirel.beloteonline.util.ViewUtils;
import com.drarirel.beloteonline.util.LocaleWrapper;
import com.drarirel.beloteonline.util.FontLoader;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ChipsHistory extends Activity implements View.OnClickListener {


    /**
     * Captured in onCreate and read by onWindowFocusChanged, so focus handling assumes onCreate
     * has already run.
     */
    public int sdkVersion;

    public TextView invitePlayText;
    public FrameLayout closeButton;
    public RecyclerView goldRecycler;
    /**
     * Column header texts filled in onCreate. All four ids must exist in the layout: a missing
     * name resolves to id 0, findViewById then returns null, and the setTextSize call throws.
     */
    public final TextView[] txtViews = new TextView[4];
    public ChipsBootListAdapter adapter;
    public final GameUtils appUtils = GameUtils.getInstance();

    /**
     * Created in onCreate and shared through GameUtils.uiHandler; finish() clears its queue and
     * sets it to null.
     */
    public Handler handler;

    /**
     * Replaced wholesale by the Gson result in onCreate; it stays empty when the intent data
     * cannot be parsed.
     */
    public ArrayList chipsList = new ArrayList<>();

    public LoadingDialog helper;

    public SoundPlayer soundHelper;


    /**
     * Maps a value on the 720-unit design height to pixels with truncating integer division, e.g.
     * refHeight 1080 and i 78 give 1080*78/720 = 117.
     */
    public static int scale(ChipsHistory history, int i) {
        return (GameUtils.refHeight * i) / 720;
    }


    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        int keyCode = keyEvent.getKeyCode();
        // Volume keys (24 up, 25 down) are consumed on every action, but only ACTION_DOWN adjusts
        // the volume, so one press moves it one step rather than two.
        if ((keyCode == 24 || keyCode == 25) && keyEvent.getAction() != KeyEvent.ACTION_DOWN) return true;
        if (keyCode == 24) {
            // Raises stream 3 (music) by one step with the system volume UI shown, then recomputes
            // SoundPlayer.volume as current/max, e.g. 7 of 15 gives about 0.47.
            SoundPlayer.audioManager.adjustStreamVolume(3, 1, 1);
            SoundPlayer.volume = ((float) SoundPlayer.audioManager.getStreamVolume(3)) / ((float) SoundPlayer.audioManager.getStreamMaxVolume(3));
            return true;
        } else if (keyCode != 25) {
            // Every other key, such as back, goes through normal dispatch.
            return super.dispatchKeyEvent(keyEvent);
        } else {
            SoundPlayer.audioManager.adjustStreamVolume(3, -1, 1);
            SoundPlayer.volume = ((float) SoundPlayer.audioManager.getStreamVolume(3)) / ((float) SoundPlayer.audioManager.getStreamMaxVolume(3));
            return true;
        }
    }


    @Override
    public final void finish() {
        // Pending messages are dropped before the activity finishes, so none run against a
        // finishing screen; nulling the field makes this block a no-op on a second finish().
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        GameUtils.dismissAllDialogs(this, ">>>ChipsHistory ");
        // The shared loading dialog held by ActiveBoosterDialog is dismissed here in addition to
        // the dialogs GameUtils tracks.
        LoadingDialog gameListener = ActiveBoosterDialog.gameListener;

        if (gameListener != null) {
            gameListener.dismiss();
        }
        super.finish();
        // Called after super.finish() so the exit animation applies to this transition.
        overridePendingTransition(0, R.anim.transition_out);
    }


    @Override
    public void onClick(View view) {
        // Only the close button is handled; clicks from any other view are ignored.
        if (view == this.closeButton) {
            soundHelper.playClickSound();
            finish();
        }
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.chips_history);
        // Installed process-wide each time this screen is created, replacing any previous default
        // handler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler2(this));
        ArrayList<?> arrayList = GameUtils.chatMessages;
        soundHelper = SoundPlayer.getInstance(this);
        this.helper = new LoadingDialog(this);
        this.invitePlayText = (TextView) findViewById(R.id.invite_play_txt);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.invitePlayText.getLayoutParams();
        // Heights use refHeight*px/720 and widths use scaleDesignWidth, and both truncate; with
        // refHeight 1080, the 106 height becomes 159.
        layoutParams.width = this.appUtils.scaleDesignWidth(654);
        layoutParams.height = (GameUtils.refHeight * 106) / 720;
        ViewUtils.setScaledPadding(GameUtils.refHeight, 20, 720, this.invitePlayText, 0, 0, 0);
        this.invitePlayText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        this.invitePlayText.setTextSize(0, GameUtils.scaleHeight(40.0f));
        this.closeButton = (FrameLayout) findViewById(R.id.close);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.closeButton.getLayoutParams();
        layoutParams2.width = layoutParams2.height = (GameUtils.refHeight * 78) / 720;
        layoutParams2.topMargin = (GameUtils.refHeight * 10) / 720;
        layoutParams2.rightMargin = this.appUtils.scaleDesignWidth(10);
        this.closeButton.setOnClickListener(this);
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) findViewById(R.id.ic_close).getLayoutParams();
        layoutParams3.width = layoutParams3.height = (GameUtils.refHeight * 34) / 720;
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.title_linear);
        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams4.width = this.appUtils.scaleDesignWidth(1230);
        layoutParams4.height = (GameUtils.refHeight * 70) / 720;
        layoutParams4.topMargin = (GameUtils.refHeight * 10) / 720;
        this.goldRecycler = (RecyclerView) findViewById(R.id.gold_recycler);
        RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) this.goldRecycler.getLayoutParams();
        layoutParams5.bottomMargin = 6 * GameUtils.refHeight / 720;
        layoutParams5.topMargin = 6 * GameUtils.refHeight / 720;
        // header texts are looked up by id name: txt1..txt4
        for (int i = 0; i < this.txtViews.length; i++) {
            Resources resources = getResources();
            StringBuilder sb = new StringBuilder();
            sb.append("txt");
            int i2 = i + 1;
            sb.append(i2);
            this.txtViews[i] = (TextView) findViewById(resources.getIdentifier(sb.toString(), "id", getPackageName()));
            this.txtViews[i].setTextSize(0, GameUtils.scaleHeight(32.0f));
            this.txtViews[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
        }
        this.closeButton.setOnClickListener(this);
        this.handler = new Handler(new ActivityMessageHandler(this, 10));
        Intent intent = getIntent();
        // Orientation 1 is vertical, and the list is not reversed.
        this.goldRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
        // The adapter is attached before the data is parsed; the notifyDataSetChanged call after
        // parsing asks it to rebind.
        this.adapter = new ChipsBootListAdapter(0, this, this);
        this.goldRecycler.setAdapter(this.adapter);
        if (intent != null) {
            String stringExtra = intent.getStringExtra("data");
            try {
                // Expects a JSON object with a "data" array, which is re-serialized and mapped by
                // Gson to the list type from ChipsHistoryListTypeToken. On JSONException the error
                // is reported under CHIPSHISTORY and the list stays empty.
                this.chipsList = (ArrayList) new Gson().fromJson(new JSONObject(stringExtra).getJSONArray("data").toString(), new ChipsHistoryListTypeToken().getType());
                this.adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                SocketEvents.reportError(getApplicationContext(), e, "CHIPSHISTORY", "preparedata");
                e.printStackTrace();
            }
        }
        this.sdkVersion = Build.VERSION.SDK_INT;
        // immersive sticky fullscreen
        getWindow().getDecorView().setSystemUiVisibility(5894);
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiHideListener(1, decorView));
        AdView adView = (AdView) findViewById(R.id.adView);
        // The banner loads only when both the stored ads preference and the global banner flag are
        // on; otherwise it is set to GONE, so it takes no space.
        if (PrefrenceManager.isAdsEnabled() && GameUtils.isBannerAds) {
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        PrefrenceManager.isAppInForeground = false;
        // Registered on pause as well as on resume, so the shared handler and activity references
        // keep pointing here while the screen is paused; only the foreground flag differs.
        GameUtils.uiHandler = this.handler;
        ActiveBoosterDialog.currentActivity2 = this;
        ActiveBoosterDialog.gameActivity = this;
    }

    @Override
    public final void onResume() {
        super.onResume();
        GameUtils.uiHandler = this.handler;
        ActiveBoosterDialog.currentActivity2 = this;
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
        // Reapplies the flags set in onCreate each time the window regains focus, on API 19 and
        // above only.
        if (this.sdkVersion >= 19 && z) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }


    @Override
    public final void attachBaseContext(Context context) {
        // Wraps the base context before the activity uses it, so resources and layouts resolve
        // through the context returned by LocaleWrapper.
        super.attachBaseContext(LocaleWrapper.wrap(context));
    }
}
