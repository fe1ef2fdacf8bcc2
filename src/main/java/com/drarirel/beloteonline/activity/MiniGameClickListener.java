/*
 * Routes taps from a MiniGame's dialogs by a mode number given at construction. Mode 0 closes the
 * message dialog and then either sends a free-seat request or shows a bundle offer. Modes 1 and 2
 * close the info and help dialogs, mode 3 handles leaving the game, and any other value just
 * closes the exit dialog. Every branch stops the game's sounds first.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;

import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import app.dialogs.OfferDialogs;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class MiniGameClickListener implements View.OnClickListener {
    public final int mode;
    public final MiniGame game;

    public MiniGameClickListener(MiniGame miniGame, int i) {
        this.mode = i;
        this.game = miniGame;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        MiniGame miniGame = this.game;
        switch (i) {
            case 0:
                miniGame.soundPlayer.stopAll();
                // The message dialog is dismissed before the gem check, so it closes whichever
                // path follows.
                miniGame.messageDialog.dismiss();
                PrefrenceManager.getGems();
                // 7 gems or more shows the loader and sends the free-seat flag as false. A
                // lower result shows the bundle offer instead.
                if (PrefrenceManager.getGems() >= 7L) {
                    miniGame.loadingDialog.show();
                    miniGame.loadingDialog.setMessage(miniGame.getString(R.string.loader_msg));
                    SocketEvents.sendSetFreeSeatAvailability(false);
                } else {
                    OfferDialogs.showBundleOffer(1, miniGame, miniGame.appConfig, miniGame.soundPlayer);
                }
                return;
            case 1:
                miniGame.soundPlayer.stopAll();
                MiniGame.infoDialog.dismiss();
                return;
            case 2:
                miniGame.soundPlayer.stopAll();
                PrefrenceManager.dismissDialog(MiniGame.helpDialog);
                return;
            case 3:
                miniGame.soundPlayer.stopAll();
                miniGame.exitDialog.dismiss();
                // 0 is VISIBLE: leaving goes through the server only while the data layout is
                // showing.
                if (miniGame.dataLayout.getVisibility() == 0) {
                    // A negative winIndex sends the CSNHG event with the game id and quest flag,
                    // then finishes at once, even when building the JSON fails.
                    if (miniGame.winIndex < 0) {
                        JSONObject jSONObject = new JSONObject();
                        JSONObject jSONObject2 = new JSONObject();
                        try {
                            jSONObject.put("en", "CSNHG");
                            jSONObject.put("data", jSONObject2);
                            jSONObject2.put("gid", miniGame.gameId);
                            jSONObject2.put("IsQuest", miniGame.hasGameData);
                            ActiveBoosterDialog.sendDataWithAck("CSNHG", jSONObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        miniGame.finish();
                    } else {
                        // Otherwise leaving waits on the win amount check; the loader stays up and
                        // the activity is not finished here.
                        miniGame.loadingDialog.show();
                        miniGame.loadingDialog.setMessage(miniGame.getString(R.string.loader_msg));
                        SocketEvents.sendCheckWinAmount(miniGame.gameId, miniGame.hasGameData);
                    }
                } else if (Dashboard.uiHandler != null) {
                    miniGame.finish();
                }
                return;
            default:
                miniGame.soundPlayer.stopAll();
                miniGame.exitDialog.dismiss();
                return;
        }
    }
}
