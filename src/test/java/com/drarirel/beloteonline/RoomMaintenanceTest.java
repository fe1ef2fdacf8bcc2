package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarirel.beloteonline.activity.LogIn;
import com.drarirel.beloteonline.activity.Maintenance;
import com.drarirel.beloteonline.activity.SplashScreen;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The end of a maintenance: when the Maintenance screen's countdown runs out the game starts
 * again from the splash screen, which, the server being back, goes on to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class RoomMaintenanceTest {
    @Rule public final StandIn standIn = new StandIn();

    @Before
    public void start() throws Exception {
        Maintenance.uiHandler = null;
    }

    @Test
    public void countdownEndStartsTheGameAgain() throws Exception {
        standIn.server.setMaintenance(0, 3);
        AppWalk walk = new AppWalk();
        assertTrue("no maintenance screen; screens " + walk.screens, walk.runUntilScreen(Maintenance.class, 20000));
        standIn.server.setMaintenance(0, 0);

        assertTrue("no login screen; screens " + walk.screens, walk.runUntilScreen(LogIn.class, 20000));
        assertEquals(Arrays.asList(SplashScreen.class, Maintenance.class, SplashScreen.class, LogIn.class), walk.screens);
    }
}
