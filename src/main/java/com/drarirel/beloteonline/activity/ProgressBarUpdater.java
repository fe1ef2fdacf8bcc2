/*
 * Copies an animated Integer value into a circular progress bar; both kinds do the same.
 */
package com.drarirel.beloteonline.activity;

import android.animation.ValueAnimator;

import com.dinuscxj.progressbar.CircleProgressBar;

public final class ProgressBarUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final CircleProgressBar progressBar;

    public ProgressBarUpdater(CircleProgressBar circleProgressBar, int i) {
        this.kind = i;
        this.progressBar = circleProgressBar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                // The cast requires an Integer animated value, such as ValueAnimator.ofInt
                // produces; a Float would throw ClassCastException.
                this.progressBar.setProgress((Integer) valueAnimator.getAnimatedValue());
                return;
            default:
                this.progressBar.setProgress((Integer) valueAnimator.getAnimatedValue());
                return;
        }
    }
}
