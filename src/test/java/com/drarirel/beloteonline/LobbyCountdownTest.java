package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.Maintenance;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The lobby's maintenance countdown: the config announces maintenance in a few seconds
 * (StartAfterTimer); the lobby counts down and at its end opens the Maintenance screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class LobbyCountdownTest {
    @Rule public final StandIn standIn = new StandIn(server -> server.setMaintenance(6, 3600));

    @Test
    public void maintenanceCountdownOpensMaintenance() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();
        assertEquals(View.VISIBLE, lobby.bonusTimerLabel.getVisibility());
        assertTrue("no countdown", lobby.bonusTimerLabel.getText().toString().contains("00:00:0"));
        assertTrue("no maintenance; screens " + walk.screens, walk.runUntilScreen(Maintenance.class, 15000));
    }
}
