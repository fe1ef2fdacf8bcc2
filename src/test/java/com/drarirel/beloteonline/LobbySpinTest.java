/*
 * Checks the lobby's spins against the server state kept by the StandIn rule, which starts the
 * player with no gold. The daily spin is opened, spun and then opened again to see its claimed
 * state; the two wheels are each opened, spun and collected in one loop. For each wheel the
 * expected balances are worked out before spinning from the prize the lobby has already selected,
 * then compared with the server's balances and with the lobby's gold and gems texts. Waits use
 * runUntil with millisecond limits, and a never-true condition just lets time pass between taps.
 */
package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.model.Minireward;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The lobby's spins: the daily spin (GLS, the wheel, CLSB) and the free-gold and mini-game wheels
 * (FGE or MGE, the wheel, CFSPIN or CSPIN); each time the server draws the prize and credits it,
 * and the lobby shows the balances it answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class LobbySpinTest {
    /**
     * Gold starts at 0, so any gold the player holds after the daily spin is exactly the prize
     * won.
     */
    @Rule public final StandIn standIn = new StandIn(server -> server.player().gold = 0);

    /**
     * Reads the current text of a lobby TextView by id, for comparing with formatted amounts.
     */
    private static String shown(Dashboard lobby, int id) {
        return ((TextView) lobby.findViewById(id)).getText().toString();
    }

    @Test
    public void dailySpinCreditsTheDrawnGoldOncePerDay() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();
        lobby.findViewById(R.id.daily_spin).performClick();
        assertTrue("no daily spin", walk.runUntil(() -> lobby.luckySpinDialog != null && lobby.luckySpinDialog.isShowing(), 20000));
        // The back of the daily spin is visible while the spin has not yet been claimed.
        assertEquals(View.VISIBLE, lobby.dailySpinBack.getVisibility());

        lobby.dailySpinBack.performClick();
        // Both must hold: the server has credited gold and the spin dialog has closed.
        assertTrue("not credited", walk.runUntil(() -> standIn.server.player().gold > 0 && !lobby.luckySpinDialog.isShowing(), 20000));
        // Since gold started at 0, the whole balance is the amount won.
        long won = standIn.server.player().gold;
        assertTrue(walk.runUntil(() -> shown(lobby, R.id.gold_text).equals(PrefrenceManager.formatAmount(won)), 2000));
        // Dashboard.alertDialog is static; its message must contain the same formatted amount the
        // lobby's gold text shows.
        assertTrue(((TextView) Dashboard.alertDialog.findViewById(R.id.msg)).getText().toString()
                .contains(PrefrenceManager.formatAmount(won)));

        // Claimed: the spin shows closed, counting down to the next one.
        Dashboard.alertDialog.dismiss();
        // Lets 1200 ms pass after dismissing so the next click is not dropped as a repeat tap.
        walk.runUntil(() -> false, 1200);
        lobby.findViewById(R.id.daily_spin).performClick();
        assertTrue("no daily spin", walk.runUntil(() -> lobby.luckySpinDialog.isShowing(), 20000));
        // The spin back is now GONE and luckySpinDisplay VISIBLE, which is the claimed state with
        // its countdown.
        assertEquals(View.GONE, lobby.dailySpinBack.getVisibility());
        assertEquals(View.VISIBLE, lobby.luckySpinDisplay.getVisibility());
    }

    @Test
    public void wheelsCreditTheDrawnPrize() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();
        // The free-gold wheel runs first, then the mini-game wheel; every step below repeats for
        // each.
        for (int wheel : new int[] {R.id.free_gold_wheel, R.id.mini_game_wheel}) {
            walk.runUntil(() -> false, 1200);
            lobby.findViewById(wheel).performClick();
            // rewardDialog is static and shared by both wheels, so isMiniGame must also match the
            // wheel just clicked before the test goes on.
            assertTrue("no wheel", walk.runUntil(() -> Dashboard.rewardDialog != null && Dashboard.rewardDialog.isShowing()
                    && lobby.isMiniGame == (wheel == R.id.mini_game_wheel), 20000));
            // The prize is chosen before the spin: the entry at selectedRewardIndex in
            // spinnerItems.
            Minireward prize = (Minireward) lobby.spinnerItems.get(lobby.selectedRewardIndex);
            // Each balance grows only if the prize is of its type; a gems prize of 5 with 10 gems
            // held gives 15 gems and leaves gold and candy as they were.
            long gold = standIn.server.player().gold + (prize.type.equals("gold") ? prize.gold : 0);
            long gems = standIn.server.player().gems + (prize.type.equals("gems") ? prize.gems : 0);
            long candy = standIn.server.player().candy + (prize.type.equals("candy") ? prize.candy : 0);

            Dashboard.rewardDialog.findViewById(R.id.wheel_spin).performClick();
            // storeFrame2 becoming visible marks that the wheel has stopped.
            assertTrue("wheel did not stop", walk.runUntil(() -> lobby.storeFrame2.getVisibility() == View.VISIBLE, 15000));
            walk.runUntil(() -> false, 1200);
            Dashboard.rewardDialog.findViewById(R.id.wheel_collect).performClick();
            // The server's wheelPicks list empties once the collect has been handled.
            assertTrue("not credited", walk.runUntil(() -> standIn.server.player().wheelPicks.isEmpty(), 20000));
            assertEquals(gold, standIn.server.player().gold);
            assertEquals(gems, standIn.server.player().gems);
            assertEquals(candy, standIn.server.player().candy);
            // The lobby's gold and gems texts must both reach the server's new balances within
            // 5000 ms.
            assertTrue("not shown", walk.runUntil(() -> shown(lobby, R.id.gold_text).equals(PrefrenceManager.formatAmount(gold))
                    && shown(lobby, R.id.gems_text).equals(PrefrenceManager.formatAmount(gems)), 5000));
            // Closes the wheel dialog before the loop opens the next wheel.
            Dashboard.rewardDialog.findViewById(R.id.close).performClick();
        }
    }
}
