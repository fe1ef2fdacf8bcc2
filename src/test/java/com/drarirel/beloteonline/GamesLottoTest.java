package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarirel.beloteonline.activity.LottoLand;
import com.drarirel.beloteonline.activity.TicketViewHolder2;

import app.state.ScratchView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Lotto land: the lobby's tile asks for the lottos (GLL); a lotto's card asks for its tickets
 * (LTD); a ticket opens the scratch card, and rubbing its cover off buys the ticket (OTN), which
 * the list then shows as the player's; the draw (LLTI) shows the number the server drew, and the
 * player among the winners when it holds that ticket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class GamesLottoTest {
    @Rule public final StandIn standIn = new StandIn();

    @Before
    public void start() throws Exception {
        LottoLand.uiHandler = null;
    }

    @Test
    public void scratchedTicketIsBoughtAndDrawn() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        long goldBefore = standIn.server.player().gold;
        LottoLand lotto = walk.open(R.id.lotto, LottoLand.class);

        lotto.findViewById(R.id.t_type_1).performClick();
        assertTrue("no tickets", walk.runUntil(() -> lotto.ticketRecycler != null && lotto.ticketRecycler.findViewHolderForAdapterPosition(0) != null, 10000));
        assertEquals(20, LottoLand.ticketNumbers.size());
        assertTrue("tickets still loading", walk.runUntil(() -> !lotto.dataReady, 5000));
        walk.runUntil(() -> false, 1200);

        // The scratch card's video icon wiggles anew each time it stops; Robolectric steps view
        // animations frame after frame at one clock time unless frames wait for the clock.
        ShadowChoreographer.setPaused(true);
        ((TicketViewHolder2) lotto.ticketRecycler.findViewHolderForAdapterPosition(0)).ticketText.performClick();
        assertTrue("no scratch card", walk.runUntil(() -> LottoLand.scratchFrame.getChildCount() > 0, 10000));
        // Rubbing the cover off: ScratchView counts the cover's pixels left on each frame it
        // draws and, once under a third, calls onScratchUpdate(true). Robolectric draws no frame of
        // the dialog's views (and its legacy canvas keeps no pixels), so the test makes that call.
        assertTrue(LottoLand.scratchFrame.getChildAt(0) instanceof ScratchView);
        LottoLand.onScratchUpdate(true);
        assertTrue("ticket not bought", walk.runUntil(() -> !standIn.server.player().lottoTickets.get(0).isEmpty(), 10000));
        int number = standIn.server.player().lottoTickets.get(0).get(0);
        assertEquals(LottoLand.ticketNumbers.get(0), number);
        assertEquals(goldBefore - 100, standIn.server.player().gold);
        assertTrue("not shown as the player's", walk.runUntil(() -> LottoLand.maxTicketNumbers.contains(number), 10000));
        lotto.scratchCardDialog.findViewById(R.id.close).performClick();
        walk.runUntil(() -> false, 1200);

        // The draw: the yesterday tab asks for it (LLTI) and shows the number the server drew,
        // and the winners, the player among them when its ticket was drawn.
        lotto.findViewById(R.id.YesterDay_lotto).performClick();
        assertTrue("no draw shown", walk.runUntil(() -> LottoLand.winNumber == standIn.server.player().lottoDrawn, 10000));
        boolean won = standIn.server.player().lottoDrawn == number;
        assertEquals(won ? 1 : 0, LottoLand.winners.size());
        assertEquals(goldBefore - 100 + (won ? 10000 : 0), standIn.server.player().gold);
    }
}
