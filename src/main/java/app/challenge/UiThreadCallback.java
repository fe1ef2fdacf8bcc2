package app.challenge;

import app.net.Callback;
import app.task.DelayedAction;

/**
 * Network callback that hands its arguments to DelayedAction 17 on the game activity's UI thread.
 */
public final class UiThreadCallback implements Callback {
    @Override
    public void call(final Object... args) {
        ActiveBoosterDialog.gameActivity.runOnUiThread(new DelayedAction(17, this, args));
    }
}
