package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.drarirel.beloteonline.activity.HollywoodTable;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The Hollywood table: the lobby tile asks SHG and HollywoodTable shows the server's six rows; a
 * plus bet on a row sends TA, and the answer deals the card to the row it lands on, pays or keeps
 * the stake, shows the new balance and adds the round to the last five.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class RoomHollywoodTest {
    @Rule public final StandIn standIn = new StandIn();

    @Test
    public void betIsDealtAndPaid() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        HollywoodTable table = walk.open(R.id.hollywood, HollywoodTable.class);
        assertEquals(PrefrenceManager.getLanguage().equals("fr") ? "Ligne A" : "Row A", table.playerNameTexts[0].getText().toString());
        assertEquals("5", table.playerBetTexts[0].getText().toString());
        long before = standIn.server.player().gold;

        table.betPlusTexts[0].performClick();
        assertTrue("no result", walk.runUntil(() -> table.lastFiveResults.size() == 1, 10000));
        long after = standIn.server.player().gold;
        assertTrue("no bet taken or paid", after == before - 100 || after == before + 500);
        assertEquals(after, PrefrenceManager.getGold());
        assertTrue("round not over", walk.runUntil(() -> table.betPlusTexts[0].isEnabled()
                && table.userChipsText.getText().toString().equals(PrefrenceManager.formatAmount(after)), 15000));
    }

    /**
     * The bet edited in its dialog (under 100 refused with a message) is the stake the next bet
     * places.
     */
    @Test
    public void editedBetIsTheStakePlaced() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        HollywoodTable table = walk.open(R.id.hollywood, HollywoodTable.class);
        // The screen takes no taps for its first second.
        walk.runUntil(() -> false, 1500);
        table.betAmountText.performClick();
        assertTrue(table.chipEditDialog.isShowing());
        EditText amount = table.chipEditDialog.findViewById(R.id.editname);
        amount.setText("99");
        table.chipEditDialog.findViewById(R.id.yes).performClick();
        assertEquals("Min bet 100 required.", ShadowToast.getTextOfLatestToast());
        assertTrue(table.chipEditDialog.isShowing());
        amount.setText("250");
        table.chipEditDialog.findViewById(R.id.yes).performClick();
        assertFalse(table.chipEditDialog.isShowing());
        assertEquals(PrefrenceManager.formatAmount(250), table.betAmountText.getText().toString());

        long before = standIn.server.player().gold;
        table.betPlusTexts[0].performClick();
        assertTrue("no result", walk.runUntil(() -> table.lastFiveResults.size() == 1, 10000));
        long after = standIn.server.player().gold;
        assertTrue("not a stake of 250", after == before - 250 || after == before + 1250);
    }

    /** Its help shows the rules a page at a time (the arrows turn them); close closes it. */
    @Test
    public void helpTurnsItsPagesAndCloses() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        HollywoodTable table = walk.open(R.id.hollywood, HollywoodTable.class);
        walk.runUntil(() -> false, 1500);
        table.findViewById(R.id.help).performClick();
        assertTrue(table.helpDialog.isShowing());
        assertEquals(View.VISIBLE, table.helpDialog.findViewById(R.id.img1).getVisibility());
        table.helpDialog.findViewById(R.id.arrow_img2).performClick();
        assertEquals(View.INVISIBLE, table.helpDialog.findViewById(R.id.img1).getVisibility());
        assertEquals(View.VISIBLE, table.helpDialog.findViewById(R.id.img2).getVisibility());
        table.helpDialog.findViewById(R.id.close).performClick();
        assertFalse(table.helpDialog.isShowing());
    }
}
