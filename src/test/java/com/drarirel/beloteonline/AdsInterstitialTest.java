/*
 * Each test walks to the lobby, seats itself at a table through TableWalk, and plays one round. It
 * then reads the static InterstitialManager.interstitialAd to learn what happened. A different
 * instance after the round means the loaded ad was shown and replaced, the same instance means
 * nothing was shown, and null means nothing was ever loaded.
 */
package com.drarirel.beloteonline;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.standin.Table;
import com.drarirel.beloteonline.util.PrefrenceManager;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ads.FacebookInterstitialManager;
import app.ads.InterstitialManager;

/**
 * The interstitial between rounds: with ads on, the round's result screen shows the
 * interstitial the lobby loaded every ADSCOUNT rounds (here every round); a shown ad is used up
 * and the next one loads. Ads removed (the flag the remove-ads purchase stores) keep it unshown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class AdsInterstitialTest {
    /**
     * Runs before each walk. It sets one interstitial unit, an ADSCOUNT of 1 so that the first
     * round already qualifies, and the player's ads flag on.
     */
    @Rule public final StandIn standIn = new StandIn(server -> {
        server.setConfig("FullAd", "[\"interstitial-unit\"]");
        server.setConfig("ADSCOUNT", "1");
        server.player().ads = 1;
    });

    @Before
    public void start() {
        Table.setPace(30);
        // The static outlives a test in this JVM, so it is cleared; lobbyAd then waits for this
        // walk's own load.
        InterstitialManager.interstitialAd = null;
        // An earlier test's Facebook interstitial would be shown first (AdsPlacement 0).
        FacebookInterstitialManager.interstitialAd = null;
    }


    @Test
    public void roundResultShowsTheInterstitial() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        InterstitialAd loaded = lobbyAd(walk);
        Playing playing = TableWalk.seat(walk, R.id.play_belote);
        // playRound returns -1 when no round result came.
        assertNotEquals("no round result", -1, TableWalk.playRound(walk, playing));
        // A non-null check alone would pass on the lobby's ad. Requiring a new instance proves
        // that the shown ad was used up and the next one loaded.
        assertTrue("interstitial not shown", walk.runUntil(() -> InterstitialManager.interstitialAd != null
                && InterstitialManager.interstitialAd != loaded, 5000));
    }

    @Test
    public void removedAdsShowNoInterstitial() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        InterstitialAd loaded = lobbyAd(walk);
        // Set only after the lobby's ad has loaded, so this test checks the showing and not the
        // loading.
        PrefrenceManager.setAdsDisabled(true);
        Playing playing = TableWalk.seat(walk, R.id.play_belote);
        assertNotEquals("no round result", -1, TableWalk.playRound(walk, playing));
        // The condition never holds, so the app simply runs for a second, giving a show and reload
        // time to happen before the check.
        walk.runUntil(() -> false, 1000);
        // The very same instance means the ad was neither shown nor replaced.
        assertSame(loaded, InterstitialManager.interstitialAd);
    }

    @Test
    public void roundResultGoesOnWithNoInterstitialUnit() throws Exception {
        // Set before the walk starts, so the lobby's config already carries the empty unit list.
        standIn.server.setConfig("FullAd", "[]");
        AppWalk walk = AppWalk.toLobby();
        Playing playing = TableWalk.seat(walk, R.id.play_belote);
        assertNotEquals("no round result", -1, TableWalk.playRound(walk, playing));
        walk.runUntil(() -> false, 1000);
        // Passing the round-result check above shows the round goes on; null shows no ad was
        // loaded at any point.
        assertNull(InterstitialManager.interstitialAd);
    }

    /**
     * Fails the test after 5000 ms without a loaded ad, and returns that instance for later
     * comparison.
     */
    private static InterstitialAd lobbyAd(AppWalk walk) throws Exception {
        assertTrue("no interstitial loaded", walk.runUntil(() -> InterstitialManager.interstitialAd != null, 5000));
        return InterstitialManager.interstitialAd;
    }
}
