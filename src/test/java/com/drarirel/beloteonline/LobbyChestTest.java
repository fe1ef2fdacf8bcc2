package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.drarirel.beloteonline.activity.Dashboard;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.challenge.ActiveBoosterDialog;

/**
 * The lobby's chests (from SP): one is unlocked (UNTC) and counts down, shortened by a video
 * (TCST); one is opened with the
 * gems its time left costs (OTC) and gives its gold; without those gems, the not-enough-gems popup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class LobbyChestTest {
    @Rule public final StandIn standIn = new StandIn(server -> {
        server.player().gold = 0;
        server.player().gems = 20;
    });

    private static String text(Dashboard lobby, int id) {
        return ((TextView) lobby.findViewById(id)).getText().toString();
    }

    @Test
    public void chestsUnlockAndOpenWithGems() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();
        assertEquals("Bronze", text(lobby, R.id.chest_name_0));
        assertEquals("03:00:00", text(lobby, R.id.chest_time_0));

        // Bronze unlocks: its slot counts down.
        lobby.findViewById(R.id.chest_slot_0).performClick();
        assertEquals(View.VISIBLE, lobby.chestPopup.getVisibility());
        walk.runUntil(() -> false, 1200);
        lobby.findViewById(R.id.chest_unlock).performClick();
        assertTrue("no countdown", walk.runUntil(() -> text(lobby, R.id.chest_time_0).startsWith("02:59:"), 20000));

        // A video cuts its time by half an hour (TCST).
        walk.runUntil(() -> false, 1200);
        lobby.findViewById(R.id.chest_slot_0).performClick();
        walk.runUntil(() -> false, 1200);
        lobby.findViewById(R.id.chest_unlock).performClick();
        assertTrue("not shortened", walk.runUntil(() -> text(lobby, R.id.chest_time_0).startsWith("02:29:"), 20000));

        // Silver (6 hours, 24 gems) costs more than the 20 gems owned.
        walk.runUntil(() -> false, 1200);
        lobby.findViewById(R.id.chest_slot_1).performClick();
        assertEquals("24", text(lobby, R.id.chest_popup_gems));
        walk.runUntil(() -> false, 1200);
        lobby.findViewById(R.id.chest_open_now).performClick();
        assertTrue("no popup", walk.runUntil(() -> ActiveBoosterDialog.privateDialog != null && ActiveBoosterDialog.privateDialog.isShowing(), 5000));
        ActiveBoosterDialog.privateDialog.dismiss();

        // Bronze, unlocking, costs 12 gems now (3 hours started): opened, its 300 gold credited.
        walk.runUntil(() -> false, 1200);
        lobby.findViewById(R.id.chest_slot_0).performClick();
        assertEquals("12", text(lobby, R.id.chest_popup_gems));
        walk.runUntil(() -> false, 1200);
        lobby.findViewById(R.id.chest_open_now).performClick();
        assertTrue("not opened", walk.runUntil(() -> text(lobby, R.id.gold_text).equals("300"), 20000));
        assertEquals("8", text(lobby, R.id.gems_text));
        assertEquals(8, standIn.server.player().gems);
        assertEquals("Silver", text(lobby, R.id.chest_name_0));
    }
}
