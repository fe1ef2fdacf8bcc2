package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.activity.MiniGame;
import com.drarirel.beloteonline.standin.Player;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.dialogs.OfferDialogs;

/**
 * The mini game: the lobby's tile opens it; playing for 7 gems asks the server for a round
 * (SSAH); each drag of the card to a side is a guess (UserTurn) that the server judges, the card
 * flies onto the open pile and a right guess lights the next reward; collecting (CWA) credits the
 * reward reached.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class GamesMiniGameTest {
    @Rule public final StandIn standIn = new StandIn();

    @Before
    public void start() throws Exception {
        MiniGame.mainHandler = null;
    }

    @Test
    public void guessesClimbTheLadderAndCollectCreditsTheReward() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        long gemsBefore = standIn.server.player().gems;
        long goldBefore = standIn.server.player().gold;
        MiniGame game = walk.open(R.id.mini_game, MiniGame.class);
        walk.runUntil(() -> false, 1500);

        game.findViewById(R.id.btn_bg_gold_rel).performClick();
        assertTrue("no round", walk.runUntil(() -> game.isPending, 10000));
        assertEquals(gemsBefore - 7, standIn.server.player().gems);
        assertEquals(View.VISIBLE, game.dataLayout.getVisibility());

        Player.MiniGame round = standIn.server.player().miniGame;
        for (int turn = 0; turn < 12 && game.winIndex < 0 && !game.isOver; turn++) {
            int tries = round.tries;
            int reached = round.winIndex;
            drag(walk, game, 300);
            assertTrue("no answer to the guess", walk.runUntil(() -> round.tries != tries || round.winIndex != reached, 10000));
            assertTrue("card did not land", walk.runUntil(() -> game.sourceCard.isEnabled(), 10000));
            assertEquals(round.winIndex, game.winIndex);
            assertEquals(round.tries, game.playTries);
        }
        assertTrue("no right guess", game.winIndex >= 0);
        assertEquals(R.drawable.bg_select, shadowOf(game.chipTexts[game.winIndex].getBackground()).getCreatedFromResId());

        long reward = game.winRewards.getLong(game.winIndex);
        game.findViewById(R.id.collect).performClick();
        assertTrue("not collected", walk.runUntil(() -> !game.isPending, 10000));
        assertEquals(goldBefore + reward, standIn.server.player().gold);
        assertEquals(standIn.server.player().gold, PrefrenceManager.getGold());
        // The gold counts up to the stored balance (ValueUpdateListener 1 shows it as a float).
        assertTrue(game.goldText.getText().toString(), walk.runUntil(() -> game.goldText.getText().toString().equals(Math.floor((float) standIn.server.player().gold) + ""), 5000));
    }

    @Test
    public void playingWithoutSevenGemsAsksForNone() throws Exception {
        standIn.server.player().gems = 5;
        AppWalk walk = AppWalk.toLobby();
        MiniGame game = walk.open(R.id.mini_game, MiniGame.class);
        walk.runUntil(() -> false, 1500);

        game.findViewById(R.id.btn_bg_gold_rel).performClick();
        // With the login's offers loaded, the gems bundle offer opens instead of a round.
        assertTrue("no offer", walk.runUntil(() -> OfferDialogs.bundleDialog != null && OfferDialogs.bundleDialog.isShowing(), 5000));
        walk.runUntil(() -> false, 1000);
        assertFalse(game.isPending);
        assertEquals(5, standIn.server.player().gems);
        assertEquals(null, standIn.server.player().miniGame);
    }

    /** Drags the mini game's card dx pixels sideways: right is a guess of spades, left of heart. */
    private static void drag(AppWalk walk, MiniGame game, int dx) throws Exception {
        long time = SystemClock.uptimeMillis();
        game.sourceCard.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
        walk.runUntil(() -> false, 200);
        game.sourceCard.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, 100 + dx, 100, 0));
        walk.runUntil(() -> false, 200);
        game.sourceCard.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, 100 + dx, 100, 0));
    }

    /** Its help lists the game's eight rules; its close button closes it. */
    @Test
    public void helpListsTheRulesAndCloses() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        MiniGame game = walk.open(R.id.mini_game, MiniGame.class);
        walk.runUntil(() -> false, 1500);
        game.findViewById(R.id.help).performClick();
        assertTrue(MiniGame.helpDialog.isShowing());
        RecyclerView rules = MiniGame.helpDialog.findViewById(R.id.recycle);
        assertTrue("no rules", walk.runUntil(() -> rules.getAdapter().getItemCount() == 8 && rules.getChildCount() > 0, 5000));
        assertEquals(game.getString(R.string.minigame_help1), ((TextView) TableWalk.findChild(rules.getChildAt(0), TextView.class)).getText().toString());
        MiniGame.helpDialog.findViewById(R.id.close).performClick();
        assertFalse(MiniGame.helpDialog.isShowing());
    }
}
