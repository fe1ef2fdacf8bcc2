package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.state.GameUtils;

/**
 * Load result for one interstitial unit; index is its position in GameUtils.interstitialAdIds.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final int index;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        loadAdError.getMessage();
        // Drop any cached ad so show() takes its reload path.
        InterstitialManager.interstitialAd = null;
        // Fall back to the next ad unit in the list.
        if (this.index + 1 < GameUtils.interstitialAdIds.size()) {
            // With 3 units, failures at 0 and 1 try 1 and 2; a failure at 2 stops the chain.
            InterstitialManager.loadAd(this.index + 1, GameUtils.interstitialAdIds.get(this.index + 1));
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // Attaching mode 0 here makes every shown interstitial report back through the
        // interstitial branches.
        InterstitialManager.interstitialAd = ad;
        InterstitialManager.interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, 0));
    }

    public InterstitialLoadCallback(int index) {
        this.index = index;
    }

}
