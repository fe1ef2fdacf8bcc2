/*
 * Each tap plays Playing's click sound, then dismisses Playing's declare dialog; this works the
 * same for any view the listener is attached to.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;

/**
 * Close button of Playing's declare dialog (action 5).
 */
public final class PlayingClickListener2 implements View.OnClickListener {
    public final int action;
    public final Playing playing;

    public PlayingClickListener2(Playing playing, int action) {
        this.action = action;
        this.playing = playing;
    }

    @Override
    public final void onClick(View v) {
        playing.gameSounds.playClickSound();
        playing.declareDialog.dismiss();
    }
}
