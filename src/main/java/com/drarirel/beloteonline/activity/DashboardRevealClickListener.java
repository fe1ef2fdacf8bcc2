/*
 * Handles a click by animating a frame layout to a target rectangle's top-left corner and to a
 * fixed scale, using the Dashboard's shared state. Clicks are ignored while the Dashboard is
 * spinning. Otherwise any animator still running is cancelled first, and the new set is stored
 * back in runningAnimator so the next click can cancel it.
 */
package com.drarirel.beloteonline.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class DashboardRevealClickListener implements View.OnClickListener {
    public final Dashboard dashboard;
    public final FrameLayout layout;
    public final Rect targetRect;
    public final float scale;
    public final View view;

    public DashboardRevealClickListener(Dashboard dashboard, FrameLayout layout, Rect targetRect, float scale, ImageView view) {
        this.dashboard = dashboard;
        this.layout = layout;
        this.targetRect = targetRect;
        this.scale = scale;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Dashboard d = dashboard;
        // This check comes before the click sound, so a click during a spin gives neither sound
        // nor movement.
        if (!d.isSpinning) {
            d.soundPlayer.playClickSound();
            Animator activeAnimator = d.runningAnimator;
            if (activeAnimator != null) {
                activeAnimator.cancel();
            }

            AnimatorSet animatorSet = new AnimatorSet();
            // X and Y take the rectangle's left and top as absolute view positions; the
            // rectangle's right and bottom are not used.
            ObjectAnimator animX = ObjectAnimator.ofFloat(layout, View.X, targetRect.left);
            ObjectAnimator animY = ObjectAnimator.ofFloat(layout, View.Y, targetRect.top);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(layout, View.SCALE_X, scale);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(layout, View.SCALE_Y, scale);
            animatorSet.play(animX).with(animY).with(scaleX).with(scaleY);
            animatorSet.setDuration(d.animationDuration);
            animatorSet.setInterpolator(new DecelerateInterpolator());

            // The listener gets the image view, the layout and the Dashboard, and it is attached
            // before start() so it sees every lifecycle event of this set.
            ButtonAnimatorListener handler = new ButtonAnimatorListener(view, layout, d);
            animatorSet.addListener(handler);
            animatorSet.start();

            // The set is stored after start(), so a later click that cancels it stops the layout
            // wherever it had reached.
            d.runningAnimator = animatorSet;
        }
    }
}
