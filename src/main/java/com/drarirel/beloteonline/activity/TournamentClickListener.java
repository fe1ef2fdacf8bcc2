/*
 * Handles three tournament buttons selected by checkId. Choice 0 closes the exit dialog, shows a
 * please-wait message on gameSession and sends an EGT request for the current tournament. Choices
 * 1 and 2 only close the exit dialog or the help dialog.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;

import app.challenge.ActiveBoosterDialog;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class TournamentClickListener
        implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        switch (this.checkId) {
            case 0:
                this.tournament.uiHelper.playClickSound();
                this.tournament.exitDialog.dismiss();
                this.tournament.gameSession.show();
                this.tournament.gameSession.setMessage(this.tournament.getString(R.string.pleasewait));
                String tournamentId = this.tournament.tournamentId;
                JSONObject envelope = new JSONObject();
                JSONObject payload = new JSONObject();
                try {
                    // Envelope shape: {"en": "EGT", "data": {"touId": tournamentId}}. The event
                    // name is also passed separately as the first argument to sendData.
                    payload.put("touId", tournamentId);
                    String eventName = "EGT";
                    envelope.put("en", eventName);
                    envelope.put("data", payload);
                    ActiveBoosterDialog.sendData(eventName, envelope);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                return;
            case 1:
                this.tournament.uiHelper.playClickSound();
                PrefrenceManager.dismissDialog(this.tournament.exitDialog);
                return;
            case 2:
                this.tournament.uiHelper.playClickSound();
                PrefrenceManager.dismissDialog(this.tournament.helpDialog);
                return;
            // Any other checkId does nothing, not even the click sound.
            default:
                return;
        }
    }

    public final Tournament tournament;

    public final int checkId;

    public TournamentClickListener(Tournament activity, int checkId) {
        this.checkId = checkId;
        this.tournament = activity;
    }
}
