package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.widget.TextView;

import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.standin.ExtraAnswers;
import com.drarirel.beloteonline.util.PrefrenceManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The weekly win: the server's WWV (the player first of last week's winners) opens the lobby's
 * weekly winner popup with the rank and the gold; its share button closes it and shares the
 * win (the store link, the gold in the quote) through Facebook's share dialog; its close button
 * closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class ExtraWeeklyWinnerTest {
    @Rule public final StandIn standIn = new StandIn();

    @Before
    public void start() {
        ShareDialog.lastShown = null;
    }

    @Test
    public void weeklyWinIsSharedOnFacebook() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();

        ExtraAnswers.weeklyWinner(standIn.server);
        assertTrue("no weekly winner popup", walk.runUntil(() -> lobby.weeklyWinnerDialog != null && lobby.weeklyWinnerDialog.isShowing(), 5000));
        assertEquals(lobby.getString(R.string.lobby_weekly_winner_rank, 1),
                ((TextView) lobby.weeklyWinnerDialog.findViewById(R.id.weekly_winner_rank)).getText().toString());
        assertEquals(PrefrenceManager.formatAmount(5000),
                ((TextView) lobby.weeklyWinnerDialog.findViewById(R.id.weekly_winner_gold)).getText().toString());

        lobby.weeklyWinnerDialog.findViewById(R.id.weekly_winner_share).performClick();
        assertFalse(lobby.weeklyWinnerDialog.isShowing());
        ShareLinkContent shared = (ShareLinkContent) ShareDialog.lastShown;
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + lobby.getPackageName()), shared.getContentUrl());
        assertTrue(shared.getQuote(), shared.getQuote().endsWith("I Am Won 5000 chips"));

        ExtraAnswers.weeklyWinner(standIn.server);
        assertTrue(walk.runUntil(() -> lobby.weeklyWinnerDialog.isShowing(), 5000));
        lobby.weeklyWinnerDialog.findViewById(R.id.close).performClick();
        assertFalse(lobby.weeklyWinnerDialog.isShowing());
    }
}
