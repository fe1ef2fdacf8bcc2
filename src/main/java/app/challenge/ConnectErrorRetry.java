package app.challenge;

import app.state.GameUtils;

/**
 * Posted by handleConnectError: counts the failure and checks again, unless the client has
 * reconnected in the meantime.
 */
public final class ConnectErrorRetry implements Runnable {
    public final String msg;

    public ConnectErrorRetry(String msg) {
        this.msg = msg;
    }

    @Override
    public void run() {
        if (ActiveBoosterDialog.socket != null && ActiveBoosterDialog.socket.connected()) {
            GameUtils.isReconnecting = false;
            return;
        }
        ActiveBoosterDialog.counter++;
        ActiveBoosterDialog.handleConnectError(msg);
    }
}
