/*
 * Countdown that ticks once per second and counts ticks on Playing. When the bottom seat's turn
 * nears its limit, it closes the choose-trump dialog if it is showing and starts the loader.
 * onFinish does nothing.
 */
package com.drarirel.beloteonline.activity;

import android.os.CountDownTimer;

public final class PlayingCountDownTimer2 extends CountDownTimer {
    public final Playing playing;
    public final long finishMillis;
    public final int phase;

    public PlayingCountDownTimer2(Playing playing, long totalDurationMillis, long finishMillis, int phase) {
        super(totalDurationMillis, 1000);
        this.playing = playing;
        this.finishMillis = finishMillis;
        this.phase = phase;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The counter lives on Playing and is not reset here, so counting continues from whatever
        // value it already held.
        playing.secondProgressTicks++;
        // finishMillis is compared with a tick count, not milliseconds, so finishMillis 15
        // triggers from the 12th tick onward. The check fires again on every later tick, and only
        // for the bottom seat phase.
        if (playing.secondProgressTicks >= (finishMillis - 3) && phase == Playing.SEAT_BOTTOM) {
            if (playing.chooseTrumpDialog != null && playing.chooseTrumpDialog.isShowing())
                playing.chooseTrumpDialog.dismiss();

            Playing.startLoader(playing);
        }
    }

    @Override
    public final void onFinish() {
    }
}
