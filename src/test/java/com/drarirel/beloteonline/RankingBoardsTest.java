package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.activity.LeaderBoard;
import com.drarirel.beloteonline.activity.LeaderBoardViewHolder;
import com.drarirel.beloteonline.activity.VipLevel;
import com.drarirel.beloteonline.activity.WeeklyWinner;
import com.drarirel.beloteonline.standin.GameServer;

import app.state.GameUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The boards opened from the lobby's tiles: the leaderboard (LB, one list a tab), the daily
 * winners (DWL) and the VIP levels (VCD), each showing what the server answered for the player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class RankingBoardsTest {
    private GameServer server;

    @Before
    public void start() throws Exception {
        server = GameServer.start();
        AppWalk.prepare(server.configUrl());
    }

    @After
    public void stop() {
        AppWalk.finish();
        server.stop();
    }

    /** The first tab's list comes with the screen; the second tab asks LB {type: 1} on first use. */
    @Test
    public void leaderboardShowsEachTabsEntries() throws Exception {
        server.player().gold = 12345;
        AppWalk walk = AppWalk.toLobby();
        LeaderBoard board = walk.open(R.id.leaderboard, LeaderBoard.class);
        RecyclerView list = board.playerList;
        assertTrue("no rows", walk.runUntil(() -> list.getChildCount() == 1, 5000));
        LeaderBoardViewHolder row = (LeaderBoardViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(server.player().name, row.userName.getText().toString());
        assertEquals("12,345", row.userGold.getText().toString());

        board.findViewById(R.id.imgBg2).performClick();
        assertTrue("tab 2 not loaded", walk.runUntil(() -> GameUtils.seatList != null, 5000));
        assertEquals(1, board.selectedTab);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** Today's podium shows the player with the XP it earned today. */
    @Test
    public void dailyWinnersShowThePodium() throws Exception {
        server.player().dailyXp = 345;
        AppWalk walk = AppWalk.toLobby();
        WeeklyWinner winners = walk.open(R.id.weekly_winner, WeeklyWinner.class);
        walk.runUntil(() -> false, 500);
        assertTrue(winners.isDaily);
        assertEquals(winners.getString(R.string.dailywinner), winners.titleText.getText().toString());
        assertEquals(server.player().name, winners.playerNameTexts[0].getText().toString());
        assertEquals("345", winners.xpTexts[0].getText().toString());
    }

    /** The six levels with their benefits, and the player's progress to the next level. */
    @Test
    public void vipLevelsShowTheBenefitsAndProgress() throws Exception {
        server.player().vipLevel = 2;
        server.player().vipPoint = 500;
        AppWalk walk = AppWalk.toLobby();
        VipLevel vip = walk.open(R.id.vip, VipLevel.class);
        walk.runUntil(() -> false, 500);
        assertEquals("Bronze", vip.levelNames[0].getText().toString());
        assertEquals(vip.getString(R.string.beloteMaster), vip.levelNames[5].getText().toString());
        assertEquals("10%", vip.benefitRow2[0].getText().toString());
        assertEquals("25%", vip.progressText.getText().toString());
        assertEquals("500/2,000", vip.progressPointsText.getText().toString());
    }
}
