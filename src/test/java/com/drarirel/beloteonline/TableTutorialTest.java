package com.drarirel.beloteonline;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.drarirel.beloteonline.activity.HelpActivity;
import com.drarirel.beloteonline.activity.HowToPlayActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The tutorial's guided game, followed as its guide asks: the introduction, the turned card,
 * both bidding rounds passed, the trump taken, the rest of the hand dealt, a first card
 * played and the trick played out by the others and counted; then its rules button opens the rules pages (HelpActivity), which swipe to their last
 * page and close.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class TableTutorialTest {
    @Rule public final StandIn standIn = new StandIn();

    @Test
    public void guidedGameToTheFirstTrickThenTheRules() throws Exception {
        // The config the splash reads sets the tutorial's turn times; the lobby's help tile opens it.
        AppWalk walk = AppWalk.toLobby();
        HowToPlayActivity tutorial = walk.open(R.id.help, HowToPlayActivity.class);

        List<String> said = new ArrayList<>();
        for (int i = 0; i < 60 && tutorial.cardCodes.size() != 7; i++) {
            // The guide takes one tap a second.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
            String message = tutorial.girlMessage.getText().toString();
            if (said.isEmpty() || !said.get(said.size() - 1).equals(message)) {
                said.add(message);
            }
            View yes = tutorial.findViewById(R.id.yes);
            View no = tutorial.findViewById(R.id.no);
            if (tutorial.findViewById(R.id.choose_trump_suit).getVisibility() == View.VISIBLE) {
                (yes.isEnabled() ? yes : no).performClick();
            } else if (tutorial.helpGirlFrame.getVisibility() == View.VISIBLE && tutorial.helpButton.getVisibility() == View.VISIBLE) {
                tutorial.helpButton.performClick();
            } else if (tutorial.selectionActive) {
                for (int card = 0; card < tutorial.cardCodes.size(); card++) {
                    if (tutorial.bottomCards[card].isEnabled()) {
                        tutorial.bottomCards[card].performClick();
                        break;
                    }
                }
            }
        }
        assertEquals("no card played; the guide said " + said, 7, tutorial.cardCodes.size());
        assertTrue(said.toString(), said.contains(tutorial.getString(R.string.how_to_play_you_pass)));
        assertTrue(said.toString(), said.contains(tutorial.getString(R.string.how_to_play_trumosuit_pass)));

        // The three others play in turn, and the trick goes to the player's team with its points.
        assertTrue("trick not taken", walk.runUntil(() -> "30".equals(tutorial.weScore.getText().toString()), 20000));
        for (View card : tutorial.lastThrowCards) {
            assertEquals(View.VISIBLE, card.getVisibility());
        }

        tutorial.gameRulesButton.performClick();
        assertTrue("no rules", walk.runUntilScreen(HelpActivity.class, 5000));
        HelpActivity help = (HelpActivity) walk.current();
        ViewPager pages = help.findViewById(R.id.help_pager);
        assertEquals(8, pages.getAdapter().getCount());
        pages.setCurrentItem(7);
        shadowOf(getMainLooper()).idle();
        assertEquals(7, pages.getCurrentItem());
        help.findViewById(R.id.close).performClick();
        assertTrue(help.isFinishing());
    }
}
