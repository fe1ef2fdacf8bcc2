/*
 * Click handler for the challenge and offer dialogs, with the reaction chosen by the action code
 * given at construction. Code 0 only closes the OfferDialogs alert. Codes 1 and 3 send a profile
 * update with _ch set to 1, mark the challenge inactive in preferences, close the booster dialog
 * and stop its countdown. Code 2 and any other code only close that dialog and stop the countdown.
 * Every code but 0 also plays the click sound, and each code reports failures under its own error
 * label.
 */
package app.dialogs;

import android.view.View;

import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;

import com.drarirel.beloteonline.util.PrefrenceManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChallengeDialogListener implements View.OnClickListener {
    public final int action;

    public ChallengeDialogListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                OfferDialogs.alertDialog.dismiss();
                break;
            case 1:
                // If building the update throws, the rest of this block is skipped, including the
                // dismiss and the timer cancel, and the error is reported.
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("_ch", 1);
                    SocketEvents.sendUpdateUserProfile(obj);
                    PrefrenceManager.setChallengeActive(false);
                    ActiveBoosterDialog.alertDialog2.dismiss();
                    // The countdown may not exist, so it is cancelled only when set.
                    if (ActiveBoosterDialog.countdownTimer != null)
                        ActiveBoosterDialog.countdownTimer.cancel();
                } catch (JSONException e) {
                    SocketEvents.reportError(ActiveBoosterDialog.currentActivity2, e, ">>SOCKET ", "ChallangeDialog never onclick");
                    e.printStackTrace();
                }
                // The sound has its own try, so it still plays after a failed update.
                try {
                    ActiveBoosterDialog.retryTask.playClickSound();
                } catch (Exception e2) {
                    SocketEvents.reportError(ActiveBoosterDialog.currentActivity2, e2, ">>SOCKET ", "Challenge-Never-Sound");
                    e2.printStackTrace();
                }
                break;
            case 2:
                ActiveBoosterDialog.alertDialog2.dismiss();
                if (ActiveBoosterDialog.countdownTimer != null)
                    ActiveBoosterDialog.countdownTimer.cancel();
                try {
                    ActiveBoosterDialog.retryTask.playClickSound();
                } catch (Exception e3) {
                    SocketEvents.reportError(ActiveBoosterDialog.currentActivity2, e3, ">>SOCKET ", "Challenge-Close-Sound");
                    e3.printStackTrace();
                }
                break;
            // Same steps as code 1; only the error labels differ.
            case 3:
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("_ch", 1);
                    SocketEvents.sendUpdateUserProfile(obj);
                    PrefrenceManager.setChallengeActive(false);
                    ActiveBoosterDialog.alertDialog2.dismiss();
                    if (ActiveBoosterDialog.countdownTimer != null)
                        ActiveBoosterDialog.countdownTimer.cancel();
                } catch (JSONException e) {
                    SocketEvents.reportError(ActiveBoosterDialog.currentActivity2, e, ">>SOCKET ", "ChallangeDialogPrivate never onclick");
                    e.printStackTrace();
                }
                try {
                    ActiveBoosterDialog.retryTask.playClickSound();
                } catch (Exception e2) {
                    SocketEvents.reportError(ActiveBoosterDialog.currentActivity2, e2, ">>SOCKET ", "Challenge-Private-Never-Sound");
                    e2.printStackTrace();
                }
                break;
            // Unlike code 2, this branch cancels the timer before dismissing the dialog.
            default:
                if (ActiveBoosterDialog.countdownTimer != null)
                    ActiveBoosterDialog.countdownTimer.cancel();
                ActiveBoosterDialog.alertDialog2.dismiss();
                try {
                    ActiveBoosterDialog.retryTask.playClickSound();
                } catch (Exception e3) {
                    SocketEvents.reportError(ActiveBoosterDialog.currentActivity2, e3, ">>SOCKET ", "Challenge-Private-Close-Sound");
                    e3.printStackTrace();
                }
                break;
        }
    }
}
