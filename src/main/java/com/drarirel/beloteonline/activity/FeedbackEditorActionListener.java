/*
 * On Enter or the Done/Next IME action, checks the feedback email and then the message, and shows
 * a toast for the first failure. When both pass, it shows the Dashboard loader and sends both over
 * SocketEvents.
 */
package com.drarirel.beloteonline.activity;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.challenge.SocketEvents;

import com.drarirel.beloteonline.R;

public final class FeedbackEditorActionListener implements TextView.OnEditorActionListener {
    public final Dashboard dashboard;
    public final EditText messageField;
    public final EditText emailField;

    public FeedbackEditorActionListener(Dashboard dashboard, EditText messageField, EditText emailField) {
        this.dashboard = dashboard;
        this.messageField = messageField;
        this.emailField = emailField;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Dashboard dashboard = this.dashboard;
        // Key code 66 is KEYCODE_ENTER, and action ids 6 and 5 are IME_ACTION_DONE and
        // IME_ACTION_NEXT; any other action is ignored.
        if ((keyEvent == null || keyEvent.getKeyCode() != 66) && actionId != 6 && actionId != 5) {
            return false;
        }
        dashboard.soundPlayer.playClickSound();
        String message = this.messageField.getText().toString();
        String email = this.emailField.getText().toString().trim();
        // The pattern needs at least one label ending in a dot after the @, followed by a run of
        // letters, so a value with no dot after the @ is rejected. The message is checked trimmed
        // but sent as typed.
        if (email.matches("[a-zA-Z0-9._-]+@([a-zA-Z0-9-]+\\.+)+[a-zA-Z]+") && !email.equals("")) {
            if (message.trim().equals("")) {
                Toast.makeText(dashboard, R.string.feedback_msg_validation, Toast.LENGTH_SHORT).show();
                return false;
            } else {
                dashboard.loader.setMessage(dashboard.getString(R.string.loader_msg));
                dashboard.loader.show();
                SocketEvents.sendFeedback(message, email);
            }
        } else {
            Toast.makeText(dashboard, R.string.feedback_email_validation, Toast.LENGTH_SHORT).show();
            return false;
        }
        // Every path returns false, so the editor action is never reported as consumed.
        return false;
    }
}
