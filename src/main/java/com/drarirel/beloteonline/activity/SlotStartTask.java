/*
 * Runnable for one slot reel that plays the reel-stop sound and passes the reel index to
 * setReelState. Modes 0 and 1 also set the first or second reel's stopped flag; any other mode
 * acts as reel 2 and sets no flag.
 */
package com.drarirel.beloteonline.activity;

public final class SlotStartTask implements Runnable {
    public final int mode;
    public final SlotMania mania;

    public SlotStartTask(SlotMania mania, int mode) {
        this.mode = mode;
        this.mania = mania;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                mania.firstReelStopped = true;
                mania.soundPlayer.playReelStop();
                mania.setReelState(0);
                break;

            case 1:
                mania.secondReelStopped = true;
                mania.soundPlayer.playReelStop();
                mania.setReelState(1);
                break;

            default:
                mania.soundPlayer.playReelStop();
                mania.setReelState(2);
                break;
        }
    }
}
