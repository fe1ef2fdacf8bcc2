package com.drarirel.beloteonline;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.LeaderBoard;
import com.drarirel.beloteonline.activity.LogIn;
import com.drarirel.beloteonline.activity.ProfileScreen;
import com.drarirel.beloteonline.activity.QuestScreen;
import com.drarirel.beloteonline.activity.Tournament;
import com.drarirel.beloteonline.standin.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The lobby's tiles that ask the server first: each click sends its request, the router opens
 * the screen with the answer, and closing that screen returns to the lobby.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class LobbyTilesTest {
    private GameServer server;

    @Before
    public void start() throws Exception {
        server = GameServer.start();
        AppWalk.prepare(server.configUrl());
    }

    @After
    public void stop() {
        AppWalk.finish();
        server.stop();
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        AppWalk walk = new AppWalk();
        assertTrue("no login screen; screens " + walk.screens, walk.runUntilScreen(LogIn.class, 20000));
        walk.runUntil(() -> false, 1500);
        ((LogIn) walk.current()).buyButtons[1].performClick();
        assertTrue("no lobby; screens " + walk.screens, walk.runUntilScreen(Dashboard.class, 20000));

        open(walk, R.id.quests, QuestScreen.class);
        open(walk, R.id.leaderboard, LeaderBoard.class);
        open(walk, R.id.tournament, Tournament.class);
        open(walk, R.id.profile, ProfileScreen.class);
    }

    private static void open(AppWalk walk, int tile, Class<? extends Activity> screen) throws Exception {
        ActivityController<? extends Activity> lobby = walk.controller;
        walk.runUntil(() -> false, 1200);
        walk.current().findViewById(tile).performClick();
        assertTrue("tile did not open " + screen.getSimpleName() + "; screens " + walk.screens, walk.runUntilScreen(screen, 10000));
        walk.current().finish();
        walk.controller.pause().stop().destroy();
        walk.controller = lobby;
        lobby.restart().resume();
    }
}
