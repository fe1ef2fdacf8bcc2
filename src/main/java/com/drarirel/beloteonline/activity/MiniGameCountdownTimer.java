/*
 * Runs one-second countdowns for the MiniGame screen, chosen by mode. Mode 0 shows the time to the
 * next free mini game and hides its frame at the end. Mode 1 shows an mm:ss wait, then shows the
 * free-game count again and re-enables the video and free-game controls. Mode 2 shows the coupon
 * timer and, at the end, replaces the double-reward layout with the booster button. Any other mode
 * does nothing on ticks and starts the hand-slide animation on finish.
 */
package com.drarirel.beloteonline.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import app.state.GameUtils;
import com.drarirel.beloteonline.util.ViewUtils;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

public final class MiniGameCountdownTimer extends CountDownTimer {

    public final MiniGame game;
    public final int mode;

    public MiniGameCountdownTimer(MiniGame game, long millisInFuture, int mode) {
        super(millisInFuture, 1000L);
        this.mode = mode;

        this.game = game;
    }

    @Override
    public final void onFinish() {
        int mode = this.mode;
        MiniGame game = this.game;
        switch (mode) {
            case 0:
                game.freeMiniGameFrame.setVisibility(View.GONE);
                return;

            case 1:
                TextView view = game.freeGameText;
                StringBuilder builder = new StringBuilder().append(game.getString(R.string.free_game)).append(" ")
                        .append(PrefrenceManager.formatNumber(GameUtils.errorCount)).append("/");
                ViewUtils.setAmountText(GameUtils.maxRetryCount, builder, view);
                // All four video and free-game controls are re-enabled together when the wait
                // ends.
                game.videoButton.setEnabled(true);
                game.videoIcon.setEnabled(true);
                game.freeGameText.setEnabled(true);
                game.watchVideoIcon.setEnabled(true);
                return;

            case 2:
                game.activeBoosterButton.setVisibility(View.VISIBLE);
                game.doubleRewardLayout.setVisibility(View.GONE);
                return;

            default:
                game.animFrame.setVisibility(View.VISIBLE);
                game.animFrame.bringToFront();
                game.autoAnimate = true;
                game.animateHandSlide();
                return;
        }

    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int mode = this.mode;
        MiniGame game = this.game;
        switch (mode) {
            case 0:
                // The label updates only when less than a day is left. With more left it keeps its
                // current text.
                if (millisUntilFinished < 86400000L) {
                    game.timerMiniGameText.setText(MiniGame.formatDuration(game, millisUntilFinished));
                }
                return;

            case 1:
                TextView gameText = game.freeGameText;
                // Minutes have no hour cap: 3725000 ms gives 3725 s, which is 62 minutes and 5
                // seconds before padding.
                long totalSeconds = millisUntilFinished / 1000L;
                long seconds = totalSeconds % 60L;
                String minsStr = MiniGame.padTwoDigits(totalSeconds / 60L);

                StringBuilder sb = ViewUtils.joinWithSeparator(minsStr, ":");
                sb.append(MiniGame.padTwoDigits(seconds));

                gameText.setText(sb.toString());
                return;

            case 2:
                game.timerCouponText.setText(MiniGame.formatDuration(game, millisUntilFinished));
                return;

            default:
                return;
        }

    }
}
