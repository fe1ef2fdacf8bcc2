/*
 * Shows an invite screen with three tabs: two fill a grid of player cards from lists parsed out of
 * the JSON in the launching intent's "data" extra, and the third reveals a text field where an ID
 * is typed and sent through SocketEvents. onCreate sizes every view against GameUtils.refHeight,
 * parses both lists, builds the adapter and the static handler, then shows the first list. Tab
 * clicks change which stored list updateList copies into the adapter's backing list. On create,
 * pause and resume the activity registers itself and its handler in static fields of
 * ActiveBoosterDialog and GameUtils, and finish releases the handler, the flag it set and the open
 * dialogs.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.drarirel.beloteonline.util.MagicTextView;
import com.drarirel.beloteonline.util.PrefrenceManager;
import com.drarirel.beloteonline.util.LocaleWrapper;
import com.drarirel.beloteonline.util.FontLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InviteToPlay extends Activity implements View.OnClickListener {
   public final String tag = ">>>INVITE";
   public final String tagName = "INVITE";
   /**
    * Static, so it is reachable without this instance; it is created in onCreate, handed to
    * GameUtils.uiHandler on pause and resume, and cleared along with its queued messages in
    * finish.
    */
   public static Handler handler;
   public LoadingDialog loader;
   public int sdkVersion;
   public EditText nameInput;
   public RecyclerView playerList;
   public FrameLayout editNameLayout;
   public SoundPlayer soundPlayer;
   /**
    * Raw JSON from the intent's "data" extra; onCreate reads data.pl_list and data.fr_list from
    * it.
    */
   public String inviteData;
   /**
    * Holds 0 for the first tab, 1 for the second and -1 while the ID-entry tab is open; the third
    * tab never stores 2 here.
    */
   public int selectedTab = 0;
   public MixedItemAdapter adapter;
   public final TextView[] tabTexts = new TextView[3];
   public final LinearLayout[] tabLayouts = new LinearLayout[3];
   public final ImageView[] tabIcons = new ImageView[3];
   public final GameUtils displayConfig = GameUtils.getInstance();
   /**
    * The adapter is built on this same instance, so it is cleared and refilled in place and never
    * replaced.
    */
   public final ArrayList listItems = new ArrayList();

   public TextView notFoundText;
   /**
    * These lists start empty, so updateList still has a list to show if JSON parsing in onCreate
    * fails.
    */
   public ArrayList playersList = new ArrayList();
   public ArrayList friendsList = new ArrayList();

   public MagicTextView titleText;
   public FrameLayout closeButton;
   public TextView doneButton;

   public final ArrayList pendingItems = new ArrayList();

   /**
    * Scales a length from a 720-pixel-tall design to the reference height; multiplying before
    * dividing keeps integer precision, e.g. refHeight 1080 and value 78 give 1080*78/720 = 117.
    */
   public static int scale(InviteToPlay activity, int value) {
      return GameUtils.refHeight * value / 720;
   }

   /**
    * Replaces the grid contents with updatedList and sets the column count from its size, at most
    * five per row: 3 items give 3 columns, while 7 items give 5 columns over two rows. An empty
    * list shows notFoundText and keeps the current layout manager, so no grid with zero columns is
    * ever built.
    */
   public final void updateList(ArrayList updatedList) {
      this.listItems.clear();
      this.listItems.addAll(updatedList);
      if (updatedList.size() == 0) {
         this.notFoundText.setVisibility(View.VISIBLE);
      } else {
         this.notFoundText.setVisibility(View.GONE);
         if (updatedList.size() > 4) {
            this.playerList.setLayoutManager(new GridLayoutManager(this, 5));
         } else {
            this.playerList.setLayoutManager(new GridLayoutManager(this, updatedList.size()));
         }
      }
      this.adapter.notifyDataSetChanged();
      this.adapter.notifyDataSetChanged();
   }

   /**
    * Only swaps each tab's background; the caller changes the list contents separately.
    */
   public final void selectTab(int tabIndex) {
      for(int i = 0; i < this.tabLayouts.length; ++i) {
         this.tabLayouts[i].setBackgroundResource(i == tabIndex ? R.drawable.buddiesbg_select : R.drawable.buddiesbg_unselect);
      }
   }

   /**
    * Handles the two volume keys itself on the music stream and consumes both their down and up
    * events, so the system does not act on them too. Each press refreshes SoundPlayer.volume as a
    * fraction from 0 to 1, e.g. level 7 of a maximum of 15 gives about 0.467. The float cast comes
    * before the division, so integer division cannot round every level below the maximum down to
    * 0. All other keys take the default dispatch.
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
    * super.finish() runs first, then shared static state that this screen set is reset.
    * overridePendingTransition is called straight after finishing so that the exit animation
    * applies to this close.
    */
   @Override
   public final void finish() {
      super.finish();
      // Undoes the true that onCreate set.
      GameUtils.isNotEnoughStoneShown = false;
      if (handler != null) {
         // Drops queued messages so none are delivered after the screen closes; the static field
         // is then nulled.
         handler.removeCallbacksAndMessages(null);
         handler = null;
      }
      GameUtils.dismissAllDialogs(InviteToPlay.this, tag);
      if (ActiveBoosterDialog.gameListener != null) {
         ActiveBoosterDialog.gameListener.dismiss();
      }
      GameUtils.lastPlayedCard = -1;
      overridePendingTransition(0, R.anim.transition_out);
   }

   /**
    * Routes clicks by view id to close, to the done button beside the ID field, or to one of the
    * three tabs. The first two tabs load their stored list and hide the ID field, and the third
    * shows the field and empties the grid.
    */
   @Override
   public void onClick(View view) {
      int id = view.getId();
      if (id != R.id.close) {
         if (id != R.id.done) {
            switch(id) {
            case R.id.imgBg1:
               soundPlayer.playClickSound();
               this.selectedTab = 0;
               this.selectTab(this.selectedTab);
               this.updateList(this.playersList);
               editNameLayout.setVisibility(View.GONE);
               break;
            case R.id.imgBg2:
               soundPlayer.playClickSound();
               this.selectedTab = 1;
               this.selectTab(1);
               this.updateList(this.friendsList);
               editNameLayout.setVisibility(View.GONE);
               break;
            case R.id.imgBg3:
               soundPlayer.playClickSound();
               this.selectedTab = -1;
               this.selectTab(2);
               this.editNameLayout.setVisibility(View.VISIBLE);
               this.listItems.clear();
               // The grid is emptied through the adapter's list rather than through updateList, so
               // notFoundText keeps whatever visibility the previous tab left it with.
               this.adapter.notifyDataSetChanged();
            }
         } else {
            // Input that is blank or only whitespace shows a toast and sends nothing.
            String playerId = this.nameInput.getText().toString().trim();
            if (!playerId.equals("")) {
               // The loader is dismissed and then shown again with the loading message before the
               // ID is sent.
               loader.dismiss();
               loader.show(getString(R.string.loader_msg));

               // IDs are always sent with a PI prefix: an entry of 123 becomes PI123 and the field
               // is updated to show it, while PI123 is sent unchanged.
               if (!playerId.startsWith("PI")) {
                  playerId = "PI"+ playerId;
                  nameInput.setText(playerId);
               }
               SocketEvents.sendUnlinkFacebook(playerId);
            } else {
               Toast.makeText(getApplicationContext(), getString(R.string.invalid_id), Toast.LENGTH_SHORT).show();
            }
         }
      } else {
         soundPlayer.playClickSound();
         finish();
      }

   }

   /**
    * Heights use refHeight*value/720 and widths go through scaleDesignWidth, both measured on a
    * 720-pixel design. Order matters near the end: the adapter must exist before updateList runs,
    * and the handler must exist before onResume publishes it.
    */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LinearLayout.LayoutParams params1, params2;
      this.setContentView(R.layout.invite_to_play);
      // Installs a process-wide crash handler each time this screen is created.
      Thread.setDefaultUncaughtExceptionHandler(new CrashHandler2(this));
      ArrayList chatMessages = GameUtils.chatMessages;
      this.soundPlayer = SoundPlayer.getInstance(InviteToPlay.this);
      this.loader = new LoadingDialog(this);
      this.titleText = (MagicTextView)this.findViewById(R.id.invite_play_txt);
      FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams)this.titleText.getLayoutParams();
      frameParams.width = this.displayConfig.scaleDesignWidth(654);
      frameParams.height = GameUtils.refHeight * 106 / 720;
      this.titleText.setPadding(0, 0, 0, GameUtils.refHeight * 20 / 720);
      // Sizes are passed in pixel units (unit 0) because they have already been scaled.
      this.titleText.setTextSize(0, GameUtils.scaleHeight(40.0F));
      this.titleText.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
      this.closeButton = (FrameLayout)this.findViewById(R.id.close);
      this.closeButton.setOnClickListener(this);
      frameParams = (FrameLayout.LayoutParams)this.closeButton.getLayoutParams();
      frameParams.height = frameParams.width = GameUtils.refHeight * 78 / 720;
      frameParams.topMargin = GameUtils.refHeight * 10 / 720;
      frameParams.rightMargin = this.displayConfig.scaleDesignWidth(10);

      FrameLayout.LayoutParams closeIconParams = (FrameLayout.LayoutParams)((ImageView)this.findViewById(R.id.ic_close)).getLayoutParams();
      closeIconParams.width = closeIconParams.height = GameUtils.refHeight * 34 / 720;
      FrameLayout.LayoutParams params3 = (FrameLayout.LayoutParams)((LinearLayout)this.findViewById(R.id.ll_invite_frm)).getLayoutParams();
      params3.width = this.displayConfig.scaleDesignWidth(154);
      // The tab column is shorter when Playing.autoStart is set, which matches the third tab being
      // hidden further down; at refHeight 720 this is 209 rather than 309 pixels.
      params3.height = (Playing.autoStart ? 209 : 309) * GameUtils.refHeight / 720;
      params3.topMargin = GameUtils.refHeight * 140 / 720;

      // Tab views are looked up by name (imgBg, imgic and txt followed by 1 to 3), so index i maps
      // to suffix i+1 and the layout must declare all nine ids.
      for(int i = 0; i < this.tabLayouts.length; ++i) {
         Resources res = this.getResources();
         int j = i + 1;
         this.tabLayouts[i] = (LinearLayout)this.findViewById(res.getIdentifier("imgBg" + j, "id", this.getPackageName()));
         params2 = (LinearLayout.LayoutParams)this.tabLayouts[i].getLayoutParams();
         params2.width = this.displayConfig.scaleDesignWidth(147);
         params2.height = GameUtils.refHeight * 97 / 720;
         params2.topMargin = GameUtils.refHeight * 4 / 720;
         this.tabLayouts[i].setOnClickListener(this);
         this.tabIcons[i] = (ImageView)this.findViewById(this.getResources().getIdentifier(StringUtils.concat("imgic", j), "id", this.getPackageName()));
         params1 = (LinearLayout.LayoutParams)this.tabIcons[i].getLayoutParams();
         params1.width = this.displayConfig.scaleDesignWidth(58);
         params1.height = GameUtils.refHeight * 43 / 720;
         // Only the first icon gets a left margin, and only the first label uses the smaller text
         // size.
         params1.leftMargin = this.displayConfig.scaleDesignWidth(i == 0 ? 8 : 0);
         params1.topMargin = GameUtils.refHeight * 8 / 720;
         this.tabTexts[i] = (TextView)this.findViewById(this.getResources().getIdentifier(StringUtils.concat("txt", j), "id", this.getPackageName()));
         this.tabTexts[i].setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
         TextView tv = this.tabTexts[i];
         tv.setTextSize(0, GameUtils.scaleHeight(i == 0 ? 18.0F : 22.0F));
         ViewUtils.setScaledPadding(GameUtils.refHeight, 4, 720, tv, 0, 0, 0);
      }

      // 0 is View.VISIBLE, so the ID-entry tab is shown only when Playing.autoStart is false.
      this.tabLayouts[2].setVisibility(!Playing.autoStart ? 0 : View.GONE);
      LinearLayout center = (LinearLayout)this.findViewById(R.id.center_main_linear);
      FrameLayout.LayoutParams params4 = (FrameLayout.LayoutParams)center.getLayoutParams();
      params4.width = this.displayConfig.scaleDesignWidth('\u03e8');
      params4.leftMargin = GameUtils.refHeight * 220 / 720;
      params4.topMargin = GameUtils.refHeight * 140 / 720;
      this.editNameLayout = (FrameLayout)this.findViewById(R.id.fl_editname);
      params2 = (LinearLayout.LayoutParams)this.editNameLayout.getLayoutParams();
      params2.width = this.displayConfig.scaleDesignWidth(603);
      params2.height = GameUtils.refHeight * 50 / 720;
      FrameLayout.LayoutParams inputParams = (FrameLayout.LayoutParams)(this.nameInput = (EditText)this.findViewById(R.id.editname)).getLayoutParams();
      inputParams.rightMargin = this.displayConfig.scaleDesignWidth(120);
      this.nameInput.setPadding(this.displayConfig.scaleDesignWidth(20), 0, 0, 0);
      this.nameInput.setTextSize(0, GameUtils.scaleHeight(24.0F));
      this.nameInput.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
      // Editor actions on the field go to EditorActionListener, which is given this activity.
      this.nameInput.setOnEditorActionListener(new EditorActionListener(InviteToPlay.this, 1));
      this.doneButton = (TextView)this.findViewById(R.id.done);
      this.doneButton.setOnClickListener(this);
      FrameLayout.LayoutParams doneParams = (FrameLayout.LayoutParams)this.doneButton.getLayoutParams();
      doneParams.width = this.displayConfig.scaleDesignWidth(105);
      doneParams.height = GameUtils.refHeight * 44 / 720;
      doneParams.rightMargin = this.displayConfig.scaleDesignWidth(3);
      TextView tv = this.doneButton;
      ViewUtils.setScaledPadding(GameUtils.refHeight, 2, 720, tv, 0, 0, 0);
      // French gets a smaller label size on the done button.
      tv.setTextSize(0, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 20.0F : 24.0F));
      this.doneButton.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
      this.playerList = (RecyclerView)this.findViewById(R.id.player_profile);
      params1 = (LinearLayout.LayoutParams)this.playerList.getLayoutParams();
      params1.topMargin = GameUtils.refHeight * 20 / 720;
      this.notFoundText = (TextView)this.findViewById(R.id.not_found);
      this.notFoundText.setTextSize(0, GameUtils.scaleHeight(30.0F));
      this.notFoundText.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
      // Both start hidden; updateList later reveals notFoundText if the first list is empty.
      this.editNameLayout.setVisibility(View.GONE);
      this.notFoundText.setVisibility(View.GONE);
      Intent intent = this.getIntent();
      if (intent != null) {
         this.inviteData = intent.getStringExtra("data");
      }

      // If parsing fails, the error is reported and any list not yet assigned stays as the empty
      // list from its declaration; a missing fr_list, for example, keeps the parsed players but
      // shows no friends.
      try {
         JSONObject inviteData = new JSONObject(this.inviteData);
         JSONObject dataObject = inviteData.getJSONObject("data");
         JSONArray tables = dataObject.getJSONArray("pl_list");
         Gson gson = new Gson();
         // The token's getType supplies the list type that Gson deserializes into.
         this.playersList = (ArrayList)gson.fromJson(tables.toString(), (new InviteListToken()).getType());
         JSONArray friends = dataObject.getJSONArray("fr_list");
         Gson friendsGson = new Gson();
         this.friendsList = (ArrayList)friendsGson.fromJson(friends.toString(), (new InviteListToken2()).getType());
      } catch (JSONException e) {
         SocketEvents.reportError(getApplicationContext(), e, tagName, "oncreate");
         e.printStackTrace();
      }

      // Sends message 1067 to Playing's handler, but only while that handler exists.
      if (Playing.uiHandler != null) {
         Playing.uiHandler.sendEmptyMessage(1067);
      }

      handler = new Handler(new ActivityMessageHandler(InviteToPlay.this, 3));
      // Starts with five columns; the updateList call just below resizes the grid to fit the first
      // list.
      this.playerList.setLayoutManager(new GridLayoutManager(this, 5));
      // The adapter shares listItems and takes this activity as its click listener.
      this.adapter = new MixedItemAdapter(InviteToPlay.this, this.listItems, this, 1);
      this.playerList.setAdapter(this.adapter);
      this.updateList(this.playersList);
      ActiveBoosterDialog.gameActivity = this;
      ActiveBoosterDialog.currentActivity2 = this;
      // Stays true until finish resets it.
      GameUtils.isNotEnoughStoneShown = true;

      // Stored for onWindowFocusChanged, which reapplies the same system UI flags on API 19 and
      // above.
      this.sdkVersion = Build.VERSION.SDK_INT;
      View decorView = this.getWindow().getDecorView();
      int uiOptions = 5894;
      decorView.setSystemUiVisibility(uiOptions);
      // The listener is given the decor view so it can act on system UI visibility changes.
      decorView.setOnSystemUiVisibilityChangeListener(new SystemUiHideListener(10, decorView));

   }

   /**
    * Marks the app as out of the foreground but keeps GameUtils.uiHandler and the
    * ActiveBoosterDialog references pointing at this screen.
    */
   @Override
   public final void onPause() {
      super.onPause();
      PrefrenceManager.isAppInForeground = false;
      GameUtils.uiHandler = handler;
      ActiveBoosterDialog.gameActivity = this;
      ActiveBoosterDialog.currentActivity2 = this;

   }

   /**
    * Registers this screen again, because another activity can overwrite these static references
    * while this one is in the background.
    */
   @Override
   public final void onResume() {
      super.onResume();
      PrefrenceManager.isAppInForeground = true;
      GameUtils.uiHandler = handler;
      ActiveBoosterDialog.gameActivity = this;
      ActiveBoosterDialog.currentActivity2 = this;
   }

   @Override
   public final void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      // Reapplies the flags each time focus returns; below API 19 nothing is done.
      if (this.sdkVersion >= 19 && hasFocus) {
         View decorView = this.getWindow().getDecorView();
         int uiOptions = 5894;
         decorView.setSystemUiVisibility(uiOptions);

      }

   }

   /**
    * Wraps the base context with LocaleWrapper before the activity uses it, so resources and
    * getString follow that wrapper's locale.
    */
   @Override
   public final void attachBaseContext(Context newBase) {
      super.attachBaseContext(LocaleWrapper.wrap(newBase));
   }
}
