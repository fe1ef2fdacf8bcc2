package com.drarirel.beloteonline.activity;

import android.animation.ValueAnimator;

/**
 * Animator update listener, chosen by kind: 5 counts the tournament's earned XP up in its label.
 */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public AnimatorUpdateDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        if (kind == 5) {
            ((Tournament) target).userXpText.setText(String.valueOf(animator.getAnimatedValue()));
        }
    }
}
