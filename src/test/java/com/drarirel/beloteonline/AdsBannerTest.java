package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.drarirel.beloteonline.activity.QuestScreen;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ads.InterstitialManager;

/**
 * The banner and the interstitial the config turns on (isBannerAds, the FullAd units): with ads
 * on (_isads 1) the lobby loads the interstitial that the result screen shows between rounds,
 * and a screen with a banner (the quests) loads it; the remove-ads flag (_isads 0) stops both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class AdsBannerTest {
    @Rule public final StandIn standIn = new StandIn(server -> {
        server.setConfig("isBannerAds", "true");
        server.setConfig("FullAd", "[\"interstitial-unit\"]");
    });

    @Before
    public void start() throws Exception {
        InterstitialManager.interstitialAd = null;
    }

    @Test
    public void adsOnLoadTheInterstitialAndShowTheBanner() throws Exception {
        standIn.server.player().ads = 1;
        AppWalk walk = AppWalk.toLobby();
        assertTrue("no interstitial loaded", walk.runUntil(() -> InterstitialManager.interstitialAd != null, 5000));
        QuestScreen quests = walk.open(R.id.quests, QuestScreen.class);
        assertEquals(View.VISIBLE, quests.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void removeAdsFlagStopsThem() throws Exception {
        standIn.server.player().ads = 0;
        AppWalk walk = AppWalk.toLobby();
        QuestScreen quests = walk.open(R.id.quests, QuestScreen.class);
        assertEquals(View.GONE, quests.findViewById(R.id.adView).getVisibility());
        assertNull(InterstitialManager.interstitialAd);
    }
}
