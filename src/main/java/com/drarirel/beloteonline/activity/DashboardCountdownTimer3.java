/*
 * Counts down on a label in one-second steps for the Dashboard, with a mode fixed at construction.
 * Mode 0 shows the remaining time on every tick and, when done, turns the label into an enabled
 * collect-now button. Any other mode writes the time only once less than a day remains, and hides
 * the label when done.
 */
package com.drarirel.beloteonline.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.drarirel.beloteonline.R;

public final class DashboardCountdownTimer3
        extends CountDownTimer {

	public final TextView label;
	public final Dashboard dashboard;
    public final int mode;
    
    
    public DashboardCountdownTimer3(Dashboard dashboard, long millisInFuture, TextView label, int mode) {
        super(millisInFuture, 1000L);
        this.mode = mode;
        this.dashboard = dashboard;
        this.label = label;
    }

    public final void onFinish() {
    	
    	switch(mode) {
        case 0: {
        	  this.label.setEnabled(true);
              this.label.setBackgroundResource(R.drawable.btn_play_free_league_bg);
              this.label.setText(this.dashboard.getString(R.string.collect_now));
            break;
        }
        default: {
        	label.setVisibility(View.GONE);
            break;
        }
       }
    }

    public final void onTick(long millisUntilFinished) {

    	
        switch(mode) {
        case 0: {
             String message = Dashboard.pendingMessage;
             this.label.setText(Dashboard.formatTimeString(millisUntilFinished));
            break;
        }
        default: {
        	 // 86400000 ms is 24 hours, so longer countdowns leave the label text untouched.
        	 if (millisUntilFinished < 86400000L) {
                 String message = Dashboard.pendingMessage;
                 label.setText("" + Dashboard.formatTimeString(millisUntilFinished));
             }
            break;
        }
       }
    }
}
