/*
 * Opens every lobby tile in turn from one lobby and goes back after each. Each row of the table
 * pairs a tile's view id with the screen class it should open; walk.open is given both, and
 * walk.back returns to the lobby before the next row, so each tile is clicked from the lobby. The
 * 24 rows cover the tiles that send a request first and those the lobby opens at once.
 */
package com.drarirel.beloteonline;

import android.app.Activity;

import com.drarirel.beloteonline.activity.BuddiesScreen;
import com.drarirel.beloteonline.activity.DailyBonus;
import com.drarirel.beloteonline.activity.EmojiSoundFeature;
import com.drarirel.beloteonline.activity.EventKnockOut;
import com.drarirel.beloteonline.activity.GameFeature;
import com.drarirel.beloteonline.activity.GemsConverter;
import com.drarirel.beloteonline.activity.GoldStore;
import com.drarirel.beloteonline.activity.HollywoodTable;
import com.drarirel.beloteonline.activity.HowToPlayActivity;
import com.drarirel.beloteonline.activity.LeaderBoard;
import com.drarirel.beloteonline.activity.LeagueMaster;
import com.drarirel.beloteonline.activity.LiveTable;
import com.drarirel.beloteonline.activity.MessageScreen;
import com.drarirel.beloteonline.activity.MiniGame;
import com.drarirel.beloteonline.activity.PrivateTable;
import com.drarirel.beloteonline.activity.ProfileScreen;
import com.drarirel.beloteonline.activity.QuestScreen;
import com.drarirel.beloteonline.activity.SevanslotMachine;
import com.drarirel.beloteonline.activity.SlotMania;
import com.drarirel.beloteonline.activity.StarPlayer;
import com.drarirel.beloteonline.activity.ThemeStore;
import com.drarirel.beloteonline.activity.Tournament;
import com.drarirel.beloteonline.activity.VipLevel;
import com.drarirel.beloteonline.activity.WeeklyWinner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The lobby's tiles: each click sends its request and the router opens the screen with the
 * answer (or, for Help, the mini game and the gems converter, the lobby opens it at once), and
 * closing that screen returns to the lobby.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class LobbyTilesTest {
    /**
     * JUnit applies this rule around the test.
     */
    @Rule public final StandIn standIn = new StandIn();

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        // One walk to the lobby serves all 24 tiles.
        AppWalk walk = AppWalk.toLobby();
        // The rows mix Integer ids and Class objects, so they are held as Object[] and cast back
        // when used.
        for (Object[] tile : new Object[][] {{R.id.quests, QuestScreen.class}, {R.id.leaderboard, LeaderBoard.class},
                {R.id.tournament, Tournament.class}, {R.id.profile, ProfileScreen.class}, {R.id.help, HowToPlayActivity.class},
                {R.id.gems_to_gold, GemsConverter.class}, {R.id.store, GoldStore.class}, {R.id.league, LeagueMaster.class},
                {R.id.knock_out, EventKnockOut.class}, {R.id.star_player, StarPlayer.class}, {R.id.hollywood, HollywoodTable.class},
                {R.id.theme_store, ThemeStore.class}, {R.id.game_features, GameFeature.class},
                {R.id.emoji_packs, EmojiSoundFeature.class}, {R.id.daily_bonus, DailyBonus.class}, {R.id.vip, VipLevel.class},
                {R.id.buddies, BuddiesScreen.class}, {R.id.inbox, MessageScreen.class}, {R.id.weekly_winner, WeeklyWinner.class},
                {R.id.private_table, PrivateTable.class}, {R.id.live_table, LiveTable.class}, {R.id.mini_game, MiniGame.class},
                {R.id.sevan_slot, SevanslotMachine.class}, {R.id.slot_mania, SlotMania.class}}) {
            // asSubclass turns the Class<?> into a Class of an Activity, throwing
            // ClassCastException if a row names a class that is not an Activity.
            walk.open((Integer) tile[0], ((Class<?>) tile[1]).asSubclass(Activity.class));
            // Returns to the lobby so the next tile is clicked from there.
            walk.back();
        }
    }
}
