/*
 * Shows a leaderboard with three tabs, each backed by a list cached in a static field of
 * GameUtils. tableList is parsed from the intent's "data" extra only while it is still null;
 * seatList and historyList are requested through SocketEvents the first time their tab is chosen.
 * setListItems copies the chosen list into the adapter's shared backing list and scrolls to the
 * top. Views are sized against GameUtils.refHeight, a static handler is published to
 * GameUtils.uiHandler on pause and resume and torn down in finish, and a banner ad is either
 * loaded or hidden at the end of onCreate.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import app.crash.CrashHandler2;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;
import com.drarirel.beloteonline.util.StringUtils;
import com.drarirel.beloteonline.util.ViewUtils;
import com.drarirel.beloteonline.util.PrefrenceManager;
import com.drarirel.beloteonline.util.LocaleWrapper;
import com.drarirel.beloteonline.util.FontLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaderBoard extends Activity implements View.OnClickListener {
   public final String tag = "LEADERBOARD";
   public final String logPrefix = ">>LEADERBOARD ";
   /**
    * Created in onCreate, published to GameUtils.uiHandler on pause and resume, and nulled in
    * finish once its queued messages are removed.
    */
   public static Handler handler;
   public LoadingDialog loader;
   public int sdkVersion;
   /**
    * Created in onCreate before the adapter, which holds this same instance; setListItems changes
    * it in place.
    */
   public ArrayList listItems;
   public RecyclerView playerList;
   public SoundPlayer soundPlayer;
   /**
    * JSON from the intent, which is read only while GameUtils.tableList is still null.
    */
   public String inviteData;
   public int selectedTab = 0;
   public MixedItemAdapter adapter;
   public ImageView closeIcon;
   public final TextView[] tabTexts = new TextView[3];
   public final LinearLayout[] tabLayouts = new LinearLayout[3];
   public final ImageView[] tabIcons = new ImageView[3];
   public final GameUtils displayConfig = GameUtils.getInstance();

   public TextView titleText;
   public FrameLayout closeButton;

   /**
    * Converts a 720-pixel design height to the reference height, e.g. refHeight 1440 and value 16
    * give 1440*16/720 = 32.
    */
   public static int scale(LeaderBoard activity, int value) {
      return GameUtils.refHeight * value / 720;
   }

   public final void selectTab(int tabIndex) {
      for(int i = 0; i < this.tabLayouts.length; ++i) {
         this.tabLayouts[i].setBackgroundResource(i == tabIndex ? R.drawable.buddiesbg_select : R.drawable.buddiesbg_unselect);
      }
   }

   /**
    * Same volume-key handling as the invite screen: both events of each key are consumed, and
    * SoundPlayer.volume is refreshed as the current level divided by the maximum, computed in
    * float.
    */
   @Override
   public final boolean dispatchKeyEvent(KeyEvent event) {
      switch(event.getKeyCode()) {
      case 24:
         if (event.getAction() != KeyEvent.ACTION_DOWN) return true;
         // Increase volume
         SoundPlayer.audioManager.adjustStreamVolume(
                 AudioManager.STREAM_MUSIC,
                 AudioManager.ADJUST_RAISE,
                 AudioManager.FLAG_SHOW_UI);
         SoundPlayer.volume = (float) SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) /
                 SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
         return true;
      case 25:
         if (event.getAction() != KeyEvent.ACTION_DOWN) return true;
         // Decrease volume
         SoundPlayer.audioManager.adjustStreamVolume(
                 AudioManager.STREAM_MUSIC,
                 AudioManager.ADJUST_LOWER,
                 AudioManager.FLAG_SHOW_UI);
         SoundPlayer.volume = (float) SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) /
                 SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
         return true;
      default:
         return super.dispatchKeyEvent(event);
      }
   }

   /**
    * The cached GameUtils lists are left in place here, so reopening the screen shows them without
    * sending new requests.
    */
   @Override
   public final void finish() {
      super.finish();
      if (handler != null) {
         handler.removeCallbacksAndMessages(null);
         handler = null;
      }
      GameUtils.dismissAllDialogs(LeaderBoard.this, logPrefix);
      if (ActiveBoosterDialog.gameListener != null) {
         ActiveBoosterDialog.gameListener.dismiss();
      }
      overridePendingTransition(0, R.anim.transition_out);
   }

   @Override
   public void onClick(View view) {
      // The click sound plays for every click, including close.
      this.soundPlayer.playClickSound();
      int id = view.getId();
      // Both the close frame and the icon inside it close the screen, because both have this
      // listener.
      if(id != R.id.close && id != R.id.ic_close) {
         switch(id) {
         case R.id.imgBg1:
            this.selectedTab = 0;
            this.selectTab(0);
            this.setListItems(GameUtils.tableList);
            break;
         case R.id.imgBg2:
            this.selectedTab = 1;
            this.selectTab(1);
            // A null seatList means this tab has not been fetched yet: the loader is shown and
            // request 1 is sent. In that case listItems is not touched, so the grid keeps its
            // current rows until setListItems is called again.
            if (GameUtils.seatList == null) {
               loader.dismiss();
               loader.show(getString(R.string.loader_msg));
               SocketEvents.sendLeaderboardRequest(1);
            } else {
               this.setListItems(GameUtils.seatList);
            }
            break;
         case R.id.imgBg3:
            this.selectedTab = 2;
            this.selectTab(2);
            // Same lazy fetch as above, for historyList with request 2.
            if (GameUtils.historyList == null) {
               loader.dismiss();
               loader.show(getString(R.string.loader_msg));
               SocketEvents.sendLeaderboardRequest(2);
            } else {
               this.setListItems(GameUtils.historyList);
            }
            break;
         }
      } else {
         this.finish();
      }

   }

   /**
    * Copies updatedList into the shown list; a null updatedList leaves the shown list empty. The
    * list and adapter must already exist.
    */
   public final void setListItems(ArrayList updatedList) {
      this.listItems.clear();
      if (updatedList != null) this.listItems.addAll(updatedList);
      // Scrolling to position 0 makes every tab switch start at the top.
      this.playerList.scrollToPosition(0);
      this.adapter.notifyDataSetChanged();
   }

   /**
    * Heights scale as refHeight*value/720 and widths go through scaleDesignWidth. The list, layout
    * manager and adapter are set up before the first setListItems call, which needs all three.
    */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LinearLayout.LayoutParams params1;
      RelativeLayout.LayoutParams relativeParams;
      this.setContentView(R.layout.activity_leader_board);
      Thread.setDefaultUncaughtExceptionHandler(new CrashHandler2(this));
      ArrayList chatMessages = GameUtils.chatMessages;
      this.soundPlayer = SoundPlayer.getInstance(LeaderBoard.this);
      this.loader = new LoadingDialog(this);
      this.titleText = (TextView)this.findViewById(R.id.invite_play_txt);
      relativeParams = (RelativeLayout.LayoutParams)this.titleText.getLayoutParams();
      relativeParams.width = this.displayConfig.scaleDesignWidth(654);
      relativeParams.height = GameUtils.refHeight * 106 / 720;
      ViewUtils.setScaledPadding(GameUtils.refHeight, 20, 720, this.titleText, 0, 0, 0);
      this.titleText.setTextSize(0, GameUtils.scaleHeight(40.0F));
      this.titleText.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
      this.closeButton = (FrameLayout)this.findViewById(R.id.close);
      this.closeButton.setOnClickListener(this);
      relativeParams = (RelativeLayout.LayoutParams)this.closeButton.getLayoutParams();
      relativeParams.height = relativeParams.width = GameUtils.refHeight * 78 / 720;
      // The right and top margins share a single scaled value.
      relativeParams.rightMargin = relativeParams.topMargin = GameUtils.refHeight * 16 / 720;
      this.closeIcon = (ImageView)this.findViewById(R.id.ic_close);
      this.closeIcon.setOnClickListener(this);
      FrameLayout.LayoutParams closeIconParams = (FrameLayout.LayoutParams)this.closeIcon.getLayoutParams();
      closeIconParams.width = closeIconParams.height = GameUtils.refHeight * 34 / 720;
      relativeParams = (RelativeLayout.LayoutParams)((LinearLayout)this.findViewById(R.id.ll_invite_frm)).getLayoutParams();
      relativeParams.width = this.displayConfig.scaleDesignWidth(154);
      // This tab column has one fixed height, with no Playing.autoStart variant.
      relativeParams.height = GameUtils.refHeight * 308 / 720;

      for(int i = 0; i < this.tabLayouts.length; ++i) {
         Resources res = this.getResources();
         int j = i + 1;
         this.tabLayouts[i] = (LinearLayout)this.findViewById(res.getIdentifier("imgBg" + j, "id", this.getPackageName()));
         params1 = (LinearLayout.LayoutParams)this.tabLayouts[i].getLayoutParams();
         params1.width = this.displayConfig.scaleDesignWidth(147);
         params1.height = GameUtils.refHeight * 97 / 720;
         params1.topMargin = GameUtils.refHeight * 4 / 720;
         this.tabLayouts[i].setOnClickListener(this);
         this.tabIcons[i] = (ImageView)this.findViewById(this.getResources().getIdentifier(StringUtils.concat("imgic", j), "id", this.getPackageName()));
         params1 = (LinearLayout.LayoutParams)this.tabIcons[i].getLayoutParams();
         params1.width = this.displayConfig.scaleDesignWidth(58);
         params1.height = GameUtils.refHeight * 43 / 720;
         params1.topMargin = GameUtils.refHeight * 8 / 720;
         this.tabTexts[i] = (TextView)this.findViewById(this.getResources().getIdentifier(StringUtils.concat("txt", j), "id", this.getPackageName()));
         this.tabTexts[i].setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
         TextView tv = this.tabTexts[i];
         // All three labels share the same text size here, in pixel units.
         tv.setTextSize(0, GameUtils.scaleHeight(22.0F));
         ViewUtils.setScaledPadding(GameUtils.refHeight, 4, 720, tv, 0, 0, 0);
      }
      View center = this.findViewById(R.id.center_main_linear);
      relativeParams = (RelativeLayout.LayoutParams)center.getLayoutParams();
      relativeParams.topMargin = GameUtils.refHeight * 20 / 720;
      relativeParams.bottomMargin = GameUtils.refHeight * 10 / 720;
      this.playerList = (RecyclerView)this.findViewById(R.id.player_profile);
      handler = new Handler(new ActivityMessageHandler(LeaderBoard.this, 4));
      // Must exist before the adapter is built on it and before setListItems runs.
      this.listItems = new ArrayList();
      // A vertical list, not reversed (orientation 1).
      this.playerList.setLayoutManager(new LinearLayoutManager(this, 1, false));
      this.adapter = new MixedItemAdapter(LeaderBoard.this, this.listItems, this, 2);
      this.playerList.setAdapter(this.adapter);
      // tableList is parsed once and reused on later openings. If parsing fails it stays null, and
      // setListItems then shows an empty list.
      if (GameUtils.tableList == null) {
         Intent intent = this.getIntent();
         if (intent != null) {
            this.inviteData = intent.getStringExtra("data");
         }
         try {
            JSONObject inviteData = new JSONObject(this.inviteData);
            JSONObject dataObject = inviteData.getJSONObject("data");
            JSONArray tables = dataObject.getJSONArray("global_lb");
            Gson gson = new Gson();
            GameUtils.tableList = (ArrayList)gson.fromJson(tables.toString(), (new LeaderBoardListToken()).getType());
         } catch (JSONException e) {
            SocketEvents.reportError(getApplicationContext(), e, tag, "onCreate");
            e.printStackTrace();
         }
      }
      this.setListItems(GameUtils.tableList);
      // Highlights the first tab to match the list just shown; selectedTab already starts at 0.
      this.selectTab(0);

      this.sdkVersion = Build.VERSION.SDK_INT;
      View decorView = this.getWindow().getDecorView();
      int uiOptions = 5894;
      decorView.setSystemUiVisibility(uiOptions);
      // The listener is given the decor view, and onWindowFocusChanged reapplies the same flags on
      // API 19 and above.
      decorView.setOnSystemUiVisibilityChangeListener(new SystemUiHideListener(11, decorView));

      AdView mAdView = (AdView)this.findViewById(R.id.adView);
      // The banner loads only when ads are enabled and isBannerAds is set; otherwise it is
      // hidden.
      if(PrefrenceManager.isAdsEnabled() && GameUtils.isBannerAds) {
         AdRequest adRequest = new AdRequest.Builder().build();
         mAdView.loadAd(adRequest);
      } else {
         mAdView.setVisibility(View.GONE);
      }
   }

   /**
    * Keeps this screen registered as the current activity and handler target while paused, and
    * marks the app as out of the foreground.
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
      ActiveBoosterDialog.currentActivity2 = this;
      ActiveBoosterDialog.gameActivity = this;
      GameUtils.uiHandler = handler;
      PrefrenceManager.isAppInForeground = true;
      // When GameUtils.isRatingPrompted is set, each resume also runs checkRejoinTable.
      if (GameUtils.isRatingPrompted) {
         GameUtils.checkRejoinTable();
      }
   }

   @Override
   public final void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      // Reapplies the system UI flags each time focus returns; below API 19 nothing is done.
      if(this.sdkVersion >= 19 && hasFocus) {
         View decorView = this.getWindow().getDecorView();
         int uiOptions = 5894;
         decorView.setSystemUiVisibility(uiOptions);
      }

   }

   /**
    * Wraps the base context with LocaleWrapper so resources follow that wrapper's locale.
    */
   @Override
   public final void attachBaseContext(Context newBase) {
      super.attachBaseContext(LocaleWrapper.wrap(newBase));
   }
}
