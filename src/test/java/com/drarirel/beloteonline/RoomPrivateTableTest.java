package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.activity.PrivateTable;
import com.drarirel.beloteonline.standin.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.challenge.ActiveBoosterDialog;

/**
 * The private table: the lobby tile asks CVIP and opens PrivateTable with its boots; a boot's play
 * button sends CPT, and the server's new table (GTI) opens the table screen in its place. A boot
 * whose double the gold shown cannot cover shows the not-enough-gold dialog without asking; gold
 * the server finds short answers CPT with errcode 3005, which the app shows in the same dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class RoomPrivateTableTest {
    private GameServer server;

    @Before
    public void start() throws Exception {
        server = GameServer.start();
        AppWalk.prepare(server.configUrl());
        Playing.uiHandler = null;
        PrivateTable.timerHandler = null;
        PrivateTable.lastTapTime = 0;
        ActiveBoosterDialog.privateDialog = null;
    }

    @After
    public void stop() {
        AppWalk.finish();
        server.stop();
    }

    @Test
    public void bootCreatesTheTable() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        PrivateTable screen = walk.open(R.id.private_table, PrivateTable.class);
        assertEquals(View.VISIBLE, screen.centerLayout.getVisibility());
        playBoot(walk, screen, 1);

        assertTrue("no table; screens " + walk.screens, walk.runUntilScreen(Playing.class, 10000));
        assertTrue("table not shown", walk.runUntil(() -> Playing.ITEM_DELAY == 500, 5000));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shortGoldShowsTheNotEnoughDialog() throws Exception {
        server.player().gold = 4000;
        AppWalk walk = AppWalk.toLobby();
        PrivateTable screen = walk.open(R.id.private_table, PrivateTable.class);
        // A boot of 2500 needs twice that: the app refuses it without asking the server.
        playBoot(walk, screen, 2);
        notEnoughGold(walk, screen);
        assertNull(server.table());
        ActiveBoosterDialog.privateDialog.findViewById(R.id.close).performClick();

        // The gold was spent elsewhere since the lobby showed it: the server refuses the table.
        server.player().gold = 100;
        walk.runUntil(() -> false, 1100);
        playBoot(walk, screen, 0);
        notEnoughGold(walk, screen);
        assertNull(server.table());
        assertTrue(walk.current() instanceof PrivateTable);
    }

    private static void notEnoughGold(AppWalk walk, PrivateTable screen) throws Exception {
        assertTrue("no not-enough-gold dialog", walk.runUntil(() -> ActiveBoosterDialog.privateDialog != null
                && ActiveBoosterDialog.privateDialog.isShowing(), 10000));
        assertEquals(screen.getString(R.string.not_enough_gold1), text(ActiveBoosterDialog.privateDialog.findViewById(R.id.title)));
    }

    private static void playBoot(AppWalk walk, PrivateTable screen, int row) throws Exception {
        RecyclerView boots = screen.tableSlots;
        assertTrue("no boots", walk.runUntil(() -> boots.getChildCount() > row, 5000));
        boots.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btn_play_now).performClick();
    }

    private static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }
}
