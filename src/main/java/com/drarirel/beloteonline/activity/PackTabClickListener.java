/*
 * Switches the in-game chat panel between its pack tabs. A tap within one second of the last one
 * is ignored. Otherwise it highlights the tapped emoji frame, fills the unlock duration and notes
 * from the pack's JSON feature entry, and installs a fresh adapter in the shared recycler. Tab 0
 * lists GameUtils.trumpCards in one column, tabs 1 to 3 show an EmojiAdapter grid of three
 * columns, and tab 4 lists GameUtils.trickCards as the sound pack. New adapters go into slot 0 of
 * the one-element arrays passed in, so the code that built this listener can reach the current
 * adapter.
 */
package com.drarirel.beloteonline.activity;

import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.R;

import org.json.JSONArray;
import org.json.JSONException;

import app.adapter.EmojiAdapter;
import app.adapter.MessageListAdapter;
import app.state.GameUtils;

public final class PackTabClickListener implements View.OnClickListener {
    public final Playing playing;
    public final int tabIndex;
    public final EmojiAdapter[] emojiAdapters;
    public final LinearLayout emptyLayout;
    public final ImageView lockIcon;
    public final LinearLayout lockLayout;
    public final RecyclerView packRecycler;
    public final TextView packTitle;
    public final MessageListAdapter[] soundAdapterHolder;
    public final TextView notesText;
    public final LinearLayout unlockLayout;
    public final TextView unlockText;

    public PackTabClickListener(Playing playing, int tabIndex, LinearLayout unlockLayout, TextView notesText, TextView unlockText, LinearLayout lockLayout, MessageListAdapter[] soundAdapterHolder, RecyclerView packRecycler, LinearLayout emptyLayout, ImageView lockIcon, TextView packTitle, EmojiAdapter[] emojiAdapters) {
        this.playing = playing;
        this.tabIndex = tabIndex;
        this.unlockLayout = unlockLayout;
        this.notesText = notesText;
        this.unlockText = unlockText;
        this.lockLayout = lockLayout;
        this.soundAdapterHolder = soundAdapterHolder;
        this.packRecycler = packRecycler;
        this.emptyLayout = emptyLayout;
        this.lockIcon = lockIcon;
        this.packTitle = packTitle;
        this.emojiAdapters = emojiAdapters;
    }

    @Override
    public void onClick(View v) {
        // elapsedRealtime is monotonic, so changing the wall clock cannot shorten the one second
        // gap.
        if (SystemClock.elapsedRealtime() - this.playing.lastClickTime >= 1000) {
            this.playing.lastClickTime = SystemClock.elapsedRealtime();
            this.playing.gameSounds.playClickSound();
            FrameLayout[] frames = this.playing.emojiFrames;
            int length = frames.length;
            // Only the frame whose id matches the tapped view is drawn as selected, and every
            // other frame is reset.
            for (int frameId = 0; frameId < length; frameId++) {
                FrameLayout emojiFrame = frames[frameId];
                if (v.getId() == emojiFrame.getId()) {
                    emojiFrame.setBackgroundResource(R.drawable.tap_select_emoji);
                } else {
                    emojiFrame.setBackgroundResource(R.drawable.tap_unselect_emoji);
                }
            }
            int pricePerGem = 0;
            // Tab n reads entry n - 1 of emojiFeatures, because tab 0 has no entry. The second
            // object of that entry's "gf" array holds the unlock minutes and notes.
            if (this.tabIndex != 0) {
                try {
                    if (this.playing.emojiFeatures.length() != 0) {
                        pricePerGem = this.playing.emojiFeatures.getJSONObject(this.tabIndex - 1).getJSONArray("gf").getJSONObject(1).getInt("minutes");
                    }
                    this.unlockLayout.setVisibility(View.VISIBLE);
                    // Values under one day read as minutes, and larger ones as whole days by
                    // integer division. For example, 90 gives "90 Minutes)", 2880 gives "2 Days)"
                    // and 2000 gives "1 Days)".
                    String finalString = "(Unlock For " + (pricePerGem < 1440 ? pricePerGem + " Minutes)" : (pricePerGem / 1440) + " Days)");
                    // When no features are loaded, the notes read 0 and the minutes stay 0, so the
                    // label reads "(Unlock For 0 Minutes)".
                    this.notesText.setText(new StringBuilder().append(this.playing.emojiFeatures.length() == 0 ? 0L : this.playing.emojiFeatures.getJSONObject(this.tabIndex - 1).getJSONArray("gf").getJSONObject(1).getLong("notes")).append("").toString());
                    this.unlockText.setText(finalString);
                } catch (JSONException je) {
                    je.printStackTrace();
                }
            }
            this.playing.selectedEmojiIndex = this.tabIndex;
            if (this.tabIndex == 0) {
                this.lockLayout.setVisibility(View.GONE);
                // Tab 0 is always shown unlocked, and it shows allMessagesList and emptyLayout,
                // which the other tabs hide.
                this.soundAdapterHolder[0] = new MessageListAdapter(GameUtils.trumpCards, this.playing, 0);
                this.packRecycler.setLayoutManager(new GridLayoutManager(this.playing, 1));
                this.packRecycler.setAdapter(this.soundAdapterHolder[0]);
                this.playing.allMessagesList.setVisibility(View.VISIBLE);
                this.emptyLayout.setVisibility(View.VISIBLE);
                return;
            }
            if (this.tabIndex != 4) {
                try {
                    JSONArray features = this.playing.emojiFeatures;
                    int i = this.tabIndex - 1;
                    // false when the pack has no entry
                    boolean hasTime = i < features.length() && features.getJSONObject(i).getLong("lefttime") > 0;
                    // The pack stays locked unless its lefttime is above zero.
                    this.lockLayout.setVisibility(hasTime ? View.GONE : View.VISIBLE);
                    this.packTitle.setText(this.tabIndex == 3 ? "Animated Sticker Pack" : "Animated Emojis Pack");
                    this.lockIcon.setVisibility(View.GONE);
                    this.emojiAdapters[0] = new EmojiAdapter(this.playing, this.tabIndex);
                    this.packRecycler.setLayoutManager(new GridLayoutManager(this.playing, 3));
                    this.packRecycler.setAdapter(this.emojiAdapters[0]);
                    this.playing.allMessagesList.setVisibility(View.GONE);
                    this.emptyLayout.setVisibility(View.GONE);
                } catch (JSONException je) {
                    je.printStackTrace();
                }
                // The level gate runs after the JSON step and overrides it. A player below the
                // required level sees the lock and its icon, no unlock offer, and the required
                // level as the title.
                if (Dashboard.playerLevel < Dashboard.emojiPackLevel) {
                    this.lockLayout.setVisibility(View.VISIBLE);
                    this.lockIcon.setVisibility(View.VISIBLE);
                    this.unlockLayout.setVisibility(View.GONE);
                    this.unlockText.setVisibility(View.GONE);
                    this.packTitle.setText(this.playing.getString(R.string.required_level, new Object[]{Integer.valueOf(Dashboard.emojiPackLevel)}));
                }
            } else {
                try {
                    // Tab 4 reads entry 3. An empty feature array keeps the pack locked instead of
                    // reading past the end.
                    this.lockLayout.setVisibility(this.playing.emojiFeatures.length() == 0 || this.playing.emojiFeatures.getJSONObject(this.tabIndex - 1).getLong("lefttime") <= 0 ? View.VISIBLE : View.GONE);
                    this.unlockLayout.setVisibility(View.VISIBLE);
                    this.unlockText.setVisibility(View.VISIBLE);
                    this.lockIcon.setVisibility(View.GONE);
                    // The sound pack keeps the unlock offer visible and has no level gate.
                    this.soundAdapterHolder[0] = new MessageListAdapter(GameUtils.trickCards, this.playing, 1);
                    this.packRecycler.setLayoutManager(new GridLayoutManager(this.playing, 1));
                    this.packRecycler.setAdapter(this.soundAdapterHolder[0]);
                    this.packTitle.setText("Sound Pack");
                    this.playing.allMessagesList.setVisibility(View.GONE);
                    this.emptyLayout.setVisibility(View.GONE);
                } catch (JSONException je2) {
                    je2.printStackTrace();
                }
            }
        }
    }
}
