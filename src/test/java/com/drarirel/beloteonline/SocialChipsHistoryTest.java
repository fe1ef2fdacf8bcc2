/*
 * Checks that a gold change reaches the history screen. The test buys the third avatar from the
 * profile, which takes 2,000 gold, and goes back to the lobby. It then has the StandIn server push
 * its history message, which opens ChipsHistory without any tap. The two rows must come newest
 * first, with the avatar row showing the amount, the gold before the purchase and the gold after
 * it.
 */
package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.activity.ChipsHistory;
import com.drarirel.beloteonline.activity.ProfileScreen;
import com.drarirel.beloteonline.standin.SocialAnswers;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Chips history: after the player pays 2,000 gold for an avatar (AL, PA), the server's UGH opens
 * ChipsHistory, which lists the gold changes newest first: the avatar, then the welcome gold.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class SocialChipsHistoryTest {
    @Rule public final StandIn standIn = new StandIn();

    @Test
    public void historyListsTheGoldChanges() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        ProfileScreen profile = walk.open(R.id.profile, ProfileScreen.class);
        // runUntil with a condition that never holds is a plain wait: the app runs for 1200 ms
        // before the next tap.
        walk.runUntil(() -> false, 1200);
        profile.editAvatarText.performClick();
        assertTrue("no picture choice", walk.runUntil(() -> profile.picDialog != null && profile.picDialog.isShowing(), 5000));
        walk.runUntil(() -> false, 1200);
        profile.picDialog.findViewById(R.id.frm3).performClick();
        // The avatar list must have all three rows laid out, because position 2 is read from it.
        assertTrue("no avatars", walk.runUntil(() -> profile.avatarRecycler != null && profile.avatarRecycler.getChildCount() == 3, 5000));
        ((RecyclerView) profile.avatarRecycler).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.profile_pic).performClick();
        // The stored picture path changes only once the server has accepted the purchase, so it
        // marks that the gold was taken.
        assertTrue("avatar not bought", walk.runUntil(() -> "avatar/a3.png".equals(PrefrenceManager.getProfilePic()), 5000));
        walk.back();

        // The server sends this message on its own; the app opens ChipsHistory when the message
        // arrives.
        SocialAnswers.sendChipsHistory(standIn.server);
        assertTrue("no history; screens " + walk.screens, walk.runUntilScreen(ChipsHistory.class, 5000));
        ChipsHistory history = (ChipsHistory) walk.current();
        assertTrue("no rows", walk.runUntil(() -> history.goldRecycler.getChildCount() == 2, 5000));
        View avatar = history.goldRecycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Avatar", text(avatar, R.id.title));
        // Worked numbers: 5000 before the purchase, minus 2000, leaves the 3000 total; the change
        // is shown with a minus sign in front of formatAmount's output.
        assertEquals("-" + PrefrenceManager.formatAmount(2000), text(avatar, R.id.current_gold));
        assertEquals(PrefrenceManager.formatAmount(5000), text(avatar, R.id.previous));
        assertEquals(PrefrenceManager.formatAmount(3000), text(avatar, R.id.total_gold));
        assertEquals("Welcome gold", text(history.goldRecycler.findViewHolderForAdapterPosition(1).itemView, R.id.title));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
