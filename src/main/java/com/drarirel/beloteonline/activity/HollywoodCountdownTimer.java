/*
 * Counts down in one-second ticks for a HollywoodTable and writes the remaining time as
 * hours:minutes:seconds. Mode 0 updates the minigame timer text and hides the free minigame frame
 * at the end. Any other mode updates the coupon timer text; at the end, it shows the booster
 * button and hides the double-reward layout.
 */
package com.drarirel.beloteonline.activity;

import android.os.CountDownTimer;
import android.view.View;

public final class HollywoodCountdownTimer extends CountDownTimer {
    public final int mode;
    public final HollywoodTable table;

    public HollywoodCountdownTimer(HollywoodTable hollywoodTable, long millisInFuture, int mode) {
        // The 1000 ms interval means onTick fires about once per second, and each tick rewrites
        // the whole text.
        super(millisInFuture, 1000L);
        this.mode = mode;
        this.table = hollywoodTable;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (mode) {
            case 0:
                // The timer text is only shown once less than a day remains
                if (millisUntilFinished < 24 * 60 * 60 * 1000) {
                    // Integer division drops milliseconds: 3,725,400 ms gives 3725 s, split into 1
                    // h, 2 min and 5 s, each passed through padTime.
                    long totalSeconds = millisUntilFinished / 1000;
                    long seconds = totalSeconds % 60;
                    this.table.minigameTimerText.setText(HollywoodTable.padTime(totalSeconds / 3600) + ":" + HollywoodTable.padTime((totalSeconds / 60) % 60) + ":" + HollywoodTable.padTime(seconds));
                }
                break;
            default:
                // There is no one-day limit here, so the hours value may exceed 23; 90,000 s shows
                // 25 hours.
                long totalSeconds = millisUntilFinished / 1000;
                long seconds = totalSeconds % 60;
                this.table.timerCouponText.setText(HollywoodTable.padTime(totalSeconds / 3600) + ":" + HollywoodTable.padTime((totalSeconds / 60) % 60) + ":" + HollywoodTable.padTime(seconds));
                break;
        }
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0:
                this.table.freeMinigameFrame.setVisibility(View.GONE);
                break;
            default:
                this.table.boosterButton.setVisibility(View.VISIBLE);
                this.table.doubleRewardLayout.setVisibility(View.GONE);
                break;
        }
    }
}
