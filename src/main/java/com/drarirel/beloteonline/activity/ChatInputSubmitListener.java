/*
 * Handles the submit action of an EditText in three modes, chosen by the mode field: mode 0
 * validates a new player name from ProfileScreen and sends it, mode 1 sends a private message from
 * ProfileScreen, and any other mode sends one from MessageScreen. Both message paths send the
 * trimmed text over SocketEvents first. They then append it locally as a Reward bubble, refresh
 * the adapter, scroll to the end and clear the input. The activity passed in must be the screen
 * type that its mode casts to.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.challenge.SocketEvents;
import app.state.GameUtils;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.Reward;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChatInputSubmitListener implements TextView.OnEditorActionListener {
    /**
     * 0 is the name update, 1 is a message from the profile screen, and any other value is the
     * message screen; it also decides which cast is applied to activity.
     */
    public final int mode;
    public final Activity activity;
    public final EditText input;

    public ChatInputSubmitListener(final Activity activity, final EditText editText, final int mode) {
        this.mode = mode;
        this.activity = activity;
        input = editText;
    }

    @Override
    public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        switch (mode) {
            // The test groups as (keyEvent non-null and ENTER) or actionId 6 or actionId 5, so an
            // IME action with a null keyEvent passes on its id alone; 6 and 5 are EditorInfo's
            // IME_ACTION_DONE and IME_ACTION_NEXT.
            case 0 -> {
                //Check if "ENTER" has been pressed, and proceed to user's name update;
                if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == 6 || actionId == 5) {
                    ((ProfileScreen) activity).soundController.playClickSound();

                    final String editText = input.getText().toString().trim();

                    // Accepts letters, digits 0-9, dot and underscore. Empty
                    // text is excluded explicitly because the * pattern matches it.
                    if (editText.matches("[a-zA-Z0-9._]*") && !editText.equals("")) {
                        GameUtils.isNotEnoughStoneShown = false;

                        final JSONObject jsonObject = new JSONObject();

                        try {
                            ((ProfileScreen) activity).loader
                                    .setMessage(((ProfileScreen) activity).getString(R.string.loader_msg));
                            ((ProfileScreen) activity).loader.show();
                            // The update request carries the trimmed, validated name in the "pn"
                            // field.
                            jsonObject.put("pn", editText);
                            SocketEvents.sendUpdateUserProfile(jsonObject);

                        } catch (JSONException jsonException) {
                            SocketEvents.reportError(((ProfileScreen) activity).getApplicationContext(), jsonException, ((ProfileScreen) activity).logTag, "onEditorAction");
                            jsonException.printStackTrace();
                        }
                    } else {
                        Toast.makeText(((ProfileScreen) activity), "Please Enter Valid Name without Special Character!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            //Messaging

            case 1 -> {
                if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == 6 || actionId == 5) {
                    final String messageText = input.getText().toString().trim();
                    // The trimmed text decides whether to send, goes to the server and shows in the
                    // local bubble.
                    if (!messageText.equals("")) {
                        final ProfileScreen currentScreen = (ProfileScreen) activity;

                        // The send to the server comes first, and the local bubble is added right
                        // after without waiting for any reply.
                        SocketEvents.sendPrivateMessage(currentScreen.userId, messageText);

                        // A Reward serves as the chat row model: text holds the message, title
                        // holds the user's own name and url holds the built avatar address.
                        final Reward chatMessage = new Reward();
                        chatMessage.text = messageText;
                        chatMessage.title = PrefrenceManager.getUserName();
                        chatMessage.url = GameUtils.buildUrl(PrefrenceManager.getProfilePic());
                        chatMessage.value = 0;

                        final ArrayList messages = currentScreen.chatMessages;
                        messages.add(chatMessage);
                        currentScreen.chatAdapter.notifyDataSetChanged();
                        // Scrolls to the last index, e.g. position 4 after the fifth message is
                        // added.
                        currentScreen.chatRecycler.scrollToPosition(messages.size() - 1);
                        input.setText("");
                    }
                }
            }

            default -> {
                // Unlike the two modes above, actionId 5 is not accepted here; only ENTER or
                // actionId 6 submits.
                if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == 6) {

                    final String messageText = input.getText().toString().trim();
                    if (!messageText.equals("")) {
                        final MessageScreen screen = (MessageScreen) activity;

                        SocketEvents.sendPrivateMessage(screen.chatPartnerUid, messageText);

                        final Reward chatMessage = new Reward();
                        chatMessage.text = messageText;
                        chatMessage.title = PrefrenceManager.getUserName();
                        chatMessage.url = GameUtils.buildUrl(PrefrenceManager.getProfilePic());
                        chatMessage.value = 0;

                        final ArrayList messages = screen.chatMessages;
                        messages.add(chatMessage);
                        screen.chatAdapter.notifyDataSetChanged();
                        screen.chatRecycler.scrollToPosition(messages.size() - 1);
                        input.setText("");
                    }
                }
            }
        }
        // Returns false in every mode, which reports the action as unconsumed, so the editor's
        // default handling for it still runs.
        return false;
    }
}
