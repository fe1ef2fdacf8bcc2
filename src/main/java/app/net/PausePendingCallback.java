/*
 * Counts down a shared counter as pre-pause polling or writing finishes, and runs the callback
 * when the count reaches zero. kind only chooses the log message: 0 logs polling and any other
 * value logs writing.
 */
package app.net;

import listener.Dispatcher;

import tasks.DelayedAction;

public final class PausePendingCallback implements Dispatcher {

    /**
     * A one-element array, so every callback given the same array decrements one count; starting
     * at 2, the second call runs the callback.
     */
    public final int[] counter;
    public final Runnable callback;
    public final int kind;

    public PausePendingCallback(int[] counter, DelayedAction callback, int kind) {
        this.kind = kind;
        this.counter = counter;
        this.callback = callback;
    }

    @Override
    public final void call(final Object... objects) {
        switch (kind) {
            case 0:{
                FullscreenListener.logger.fine("pre-pause polling complete");
                if (--counter[0] == 0) {
                    callback.run();
                }
                break;
            }
            default:{
                FullscreenListener.logger.fine("pre-pause writing complete");
                if (--counter[0] == 0) {
                    callback.run();
                }
                break;
            }
        }
    }
}
