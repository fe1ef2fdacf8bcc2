/*
 * Updates a progress bar and its text label on each frame of a ValueAnimator, using the animator's
 * current value as a percentage.
 */
package app.behavior;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class AnimationListener implements ValueAnimator.AnimatorUpdateListener {
    // selects which animation this listener drives
    public final int kind;
    public final Object target;
    public final View firstView;
    public final View secondView;

    public AnimationListener(final Object target, final View firstView, final View secondView, final int kind) {
        this.kind = kind;
        this.target = target;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animator) {
        // The lotto screen's kind drives a progress bar with its text label.
        switch (this.kind) {
            // With only a default branch, every kind value runs this same update.
            default:
                // The cast assumes an integer animator such as one from ValueAnimator.ofInt; a
                // float-valued animator makes this unboxing cast throw ClassCastException.
                int frameRate = (int) animator.getAnimatedValue();
                ((ProgressBar) firstView).setProgress(frameRate);
                ((TextView) secondView).setText(frameRate + "% Win \n Possibility");
                break;
        }
    }
}
