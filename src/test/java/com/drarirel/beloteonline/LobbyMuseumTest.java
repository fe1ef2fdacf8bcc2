/*
 * Checks that the museum is unlocked with gold from the lobby, then reads its rows and claims one,
 * comparing screen labels with the server the rule holds. Both tests reach the unlock prompt
 * through unlockPrompt. The first confirms the prompt and expects the museum dialog. The second
 * points picture fetches at a closed port and expects the loader to close with no museum shown.
 */
package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.activity.Dashboard;

import java.net.ServerSocket;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.state.GameUtils;

/**
 * The Central Museum (MI): locked, it is bought with gold (ULSF) and opens once its pictures are
 * fetched (Museum.zip); only a complete row offers its reward, which is claimed (CMR) and its
 * notes credited.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class LobbyMuseumTest {
    /**
     * Starting at 2500 gold leaves 500 after unlocking, so the unlock costs 2000. Starting at zero
     * notes makes the claimed reward equal the whole notes label.
     */
    @Rule public final StandIn standIn = new StandIn(server -> {
        server.player().gold = 2500;
        server.player().notes = 0;
    });

    /** The lobby with the museum's unlock prompt up. */
    private static Dashboard unlockPrompt(AppWalk walk) throws Exception {
        // Assumes the walk already shows the lobby, then waits up to 20 s for the gold prompt that
        // the museum tile raises.
        Dashboard lobby = (Dashboard) walk.current();
        lobby.findViewById(R.id.museum).performClick();
        assertTrue("no unlock prompt", walk.runUntil(() -> lobby.chooseGoldDialog != null && lobby.chooseGoldDialog.isShowing(), 20000));
        return lobby;
    }

    private static String text(Dashboard lobby, int id) {
        return ((TextView) lobby.findViewById(id)).getText().toString();
    }

    @Test
    public void museumIsUnlockedWithGoldThenARowClaimed() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = unlockPrompt(walk);
        lobby.chooseGoldDialog.findViewById(R.id.yes).performClick();
        assertTrue("not opened", walk.runUntil(() -> Dashboard.muesumDialog != null && Dashboard.muesumDialog.isShowing(), 20000));
        assertEquals("500", text(lobby, R.id.gold_text));

        RecyclerView rows = Dashboard.muesumDialog.findViewById(R.id.museum_rows);
        // RecyclerView binds only rows on screen, so each check waits for a view holder at its
        // position before reading it. Row 1 is scrolled into view first.
        assertTrue(walk.runUntil(() -> rows.findViewHolderForAdapterPosition(0) != null, 5000));
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.frm_collect_btn).getVisibility());
        // The second row is not complete: it offers no claim.
        rows.scrollToPosition(1);
        assertTrue(walk.runUntil(() -> rows.findViewHolderForAdapterPosition(1) != null, 5000));
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.frm_collect_btn).getVisibility());
        // Its items as collected: {1, 0, 2, 0, 1}.
        assertEquals("0", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtcounter_2)).getText().toString());
        // Row 0 is scrolled back so that its holder is bound again before its claim button is
        // tapped.
        rows.scrollToPosition(0);
        walk.runUntil(() -> false, 1200);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_claim_btn_enable).performClick();
        // The claim takes notes from 0 to 5, both on screen and on the server.
        assertTrue("not claimed", walk.runUntil(() -> text(lobby, R.id.notes_text).equals("5"), 20000));
        assertEquals(5, standIn.server.player().notes);
        // The claim's answer carries the gold the player has.
        assertEquals("500", text(lobby, R.id.gold_text));
    }

    @Test
    public void picturesThatCannotBeFetchedCloseTheLoader() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = unlockPrompt(walk);
        // The pictures' server refuses the connection.
        try (ServerSocket closed = new ServerSocket(0)) {
            // Port 0 lets the system pick a free port. Closing the socket at the end of the try
            // block leaves nothing listening there, so fetches to this base URL are refused.
            GameUtils.serverBaseUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        // Cleared so that the wait below passes only once a new answer has set the value.
        Dashboard.currentRoomId = "";
        lobby.chooseGoldDialog.findViewById(R.id.yes).performClick();
        assertTrue("no museum answer", walk.runUntil(() -> Dashboard.currentRoomId.contains("iscentralmuseumlock"), 20000));
        // A failed fetch must still hide the loader, and the museum dialog must not appear.
        assertTrue("loader left up", walk.runUntil(() -> !lobby.loader.isShowing, 10000));
        assertFalse(Dashboard.muesumDialog != null && Dashboard.muesumDialog.isShowing());
    }
}
