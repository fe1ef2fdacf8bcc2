/*
 * Countdown timer ticking every 1000 ms for a Playing screen, with kind choosing its job. Kind 0
 * writes the remaining time as hours, minutes and seconds into the label once less than a day
 * remains, and does nothing at the end. Any other kind shows and decrements playing.defaultBidTime
 * on each tick. At the end it closes chatDialog2 if that dialog is showing and resets the counter
 * to 5.
 */
package com.drarirel.beloteonline.activity;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.TextView;

import com.drarirel.beloteonline.R;

public final class PlayingCountdown extends CountDownTimer {
    public final Playing playing;
    public final TextView label;
    public final int kind;

    public PlayingCountdown(Playing playing, long millisInFuture, TextView label, int kind) {
        super(millisInFuture, 1000);
        this.kind = kind;
        this.playing = playing;
        this.label = label;
    }

    @Override
    public final void onFinish() {
        switch (kind) {
            case 0:
                break;
            default:
                Playing playing = this.playing;
                Dialog dialog = playing.chatDialog2;
                if (dialog != null && dialog.isShowing()) {
                    this.playing.chatDialog2.dismiss();
                    // The counter is reset only when the dialog was still open at the finish.
                    this.playing.defaultBidTime = 5;
                    return;
                }
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (kind) {
            case 0:
                // shown as hh:mm:ss only when less than a day remains
                if (millisUntilFinished < 86400000) {
                    Handler handler = Playing.uiHandler;
                    // E.g. 3,725,000 ms gives 3725 s: 1 hour, 2 minutes, 5 seconds, each passed
                    // through padTwoDigits and joined with colons; the day limit keeps hours at 23
                    // or below.
                    long totalSeconds = millisUntilFinished / 1000;
                    long seconds = totalSeconds % 60;
                    String minutes = Playing.padTwoDigits(totalSeconds / 60 % 60);
                    this.label.setText(new StringBuilder().append(Playing.padTwoDigits(totalSeconds / 3600)).append(":").append(minutes).append(":").append(Playing.padTwoDigits(seconds)).toString());
                    return;
                }
                return;
            default:
                // The label shows the value before the decrement, so a counter at 5 displays 5,
                // then 4, and so on each second.
                this.label.setText(this.playing.getString(R.string.declaration_timer, new Object[]{Integer.valueOf(this.playing.defaultBidTime)}));
                Playing playing = this.playing;
                playing.defaultBidTime--;
                return;
        }
    }
}
