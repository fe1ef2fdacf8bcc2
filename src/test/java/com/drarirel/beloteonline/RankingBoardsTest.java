package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.activity.LeaderBoard;
import com.drarirel.beloteonline.activity.LeaderBoardViewHolder;
import com.drarirel.beloteonline.activity.VipLevel;
import com.drarirel.beloteonline.activity.WeeklyWinner;

import app.state.GameUtils;

import org.junit.Rule;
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
    @Rule public final StandIn standIn = new StandIn();

    /** The first tab's list comes with the screen; the others ask LB {type} on first use. */
    @Test
    public void leaderboardShowsEachTabsEntries() throws Exception {
        standIn.server.player().gold = 12345;
        AppWalk walk = AppWalk.toLobby();
        LeaderBoard board = walk.open(R.id.leaderboard, LeaderBoard.class);
        RecyclerView list = board.playerList;
        assertTrue("no rows", walk.runUntil(() -> list.getChildCount() == 1, 5000));
        LeaderBoardViewHolder row = (LeaderBoardViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(standIn.server.player().name, row.userName.getText().toString());
        assertEquals("12,345", row.userGold.getText().toString());
        // The level, in the language the login screen sets (French).
        assertEquals("Niveau : 1", row.userLevel.getText().toString());

        board.findViewById(R.id.imgBg2).performClick();
        assertTrue("tab 2 not loaded", walk.runUntil(() -> GameUtils.seatList != null, 5000));
        assertEquals(1, board.selectedTab);
        assertEquals(1, list.getAdapter().getItemCount());

        // The third tab's list is asked too (LB {type: 2}): nothing is cached for it at the start.
        walk.runUntil(() -> false, 500);
        board.findViewById(R.id.imgBg3).performClick();
        assertTrue("tab 3 not loaded", walk.runUntil(() -> GameUtils.historyList != null && GameUtils.historyList.size() == 1, 5000));
        assertEquals(2, board.selectedTab);
    }

    /** Today's podium shows the player with the XP it earned today. */
    @Test
    public void dailyWinnersShowThePodium() throws Exception {
        standIn.server.player().dailyXp = 345;
        AppWalk walk = AppWalk.toLobby();
        WeeklyWinner winners = walk.open(R.id.weekly_winner, WeeklyWinner.class);
        walk.runUntil(() -> false, 500);
        assertTrue(winners.isDaily);
        assertEquals(winners.getString(R.string.dailywinner), winners.titleText.getText().toString());
        assertEquals(standIn.server.player().name, winners.playerNameTexts[0].getText().toString());
        assertEquals("345", winners.xpTexts[0].getText().toString());
    }

    /** Yesterday's three winners show on their tab; back on today's, only the player is left. */
    @Test
    public void dailyWinnersSwitchToYesterday() throws Exception {
        standIn.server.player().yesterdayWinners = 3;
        AppWalk walk = AppWalk.toLobby();
        WeeklyWinner winners = walk.open(R.id.weekly_winner, WeeklyWinner.class);
        walk.runUntil(() -> false, 500);
        winners.findViewById(R.id.txt2).performClick();
        assertEquals("Winner 1", winners.playerNameTexts[0].getText().toString());
        assertEquals("Winner 3", winners.playerNameTexts[2].getText().toString());
        winners.findViewById(R.id.txt1).performClick();
        assertEquals(standIn.server.player().name, winners.playerNameTexts[0].getText().toString());
        assertEquals("", winners.playerNameTexts[2].getText().toString());
    }

    /** The six levels with their benefits, the player's progress to the next level, how to earn. */
    @Test
    public void vipLevelsShowTheBenefitsAndProgress() throws Exception {
        standIn.server.player().vipLevel = 2;
        standIn.server.player().vipPoint = 500;
        AppWalk walk = AppWalk.toLobby();
        VipLevel vip = walk.open(R.id.vip, VipLevel.class);
        walk.runUntil(() -> false, 500);
        assertEquals("Bronze", vip.levelNames[0].getText().toString());
        assertEquals(vip.getString(R.string.beloteMaster), vip.levelNames[5].getText().toString());
        assertEquals("10%", vip.benefitRow2[0].getText().toString());
        assertEquals("25%", vip.progressText.getText().toString());
        assertEquals("500/2,000", vip.progressPointsText.getText().toString());

        // How to earn VIP points: the info dialog.
        vip.findViewById(R.id.how_to_earn).performClick();
        assertTrue("no info", walk.runUntil(() -> vip.infoDialog != null && vip.infoDialog.isShowing(), 5000));
    }
}
