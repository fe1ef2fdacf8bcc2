/*
 * Animation listener for the Playing screen; its type picks the effect. At start, types 0 and 1 do
 * nothing. Type 2 posts a DelayedActionRunnable with code 25 to run after 500 ms, and any other
 * type plays the card sound. At end, type 0 hides gemViews[index], type 1 removes
 * seatScoreLabels[index] from layout, type 2 does nothing, and any other type hides
 * playedCardViews[index].
 */
package com.drarirel.beloteonline.activity;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

public final class PlayingAnimationListener3 implements Animation.AnimationListener {
    public final Playing activity;
    public final int index;
    public final int type;

    public PlayingAnimationListener3(Playing activity, int seatIndex, int type) {
        this.type = type;
        this.activity = activity;
        this.index = seatIndex;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int type = this.type;
        if (type == 0 || type == 1) {
            return;
        }
        if (type == 2) {
            Handler handler = Playing.uiHandler;
            // uiHandler is a static field that can be null. In that case the delayed action is
            // dropped rather than queued.
            if (handler != null) {
                handler.postDelayed(new DelayedActionRunnable(this, 25), 500L);
            }
        } else {
            this.activity.gameSounds.playCardSound();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int type = this.type;
        int index0 = this.index;

        if (type == 0) {
            this.activity.gemViews[index0].setVisibility(View.INVISIBLE);
        } else if (type == 1) {
            this.activity.seatScoreLabels[index0].setVisibility(View.GONE);
        }
        // type == 2 does nothing when the animation ends
        else if (type != 2) {
            // INVISIBLE keeps the played card's space in the layout, while the score label above
            // uses GONE and gives its space up.
            this.activity.playedCardViews[index0].setVisibility(View.INVISIBLE);
        }
    }
}
