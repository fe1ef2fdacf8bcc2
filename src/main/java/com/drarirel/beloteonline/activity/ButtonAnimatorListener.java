package com.drarirel.beloteonline.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends the animation of an enlarged layout back onto its button: the button shows again, the
 * layout is hidden and the dashboard forgets the animator, whether it ended or was cancelled.
 */
public final class ButtonAnimatorListener extends AnimatorListenerAdapter {
    public final View button;
    public final View layout;
    public final Dashboard dashboard;

    public ButtonAnimatorListener(View button, View layout, Dashboard dashboard) {
        this.button = button;
        this.layout = layout;
        this.dashboard = dashboard;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        button.setAlpha(1f);
        layout.setVisibility(View.GONE);
        dashboard.runningAnimator = null;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        onAnimationEnd(animator);
    }
}
