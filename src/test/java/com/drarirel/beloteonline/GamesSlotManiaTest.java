package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarirel.beloteonline.activity.SlotMania;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Slot mania: the lobby's tile asks for it (SMD); a spin at the first level sends SMIACTION, the
 * server takes the bet and stops the reels, the reels land on its symbols and the result step
 * (CardFlyRunnable 3) brings the shown balance to the server's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class GamesSlotManiaTest {
    @Rule public final StandIn standIn = new StandIn();

    @Before
    public void start() throws Exception {
        SlotMania.handler = null;
    }

    @Test
    public void spinLandsOnTheServersSymbolsAndShowsTheBalance() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        long goldBefore = standIn.server.player().gold;
        SlotMania mania = walk.open(R.id.slot_mania, SlotMania.class);
        assertEquals(100, mania.betAmount);

        mania.findViewById(R.id.spin_btn).performClick();
        assertTrue("no spin", walk.runUntil(() -> !mania.firstReelResult.isEmpty(), 10000));
        assertTrue("spin did not end", walk.runUntil(() -> !mania.isSpinning, 20000));
        assertEquals(goldBefore - 100 + mania.spinWin, standIn.server.player().gold);
        assertEquals(mania.getResources().getIdentifier(mania.firstReelResult, "drawable", mania.getPackageName()),
                org.robolectric.Shadows.shadowOf(mania.reelIcons[0][0].getBackground()).getCreatedFromResId());
        // The change the spin made (the win less the bet) flew to the balance.
        long change = mania.spinWin - 100;
        assertEquals((change < 0 ? "- " : "+ ") + PrefrenceManager.formatAmount(Math.abs(change)), mania.chipsAnimText.getText().toString());
        assertTrue("balance not shown", walk.runUntil(() -> mania.playerGoldText.getText().toString()
                .equals(PrefrenceManager.formatAmount(standIn.server.player().gold)), 5000));
    }
}
