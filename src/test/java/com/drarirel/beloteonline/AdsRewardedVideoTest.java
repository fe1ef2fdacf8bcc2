package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.drarirel.beloteonline.activity.DailyBonus;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.EventKnockOut;
import com.drarirel.beloteonline.activity.GameFeature;
import com.drarirel.beloteonline.activity.GoldStore;
import com.drarirel.beloteonline.activity.LeagueMaster;
import com.drarirel.beloteonline.activity.LottoLand;
import com.drarirel.beloteonline.activity.MessageScreen;
import com.drarirel.beloteonline.activity.MiniGame;
import com.drarirel.beloteonline.activity.ThemeStore;
import com.drarirel.beloteonline.util.PrefrenceManager;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import app.ads.RewardedManager;
import app.state.GameUtils;
import app.state.LoadingDialog;

/**
 * The lobby's video bonus through the ad stand-ins: with ads on (_isads 1) and a rewarded unit
 * in the config, the video plays to its end, the app sends VR and the server pays the config's
 * VIDEO_REWARD, which the lobby shows; a video that cannot load pays nothing and the lobby's
 * loader goes; the config's choice of Facebook's rewarded video plays that one. The other screens
 * that ask for a video close their loader too and say that none is available (1085).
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
        // Static ads outlive a test in this JVM; without clearing them, a later test could find an
        // earlier test's ad already loaded.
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
        // The label shows the configured reward before any video plays.
        assertEquals(PrefrenceManager.formatAmount(275), lobby.rewardCountLabel.getText().toString());
        assertTrue("no video loaded", walk.runUntil(() -> RewardedManager.rewardedAd != null, 5000));

        lobby.findViewById(R.id.video_bonus).performClick();
        // The reward is counted only once the loader has closed and the label reads 5000 + 275 =
        // 5275.
        assertTrue("no reward shown", walk.runUntil(() -> !lobby.loader.isShowing
                && lobby.goldText.getText().toString().equals(PrefrenceManager.formatAmount(5275)), 10000));
        // The server's stored gold must match what the lobby shows.
        assertEquals(5275, standIn.server.player().gold);
    }

    @Test
    public void videoThatCannotLoadPaysNothing() throws Exception {
        // Turned on before the walk, so the lobby's own first load fails as well.
        loadsFail(true);
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();

        lobby.findViewById(R.id.video_bonus).performClick();
        assertTrue("loader stays", walk.runUntil(() -> !lobby.loader.isShowing, 5000));
        // One more second, so that a late payment would still reach the label before the checks.
        walk.runUntil(() -> false, 1000);
        assertEquals(PrefrenceManager.formatAmount(5000), lobby.goldText.getText().toString());
        assertEquals(5000, standIn.server.player().gold);
    }

    @Test
    public void facebookVideoWhenTheConfigChoosesIt() throws Exception {
        standIn.server.setConfig("isFacebookReward", "true");
        standIn.server.setConfig("FacebookReward", "\"facebook-rewarded\"");
        // Google loads fail, so any reward can only come through the Facebook video.
        loadsFail(true);
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();

        lobby.findViewById(R.id.video_bonus).performClick();
        // 5100 is the 5000 start plus 100 paid for the Facebook video, with no VIDEO_REWARD set in
        // this test.
        assertTrue("no reward shown", walk.runUntil(() -> lobby.goldText.getText().toString()
                .equals(PrefrenceManager.formatAmount(5100)), 10000));
        assertEquals(5100, standIn.server.player().gold);
    }

    @Test
    public void screensWithoutAVideoCloseTheirLoader() throws Exception {
        loadsFail(true);
        AppWalk walk = AppWalk.toLobby();
        // Each pair is a lobby view id and the screen class that tapping it opens.
        for (Object[] tile : new Object[][] {{R.id.mini_game, MiniGame.class}, {R.id.inbox, MessageScreen.class},
                {R.id.theme_store, ThemeStore.class}, {R.id.league, LeagueMaster.class}, {R.id.game_features, GameFeature.class},
                {R.id.lotto, LottoLand.class}, {R.id.daily_bonus, DailyBonus.class}, {R.id.store, GoldStore.class},
                {R.id.knock_out, EventKnockOut.class}}) {
            Activity screen = walk.open((Integer) tile[0], ((Class<?>) tile[1]).asSubclass(Activity.class));
            walk.runUntil(() -> false, 1000);
            // The screen's loader shown and the video asked for, as each of its video buttons does.
            LoadingDialog loader = null;
            // getFields lists public fields only, inherited ones included. If there is more than
            // one LoadingDialog field, the last one found wins, so each screen needs at least one
            // public LoadingDialog field.
            for (Field field : screen.getClass().getFields()) {
                if (field.getType() == LoadingDialog.class) {
                    loader = (LoadingDialog) field.get(screen);
                }
            }
            loader.show();
            // This is the same request that the screen's video buttons make.
            GameUtils.showRewardedVideo(screen);
            // The lambda needs an effectively final variable, and loader is assigned inside the
            // loop.
            LoadingDialog shown = loader;
            assertTrue("loader stays on " + screen.getClass().getSimpleName(), walk.runUntil(() -> !shown.isShowing, 5000));
            // The latest dialog is the alert raised by the failed video request.
            Dialog alert = ShadowDialog.getLatestDialog();
            assertTrue(alert.isShowing());
            assertEquals(screen.getString(R.string.lobby_no_video), ((TextView) alert.findViewById(R.id.msg)).getText().toString());
            // Returns to the lobby, so the next tile's view can be tapped.
            walk.back();
        }
    }

    /** The Google rewarded ad stand-in's test switch: every load fails. */
    private static void loadsFail(boolean fail) throws Exception {
        // getDeclaredField with setAccessible reaches the field whatever its access, and set(null,
        // ...) works because the field is static.
        Field field = RewardedAd.class.getDeclaredField("testLoadFails");
        field.setAccessible(true);
        field.set(null, fail);
    }
}
