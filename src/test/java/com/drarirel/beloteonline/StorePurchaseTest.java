package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.PaidPurchases;
import com.drarirel.beloteonline.activity.GoldStore;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A gold pack bought in the store goes to Play Billing, whose stand-in answers the purchase not
 * made: the store keeps the pack asked for, and neither the server nor the app credits anything.
 * A purchase reported made (only a test can have the stand-in say so) goes to the server by its
 * product id, which credits the pack; the store shows the new balance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class StorePurchaseTest {
    @Rule public final StandIn standIn = new StandIn();

    @After
    public void stop() {
        PaidPurchases.set(false);
    }

    @Test
    public void purchaseNotMadeCreditsNothing() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        GoldStore store = walk.open(R.id.store, GoldStore.class);
        walk.runUntil(() -> store.chipProducts.size() == 6, 5000);
        long gold = standIn.server.player().gold;
        long shownGold = PrefrenceManager.getGold();

        store.buyNowButtons[6].performClick();
        walk.runUntil(() -> false, 2000);

        assertEquals("goldpack1", PrefrenceManager.preferences.getString("PURCHASEID", ""));
        assertEquals(gold, standIn.server.player().gold);
        assertEquals(shownGold, PrefrenceManager.getGold());
        assertEquals(PrefrenceManager.formatAmount(shownGold), store.balanceTexts[1].getText().toString());
    }

    @Test
    public void purchaseMadeIsCreditedByTheServer() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        GoldStore store = walk.open(R.id.store, GoldStore.class);
        store.tapLayouts[1].performClick();
        walk.runUntil(() -> store.gemsProducts.size() == 6, 5000);
        long gems = standIn.server.player().gems;
        PaidPurchases.set(true);

        store.buyNowButtons[7].performClick();
        walk.runUntil(() -> standIn.server.player().gems != gems && PrefrenceManager.getGems() == standIn.server.player().gems, 5000);

        assertEquals(gems + 40, standIn.server.player().gems);
        assertEquals(gems + 40, PrefrenceManager.getGems());
        assertEquals(PrefrenceManager.formatAmount(gems + 40), store.balanceTexts[2].getText().toString());
    }
}
