/*
 * Passes six views and two flags, all fixed at construction, into a delayed UI task. When the
 * watched animation starts, it posts a VisibilityUpdater built from those same values to the
 * Dashboard's shared handler. The end and repeat callbacks do nothing, so the start of the
 * animation is the only trigger.
 */
package com.drarirel.beloteonline.activity;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AnimationPanelListener implements Animation.AnimationListener {
    public final FrameLayout frame;
    public final boolean firstFlag;
    public final LinearLayout panel;
    public final boolean secondFlag;
    public final TextView titleView;
    public final TextView subtitleView;

    public AnimationPanelListener(FrameLayout frame, boolean firstFlag, LinearLayout panel, boolean secondFlag, TextView titleView, TextView subtitleView) {
        this.frame = frame;
        this.firstFlag = firstFlag;
        this.panel = panel;
        this.secondFlag = secondFlag;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Handler h = Dashboard.uiHandler;
        // If Dashboard.uiHandler is null, no update is posted at all and the visibility change is
        // skipped without an error.
        if (h != null) {
            FrameLayout f = frame;
            boolean e = firstFlag;
            LinearLayout l = panel;
            boolean u = secondFlag;
            TextView t = titleView;
            TextView s = subtitleView;
            // The 250 ms delay counts from the animation's start, not its end, so on a longer
            // animation the update lands while it is still running.
            h.postDelayed(new VisibilityUpdater(f, e, l, u, t, s), 250L);
        }
    }
}
