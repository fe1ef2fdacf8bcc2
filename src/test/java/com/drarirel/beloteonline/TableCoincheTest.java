package com.drarirel.beloteonline;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.activity.ResultActivity;
import com.drarirel.beloteonline.standin.Table;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Coinche bidding: the player names a suit and raises the contract to 140 (TAC); the robot after
 * it coinches so high a contract (COINCHE), the player surcoinches (SURECOINCHE) and the contract
 * is played (FINALBID) with the player's suit as trump. A round where the player passes and a
 * robot's contract is played out ends on Coinche's result page: the takers' contract fulfilled
 * when they scored more than the defenders, the totals the table showed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class TableCoincheTest {
    @Rule public final StandIn standIn = new StandIn(server -> Table.setPace(30));


    @Test
    public void bidCoincheAndSurcoinche() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Playing playing = TableWalk.seat(walk, R.id.play_coinche);

        assertTrue("no deal", walk.runUntil(() -> playing.bottomCards.size() == 8, 15000));
        assertTrue("no turn to bid", walk.runUntil(() -> TableWalk.bidding(playing), 15000));
        ViewGroup choice = TableWalk.bidChoices(playing);
        ViewGroup suits = (ViewGroup) choice.getChildAt(0);
        ViewGroup contract = (ViewGroup) choice.getChildAt(1);
        ViewGroup buttons = (ViewGroup) choice.getChildAt(2);
        assertEquals("80", ((TextView) contract.getChildAt(1)).getText().toString());
        suits.getChildAt(0).performClick();
        for (int i = 0; i < 6; i++) {
            contract.getChildAt(2).performClick();
        }
        assertEquals("140", ((TextView) contract.getChildAt(1)).getText().toString());
        buttons.getChildAt(0).performClick();

        String bid = "140 l";
        assertTrue("bid not shown", walk.runUntil(() -> bid.equals(playing.meldBanners[0].getText().toString()), 5000));
        assertTrue("no coinche", walk.runUntil(() -> "Coinche".equals(playing.meldBanners[1].getText().toString()), 5000));
        assertTrue("no surcoinche asked", walk.runUntil(() -> TableWalk.bidding(playing), 5000));
        TextView surcoinche = (TextView) ((ViewGroup) TableWalk.bidChoices(playing).getChildAt(2)).getChildAt(2);
        assertEquals("Surcoinche", surcoinche.getText().toString());
        // The table takes one tap a second.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        surcoinche.performClick();
        assertTrue("no surcoinche shown", walk.runUntil(() -> "Surcoinche".equals(playing.meldBanners[0].getText().toString()), 5000));
        assertTrue("contract not played", walk.runUntil(() -> "l".equals(playing.trumpSuit), 5000));
    }

    @Test
    public void roundPlayedOutShowsTheContractOnTheResult() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Playing playing = TableWalk.seat(walk, R.id.play_coinche);

        // The player passes each bid (a deal that nobody bids is dealt again) and plays a card it
        // may play at each turn.
        assertTrue("no round result; screens " + walk.screens, walk.runUntil(() -> {
            if (TableWalk.bidding(playing)) {
                ((ViewGroup) TableWalk.bidChoices(playing).getChildAt(2)).getChildAt(1).performClick();
            }
            int slot = TableWalk.playableSlot(playing);
            if (slot >= 0) {
                playing.playedCardViews[slot].performClick();
                playing.playedCardViews[slot].performClick();
            }
            return walk.current() instanceof ResultActivity;
        }, 150000));

        ResultActivity result = (ResultActivity) walk.current();
        walk.runUntil(() -> result.viewPager.getChildCount() > 0, 3000);
        View page = result.viewPager.getChildAt(0);
        int total1 = Integer.parseInt(text(page, R.id.TotalT1));
        int total2 = Integer.parseInt(text(page, R.id.TotalT2));
        assertEquals(playing.usScoreText.getText().toString(), text(page, R.id.TotalScoreT1));
        assertEquals(playing.themScoreText.getText().toString(), text(page, R.id.TotalScoreT2));
        boolean team1Took = !text(page, R.id.ContractT1).isEmpty();
        assertEquals(team1Took, text(page, R.id.ContractT2).isEmpty());
        boolean made = team1Took ? total1 > total2 : total2 > total1;
        assertEquals(result.getString(made ? R.string.fullfilled : R.string.notfullfilled),
                text(page, team1Took ? R.id.ContractT1 : R.id.ContractT2));
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
