/*
 * On each frame of a float ValueAnimator, stores the current value in the owning Dashboard's
 * shared progressValue and copies it to the spin progress bar and to a value/max label.
 */
package com.drarirel.beloteonline.activity;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * Animation listener for progress bar updates.
 * Updates progress bar value and its value/max label.
 */
public final class ProgressUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationEndListener2 holder;
    public final TextView label;
    public final int maxValue;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        AnimationEndListener2 h = this.holder;
        // The animator must produce Float values; any other type makes the cast fail.
        float rawValue = Float.valueOf(((float) animation.getAnimatedValue()));
        Dashboard outer = h.dashboard;
        outer.progressValue = rawValue;
        // Both the bar and the label cut the value toward zero: an animated 37.8 with maxValue 100
        // gives progress 37 and the text 37/100.
        outer.spinProgressBar.setProgress((int) outer.progressValue);

        String progressText = ((int) outer.progressValue) + "/" + this.maxValue;
        this.label.setText(progressText);
    }

    public ProgressUpdateListener2(AnimationEndListener2 holder, TextView label, int maxValue) {
        this.holder = holder;
        this.label = label;
        this.maxValue = maxValue;
    }
}
