package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.standin.Player;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The House of Luck: locked, it is bought with gold (ULSF) and opens; its tile opens it; Play pays five leaves (GHL) and deals the boxes; the box
 * tapped opens on the reward the server drew, which is claimed (CRH) and credited, and the other
 * boxes show what they held; Play again closes the boxes and deals a new game. With too few leaves left, Play opens the leaves' panel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class LobbyHouseOfLuckTest {
    @Rule public final StandIn standIn = new StandIn(server -> server.player().leaf = 10);

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void aBoxIsPlayedForLeavesAndItsRewardCredited() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();
        lobby.findViewById(R.id.house_of_luck).performClick();
        assertTrue("not opened", walk.runUntil(() -> lobby.houseOfLuckDialog != null && lobby.houseOfLuckDialog.isShowing(), 5000));
        View luck = lobby.houseOfLuckDialog.getWindow().getDecorView();

        luck.findViewById(R.id.hol_play).performClick();
        assertTrue("no boxes", walk.runUntil(() -> lobby.cardList2.size() == 6 && lobby.rewardFrames[3].getVisibility() == View.VISIBLE, 20000));
        assertEquals(5, standIn.server.player().leaf);
        assertEquals(lobby.getString(R.string.hol_leaves, "5", 5), text(luck, R.id.hol_leaves));

        Player player = standIn.server.player();
        long[] before = {player.gold, player.gems, player.notes};
        String type = lobby.selectedCard.getType();
        int value = lobby.selectedCard.getValue();
        lobby.rewardFrames[3].performClick();
        // The other boxes open on what they held (the tapped one is hidden by its reveal).
        for (int i = 0; i < 6; i++) {
            assertEquals(View.VISIBLE, Dashboard.rewardIcons[i].getVisibility());
            assertEquals("x " + PrefrenceManager.formatAmount(lobby.cardList2.get(i).getValue()),
                    ((TextView) lobby.rewardLabels[i]).getText().toString());
        }
        assertTrue("not claimed", walk.runUntil(() -> player.gold + player.gems + player.notes
                == before[0] + before[1] + before[2] + value, 20000));
        long[] after = {player.gold, player.gems, player.notes};
        assertEquals(value, after[type.equals("gold") ? 0 : type.equals("gems") ? 1 : 2]
                - before[type.equals("gold") ? 0 : type.equals("gems") ? 1 : 2]);
        View screen = lobby.getWindow().getDecorView();
        assertTrue(walk.runUntil(() -> text(screen, R.id.gold_text).equals(PrefrenceManager.formatAmount(after[0]))
                && text(screen, R.id.gems_text).equals(PrefrenceManager.formatAmount(after[1]))
                && text(screen, R.id.notes_text).equals(PrefrenceManager.formatAmount(after[2])), 5000));
        assertEquals(View.VISIBLE, luck.findViewById(R.id.hol_reveal).getVisibility());

        // Again: the boxes close and a new game is dealt.
        walk.runUntil(() -> false, 1200);
        luck.findViewById(R.id.hol_play).performClick();
        assertTrue("no second game", walk.runUntil(() -> player.luckGame == 2 && lobby.selectedReward == -1
                && luck.findViewById(R.id.hol_reveal).getVisibility() == View.GONE && lobby.rewardFrames[3].getVisibility() == View.VISIBLE, 20000));
        assertEquals(0, player.leaf);
        assertEquals(View.GONE, Dashboard.rewardIcons[0].getVisibility());
        assertEquals(View.GONE, lobby.rewardLabels[0].getVisibility());

        // No leaf left: the leaves' panel, and no game is asked for.
        walk.runUntil(() -> false, 1200);
        luck.findViewById(R.id.hol_play).performClick();
        assertEquals(View.VISIBLE, luck.findViewById(R.id.hol_leaf_offer).getVisibility());
        walk.runUntil(() -> false, 1500);
        assertEquals(2, player.luckGame);
    }

    @Test
    public void lockedItIsUnlockedWithGold() throws Exception {
        standIn.server.player().houseOfLuckUnlocked = false;
        standIn.server.player().gold = 60000;
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();
        lobby.findViewById(R.id.house_of_luck).performClick();
        assertTrue("no unlock prompt", walk.runUntil(() -> lobby.chooseGoldDialog != null && lobby.chooseGoldDialog.isShowing(), 5000));
        lobby.chooseGoldDialog.findViewById(R.id.yes).performClick();
        assertTrue("not opened", walk.runUntil(() -> lobby.houseOfLuckDialog != null && lobby.houseOfLuckDialog.isShowing(), 20000));
        assertTrue("the loader stays", !lobby.loader.isShowing);
        assertEquals(10000, standIn.server.player().gold);
        assertEquals(PrefrenceManager.formatAmount(10000), text(lobby.getWindow().getDecorView(), R.id.gold_text));
    }
}
