package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.drarirel.beloteonline.activity.LottoLand;
import com.drarirel.beloteonline.standin.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Lotto land: the lobby's tile asks for the lottos (GLL); a lotto's card asks for its tickets
 * (LTD); the draw (LLTI) shows the number the server drew.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class GamesLottoTest {
    private GameServer server;

    @Before
    public void start() throws Exception {
        server = GameServer.start();
        AppWalk.prepare(server.configUrl());
        LottoLand.uiHandler = null;
    }

    @After
    public void stop() {
        AppWalk.finish();
        server.stop();
    }

    @Test
    public void lottoShowsItsTicketsAndTheServersDraw() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        long goldBefore = server.player().gold;
        LottoLand lotto = walk.open(R.id.lotto, LottoLand.class);

        lotto.findViewById(R.id.t_type_1).performClick();
        assertTrue("no tickets", walk.runUntil(() -> lotto.ticketRecycler != null && lotto.ticketRecycler.findViewHolderForAdapterPosition(0) != null, 10000));
        assertEquals(20, LottoLand.ticketNumbers.size());
        assertTrue(LottoLand.maxTicketNumbers.isEmpty());
        assertTrue("tickets still loading", walk.runUntil(() -> !lotto.dataReady, 5000));
        walk.runUntil(() -> false, 1200);

        // The draw: the yesterday tab asks for it (LLTI) and shows the number the server drew,
        // and the winners, the player among them when its ticket was drawn.
        lotto.findViewById(R.id.YesterDay_lotto).performClick();
        assertTrue("no draw shown", walk.runUntil(() -> LottoLand.winNumber == server.player().lottoDrawn, 10000));
        // No ticket held: no winner, no gold.
        assertEquals(0, LottoLand.winners.size());
        assertEquals(goldBefore, server.player().gold);
    }
}
