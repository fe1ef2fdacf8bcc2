/*
 * Holds one snackbar's duration, its paused flag and a weak reference to its callback.
 */
package app.snackbar;

import java.lang.ref.WeakReference;

public final class SnackbarRecord {
    public int duration;
    public final WeakReference targetRef;

    public SnackbarRecord(int durationInMillis, SnackbarCallback callback) {
        targetRef = new WeakReference(callback);
        duration = durationInMillis;
    }

    public boolean paused;

}
