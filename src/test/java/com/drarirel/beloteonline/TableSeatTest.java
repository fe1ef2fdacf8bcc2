package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.LogIn;
import com.drarirel.beloteonline.activity.Playing;

import app.challenge.ActiveBoosterDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The table job: in the lobby the player chooses Belote and the first boot value of its list;
 * the app sends PLAYGAME, the server's GTI opens the table screen with the four seats taken (the
 * player at the bottom) and its SDC deals the player five cards; at its turn to bid the player
 * passes and the turn goes on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class TableSeatTest {
    @Rule public final StandIn standIn = new StandIn();

    @Before
    public void start() throws Exception {
        Playing.uiHandler = null;
    }

    @Test
    public void chosenBootSeatsThePlayerWhoBids() throws Exception {
        AppWalk walk = new AppWalk();
        assertTrue("no login screen; screens " + walk.screens, walk.runUntilScreen(LogIn.class, 20000));
        walk.runUntil(() -> false, 1500);
        ((LogIn) walk.current()).buyButtons[1].performClick();
        assertTrue("no lobby; screens " + walk.screens, walk.runUntilScreen(Dashboard.class, 20000));
        walk.runUntil(() -> false, 1500);

        Dashboard dashboard = (Dashboard) walk.current();
        dashboard.findViewById(R.id.play_belote).performClick();
        assertTrue("no boot list", walk.runUntil(() -> dashboard.bootDialog != null && dashboard.bootDialog.isShowing(), 5000));
        RecyclerView list = (RecyclerView) findChild(dashboard.bootDialog.getWindow().getDecorView(), RecyclerView.class);
        assertTrue("no boot rows", walk.runUntil(() -> list.getChildCount() > 0, 5000));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.table_data).performClick();

        assertTrue("no table; screens " + walk.screens, walk.runUntilScreen(Playing.class, 20000));
        Playing playing = (Playing) walk.current();
        assertTrue("seats not filled", walk.runUntil(() -> playing.seatNames[3].getText().length() > 0, 10000));
        assertEquals(standIn.server.player().name, playing.seatNames[0].getText().toString());
        for (int i = 0; i < 4; i++) {
            assertEquals(View.VISIBLE, playing.seatLayouts[i].getVisibility());
            assertTrue("empty seat " + i, playing.seatNames[i].getText().length() > 0);
        }

        assertTrue("no deal", walk.runUntil(() -> playing.bottomCards.size() == 5, 15000));

        // The player left of the dealer bids first: its UTS shows the trump choice, whose last
        // button passes (PTC); the server's PTC shows the pass at the bottom seat, then the turn
        // goes to the next seat.
        assertTrue("no turn to bid", walk.runUntil(() -> playing.chooseTrumpDialog != null && playing.chooseTrumpDialog.isShowing(), 15000));
        ViewGroup choice = (ViewGroup) ((ViewGroup) playing.chooseTrumpDialog.findViewById(android.R.id.content)).getChildAt(0);
        choice.getChildAt(choice.getChildCount() - 1).performClick();
        String pass = playing.getString(R.string.pass);
        assertTrue("no pass shown", walk.runUntil(() -> playing.meldBanners[0].getVisibility() == View.VISIBLE
                && pass.equals(playing.meldBanners[0].getText().toString()), 5000));
        assertFalse(playing.chooseTrumpDialog.isShowing());
        assertTrue("no next turn", walk.runUntil(() -> playing.playerMarks[1].getVisibility() == View.VISIBLE, 5000));
    }

    /** A boot needs twice its value in gold: short of it, the app says so and sends no request. */
    @Test
    public void bootWithoutTwiceItsGoldIsRefused() throws Exception {
        standIn.server.player().gold = 150;
        AppWalk walk = AppWalk.toLobby();
        Dashboard.lastTapTime = 0;
        ActiveBoosterDialog.privateDialog = null;
        Dashboard dashboard = (Dashboard) walk.current();
        dashboard.findViewById(R.id.play_belote).performClick();
        assertTrue("no boot list", walk.runUntil(() -> dashboard.bootDialog != null && dashboard.bootDialog.isShowing(), 5000));
        RecyclerView list = (RecyclerView) findChild(dashboard.bootDialog.getWindow().getDecorView(), RecyclerView.class);
        assertTrue("no boot rows", walk.runUntil(() -> list.getChildCount() > 0, 5000));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.table_data).performClick();
        assertTrue("no message", walk.runUntil(() -> ActiveBoosterDialog.privateDialog != null
                && ActiveBoosterDialog.privateDialog.isShowing(), 5000));
        assertEquals(dashboard.getString(R.string.not_enough_gold1),
                ((TextView) ActiveBoosterDialog.privateDialog.findViewById(R.id.title)).getText().toString());
        walk.runUntil(() -> false, 1000);
        assertNull(standIn.server.table());
        assertEquals(Dashboard.class, walk.current().getClass());
    }

    private static View findChild(View view, Class<? extends View> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findChild(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
