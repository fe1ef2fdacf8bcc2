/*
 * Drives the friends features through the app against the StandIn server and checks both the
 * screens and the server's sets. Each test starts in the lobby. Most open BuddiesScreen, switch
 * tabs with clickTab and read rows with nameAt. The ALICE, BRUNO and CHLOE ids are the keys the
 * tests look for in the server player's friends, requestsSent and blocked collections. Fixed waits
 * come before taps on rows that have just been shown.
 */
package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.activity.BuddiesScreen;
import com.drarirel.beloteonline.activity.MessageScreen;
import com.drarirel.beloteonline.activity.ProfileScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Friends: the list the lobby's tile opens (BH), a request to a player found by id (FFBU, SFR),
 * a received request accepted in the inbox (IS, RFR), a friend removed from its profile (OUP,
 * RF), and a player blocked from its profile (BU) and unblocked in the list (UBU, BH). The stand-in's player starts with Alice (online) as a friend and a request from Bruno.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class SocialFriendsTest {
    /**
     * Player ids as the server stores them, used only to check the server's collections.
     */
    private static final String ALICE = "5f1e0c0a0000000000000002";
    private static final String BRUNO = "5f1e0c0a0000000000000003";
    private static final String CHLOE = "5f1e0c0a0000000000000004";

    @Rule public final StandIn standIn = new StandIn();

    @Test
    public void friendsAreListedByTab() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        BuddiesScreen buddies = walk.open(R.id.buddies, BuddiesScreen.class);
        assertEquals("Alice", nameAt(walk, buddies.buddiesList, 0));
        // Tab 0 starts with Alice as its only entry.
        assertEquals(1, buddies.listItems.size());

        clickTab(walk, buddies, 1);
        // Tab 1 starts empty and shows notFoundText instead of rows.
        assertEquals(0, buddies.listItems.size());
        assertEquals(View.VISIBLE, buddies.notFoundText.getVisibility());
    }

    @Test
    public void playerFoundByIdIsSentARequest() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        BuddiesScreen buddies = walk.open(R.id.buddies, BuddiesScreen.class);
        clickTab(walk, buddies, 3);
        // Tab 3 first loads two suggestions; that must finish before a search replaces the list.
        assertTrue("no suggestions", walk.runUntil(() -> buddies.suggestionList.size() == 2, 5000));

        buddies.editName.setText("100004");
        buddies.findViewById(R.id.done).performClick();
        assertTrue("not found", walk.runUntil(() -> buddies.listItems.size() == 1, 5000));
        // The search field is rewritten with the prefix the app adds to a bare number, so "100004"
        // becomes "PI100004".
        assertEquals("PI100004", buddies.editName.getText().toString());
        assertEquals("Chloe", nameAt(walk, buddies.buddiesList, 0));

        walk.runUntil(() -> false, 1200);
        buddies.buddiesList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_invite).performClick();
        // The request counts as sent only when the toast appears, which follows the server's
        // answer, and the server must also list Chloe's id.
        assertTrue("no request", walk.runUntil(() -> buddies.getString(R.string.friend_request_sent).equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(standIn.server.player().requestsSent.contains(CHLOE));
    }

    @Test
    public void requestAcceptedInTheInboxMakesAFriend() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        MessageScreen inbox = walk.open(R.id.inbox, MessageScreen.class);
        walk.runUntil(() -> false, 600);
        inbox.findViewById(R.id.tab_frm2).performClick();
        // The notifications tab holds two entries. Row 0 is Bruno's request, and both the list and
        // its laid-out views must reach two before the tap.
        assertTrue("no request", walk.runUntil(() -> inbox.notiList.size() == 2 && inbox.notificationList.getChildCount() == 2, 5000));
        walk.runUntil(() -> false, 1200);
        inbox.notificationList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_accept).performClick();
        // Accepting removes the request row, leaving one notification.
        assertTrue("not accepted", walk.runUntil(() -> inbox.notiList.size() == 1, 5000));
        assertTrue(standIn.server.player().friends.contains(BRUNO));
        walk.back();

        BuddiesScreen buddies = walk.open(R.id.buddies, BuddiesScreen.class);
        clickTab(walk, buddies, 1);
        // Bruno, now a friend, is listed on tab 1.
        assertEquals("Bruno", nameAt(walk, buddies.buddiesList, 0));
    }

    @Test
    public void friendIsRemovedFromTheirProfile() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        BuddiesScreen buddies = walk.open(R.id.buddies, BuddiesScreen.class);
        // The returned name is not used; the call only waits until row 0 is laid out before its
        // picture is tapped.
        nameAt(walk, buddies.buddiesList, 0);
        walk.runUntil(() -> false, 1200);
        buddies.buddiesList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.user_img).performClick();
        assertTrue("no profile", walk.runUntilScreen(ProfileScreen.class, 5000));
        ProfileScreen profile = (ProfileScreen) walk.current();
        assertEquals("Alice", profile.nameText.getText().toString());
        assertTrue(profile.isFriend);

        // On a friend's profile, button 0 removes the friend; isFriend turns false once the server
        // answers.
        profile.actionButtonViews[0].performClick();
        assertTrue("not removed", walk.runUntil(() -> !profile.isFriend, 5000));
        assertFalse(standIn.server.player().friends.contains(ALICE));
    }

    @Test
    public void playerBlockedFromTheirProfileIsUnblockedInTheList() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        BuddiesScreen buddies = walk.open(R.id.buddies, BuddiesScreen.class);
        nameAt(walk, buddies.buddiesList, 0);
        walk.runUntil(() -> false, 1200);
        ProfileScreen profile = walk.open(R.id.user_img, ProfileScreen.class);
        // Button 2 blocks the player; while blocked, button 1 (the chat button) is disabled.
        profile.actionButtonViews[2].performClick();
        assertTrue("not blocked", walk.runUntil(() -> profile.blockedByMe, 5000));
        assertFalse(profile.actionButtonViews[1].isEnabled());
        assertTrue(standIn.server.player().blocked.contains(ALICE));
        walk.back();
        // Two backs leave the profile and then the list, so the list opened next is built fresh.
        walk.back();

        BuddiesScreen again = walk.open(R.id.buddies, BuddiesScreen.class);
        // Once blocked, Alice no longer appears in the list, which leaves it empty.
        assertEquals(0, again.listItems.size());
        clickTab(walk, again, 2);
        assertEquals("Alice", nameAt(walk, again.buddiesList, 0));
        walk.runUntil(() -> false, 1200);
        TextView unblock = again.buddiesList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_invite);
        // On tab 2 the row's invite button carries the unblock text, and tapping it unblocks.
        assertEquals(again.getString(R.string.un_block), unblock.getText().toString());
        unblock.performClick();
        // Unblocking empties both the blocked list and the rows shown.
        assertTrue("not unblocked", walk.runUntil(() -> again.blockedList.size() == 0 && again.listItems.size() == 0, 5000));
        assertFalse(standIn.server.player().blocked.contains(ALICE));
    }

    private static void clickTab(AppWalk walk, BuddiesScreen buddies, int tab) throws Exception {
        buddies.tabLayouts[tab].performClick();
        // A 300 ms wait lets the tab switch run before selectedTab is checked.
        walk.runUntil(() -> false, 300);
        assertEquals(tab, buddies.selectedTab);
    }

    /** The name shown on a row of the list, once the row is laid out. */
    private static String nameAt(AppWalk walk, RecyclerView list, int position) throws Exception {
        // A row has no view holder until the RecyclerView lays it out, so the row is waited for
        // before it is read.
        assertTrue("no row " + position, walk.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5000));
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.user_name)).getText().toString();
    }
}
