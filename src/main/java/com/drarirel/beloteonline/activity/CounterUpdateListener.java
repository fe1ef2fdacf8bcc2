/*
 * Each animation frame writes the animator's current integer, formatted as an amount, into the
 * dashboard's stone total, which it reaches through the owning listener's dashboard.
 */
package com.drarirel.beloteonline.activity;

import android.animation.ValueAnimator;

import com.drarirel.beloteonline.util.PrefrenceManager;

/**
 * Counts the dashboard's stone total up to its new value (DashboardAnimationListener kind 4).
 */
public final class CounterUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DashboardAnimationListener owner;
    public final int kind;

    public CounterUpdateListener(DashboardAnimationListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must give Integer values, as an int animator does; any other value type
        // fails this cast with a ClassCastException.
        owner.dashboard.stoneValueText.setText(PrefrenceManager.formatAmount(((Integer) animation.getAnimatedValue()).longValue()));
    }
}
