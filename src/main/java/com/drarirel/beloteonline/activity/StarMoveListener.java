/*
 * Animation listener that, once the animation it watches ends, flies a shoe image from a card item
 * into its slot. The shoe at targetIndex starts at double size, offset onto the card at
 * sourceIndex, then shrinks and travels back to its own place over one second. When the travel
 * ends, another listener receives a prepared 0.1-to-1 alpha animation.
 */
package com.drarirel.beloteonline.activity;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import java.util.ArrayList;

public final class StarMoveListener implements Animation.AnimationListener {
    public final StarPlayer player;
    public final int sourceIndex;
    public final int targetIndex;
    public final Boolean enabled;
    public final ArrayList items;

    public StarMoveListener(StarPlayer player, int sourceIndex, int targetIndex, Boolean enabled, ArrayList items) {
        this.player = player;
        this.sourceIndex = sourceIndex;
        this.targetIndex = targetIndex;
        this.enabled = enabled;
        this.items = items;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Animation scale = new ScaleAnimation(
                2f, 1f,
                2f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scale.setDuration(1000);
        scale.setFillAfter(false);
        scale.setInterpolator(new AccelerateDecelerateInterpolator());

        int sourceX = StarPlayer.getAbsoluteLeft(this.player.cardItems[this.sourceIndex]);
        int destX = StarPlayer.getAbsoluteLeft(this.player.shoeImgs[this.targetIndex]);
        // Offsets are source minus destination: card left 300 and shoe left 100 give 200, so the
        // shoe starts 200 px right of its slot and moves back to 0.
        int xJourney = sourceX - destX;

        int sourceY = StarPlayer.getAbsoluteTop(this.player.cardItems[this.sourceIndex]);
        int destY = StarPlayer.getAbsoluteTop(this.player.shoeImgs[this.targetIndex]);
        int yJourney = sourceY - destY;

        Animation translateAnim = new TranslateAnimation(xJourney, 0, yJourney, 0);
        translateAnim.setFillAfter(false);
        translateAnim.setDuration(1000);
        translateAnim.setInterpolator(new AccelerateDecelerateInterpolator());

        // false lets each child keep its own AccelerateDecelerate interpolator.
        AnimationSet scaleAnimTransAnimSet = new AnimationSet(false);
        scaleAnimTransAnimSet.addAnimation(scale);
        scaleAnimTransAnimSet.addAnimation(translateAnim);

        Animation alphaAnimOnCardItem = new AlphaAnimation(0.1f, 1f);
        alphaAnimOnCardItem.setFillAfter(false);
        alphaAnimOnCardItem.setDuration(500);
        alphaAnimOnCardItem.setInterpolator(new LinearInterpolator());

        // Index 1 is the translate animation, the second child added. Its listener, kind 14,
        // receives this listener and the alpha animation, whose own callbacks go to
        // AnimationDispatcher kind 8.
        scaleAnimTransAnimSet.getAnimations().get(1).setAnimationListener(new MultiActionAnimationListener(14, this, alphaAnimOnCardItem));
        alphaAnimOnCardItem.setAnimationListener(new AnimationDispatcher(this, 8));

        this.player.shoeImgs[this.targetIndex].startAnimation(scaleAnimTransAnimSet);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
