package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.standin.Table;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Autoplay: a turn to play that the player lets run out is played for it; its cards stop taking
 * taps and the table plays one of the cards it allowed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class TableAutoplayTest {
    @Rule public final StandIn standIn = new StandIn(server -> Table.setPace(30));


    @Test
    public void turnLeftToRunOutIsPlayedForThePlayer() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Playing playing = TableWalk.seat(walk, R.id.play_belote);
        assertTrue("no turn to play", TableWalk.untilTurnToPlay(walk, playing));
        String allowed = playing.bottomCards.get(TableWalk.playableSlot(playing));

        assertTrue("not played for the player", walk.runUntil(() -> playing.bottomCards.size() == 7, 40000));
        assertFalse(playing.declarationPending);
        assertFalse(playing.bottomCards.contains(allowed));
        assertEquals(View.VISIBLE, playing.trickCards[0].getVisibility());
        assertEquals(allowed, playing.trickCards[0].getTag());
    }
}
