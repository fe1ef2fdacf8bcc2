/*
 * Runs one-second countdowns for an EventKnockOut screen, and mode chooses which text updates and
 * what happens at the end. Mode 0 drives the event time text, and modes 1, 2, 3 and the default
 * drive the stone timers at indexes 2, 0, 1 and 3. When mode 2, 3 or a default-mode timer ends,
 * its stone layout fades and is set GONE. When mode 1 ends, it hides the normal layout and stone
 * 2, runs a value animation through EventKnockOutUpdater, refreshes apiClient and posts a
 * KnockOutUpdater with code 2.
 */
package com.drarirel.beloteonline.activity;

import android.animation.ValueAnimator;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

public final class KnockOutCountdownTimer extends CountDownTimer {

    public final int mode;
    public final EventKnockOut event;

    public KnockOutCountdownTimer(EventKnockOut event, long millisInFuture, int mode) {
        super(millisInFuture, 1000L);
        this.mode = mode;

        this.event = event;
    }

    @Override
    public final void onFinish() {
        int mode = this.mode;
        EventKnockOut event = this.event;
        Animation animation;

        switch (mode) {
            case 0:
                break;

            case 1:
                event.normalLayout.setVisibility(View.GONE);
                event.stoneLayouts[2].setVisibility(View.GONE);
                // EventKnockOutUpdater with code 0 receives every frame of this one-second
                // animation, which starts after a 100 ms delay.
                ValueAnimator animator = ValueAnimator.ofFloat(1500000.0F, 2000000.0F);
                animator.setDuration(1000L);
                animator.setStartDelay(100L);
                animator.addUpdateListener(new EventKnockOutUpdater(event, 0));
                animator.start();
                event.apiClient.refresh();
                Handler handler = new Handler();
                // 1200 ms is longer than the 100 ms delay plus the 1000 ms animation, so the
                // KnockOutUpdater runs about 100 ms after the animation ends.
                handler.postDelayed(new KnockOutUpdater(event, 2), 1200L);
                break;

            case 2:
                // Each stone case builds its own one-second linear fade from opaque to clear.
                // Because fillAfter is false, the view's GONE visibility takes over once the fade
                // is done.
                animation = new AlphaAnimation(1.0F, 0.0F);
                animation.setDuration(1000L);
                animation.setInterpolator(new LinearInterpolator());
                animation.setFillAfter(false);
                event.stoneLayouts[0].startAnimation(animation);
                event.stoneLayouts[0].setVisibility(View.GONE);
                return;

            case 3:
                animation = new AlphaAnimation(1.0F, 0.0F);
                animation.setDuration(1000L);
                animation.setInterpolator(new LinearInterpolator());
                animation.setFillAfter(false);
                event.stoneLayouts[1].startAnimation(animation);
                event.stoneLayouts[1].setVisibility(View.GONE);
                return;

            default:
                animation = new AlphaAnimation(1.0F, 0.0F);
                animation.setDuration(1000L);
                animation.setInterpolator(new LinearInterpolator());
                animation.setFillAfter(false);
                event.stoneLayouts[3].startAnimation(animation);
                event.stoneLayouts[3].setVisibility(View.GONE);
                return;
        }

    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int mode = this.mode;
        EventKnockOut event = this.event;
        switch (mode) {
            case 0:
                // The event text changes only when less than 24 hours (86400000 ms) are left.
                // Above that it keeps whatever text it already has.
                if (millisUntilFinished < 86400000L) {
                    event.eventTimeText.setText("" + EventKnockOut.formatCountdown(event, millisUntilFinished));
                }
                return;

            case 1:
                // Stone timers update on every tick, with no one-day limit.
                event.stoneTimers[2].setText("" + EventKnockOut.formatCountdown(event, millisUntilFinished));
                return;

            case 2:
                event.stoneTimers[0].setText(EventKnockOut.formatCountdown(event, millisUntilFinished));
                return;

            case 3:
                event.stoneTimers[1].setText(EventKnockOut.formatCountdown(event, millisUntilFinished));
                return;

            default:
                event.stoneTimers[3].setText(EventKnockOut.formatCountdown(event, millisUntilFinished));
                return;

        }

    }
}
