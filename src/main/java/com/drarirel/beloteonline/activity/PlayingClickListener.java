/*
 * Handles clicks on the Playing screen, chosen by action. The codes close the back menu, hide the
 * emote panel, shake the quest lock text, decline a declaration, close the chat dialog or buy the
 * selected emoji feature. Codes 0 to 4 play the click sound, and code 3 plays it only after
 * dismissing chatDialog2. The default branch accepts at most one click per second and reads its
 * price and duration from emojiFeatures.
 */
package com.drarirel.beloteonline.activity;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.json.JSONException;

import app.challenge.SocketEvents;

public final
class PlayingClickListener
        implements View.OnClickListener {
    public final int action;
    public final Playing playing;

    public PlayingClickListener(Playing playing, int i2) {
        this.action = i2;
        this.playing = playing;
    }

    @Override
    public void onClick(View view) {
        int i2 = this.action;
        Playing playing = this.playing;
        switch (i2) {
            case 0:
                playing.gameSounds.playClickSound();
                playing.backMenuDialog.dismiss();
                break;
            case 1:
                playing.gameSounds.playClickSound();
                playing.toggleEmotePanel(false, playing.emotePanel, playing.avatarPickerLayout);
                break;
            case 2:
                playing.gameSounds.playClickSound();
                // The shake animation is loaded with Dashboard.instance as its context, so that
                // static must be set.
                playing.questLockLevelText.startAnimation(AnimationUtils.loadAnimation(Dashboard.instance, R.anim.shake_anim));
                break;
            case 3:
                // Code 3 marks a declaration as pending, closes both dialogs and sends
                // sendDeclare(false); chatDialog2 is dismissed again after the send.
                playing.declarationPending = true;
                playing.chatDialog2.dismiss();
                playing.gameSounds.playClickSound();
                playing.gameEvents.dismiss();
                SocketEvents.sendDeclare(Boolean.FALSE);
                playing.chatDialog2.dismiss();
                break;
            case 4:
                playing.gameSounds.playClickSound();
                playing.chatDialog.dismiss();
                break;
            default:
                Handler handler = Playing.uiHandler;
                playing.getClass();
                // Needs at least 1000 ms since the last accepted click and a selected emoji; index
                // 0 means none, so entry selectedEmojiIndex - 1 is read, for example index 3 reads
                // emojiFeatures[2].
                if (SystemClock.elapsedRealtime() - playing.lastClickTime >= 1000 && playing.selectedEmojiIndex != 0) {
                    playing.lastClickTime = SystemClock.elapsedRealtime();
                    try {
                        // The price is gf[1].notes. If it exceeds PrefrenceManager.getNotes(),
                        // SocketEvents.sendFetchGameStatus(2) opens the store on its notes tab instead of the purchase.
                        if (playing.emojiFeatures.getJSONObject(playing.selectedEmojiIndex - 1).getJSONArray("gf").getJSONObject(1).getLong("notes") > PrefrenceManager.getNotes()) {
                            playing.chatDialog.dismiss();
                            playing.gameSounds.playClickSound();
                            SocketEvents.sendFetchGameStatus(2);
                        } else {
                            // Affordable: the loader is shown and the purchase is sent with
                            // gf[1].minutes, gf[1].notes, the selected index and two zeros.
                            playing.gameEvents.dismiss();
                            playing.gameEvents.show(playing.getString(R.string.loader_msg));
                            SocketEvents.sendSetEarnFeature(playing.emojiFeatures.getJSONObject(playing.selectedEmojiIndex - 1).getJSONArray("gf").getJSONObject(1).getInt("minutes"), playing.emojiFeatures.getJSONObject(playing.selectedEmojiIndex - 1).getJSONArray("gf").getJSONObject(1).getInt("notes"), playing.selectedEmojiIndex, 0, 0);
                        }
                    } catch (JSONException e2) {
                        // A failed JSON lookup skips the purchase and is reported with the Playing
                        // tag.
                        SocketEvents.reportError(playing, e2, ">>>Playing ", "EventCalled SetEmojiFeaturesTracker");
                        e2.printStackTrace();
                    }
                }
                break;
        }
    }
}
