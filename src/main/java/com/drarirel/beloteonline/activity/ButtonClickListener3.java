/*
 * Handles taps on Dashboard buttons, one listener instance per button, with the action number
 * given to the constructor selecting the branch in onClick. Each branch plays the click sound and
 * then dismisses or shows a dialog, starts another activity, animates a view, or sends an event
 * through SocketEvents or ActiveBoosterDialog. Actions 6, 7, 9 and 10 share the static
 * Dashboard.lastSearchTime as a one-second tap guard. Actions 5 and 6 cooperate through
 * selectedRewardIndex: the spin lands on that segment and the claim sends the reward at that same
 * index.
 */
package com.drarirel.beloteonline.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;

import app.challenge.ActiveBoosterDialog;
import app.challenge.AppState;
import app.challenge.SocketEvents;
import app.state.GameUtils;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.Minireward;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class ButtonClickListener3 implements View.OnClickListener {
    /**
     * The action number is read once per tap; any value outside 0 to 13 falls to the default
     * branch.
     */
    public final int action; public final Dashboard dashboard;

    @Override public final void onClick(View v) {
        int a = action; Dashboard dashboard = this.dashboard;
        switch (a) {
            case 0:
                dashboard.soundPlayer.playClickSound();
                // With three or more boosters already active, the activation is refused with an
                // alert; with two or fewer, the level-up dialog is dismissed and the double XP
                // coupon dialog opens.
                if (Dashboard.activeBoosters.size() > 2) {
                    dashboard.showAlertDialog(dashboard.getString(R.string.aleart_title), dashboard.getString(R.string.booster_activate_error), dashboard.getString(R.string.ok_fine_1), "");
                } else {
                    PrefrenceManager.dismissDialog(Dashboard.levelUpDialog);
                    ActiveBoosterDialog.openCardDialog(3, dashboard, dashboard, "double_xp_coupon");
                }
                return;
            case 1:
                dashboard.soundPlayer.playClickSound();
                dashboard.luckySpinDialog.dismiss();
                return;
            case 2:
                dashboard.soundPlayer.playClickSound();
                dashboard.loader.show();
                dashboard.loader.setMessage(dashboard.getString(R.string.videoloading));
                // The loader shows the video-loading message while GameUtils requests the rewarded
                // video; the lucky spin dialog is closed after the request, not before.
                GameUtils.showRewardedVideo(dashboard);
                dashboard.luckySpinDialog.dismiss();
                return;
            case 3:
                dashboard.soundPlayer.playClickSound();
                GameUtils.isNotEnoughStoneShown = false;
                Dashboard.rewardDialog.dismiss();
                return;
            case 4:
                dashboard.soundPlayer.playClickSound();
                // In mini-game mode the tap opens MiniGame with a slide-in transition; otherwise
                // the free chips dialog is shown. The reward dialog closes in both cases.
                if (dashboard.isMiniGame) {
                    dashboard.startActivity(new Intent(dashboard, MiniGame.class));
                    dashboard.overridePendingTransition(R.anim.transition_in, R.anim.none);
                } else {
                    dashboard.showFreeChipsDialog();
                }
                GameUtils.isNotEnoughStoneShown = false;
                Dashboard.rewardDialog.dismiss();
                return;
            case 5:
                dashboard.soundPlayer.playClickSound();
                dashboard.spinButton.setBackgroundResource(R.drawable.btn_spindis_rw);
                // Disabling the button and swapping its background stop a second spin from
                // starting while this one runs.
                dashboard.spinButton.setEnabled(false);
                // Six full turns plus the selected reward's segment
                RotateAnimation r = new RotateAnimation(0f, dashboard.selectedRewardIndex * 30 + 2160, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                // Fill-after keeps the wheel at its final angle when the 5000 ms animation ends,
                // and the decelerate interpolator slows it toward that stop.
                r.setDuration(5000); r.setRepeatCount(0); r.setFillAfter(true); r.setInterpolator(new DecelerateInterpolator());
                Dashboard.rewardDialog.findViewById(R.id.frm_spinner_value).startAnimation(r);
                dashboard.soundPlayer.playSpinSound();
                // The end of the spin is handled by a DashboardAnimationListener in mode 1.
                r.setAnimationListener(new DashboardAnimationListener(dashboard, 1));
                return;
            case 6:
                {
                    // Ignore taps within one second of the previous one
                    if (SystemClock.elapsedRealtime() - Dashboard.lastSearchTime < 1000L) { return; }
                    // The timestamp is written before any other work, so every tap within the next
                    // second on actions 6, 7, 9 or 10 is ignored, even if this one fails.
                    Dashboard.lastSearchTime = SystemClock.elapsedRealtime(); dashboard.soundPlayer.playClickSound();
                    // The same selectedRewardIndex that set the wheel's stopping angle picks the
                    // reward sent to the server.
                    Minireward reward = (Minireward) dashboard.spinnerItems.get(dashboard.selectedRewardIndex);
                    int nextSpinValue = dashboard.nextSpinCount; boolean isMiniGame = dashboard.isMiniGame; int miniGameSpinPoint = dashboard.miniGameSpinPoint; int spinpoint = dashboard.spinPoint;
                    JSONObject json = new JSONObject(); JSONObject freeChipJSON = new JSONObject();
                    try {
                        freeChipJSON.put("type", reward.type);
                        // Only the field matching the reward type is added; a type not listed
                        // sends just the type plus the spin point fields.
                        switch (reward.type) {
                            case "gold": freeChipJSON.put("gold", reward.gold); break;
                            case "gems": freeChipJSON.put("gems", reward.gems); break;
                            case "notes": freeChipJSON.put("notes", reward.notes); break;
                            case "leaf": freeChipJSON.put("leaf", reward.leaf); break;
                            case "candy": freeChipJSON.put("candy", reward.candy); break;
                            case "stone": freeChipJSON.put("color", reward.color); freeChipJSON.put("stone", reward.stone); break;
                            case "coupon": freeChipJSON.put("name", reward.name); break;
                        } freeChipJSON.put(isMiniGame ? "Mini_game_spin_point" : "free_gold_spin_point", miniGameSpinPoint);
                        freeChipJSON.put("spin_point", spinpoint); freeChipJSON.put(isMiniGame ? "Mini_game_Nextspiner" : "free_gold_Nextspiner", nextSpinValue);
                        // The event name goes both into the en field and into the first argument
                        // of sendData: CSPIN for mini-game claims and CFSPIN for free-gold claims.
                        json.put("en", isMiniGame ? "CSPIN" : "CFSPIN"); json.put("data", freeChipJSON); ActiveBoosterDialog.sendData(isMiniGame ? "CSPIN" : "CFSPIN", json);
                    } catch (JSONException e) { e.printStackTrace(); }
                    // A JSON failure only prints the stack trace, and the frame animation below
                    // still runs. Any animator left from a previous tap is cancelled first, so two
                    // sets never drive storeFrame2 at once, and the new set is saved so the next
                    // tap can cancel it.
                    if (dashboard.runningAnimator != null) { dashboard.runningAnimator.cancel(); } AnimatorSet set = new AnimatorSet();
                    // storeFrame2 moves so that its X and Y reach the left and top of
                    // highlightRect while both scales go to scaleFactor; all four run together
                    // over animationDuration.
                    ObjectAnimator translateX = ObjectAnimator.ofFloat(dashboard.storeFrame2, View.X, dashboard.highlightRect.left); ObjectAnimator translateY = ObjectAnimator.ofFloat(dashboard.storeFrame2, View.Y, dashboard.highlightRect.top);
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(dashboard.storeFrame2, View.SCALE_X, dashboard.scaleFactor); ObjectAnimator scaleY = ObjectAnimator.ofFloat(dashboard.storeFrame2, View.SCALE_Y, dashboard.scaleFactor);
                    set.play(translateX).with(translateY).with(scaleX).with(scaleY); set.setDuration(dashboard.animationDuration); set.setInterpolator(new DecelerateInterpolator());
                    set.addListener(new DashboardAnimatorListener(dashboard, 0)); set.start(); dashboard.runningAnimator = set;
                    return;
                }
            case 7:
                {
                    if (SystemClock.elapsedRealtime() - Dashboard.lastSearchTime < 1000L) { return; }
                    // gameIndex is reset to 0, and a room table change for roomTableId is sent
                    // before the level-up popup plays its exit animation.
                    Dashboard.lastSearchTime = SystemClock.elapsedRealtime(); dashboard.soundPlayer.playClickSound(); dashboard.gameIndex = 0; SocketEvents.sendRoomTableChange(dashboard.roomTableId);
                    // The container is set to GONE right after its exit animation starts.
                    Animation anim = AnimationUtils.loadAnimation(dashboard, R.anim.popup_out); dashboard.levelUpContainer.startAnimation(anim); dashboard.levelUpContainer.setVisibility(View.GONE);
                    // The tooltip's animation is cleared only if one is attached.
                    if (dashboard.openAgainTooltip.getAnimation() != null) { dashboard.openAgainTooltip.clearAnimation(); } GameUtils.isNotEnoughStoneShown = false;
                    // The unlock dialog follows only when unlockShowing is set, the player is at
                    // level 7 and GameUtils does not mark the user as logged out.
                    if (dashboard.unlockShowing && Dashboard.playerLevel == 7 && !GameUtils.isLoggedOut) { dashboard.showUnlockDialog(); }
                    return;
                }
            case 8:
                dashboard.soundPlayer.playClickSound();
                dashboard.activateFrame.setVisibility(View.GONE);
                return;
            case 9:
                {
                    if (SystemClock.elapsedRealtime() - Dashboard.lastSearchTime < 1000L) { return; }
                    Dashboard.lastSearchTime = SystemClock.elapsedRealtime(); dashboard.soundPlayer.playClickSound(); Dashboard.cardsDialog.dismiss(); GameUtils.isNotEnoughStoneShown = false;
                    // cancelled is cleared before the review request, so one set flag yields one
                    // request.
                    if (dashboard.cancelled) {
                        dashboard.cancelled = false; GameUtils.requestReview(dashboard);
                    }
                    return;
                }
            case 10:
                {
                    if (SystemClock.elapsedRealtime() - Dashboard.lastSearchTime < 1000L) { return; }
                    Dashboard.lastSearchTime = SystemClock.elapsedRealtime(); dashboard.soundPlayer.playClickSound();
                    // An owned coupon is activated through sendSetCard unless one is already
                    // active. An unowned coupon is bought only if the red, green and blue stones
                    // each cover the gold, gems and notes prices. For prices 10, 5, 0 against
                    // stones 12, 3, 0, the gems check fails and the insufficient dialog opens.
                    if (dashboard.couponState.getOwnedCount() > 0) {
                        if (dashboard.couponState.getActiveTime() > 0L) {
                            dashboard.showAlertDialog(dashboard.getString(R.string.alert), dashboard.getString(R.string.coupon_already_active), dashboard.getString(R.string.ok), "");
                        } else {
                            dashboard.loader.show(); dashboard.loader.setMessage(dashboard.getString(R.string.pleasewait));
                            // The activate frame closes as soon as the request is sent, without
                            // waiting for a reply.
                            SocketEvents.sendSetCard(dashboard.couponState.getId(), "laboratory"); dashboard.activateFrame.setVisibility(View.GONE);
                        }
                    } else {
                        if (dashboard.couponState.getGoldPrice() <= PrefrenceManager.getRedStones() && dashboard.couponState.getGemsPrice() <= PrefrenceManager.getGreenStones() && dashboard.couponState.getNotesPrice() <= PrefrenceManager.getBlueStones()) {
                            dashboard.loader.show(); dashboard.loader.setMessage(dashboard.getString(R.string.pleasewait));
                            SocketEvents.sendCustomTableColor(dashboard.couponState.getGoldPrice(), dashboard.couponState.getGemsPrice(), dashboard.couponState.getNotesPrice(), dashboard.couponState.getId(), "laboratory");
                            dashboard.activateFrame.setVisibility(View.GONE);
                        } else {
                            // The insufficient dialog receives all three prices, and no request is
                            // sent.
                            AppState.showInsufficientDialog(dashboard.couponState.getGoldPrice(), dashboard.couponState.getGemsPrice(), dashboard.couponState.getNotesPrice(), dashboard);
                        }
                    }
                    return;
                }
            case 11:
                // Action 11 only plays the click sound.
                dashboard.soundPlayer.playClickSound();
                return;
            case 12:
                {
                    // Unlike action 7, actions 12, 13 and the default hide the container as
                    // INVISIBLE, so it keeps its layout space.
                    dashboard.soundPlayer.playClickSound(); Animation anim = AnimationUtils.loadAnimation(dashboard, R.anim.popup_out); dashboard.levelUpContainer.startAnimation(anim); dashboard.levelUpContainer.setVisibility(View.INVISIBLE);
                    // 30 gems or more opens GemsConverter; fewer open MiniGame.
                    if (PrefrenceManager.getGems() >= 30) { dashboard.startActivity(new Intent(dashboard, GemsConverter.class)); dashboard.overridePendingTransition(R.anim.transition_in, 0); }
                    else { dashboard.startActivity(new Intent(dashboard, MiniGame.class)); dashboard.overridePendingTransition(R.anim.transition_in, 0); } SocketEvents.sendRoomTableChange(dashboard.roomTableId); GameUtils.isNotEnoughStoneShown = false;
                    return;
                }
            case 13:
                {
                    dashboard.soundPlayer.playClickSound(); Animation anim = AnimationUtils.loadAnimation(dashboard, R.anim.popup_out); dashboard.levelUpContainer.startAnimation(anim); dashboard.levelUpContainer.setVisibility(View.INVISIBLE);
                    // House of Luck opens only with 5 leaves or more; the room change
                    // is sent either way.
                    if (PrefrenceManager.getLeafCount() >= 5) { dashboard.showHouseOfLuck(); } SocketEvents.sendRoomTableChange(dashboard.roomTableId); GameUtils.isNotEnoughStoneShown = false;
                    return;
                }
            default:
                {
                    dashboard.soundPlayer.playClickSound(); Animation anim = AnimationUtils.loadAnimation(dashboard, R.anim.popup_out); dashboard.levelUpContainer.startAnimation(anim); dashboard.levelUpContainer.setVisibility(View.INVISIBLE);
                    // Every action from 14 up lands here. The player group request and its loader
                    // are sent only with 5 candy or more, while the room table change is sent
                    // either way.
                    if (PrefrenceManager.getCandy() >= 5) { dashboard.loader.show(); dashboard.loader.setMessage("Please Wait..."); SocketEvents.sendSetPlayerGroup(); } SocketEvents.sendRoomTableChange(dashboard.roomTableId); GameUtils.isNotEnoughStoneShown = false;
                    return;
                }
        }
    }
    /**
     * Each button gets its own instance bound to one Dashboard and one action number.
     */
    public ButtonClickListener3(Dashboard dashboard, int action) { this.action = action; this.dashboard = dashboard; }
}
