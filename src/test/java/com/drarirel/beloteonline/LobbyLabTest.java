package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.GemsConverter;
import com.drarirel.beloteonline.activity.HollywoodTable;
import com.drarirel.beloteonline.activity.LottoLand;
import com.drarirel.beloteonline.activity.MiniGame;
import com.drarirel.beloteonline.activity.QuestScreen;
import com.drarirel.beloteonline.activity.StarPlayer;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.challenge.ActiveBoosterDialog;

/**
 * The laboratory (LD): a coupon bought with stones (CSTC, answered STC) and then activated (SC);
 * without the stones it costs, the not-enough-stones popup instead. The coupons it lists are the
 * ones the screens' booster buttons show and activate (booster_active_dialog).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class LobbyLabTest {
    @Rule public final StandIn standIn = new StandIn(server -> {
        server.player().red = 2;
        server.player().green = 1;
    });

    private static View coupon(Dashboard lobby, int index) {
        return ((LinearLayout) lobby.currentDialog.findViewById(R.id.lab_coupons)).getChildAt(index);
    }

    @Test
    public void couponIsBoughtWithStonesThenActivated() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();
        lobby.findViewById(R.id.laboratory).performClick();
        assertTrue("no laboratory", walk.runUntil(() -> lobby.currentDialog != null && lobby.currentDialog.isShowing(), 20000));

        // Double XP costs 2 red and 1 green: bought, the stones go.
        walk.runUntil(() -> false, 1200);
        coupon(lobby, 0).performClick();
        lobby.currentDialog.findViewById(R.id.lab_activate_button).performClick();
        assertTrue("not bought", walk.runUntil(() -> ((TextView) coupon(lobby, 0)).getText().toString().contains("x1"), 20000));
        assertEquals(0, PrefrenceManager.getRedStones());
        assertEquals(0, PrefrenceManager.getGreenStones());
        assertEquals(1, (int) standIn.server.player().coupons.get("double_xp_coupon"));

        walk.runUntil(() -> false, 1200);
        coupon(lobby, 0).performClick();
        lobby.currentDialog.findViewById(R.id.lab_activate_button).performClick();
        assertTrue("not activated", walk.runUntil(() -> ((TextView) coupon(lobby, 0)).getText().toString().contains("(active)"), 20000));
        assertTrue(Dashboard.activeBoosters.contains("double_xp_coupon"));
        assertTrue(standIn.server.player().activeCoupons.containsKey("double_xp_coupon"));

        // The quest coupon costs stones no longer owned.
        walk.runUntil(() -> false, 1200);
        coupon(lobby, 1).performClick();
        lobby.currentDialog.findViewById(R.id.lab_activate_button).performClick();
        assertTrue("no popup", walk.runUntil(() -> ActiveBoosterDialog.noticeDialog != null && ActiveBoosterDialog.noticeDialog.isShowing(), 5000));
        assertEquals(0, (int) standIn.server.player().coupons.getOrDefault("quest_coupon", 0));
    }

    /** The stones a coupon lacks, bought with notes from the not-enough-stones popup (NCTS). */
    @Test
    public void missingStonesAreBoughtWithNotes() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();
        lobby.findViewById(R.id.laboratory).performClick();
        assertTrue("no laboratory", walk.runUntil(() -> lobby.currentDialog != null && lobby.currentDialog.isShowing(), 20000));

        // The quest coupon costs 1 red, 2 green and 1 blue: one green and one blue are missing.
        walk.runUntil(() -> false, 1200);
        coupon(lobby, 1).performClick();
        lobby.currentDialog.findViewById(R.id.lab_activate_button).performClick();
        assertTrue("no popup", walk.runUntil(() -> ActiveBoosterDialog.noticeDialog != null && ActiveBoosterDialog.noticeDialog.isShowing(), 5000));
        ActiveBoosterDialog.noticeDialog.findViewById(R.id.buy_btn_lin).performClick();
        assertTrue("stones not bought", walk.runUntil(() -> PrefrenceManager.getBlueStones() == 1, 20000));
        assertEquals(2, PrefrenceManager.getGreenStones());
        assertEquals(2, PrefrenceManager.getRedStones());
        assertEquals(8, PrefrenceManager.getNotes());
        assertEquals(8, standIn.server.player().notes);
    }

    /** A screen's booster button shows its coupon from the laboratory's list and activates it (SC). */
    @Test
    public void boosterButtonActivatesTheLaboratoryCoupon() throws Exception {
        standIn.server.player().coupons.put("quest_coupon", 1);
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();
        lobby.findViewById(R.id.laboratory).performClick();
        assertTrue("no laboratory", walk.runUntil(() -> lobby.currentDialog != null && lobby.currentDialog.isShowing(), 20000));
        lobby.currentDialog.findViewById(R.id.close).performClick();

        // The quest screen offers its booster a second after it opens; closed, its button shows it again.
        QuestScreen quests = walk.open(R.id.quests, QuestScreen.class);
        assertTrue("no booster card", walk.runUntil(() -> ActiveBoosterDialog.boosterDialog != null && ActiveBoosterDialog.boosterDialog.isShowing(), 10000));
        ActiveBoosterDialog.boosterDialog.findViewById(R.id.close).performClick();
        walk.runUntil(() -> false, 1200);
        quests.findViewById(R.id.btn_active_booster).performClick();
        assertTrue("button shows no card", walk.runUntil(() -> ActiveBoosterDialog.boosterDialog.isShowing(), 10000));
        assertEquals("quest_coupon", ActiveBoosterDialog.boosterCard.getName());
        assertTrue(((TextView) ActiveBoosterDialog.boosterDialog.findViewById(R.id.active_txt)).getText().toString().contains(" 1 "));

        ActiveBoosterDialog.boosterDialog.findViewById(R.id.claim).performClick();
        assertTrue("not activated", walk.runUntil(() -> standIn.server.player().activeCoupons.containsKey("quest_coupon"), 20000));
        // The answer (SC) shows the coupon's countdown in place of the button; the lobby knows it.
        assertTrue("no countdown", walk.runUntil(() -> quests.timerCouponText.getText().toString().contains("59:"), 10000));
        assertEquals(View.VISIBLE, quests.doubleRewardLayout.getVisibility());
        assertEquals(View.GONE, quests.activeBoosterButton.getVisibility());
        assertTrue(Dashboard.activeBoosters.contains("quest_coupon"));
    }

    /** The lobby with the laboratory's coupons (LD) seen: the list the booster buttons look up. */
    private static AppWalk lobbyAfterTheLab() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();
        lobby.findViewById(R.id.laboratory).performClick();
        assertTrue("no laboratory", walk.runUntil(() -> lobby.currentDialog != null && lobby.currentDialog.isShowing(), 20000));
        lobby.currentDialog.findViewById(R.id.close).performClick();
        return walk;
    }

    /**
     * The screen's booster button shows the coupon's card, whose claim activates it (SC): the
     * button goes, the coupon is spent once and the lobby knows it active.
     */
    private void claimFromTheBoosterButton(AppWalk walk, Activity screen, String coupon) throws Exception {
        assertTrue("no booster card", walk.runUntil(() -> ActiveBoosterDialog.boosterDialog != null && ActiveBoosterDialog.boosterDialog.isShowing(), 10000));
        ActiveBoosterDialog.boosterDialog.findViewById(R.id.close).performClick();
        walk.runUntil(() -> false, 1200);
        screen.findViewById(R.id.btn_active_booster).performClick();
        assertTrue("button shows no card", walk.runUntil(() -> ActiveBoosterDialog.boosterDialog.isShowing(), 10000));
        assertEquals(coupon, ActiveBoosterDialog.boosterCard.getName());
        ActiveBoosterDialog.boosterDialog.findViewById(R.id.claim).performClick();
        assertTrue("not active in the lobby", walk.runUntil(() -> Dashboard.activeBoosters.contains(coupon), 20000));
        assertEquals(View.GONE, screen.findViewById(R.id.btn_active_booster).getVisibility());
        assertEquals(0, (int) standIn.server.player().coupons.get(coupon));
    }

    @Test
    public void gemsConverterBoosterShowsItsCountdown() throws Exception {
        standIn.server.player().coupons.put("convetor_coupon", 1);
        AppWalk walk = lobbyAfterTheLab();
        GemsConverter converter = walk.open(R.id.gems_to_gold, GemsConverter.class);
        claimFromTheBoosterButton(walk, converter, "convetor_coupon");
        assertTrue("no countdown", walk.runUntil(() -> converter.couponTimerText.getText().toString().contains("59"), 10000));
        assertEquals(View.VISIBLE, converter.converterLabel.getVisibility());
    }

    @Test
    public void hollywoodBoosterShowsItsCountdown() throws Exception {
        standIn.server.player().coupons.put("hollywood_coupon", 1);
        AppWalk walk = lobbyAfterTheLab();
        HollywoodTable table = walk.open(R.id.hollywood, HollywoodTable.class);
        claimFromTheBoosterButton(walk, table, "hollywood_coupon");
        assertTrue("no countdown", walk.runUntil(() -> table.timerCouponText.getText().toString().contains("59:"), 10000));
        assertEquals(View.VISIBLE, table.doubleRewardLayout.getVisibility());
    }

    @Test
    public void miniGameBoosterShowsItsCountdown() throws Exception {
        standIn.server.player().coupons.put("minigame_coupon", 1);
        AppWalk walk = lobbyAfterTheLab();
        MiniGame game = walk.open(R.id.mini_game, MiniGame.class);
        claimFromTheBoosterButton(walk, game, "minigame_coupon");
        assertTrue("no countdown", walk.runUntil(() -> game.timerCouponText.getText().toString().contains("59"), 10000));
        assertEquals(View.VISIBLE, game.doubleRewardLayout.getVisibility());
    }

    /** A lotto's booster (the bumper draw's) shows its timer over the lotto's tickets. */
    @Test
    public void lottoBoosterShowsItsTimer() throws Exception {
        standIn.server.player().coupons.put("bumper_coupon", 1);
        AppWalk walk = lobbyAfterTheLab();
        LottoLand lotto = walk.open(R.id.lotto, LottoLand.class);
        lotto.findViewById(R.id.t_type_1).performClick();
        claimFromTheBoosterButton(walk, lotto, "bumper_coupon");
        assertTrue("no timer", walk.runUntil(() -> lotto.drawTimerText.getText().toString().contains("59"), 10000));
        assertEquals(View.VISIBLE, lotto.drawTimerLayout.getVisibility());
        assertTrue(lotto.couponActive);
    }

    /** The screen opened again shows its coupon's countdown (50 to 59 minutes left) and no booster button. */
    private static void opensWithItsCountdown(AppWalk walk, int tile, Class<? extends Activity> screen, int countdown) throws Exception {
        Activity opened = walk.open(tile, screen);
        TextView text = opened.findViewById(countdown);
        assertTrue(screen.getSimpleName() + " shows no countdown", walk.runUntil(() -> text.getText().toString().matches(".*5\\d:\\d\\d.*"), 10000));
        assertNotEquals(View.VISIBLE, opened.findViewById(R.id.btn_active_booster).getVisibility());
        walk.back();
    }

    /**
     * Boosters still running on the server: the lobby counts down the time left an activation (SC)
     * and the laboratory (LD) report, so each screen opened again shows its countdown instead of
     * the booster button, and the XP icons read double XP's.
     */
    @Test
    public void runningBoostersShowWhenTheScreensOpenAgain() throws Exception {
        long end = System.currentTimeMillis() + 3600_000L;
        for (String coupon : new String[]{"convetor_coupon", "hollywood_coupon", "quest_coupon", "starplaying2x_coupon", "bumper_coupon", "double_xp_coupon"}) {
            standIn.server.player().activeCoupons.put(coupon, end);
        }
        standIn.server.player().starPaid = true;
        standIn.server.player().coupons.put("minigame_coupon", 1);
        AppWalk walk = lobbyAfterTheLab();
        MiniGame game = walk.open(R.id.mini_game, MiniGame.class);
        claimFromTheBoosterButton(walk, game, "minigame_coupon");
        walk.back();
        opensWithItsCountdown(walk, R.id.mini_game, MiniGame.class, R.id.timer_coupon1);
        opensWithItsCountdown(walk, R.id.gems_to_gold, GemsConverter.class, R.id.timer_coupon);
        opensWithItsCountdown(walk, R.id.hollywood, HollywoodTable.class, R.id.timer_coupon1);
        opensWithItsCountdown(walk, R.id.quests, QuestScreen.class, R.id.timer_coupon1);
        // The star player's 1.5x coupon counts down; its button offers the other coupon.
        StarPlayer star = walk.open(R.id.star_player, StarPlayer.class);
        assertTrue("no star countdown", walk.runUntil(() -> star.timerCoupon.getText().toString().matches(".*5\\d:\\d\\d.*"), 10000));
        assertEquals("starplaying_coupon", star.boosterCoupon);
        walk.back();
        // Lotto Land's coupons come with its list (GLL usercard).
        LottoLand lotto = walk.open(R.id.lotto, LottoLand.class);
        lotto.findViewById(R.id.t_type_1).performClick();
        assertTrue("no lotto timer", walk.runUntil(() -> lotto.drawTimerText.getText().toString().contains("59"), 10000));
        assertNotEquals(View.VISIBLE, lotto.activeBoosterLayout.getVisibility());
        assertTrue("double XP not counted", Dashboard.boosterTimeLeft > 0 && Dashboard.doubleXpEndTime > 0);
    }

    /** A paid star player is offered the 1.5x coupon; activated, its countdown shows. */
    @Test
    public void starPlayerBoosterShowsItsCountdown() throws Exception {
        standIn.server.player().starPaid = true;
        standIn.server.player().coupons.put("starplaying2x_coupon", 1);
        AppWalk walk = lobbyAfterTheLab();
        StarPlayer star = walk.open(R.id.star_player, StarPlayer.class);
        claimFromTheBoosterButton(walk, star, "starplaying2x_coupon");
        assertTrue("no countdown", walk.runUntil(() -> star.timerCoupon.getText().toString().contains("59"), 10000));
        assertEquals(View.VISIBLE, star.miniGameDoubleReward.getVisibility());
    }
}
