package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.standin.Table;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Declaring: at its first turn to play the player's hand holds a run; the table asks whether to
 * declare it before a card can be played; yes (DECLARE) shows it at the player's seat, and after
 * the first trick it counts (FINALDECLARE).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class TableDeclareTest {
    @Rule public final StandIn standIn = new StandIn();

    @Before
    public void start() throws Exception {
        Table.setPace(30);
        // A deal where the player, taking the turned card, holds a run of three (f-7 f-8 f-9).
        Table.setDeckSeed(3);
    }


    @Test
    public void declaredRunShowsAndCountsAfterTheFirstTrick() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Playing playing = TableWalk.seat(walk, R.id.play_belote);
        assertTrue("no declaration asked", walk.runUntil(() -> {
            if (TableWalk.bidding(playing)) {
                TableWalk.bidChoices(playing).getChildAt(0).performClick();
            }
            return playing.chatDialog2 != null && playing.chatDialog2.isShowing();
        }, 60000));
        ViewGroup ask = (ViewGroup) ((ViewGroup) playing.chatDialog2.findViewById(android.R.id.content)).getChildAt(0);
        String meld = ((TextView) ask.getChildAt(0)).getText().toString();
        assertEquals("Tierce", meld);
        assertEquals(-1, TableWalk.playableSlot(playing));
        ((ViewGroup) ask.getChildAt(2)).getChildAt(0).performClick();
        assertTrue("declaration not shown", walk.runUntil(() -> meld.equals(playing.meldBanners[0].getText().toString()), 5000));

        int slot = TableWalk.playableSlot(playing);
        assertTrue(slot >= 0);
        playing.playedCardViews[slot].performClick();
        playing.playedCardViews[slot].performClick();
        assertTrue("no first trick", walk.runUntil(() -> playing.bottomCards.size() == 7 && playing.pointLabel.getText().toString().contains(" - "), 15000));
        assertTrue("declaration does not count", walk.runUntil(() -> "Tierce 20".equals(playing.meldBanners[0].getText().toString()), 5000));
    }
}
