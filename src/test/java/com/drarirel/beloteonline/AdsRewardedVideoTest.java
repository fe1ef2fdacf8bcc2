package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.util.PrefrenceManager;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import app.ads.RewardedManager;

/**
 * The lobby's video bonus through the ad stand-ins: with ads on (_isads 1) and a rewarded unit
 * in the config, the video plays to its end, the app sends VR and the server pays the config's
 * VIDEO_REWARD, which the lobby shows; a video that cannot load pays nothing and the lobby's
 * loader goes; the config's choice of Facebook's rewarded video plays that one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class AdsRewardedVideoTest {
    @Rule public final StandIn standIn = new StandIn(server -> {
        server.player().ads = 1;
        server.setConfig("Reward", "[\"rewarded-unit\"]");
    });

    @Before
    public void start() throws Exception {
        RewardedManager.rewardedAd = null;
        Dashboard.facebookRewardedAd = null;
    }

    @After
    public void stop() throws Exception {
        loadsFail(false);
    }

    @Test
    public void videoBonusPaysTheVideoReward() throws Exception {
        standIn.server.setConfig("VIDEO_REWARD", "275");
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();
        assertEquals(PrefrenceManager.formatAmount(275), lobby.rewardCountLabel.getText().toString());
        assertTrue("no video loaded", walk.runUntil(() -> RewardedManager.rewardedAd != null, 5000));

        lobby.findViewById(R.id.video_bonus).performClick();
        assertTrue("no reward shown", walk.runUntil(() -> !lobby.adsHelper.isShowing
                && lobby.goldText.getText().toString().equals(PrefrenceManager.formatAmount(5275)), 10000));
        assertEquals(5275, standIn.server.player().gold);
    }

    @Test
    public void videoThatCannotLoadPaysNothing() throws Exception {
        loadsFail(true);
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();

        lobby.findViewById(R.id.video_bonus).performClick();
        assertTrue("loader stays", walk.runUntil(() -> !lobby.adsHelper.isShowing, 5000));
        walk.runUntil(() -> false, 1000);
        assertEquals(PrefrenceManager.formatAmount(5000), lobby.goldText.getText().toString());
        assertEquals(5000, standIn.server.player().gold);
    }

    @Test
    public void facebookVideoWhenTheConfigChoosesIt() throws Exception {
        standIn.server.setConfig("isFacebookReward", "true");
        standIn.server.setConfig("FacebookReward", "\"facebook-rewarded\"");
        loadsFail(true);
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();

        lobby.findViewById(R.id.video_bonus).performClick();
        assertTrue("no reward shown", walk.runUntil(() -> lobby.goldText.getText().toString()
                .equals(PrefrenceManager.formatAmount(5100)), 10000));
        assertEquals(5100, standIn.server.player().gold);
    }

    /** The Google rewarded ad stand-in's test switch: every load fails. */
    private static void loadsFail(boolean fail) throws Exception {
        Field field = RewardedAd.class.getDeclaredField("testLoadFails");
        field.setAccessible(true);
        field.set(null, fail);
    }
}
