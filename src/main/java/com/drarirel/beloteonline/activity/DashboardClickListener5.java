/*
 * Click handler whose action code decides what happens to the given layout. Codes 0, 1, 3 and 4
 * play the click sound and hide the layout, and code 2 plays it and shows the layout. Any other
 * code hides the layout only after a one-second guard on the static Dashboard.lastSearchTime.
 */
package com.drarirel.beloteonline.activity;

import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

    public final class DashboardClickListener5 implements View.OnClickListener {
		public final FrameLayout layout;
		public final Dashboard dashboard;
		public final int action;

		public DashboardClickListener5(Dashboard dashboard, FrameLayout layout, int action) {
			this.action = action;
			this.dashboard = dashboard;
			this.layout = layout;
		}

		@Override
		public void onClick(View v) {
			switch(action) {
	    		case 0:
	    			dashboard.soundPlayer.playClickSound();
	    			layout.setVisibility(View.GONE);
	    			break;
	    		case 1:
	    			dashboard.soundPlayer.playClickSound();
	    			layout.setVisibility(View.GONE);
	    			break;
	    		case 2:
	    			dashboard.soundPlayer.playClickSound();
	    			layout.setVisibility(View.VISIBLE);
	    			break;
	    		case 3:
	    			dashboard.soundPlayer.playClickSound();
	    			layout.setVisibility(View.GONE);
	    			break;
	    		case 4:
	    			dashboard.soundPlayer.playClickSound();
	    			layout.setVisibility(View.GONE);
	    			break;
	    		default:
	    			// Ignore repeated taps within one second
	    			if((SystemClock.elapsedRealtime() - Dashboard.lastSearchTime) >= 1000L) {
	    				Dashboard.lastSearchTime = SystemClock.elapsedRealtime();
	    				dashboard.soundPlayer.playClickSound();
	    				layout.setVisibility(View.GONE);
	    			}
	    			break;
	    	}
		}
    }
