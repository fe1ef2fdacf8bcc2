/*
 * Shows a two-tab screen listing live tables (a two-row horizontal grid) and tournaments (a
 * vertical list), both built from JSON whose "data.table" array Gson turns into model lists.
 * onCreate scales every view from a 720-unit reference height, creates the static uiHandler and
 * loads the tables tab from the intent's "data" extra through applyTableData. applyTableData
 * replaces the adapter and sets currentTab and previousTab to match the loaded list. Tab and close
 * clicks show the loading dialog and send a socket request. onPause and onResume publish uiHandler
 * and this activity into shared GameUtils and ActiveBoosterDialog statics, and finish clears the
 * handler and all dialogs.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.drarirel.beloteonline.R;
import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import app.crash.CrashHandler2;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.LocaleWrapper;
import app.state.DialogCallback;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;
import com.drarirel.beloteonline.util.ViewUtils;
import com.drarirel.beloteonline.model.LiveTableModel;
import com.drarirel.beloteonline.model.LiveTournamentModel;
import com.drarirel.beloteonline.util.PrefrenceManager;
import com.drarirel.beloteonline.util.Typewriter;
import com.drarirel.beloteonline.util.VerticalTextView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveTable extends Activity implements View.OnClickListener, DialogCallback {

    /**
     * Shown with a "please wait" text before each socket request sent from onClick, and dismissed
     * in finish.
     */
    public LoadingDialog loadingDialog;
    public SoundPlayer soundPlayer;
    public TextView titleText;
    public FrameLayout closeButton;
    public FrameLayout introFrame;
    /**
     * Static so code outside this instance can post to it; created in onCreate, emptied and set to
     * null in finish, which is why every use checks it for null first.
     */
    public static Handler uiHandler;
    public LinearLayout emptyTableLayout;
    /**
     * Raw list of LiveTournamentModel, assigned only by applyTableData(..., false); it stays null
     * until the tournaments tab has been loaded once, so findItemIndex with isSmallTable false
     * needs that load first.
     */
    public ArrayList tournamentModels;
    public RecyclerView tableRecycler;
    public Typewriter toolTip;
    /**
     * Starts at 1 and becomes 2 in onCreate when the intro is shown; a tap at 2 shows the second
     * tooltip and moves to 3, and a tap at any other value stores the intro flag and hides the
     * frame.
     */
    public int introStep = 1;
    public TextView emptyTableText, createTableButton;
    /**
     * Raw list of LiveTableModel; onCreate sets it to an empty list before any data arrives, and
     * applyTableData replaces it.
     */
    public ArrayList tableModels;
    /**
     * Stays -1 until findItemIndex finds a match; a failed search leaves the previous index
     * untouched.
     */
    public int selectedIndex = -1;
    /**
     * Rebuilt on every load with one filled list and one empty list; its boolean says which of the
     * two it shows.
     */
    public LiveTableAdapter seatAdapter;
    /**
     * 0 means the tables tab and 1 the tournaments tab; tab clicks use it to ignore a tap on the
     * tab already open.
     */
    public int currentTab = 0;
    public int previousTab = 0;
    /**
     * Filled in onCreate from the views whose ids are named "tap1" and "tap2".
     */
    public final VerticalTextView[] tabViews = new VerticalTextView[2];

    public int sdkVersion;
    public long lastIntroClick = 0;

    /**
     * Maps a value drawn on a 720-unit reference height to the device height; for refHeight 1080
     * and value 78 it gives 1080 * 78 / 720 = 117, and the multiply comes first so integer
     * division truncates only once.
     */
    public static int scale(LiveTable ctx, int value) {
        return GameUtils.refHeight * value / 720;
    }

    public final GameUtils appState = GameUtils.getInstance();

    /**
     * Posts MultiActionRunnable with code 4 one second later; after finish has set the handler to
     * null, nothing is posted.
     */
    @Override
    public final void onDialogCallback() {
        Handler h = uiHandler;
        if (h != null) {
            h.postDelayed(new MultiActionRunnable(this, 4), 1000L);
        }
    }

    /**
     * Scans the list chosen by the flag in order and compares ids with equals, so with duplicate
     * ids the first one wins; the casts rely on applyTableData having filled the lists with the
     * matching model type.
     */
    public final boolean findItemIndex(String id, boolean isSmallTable) {
        if (isSmallTable) {
            for (int i = 0; i < tableModels.size(); i++) {
                if (((LiveTableModel) tableModels.get(i)).getId().equals(id)) {
                    selectedIndex = i;
                    return true;
                }
            }
        } else {
            for (int i = 0; i < tournamentModels.size(); i++) {
                if (((LiveTournamentModel) tournamentModels.get(i)).getId().equals(id)) {
                    selectedIndex = i;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds the recycler for one tab from the "table" array under "data"; on a JSONException it
     * only prints the trace, leaving the previous adapter, lists and tab state in place.
     */
    public final void applyTableData(String jsonString, boolean isTable) {
        try {
            if (isTable) {
                JSONObject dataObject = new JSONObject(jsonString).getJSONObject("data");


                // The TypeToken subclass gives Gson the generic element type, so the list holds
                // LiveTableModel objects rather than generic maps, which the casts in
                // findItemIndex depend on.
                tableModels = new Gson().fromJson(dataObject.getJSONArray("table").toString(), new LiveTableListTypeToken().getType());
                int tableCount = tableModels.size();
                seatAdapter = new LiveTableAdapter(this, tableModels, new ArrayList<>(), true);
                // Two rows scrolling sideways; the tournaments branch uses a plain vertical list
                // instead.
                tableRecycler.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
                tableRecycler.setAdapter(seatAdapter);
                // The empty-state panel is shown only when the array held no entries.
                emptyTableLayout.setVisibility(tableCount == 0 ? View.VISIBLE : View.GONE);
                emptyTableText.setText(getString(R.string.live_no_table));
                // The create button is shown only on the tables tab and hidden in the tournaments
                // branch.
                createTableButton.setVisibility(View.VISIBLE);
                // Both tab fields are set to the loaded tab, even if onClick already changed
                // currentTab before the request went out.
                currentTab = 0;
                previousTab = 0;

            } else {
                JSONObject dataObject = new JSONObject(jsonString).getJSONObject("data");

                tournamentModels = new Gson().fromJson(dataObject.getJSONArray("table").toString(), new LiveTournamentListToken().getType());
                int tournamentCount = tournamentModels.size();
                seatAdapter = new LiveTableAdapter(this, new ArrayList<>(), tournamentModels, false);
                tableRecycler.setLayoutManager(new LinearLayoutManager(LiveTable.this));
                tableRecycler.setAdapter(seatAdapter);
                emptyTableLayout.setVisibility(tournamentCount == 0 ? View.VISIBLE : View.GONE);
                emptyTableText.setText(getString(R.string.live_no_tournament));
                createTableButton.setVisibility(View.GONE);
                currentTab = 1;
                previousTab = 1;
            }
            seatAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Volume keys adjust the music stream and update the cached volume level
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                // The key-up half of the press is also consumed, so the system never applies a
                // second volume step of its own.
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                // Caches the level as a fraction of the maximum; for example, step 7 of 15 gives 7
                // / 15 ≈ 0.467.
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
     * Cleanup runs before super.finish: the tooltip text is cleared, the flag set in onCreate is
     * reset, and pending handler work is dropped and the handler set to null so that late
     * onDialogCallback calls post nothing. It then dismisses all dialogs and plays only an exit
     * animation.
     */
    @Override
    public final void finish() {
        toolTip.animateText("");
        GameUtils.isNotEnoughStoneShown = false;
        loadingDialog.dismiss();
        Handler h = uiHandler;
        if (h != null) {
            h.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        GameUtils.dismissAllDialogs(this, ">>>LIVETABLE ");
        super.finish();
        overridePendingTransition(0, R.anim.transition_out);
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Back is ignored; this screen is left through the close buttons instead.
     */
    @Override
    public final void onBackPressed() {
    }

    /**
     * One timestamp shared by all buttons, so any two accepted clicks are at least a second apart.
     */
    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        // For example, an accepted click at 5000 ms followed by one at 5600 ms gives 600 < 1000,
        // so the second one is dropped before any sound plays.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        soundPlayer.playClickSound();
        int id = v.getId();

        switch (id) {
            case R.id.introFrm: {
                if (SystemClock.elapsedRealtime() - lastIntroClick < 1000) {
                    return;
                }
                lastIntroClick = SystemClock.elapsedRealtime();
                // Only at step 2 does a tap show the second tooltip; any other step ends the
                // intro.
                if (introStep == 2) {
                    introStep++;
                    toolTip.setCharacterDelay(20L);
                    toolTip.animateText(getString(R.string.live_intro2));
                } else {
                    // commit writes the flag at once, and onCreate checks it to decide whether the
                    // intro is shown again.
                    PrefrenceManager.editor.putBoolean("LIVETBLINTRO", true).commit();
                    introFrame.setVisibility(View.GONE);
                }
                introFrame.setEnabled(false);
                break;
            }

            // Tables tab: does nothing if already open, otherwise asks for the table list again
            // through SocketEvents and highlights the first tab.
            case R.id.tap1:
                if (currentTab == 0) {
                    return;
                }
                loadingDialog.show();
                loadingDialog.show(getString(R.string.pleasewait));
                SocketEvents.sendLoadOptions();
                // previousTab keeps the tab being left; applyTableData later sets both fields to
                // the loaded tab.
                previousTab = currentTab;
                currentTab = 0;

                for (int i = 0; i < tabViews.length; i++) {
                    tabViews[i].setBackgroundResource(i == 0 ? R.drawable.select_t : R.drawable.unselect_t);
                }
                break;

            case R.id.tap2:
                if (currentTab == 1) {
                    return;
                }
                loadingDialog.show();
                loadingDialog.show(getString(R.string.pleasewait));

                // The request is a JSON object with "en" set to "LOTS" and an empty "data" object,
                // sent under the same event name.
                JSONObject mainObject = new JSONObject();
                JSONObject dataObject = new JSONObject();

                try {
                    mainObject.put("en", "LOTS");
                    mainObject.put("data", dataObject);
                    ActiveBoosterDialog.sendData("LOTS", mainObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                for (int i = 0; i < tabViews.length; i++) {
                    tabViews[i].setBackgroundResource(i == 1 ? R.drawable.select_t : R.drawable.unselect_t);
                }
                previousTab = currentTab;
                currentTab = 1;
                break;
            // Both close views only send a rejoin request behind the loading dialog; finish is not
            // called here.
            case R.id.ic_close:
            case R.id.close:
                loadingDialog.show();
                loadingDialog.show(getString(R.string.pleasewait));
                SocketEvents.sendRejoinGameRequest();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_table);
        // Replaces the default uncaught-exception handler for every thread in the process, not
        // just this screen.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler2(this));
        String logTag = ">>>LIVETABLE ".replace(">>>", "");
        ArrayList pendingMessages = GameUtils.chatMessages;
        this.soundPlayer = SoundPlayer.getInstance(this);
        this.loadingDialog = new LoadingDialog(this);
        GameUtils.isAutoPlay = true;
        PrefrenceManager.preferences.getBoolean("ISTRACKUSER", true);

        this.titleText = (TextView) findViewById(R.id.title);
        FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) this.titleText.getLayoutParams();
        // Widths go through appState.scaleDesignWidth, while heights scale by refHeight / 720; at
        // refHeight 1080 the 106-unit height becomes 159.
        titleParams.width = this.appState.scaleDesignWidth(654);
        titleParams.height = (106 * GameUtils.refHeight) / 720;

        ViewUtils.setScaledPadding(GameUtils.refHeight, 20, 720, this.titleText, 0, 0, 0);
        this.titleText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        this.titleText.setTextSize(0, GameUtils.scaleHeight(40.0f));

        this.closeButton = (FrameLayout) findViewById(R.id.close);
        FrameLayout.LayoutParams closeParams = (FrameLayout.LayoutParams) this.closeButton.getLayoutParams();
        closeParams.height = (78 * GameUtils.refHeight) / 720;
        // The height is copied into the width, so the close button is square.
        closeParams.width = closeParams.height;
        closeParams.topMargin = (16 * GameUtils.refHeight) / 720;
        closeParams.rightMargin = this.appState.scaleDesignWidth(16);
        this.closeButton.setOnClickListener(this);

        View icClose = (ImageView) findViewById(R.id.ic_close);
        icClose.setOnClickListener(this);
        FrameLayout.LayoutParams icParams = (FrameLayout.LayoutParams) icClose.getLayoutParams();
        icParams.width = (34 * GameUtils.refHeight) / 720;
        icParams.height = icParams.width;

        RelativeLayout.LayoutParams tabParams = (RelativeLayout.LayoutParams) findViewById(R.id.tap).getLayoutParams();
        tabParams.width = this.appState.scaleDesignWidth(58);
        tabParams.height = (354 * GameUtils.refHeight) / 720;

        // The first tab gets a 2-unit bottom margin and the second a 2-unit top margin, leaving a
        // 4-unit gap between them; at refHeight 720 that is 4 px.
        for (int i = 0; i < this.tabViews.length; i++) {
            this.tabViews[i] = (VerticalTextView) findViewById(getResources().getIdentifier("tap" + (i + 1), "id", getPackageName()));
            LinearLayout.LayoutParams tabLayoutParams = (LinearLayout.LayoutParams) this.tabViews[i].getLayoutParams();
            tabLayoutParams.width = this.appState.scaleDesignWidth(48);
            tabLayoutParams.height = (168 * GameUtils.refHeight) / 720;
            tabLayoutParams.topMargin = ((i == 0 ? 0 : 2) * GameUtils.refHeight) / 720;
            tabLayoutParams.bottomMargin = ((i == 0 ? 2 : 0) * GameUtils.refHeight) / 720;
            this.tabViews[i].setTextSize(0, GameUtils.scaleHeight(24.0f));
            this.tabViews[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            this.tabViews[i].setOnClickListener(this);
            this.tabViews[i].setPadding(0, (GameUtils.refHeight * 8) / 720, 0, 0);
        }

        FrameLayout.LayoutParams centerParams = (FrameLayout.LayoutParams) findViewById(R.id.center_ll).getLayoutParams();
        centerParams.topMargin = GameUtils.scaleWidth(120);

        this.tableRecycler = (RecyclerView) findViewById(R.id.table_recy);
        RelativeLayout.LayoutParams recyParams = (RelativeLayout.LayoutParams) this.tableRecycler.getLayoutParams();
        recyParams.height = (510 * GameUtils.refHeight) / 720;
        recyParams.leftMargin = this.appState.scaleDesignWidth(10);

        this.emptyTableLayout = (LinearLayout) findViewById(R.id.table_linear);
        this.emptyTableText = (TextView) findViewById(R.id.table_txt);
        this.emptyTableText.setTextSize(0, GameUtils.scaleHeight(34.0f));
        this.emptyTableText.setTypeface(FontLoader.getTypeface(this));

        LinearLayout.LayoutParams emptyImageParams = (LinearLayout.LayoutParams) ((ImageView) findViewById(R.id.no_live_table_img)).getLayoutParams();
        emptyImageParams.width = this.appState.scaleDesignWidth(319);
        emptyImageParams.height = (232 * GameUtils.refHeight) / 720;

        this.createTableButton = (TextView) findViewById(R.id.create_table);
        FrameLayout.LayoutParams createParams = (FrameLayout.LayoutParams) this.createTableButton.getLayoutParams();
        createParams.width = this.appState.scaleDesignWidth(242);
        createParams.height = (75 * GameUtils.refHeight) / 720;
        createParams.bottomMargin = (10 * GameUtils.refHeight) / 720;
        this.createTableButton.setTextSize(0, GameUtils.scaleHeight(30.0f));
        this.createTableButton.setTypeface(FontLoader.getTypeface(this));
        ViewUtils.setScaledPadding(GameUtils.refHeight, 8, 720, this.createTableButton, 0, 0, 0);

        this.closeButton.setOnClickListener(this);
        this.createTableButton.setOnClickListener(this);

        if (GameUtils.isRedoubled && GameUtils.lastMoveTime > 0L) {
            throw null;
        }

        this.introFrame = (FrameLayout) findViewById(R.id.introFrm);
        LinearLayout tooltipLayout = (LinearLayout) findViewById(R.id.left_girl_tooltip);
        FrameLayout.LayoutParams tooltipParams = (FrameLayout.LayoutParams) tooltipLayout.getLayoutParams();
        tooltipParams.leftMargin = this.appState.scaleDesignWidth(20);
        tooltipParams.topMargin = (34 * GameUtils.refHeight) / 720;

        FrameLayout.LayoutParams ringParams = (FrameLayout.LayoutParams) findViewById(R.id.left_ring_intro).getLayoutParams();
        // The ring is square, with both sides set from one scaled value.
        ringParams.width = ringParams.height = (128 * GameUtils.refHeight) / 720;

        FrameLayout.LayoutParams girlParams = (FrameLayout.LayoutParams) ((ImageView) findViewById(R.id.left_girl_img)).getLayoutParams();
        girlParams.width = this.appState.scaleDesignWidth(124);
        girlParams.height = (179 * GameUtils.refHeight) / 720;
        girlParams.bottomMargin = (6 * GameUtils.refHeight) / 720;
        girlParams.leftMargin = this.appState.scaleDesignWidth(-4);

        FrameLayout.LayoutParams signParams = (FrameLayout.LayoutParams) ((ImageView) findViewById(R.id.ic_intro_sign_left)).getLayoutParams();
        signParams.width = this.appState.scaleDesignWidth(24);
        signParams.height = (48 * GameUtils.refHeight) / 720;

        // The tooltip field is assigned inside this expression, so it is set before the padding,
        // font and intro code below use it.
        LinearLayout.LayoutParams tipParams = (LinearLayout.LayoutParams) (this.toolTip = (Typewriter) findViewById(R.id.tool_tip_left)).getLayoutParams();
        tipParams.width = this.appState.scaleDesignWidth(834);
        tipParams.topMargin = (30 * GameUtils.refHeight) / 720;
        tipParams.leftMargin = this.appState.scaleDesignWidth(-24);
        this.toolTip.setPadding(this.appState.scaleDesignWidth(50), (10 * GameUtils.refHeight) / 720, this.appState.scaleDesignWidth(10), (10 * GameUtils.refHeight) / 720);
        this.toolTip.setTypeface(FontLoader.gameFont);
        this.toolTip.setTextSize(0, GameUtils.scaleHeight(24.0f));
        // The handler must exist before onPause and onResume publish it to GameUtils, and before
        // onDialogCallback can post to it.
        uiHandler = new Handler(new ActivityMessageHandler(this, 14));
        // An empty list here keeps findItemIndex safe if the intent carries no usable data.
        this.tableModels = new ArrayList<>();
        this.currentTab = 0;
        this.previousTab = 0;
        Intent intentData = getIntent();

        if (intentData != null) {
            // The initial data always fills the tables tab, which is the tab selected by default.
            applyTableData(intentData.getStringExtra("data"), true);
        }

        GameUtils.isMuteAll = false;
        this.sdkVersion = Build.VERSION.SDK_INT;
        // Immersive full-screen flags
        getWindow().getDecorView().setSystemUiVisibility(5894);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiHideListener(13, getWindow().getDecorView()));
        // Stays true while this screen is open; finish sets it back to false.
        GameUtils.isNotEnoughStoneShown = true;
        // The message is sent only if the Dashboard handler still exists.
        Handler dashboardHandler = Dashboard.uiHandler;
        if (dashboardHandler != null) {
            dashboardHandler.sendEmptyMessage(1067);
        }

        // The intro runs only until the LIVETBLINTRO flag has been stored, and moving introStep to
        // 2 makes the first tap show the second tooltip.
        if (!PrefrenceManager.preferences.getBoolean("LIVETBLINTRO", false)) {
            this.introFrame.setOnClickListener(this);
            this.introFrame.setEnabled(false);
            this.introFrame.setVisibility(View.VISIBLE);
            this.toolTip.setVisibility(View.VISIBLE);
            this.toolTip.setCharacterDelay(20L);
            this.toolTip.animateText(getString(R.string.live_intro1, PrefrenceManager.getUserName()));
            this.introStep++;
        }

        // 8 is View.GONE and 0 is View.VISIBLE, so the tab strip stays hidden until
        // Dashboard.introSeenB is set.
        findViewById(R.id.tap).setVisibility(!Dashboard.introSeenB ? 8 : 0);

        AdView adView = findViewById(R.id.adView);
        // A banner is requested only when both the preference and the GameUtils flag allow ads;
        // otherwise the view is removed from the layout.
        if (PrefrenceManager.isAdsEnabled() && GameUtils.isBannerAds) {
            AdRequest request = new AdRequest.Builder().build();
            adView.loadAd(request);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The same references are published in onResume, so the shared statics still point here
        // while the screen is paused; only the foreground flag differs.
        GameUtils.uiHandler = uiHandler;
        ActiveBoosterDialog.currentActivity2 = this;
        ActiveBoosterDialog.gameActivity = this;
        PrefrenceManager.isAppInForeground = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ArrayList chatMessages = GameUtils.chatMessages;
        GameUtils.uiHandler = uiHandler;
        ActiveBoosterDialog.currentActivity2 = this;
        ActiveBoosterDialog.gameActivity = this;
        PrefrenceManager.isAppInForeground = true;
        // The rejoin check runs on resume only while isRatingPrompted is set.
        if (GameUtils.isRatingPrompted) {
            GameUtils.checkRejoinTable();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the full-screen flags whenever the window regains focus on API 19 or later.
        if (this.sdkVersion >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Wraps the base context so resources resolve through LocaleWrapper's locale.
        super.attachBaseContext(LocaleWrapper.wrap(context));
    }
}
