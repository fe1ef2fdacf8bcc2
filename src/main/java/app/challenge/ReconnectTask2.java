package app.challenge;

import android.app.NotificationManager;

import androidx.emoji2.text.p_2;

import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.Maintenance;
import com.drarirel.beloteonline.activity.Playing;

import app.events.Dispatcher;
import app.state.GameUtils;
import app.tasks.DelayedAction;

/**
 * Dispatcher whose behaviour depends on type: 0 reads the first argument, 1 and 2 do nothing, 3
 * tears down a lost connection, and any other value re-dispatches on the UI thread through
 * DelayedAction(19).
 */
public final class ReconnectTask2 implements Dispatcher {
   public final int type;

   public ReconnectTask2(int type) {
      this.type = type;
   }

   @Override
   public final void dispatch(Object... args) {
      switch(this.type) {
         case 0: {
            // Needs at least one argument and a non-null first one, or this throws.
            args[0].toString();
            return;
         }
         case 1:
         case 2: {
            break;
         }
         case 3: {
            args.toString();
            // Connection lost: reset the session state and tell the open screens.
            if(!GameUtils.reconnecting && (Maintenance.uiHandler == null && (!GameUtils.retryEnabled || GameUtils.retryCount >= GameUtils.maxRetries))) {
               NotificationManager notificationManager = (NotificationManager)ActiveBoosterDialog.currentActivity2.getSystemService("notification");
               try {
                  notificationManager.cancelAll();
               }
               catch(Exception e) {
                  // A failure to clear notifications is only reported, and teardown continues.
                  SocketEvents.reportError(ActiveBoosterDialog.currentActivity2, e, ">>SOCKET ", "HandleReconnect");
                  e.printStackTrace();
               }

               // Flags are set before any handler is messaged, so the handlers see the
               // disconnected state when their messages run.
               GameUtils.disconnected = true;
               GameUtils.reconnecting = true;
               GameUtils.gameStarted = false;
               GameUtils.tableJoined = false;
               GameUtils.requestPending = false;
               ActiveBoosterDialog.challengeActive = false;
               ActiveBoosterDialog.dimenScaler = GameUtils.getInstance();
               if(!GameUtils.inBackground) {
                  ActiveBoosterDialog.gameActivity.runOnUiThread(new p_2(3));
               }

               if(ActiveBoosterDialog.responseTimer != null) {
                  ActiveBoosterDialog.responseTimer.cancel();
               }

               if(GameUtils.uiHandler != null) {
                  GameUtils.uiHandler.sendEmptyMessage(1073);
               }

               if(Playing.uiHandler != null) {
                  Playing.uiHandler.sendEmptyMessage(1073);
               }

               if(Dashboard.uiHandler != null) {
                  Dashboard.uiHandler.sendEmptyMessage(1069);
               }

               // The Thread is used only as a Runnable here. runOnUiThread calls its run() on the
               // UI thread, and no new thread is started.
               ActiveBoosterDialog.gameActivity.runOnUiThread(new Thread(new p_2(2)));
            }

            return;
         }
         default: {
            ActiveBoosterDialog.gameActivity.runOnUiThread(new DelayedAction(19, this, args));
            return;
         }
      }

   }
}
