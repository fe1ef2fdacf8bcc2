/*
 * Covers the inbox and chat against the StandIn server, checking the screen's lists and the server
 * player's chats, gold, goldHistory and levelUpBonuses. Conversations appear as rows of
 * notificationList; openChat taps a row's accept button to open chatDialog. The notifications tab
 * (tab_frm2) holds a friend request and a league reward, plus any level-up bonus a test adds, and
 * the offers tab (tab_frm3) holds purchasable offers. The billing state set by PaidPurchases is
 * static, so it is reset after each test.
 */
package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.billingclient.api.PaidPurchases;
import com.drarirel.beloteonline.activity.BuddiesScreen;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.MessageScreen;
import com.drarirel.beloteonline.activity.ProfileScreen;
import com.drarirel.beloteonline.model.Reward;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The inbox the lobby's tile opens (ND): the conversations with their last message, a chat
 * opened from one (GMAM), a message sent in it (PC) and listed again when the chat is reopened,
 * a conversation deleted (DCM), a league reward collected from the notifications (IS, CR); and
 * the chat opened from a friend's profile (OCH, GMAM, PC). The stand-in's
 * player starts with one conversation, Alice's "Hello! A game tonight?".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class SocialInboxTest {
    /**
     * Key of Alice's conversation in the server player's chats map.
     */
    private static final String ALICE = "5f1e0c0a0000000000000002";

    @Rule public final StandIn standIn = new StandIn();

    @After
    public void stop() {
        // PaidPurchases is set statically, so a paid state left by the offers test would leak into
        // later tests in the same run.
        PaidPurchases.set(false);
    }

    @Test
    public void inboxListsTheConversations() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        MessageScreen inbox = walk.open(R.id.inbox, MessageScreen.class);
        View row = row(walk, inbox, 0);
        assertEquals("Alice", ((TextView) row.findViewById(R.id.user_name)).getText().toString());
        assertEquals("Hello! A game tonight?", ((TextView) row.findViewById(R.id.msg)).getText().toString());
        // txtMsg is the empty-inbox text: hidden while a conversation exists, and shown once the
        // last one is deleted.
        assertEquals(View.GONE, inbox.txtMsg.getVisibility());
    }

    @Test
    public void sentMessageIsListedInTheChat() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        MessageScreen inbox = walk.open(R.id.inbox, MessageScreen.class);
        openChat(walk, inbox);
        assertEquals(1, inbox.chatMessages.size());

        EditText input = inbox.chatDialog.findViewById(R.id.editname);
        input.setText("Yes, at eight");
        inbox.chatDialog.findViewById(R.id.send).performClick();
        // The input is cleared right after the send tap, before the server answers.
        assertEquals("", input.getText().toString());
        // The server's copy of the conversation grows from Alice's one message to two.
        assertTrue("not sent", walk.runUntil(() -> standIn.server.player().chats.get(ALICE).size() == 2, 5000));

        // Closed and opened again, the chat lists the message from the server's history.
        inbox.chatDialog.findViewById(R.id.close).performClick();
        assertFalse(inbox.chatDialog.isShowing());
        openChat(walk, inbox);
        // On reopening, the messages come from the server's history, so both the received and the
        // sent message are listed.
        assertEquals(2, inbox.chatMessages.size());
        // Chat messages are held as Reward objects; a sent message carries its text and a value of
        // 0.
        Reward sent = (Reward) inbox.chatMessages.get(1);
        assertEquals("Yes, at eight", sent.text);
        assertEquals(0, sent.value);
        assertEquals(2, inbox.chatRecycler.getAdapter().getItemCount());
    }

    @Test
    public void blankMessageIsNotSent() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        MessageScreen inbox = walk.open(R.id.inbox, MessageScreen.class);
        openChat(walk, inbox);
        EditText input = inbox.chatDialog.findViewById(R.id.editname);
        input.setText("   ");
        inbox.chatDialog.findViewById(R.id.send).performClick();
        walk.runUntil(() -> false, 1000);
        // After a second of running, a whitespace-only message has reached neither the chat nor
        // the server.
        assertEquals(1, inbox.chatMessages.size());
        assertEquals(1, standIn.server.player().chats.get(ALICE).size());
    }

    @Test
    public void deletedConversationLeavesTheList() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        MessageScreen inbox = walk.open(R.id.inbox, MessageScreen.class);
        walk.runUntil(() -> false, 1200);
        // On a conversation row, the reject button deletes the conversation.
        row(walk, inbox, 0).findViewById(R.id.btn_reject).performClick();
        assertTrue("not deleted", walk.runUntil(() -> inbox.msgList.size() == 0, 5000));
        assertEquals(View.VISIBLE, inbox.txtMsg.getVisibility());
        assertFalse(standIn.server.player().chats.containsKey(ALICE));
    }

    @Test
    public void leagueRewardIsCollected() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        MessageScreen inbox = walk.open(R.id.inbox, MessageScreen.class);
        walk.runUntil(() -> false, 600);
        inbox.findViewById(R.id.tab_frm2).performClick();
        // The reward is row 1 of two, so its view holder must exist before the row is read.
        assertTrue("no reward", walk.runUntil(() -> inbox.notiList.size() == 2 && inbox.notificationList.findViewHolderForAdapterPosition(1) != null, 5000));
        View reward = row(walk, inbox, 1);
        assertEquals(View.VISIBLE, reward.findViewById(R.id.btn_collect).getVisibility());
        walk.runUntil(() -> false, 1200);
        reward.findViewById(R.id.btn_collect).performClick();
        assertTrue("not collected", walk.runUntil(() -> inbox.notiList.size() == 1, 5000));
        // Starting gold 5000 plus the 500 reward gives 5500; the reward is also the newest entry
        // of the gold history.
        assertEquals(5500, standIn.server.player().gold);
        assertEquals("League reward", standIn.server.player().goldHistory.get(0).path("tp").asText());
        // The stored gold updates only after the server's answer, so it is waited for separately.
        assertTrue("gold not stored", walk.runUntil(() -> PrefrenceManager.getGold() == 5500, 5000));
    }

    /**
     * A level-up bonus notification claimed with its video: paid (VR), the notification goes
     * (RND) and the next video waits (1120).
     */
    @Test
    public void bonusClaimedWithAVideoLeavesTheNotifications() throws Exception {
        // The row's video icons turn without end: the frames follow the walk's clock.
        ShadowChoreographer.setPaused(true);
        // A 300-gold bonus under key n3 adds a third notification to the two the player starts
        // with.
        standIn.server.player().levelUpBonuses.put("n3", 300L);
        AppWalk walk = AppWalk.toLobby();
        MessageScreen inbox = walk.open(R.id.inbox, MessageScreen.class);
        walk.runUntil(() -> false, 600);
        inbox.findViewById(R.id.tab_frm2).performClick();
        assertTrue("no bonus", walk.runUntil(() -> inbox.notiList.size() == 3, 5000));
        // The third row may lie below the visible rows, and scrolling makes the RecyclerView lay
        // it out.
        inbox.notificationList.scrollToPosition(2);
        View bonus = row(walk, inbox, 2);
        walk.runUntil(() -> false, 1200);
        bonus.findViewById(R.id.btn_watch_video_frm).performClick();
        // 5000 plus the 300 bonus gives 5300 once the video reward is paid.
        assertTrue("not paid", walk.runUntil(() -> standIn.server.player().gold == 5300, 5000));
        assertTrue("notification stays", walk.runUntil(() -> inbox.notiList.size() == 2, 5000));
        assertTrue(standIn.server.player().levelUpBonuses.isEmpty());
        // After a paid video the inbox holds back the next one.
        assertTrue(inbox.videoCooldownActive);
    }

    @Test
    public void chatOpensFromAFriendsProfile() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        BuddiesScreen buddies = walk.open(R.id.buddies, BuddiesScreen.class);
        assertTrue("no friend", walk.runUntil(() -> buddies.buddiesList.findViewHolderForAdapterPosition(0) != null, 5000));
        buddies.buddiesList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.user_img).performClick();
        assertTrue("no profile", walk.runUntilScreen(ProfileScreen.class, 5000));
        ProfileScreen profile = (ProfileScreen) walk.current();
        // On a friend's profile, button 1 opens the chat, with the same conversation as the inbox.
        profile.actionButtonViews[1].performClick();
        assertTrue("no chat", walk.runUntil(() -> profile.chatDialog != null && profile.chatDialog.isShowing(), 5000));
        assertEquals(1, profile.chatMessages.size());
        assertEquals("Hello! A game tonight?", ((Reward) profile.chatMessages.get(0)).text);

        EditText input = profile.chatDialog.findViewById(R.id.editname);
        input.setText("See you there");
        profile.chatDialog.findViewById(R.id.send).performClick();
        assertTrue("not sent", walk.runUntil(() -> standIn.server.player().chats.get(ALICE).size() == 2, 5000));
        // The profile's own message list grows with the sent message, as the inbox's does.
        assertEquals(2, profile.chatMessages.size());
    }

    /** Opens the chat of the first conversation with its reply button. */
    /** An offer of the offers tab bought (billing set to paid): the gold it credits (HPG) is stored. */
    @Test
    public void offerBoughtFromTheOffersTabIsStored() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        // The offers tab needs the dashboard's pack product loaded before it can sell anything.
        assertTrue(walk.runUntil(() -> Dashboard.packProduct != null, 5000));
        MessageScreen inbox = walk.open(R.id.inbox, MessageScreen.class);
        walk.runUntil(() -> false, 1200);
        inbox.findViewById(R.id.tab_frm3).performClick();
        // The gold is read before billing is set to paid, so any credit shows up as an increase.
        long gold = standIn.server.player().gold;
        PaidPurchases.set(true);
        row(walk, inbox, 0).findViewById(R.id.btn_collect).performClick();
        assertTrue("not credited", walk.runUntil(() -> standIn.server.player().gold > gold, 5000));
        // The app's stored gold must end up equal to the server's new total.
        assertTrue("not stored", walk.runUntil(() -> PrefrenceManager.getGold() == standIn.server.player().gold, 5000));
    }

    private static void openChat(AppWalk walk, MessageScreen inbox) throws Exception {
        walk.runUntil(() -> false, 1200);
        // On a conversation row, the accept button opens the chat.
        row(walk, inbox, 0).findViewById(R.id.btn_accept).performClick();
        assertTrue("no chat", walk.runUntil(() -> inbox.chatDialog != null && inbox.chatDialog.isShowing(), 5000));
    }

    private static View row(AppWalk walk, MessageScreen inbox, int position) throws Exception {
        // Waits until the RecyclerView has laid out the row before returning its view.
        assertTrue("no row " + position, walk.runUntil(() -> inbox.notificationList.findViewHolderForAdapterPosition(position) != null, 5000));
        return inbox.notificationList.findViewHolderForAdapterPosition(position).itemView;
    }
}
