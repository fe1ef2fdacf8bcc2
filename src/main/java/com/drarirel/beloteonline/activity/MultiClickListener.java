/*
 * Routes a click to one of three actions: buying a live tournament ticket over the socket,
 * stepping the proposed bid down or up, or changing the user's profile picture. Both network
 * actions ignore rapid repeat clicks using a lastClickTime kept on the target, and show a loading
 * dialog before sending. The bid steps touch no network; they move Playing's bidIndex and then set
 * selectedBid and bidText from that index. bidOptions, bidValues and bidLabels are therefore all
 * indexed by the same position.
 */
package com.drarirel.beloteonline.activity;

import android.os.SystemClock;
import android.view.View;

import com.bumptech.glide.Glide;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.AvatarModel;
import com.drarirel.beloteonline.model.LiveTournamentModel;
import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import app.state.GameUtils;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mode picks the target type: 0 LiveTableAdapter, 1 Playing, otherwise AvatarAdapter. position is a row
 * for the adapters and a bid button for Playing.
 */
public final class MultiClickListener implements View.OnClickListener {
    /**
     * For the adapters this must be a valid index into their list. For Playing only 0 (step down)
     * and 1 (step up) do anything; other values just play the click sound.
     */
    public final int position;
    public final int mode;
    public final Object target;

    public MultiClickListener(int position, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }


    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: // LiveTableAdapter - joinTicket
                // Clicks within 1500 ms of the last accepted one are dropped. For example, after
                // an accepted click at 10000 ms, one at 11200 ms is ignored and one at 11600 ms
                // proceeds and resets the time. The time lives on the table, so it spans all rows.
                if (SystemClock.elapsedRealtime() - ((LiveTableAdapter) target).table.lastClickTime < 1500)
                    return;
                ((LiveTableAdapter) target).table.lastClickTime = SystemClock.elapsedRealtime();
                ((LiveTableAdapter) target).table.soundPlayer.playClickSound();
                ((LiveTableAdapter) target).table.loadingDialog.show();
                ((LiveTableAdapter) target).table.loadingDialog.setMessage(((LiveTableAdapter) target).table.getString(R.string.pleasewait));
                // The ticket request carries the selected row's bv and mode values.
                SocketEvents.sendPurchaseTicket(((LiveTournamentModel) ((LiveTableAdapter) target).tournamentModels.get(position)).getBv(), ((LiveTournamentModel) ((LiveTableAdapter) target).tournamentModels.get(position)).getMode());
                break;
            case 1: // Playing - bidClickListener
                Playing playing = (Playing) target;
                playing.gameSounds.playClickSound();
                ArrayList<Integer> bidList = playing.bidOptions;
                int[] bidValues = playing.bidValues;
                // Step down: from position 0 the index wraps to the last 500 in bidOptions.
                // Otherwise it moves back one only while that lower value still exceeds
                // highestBid, and if not it also jumps to 500. Example: values 80, 90, 100,
                // highestBid 90, bidIndex 2: bidValues[1] is 90, which is not above 90, so the
                // index jumps to 500. bidOptions must contain 500, since lastIndexOf returns -1
                // otherwise.
                if (position == 0) {
                    if (playing.bidIndex == 0) {
                        playing.bidIndex = bidList.lastIndexOf(500);
                        playing.selectedBid = bidValues[playing.bidIndex];
                        playing.bidText.setText(playing.bidLabels[playing.bidIndex]);
                    } else if (bidValues[playing.bidIndex - 1] > playing.highestBid) {
                        playing.bidIndex--;
                        playing.selectedBid = bidValues[playing.bidIndex];
                        playing.bidText.setText(playing.bidLabels[playing.bidIndex]);
                    } else {
                        playing.bidIndex = bidList.lastIndexOf(500);
                        playing.selectedBid = bidValues[playing.bidIndex];
                        playing.bidText.setText(playing.bidLabels[playing.bidIndex]);
                    }
                } else if (position == 1) {
                    // Step up: advances until the end of bidValues, then wraps to the position
                    // just after highestBid's last occurrence in bidOptions. If highestBid is
                    // absent, lastIndexOf gives -1 and the index becomes 0. highestBid must not be
                    // the final entry, or the wrapped index passes the end.
                    if (playing.bidIndex + 1 < bidValues.length) {
                        playing.bidIndex++;
                        playing.selectedBid = bidValues[playing.bidIndex];
                        playing.bidText.setText(playing.bidLabels[playing.bidIndex]);
                    } else {
                        playing.bidIndex = bidList.lastIndexOf(playing.highestBid) + 1;
                        playing.selectedBid = bidValues[playing.bidIndex];
                        playing.bidText.setText(playing.bidLabels[playing.bidIndex]);
                    }
                }
                break;
            default: // AvatarAdapter - setAvatar
                // 1000 ms repeat-click guard, kept on the adapter itself rather than on the
                // screen.
                if (SystemClock.elapsedRealtime() - ((AvatarAdapter) target).lastClickTime < 1000)
                    return;
                ((AvatarAdapter) target).lastClickTime = SystemClock.elapsedRealtime();
                ((AvatarAdapter) target).screen.soundController.playClickSound();
                ProfileScreen screen = ((AvatarAdapter) target).screen;
                screen.loader.show();
                screen.loader.setMessage(screen.getString(R.string.loader_msg));
                // Isavatar equal to 0 means the entry's img is used directly: it is sent as pp in
                // a profile update, loaded into the screen's image view through GameUtils.buildUrl
                // and stored locally. A null or any other value takes the else branch.
                if (((AvatarModel) ((AvatarAdapter) target).avatars.get(position)).getIsavatar() != null && ((AvatarModel) ((AvatarAdapter) target).avatars.get(position)).getIsavatar() == 0) {
                    String url = ((AvatarModel) ((AvatarAdapter) target).avatars.get(position)).getImg();
                    JSONObject object = new JSONObject();
                    try {
                        object.put("pp", url);
                    } catch (JSONException e) {
                        SocketEvents.reportError(screen.getApplicationContext(), e, screen.logTag, "onBindViewHolder");
                        e.printStackTrace();
                    }
                    SocketEvents.sendUpdateUserProfile(object);
                    Glide.with(screen.getApplicationContext()).load(GameUtils.buildUrl(url)).into(screen.userImage);
                    PrefrenceManager.setProfilePic(((AvatarModel) ((AvatarAdapter) target).avatars.get(position)).getImg());
                } else {
                    // When the stored picture's URL contains facebook or google, it is sent
                    // through sendFacebookImage before the avatar request.
                    if (PrefrenceManager.getProfilePic().contains("facebook") || PrefrenceManager.getProfilePic().contains("google"))
                        SocketEvents.sendFacebookImage(PrefrenceManager.getProfilePic());
                    String avId = ((AvatarModel) ((AvatarAdapter) target).avatars.get(position)).getId();
                    JSONObject jsonObject = new JSONObject();
                    JSONObject sObj = new JSONObject();
                    // The avatar id is sent as a PA event whose data object holds aid, using the
                    // acknowledged send. Unlike the other branch, this branch changes neither the
                    // image view nor the stored picture.
                    try {
                        sObj.put("aid", avId);
                        jsonObject.put("en", "PA");
                        jsonObject.put("data", sObj);
                        ActiveBoosterDialog.sendDataWithAck("PA", jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
        }
    }
}
