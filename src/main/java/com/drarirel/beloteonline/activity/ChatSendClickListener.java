/*
 * Handles a send button on ProfileScreen in one of two ways, chosen by kind. Kind 0 checks the
 * trimmed text as a new profile name and sends it in a JSON object over SocketEvents while a
 * loader is shown. Any other kind sends the text as a private message to screen.userId and adds it
 * to the local chat list.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.Reward;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.challenge.SocketEvents;
import app.state.GameUtils;

public final class ChatSendClickListener implements View.OnClickListener {
    public final ProfileScreen screen;
    public final EditText text;
    public final int kind;


    @Override
    public void onClick(View view) {
        switch (kind){
            case 0:
                screen.soundController.playClickSound();
                String obj = text.getText().toString().trim();
                // The pattern also matches an empty string, which is why there is a separate
                // emptiness test. For example "john_2" passes, while "jo-hn" fails on the hyphen.
                if (obj.matches("[a-zA-Z0-9._ ]*") && !obj.equals("")) {
                    GameUtils.isNotEnoughStoneShown = false;
                    JSONObject jSONObject = new JSONObject();
                    try {
                        screen.loader.setMessage(screen.getString(R.string.loader_msg));
                        screen.loader.show();
                        jSONObject.put("pn", obj);
                        SocketEvents.sendUpdateUserProfile(jSONObject);
                        return;
                    } catch (JSONException e) {
                        SocketEvents.reportError(
                                screen.getApplicationContext(), e, screen.logTag, "ok onclick");
                        e.printStackTrace();
                        return;
                    }
                } else {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(screen, "Please Enter Valid Name without Special Character!", 0).show();
                    return;
                }
            default:
        if (!text.getText().toString().trim().equals("")) {
            screen.soundController.playClickSound();
            SocketEvents.sendPrivateMessage(screen.userId, text.getText().toString().trim());

            // The local entry reuses Reward: title holds the sender's name, url holds the photo,
            // and value is 0.
            Reward reward = new Reward();
            reward.text = this.text.getText().toString().trim();
            reward.title = PrefrenceManager.getUserName();

            String photourl = GameUtils.buildUrl(PrefrenceManager.getProfilePic());
            reward.url = photourl;
            reward.value = 0;
            screen.chatMessages.add(reward);
            screen.chatAdapter.notifyDataSetChanged();
            screen.chatRecycler.scrollToPosition(screen.chatMessages.size() - 1);
            // Cleared last because the lines above read the field's text three times.
            text.setText("");
        }
        break;
}
    }

    public ChatSendClickListener( ProfileScreen screen, EditText editText, int i) {
        this.kind = i;
        this.screen = screen;
        this.text = editText;
    }
}
