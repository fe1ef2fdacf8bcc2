/*
 * Hides one multiplier label of a LeagueMaster screen when its pop animation ends, but only for a
 * hide animation that is not the last of the sequence. The four fields are fixed at construction
 * and read only in onAnimationEnd, and index must fall inside selectMultiplierTexts.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * End of one pop of a league multiplier label: a label that has been scaled away stays hidden.
 */
public final class MultiplierAnimationListener implements Animation.AnimationListener {
    public final LeagueMaster league;
    public final boolean animateHide;
    public final int index;
    public final boolean isFinalAnimation;

    public MultiplierAnimationListener(LeagueMaster league, boolean animateHide, int index, boolean isFinalAnimation) {
        this.league = league;
        this.animateHide = animateHide;
        this.index = index;
        this.isFinalAnimation = isFinalAnimation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (animateHide && !isFinalAnimation) {
            league.selectMultiplierTexts[index].setVisibility(View.INVISIBLE);
        }
    }
}
