/*
 * Drives the lobby through its bonus dialogs and checks both the gold label and the balance on the
 * server the rule holds. Each test opens a bonus, taps collect or video, and waits with runUntil
 * for the label to change. Resetting the player's ready-at field lets a second claim in the same
 * test count as a new hour.
 */
package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The lobby's bonuses: the hourly bonus collected (GHB, GCB) or raised by a video (VR), once an
 * hour; the bonus collected as it is (CMB) or doubled by a rewarded video, once an hour.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class LobbyBonusTest {
    /**
     * Every test starts from a zero balance, so the first credited bonus is the label's whole
     * value.
     */
    @Rule public final StandIn standIn = new StandIn(server -> server.player().gold = 0);

    /**
     * Reads the balance as displayed, so assertions compare the exact label text rather than a
     * number.
     */
    private static String gold(Dashboard lobby) {
        return ((TextView) lobby.findViewById(R.id.gold_text)).getText().toString();
    }

    @Test
    public void bonusIsCreditedOnceAnHourAndDoubledByVideo() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();
        lobby.findViewById(R.id.magic_bonus).performClick();
        assertTrue(walk.runUntil(() -> lobby.spinDialog != null && lobby.spinDialog.isShowing(), 5000));
        lobby.spinDialog.findViewById(R.id.bonus_collect).performClick();
        assertTrue("not credited", walk.runUntil(() -> gold(lobby).equals("500"), 20000));
        assertEquals(500, standIn.server.player().gold);

        // Within the hour the server refuses it and the balance stays.
        walk.runUntil(() -> false, 1200);
        lobby.findViewById(R.id.magic_bonus).performClick();
        walk.runUntil(() -> lobby.spinDialog.isShowing(), 5000);
        lobby.spinDialog.findViewById(R.id.bonus_collect).performClick();
        // A condition that is never true makes runUntil wait out the full 2000 ms, which gives a
        // refused claim time to arrive before both balances are checked.
        walk.runUntil(() -> false, 2000);
        assertEquals(500, standIn.server.player().gold);
        assertEquals("500", gold(lobby));

        // An hour later, with a video: twice the bonus.
        standIn.server.player().bonusReadyAt = 0;
        // This is a fixed pause: runUntil with a false condition always runs the whole 1200 ms,
        // and its result is ignored.
        walk.runUntil(() -> false, 1200);
        lobby.findViewById(R.id.magic_bonus).performClick();
        walk.runUntil(() -> lobby.spinDialog.isShowing(), 5000);
        lobby.spinDialog.findViewById(R.id.bonus_video).performClick();
        // The first claim gives 500, and the video adds twice 500, so the total is 1500. Comparing
        // with formatAmount ties the check to the app's own amount formatting.
        assertTrue("not credited twice", walk.runUntil(() -> gold(lobby).equals(PrefrenceManager.formatAmount(1500)), 20000));
        assertEquals(1500, standIn.server.player().gold);
    }

    @Test
    public void hourlyBonusIsCreditedOrRaisedByVideo() throws Exception {
        standIn.server.setConfig("HourlyBonusGold", "800");
        standIn.server.setConfig("VideoHourlyBonus", "0.5");
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();
        lobby.findViewById(R.id.hourly_bonus).performClick();
        assertTrue(walk.runUntil(() -> lobby.hourlyBonusDialog != null && lobby.hourlyBonusDialog.isShowing(), 5000));
        walk.runUntil(() -> false, 1200);
        lobby.hourlyBonusDialog.findViewById(R.id.hourly_collect).performClick();
        // HourlyBonusGold, set above, makes the first collect credit exactly 800 on the zero
        // balance.
        assertTrue("not credited", walk.runUntil(() -> gold(lobby).equals("800"), 20000));

        // An hour later, with a video: the config's VideoHourlyBonus (0.5) raises it by half.
        standIn.server.player().hourlyReadyAt = 0;
        walk.runUntil(() -> false, 1200);
        lobby.findViewById(R.id.hourly_bonus).performClick();
        walk.runUntil(() -> lobby.hourlyBonusDialog.isShowing(), 5000);
        walk.runUntil(() -> false, 1200);
        lobby.hourlyBonusDialog.findViewById(R.id.hourly_video).performClick();
        // With VideoHourlyBonus at 0.5, the video claim adds 800 × 1.5 = 1200, so 800 + 1200 =
        // 2000.
        assertTrue("not credited with the video", walk.runUntil(() -> gold(lobby).equals(PrefrenceManager.formatAmount(2000)), 20000));
        assertEquals(2000, standIn.server.player().gold);
    }
}
