/*
 * Reports the result of one rewarded ad request to RewardedManager: a loaded ad is stored and gets
 * a FullScreenCallback in rewarded mode, while a failure clears the stored ad and tries the next
 * unit. For example, with three unit ids, a failure at attempt 2 stops the chain because 3 is not
 * below 3.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.state.GameUtils;

/**
 * attempt is the position in GameUtils.rewardedAdIds of the unit that was requested.
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final int attempt;
    public final RewardedManager manager;

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        RewardedManager.rewardedAd = null;
        RewardedManager.loading = false;
        // Fall back to the next ad unit in the list.
        if (this.attempt + 1 < GameUtils.rewardedAdIds.size()) {
            manager.load(this.attempt + 1, GameUtils.rewardedAdIds.get(this.attempt + 1));
        }
        adError.toString();
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        super.onAdLoaded(ad);
        RewardedManager.rewardedAd = ad;
        RewardedManager.rewardedAd.setFullScreenContentCallback(new FullScreenCallback(this, 1));
    }

    public RewardedLoadCallback(RewardedManager manager, int attempt) {
        this.manager = manager;
        this.attempt = attempt;
    }

}
