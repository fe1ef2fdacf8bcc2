/*
 * Walks the app to the lobby, has the rule's server push VIP points twice, and checks the VIP tile
 * and the level popup after each push. A push of 500 must show level 1 at 750 of 1000 with no
 * popup. A further 300 must move the tile to level 2 at 50 of 2000 and open the popup with level 2
 * and the vip2 stone. Closing the popup must hide it and leave the stone with no animation.
 */
package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.standin.ExtraAnswers;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * VIP progress in the lobby: the server's UVLP (points earned) shows on the VIP tile; UVL (the
 * next VIP level reached) shows there too and opens the VIP popup, whose close button stops its
 * pulse and closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class ExtraVipTest {
    @Rule public final StandIn standIn = new StandIn();

    @Test
    public void lobbyShowsTheVipProgressTheServerSent() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();
        TextView tile = lobby.findViewById(R.id.vip);

        ExtraAnswers.vipPoints(standIn.server, 500);
        String progress = lobby.getString(R.string.lobby_vip_progress, 1, PrefrenceManager.formatNumber(750), PrefrenceManager.formatNumber(1000));
        // The tile changes only after the pushed message is handled, so the check polls for up to
        // 5000 ms instead of reading the text once.
        assertTrue("no VIP progress", walk.runUntil(() -> tile.getText().toString().equals(progress), 5000));
        // Checking that 500 points alone open no popup shows that the popup seen later comes from
        // the second push.
        assertNull(lobby.vipUnlockDialog);

        // The second push makes the total cross a level: the tile must then read 50 of 2000 at
        // level 2, not 800 of anything.
        ExtraAnswers.vipPoints(standIn.server, 300);
        assertTrue("no VIP level popup", walk.runUntil(() -> lobby.vipUnlockDialog != null && lobby.vipUnlockDialog.isShowing(), 5000));
        assertEquals(lobby.getString(R.string.lobby_vip_progress, 2, PrefrenceManager.formatNumber(50), PrefrenceManager.formatNumber(2000)),
                tile.getText().toString());
        assertEquals(lobby.getString(R.string.lobby_vip_level, 2),
                ((TextView) lobby.vipUnlockDialog.findViewById(R.id.vip_level)).getText().toString());
        ImageView stone = lobby.vipUnlockDialog.findViewById(R.id.vip_stone);
        // The shadow's getCreatedFromResId gives the resource the stone's drawable was loaded
        // from, which is how the test tells which stone image is shown.
        assertEquals(R.drawable.vip2, Shadows.shadowOf(stone.getDrawable()).getCreatedFromResId());
        lobby.vipUnlockDialog.findViewById(R.id.close).performClick();
        assertFalse(lobby.vipUnlockDialog.isShowing());
        // A null animation after the close means the pulse was cleared, not merely hidden along
        // with the dialog.
        assertNull(stone.getAnimation());
    }
}
