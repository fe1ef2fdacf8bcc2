/*
 * Shows a horizontally paged, snap-scrolling list of features built from the JSON string passed in
 * the launching Intent's "data" extra, and sizes its views from GameUtils.refHeight against a
 * 720-unit design height. onCreate lays out the screen, loads the list and publishes this activity
 * and its handler through static fields of GameUtils and ActiveBoosterDialog. onPause and onResume
 * publish them again and flip the foreground flag. Clicks are debounced through a static timestamp
 * shared by every instance. finish tears down the handler, dialogs and timers, then sends message
 * 1067 to Dashboard's handler.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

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
import com.drarirel.beloteonline.util.ViewUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GameFeature extends Activity implements View.OnClickListener {
  public TextView invitePlayText;
  public FrameLayout closeButton;
  public FrameLayout backButton;
  public LoadingDialog lifecycleHelper;
  public SoundPlayer soundController;
  public ImageView arrowLeft, arrowRight;
  public int sdkVersion;
  public RecyclerView featureList;
  public Dialog alertDialog;
  /**
   * finish cancels each non-null slot of this array.
   */
  public final CountDownTimer[] countdownTimers = new CountDownTimer[3];
  /**
   * Static, so the page passed to scrollToPosition in loadFeatures outlives this activity instance
   * and can restore the same page when the screen is opened again within the process.
   */
  public static int scrollPosition;
  // Time of the last accepted click, used to ignore rapid repeated clicks
  public static long lastClickTime;
  // Stores reference to the Handler instance
  public static Handler mainHandler;
  /**
   * Process-wide singleton whose scaleDesignWidth supplies the widths, while heights below are
   * computed directly from GameUtils.refHeight.
   */
  public final GameUtils appState = GameUtils.getInstance();

  // Method called when the window loses/gains focus
  @Override
  public final void onWindowFocusChanged(boolean isFullscreen) {
    // The parameter reports whether the window gained focus; the immersive flags are re-applied
    // only on gain and only on API 19 or higher, so the bars hidden in onCreate are hidden again
    // after focus returns.
    super.onWindowFocusChanged(isFullscreen);
    // Checks if the Android version is 4.4 (KitKat) or above and
    // the app has gained focus
    if (sdkVersion >= 19 && isFullscreen) {
      getWindow()
          .getDecorView()
          .setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                  | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                  | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                  | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                  | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                  | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
  }

  @Override
  public final void attachBaseContext(Context passedContext) {
    // The incoming context is wrapped before the base is attached, so every resource lookup in
    // this activity goes through the wrapped context.
    super.attachBaseContext(LocaleWrapper.wrap(passedContext));
  }

  @Override
  public final void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    setContentView(R.layout.activity_gamefeature);
    // Initializes the uncaught exception handler
    Thread.setDefaultUncaughtExceptionHandler(new CrashHandler2(this));
    lifecycleHelper = new LoadingDialog(this);
    soundController = SoundPlayer.getInstance(this);
    if (GameUtils.uiHandler != null) {
      GameUtils.uiHandler.sendEmptyMessage(1067);
    }
    mainHandler = new Handler(new MessageDispatcher(this, 3));
    invitePlayText = findViewById(R.id.invite_play_txt);
    // Lays out the invite text view
    FrameLayout.LayoutParams layoutParams =
        (FrameLayout.LayoutParams) invitePlayText.getLayoutParams();
    // Widths come from scaleDesignWidth and heights from refHeight * n / 720 with integer
    // division; for refHeight 1080 this height is 106 * 1080 / 720 = 159.
    layoutParams.width = appState.scaleDesignWidth(654);
    layoutParams.height = GameUtils.refHeight * 106 / 720;
    ViewUtils.setScaledPadding(GameUtils.refHeight, 20, 720, invitePlayText, 0, 0, 0);
    // Sets the text size of the invite text view
    invitePlayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(40));
    // Sets the typeface of the invite text view
    invitePlayText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
    closeButton = (FrameLayout) findViewById(R.id.close);
    layoutParams = (FrameLayout.LayoutParams) closeButton.getLayoutParams();
    // The close button is a square; with refHeight 1080 each side is 85 * 1080 / 720 = 127,
    // because 127.5 is truncated.
    layoutParams.width = GameUtils.refHeight * 85 / 720;
    layoutParams.height = GameUtils.refHeight * 85 / 720;
    layoutParams.rightMargin = GameUtils.refHeight * 10 / 720;
    layoutParams.topMargin = GameUtils.refHeight * 10 / 720;
    FrameLayout.LayoutParams closeLayoutParams =
        (FrameLayout.LayoutParams) ((ImageView) findViewById(R.id.ic_close)).getLayoutParams();
    closeLayoutParams.width = GameUtils.refHeight * 34 / 720;
    closeLayoutParams.height = GameUtils.refHeight * 34 / 720;
    closeButton.setOnClickListener(this);
    backButton = (FrameLayout) findViewById(R.id.back_frm);
    FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) backButton.getLayoutParams();
    layoutParams1.width = GameUtils.refHeight * 85 / 720;
    layoutParams1.height = GameUtils.refHeight * 85 / 720;
    layoutParams1.leftMargin = GameUtils.refHeight * 10 / 720;
    layoutParams1.topMargin = GameUtils.refHeight * 10 / 720;
    layoutParams = (FrameLayout.LayoutParams) ((ImageView) findViewById(R.id.back_icon)).getLayoutParams();
    layoutParams.width = GameUtils.refHeight * 26 / 720;
    layoutParams.height = GameUtils.refHeight * 40 / 720;
    backButton.setOnClickListener(this);
    featureList = (RecyclerView) findViewById(R.id.recycle_feature);
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) findViewById(R.id.main_bg).getLayoutParams();
    params.width = appState.scaleDesignWidth(1149);
    params.height = GameUtils.refHeight * 558 / 720;
    params.topMargin = GameUtils.refHeight * 20 / 720;
    // The arrow views must be assigned here, before loadFeatures runs, because loadFeatures
    // attaches click listeners to them.
    layoutParams = (FrameLayout.LayoutParams) (arrowLeft = (ImageView) findViewById(R.id.img_arrow_l)).getLayoutParams();
    layoutParams.width = appState.scaleDesignWidth(66);
    layoutParams.height = GameUtils.refHeight * 154 / 720;
    layoutParams = (FrameLayout.LayoutParams) (arrowRight = (ImageView) findViewById(R.id.img_arrow_r)).getLayoutParams();
    layoutParams.width = appState.scaleDesignWidth(66);
    layoutParams.height = GameUtils.refHeight * 154 / 720;
    Intent intent = getIntent();
    // Without an Intent, loadFeatures is not called and the list gets no adapter.
    if (intent != null) {
      String featuresData = intent.getStringExtra("data");  // Get the feature data from the intent
      loadFeatures(featuresData);  // This will populate the RecyclerView with the feature data
    }
    sdkVersion = Build.VERSION.SDK_INT;
    // The UI flags are set right away, and the listener registered next reacts to later system UI
    // visibility changes on the decor view.
    getWindow().getDecorView().setSystemUiVisibility(5894);
    final View decorView = getWindow().getDecorView();
    decorView.setOnSystemUiVisibilityChangeListener(
        new SystemUiHideListener(1, decorView));
    // These static assignments let other classes reach this activity and its handler; onPause and
    // onResume repeat them.
    GameUtils.isNotEnoughStoneShown = true;
    GameUtils.uiHandler = mainHandler;
    ActiveBoosterDialog.gameActivity = this;
    ActiveBoosterDialog.currentActivity2 = this;
  }

  /**
   * Expects a JSON object whose "data" key holds an object that itself has a "data" object; that
   * inner object is what FeatureAdapter receives. A missing key or malformed text raises
   * JSONException, which is only printed, leaving the list without an adapter and the arrows
   * without listeners.
   */
  public final void loadFeatures(String responseString) {
    try {
      // Parse the response string into a JSONObject
      JSONObject jsonObject = new JSONObject(responseString);
      JSONObject dataObject = jsonObject.getJSONObject("data");
      JSONObject innerDataObject = dataObject.getJSONObject("data");
      // Create the FeatureAdapter with the feature data
      FeatureAdapter adapter = new FeatureAdapter(this, this, innerDataObject);
      featureList.setAdapter(adapter);
      // Setup layout manager
      LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
      featureList.setLayoutManager(layoutManager);
      // Attach the fling handler only if none is set yet
      if (featureList.getOnFlingListener() == null) {
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(featureList);
      }
      // Restores the page kept in the static scrollPosition; on a first launch it is 0, the first
      // page.
      featureList.scrollToPosition(scrollPosition);
      // Each call to loadFeatures adds another scroll listener; onCreate is the only caller here,
      // so one is added per activity instance.
      featureList.addOnScrollListener(new PageScrollListener(this, 2));
      // Set click listeners for arrows
      arrowLeft.setOnClickListener(new GameFeatureClickListener(this, 0));
      arrowRight.setOnClickListener(new GameFeatureClickListener(this, 1));
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Shows a single-button alert with the given title, message and button text.
   */
  public final void showAlertDialog(String title, String msg, String btnTxt) {
    // While a dialog is already showing, the call returns and the new title, message and button
    // text are dropped.
    if ((this.alertDialog != null) && this.alertDialog.isShowing()) {
      return;
    }
    this.alertDialog = new Dialog(this, R.style.DailogTheme);
    this.alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    this.alertDialog.setContentView(R.layout.alert_popup);
    // The dialog cannot be dismissed with back or an outside touch; it closes through the button's
    // listener or through finish.
    this.alertDialog.setCancelable(false);
    this.alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
    FrameLayout.LayoutParams inflatedPopupLayoutParams = (FrameLayout.LayoutParams) this.alertDialog.findViewById(R.id.background).getLayoutParams();
    // Popup sizes use the same 720-unit scale; with refHeight 720 the background is exactly 746 by
    // 418.
    inflatedPopupLayoutParams.width = 746 * GameUtils.refHeight / 720;
    inflatedPopupLayoutParams.height = 418 * GameUtils.refHeight / 720;
    TextView textView = (TextView) this.alertDialog.findViewById(R.id.title);
    inflatedPopupLayoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
    inflatedPopupLayoutParams.width = this.appState.scaleDesignWidth(410);
    inflatedPopupLayoutParams.height = 86 * GameUtils.refHeight / 720;
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(36));
    textView.setTypeface(FontLoader.getTypeface(getApplicationContext()));
    inflatedPopupLayoutParams = (FrameLayout.LayoutParams) ((ImageView) this.alertDialog.findViewById(R.id.close)).getLayoutParams();
    int dimension = 70 * GameUtils.refHeight / 720;
    inflatedPopupLayoutParams.width = dimension;
    inflatedPopupLayoutParams.height = dimension;
    inflatedPopupLayoutParams.topMargin = 20 * GameUtils.refHeight / 720;
    inflatedPopupLayoutParams.rightMargin = this.appState.scaleDesignWidth(12);
    inflatedPopupLayoutParams = (FrameLayout.LayoutParams) this.alertDialog.findViewById(R.id.center_linear).getLayoutParams();
    inflatedPopupLayoutParams.height = 295 * GameUtils.refHeight / 720;
    inflatedPopupLayoutParams.topMargin = 100 * GameUtils.refHeight / 720;
    TextView textView2 = (TextView) this.alertDialog.findViewById(R.id.msg);
    android.widget.LinearLayout.LayoutParams inflatedMsgLayoutParams = (android.widget.LinearLayout.LayoutParams) textView2.getLayoutParams();
    inflatedMsgLayoutParams.height = 190 * GameUtils.refHeight / 720;
    inflatedMsgLayoutParams.width = 640 * GameUtils.refHeight / 720;
    textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30));
    textView2.setTypeface(FontLoader.getTypeface(getApplicationContext()));
    TextView btnTextView = (TextView) this.alertDialog.findViewById(R.id.yes);
    android.widget.LinearLayout.LayoutParams buttonLayoutParams = (android.widget.LinearLayout.LayoutParams) btnTextView.getLayoutParams();
    buttonLayoutParams.width = this.appState.scaleDesignWidth(183);
    buttonLayoutParams.height = 76 * GameUtils.refHeight / 720;
    btnTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(34));
    btnTextView.setTypeface(FontLoader.getTypeface(getApplicationContext()));
    TextView noTextView = (TextView) this.alertDialog.findViewById(R.id.no);
    buttonLayoutParams = (android.widget.LinearLayout.LayoutParams) noTextView.getLayoutParams();
    buttonLayoutParams.width = this.appState.scaleDesignWidth(183);
    buttonLayoutParams.height = 76 * GameUtils.refHeight / 720;
    buttonLayoutParams.leftMargin = this.appState.scaleDesignWidth(10);
    noTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(34));
    noTextView.setTypeface(FontLoader.getTypeface(getApplicationContext()));
    // The second button is sized like the first but hidden, so the popup shows a single button.
    noTextView.setVisibility(View.GONE);
    btnTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(34));
    btnTextView.setOnClickListener(new GameFeatureClickListener(this, 2));
    textView.setText(title);
    textView2.setText(msg);
    btnTextView.setText(btnTxt);
    PrefrenceManager.showDialog(this.alertDialog);
  }

  @Override
  public final boolean dispatchKeyEvent(KeyEvent event) {
    int keyCode = event.getKeyCode();
    // Key codes 24 and 25 are the volume up and volume down keys; any other key goes to the
    // default dispatch.
    switch (keyCode) {
      case 24:
        // The stream changes only on key down, but SoundPlayer.volume is recomputed on both down
        // and up, and true is returned so the system does not adjust the volume a second time.
        if (event.getAction() == KeyEvent.ACTION_DOWN)
          SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        // Volume is stored as a 0 to 1 fraction of the music stream's maximum; for example, step 5
        // of 15 gives 0.333.
        SoundPlayer.volume = (float) SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return true;
      case 25:
        if (event.getAction() == KeyEvent.ACTION_DOWN)
          SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        SoundPlayer.volume = (float) SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return true;
      default:
        return super.dispatchKeyEvent(event);
    }
  }

  @Override
  public final void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public final void onPause() {
    super.onPause();
    // The handler and activity references are published even on pause, so the static fields keep
    // pointing at this instance while it is in the background.
    GameUtils.uiHandler = mainHandler;
    ActiveBoosterDialog.gameActivity = this;
    ActiveBoosterDialog.currentActivity2 = this;
    PrefrenceManager.isAppInForeground = false;
  }

  @Override
  public final void onResume() {
    super.onResume();
    GameUtils.uiHandler = mainHandler;
    ActiveBoosterDialog.gameActivity = this;
    ActiveBoosterDialog.currentActivity2 = this;
    PrefrenceManager.isAppInForeground = true;
    // The rejoin check runs on every resume while GameUtils.isRatingPrompted is true.
    if (GameUtils.isRatingPrompted) {
      GameUtils.checkRejoinTable();
    }
  }

  @Override
  public void onClick(View v) {
    // Clicks less than 1000 ms after the last accepted one are ignored; with an accepted click at
    // 5000 ms, one at 5600 is dropped and one at 6000 is accepted. Because lastClickTime is
    // static, the window also covers other instances of this activity.
    if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000) {
      return;
    }
    lastClickTime = SystemClock.elapsedRealtime();
    // The click sound plays only for clicks that pass the debounce.
    soundController.playClickSound();
    int id = v.getId();
    if (id == R.id.back_frm) {
      finish();
    } else if (id == R.id.close) {
      // Close, unlike back, also dismisses any pending Dashboard dialog before finishing.
      if ((Dashboard.pendingDialog != null) && Dashboard.pendingDialog.isShowing()) {
        Dashboard.pendingDialog.dismiss();
      }
      finish();
    }
  }

  @Override
  public final void finish() {
    // Cleanup runs after super.finish has started the close, and covers every exit path, whether
    // back, close or other callers.
    super.finish();
    GameUtils.isNotEnoughStoneShown = false;
    if ((this.lifecycleHelper != null) && this.lifecycleHelper.isShowing) {
      this.lifecycleHelper.dismiss();
    }
    // Removing queued messages stops delayed work from reaching a finished activity, and nulling
    // the static handler drops the reference held through it.
    if (mainHandler != null) {
      mainHandler.removeCallbacksAndMessages(null);
      mainHandler = null;
    }
    if ((this.alertDialog != null) && this.alertDialog.isShowing()) {
      this.alertDialog.dismiss();
    }
    if (countdownTimers[0] != null) {
      countdownTimers[0].cancel();
    }
    if (countdownTimers[1] != null) {
      countdownTimers[1].cancel();
    }
    if (countdownTimers[2] != null) {
      countdownTimers[2].cancel();
    }
    // An exception while dismissing the booster dialogs is reported and swallowed, so the
    // Dashboard message, the dialog sweep and the exit animation still run.
    try {
      if ((ActiveBoosterDialog.alertDialog != null)
          && ActiveBoosterDialog.alertDialog.isShowing()) {
        ActiveBoosterDialog.alertDialog.dismiss();
      }
      if (ActiveBoosterDialog.gameListener != null) {
        ActiveBoosterDialog.gameListener.dismiss();
      }
    } catch (Exception e) {
      SocketEvents.reportError(this, e, ">>>SUBSCIPTION ", "Method-FINISH");
      e.printStackTrace();
    }
    // Message 1067 is sent to Dashboard's handler only when one is registered.
    if (Dashboard.uiHandler != null) {
      Dashboard.uiHandler.sendEmptyMessage(1067);
    }
    GameUtils.dismissAllDialogs(this, ">>>SUBSCIPTION ");
    // Called after super.finish, this sets the exit animation used for this activity's close
    // transition.
    overridePendingTransition(0, R.anim.transition_out);
  }

}
