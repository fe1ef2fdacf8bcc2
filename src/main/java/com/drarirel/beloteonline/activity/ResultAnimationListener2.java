/*
 * Plays one chest's flight on the result screen, chestIndex picking from ResultActivity's parallel
 * arrays of chest frames, images, glows, texts and winner frames. Kind 0, at the end of an earlier
 * animation, builds a set that pops the chest, shrinks it away and slides it onto the winner
 * frame; the set's first scale reports to ResultAnimationListener kind 1 and its move to a new
 * listener of this class with kind 1. Kind 1 hides the chest text when the move starts and, when
 * it ends, stops the chest image and glow, removes the chest frame and plays the reward sound.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public final class ResultAnimationListener2 implements Animation.AnimationListener {
    public final ResultActivity activity;
    /**
     * Index shared by every array lookup, so it must be valid in all of them.
     */
    public final int chestIndex;
    public final int kind;

    public ResultAnimationListener2(ResultActivity resultActivity, int i, int kind) {
        this.kind = kind;
        this.activity = resultActivity;
        this.chestIndex = i;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 0:
                // false gives each child its own interpolator instead of one shared by the set.
                AnimationSet as = new AnimationSet(false);
                // Grows from 1.0 to 1.3 around the centre in the first 300 ms, with a bounce.
                ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnim.setInterpolator(new BounceInterpolator());
                scaleAnim.setFillAfter(false);
                scaleAnim.setFillEnabled(true);
                scaleAnim.setDuration(300L);
                // Shrinks from 1.3 to 0 over 700 ms starting at 300 ms; the fill flags keep each
                // scale applied only within its own window, so the two hand over at 1.3 instead of
                // multiplying together.
                ScaleAnimation scaleAnim2 = new ScaleAnimation(1.3f, 0.0f, 1.3f, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnim2.setInterpolator(new BounceInterpolator());
                scaleAnim2.setFillAfter(false);
                scaleAnim2.setFillEnabled(true);
                scaleAnim2.setFillBefore(false);
                scaleAnim2.setDuration(700L);
                scaleAnim2.setStartOffset(300L);
                // Offsets between the chest frame and its winner frame, e.g. chest at left 200 and
                // winner at 500 moves it 300 px right over the full 1000 ms.
                int xDelta = ResultActivity.getAbsoluteLeft(this.activity.winnerImageFrames[this.chestIndex])
                        - ResultActivity.getAbsoluteLeft(this.activity.chestFrames[this.chestIndex]);
                int yDelta = ResultActivity.getAbsoluteTop(this.activity.winnerImageFrames[this.chestIndex])
                        - ResultActivity.getAbsoluteTop(this.activity.chestFrames[this.chestIndex]);
                TranslateAnimation moveAnim = new TranslateAnimation(0.0f, (float) xDelta, 0.0f, (float) yDelta);
                moveAnim.setDuration(1000L);
                moveAnim.setFillAfter(false);
                moveAnim.setInterpolator(new LinearInterpolator());
                as.addAnimation(scaleAnim);
                as.addAnimation(scaleAnim2);
                as.addAnimation(moveAnim);
                // Indexes follow add order: 0 is the grow scale and 2 the move, so cleanup runs
                // when the 1000 ms move ends.
                as.getAnimations().get(0).setAnimationListener(new ResultAnimationListener(this.activity, 1));
                as.getAnimations().get(2).setAnimationListener(new ResultAnimationListener2(this.activity, this.chestIndex, 1));
                // Brought to front so the moving chest draws over its sibling views.
                this.activity.chestFrames[this.chestIndex].bringToFront();
                this.activity.chestFrames[this.chestIndex].startAnimation(as);
                return;
            default:
                // Only animations still attached are cleared, then the frame is removed and the
                // reward sound plays.
                if (this.activity.chestImages[this.chestIndex].getAnimation() != null) {
                    this.activity.chestImages[this.chestIndex].clearAnimation();
                }
                if (this.activity.chestGlows[this.chestIndex].getAnimation() != null) {
                    this.activity.chestGlows[this.chestIndex].clearAnimation();
                }
                this.activity.chestFrames[this.chestIndex].setVisibility(View.GONE);
                this.activity.soundPlayer.playRewardSound();
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        switch (this.kind) {
            case 0:
                return;
            default:
                // The chest text disappears as the move begins.
                this.activity.chestTexts[this.chestIndex].setVisibility(View.GONE);
                return;
        }
    }
}
