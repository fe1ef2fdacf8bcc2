/*
 * Handles taps for many Dashboard controls through one listener. The action value picks a branch
 * of onClick, and index picks the item, offer or chest within it. Branches play the click sound
 * and then start activities, dismiss dialogs, show the loader before a SocketEvents request,
 * launch a Google Play billing flow, or act on entries of dashboard.chestList. State is shared
 * through static Dashboard and GameUtils fields. lastSearchTime debounces action 11 and is stamped
 * by actions 0, 1, 9 and 10. The chest branches set GameUtils video and popup flags before handing
 * off.
 */
package com.drarirel.beloteonline.activity;

import com.android.billingclient.api.ProductDetails;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.ChestModel;
import com.drarirel.beloteonline.model.StoreData;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import app.dialogs.OfferDialogs;
import app.state.GameUtils;
import com.android.billingclient.api.BillingFlowParams;
import com.drarirel.beloteonline.util.ViewUtils;

/**
 * An action value with no case of its own, whether negative or above 11, runs the default chest
 * branch.
 */
public final class DashboardClickListener6 implements View.OnClickListener {
    public final int action;
    public final Dashboard dashboard;
    public final int index;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Read only in the default branch, as the alternative cost in the confirm-dialog call.
        int fallback = 0;
        int index = this.index;
        Dashboard dashboard = this.dashboard;
        switch (action) {
            // This action has no debounce, but it stamps lastSearchTime, so an action 11 tap
            // within the next second is dropped. Index 0 requests the league list, 1 sends device
            // details, 2 sends the set-hand-game request, 3 opens MiniGame and 4 opens
            // GemsConverter. isNotEnoughStoneShown is cleared for every index.
            case 0: {
                String pending = Dashboard.pendingMessage;
                dashboard.getClass();
                GameUtils.isNotEnoughStoneShown = false;
                dashboard.soundPlayer.playClickSound();
                Dashboard.lastSearchTime = SystemClock.elapsedRealtime();
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index == 4) {
                                    dashboard.startActivity(new Intent(dashboard, GemsConverter.class));
                                    dashboard.overridePendingTransition(
                                            R.anim.transition_in, R.anim.none);
                                }
                            }
                            else {
                                dashboard.startActivity(new Intent(dashboard, MiniGame.class));
                                dashboard.overridePendingTransition(
                                        R.anim.transition_in, R.anim.none);
                            }
                        }
                        else {
                            // Each loader use in this class dismisses before showing, which closes
                            // any loader still open from an earlier request before the new message
                            // goes up.
                            dashboard.loader.dismiss();
                            dashboard.loader.show(dashboard.getString(R.string.pleasewait));
                            SocketEvents.sendSetHandGame();
                        }
                    }
                    else {
                        dashboard.loader.dismiss();
                        dashboard.loader.show("Please Wait...");
                        SocketEvents.sendDeviceDetails();
                    }
                }
                else {
                    dashboard.loader.dismiss();
                    dashboard.loader.show(dashboard.getString(R.string.pleasewait));
                    SocketEvents.sendGetLeagueList();
                }
                // Runs for every index, so an index outside 0 to 4 only plays the sound, stamps
                // the time and closes the dialog.
                dashboard.freeChipsDialog.dismiss();
                return;
            }
            // Unlock dialog: index 0 sends a leave-deal request, 1 handles House of Luck and 2 the
            // museum. Any other index does nothing beyond the intro flag written below.
            case 1: {
                String pending = Dashboard.pendingMessage;
                dashboard.getClass();
                // Clicks within 1000 ms of the last stamp are dropped. lastTapTime holds an
                // elapsedRealtime stamp, which does not move with wall-clock changes. Cases 1, 2,
                // 9, 10 and the default all check and stamp the same field, so a click in any of
                // them blocks the others for a second.
                if (SystemClock.elapsedRealtime() - Dashboard.lastTapTime >= 1000L) {
                    Dashboard.lastTapTime = SystemClock.elapsedRealtime();
                    Dashboard.lastSearchTime = SystemClock.elapsedRealtime();
                    dashboard.soundPlayer.playClickSound();
                    if (index != 0) {
                        if (index != 1) {
                            if (index == 2) {
                                if (dashboard.museumLocked) {
                                    // With museumLocked set, a non-empty currentRoomId while
                                    // isConnected is false opens the museum dialog for that room.
                                    // An empty room id, or isConnected true, instead shows the
                                    // loader and sends the my-info request.
                                    if (!Dashboard.currentRoomId.equals("")
                                            && !Dashboard.isConnected) {
                                        Dashboard.isConnected = false;
                                        dashboard.showMuesumDialog(Dashboard.currentRoomId);
                                        Dashboard.unlockDialog.dismiss();
                                    }
                                    else {
                                        dashboard.loader.dismiss();
                                        dashboard.loader.show("Please Wait...");
                                        SocketEvents.sendMyInfo();
                                    }
                                }
                                else {
                                    // A missing or non-numeric gold key is caught and printed, so
                                    // the tap ends with no dialog.
                                    try {
                                        // The player needs strictly more gold than the price: with
                                        // a price of 500, 501 gold opens the confirm dialog, while
                                        // exactly 500 shows the not-enough-gold offer. The values
                                        // 2 here and 1 in the House of Luck path match the indexes
                                        // action 5 uses for the museum and House of Luck requests.
                                        if (PrefrenceManager.getGold()
                                                > GameUtils.pendingRoomJson.getLong("gold")) {
                                            dashboard.showChooseGoldDialog(
                                                    2,
                                                    dashboard.getString(R.string.unlock_cm_title),
                                                    dashboard.getString(
                                                            R.string.unlock_cm_msg,
                                                            PrefrenceManager.formatAmount(
                                                                    GameUtils.pendingRoomJson
                                                                            .getLong("gold"))));
                                        }
                                        else {
                                            OfferDialogs.showNotEnoughGold(
                                                    dashboard,
                                                    dashboard.loader,
                                                    dashboard.scaler,
                                                    dashboard.soundPlayer,
                                                    GameUtils.pendingRoomJson.getLong("gold"),
                                                    "Feature-Unlock-Museum");
                                        }
                                    }
                                    catch (JSONException e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }
                        }
                        else {
                            // With the static houseOfLuckLocked flag set, the tap goes straight to
                            // the House of Luck screen. When it is clear, the tap goes through the
                            // same gold check as the museum, priced from pendingInviteJson.
                            if (Dashboard.houseOfLuckLocked) {
                                dashboard.showHouseOfLuck();
                                GameUtils.isNotEnoughStoneShown = false;
                                Dashboard.unlockDialog.dismiss();
                            }
                            else {
                                try {
                                    if (PrefrenceManager.getGold()
                                            > GameUtils.pendingInviteJson.getLong("gold")) {
                                        dashboard.showChooseGoldDialog(
                                                1,
                                                dashboard.getString(R.string.unlock_hol_title),
                                                dashboard.getString(
                                                        R.string.unlock_hol_msg,
                                                        PrefrenceManager.formatAmount(
                                                                GameUtils.pendingInviteJson.getLong(
                                                                        "gold"))));
                                    }
                                    else {
                                        OfferDialogs.showNotEnoughGold(
                                                dashboard,
                                                dashboard.loader,
                                                dashboard.scaler,
                                                dashboard.soundPlayer,
                                                GameUtils.pendingInviteJson.getLong("gold"),
                                                "Feature-Unlock-HOl");
                                    }
                                }
                                catch (JSONException e2) {
                                    e2.printStackTrace();
                                }
                            }
                        }
                    }
                    else {
                        // Index 0 also closes unlockDialog and clears isNotEnoughStoneShown, as
                        // the House of Luck path does when houseOfLuckLocked is set.
                        dashboard.loader.dismiss();
                        dashboard.loader.show(dashboard.getString(R.string.pleasewait));
                        SocketEvents.sendLeaveDeal();
                        GameUtils.isNotEnoughStoneShown = false;
                        Dashboard.unlockDialog.dismiss();
                    }
                    // After any index branch, the intro flag chosen by dashboard.introStep, not by
                    // index, is committed synchronously: 0 is LaborartyIntro, 1 HouseOfLuck and 2
                    // CentralMuesume, and other values write nothing. It is written even when the
                    // gold check failed or threw.
                    int i = dashboard.introStep;
                    if (i != 0) {
                        if (i != 1) {
                            if (i == 2) {
                                PrefrenceManager.editor
                                        .putBoolean("CentralMuesume", true)
                                        .commit();
                            }
                        }
                        else {
                            PrefrenceManager.editor
                                    .putBoolean("HouseOfLuck", true)
                                    .commit();
                        }
                        return;
                    }
                    PrefrenceManager.editor
                            .putBoolean("LaborartyIntro", true)
                            .commit();
                    return;
                }
                return;
            }
            // Offer dialog: index 0 opens MiniGame, 1 and 2 buy a product, and 3 opens
            // GemsConverter. Both activity paths also dismiss houseOfLuckDialog.
            case 2: {
                String pending = Dashboard.pendingMessage;
                dashboard.getClass();
                // Uses the same lastTapTime debounce as case 1 but does not stamp lastSearchTime.
                if (SystemClock.elapsedRealtime() - Dashboard.lastTapTime >= 1000L) {
                    Dashboard.lastTapTime = SystemClock.elapsedRealtime();
                    dashboard.soundPlayer.playClickSound();
                    if (index != 0) {
                        if (index == 1 || index == 2) {
                            // With no product details there is nothing to buy, so the error is
                            // reported with the tag HOL onclick and an alert is shown instead.
                            if (dashboard.productDetailsList.size() == 0) {
                                SocketEvents.reportError(
                                        dashboard,
                                        null,
                                        dashboard.logTag,
                                        "HOL onclick");
                                dashboard.showAlertDialog(
                                        dashboard.getString(R.string.error),
                                        dashboard.getString(R.string.google_err),
                                        "OK",
                                        "");
                                return;
                            }
                            BillingFlowParams.ProductDetailsParams[] productArr = new BillingFlowParams.ProductDetailsParams[1];
                            BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder();
                            ArrayList arrayList = dashboard.productDetailsList;
                            // Offer index 1 maps to list position 0 and index 2 to position 1, in
                            // both productDetailsList and leafstoneList, so the two lists must
                            // stay in the same order.
                            builder.setProductDetails((ProductDetails) arrayList.get(index - 1));
                            productArr[0] = builder.build();
                            BillingFlowParams flowParams =
                                    BillingFlowParams.newBuilder().setProductDetailsParamsList(List.of(productArr)).build();
                            // Response code 0 is BillingResponseCode.OK; any other code shows the
                            // Google error alert and skips saving the purchase details.
                            if (Dashboard.billingClient.launchBillingFlow(dashboard, flowParams).getResponseCode() != 0) {
                                dashboard.showAlertDialog(
                                        dashboard.getString(R.string.error),
                                        dashboard.getString(R.string.google_err),
                                        dashboard.getString(R.string.btn_ok),
                                        "");
                                return;
                            }
                            // Once the flow launches, lastPurchaseId receives the product's
                            // formatted one-time price, and the matching StoreData product id is
                            // persisted through savePurchaseId.
                            Dashboard.lastPurchaseId =
                                    ((ProductDetails) dashboard.productDetailsList.get(index - 1)).getOneTimePurchaseOfferDetails().getFormattedPrice();
                            String productId =
                                    ((StoreData) dashboard.leafstoneList.get(index - 1)).getProductId();
                            PrefrenceManager.savePurchaseId(productId);
                            return;
                        } else if (index == 3) {
                            dashboard.startActivity(new Intent(dashboard, GemsConverter.class));
                            // An exit animation of 0 means none plays for the dashboard.
                            dashboard.overridePendingTransition(R.anim.transition_in, 0);
                            dashboard.houseOfLuckDialog.dismiss();
                        }
                    }
                    else {
                        dashboard.startActivity(new Intent(dashboard, MiniGame.class));
                        dashboard.overridePendingTransition(R.anim.transition_in, 0);
                        dashboard.houseOfLuckDialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
            }
            // Actions 3 and 4 only shake one label, picked by index from knockTexts or
            // leagueTexts, with no debounce.
            case 3:
                dashboard.soundPlayer.playClickSound();
                Dashboard.shakeView(dashboard.knockTexts[index]);
                return;
            case 4:
                dashboard.soundPlayer.playClickSound();
                Dashboard.shakeView(dashboard.leagueTexts[index]);
                return;
            // Confirms a gold unlock: index 1 sends ishouesoflucklock and 2 sends
            // iscentralmuseumlock through sendUpdateLeaderFilter. The chooseGoldDialog closes for
            // any index.
            case 5:
                dashboard.soundPlayer.playClickSound();
                dashboard.chooseGoldDialog.dismiss();
                if (index != 1) {
                    if (index == 2) {
                        dashboard.loader.dismiss();
                        dashboard.loader.show(dashboard.getString(R.string.loader_msg));
                        SocketEvents.sendUpdateLeaderFilter("iscentralmuseumlock");
                        return;
                    }
                    return;
                }
                dashboard.loader.dismiss();
                dashboard.loader.show(dashboard.getString(R.string.loader_msg));
                SocketEvents.sendUpdateLeaderFilter("ishouesoflucklock");
                return;
            // Clears the llw profile field by sending it as an empty string; a failure building
            // the JSON is only printed, and the dialog still closes.
            case 6:
                dashboard.soundPlayer.playClickSound();
                try {
                    SocketEvents.sendUpdateUserProfile(new JSONObject().put("llw", ""));
                }
                catch (JSONException e3) {
                    e3.printStackTrace();
                }
                dashboard.lottolandDialog.dismiss();
                // Visibility 0 is View.VISIBLE. With the bonus frame showing and index positive,
                // the multiplier grows by index (2 plus 3 gives 5) and the reward animation plays;
                // otherwise index is ignored.
                if (dashboard.bonusFrame.getVisibility() == 0 && index > 0) {
                    dashboard.rewardMultiplier += index;
                    dashboard.showRewardAnimation();
                }
                // The wait dialog opens whatever the index and frame state.
                ActiveBoosterDialog.showWaitDialog(dashboard);
                return;
            // Same profile update and multiplier rule as action 6, but without the reward
            // animation; afterwards the league list is requested.
            case 7:
                dashboard.soundPlayer.playClickSound();
                try {
                    SocketEvents.sendUpdateUserProfile(new JSONObject().put("llw", ""));
                }
                catch (JSONException e4) {
                    e4.printStackTrace();
                }
                if (dashboard.bonusFrame.getVisibility() == 0 && index > 0) {
                    dashboard.rewardMultiplier += index;
                }
                dashboard.lottolandDialog.dismiss();
                dashboard.loader.dismiss();
                dashboard.loader.show(dashboard.getString(R.string.pleasewait));
                SocketEvents.sendGetLeagueList();
                return;
            // Shows only the prize label at position index and hides the rest; an index outside
            // the array hides all of them.
            case 8: {
                dashboard.soundPlayer.playClickSound();
                int i2 = 0;
                while (true) {
                    TextView[] textViewArr = dashboard.prizeLabels;
                    if (i2 >= textViewArr.length) {
                        CountDownTimer countDownTimer = dashboard.prizeCycleTimer;
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        // The stored timer is cancelled before the new one starts, so taps here do
                        // not leave two cycle timers running from this field.
                        dashboard.prizeCycleTimer =
                                new DashboardCountdownTimer2(
                                        dashboard,
                                        5000L,
                                        15)
                                        .start();
                        return;
                    }
                    // 0 is View.VISIBLE and 8 is View.GONE.
                    textViewArr[i2].setVisibility(index == i2 ? 0 : 8);
                    i2++;
                }
            }
            // The loader is shown before branching, including on the interstitial paths. Unlock
            // state 0 with no active timers sends an unlock. Unlock state 0 with exactly one
            // active timer saves the index and sets isChestUnlockVideo before the interstitial. Otherwise a
            // ready chest is opened, and any other chest sets isChestTimeVideo and shows the
            // interstitial.
            case 9: {
                String pending = Dashboard.pendingMessage;
                dashboard.getClass();
                if (SystemClock.elapsedRealtime() - Dashboard.lastTapTime >= 1000L) {
                    Dashboard.lastTapTime = SystemClock.elapsedRealtime();
                    Dashboard.lastSearchTime = SystemClock.elapsedRealtime();
                    dashboard.soundPlayer.playClickSound();
                    dashboard.loader.dismiss();
                    dashboard.loader.show(dashboard.getString(R.string.loader_msg));
                    // Traced: unlock 0 with no timers sends the unlock, and unlock 0 with one
                    // timer queues the unlock video. Unlock 0 with two timers, or unlock 1, sends
                    // sendOpenTableCard(index, 0, 0) when isopen is 1 and otherwise shows the
                    // timed video.
                    if (((ChestModel) dashboard.chestList.get(index)).getUnlock() != 0
                            || dashboard.activeChestTimers != 0) {
                        if (((ChestModel) dashboard.chestList.get(index)).getUnlock() != 0
                                || dashboard.activeChestTimers != 1) {
                            if (((ChestModel) dashboard.chestList.get(index)).getIsopen() != 1) {
                                GameUtils.isChestTimeVideo = true;
                                GameUtils.showRewardedVideo(dashboard);
                                return;
                            }
                            SocketEvents.sendOpenTableCard(index, 0, 0);
                        }
                        else {
                            GameUtils.isChestUnlockVideo = true;
                            // pendingChestIndex keeps which chest the unlock video was for, since
                            // index is not passed to showRewardedVideo.
                            dashboard.pendingChestIndex = index;
                            GameUtils.showRewardedVideo(dashboard);
                        }
                    }
                    else {
                        SocketEvents.sendUnlockTableCard(index);
                        return;
                    }
                    return;
                }
                return;
            }
            // Pays gems to open a chest; the price checked depends on whether time is left.
            case 10: {
                String pending = Dashboard.pendingMessage;
                dashboard.getClass();
                if (SystemClock.elapsedRealtime() - Dashboard.lastTapTime >= 1000L) {
                    Dashboard.lastTapTime = SystemClock.elapsedRealtime();
                    Dashboard.lastSearchTime = SystemClock.elapsedRealtime();
                    dashboard.soundPlayer.playClickSound();
                    // With time left, the price is getChestReward(index); with lefttime 0, it is
                    // the chest's gems. For example, lefttime 120, reward 30 and 20 gems owned
                    // shows the not-enough-gems dialog. A negative lefttime matches neither test
                    // and goes straight to the request.
                    if ((((ChestModel) dashboard.chestList.get(index)).getLefttime() > 0L
                            && dashboard.getChestReward(index) > PrefrenceManager.getGems())
                            || (((ChestModel) dashboard.chestList.get(index)).getLefttime() == 0L
                                    && ((ChestModel) dashboard.chestList.get(index)).getGems()
                                            > PrefrenceManager.getGems())) {
                        ActiveBoosterDialog.showPrivateChallenge(
                                1,
                                dashboard,
                                dashboard.getString(R.string.not_enough_gems),
                                dashboard.getString(R.string.not_enough_gems_desc));
                        return;
                    }
                    dashboard.loader.dismiss();
                    dashboard.loader.show(dashboard.getString(R.string.loader_msg));
                    // The amount sent is getChestReward(index) in both timing cases, with 0 as the
                    // third argument.
                    SocketEvents.sendOpenTableCard(
                            index,
                            dashboard.getChestReward(index),
                            0);
                    return;
                }
                return;
            }
            // Debounced on lastSearchTime instead of lastTapTime. A tap here does not block the
            // lastTapTime actions, but actions 0, 1, 9 and 10 stamp lastSearchTime and so block
            // this one for a second.
            case 11: {
                String pending = Dashboard.pendingMessage;
                dashboard.getClass();
                if (SystemClock.elapsedRealtime() - Dashboard.lastSearchTime >= 1000L) {
                    Dashboard.lastSearchTime = SystemClock.elapsedRealtime();
                    dashboard.soundPlayer.playClickSound();
                    dashboard.gameIndex = 0;
                    // Here index is a gem amount compared with the player's gems, not a list
                    // position. gameIndex is already reset even when the tap is refused. The
                    // amount is sent for dashboard.pendingChestId with third argument 1, where the
                    // other chest requests pass 0.
                    if (index > PrefrenceManager.getGems()) {
                        ActiveBoosterDialog.showPrivateChallenge(
                                1,
                                dashboard,
                                dashboard.getString(R.string.not_enough_gems),
                                dashboard.getString(R.string.not_enough_gems_desc));
                        return;
                    }
                    dashboard.loader.dismiss();
                    dashboard.loader.show(dashboard.getString(R.string.loader_msg));
                    SocketEvents.sendOpenTableCard(dashboard.pendingChestId, index, 1);
                    // Stops the tooltip's running animation, if any, once the request is sent.
                    if (dashboard.openAgainTooltip.getAnimation() != null) {
                        dashboard.openAgainTooltip.clearAnimation();
                        return;
                    }
                    return;
                }
                return;
            }
            // Chest tap: an opened chest that can be opened again asks for confirmation, and an
            // opened chest that cannot is requested at no cost. A closed chest shows its popup.
            default: {
                String pending = Dashboard.pendingMessage;
                dashboard.getClass();
                if (SystemClock.elapsedRealtime() - Dashboard.lastTapTime >= 1000L) {
                    Dashboard.lastTapTime = SystemClock.elapsedRealtime();
                    dashboard.soundPlayer.playClickSound();
                    ((ChestModel) dashboard.chestList.get(index)).getClass();
                    if (((ChestModel) dashboard.chestList.get(index)).getIsopen() == 1) {
                        if (((ChestModel) dashboard.chestList.get(index)).getAgainopen() == 1) {
                            // Because this branch already requires againopen 1, the cost handed to
                            // the dialog is the chest's gems value.
                            dashboard.showConfirmDialog(
                                    dashboard.getString(R.string.open_again) + "?",
                                    dashboard.getString(R.string.chest_open_again_msg),
                                    index,
                                    (((ChestModel) dashboard.chestList.get(index)).getAgainopen() == 1)
                                            ? ((ChestModel) dashboard.chestList.get(index))
                                                    .getGems()
                                            : fallback);
                            return;
                        }
                        dashboard.loader.dismiss();
                        dashboard.loader.show("Please Wait...");
                        SocketEvents.sendOpenTableCard(index, 0, 0);
                        return;
                    }
                    // A closed chest sets isNotEnoughStoneShown, fades in chestPopup with popup_in
                    // and fills it through showChest(index, false).
                    GameUtils.isNotEnoughStoneShown = true;
                    dashboard.chestPopup.setVisibility(View.VISIBLE);
                    Animation loadAnimation =
                            AnimationUtils.loadAnimation(dashboard, R.anim.popup_in);
                    dashboard.chestPopup.startAnimation(loadAnimation);
                    dashboard.showChest(index, false);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Parameters come as dashboard, index, action, in a different order from the fields, so
     * callers pass index before action.
     */
    public DashboardClickListener6(Dashboard dashboard, int index, int action) {
        this.action = action;
        this.dashboard = dashboard;
        this.index = index;
    }
}
