package app.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import u2.TaggedHandlerCallback;

public final class SnackbarManager {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static SnackbarManager instance;
    public final Object lock = new Object();
    /**
     * Timeout messages are handled on the main looper.
     */
    public final Handler handler =
            new Handler(
                    Looper.getMainLooper(),
                    new TaggedHandlerCallback(this, 1));
    public SnackbarRecord currentRecord;
    public SnackbarRecord nextRecord;

    public static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    /**
     * Returns false and sends nothing once the callback has been collected.
     */
    public final boolean dismissRecord(SnackbarRecord record, int event) {
        SnackbarCallback callback = (SnackbarCallback) record.targetRef.get();
        if (callback != null) {
            // Make sure we remove any timeouts for the SnackbarRecord
            handler.removeCallbacksAndMessages(record);
            // Message 1 dismisses the snackbar
            TransientSnackbar.handler.sendMessage(
                    TransientSnackbar.handler.obtainMessage(1, event, 0, callback.snackbar));
            return true;
        }
        return false;
    }

    public final boolean isCurrent(SnackbarCallback target) {
        // Compares by identity, and a null target never matches.
        return currentRecord != null && target != null && currentRecord.targetRef.get() == target;
    }

    /**
     * Pauses the timeout of the current record.
     */
    public final void pause(SnackbarCallback target) {
        synchronized (lock) {
            if (isCurrent(target)) {
                // Make sure the record can't time out
                if (!currentRecord.paused) {
                    currentRecord.paused = true;
                    handler.removeCallbacksAndMessages(currentRecord);
                }
            }
        }
    }

    /**
     * Use this method to resume a Snackbar after it's paused.
     *
     * @param target The target whose Snackbar should be resumed.
     */
    public final void resume(SnackbarCallback target) {
        synchronized (lock) {
            if (isCurrent(target) && currentRecord.paused) {
                currentRecord.paused = false;
                scheduleTimeout(currentRecord);
            }
        }
    }

    /**
     * -2 never times out, -1 means 1500 ms, and other non-positive values mean 2750 ms. A positive
     * value is used as milliseconds, so 4000 means 4 s.
     */
    public final void scheduleTimeout(SnackbarRecord r) {
        int durationInMillis = r.duration;
        if (durationInMillis == -2) {
            // A duration of -2 never times out
            return;
        }
        if (durationInMillis <= 0) {
            // -1 is short, any other non-positive duration is long
            durationInMillis = durationInMillis == -1
                    ? 1500
                    : 2750;
        }

        // Clearing earlier messages for r makes rescheduling restart the countdown instead of
        // queueing a second timeout.
        handler.removeCallbacksAndMessages(r);
        // The record is sent as the message object, which lets removeCallbacksAndMessages(record)
        // cancel it.
        handler.sendMessageDelayed(Message.obtain(handler, 0, r), durationInMillis);
    }

    public final void showNextRecord() {
      if (nextRecord != null) {
        // Any previous current record is replaced here without being dismissed.
        currentRecord = nextRecord;
        nextRecord = null;
        SnackbarCallback callback = (SnackbarCallback) currentRecord.targetRef.get();
        if (callback != null) {
            // Message 0 shows the snackbar
            TransientSnackbar.handler.sendMessage(
                    TransientSnackbar.handler.obtainMessage(0, callback.snackbar));
        } else {
            // The callback doesn't exist any more, clear out the record
            currentRecord = null;
        }
      }
    }

}
