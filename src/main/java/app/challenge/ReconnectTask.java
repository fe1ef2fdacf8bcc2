/*
 * Shows a reconnecting loader when built with true, replacing any loader already held in
 * ActiveBoosterDialog.gameListener. Built with false or with no argument, run() does nothing.
 */
package app.challenge;

import app.state.LoadingDialog;
import com.drarirel.beloteonline.R;

public final class ReconnectTask implements Runnable {
    public final boolean reconnect;

    public ReconnectTask() {
        reconnect = false;
    }

    public ReconnectTask(boolean reconnect) {
        this.reconnect = reconnect;
    }

    @Override
    public void run() {
        if (reconnect) {
            try {
                // The old loader is dismissed before the field is overwritten; otherwise it would
                // stay on screen with no reference left to close it.
                if (ActiveBoosterDialog.gameListener != null) {
                    ActiveBoosterDialog.gameListener.dismiss();
                }

                ActiveBoosterDialog.gameListener = new LoadingDialog(ActiveBoosterDialog.gameActivity);
                ActiveBoosterDialog.gameListener.setMessage(ActiveBoosterDialog.currentActivity2.getString(R.string.reconnecting_msg));
                ActiveBoosterDialog.gameListener.show();
            } catch (Exception e3) {
                SocketEvents.reportError(ActiveBoosterDialog.currentActivity2, e3, ">>SOCKET ", "ConnectToSocket");
                e3.printStackTrace();
            }
        }
    }
}
