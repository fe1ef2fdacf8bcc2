package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.standin.GameServer;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.junit.After;
import org.junit.Before;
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
    private GameServer server;

    @Before
    public void start() throws Exception {
        server = GameServer.start();
        AppWalk.prepare(server.configUrl());
        GameUtils.reconnecting = false;
    }

    @After
    public void stop() {
        AppWalk.finish();
        server.stop();
    }

    @Test
    public void droppedConnectionComesBackToTheLobby() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();
        server.player().gold = 7777;

        server.restart();
        assertTrue("no reconnecting shown", walk.runUntil(() -> GameUtils.reconnecting
                && ActiveBoosterDialog.gameListener.isShowing, 10000));
        assertEquals(lobby.getString(R.string.no_internat),
                ((android.widget.TextView) ActiveBoosterDialog.errorDialog.findViewById(R.id.title)).getText().toString());

        assertTrue("not back in the lobby", walk.runUntil(() -> !ActiveBoosterDialog.gameListener.isShowing
                && lobby.goldText.getText().toString().equals(PrefrenceManager.formatAmount(7777)), 30000));
        assertTrue(GameUtils.isRewardedReady);
    }
}
