package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.android.billingclient.api.PaidPurchases;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.QuestScreen;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ads.InterstitialManager;
import app.dialogs.OfferDialogs;

/**
 * Remove ads: closing the first-time offer brings up the remove-ads offer (with its Play
 * product, from the offers the server sends); bought (only a test can have billing report it
 * made), it goes to the server as HPG, which turns the player's ads off and answers the flag
 * (_isads 0) with the balances; the client stores both, and no banner or interstitial loads
 * afterwards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class ExtraRemoveAdsTest {
    @Rule public final StandIn standIn = new StandIn(server -> {
        server.setConfig("isBannerAds", "true");
        server.setConfig("FullAd", "[\"interstitial-unit\"]");
        server.player().ads = 1;
    });

    @After
    public void stop() {
        PaidPurchases.set(false);
    }

    @Test
    public void removeAdsBoughtStopsTheAds() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();
        assertTrue(walk.runUntil(() -> Dashboard.removeAdsProduct != null && Dashboard.firstOfferProduct != null, 5000));
        assertTrue(PrefrenceManager.isAdsEnabled());

        Dashboard.isFirstLaunch = false;
        OfferDialogs.showFirstTimeOffer(Dashboard.soundPlayer, lobby, Dashboard.scaler, lobby.loader);
        OfferDialogs.firstTimeDialog.findViewById(R.id.close).performClick();
        assertTrue(OfferDialogs.removeAdsDialog.isShowing());
        walk.runUntil(() -> false, 2000);
        PaidPurchases.set(true);
        OfferDialogs.removeAdsDialog.findViewById(R.id.buy_btn).performClick();
        assertTrue(walk.runUntil(() -> !PrefrenceManager.isAdsEnabled(), 5000));

        assertEquals(0, standIn.server.player().ads);
        assertEquals(standIn.server.player().gold, PrefrenceManager.getGold());
        InterstitialManager.interstitialAd = null;
        QuestScreen quests = walk.open(R.id.quests, QuestScreen.class);
        assertEquals(View.GONE, quests.findViewById(R.id.adView).getVisibility());
        InterstitialManager.loadAd(0, "interstitial-unit");
        walk.runUntil(() -> false, 1000);
        assertNull(InterstitialManager.interstitialAd);
    }
}
