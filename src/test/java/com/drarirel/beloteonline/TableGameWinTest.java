package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.activity.ResultActivity;
import com.drarirel.beloteonline.standin.Table;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The end of a game (played to 100 points, so one round ends it; the deal of seed 4 is won by the
 * player's team): the round's result (RWIN) says the game is finished and hides the round buttons;
 * the game's chest (ATC) and WIN show the winners' panel with the chest won, or the note that the
 * chest slots are full, and its new game and exit buttons; exit leaves the table (EG), and the
 * table and the result screen close on the lobby, which holds the chest won; its new game closes the
 * result on the same table, which deals the next game from 0-0. A round's Exit round also leaves
 * for the lobby.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class TableGameWinTest {
    @Rule public final StandIn standIn = new StandIn(server -> {
        Table.setPace(30);
        Table.setGameTarget(100);
        Table.setDeckSeed(4);
    });

    @Test
    public void gameWonShowsItsChestAndExitReturnsToTheLobby() throws Exception {
        // Frames come from the looper, so the walk can watch the chest's animations.
        ShadowChoreographer.setPaused(true);
        AppWalk walk = AppWalk.toLobby();
        ActivityController<? extends Activity> lobby = walk.controller;
        Dashboard dashboard = (Dashboard) walk.current();
        Playing playing = TableWalk.seat(walk, R.id.play_belote);
        assertEquals("no round result; screens " + walk.screens, 8, TableWalk.playRound(walk, playing));
        ResultActivity result = (ResultActivity) walk.current();
        assertTrue(result.gameFinished);
        assertTrue(result.buttonLayout.getVisibility() != View.VISIBLE);

        assertTrue("no winners with their chest", walk.runUntil(() -> result.winnerLayout.getVisibility() == View.VISIBLE
                && result.chestFrames[Math.max(0, result.ownIndex)].getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.VISIBLE, result.continueButton.getVisibility());
        assertEquals(View.VISIBLE, result.exitButton.getVisibility());
        // The player's XP bar: the first boot's +10 XP earned, of the next level's 200.
        assertEquals("110/200", result.userLevel.getText().toString());
        // The first boot's chest, bronze, in the lobby's third slot (two were held).
        assertEquals(View.VISIBLE, dashboard.chestFrames[2].getVisibility());
        assertEquals("bronze", ((TextView) ((android.view.ViewGroup) dashboard.chestFrames[2]).getChildAt(0)).getText().toString());

        result.exitButton.performClick();
        assertTrue("table not closed", walk.runUntil(playing::isFinishing, 10000));
        assertTrue("result not closed", walk.runUntil(result::isFinishing, 10000));
        assertFalse(result.loader.isShowing);
        assertNull(standIn.server.table());
        // The game's boot, won, is in the gold the lobby shows.
        lobby.restart().resume();
        assertNotEquals(5000, standIn.server.player().gold);
        assertEquals(standIn.server.player().gold, PrefrenceManager.getGold());
        assertEquals(PrefrenceManager.formatAmount(standIn.server.player().gold), dashboard.goldText.getText().toString());
        assertFalse("an alert nothing asked for", walk.runUntil(() -> Dashboard.alertDialog != null && Dashboard.alertDialog.isShowing(), 3000));
    }

    @Test
    public void gameWonWithTheChestSlotsFullShowsTheirNote() throws Exception {
        // A third chest in the lobby's three slots.
        java.util.List<Object> chests = (java.util.List) standIn.server.player().chests;
        chests.add(chests.get(0));
        // Frames come from the looper: the slots-full note shakes without end.
        ShadowChoreographer.setPaused(true);
        AppWalk walk = AppWalk.toLobby();
        Playing playing = TableWalk.seat(walk, R.id.play_belote);
        ActivityController<? extends Activity> table = walk.controller;
        assertEquals("no round result; screens " + walk.screens, 8, TableWalk.playRound(walk, playing));
        ResultActivity result = (ResultActivity) walk.current();
        assertTrue("no winners", walk.runUntil(() -> result.winnerLayout.getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.VISIBLE, result.chestFrames[result.ownIndex].getVisibility());
        assertEquals(3, standIn.server.player().chests.size());
        assertEquals(result.getString(R.string.chest_slote_full), result.chestTexts[result.ownIndex].getText().toString());

        // New game: the result closes on the same table, which deals the next game from 0-0.
        String played = Playing.gameTableId;
        result.continueButton.performClick();
        assertTrue(result.isFinishing());
        walk.controller.pause().stop().destroy();
        walk.controller = table;
        table.restart().resume();
        assertTrue("no next game's deal", walk.runUntil(() -> playing.bottomCards.size() == 5, 20000));
        assertEquals(played, Playing.gameTableId);
        assertEquals("0", playing.usScoreText.getText().toString());
        assertEquals("0", playing.themScoreText.getText().toString());
    }

    /**
     * Double XP activated in the laboratory (SC): the game won earns twice the boot's XP, and the
     * lobby's double XP counters, the result's and the tournament's, end with the coupon.
     */
    @Test
    public void gameWonWithDoubleXpEarnsTwiceTheXp() throws Exception {
        standIn.server.player().coupons.put("double_xp_coupon", 1);
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();
        lobby.findViewById(R.id.laboratory).performClick();
        assertTrue("no laboratory", walk.runUntil(() -> lobby.currentDialog != null && lobby.currentDialog.isShowing(), 20000));
        walk.runUntil(() -> false, 1200);
        ((ViewGroup) lobby.currentDialog.findViewById(R.id.lab_coupons)).getChildAt(0).performClick();
        lobby.currentDialog.findViewById(R.id.lab_activate_button).performClick();
        assertTrue("not activated", walk.runUntil(() -> Dashboard.boosterTimeLeft > 0, 20000));
        lobby.currentDialog.findViewById(R.id.close).performClick();
        // The lobby's one-second tap guard.
        walk.runUntil(() -> false, 1200);
        ShadowChoreographer.setPaused(true);
        Playing playing = TableWalk.seat(walk, R.id.play_belote);
        assertEquals("no round result; screens " + walk.screens, 8, TableWalk.playRound(walk, playing));
        ResultActivity result = (ResultActivity) walk.current();
        assertTrue("no winners", walk.runUntil(() -> result.winnerLayout.getVisibility() == View.VISIBLE, 10000));
        // The first boot's 10 XP twice; both counters count down the coupon's hour and end with it.
        assertEquals("120/200", result.userLevel.getText().toString());
        assertTrue(Dashboard.boosterTimeLeft < 3600 && Dashboard.doubleXpEndTime == Dashboard.boosterTimeLeft);
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 3600_000L);
        assertTrue("double XP not ended", walk.runUntil(() -> Dashboard.boosterTimeLeft == 0 && Dashboard.doubleXpEndTime == 0, 5000));
    }

    @Test
    public void exitRoundReturnsToTheLobby() throws Exception {
        Table.setGameTarget(501);
        AppWalk walk = AppWalk.toLobby();
        Playing playing = TableWalk.seat(walk, R.id.play_belote);
        assertEquals("no round result; screens " + walk.screens, 8, TableWalk.playRound(walk, playing));
        ResultActivity result = (ResultActivity) walk.current();
        assertFalse(result.gameFinished);
        result.exitRoundButton.performClick();
        assertTrue("table not closed", walk.runUntil(playing::isFinishing, 10000));
        assertTrue("result not closed", walk.runUntil(result::isFinishing, 10000));
        assertFalse(result.loader.isShowing);
    }
}
