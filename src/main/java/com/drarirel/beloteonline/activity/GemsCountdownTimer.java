/*
 * Countdown for GemsConverter that ticks once a second; mode decides which views it updates. Mode
 * 0 updates the minigame timer text and hides the free minigame frame at the finish. Any other
 * mode updates the coupon timer and, at the finish, replaces the converter label with the active
 * booster button.
 */
package com.drarirel.beloteonline.activity;

import android.os.CountDownTimer;
import android.view.View;

    public final class GemsCountdownTimer extends CountDownTimer {
    	public final int mode;
    	public final GemsConverter converter;
    	public GemsCountdownTimer(GemsConverter converter, long millisInFuture, int mode) {
 			super(millisInFuture, 1000L);
 			this.mode = mode;
 			this.converter = converter;
 		}

     	@Override public void onFinish() {
     		switch(mode) {
         		case 0:
         			converter.freeMinigameFrame.setVisibility(View.GONE);
         			break;
         		default:
         			converter.converterLabel.setVisibility(View.GONE);
         			converter.activeBoosterBtn.setVisibility(View.VISIBLE);
         			break;
         	}
     	}

     	@Override public void onTick(long millisUntilFinished) {
         	switch(mode) {
         		case 0:
         			// Only show the countdown once less than a day is left
         			if(millisUntilFinished < 86400000L) {
         				converter.minigameTimerText.setText(GemsConverter.formatTime(converter, millisUntilFinished));
         			}
         			break;
         		default:
         			converter.couponTimerText.setText(GemsConverter.formatTime(converter, millisUntilFinished));
         			break;
         	}
     	}
     }
