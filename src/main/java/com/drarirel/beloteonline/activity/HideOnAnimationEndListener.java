/*
 * Makes the target ImageView INVISIBLE when its animation ends. Mode picks a switch branch, but
 * both branches set the same visibility, so every mode gives the same result. Start and repeat
 * events are ignored.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class HideOnAnimationEndListener implements Animation.AnimationListener {

    public final int mode;
    public final ImageView target;

    public HideOnAnimationEndListener(ImageView target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        switch (mode) {
            case 0:
                target.setVisibility(View.INVISIBLE);
                break;
            default:
                target.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
