/*
 * Animator listener that shows each animated value as text: modes 0 and 1 update Playing's bottom
 * bid text, and any other mode updates the gems text.
 */
package com.drarirel.beloteonline.activity;

import android.animation.ValueAnimator;

public final class PlayingAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Playing playing;
    public final int mode;

    public PlayingAnimationUpdateListener(Playing playing, int mode) {
        this.mode = mode;
        this.playing = playing;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (mode) {
            case 0:
                // toString lets integer and float animators alike feed the text view.
                playing.bottomBidText.setText(animation.getAnimatedValue().toString());
                break;
            case 1:
                playing.bottomBidText.setText(animation.getAnimatedValue().toString());
                break;
            default:
                playing.gemsText.setText(animation.getAnimatedValue().toString());
        }
    }
}
