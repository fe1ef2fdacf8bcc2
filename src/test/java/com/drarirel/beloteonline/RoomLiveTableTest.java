package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.activity.LiveTable;
import com.drarirel.beloteonline.activity.Playing;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.challenge.ActiveBoosterDialog;

/**
 * The live tables: the lobby tile asks LOPT and LiveTable lists the server's open tables with the
 * players seated; a free seat sends JTOGR with the table's code and the server seats the player
 * there. The tournaments tab asks LOTS (none running), the tables tab LOPT again, and the close
 * button RGR, whose answer closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class RoomLiveTableTest {
    @Rule public final StandIn standIn = new StandIn();

    @Before
    public void start() throws Exception {
        Playing.uiHandler = null;
        LiveTable.uiHandler = null;
    }

    @Test
    public void freeSeatJoinsTheTable() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        LiveTable screen = walk.open(R.id.live_table, LiveTable.class);
        RecyclerView tables = screen.tableRecycler;
        assertTrue("no tables", walk.runUntil(() -> tables.getChildCount() == 1, 5000));
        View row = tables.getChildAt(0);
        assertEquals("Robot Est", ((TextView) row.findViewById(R.id.player_name1)).getText().toString());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.sit1).getVisibility());
        // Seats 2 and 3 are free: shown, their seat to take in view.
        assertEquals(View.VISIBLE, row.findViewById(R.id.player_linear3).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.player_linear4).getVisibility());
        String code = standIn.server.rooms().tables.keySet().iterator().next();
        // Real taps through the window: two on the intro, which covers the screen, then the seat.
        for (int i = 0; i < 2; i++) {
            assertTrue("no intro", walk.runUntil(screen.introFrame::isEnabled, 5000));
            walk.runUntil(() -> false, 1100);
            tap(screen, screen.introFrame);
        }
        walk.runUntil(() -> false, 1600);
        tap(screen, row.findViewById(R.id.sit3));

        assertTrue("no table; screens " + walk.screens, walk.runUntilScreen(Playing.class, 10000));
        assertTrue("table not shown", walk.runUntil(() -> Playing.ITEM_DELAY == 100, 5000));
        // The player sits at that table: it is no longer open.
        assertFalse(standIn.server.rooms().tables.containsKey(code));
    }

    @Test
    public void joinRefusedLetsASeatBeTappedAgain() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        LiveTable screen = walk.open(R.id.live_table, LiveTable.class);
        RecyclerView tables = screen.tableRecycler;
        assertTrue("no tables", walk.runUntil(() -> tables.getChildCount() == 1, 5000));
        // The table closes before the player's tap reaches the server (3009).
        standIn.server.rooms().tables.clear();
        View seat = tables.getChildAt(0).findViewById(R.id.sit3);
        seat.performClick();
        assertTrue("no alert", walk.runUntil(() -> ActiveBoosterDialog.errorDialog != null && ActiveBoosterDialog.errorDialog.isShowing(), 5000));
        assertTrue(walk.runUntil(() -> !screen.loadingDialog.isShowing, 3000));
        ActiveBoosterDialog.errorDialog.findViewById(R.id.yes).performClick();

        walk.runUntil(() -> false, 1600);
        seat.performClick();
        assertTrue("the seat tap asked nothing", screen.loadingDialog.isShowing);
    }

    @Test
    public void tabsListAndCloseLeaves() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        LiveTable screen = walk.open(R.id.live_table, LiveTable.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tap).getVisibility());
        screen.findViewById(R.id.tap2).performClick();
        assertTrue("no tournaments tab", walk.runUntil(() -> screen.currentTab == 1 && screen.emptyTableLayout.getVisibility() == View.VISIBLE, 5000));
        assertEquals(screen.getString(R.string.live_no_tournament), screen.emptyTableText.getText().toString());

        walk.runUntil(() -> false, 1100);
        screen.findViewById(R.id.tap1).performClick();
        assertTrue("no tables tab", walk.runUntil(() -> screen.tableRecycler.getChildCount() == 1
                && screen.emptyTableLayout.getVisibility() == View.GONE, 5000));

        walk.runUntil(() -> false, 1100);
        screen.closeButton.performClick();
        assertTrue("not closed", walk.runUntil(screen::isFinishing, 5000));
    }

    /** The create-table button, hidden on the tournaments tab, shows again on the tables tab. */
    @Test
    public void createTableShowsAgainOnTheTablesTab() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        LiveTable screen = walk.open(R.id.live_table, LiveTable.class);
        screen.findViewById(R.id.tap2).performClick();
        assertTrue("no tournaments tab", walk.runUntil(() -> screen.createTableButton.getVisibility() == View.GONE, 5000));
        walk.runUntil(() -> false, 1100);
        screen.findViewById(R.id.tap1).performClick();
        assertTrue("no create button", walk.runUntil(() -> screen.createTableButton.getVisibility() == View.VISIBLE, 5000));
    }

    private static void tap(LiveTable screen, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
