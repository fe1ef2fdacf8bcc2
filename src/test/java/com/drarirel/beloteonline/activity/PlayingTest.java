package com.drarirel.beloteonline.activity;

import static org.junit.Assert.assertEquals;

import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The cards the table lets this player play, as Playing draws its hand: allowed cards bright,
 * the others dimmed.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayingTest {

    private static Playing table(String trump, String... hand) {
        // The app's preferences, as the splash screen opens them before any table.
        PrefrenceManager.init(RuntimeEnvironment.getApplication());
        Playing playing = Robolectric.buildActivity(Playing.class).setup().get();
        playing.trumpSuit = trump;
        playing.bottomCards.addAll(Arrays.asList(hand));
        return playing;
    }

    private static String allowed(Playing playing) {
        playing.renderHand(true);
        StringBuilder cards = new StringBuilder();
        for (int i = 0; i < playing.bottomCards.size(); i++) {
            if (playing.playedCardViews[i].getAlpha() == 1f) {
                cards.append(cards.length() == 0 ? "" : " ").append(playing.bottomCards.get(i));
            }
        }
        return cards.toString();
    }

    @Test
    public void followsTheSuitLed() {
        Playing playing = table("c", "l-7", "f-14", "c-9", "f-8");
        playing.trickCardList.add("f-10");
        assertEquals("f-14 f-8", allowed(playing));
        assertEquals(false, playing.playedCardViews[0].isEnabled());
    }

    @Test
    public void trumpsOverTheBestTrumpWithoutTheSuitLed() {
        Playing playing = table("c", "l-7", "c-9", "c-12", "k-10");
        playing.trickCardList.addAll(Arrays.asList("f-10", "c-10"));
        assertEquals("c-9", allowed(playing));
    }

    @Test
    public void anyCardWhileThePartnerHoldsTheTrick() {
        Playing playing = table("c", "l-7", "c-9", "k-10");
        playing.trickCardList.addAll(Arrays.asList("f-14", "f-7"));
        assertEquals("l-7 c-9 k-10", allowed(playing));
    }

    @Test
    public void anyCardToLead() {
        Playing playing = table("AT", "l-7", "c-9");
        assertEquals("l-7 c-9", allowed(playing));
    }
}
