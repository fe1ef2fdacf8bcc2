/*
 * Drives a four-step animation cycle on the dashboard. With mode 0, it reacts only to the start of
 * an animation, posting an AdMessage built from the step after 500 ms. With any other mode, the
 * end of one step starts the next through startStepAnimation, wrapping after step 3.
 */
package com.drarirel.beloteonline.activity;

import android.view.animation.Animation;

import app.ads.AdMessage;

public final class DashboardStepAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final Dashboard dashboard;
    public final int step;

    public DashboardStepAnimationListener(Dashboard dashboard, int step, int mode) {
        this.mode = mode;
        this.dashboard = dashboard;
        this.step = step;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0:
                break;
            default:
                // Wraps around: step 3 yields (3 + 1) % 4 = 0, so the cycle restarts from the
                // first step.
                int nextStep = (this.step + 1) % 4;
                dashboard.startStepAnimation(nextStep);
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (mode) {
            case 0:
                // No message is posted while the static handler is null.
                if (Dashboard.uiHandler != null) {
                    AdMessage adMessage = new AdMessage(step, 2, this);
                    Dashboard.uiHandler.postDelayed(adMessage, (long) 500);
                }
                break;
            default:
                break;
        }
    }
}
