package app.challenge;

/**
 * Hands a server message to the router again, for an event whose screen was not open yet when it
 * first arrived.
 */
public final class RedispatchTask implements Runnable {
    public final String event;
    public final String obj;

    public RedispatchTask(String event, String obj) {
        this.event = event;
        this.obj = obj;
    }

    @Override
    public void run() {
        ActiveBoosterDialog.dispatchEvent(event, obj);
    }
}
