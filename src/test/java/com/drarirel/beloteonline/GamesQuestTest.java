/*
 * Opens the quest screen from the lobby with the rule's server holding a set number of quest wins,
 * then checks the first quest row. With 4 wins the row's claim button must be disabled. With 10
 * wins it is enabled, and clicking it must re-show the row as claimed with the button disabled.
 * The click must also add 500 to the server's gold and bring the stored gold to the server's
 * value.
 */
package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drarirel.beloteonline.activity.QuestScreen;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.adapter.QuestViewHolder;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The quests: the lobby's tile asks for them (GQD); a completed quest's claim button sends GQBC,
 * the server credits its gold and answers the list again, which shows it claimed, and the gold it
 * pushes (UG) is what the lobby stores.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class GamesQuestTest {
    @Rule public final StandIn standIn = new StandIn();

    @Before
    public void start() throws Exception {
        // The handler is static, so it outlives the activity from one test to the next; clearing
        // it makes each test's screen start without the previous one's.
        QuestScreen.handler = null;
    }

    @Test
    public void unfinishedQuestOffersNoClaim() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        // The win count is set before the screen opens because the list is fetched when it opens;
        // 4 wins leaves the first quest unfinished.
        standIn.server.player().questWins = 4;
        QuestScreen quests = walk.open(R.id.quests, QuestScreen.class);
        // Rows exist only after the server's answer is bound and laid out, so the test waits for a
        // holder at position 0.
        assertTrue("no quest row", walk.runUntil(() -> quests.questList.findViewHolderForAdapterPosition(0) != null, 5000));
        assertFalse(((QuestViewHolder) quests.questList.findViewHolderForAdapterPosition(0)).claimButton.isEnabled());
    }

    @Test
    public void claimingACompletedQuestCreditsItsGold() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        standIn.server.player().questWins = 10;
        long goldBefore = standIn.server.player().gold;
        QuestScreen quests = walk.open(R.id.quests, QuestScreen.class);
        assertTrue("no quest row", walk.runUntil(() -> quests.questList.findViewHolderForAdapterPosition(0) != null, 5000));
        QuestViewHolder row = (QuestViewHolder) quests.questList.findViewHolderForAdapterPosition(0);
        assertTrue("claim not offered", row.claimButton.isEnabled());

        row.claimButton.performClick();
        // The server answers the claim with a fresh list, so the row can be rebound; each poll
        // looks up the holder at position 0 again rather than keeping the old reference.
        assertTrue("not shown claimed", walk.runUntil(() -> {
            QuestViewHolder shown = (QuestViewHolder) quests.questList.findViewHolderForAdapterPosition(0);
            return shown != null && shown.completeText.getText().toString().equals(quests.getString(R.string.all_are_claim));
        }, 10000));
        assertFalse(((QuestViewHolder) quests.questList.findViewHolderForAdapterPosition(0)).claimButton.isEnabled());
        assertEquals(goldBefore + 500, standIn.server.player().gold);
        // The server's balance changes at once, but the stored gold follows only when the pushed
        // update is handled, hence the polling.
        assertTrue("gold not stored", walk.runUntil(() -> PrefrenceManager.getGold() == standIn.server.player().gold, 5000));
    }
}
