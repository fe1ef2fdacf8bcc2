package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.PaidPurchases;
import com.drarirel.beloteonline.activity.GoldStore;
import com.drarirel.beloteonline.activity.SlotMania;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.challenge.ActiveBoosterDialog;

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

    @After
    public void stop() {
        PaidPurchases.set(false);
    }

    /**
     * A spin without the gold: the popup's store button (FGS) opens the store over the slot; a
     * gold pack bought there (billing set to paid, HPG) shows on the store and on the slot.
     */
    @Test
    public void goldBoughtInTheStoreOverTheSlotShowsOnBoth() throws Exception {
        standIn.server.player().gold = 50;
        AppWalk walk = AppWalk.toLobby();
        SlotMania mania = walk.open(R.id.slot_mania, SlotMania.class);
        mania.findViewById(R.id.spin_btn).performClick();
        assertTrue("no popup", walk.runUntil(() -> ActiveBoosterDialog.privateDialog != null && ActiveBoosterDialog.privateDialog.isShowing(), 5000));
        ActiveBoosterDialog.privateDialog.findViewById(R.id.go_to_store).performClick();
        assertTrue("no store; screens " + walk.screens, walk.runUntilScreen(GoldStore.class, 10000));
        GoldStore store = (GoldStore) walk.current();
        walk.runUntil(() -> store.chipProducts.size() == 6, 5000);
        PaidPurchases.set(true);

        store.buyNowButtons[6].performClick();
        assertTrue("not stored", walk.runUntil(() -> PrefrenceManager.getGold() == 1150, 5000));
        assertEquals(PrefrenceManager.formatAmount(1150), store.balanceTexts[1].getText().toString());
        assertEquals(PrefrenceManager.formatAmount(1150), mania.playerGoldText.getText().toString());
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
