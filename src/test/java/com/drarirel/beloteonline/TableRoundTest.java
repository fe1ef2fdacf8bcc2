package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.activity.ResultActivity;
import com.drarirel.beloteonline.standin.Table;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A round of Belote played out at the stand-in's table: the player takes the turned suit when
 * asked, plays a card the table lets it play at each turn (tap to raise it, tap again to play),
 * the tricks go to their winners with the round's points shown (HWIN), the scores come (SB) and
 * the round's result (RWIN) opens the result screen with the same points; its new round button
 * deals the next round.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class TableRoundTest {
    @Rule public final StandIn standIn = new StandIn(server -> Table.setPace(30));


    @Test
    public void roundPlayedOutShowsItsResultAndTheNextRoundIsDealt() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Playing playing = TableWalk.seat(walk, R.id.play_belote);
        ActivityController<? extends Activity> table = walk.controller;

        assertEquals("no round result; screens " + walk.screens, 8, TableWalk.playRound(walk, playing));

        // The round's points of the last HWIN and the game's scores of SB, as the table shows
        // them, are the result's trick points and totals of the two teams (the player's first).
        ResultActivity result = (ResultActivity) walk.current();
        walk.runUntil(() -> result.viewPager.getChildCount() > 0, 3000);
        View page = result.viewPager.getChildAt(0);
        String[] points = playing.pointLabel.getText().toString().split(" - ");
        assertEquals(points[0], text(page, R.id.trickT1));
        assertEquals(points[1], text(page, R.id.trickT2));
        assertEquals(playing.usScoreText.getText().toString(), text(page, R.id.TotalT1));
        assertEquals(playing.themScoreText.getText().toString(), text(page, R.id.TotalT2));
        assertTrue(Integer.parseInt(text(page, R.id.TotalT1)) + Integer.parseInt(text(page, R.id.TotalT2)) >= 162);

        // New round: the result screen closes and the table asks for the next round (SNR).
        result.findViewById(R.id.new_round).performClick();
        assertTrue(result.isFinishing());
        walk.controller.pause().stop().destroy();
        walk.controller = table;
        table.restart().resume();
        assertTrue("no next deal", walk.runUntil(() -> playing.bottomCards.size() == 5, 15000));
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
