package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarirel.beloteonline.activity.GemsConverter;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The gems converter, opened from the lobby: converting thirty gems (GCTGEMS) takes them from
 * the player and gives their gold, and the screen shows both balances as the server answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class StoreGemsConverterTest {
    @Rule public final StandIn standIn = new StandIn();

    @Test
    public void gemsConvertedToGold() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        GemsConverter converter = walk.open(R.id.gems_to_gold, GemsConverter.class);
        // A second after it opens, the screen offers its booster card and takes taps.
        assertTrue(walk.runUntil(() -> !converter.isWaiting, 3000));
        long gems = standIn.server.player().gems;
        long gold = standIn.server.player().gold;

        converter.convertBtn.performClick();
        assertTrue(walk.runUntil(() -> !converter.converting, 5000));

        assertEquals(gems - 30, standIn.server.player().gems);
        assertEquals(gold + 30 * 1000, standIn.server.player().gold);
        assertEquals(gems - 30, PrefrenceManager.getGems());
        assertEquals(gold + 30 * 1000, PrefrenceManager.getGold());
        assertEquals(PrefrenceManager.formatNumber(gems - 30), converter.userGemsText.getText().toString());
        assertEquals(PrefrenceManager.formatNumber(gold + 30 * 1000), converter.userChipsTexts[1].getText().toString());
    }
}
