package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.SplashScreen;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A stored login skips the login screen: on connect the splash sends SP with the stored id, and
 * the answer opens the lobby from the splash.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class StoredLoginTest {
    @Rule public final StandIn standIn = new StandIn();

    @Test
    public void storedLoginGoesStraightToTheLobby() throws Exception {
        // commit writes synchronously, so both keys are in the "settings" preferences before the
        // walk starts the splash screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("UID", "u1").putString("USERNAME", "Ann").commit();
        AppWalk walk = new AppWalk();
        assertTrue("no lobby; screens " + walk.screens, walk.runUntilScreen(Dashboard.class, 20000));

        // Exactly these two screens: no login screen opens between the splash and the lobby.
        assertEquals(Arrays.asList(SplashScreen.class, Dashboard.class), walk.screens);
        // The lobby's intent carries the SP answer as a JSON string, with the user under
        // data.user.
        JSONObject user = new JSONObject(walk.current().getIntent().getStringExtra("SPDATA")).getJSONObject("data").getJSONObject("user");
        assertEquals("Ann", user.getString("pn"));
        // The server's own player record holds the stored name too, so the stored login reached
        // it.
        assertEquals("Ann", standIn.server.player().name);
    }
}
