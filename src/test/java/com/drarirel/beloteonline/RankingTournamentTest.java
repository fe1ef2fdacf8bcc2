package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.activity.BetViewHolder;
import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.activity.Tournament;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.challenge.ActiveBoosterDialog;

/**
 * The tournament job: the lobby's tile lists the tournaments (LT); joining one sends PT, the
 * server takes the entry (UG), registers the player in its bracket (TD), fills it (TJ), counts
 * down (TIMER) and starts the first round's table (GST), which opens the table screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class RankingTournamentTest {
    @Rule public final StandIn standIn = new StandIn();

    @Test
    public void joiningRegistersThePlayerAndStartsItsTable() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        long gold = PrefrenceManager.getGold();
        Tournament tournament = walk.open(R.id.tournament, Tournament.class);
        RecyclerView grid = tournament.recyclerView;
        assertTrue("no tournaments", walk.runUntil(() -> grid.getChildCount() == 4, 5000));
        // An entry stays locked until the gold covers it five times.
        BetViewHolder first = (BetViewHolder) grid.findViewHolderForAdapterPosition(0);
        assertEquals("100", first.betAmounts[0].getText().toString());
        assertEquals(View.GONE, first.lockImage.getVisibility());
        assertEquals(View.VISIBLE, ((BetViewHolder) grid.findViewHolderForAdapterPosition(3)).lockImage.getVisibility());

        // The rules.
        tournament.findViewById(R.id.help_back).performClick();
        assertTrue("no help", walk.runUntil(() -> tournament.helpDialog != null && tournament.helpDialog.isShowing(), 5000));
        tournament.helpDialog.findViewById(R.id.close).performClick();
        assertTrue("help not closed", walk.runUntil(() -> !tournament.helpDialog.isShowing(), 5000));

        first.playNowText.performClick();
        assertTrue("no table; screens " + walk.screens, walk.runUntilScreen(Playing.class, 20000));
        assertEquals(gold - 100, PrefrenceManager.getGold());
        assertEquals(standIn.server.player().name, tournament.playerNames[0].getText().toString());
        assertEquals(View.VISIBLE, tournament.playerTags[0].getVisibility());
        assertEquals(16, tournament.players.size());
        assertEquals("tour100", tournament.tournamentId);
        assertTrue("no count down", tournament.isTimerRunning);
    }

    @Test
    public void entryRefusedLeavesTheScreenUsable() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Tournament tournament = walk.open(R.id.tournament, Tournament.class);
        RecyclerView grid = tournament.recyclerView;
        assertTrue("no tournaments", walk.runUntil(() -> grid.getChildCount() == 4, 5000));
        // The gold was spent elsewhere since the app last heard of it: the server refuses (3005).
        standIn.server.player().gold = 50;

        ((BetViewHolder) grid.findViewHolderForAdapterPosition(0)).playNowText.performClick();
        assertTrue(walk.runUntil(() -> ActiveBoosterDialog.privateDialog != null && ActiveBoosterDialog.privateDialog.isShowing(), 5000));
        assertEquals(tournament.getString(R.string.not_enough_gold1), ((TextView) ActiveBoosterDialog.privateDialog.findViewById(R.id.title)).getText().toString());
        assertTrue("close button locked", tournament.closeButton.isEnabled());
        assertTrue(tournament.isRoundOpen);
    }
}
