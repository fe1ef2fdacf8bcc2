/*
 * Drives a countdown that updates a coupon holder's timer text once a second. The super call fixes
 * the tick interval at 1000 ms. Each tick formats the remaining time with
 * PromoAdapter.formatDuration and writes it into holder.timerText. onFinish does nothing, so the
 * text from the last tick stays on screen.
 */
package app.adapter;

import android.os.CountDownTimer;

public final class CountdownTextTimer extends CountDownTimer {
    /**
     * Picks a switch branch in onTick. Every listed case and the default write the same text, so
     * any int value behaves the same way.
     */
    public final int mode;
    public final TimerCouponViewHolder holder;

    public CountdownTextTimer(long millisInFuture, TimerCouponViewHolder holder, int mode) {
        super(millisInFuture, 1000);
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // millisUntilFinished counts down from the constructor's value. For example, with 90000 ms
        // the first tick passes about 90000 and each later tick about 1000 less.
        switch (mode) {
            case 0: holder.timerText.setText(PromoAdapter.formatDuration(millisUntilFinished)); return;
            case 1: holder.timerText.setText(PromoAdapter.formatDuration(millisUntilFinished)); return;
            case 2: holder.timerText.setText(PromoAdapter.formatDuration(millisUntilFinished)); return;
            case 3: holder.timerText.setText(PromoAdapter.formatDuration(millisUntilFinished)); return;
            case 4: holder.timerText.setText(PromoAdapter.formatDuration(millisUntilFinished)); return;
            case 5: holder.timerText.setText(PromoAdapter.formatDuration(millisUntilFinished)); return;
            case 6: holder.timerText.setText(PromoAdapter.formatDuration(millisUntilFinished)); return;
            case 7: holder.timerText.setText(PromoAdapter.formatDuration(millisUntilFinished)); return;
            case 8: holder.timerText.setText(PromoAdapter.formatDuration(millisUntilFinished)); return;
            case 9: holder.timerText.setText(PromoAdapter.formatDuration(millisUntilFinished)); return;
            case 10: holder.timerText.setText(PromoAdapter.formatDuration(millisUntilFinished)); return;
            default: holder.timerText.setText(PromoAdapter.formatDuration(millisUntilFinished)); return;
        }
    }
}
