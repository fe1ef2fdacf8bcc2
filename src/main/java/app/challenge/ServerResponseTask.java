package app.challenge;

/**
 * Runs on the UI thread with the arguments of a server answer (a "res" event or a reqack
 * acknowledgement): decrypts the first one and hands it to AppState.handleServerResponse.
 */
public final class ServerResponseTask implements Runnable {
    public final Object[] args;

    public ServerResponseTask(Object[] args) {
        this.args = args;
    }

    @Override
    public void run() {
        AppState.handleServerResponse(ActiveBoosterDialog.decrypt(args[0].toString()));
    }
}
