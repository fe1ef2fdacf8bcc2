package app.state;

/**
 * A screen that a dialog or timer tells when it is done.
 */
public interface DialogCallback {
    void onDialogCallback();
}
