/*
 * Reacts to the start and end of view animations on the Dashboard screen, with the constructor's
 * kind code picking one branch of each switch. Each branch reads or changes fields of the shared
 * Dashboard instance and static Dashboard members (rewardDialog, uiHandler, pendingMessage), so it
 * must fire only while that screen and its views exist. Several end branches chain further work:
 * kind 1 launches an AnimatorSet whose end goes to a DashboardAnimatorListener of kind 2, kind 4
 * starts a counter driven by CounterUpdateListener, and kind 11 and the default branch post
 * DelayedActionRunnable steps to uiHandler. Claim branches show the loader and send the super
 * boost claim through SocketEvents.
 */
package com.drarirel.beloteonline.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.challenge.SocketEvents;
import app.state.GameUtils;
import app.state.SoundPlayer;
import com.drarirel.beloteonline.util.StringUtils;

public final class DashboardAnimationListener implements Animation.AnimationListener {
    public final Dashboard dashboard;
    /**
     * Selects the branch in both callbacks; kinds without a start case do nothing at start, while
     * at the end any code outside 0 to 13 runs the default branch.
     */
    public final int kind;

    public DashboardAnimationListener(Dashboard dash, int kind) {
        this.kind = kind;
        this.dashboard = dash;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // no-op
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Kinds 2 and 3 both play the claim sound as their animation begins, before their end
        // branches send the claim.
        switch (this.kind) {
            case 2:
            case 3:
                this.dashboard.soundPlayer.playClaimSound();
                break;

            // The card open sound goes straight through SoundPlayer's shared pool, only when sound
            // is on in preferences and the app is in the foreground; an exception is reported with
            // a sound tag and printed rather than thrown out of the callback.
            case 6:
                Context ctx = this.dashboard.soundPlayer.context;
                try {
                    if (PrefrenceManager.isSoundEnabled() && SoundPlayer.isAppInForeground(ctx)) {
                        // SoundPool arguments: both channels at SoundPlayer.volume, priority 1,
                        // loop 0 so it plays once, and rate 1.0 for normal speed.
                        SoundPlayer.soundPool.play(
                                SoundPlayer.cardOpenSound, SoundPlayer.volume, SoundPlayer.volume, 1, 0, 1.0f);
                    }
                } catch (Exception e) {
                    SocketEvents.reportError(ctx, e, ">>>SOUND", "CardOpenMining");
                    e.printStackTrace();
                }
                break;

            case 7:
                // The layout params are changed in place; the height multiplies before dividing to
                // keep integer precision, e.g. refHeight 1080 gives 1080 * 74 / 720 = 111.
                LinearLayout.LayoutParams rewardParams = (LinearLayout.LayoutParams) this.dashboard.bonusIcon.getLayoutParams();
                rewardParams.width = this.dashboard.scaler.scaleDesignWidth(78);
                rewardParams.height = (GameUtils.refHeight * 74) / 720;
                this.dashboard.bonusIcon.setBackgroundResource(R.drawable.glow_sm);
                break;

            // The badge is made visible when its animation starts, so it is not shown before the
            // animation plays.
            case 11:
                this.dashboard.badgeImage.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        String tempText;
        switch (this.kind) {
            // Kind 0 starts the tag wobble once the first animation has finished.
            case 0:
                tempText = Dashboard.pendingMessage;
                this.dashboard.startTagWobble();
                break;

            case 1:
                this.dashboard.spinDisabledIcon.setVisibility(View.VISIBLE);
                View techDelicacyCard = Dashboard.rewardDialog.findViewById(R.id.temp_reward);

                // The zoom runs only while storeFrame2 is not yet visible, so a repeated end does
                // not restart it over a frame already shown.
                if (this.dashboard.storeFrame2.getVisibility() != View.VISIBLE) {
                    // Cancelling the earlier set keeps two animator sets from driving
                    // storeFrame2's position and scale at once.
                    if (this.dashboard.runningAnimator != null) {
                        this.dashboard.runningAnimator.cancel();
                    }

                    Rect containerRect = new Rect();
                    Point globalOffset = new Point();
                    // highlightRect is the Dashboard's own Rect, filled here by
                    // getGlobalVisibleRect, so after this branch it holds the widened start
                    // bounds.
                    Rect windowRect = this.dashboard.highlightRect;
                    techDelicacyCard.getGlobalVisibleRect(windowRect);
                    Dashboard.rewardDialog.findViewById(R.id.maincontent).getGlobalVisibleRect(containerRect, globalOffset);
                    // Both rectangles are shifted by the content view's global origin, so they
                    // share that container's coordinates and the container's rect starts at its
                    // own origin.
                    windowRect.offset(-globalOffset.x, -globalOffset.y);
                    containerRect.offset(-globalOffset.x, -globalOffset.y);

                    // Compares aspect ratios so the start rect can be widened or heightened to the
                    // container's shape. Example: container 1000x500 (2.0) against card 100x100
                    // (1.0) is true; scale = 100/500 = 0.2, the scaled width is 200, widthDiff =
                    // (200 - 100) / 2 = 50, and the card rect grows 50 on each side to 200 wide
                    // around the same centre.
                    boolean widthLonger = ((float) containerRect.width() / (float) containerRect.height())
                            > ((float) windowRect.width() / (float) windowRect.height());
                    float scale;
                    float heightDiff;
                    float widthDiff;

                    if (widthLonger) {
                        scale = (float) windowRect.height() / (float) containerRect.height();
                        widthDiff = ((float) containerRect.width() * scale - (float) windowRect.width()) / 2.0f;
                        windowRect.left = (int) ((float) windowRect.left - widthDiff);
                        windowRect.right = (int) ((float) windowRect.right + widthDiff);
                    } else {
                        // Otherwise the widths are matched and the height grows evenly above and
                        // below, the same way as the width case.
                        scale = (float) windowRect.width() / (float) containerRect.width();
                        heightDiff = ((float) containerRect.height() * scale - (float) windowRect.height()) / 2.0f;
                        windowRect.top = (int) ((float) windowRect.top - heightDiff);
                        windowRect.bottom = (int) ((float) windowRect.bottom + heightDiff);
                    }

                    techDelicacyCard.setAlpha(1.0f);
                    this.dashboard.storeFrame2.setVisibility(View.VISIBLE);
                    // A top-left pivot makes scaling grow from the corner whose X and Y are
                    // animated, so the frame's corner tracks the start rect's corner to the
                    // container's.
                    this.dashboard.storeFrame2.setPivotX(0.0f);
                    this.dashboard.storeFrame2.setPivotY(0.0f);

                    AnimatorSet animatorSet = new AnimatorSet();
                    // X and Y move from the start rect's top-left to the container's while scale
                    // goes from the computed factor to 1, so the frame appears to grow out of the
                    // card into full size.
                    animatorSet.play(ObjectAnimator.ofFloat(this.dashboard.storeFrame2, View.X, new float[]{(float) windowRect.left, (float) containerRect.left}))
                            .with(ObjectAnimator.ofFloat(this.dashboard.storeFrame2, View.Y, new float[]{(float) windowRect.top, (float) containerRect.top}))
                            .with(ObjectAnimator.ofFloat(this.dashboard.storeFrame2, View.SCALE_X, new float[]{scale, 1.0f}))
                            .with(ObjectAnimator.ofFloat(this.dashboard.storeFrame2, View.SCALE_Y, new float[]{scale, 1.0f}));
                    animatorSet.setDuration(this.dashboard.animationDuration);
                    animatorSet.setInterpolator(new DecelerateInterpolator());
                    // The set's end is handled by a DashboardAnimatorListener with kind 2.
                    animatorSet.addListener(new DashboardAnimatorListener(this.dashboard, 2));
                    animatorSet.start();
                    // Kept so the next kind 1 end can cancel it before starting a new set; the
                    // scale factor is stored on Dashboard with it.
                    this.dashboard.runningAnimator = animatorSet;
                    this.dashboard.scaleFactor = scale;

                    // glowMini spins around its centre at one full turn per 3600 ms; a repeat
                    // count of -1 means it repeats until cleared.
                    RotateAnimation spinAnim = new RotateAnimation(
                            0.0f, 360.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                    spinAnim.setFillAfter(false);
                    spinAnim.setInterpolator(new LinearInterpolator());
                    spinAnim.setDuration(3600L);
                    spinAnim.setRepeatCount(-1);
                    this.dashboard.glowMini.startAnimation(spinAnim);
                }
                break;

            // Both arms do the same thing: the claim is sent when boostIndex is -1, or otherwise
            // when normalSpinDone is false; with a boost chosen and the normal spin done, nothing
            // is sent here.
            case 2:
                if (this.dashboard.boostIndex == -1) {
                    this.dashboard.loader.setMessage("Please Wait...");
                    this.dashboard.loader.show();
                    // The claim carries goldIndex, boostIndex and notificationSource; the back
                    // button is enabled again after sending.
                    SocketEvents.sendClaimSuperBoost(this.dashboard.goldIndex, this.dashboard.boostIndex, this.dashboard.notificationSource);
                    this.dashboard.backButton.setEnabled(true);
                } else if (!this.dashboard.normalSpinDone) {
                    this.dashboard.loader.setMessage("Please Wait...");
                    this.dashboard.loader.show();
                    SocketEvents.sendClaimSuperBoost(this.dashboard.goldIndex, this.dashboard.boostIndex, this.dashboard.notificationSource);
                    this.dashboard.backButton.setEnabled(true);
                }
                break;

            // Kind 3 sends the same claim as kind 2 without its checks.
            case 3:
                this.dashboard.loader.setMessage("Please Wait...");
                this.dashboard.loader.show();
                SocketEvents.sendClaimSuperBoost(this.dashboard.goldIndex, this.dashboard.boostIndex, this.dashboard.notificationSource);
                this.dashboard.backButton.setEnabled(true);
                break;

            case 4:
                // The total of red, green and blue stones is the counter's end value. Example: a
                // total of 50 with lastRewardType 5 counts 45 up to 50 over one second, linearly.
                int currentReward = PrefrenceManager.getRedStones() + PrefrenceManager.getGreenStones() + PrefrenceManager.getBlueStones();
                ValueAnimator counterAnim = ValueAnimator.ofInt(
                        currentReward - this.dashboard.lastRewardType, currentReward);
                counterAnim.setInterpolator(new LinearInterpolator());
                counterAnim.setDuration(1000L);
                counterAnim.start();
                counterAnim.addUpdateListener(new CounterUpdateListener(this, 1));
                // Zeroing the gain means a later kind 4 end does not count the same reward again.
                this.dashboard.lastRewardType = 0;
                break;

            case 5:
                Dialog dlg = this.dashboard.currentDialog;
                // The current dialog is closed only when it exists, is still showing and no bonus
                // is active.
                if (dlg != null && dlg.isShowing() && !this.dashboard.bonusActive) {
                    this.dashboard.closeDialog();
                }
                break;

            case 6:
                // A pending retry replays the reward animation; otherwise a non-empty pending text
                // is passed to uiHandler as message 1087.
                if (this.dashboard.pendingRetry) {
                    this.dashboard.showRewardAnimation();
                } else if (!this.dashboard.pendingText.equals("")) {
                    Message msg = new Message();
                    msg.obj = this.dashboard.pendingText;
                    msg.what = 1087;
                    Dashboard.uiHandler.sendMessage(msg);
                }
                break;

            case 7:
                this.dashboard.soundPlayer.playRewardSound();
                // Clearing pendingRetry here stops a following kind 6 end from replaying the
                // reward animation.
                this.dashboard.pendingRetry = false;
                this.dashboard.rewardLayout.setVisibility(View.INVISIBLE);
                if (!this.dashboard.pendingText.equals("")) {
                    Message topMsg = new Message();
                    topMsg.obj = this.dashboard.pendingText;
                    topMsg.what = 1087;
                    Dashboard.uiHandler.sendMessage(topMsg);
                }
                break;

            // Kind 8 hides the floating text and refreshes the title through StringUtils.showGold.
            case 8:
                this.dashboard.floatingText.setVisibility(View.INVISIBLE);
                StringUtils.showGold(this.dashboard.titleText);
                break;

            // Kind 9 starts the image pulse once its animation has finished.
            case 9:
                tempText = Dashboard.pendingMessage;
                this.dashboard.pulseImage();
                break;

            // Kind 10 hides the floating text and shows the stored gem count in formatted form.
            case 10:
                this.dashboard.floatingText.setVisibility(View.INVISIBLE);
                this.dashboard.gemsText.setText(
                        PrefrenceManager.formatNumber(PrefrenceManager.getGems()));
                break;

            // The next step, DelayedActionRunnable 0, waits 500 ms; when uiHandler is null the
            // chain stops here.
            case 11:
                if (Dashboard.uiHandler != null) {
                    Dashboard.uiHandler.postDelayed(
                            new DelayedActionRunnable(this, 0), 500L);
                }
                break;

            // Kind 12 runs the icon animation once its animation has finished.
            case 12:
                tempText = Dashboard.pendingMessage;
                this.dashboard.animateIcons();
                break;

            // GONE rather than INVISIBLE, so the floating text no longer takes layout space.
            case 13:
                this.dashboard.floatingText.setVisibility(View.GONE);
                break;

            default:
                this.dashboard.chestGlowA.setVisibility(View.INVISIBLE);
                // After chestGlowA hides, DelayedActionRunnable 3 is queued 5 seconds later unless
                // a bonus is active or the handler is gone.
                if (Dashboard.uiHandler != null && !this.dashboard.bonusActive) {
                    Dashboard.uiHandler.postDelayed(
                            new DelayedActionRunnable(this, 3), 5000L);
                }
                break;
        }
    }
}
