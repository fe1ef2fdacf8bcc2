/*
 * Click handler for the gold store, where action picks one of four behaviours. Action 0 starts a
 * rewarded video, and 1 sends a GSEO event with an empty data object. Action 2 dismisses the exit
 * dialog and finishes the activity, and any other value dismisses the special-offer dialog.
 * Actions 0 and 1 share GoldStore.lastClickTime as a one-second debounce.
 */
package com.drarirel.beloteonline.activity;

import android.os.SystemClock;
import android.view.View;

import app.challenge.ActiveBoosterDialog;
import app.state.GameUtils;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.json.JSONException;
import org.json.JSONObject;

// Handles the gold store button clicks
public final class GoldStoreClickListener implements View.OnClickListener {
    public final int action;
    public final GoldStore activity;

    public GoldStoreClickListener(GoldStore activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // Ignore taps within a second of the last one
                if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 1000L) {
                    activity.lastClickTime = SystemClock.elapsedRealtime();
                    // The static video flag is raised before the rewarded video is requested.
                    GameUtils.isGoldStoreVideo = true;
                    activity.soundPlayer.playClickSound();
                    activity.progressHelper.show();
                    activity.progressHelper.setMessage(activity.getString(R.string.videoloading));
                    GameUtils.showRewardedVideo(activity);
                }
                break;

            case 1:
                // Same debounce as action 0 on the same lastClickTime, so a tap on either button
                // blocks both for a second.
                if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 1000L) {
                    activity.lastClickTime = SystemClock.elapsedRealtime();
                    activity.soundPlayer.playClickSound();
                    activity.progressHelper.show();
                    activity.progressHelper.setMessage("Please Wait...");
                    
                    JSONObject rootObject = new JSONObject();
                    JSONObject dataObject = new JSONObject();
                    try {
                        // The event name appears both as the en field and as sendData's first
                        // argument, with data sent empty.
                        rootObject.put("en", "GSEO");
                        rootObject.put("data", dataObject);
                        ActiveBoosterDialog.sendData("GSEO", rootObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 2: 
                activity.soundPlayer.playClickSound();
                activity.exitDialog.dismiss();
                activity.finish();
                break;

            default:
                activity.soundPlayer.playClickSound();
                // Every action above 2 lands here.
                PrefrenceManager.dismissDialog(activity.specialOfferDialog);
        }
    }
}
