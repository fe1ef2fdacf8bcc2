package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.standin.Table;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The table's own settings, from its menu: the card points panel (card mode) shows the trump
 * and plain card points, and with double-tap play on one tap plays a card; and the quests
 * listed at the table (GQD, PlayingQuestAdapter).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class TableSettingsTest {
    @Rule public final StandIn standIn = new StandIn(server -> Table.setPace(30));


    @Test
    public void questsAtTheTable() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Playing playing = TableWalk.seat(walk, R.id.play_belote);

        // The game's start countdown (GST) closes the table's dialogs in its last seconds: the
        // quests are asked for once it is over and the cards are dealt.
        assertTrue("no deal", walk.runUntil(() -> playing.bottomCards.size() == 5 && playing.centerMessageText.getVisibility() != View.VISIBLE, 15000));
        playing.findViewById(R.id.quest_button).performClick();
        assertTrue("no quests", walk.runUntil(() -> playing.questAdapter != null && playing.gameDialog.isShowing(), 5000));
        RecyclerView quests = (RecyclerView) TableWalk.findChild(playing.gameDialog.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(walk.runUntil(() -> quests.getChildCount() > 0, 3000));
        View quest = quests.getChildAt(0);
        // In French, the language the app starts in, the row shows the quest's message.
        assertEquals("Gagnez 10 parties de Belote", ((TextView) quest.findViewById(R.id.title)).getText().toString());
        assertEquals("0 Out Of 10", ((TextView) quest.findViewById(R.id.complete_txt)).getText().toString());
        playing.gameDialog.dismiss();
    }

    /** A completed quest's reward collected at the table (GQBC, then UG): the table shows the gold. */
    @Test
    public void questRewardCollectedAtTheTableShowsInItsGold() throws Exception {
        standIn.server.player().questWins = 10;
        AppWalk walk = AppWalk.toLobby();
        Playing playing = TableWalk.seat(walk, R.id.play_belote);
        assertTrue("no deal", walk.runUntil(() -> playing.bottomCards.size() == 5 && playing.centerMessageText.getVisibility() != View.VISIBLE, 15000));
        long gold = standIn.server.player().gold;
        playing.findViewById(R.id.quest_button).performClick();
        assertTrue("no quests", walk.runUntil(() -> playing.questAdapter != null && playing.gameDialog.isShowing(), 5000));
        RecyclerView quests = (RecyclerView) TableWalk.findChild(playing.gameDialog.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(walk.runUntil(() -> quests.getChildCount() > 0, 3000));
        quests.getChildAt(0).findViewById(R.id.collect_back).performClick();
        assertTrue("not credited", walk.runUntil(() -> standIn.server.player().gold > gold, 5000));
        assertTrue("gold not shown", walk.runUntil(() -> playing.bottomBidText.getText().toString()
                .equals(PrefrenceManager.formatAmount(standIn.server.player().gold)), 5000));
    }

    @Test
    public void cardModeAndDoubleTapPlay() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Playing playing = TableWalk.seat(walk, R.id.play_belote);

        playing.menuButton.performClick();
        assertTrue(playing.backMenuDialog.isShowing());
        ((CheckBox) playing.backMenuDialog.findViewById(R.id.menu_card_mode)).setChecked(true);
        assertFalse(playing.backMenuDialog.isShowing());
        assertEquals(View.VISIBLE, playing.cardValueFrame.getVisibility());
        assertEquals("V", playing.cardLabelsFirst[0].getText().toString());
        assertEquals("20 p.", playing.cardLabelsFirst[1].getText().toString());
        assertEquals("A", playing.cardLabelsSecond[0].getText().toString());
        assertEquals("11 p.", playing.cardLabelsSecond[1].getText().toString());

        playing.menuButton.performClick();
        assertTrue(((CheckBox) playing.backMenuDialog.findViewById(R.id.menu_card_mode)).isChecked());
        ((CheckBox) playing.backMenuDialog.findViewById(R.id.menu_double_click)).setChecked(true);
        assertTrue(PrefrenceManager.preferences.getBoolean("DOUBLECLICK", false));
        playing.backMenuDialog.findViewById(R.id.imgclosebg).performClick();
        assertFalse(playing.backMenuDialog.isShowing());

        // At the player's first turn to play, one tap on a card plays it.
        assertTrue("no turn to play", TableWalk.untilTurnToPlay(walk, playing));
        int slot = TableWalk.playableSlot(playing);
        String card = playing.bottomCards.get(slot);
        playing.playedCardViews[slot].performClick();
        assertTrue("card not played", walk.runUntil(() -> !playing.bottomCards.contains(card), 5000));
        assertEquals(7, playing.bottomCards.size());
    }

    /** Its menu's info row shows the table's game, boot and seats, and closes by itself. */
    @Test
    public void tableInfoShowsTheGameAndBoot() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Playing playing = TableWalk.seat(walk, R.id.play_belote);

        playing.menuButton.performClick();
        playing.backMenuDialog.findViewById(R.id.rel5).performClick();
        assertTrue(playing.declareDialog.isShowing());
        assertEquals("BELOTE", ((TextView) playing.declareDialog.findViewById(R.id.value1)).getText().toString());
        assertEquals(PrefrenceManager.formatAmount(Playing.ITEM_DELAY), ((TextView) playing.declareDialog.findViewById(R.id.value2)).getText().toString());
        assertEquals("4", ((TextView) playing.declareDialog.findViewById(R.id.value3)).getText().toString());
        assertTrue("not closed", walk.runUntil(() -> !playing.declareDialog.isShowing(), 15000));
    }
}
