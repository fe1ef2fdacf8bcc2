package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.activity.EmojiSoundFeature;
import com.drarirel.beloteonline.activity.GameFeature;
import com.drarirel.beloteonline.activity.GameFeatureViewHolder;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.adapter.EmojiSoundViewHolder;

/**
 * Features bought with notes from the lobby's tiles: the card tracker (GGF, SGF) and an emoji
 * pack (GEF, SEF); the server takes the notes and the screen shows the time of use bought.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class StoreFeatureTest {
    @Rule public final StandIn standIn = new StandIn();

    @Test
    public void cardTrackerBoughtWithNotes() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        GameFeature screen = walk.open(R.id.game_features, GameFeature.class);
        RecyclerView list = screen.featureList;
        // The row fills only after the server answers; until then getChildAt(0) would return null.
        assertTrue(walk.runUntil(() -> list.getChildCount() > 0, 5000));
        // Read after the list loads and before the tap, so only this purchase changes the balance.
        long notes = standIn.server.player().notes;

        ((GameFeatureViewHolder) list.getChildViewHolder(list.getChildAt(0))).unlockLayouts[1].performClick();
        // Both the server's end time and the row's visible timer are awaited, because the row is
        // looked up again in case the list was rebound.
        assertTrue(walk.runUntil(() -> standIn.server.player().cardTrackerEnd > 0 && list.getChildCount() > 0
                && ((GameFeatureViewHolder) list.getChildViewHolder(list.getChildAt(0))).leftTimeLayout.getVisibility() == View.VISIBLE, 5000));

        // The tracker option costs 5 notes: from 20 notes the server and the app must both show
        // 15.
        assertEquals(notes - 5, standIn.server.player().notes);
        assertEquals(notes - 5, PrefrenceManager.getNotes());
        // A day of use, less the second the answer may take.
        String left = ((GameFeatureViewHolder) list.getChildViewHolder(list.getChildAt(0))).timerText.getText().toString();
        assertTrue(left, left.equals("24:00:00") || left.equals("23:59:59"));
    }

    @Test
    public void emojiPackBoughtWithNotes() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        EmojiSoundFeature screen = walk.open(R.id.emoji_packs, EmojiSoundFeature.class);
        RecyclerView list = screen.featureRecycler;
        assertTrue(walk.runUntil(() -> list.getChildCount() > 0, 5000));
        long notes = standIn.server.player().notes;

        ((EmojiSoundViewHolder) list.getChildViewHolder(list.getChildAt(0))).buyEmojiLayouts[1].performClick();
        // Index 0 of emojiPackEnds matches the first row in the list.
        assertTrue(walk.runUntil(() -> standIn.server.player().emojiPackEnds[0] > 0 && list.getChildCount() > 0
                && ((EmojiSoundViewHolder) list.getChildViewHolder(list.getChildAt(0))).purchasedImage.getVisibility() == View.VISIBLE, 5000));

        // The pack option at index 1 costs 3 notes, charged the same way as the tracker.
        assertEquals(notes - 3, standIn.server.player().notes);
        assertEquals(notes - 3, PrefrenceManager.getNotes());
    }
}
