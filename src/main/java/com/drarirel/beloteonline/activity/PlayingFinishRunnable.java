/*
 * Resets the Playing table and, when finishIfDone is set and the game is over for this player,
 * clears the saved table data and closes the screen. Leaving, auto start with selectedSeat 10, a
 * positive exitGameState, or, with a result, a live result handler or a result already shown each
 * count as over; in the result case Dashboard's handler also gets message 1092.
 */
package com.drarirel.beloteonline.activity;

import com.drarirel.beloteonline.util.PrefrenceManager;

import app.state.GameUtils;

public final class PlayingFinishRunnable implements Runnable {
    public final Playing playing;
    /**
     * When false only the table reset runs and the screen stays open.
     */
    public final boolean finishIfDone;
    /**
     * Enables the result test in the finish condition and the message to Dashboard.
     */
    public final boolean hasResult;

    public PlayingFinishRunnable(Playing playing, boolean finishIfDone, boolean hasResult) {
        this.playing = playing;
        this.finishIfDone = finishIfDone;
        this.hasResult = hasResult;
    }

    @Override
    public void run() {
        // The reset runs first, whatever the flags say.
        this.playing.resetTable(true);
        if (this.finishIfDone && (Playing.isLeaving
                || (Playing.autoStart && GameUtils.selectedSeat == 10)
                || this.playing.exitGameState > 0
                || (this.hasResult && (ResultActivity.resultHandler != null || PrefrenceManager.resultShown)))) {
            // The table is over for the player: as the router's EG arm does, the stored table goes,
            // so no screen asks to rejoin it.
            GameUtils.isRatingPrompted = false;
            GameUtils.lastJsonResponse = "";
            GameUtils.lastJsonRaw = "";
            this.playing.finish();
            // Message 1092 is sent only in the result case and only while Dashboard's handler
            // exists.
            if (this.finishIfDone && Dashboard.uiHandler != null && this.hasResult) {
                Dashboard.uiHandler.sendEmptyMessage(1092);
            }
        }
    }
}
