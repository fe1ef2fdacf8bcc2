/*
 * A one-second CountDownTimer that drives timed effects on the Playing screen, with its behaviour
 * chosen by the mode and index given to the constructor. Modes 0 to 3 ignore ticks and act only on
 * finish: hiding a seat's frame and meld banner, stopping the effect sound and hiding a seat's
 * emote, or building shrink-and-fade animations. Every other mode does nothing on finish and
 * instead counts seconds into Playing.progressTicks. When that count reaches its threshold, it
 * clears the pending declaration and, for the bottom seat, closes the chat dialog and starts the
 * loader. All state it changes lives on the shared Playing instance.
 */
package com.drarirel.beloteonline.activity;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import app.state.GameUtils;

public final class PlayingCountDownTimer extends CountDownTimer {

    /**
     * Screen state that every callback reads and changes.
     */
    public final Playing playing;

    /**
     * Seat index that picks the views in modes 0, 1 and 3, and is compared with SEAT_BOTTOM in
     * ticking modes.
     */
    public final int index;

    /**
     * Modes 0 to 3 act only on finish; any other value only counts ticks.
     */
    public final int mode;

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            case 3:
                return;
        }
        Playing playing = this.playing;
        // Each tick adds one to progressTicks. The check is >=, so once GameUtils.cacheTtlDays
        // minus 2 is reached, every later tick repeats the clearing, dismissal and loader start
        // until the timer ends.
        playing.progressTicks++;
        if (playing.progressTicks >= GameUtils.cacheTtlDays - 2L) {
            playing.declarationPending = false;
            if (this.index == Playing.SEAT_BOTTOM) {
                Dialog dialog = playing.chatDialog2;
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        playing.chatDialog2.dismiss();
                    }
                }
                Playing.startLoader(playing);
            }
        }
    }

    @Override
    public final void onFinish() {
        int mode = this.mode;
        int index = this.index;
        Playing playing = this.playing;
        switch (mode) {
            case 0:
                playing.seatFrames[index].setVisibility(View.INVISIBLE);
                playing.meldBanners[index].setVisibility(View.INVISIBLE);
                return;
            case 1:
                // The effect sound is stopped only if it is playing; index then picks which seat's
                // emote to hide, 0 being the bottom emoji view.
                MediaPlayer mediaPlayer = playing.effectPlayer;
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        playing.effectPlayer.stop();
                    }
                }
                if (index == 0) {
                    playing.bottomEmojiView.setVisibility(View.GONE);
                    return;
                } else if (index == 1) {
                    playing.emoteIconE.setVisibility(View.GONE);
                    return;
                } else if (index == 2) {
                    playing.emoteIconF.setVisibility(View.GONE);
                    return;
                } else if (index == 3) {
                    playing.emoteIconG.setVisibility(View.GONE);
                }
                return;
            case 2:
                Handler handler = Playing.uiHandler;
                // Shrinks to 40% about the view's centre (pivot type 1 is
                // Animation.RELATIVE_TO_SELF) while fading to half opacity, both over 150 ms.
                ScaleAnimation scale2 = new ScaleAnimation(1.0f, 0.4f, 1.0f, 0.4f, 1, 0.5f, 1, 0.5f);
                scale2.setInterpolator(new LinearInterpolator());
                scale2.setFillAfter(false);
                scale2.setDuration(150);
                AlphaAnimation alpha = new AlphaAnimation(1f, 0.5f);
                alpha.setInterpolator(new LinearInterpolator());
                alpha.setFillAfter(false);
                alpha.setDuration(150);
                AnimationSet set = new AnimationSet(false);
                set.addAnimation(alpha);
                set.addAnimation(scale2);
                set.setAnimationListener(new PlayingAnimationListener(playing,4));
                return;
            case 3:
                Handler handler4 = Playing.uiHandler;
                ScaleAnimation scale4 = new ScaleAnimation(1.0f, 0.4f, 1.0f, 0.4f, 1, 0.5f, 1, 0.5f);
                scale4.setInterpolator(new LinearInterpolator());
                scale4.setFillAfter(false);
                scale4.setDuration(150);
                AlphaAnimation alpha3 = new AlphaAnimation(1f, 0.5f);
                alpha3.setInterpolator(new LinearInterpolator());
                alpha3.setFillAfter(false);
                alpha3.setDuration(150);
                AnimationSet set3 = new AnimationSet(false);
                set3.addAnimation(alpha3);
                set3.addAnimation(scale4);
                // The set runs on the seat's score label, and PlayingAnimationListener3 receives
                // the seat index and code 1.
                playing.seatScoreLabels[index].startAnimation(set3);
                set3.setAnimationListener(new PlayingAnimationListener3(playing, index, 1));
                return;
            default:
                return;
        }
    }

    public PlayingCountDownTimer(Playing playing, long millisInFuture, int index, int mode) {
        // Ticks come every 1000 ms, so a 5000 ms timer ticks about five times before onFinish.
        super(millisInFuture, 1000);
        this.mode = mode;
        this.playing = playing;
        this.index = index;
    }
}
