package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.GemsConverter;
import com.drarirel.beloteonline.activity.GoldStore;
import com.drarirel.beloteonline.standin.StoreAnswers;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.dialogs.OfferDialogs;

/**
 * The store's exit offer: closing the store asks first, "check deal" fetches the special offer
 * (GSEO), which shows its three bundles with their Play products; a bundle bought goes to billing,
 * whose stand-in answers it not made, so nothing is credited. The offers the server sends
 * (GOLDOFFER) get their Play products and show on the store's offers tab, and one bought there is
 * not made either; too few gems to convert brings up the gold and gems bundle offer, whose
 * purchase is not made either.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class StoreOfferTest {
    @Rule public final StandIn standIn = new StandIn();

    @Test
    public void exitOfferShownAndNotBought() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        GoldStore store = walk.open(R.id.store, GoldStore.class);
        walk.runUntil(() -> store.chipProducts.size() == 6, 5000);
        long gold = standIn.server.player().gold;

        store.closeButton.performClick();
        assertTrue(store.exitDialog.isShowing());
        store.exitDialog.findViewById(R.id.check_deal_btn).performClick();
        assertTrue(walk.runUntil(() -> store.specialOfferDialog != null && store.specialOfferDialog.isShowing(), 5000));
        assertFalse(store.exitDialog.isShowing());
        assertEquals(3, store.reserveListTwo.size());
        assertFalse(store.progressHelper.isShowing);

        store.specialOfferDialog.findViewById(R.id.offer_img2).performClick();
        walk.runUntil(() -> false, 2000);

        assertEquals("exitoffer2", PrefrenceManager.preferences.getString("PURCHASEID", ""));
        assertEquals(gold, standIn.server.player().gold);
        assertEquals(PrefrenceManager.formatAmount(PrefrenceManager.getGold()), store.balanceTexts[1].getText().toString());
        assertEquals(gold, PrefrenceManager.getGold());
    }

    /** The exit dialog's video: watched, it pays and the store closes with its dialog (1068). */
    @Test
    public void exitVideoPaysAndClosesTheStore() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        GoldStore store = walk.open(R.id.store, GoldStore.class);
        walk.runUntil(() -> store.chipProducts.size() == 6, 5000);
        long gold = standIn.server.player().gold;
        store.closeButton.performClick();
        assertTrue(store.exitDialog.isShowing());
        store.exitDialog.findViewById(R.id.video_rel).performClick();
        assertTrue("store not closed", walk.runUntil(store::isFinishing, 10000));
        assertFalse(store.exitDialog.isShowing());
        assertTrue("not paid", walk.runUntil(() -> standIn.server.player().gold > gold, 5000));
    }

    /**
     * A plain start: the offers the server pushes after the login show the first-time purchase
     * offer in the lobby, once a login; its close (AppWalk's) leads on to the remove-ads offer,
     * whose close leads to the combo offer, whose close shows the dashboard offers with the
     * stand-in's Stock and Timer figures and the timer offer's time left counting down.
     */
    @Test
    public void lobbyOffersShownAfterTheLogin() throws Exception {
        standIn.server.player().ads = 1;
        AppWalk walk = AppWalk.toLobby();
        assertNotNull("no first-time offer", OfferDialogs.firstTimeDialog);
        assertNotNull("no remove-ads offer", OfferDialogs.removeAdsDialog);
        assertNotNull("no combo offer", OfferDialogs.comboDialog);
        assertFalse(OfferDialogs.dashboardOffersDialog.isShowing());
        StoreAnswers.pushOffers(standIn.server);
        walk.runUntil(() -> false, 2000);
        assertFalse(OfferDialogs.firstTimeDialog.isShowing());

        OfferDialogs.comboDialog.findViewById(R.id.close).performClick();
        assertTrue(OfferDialogs.dashboardOffersDialog.isShowing());
        walk.runUntil(() -> false, 1500);
        android.app.Dialog offers = OfferDialogs.dashboardOffersDialog;
        assertEquals(PrefrenceManager.formatAmount(30000), text(offers, R.id.chips_value1));
        assertEquals(PrefrenceManager.formatAmount(60000), text(offers, R.id.chips_value2));
        assertEquals(PrefrenceManager.formatAmount(20000), text(offers, R.id.chips_value3));
        assertEquals("+ 100% Extra", text(offers, R.id.extra1));
        assertEquals("+ 100% Extra", text(offers, R.id.extra2));
        assertEquals("2X", text(offers, R.id.offer_lbl2));
        assertTrue(text(offers, R.id.timer_txt), text(offers, R.id.timer_txt).matches("[0-9:]+") && !text(offers, R.id.timer_txt).equals("00:00:00"));
    }

    private static String text(android.app.Dialog dialog, int id) {
        return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void offersShownInTheStoreAndNotBought() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        assertTrue(walk.runUntil(() -> Dashboard.goldGemProduct != null && Dashboard.firstOfferProduct != null, 5000));
        GoldStore store = walk.open(R.id.store, GoldStore.class);
        long gold = standIn.server.player().gold;

        store.tapLayouts[4].performClick();
        assertEquals(View.VISIBLE, store.offerScroll.getVisibility());
        assertEquals(View.VISIBLE, store.offerLayouts[0].getVisibility());
        assertEquals(View.VISIBLE, store.offerLayouts[6].getVisibility());
        assertEquals("7", store.stockCombo.getText().toString());

        store.buyButtonTexts[6].performClick();
        walk.runUntil(() -> false, 2000);

        assertEquals("goldgemnotcombo", PrefrenceManager.preferences.getString("PURCHASEID", ""));
        assertEquals(gold, standIn.server.player().gold);
        assertEquals(gold, PrefrenceManager.getGold());
    }

    @Test
    public void bundleOfferForTooFewGemsNotBought() throws Exception {
        standIn.server.player().gems = 10;
        AppWalk walk = AppWalk.toLobby();
        assertTrue(walk.runUntil(() -> Dashboard.bundleGemProduct != null, 5000));
        GemsConverter converter = walk.open(R.id.gems_to_gold, GemsConverter.class);
        assertTrue(walk.runUntil(() -> !converter.isWaiting, 3000));

        converter.convertBtn.performClick();
        assertTrue(OfferDialogs.bundleDialog.isShowing());
        OfferDialogs.bundleDialog.findViewById(R.id.buy_btn).performClick();
        walk.runUntil(() -> false, 2000);

        assertEquals("goldbundlegem", PrefrenceManager.preferences.getString("PURCHASEID", ""));
        assertEquals(10, standIn.server.player().gems);
        assertEquals(10, PrefrenceManager.getGems());
    }
}
