/*
 * One click listener shared by several screens, where the type set by the constructor picks the
 * branch in onClick and decides how owner, data, extra and position are read. Type 0 closes an
 * alert, then either restarts the app or posts follow-up messages. Type 1 acts on a buddy row,
 * type 2 starts a Play Billing purchase, type 3 passes an offer choice to the Dashboard, and any
 * other type sends an invite to play. The class keeps no state of its own. It reads and writes
 * static fields of ActiveBoosterDialog, GameUtils, Dashboard and the screens.
 */
package app.challenge;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.BillingFlowParams;
import android.app.Activity;
import android.content.Intent;
import android.os.Process;
import android.os.SystemClock;
import android.view.View;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.BuddiesScreen;
import com.drarirel.beloteonline.activity.BuddyViewHolder;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.InviteToPlay;
import com.drarirel.beloteonline.activity.InviteViewHolder;
import com.drarirel.beloteonline.activity.MixedItemAdapter;
import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.activity.ResultActivity;
import com.drarirel.beloteonline.activity.SplashScreen;
import com.drarirel.beloteonline.model.InviteModel;
import com.drarirel.beloteonline.model.StoreData;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.state.GameUtils;
import com.drarirel.beloteonline.util.ViewUtils;

public final class ClickHandler implements View.OnClickListener {
   public final int type;
   /**
    * owner, data and extra hold different objects for each type, and each branch casts them back.
    * A mismatch throws ClassCastException.
    */
   public final Object owner;
   public final Object data;
   public final Object extra;
   /**
    * In type 0 this is the alert code. In types 1 and 2 and the default branch it indexes a list.
    */
   public final int position;

   /**
    * Types 3 and above are built only here. For type 3 the caller must pass a Dashboard and two
    * Strings. For the default branch it must pass a MixedItemAdapter, an InviteModel and an
    * InviteViewHolder.
    */
   public ClickHandler(int position, int type, Object owner, Object data, Object extra) {
      this.type = type;
      this.owner = owner;
      this.data = data;
      this.extra = extra;
      this.position = position;
   }

   /**
    * Alert button: position holds the code, data the button text, extra the title and owner the event
    * name. All three objects must be non-null, because equals is called on them.
    */
   public ClickHandler(int code, String buttonText, String title, String event) {
      this.type = 0;
      this.position = code;
      this.data = buttonText;
      this.extra = title;
      this.owner = event;
   }

   public ClickHandler(MixedItemAdapter adapter, int position, BuddyViewHolder holder, InviteModel model) {
      this.type = 1;
      this.owner = adapter;
      this.position = position;
      this.data = holder;
      this.extra = model;
   }

   /**
    * products holds ProductDetails and storeItems holds StoreData in the same order, because one
    * selected index reads both lists.
    */
   public ClickHandler(Dashboard dashboard, ArrayList products, int position, ArrayList storeItems) {
      this.type = 2;
      this.owner = dashboard;
      this.data = products;
      this.position = position;
      this.extra = storeItems;
   }

   @Override
   public final void onClick(View view) {
      String matchEvent;
      int isRejoinEvent;
      int isGemEvent;
      switch(this.type) {
         case 0: {
            try {
               // The sound plays first, and a failure is only reported, so the alert still closes.
               ActiveBoosterDialog.retryTask.playClickSound();
            }
            catch(Exception e1) {
               SocketEvents.reportError(ActiveBoosterDialog.currentActivity2, e1, ">>SOCKET ", "Just-Ok-Sound");
               e1.printStackTrace();
            }

            if(ActiveBoosterDialog.alertDialog2 != null && ActiveBoosterDialog.alertDialog2.isShowing()) {
               ActiveBoosterDialog.alertDialog2.dismiss();
            }

            // Code 6003 also posts 1068 to the result screen, but only while that screen's handler
            // exists.
            if(this.position == 6003 && ResultActivity.resultHandler != null) {
               ResultActivity.resultHandler.sendEmptyMessage(1068);
            }

            // If the button text is i_am_here or back_to_home, or the title is no_internat, the
            // app restarts. Any other alert only closes the error dialog.
            if(!this.data.equals(ActiveBoosterDialog.currentActivity2.getString(R.string.i_am_here)) && !this.extra.equals(ActiveBoosterDialog.currentActivity2.getString(R.string.no_internat)) && !this.data.equals(ActiveBoosterDialog.currentActivity2.getString(R.string.back_to_home))) {
               ActiveBoosterDialog.errorDialog.dismiss();
            }
            else {
               if(ActiveBoosterDialog.gameListener != null) {
                  ActiveBoosterDialog.gameListener.dismiss();
                  ActiveBoosterDialog.gameListener.show(ActiveBoosterDialog.currentActivity2.getString(R.string.loader_msg));
               }

               // Restart the app from the splash screen.
               GameUtils.reconnecting = false;
               Intent intent = new Intent(ActiveBoosterDialog.currentActivity2, SplashScreen.class);
               intent.addFlags(67108864);
               ActiveBoosterDialog.currentActivity2.startActivity(intent);
               Process.killProcess(Process.myPid());
               System.exit(0);
               ActiveBoosterDialog.gameActivity.finish();
               ActiveBoosterDialog.gameActivity.overridePendingTransition(R.anim.transition_in, R.anim.none);
            }

            // The owner event name picks the follow-up. ED, RJOIN and LI post 1068 to
            // GameUtils.uiHandler. MGE and FGE post 1172 to Dashboard.uiHandler. Any other name
            // posts nothing. For example, "FGE" gives isRejoinEvent 0 and isGemEvent 1, so only
            // the Dashboard is told.
            matchEvent = "MGE";
            if(!this.owner.equals("ED") && !this.owner.equals("RJOIN") && !this.owner.equals("LI")) {
               isRejoinEvent = 0;
            }
            else {
               isRejoinEvent = 1;
            }

            if(isRejoinEvent != 0 && GameUtils.uiHandler != null) {
               GameUtils.uiHandler.sendEmptyMessage(1068);
            }

            if(!this.owner.equals(matchEvent)) {
               isGemEvent = this.owner.equals("FGE") ? 1 : 0;
            }
            else {
               isGemEvent = 1;
            }

            if(isGemEvent != 0) {
               if(Dashboard.uiHandler != null) {
                  Dashboard.uiHandler.sendEmptyMessage(1172);
               }
            }

            return;
         }
         case 1: {
            BuddiesScreen screen = (BuddiesScreen)((MixedItemAdapter)this.owner).activity;
            // Debounce: a click less than 1000 ms after the last accepted one is ignored. With the
            // last click at 5000, a click at 5600 is dropped and a click at 6000 is accepted and
            // stored.
            if(SystemClock.elapsedRealtime() - screen.lastClickTime < 1000) {
               return;
            }

            screen.lastClickTime = SystemClock.elapsedRealtime();
            screen.soundPlayer.playClickSound();
            // Tabs 0 to 2 mark the model in that tab's list as disabled, so position must index
            // the current tab's list. Tab 3 disables the button itself. Any other tab disables
            // nothing.
            switch(screen.selectedTab) {
               case 0: {
                  ((InviteModel)screen.onlineList.get(this.position)).enabled = false;
                  break;
               }
               case 1: {
                  ((InviteModel)screen.offlineList.get(this.position)).enabled = false;
                  break;
               }
               case 2: {
                  ((InviteModel)screen.blockedList.get(this.position)).enabled = false;
                  break;
               }
               case 3: {
                  ((BuddyViewHolder)this.data).inviteButton.setEnabled(false);
                  break;
               }
            }

            // On tab 3 a friend request is sent while a loader shows. A model without a table id
            // has its button text set to block, and an unblock request goes out. A model with a
            // table id makes the player join that table with bet -1 and source "bh".
            InviteModel model = (InviteModel)this.extra;
            if(screen.selectedTab == 3) {
               screen.loader.dismiss();
               screen.loader.show(screen.getString(R.string.loader_msg));
               SocketEvents.sendFriendRequest(PrefrenceManager.getUserId(), model.getId(), 0, false);
            }
            else if(model.getTbid() == null) {
               ((BuddyViewHolder)this.data).inviteButton.setText(screen.getString(R.string.block));
               SocketEvents.sendUnblockUser(model.getId());
            }
            else {
               // If the loader fails, its message and the screen name are sent to the server in
               // the background. The error is reported directly only if building that JSON fails.
               try {
                  screen.loader.dismiss();
                  screen.loader.show(screen.getString(R.string.loader_msg));
               }
               catch(Exception e1) {
                  e1.printStackTrace();
                  try {
                     JSONObject object = new JSONObject();
                     object.put("error", e1.getMessage());
                     object.put("screen", screen.screenName);
                     SocketEvents.sendInBackground(object, screen);
                  }
                  catch(JSONException e2) {
                     SocketEvents.reportError(screen, e1, screen.logTag, "holder.BlockBtn onclick");
                     e2.printStackTrace();
                  }
               }

               ((BuddyViewHolder)this.data).inviteButton.setEnabled(false);
               SocketEvents.sendJoinTableOfFriend(-1, model.getTbid(), model.getId(), "bh");
            }

            return;
         }
         case 2: {
            if(SystemClock.elapsedRealtime() - Dashboard.lastSearchTime < 1000) {
               return;
            }

            Dashboard.lastSearchTime = SystemClock.elapsedRealtime();
            Dashboard dashboard = (Dashboard)this.owner;
            dashboard.soundPlayer.playClickSound();
            ArrayList products = (ArrayList)this.data;
            // With no products loaded nothing can be bought, so an error report with no exception
            // is sent instead.
            if(products.size() == 0) {
               SocketEvents.reportError(dashboard, null, dashboard.logTag, "Special-deal-Offer");
            }
            else {
               dashboard.selectedIndex = this.position;
               Objects.toString(products.get(this.position));
               // The billing flow gets exactly one ProductDetailsParams entry, built from the
               // product at selectedIndex.
               BillingFlowParams.ProductDetailsParams[] productParams = new BillingFlowParams.ProductDetailsParams[1];
               BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
               paramsBuilder.setProductDetails((ProductDetails)products.get(dashboard.selectedIndex));
               productParams[0] = paramsBuilder.build();
               BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(List.of(productParams)).build();
               // Response code 0 is the billing library's OK code. Any other code shows the
               // google_err alert and stores nothing.
               if(Dashboard.billingClient.launchBillingFlow(dashboard, flowParams).getResponseCode() != 0) {
                  dashboard.showAlertDialog(dashboard.getString(R.string.error), dashboard.getString(R.string.google_err), dashboard.getString(R.string.btn_ok), "");
               }
               else {
                  ArrayList storeItems = (ArrayList)this.extra;
                  // After the flow starts, the chosen item's price goes to Dashboard.lastPrice and
                  // its id is saved in preferences, both read from storeItems at the same index.
                  Dashboard.lastPrice = ((StoreData)storeItems.get(dashboard.selectedIndex)).getPrice();
                  PrefrenceManager.savePurchaseId(((StoreData)storeItems.get(dashboard.selectedIndex)).getId());
               }
            }
            break;
         }
         case 3: {
            Dashboard dashboard = (Dashboard)this.owner;
            dashboard.soundPlayer.playClickSound();
            // The win/loss dialog closes first. Then position and the two strings go unchanged to
            // handleOfferSelection.
            dashboard.winLossDialog.dismiss();
            dashboard.handleOfferSelection(this.position, (String)this.data, (String)this.extra);
            return;
         }
         default: {
            MixedItemAdapter adapter = (MixedItemAdapter)this.owner;
            ((InviteToPlay)adapter.activity).soundPlayer.playClickSound();
            Activity activity = adapter.activity;
            String userId = ((InviteModel)this.data).getId();
            // The ITP message names the event in "en" and nests the payload under "data". The
            // payload holds the invited uid and the current table's mode, bv, gems, tbid, ip (1
            // for a private table, else 0), si and point.
            JSONObject object = new JSONObject();
            JSONObject payload = new JSONObject();
            try {
               payload.put("uid", userId);
               payload.put("mode", Playing.gameType);
               payload.put("bv", Playing.ITEM_DELAY);
               payload.put("gems", Playing.gems);
               payload.put("tbid", GameUtils.tableId);
               payload.put("ip", GameUtils.privateTable ? 1 : 0);
               payload.put("si", GameUtils.seatIndex);
               payload.put("point", Playing.gamePoint);
               object.put("en", "ITP");
               object.put("data", payload);
               ActiveBoosterDialog.sendData("ITP", object);
            }
            catch(JSONException e1) {
               // When building the JSON fails nothing is sent, but the button and row below are
               // still disabled.
               e1.printStackTrace();
            }

            ((InviteViewHolder)this.extra).inviteButton.setEnabled(false);
            InviteToPlay play = (InviteToPlay)activity;
            // Tab 0 uses playersList, tab 1 friendsList and any other tab pendingItems, so
            // position must index that list.
            if(play.selectedTab == 0) {
               ((InviteModel)play.playersList.get(this.position)).enabled = false;
            }
            else if(play.selectedTab == 1) {
               ((InviteModel)play.friendsList.get(this.position)).enabled = false;
            }
            else {
               ((InviteModel)play.pendingItems.get(this.position)).enabled = false;
            }

            // Redrawing the list lets the row show its new disabled state.
            play.adapter.notifyDataSetChanged();
            return;
         }
      }
   }
}
