/*
 * Runs Dashboard chest countdowns and the how-to-play pass demo through one CountDownTimer
 * subclass, with the fixed mode choosing the onTick branch. In the demo branch the timer reaches
 * HowToPlayActivity through the host of its DelayedActionRunnable. It alternates between handing a
 * 30-second seat timer to the next seat and showing a pass tooltip for the next seat through
 * showPlayerTooltip. After the third tooltip it posts a DelayedActionRunnable with code 15 to
 * HowToPlayActivity.stepHandler. The mode and target are set once in a constructor and never
 * change.
 */
package com.drarirel.beloteonline.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.ChestModel;

/**
 * One-second CountDownTimer. Mode 0 updates one chest label and its stored time. Mode 1 updates
 * the unlock text. Mode 2 runs the 8-second tutorial pass sequence. target is a Dashboard in modes
 * 0 and 1 and a DelayedActionRunnable in mode 2.
 */
public final class DashboardCountdownTimer extends CountDownTimer {

    /**
     * Cast on each tick to Dashboard or DelayedActionRunnable according to mode, so a target that
     * does not match the mode throws ClassCastException on the first tick.
     */
    public final Object target;
    /**
     * In modes 0 and 1 this is the chest slot. In mode 2 it counts the pass tooltips shown so far:
     * it starts at 0 and goes up by one on each even second.
     */
    public int index;
    public final int mode;

    /**
     * Any mode other than 0 or 1 falls into the tutorial branch, which casts the Dashboard target
     * to DelayedActionRunnable, so this constructor needs mode 0 or 1.
     */
    public DashboardCountdownTimer(Dashboard dashboard, long timeToCountdown, int index, int mode) {
        super(timeToCountdown, 1000L);
        this.mode = mode;
        this.target = dashboard;
        this.index = index;
    }

    /**
     * Because index starts at 0, the first even second shows the tooltip for seat 1, the next for
     * seat 2, and so on.
     */
    public DashboardCountdownTimer(DelayedActionRunnable dispatchRunnable) {
        super(8000L, 1000L);
        this.mode = 2;
        this.target = dispatchRunnable;
        this.index = 0;
    }

    @Override
    public final void onFinish() {
        String tag;
        Dashboard dashboard;

        switch (this.mode) {
            case 1:
                dashboard = (Dashboard) this.target;
                tag = dashboard.logTag;
                return;

            default:
                return;
        }

    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0: {
                Dashboard dashboard = (Dashboard) target;
                // The label is written before chestList is bounds-checked, so chestTimeLabels
                // needs an entry for index even when chestList is shorter.
                dashboard.chestTimeLabels[this.index].setText("" + Dashboard.formatTimeString(millisUntilFinished));
                // The remaining time is stored in whole seconds, for example 125400 ms left stores
                // 125.
                if (this.index < dashboard.chestList.size()) {
                    ((ChestModel) dashboard.chestList.get(this.index)).setLefttime(millisUntilFinished / 1000L);
                }
                return;
            }

            case 1: {
                Dashboard dashboard = (Dashboard) target;
                String logTag = dashboard.logTag;

                // Each tick rebuilds the whole text as the unlock_take string followed by
                // formatHoursMinutesSeconds, and refreshes the reward count for the chest at
                // index.
                dashboard.chestTimerText.setText(dashboard.getString(R.string.unlock_take) + Dashboard.formatHoursMinutesSeconds(dashboard, millisUntilFinished));
                dashboard.chestCountText.setText("" + dashboard.getChestReward(this.index));
                return;
            }

            default: {
                // Odd seconds advance the tutorial timers, even seconds move to the next player.
                long secondParity = millisUntilFinished / 1000L % 2L;
                // Whole seconds decide the parity, for example 6999 ms gives 6 (even) and 5999 ms
                // gives 5 (odd).
                int index = this.index;
                // Index 1 means the seat 1 tooltip is up: the left timer is hidden and the top
                // seat gets a 30-second timer. Index 2 does the same from the top seat to the
                // right seat.
                if (index == 1 && secondParity != 0L) {
                    DelayedActionRunnable runnable = (DelayedActionRunnable) target;
                    ((HowToPlayClickListener) runnable.host).activity.leftTimer.setVisibility(View.INVISIBLE);
                    HowToPlayActivity activity = ((HowToPlayClickListener) runnable.host).activity;
                    activity.startTimer(30L, activity.topTimer, 30L);
                } else if (index == 2 && secondParity != 0L) {
                    DelayedActionRunnable runnable = (DelayedActionRunnable) target;
                    ((HowToPlayClickListener) runnable.host).activity.topTimer.setVisibility(View.INVISIBLE);
                    HowToPlayActivity activity = ((HowToPlayClickListener) runnable.host).activity;
                    activity.startTimer(30L, activity.rightTimer, 30L);
                }

                // Index is raised before showShowPlayerTooltip is called, so the tooltips go to
                // seats 1, 2 and 3 in order, each with the pass text from the activity's
                // resources.
                if (secondParity == 0L) {
                    ++this.index;
                    DelayedActionRunnable runnable = (DelayedActionRunnable) target;
                    HowToPlayActivity activity = ((HowToPlayClickListener) runnable.host).activity;
                    String passText = activity.getString(R.string.pass);
                    activity.showPlayerTooltip(this.index, passText);
                    // After the third pass, the right timer is hidden and the next step is posted
                    // one second later. Nothing is posted if mainHandler is null.
                    if (this.index == 3) {
                        ((HowToPlayClickListener) runnable.host).activity.rightTimer.setVisibility(View.INVISIBLE);
                        Handler handler = HowToPlayActivity.stepHandler;
                        if (handler != null) {
                            // The posted runnable holds this timer and code 15. This timer is not
                            // cancelled here, so it keeps ticking until its eight seconds are up.
                            handler.postDelayed(new DelayedActionRunnable(this, 15), 1000L);
                        }
                    }
                }

                return;
            }
        }

    }
}
