package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.drarirel.beloteonline.activity.SevanslotMachine;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The seven slot: the lobby's tile asks for it (SDD); a spin sends the nine lines' bet (SMI), the
 * server stops the reels and pays the matching lines, and once the reels land the screen shows the
 * balance the server keeps; a paying spin lights its lines and counts the win up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class GamesSevenSlotTest {
    @Rule public final StandIn standIn = new StandIn();

    @Before
    public void start() throws Exception {
        SevanslotMachine.mUIHandler = null;
    }

    @Test
    public void spinTakesTheBetAndPaysTheServersLines() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        long goldBefore = standIn.server.player().gold;
        SevanslotMachine slot = walk.open(R.id.sevan_slot, SevanslotMachine.class);
        assertEquals(100, slot.bet_ammount);

        slot.findViewById(R.id.spin_btn).performClick();
        assertTrue("reels did not land", walk.runUntil(() -> slot.reelStopped && slot.spin_btn.isEnabled(), 20000));
        assertEquals(goldBefore - 900 + slot.win, standIn.server.player().gold);
        walk.runUntil(() -> false, 3000);
        assertEquals(PrefrenceManager.formatAmount(standIn.server.player().gold), slot.user_chips.getText().toString());

        // Spins until the server pays a line: the paying lines light up, the win counts up, and
        // the balance shown is the server's again.
        for (int spin = 0; spin < 6 && slot.win == 0; spin++) {
            long before = standIn.server.player().gold;
            slot.findViewById(R.id.spin_btn).performClick();
            assertTrue("no spin", walk.runUntil(() -> standIn.server.player().gold != before, 10000));
            assertTrue("reels did not land", walk.runUntil(() -> slot.reelStopped && slot.spin_btn.isEnabled(), 20000));
        }
        assertTrue("no line paid", slot.win > 0);
        for (int i = 0; i < slot.line.length; i++) {
            assertEquals("line " + (i + 1), SevanslotMachine.payment_list.get(i) > 0 ? View.VISIBLE : View.GONE, slot.line[i].getVisibility());
        }
        assertEquals("+ " + PrefrenceManager.formatAmount(slot.win), slot.slot_win_txt.getText().toString());
        assertTrue("balance not shown", walk.runUntil(() -> slot.user_chips.getText().toString().equals(PrefrenceManager.formatAmount(standIn.server.player().gold)), 10000));
    }

    @Test
    public void spinWithoutTheNineLinesGoldOffersHearts() throws Exception {
        standIn.server.player().gold = 800;
        AppWalk walk = AppWalk.toLobby();
        SevanslotMachine slot = walk.open(R.id.sevan_slot, SevanslotMachine.class);

        slot.findViewById(R.id.spin_btn).performClick();
        assertEquals(View.VISIBLE, slot.purchased_life_rel.getVisibility());
        walk.runUntil(() -> false, 2000);
        assertEquals(800, standIn.server.player().gold);
        assertTrue(slot.spin_btn.isEnabled());
    }
}
