/*
 * Reacts to animations on the playing table. In mode 0, when the animation ends, the trump card
 * turns face up with a flip. Every other mode plays a click sound as its animation starts, unless
 * announce is "belote" or "rebelote".
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

public final class PlayingAnimationListener2 implements Animation.AnimationListener {
    public final int mode;
    public final Playing playing;
    /**
     * Only read by modes other than 0, where it must be non-null because equals is called on it.
     */
    public final String announce;

    @Override
    public final void onAnimationEnd(Animation anim) {

        switch (mode) {
            case 0:
                playing.trumpCardImage.setVisibility(View.VISIBLE);
                // Scales X from 1 to 0 about the center with Y fixed at 1, so the card narrows to
                // a vertical line like a flip.
                final Animation scaleAnim = new ScaleAnimation(
                        1,
                        0,
                        1,
                        1,
                        Animation.RELATIVE_TO_SELF,
                        0.5F, Animation.RELATIVE_TO_SELF,
                        0.5F
                );
                // REVERSE with one repeat plays the shrink and then the grow back, 300 ms each way
                // and 600 ms in total, leaving the card at full width.
                scaleAnim.setRepeatMode(Animation.REVERSE);
                scaleAnim.setRepeatCount(1);
                scaleAnim.setInterpolator(new LinearInterpolator());
                scaleAnim.setFillAfter(false);
                scaleAnim.setDuration(300);

                playing.trumpCardImage.startAnimation(scaleAnim);

                // Setting the listener right after startAnimation still catches its callbacks,
                // because the animation begins on the next drawn frame; AnimationDispatcher mode 5
                // receives them.
                scaleAnim.setAnimationListener(new AnimationDispatcher(this, 5));

                break;
            default:
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {

        switch (mode) {
            case 0:
                break;

            case 1:
                if (!announce.equals("belote") && !announce.equals("rebelote")) {
                    playing.gameSounds.playClickSound();
                }
                break;

            case 2:
                if (!announce.equals("belote") && !announce.equals("rebelote")) {
                    playing.gameSounds.playClickSound();
                }
                break;

            case 3:
                if (!announce.equals("belote") && !announce.equals("rebelote")) {
                    playing.gameSounds.playClickSound();
                }
                break;

            default:

                if (!announce.equals("belote") && !announce.equals("rebelote")) {
                    playing.gameSounds.playClickSound();
                }
                break;
        }
    }

    public PlayingAnimationListener2(final Playing playing, final String announce, final int n) {

        mode = n;
        this.playing = playing;
        this.announce = announce;
    }
}
