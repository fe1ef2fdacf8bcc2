package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.activity.InviteToPlay;
import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.activity.PrivateTable;
import com.drarirel.beloteonline.model.InviteModel;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.state.GameUtils;

/**
 * Inviting players to one's private table: the table the player created, with its code and the
 * player alone at it, asks ITPL, whose answer opens InviteToPlay with the players who have the
 * gold for the table and the friends among them; a
 * player's invite button sends ITP with the table's code; the ID tab finds a player by unique id
 * (FFBU) and shows that player alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class RoomInviteToPlayTest {
    @Rule public final StandIn standIn = new StandIn();

    @Before
    public void start() throws Exception {
        Playing.uiHandler = null;
        PrivateTable.timerHandler = null;
        PrivateTable.lastTapTime = 0;
        InviteToPlay.handler = null;
    }

    @Test
    public void invitesPlayersToTheTable() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        PrivateTable privateTable = walk.open(R.id.private_table, PrivateTable.class);
        RecyclerView boots = privateTable.tableSlots;
        assertTrue("no boots", walk.runUntil(() -> boots.getChildCount() > 1, 5000));
        boots.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_play_now).performClick();
        // The player sits alone at the table it created: the table asks whom to invite.
        assertTrue("no invite screen", walk.runUntilScreen(InviteToPlay.class, 10000));
        assertEquals(Playing.class, walk.screens.get(walk.screens.size() - 2));
        InviteToPlay invite = (InviteToPlay) walk.current();
        // Robot Nord has not the gold for a table of 500.
        assertEquals(2, invite.playersList.size());
        assertEquals(1, invite.friendsList.size());
        assertTrue("no rows", walk.runUntil(() -> invite.playerList.getChildCount() == 2, 5000));

        invite.playerList.getChildAt(0).findViewById(R.id.btn_invite).performClick();
        List<String> invitations = standIn.server.rooms().invitations;
        assertTrue("no ITP", walk.runUntil(() -> invitations.contains("PI200001 " + GameUtils.tableId), 5000));
        assertFalse(((InviteModel) invite.playersList.get(0)).enabled);

        invite.findViewById(R.id.imgBg3).performClick();
        invite.nameInput.setText("200003");
        invite.doneButton.performClick();
        assertTrue("not found", walk.runUntil(() -> invite.listItems.size() == 1 && invite.playerList.getChildCount() == 1, 5000));
        assertEquals("Robot Ouest", ((TextView) invite.playerList.getChildAt(0).findViewById(R.id.user_name)).getText().toString());
    }
}
