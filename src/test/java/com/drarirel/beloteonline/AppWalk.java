package com.drarirel.beloteonline;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.drarirel.beloteonline.activity.BuddiesScreen;
import com.drarirel.beloteonline.activity.DailyBonus;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.EmojiSoundFeature;
import com.drarirel.beloteonline.activity.EventKnockOut;
import com.drarirel.beloteonline.activity.GameFeature;
import com.drarirel.beloteonline.activity.GemsConverter;
import com.drarirel.beloteonline.activity.GoldStore;
import com.drarirel.beloteonline.activity.HelpActivity;
import com.drarirel.beloteonline.activity.HollywoodTable;
import com.drarirel.beloteonline.activity.HowToPlayActivity;
import com.drarirel.beloteonline.activity.InviteToPlay;
import com.drarirel.beloteonline.activity.LeaderBoard;
import com.drarirel.beloteonline.activity.LeagueMaster;
import com.drarirel.beloteonline.activity.LiveTable;
import com.drarirel.beloteonline.activity.LogIn;
import com.drarirel.beloteonline.activity.LottoLand;
import com.drarirel.beloteonline.activity.Maintenance;
import com.drarirel.beloteonline.activity.MessageScreen;
import com.drarirel.beloteonline.activity.MiniGame;
import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.activity.PrivateTable;
import com.drarirel.beloteonline.activity.ProfileScreen;
import com.drarirel.beloteonline.activity.QuestScreen;
import com.drarirel.beloteonline.activity.ResultActivity;
import com.drarirel.beloteonline.activity.SevanslotMachine;
import com.drarirel.beloteonline.activity.SlotMania;
import com.drarirel.beloteonline.activity.SplashScreen;
import com.drarirel.beloteonline.activity.StarPlayer;
import com.drarirel.beloteonline.activity.ThemeStore;
import com.drarirel.beloteonline.activity.Tournament;
import com.drarirel.beloteonline.activity.VipLevel;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.adapter.ChatOppoAdapter;
import app.adapter.MuseumAdapter;
import app.challenge.ActiveBoosterDialog;
import app.challenge.AppState;
import app.dialogs.OfferDialogs;
import app.state.GameUtils;
import app.state.LoadingDialog;

/**
 * Walks the app under Robolectric as the system would: it launches SplashScreen, runs the main
 * looper with its clock (the splash's steps are delayed) while the socket and HTTP threads work,
 * and brings up each screen of the app that the current one starts, pausing and stopping the one
 * it covers.
 */
final class AppWalk {
    final List<Class<?>> screens = new ArrayList<>();
    ActivityController<? extends Activity> controller;
    private final Deque<ActivityController<? extends Activity>> previous = new ArrayDeque<>();

    /**
     * Clears what an earlier walk in this JVM left in the app's statics, grants the permissions
     * that the login screen asks for (the user's "allow"), and points the config request at url.
     * Animators are off (duration scale 0, as with the device's animation setting off): under
     * Robolectric's paused looper a running ValueAnimator keeps the looper busy without end.
     */
    static void prepare(String configUrl) {
        finish();
        ValueAnimator.setDurationScale(0f);
        PrefrenceManager.instance = null;
        GameUtils.isDoubled = false;
        GameUtils.isRedoubled = false;
        GameUtils.isRewardedReady = false;
        // Set while a table is open (GTI, Playing): the router then opens no lobby screen.
        GameUtils.isAdReady = false;
        GameUtils.isSplashDone = false;
        GameUtils.lastMoveTime = 0;
        GameUtils.lastBidTime = 0;
        SplashScreen.uiHandler = null;
        SplashScreen.popupDialog = null;
        LogIn.uiHandler = null;
        Dashboard.uiHandler = null;
        Playing.uiHandler = null;
        // A table or tournament payload an earlier walk left makes the router drop the next TD;
        // the leaderboard's first two tabs reuse their cached lists; a screen an earlier walk
        // left open keeps its handler, which the router would message instead of opening the
        // screen.
        GameUtils.lastJsonResponse = "";
        GameUtils.lastJsonRaw = "";
        GameUtils.tableList = null;
        GameUtils.seatList = null;
        Tournament.handler = null;
        LeaderBoard.handler = null;
        LeagueMaster.uiHandler = null;
        EventKnockOut.uiHandler = null;
        StarPlayer.uiHandler = null;
        ProfileScreen.profileHandler = null;
        BuddiesScreen.handler = null;
        MessageScreen.messageHandler = null;
        QuestScreen.handler = null;
        GoldStore.uiHandler = null;
        GemsConverter.uiHandler = null;
        ThemeStore.uiHandler = null;
        GameFeature.mainHandler = null;
        EmojiSoundFeature.handler = null;
        // The router hands SC (a coupon set) to the first of these handlers that is set, before
        // the lobby's: one that a screen an earlier walk left open keeps takes it from the lobby.
        HollywoodTable.gameHandler = null;
        LottoLand.uiHandler = null;
        MiniGame.mainHandler = null;
        // The lobby's click guards compare these stamps with the clock, which starts anew in
        // each test.
        Dashboard.lastTapTime = 0;
        Dashboard.lastDialogClickTime = 0;
        Dashboard.lastClickTime = 0;
        Dashboard.lastSearchTime = 0;
        LogIn.lastClickTime = 0;
        OfferDialogs.lastShownTime = 0;
        QuestScreen.lastClickTime = 0;
        ResultActivity.lastClickTime = 0;
        HollywoodTable.lastClickTime = 0;
        PrivateTable.lastClickTime = 0;
        PrivateTable.lastTapTime = 0;
        ThemeStore.lastClickTime = 0;
        GameFeature.lastClickTime = 0;
        EmojiSoundFeature.lastClickTime = 0;
        GameUtils.reconnecting = false;
        // Maintenance clears its handler only in finish(); an open Maintenance screen an earlier
        // walk left makes the disconnect handling (ReconnectTask2) show no reconnecting.
        Maintenance.uiHandler = null;
        // The offers and their Play products that an earlier walk's GOLDOFFER push stored: without
        // them a short balance shows the not-enough popups instead of an offer.
        GameUtils.emojiList = new ArrayList<>();
        Dashboard.firstOffer = Dashboard.removeAdsOffer = Dashboard.goldBundleGemOffer = Dashboard.fourthOffer = null;
        Dashboard.fifthOffer = Dashboard.goldGemNotComboOffer = Dashboard.boosterOfferPack = Dashboard.chestOffer = null;
        Dashboard.spinOffer = null;
        Dashboard.firstOfferProduct = Dashboard.removeAdsProduct = Dashboard.fourthOfferProduct = Dashboard.fifthOfferProduct = null;
        Dashboard.boosterOfferProduct = Dashboard.boosterProduct = Dashboard.bundleGemProduct = Dashboard.goldGemProduct = null;
        Dashboard.packProduct = null;
        // The lobby's static dialogs and boosters, and the museum's click stamp.
        MuseumAdapter.lastClickTime = 0;
        Dashboard.activeBoosters.clear();
        // The coupons' time left (LD, SC) an earlier walk's lobby counted down.
        Dashboard.playingCouponEnd = Dashboard.questCouponEnd = Dashboard.hollywoodCouponEnd = Dashboard.minigameCouponEnd = 0;
        Dashboard.starPlaying2xCouponEnd = Dashboard.couponTimeLeft = Dashboard.boosterTimeLeft = Dashboard.doubleXpEndTime = 0;
        Dashboard.convertorCouponEnd = Dashboard.bumperCouponEnd = Dashboard.megaCouponEnd = Dashboard.lottoTexasCouponEnd = 0;
        Dashboard.dailyGrandCouponEnd = Dashboard.jackpotCouponEnd = 0;
        java.util.Arrays.fill(Dashboard.couponTimers, null);
        // The laboratory's coupons (LD) an earlier walk stored, and its booster card.
        Dashboard.cardList = new ArrayList();
        ActiveBoosterDialog.boosterCard = null;
        Dashboard.alertDialog = null;
        Dashboard.rewardDialog = null;
        Dashboard.muesumDialog = null;
        Dashboard.goldDialog = null;
        ActiveBoosterDialog.privateDialog = null;
        ActiveBoosterDialog.noticeDialog = null;
        // Set by a special-mode tap and never cleared: while set, a new table's GTI does not close
        // the screen that asked for it (the private table stays open under the table).
        GameUtils.isInterstitialShown = false;
        GameUtils.isNotEnoughStoneShown = false;
        // The table's boot value (RoomPrivateTableTest waits for its table's) and the leave flag
        // that doubles the loss the leave question quotes.
        Playing.ITEM_DELAY = 0;
        Playing.isLeaving = false;
        // More screens' handlers: the router hands FFBU to an InviteToPlay an earlier walk left
        // open instead of BuddiesScreen; GameUtils.uiHandler is the screen last resumed.
        GameUtils.uiHandler = null;
        InviteToPlay.handler = null;
        LiveTable.uiHandler = null;
        DailyBonus.handler = null;
        SlotMania.handler = null;
        SevanslotMachine.mUIHandler = null;
        HowToPlayActivity.stepHandler = null;
        HelpActivity.uiHandler = null;
        VipLevel.messageHandler = null;
        PrivateTable.timerHandler = null;
        // The table chat's tap stamp and the leaderboard's third tab's cached list.
        ChatOppoAdapter.lastUpdate = 0;
        GameUtils.historyList = null;
        // What a rewarded video is for: the first of these set picks the reward it pays
        // (DashboardCallback), and a video an earlier walk asked for and never saw paid leaves
        // its flag set.
        GameUtils.rewardClaimed = GameUtils.isGameFeatureVideo = GameUtils.isEmojiSoundVideo = GameUtils.isReconnecting = GameUtils.isWaiting = false;
        GameUtils.isVideoBonus = GameUtils.isMiniGameVideo = GameUtils.isNotesVideo = GameUtils.isGoldStoreVideo = GameUtils.isHourlyBonus = false;
        GameUtils.isDailyBonus = GameUtils.isLevelUpBonus = GameUtils.isMagicBonus = GameUtils.isLeagueMasterVideo = GameUtils.isLevelUpVideo = false;
        GameUtils.isChestTimeVideo = GameUtils.isFriend = GameUtils.isChestUnlockVideo = GameUtils.isThemeVideo = false;
        GameUtils.fcmTokenSent = Boolean.FALSE;
        // An interstitial left showing keeps the next one from showing, a loader left showing
        // keeps the challenge popups away, and the scratch card's coins left running change what
        // its button does; the socket's one-shot disconnect quieting and connect-error count.
        GameUtils.hasChatOpen = false;
        LoadingDialog.isVisible = false;
        Dashboard.coinsAnimating = false;
        ActiveBoosterDialog.isDisconnecting = false;
        ActiveBoosterDialog.counter = 0;
        // The other static dialogs: one an earlier walk left showing still says so, and most
        // show methods then show no new one (the not-enough-gold popup, the offers, the wait).
        ActiveBoosterDialog.infoDialog = ActiveBoosterDialog.boosterDialog = ActiveBoosterDialog.errorDialog = ActiveBoosterDialog.alertDialog = null;
        ActiveBoosterDialog.popupDialog = ActiveBoosterDialog.alertDialog2 = ActiveBoosterDialog.waitDialog = ActiveBoosterDialog.dialog = null;
        OfferDialogs.firstTimeDialog = OfferDialogs.goldPurchaseDialog = OfferDialogs.tenOfferDialog = OfferDialogs.alertDialog = null;
        OfferDialogs.notEnoughGoldDialog = OfferDialogs.dashboardOffersDialog = OfferDialogs.boosterDialog = OfferDialogs.removeAdsDialog = null;
        OfferDialogs.comboDialog = OfferDialogs.bundleDialog = OfferDialogs.offerPopupDialog = null;
        Dashboard.animationDialog = Dashboard.cardsDialog = Dashboard.infoDialog = Dashboard.levelUpDialog = Dashboard.pendingDialog = null;
        Dashboard.shareDialog2 = Dashboard.unlockDialog = Dashboard.updateDialog = null;
        AppState.joinDialog = Playing.popupDialog = ResultActivity.tieDialog = GemsConverter.popupDialog = SevanslotMachine.popupDialog = null;
        MiniGame.infoDialog = MiniGame.helpDialog = LottoLand.scratchDialog = LottoLand.alertDialog = null;
        DailyBonus.alertDialog = LeagueMaster.alertDialog = QuestScreen.alertDialog = PrivateTable.alertDialog = null;
        GoldStore.alertDialog = MessageScreen.alertDialog = EmojiSoundFeature.alertDialog = null;
        if (configUrl == null) {
            System.clearProperty("config.url");
        } else {
            System.setProperty("config.url", configUrl);
        }
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Ends the socket a walk opened, connected or not, and lets the walk's app go, as the end of
     * its process would: the screens are never destroyed, so the main thread's RecyclerView
     * prefetcher (a thread-local GapWorker, kept from test to test) would hold every screen that
     * showed a list, and the Volley queues that the app makes (the config's, the error reports')
     * keep five threads each, waiting without end.
     */
    static void finish() {
        ActiveBoosterDialog.disconnectSocket();
        if (ActiveBoosterDialog.socket != null) {
            ActiveBoosterDialog.socket.close();
            ActiveBoosterDialog.socket = null;
        }
        try {
            Field gapWorker = Class.forName("androidx.recyclerview.widget.GapWorker").getDeclaredField("sGapWorker");
            gapWorker.setAccessible(true);
            ((ThreadLocal<?>) gapWorker.get(null)).remove();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof NetworkDispatcher) {
                ((NetworkDispatcher) thread).quit();
            } else if (thread instanceof CacheDispatcher) {
                ((CacheDispatcher) thread).quit();
            }
        }
    }

    AppWalk() {
        show(Robolectric.buildActivity(SplashScreen.class));
    }

    /** Launches SplashScreen with the given intent (e.g. opened from a link). */
    AppWalk(Intent start) {
        show(Robolectric.buildActivity(SplashScreen.class, start));
    }

    /** Walks from the splash through the guest login to the lobby. */
    static AppWalk toLobby() throws Exception {
        AppWalk walk = new AppWalk();
        if (!walk.runUntilScreen(LogIn.class, 20000)) {
            throw new AssertionError("no login screen; screens " + walk.screens);
        }
        walk.runUntil(() -> false, 1500);
        // The login's permission check in onCreate stamps its tap guard: the user taps more than
        // a second later, whatever the load did to the clock within the wait above.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((LogIn) walk.current()).buyButtons[1].performClick();
        if (!walk.runUntilScreen(Dashboard.class, 20000)) {
            throw new AssertionError("no lobby; screens " + walk.screens);
        }
        walk.runUntil(() -> false, 1500);
        walk.closeFirstOffer();
        return walk;
    }

    /**
     * Waits for the first-time purchase offer that the lobby shows once the offers pushed after
     * the login have their products (1178), and closes it with its close button, as the offers
     * its close leads on to (with the ads on: the remove-ads offer, the combo offer, the
     * dashboard offers), so that they cover nothing the test taps.
     */
    void closeFirstOffer() throws Exception {
        if (!runUntil(() -> OfferDialogs.firstTimeDialog != null && OfferDialogs.firstTimeDialog.isShowing(), 10000)) {
            return;
        }
        OfferDialogs.firstTimeDialog.findViewById(R.id.close).performClick();
        if (OfferDialogs.removeAdsDialog != null && OfferDialogs.removeAdsDialog.isShowing()) {
            OfferDialogs.removeAdsDialog.findViewById(R.id.close).performClick();
            if (runUntil(() -> OfferDialogs.comboDialog != null && OfferDialogs.comboDialog.isShowing(), 5000)) {
                OfferDialogs.comboDialog.findViewById(R.id.close).performClick();
                OfferDialogs.dashboardOffersDialog.findViewById(R.id.close_stock1).performClick();
            }
        }
    }

    /**
     * Clicks the view of the current screen, waits for the screen it opens, and returns it; the
     * caller checks it, then {@link #back} returns to the screen that was current.
     */
    <T extends Activity> T open(int view, Class<T> screen) throws Exception {
        previous.push(controller);
        // A user's taps are more than a second apart: the lobby drops a tap within a second of
        // the last one, and under load the clock may have moved less since.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        current().findViewById(view).performClick();
        if (!runUntilScreen(screen, 10000)) {
            throw new AssertionError("did not open " + screen.getSimpleName() + "; screens " + screens);
        }
        return screen.cast(current());
    }

    /** Closes the current screen and resumes the one that {@link #open} left. */
    void back() throws Exception {
        current().finish();
        controller.pause().stop().destroy();
        controller = previous.pop();
        controller.restart().resume();
        runUntil(() -> false, 500);
    }

    Activity current() {
        return controller.get();
    }

    /** Runs the app until the condition holds; false when timeoutMs passed first. */
    boolean runUntil(BooleanSupplier condition, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
    }

    boolean runUntilScreen(Class<? extends Activity> screen, long timeoutMs) throws Exception {
        return runUntil(() -> screen.isInstance(current()), timeoutMs);
    }

    /** Brings up the app's screens started since the last call; other intents are left alone. */
    private void follow() throws Exception {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null || !next.getComponent().getClassName().startsWith("com.drarirel.beloteonline.")) {
                continue;
            }
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            controller.pause().stop();
            show(Robolectric.buildActivity(screen, next));
        }
    }

    private void show(ActivityController<? extends Activity> next) {
        controller = next;
        screens.add(next.get().getClass());
        next.setup();
    }
}
