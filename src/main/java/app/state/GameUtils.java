/*
 * Holds process-wide state as public static fields: session, server config, table, ad and screen
 * flags. It also has helpers that read and write that state. checkRejoinTable scans the last
 * stored server JSON for the current user and, on a match, notifies uiHandler and resends turn
 * info through SocketEvents. showRewardedVideo picks an ad source from rewardedAdType,
 * preferFacebookAds and the ad objects Dashboard holds. When none can play, it clears the pending
 * video flags and posts a message code to uiHandler. The other helpers log Firebase Analytics
 * events, dismiss dialogs tracked by ActiveBoosterDialog, resolve paths and URLs, scale sizes
 * against a 720 reference, and format amounts.
 */
package app.state;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.ActivityTaskListener;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.model.StoreData;
import com.drarirel.beloteonline.model.ThemeModel;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import app.ads.FacebookRewardedManager;
import app.ads.AdCallback;
import app.ads.RewardedManager;

import com.drarirel.beloteonline.util.ViewUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GameUtils {
    public static long sessionStartTime;
    public static long sessionEndTime;
    /**
     * Handler that checkRejoinTable and showRewardedVideo post message codes 1092, 1232 and 1085
     * to. While it is null, every such post is skipped, and so is the flag clearing tied to it.
     */
    public static Handler uiHandler;
    public static JSONObject configJson;
    public static JSONObject remoteConfigJson;
    public static ThemeModel currentTheme;
    public static ArrayList themeList;
    public static ArrayList cardThemeList;
    /**
     * Created on first use by getInstance; only scaleDesignWidth needs an object, because
     * designWidthPx is its one instance field.
     */
    public static GameUtils instance;
    public static int selectedThemeIndex;
    public static ArrayList tableList;
    public static ArrayList leaderboardList;
    public static ArrayList friendList;
    /**
     * While this is null, logWatchVideo, logChipsPurchased and logLanguageChange return without
     * logging anything.
     */
    public static FirebaseAnalytics analytics;
    public static ArrayList inviteList;
    public static ArrayList playerList = new ArrayList<>();
    public static long turnTimeout = 180L;
    public static int playerScore = 0;
    public static int opponentScore = 0;
    public static int adsPlacement = 0;
    public static boolean isMuted = false;
    public static ArrayList cardList = new ArrayList<>();
    public static ArrayList playedCards = new ArrayList<>();
    public static ArrayList handCards = new ArrayList<>();
    public static boolean isPaused = false;
    public static ArrayList chatList = new ArrayList<>();
    public static ArrayList notificationList = new ArrayList<>();
    public static int activePointNumber = -1;
    public static int selectedLang = 0;
    public static String currentMessage = "";
    /**
     * First of the group of video and bonus flags that showRewardedVideo clears together, from
     * isLeagueMasterVideo through isEmojiSoundVideo, whenever video ads are skipped or no ad can
     * play.
     */
    public static boolean isLeagueMasterVideo = false;
    /**
     * Prefix that buildUrl puts in front of any url lacking "https". It is empty by default, so
     * such urls come back unchanged until it is set.
     */
    public static String serverBaseUrl = "";
    public static String socketUrl = "";
    public static int winnerId = 0;
    public static boolean isOnline = false;
    public static boolean isWaitFlag = false;
    public static boolean isLoggedIn = false;
    /**
     * Reference sizes that scaleWidth, scaleHeight and scaleDesignHeight multiply by before
     * dividing by 720. A value of 0 is reset to 720 on use, and 720 means no scaling.
     */
    public static int refWidth = 720;
    public static int refHeight = 720;
    public static ArrayList avatarList = new ArrayList<>();
    public static final String purchasedKey = "DASHBOARDPURCHASED";
    public static boolean isThemeVideo = false;
    public static boolean isGoldStoreVideo = false;
    public static boolean rewardClaimed = false;
    public static boolean isLevelUpBonus = false;
    public static boolean isDailyBonus = false;
    public static boolean isHourlyBonus = false;
    public static long lastVideoTime = 0L;
    public static boolean isVideoBonus = false;
    public static boolean isNotesVideo = false;
    public static boolean isPurchasePending = false;
    public static boolean isWaiting = false;
    public static boolean isFriend = false;
    public static boolean isChestUnlockVideo = false;
    public static boolean isGameFeatureVideo = false;
    public static boolean isMagicBonus = false;
    public static long lastAdTime = 0L;
    public static final long clickDelay = 1000L;
    public static ArrayList rankList = new ArrayList<>();
    public static final ArrayList pendingMessages = new ArrayList<>();
    public static final ArrayList pendingEvents = new ArrayList<>();
    public static ArrayList shopItems = new ArrayList<>();
    public static ArrayList goldPacks = new ArrayList<>();
    public static ArrayList stonePacks = new ArrayList<>();
    public static ArrayList boosterList = new ArrayList<>();
    public static ArrayList missionList = new ArrayList<>();
    public static Boolean fcmTokenSent = Boolean.FALSE;
    public static String userName = "";
    public static String userAvatar = "";
    public static String userCountry = "";
    public static String userToken = "";
    public static boolean isGuest = false;
    public static String tableId = "";
    public static int maxRetries = 5;
    public static final String gameBelote = "Belote";
    public static final String coincheGameType = "Coinche";
    /**
     * Log tag under which formatAmount writes every input it receives.
     */
    public static final String sizeTag = "SIZE";
    public static boolean isChestTimeVideo = false;
    public static boolean isPrivateTable = false;
    public static boolean isTournament = false;
    public static boolean isFriendTable = false;
    public static final long animationDuration = 600L;
    public static long userChips = 0L;
    public static long userGold = 0L;
    public static long userStones = 0L;
    public static boolean isEmojiSoundVideo = false;
    public static boolean hasRemovedAds = false;
    public static boolean isDailyBonusClaimed = false;
    public static boolean isSpinAvailable = false;
    public static boolean isTutorialDone = false;
    public static boolean isMiniGameVideo = false;
    public static boolean isTableOpen = false;
    public static boolean isChallengeOpen = false;
    /**
     * Cleared by dismissAllDialogs, but only when the notice dialog was actually showing and got
     * dismissed.
     */
    public static boolean isNotEnoughStoneShown = false;
    public static boolean isShopOpen = false;
    public static boolean isProfileOpen = false;
    public static boolean isSettingsOpen = false;
    public static boolean isLeaderboardOpen = false;
    public static boolean isInboxOpen = false;
    public static Boolean inBackground = Boolean.FALSE;
    public static int selectedTableIndex = -1;
    public static ArrayList emojiList = new ArrayList<>();
    public static boolean isReconnecting = false;
    public static int userXp = 0;
    public static int userRank = 0;
    public static int gamesPlayed = 0;
    public static String loginType = "";
    public static String profileUrl = "";
    public static final String facebookProvider = "FB";
    public static final String guestProvider = "guest";
    public static final String loginTypeGoogle = "google";
    public static String deviceToken = "";
    public static String referralCode = "";
    public static long monthlyBonusDays = 28L;
    public static long reconnectTimeout = 10L;
    public static int currentBet = 0;
    public static int maxHints = 3;
    public static int hintsUsed = 0;
    public static int tableLevel = 1;
    public static int roundNumber = 1;
    public static long toastDuration = 5000L;
    public static long cardAnimationDelay = 2500L;
    public static String shareText = "";
    public static ArrayList messageList = new ArrayList<>();
    public static boolean isBotGame = false;
    public static boolean isTeamGame = false;
    public static boolean isRankedGame = false;
    /**
     * Raw server response that checkRejoinTable parses; the empty string means there is nothing to
     * look for.
     */
    public static String lastJsonResponse = "";
    public static String lastTableId = "";
    /**
     * Reset to false at the start of every checkRejoinTable call, including calls that return
     * early on an empty response.
     */
    public static boolean isRatingPrompted = false;
    public static String purchaseToken = "";
    public static int purchaseCount = 0;
    public static boolean isPurchasing = false;
    public static boolean musicOn = true;
    /**
     * Read only when rewardedAdType is neither 0 nor 1; then a loaded Facebook ad is tried before
     * RewardedManager.
     */
    public static boolean preferFacebookAds = false;
    public static boolean isFirstLaunch = false;
    public static boolean isRated = false;
    public static boolean isLevelUpVideo = false;
    public static String privacyUrl = "";
    public static String termsUrl = "";
    public static String supportUrl = "";
    public static ArrayList<Integer> giftList = new ArrayList<>();
    public static ArrayList rewardList = new ArrayList<>();
    public static String appVersion = "";
    public static String latestVersion = "";
    public static int updateType = 0;
    public static int adFrequency = 25;
    public static long lastRewardTime = 0L;
    public static double exchangeRate = 0.0;
    public static int spinCount = 5;
    /**
     * Chooses the path in showRewardedVideo. 0 uses only the Facebook ad, 1 uses only
     * RewardedManager, and any other value, including the default -1, tries Facebook (when
     * preferred) and then RewardedManager.
     */
    public static int rewardedAdType = -1;
    public static int dailyVideoLimit = 5;
    public static int interstitialInterval = 5;
    public static int videoRewardAmount = 500;
    public static int chipsTier = 1;
    public static int videoCount = 0;
    public static ArrayList historyList;
    public static long lastSpinTime = 0L;
    public static ArrayList bannerList = new ArrayList<>();
    public static int onlineCount = 0;
    public static int tableCount = 0;
    public static final AdCallback firebaseConfig = new AdCallback(22);
    /**
     * The only instance field here; scaleDesignWidth scales against it and puts it back to 1280 if
     * it is 0.
     */
    public int designWidthPx = 1280;

    // Config values (ServerConfigHandler).
    public static boolean isPrivateRoom;
    public static boolean isVibrateEnabled;
    public static boolean useAlternateAds;
    public static boolean isDarkMode;
    public static boolean isRoomFull;
    public static boolean isRatingShown;
    public static boolean isSearching;
    public static boolean isSpectatorAllowed;
    public static boolean isBannerAds;
    public static boolean isDoubled;
    public static boolean isRedoubled;
    public static String lastChatText = "";
    public static String lastEmojiCode = "";
    public static String lastGiftCode = "";
    public static String lastGameId = "";
    public static String deviceId = "";
    public static String currentTableName = "";
    public static String currentTableId = "";
    public static String rewardVideoAdId = "";
    public static String promoAppPackage = "";
    public static String bannerUrl = "";
    public static long lastMoveTime;
    public static long lastBidTime;
    public static long cooldownStartMillis;
    public static long cooldownEndMillis;
    public static long requestTimeoutMs;
    public static long retryBackoffMs;
    public static long cacheTtlDays;
    public static long retryDelaySec;
    public static long turnTimeoutSeconds;
    public static long hourlyBonusGold;
    public static long minGemsBet;
    public static double videoHourlyBonus;
    public static int maxRetryCount;
    public static int retryCount;
    public static int adInterval;
    public static int connectionState;
    public static int selectedBet;
    public static int xpVideoReward;
    public static int maxChatLength;
    public static int minBet;
    public static int maxBet;
    public static int chipsPerGem;
    public static int gemsPerLeaf;
    public static int goldPerNote;
    public static int starPlayerCost;
    public static int museumItemCount;
    public static int videoRewardWaitTime;
    public static JSONObject pendingInviteJson;
    public static JSONObject pendingRoomJson;
    public static ArrayList<Long> scratchRewards = new ArrayList<>();
    public static ArrayList<Long> betValues = new ArrayList<>();
    public static ArrayList<Long> gemsBootValues = new ArrayList<>();
    public static ArrayList<Integer> achievements = new ArrayList<>();
    public static ArrayList<Integer> blockedList = new ArrayList<>();
    public static ArrayList<Integer> roomList = new ArrayList<>();
    // The daily bonus wheel's prizes (the config's newspinner1).
    public static ArrayList<StoreData.Card> spinRewards = new ArrayList<>();
    public static ArrayList<String> trumpCards = new ArrayList<>();
    public static ArrayList<String> cardsInHand = new ArrayList<>();
    public static ArrayList<String> trickCards = new ArrayList<>();
    public static ArrayList<String> allThemes = new ArrayList<>();
    public static ArrayList<String> allAvatars = new ArrayList<>();
    public static ArrayList<String> roundHistory = new ArrayList<>();
    public static ArrayList<String> chatMessages = new ArrayList<>();
    public static ArrayList<String> interstitialAdIds = new ArrayList<>();
    public static ArrayList<String> rewardedAdIds = new ArrayList<>();

    // Lists the screens read.
    public static ArrayList specialModes = new ArrayList<>();
    public static ArrayList botNames = new ArrayList<>();
    public static ArrayList offerList = new ArrayList<>();
    public static ArrayList liveTables = new ArrayList<>();
    public static ArrayList seatList;

    // Session, connection and table state.
    public static long pollIntervalMs = 500L;
    public static long responseTimeout = 60L;
    public static long sessionTimeoutSeconds = 300L;
    public static boolean reconnecting;
    public static boolean retryEnabled;
    public static boolean disconnected;
    public static boolean tableJoined;
    public static boolean requestPending;
    public static boolean connectionFailed;
    public static boolean socketReady;
    public static boolean socketJoined;
    public static String socketSessionId = "";
    public static boolean gameStarted;
    public static boolean isWaitingForServer;
    public static boolean isActionAllowed;
    public static boolean isRequestPending;
    public static boolean isSearchingTable;
    public static boolean isBalanceShort;
    public static boolean isRejoining;
    public static boolean isRejoinPending;
    public static String rejoinTableId = "";
    public static String rejoinTableType = "";
    public static boolean isCheckingInvite;
    public static boolean isPurchaseSuccess;
    public static boolean isRewardedReady;
    public static boolean isOffline;
    public static boolean isAdReady;
    public static boolean isEmojiOpen;
    public static boolean isMuteAll;
    public static boolean isNewUser;
    public static boolean isBannerLoaded;
    public static boolean profileLocked;
    public static boolean privateTable;
    public static int seatIndex;
    public static String lastJsonRaw = "";
    public static String lastRoomCode = "";
    public static String lastError = "";
    public static String userPhoto = "";
    public static String userId = "";
    public static String tournamentId = "";
    public static int trickCount;

    // Screen and dialog flags.
    public static boolean isSplashDone;
    public static boolean isInterstitialShown;
    public static boolean isPrivateChallengeShown;
    public static boolean isDialogShowing;
    public static boolean hasChatOpen;
    public static boolean isAutoPlay;
    public static boolean isTimerRunning;
    public static boolean isNetworkOk;
    public static boolean isLoggedOut;
    public static boolean canSendRequest;
    public static boolean lottoLandActive;
    public static boolean isLeagueActive;
    public static boolean isStarPlayerOpened;
    public static boolean isStarPlayerVisible;
    public static Boolean isSoundEnabledBoxed = Boolean.FALSE;
    public static ThemeModel selectedTheme;
    public static String currentRoomId = "";
    public static String pendingInviteId = "";
    public static String shortHelpType;
    public static ArrayList pendingPlayers = new ArrayList();
    public static int selectedTableLimit;
    public static String avatarUrl = "";
    public static int selectedSeat;
    public static int lastPlayedCard;

    // Counters and the values a rewarded video or a feature request sends.
    public static int adRoundCounter;
    public static int errorCount;
    public static int gamesWon;
    public static int gamesLost;
    public static int gameFeatureMinutes;
    public static int gameFeatureNotes;
    public static int emojiSoundMinutes;
    public static int emojiSoundNotes;
    public static int emojiSoundIndex;
    public static long videoBonusGold;
    public static long levelUpVideoReward;
    public static long lastPingTime;

    static {
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Looks for the current user among the seated players of the last stored response. On the
     * first match it posts 1092 to uiHandler when set, then passes the table's "_id", the player's
     * "si" and true to SocketEvents.sendRoundTurnInfo, and stops. No match leaves everything else
     * unchanged.
     */
    public static void checkRejoinTable() {
        int index = 0;
        isRatingPrompted = false;
        // An empty response ends the call before parsing; a null one would instead throw
        // NullPointerException from equals.
        if (lastJsonResponse.equals("")) {
            return;
        }
        try {
            JSONObject data = new JSONObject(lastJsonResponse).getJSONObject("data");
            data.toString();
            // Expects data shaped as {"_id": ..., "pi": [{"ui": {"uid": ..., "si": ...}} or {}]};
            // the array is walked in order.
            JSONArray players = data.getJSONArray("pi");
            for (; index < players.length(); index++) {
                // Empty objects are skipped. A non-empty entry without "ui" throws, which ends the
                // whole scan in the catch below.
                if (players.getJSONObject(index).length() != 0) {
                    JSONObject userInfo = players.getJSONObject(index).getJSONObject("ui");
                    // The current user is still seated at this table
                    if (PrefrenceManager.getUserId().equals(userInfo.getString("uid"))) {
                        Handler handler = uiHandler;
                        if (handler != null) {
                            handler.sendEmptyMessage(1092);
                        }
                        SocketEvents.sendRoundTurnInfo(data.getString("_id"), userInfo.getString("si"), true);
                        return;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes each of six dialogs held in ActiveBoosterDialog. Each one is closed only when its own
     * activity reference is set and not finishing, and the dialog is set and showing.
     */
    public static void dismissAllDialogs(Context context, String source) {
        try {
            Activity activity = ActiveBoosterDialog.activeActivity;
            // Each block is independent: an exception in one is reported through
            // SocketEvents.reportError with the caller's source and that block's own tag, and the
            // following blocks still run.
            if (activity != null && !activity.isFinishing()) {
                Dialog dialog = ActiveBoosterDialog.alertDialog2;
                if (dialog != null && dialog.isShowing()) {
                    ActiveBoosterDialog.alertDialog2.dismiss();
                }
            }
        } catch (Exception e) {
            SocketEvents.reportError(context, e, source, "FINSH-CHALLENGE");
            e.printStackTrace();
        }
        try {
            Activity activity = ActiveBoosterDialog.challengeActivity;
            if (activity != null && !activity.isFinishing()) {
                Dialog dialog = ActiveBoosterDialog.alertDialog;
                if (dialog != null && dialog.isShowing()) {
                    ActiveBoosterDialog.alertDialog.dismiss();
                }
            }
        } catch (Exception e) {
            SocketEvents.reportError(context, e, source, "FINSH-NoInternetContext");
            e.printStackTrace();
        }
        try {
            Activity activity = ActiveBoosterDialog.callerActivity;
            if (activity != null && !activity.isFinishing()) {
                Dialog dialog = ActiveBoosterDialog.errorDialog;
                if (dialog != null && dialog.isShowing()) {
                    ActiveBoosterDialog.errorDialog.dismiss();
                }
            }
        } catch (Exception e) {
            SocketEvents.reportError(context, e, source, "FINSH-JUSTOK");
            e.printStackTrace();
        }
        try {
            Activity activity = ActiveBoosterDialog.ownerActivity;
            if (activity != null && !activity.isFinishing()) {
                Dialog dialog = ActiveBoosterDialog.privateDialog;
                if (dialog != null && dialog.isShowing()) {
                    ActiveBoosterDialog.privateDialog.dismiss();
                }
            }
        } catch (Exception e) {
            SocketEvents.reportError(context, e, source, "FINSH-BuyGoldDialog");
            e.printStackTrace();
        }
        try {
            Activity activity = ActiveBoosterDialog.hostActivity;
            if (activity != null && !activity.isFinishing()) {
                Dialog dialog = ActiveBoosterDialog.noticeDialog;
                if (dialog != null && dialog.isShowing()) {
                    // Only this dialog resets a state flag when it closes; the flag is cleared
                    // before dismiss, so it is false even if dismiss throws.
                    isNotEnoughStoneShown = false;
                    ActiveBoosterDialog.noticeDialog.dismiss();
                }
            }
        } catch (Exception e) {
            SocketEvents.reportError(context, e, source, "FINSH-NotEnoughStone");
            e.printStackTrace();
        }
        try {
            Activity activity = ActiveBoosterDialog.parentActivity;
            if (activity != null && !activity.isFinishing()) {
                Dialog dialog = ActiveBoosterDialog.boosterDialog;
                if (dialog != null && dialog.isShowing()) {
                    ActiveBoosterDialog.boosterDialog.dismiss();
                }
            }
        } catch (Exception e) {
            SocketEvents.reportError(context, e, source, "FINSH-ActiveBoosterDialog");
            e.printStackTrace();
        }
    }

    /**
     * Starts the review request flow on Dashboard.reviewClient and attaches an
     * ActivityTaskListener built from the activity and 22. There is no null check, so reviewClient
     * must already be set.
     */
    public static void requestReview(Activity activity) {
        Task task = Dashboard.reviewClient.requestReviewFlow();
        task.addOnCompleteListener(new ActivityTaskListener(activity, 22));
    }

    public static void showRewardedVideo(Activity activity) {
        // When video ads are skipped and uiHandler exists, the flags are cleared and 1232 is
        // posted instead of showing an ad. With no handler, the call falls through to the normal
        // ad selection below.
        if (Dashboard.skipVideoAds) {
            Handler handler = uiHandler;
            if (handler != null) {
                isLeagueMasterVideo = false;
                isLevelUpVideo = false;
                isGoldStoreVideo = false;
                isMiniGameVideo = false;
                rewardClaimed = false;
                isLevelUpBonus = false;
                isDailyBonus = false;
                isHourlyBonus = false;
                isVideoBonus = false;
                fcmTokenSent = Boolean.FALSE;
                isNotesVideo = false;
                isPurchasePending = false;
                isWaiting = false;
                isReconnecting = false;
                isChestTimeVideo = false;
                isFriend = false;
                isChestUnlockVideo = false;
                isThemeVideo = false;
                isGameFeatureVideo = false;
                isEmojiSoundVideo = false;
                handler.sendEmptyMessage(1232);
                return;
            }
        }
        // Dispatch on rewardedAdType. Branches are checked in the order "not 0, not 1", then 1,
        // and type 0 is handled last at the bottom of the method.
        int adType = rewardedAdType;
        if (adType != 0) {
            if (adType != 1) {
                // The Facebook path here passes false to show, while the type-0 path at the end
                // passes true.
                if (preferFacebookAds && Dashboard.facebookRewardedAd != null) {
                    FacebookRewardedManager.show(false, activity);
                } else {
                    RewardedManager rewardedManager = Dashboard.rewardedManager;
                    if (rewardedManager != null) {
                        rewardedManager.show(activity);
                    } else {
                        // No ad available: clear pending video flags and notify the handler
                        Handler handler = uiHandler;
                        if (handler != null) {
                            isLeagueMasterVideo = false;
                            isLevelUpVideo = false;
                            isGoldStoreVideo = false;
                            isMiniGameVideo = false;
                            rewardClaimed = false;
                            isLevelUpBonus = false;
                            isDailyBonus = false;
                            isHourlyBonus = false;
                            isVideoBonus = false;
                            fcmTokenSent = Boolean.FALSE;
                            isNotesVideo = false;
                            isPurchasePending = false;
                            isWaiting = false;
                            isReconnecting = false;
                            isChestTimeVideo = false;
                            isFriend = false;
                            isChestUnlockVideo = false;
                            isThemeVideo = false;
                            isGameFeatureVideo = false;
                            isEmojiSoundVideo = false;
                            handler.sendEmptyMessage(1085);
                        }
                    }
                }
                return;
            }
            // Type 1 never tries the Facebook ad, even when preferFacebookAds is set.
            RewardedManager rewardedManager = Dashboard.rewardedManager;
            if (rewardedManager != null) {
                rewardedManager.show(activity);
            } else {
                // Same fallback as the other branches: flags are cleared and 1085 is posted only
                // if a handler exists. Without one, the flags stay as they were and nothing is
                // shown.
                Handler handler = uiHandler;
                if (handler != null) {
                    isLeagueMasterVideo = false;
                    isLevelUpVideo = false;
                    isGoldStoreVideo = false;
                    isMiniGameVideo = false;
                    rewardClaimed = false;
                    isLevelUpBonus = false;
                    isDailyBonus = false;
                    isHourlyBonus = false;
                    isVideoBonus = false;
                    fcmTokenSent = Boolean.FALSE;
                    isNotesVideo = false;
                    isPurchasePending = false;
                    isWaiting = false;
                    isReconnecting = false;
                    isChestTimeVideo = false;
                    isFriend = false;
                    isChestUnlockVideo = false;
                    isThemeVideo = false;
                    isGameFeatureVideo = false;
                    isEmojiSoundVideo = false;
                    handler.sendEmptyMessage(1085);
                }
            }
            return;
        }
        // Type 0 never falls back to RewardedManager; without a loaded Facebook ad it goes
        // straight to the 1085 fallback.
        if (Dashboard.facebookRewardedAd != null) {
            FacebookRewardedManager.show(true, activity);
        } else {
            Handler handler = uiHandler;
            if (handler != null) {
                isLeagueMasterVideo = false;
                isLevelUpVideo = false;
                isGoldStoreVideo = false;
                isMiniGameVideo = false;
                rewardClaimed = false;
                isLevelUpBonus = false;
                isDailyBonus = false;
                isHourlyBonus = false;
                isVideoBonus = false;
                fcmTokenSent = Boolean.FALSE;
                isNotesVideo = false;
                isPurchasePending = false;
                isWaiting = false;
                isReconnecting = false;
                isChestTimeVideo = false;
                isFriend = false;
                isChestUnlockVideo = false;
                isThemeVideo = false;
                isGameFeatureVideo = false;
                isEmojiSoundVideo = false;
                handler.sendEmptyMessage(1085);
            }
        }
    }

    /**
     * Logs a "WatchVideo" event carrying the caller's source under "FROM".
     */
    public static void logWatchVideo(String from) {
        if (analytics == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("FROM", from);
        analytics.logEvent("WatchVideo", bundle);
    }

    /**
     * Logs "ChipsPurchased" with "from" and the key as its decimal string; the "Ammount" entry is
     * always the literal "UNKNOWN".
     */
    public static void logChipsPurchased(long key, String from) {
        if (analytics == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("Ammount", "UNKNOWN");
        bundle.putString("from", from);
        bundle.putString("key", String.valueOf(key));
        analytics.logEvent("ChipsPurchased", bundle);
    }

    /**
     * Logs "LanguageChange" with the given language string as its only parameter.
     */
    public static void logLanguageChange(String language) {
        if (analytics == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("language", language);
        analytics.logEvent("LanguageChange", bundle);
    }

    /**
     * Returns the app-specific external directory for type when it exists as a directory.
     * Otherwise it asks Android a second time and returns that answer unchanged, which may be null
     * when external storage is unavailable. An exception from isDirectory is printed and leads to
     * the same second call.
     */
    public static File getExternalDir(Context context, String type) {
        File externalFilesDir = context.getExternalFilesDir(type);
        if (externalFilesDir != null) {
            try {
                if (externalFilesDir.isDirectory()) {
                    return externalFilesDir;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return context.getExternalFilesDir(type);
    }

    /**
     * Lazily creates the shared object on first call, with no locking, and then always returns the
     * same one.
     */
    public static GameUtils getInstance() {
        if (instance == null) {
            instance = new GameUtils();
        }
        return instance;
    }

    /**
     * Scales a float height from the 720 reference: with refHeight 1080, 10 becomes 15.0, with no
     * rounding.
     */
    public static float scaleHeight(float f) {
        if (refHeight == 0) {
            refHeight = 720;
        }
        return (f * refHeight) / 720.0f;
    }

    /**
     * Only a url containing "https" anywhere is returned as is. Relative paths and plain http urls
     * are combined with serverBaseUrl.
     */
    public static String buildUrl(String url) {
        // The "https" test matches anywhere in the string, not only as a prefix. A null url throws
        // NullPointerException from contains.
        if (!url.contains("https")) {
            return ViewUtils.append(new StringBuilder(), serverBaseUrl, url);
        }
        return url;
    }

    /**
     * Integer math truncates: with refWidth 1000, 7 gives 7000 / 720 = 9. The product is formed in
     * int before the division, so very large inputs can overflow.
     */
    public static int scaleWidth(int i) {
        if (refWidth == 0) {
            refWidth = 720;
        }
        return (i * refWidth) / 720;
    }

    /**
     * Shortens an amount to K, M or B. Whole results get a space, as in 2000 → "2 K". Fractional
     * ones get none, as in 1500 → "1.5K". Any exception returns the plain digits.
     */
    public static String formatAmount(long amount) {
        String message = "value " + amount;
        Log.d(sizeTag, message);
        try {
            double value;
            String suffix;
            // Thresholds are inclusive: exactly 1,000,000,000 gives value 1.0 and "1 B", and
            // exactly 1,000,000 gives "1 M".
            if (amount >= 1000000000L) {
                value = amount / 1E09;
                suffix = "B";
            } else if (amount >= 1000000L) {
                value = amount / 1E06;
                suffix = "M";
            } else {
                // Amounts below 1000, including every negative amount, come back as plain digits
                // with no suffix.
                if (amount < 1000L) {
                    return String.valueOf(amount);
                }
                // The int cast happens before the division and cannot lose digits here, because
                // this branch only sees amounts below 1,000,000.
                value = (int) amount / 1000.0;
                suffix = "K";
            }
            double scaled = value * 10.0;
            // A value times 10 that divides evenly by 10 means the value is whole, so 2000 → 2.0 →
            // 20.0 → "2 K".
            if (scaled % 10.0 == 0.0) {
                return (int) (scaled / 10.0) + " " + suffix;
            }
            // At most two decimals are kept, then the result is parsed back to a double: 1234567 →
            // "1.23M", while 1999999 rounds to "2" and prints as "2.0M". Locale.US keeps the
            // separator a dot, so Double.valueOf can parse the formatted text.
            return Double.valueOf(new DecimalFormat("###.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value)).doubleValue() + suffix;
        } catch (Exception e) {
            e.printStackTrace();
            return String.valueOf(amount);
        }
    }

    /**
     * Opens the store page for packageName through the market scheme. If no app handles that, it
     * opens the web page through a chooser titled with R.string.open_in.
     */
    public static void openPlayStore(Activity activity, String packageName) {
        try {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            activity.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
            activity.startActivity(Intent.createChooser(browserIntent, activity.getString(R.string.open_in)));
        }
    }

    /**
     * Returns "" and reports through SocketEvents.reportError with tag "PATH " plus type when the
     * lookup fails, including a null directory whose getAbsolutePath throws.
     */
    public static String getExternalPath(Context context, String type) {
        try {
            return getExternalDir(context, type).getAbsolutePath();
        } catch (Exception e) {
            SocketEvents.reportError(context, e, "AppData", "PATH " + type);
            return "";
        }
    }

    /**
     * Scales against a 1280-wide design: with designWidthPx 1920, 100 gives 150. Integer division
     * truncates, so 1 gives 1.
     */
    public final int scaleDesignWidth(int i) {
        if (designWidthPx == 0) {
            designWidthPx = 1280;
        }
        return (i * designWidthPx) / 1280;
    }

    /**
     * Integer version of scaleHeight for sizes and margins: with refHeight 1080, 100 gives 150.
     */
    public static int scaleDesignHeight(int i) {
        if (refHeight == 0) {
            refHeight = 720;
        }
        // Truncates like scaleWidth: with refHeight 1000, 1 gives 1000 / 720 = 1.
        return (i * refHeight) / 720;
    }

    /**
     * Formats a whole amount with US grouping: 12500 gives "12,500".
     */
    public static String formatNumber(long amount) {
        // Negative amounts keep their sign: -12500 gives "-12,500". Grouping is always the comma,
        // whatever the device locale.
        return NumberFormat.getNumberInstance(Locale.US).format(amount);
    }

    /**
     * Euclid's algorithm by recursion: gcd(12, 18) → gcd(18, 12) → gcd(12, 6) → gcd(6, 0) = 6.
     * gcd(0, 0) returns 0.
     */
    public static int gcd(int i, int i2) {
        return i2 != 0 ? gcd(i2, i % i2) : i;
    }
}
