package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.PaidPurchases;
import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.activity.PrivateTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.challenge.ActiveBoosterDialog;

/**
 * The private table: the lobby tile asks CVIP and opens PrivateTable with its boots, or, while
 * private tables are locked, the offer to unlock them, which a purchase (UPT) turns into the
 * boots. A boot's play button sends CPT, and the server's new table (GTI) opens the table screen
 * in its place. A boot whose double the gold shown cannot cover shows the not-enough-gold dialog
 * without asking; gold the server finds short answers CPT with errcode 3005, which the app shows
 * in the same dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class RoomPrivateTableTest {
    @Rule public final StandIn standIn = new StandIn();

    @Before
    public void start() throws Exception {
        Playing.uiHandler = null;
        PrivateTable.timerHandler = null;
        PrivateTable.lastTapTime = 0;
        ActiveBoosterDialog.privateDialog = null;
    }

    @After
    public void stop() {
        PaidPurchases.set(false);
    }

    @Test
    public void bootCreatesTheTable() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        PrivateTable screen = walk.open(R.id.private_table, PrivateTable.class);
        assertEquals(View.VISIBLE, screen.centerLayout.getVisibility());
        playBoot(walk, screen, 1);

        // The table opens, and over it the players to invite (RoomInviteToPlayTest).
        assertTrue("no table", walk.runUntil(() -> walk.screens.contains(Playing.class), 10000));
        assertTrue("table not shown", walk.runUntil(() -> Playing.ITEM_DELAY == 500, 5000));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void purchaseUnlocksPrivateTables() throws Exception {
        standIn.server.player().privateTables = false;
        AppWalk walk = AppWalk.toLobby();
        PrivateTable screen = walk.open(R.id.private_table, PrivateTable.class);
        assertEquals(View.VISIBLE, screen.unlockLayout.getVisibility());
        assertEquals(View.GONE, screen.centerLayout.getVisibility());
        assertTrue("no product", walk.runUntil(() -> screen.productDetails != null, 5000));

        // A purchase not made leaves them locked.
        screen.buyButton.performClick();
        walk.runUntil(() -> false, 1100);
        assertEquals(View.VISIBLE, screen.unlockLayout.getVisibility());

        PaidPurchases.set(true);
        screen.buyButton.performClick();
        assertTrue("not unlocked", walk.runUntil(() -> screen.centerLayout.getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, screen.unlockLayout.getVisibility());
        assertTrue(standIn.server.player().privateTables);
    }

    @Test
    public void shortGoldShowsTheNotEnoughDialog() throws Exception {
        standIn.server.player().gold = 4000;
        AppWalk walk = AppWalk.toLobby();
        PrivateTable screen = walk.open(R.id.private_table, PrivateTable.class);
        // A boot of 2500 needs twice that: the app refuses it without asking the server.
        playBoot(walk, screen, 2);
        notEnoughGold(walk, screen);
        assertNull(standIn.server.table());
        ActiveBoosterDialog.privateDialog.findViewById(R.id.close).performClick();

        // The gold was spent elsewhere since the lobby showed it: the server refuses the table.
        standIn.server.player().gold = 100;
        walk.runUntil(() -> false, 1100);
        playBoot(walk, screen, 0);
        notEnoughGold(walk, screen);
        assertNull(standIn.server.table());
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
