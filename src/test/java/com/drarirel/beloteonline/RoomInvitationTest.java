package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.Playing;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.challenge.ActiveBoosterDialog;

/**
 * An invitation the server pushes (ITPP) shows the invitation dialog in the lobby: accept sends
 * JTOF with the table's code and the server seats the player at that table; reject sends RNID; an
 * invitation left unanswered closes after its five seconds, and after "never" none is shown; one
 * to a private table shows the private table's popup. A table whose boot the player's gold cannot
 * cover is answered 3011, one whose gems the player lacks 6009: the not-enough-gold and
 * not-enough-gems dialogs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class RoomInvitationTest {
    @Rule public final StandIn standIn = new StandIn();

    @Before
    public void start() throws Exception {
        Playing.uiHandler = null;
        ActiveBoosterDialog.alertDialog2 = null;
        ActiveBoosterDialog.privateDialog = null;
    }

    @Test
    public void acceptJoinsTheFriendsTable() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        standIn.server.rooms().invite(500, 0, false);
        Dialog dialog = invitation(walk);
        assertEquals("Robot Est", ((TextView) dialog.findViewById(R.id.user_name)).getText().toString());
        dialog.findViewById(R.id.btn_accept).performClick();

        assertTrue("no table; screens " + walk.screens, walk.runUntilScreen(Playing.class, 10000));
        assertTrue("table not shown", walk.runUntil(() -> Playing.ITEM_DELAY == 500, 5000));
    }

    @Test
    public void rejectSilenceOrNeverEndsInvitations() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        String code = standIn.server.rooms().invite(100, 0, true);
        Dialog dialog = invitation(walk);
        // The private table's popup.
        assertNotNull(dialog.findViewById(R.id.starplayer));
        dialog.findViewById(R.id.btn_reject).performClick();
        List<String> rejected = standIn.server.rooms().rejected;
        assertTrue("no RNID", walk.runUntil(() -> rejected.contains(code), 5000));
        assertFalse(dialog.isShowing());

        standIn.server.rooms().invite(100, 0, false);
        Dialog unanswered = invitation(walk);
        assertTrue("still open", walk.runUntil(() -> !unanswered.isShowing(), 10000));
        assertTrue(walk.current() instanceof Dashboard);

        // "Never": no more invitations are shown.
        standIn.server.rooms().invite(100, 0, false);
        Dialog never = invitation(walk);
        never.findViewById(R.id.btn_never).performClick();
        assertFalse(never.isShowing());
        standIn.server.rooms().invite(100, 0, false);
        assertFalse(walk.runUntil(() -> ActiveBoosterDialog.alertDialog2 != never, 3000));
    }

    @Test
    public void goldOrGemsShortShowsTheNotEnoughDialogs() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        standIn.server.rooms().invite(5000, 0, false);
        invitation(walk).findViewById(R.id.btn_accept).performClick();
        notEnough(walk, R.string.not_enough_gold1);
        ActiveBoosterDialog.privateDialog.findViewById(R.id.close).performClick();
        assertFalse(ActiveBoosterDialog.privateDialog.isShowing());

        standIn.server.rooms().invite(100, standIn.server.player().gems + 10, false);
        invitation(walk).findViewById(R.id.btn_accept).performClick();
        notEnough(walk, R.string.not_enough_gems);
        assertTrue(walk.current() instanceof Dashboard);
    }

    private static void notEnough(AppWalk walk, int title) throws Exception {
        assertTrue("no not-enough dialog", walk.runUntil(() -> ActiveBoosterDialog.privateDialog != null
                && ActiveBoosterDialog.privateDialog.isShowing(), 10000));
        assertEquals(walk.current().getString(title),
                ((TextView) ActiveBoosterDialog.privateDialog.findViewById(R.id.title)).getText().toString());
    }

    private static Dialog invitation(AppWalk walk) throws Exception {
        assertTrue("no invitation", walk.runUntil(() -> ActiveBoosterDialog.alertDialog2 != null
                && ActiveBoosterDialog.alertDialog2.isShowing(), 5000));
        return ActiveBoosterDialog.alertDialog2;
    }
}
