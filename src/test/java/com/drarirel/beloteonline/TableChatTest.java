package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.activity.GoldStore;
import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.challenge.ActiveBoosterDialog;
import app.state.GameUtils;

/**
 * Chat at the table: a typed line, a quick message and an emoji go to the table (COT, SGIF) and
 * come back shown at the player's seat; a gift chosen for another player (GGD, SGTUNEW) shows at
 * its seat and costs the player its price (SGTU).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class TableChatTest {
    @Rule public final StandIn standIn = new StandIn();

    /** A gift the server refuses for the gold (3005): the not-enough popup's store button opens the store. */
    @Test
    public void refusedGiftsPopupOpensTheStore() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Playing playing = TableWalk.seat(walk, R.id.play_belote);
        // The game's start countdown closes the table's dialogs: the gifts are asked for after it.
        assertTrue("no deal", walk.runUntil(() -> playing.bottomCards.size() == 5 && playing.centerMessageText.getVisibility() != View.VISIBLE, 15000));
        // 50 gold is below the 100 the first gift costs (see the other test), so the server
        // refuses it.
        standIn.server.player().gold = 50;
        // Seat 1 is another player's seat; tapping its icon opens the gifts dialog as gameDialog.
        playing.seatIcons[1].performClick();
        assertTrue("no gifts", walk.runUntil(() -> playing.gameDialog != null && playing.gameDialog.isShowing(), 5000));
        // The gift list is the second child of the dialog content's root layout.
        RecyclerView gifts = (RecyclerView) ((ViewGroup) ((ViewGroup) playing.gameDialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        walk.runUntil(() -> gifts.getChildCount() > 0, 3000);
        gifts.getChildAt(0).performClick();
        // The refusal shows the static ActiveBoosterDialog.privateDialog rather than a dialog
        // owned by the table.
        assertTrue("no popup", walk.runUntil(() -> ActiveBoosterDialog.privateDialog != null && ActiveBoosterDialog.privateDialog.isShowing(), 5000));
        ActiveBoosterDialog.privateDialog.findViewById(R.id.go_to_store).performClick();
        assertTrue("no store; screens " + walk.screens, walk.runUntilScreen(GoldStore.class, 10000));
        // runUntil returns false when the condition stays unmet for 2000 ms, so this asserts the
        // table is still alive under the store.
        assertFalse("the table closed under the store", walk.runUntil(playing::isFinishing, 2000));
    }

    @Test
    public void typedLineQuickMessageAndEmojiShowAtTheSeat() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Playing playing = TableWalk.seat(walk, R.id.play_belote);

        playing.findViewById(R.id.chat_button).performClick();
        EditText input = playing.chatDialog.findViewById(R.id.chat_input);
        // The padding is intentional: the seat later shows "Bonsoir", so the sent line is trimmed.
        input.setText("  Bonsoir  ");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Sending clears the input right away, before any answer comes back.
        assertEquals("", input.getText().toString());
        // meldBanners[0] is the player's own seat banner, where chat echoed by the server appears.
        assertTrue("line not shown", walk.runUntil(() -> "Bonsoir".equals(playing.meldBanners[0].getText().toString()), 5000));

        RecyclerView messages = playing.chatDialog.findViewById(R.id.chat_messages);
        walk.runUntil(() -> messages.getChildCount() > 0, 3000);
        // The quick message at adapter position 1 is the one expected as "Good luck!"; choosing it
        // also closes the chat dialog.
        messages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.single_msg_lin).performClick();
        assertTrue("chat not closed", walk.runUntil(() -> !playing.chatDialog.isShowing(), 3000));
        assertTrue("message not shown", walk.runUntil(() -> "Good luck!".equals(playing.meldBanners[0].getText().toString()), 5000));

        playing.findViewById(R.id.chat_button).performClick();
        RecyclerView emojis = playing.chatDialog.findViewById(R.id.chat_emojis);
        walk.runUntil(() -> emojis.getChildCount() > 0, 3000);
        // The emoji at adapter position 2 is expected to show as pl_emoji_13 at the player's
        // avatar.
        emojis.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.Emoji).performClick();
        assertTrue("emoji not shown", walk.runUntil(() -> playing.avatarLeftIcon.getVisibility() == View.VISIBLE, 5000));
        // The Robolectric shadow tells which resource the avatar's drawable was created from.
        assertEquals(R.drawable.pl_emoji_13, org.robolectric.Shadows.shadowOf(playing.avatarLeftIcon.getDrawable()).getCreatedFromResId());

        // The game's start countdown closes the table's dialogs: the gift is sent after it.
        assertTrue("no deal", walk.runUntil(() -> playing.bottomCards.size() == 5 && playing.centerMessageText.getVisibility() != View.VISIBLE, 15000));
        // The local gold is read before sending, so the deduction can be checked exactly.
        long gold = PrefrenceManager.getGold();
        playing.seatIcons[1].performClick();
        assertTrue("no gifts", walk.runUntil(() -> playing.gameDialog != null && playing.gameDialog.isShowing(), 5000));
        RecyclerView gifts = (RecyclerView) ((ViewGroup) ((ViewGroup) playing.gameDialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        walk.runUntil(() -> gifts.getChildCount() > 0, 3000);
        // A gift's card sits 20 below the cell's top, its picture 10 below the card's.
        View cell = gifts.getChildAt(0);
        // Margins scale from a 720-high reference, with integer division; for example, refHeight
        // 1440 gives 40 and 20.
        assertEquals(GameUtils.refHeight * 20 / 720, ((ViewGroup.MarginLayoutParams) cell.findViewById(R.id.item_back).getLayoutParams()).topMargin);
        assertEquals(GameUtils.refHeight * 10 / 720, ((ViewGroup.MarginLayoutParams) cell.findViewById(R.id.img).getLayoutParams()).topMargin);
        gifts.getChildAt(0).performClick();
        assertTrue("gift not shown", walk.runUntil(() -> playing.bottomChip.getVisibility() == View.VISIBLE, 5000));
        // The chip's tag is the gift's asset path.
        assertEquals("gift/coffee.png", playing.bottomChip.getTag());
        // The price, 100 for this gift, leaves both the local balance and the server's record.
        assertEquals(gold - 100, PrefrenceManager.getGold());
        assertEquals(gold - 100, standIn.server.player().gold);
    }
}
