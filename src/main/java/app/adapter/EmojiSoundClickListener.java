/*
 * Handles a tap on one item of the emoji-sound list, using the JSONArray and position captured
 * when the row was bound. After a one-second throttle, it copies the item's minutes and notes and
 * a 1-based index into GameUtils statics. It then takes one of three paths: a rewarded video for
 * video items, an unlock request sent through SocketEvents when the player's notes cover the cost,
 * or a bundle offer dialog when they don't.
 */
package app.adapter;

import android.view.View;

import com.drarirel.beloteonline.activity.EmojiSoundFeature;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.challenge.SocketEvents;
import app.dialogs.OfferDialogs;
import app.state.GameUtils;

import org.json.JSONArray;
import org.json.JSONException;

public final class EmojiSoundClickListener implements View.OnClickListener {
    public final EmojiSoundAdapter adapter;
    public final JSONArray items;
    public final int position;
    public final int itemIndex;

    public EmojiSoundClickListener(EmojiSoundAdapter adapter, JSONArray items, int position, int itemIndex) {
        this.adapter = adapter;
        this.items = items;
        this.position = position;
        this.itemIndex = itemIndex;
    }

    @Override
    public final void onClick(View v) {
        JSONArray items = this.items;
        int position = this.position;
        int itemIndex = this.itemIndex;
        EmojiSoundAdapter adapter = this.adapter;
        android.app.Activity activity = adapter.activity;
        // Ignore clicks that come within one second of the previous one
        if (android.os.SystemClock.elapsedRealtime() - EmojiSoundFeature.lastClickTime >= 1000) {
            // The timestamp is updated before any JSON is read, so a tap that fails on bad data
            // still blocks taps for the next second.
            EmojiSoundFeature.lastClickTime = android.os.SystemClock.elapsedRealtime();
            try {
                // These statics are set before any branch because both paths read them back. A
                // missing key throws part-way and leaves the earlier ones changed: a missing
                // "notes" still updates emojiSoundMinutes.
                GameUtils.emojiSoundMinutes = items.getJSONObject(position).getInt("minutes");
                GameUtils.emojiSoundNotes = items.getJSONObject(position).getInt("notes");
                GameUtils.emojiSoundIndex = itemIndex + 1;
                // Video items skip the notes check entirely.
                if (items.getJSONObject(position).getInt("isvideo") == 1) {
                    GameUtils.isEmojiSoundVideo = true;
                    android.os.Handler handler = GameUtils.uiHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(1092);
                    }
                    GameUtils.showRewardedVideo(activity);
                } else if (PrefrenceManager.getNotes() >= items.getJSONObject(position).getLong("notes")) {
                    android.os.Handler handler2 = GameUtils.uiHandler;
                    if (handler2 != null) {
                        handler2.sendEmptyMessage(1092);
                    }
                    // The adapter's compact flag is sent as 1 or 0.
                    SocketEvents.sendSetEarnFeature(GameUtils.emojiSoundMinutes, GameUtils.emojiSoundNotes, GameUtils.emojiSoundIndex, adapter.compact ? 1 : 0, 0);
                } else {
                    OfferDialogs.showBundleOffer(2, activity, adapter.sizer, adapter.soundPlayer);
                }
            } catch (JSONException e) {
                SocketEvents.reportError(activity, e, "EmojiSoundAdapter", "onclick-SetEmojiFeaturesTracker");
                e.printStackTrace();
            }
        }
    }
}
