package com.drarirel.beloteonline;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.drarirel.beloteonline.activity.Playing;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Leaving the table: its menu's leave row asks first (the boot value is lost); yes sends EG, the
 * server closes the table and its EG for this player closes the table screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class TableLeaveTest {
    @Rule public final StandIn standIn = new StandIn();

    @Test
    public void leaveFromTheMenuClosesTheTable() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Playing playing = TableWalk.seat(walk, R.id.play_belote);

        playing.menuButton.performClick();
        playing.backMenuDialog.findViewById(R.id.rel7).performClick();
        Dialog ask = playing.gameDialog;
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.yes).performClick();
        assertTrue("table not closed", walk.runUntil(playing::isFinishing, 10000));
        assertNull(standIn.server.table());
    }

    /** Its menu's switch row (ST) leaves the table for a new one of the same game and boot. */
    @Test
    public void switchFromTheMenuSeatsThePlayerAtANewTable() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Playing playing = TableWalk.seat(walk, R.id.play_belote);
        String first = Playing.gameTableId;

        playing.menuButton.performClick();
        playing.backMenuDialog.findViewById(R.id.rel6).performClick();
        assertTrue("no new table", walk.runUntil(() -> !Playing.gameTableId.equals(first)
                && !playing.gameEvents.isShowing, 10000));
        assertTrue(standIn.server.table() != null);
        assertTrue("no deal at the new table", walk.runUntil(() -> playing.bottomCards.size() == 5, 15000));
        assertFalse(playing.isFinishing());
    }
}
