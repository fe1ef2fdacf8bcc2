package com.drarirel.beloteonline.activity;

/**
 * Stops one reel of slot mania on its result (reels 0, 1 and 2 in turn); the third one ends the
 * spin.
 */
public final class ReelStopRunnable implements Runnable {
    public final SlotMania mania;
    public final int reel;

    public ReelStopRunnable(SlotMania mania, int reel) {
        this.mania = mania;
        this.reel = reel;
    }

    @Override
    public void run() {
        mania.setReelState(reel);
    }
}
