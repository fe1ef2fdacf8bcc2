/*
 * Builds a default ad request and starts a rewarded ad load for one unit with the manager's
 * context; results arrive in a RewardedLoadCallback carrying the same manager and attempt.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Posted to RewardedManager.handler; attempt is the unit's index in GameUtils.rewardedAdIds and
 * travels to the callback for fallback.
 */
public final class RewardedLoadTask implements Runnable {
    public final String adUnitId;
    public final int attempt;
    public final RewardedManager manager;

    @Override
    public final void run() {

        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(manager.context, adUnitId, adRequest,
                    new RewardedLoadCallback(manager, attempt));
        } catch (Exception e) {
            // Exceptions thrown while starting the load are printed and swallowed, so the fallback
            // chain stops here.
            e.printStackTrace();
        }
    }

    public RewardedLoadTask(RewardedManager manager, String adUnitId, int attempt) {
        this.manager = manager;
        this.adUnitId = adUnitId;
        this.attempt = attempt;
    }

}
