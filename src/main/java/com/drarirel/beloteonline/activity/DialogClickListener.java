/*
 * One click handler whose mode selects among three dialog actions in two activities. Mode 0 on a
 * Dashboard either ends the process when amount is -1, or, if the stored gems cover amount, shows
 * a loader and asks the socket layer to open a table. Mode 1 closes the dialog and requests a room
 * table change. Any other mode, on a LottoLand, makes a list entry the current lotto and requests
 * its details.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.view.View;

import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.LottoCatModel;
import com.drarirel.beloteonline.util.PrefrenceManager;

// Handles dialog click events
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 and 1 expect a Dashboard, anything else a LottoLand, so the
     * activity must match the mode.
     */
    public final int mode;

	public final Activity activity;
    /**
     * In mode 0, -1 means exit and any other value is a gem cost; in the default mode it is an
     * index into lottoList.
     */
    public final int amount;
    public final int position;

    public DialogClickListener(final int amount, final int position, int mode, Activity activity) {
        this.mode = mode;
        this.activity = activity;
        this.amount = amount;
        this.position = position;
    }

    @Override
    public void onClick(final View arg0) {
        switch (mode) {
            case 0:
                Dashboard dashboard = (Dashboard) activity;
                dashboard.soundPlayer.playClickSound();
                dashboard.exitDialog.dismiss();
                
                if (amount == -1) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                    dashboard.finish();
                } else {
                    // A free room (amount 0) always passes; otherwise the stored gem count must
                    // reach amount, e.g. 50 gems allow amount 50 but not 60.
                    boolean canJoinRoom = (amount == 0) || (amount <= PrefrenceManager.getGems());
                    
                    if (canJoinRoom) {
                        dashboard.loader.show();
                        dashboard.loader.setMessage("Please Wait...");
                        SocketEvents.sendOpenTableCard(position, amount, 1);
                    } else {
                        ActiveBoosterDialog.showPrivateChallenge(1, dashboard,
                                dashboard.getString(R.string.not_enough_gems),
                                dashboard.getString(R.string.not_enough_gems_desc));
                    }
                }
                return;

            case 1:
                dashboard = (Dashboard) activity;
                dashboard.soundPlayer.playClickSound();
                
                PrefrenceManager.dismissDialog(dashboard.exitDialog);
                
                // With -1 the dialog only closes; no server request is sent.
                if (amount != -1) {
                    SocketEvents.sendRoomTableChange(position);
                }
                return;

            default:
                LottoLand lottoLand = (LottoLand) activity;
                lottoLand.gameHelper.playClickSound();

                // The item at amount becomes the static current lotto, which the details request
                // below reads for its id.
                LottoLand.currentLotto = (LottoCatModel) lottoLand.lottoList.get(amount);
                SocketEvents.sendLoadTournamentDetails(LottoLand.currentLotto.getId());
                
                // The over check reads the entry at position, not amount; an entry that is over
                // also triggers a tournament-info request, while both branches show the loading
                // dialog.
                if (((LottoCatModel) lottoLand.lottoList.get(position)).getOver()) {
                    lottoLand.loadingDialog.setMessage("Please Wait...");
                    lottoLand.loadingDialog.show();
                    SocketEvents.sendLoadTournamentInfo(LottoLand.currentLotto.getId());
                } else {
                    lottoLand.loadingDialog.setMessage("Please Wait...");
                    lottoLand.loadingDialog.show();
                }
                
        }
    }
}
