/*
 * Handles the keyboard's Enter key or Done action in one of two chat inputs and sends the typed
 * text over the socket. In mode 0 the target is a Dashboard: its chat box text goes out through
 * sendSetMessageText while a wait loader is shown. In any other mode the target is a plain
 * EditText, and its trimmed text goes out as a chat message.
 */
package com.drarirel.beloteonline.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.challenge.SocketEvents;

public final class EditorActionListener2 implements TextView.OnEditorActionListener {
    public final int mode; // 0 = Dashboard, otherwise an EditText
    public final KeyEvent.Callback target;

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (mode == 0) {
            Dashboard dashboard = (Dashboard) this.target;
            // Sending starts on either a hardware Enter key event or the IME Done action; any
            // other action skips this block.
            if ((((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)))) {
                if ((dashboard.chatEditText.getText().toString().equals(""))) {
                    Toast.makeText(dashboard, "Please Type Something", Toast.LENGTH_SHORT).show();
                    return false;
                }
                dashboard.loader.dismiss();
                dashboard.loader.show("Please Wait.");
                SocketEvents.sendSetMessageText(dashboard.chatEditText.getText().toString());
                // The box is cleared after sending, so a second Done does not send the same text
                // again.
                dashboard.chatEditText.setText("");
                return false;
            }
        } else {
            EditText chatEditText = (EditText) this.target;
            if ((((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)))) {
                String msg = chatEditText.getText().toString().trim();
                // Text made only of spaces trims to empty and is quietly ignored here, with no
                // toast.
                if (!msg.equals("")) {
                    SocketEvents.sendChatMessage(0, -1, msg);
                    chatEditText.setText("");
                }
            }
        }
        // Every path returns false, which leaves the action unconsumed, so the framework may still
        // apply its default handling for it.
        return false;
    }

    public EditorActionListener2(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
