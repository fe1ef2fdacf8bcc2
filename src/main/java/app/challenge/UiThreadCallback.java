package app.challenge;

import io.socket.client.Ack;

/**
 * Acknowledgement of a reqack request: the server's answer goes to the game activity's UI thread
 * and through the same path as a "res" event.
 */
public final class UiThreadCallback implements Ack {
    @Override
    public void call(final Object... args) {
        ActiveBoosterDialog.gameActivity.runOnUiThread(new ServerResponseTask(args));
    }
}
