package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.LogIn;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Invite, promo game and rating from the lobby's "more" menu. Invite shares the player's
 * invitation link (invitedby: its id, unicode: its referral code); a friend who opens the app
 * with that link logs in with the referral code (SP rfc). The promoted game (config MOREGAME)
 * opens in the store. Rating with four stars opens the game's store page, with two the feedback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class ExtraInviteTest {
    @Rule public final StandIn standIn = new StandIn(server -> server.setConfig("MOREGAME", "\"com.example.othergame\""));

    @Test
    public void invitationLinkBringsTheFriendInWithTheReferralCode() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();
        lobby.findViewById(R.id.more_menu).performClick();
        Dashboard.goldDialog.findViewById(R.id.more_invite).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri link = Uri.parse(share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(standIn.server.player().id, link.getQueryParameter("invitedby"));
        assertEquals(standIn.server.player().referralCode, link.getQueryParameter("unicode"));
        assertEquals("", standIn.server.player().invitedWith);

        // The friend's phone: no stored login, the app opened with the link.
        AppWalk.finish();
        PrefrenceManager.editor.clear().commit();
        AppWalk.prepare(standIn.server.configUrl());
        AppWalk friend = new AppWalk(new Intent(Intent.ACTION_VIEW, link));
        assertTrue("no login screen", friend.runUntilScreen(LogIn.class, 20000));
        friend.runUntil(() -> false, 1500);
        ((LogIn) friend.current()).buyButtons[1].performClick();
        assertTrue("no lobby", friend.runUntilScreen(Dashboard.class, 20000));
        assertEquals(standIn.server.player().referralCode, standIn.server.player().invitedWith);
    }

    @Test
    public void promoGameAndRatingOpenTheStore() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();
        lobby.findViewById(R.id.more_menu).performClick();
        Dashboard.goldDialog.findViewById(R.id.more_promo_game).performClick();
        assertEquals(Uri.parse("market://details?id=com.example.othergame"),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());

        walk.runUntil(() -> false, 1200);
        lobby.findViewById(R.id.more_menu).performClick();
        Dashboard.goldDialog.findViewById(R.id.more_rate).performClick();
        Dashboard.infoDialog.findViewById(R.id.star2).performClick();
        Dashboard.infoDialog.findViewById(R.id.submit).performClick();
        assertTrue(lobby.exitDialog2.isShowing());

        lobby.showRateDialog();
        Dashboard.infoDialog.findViewById(R.id.star4).performClick();
        Dashboard.infoDialog.findViewById(R.id.submit).performClick();
        assertEquals(Uri.parse("market://details?id=" + lobby.getPackageName()),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
    }
}
