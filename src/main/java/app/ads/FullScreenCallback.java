/*
 * Receives show, close and show-failure events for the Google full-screen ads and decides what
 * runs next. Mode 0 is attached by InterstitialLoadCallback: it toggles GameUtils.hasChatOpen,
 * runs InterstitialManager.callback after the ad goes away and reloads from the first interstitial
 * unit when enabled is set. Other modes are attached by RewardedLoadCallback: they grant or cancel
 * the reward and reload through the RewardedManager reached from the load callback.
 */
package app.ads;

import android.os.Handler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.drarirel.beloteonline.activity.DailyBonus;
import com.drarirel.beloteonline.activity.EventKnockOut;

import app.state.GameUtils;

// Mode 0 serves the Google interstitial, any other mode the Google rewarded ad.
public final class FullScreenCallback extends FullScreenContentCallback {
    public final int mode;
    /**
     * Kept so that rewarded modes can reach the RewardedManager; the casts below assume a
     * RewardedLoadCallback whenever mode is not 0.
     */
    public final AdLoadCallback loadCallback;

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (mode) {
            default: {
                super.onAdDismissedFullScreenContent();
                // onAdShowedFullScreenContent clears RewardedManager.loading, so the reward is
                // granted only if the flag has been set true again before the dismissal; otherwise
                // the request is treated as abandoned.
                if (RewardedManager.loading) {
                    ((RewardedLoadCallback) loadCallback).manager.listener.onRewardGranted();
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
                    RewardedManager.loading = false;
                    GameUtils.isWaiting = false;
                    GameUtils.isReconnecting = false;
                    GameUtils.isChestTimeVideo = false;
                    GameUtils.isFriend = false;
                    GameUtils.isChestUnlockVideo = false;
                    GameUtils.isThemeVideo = false;
                    GameUtils.isGameFeatureVideo = false;
                    GameUtils.isEmojiSoundVideo = false;
                    // Message 1086 goes to DailyBonus.handler when it is set, else to
                    // EventKnockOut.uiHandler, else nowhere.
                    Handler handler = DailyBonus.handler;
                    if (handler != null) {
                        handler.sendEmptyMessage(1086);
                    } else {
                        handler = EventKnockOut.uiHandler;
                        if (handler != null) {
                            handler.sendEmptyMessage(1086);
                        }
                    }
                }
                // Reload from the first rewarded unit. With an empty list the second call passes
                // index 0 and rewardVideoAdId, but load posts nothing for an empty list.
                if (GameUtils.rewardedAdIds.size() > 0) {
                    ((RewardedLoadCallback) loadCallback).manager.load(0, GameUtils.rewardedAdIds.get(0));
                    return;
                }
                ((RewardedLoadCallback) loadCallback).manager.load(GameUtils.rewardedAdIds.size(), GameUtils.rewardVideoAdId);
                return;
            }
            case 0: {
                // Cleared before the callback runs, because InterstitialManager.show does not
                // display while hasChatOpen is set.
                GameUtils.hasChatOpen = false;
                // InterstitialManager.show sets this callback before the ad is displayed.
                InterstitialManager.callback.onAdClosed();
                if (InterstitialManager.enabled) {
                    // Reloads from unit 0, so the fallback chain in InterstitialLoadCallback
                    // restarts at the top of the list.
                    InterstitialManager.loadAd(0, GameUtils.interstitialAdIds.get(0));
                    return;
                }
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (mode) {
            default: {
                super.onAdFailedToShowFullScreenContent(adError);
                adError.toString();
                // A failed show cancels the request like an abandoned one, but reports message
                // 1085 to GameUtils.uiHandler instead of 1086.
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
                RewardedManager.loading = false;
                GameUtils.isWaiting = false;
                GameUtils.isReconnecting = false;
                GameUtils.isChestTimeVideo = false;
                GameUtils.isFriend = false;
                GameUtils.isChestUnlockVideo = false;
                GameUtils.isThemeVideo = false;
                GameUtils.isGameFeatureVideo = false;
                GameUtils.isEmojiSoundVideo = false;
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1085);
                }
                // This is the same reload as after a dismissal: it starts again from unit 0.
                if (GameUtils.rewardedAdIds.size() > 0) {
                    ((RewardedLoadCallback) loadCallback).manager.load(0, GameUtils.rewardedAdIds.get(0));
                    return;
                }
                ((RewardedLoadCallback) loadCallback).manager.load(GameUtils.rewardedAdIds.size(), GameUtils.rewardVideoAdId);
                return;
            }
            case 0: {
                GameUtils.hasChatOpen = false;
                // A failed interstitial is handled like a closed one, so the caller's callback
                // still runs.
                InterstitialManager.callback.onAdClosed();
                if (InterstitialManager.enabled) {
                    InterstitialManager.loadAd(0, GameUtils.interstitialAdIds.get(0));
                    return;
                }
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (mode) {
            default: {
                super.onAdShowedFullScreenContent();
                // Cleared on show, so the dismissal handler can tell whether the flag was set
                // again while the video was up.
                RewardedManager.loading = false;
                Handler handler = GameUtils.uiHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1067);
                    return;
                }
                return;
            }
            case 0: {
                // Dropping the shown ad makes InterstitialManager.show run the callback and reload
                // until a new ad arrives.
                InterstitialManager.interstitialAd = null;
                GameUtils.hasChatOpen = true;
                return;
            }
        }
    }

    public FullScreenCallback(AdLoadCallback loadCallback, int mode) {
        this.mode = mode;
        this.loadCallback = loadCallback;
    }

}
