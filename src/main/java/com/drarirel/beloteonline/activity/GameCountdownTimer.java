/*
 * A one-shot timer with one-second ticks that do nothing; when it finishes, it closes Playing's
 * declare dialog if that dialog is still up.
 */
package com.drarirel.beloteonline.activity;

import android.os.CountDownTimer;

/**
 * Closes Playing's declare dialog when it runs out (mode 11).
 */
public final class GameCountdownTimer extends CountDownTimer {
    public final Playing playing;
    public final int mode;

    public GameCountdownTimer(Playing playing, long millisInFuture, int mode) {
        super(millisInFuture, 1000);
        this.playing = playing;
        this.mode = mode;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        // The null and isShowing checks keep the finish harmless when the dialog was never built
        // or is already closed.
        if (playing.declareDialog != null && playing.declareDialog.isShowing()) {
            playing.declareDialog.dismiss();
        }
    }
}
