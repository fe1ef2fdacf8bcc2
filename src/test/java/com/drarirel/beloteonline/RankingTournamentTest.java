package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.activity.BetViewHolder;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.activity.ResultActivity;
import com.drarirel.beloteonline.activity.Tournament;
import com.drarirel.beloteonline.standin.Table;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.state.GameUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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
        // The robot that left before the start (SRJU) is off the list; another took its place.
        assertEquals(16, tournament.players.size());
        assertTrue(tournament.players.stream().noneMatch(player -> player.getUid().equals("robot5")));
        assertEquals("Robot 16", tournament.playerNames[5].getText().toString());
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

    @Test
    public void leavingBeforeTheStartClosesTheScreen() throws Exception {
        Table.setPace(400);
        AppWalk walk = AppWalk.toLobby();
        long gold = PrefrenceManager.getGold();
        Tournament tournament = enterTheFirst(walk);
        assertTrue("no bracket", walk.runUntil(() -> tournament.isFinished && tournament.players.size() > 1, 10000));

        tournament.closeButton.performClick();
        assertTrue(tournament.exitDialog.isShowing());
        tournament.exitDialog.findViewById(R.id.yes).performClick();
        assertTrue("screen left open", walk.runUntil(tournament::isFinishing, 10000));
        assertTrue(!tournament.gameSession.isShowing);
        // The entry is given back.
        assertTrue(walk.runUntil(() -> PrefrenceManager.getGold() == gold, 5000));
    }

    /**
     * Three games won (the deal of seed 306 at each table: five trumps): after each, the result screen shows the
     * tournament points (TMP) and counts down to the next round's table (GST); after the final the
     * Tournament screen shows the winners and the prize, which is in the gold.
     */
    @Test
    public void tournamentPlayedToTheFinalPaysThePrize() throws Exception {
        Table.setPace(30);
        Table.setGameTarget(100);
        Table.setDeckSeed(306);
        AppWalk walk = AppWalk.toLobby();
        long gold = PrefrenceManager.getGold();
        enterTheFirst(walk);
        assertTrue("no table; screens " + walk.screens, walk.runUntilScreen(Playing.class, 20000));
        ActivityController<? extends Activity> table = walk.controller;
        Playing playing = (Playing) walk.current();
        for (int round = 1; round <= 3; round++) {
            assertTrue("round " + round + " not played", TableWalk.playRound(walk, playing) > 0);
            ResultActivity result = (ResultActivity) walk.current();
            assertTrue(result.isTournament);
            assertTrue("no points", walk.runUntil(() -> result.winnerCupBg.getVisibility() == View.VISIBLE, 15000));
            if (round == 3) {
                break;
            }
            assertTrue("no count down", walk.runUntil(() -> result.countdownTimer != null && result.countdownTimer.flag, 15000));
            assertTrue("result left open", walk.runUntil(result::isFinishing, 15000));
            walk.controller.pause().stop().destroy();
            walk.controller = table;
            table.restart().resume();
        }
        assertTrue("no winners; screens " + walk.screens, walk.runUntilScreen(Tournament.class, 15000));
        Tournament end = (Tournament) walk.current();
        long prize = 100 * 16 * 90 / 100 / 2;
        assertEquals(standIn.server.player().name, end.partnerWinNames[0].getText().toString());
        assertEquals(PrefrenceManager.formatAmount(prize), end.chipWinPartner.getText().toString());
        assertEquals(gold - 100 + prize, PrefrenceManager.getGold());
        assertTrue("no points", walk.runUntil(() -> end.winnerCupBg.getVisibility() == View.VISIBLE, 10000));
        end.closeButton.performClick();
        assertTrue(end.isFinishing());
        walk.back();
        Dashboard lobby = (Dashboard) walk.current();
        assertTrue("lobby gold " + lobby.goldText.getText(), walk.runUntil(() -> lobby.goldText.getText().toString()
                .equals(PrefrenceManager.formatAmount(gold - 100 + prize)), 10000));
    }

    /** A game lost (the deal of seed 3) ends the tournament: the result offers a new tournament. */
    @Test
    public void roundLostOffersANewTournament() throws Exception {
        Table.setPace(30);
        Table.setGameTarget(100);
        Table.setDeckSeed(3);
        AppWalk walk = AppWalk.toLobby();
        enterTheFirst(walk);
        assertTrue("no table; screens " + walk.screens, walk.runUntilScreen(Playing.class, 20000));
        assertTrue("round not played", TableWalk.playRound(walk, (Playing) walk.current()) > 0);
        ResultActivity result = (ResultActivity) walk.current();
        assertTrue("no result panel", walk.runUntil(() -> result.winnerLayout.getVisibility() == View.VISIBLE, 15000));
        assertEquals(View.VISIBLE, result.newTournamentButton.getVisibility());
        assertEquals(View.GONE, result.exitButton.getVisibility());
        ResultActivity.lastClickTime = 0;
        result.newTournamentButton.performClick();
        assertTrue("no tournaments; screens " + walk.screens, walk.runUntil(() -> walk.current() instanceof Tournament
                && ((Tournament) walk.current()).recyclerView.getChildCount() == 4, 15000));
        assertTrue(result.isFinishing());
    }

    /** The app in the background when round one starts: back in it, TRGTI reaches the table. */
    @Test
    public void comingBackFromTheBackgroundReachesTheTable() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Tournament tournament = enterTheFirst(walk);
        assertTrue("no bracket", walk.runUntil(() -> tournament.isFinished, 10000));
        walk.controller.pause();
        assertTrue("no start", walk.runUntil(() -> GameUtils.isCheckingInvite, 20000));
        walk.controller.resume();
        assertTrue("no table; screens " + walk.screens, walk.runUntilScreen(Playing.class, 10000));
        assertTrue(tournament.isFinishing());
    }

    /**
     * The bracket's update (TD) after a round won, while the app is in the background (the table
     * rejoined after the server's restart, SR, so no table is stored): back on the result screen, TRGTI asks for
     * the tournament behind the loader, and its bracket shows with the loader gone.
     */
    @Test
    public void comingBackAfterTheBracketChangedReachesTheTournament() throws Exception {
        Table.setPace(30);
        Table.setGameTarget(100);
        Table.setDeckSeed(306);
        AppWalk walk = AppWalk.toLobby();
        enterTheFirst(walk);
        assertTrue("no table; screens " + walk.screens, walk.runUntilScreen(Playing.class, 20000));
        Playing playing = (Playing) walk.current();
        assertTrue("no turn", TableWalk.untilTurnToPlay(walk, playing));
        standIn.server.table().announceRestart();
        assertTrue("no rejoin", walk.runUntil(() -> GameUtils.lastJsonResponse.isEmpty(), 10000));

        assertTrue("round not played", TableWalk.playRound(walk, playing) > 0);
        ResultActivity result = (ResultActivity) walk.current();
        walk.controller.pause();
        assertTrue("no bracket update", walk.runUntil(() -> GameUtils.isPurchaseSuccess, 15000));
        walk.controller.resume();
        assertTrue("no tournament; screens " + walk.screens, walk.runUntilScreen(Tournament.class, 10000));
        Tournament bracket = (Tournament) walk.current();
        assertTrue(!result.loader.isShowing);
        assertTrue(result.isFinishing());
        assertEquals(8, bracket.round2Players.size());
    }

    /** In the lobby, opens the tournaments and taps Play now on the first (100 gold) entry. */
    private static Tournament enterTheFirst(AppWalk walk) throws Exception {
        Tournament tournament = walk.open(R.id.tournament, Tournament.class);
        RecyclerView grid = tournament.recyclerView;
        assertTrue("no tournaments", walk.runUntil(() -> grid.getChildCount() == 4, 5000));
        ((BetViewHolder) grid.findViewHolderForAdapterPosition(0)).playNowText.performClick();
        return tournament;
    }
}
