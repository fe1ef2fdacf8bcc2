package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.drarirel.beloteonline.activity.Maintenance;
import com.drarirel.beloteonline.activity.SplashScreen;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.challenge.ActiveBoosterDialog;

/**
 * A config that says maintenance (StartAfterTimer 0, RemoveAfterTimer above 0) opens the
 * Maintenance screen with its countdown, and the socket is not connected.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class MaintenanceStartTest {
    @Rule public final StandIn standIn = new StandIn();

    @Test
    public void maintenanceAnswerOpensMaintenance() throws Exception {
        standIn.server.setMaintenance(0, 3600);
        AppWalk walk = new AppWalk();
        assertTrue("no maintenance screen; screens " + walk.screens, walk.runUntilScreen(Maintenance.class, 20000));
        walk.runUntil(() -> false, 1500);

        assertEquals(Arrays.asList(SplashScreen.class, Maintenance.class), walk.screens);
        assertNull(ActiveBoosterDialog.socket);
        // One hour less the seconds the countdown has run.
        assertTrue(((Maintenance) walk.current()).timerText.getText().toString().startsWith("00:59:"));
    }
}
