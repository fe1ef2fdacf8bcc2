package com.drarirel.beloteonline.activity;

import android.animation.ValueAnimator;

// Updates the progress bar and its text while the animation runs
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Dashboard dashboard;
    public final int total;

    public ProgressUpdateListener(Dashboard dashboard, int total, int mode) {
        this.mode = mode;
        this.dashboard = dashboard;
        this.total = total;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, or this cast throws ClassCastException.
        final float value = (Float) valueAnimator.getAnimatedValue();
        
        // Both modes store the value, then display it truncated; for example, 37.8 with total 50
        // shows "37/50".
        switch (mode) {
            case 0:
                dashboard.progressValue = value;
                dashboard.spinProgressBar.setProgress((int) value);
                dashboard.progressText.setText((int) dashboard.progressValue + "/" + total);
                return;
                
            default:
                dashboard.progressValue = value;
                dashboard.spinProgressBar.setProgress((int) value);
                dashboard.progressText.setText((int) dashboard.progressValue + "/" + total);
        }
    }
}
