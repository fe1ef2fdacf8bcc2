/*
 * Handles a tap on the accept button of a challenge alert. It posts message 1092 to
 * GameUtils.uiHandler and asks the server through SocketEvents to join the challenger's table with
 * the stored bet, table id and user id, tagged "noti". It then closes
 * ActiveBoosterDialog.alertDialog2, stops its countdown and plays the click sound last.
 */
package app.challenge;

import android.view.View;

import app.state.GameUtils;

public final class AcceptChallengeListener implements View.OnClickListener {
   /**
    * Changes only the error tag used when the click sound fails: 0 reports
    * "Challenge-Accept-Sound" and any other value reports "Challenge-Private-Accept-Sound".
    */
   public final int type;
   public final String tableId;
   public final String userId;
   public final int betValue;

   public AcceptChallengeListener(int betValue, int type, String tableId, String userId) {
      super();
      this.type = type;
      this.tableId = tableId;
      this.userId = userId;
      this.betValue = betValue;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
         case 0: {
            GameUtils.uiHandler.sendEmptyMessage(1092);
            SocketEvents.sendJoinTableOfFriend(this.betValue, this.tableId, this.userId, "noti");
            // alertDialog2 is dismissed without a null check, so the dialog holding this button
            // must still be stored there.
            ActiveBoosterDialog.alertDialog2.dismiss();
            if(ActiveBoosterDialog.countdownTimer != null) {
               ActiveBoosterDialog.countdownTimer.cancel();
            }

            // The sound plays after the join request has gone out, so a failing sound player is
            // only reported and cannot stop the accept.
            try {
               ActiveBoosterDialog.retryTask.playClickSound();
               return;
            }
            catch(Exception e1) {
               SocketEvents.reportError(ActiveBoosterDialog.currentActivity2, e1, ">>SOCKET ", "Challenge-Accept-Sound");
               e1.printStackTrace();
               return;
            }
         }
         default: {
            GameUtils.uiHandler.sendEmptyMessage(1092);
            SocketEvents.sendJoinTableOfFriend(this.betValue, this.tableId, this.userId, "noti");
            ActiveBoosterDialog.alertDialog2.dismiss();
            if(ActiveBoosterDialog.countdownTimer != null) {
               ActiveBoosterDialog.countdownTimer.cancel();
            }

            try {
               ActiveBoosterDialog.retryTask.playClickSound();
               return;
            }
            catch(Exception e1) {
               SocketEvents.reportError(ActiveBoosterDialog.currentActivity2, e1, ">>SOCKET ", "Challenge-Private-Accept-Sound");
               e1.printStackTrace();
               return;
            }
         }
      }
   }
}
