package com.drarirel.beloteonline;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.GoldStore;
import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.standin.ExtraAnswers;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.challenge.ActiveBoosterDialog;
import app.state.GameUtils;

/**
 * Reconnect and resume: the server restarts, which drops the connection; the app shows that it
 * reconnects (the "reconnecting" loader, the no-internet alert), the socket client connects again
 * and the app logs in again (SP), and the lobby shows the state the server now gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class ExtraReconnectTest {
    @Rule public final StandIn standIn = new StandIn();

    @Test
    public void droppedConnectionComesBackToTheLobby() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();
        standIn.server.player().gold = 7777;

        standIn.server.restart();
        assertTrue("no reconnecting shown", walk.runUntil(() -> GameUtils.reconnecting
                && ActiveBoosterDialog.gameListener.isShowing, 10000));
        assertEquals(lobby.getString(R.string.no_internat),
                ((android.widget.TextView) ActiveBoosterDialog.errorDialog.findViewById(R.id.title)).getText().toString());

        assertTrue("not back in the lobby", walk.runUntil(() -> !ActiveBoosterDialog.gameListener.isShowing
                && lobby.goldText.getText().toString().equals(PrefrenceManager.formatAmount(7777)), 30000));
        assertTrue(GameUtils.isRewardedReady);
    }

    /** With the store open, the login again after a restart (1111) brings its balances. */
    @Test
    public void storeShowsTheBalancesAfterAReconnect() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        GoldStore store = walk.open(R.id.store, GoldStore.class);
        walk.runUntil(() -> store.chipProducts.size() == 6, 5000);
        standIn.server.player().gold = 7777;
        standIn.server.player().gems = 77;

        standIn.server.restart();
        assertTrue("store not updated", walk.runUntil(() -> store.balanceTexts[1].getText().toString()
                .equals(PrefrenceManager.formatAmount(7777)), 30000));
        assertEquals(PrefrenceManager.formatAmount(77), store.balanceTexts[2].getText().toString());
    }

    /**
     * At the table: after the restart the table screen waits (its loader); once the app has
     * logged in again the server's SR names the table, the app asks for it (RGTI) and the table
     * screen shows it again, and the table's play reaches the player on the new connection (its
     * turn to bid, then its pass).
     */
    @Test
    public void serverRestartBringsThePlayerBackToItsTable() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();
        lobby.findViewById(R.id.play_belote).performClick();
        assertTrue("no boot list", walk.runUntil(() -> lobby.bootDialog != null && lobby.bootDialog.isShowing(), 5000));
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) lobby.bootDialog.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue("no boot rows", walk.runUntil(() -> list.getChildCount() > 0, 5000));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.table_data).performClick();
        assertTrue("no table; screens " + walk.screens, walk.runUntilScreen(Playing.class, 20000));
        Playing playing = (Playing) walk.current();
        assertTrue("no deal", walk.runUntil(() -> playing.bottomCards.size() == 5, 15000));

        standIn.server.restart();
        assertTrue("no wait at the table", walk.runUntil(() -> playing.gameEvents.isShowing, 10000));
        assertTrue("not back at the table", walk.runUntil(() -> !playing.gameEvents.isShowing
                && playing.seatNames[0].getText().toString().equals(standIn.server.player().name), 30000));
        String pass = playing.getString(R.string.pass);
        assertTrue("no play after the rejoin", walk.runUntil(() -> playing.meldBanners[0].getVisibility() == View.VISIBLE
                && pass.equals(playing.meldBanners[0].getText().toString()), 20000));
        assertEquals(Playing.class, walk.current().getClass());
    }

    /**
     * In the lobby, a minute without a word from the server (the idle timeout) drops the
     * connection and asks whether the player is here; its button starts the app anew.
     */
    @Test
    public void idleLobbyDropsTheConnectionAndAsksIfThePlayerIsHere() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();
        ActiveBoosterDialog.alertDialog = null;
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(GameUtils.responseTimeout + 1));
        assertTrue("no question", walk.runUntil(() -> ActiveBoosterDialog.alertDialog != null
                && ActiveBoosterDialog.alertDialog.isShowing(), 5000));
        // The app dropped the connection itself: no reconnect takes the question's place.
        walk.runUntil(() -> false, 1500);
        assertTrue(ActiveBoosterDialog.alertDialog.isShowing());
        assertFalse(GameUtils.reconnecting);
        assertEquals(lobby.getString(R.string.knock_knock),
                ((android.widget.TextView) ActiveBoosterDialog.alertDialog.findViewById(R.id.title)).getText().toString());
        assertEquals(lobby.getString(R.string.i_am_here),
                ((android.widget.TextView) ActiveBoosterDialog.alertDialog.findViewById(R.id.yes)).getText().toString());
        assertNull(ActiveBoosterDialog.socket);
    }

    /**
     * The account logged in on another device (ODL): the lobby's session ends, the socket is
     * closed and the full-screen wait message stays; no reconnect follows.
     */
    @Test
    public void loginElsewhereEndsTheSession() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();
        ExtraAnswers.loggedInElsewhere(standIn.server);
        assertTrue("no wait message", walk.runUntil(() -> ActiveBoosterDialog.waitDialog != null
                && ActiveBoosterDialog.waitDialog.isShowing(), 10000));
        assertEquals(lobby.getString(R.string.ConnectToInternet),
                ((android.widget.TextView) ActiveBoosterDialog.waitDialog.findViewById(R.id.wait_msg)).getText().toString());
        walk.runUntil(() -> false, 1500);
        assertNull(ActiveBoosterDialog.socket);
        assertFalse(GameUtils.reconnecting);
        assertTrue(ActiveBoosterDialog.waitDialog.isShowing());
    }
}
