package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarirel.beloteonline.activity.SevanslotMachine;
import com.drarirel.beloteonline.standin.GameServer;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The seven slot: the lobby's tile asks for it (SDD); a spin sends the nine lines' bet (SMI), the
 * server stops the reels and pays the matching lines, and once the reels land the screen shows the
 * balance the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class GamesSevenSlotTest {
    private GameServer server;

    @Before
    public void start() throws Exception {
        server = GameServer.start();
        AppWalk.prepare(server.configUrl());
        SevanslotMachine.mUIHandler = null;
    }

    @After
    public void stop() {
        AppWalk.finish();
        server.stop();
    }

    @Test
    public void spinTakesTheBetAndPaysTheServersLines() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        long goldBefore = server.player().gold;
        SevanslotMachine slot = walk.open(R.id.sevan_slot, SevanslotMachine.class);
        assertEquals(100, slot.bet_ammount);

        slot.findViewById(R.id.spin_btn).performClick();
        assertTrue("reels did not land", walk.runUntil(() -> slot.reelStopped && slot.spin_btn.isEnabled(), 20000));
        assertEquals(goldBefore - 900 + slot.win, server.player().gold);
        walk.runUntil(() -> false, 3000);
        assertEquals(PrefrenceManager.formatAmount(server.player().gold), slot.user_chips.getText().toString());
    }
}
