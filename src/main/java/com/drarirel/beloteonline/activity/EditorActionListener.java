/*
 * Handles the keyboard submit action on a player-id field for two screens: BuddiesScreen in mode 0
 * and InviteToPlay in any other mode. Both follow the same steps: trim the text, reject an empty
 * id with a toast, or else show the loader, make sure the id starts with PI and pass it to
 * SocketEvents.sendUnlinkFacebook. Both branches return false, so the action is not reported as
 * consumed.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import app.challenge.SocketEvents;

import com.drarirel.beloteonline.R;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final Activity activity;
    public final int mode;
    public EditorActionListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int mode = this.mode;
        Activity activity = this.activity;
        switch (mode) {
            case 0:
                // Enter key, "done" or "next" submits the player id.
                if (event != null && event.getKeyCode() == 66 || actionId == 6 || actionId == 5) {
                    BuddiesScreen screen = (BuddiesScreen) activity;
                    screen.soundPlayer.playClickSound();
                    String playerId = screen.editName.getText().toString().trim();
                    if (!playerId.equals("")) {
                        screen.loader.show();
                        screen.loader.setMessage(screen.getString(R.string.loader_msg));
                        // Adding the prefix also rewrites the field, so a typed 12345 becomes
                        // PI12345 both on screen and in the sent value. An id that already starts
                        // with PI is sent unchanged.
                        if (!playerId.startsWith("PI")) {
                            playerId = "PI".concat(playerId);
                            screen.editName.setText(playerId);
                        }
                        SocketEvents.sendUnlinkFacebook(playerId);
                    } else {
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(screen.getApplicationContext(), screen.getString(R.string.invalid_id), 0).show();
                    }
                }

                return false;

            default:
                // Runs the same condition and steps as mode 0 on InviteToPlay's nameInput and
                // loader, but with no click sound.
                if (event != null && event.getKeyCode() == 66 || actionId == 6 || actionId == 5) {
                    InviteToPlay invite = (InviteToPlay) activity;
                    String tag = invite.tag;
                    String playerId = invite.nameInput.getText().toString().trim();
                    if (!playerId.equals("")) {
                        invite.loader.show();
                        invite.loader.setMessage(invite.getString(R.string.loader_msg));
                        if (!playerId.startsWith("PI")) {
                            playerId = "PI".concat(playerId);
                            invite.nameInput.setText(playerId);
                        }
                        SocketEvents.sendUnlinkFacebook(playerId);
                    } else {
                        Toast.makeText(invite.getApplicationContext(), invite.getString(R.string.invalid_id), 0).show();
                    }
                }

                return false;
        }

    }
}
