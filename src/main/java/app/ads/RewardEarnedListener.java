package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Told when the player has watched the Google rewarded ad to the end. The reward is granted when
 * the ad closes (FullScreenCallback), which checks RewardedManager.loading.
 */
public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final RewardedManager manager;

    public RewardEarnedListener(RewardedManager manager) {
        this.manager = manager;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        RewardedManager.loading = true;
    }
}
