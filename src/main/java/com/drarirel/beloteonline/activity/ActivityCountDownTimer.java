/*
 * Drives a one-second countdown for two screens, chosen by mode: mode 0 updates the daily spin
 * timer on a Dashboard, and any other mode runs the ResultActivity countdown. The activity is cast
 * on every tick and at finish, so it must be a Dashboard when mode is 0 and a ResultActivity
 * otherwise. flag changes the wording and the end action in both modes. Mode 0 reads
 * millisUntilFinished, while the other modes count with ResultActivity.countdownSeconds, which
 * this timer decrements once per tick.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.drarirel.beloteonline.R;

public final class ActivityCountDownTimer extends CountDownTimer {
    public final Activity activity;
    public final boolean flag;
    public final int mode;

    public ActivityCountDownTimer(Activity activity, long millisInFuture, boolean flag, int mode) {
        super(millisInFuture, 1000L);
        this.mode = mode;
        this.activity = activity;
        this.flag = flag;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        switch (mode) {
            case 0:
                // With flag false the timer ends by showing dailySpinBack, hiding luckySpinDisplay
                // and setting autoCloseEnabled to true; with flag true it does the reverse.
                boolean enabled = !flag;
                Dashboard dashboard = (Dashboard) activity;
                dashboard.dailySpinBack.setVisibility(enabled ? View.VISIBLE : View.GONE);
                dashboard.luckySpinDisplay.setVisibility(enabled ? View.GONE : View.VISIBLE);
                Dashboard.autoCloseEnabled = enabled;
                return;
            default:
                // With flag set the ResultActivity finishes itself; otherwise it is told the
                // countdown ran out, with the tag GST-Time-Finish.
                if (flag) {
                    ((ResultActivity) activity).finish();
                } else {
                    ((ResultActivity) activity).onCountdownFinished("GST-Time-Finish");
                }
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        switch (mode) {
            case 0:
                // The label changes only below 86,400,000 ms, which is 24 hours; with more time
                // left the text stays as it was.
                if (millisUntilFinished < 86400000) {
                    Dashboard dashboard = (Dashboard) activity;
                    TextView textView = dashboard.dailySpinTimer;
                    if (flag) {
                        String formatHoursMinutesSeconds = Dashboard.formatHoursMinutesSeconds(dashboard, millisUntilFinished);
                        textView.setText(Html.fromHtml(dashboard.getString(R.string.daily_spin_timer_html, formatHoursMinutesSeconds)));
                        return;
                    }
                    String formatHoursMinutesSeconds2 = Dashboard.formatHoursMinutesSeconds(dashboard, millisUntilFinished);
                    textView.setText(Html.fromHtml(dashboard.getString(R.string.daily_spin_start_in_timer_html, formatHoursMinutesSeconds2)));
                    return;
                }
                return;
            default:
                ResultActivity resultActivity = (ResultActivity) activity;
                // Once countdownSeconds is below three, the exit-round button is disabled, and the
                // exit button too when flag is set; nothing here enables them again.
                if (resultActivity.countdownSeconds < 3) {
                    resultActivity.exitRoundButton.setEnabled(false);
                    resultActivity.exitRoundButton.setBackgroundResource(R.drawable.btn_join_table_disable);
                    if (flag) {
                        resultActivity.exitButton.setEnabled(false);
                        resultActivity.exitButton.setBackgroundResource(R.drawable.btn_join_table_disable);
                    }
                }
                // The label shows countdownSeconds before the decrement below, so a count starting
                // at 5 reads 5, 4, 3 on successive ticks, and the buttons go grey on the tick that
                // shows 2.
                if (resultActivity.gameFinished) {
                    TextView textView2 = resultActivity.gameStartTimerText;
                    if (resultActivity.winnerLayout.getVisibility() == View.VISIBLE) {
                        textView2.setText(resultActivity.getString(R.string.your_game_start_within, resultActivity.countdownSeconds));
                    } else {
                        textView2.setText(resultActivity.getString(R.string.generating_result_within, resultActivity.countdownSeconds));
                    }
                } else {
                    resultActivity.gameStartTimerText.setText(resultActivity.getString(R.string.your_game_start_within, resultActivity.countdownSeconds));
                }
                resultActivity.countdownSeconds--;
                return;
        }
    }
}
