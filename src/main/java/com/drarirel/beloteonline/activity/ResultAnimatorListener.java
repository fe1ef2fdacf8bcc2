/*
 * One update listener class serves three ResultActivity animations, chosen by mode. Mode 0 drives
 * the point-gap seek bar, mode 1 the user XP text, and any other value the star-player points
 * text.
 */
package com.drarirel.beloteonline.activity;

import android.animation.ValueAnimator;
import android.os.Handler;

public final class ResultAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final ResultActivity activity;

    public ResultAnimatorListener(ResultActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (this.mode) {
            case 0:
                Handler h = ResultActivity.resultHandler;
                ResultActivity resultActivity = this.activity;
                // Mode 0 needs a float animator, or the cast fails. The value is truncated toward
                // zero, so 42.9 sets progress 42.
                Float animatedValue = (Float) animation.getAnimatedValue();
                int value = animatedValue.intValue();
                resultActivity.pointGapSeekBar.setProgress(value);
                return;
            case 1:
                // The text modes show toString() of the raw value, so a float animator would
                // display something like 12.0, while an int animator shows 12.
                this.activity.userXp.setText(animation.getAnimatedValue().toString());
                break;
            default:
                this.activity.starPlayerPoint.setText(animation.getAnimatedValue().toString());
        }

    }
}
