/*
 * Owns the Facebook rewarded video in static fields. The constructor stores the handler and
 * DashboardCallback, creates the ad from GameUtils.lastGiftCode and queues the first load;
 * FacebookRewardedListener uses callback, rewarded and load() afterwards. show() displays a ready
 * video or, failing that, hands off to the Google RewardedManager or cancels the request. Private
 * rooms never load or show, and they always cancel.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.facebook.ads.RewardedVideoAd;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.DashboardCallback;

import app.state.GameUtils;

public final class FacebookRewardedManager {
    public static RewardedVideoAd rewardedVideoAd;
    public static final FacebookRewardedListener rewardListener = new FacebookRewardedListener();
    public static Handler handler;
    public static DashboardCallback callback;
    /**
     * Set when a video completes and consumed when it closes; false means the viewer left early or
     * nothing played.
     */
    public static boolean rewarded;

    public FacebookRewardedManager(Context context, DashboardCallback callback, Handler handler) {
        FacebookRewardedManager.handler = handler;
        FacebookRewardedManager.callback = callback;
        rewardedVideoAd = new RewardedVideoAd(context, GameUtils.lastGiftCode);
        load();
    }

    public static void load() {
        // Private rooms never request ads; the load is posted to the handler set by the
        // constructor.
        if (GameUtils.isPrivateRoom) {
            return;
        }
        handler.post(new AdLoadTask(21));
    }

    /**
     * mainActivity allows the Google fallback; dashboard is the activity that fallback shows in.
     */
    public static void show(boolean mainActivity, Activity dashboard) {
        rewardedVideoAd.isAdLoaded();
        // In a private room the request is cancelled: message 1085 is sent and the pending reward
        // flags are cleared.
        if (GameUtils.isPrivateRoom) {
            Handler handler = GameUtils.uiHandler;
            if (handler != null) {
                handler.sendEmptyMessage(1085);
            }
            GameUtils.isLeagueMasterVideo = false;
            GameUtils.isLevelUpVideo = false;
            GameUtils.isGoldStoreVideo = false;
            GameUtils.isMiniGameVideo = false;
            GameUtils.rewardClaimed = false;
            GameUtils.isLevelUpBonus = false;
            GameUtils.isDailyBonus = false;
            GameUtils.isHourlyBonus = false;
            GameUtils.isVideoBonus = false;
            GameUtils.fcmTokenSent = false;
            GameUtils.isNotesVideo = false;
            GameUtils.isPurchasePending = false;
            rewarded = false;
            GameUtils.isWaiting = false;
            GameUtils.isReconnecting = false;
            GameUtils.isChestTimeVideo = false;
            GameUtils.isFriend = false;
            GameUtils.isChestUnlockVideo = false;
            GameUtils.isGameFeatureVideo = false;
            return;
        }
        // Marked pending before the branches; the cancel path below clears it again along with the
        // other flags.
        GameUtils.isPurchasePending = true;
        if (rewardedVideoAd.isAdLoaded()) {
            rewardedVideoAd.show();
        } else {
            // Fall back to the Google rewarded ad when asked to.
            if (mainActivity && Dashboard.rewardedManager != null) {
                Dashboard.rewardedManager.show(dashboard);
            } else {
                // Without a UI handler nothing is cancelled or reported, but a reload is still
                // queued.
                if (GameUtils.uiHandler != null) {
                    GameUtils.isLeagueMasterVideo = false;
                    GameUtils.isLevelUpVideo = false;
                    GameUtils.isGoldStoreVideo = false;
                    GameUtils.isMiniGameVideo = false;
                    GameUtils.rewardClaimed = false;
                    GameUtils.isLevelUpBonus = false;
                    GameUtils.isDailyBonus = false;
                    GameUtils.isHourlyBonus = false;
                    GameUtils.isVideoBonus = false;
                    GameUtils.fcmTokenSent = false;
                    GameUtils.isNotesVideo = false;
                    GameUtils.isPurchasePending = false;
                    rewarded = false;
                    GameUtils.isWaiting = false;
                    GameUtils.isReconnecting = false;
                    GameUtils.isChestTimeVideo = false;
                    GameUtils.isFriend = false;
                    GameUtils.isChestUnlockVideo = false;
                    GameUtils.isGameFeatureVideo = false;
                    GameUtils.uiHandler.sendEmptyMessage(1085);
                }
                load();
            }
        }
        // Message 1067 is sent after every attempt outside a private room, whether the video
        // showed, fell back or was cancelled.
        Handler handler = GameUtils.uiHandler;
        if (handler != null) {
            handler.sendEmptyMessage(1067);
        }
    }

}
