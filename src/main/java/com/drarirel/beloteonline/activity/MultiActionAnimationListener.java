/*
 * Serves as one shared animation listener for many screens. An integer action chooses both what
 * happens when an animation starts and what happens when it ends. The target is the screen or
 * helper the action works on, and the payload is the extra object it needs, often the next
 * animation to chain; both are cast to types fixed by the action. Start branches mostly play a
 * sound or schedule a delayed step. End branches chain a follow-up animation, hide views or update
 * text.
 */
package com.drarirel.beloteonline.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.MuesumModel;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.json.JSONObject;

public final class MultiActionAnimationListener implements Animation.AnimationListener {
    /**
     * Codes 0 through 14 have their own branches in at least one callback; any other code is
     * treated as a Tournament action in both callbacks.
     */
    public final int action;
    /**
     * Cast by action: Dashboard for 0, 2 and 3; ChestAnimationListener for 1; LottoLand for 5;
     * MiniGame for 6 and 7; ProfileScreen for 9; ResultActivity for 10 and 12; SlotMania for 13;
     * StarMoveListener for 14; Tournament otherwise. A mismatched type throws ClassCastException.
     * Actions 4, 8 and 11 never read it.
     */
    public final Object target;
    /**
     * Cast by action: JSONObject for 0; ScaleAnimation for 1, 3 and 6; AnimationSet for 2, 12 and
     * the default; ImageView for 4, 5 and 9; RotateAnimation for 7 and 10; FrameLayout for 8;
     * TextView for 11; String for 13; AlphaAnimation for 14.
     */
    public final Object payload;

    public MultiActionAnimationListener(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                // Hands the JSONObject payload to a ListEndRunnable after 500 ms; with a null
                // handler, nothing is scheduled.
                if (Dashboard.uiHandler != null) {
                    JSONObject jsonObject = (JSONObject) this.payload;
                    Dashboard.uiHandler.postDelayed(new ListEndRunnable(2, this, jsonObject), 500);
                    return;
                }
                return;
            case 1:
                return;
            case 6:
                MiniGame game = (MiniGame) target;
                game.soundPlayer.playGlowSound();
                return;
            case 12:
                ((ResultActivity) target).soundPlayer.playPointsSound();
                return;
            case 13:
                SlotMania slotMania = (SlotMania) target;
                slotMania.soundPlayer.playResultSound();
                return;
            case 14:
                // After the collect sound, hides the card at sourceIndex and shows the shoe image
                // at targetIndex as soon as the move begins.
                StarMoveListener smpl = (StarMoveListener) this.target;
                smpl.player.soundPlayer.playCollectSound();
                StarPlayer player = smpl.player;
                player.cardItems[smpl.sourceIndex].setVisibility(View.INVISIBLE);
                player.shoeImgs[smpl.targetIndex].setVisibility(View.VISIBLE);
                return;
            case 2:
                ((Dashboard) target).soundPlayer.playRewardSound();
                break;
            // These codes act only when the animation ends.
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                return;
            default:
                ((Tournament) target).uiHelper.playPointsSound();
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int action = this.action;
        Object target = this.target;
        Object payload = this.payload;
        switch (action) {
            case 0:
                // Fades the store frame over 100 ms while it is set GONE right away, with
                // fillAfter off so the faded alpha is not kept.
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(100);
                alphaAnimation.setFillAfter(false);
                alphaAnimation.setInterpolator(new LinearInterpolator());
                Dashboard dashboard = (Dashboard) target;
                dashboard.storeFrame.startAnimation(alphaAnimation);
                dashboard.storeFrame.setVisibility(View.GONE);
                // Any animator still running from an earlier call is cancelled first, so two sets
                // never drive rewardFrame at once; the new set is then stored in runningAnimator
                // for the next call to cancel.
                if (dashboard.runningAnimator != null) {
                    dashboard.runningAnimator.cancel();
                }
                AnimatorSet animatorSet = new AnimatorSet();
                // After a one-second pause, rewardFrame moves to the top-left corner of
                // highlightRect and scales uniformly to scaleFactor over animationDuration, and
                // then DashboardAnimatorListener mode 6 takes over.
                animatorSet.setStartDelay(1000);
                animatorSet.play(ObjectAnimator.ofFloat(dashboard.rewardFrame, View.X, dashboard.highlightRect.left)).with(ObjectAnimator.ofFloat(dashboard.rewardFrame, View.Y, dashboard.highlightRect.top)).with(ObjectAnimator.ofFloat(dashboard.rewardFrame, View.SCALE_X, dashboard.scaleFactor)).with(ObjectAnimator.ofFloat(dashboard.rewardFrame, View.SCALE_Y, dashboard.scaleFactor));
                animatorSet.setDuration(dashboard.animationDuration);
                animatorSet.setInterpolator(new DecelerateInterpolator());
                animatorSet.addListener(new DashboardAnimatorListener(dashboard, 6));
                animatorSet.start();
                dashboard.runningAnimator = animatorSet;
                return;
            case 1:
                ChestAnimationListener chestAnimationListener = (ChestAnimationListener) target;
                chestAnimationListener.dashboard.soundPlayer.playPopupSound();
                // Plays the popup sound, then starts the ScaleAnimation payload on the open-again
                // tooltip of the dashboard that the chest listener belongs to.
                chestAnimationListener.dashboard.openAgainTooltip.startAnimation((ScaleAnimation) payload);
                return;
            case 2:
                ((Dashboard) target).rewardLayout.startAnimation((AnimationSet) payload);
                ((Dashboard) target).rewardMultiplier = 0;
                return;
            case 3:
                ((Dashboard) target).chestGlowA.setVisibility(View.VISIBLE);
                ((Dashboard) target).chestGlowA.startAnimation((ScaleAnimation) payload);
                return;
            case 4:
                ImageView imageView = (ImageView) payload;
                // Waits 1500 ms on the static LeagueMaster handler before a ListEndRunnable takes
                // the image.
                LeagueMaster.uiHandler.postDelayed(new ListEndRunnable(9, this, imageView), 1500);
                return;
            case 5:
                LottoLand lottoLand = (LottoLand) target;
                lottoLand.animateIcon((ImageView) payload);
                return;
            case 6:
                MiniGame game = (MiniGame) target;
                game.glowImage.setVisibility(View.VISIBLE);
                game.glowImage.startAnimation((ScaleAnimation) payload);
                return;
            case 7:
                ((MiniGame) target).glowImage.startAnimation((RotateAnimation) payload);
                return;
            case 8:
                FrameLayout frameLayout = (FrameLayout) payload;
                frameLayout.setVisibility(View.GONE);
                return;
            case 9:
                ProfileScreen profiles = (ProfileScreen) target;
                ImageView userVip = (ImageView) payload;
                profiles.startPulse(userVip);
                return;
            case 10:
                ResultActivity re = (ResultActivity) target;
                // Layout params are edited in place and set back, so the layout picks up the new
                // gravity before the RotateAnimation starts.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) re.candyAnimImage.getLayoutParams();
                params.gravity = 8388611;
                re.candyAnimImage.setLayoutParams(params);
                re.candyAnimImage.startAnimation((RotateAnimation) payload);
                return;
            case 11:
                TextView smileyPoint = (TextView) payload;
                // Only the view with id point_4 is hidden; other point texts stay visible after
                // their animation.
                if (smileyPoint.getId() == R.id.point_4) {
                    smileyPoint.setVisibility(View.GONE);
                    return;
                }
                return;
            case 12:
                ((ResultActivity) target).smPointLayout.startAnimation((AnimationSet) payload);
                return;
            case 13:
                SlotMania slotMania = (SlotMania) target;
                boolean busy = slotMania.isPaused;
                // Hides the floating chips text and writes the String payload as the new gold
                // amount.
                slotMania.chipsAnimText.setVisibility(View.GONE);
                slotMania.playerGoldText.setText((String) payload);
                return;
            case 14:
                StarMoveListener smpl = (StarMoveListener) this.target;
                // Flips the source card with false, and shows the ribbon only when the listener's
                // enabled flag is set. It then updates the target counter with the formatted cost
                // of items[targetIndex], re-enables the play button and restores its background.
                smpl.player.flipCards(smpl.sourceIndex, false);
                if (smpl.enabled) {
                    smpl.player.ribbonText.startAnimation((AlphaAnimation) this.payload);
                    smpl.player.ribbonText.setVisibility(View.VISIBLE);
                }
                smpl.player.shoeCounters[smpl.targetIndex].setText(PrefrenceManager.formatAmount(((MuesumModel) smpl.items.get(smpl.targetIndex)).getCost()));
                smpl.player.playBtnLin.setEnabled(true);
                smpl.player.playBtnLin.setBackgroundResource(R.drawable.btn_candy_play);
                return;
            default:
                ((Tournament) target).smPointLayout.startAnimation((AnimationSet) payload);
                return;
        }
    }
}
