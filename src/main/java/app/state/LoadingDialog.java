package app.state;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The "please wait" loader a screen shows while it waits for the server's answer.
 */
public final class LoadingDialog {
    /**
     * True while any loader is on screen; challenge pop-ups wait until it is gone.
     */
    public static boolean isVisible;

    public final Activity activity;
    public final ProgressDialog dialog;
    public boolean isShowing;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
        this.dialog = new ProgressDialog(activity);
        this.dialog.setCancelable(false);
    }

    public final void show() {
        if (!isShowing && !activity.isFinishing()) {
            dialog.show();
            isShowing = true;
            isVisible = true;
        }
    }

    public final void show(String message) {
        setMessage(message);
        show();
    }

    public final void setMessage(String message) {
        dialog.setMessage(message);
    }

    public final void dismiss() {
        if (isShowing && dialog.isShowing()) {
            dialog.dismiss();
        }
        isShowing = false;
        isVisible = false;
    }
}
