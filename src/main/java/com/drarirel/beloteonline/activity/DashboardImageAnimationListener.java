/*
 * Reacts to the end of a dashboard image animation in one of two ways, picked by mode. Mode 0
 * schedules a ListEndRunnable for the same image after 1500 ms on the shared Dashboard handler.
 * Every other mode hands the image straight to Dashboard.wobbleView. Start and repeat events are
 * ignored.
 */
package com.drarirel.beloteonline.activity;

import android.view.animation.Animation;
import android.widget.ImageView;

public final class DashboardImageAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final Dashboard dashboard;
    public final ImageView image;

    public DashboardImageAnimationListener(Dashboard dashboard, ImageView imageView, int mode) {
        this.mode = mode;
        this.dashboard = dashboard;
        this.image = imageView;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int mode = this.mode;
        ImageView imageView = image;
        switch (mode) {
            case 0:
                // The static handler may be null, in which case nothing is scheduled and the chain
                // stops here.
                if (Dashboard.uiHandler != null) {
                    Dashboard.uiHandler.postDelayed(new ListEndRunnable(4, this, imageView), 1500);
                    return;
                }
                return;
            default:
                dashboard.wobbleView(imageView);
                return;
        }
    }
}
