package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.activity.GameFeature;
import com.drarirel.beloteonline.activity.GameFeatureViewHolder;
import com.drarirel.beloteonline.activity.GemsConverter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.challenge.ActiveBoosterDialog;
import app.dialogs.OfferDialogs;

/**
 * Too little currency: the app refuses a feature it knows the player cannot pay (with the
 * login's offers loaded, the notes bundle offer in place of its not-enough popup; nothing asked), and the server refuses a conversion the player can no longer pay (6009,
 * the app's not-enough-gems popup); nothing is taken.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class StoreRefusedTest {
    @Rule public final StandIn standIn = new StandIn();

    @Before
    public void start() throws Exception {
        ActiveBoosterDialog.privateDialog = null;
    }

    @Test
    public void featureWithTooFewNotesRefusedByTheApp() throws Exception {
        standIn.server.player().notes = 1;
        AppWalk walk = AppWalk.toLobby();
        GameFeature screen = walk.open(R.id.game_features, GameFeature.class);
        RecyclerView list = screen.featureList;
        assertTrue(walk.runUntil(() -> list.getChildCount() > 0, 5000));

        ((GameFeatureViewHolder) list.getChildViewHolder(list.getChildAt(0))).unlockLayouts[0].performClick();
        assertTrue(walk.runUntil(() -> OfferDialogs.bundleDialog != null && OfferDialogs.bundleDialog.isShowing(), 3000));

        assertEquals(1, standIn.server.player().notes);
        assertEquals(0, standIn.server.player().cardTrackerEnd);
    }

    @Test
    public void conversionRefusedByTheServer() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        GemsConverter converter = walk.open(R.id.gems_to_gold, GemsConverter.class);
        assertTrue(walk.runUntil(() -> !converter.isWaiting, 3000));
        // The gems were spent elsewhere since the app last heard of them.
        standIn.server.player().gems = 10;
        long gold = standIn.server.player().gold;

        converter.convertBtn.performClick();
        assertTrue(walk.runUntil(() -> ActiveBoosterDialog.privateDialog != null && ActiveBoosterDialog.privateDialog.isShowing(), 5000));

        assertEquals(converter.getString(R.string.not_enough_gems), ((TextView) ActiveBoosterDialog.privateDialog.findViewById(R.id.title)).getText().toString());
        assertEquals(10, standIn.server.player().gems);
        assertEquals(gold, standIn.server.player().gold);
        // The screen can convert again or be closed.
        assertTrue(converter.convertBtn.isEnabled() && converter.closeBtn.isEnabled() && !converter.converting);
    }
}
