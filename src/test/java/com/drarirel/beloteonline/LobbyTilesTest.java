package com.drarirel.beloteonline;

import android.app.Activity;

import com.drarirel.beloteonline.activity.GemsConverter;
import com.drarirel.beloteonline.activity.HowToPlayActivity;
import com.drarirel.beloteonline.activity.LeaderBoard;
import com.drarirel.beloteonline.activity.ProfileScreen;
import com.drarirel.beloteonline.activity.QuestScreen;
import com.drarirel.beloteonline.activity.Tournament;
import com.drarirel.beloteonline.standin.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        AppWalk walk = AppWalk.toLobby();
        for (Object[] tile : new Object[][] {{R.id.quests, QuestScreen.class}, {R.id.leaderboard, LeaderBoard.class},
                {R.id.tournament, Tournament.class}, {R.id.profile, ProfileScreen.class}, {R.id.help, HowToPlayActivity.class},
                {R.id.gems_to_gold, GemsConverter.class}}) {
            walk.open((Integer) tile[0], ((Class<?>) tile[1]).asSubclass(Activity.class));
            walk.back();
        }
    }
}
