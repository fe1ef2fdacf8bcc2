/*
 * Chains the steps of an EventKnockOut prize sequence, where each listener's mode decides what
 * happens when its animation ends. The default mode runs the main step: it animates a value from
 * 2,000,000 down to 1,500,000, fades in the normal layout, prepares a prize move and pops in the
 * player chips. Mode 0 ends that move by showing both prize amounts and sliding in four rows, mode
 * 1 ends the chip pop by pulsing the chips, and mode 2 refreshes the stone total. The default step
 * creates the mode 0 and mode 1 listeners itself, so those steps follow it.
 */
package com.drarirel.beloteonline.activity;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import com.drarirel.beloteonline.util.StringUtils;

public final class KnockOutAnimationListener implements Animation.AnimationListener {
    public final EventKnockOut owner;
    public final int mode;
    @Override
    public void onAnimationEnd(Animation animation) {
        final int mode = this.mode;
        final EventKnockOut owner = this.owner;;
        switch (mode) {
            case 0: {
                // Sets wonPrizeTexts[1] to 1,500,000, the value the default step's count-down ends
                // at, and reveals wonPrizeTexts[0] with 500,000.
                owner.wonPrizeTexts[1].setText(PrefrenceManager.formatAmount(1500000L));
                owner.animText.setVisibility(View.INVISIBLE);
                owner.wonPrizeTexts[0].setVisibility(View.VISIBLE);
                owner.wonPrizeTexts[0].setText(PrefrenceManager.formatAmount(500000L));
                // Rows 0 to 3 slide in one after another in this call order.
                EventKnockOut.slideRowIn(owner, 0);
                EventKnockOut.slideRowIn(owner, 1);
                EventKnockOut.slideRowIn(owner, 2);
                EventKnockOut.slideRowIn(owner, 3);
                break;
            }
            case 1: {
                owner.pulseChips();
                owner.playerChipsLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                owner.stoneRewardButton.setVisibility(View.INVISIBLE);
                // Shows the sum of red, green and blue stones; for example 3 + 5 + 2 shows 10.
                owner.stoneText.setText(PrefrenceManager.formatAmount((long)(PrefrenceManager.getRedStones() + PrefrenceManager.getGreenStones() + PrefrenceManager.getBlueStones())));
                break;
            }
            // Reached for any mode other than 0, 1 and 2.
            default: {
                owner.highlightRank(0);

                owner.wonPrizeTexts[0].setVisibility(View.INVISIBLE);
                // Runs from 2,000,000 down to 1,500,000 over 1000 ms after a 100 ms delay, so it
                // finishes 1100 ms in; EventKnockOutUpdater in mode 1 receives each value.
                ValueAnimator animator = ValueAnimator.ofFloat(2000000, 1500000);
                animator.setDuration(1000);
                animator.setStartDelay(100);
                animator.addUpdateListener(new EventKnockOutUpdater(owner, 1));
                animator.start();
                owner.apiClient.playMultiplierDown();
                Animation an3 = new AlphaAnimation(0, 1);
                an3.setInterpolator(new LinearInterpolator());
                an3.setDuration(1000);
                an3.setFillAfter(false);
                // The normal layout is brought forward first and frm7 after it, so frm7 ends up
                // above it.
                owner.normalLayout.bringToFront();
                owner.normalLayout.startAnimation(an3);
                owner.normalLayout.setVisibility(View.VISIBLE);
                owner.findViewById(R.id.frm7).bringToFront();
                // If wonPrizeTexts[1] sits 120 px below wonPrizeTexts[0], toY is -120 and the move
                // starts 120 px lower than its end.
                int toX = owner.getAbsoluteLeft(owner.wonPrizeTexts[0]) - owner.getAbsoluteLeft(owner.wonPrizeTexts[1]);
                int toY = owner.getAbsoluteTop(owner.wonPrizeTexts[0]) - owner.getAbsoluteTop(owner.wonPrizeTexts[1]);
                Animation translateAnimation = new TranslateAnimation(-toX, 0, -toY, 0);
                translateAnimation.setDuration(1000);
                translateAnimation.setFillAfter(false);
                translateAnimation.setInterpolator(new LinearInterpolator());
                Animation scaleAnimation = new ScaleAnimation(
                        1, 1.2f, 1, 1.2f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                );
                scaleAnimation.setFillAfter(false);
                scaleAnimation.setInterpolator(new LinearInterpolator());
                scaleAnimation.setDuration(500);
                // One reverse repeat gives a 500 ms grow to 1.2x and a 500 ms shrink back,
                // matching the 1000 ms translation.
                scaleAnimation.setRepeatCount(1);
                scaleAnimation.setRepeatMode(Animation.REVERSE);
                android.view.animation.AnimationSet set = new android.view.animation.AnimationSet(true);
                set.addAnimation(scaleAnimation);
                set.addAnimation(translateAnimation);
                set.setStartOffset(100);
                // The set is not started here; it goes to a ListEndRunnable posted at 1100 ms,
                // when the count-down has finished, and without a handler it is never posted.
                if (EventKnockOut.uiHandler != null) {
                    EventKnockOut.uiHandler.postDelayed(new ListEndRunnable(6, owner, (Object)set), 1100);
                }
                // The end of the move runs mode 0 above.
                set.setAnimationListener(new KnockOutAnimationListener(owner, 0));
                Animation sAnim2 = new ScaleAnimation(
                        0, 1, 0, 1,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                );
                sAnim2.setDuration(500);
                sAnim2.setFillAfter(false);
                sAnim2.setInterpolator(new LinearInterpolator());
                // The end of the chip pop runs mode 1, which pulses the chips and shows their
                // layout.
                sAnim2.setAnimationListener(new KnockOutAnimationListener(owner, 1));
                owner.apiClient.playPopupSound();
                StringUtils.setScaledTextSize(owner.appHelper, 26, owner.playNowButton, 0);
                owner.joinPriceFrame.setVisibility(View.GONE);
                // The chip layout grows from zero scale over 500 ms.
                owner.playerChipsLayout.startAnimation(sAnim2);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        final int mode = this.mode;
        final EventKnockOut owner = this.owner;
        switch (mode) {
            // Mode 0 also sets 1,500,000 as soon as the move starts, so the amount shows while
            // moving; other modes do nothing on start.
            case 0:
                owner.wonPrizeTexts[1].setText(PrefrenceManager.formatAmount(1500000L));
                break;
        }
    }

    public KnockOutAnimationListener(final EventKnockOut owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
