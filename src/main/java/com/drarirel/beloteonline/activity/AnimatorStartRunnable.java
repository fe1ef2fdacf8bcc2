/*
 * Starts a ResultActivity's ValueAnimator when run, so the start happens whenever the runnable is
 * executed. Mode 0 may play the points sound first, and every other mode only starts the animator.
 */
package com.drarirel.beloteonline.activity;

import android.animation.ValueAnimator;
import android.os.Handler;

public final class AnimatorStartRunnable implements Runnable {
    public final ResultActivity activity;
    public final ValueAnimator animator;
    public final int mode;

    public AnimatorStartRunnable(ResultActivity resultActivity, ValueAnimator valueAnimator, int mode) {
        this.mode = mode;
        this.activity = resultActivity;
        this.animator = valueAnimator;
    }

    @Override
    public void run() {
        int mode = this.mode;
        ValueAnimator valueAnimator = animator;
        ResultActivity resultActivity = activity;
        switch (mode) {
            case 0:
                // The points sound plays unless both the points and chest payloads are present. It is
                // played before the animator starts.
                if (!resultActivity.hasPointsPayload || !resultActivity.hasChestPayload) {
                    resultActivity.soundPlayer.playPointsSound();
                }
                valueAnimator.start();
                return;
            default:
                // Any mode other than 0 starts the animator with no sound, whatever the payload
                // flags are.
                Handler handler = ResultActivity.resultHandler;
                resultActivity.getClass();
                valueAnimator.start();

        }
    }
}
