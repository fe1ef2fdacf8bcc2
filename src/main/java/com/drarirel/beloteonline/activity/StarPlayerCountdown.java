/*
 * Drives one-second countdowns for StarPlayer, with a mode fixed at construction. Mode 0 counts
 * down the coupon timer and, when done, reveals the booster panel and hides the double-reward
 * view. Other modes update the leaderboard timer and do nothing when done.
 */
package com.drarirel.beloteonline.activity;

import android.os.CountDownTimer;
import android.view.View;

public final class StarPlayerCountdown extends CountDownTimer {
	public final int mode;
	public final StarPlayer player;

	public StarPlayerCountdown(StarPlayer player, long millisInFuture, int mode) {
		super(millisInFuture, 1000L);
		this.mode = mode;
		this.player = player;
	}

	public final void onFinish() {
		switch (this.mode) {
			case 0: {
				View boosterView = this.player.activeBoosterRel;
				// The coupon name is set only when the booster view exists and is not yet visible,
				// so a later finish keeps the value set earlier.
				if (boosterView != null && boosterView.getVisibility() != View.VISIBLE) {
					this.player.activeBoosterRel.setVisibility(View.VISIBLE);
					this.player.boosterCoupon = "starplaying2x_coupon";
				}

				this.player.miniGameDoubleReward.setVisibility(View.GONE);
				return;
			}
			default:
				return;
		}
	}

	public final void onTick(long millisUntilFinished) {
		switch (this.mode) {
			case 0:
				this.player.timerCoupon.setText(StarPlayer.formatTime(this.player, millisUntilFinished));
				return;
			default:
				// only show the countdown during the last day
				if (millisUntilFinished < 86400000L) {
					this.player.leaderboardTimerText.setText(StarPlayer.formatTime(this.player, millisUntilFinished));
				}
				return;
		}
	}
}
