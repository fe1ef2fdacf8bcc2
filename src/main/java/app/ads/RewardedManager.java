/*
 * Loads and shows the Google rewarded ad. The ad, handler and loading flag are static and shared
 * with the load and full-screen callbacks. The context and listener belong to the instance that
 * those callbacks reach through RewardedLoadCallback.manager. Loads are posted to the handler as
 * RewardedLoadTask and walk GameUtils.rewardedAdIds from unit 0 on failure.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.drarirel.beloteonline.activity.DashboardCallback;

import java.util.ArrayList;

import app.state.GameUtils;

public final class RewardedManager {
    public static RewardedAd rewardedAd;
    public static Handler handler;
    /**
     * Cleared when an ad shows or a request is cancelled; FullScreenCallback grants the reward on
     * dismissal only if the flag is true at that point.
     */
    public static boolean loading;
    public final Context context;
    /**
     * Receives onRewardGranted from FullScreenCallback when a reward is due.
     */
    public final DashboardCallback listener;

    public RewardedManager(Context context, DashboardCallback listener, Handler uiHandler) {
        this.context = context;
        handler = uiHandler;
        this.listener = listener;
        // Start from unit 0. With no units the else branch passes rewardVideoAdId, but load posts
        // nothing for an empty list.
        ArrayList<String> adIds = GameUtils.rewardedAdIds;
        if (adIds != null && adIds.size() != 0) {
            load(0, GameUtils.rewardedAdIds.get(0));
        } else {
            load(GameUtils.rewardedAdIds.size(), GameUtils.rewardVideoAdId);
        }
    }

    public final void load(int index, String adId) {
        // No request is made in a private room or when there are no unit ids, whatever adId is.
        if (!GameUtils.isPrivateRoom) {
            ArrayList<String> adIds = GameUtils.rewardedAdIds;
            if (adIds != null && adIds.size() != 0) {
                handler.post(new RewardedLoadTask(this, adId, index));
            }
        }
    }

    public final void show(Activity activity) {
        // Without a ready ad, or in a private room, the request is cancelled and a reload from
        // unit 0 is queued; if GameUtils.uiHandler is null, neither happens.
        if (GameUtils.isPrivateRoom || rewardedAd == null) {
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
                loading = false;
                GameUtils.isWaiting = false;
                GameUtils.isReconnecting = false;
                GameUtils.isChestTimeVideo = false;
                GameUtils.isFriend = false;
                GameUtils.isChestUnlockVideo = false;
                GameUtils.isThemeVideo = false;
                GameUtils.isGameFeatureVideo = false;
                GameUtils.isEmojiSoundVideo = false;
                GameUtils.uiHandler.sendEmptyMessage(1085);
                if (GameUtils.rewardedAdIds.size() > 0) {
                    load(0, GameUtils.rewardedAdIds.get(0));
                } else {
                    load(GameUtils.rewardedAdIds.size(), GameUtils.rewardVideoAdId);
                }
            }
        } else {
            // RewardEarnedListener receives the earned-reward event; closing and show failures
            // arrive through FullScreenCallback.
            rewardedAd.show(activity, new RewardEarnedListener(this));
        }
    }

}
