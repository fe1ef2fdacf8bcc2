package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.standin.Table;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.state.GameUtils;

/**
 * Back to the table after a server restart: in the middle of a round the server announces its
 * restart (SR); the app asks to rejoin its table (RGTI) and the table screen, whose state was
 * lost, shows the seats and the player's hand again, and the player plays on. A table that ended
 * meanwhile is refused (RGTI 9000): the table closes and the lobby shows why.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class TableRejoinTest {
    @Rule public final StandIn standIn = new StandIn(server -> Table.setPace(30));


    @Test
    public void serverRestartRejoinsTheTable() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Playing playing = TableWalk.seat(walk, R.id.play_belote);
        assertTrue("no turn to play", TableWalk.untilTurnToPlay(walk, playing));
        List<String> hand = new ArrayList<>(playing.bottomCards);
        String trump = playing.trumpSuit;

        // The screen loses what it showed; the server restarts.
        playing.resetTable(true);
        assertEquals(0, playing.bottomCards.size());
        standIn.server.table().announceRestart();

        assertTrue("table not restored", walk.runUntil(() -> playing.bottomCards.size() == 8, 10000));
        assertEquals(hand, playing.bottomCards);
        assertEquals(trump, playing.trumpSuit);
        assertEquals(standIn.server.player().name, playing.seatNames[0].getText().toString());
        assertTrue(playing.seatNames[2].getText().length() > 0);
        assertTrue("no turn again", walk.runUntil(() -> TableWalk.playableSlot(playing) >= 0, 10000));
        int slot = TableWalk.playableSlot(playing);
        String card = playing.bottomCards.get(slot);
        playing.playedCardViews[slot].performClick();
        playing.playedCardViews[slot].performClick();
        assertTrue("card not played", walk.runUntil(() -> !playing.bottomCards.contains(card), 5000));
    }

    @Test
    public void refusedRejoinShowsItsReasonInTheLobby() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Playing playing = TableWalk.seat(walk, R.id.play_belote);
        standIn.server.table().close();
        standIn.server.restart();
        assertTrue("table not closed", walk.runUntil(playing::isFinishing, 30000));
        assertTrue("no reason shown", walk.runUntil(() -> Dashboard.alertDialog != null && Dashboard.alertDialog.isShowing(), 5000));
        assertEquals("The table is over", ((TextView) Dashboard.alertDialog.findViewById(R.id.msg)).getText().toString());
        assertEquals("the ended table kept to ask for again", "", GameUtils.lastJsonResponse);
    }
}
