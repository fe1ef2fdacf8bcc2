/*
 * Reacts when a Lighter tutorial highlight on the Dashboard is dismissed. dialogType picks a group
 * of intros and buttonIndex picks the step within it. Dismissing usually plays a click sound,
 * records a marker with SocketEvents.sendMarkUpdatePoint, shows the loader and sends a server
 * request. The unlock and special-mode steps first compare gold or notes and open an offer dialog
 * when the player cannot pay. TutorialHighlighter creates this listener with dialogType 0 and its
 * mode as buttonIndex, and onShow only toasts for groups above 2.
 */
package com.drarirel.beloteonline.activity;

import android.widget.Toast;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.SpecialMode;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.challenge.SocketEvents;
import app.dialogs.OfferDialogs;
import me.samlss.lighter.interfaces.OnLighterListener;
import app.state.GameUtils;

import org.json.JSONArray;
import org.json.JSONException;

public final class DashboardDismissListener implements OnLighterListener {
    /**
     * Group selector: 0 covers the laboratory, house-of-luck and museum intros; 1 the theme,
     * game-feature and emoji-pack intros; 2 the special-mode point gap; any other value the event
     * list.
     */
    public final int dialogType;
    public final Dashboard dashboard;
    /**
     * Step within the group; in group 2 it is the index into GameUtils.specialModes.
     */
    public final int buttonIndex;

    /**
     * The parameters come in the order dashboard, buttonIndex, dialogType, so the last argument is
     * the group.
     */
    public DashboardDismissListener(Dashboard dashboard, int buttonIndex, int dialogType) {
        this.dialogType = dialogType;
        this.dashboard = dashboard;
        this.buttonIndex = buttonIndex;
    }

    @Override
    public void onDismiss() {
        switch (dialogType) {
            case 0: {
                Dashboard dashboard = this.dashboard;
                dashboard.soundPlayer.playClickSound();
                int btn = buttonIndex;
                // Step 0 is the laboratory, 1 the house of luck and 2 the museum; any other step
                // only plays the sound.
                if (btn != 0) {
                    String errorTag = dashboard.logTag;
                    if (btn != 1) {
                        if (btn == 2) {
                            // Persists that the museum intro was seen; commit() writes
                            // synchronously before the marker is sent.
                            PrefrenceManager.editor.putBoolean("CentralMuesume", true).commit();
                            SocketEvents.sendMarkUpdatePoint("Central_Museum");
                            // The unlock prompt appears only while museumLocked is false; its
                            // price is the "gold" value of GameUtils.pendingRoomJson.
                            if (!dashboard.museumLocked) {
                                try {
                                    // The gold check is strict, so gold equal to the price is
                                    // treated as too little. For example, 1000 gold against a
                                    // price of 1000 opens the not-enough-gold dialog.
                                    if (PrefrenceManager.getGold() > GameUtils.pendingRoomJson.getLong("gold")) {
                                        // The first argument 2 identifies the museum to
                                        // showChooseGoldDialog; the house-of-luck path passes 1.
                                        dashboard.showChooseGoldDialog(2, "Unlock Central Museum?",
                                                "Would you like to pay " + PrefrenceManager.formatAmount(GameUtils.pendingRoomJson.getLong("gold")) +
                                                        " for unlock Central Museum?");
                                    } else {
                                        OfferDialogs.showNotEnoughGold(dashboard, dashboard.loader, dashboard.scaler,
                                                dashboard.soundPlayer, GameUtils.pendingRoomJson.getLong("gold"), "Museum-Unlock");
                                    }
                                } catch (JSONException e) {
                                    // A missing "gold" key is reported through
                                    // SocketEvents.reportError under the dashboard's log tag, and
                                    // no dialog opens.
                                    SocketEvents.reportError(dashboard, e, errorTag, "Unlockiscentralmuseumlock");
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        PrefrenceManager.editor.putBoolean("HouseOfLuck", true).commit();
                        SocketEvents.sendMarkUpdatePoint("House_of_Luck");
                        // This lock is a static field of Dashboard, unlike the museum's instance
                        // field, and the price comes from pendingInviteJson.
                        if (!Dashboard.houseOfLuckLocked) {
                            try {
                                // Same strict comparison as the museum: gold must exceed the price
                                // to reach the unlock prompt.
                                if (PrefrenceManager.getGold() > GameUtils.pendingInviteJson.getLong("gold")) {
                                    dashboard.showChooseGoldDialog(1, "Unlock HouseOfLuck?",
                                            "Would you like to pay " + PrefrenceManager.formatAmount(GameUtils.pendingInviteJson.getLong("gold")) +
                                                    " for unlock the House Of Luck?");
                                } else {
                                    OfferDialogs.showNotEnoughGold(dashboard, dashboard.loader, dashboard.scaler,
                                            dashboard.soundPlayer, GameUtils.pendingInviteJson.getLong("gold"), "HOL-Unlock");
                                }
                            } catch (JSONException e) {
                                SocketEvents.reportError(dashboard, e, errorTag, "Unlockishouesoflucklock");
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // Laboratory intro
                    PrefrenceManager.editor.putBoolean("LaborartyIntro", true).commit();
                    SocketEvents.sendMarkUpdatePoint("Laboratory");
                    // The loader is shown before the request goes out, so the screen waits for the
                    // server reply.
                    dashboard.loader.show();
                    dashboard.loader.setMessage("Please Wait...");
                    SocketEvents.sendLeaveDeal();
                }
                break;
            }
            case 1: {
                Dashboard dashboard = this.dashboard;
                dashboard.soundPlayer.playClickSound();
                // Step 0 asks for table details, 1 for game features and 2 for earn features; any
                // other step only plays the sound.
                if (buttonIndex != 0) {
                    if (buttonIndex == 1) {
                        SocketEvents.sendMarkUpdatePoint("gameFeatures");
                        dashboard.loader.show();
                        dashboard.loader.setMessage(dashboard.getString(R.string.loader_msg));
                        SocketEvents.sendGetGameFeature();
                    } else if (buttonIndex == 2) {
                        SocketEvents.sendMarkUpdatePoint("EmojiPack");
                        dashboard.loader.show();
                        dashboard.loader.setMessage(dashboard.getString(R.string.loader_msg));
                        SocketEvents.sendGetEarnFeatures();
                    }
                } else {
                    SocketEvents.sendMarkUpdatePoint("Theme_Intro");
                    dashboard.loader.show();
                    dashboard.loader.setMessage(dashboard.getString(R.string.loader_msg));
                    SocketEvents.sendGetTableDetails();
                }
                break;
            }
            case 2: {
                Dashboard dashboard2 = this.dashboard;
                // Clears both intro flags before any balance check, so the point-gap intro counts
                // as closed whatever happens next.
                dashboard2.introShowing = false;
                Dashboard.pointGapShown = false;
                SocketEvents.sendMarkUpdatePoint("Point_Gap");
                dashboard2.soundPlayer.playClickSound();
                int idx = buttonIndex;
                // Reads the last entry of the mode's value list. For values [100, 500, 2000] it
                // gets 2000. An empty list makes get(-1) throw.
                int lastTarget = ((Integer) ((SpecialMode) GameUtils.specialModes.get(idx)).getValue().get(
                        ((SpecialMode) GameUtils.specialModes.get(idx)).getValue().size() - 1)).intValue();
                // Gold must exceed that last value. Otherwise the not-enough-gold dialog asks for
                // 16 times bv, for example 16 × 250 = 4000.
                if (lastTarget >= PrefrenceManager.getGold()) {
                    OfferDialogs.showNotEnoughGold(Dashboard.instance, dashboard2.loader, dashboard2.scaler,
                            dashboard2.soundPlayer, 16L * ((SpecialMode) GameUtils.specialModes.get(idx)).getBv(), "Special-Mode");
                } else if (((SpecialMode) GameUtils.specialModes.get(idx)).getNotes() > PrefrenceManager.getNotes()) {
                    OfferDialogs.showBundleOffer(2, Dashboard.instance, dashboard2.scaler, dashboard2.soundPlayer);
                } else {
                    dashboard2.loader.show();
                    dashboard2.loader.setMessage(dashboard2.getString(R.string.pleasewait));
                    // Sends every field of the chosen mode, wrapping its value and point lists in
                    // JSONArray.
                    SocketEvents.sendPlayGameWithPoints(((SpecialMode) GameUtils.specialModes.get(idx)).getBv(),
                            ((SpecialMode) GameUtils.specialModes.get(idx)).getGems(),
                            ((SpecialMode) GameUtils.specialModes.get(idx)).getMode(),
                            ((SpecialMode) GameUtils.specialModes.get(idx)).getPoint(),
                            new JSONArray(((SpecialMode) GameUtils.specialModes.get(idx)).getValue()),
                            new JSONArray(((SpecialMode) GameUtils.specialModes.get(idx)).getPointarray()),
                            ((SpecialMode) GameUtils.specialModes.get(idx)).getNotes());
                }
                break;
            }
            default: {
                Dashboard dashboard3 = this.dashboard;
                dashboard3.soundPlayer.playClickSound();
                // The loader is shown and introShowing cleared before the dispatch. Steps 0–6 each
                // send one request plus a marker; other values send nothing while the loader stays
                // up.
                dashboard3.loader.show();
                dashboard3.loader.setMessage("Please Wait.");
                dashboard3.introShowing = false;
                switch (buttonIndex) {
                    case 0:
                        SocketEvents.sendEndDealResult(false);
                        SocketEvents.sendMarkUpdatePoint("Event_10");
                        break;
                    case 1:
                        SocketEvents.sendLeaveInvite();
                        SocketEvents.sendMarkUpdatePoint("Champion_League");
                        break;
                    case 2:
                        SocketEvents.sendGetLobbyState("");
                        SocketEvents.sendMarkUpdatePoint("Daily_Spin");
                        break;
                    case 3:
                        SocketEvents.sendTableMenuData();
                        SocketEvents.sendMarkUpdatePoint("Tonk_Master");
                        break;
                    case 4:
                        SocketEvents.sendGetMessages();
                        SocketEvents.sendMarkUpdatePoint("Mini_Game");
                        break;
                    case 5:
                        SocketEvents.sendFriendGameEnter();
                        SocketEvents.sendMarkUpdatePoint("Free_Gold");
                        break;
                    case 6:
                        SocketEvents.sendSetMyDetails();
                        SocketEvents.sendMarkUpdatePoint("slotmania");
                        break;
                }
                break;
            }
        }
    }

    @Override
    public void onShow(int progress) {
        switch (dialogType) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                Toast.makeText(dashboard.getApplicationContext(), "Show " + (progress + 1), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
