/*
 * Shows a one-button alert on the UI thread and keeps it in the shared
 * ActiveBoosterDialog.errorDialog, replacing any alert that is still up. The dialog is built on
 * ActiveBoosterDialog.currentActivity2 from alert_popup with the given title, message and button
 * text. Any exception while building or showing it is reported through SocketEvents.reportError
 * and printed, not thrown.
 */
package app.challenge;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.FontLoader;

/**
 * Runs on the UI thread for AppState.showAlert: shows a server or connection message in
 * errorDialog with one button, handled by ClickHandler with the alert's code and event.
 */
public final class AlertRunnable implements Runnable {
    /**
     * Not shown in the dialog; only passed on to ClickHandler, with event.
     */
    public final int code;
    public final String buttonText;
    public final String title;
    public final String event;
    public final String message;

    public AlertRunnable(int code, String buttonText, String title, String event, String message) {
        this.code = code;
        this.buttonText = buttonText;
        this.title = title;
        this.event = event;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            // Only one alert is kept: the old one is dismissed before the shared field is
            // overwritten, so it cannot stay on screen with nothing referring to it.
            if (ActiveBoosterDialog.errorDialog != null && ActiveBoosterDialog.errorDialog.isShowing()) {
                ActiveBoosterDialog.errorDialog.dismiss();
            }
            ActiveBoosterDialog.errorDialog = new Dialog(ActiveBoosterDialog.currentActivity2, R.style.DailogTheme);
            ActiveBoosterDialog.errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ActiveBoosterDialog.errorDialog.setContentView(R.layout.alert_popup);
            // Back and outside taps do not close it, so the button is the only way out.
            ActiveBoosterDialog.errorDialog.setCancelable(false);
            TextView heading = ActiveBoosterDialog.errorDialog.findViewById(R.id.title);
            heading.setTypeface(FontLoader.getTypeface(ActiveBoosterDialog.currentActivity2));
            heading.setText(title);
            TextView msg = ActiveBoosterDialog.errorDialog.findViewById(R.id.msg);
            msg.setTypeface(FontLoader.getTypeface(ActiveBoosterDialog.currentActivity2));
            msg.setText(message);
            // The layout has two buttons; hiding "no" leaves a single action.
            ActiveBoosterDialog.errorDialog.findViewById(R.id.no).setVisibility(View.GONE);
            TextView button = ActiveBoosterDialog.errorDialog.findViewById(R.id.yes);
            button.setTypeface(FontLoader.getTypeface(ActiveBoosterDialog.currentActivity2));
            button.setText(buttonText);
            // ClickHandler compares the button text and the title to tell a restart from a plain OK.
            button.setOnClickListener(new ClickHandler(code, buttonText, title, event));
            ActiveBoosterDialog.errorDialog.show();
        } catch (Exception e) {
            SocketEvents.reportError(ActiveBoosterDialog.currentActivity2, e, ">>SOCKET ", "ShowAlert");
            e.printStackTrace();
        }
    }
}
