/*
 * Handles a tap on the reject button of a challenge alert. It closes
 * ActiveBoosterDialog.alertDialog2, sends a reject notification for the stored user and table
 * through SocketEvents, cancels the countdown and plays the click sound. If the sound fails, the
 * failure is reported. The type only picks the tag: 0 reports "Challenge-Reject-Sound" and any
 * other value reports "Challenge-Private-Reject-Sound".
 */
package app.challenge;

import android.view.View;

public final class RejectChallengeListener implements View.OnClickListener {
   public final int type;
   public final String userId;
   public final String tableId;

   public RejectChallengeListener(String userId, String tableId, int type) {
      super();
      this.type = type;
      this.userId = userId;
      this.tableId = tableId;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
         case 0: {
            // alertDialog2 must be non-null. Because it is dismissed before the send, the dialog
            // is already closed if sending throws.
            ActiveBoosterDialog.alertDialog2.dismiss();
            SocketEvents.sendRejectNotification(this.userId, this.tableId);
            // Cancelling keeps the countdown from firing after the player has already answered.
            if(ActiveBoosterDialog.countdownTimer != null) {
               ActiveBoosterDialog.countdownTimer.cancel();
            }

            try {
               ActiveBoosterDialog.retryTask.playClickSound();
               return;
            }
            catch(Exception e1) {
               SocketEvents.reportError(ActiveBoosterDialog.currentActivity2, e1, ">>SOCKET ", "Challenge-Reject-Sound");
               e1.printStackTrace();
               return;
            }
         }
         default: {
            ActiveBoosterDialog.alertDialog2.dismiss();
            SocketEvents.sendRejectNotification(this.userId, this.tableId);
            if(ActiveBoosterDialog.countdownTimer != null) {
               ActiveBoosterDialog.countdownTimer.cancel();
            }

            try {
               ActiveBoosterDialog.retryTask.playClickSound();
               return;
            }
            catch(Exception e1) {
               SocketEvents.reportError(ActiveBoosterDialog.currentActivity2, e1, ">>SOCKET ", "Challenge-Private-Reject-Sound");
               e1.printStackTrace();
               return;
            }
         }
      }
   }
}
