/*
 * Handles a click that sends one saved JSON section to the server per click, chosen by
 * dashboard.loadStage, then advances that stage. It closes rewardDialog3, records the click time,
 * and 500 ms later posts a DashboardJsonTask carrying all eight objects.
 */
package com.drarirel.beloteonline.activity;

import android.os.SystemClock;
import android.view.View;

import app.challenge.SocketEvents;
import app.state.GameUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameTypeClickListener implements View.OnClickListener {
    public final Dashboard dashboard;
    public final JSONObject drwData;
    public final JSONObject wrwData;
    public final JSONObject lrData;
    public final JSONObject tmrData;
    public final JSONObject srwData;
    public final JSONObject fgeData;
    public final JSONObject mgeData;
    public final JSONObject bonusData;

    @Override
    public final void onClick(View view) {
        JSONObject drw = this.drwData;
        JSONObject wrw = this.wrwData;
        JSONObject lr = this.lrData;
        JSONObject tmr = this.tmrData;
        JSONObject srw = this.srwData;
        JSONObject fge = this.fgeData;
        JSONObject mge = this.mgeData;
        JSONObject bonus = this.bonusData;
        Dashboard dashboard = this.dashboard;
        dashboard.soundPlayer.playClickSound();
        GameUtils.isNotEnoughStoneShown = false;
        // claimButton2 is disabled on every click and is not re-enabled in this method.
        dashboard.claimButton2.setEnabled(false);
        JSONObject request = new JSONObject();
        try {
            // Stages 1 to 7 map to drw, wrw, lr, tmr, srw, fge and mge. Stage 3 sends {"lr": lr}
            // and moves to 4. Any other stage sends nothing but still increments. bonusData is
            // never sent here.
            switch (dashboard.loadStage) {
                case 1:
                    request.put("drw", drw);
                    SocketEvents.sendUpdateUserProfile(request);
                    break;
                case 2:
                    request.put("wrw", wrw);
                    SocketEvents.sendUpdateUserProfile(request);
                    break;
                case 3:
                    request.put("lr", lr);
                    SocketEvents.sendUpdateUserProfile(request);
                    break;
                case 4:
                    request.put("tmr", tmr);
                    SocketEvents.sendUpdateUserProfile(request);
                    break;
                case 5:
                    request.put("srw", srw);
                    SocketEvents.sendUpdateUserProfile(request);
                    break;
                case 6:
                    request.put("fge", fge);
                    SocketEvents.sendUpdateUserProfile(request);
                    break;
                case 7:
                    request.put("mge", mge);
                    SocketEvents.sendUpdateUserProfile(request);
                    break;
            }
            // The increment is inside the try, so a JSONException thrown by put leaves loadStage
            // unchanged.
            dashboard.loadStage++;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dashboard.rewardDialog3.dismiss();
        // elapsedRealtime is monotonic and counts time spent asleep, so the stamp is unaffected by
        // wall-clock changes.
        Dashboard.lastSearchTime = SystemClock.elapsedRealtime();
        // Dashboard.uiHandler must be set. The constructor order differs from this class: bonus
        // goes between tmr and srw.
        Dashboard.uiHandler.postDelayed(new DashboardJsonTask(dashboard, drw, wrw, lr, tmr, bonus, srw, fge, mge, 1), 500L);
    }

    public GameTypeClickListener(Dashboard dashboard, JSONObject drwData, JSONObject wrwData, JSONObject lrData, JSONObject tmrData, JSONObject srwData, JSONObject fgeData, JSONObject mgeData, JSONObject bonusData) {
        this.dashboard = dashboard;
        this.drwData = drwData;
        this.wrwData = wrwData;
        this.lrData = lrData;
        this.tmrData = tmrData;
        this.srwData = srwData;
        this.fgeData = fgeData;
        this.mgeData = mgeData;
        this.bonusData = bonusData;
    }
}
