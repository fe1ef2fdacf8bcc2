/*
 * On animation end, hides the bottom, left, top and right chips-collect views in mode 0, or the
 * gems-collect views in any other mode. It then hands the three Long values to
 * Playing.animateCoinTransfer.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.Animation;

public final class VisibilityAnimationListener implements Animation.AnimationListener {
    public final Playing playing;
    public final Long first;
    public final Long second;
    public final Long third;
    public final int mode;

    @Override
    public void onAnimationStart(Animation animation) {
    }

    public VisibilityAnimationListener(Playing playing, Long first, Long second, Long third, int mode) {
        this.mode = mode;
        this.playing = playing;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        int mode = this.mode;
        Long third = this.third;
        Long second = this.second;
        Long first = this.first;
        Playing playing = this.playing;
        switch (mode) {
            case 0:
                playing.bottomChipsCollect.setVisibility(View.INVISIBLE);
                playing.leftChipsCollect.setVisibility(View.INVISIBLE);
                playing.topChipsCollect.setVisibility(View.INVISIBLE);
                playing.rightChipsCollect.setVisibility(View.INVISIBLE);
                // In mode 0 the transfer runs only when first is 0, and first is then passed last,
                // so the call becomes (second, third, 0). The comparison unboxes first, so a null
                // first throws NullPointerException.
                if (first == 0L) {
                    playing.animateCoinTransfer(second, third, first);
                }
                return;
            default:
                playing.bottomGemsCollect.setVisibility(View.INVISIBLE);
                playing.leftGemsCollect.setVisibility(View.INVISIBLE);
                playing.topGemsCollect.setVisibility(View.INVISIBLE);
                playing.rightGemsCollect.setVisibility(View.INVISIBLE);
                // Other modes always run the transfer, passing the values in constructor order.
                playing.animateCoinTransfer(first, second, third);
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
