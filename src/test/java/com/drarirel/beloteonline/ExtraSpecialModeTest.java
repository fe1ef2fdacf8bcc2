package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.Playing;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.challenge.ActiveBoosterDialog;

/**
 * The special mode: the lobby lists the special modes the login gives; a tap on one
 * (SpecialModeClickListener) sends PLAYGAME with its point target and gold values, and the
 * server's table opens, played to that target.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class ExtraSpecialModeTest {
    @Rule public final StandIn standIn = new StandIn();

    @Before
    public void start() throws Exception {
        Playing.uiHandler = null;
        ActiveBoosterDialog.privateDialog = null;
    }

    @Test
    public void specialModeSeatsThePlayerAtItsPointTarget() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();
        assertTrue("no special modes listed: " + lobby.modesRecycler.getChildCount() + " of " + lobby.modesRecycler.getAdapter().getItemCount(), walk.runUntil(() -> lobby.modesRecycler.getChildCount() == 2, 5000));
        walk.runUntil(() -> false, 1000);

        lobby.modesRecycler.getChildAt(0).findViewById(R.id.imgMiniBg).performClick();
        assertTrue("no table; screens " + walk.screens, walk.runUntilScreen(Playing.class, 20000));
        Playing playing = (Playing) walk.current();
        assertTrue("no table shown", walk.runUntil(() -> playing.seatNames[3].getText().length() > 0, 10000));
        assertEquals(151, Playing.gamePoint);
    }

    /**
     * Gold below the mode's highest value: the tap shows the not-enough-gold message and no table
     * is asked for.
     */
    @Test
    public void tooLittleGoldForTheModeIsToldAndNoTableOpens() throws Exception {
        standIn.server.player().gold = 250;
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();
        assertTrue("no special modes listed", walk.runUntil(() -> lobby.modesRecycler.getChildCount() == 2, 5000));
        walk.runUntil(() -> false, 1000);

        lobby.modesRecycler.getChildAt(0).findViewById(R.id.imgMiniBg).performClick();
        assertTrue("no message", walk.runUntil(() -> ActiveBoosterDialog.privateDialog != null
                && ActiveBoosterDialog.privateDialog.isShowing(), 5000));
        assertEquals(lobby.getString(R.string.not_enough_gold1),
                ((TextView) ActiveBoosterDialog.privateDialog.findViewById(R.id.title)).getText().toString());
        walk.runUntil(() -> false, 1000);
        assertNull(standIn.server.table());
        assertEquals(Dashboard.class, walk.current().getClass());
    }

    /**
     * A mode that asks for notes, while the special modes' intro is unseen: the intro highlights
     * it, and tapping the intro away (DashboardDismissListener 2) plays that mode, for its note.
     */
    @Test
    public void introOfAModeWithNotesPlaysItWhenDismissed() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();
        ViewGroup root = lobby.findViewById(R.id.background);
        assertTrue("no intro", walk.runUntil(() -> lobby.introShowing && root.getChildCount() > 0, 5000));

        root.getChildAt(root.getChildCount() - 1).performClick();
        assertTrue("no table; screens " + walk.screens, walk.runUntilScreen(Playing.class, 20000));
        Playing playing = (Playing) walk.current();
        assertTrue("no table shown", walk.runUntil(() -> playing.seatNames[3].getText().length() > 0, 10000));
        assertEquals(301, Playing.gamePoint);
        assertEquals("coinche", Playing.gameType);
        assertEquals(9, standIn.server.player().notes);
        assertTrue("notes not shown", walk.runUntil(() -> ((TextView) lobby.findViewById(R.id.notes_text)).getText().toString().equals("9"), 5000));
    }
}
