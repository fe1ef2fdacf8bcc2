package com.drarirel.beloteonline.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.LocaleWrapper;
import com.drarirel.beloteonline.util.PrefrenceManager;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.challenge.ActiveBoosterDialog;
import app.dialogs.ZipDownloadTask;
import app.state.GameUtils;
import app.state.LoadingDialog;

/**
 * The launcher. It shows the logo, runs the one-time SDK setup (ListEndRunnable 14) on a thread of
 * its own, asks for consent, then animates the suits and the progress bar (SplashScreenTask) while
 * the config is fetched (ServerConfigHandler), which opens Maintenance or connects the socket.
 * With a stored login the first SP answer comes to uiHandler and opens the lobby; without one the
 * socket's connect listener opens LogIn, and this screen finishes once it is no longer seen.
 */
public class SplashScreen extends Activity {
    public static Handler uiHandler;
    public static Handler uiHandler2;
    public static Dialog popupDialog;

    public final String logTag = "SPLASH";
    public final String logPrefix = "DYNAMIC LINK";
    public final View[] suitViews = new View[4];
    public LoadingDialog appSettings;
    public ConsentInformation consentForm;
    public View seekbarFrame;
    public ProgressBar progressBar;
    public TextView readyText;
    public View gameLogoView;
    public String[] loadingMessages;
    public float animationProgress;
    public int counter;
    public int sessionCount;
    public String savedData = "";
    private RequestQueue configQueue;
    public final GameUtils appState = GameUtils.getInstance();

    @Override
    public final void attachBaseContext(Context base) {
        // Nothing else sets up the preferences, and the locale wrapper reads the language from
        // them before onCreate.
        PrefrenceManager.init(base);
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Nothing else loads the fonts, and every screen reads them.
        FontLoader.getTypeface(this);
        setContentView(R.layout.activity_splash);
        uiHandler = new Handler(new ActivityMessageHandler(this, 19));
        uiHandler2 = new Handler();
        appSettings = new LoadingDialog(this);

        gameLogoView = findViewById(R.id.game_logo);
        FrameLayout.LayoutParams logoParams = (FrameLayout.LayoutParams) gameLogoView.getLayoutParams();
        logoParams.width = appState.scaleDesignWidth(520);
        logoParams.height = (GameUtils.refHeight * 260) / 720;
        seekbarFrame = findViewById(R.id.seekbar_frame);
        for (int i = 0; i < suitViews.length; i++) {
            // "suit1".."suit4": spade, heart, club, diamond.
            suitViews[i] = findViewById(getResources().getIdentifier("suit" + (i + 1), "id", getPackageName()));
            LinearLayout.LayoutParams suitParams = (LinearLayout.LayoutParams) suitViews[i].getLayoutParams();
            suitParams.width = suitParams.height = (GameUtils.refHeight * 70) / 720;
            suitParams.leftMargin = suitParams.rightMargin = appState.scaleDesignWidth(16);
        }
        progressBar = (ProgressBar) findViewById(R.id.splash_progress);
        LinearLayout.LayoutParams progressParams = (LinearLayout.LayoutParams) progressBar.getLayoutParams();
        progressParams.width = appState.scaleDesignWidth(600);
        progressParams.height = (GameUtils.refHeight * 24) / 720;
        progressParams.topMargin = (GameUtils.refHeight * 30) / 720;
        readyText = (TextView) findViewById(R.id.ready_txt);
        readyText.setTextSize(0, GameUtils.scaleHeight(28.0f));
        readyText.setTypeface(FontLoader.gameFont);
        loadingMessages = getResources().getStringArray(R.array.splash_messages);
        readyText.setText(loadingMessages[0]);

        new Thread(new ListEndRunnable(14, this, uiHandler2)).start();

        consentForm = UserMessagingPlatform.getConsentInformation(this);
        ConsentUpdateListener consentUpdateListener = new ConsentUpdateListener(this);
        consentForm.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(), new ConsentShowCallback(this), consentUpdateListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        PrefrenceManager.isAppInForeground = true;
        // The socket's connect listener opens LogIn from here.
        ActiveBoosterDialog.gameActivity = this;
        ActiveBoosterDialog.currentActivity2 = this;
        GameUtils.uiHandler = uiHandler;
    }

    @Override
    public final void onPause() {
        super.onPause();
        PrefrenceManager.isAppInForeground = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Covered by LogIn, Maintenance or the lobby: the splash is done.
        finish();
    }

    @Override
    public final void onDestroy() {
        if (configQueue != null) {
            configQueue.stop();
            configQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public final void finish() {
        // The static handler is cleared so that the first SP goes to LogIn once the splash is gone.
        Handler handler = uiHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        appSettings.dismiss();
        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
        }
        super.finish();
    }

    /**
     * The consent is settled: the logo stays a second, then the suits turn and the connection step
     * follows (SplashScreenTask).
     */
    public final void scheduleDelayedCheck() {
        if (uiHandler != null) {
            uiHandler.postDelayed(new SplashScreenTask(this, 0), 1000);
        }
    }

    /**
     * Fills the bar from 0 to 100 in 3 s (ValueUpdateListener 5 turns the loading messages), and
     * starts it again after that, for as long as the splash is up.
     */
    public final void startProgressAnimation() {
        ValueAnimator progressAnimator = ValueAnimator.ofFloat(0f, 100f);
        progressAnimator.setDuration(3000);
        progressAnimator.addUpdateListener(new ValueUpdateListener(this, 5));
        progressAnimator.start();
        if (uiHandler != null) {
            uiHandler.postDelayed(new DelayedActionRunnable(this, 29), 3000);
        }
    }

    /**
     * The config answer and the app's config address go through the socket payload cipher. Its
     * key (lastMessage) is empty, so the text comes back as it is.
     */
    public final String decrypt(String text) {
        return ActiveBoosterDialog.decrypt(text);
    }

    /**
     * Fetches the config; ServerConfigHandler reads the answer, or the error. The address given
     * here is the app's encrypted constant, which is not decoded: the address fetched is the
     * setting config.url (set by the start command and the tests to the stand-in server on this
     * machine). Without the setting the constant itself is fetched, which is no address, so the
     * request fails and the error path follows.
     */
    public final void requestUrl(String url) {
        String configUrl = System.getProperty("config.url", url);
        ServerConfigHandler serverConfigHandler = new ServerConfigHandler(this);
        StringRequest request = new StringRequest(Request.Method.GET, configUrl, serverConfigHandler, serverConfigHandler);
        request.setShouldCache(false);
        if (configQueue == null) {
            configQueue = Volley.newRequestQueue(getApplicationContext());
        }
        configQueue.add(request);
    }

    /**
     * The retry button of the popup (ClickDispatcher 12), once the network is back: the config is
     * fetched again as in the first try.
     */
    public final void retry(String url) {
        appSettings.show();
        appSettings.setMessage("Connecting...");
        requestUrl(url);
    }

    /**
     * The config could not be fetched (any error but the date mismatch): the popup says so, and
     * with showRetry its button fetches it again.
     */
    public final void fetchRemoteConfig(boolean showRetry) {
        showPopup(getString(R.string.error), getString(R.string.server_unreachable_msg), showRetry ? getString(R.string.retry) : "OK");
    }

    /**
     * The voice notes (config VOICENOTES, VOICECOUNT of them) are fetched as one zip and unpacked
     * into the "audio" folder when it holds fewer than that.
     */
    public final void downloadAudio(int count, String url) {
        String[] audioFiles = new File(GameUtils.getExternalPath(this, "audio")).list();
        if ((audioFiles == null ? 0 : audioFiles.length) >= count) {
            return;
        }
        String rootPath = GameUtils.getExternalPath(this, "");
        File zipFile = new File(rootPath, "audio.zip");
        ExecutorService downloadExecutor = Executors.newSingleThreadExecutor();
        downloadExecutor.execute(new ZipDownloadTask(url, zipFile.getAbsolutePath(), rootPath, this, appSettings, null, new Handler(), zipFile, 0));
        downloadExecutor.shutdown();
    }

    /**
     * Only one popup at a time: a call made while one is showing is ignored. Sizes follow the
     * 720-high design. The button's action goes to ClickDispatcher 12.
     */
    public final void showPopup(String title, String msg, String action) {
        if (popupDialog != null && popupDialog.isShowing()) {
            return;
        }
        popupDialog = new Dialog(this, R.style.DailogTheme);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialog.setContentView(R.layout.alert_popup);
        popupDialog.setCancelable(false);
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        FrameLayout.LayoutParams backgroundParams = (FrameLayout.LayoutParams) popupDialog.findViewById(R.id.background).getLayoutParams();
        backgroundParams.width = GameUtils.refHeight * 744 / 720;
        backgroundParams.height = GameUtils.refHeight * 424 / 720;

        TextView titleText = (TextView) popupDialog.findViewById(R.id.title);
        ((FrameLayout.LayoutParams) titleText.getLayoutParams()).topMargin = GameUtils.refHeight * 30 / 720;
        titleText.setTextSize(0, GameUtils.scaleHeight(36.0f));
        titleText.setTypeface(FontLoader.gameFont);

        // No close button: the popup ends through its one button.
        ImageView closeImage = (ImageView) popupDialog.findViewById(R.id.close);
        closeImage.setVisibility(View.GONE);

        FrameLayout.LayoutParams centerParams = (FrameLayout.LayoutParams) popupDialog.findViewById(R.id.center_linear).getLayoutParams();
        centerParams.height = GameUtils.refHeight * 295 / 720;
        centerParams.topMargin = GameUtils.refHeight * 100 / 720;

        TextView msgText = (TextView) popupDialog.findViewById(R.id.msg);
        LinearLayout.LayoutParams msgParams = (LinearLayout.LayoutParams) msgText.getLayoutParams();
        msgParams.height = GameUtils.refHeight * 190 / 720;
        msgParams.width = GameUtils.refHeight * 640 / 720;
        msgText.setTextSize(0, GameUtils.scaleHeight(30.0f));
        msgText.setTypeface(FontLoader.gameFont);

        ((LinearLayout.LayoutParams) popupDialog.findViewById(R.id.button_linear).getLayoutParams()).topMargin = GameUtils.refHeight * 10 / 720;
        popupDialog.findViewById(R.id.no).setVisibility(View.GONE);

        TextView yesText = (TextView) popupDialog.findViewById(R.id.yes);
        LinearLayout.LayoutParams yesParams = (LinearLayout.LayoutParams) yesText.getLayoutParams();
        yesParams.width = appState.scaleDesignWidth(175);
        yesParams.height = GameUtils.refHeight * 77 / 720;
        yesText.setTextSize(0, GameUtils.scaleHeight(34.0f));
        yesText.setTypeface(FontLoader.gameFont);
        yesText.setText(action);
        yesText.setOnClickListener(new ClickDispatcher(12, this, action));

        titleText.setText(title);
        msgText.setText(msg);
        // show can throw once the window is gone, so the failure is only printed.
        try {
            popupDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
