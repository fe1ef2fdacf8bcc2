/*
 * Listens to two PrivateTable animations picked by kind. Kind 0, at start, schedules
 * DelayedActionRunnable step 28 on PrivateTable.timerHandler 500 ms before delayMillis runs out;
 * any other kind, at end, shows imgUser and starts animBtn on it. Both stored views are used only
 * by the non-zero kind.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;

public final class PrivateTableAnimationListener implements Animation.AnimationListener {
    public final PrivateTable privateTable;
    public final AnimationSet animBtn;
    public final FrameLayout imgUser;
    public final int kind;

    public PrivateTableAnimationListener(PrivateTable outerClass, FrameLayout imgUser, AnimationSet animation, int kind) {
        this.kind = kind;
        this.privateTable = outerClass;
        this.imgUser = imgUser;
        this.animBtn = animation;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 0:
                break;
            default:
                // Made visible before starting, so the follow-up animation is seen.
                this.imgUser.setVisibility(View.VISIBLE);
                this.imgUser.startAnimation(this.animBtn);
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        switch (this.kind) {
            case 0:
                if (PrivateTable.timerHandler != null) {
                    // Example: delayMillis 3000 gives 2500 ms; a value under 500 gives a negative
                    // delay, which Handler runs as soon as possible.
                    PrivateTable.timerHandler.postDelayed(new DelayedActionRunnable(this, 28), this.privateTable.delayMillis - 500L);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
