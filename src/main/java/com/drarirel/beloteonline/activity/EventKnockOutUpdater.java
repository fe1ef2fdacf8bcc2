/*
 * Counter update listener for the knockout event screen: kinds 0 and 1 write the prize amount, and
 * any other kind writes the gems amount.
 */
package com.drarirel.beloteonline.activity;

import android.animation.ValueAnimator;

public final class EventKnockOutUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final EventKnockOut eventKnockOut;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                // %.0f needs a floating animated value such as ValueAnimator.ofFloat produces, so
                // 12.6 shows as "13"; an Integer would throw IllegalFormatConversionException.
                this.eventKnockOut.wonPrizeTexts[1].setText("" + String.format("%.0f", valueAnimator.getAnimatedValue()));
                return;
            case 1:
                this.eventKnockOut.wonPrizeTexts[1].setText("" + String.format("%.0f", valueAnimator.getAnimatedValue()));
                return;
            default:
                // No formatting is applied here, so the value shows as its toString; for example,
                // an Integer 250 shows as "250".
                this.eventKnockOut.gemsText.setText("" + valueAnimator.getAnimatedValue());
                return;
        }
    }

    public EventKnockOutUpdater(EventKnockOut eventKnockOut, int i) {
        this.kind = i;
        this.eventKnockOut = eventKnockOut;
    }
}
