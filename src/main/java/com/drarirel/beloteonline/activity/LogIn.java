/*
 * Runs the login screen: three sign-in rows labelled Facebook, guest and Google, plus an
 * English/French picker. Views are sized from GameUtils.refHeight against a 720-unit design
 * height, or through scaleDesignWidth. A tap on a row button is debounced and checked for network,
 * then passed to requestStoragePermissions with the button's number, which hands off to
 * LoginPermissionsListener. Google results return through onActivityResult under request 1001, are
 * stored in PrefrenceManager and sent with SocketEvents.sendPlayerProfile; any other result goes
 * to the Facebook CallbackManager. Once pendingSpData is non-empty, the next resume opens
 * Dashboard and finishes this activity.
 */
package com.drarirel.beloteonline.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.Dexter;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import app.crash.CrashHandler2;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.LocaleWrapper;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements the GoogleApiClient connection callbacks with empty bodies. Google sign-in itself
 * runs through GoogleSignInClient and startActivityForResult, not through these callbacks.
 */
public class LogIn extends Activity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {
    /**
     * Read permissions handed to the Facebook login button in onCreate through Arrays.asList.
     */
    public static final String[] FACEBOOK_PERMISSIONS;
    /**
     * Time of the last accepted login-button tap, in SystemClock.elapsedRealtime milliseconds.
     * Being static, it is shared by every LogIn instance. Its starting value of 0 lets the first
     * tap after boot pass the one-second debounce.
     */
    public static long lastClickTime = 0;
    /**
     * Created in onCreate around an ActivityMessageHandler and copied into GameUtils.uiHandler on
     * pause and resume. finish clears its queue and sets it to null.
     */
    public static Handler uiHandler;
    static {
        FACEBOOK_PERMISSIONS = new String[]{"public_profile, email,user_friends"};
    }
    public Dialog popupDialog;
    public AccessTokenChangeTracker sessionTracker;
    public ProfileChangeTracker connectivityTracker;
    public FrameLayout frm_english;
    public FrameLayout frm_french;
    public LinearLayout ll_english;
    public LinearLayout ll_french;
    public TextView txt_english;
    public TextView txt_french;
    /**
     * Holds two check marks in the order English then French, matching languageCodes, so index 0
     * is "en" and index 1 is "fr".
     */
    public final ImageView[] flagChecks;
    /**
     * Set true when a login or English selection starts. Cleared by onActivityResult, by
     * onBackPressed, or on a failed Google result.
     */
    public Boolean awaitingResult;
    public LoginButton facebookLoginButton;
    public CallbackManager callbackManager;
    /**
     * Request code used both to launch the Google sign-in intent and to pick the Google branch in
     * onActivityResult. The constructor sets it to 1001.
     */
    public final int GOOGLE_LOGIN_REQUEST;
    public GoogleSignInClient mGoogleSignInClient;
    /**
     * Arrays sized 3 are parallel and indexed by login row: 0 is Facebook, 1 is guest and 2 is
     * Google. onCreate fills them from the ids row1..3, btnT1..3, llPrice1..3, coin1..3, txt1..3
     * and btn1..3.
     */
    public final LinearLayout[] rows;
    public final ImageView[] buttonIcons;
    public final GameUtils appSettings;
    public final LinearLayout[] priceLayouts;
    public final ImageView[] coinIcons;
    public final TextView[] priceTexts;
    public final TextView[] buyButtons;
    public LoadingDialog loadingHelper;
    public SoundPlayer soundController;
    public final String[] languageCodes;
    /**
     * Filled by applyImmersiveMode and stays 0 until then, so onWindowFocusChanged does nothing
     * before the first call.
     */
    public int sdkVersion;
    public TextView loginTitle;
    public long lastActionTime = 0L;
    /**
     * An empty string means there is nothing to open. Any other value is passed to Dashboard as
     * the SPDATA extra on the next resume.
     */
    public String pendingSpData = "";

    /**
     * Builds only the fixed-size arrays and constants. Views are looked up later in onCreate, so
     * every array slot is null until then.
     */
    public LogIn() {
        this.appSettings = GameUtils.getInstance();
        this.flagChecks = new ImageView[2];
        this.languageCodes = new String[]{"en", "fr"};
        this.awaitingResult = false;
        this.GOOGLE_LOGIN_REQUEST = 1001;
        this.rows = new LinearLayout[3];
        this.buttonIcons = new ImageView[3];
        this.priceLayouts = new LinearLayout[3];
        this.coinIcons = new ImageView[3];
        this.priceTexts = new TextView[3];
        this.buyButtons = new TextView[3];
    }

    /**
     * Builds a two-button alert with a settings button and a cancel button. Both buttons share
     * LoginDialogClickListener and differ only in the code, 0 or 1, that tells the listener which
     * button was pressed.
     */
    public static void showPermissionDeniedDialog(LogIn loginActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(loginActivity);
        builder.setTitle(loginActivity.getString(R.string.need_permission));
        builder.setMessage(loginActivity.getString(R.string.permission_msg));
        builder.setPositiveButton(loginActivity.getString(R.string.go_to_setting), new LoginDialogClickListener(loginActivity, 0));
        builder.setNegativeButton(loginActivity.getString(R.string.cancel), new LoginDialogClickListener(loginActivity, 1));
        builder.show();
    }

    /**
     * Returns false for a null context and when no active network is reported. Otherwise it
     * returns whether the active network is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Builds a new client on each call, requesting the email and an ID token for the
     * default_client_id resource, and stores it in mGoogleSignInClient. The chosen account arrives
     * later in onActivityResult under GOOGLE_LOGIN_REQUEST.
     */
    public static void startGoogleSignIn(LogIn loginActivity) {
        loginActivity.mGoogleSignInClient = GoogleSignIn.getClient(loginActivity,
                new com.google.android.gms.auth.api.signin.GoogleSignInOptions.Builder
                    (GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestIdToken(loginActivity.getString(R.string.default_client_id))
                    .build());
        loginActivity.startActivityForResult(loginActivity.mGoogleSignInClient.getSignInIntent(), loginActivity.GOOGLE_LOGIN_REQUEST);
    }

    /**
     * Shows a single non-cancelable popup with a title, a message and one action button. If a
     * popup is already showing, the call does nothing, so a second error cannot stack on the
     * first. The label in str3 also picks sizes and icons: i_am_here shows the knock icon, retry
     * shows the network icon, and any other label leaves the icon view as the layout defines it.
     */
    public final void showErrorPopup(String str, String str2, String str3) {
        String str4 = str;
        if (this.popupDialog == null || !this.popupDialog.isShowing()) {
            this.popupDialog = new Dialog(this, R.style.DailogTheme);
            this.popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.popupDialog.setContentView(R.layout.alert_popup);
            this.popupDialog.setCancelable(false);
            this.popupDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;


            FrameLayout.LayoutParams popupParams = (FrameLayout.LayoutParams) this.popupDialog.findViewById(R.id.background).getLayoutParams();
            // Sizes are multiplied before dividing by 720 so the integer math keeps precision. For
            // example, with refHeight 1080 the background is 744*1080/720 = 1116 by 424*1080/720 =
            // 636 pixels.
            popupParams.width = (GameUtils.refHeight * 744) / 720;
            popupParams.height =  (GameUtils.refHeight * 424) / 720;
            TextView txtAlertTitle = (TextView) this.popupDialog.findViewById(R.id.title);
            FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) txtAlertTitle.getLayoutParams();
            titleParams.topMargin = (GameUtils.refHeight * 30) / 720;
            txtAlertTitle.setTextSize(0, GameUtils.scaleHeight(36.0f));
            txtAlertTitle.setTypeface(FontLoader.getTypeface(getApplicationContext()));
            ImageView imgClose = (ImageView) this.popupDialog.findViewById(R.id.close);
            FrameLayout.LayoutParams closeParams = (FrameLayout.LayoutParams) imgClose.getLayoutParams();
            closeParams.width =  (GameUtils.refHeight * 68) / 720;
            closeParams.height = ( GameUtils.refHeight * 68) / 720;
            closeParams.topMargin =  ( GameUtils.refHeight * 24) / 720;
            closeParams.rightMargin =  ( GameUtils.refHeight * 24) / 720;
            View center_linear = this.popupDialog.findViewById(R.id.center_linear);
            FrameLayout.LayoutParams centerParams = (FrameLayout.LayoutParams) center_linear.getLayoutParams();
            centerParams.topMargin = (GameUtils.refHeight * 100) / 720;
            centerParams.width = this.appSettings.scaleDesignWidth(670);
            TextView txtAlertMsg = (TextView) this.popupDialog.findViewById(R.id.msg);
            LinearLayout.LayoutParams msgParams = (LinearLayout.LayoutParams) txtAlertMsg.getLayoutParams();
            msgParams.height =  (GameUtils.refHeight * 211) / 720;
            msgParams.width = (GameUtils.refHeight * 678) / 720;
            // Message text is 26 for the i_am_here and retry labels, whose popups also show an
            // icon, and 30 for every other label.
            float f = (str3.equals(getString(R.string.i_am_here)) || str3.equals(getString(R.string.retry)))
                    ? 26.0f
                    : 30.0f;

            txtAlertMsg.setTextSize(0, GameUtils.scaleHeight(f));
            txtAlertMsg.setTypeface(FontLoader.getTypeface(getApplicationContext()));
            View btnLayout = this.popupDialog.findViewById(R.id.button_linear);
            LinearLayout.LayoutParams btnLayoutParams = (LinearLayout.LayoutParams) btnLayout.getLayoutParams();
            btnLayoutParams.topMargin = (GameUtils.refHeight * 5 )/ 720;
            TextView btnNo = (TextView) this.popupDialog.findViewById(R.id.no);
            LinearLayout.LayoutParams noParams = (LinearLayout.LayoutParams) btnNo.getLayoutParams();
            // The action button is 175 design units wide for i_am_back, i_am_here and retry, and
            // 156 otherwise. For example, a retry popup gets scaleDesignWidth(175).
            int i10 = 175;
            noParams.width = this.appSettings.scaleDesignWidth(158);
            noParams.height = (GameUtils.refHeight * 79) / 720;
            btnNo.setTextSize(0, GameUtils.scaleHeight(34.0f));
            btnNo.setTypeface(FontLoader.getTypeface(getApplicationContext()));
            TextView btnYes = (TextView) this.popupDialog.findViewById(R.id.yes);
            LinearLayout.LayoutParams yesParams = (LinearLayout.LayoutParams) btnYes.getLayoutParams();
            if (!str3.equals(getString(R.string.i_am_back)) && !str3.equals(getString(R.string.i_am_here)) && !str3.equals(getString(R.string.retry))) {
                i10 = 156;
            }
            yesParams.width = this.appSettings.scaleDesignWidth(i10);
            // Height is 75/720 of refHeight for i_am_back or i_am_here and 84/720 otherwise. With
            // refHeight 720 that is 75 or 84 pixels.
            yesParams.height = GameUtils.refHeight * ((str3.equals(getString(R.string.i_am_back))
                    || str3.equals(getString(R.string.i_am_here))) ? 75 : 84) / 720;
            btnYes.setTypeface(FontLoader.getTypeface(getApplicationContext()));
            btnYes.setTextSize(0, GameUtils.scaleHeight(str3.equals(getString(R.string.i_am_back)) || str3.equals(getString(R.string.i_am_here)) ? 22.0f : 24.0f));
            btnYes.setText(str3);
            ImageView imgPopup = (ImageView) this.popupDialog.findViewById(R.id.icon_popup);
            if (str3.equals(getString(R.string.i_am_here))) {
                imgPopup.setVisibility(View.VISIBLE);
                imgPopup.setBackgroundResource(R.drawable.ic_knock);
                RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) imgPopup.getLayoutParams();
                imgParams.width = this.appSettings.scaleDesignWidth(267);
                imgParams.height = (GameUtils.refHeight * 218) / 720;
            } else if (str3.equals(getString(R.string.retry))) {
                imgPopup.setVisibility(View.VISIBLE);
                imgPopup.setBackgroundResource(R.drawable.ic_network);
                RelativeLayout.LayoutParams imgParams2 = (RelativeLayout.LayoutParams) imgPopup.getLayoutParams();
                imgParams2.width = this.appSettings.scaleDesignWidth(221);
                imgParams2.height = (GameUtils.refHeight * 234) / 720;
            }
            // This size is applied after the one set above, so it is the one that stays: 28 for
            // i_am_back, 34 for any other label.
            btnYes.setTextSize(0, GameUtils.scaleHeight(str3.equals(getString(R.string.i_am_back)) ? 28.0f : 34.0f));
          // The click goes to ClickDispatcher with code 6 and the button label, so the label
          // decides what the action does. The no button gets no listener here.
          btnYes.setOnClickListener(new  ClickDispatcher( 6, this, str3));
            txtAlertTitle.setText(str4);
            txtAlertMsg.setText(str2);
            // If show throws, the error is sent to SocketEvents.reportError under the "LOGIN" tag
            // and printed, and the popup field still holds the unshown dialog.
            try {
                this.popupDialog.show();
            } catch (Exception e) {
                SocketEvents.reportError(getApplicationContext(), e, "LOGIN", "justok");
                e.printStackTrace();
            }
        }
    }

    /**
     * requestCode is 0 from onCreate and 1, 2 or 3 from the matching login button, and it is
     * passed to LoginPermissionsListener. On API 33 and above the request covers media images,
     * media audio and notifications, with variant 0; below that it covers external storage read
     * and write, with variant 1. onSameThread delivers the callbacks on the thread that called
     * check.
     */
    public final void requestStoragePermissions(int requestCode) {
        int version = Build.VERSION.SDK_INT;
        if (version >= 33) {
            Dexter.withContext(this)
                    .withPermissions(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.POST_NOTIFICATIONS
                    )
                    .withListener(new LoginPermissionsListener(this, requestCode, 0))
                    .withErrorListener(new LoginPermissionErrorListener(0))
                    .onSameThread()
                    .check();
        } else {
            Dexter.withContext(this)
                    .withPermissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .withListener(new LoginPermissionsListener(this, requestCode, 1))
                    .withErrorListener(new LoginPermissionErrorListener(1))
                    .onSameThread()
                    .check();
        }
    }
    /**
     * Handles the volume keys here so they always change the music stream, even though the
     * activity runs in immersive mode. Every other key goes to the default dispatch.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        int keyCode = keyEvent.getKeyCode();
        // Release and repeat events of a volume key are consumed without action, so one press
        // changes the volume only once, on ACTION_DOWN.
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
                && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }

        if (keyCode != KeyEvent.KEYCODE_VOLUME_UP) {
            if (keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
                return super.dispatchKeyEvent(keyEvent);
            }

            SoundPlayer.audioManager.adjustStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_LOWER,
                    AudioManager.FLAG_SHOW_UI
            );
        } else {
            SoundPlayer.audioManager.adjustStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_RAISE,
                    AudioManager.FLAG_SHOW_UI
            );
        }

        // Keeps SoundPlayer.volume as a fraction of the maximum. For example, level 7 of a 15-step
        // stream gives 7/15 ≈ 0.467. The float cast avoids integer division, which would yield 0
        // below the maximum.
        SoundPlayer.volume =
                SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                        / (float) SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        return true;
    }
    /**
     * Records the SDK level for onWindowFocusChanged, applies the fixed system UI flags, and
     * attaches SystemUiHideListener (code 14) to react to later visibility changes. Called from
     * onCreate and from each onResume.
     */
    public final void applyImmersiveMode() {
        this.sdkVersion = Build.VERSION.SDK_INT;
        getWindow().getDecorView().setSystemUiVisibility( 5894);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiHideListener(14, getWindow().getDecorView()));
    }
    /**
     * Before closing, resets isNotEnoughStoneShown, which onCreate set to true, and dismisses this
     * screen's dialogs and the shared booster loading dialog.
     */
    @Override
    public final void finish() {
        GameUtils.isNotEnoughStoneShown = false;
        GameUtils.dismissAllDialogs(this,"LOGIN ");
        LoadingDialog loadingDialog = ActiveBoosterDialog.gameListener;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // Drops every queued message and callback and then clears the static reference, so nothing
        // posted to the handler runs against a finished login screen.
        Handler handler = uiHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        super.finish();
    }

    /**
     * Wraps the base context with LocaleWrapper before anything else runs, so resources resolve in
     * the wrapped locale from the start.
     */
    @Override
    public final void attachBaseContext(Context base) {
        Context updatedContext = LocaleWrapper.wrap(base);
        super.attachBaseContext(updatedContext);
    }

    /**
     * Switches resources to languageCodes[index], where 0 is English and 1 is French, then reloads
     * the visible strings. Title and label sizes follow PrefrenceManager.getLanguage, so the
     * caller must save the language first, as onClick does. For French the title is 32 and the
     * label 30; otherwise they are 40 and 36.
     */
    public final void applyLanguage(int index) {
        String language = this.languageCodes[index];
        Locale locale = new Locale(language);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
        loginTitle.setTextSize(0, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 32f : 40f));
        loginTitle.setText(getString(R.string.LoginText));
        languageLabel.setText(getString(R.string.select_language));
        languageLabel.setTextSize(0, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 30f : 36f));
        // Button labels follow the row order: index 0 Facebook, 1 guest, 2 Google.
        buyButtons[0].setText(getString(R.string.facebook));
        buyButtons[1].setText(getString(R.string.guest));
        buyButtons[2].setText(getString(R.string.google));

    }

    /**
     * Google results, under request code 1001, are handled here. Every other request code is
     * passed to the Facebook CallbackManager, which runs the callback registered in onCreate.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GOOGLE_LOGIN_REQUEST) {
            if (resultCode == RESULT_OK) {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                try {
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    Objects.toString(account.getPhotoUrl());
                    account.getDisplayName();
                    account.getEmail();
                    account.getId();
                    // The photo URL is stored only when present. Name, email and id are stored
                    // unconditionally, with email and id written to FEMAIL and GID.
                    if (account.getPhotoUrl() != null) {
                        PrefrenceManager.setProfilePic(account.getPhotoUrl().toString());
                    }
                    PrefrenceManager.setUserName(account.getDisplayName());
                    PrefrenceManager.editor.putString("FEMAIL", account.getEmail()).commit();
                    PrefrenceManager.editor.putString("GID", account.getId()).commit();
                    // Switching to Google clears the Facebook id and token, so only one login
                    // identity stays stored. The profile is sent only after all fields are
                    // written.
                    PrefrenceManager.setLoginType(GameUtils.loginTypeGoogle);
                    PrefrenceManager.setFacebookId("");
                    PrefrenceManager.setFbToken("");
                    SocketEvents.sendPlayerProfile(1, "google");
                } catch (ApiException e) {
                    SocketEvents.reportError(getApplicationContext(), e, "LOGIN", "handleSignInResult");
                    e.printStackTrace();
                    e.getStatusCode();
                    loadingHelper.dismiss();
                    awaitingResult = false;
                    buyButtons[2].setEnabled(true);
                    buyButtons[0].setEnabled(true);
                    buyButtons[1].setEnabled(true);
                }
            } else {
                loadingHelper.dismiss();
                awaitingResult = false;
                buyButtons[2].setEnabled(true);
                buyButtons[0].setEnabled(true);
                buyButtons[1].setEnabled(true);
            }
        } else {
            // The Facebook callback is run first. Only a non-OK result dismisses the loader and
            // re-enables the buttons; awaitingResult is cleared in both cases.
            callbackManager.onActivityResult(requestCode, resultCode, data);
            if (resultCode != RESULT_OK) {
                loadingHelper.dismiss();
                buyButtons[2].setEnabled(true);
                buyButtons[0].setEnabled(true);
                buyButtons[1].setEnabled(true);
            }
            awaitingResult = false;
        }
    }

    /**
     * Back only clears awaitingResult. The superclass is never called, so back never closes this
     * screen.
     */
    @Override
    public final void onBackPressed() {
      if(awaitingResult) {
          awaitingResult = false;
      }
          }

    /**
     * The click sound plays for every handled view before dispatch. The three login buttons share
     * the static one-second debounce and pass their own number (1, 2 or 3) as the permission
     * request code. Without a network each shows the retry popup instead.
     */
    @Override
    public void onClick(View view) {
        soundController.playClickSound();
        switch (view.getId()) {
            case R.id.btn1:
                // For example, a tap 600 ms after the previous accepted tap returns early, and a
                // tap 1200 ms after it is accepted and becomes the new lastClickTime.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
                    return;
                LogIn.lastClickTime = SystemClock.elapsedRealtime();
                 if (LogIn.isNetworkConnected(this)) {
                    requestStoragePermissions(1);
                    break;
                } else {
                    showErrorPopup(getString(R.string.no_internat), getString(R.string.no_internet_msg), getString(R.string.retry));
                    break;
                }
            case R.id.btn2 :
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
                    return;
                LogIn.lastClickTime = SystemClock.elapsedRealtime();
                 awaitingResult = true;
                 if (LogIn.isNetworkConnected(this)) {
                    requestStoragePermissions(2);
                    return;
                } else {
                    showErrorPopup(getString(R.string.no_internat), getString(R.string.no_internet_msg), getString(R.string.retry));
                    return;
                }
            case R.id.btn3:
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
                    return;
                LogIn.lastClickTime = SystemClock.elapsedRealtime();
                awaitingResult = true;
                if (LogIn.isNetworkConnected(this)) {
                    requestStoragePermissions(3);
                    return;
                } else {
                    showErrorPopup(getString(R.string.no_internat), getString(R.string.no_internet_msg), getString(R.string.retry));
                    return;
                }
            // Any of the four English views selects English: its check mark is shown, the French
            // one is hidden, "en" is saved and logged, and applyLanguage(0) reloads the strings.
            case R.id.flagCheck1:
            case R.id.frm_english:
            case R.id.ll_english:
            case R.id.txt_english:
                awaitingResult = true;
                flagChecks[0].setVisibility(View.VISIBLE);
                flagChecks[1].setVisibility(View.GONE);
                PrefrenceManager.setLanguage(this.languageCodes[0]);
                GameUtils.logLanguageChange(PrefrenceManager.getLanguage());
                applyLanguage(0);
                break;
            // The French views mirror the English case with index 1 and "fr".
            case R.id.flagCheck2:
            case R.id.frm_french:
            case R.id.ll_french:
            case R.id.txt_french:
                flagChecks[1].setVisibility(View.VISIBLE);
                flagChecks[0].setVisibility(View.GONE);
                PrefrenceManager.setLanguage(this.languageCodes[1]);
                GameUtils.logLanguageChange(PrefrenceManager.getLanguage());
                applyLanguage(1);
                break;
        }
    }

    public TextView languageLabel;

    /**
     * Installs the crash handler before any setup, so failures later in onCreate reach
     * CrashHandler2. It then requests permissions with code 0, logs out any previous Facebook
     * session and lays out every view. Facebook tracking and the callback, bound to
     * callbackManager, are registered before the rows are shown or hidden from
     * GameUtils.chatMessages.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler2(this));

        requestStoragePermissions(0);
        callbackManager = CallbackManager.Factory.create();
        setContentView(R.layout.activity_log_in);
        ArrayList<String> existingIds = GameUtils.chatMessages;
        // Signs out only when a Google client already exists. LogInSignOutListener with code 0
        // receives the completion.
        if (mGoogleSignInClient != null) {
            mGoogleSignInClient.signOut().addOnCompleteListener(this, new LogInSignOutListener(this, 0));
        }
        // Computes the signing key hashes; the results are not used
        try {
            for (Signature signature : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures) {
                MessageDigest instance = MessageDigest.getInstance("SHA");
                instance.update(signature.toByteArray());
                new String(Base64.encode(instance.digest(), 0));
            }
        } catch (Exception e) {
            SocketEvents.reportError(getApplicationContext(), e, "LOGIN", "printHashKey");
            e.toString();
        }
        this.loadingHelper = new LoadingDialog(this);
        this.soundController = SoundPlayer.getInstance(this);
        LoginManager.getInstance().logOut();
        // The handler runs ActivityMessageHandler with code 15 on the main thread, the thread
        // onCreate runs on. The handler is published as GameUtils.uiHandler on pause and resume.
        uiHandler = new Handler(new ActivityMessageHandler(this, 15));
        GameUtils.isNotEnoughStoneShown = true;
        this.facebookLoginButton = (LoginButton) findViewById(R.id.login_button);
        this.loginTitle = (TextView) findViewById(R.id.logintxt);
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) this.loginTitle.getLayoutParams();
        titleParams.topMargin = ( GameUtils.refHeight * 40) / 720;
        this.loginTitle.setTextSize(0, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 32f : 40f));
        this.loginTitle.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        this.loginTitle.setPadding(this.appSettings.scaleDesignWidth(16),0,this.appSettings.scaleDesignWidth(16),0);
        LinearLayout.LayoutParams dataLinearParams = (LinearLayout.LayoutParams) findViewById(R.id.data_linear).getLayoutParams();
        dataLinearParams.topMargin = this.appSettings.scaleDesignWidth(16);
        this.languageLabel = (TextView) findViewById(R.id.txt_select_language);
        this.languageLabel.setTextSize(0, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 30f : 36f));
        this.languageLabel.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        this.languageLabel.setText(getString(R.string.select_language) + " : ");
        this.frm_english = (FrameLayout) findViewById(R.id.frm_english);
        LinearLayout.LayoutParams engParams = (LinearLayout.LayoutParams) frm_english.getLayoutParams();
        engParams.height =  (GameUtils.refHeight * 74) / 720;
        engParams.width =appSettings.scaleDesignWidth(69);
        engParams.topMargin = (GameUtils.refHeight * 16)/720;
        engParams.rightMargin = appSettings.scaleDesignWidth(16);
        engParams.leftMargin = appSettings.scaleDesignWidth(16);
        this.frm_english.setOnClickListener(this);
        this.frm_french = (FrameLayout) findViewById(R.id.frm_french);
        LinearLayout.LayoutParams frenchParams = (LinearLayout.LayoutParams) this.frm_french.getLayoutParams();
        frenchParams.height =  (GameUtils.refHeight * 74) / 720;
        frenchParams.width = this.appSettings.scaleDesignWidth(69);
        frenchParams.topMargin = (GameUtils.refHeight * 16)/720;
        frenchParams.rightMargin =appSettings.scaleDesignWidth(16);
        frenchParams.leftMargin =appSettings.scaleDesignWidth(16);
        this.frm_french.setOnClickListener(this);
        this.ll_english = (LinearLayout) findViewById(R.id.ll_english);
        this.ll_french = (LinearLayout) findViewById(R.id.ll_french);
        this.ll_english.setOnClickListener(this);
        this.ll_french.setOnClickListener(this);
        this.txt_english = (TextView) findViewById(R.id.txt_english);
        this.txt_english.setTextSize(0, GameUtils.scaleHeight(24.0f));
        this.txt_english.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        this.txt_french = (TextView) findViewById(R.id.txt_french);
        this.txt_french.setTextSize(0, GameUtils.scaleHeight(24.0f));
        this.txt_french.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        this.txt_english.setOnClickListener(this);
        this.txt_french.setOnClickListener(this);
        // Check marks are found by name, flagCheck1 and flagCheck2, so their order matches
        // flagChecks and languageCodes.
        for (int i5 = 0; i5 < this.flagChecks.length; i5++) {
            ImageView flagImage = (ImageView) findViewById(getResources().getIdentifier("flagCheck" + (i5 + 1), "id", getPackageName()));
            FrameLayout.LayoutParams flagParams = (FrameLayout.LayoutParams) flagImage.getLayoutParams();
            flagParams.width = appSettings.scaleDesignWidth(69);
            flagParams.height =  (GameUtils.refHeight * 74) / 720;
            flagChecks[i5] = flagImage;
            flagImage.setOnClickListener(this);
        }
        // Row i is built from views whose names end in i+1, so buyButtons[0] is btn1 and matches
        // the btn1 case in onClick. Row margins differ by index: row 0 has a right margin, row 1 a
        // left margin, and row 2 both.
        for (int i6 = 0; i6 < this.rows.length; i6++) {
            this.rows[i6] = (LinearLayout) findViewById(getResources().getIdentifier("row" + (i6 + 1), "id", getPackageName()));
            this.buttonIcons[i6] = (ImageView) findViewById(getResources().getIdentifier("btnT" + (i6 + 1), "id", getPackageName()));
            this.priceLayouts[i6] = (LinearLayout) findViewById(getResources().getIdentifier("llPrice" + (i6 + 1), "id", getPackageName()));
            this.coinIcons[i6] = (ImageView) findViewById(getResources().getIdentifier("coin" + (i6 + 1), "id", getPackageName()));
            this.priceTexts[i6] = (TextView) findViewById(getResources().getIdentifier("txt" + (i6 + 1), "id", getPackageName()));
            this.buyButtons[i6] = (TextView) findViewById(getResources().getIdentifier("btn" + (i6 + 1), "id", getPackageName()));
            TextView textView = this.buyButtons[i6];
            textView.setOnClickListener(this);
            LinearLayout.LayoutParams rowParams = (LinearLayout.LayoutParams) this.rows[i6].getLayoutParams();
            if (i6 == 0) {
                rowParams.rightMargin = this.appSettings.scaleDesignWidth(30);
            } else if (i6 == 1) {
                rowParams.leftMargin = this.appSettings.scaleDesignWidth(30);
            } else {
                rowParams.rightMargin = this.appSettings.scaleDesignWidth(30);
                rowParams.leftMargin = this.appSettings.scaleDesignWidth(30);
            }
            rowParams.width = this.appSettings.scaleDesignWidth(310);
            rowParams.height =  (GameUtils.refHeight * 410) / 720;


            LinearLayout.LayoutParams iconImgParams = (LinearLayout.LayoutParams) this.buttonIcons[i6].getLayoutParams();
            iconImgParams.topMargin = ( GameUtils.refHeight * 40) / 720;
            iconImgParams.width = (GameUtils.refHeight * 155) / 720;
            iconImgParams.height = (GameUtils.refHeight * 155 )/ 720;
            LinearLayout.LayoutParams priceLayoutParams = (LinearLayout.LayoutParams) this.priceLayouts[i6].getLayoutParams();
            priceLayoutParams.topMargin = ( GameUtils.refHeight * 24) / 720;
            LinearLayout.LayoutParams coinParams = (LinearLayout.LayoutParams) this.coinIcons[i6].getLayoutParams();
            coinParams.width = (GameUtils.refHeight * 68) / 720;
            coinParams.height = ( GameUtils.refHeight * 72) / 720;
            LinearLayout.LayoutParams priceTextParams = (LinearLayout.LayoutParams) this.priceTexts[i6].getLayoutParams();
            priceTextParams.leftMargin =  appSettings.scaleDesignWidth(10);
            this.priceTexts[i6].setTextSize(0, GameUtils.scaleHeight(40.0f));
            this.priceTexts[i6].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            LinearLayout.LayoutParams buyButtonParams = (LinearLayout.LayoutParams) this.buyButtons[i6].getLayoutParams();
            buyButtonParams.width = this.appSettings.scaleDesignWidth(268);
            buyButtonParams.height =  ( GameUtils.refHeight * 79) / 720;
            buyButtonParams.topMargin = ( GameUtils.refHeight * 20) / 720;
            this.buyButtons[i6].setTextSize(0, GameUtils.scaleHeight(30.0f));
            this.buyButtons[i6].setTypeface(FontLoader.getTypeface(getApplicationContext()));
        }
        // Rows 0 and 2 show cooldownStartMillis and row 1 shows cooldownEndMillis, each formatted
        // by PrefrenceManager.formatAmount.
        this.priceTexts[0].setText(PrefrenceManager.formatAmount(GameUtils.cooldownStartMillis));
        this.priceTexts[1].setText(PrefrenceManager.formatAmount(GameUtils.cooldownEndMillis));
        this.priceTexts[2].setText(PrefrenceManager.formatAmount(GameUtils.cooldownStartMillis));
        this.buyButtons[0].setOnClickListener(this);
        this.buyButtons[2].setOnClickListener(this);
        TextView privacyText = (TextView) findViewById(R.id.privacy_policy_txt);
        privacyText.setTextSize(0, GameUtils.scaleHeight(22.0f));
        privacyText.setTypeface(FontLoader.gameFont);
        String terms = getString(R.string.sub_terms);
        String sub_privacy = getString(R.string.sub_privacy);
        // The terms and privacy strings are inserted into the formatted text and then located
        // again with indexOf, so each clickable span covers its own words. Both strings must
        // appear in the formatted text; otherwise indexOf returns -1 and setSpan is given a
        // negative start.
        String policyString = Html.fromHtml(getString(R.string.tearm_conditoin_text, GameUtils.currentTableId,GameUtils.currentTableName,terms,sub_privacy)).toString();
        int indexTerms = policyString.indexOf(terms);
        int indexPrivacy = policyString.indexOf(sub_privacy);
        SpannableStringBuilder spannable = new SpannableStringBuilder(policyString);
        LogInLinkSpan clickableTerms = new LogInLinkSpan(this, 0);
        LogInLinkSpan clickablePrivacy = new LogInLinkSpan(this, 1);
        spannable.setSpan(clickableTerms, indexTerms, indexTerms + terms.length(), 33);
        spannable.setSpan(clickablePrivacy, indexPrivacy, indexPrivacy + sub_privacy.length(), 33);
        privacyText.setText(spannable);
        // LinkMovementMethod is needed for taps on the spans to reach LogInLinkSpan, with code 0
        // for terms and 1 for privacy.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());

        this.sessionTracker = new AccessTokenChangeTracker();
        this.connectivityTracker = new ProfileChangeTracker();
        this.sessionTracker.startTracking();
        this.connectivityTracker.startTracking();
        // Permissions and the callback are attached to the Facebook button after callbackManager
        // exists, since onActivityResult forwards to that same manager.
        this.facebookLoginButton.setReadPermissions(Arrays.asList(FACEBOOK_PERMISSIONS));
        this.facebookLoginButton.registerCallback(this.callbackManager, new FacebookLoginCallback(this));
        this.buyButtons[2].setOnClickListener(this);
        this.buyButtons[1].setOnClickListener(this);
        applyImmersiveMode();
        // When no language has been saved yet, French, at languageCodes[1], becomes the stored
        // choice.
        if (!PrefrenceManager.preferences.contains("LANGUAGE")) {
            PrefrenceManager.setLanguage(this.languageCodes[1]);
        }
        GameUtils.chatMessages.toString();
        // Each row is shown only if GameUtils.chatMessages contains its keyword. For example, a
        // list holding "guest" and "google" hides the Facebook row and shows the other two.
        this.rows[0].setVisibility(GameUtils.chatMessages.contains("facebook") ? View.VISIBLE : View.GONE);
        this.rows[2].setVisibility(GameUtils.chatMessages.contains("google") ? View.VISIBLE : View.GONE);
        this.rows[1].setVisibility(GameUtils.chatMessages.contains("guest") ? View.VISIBLE : View.GONE);
    }

    /**
     * Marks the app as in the background but still registers this activity and its handler in the
     * shared statics, so code running while paused targets this screen.
     */
    @Override
    public final void onPause() {
        super.onPause();
        PrefrenceManager.isAppInForeground = false;
        ActiveBoosterDialog.gameActivity = this;
        ActiveBoosterDialog.currentActivity2 = this;
        GameUtils.uiHandler = uiHandler;
    }

    /**
     * Re-applies immersive mode, re-registers the shared statics, and then checks pendingSpData,
     * so a result that arrived while paused opens Dashboard as soon as the screen returns.
     */
    @Override
    public final void onResume() {
        super.onResume();
        PrefrenceManager.isAppInForeground = true;
        applyImmersiveMode();
        ActiveBoosterDialog.gameActivity = this;
        ActiveBoosterDialog.currentActivity2 = this;
        GameUtils.uiHandler = uiHandler;
        openDashboard();
    }

    /**
     * Does nothing while pendingSpData is empty. Otherwise it starts Dashboard with the value
     * under SPDATA, sets the transition animations, and finishes this screen, which also clears
     * the static handler.
     */
    public final void openDashboard() {
        if (pendingSpData.equals("")) {
            return;
        }
        String selectedSpData = pendingSpData;
        Intent intent = new Intent(LogIn.this, Dashboard.class);
        intent.putExtra("SPDATA", selectedSpData);
        startActivity(intent);
        overridePendingTransition(R.anim.transition_in, R.anim.none);
        finish();
    }

    /**
     * Re-applies the same system UI flags each time the window regains focus on API 19 or later.
     * Before applyImmersiveMode has run, sdkVersion is 0 and this step is skipped.
     */
    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        if (this.sdkVersion >= 19 && z) {
            getWindow().getDecorView().setSystemUiVisibility( 5894);
        }
    }

    /**
     * Left empty; no connection state is kept.
     */
    @Override
    public final void onConnected(Bundle bundle) {
    }

    /**
     * Left empty; connection failures are neither reported nor retried here.
     */
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * Left empty; a suspension leaves the login state unchanged.
     */
    @Override
    public final void onConnectionSuspended(int i5) {

    }

}
