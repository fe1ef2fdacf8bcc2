/*
 * Handles two kinds of click on the StarPlayer screen, and index means something different in
 * each. Type 0 plays the click sound, dismisses the popup and acts on choice index. Choice 0 sends
 * a seat-join request or opens a bundle offer. Choice 1 only dismisses, and choice 2 sends a
 * rejoin request and messages the dashboard handler with 1177. Any other type treats index as a
 * museum slot: after a one-second debounce it records the slot, shows a loader, may swap list
 * entries, and sends an MIA event with the slot's col, tier and name.
 */
package com.drarirel.beloteonline.activity;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.MuesumModel;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.OfferDialogs;
import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;

public final class StarPlayerClickListener implements View.OnClickListener {
   // selects which of the two click actions this listener performs
   public final int type;
   public final StarPlayer player;
   public final int index;

   @Override
   public final void onClick(View view) {
      int type = this.type;
      int index = this.index;
      StarPlayer player = this.player;
      switch (type) {
         case 0:
            player.soundPlayer.playClickSound();
            player.popupDialog.dismiss();
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     return;
                  }

                  player.loadingDialog.show(player.getString(R.string.pleasewait));
                  player.loadingDialog.dismiss();
                  SocketEvents.sendRejoinGameRequest();
                  Handler dashboardHandler = Dashboard.uiHandler;
                  if (dashboardHandler != null) {
                     dashboardHandler.sendEmptyMessage(1177);
                  }
               } else {
                  player.popupDialog.dismiss();
               }
            } else if (player.selectedMode > PrefrenceManager.getNotes() && !player.leftGameFlag) {
               OfferDialogs.showBundleOffer(2, player, player.gameUtils, player.soundPlayer);
            } else {
               player.loadingDialog.show(player.getString(R.string.pleasewait));
               player.loadingDialog.dismiss();
               SocketEvents.sendJoinPlayerSeat();
            }
            break;
         default:
            Handler playerHandler = StarPlayer.uiHandler;
            // ignore clicks that follow the previous one within a second
            if (SystemClock.elapsedRealtime() - player.lastClickTime < 1000L) {
               return;
            }

            // The time is stamped only after the check passes. A click rejected inside the window
            // therefore neither runs nor extends the window.
            player.lastClickTime = SystemClock.elapsedRealtime();
            player.canPlay = false;
            player.modeIndex = index;
            player.soundPlayer.playClickSound();
            if (player.introArrow3.getAnimation() != null) {
               player.introArrow3.clearAnimation();
            }

            player.introArrow3.setVisibility(View.GONE);
            // CandyClick is set once, on the first tap made while candyCount is 5 or more. commit
            // writes it to storage synchronously.
            if (!PrefrenceManager.preferences.getBoolean("CandyClick", false) && player.candyCount >= 5) {
               PrefrenceManager.editor.putBoolean("CandyClick", true).commit();
            }

            player.loadingDialog.dismiss();
            player.loadingDialog.show(player.getString(R.string.loader_msg));
            int selected;
            // An empty slot stores -1 as selectedMuseum; any other slot stores its col. This value
            // is read before any swap below.
            if (((MuesumModel)player.museumList.get(player.modeIndex)).isEmpty()) {
               selected = -1;
            } else {
               selected = ((MuesumModel)player.museumList.get(player.modeIndex)).getCol();
            }

            player.selectedMuseum = selected;
            // When cardOpened is set, the tapped entry trades places with the first empty entry,
            // if there is one. For example, tapping slot 2 when slot 0 is the first empty entry
            // moves the tapped entry to 0 and the empty one to 2. The values read below then
            // describe the empty entry, so col becomes -1.
            if (player.cardOpened) {
               for(int position = 0; position < player.museumList.size(); ++position) {
                  if (((MuesumModel)player.museumList.get(position)).isEmpty()) {
                     Collections.swap(player.museumList, player.modeIndex, position);
                     break;
                  }
               }
            }

            int tier = ((MuesumModel)player.museumList.get(player.modeIndex)).getTier();
            int col;
            // Read after the possible swap, so col can differ from selectedMuseum.
            if (((MuesumModel)player.museumList.get(player.modeIndex)).isEmpty()) {
               col = -1;
            } else {
               col = ((MuesumModel)player.museumList.get(player.modeIndex)).getCol();
            }

            String name = ((MuesumModel)player.museumList.get(player.modeIndex)).getName();
            // The payload goes under data, with the event name MIA under en, and the same name is
            // passed to sendData.
            JSONObject message = new JSONObject();
            JSONObject data = new JSONObject();

            try {
               data.put("i", col);
               data.put("t", tier);
               data.put("name", name);
               message.put("en", "MIA");
               message.put("data", data);
               ActiveBoosterDialog.sendData("MIA", message);
            } catch (JSONException exception) {
               exception.printStackTrace();
            }
      }

   }

   public StarPlayerClickListener(StarPlayer player, int index, int type) {
      this.type = type;
      this.player = player;
      this.index = index;
   }
}
