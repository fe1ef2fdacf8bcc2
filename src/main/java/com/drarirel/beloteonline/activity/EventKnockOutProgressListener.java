/*
 * Animator listener that copies each animated integer into one of EventKnockOut's progress bars.
 */
package com.drarirel.beloteonline.activity;

import android.animation.ValueAnimator;

public final class EventKnockOutProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final EventKnockOut knockOut;
    public final int index;
    public final int mode;

    public EventKnockOutProgressListener(EventKnockOut knockOut, int index, int mode) {
        this.mode = mode;
        this.knockOut = knockOut;
        this.index = index;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Mode 0 treats index as one-based (index 3 updates progressBars[2]); other modes use it
        // as is. The animator must yield Integer values or the cast fails.
        switch (mode) {
            case 0:
                knockOut.progressBars[index - 1].setProgress((int) animation.getAnimatedValue());
                break;
            default:
                knockOut.progressBars[index].setProgress((int) animation.getAnimatedValue());
                break;
        }
    }
}
