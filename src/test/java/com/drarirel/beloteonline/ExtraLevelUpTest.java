package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.standin.ExtraAnswers;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ads.RewardedManager;

/**
 * Level-up in the lobby: the server's LUP (level 2, its reward paid) shows the level-up popup
 * and the new balance; the popup's video button plays a rewarded video, the app sends VR "Level
 * up" with the reward and the server pays it again; the close button closes the popup. Level 7's
 * popup closed shows the unlock notice, whose buttons open the Laboratory, the House of Luck and
 * the Central Museum's unlock offer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class ExtraLevelUpTest {
    @Rule public final StandIn standIn = new StandIn(server -> server.setConfig("Reward", "[\"rewarded-unit\"]"));

    @Before
    public void start() throws Exception {
        RewardedManager.rewardedAd = null;
        Dashboard.facebookRewardedAd = null;
    }

    @Test
    public void levelUpPaysItsRewardAndTheVideoPaysItAgain() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();
        assertTrue("no video loaded", walk.runUntil(() -> RewardedManager.rewardedAd != null, 5000));

        ExtraAnswers.levelUp(standIn.server);
        assertTrue("no level-up popup", walk.runUntil(() -> Dashboard.levelUpDialog != null && Dashboard.levelUpDialog.isShowing(), 5000));
        assertEquals(lobby.getString(R.string.level_up_title, 2),
                ((TextView) Dashboard.levelUpDialog.findViewById(R.id.level_up_level)).getText().toString());
        assertEquals(PrefrenceManager.formatAmount(1000),
                ((TextView) Dashboard.levelUpDialog.findViewById(R.id.level_up_reward)).getText().toString());
        assertEquals(PrefrenceManager.formatAmount(6000), lobby.goldText.getText().toString());

        Dashboard.levelUpDialog.findViewById(R.id.level_up_video).performClick();
        assertTrue("no video reward", walk.runUntil(() -> lobby.goldText.getText().toString()
                .equals(PrefrenceManager.formatAmount(7000)), 10000));
        assertEquals(7000, standIn.server.player().gold);

        Dashboard.levelUpDialog.findViewById(R.id.close).performClick();
        assertFalse(Dashboard.levelUpDialog.isShowing());
    }

    @Test
    public void levelSevenShowsTheUnlockNoticeOfItsThreeFeatures() throws Exception {
        standIn.server.player().gold = 60000;
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();
        int[] buttons = {R.id.unlock_lab, R.id.unlock_hol, R.id.unlock_museum};
        for (int button : buttons) {
            standIn.server.player().level = 6;
            ExtraAnswers.levelUp(standIn.server);
            assertTrue("no level-up popup", walk.runUntil(() -> Dashboard.levelUpDialog != null && Dashboard.levelUpDialog.isShowing(), 5000));
            walk.runUntil(() -> false, 1200);
            Dashboard.levelUpDialog.findViewById(R.id.close).performClick();
            assertTrue("no unlock notice", Dashboard.unlockDialog != null && Dashboard.unlockDialog.isShowing());
            Dashboard.unlockDialog.findViewById(button).performClick();
        }
        // The Laboratory (LD) and the House of Luck (unlocked) open; the locked museum offers its
        // unlock for the config's gold.
        assertTrue("no laboratory", walk.runUntil(() -> lobby.currentDialog != null && lobby.currentDialog.isShowing(), 20000));
        assertTrue(lobby.houseOfLuckDialog.isShowing());
        assertTrue("no museum unlock offer", lobby.chooseGoldDialog != null && lobby.chooseGoldDialog.isShowing());
        assertEquals(lobby.getString(R.string.unlock_cm_title),
                ((TextView) lobby.chooseGoldDialog.findViewById(R.id.title)).getText().toString());
    }
}
