/*
 * Starts the gold store countdown from a seconds count in two hops. Mode 0 posts a copy of itself
 * with mode 1 to the UI thread, and mode 1 creates and starts a CountdownTimer, storing it in
 * countDownTimer.
 */
package com.drarirel.beloteonline.activity;

import android.os.Handler;

import app.challenge.CountdownTimer;

public final
class GoldStoreRunnable
        implements Runnable {
    public final int mode;
    public final GoldStore store;
    /**
     * Remaining time in seconds; mode 1 multiplies it by 1000 so the timer gets milliseconds, for
     * example 90 becomes 90000.
     */
    public final long secondsLeft;

    public GoldStoreRunnable(GoldStore goldStore, long j2, int i2) {
        this.mode = i2;
        this.store = goldStore;
        this.secondsLeft = j2;
    }

    @Override
    public void run() {
        int i2 = this.mode;
        long j2 = this.secondsLeft;
        GoldStore goldStore = this.store;
        switch (i2) {
            case 0:
                Handler handler = GoldStore.uiHandler;
                goldStore.getClass();
                goldStore.runOnUiThread(new GoldStoreRunnable(goldStore, j2, 1));
                break;
            default:
                Handler handler2 = GoldStore.uiHandler;
                goldStore.getClass();
                goldStore.countDownTimer = new CountdownTimer(goldStore, j2 * 1000, 2).start();
                break;
        }
    }
}
