package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.PaidPurchases;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.EventKnockOut;
import com.drarirel.beloteonline.activity.LeagueMaster;
import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.activity.ResultActivity;
import com.drarirel.beloteonline.activity.StarPlayer;
import com.drarirel.beloteonline.standin.RankingAnswers;
import com.drarirel.beloteonline.model.MuesumModel;
import com.drarirel.beloteonline.standin.Table;
import com.drarirel.beloteonline.util.EventBackgroundMusic;
import com.drarirel.beloteonline.util.PrefrenceManager;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.adapter.LeaderRewardHolder;
import app.adapter.TableViewHolder;
import app.challenge.ActiveBoosterDialog;
import app.dialogs.OfferDialogs;
import app.state.GameUtils;

import org.junit.After;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The league (LI), the knock-out event (ED, JE) and star player (SPG, JSP), each opened from its
 * lobby tile: the screen shows the server's answer, joining pays the entry the server takes, and
 * a league or event game opens the table screen (PLAYGAME).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class RankingLeagueEventTest {
    @Rule public final StandIn standIn = new StandIn();

    @After
    public void stop() {
        PaidPurchases.set(false);
    }

    /** The league's game, entry, rewards and board; play now starts the league's game. */
    @Test
    public void leagueShowsItsGameAndPlaysIt() throws Exception {
        standIn.server.player().leaguePoint = 120;
        AppWalk walk = AppWalk.toLobby();
        LeagueMaster league = walk.open(R.id.league, LeagueMaster.class);
        walk.runUntil(() -> false, 1500);
        assertTrue("no board", walk.runUntil(() -> league.infoRecycler.getChildCount() == 1, 5000));
        LeaderRewardHolder row = (LeaderRewardHolder) league.infoRecycler.findViewHolderForAdapterPosition(0);
        assertEquals(standIn.server.player().name, row.playerName.getText().toString());
        assertEquals("120", row.userPoints.getText().toString());
        assertEquals("BELOTE", league.modeTexts[0].getText().toString());
        assertEquals("500", league.modeTexts[1].getText().toString());
        assertEquals("500", league.entryChipText.getText().toString());
        assertEquals("100,000", league.rewardValueTexts[0].getText().toString());

        league.findViewById(R.id.play_now_frm).performClick();
        assertTrue("no table; screens " + walk.screens, walk.runUntilScreen(Playing.class, 20000));
        assertNotNull(standIn.server.table());
    }

    /**
     * The league's game played out (to 100 points, so one round ends it): the result shows the
     * league's score and its continue button, which leaves the table (EG) and asks for the league
     * again (LI); the league shows the points the game added, or the broken streak after a loss.
     */
    @Test
    public void leagueGamePlayedOutContinuesTheLeague() throws Exception {
        Table.setPace(30);
        standIn.server.player().leagueGameTarget = 100;
        AppWalk walk = AppWalk.toLobby();
        LeagueMaster league = walk.open(R.id.league, LeagueMaster.class);
        walk.runUntil(() -> false, 1500);
        league.findViewById(R.id.play_now_frm).performClick();
        assertTrue("no table; screens " + walk.screens, walk.runUntilScreen(Playing.class, 20000));
        Playing playing = (Playing) walk.current();
        assertTrue("no round result", TableWalk.playRound(walk, playing) > 0);
        ResultActivity result = (ResultActivity) walk.current();
        assertTrue("no league result", walk.runUntil(() -> result.continueLeagueButton.getVisibility() == View.VISIBLE, 10000));
        long points = standIn.server.player().leaguePoint;
        assertEquals(PrefrenceManager.formatNumber(points), result.leagueScoreTexts[1].getText().toString());

        walk.runUntil(() -> false, 1200);
        result.continueLeagueButton.performClick();
        assertTrue("table not left", walk.runUntil(playing::isFinishing, 10000));
        assertTrue("league not shown again", walk.runUntil(() -> points == 0
                ? league.leagueDialog != null && league.leagueDialog.isShowing()
                : league.infoRecycler.getChildCount() == 1 && PrefrenceManager.formatNumber(points).equals(
                        ((LeaderRewardHolder) league.infoRecycler.findViewHolderForAdapterPosition(0)).userPoints.getText().toString()), 10000));
    }

    /** Leaving the league asks first; giving up closes the screen. */
    @Test
    public void leagueExitAsksFirst() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        LeagueMaster league = walk.open(R.id.league, LeagueMaster.class);
        walk.runUntil(() -> false, 1500);
        league.findViewById(R.id.back_btn).performClick();
        assertTrue("no exit dialog", walk.runUntil(() -> league.exitDialog != null && league.exitDialog.isShowing(), 5000));
        assertFalse(league.isFinishing());
        walk.runUntil(() -> false, 1000);
        league.exitDialog.findViewById(R.id.giveup_btn).performClick();
        assertTrue("not closed", walk.runUntil(league::isFinishing, 5000));
    }

    /** The exit dialog's "play free" video watched (1125): the dialog closes and the league's game starts. */
    @Test
    public void leagueFreeGameStartsAfterItsVideo() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        LeagueMaster league = walk.open(R.id.league, LeagueMaster.class);
        walk.runUntil(() -> false, 1500);
        league.findViewById(R.id.back_btn).performClick();
        assertTrue("no exit dialog", walk.runUntil(() -> league.exitDialog != null && league.exitDialog.isShowing(), 5000));
        tap(league.exitDialog.findViewById(R.id.play_free));
        assertTrue("no table; screens " + walk.screens, walk.runUntilScreen(Playing.class, 20000));
        assertFalse(league.exitDialog.isShowing());
    }

    /** The league's end (LE): the league behaves as ended, so that back closes it at once. */
    @Test
    public void endedLeagueClosesWithoutAsking() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        LeagueMaster league = walk.open(R.id.league, LeagueMaster.class);
        walk.runUntil(() -> false, 1500);
        RankingAnswers.endLeague(standIn.server);
        walk.runUntil(() -> false, 1500);
        league.findViewById(R.id.back_btn).performClick();
        assertTrue("not closed", walk.runUntil(league::isFinishing, 5000));
        assertNull(league.exitDialog);
    }

    /**
     * A broken streak (no league win) asks to keep it: paying the gems asked (LLA) keeps the
     * multiplier it had, and the league shows it again.
     */
    @Test
    public void brokenLeagueStreakKeptForGems() throws Exception {
        standIn.server.player().leagueWin = 0;
        standIn.server.player().lastLeagueMultiplier = 3;
        AppWalk walk = AppWalk.toLobby();
        long gems = PrefrenceManager.getGems();
        LeagueMaster league = walk.open(R.id.league, LeagueMaster.class);
        assertTrue("no broken streak", walk.runUntil(() -> league.leagueDialog != null && league.leagueDialog.isShowing(), 5000));
        walk.runUntil(() -> false, 1000);
        league.leagueDialog.findViewById(R.id.play_now_frm1).performClick();
        assertTrue("streak not kept", walk.runUntil(() -> league.leagueMultiplier == 2, 5000));
        assertFalse(league.leagueDialog.isShowing());
        assertEquals(gems - 30, PrefrenceManager.getGems());
    }

    /**
     * Keeping a broken streak without the gems it asks opens the two-tab offer on its gems tab; a
     * gem pack bought there goes to Play Billing, which does not make it.
     */
    @Test
    public void brokenStreakWithoutTheGemsOffersGems() throws Exception {
        standIn.server.player().leagueWin = 0;
        standIn.server.player().gems = 0;
        AppWalk walk = AppWalk.toLobby();
        LeagueMaster league = walk.open(R.id.league, LeagueMaster.class);
        assertTrue("no broken streak", walk.runUntil(() -> league.leagueDialog != null && league.leagueDialog.isShowing(), 5000));
        walk.runUntil(() -> false, 1000);
        OfferDialogs.tenOfferDialog = null;
        league.leagueDialog.findViewById(R.id.play_now_frm1).performClick();
        assertTrue("no offer", walk.runUntil(() -> OfferDialogs.tenOfferDialog != null && OfferDialogs.tenOfferDialog.isShowing(), 5000));
        assertEquals(1, OfferDialogs.selectedOfferTab);

        OfferDialogs.tenOfferDialog.findViewById(R.id.btn_purchase_1).performClick();
        assertTrue("not asked of billing", walk.runUntil(() -> "league_gems".equals(PrefrenceManager.preferences.getString("PURCHASEID", "")), 5000));
        walk.runUntil(() -> false, 1000);
        assertEquals(0, PrefrenceManager.getGems());
        assertEquals(0, standIn.server.player().gems);
        assertTrue(league.leagueDialog.isShowing());
    }

    /**
     * Offers bought (billing set to paid) from the screen that showed them: the event's gold offer
     * for its fee (HPG) and the ten-offer of the league's broken streak (HPGEMS); each credit is
     * stored and shown on that screen, and the ten-offer closes.
     */
    @Test
    public void offersBoughtFromTheEventAndTheLeagueShowThere() throws Exception {
        standIn.server.player().gold = 900;
        standIn.server.player().gems = 0;
        standIn.server.player().leagueWin = 0;
        AppWalk walk = AppWalk.toLobby();
        PaidPurchases.set(true);
        OfferDialogs.offerPopupDialog = null;
        EventKnockOut event = walk.open(R.id.knock_out, EventKnockOut.class);
        walk.runUntil(() -> false, 1500);
        event.findViewById(R.id.player_chips_lin).performClick();
        assertTrue("no event offer", walk.runUntil(() -> OfferDialogs.offerPopupDialog != null && OfferDialogs.offerPopupDialog.isShowing(), 5000));
        walk.runUntil(() -> false, 1000);
        OfferDialogs.offerPopupDialog.findViewById(R.id.yes).performClick();
        assertTrue("gold not stored", walk.runUntil(() -> PrefrenceManager.getGold() == 50900, 5000));
        assertEquals(PrefrenceManager.formatAmount(50900), event.goldText.getText().toString());
        walk.back();

        OfferDialogs.tenOfferDialog = null;
        LeagueMaster league = walk.open(R.id.league, LeagueMaster.class);
        assertTrue("no broken streak", walk.runUntil(() -> league.leagueDialog != null && league.leagueDialog.isShowing(), 5000));
        walk.runUntil(() -> false, 1000);
        league.leagueDialog.findViewById(R.id.play_now_frm1).performClick();
        assertTrue("no offer", walk.runUntil(() -> OfferDialogs.tenOfferDialog != null && OfferDialogs.tenOfferDialog.isShowing(), 5000));
        OfferDialogs.tenOfferDialog.findViewById(R.id.btn_purchase_1).performClick();
        assertTrue("gems not stored", walk.runUntil(() -> PrefrenceManager.getGems() == 100, 5000));
        assertEquals(PrefrenceManager.formatNumber(100), league.gemsValueText.getText().toString());
        assertFalse(OfferDialogs.tenOfferDialog.isShowing());
    }

    /** Joining pays the event's fee and shows the player joined; then play now starts its game. */
    @Test
    public void eventJoinPaysTheFeeThenPlays() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        long gold = PrefrenceManager.getGold();
        EventKnockOut event = walk.open(R.id.knock_out, EventKnockOut.class);
        walk.runUntil(() -> false, 1500);
        assertFalse(event.isJoined);
        assertEquals("1K", event.entryChipText.getText().toString());
        // The event's music plays while the screen is shown.
        boolean music = false;
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            music |= started.getComponent() != null && started.getComponent().getClassName().equals(EventBackgroundMusic.class.getName());
        }
        assertTrue("no event music", music);

        event.findViewById(R.id.player_chips_lin).performClick();
        assertTrue("not joined", walk.runUntil(() -> event.isJoined, 10000));
        assertEquals(gold - 1000, PrefrenceManager.getGold());
        assertEquals(PrefrenceManager.formatAmount(gold - 1000), event.goldText.getText().toString());

        // The join animation ends with the chips button shown again, now to play.
        assertTrue("no play button", walk.runUntil(() -> event.playerChipsLayout.getVisibility() == View.VISIBLE, 5000));
        assertEquals(event.getString(R.string.play_now), event.playNowButton.getText().toString());
        walk.runUntil(() -> false, 1000);
        event.findViewById(R.id.player_chips_lin).performClick();
        assertTrue("no table; screens " + walk.screens, walk.runUntilScreen(Playing.class, 20000));
    }

    /** The event won (its ten games): its win dialog's collect (ECSR) pays the reward. */
    @Test
    public void eventWonPaysItsRewardWhenCollected() throws Exception {
        standIn.server.player().eventJoined = true;
        standIn.server.player().eventGames = 10;
        AppWalk walk = AppWalk.toLobby();
        long gold = PrefrenceManager.getGold();
        EventKnockOut event = walk.open(R.id.knock_out, EventKnockOut.class);
        assertTrue("no win dialog", walk.runUntil(() -> event.winDialog != null && event.winDialog.isShowing(), 5000));
        assertEquals(PrefrenceManager.formatAmount(500000), ((TextView) event.winDialog.findViewById(R.id.txt_gold)).getText().toString());

        walk.runUntil(() -> false, 1200);
        event.winDialog.findViewById(R.id.collct_btn).performClick();
        assertTrue("not paid", walk.runUntil(() -> PrefrenceManager.getGold() == gold + 500000, 10000));
        assertEquals(PrefrenceManager.formatAmount(gold + 500000), event.goldText.getText().toString());
        assertFalse(event.winDialog.isShowing());
        assertTrue("not begun anew", walk.runUntil(() -> !event.isJoined, 5000));
    }

    /**
     * A lost event game opens the continue popup once its text is written; continuing for the
     * game's notes (RJOIN) pays them and keeps the player in the event, and the popup goes.
     */
    @Test
    public void eventLossContinuedForNotes() throws Exception {
        standIn.server.player().eventJoined = true;
        standIn.server.player().eventGames = 4;
        standIn.server.player().eventRejoin = true;
        AppWalk walk = AppWalk.toLobby();
        long notes = PrefrenceManager.getNotes();
        EventKnockOut event = walk.open(R.id.knock_out, EventKnockOut.class);
        assertTrue("no continue", walk.runUntil(() -> event.rejoinPopup.getVisibility() == View.VISIBLE && event.collectButtons[0].isEnabled(), 10000));
        assertEquals("5", event.boxTexts[0].getText().toString());

        walk.runUntil(() -> false, 1000);
        event.findViewById(R.id.collect1).performClick();
        assertTrue("popup not gone", walk.runUntil(() -> event.rejoinPopup.getVisibility() == View.GONE, 10000));
        assertEquals(notes - 5, PrefrenceManager.getNotes());
        assertTrue(event.isJoined);
        assertFalse(event.canRejoin);
    }

    /** A lost game that allows a video continues for nothing once the video is watched (1189). */
    @Test
    public void eventLossContinuedForAVideo() throws Exception {
        standIn.server.player().eventJoined = true;
        standIn.server.player().eventGames = 1;
        standIn.server.player().eventRejoin = true;
        AppWalk walk = AppWalk.toLobby();
        long notes = PrefrenceManager.getNotes();
        long gems = PrefrenceManager.getGems();
        EventKnockOut event = walk.open(R.id.knock_out, EventKnockOut.class);
        assertTrue("no continue", walk.runUntil(() -> event.rejoinPopup.getVisibility() == View.VISIBLE && event.collectButtons[2].isEnabled(), 10000));
        assertEquals(event.getString(R.string.watch_video2), event.collectButtons[2].getText().toString());

        walk.runUntil(() -> false, 1000);
        event.findViewById(R.id.collect3).performClick();
        assertTrue("popup not gone", walk.runUntil(() -> event.rejoinPopup.getVisibility() == View.GONE, 10000));
        assertFalse(standIn.server.player().eventRejoin);
        assertTrue(event.isJoined);
        assertEquals(notes, PrefrenceManager.getNotes());
        assertEquals(gems, PrefrenceManager.getGems());
    }

    /**
     * The continue's video closed before its end (1086): the popup asks again. A video continue
     * the server no longer allows (RJOIN refused): the alert's OK closes the event (1068).
     */
    @Test
    public void eventContinueVideoClosedEarlyAsksAgainAndARefusalCloses() throws Exception {
        standIn.server.player().eventJoined = true;
        standIn.server.player().eventGames = 1;
        standIn.server.player().eventRejoin = true;
        AppWalk walk = AppWalk.toLobby();
        EventKnockOut event = walk.open(R.id.knock_out, EventKnockOut.class);
        assertTrue("no continue", walk.runUntil(() -> event.rejoinPopup.getVisibility() == View.VISIBLE && event.collectButtons[2].isEnabled(), 10000));
        closedEarly(true);
        try {
            tap(event.findViewById(R.id.collect3));
            assertTrue("popup not back", walk.runUntil(() -> event.collectButtons[2].isEnabled()
                    && event.rejoinCloseButton.getVisibility() == View.VISIBLE, 5000));
        } finally {
            closedEarly(false);
        }
        standIn.server.player().eventGames = 3;
        tap(event.findViewById(R.id.collect3));
        assertTrue("no refusal", walk.runUntil(() -> ActiveBoosterDialog.errorDialog != null && ActiveBoosterDialog.errorDialog.isShowing(), 5000));
        tap(ActiveBoosterDialog.errorDialog.findViewById(R.id.yes));
        assertTrue("event not closed", walk.runUntil(event::isFinishing, 5000));
    }

    /** The Google rewarded ad stand-in's test switch: a shown ad closes before its reward. */
    private static void closedEarly(boolean early) throws Exception {
        Field field = RewardedAd.class.getDeclaredField("testClosedEarly");
        field.setAccessible(true);
        field.set(null, early);
    }

    /**
     * Joining star player pays its entry in notes; the screen then shows the paid state, where the
     * player can create a star table.
     */
    @Test
    public void starPlayerJoinPaysInNotes() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        long notes = PrefrenceManager.getNotes();
        StarPlayer star = walk.open(R.id.star_player, StarPlayer.class);
        walk.runUntil(() -> false, 1500);
        assertFalse(star.isPay);
        assertEquals(View.VISIBLE, star.payNoteRel.getVisibility());
        assertEquals("5", star.joinNotesText.getText().toString());
        assertEquals(star.getString(R.string.star_player_benefit1, 5), star.benefitTexts[0].getText().toString());
        // The star board's podium.
        assertEquals(standIn.server.player().name, star.topperNames[0].getText().toString());

        star.findViewById(R.id.pay_note_lin).performClick();
        assertTrue("not joined", walk.runUntil(() -> star.isPay, 10000));
        assertEquals(View.VISIBLE, star.progressRel.getVisibility());
        assertEquals(View.GONE, star.payNoteRel.getVisibility());
        assertEquals(notes - 5, PrefrenceManager.getNotes());
        assertEquals(PrefrenceManager.formatAmount(notes - 5), star.userNote.getText().toString());

        // Paid, the player creates a star table (the first bet, Belote): PLAYGAME opens it.
        walk.runUntil(() -> false, 1000);
        star.findViewById(R.id.icon2).performClick();
        assertEquals(View.VISIBLE, star.createTableRel.getVisibility());
        walk.runUntil(() -> false, 1000);
        star.findViewById(R.id.btn_sp_create_table).performClick();
        assertTrue("no table; screens " + walk.screens, walk.runUntilScreen(Playing.class, 20000));
    }

    /**
     * The close button asks the server (RGR); its answer closes the screen. Touched where it shows,
     * after the benefits panel was opened and closed over it.
     */
    @Test
    public void starPlayerClosesOnTheServersAnswer() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        StarPlayer star = walk.open(R.id.star_player, StarPlayer.class);
        walk.runUntil(() -> false, 1500);
        tap(star.findViewById(R.id.icon1));
        tap(star.findViewById(R.id.close_benefit));
        touch(star.findViewById(R.id.close));
        assertTrue("not closed", walk.runUntil(star::isFinishing, 5000));
    }

    /**
     * The candy draw, the museum joined: the candy's tap fetches the museum's pictures (MI) and
     * opens the cards; play (CRC) takes five candies and deals them; the card picked (MIA) is
     * revealed with its museum row, its item counted; a second draw the same; then, with two
     * candies left, play gets the not-enough-candy alert.
     */
    @Test
    public void candyDrawDealsAndRevealsAMuseumItem() throws Exception {
        // The revealed cards' glows turn without end: the frames follow the walk's clock.
        ShadowChoreographer.setPaused(true);
        standIn.server.player().candy = 12;
        standIn.server.player().museumLocked = false;
        AppWalk walk = AppWalk.toLobby();
        StarPlayer star = walk.open(R.id.star_player, StarPlayer.class);
        assertTrue(walk.runUntil(() -> !star.busy, 5000));
        assertEquals("12", star.txtCandy.getText().toString());
        tap(star.findViewById(R.id.candy_img));
        assertTrue("no candy cards", walk.runUntil(() -> star.dialogCandyOpen.getVisibility() == View.VISIBLE, 10000));
        assertFalse(star.loadingDialog.isShowing);
        for (String candies : new String[] {"7", "2"}) {
            tap(star.findViewById(R.id.play_btn_lin));
            assertTrue("not dealt", walk.runUntil(() -> star.cardViews[4].isEnabled(), 10000));
            assertEquals(candies, star.txtCandy.getText().toString());
            int card = 0;
            while (((MuesumModel) star.museumList.get(card)).isEmpty()) {
                card++;
            }
            MuesumModel item = (MuesumModel) star.museumList.get(card);
            int row = (item.getCol() - 1) / 5;
            int count = standIn.server.player().museum[row][(item.getCol() - 1) % 5];
            tap(star.cardViews[card]);
            assertTrue("not revealed", walk.runUntil(() -> star.playBtnLin.isEnabled(), 10000));
            assertEquals(count + 1, standIn.server.player().museum[row][(item.getCol() - 1) % 5]);
            assertEquals("Collection " + (row + 1), star.evolutionTitle.getText().toString());
            // The item has flown from its card to its place in the row, with its new count.
            assertEquals(View.VISIBLE, star.shoeImgs[(item.getCol() - 1) % 5].getVisibility());
            assertEquals(String.valueOf(count + 1), star.shoeCounters[(item.getCol() - 1) % 5].getText().toString());
        }
        // Two candies left: play closes the cards and shows the not-enough-candy alert.
        tap(star.playBtnLin);
        assertEquals(View.GONE, star.dialogCandyOpen.getVisibility());
        assertTrue("no alert", walk.runUntil(() -> star.popupDialog != null && star.popupDialog.isShowing(), 5000));
        assertEquals(star.getString(R.string.not_enough_candy), ((TextView) star.popupDialog.findViewById(R.id.msg)).getText().toString());
    }

    /**
     * A candy tapped by a player outside the Central Museum: its prompt's button leaves star
     * player, and the lobby asks for the museum (1177, MI), whose unlock it offers.
     */
    @Test
    public void candyOutsideTheMuseumOffersItsUnlock() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();
        StarPlayer star = walk.open(R.id.star_player, StarPlayer.class);
        assertTrue(walk.runUntil(() -> !star.busy, 5000));
        tap(star.findViewById(R.id.candy_img));
        assertTrue("no prompt", walk.runUntil(() -> star.popupDialog != null && star.popupDialog.isShowing(), 5000));
        assertEquals(star.getString(R.string.joinCentralMuseum), ((TextView) star.popupDialog.findViewById(R.id.msg)).getText().toString());
        tap(star.popupDialog.findViewById(R.id.yes));
        assertTrue("star player not left", walk.runUntil(star::isFinishing, 5000));
        walk.back();
        assertTrue("no unlock offer", walk.runUntil(() -> lobby.chooseGoldDialog != null && lobby.chooseGoldDialog.isShowing(), 10000));
    }

    /** A paid player's tap on a seat of a star table in the star player's list joins that table. */
    @Test
    public void starTableSeatJoinsTheTable() throws Exception {
        standIn.server.player().starPaid = true;
        AppWalk walk = AppWalk.toLobby();
        StarPlayer star = walk.open(R.id.star_player, StarPlayer.class);
        assertTrue("no star table", walk.runUntil(() -> star.tableRecycler.findViewHolderForAdapterPosition(0) != null, 5000));
        TableViewHolder row = (TableViewHolder) star.tableRecycler.findViewHolderForAdapterPosition(0);
        // Seat 0 is free, seat 2 a robot's.
        assertTrue(row.seatIcons[0].getVisibility() == View.VISIBLE && row.seatIcons[2].getVisibility() == View.GONE);
        tap(row.seatIcons[0]);
        assertTrue("no table; screens " + walk.screens, walk.runUntilScreen(Playing.class, 20000));
        assertFalse(star.loadingDialog.isShowing);
        Playing playing = (Playing) walk.current();
        // The star table's two robots are seated there.
        assertTrue(walk.runUntil(() -> playing.seatNames[3].getText().length() > 0, 10000));
    }

    /** An unpaid player's tap on a star table's seat asks to join star player first. */
    @Test
    public void unpaidSeatTapShowsTheJoinPrompt() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        StarPlayer star = walk.open(R.id.star_player, StarPlayer.class);
        assertTrue("no star table", walk.runUntil(() -> star.tableRecycler.findViewHolderForAdapterPosition(0) != null, 5000));
        tap(((TableViewHolder) star.tableRecycler.findViewHolderForAdapterPosition(0)).seatIcons[0]);
        assertTrue("no prompt", walk.runUntil(() -> star.popupDialog != null && star.popupDialog.isShowing(), 5000));
        assertEquals(star.getString(R.string.please_join_star_player, GameUtils.starPlayerCost), ((TextView) star.popupDialog.findViewById(R.id.msg)).getText().toString());
    }

    /**
     * A star game, the entry's one game: its result shows the star points before and after and the
     * candies won, then the game-over panel; its Refill (a chance left) starts the next entry
     * (JSP) and the result screen leaves the star player screen in its new state.
     */
    @Test
    public void starGameShowsItsPointsCandiesAndGameOver() throws Exception {
        Table.setPace(30);
        Table.setGameTarget(100);
        standIn.server.player().starGames = 1;
        AppWalk walk = AppWalk.toLobby();
        StarPlayer star = walk.open(R.id.star_player, StarPlayer.class);
        assertTrue(walk.runUntil(() -> !star.busy, 5000));
        tap(star.findViewById(R.id.pay_note_lin));
        assertTrue("not joined", walk.runUntil(() -> star.isPay, 10000));
        Playing playing = playStarGame(walk, star, 0);
        ResultActivity result = (ResultActivity) walk.current();
        assertTrue(result.isStarGame);

        assertTrue("no winners", walk.runUntil(() -> result.winnerLayout.getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.VISIBLE, result.starPlayerPointFrame.getVisibility());
        String points = PrefrenceManager.formatNumber(standIn.server.player().starPoints);
        assertTrue("star points", walk.runUntil(() -> result.starPlayerPoint.getText().toString().equals(points), 5000));
        assertEquals(View.VISIBLE, result.candyLayout.getVisibility());
        assertTrue("candies", walk.runUntil(() -> PrefrenceManager.getCandy() == standIn.server.player().candy, 10000));
        assertTrue(standIn.server.player().candy > 0);
        assertTrue(result.starGameOver);
        assertEquals(View.VISIBLE, result.vipTooltip.getVisibility());
        assertEquals("Join's price", star.joinNotesText.getText().toString(), result.gemsText.getText().toString());
        assertEquals("Left 1 Chances", result.remainGameText.getText().toString());

        tap(result.refillBoosterFrame);
        assertTrue("result not closed", walk.runUntil(result::isFinishing, 10000));
        assertTrue(playing.isFinishing());
        assertTrue(star.isPay);
        assertEquals("0/1 Games", star.playGameProgressText.getText().toString());
    }

    /**
     * A finished star game's Continue (under its game-over panel, which hides the buttons) asks
     * for a star table of the mode and boot played.
     */
    @Test
    public void finishedStarGameContinuesAtItsBoot() throws Exception {
        Table.setPace(30);
        Table.setGameTarget(100);
        standIn.server.player().starGames = 1;
        AppWalk walk = AppWalk.toLobby();
        StarPlayer star = walk.open(R.id.star_player, StarPlayer.class);
        assertTrue(walk.runUntil(() -> !star.busy, 5000));
        tap(star.findViewById(R.id.pay_note_lin));
        assertTrue("not joined", walk.runUntil(() -> star.isPay, 10000));
        playStarGame(walk, star, 1);
        ResultActivity result = (ResultActivity) walk.current();
        assertTrue("not over", walk.runUntil(() -> result.starGameOver, 10000));

        String played = Playing.gameTableId;
        tap(result.continueButton);
        assertTrue("no new table", walk.runUntil(() -> !Playing.gameTableId.equals(played), 10000));
        assertEquals(500, Playing.ITEM_DELAY);
    }

    /**
     * Give up on a star game's game-over panel (no refill left): the star screen shows the entry
     * as the server now has it, unpaid, none played, with the candies won.
     */
    @Test
    public void starGameGivenUpShowsTheEntryAnew() throws Exception {
        Table.setPace(30);
        Table.setGameTarget(100);
        standIn.server.player().starPaid = true;
        standIn.server.player().starGames = 2;
        standIn.server.player().starPlayed = 1;
        AppWalk walk = AppWalk.toLobby();
        StarPlayer star = walk.open(R.id.star_player, StarPlayer.class);
        assertTrue(walk.runUntil(() -> !star.busy, 5000));
        assertEquals("1/2 Games", star.playGameProgressText.getText().toString());
        playStarGame(walk, star, 0);
        ResultActivity result = (ResultActivity) walk.current();
        assertTrue("no game over", walk.runUntil(() -> result.joinGiveUpLayout.getVisibility() == View.VISIBLE, 10000));
        tap(result.giveUpButton);
        assertTrue("result not closed", walk.runUntil(result::isFinishing, 10000));
        assertTrue("entry not asked again", walk.runUntil(() -> !star.isPay, 10000));
        assertEquals(View.VISIBLE, star.payNoteRel.getVisibility());
        assertEquals("0/2 Games", star.playGameProgressText.getText().toString());
        assertEquals(PrefrenceManager.formatAmount(standIn.server.player().candy), star.txtCandy.getText().toString());
    }

    /** A paid player creates a star table (the bet at that step of the seek bar) and plays it to its round's result. */
    private static Playing playStarGame(AppWalk walk, StarPlayer star, int bet) throws Exception {
        tap(star.findViewById(R.id.icon2));
        star.seekBar.setProgress(bet);
        tap(star.findViewById(R.id.btn_sp_create_table));
        assertTrue("no table; screens " + walk.screens, walk.runUntilScreen(Playing.class, 20000));
        Playing playing = (Playing) walk.current();
        assertTrue(walk.runUntil(() -> playing.seatNames[3].getText().length() > 0, 10000));
        ResultActivity.lastClickTime = 0;
        assertEquals("no round result; screens " + walk.screens, 8, TableWalk.playRound(walk, playing));
        return playing;
    }

    /** A user's taps are more than a second apart: the screens drop a tap within a second of the last. */
    private static void tap(View view) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /** A real tap: ACTION_DOWN and ACTION_UP handed to the window at the view's place. */
    private static void touch(View view) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Entries the player cannot pay open the offers instead of asking the server: a league game
     * needs more than twice its boot in gold, the event its fee, star player its notes.
     */
    @Test
    public void entriesNotCoveredOpenTheOffers() throws Exception {
        standIn.server.player().gold = 900;
        standIn.server.player().notes = 0;
        AppWalk walk = AppWalk.toLobby();
        OfferDialogs.offerPopupDialog = null;
        LeagueMaster league = walk.open(R.id.league, LeagueMaster.class);
        walk.runUntil(() -> false, 1500);
        league.findViewById(R.id.play_now_frm).performClick();
        assertTrue("no gold offer", walk.runUntil(() -> OfferDialogs.offerPopupDialog != null && OfferDialogs.offerPopupDialog.isShowing(), 5000));
        assertNull(standIn.server.table());
        OfferDialogs.offerPopupDialog.dismiss();
        walk.back();

        OfferDialogs.offerPopupDialog = null;
        EventKnockOut event = walk.open(R.id.knock_out, EventKnockOut.class);
        walk.runUntil(() -> false, 1500);
        event.findViewById(R.id.player_chips_lin).performClick();
        assertTrue("no event offer", walk.runUntil(() -> OfferDialogs.offerPopupDialog != null && OfferDialogs.offerPopupDialog.isShowing(), 5000));
        walk.runUntil(() -> false, 1000);
        assertFalse(event.isJoined);
        assertEquals(900, PrefrenceManager.getGold());
        OfferDialogs.offerPopupDialog.dismiss();
        walk.back();

        // The notes pack, or the not-enough-notes message while the lobby has no pack loaded.
        OfferDialogs.bundleDialog = null;
        ActiveBoosterDialog.privateDialog = null;
        StarPlayer star = walk.open(R.id.star_player, StarPlayer.class);
        walk.runUntil(() -> false, 1500);
        star.findViewById(R.id.pay_note_lin).performClick();
        assertTrue("no notes offer", walk.runUntil(() -> OfferDialogs.bundleDialog != null && OfferDialogs.bundleDialog.isShowing()
                || ActiveBoosterDialog.privateDialog != null && ActiveBoosterDialog.privateDialog.isShowing(), 5000));
        walk.runUntil(() -> false, 1000);
        assertFalse(star.isPay);
    }
}
