/*
 * Starts the app from its launcher with nothing stored and taps the login screen's guest button.
 * It then checks that exactly the splash, login and lobby screens opened, in that order. The lobby
 * must carry the login answer in its SPDATA extra, and show the server player's name and gold.
 */
package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.LogIn;
import com.drarirel.beloteonline.activity.SplashScreen;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start as a guest: the splash fetches the config and connects, no login is stored so the
 * login screen opens, its guest button sends SP, and the answer opens the lobby with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class GuestStartTest {
    @Rule public final StandIn standIn = new StandIn();

    @Test
    public void guestReachesTheLobby() throws Exception {
        AppWalk walk = new AppWalk();
        assertTrue("no login screen; screens " + walk.screens, walk.runUntilScreen(LogIn.class, 20000));
        // Idles 1500 ms so the login screen finishes starting up before the guest button is
        // clicked.
        walk.runUntil(() -> false, 1500);
        ((LogIn) walk.current()).buyButtons[1].performClick();
        assertTrue("no lobby; screens " + walk.screens, walk.runUntilScreen(Dashboard.class, 20000));

        // Comparing the whole list fails if any extra screen opened between login and lobby.
        assertEquals(Arrays.asList(SplashScreen.class, LogIn.class, Dashboard.class), walk.screens);
        // The lobby gets the server's SP answer as a JSON string; its event name and user id must
        // match the server's player.
        JSONObject spData = new JSONObject(walk.current().getIntent().getStringExtra("SPDATA"));
        assertEquals("SP", spData.getString("en"));
        assertEquals(standIn.server.player().id, spData.getJSONObject("data").getJSONObject("user").getString("_id"));
        Dashboard dashboard = (Dashboard) walk.current();
        assertEquals(standIn.server.player().name, dashboard.userNameText.getText().toString());
        assertEquals(PrefrenceManager.formatAmount(standIn.server.player().gold), dashboard.goldText.getText().toString());
    }
}
