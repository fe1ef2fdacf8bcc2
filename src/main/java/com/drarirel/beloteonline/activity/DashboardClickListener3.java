/*
 * Handles clicks for many Dashboard controls with one class, the action picked by the actionId
 * given at construction: dialogs are dismissed, rewarded videos started, screens opened and
 * requests sent through SocketEvents or ActiveBoosterDialog. State lives on the Dashboard
 * instance, its static fields and GameUtils flags, so cases affect each other; case 7, for
 * example, clears dashboard.ready, which case 9 requires. Cases that send a request show
 * dashboard.loader first and do not dismiss it here. Any actionId without its own case, 29 and up
 * or negative, falls to the default branch, which collects the video bonus.
 */
package com.drarirel.beloteonline.activity;

import com.android.billingclient.api.ProductDetails;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.CardData;
import com.drarirel.beloteonline.util.PrefrenceManager;
import app.state.GameUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class DashboardClickListener3 implements View.OnClickListener {
    public final Dashboard dashboard;
    /**
     * Fixed at construction, so one instance performs the same case on every click.
     */
    public final int actionId;

    public DashboardClickListener3(Dashboard dashboard, int actionId) {
        this.actionId = actionId;
        this.dashboard = dashboard;
    }

    /**
     * Two timestamps allow one click per 1000 ms: Dashboard.lastTapTime for cases 3, 7, 8 and 9, and
     * Dashboard.lastSearchTime for cases 1, 10, 15, 23 and 25. Controls that share a timestamp
     * also block each other for that second.
     */
    @Override
    public final void onClick(View v) {
        // Reused as the loop counter by both branches of case 7.
        int index;
        switch (actionId) {
            case 0:
                dashboard.soundPlayer.playClickSound();
                dashboard.rewardDialog2.dismiss();
                // Closing this dialog also resets GameUtils.isNotEnoughStoneShown, as cases 4, 6
                // and 9 do, so the flag is cleared whichever of those dialogs is closed.
                GameUtils.isNotEnoughStoneShown = false;
                return;
            case 1:
                // Case 1 stamps lastSearchTime without checking it, so its own taps are never held
                // back, yet each one blocks cases 10, 15, 23 and 25 for the next second.
                Dashboard.lastSearchTime = SystemClock.elapsedRealtime();
                dashboard.soundPlayer.playClickSound();
                dashboard.loader.show();
                dashboard.loader.setMessage(dashboard.getString(R.string.pleasewait));
                // Sends {"en":"TMCR","data":{}} under the event name TMCR; a JSONException is only
                // printed, and nothing here dismisses the loader.
                JSONObject actionPayload = new JSONObject();
                JSONObject details = new JSONObject();
                try {
                    actionPayload.put("en", "TMCR");
                    actionPayload.put("data", details);
                    ActiveBoosterDialog.sendData("TMCR", actionPayload);
                } catch (JSONException exc) {
                    exc.printStackTrace();
                }
                return;
            case 2:
                dashboard.soundPlayer.playClickSound();
                Dashboard.alertDialog.dismiss();
                return;
            case 3:
                if (SystemClock.elapsedRealtime() - Dashboard.lastTapTime < 1000L) {
                    return;
                }
                Dashboard.lastTapTime = SystemClock.elapsedRealtime();
                // Cases 3, 25 and 28 all call GameUtils.showRewardedVideo with the same Dashboard;
                // the flag each sets just before, isNotesVideo, isHourlyBonus or isVideoBonus, is
                // the only difference between the three calls.
                GameUtils.isNotesVideo = true;
                dashboard.soundPlayer.playClickSound();
                dashboard.loader.show();
                dashboard.loader.setMessage(dashboard.getString(R.string.videoloading));
                GameUtils.showRewardedVideo(dashboard);
                return;
            case 4:
                dashboard.soundPlayer.playClickSound();
                GameUtils.isNotEnoughStoneShown = false;
                Dashboard.infoDialog.dismiss();
                return;
            case 5:
                dashboard.soundPlayer.playClickSound();
                // The URI is GameUtils.userName with the stored Unique_ID appended, or with an
                // empty string when that preference is absent.
                Intent profileIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(GameUtils.userName + PrefrenceManager.preferences.getString("Unique_ID", "")));
                dashboard.startActivity(profileIntent);
                return;
            case 6:
                dashboard.soundPlayer.playClickSound();
                PrefrenceManager.dismissDialog(dashboard.bootDialog);
                GameUtils.isNotEnoughStoneShown = false;
                return;
            case 7:
                if (SystemClock.elapsedRealtime() - Dashboard.lastTapTime < 1000L) {
                    return;
                }
                Dashboard.lastTapTime = SystemClock.elapsedRealtime();
                // Play goes ahead when it is free or the leaf count reaches requiredCount;
                // otherwise the purchase panel below opens.
                if (dashboard.freePlay || PrefrenceManager.getLeafCount() >= dashboard.requiredCount) {
                    // Clearing ready makes case 9 ignore taps until something sets it again.
                    dashboard.ready = false;
                    // With pendingReward at 0 the home league is requested instead of the cards
                    // being dealt out.
                    if (dashboard.pendingReward == 0) {
                        dashboard.loader.show();
                        dashboard.loader.setMessage("Please wait...");
                        SocketEvents.sendGetHomeLeague();
                        return;
                    }
                    // Without a chest dialog the loader is dismissed and the cards are left
                    // untouched.
                    if (dashboard.houseOfLuckDialog == null) {
                        dashboard.loader.dismiss();
                        return;
                    }
                    // -1 marks that no card is chosen; case 10 indexes cardList2 with
                    // selectedReward, so it must hold a valid index before that case runs.
                    dashboard.selectedReward = -1;
                    Animation leftSlide = AnimationUtils.loadAnimation(dashboard, R.anim.left_curtain_in);
                    dashboard.cardImages[0].startAnimation(leftSlide);
                    dashboard.cardImages[0].setVisibility(View.VISIBLE);
                    Animation rightSlide = AnimationUtils.loadAnimation(dashboard, R.anim.right_curtain_in);
                    dashboard.cardImages[1].startAnimation(rightSlide);
                    dashboard.cardImages[1].setVisibility(View.VISIBLE);
                    index = 0;
                    // The loop is bounded by rewardLabels but also indexes glowImages,
                    // rewardFrames and rewardIcons, so those arrays need at least as many entries;
                    // each slot is reset to the closed background and hidden, with any running
                    // glow animation cleared.
                    while (index < dashboard.rewardLabels.length) {
                        if (dashboard.glowImages[index].getAnimation() != null) {
                            dashboard.glowImages[index].clearAnimation();
                        }
                        dashboard.rewardFrames[index].setBackgroundResource(R.drawable.hos_close_peti);
                        dashboard.rewardFrames[index].setVisibility(View.INVISIBLE);
                        dashboard.glowImages[index].setVisibility(View.GONE);
                        dashboard.rewardIcons[index].setVisibility(View.GONE);
                        dashboard.rewardLabels[index].setVisibility(View.GONE);
                        index++;
                    }
                    // Stamped again after the reset work, so the one-second lockout counts from
                    // here rather than from the tap.
                    Dashboard.lastTapTime = SystemClock.elapsedRealtime();
                    // DashboardActionRunnable with id 4 runs one second later; with no uiHandler
                    // the cards stay in their reset state.
                    if (Dashboard.uiHandler != null) {
                        Dashboard.uiHandler.postDelayed(new DashboardActionRunnable(dashboard, 4), 1000L);
                        return;
                    }
                    return;
                }

                // Grows the purchase panel from zero to full size about its own centre (pivot type
                // 1 is Animation.RELATIVE_TO_SELF) over 150 ms at a linear rate.
                Animation scaleAnim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
                scaleAnim.setDuration(150L);
                scaleAnim.setFillAfter(false);
                scaleAnim.setInterpolator(new LinearInterpolator());
                dashboard.purchaseLeafFrame.startAnimation(scaleAnim);
                dashboard.purchaseLeafFrame.setVisibility(View.VISIBLE);
                index = 0;
                // Buy buttons are offset by one from the purchase items.
                while (index < dashboard.purchaseItems.size()) {
                    // buyButtons needs one more entry than purchaseItems has: with two products,
                    // their prices go to buyButtons[1] and buyButtons[2].
                    dashboard.buyButtons[index + 1].setText(((ProductDetails) dashboard.purchaseItems.get(index)).getOneTimePurchaseOfferDetails().getFormattedPrice());
                    index++;
                }
                return;
            case 8:
                if (SystemClock.elapsedRealtime() - Dashboard.lastTapTime < 1000L) {
                    return;
                }
                Dashboard.lastTapTime = SystemClock.elapsedRealtime();
                dashboard.soundPlayer.playClickSound();
                // Opens MiniGame with the transition_in enter animation and no exit animation.
                dashboard.startActivity(new Intent(dashboard, MiniGame.class));
                dashboard.overridePendingTransition(R.anim.transition_in, 0);
                return;
            case 9:
                // Checked before the time gate, so taps while ready is false do not stamp
                // lastTapTime.
                if (!dashboard.ready) {
                    return;
                }
                if (SystemClock.elapsedRealtime() - Dashboard.lastTapTime < 1000L) {
                    return;
                }
                Dashboard.lastTapTime = SystemClock.elapsedRealtime();
                dashboard.soundPlayer.playClickSound();
                dashboard.houseOfLuckDialog.dismiss();
                GameUtils.isNotEnoughStoneShown = false;
                return;
            case 10:
                if (SystemClock.elapsedRealtime() - Dashboard.lastSearchTime < 1000L) {
                    return;
                }
                Dashboard.lastSearchTime = SystemClock.elapsedRealtime();
                dashboard.soundPlayer.playClickSound();
                // The chest dialog closes before the booster limit check, so it is gone even when
                // the alert then refuses the action.
                dashboard.houseOfLuckDialog.dismiss();
                // Three or more active boosters block another activation; case 23 applies the same
                // limit.
                if (Dashboard.activeBoosters.size() > 2) {
                    dashboard.showAlertDialog(dashboard.getString(R.string.aleart_title), dashboard.getString(R.string.booster_activate_error), dashboard.getString(R.string.ok_fine_1), "");
                    return;
                }

                dashboard.loader.show();
                dashboard.loader.setMessage("Please wait,,,");
                try {
                    // A reward of type coupon is sent as a card; any other type sends the r, g, b
                    // colour and name from pendingJsonPayload, and both requests give Chest as the
                    // source.
                    if (dashboard.cardList2.get(dashboard.selectedReward).getType().equals("coupon")) {
                        SocketEvents.sendSetCard(dashboard.cardList2.get(dashboard.selectedReward).getReward(), "Chest");
                        return;
                    } else {
                        SocketEvents.sendCustomTableColor(dashboard.pendingJsonPayload.getInt("r"), dashboard.pendingJsonPayload.getInt("g"), dashboard.pendingJsonPayload.getInt("b"), dashboard.pendingJsonPayload.getString("name"), "Chest");
                        return;
                    }
                } catch (JSONException err) {
                    SocketEvents.reportError(dashboard, err, dashboard.logTag, "Inner-Stone-Hol");
                    err.printStackTrace();
                    return;
                }
            case 11:
                // Cases 11 to 14 only play the click sound and shake a level label.
                dashboard.soundPlayer.playClickSound();
                Dashboard.shakeView(dashboard.eventLockLevel);
                return;
            case 12:
                dashboard.soundPlayer.playClickSound();
                Dashboard.shakeView(dashboard.liveTableLevelLabel);
                return;
            case 13:
                dashboard.soundPlayer.playClickSound();
                Dashboard.shakeView(dashboard.questLevelLabel);
                return;
            case 14:
                dashboard.soundPlayer.playClickSound();
                Dashboard.shakeView(dashboard.chestLevelLabel);
                return;
            case 15:
                if (SystemClock.elapsedRealtime() - Dashboard.lastSearchTime < 1000L) {
                    return;
                }
                Dashboard.lastSearchTime = SystemClock.elapsedRealtime();
                dashboard.soundPlayer.playClickSound();
                if (dashboard.userProfileBack.getVisibility() == View.VISIBLE) {
                    dashboard.userProfileBack.startAnimation(AnimationUtils.loadAnimation(dashboard, R.anim.bottom_out));
                    dashboard.userProfileBack.setVisibility(View.GONE);
                    return;
                }
                return;
            case 16:
                dashboard.soundPlayer.playClickSound();
                // Cases 16 and 17 scroll one position back or forward from currentIndex;
                // currentIndex itself is not changed here.
                dashboard.infoChestRecycler.scrollToPosition(dashboard.currentIndex - 1);
                return;
            case 17:
                dashboard.soundPlayer.playClickSound();
                dashboard.infoChestRecycler.scrollToPosition(dashboard.currentIndex + 1);
                return;
            case 18:
                dashboard.soundPlayer.playClickSound();
                dashboard.chooseGoldDialog.dismiss();
                return;
            case 19:
                dashboard.soundPlayer.playClickSound();
                Dashboard.muesumDialog.dismiss();
                return;
            case 20:
                dashboard.soundPlayer.playClickSound();
                // Disabling the claim button first stops a second tap during the 1500 ms before
                // DashboardActionRunnable 5 runs; unlike case 7, uiHandler is not null-checked
                // here.
                dashboard.claimButton2.setEnabled(false);
                dashboard.rewardDialog3.dismiss();
                Dashboard.uiHandler.postDelayed(new DashboardActionRunnable(dashboard, 5), 1500L);
                return;
            case 21:
                // Tapping the booster that is already selected does nothing, not even the click
                // sound.
                if (dashboard.selectedBoosterIndex == 0) {
                    return;
                }
                dashboard.soundPlayer.playClickSound();
                // The chosen slot's label turns grey with Activated when coupons.get(0) is already
                // in activeBoosters, else green with Select; case 22 does the same for slot 1.
                dashboard.boosterStatus[0].setBackgroundResource(Dashboard.activeBoosters.contains(dashboard.coupons.get(0)) ? R.drawable.unselect_reward_booster : R.drawable.select_reward_booster);
                dashboard.boosterStatus[0].setTextColor(Color.parseColor(Dashboard.activeBoosters.contains(dashboard.coupons.get(0)) ? "#ADACAC" : "#00FF06"));
                dashboard.boosterStatus[0].setText(Dashboard.activeBoosters.contains(dashboard.coupons.get(0)) ? "Activated" : "Select");
                dashboard.boosterStatus[1].setVisibility(Dashboard.activeBoosters.contains(dashboard.coupons.get(0)) ? View.VISIBLE : View.GONE);
                dashboard.boosterStatus[0].setVisibility(View.VISIBLE);
                dashboard.selectedBoosterIndex = 0;
                return;
            case 22:
                if (dashboard.selectedBoosterIndex == 1) {
                    return;
                }
                dashboard.soundPlayer.playClickSound();
                dashboard.boosterStatus[1].setBackgroundResource(Dashboard.activeBoosters.contains(dashboard.coupons.get(1)) ? R.drawable.unselect_reward_booster : R.drawable.select_reward_booster);
                dashboard.boosterStatus[1].setTextColor(Color.parseColor(Dashboard.activeBoosters.contains(dashboard.coupons.get(1)) ? "#ADACAC" : "#00FF06"));
                dashboard.boosterStatus[1].setText(Dashboard.activeBoosters.contains(dashboard.coupons.get(1)) ? "Activated" : "Select");
                dashboard.boosterStatus[0].setVisibility(Dashboard.activeBoosters.contains(dashboard.coupons.get(1)) ? View.VISIBLE : View.GONE);
                dashboard.boosterStatus[1].setVisibility(View.VISIBLE);
                dashboard.selectedBoosterIndex = 1;
                return;
            case 23:
                if (SystemClock.elapsedRealtime() - Dashboard.lastSearchTime < 1000L) {
                    return;
                }
                // With no booster selected the tap is dropped before lastSearchTime is stamped, so
                // it does not block the other controls on that timestamp.
                if (dashboard.selectedBoosterIndex == -1) {
                    return;
                }
                Dashboard.lastSearchTime = SystemClock.elapsedRealtime();
                dashboard.soundPlayer.playClickSound();
                if (Dashboard.activeBoosters.size() > 2) {
                    dashboard.showAlertDialog(dashboard.getString(R.string.aleart_title), dashboard.getString(R.string.booster_activate_error), dashboard.getString(R.string.ok_fine_1), "");
                    return;
                } else if (Dashboard.activeBoosters.contains(dashboard.coupons.get(dashboard.selectedBoosterIndex))) {
                    dashboard.showAlertDialog(dashboard.getString(R.string.aleart_title), dashboard.getString(R.string.booster_already_active), dashboard.getString(R.string.ok_fine_1), "");
                    return;
                } else {

                    // The activation is sent with the source Active_Booster_Screen, and the chosen
                    // slot is marked Activated and disabled at once, without waiting for a reply.
                    dashboard.loader.show();
                    dashboard.loader.setMessage("Please wait...");
                    SocketEvents.sendSetCard((String) dashboard.coupons.get(dashboard.selectedBoosterIndex), "Active_Booster_Screen");
                    dashboard.boosterIcons2[dashboard.selectedBoosterIndex].setEnabled(false);
                    dashboard.boosterStatus[dashboard.selectedBoosterIndex].setVisibility(View.VISIBLE);
                    dashboard.boosterStatus[dashboard.selectedBoosterIndex].setBackgroundResource(R.drawable.unselect_reward_booster);
                    dashboard.boosterStatus[dashboard.selectedBoosterIndex].setText(dashboard.getString(R.string.activated));
                    dashboard.boosterStatus[dashboard.selectedBoosterIndex].setTextColor(Color.parseColor("#ADACAC"));
                    // pendingRewards counts activations made here; once it reaches the number of
                    // coupons, or there is at most one coupon, the selection is cleared and the
                    // coupon counter hidden. With two coupons, the second activation brings it to
                    // 2 and ends selection.
                    dashboard.pendingRewards++;
                    if (dashboard.coupons.size() <= 1 || dashboard.pendingRewards >= dashboard.coupons.size()) {
                        dashboard.selectedBoosterIndex = -1;
                        dashboard.couponCountText.setVisibility(View.GONE);
                        return;
                    }

                    // selectedBoosterIndex == 0 ? 1 : 0 is the other slot; its label and the
                    // coupon counter are refreshed from whether that slot's coupon is already
                    // active.
                    View secondaryStatus = dashboard.boosterStatus[dashboard.selectedBoosterIndex == 0 ? 1 : 0];
                    secondaryStatus.setBackgroundResource(Dashboard.activeBoosters.contains(dashboard.coupons.get(dashboard.selectedBoosterIndex == 0 ? 1 : 0)) ? R.drawable.unselect_reward_booster : R.drawable.select_reward_booster);
                    TextView secondaryText = dashboard.boosterStatus[dashboard.selectedBoosterIndex == 0 ? 1 : 0];
                    secondaryText.setTextColor(Color.parseColor(Dashboard.activeBoosters.contains(dashboard.coupons.get(dashboard.selectedBoosterIndex == 0 ? 1 : 0)) ? "#ADACAC" : "#00FF06"));
                    dashboard.boosterStatus[dashboard.selectedBoosterIndex == 0 ? 1 : 0].setText(Dashboard.activeBoosters.contains(dashboard.coupons.get(dashboard.selectedBoosterIndex == 0 ? 1 : 0)) ? dashboard.getString(R.string.activated) : dashboard.getString(R.string.select));
                    dashboard.boosterStatus[dashboard.selectedBoosterIndex == 0 ? 1 : 0].setVisibility(View.VISIBLE);
                    dashboard.couponCountText.setVisibility(Dashboard.activeBoosters.contains(dashboard.coupons.get(dashboard.selectedBoosterIndex == 0 ? 1 : 0)) ? View.GONE : View.VISIBLE);
                    // Move the selection to the other booster unless it is already active.
                    int nextSelection = Dashboard.activeBoosters.contains(dashboard.coupons.get(dashboard.selectedBoosterIndex == 0 ? 1 : 0)) ? -1 : (dashboard.selectedBoosterIndex == 0 ? 1 : 0);
                    // With slot 0 just activated and coupons.get(1) not active, the selection
                    // becomes 1; if that coupon is active it becomes -1, and case 23 then ignores
                    // taps.
                    dashboard.selectedBoosterIndex = nextSelection;
                    return;
                }
            case 24:
                // Disabling skipIntroText first keeps a second tap from running the rest of this
                // case again.
                dashboard.skipIntroText.setEnabled(false);
                if (dashboard.coinImage2.getAnimation() != null) {
                    dashboard.coinImage2.clearAnimation();
                }
                if (dashboard.gemImage.getAnimation() != null) {
                    dashboard.gemImage.clearAnimation();
                }
                dashboard.gemImage.setVisibility(View.GONE);
                dashboard.introShowing = false;
                // MODEINTRO, CoincheTutorial and POTINTRO are each saved with commit, which writes
                // synchronously before the next line runs.
                PrefrenceManager.editor.putBoolean("MODEINTRO", true).commit();
                dashboard.bonusContainer.setVisibility(View.GONE);
                dashboard.footerRow.setVisibility(View.GONE);
                dashboard.soundPlayer.playClickSound();
                GameUtils.gameStarted = true;
                PrefrenceManager.editor.putBoolean("CoincheTutorial", true).commit();
                SocketEvents.sendMarkUpdatePoint("Coinche_Mode");
                dashboard.loader.show();
                dashboard.loader.setMessage(dashboard.getString(R.string.pleasewait));
                // tutorialStage 4 starts boot selection for BELOTE; any other stage starts it for
                // coinche.
                dashboard.showBootSelection(dashboard.tutorialStage == 4 ? "BELOTE" : "coinche");
                PrefrenceManager.editor.putBoolean("POTINTRO", true).commit();
                SocketEvents.sendMarkUpdatePoint("Mode_introduction");
                return;
            case 25:
                if (SystemClock.elapsedRealtime() - Dashboard.lastSearchTime < 1000L) {
                    return;
                }
                Dashboard.lastSearchTime = SystemClock.elapsedRealtime();
                dashboard.soundPlayer.playClickSound();
                GameUtils.isHourlyBonus = true;
                // videoBonusGold = hourlyBonusGold × (1 + videoHourlyBonus), truncated to long. For
                // example, 1000 and 0.5 give 1500.
                GameUtils.videoBonusGold = (long) (((double) GameUtils.hourlyBonusGold) * GameUtils.videoHourlyBonus + ((double) GameUtils.hourlyBonusGold));
                dashboard.loader.setMessage(dashboard.getString(R.string.videoloading));
                dashboard.loader.show();
                GameUtils.showRewardedVideo(dashboard);
                return;
            case 26:
                dashboard.soundPlayer.playClickSound();
                dashboard.hourlyBonusDialog.dismiss();
                return;
            case 27:
                dashboard.soundPlayer.playClickSound();
                dashboard.spinDialog.dismiss();
                return;
            case 28:
                dashboard.soundPlayer.playClickSound();
                GameUtils.isVideoBonus = true;
                dashboard.loader.show();
                dashboard.loader.setMessage(dashboard.getString(R.string.videoloading));
                GameUtils.showRewardedVideo(dashboard);
                dashboard.spinDialog.dismiss();
                return;
            default:
                dashboard.soundPlayer.playClickSound();
                dashboard.loader.show();
                dashboard.loader.setMessage(dashboard.getString(R.string.loader_msg));
                SocketEvents.sendCollectVideoBonus();
                dashboard.spinDialog.dismiss();
        }
    }
}
