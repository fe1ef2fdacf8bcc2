/*
 * Handles the collect button on EventKnockOut's win dialog. A click that comes at least one second
 * after the last accepted click shows the loader, sends an "ECSR" event with the gold amount
 * through ActiveBoosterDialog.sendData, and dismisses the win dialog. The debounce time is stored
 * on the EventKnockOut instance.
 */
package com.drarirel.beloteonline.activity;

import android.os.SystemClock;
import android.view.View;

import app.challenge.ActiveBoosterDialog;

import org.json.JSONException;
import org.json.JSONObject;

    public final class ClaimRewardClickListener implements View.OnClickListener {
		public final EventKnockOut event;
		public final long gold;
    	public final boolean doubleReward;

    	public ClaimRewardClickListener(EventKnockOut event, long gold, boolean doubleReward) {
    		this.event = event;
    		this.gold = gold;
    		this.doubleReward = doubleReward;
    	}

    	@Override
    	public void onClick(View v) {
    		final long gold = this.gold;

			// Example: taps at 0 ms and 600 ms; the second is ignored and the dialog stays open.
			if((SystemClock.elapsedRealtime() - event.lastClickTime) >= 1000) {
    			event.lastClickTime = SystemClock.elapsedRealtime();
    			event.loader.setMessage("Please Wait...");
    			event.loader.show();

    			JSONObject jsonObject = new JSONObject();
    			JSONObject dataObject = new JSONObject();

    			try {
					if(doubleReward) {
						// When the reward is not doubled, the key is left out entirely rather than
						// sent as 1.
						dataObject.put("Event_final_reward", 2);
					}
					dataObject.put("gold", gold);

					jsonObject.put("en", "ECSR");

					jsonObject.put("data", dataObject);
					
					ActiveBoosterDialog.sendData("ECSR", jsonObject);
				} catch(JSONException e) {
					// If building the JSON fails, nothing is sent, but the dialog is still
					// dismissed below.
					e.printStackTrace();
				}
				// The collect button is the win dialog's only way out.
				event.winDialog.dismiss();
			}
    	}
    }
