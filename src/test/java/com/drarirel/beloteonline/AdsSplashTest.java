package com.drarirel.beloteonline;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drarirel.beloteonline.activity.Dashboard;
import com.facebook.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ads.AppOpenManager;
import app.ads.FacebookInterstitialManager;

/**
 * The splash's ad: the first start stores the config's choice (OpenAds, IsFacebookFull); the
 * next start loads Google's app-open ad for the OpenAds unit, or, when the config chose
 * Facebook, Facebook's splash interstitial instead; the loaded ad shows as the lobby opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class AdsSplashTest {
    @Rule public final StandIn standIn = new StandIn(server -> server.setConfig("OpenAds", "\"app-open-unit\""));

    @Before
    public void start() throws Exception {
        AppOpenManager.appOpenAd = null;
        AppOpenManager.loading = false;
        FacebookInterstitialManager.fallbackAd = null;
    }

    @Test
    public void nextStartLoadsTheAppOpenAd() throws Exception {
        AppWalk.toLobby();
        assertNull(AppOpenManager.appOpenAd);

        AppWalk next = restart();
        assertTrue("no app-open ad", next.runUntil(() -> AppOpenManager.appOpenAd != null, 5000));
        assertNull(FacebookInterstitialManager.fallbackAd);
        assertTrue("no lobby; screens " + next.screens, next.runUntilScreen(Dashboard.class, 20000));
        assertNull("app-open ad not shown", AppOpenManager.appOpenAd);
    }

    @Test
    public void facebookChosenLoadsItsSplashInterstitial() throws Exception {
        standIn.server.setConfig("IsFacebookFull", "true");
        standIn.server.setConfig("FacebookSplash", "\"facebook-splash\"");
        standIn.server.player().ads = 1;
        AppWalk.toLobby();

        AppWalk next = restart();
        assertTrue("no Facebook splash ad", next.runUntil(() -> FacebookInterstitialManager.fallbackAd != null
                && FacebookInterstitialManager.fallbackAd.isAdLoaded(), 5000));
        assertNull(AppOpenManager.appOpenAd);
        assertFalse(AppOpenManager.loading);
        InterstitialAd splashAd = FacebookInterstitialManager.fallbackAd;
        assertTrue("no lobby; screens " + next.screens, next.runUntilScreen(Dashboard.class, 20000));
        assertFalse("splash ad not shown", splashAd.isAdLoaded());
    }

    /** The app started again (its splash; the stored login goes on to the lobby). */
    private AppWalk restart() throws Exception {
        AppWalk.prepare(standIn.server.configUrl());
        return new AppWalk();
    }
}
