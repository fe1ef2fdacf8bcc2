/*
 * Runs one-second countdowns for two screens, chosen by mode. Mode 0 shows an event countdown on a
 * Dashboard: whole days while a day or more is left, then formatTimerText output below that. Any
 * other mode counts ticks on a Playing screen and clears declarationPending near the end.
 * totalMillis is read only in the Playing branch, where it is compared with a tick count rather
 * than with milliseconds.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.drarirel.beloteonline.R;

public final class DayCountdownTimer extends CountDownTimer {

    public final Activity activity;
    /**
     * Used as a tick limit: declarationPending clears once tickCount reaches totalMillis - 2, for
     * example on tick 8 when this is 10.
     */
    public final long totalMillis;
    public final int mode;

    public DayCountdownTimer(Activity activity, long millisInFuture, long totalMillis, int mode) {
        super(millisInFuture, 1000L);
        this.mode = mode;

        this.activity = activity;
        this.totalMillis = totalMillis;
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0:
                ((Dashboard) activity).getClass();
                return;

            default:
                return;
        }

    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int mode = this.mode;
        long totalMillis = this.totalMillis;
        Activity activity = this.activity;
        switch (mode) {
            case 0:
                // More than a day left: show whole days instead of a clock.
                if (millisUntilFinished >= 86400000L) {
                    // freeGoldSeconds is static and is decremented only in the days branch, so
                    // ticks below a day do not change it.
                    Dashboard.freeGoldSeconds -= 1L;
                    Dashboard dashboard = (Dashboard) activity;
                    TextView eventTimer = dashboard.eventTimerText;
                    if (eventTimer != null) {
                        // Integer division plus one. For example, 100000000 gives 2 and an exact
                        // 172800000 gives 3. The value comes from millisUntilFinished, so it falls
                        // as time passes.
                        long days = millisUntilFinished / 86400000L + 1L;
                        String suffix = " " + dashboard.getString(R.string.day);
                        eventTimer.setText(days + suffix);
                    }
                } else {
                    Dashboard dashboard = (Dashboard) activity;
                    // Below a day, countdownLabel and, if present, eventTimerText show the same
                    // text. countdownLabel is used without a null check, so it has to be set
                    // before this timer runs.
                    dashboard.countdownLabel.setText(Dashboard.formatTimerText(dashboard, millisUntilFinished));
                    TextView eventTimer = dashboard.eventTimerText;
                    if (eventTimer != null) {
                        eventTimer.setText(Dashboard.formatTimerText(dashboard, millisUntilFinished));
                    }
                }

                return;

            default:
                Playing playing = (Playing) activity;
                // The pre-increment counts this tick before the comparison. Once the flag is
                // cleared, later ticks only set it false again.
                if (++playing.tickCount >= totalMillis - 2L) {
                    playing.declarationPending = false;
                }
                return;
        }

    }
}
