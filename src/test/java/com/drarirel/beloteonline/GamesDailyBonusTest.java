package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.drarirel.beloteonline.activity.DailyBonus;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.state.GameUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The daily bonus: the lobby's tile asks for it (MDB) and the server's answer opens the wheels;
 * the spin shows the day and friend bonuses the server drew, and collecting it (CDB) closes the
 * screen with the lobby showing the gold the server credited.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class GamesDailyBonusTest {
    @Rule public final StandIn standIn = new StandIn();

    @Before
    public void start() throws Exception {
        DailyBonus.handler = null;
    }

    @Test
    public void spinAndCollectCreditsTheServersBonus() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        long goldBefore = standIn.server.player().gold;
        DailyBonus bonus = walk.open(R.id.daily_bonus, DailyBonus.class);
        long total = standIn.server.player().dailyBonus.path("total").asLong();
        assertEquals(total, bonus.totalBonus);
        // The wheel's prizes are the config's (newspinner1): gold amounts, and stones with their count.
        assertEquals(PrefrenceManager.formatNumber(2000), bonus.stoneTexts[7].getText().toString());
        assertEquals("x 1", bonus.stoneValues[4].getText().toString());

        bonus.findViewById(R.id.spin_btn).performClick();
        assertTrue("no bonus shown", walk.runUntil(() -> bonus.dataLinear.getVisibility() == View.VISIBLE, 10000));
        assertEquals(PrefrenceManager.formatAmount(standIn.server.player().dailyBonus.path("day_bonus").asLong()), bonus.optionTexts[6].getText().toString());
        // One friend: the first of the config's friend steps (FC) that reaches it, the wheel's slot 1.
        assertEquals(1, bonus.friendIndex);
        // What is paid is what the rings stop on: the friends' step (FC_b) and the wheel's prize, a stone here.
        assertEquals(((Number) GameUtils.shopItems.get(bonus.friendIndex - 1)).longValue(), bonus.friendBonus);

        bonus.findViewById(R.id.collect_txt).performClick();
        assertTrue("no double offer", walk.runUntil(() -> bonus.doubleDialog != null && bonus.doubleDialog.isShowing(), 5000));
        bonus.doubleDialog.findViewById(R.id.close).performClick();
        assertTrue("bonus screen not closed", walk.runUntil(bonus::isFinishing, 10000));
        assertEquals(goldBefore + total, standIn.server.player().gold);
        assertEquals(GameUtils.spinRewards.get(bonus.spinnerIndex).getCount(), standIn.server.player().green);
        walk.back();
        Dashboard dashboard = (Dashboard) walk.current();
        assertTrue("lobby gold not updated", walk.runUntil(() -> PrefrenceManager.getGold() == standIn.server.player().gold, 5000));
        assertEquals(PrefrenceManager.formatAmount(standIn.server.player().gold), dashboard.goldText.getText().toString());
    }

    /**
     * The double offer's video, watched to its end, claims the bonus doubled (CDB isvideo): what
     * the offer promises, the total plus vbonus.
     */
    @Test
    public void videoDoublesTheBonus() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        long goldBefore = standIn.server.player().gold;
        DailyBonus bonus = walk.open(R.id.daily_bonus, DailyBonus.class);
        long doubled = bonus.totalBonus + bonus.vBonus;
        assertEquals(2 * bonus.totalBonus, doubled);
        bonus.findViewById(R.id.spin_btn).performClick();
        assertTrue("no bonus shown", walk.runUntil(() -> bonus.dataLinear.getVisibility() == View.VISIBLE, 10000));
        bonus.findViewById(R.id.collect_txt).performClick();
        assertTrue("no double offer", walk.runUntil(() -> bonus.doubleDialog != null && bonus.doubleDialog.isShowing(), 5000));
        bonus.doubleDialog.findViewById(R.id.watch_video_frm).performClick();
        assertTrue("bonus screen not closed", walk.runUntil(bonus::isFinishing, 10000));
        assertEquals(goldBefore + doubled, standIn.server.player().gold);
    }
}
