package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.activity.ResultActivity;
import com.drarirel.beloteonline.standin.Table;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The end of a game (played to 100 points, so one round ends it): the round's result (RWIN)
 * says the game is finished and hides the round buttons; the game's WIN shows the winners' panel
 * with its new game and exit buttons; exit leaves the table (EG) and the table screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class TableGameWinTest {
    @Rule public final StandIn standIn = new StandIn();

    @Before
    public void start() throws Exception {
        Table.setPace(30);
        Table.setGameTarget(100);
    }


    @Test
    public void gameWonShowsTheWinnersAndExitLeavesTheTable() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Playing playing = TableWalk.seat(walk, R.id.play_belote);
        assertEquals("no round result; screens " + walk.screens, 8, TableWalk.playRound(walk, playing));
        ResultActivity result = (ResultActivity) walk.current();
        assertTrue(result.gameFinished);
        assertTrue(result.buttonLayout.getVisibility() != View.VISIBLE);

        assertTrue("no winners", walk.runUntil(() -> result.winnerLayout.getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.VISIBLE, result.continueButton.getVisibility());
        assertEquals(View.VISIBLE, result.exitButton.getVisibility());

        result.exitButton.performClick();
        assertTrue("table not closed", walk.runUntil(playing::isFinishing, 10000));
        assertNull(standIn.server.table());
        // The game's boot, won or lost, is in the gold the lobby shows.
        assertNotEquals(5000, standIn.server.player().gold);
        assertEquals(standIn.server.player().gold, PrefrenceManager.getGold());
    }
}
