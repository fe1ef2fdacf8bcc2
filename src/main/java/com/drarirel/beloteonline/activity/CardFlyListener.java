/*
 * Starts a view animation on the knock-out screen's stone image when a fly-out animator finishes.
 * The image grows from nothing while it slides from the chosen stone icon back to its own place,
 * and its background is swapped to the named drawable. The same method prepares a looping spin and
 * a second grow-in and passes them to AnimationStepListener instances that fire as the two parts
 * of that set end. Both end and cancel clear currentAnimator.
 */
package com.drarirel.beloteonline.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public final class CardFlyListener extends AnimatorListenerAdapter {
    public final EventKnockOut knockOut;
    public final String drawableName;
    public final int rotateIndex;
    public final int viewIndex;

    public CardFlyListener(EventKnockOut knockOut, String drawableName, int rotateIndex, int viewIndex) {
        this.knockOut = knockOut;
        this.drawableName = drawableName;
        this.rotateIndex = rotateIndex;
        this.viewIndex = viewIndex;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.knockOut.currentAnimator = null;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Animation rotateAnim;
        // Horizontal gap from the icon to the stone image, less half the icon width. For example,
        // stone left 500, icon left 100 and icon width 80 give 400 - 40 = 360.
        int dx = (this.knockOut.getAbsoluteLeft(this.knockOut.stoneImage) - this.knockOut.getAbsoluteLeft(this.knockOut.stoneIcons[this.viewIndex])) - (this.knockOut.stoneIcons[this.viewIndex].getWidth() / 2);
        int dy = this.knockOut.getAbsoluteTop(this.knockOut.stoneImage) - this.knockOut.getAbsoluteTop(this.knockOut.stoneIcons[this.viewIndex]);
        // It starts offset by the negative gaps, so the image first appears over the icon and ends
        // at its own laid-out position.
        TranslateAnimation translateEnd = new TranslateAnimation((float) (-dx), 0.0f, (float) (-dy), 0.0f);
        translateEnd.setInterpolator(new LinearInterpolator());
        translateEnd.setDuration(1500);
        translateEnd.setFillAfter(false);
        // Type 1 is relative to self, so the growth pivots on the image centre.
        Animation scaleEnd = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
        scaleEnd.setInterpolator(new LinearInterpolator());
        scaleEnd.setFillAfter(false);
        scaleEnd.setDuration(1500);
        AnimationSet animSet = new AnimationSet(true);
        animSet.addAnimation(scaleEnd);
        animSet.addAnimation(translateEnd);
        // The drawable is looked up by resource name at run time, and getIdentifier returns 0 for
        // a name it cannot find.
        this.knockOut.stoneImage.setBackgroundResource(this.knockOut.getResources().getIdentifier(this.drawableName, "drawable", this.knockOut.getPackageName()));
        this.knockOut.stoneImage.startAnimation(animSet);
        this.knockOut.glowImage.setVisibility(View.GONE);
        rotateAnim = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotateAnim.setInterpolator(new LinearInterpolator());
        rotateAnim.setFillAfter(false);
        rotateAnim.setDuration(3600);
        rotateAnim.setRepeatCount(-1);
        Animation scaleOut = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
        scaleOut.setInterpolator(new LinearInterpolator());
        scaleOut.setFillAfter(false);
        scaleOut.setDuration(2000);
        // Index 1 is the translation because it was added second. When it ends, scaleOut is handed
        // on with the icon at viewIndex. Both listeners are attached in this same call, before the
        // set draws its first frame.
        animSet.getAnimations().get(1).setAnimationListener(new AnimationStepListener(this.knockOut, scaleOut, this.viewIndex, 2));
        scaleEnd.setAnimationListener(new AnimationStepListener(this.knockOut, rotateAnim, this.rotateIndex, 3));
        this.knockOut.currentAnimator = null;
    }
}
