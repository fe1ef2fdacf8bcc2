package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * checkId 0 hides glowCup when the animation ends. Any other value plays the result sound when the
 * animation starts. The other callbacks do nothing.
 */
public final class ResultAnimationListener
        implements Animation.AnimationListener {

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.checkId) {
            case 0:
                this.result.glowCup.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.checkId) {
            case 0:
                return;
            default:
                this.result.soundPlayer.playResultSound();
                return;
        }
    }

    public final ResultActivity result;

    public final int checkId;

    public ResultAnimationListener(ResultActivity activity, int checkId) {
        this.checkId = checkId;
        this.result = activity;
    }
}
