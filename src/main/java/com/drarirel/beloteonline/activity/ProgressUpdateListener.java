/*
 * Animator update listener that writes each animated value to a view, with mode choosing how.
 * Modes 2 and 6 print the value into a TextView, and mode 3 sets a CircleProgressBar from an
 * Integer. Every other mode reads a Float, stores it as the Dashboard's progressValue, sets the
 * spin progress bar and shows it as value/total.
 */
package com.drarirel.beloteonline.activity;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.dinuscxj.progressbar.CircleProgressBar;

// Updates the progress bar and its text while the animation runs
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Dashboard dashboard;
    public final int total;
    public final View view;

    /**
     * view stays null here, so this constructor suits only modes other than 2, 3 and 6.
     */
    public ProgressUpdateListener(Dashboard dashboard, int total, int mode) {
        this.mode = mode;
        this.dashboard = dashboard;
        this.total = total;
        this.view = null;
    }

    /**
     * Modes 2 and 6 count a label (the tutorial's team points, the result's points), mode 3 runs
     * the tutorial's turn timer down; the animator gives Integer values.
     */
    public ProgressUpdateListener(int mode, android.app.Activity activity, View view) {
        // The activity argument is not stored and dashboard is null, so this constructor fits only
        // modes 2, 3 and 6.
        this.mode = mode;
        this.dashboard = null;
        this.total = 0;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (mode) {
            case 2:
            case 6:
                ((TextView) view).setText(String.valueOf(valueAnimator.getAnimatedValue()));
                return;
            case 3:
                ((CircleProgressBar) view).setProgress((Integer) valueAnimator.getAnimatedValue());
                return;
        }
        // Reached only for modes other than 2, 3 and 6, which need a Float animator such as
        // ValueAnimator.ofFloat; an Integer value here throws ClassCastException.
        final float value = (Float) valueAnimator.getAnimatedValue();
        
        switch (mode) {
            case 0:
                dashboard.progressValue = value;
                dashboard.spinProgressBar.setProgress((int) value);
                // Progress is truncated to int for both the bar and the text, e.g. 37.8 with total
                // 50 shows 37/50.
                dashboard.progressText.setText((int) dashboard.progressValue + "/" + total);
                return;
                
            // Every mode other than 0, 2, 3 and 6 takes the same path as mode 0.
            default:
                dashboard.progressValue = value;
                dashboard.spinProgressBar.setProgress((int) value);
                dashboard.progressText.setText((int) dashboard.progressValue + "/" + total);
        }
    }
}
