/*
 * Handles Facebook rewarded video events for FacebookRewardedManager. onRewardedVideoCompleted
 * sets FacebookRewardedManager.rewarded, and onRewardedVideoClosed reads it. When it is set, the
 * stored DashboardCallback gets onRewardGranted; otherwise every pending reward flag in GameUtils
 * is cleared. A reload is queued either way, and a load error either hands off to the Google
 * RewardedManager or clears the same flags.
 */
package app.ads;

import android.content.SharedPreferences;
import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.state.GameUtils;

public final class FacebookRewardedListener implements RewardedVideoAdListener {
    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        SharedPreferences.Editor editor = PrefrenceManager.editor;
        String tag = FacebookRewardedManager.callback.dashboard.logTag;
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        adError.getErrorCode();
        // Fall back to the Google rewarded ad.
        if (GameUtils.adsPlacement == 0) {
            RewardedManager rewardedManager = Dashboard.rewardedManager;
            if (rewardedManager != null) {
                // The Google fallback starts at the first unit in GameUtils.rewardedAdIds; get(0)
                // throws IndexOutOfBoundsException on an empty list.
                rewardedManager.load(0, GameUtils.rewardedAdIds.get(0));
                return;
            }
        }
        // No fallback ran, so every pending reward flag is cleared and no reward path stays armed.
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
        FacebookRewardedManager.rewarded = false;
        GameUtils.isWaiting = false;
        GameUtils.isReconnecting = false;
        GameUtils.isChestTimeVideo = false;
        GameUtils.isFriend = false;
        GameUtils.isChestUnlockVideo = false;
        GameUtils.isThemeVideo = false;
        GameUtils.isGameFeatureVideo = false;
        GameUtils.isEmojiSoundVideo = false;
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Handler handler = GameUtils.uiHandler;
        if (handler != null) {
            // Message 1067 goes to the UI handler when the ad records an impression; it is skipped
            // if no handler is registered.
            handler.sendEmptyMessage(1067);
        }
    }

    @Override
    public final void onRewardedVideoClosed() {
        if (FacebookRewardedManager.rewarded) {
            // Reset before granting so that a later close without completion does not grant again.
            FacebookRewardedManager.rewarded = false;
            FacebookRewardedManager.callback.onRewardGranted();
        } else {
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
            FacebookRewardedManager.rewarded = false;
            GameUtils.isWaiting = false;
            GameUtils.isReconnecting = false;
            GameUtils.isChestTimeVideo = false;
            GameUtils.isFriend = false;
            GameUtils.isChestUnlockVideo = false;
            GameUtils.isThemeVideo = false;
            GameUtils.isGameFeatureVideo = false;
            GameUtils.isEmojiSoundVideo = false;
        }
        // Reloading after every close, rewarded or not, keeps a video ready for the next show.
        FacebookRewardedManager.load();
    }

    @Override
    public final void onRewardedVideoCompleted() {
        // Completion only marks the reward; it is granted when the video closes.
        FacebookRewardedManager.rewarded = true;
    }

}
