/*
 * Runs follow-up work when the card animation for the last slot in dashboard.cardViews ends. It
 * hides the chips frame and starts a one-second ValueAnimator from startValue to endValue, whose
 * updates go to ProgressUpdateListener2 along with textView and textIndex. If rewardPending is
 * set, it also marks the dashboard as spinning and posts SpinRewardRunnable on the shared UI
 * handler.
 */
package com.drarirel.beloteonline.activity;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

public final class AnimationEndListener2 implements Animation.AnimationListener {
    public final int index;
    public final boolean rewardPending;
    public final int startValue;
    public final int endValue;
    public final Dashboard dashboard;
    public final TextView textView;
    public final int textIndex;

    @Override
    public final void onAnimationEnd(Animation animation) {
        Dashboard dashboard = this.dashboard;
        // Listeners for other indices do nothing here; with five card views, only the listener
        // built with index 4 runs this block.
        if (this.index == dashboard.cardViews.length - 1) {
            String tag = dashboard.logTag;
            dashboard.chipsFrame.setVisibility(View.INVISIBLE);
            // The int bounds widen to float, so 0 and 250 animate as 0.0f to 250.0f over 1000 ms.
            ValueAnimator animator = ValueAnimator.ofFloat(this.startValue, endValue);
            animator.setDuration(1000L);
            animator.addUpdateListener(new ProgressUpdateListener2(this, textView, textIndex));
            animator.start();
            if (rewardPending) {
                dashboard.isSpinning = true;
                Handler handler = Dashboard.uiHandler;
                // Posting is skipped when no UI handler is registered; the 1200 ms delay lands
                // just after the 1000 ms count animation started above.
                if (handler != null) {
                    handler.postDelayed(new SpinRewardRunnable(this), 1200L);
                }
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    public AnimationEndListener2(Dashboard dashboard, int index, boolean rewardPending, int startValue, int endValue, TextView textView, int textIndex) {
        this.dashboard = dashboard;
        this.index = index;
        this.rewardPending = rewardPending;
        this.startValue = startValue;
        this.endValue = endValue;
        this.textView = textView;
        this.textIndex = textIndex;
    }
}
