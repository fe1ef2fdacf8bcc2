/*
 * Animator listener that writes each animated value, as text, into the HollywoodTable gem label
 * reached through the holder's activity; both modes do the same.
 */
package com.drarirel.beloteonline.activity;

import android.animation.ValueAnimator;

// Updates the currency text while the animation runs
public final class TextUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    /**
     * holder.activity must be a HollywoodTable, or every update fails the cast.
     */
    public final ActivityMessageHandler holder;

    public TextUpdateListener(ActivityMessageHandler holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (mode) {
            case 0:
                ((HollywoodTable) holder.activity).userGemsText.setText(valueAnimator.getAnimatedValue().toString());
                return;
                
            default:
                ((HollywoodTable) holder.activity).userGemsText.setText(valueAnimator.getAnimatedValue().toString());
        }
    }
}
