package app.challenge;

import android.app.NotificationManager;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.Maintenance;
import com.drarirel.beloteonline.activity.Playing;

import app.state.GameUtils;
import io.socket.emitter.Emitter;

/**
 * Socket listener whose behaviour depends on type: 0 reads the first argument, 1 and 2 do nothing,
 * 3 tears down a lost connection, and any other value hands a server answer to the UI thread
 * (ServerResponseTask).
 */
public final class ReconnectTask2 implements Emitter.Listener {
   public final int type;

   public ReconnectTask2(int type) {
      this.type = type;
   }

   @Override
   public final void call(Object... args) {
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
            // Connection lost: reset the session state and tell the open screens. A disconnect
            // the app made itself (isEmojiOpen: idle, logged in elsewhere, maintenance) is no loss.
            if(!GameUtils.reconnecting && !GameUtils.isEmojiOpen && (Maintenance.uiHandler == null && (!GameUtils.retryEnabled || GameUtils.retryCount >= GameUtils.maxRetries))) {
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
                  ActiveBoosterDialog.gameActivity.runOnUiThread(new ReconnectTask(true));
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

               // The connection-lost alert: with the no-internet title its button (ClickHandler)
               // clears reconnecting and restarts the app from the splash screen.
               AppState.showAlert(-1, ActiveBoosterDialog.currentActivity2.getString(R.string.no_internat),
                       ActiveBoosterDialog.currentActivity2.getString(R.string.no_internet_msg),
                       ActiveBoosterDialog.currentActivity2.getString(R.string.retry), "");
            }

            return;
         }
         default: {
            ActiveBoosterDialog.gameActivity.runOnUiThread(new ServerResponseTask(args));
            return;
         }
      }

   }
}
