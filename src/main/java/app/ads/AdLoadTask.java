package app.ads;

/**
 * Loads a Facebook ad on the ads handler, chosen by kind: 19 the interstitial shown between
 * rounds, 20 the splash interstitial, 21 the rewarded video.
 */
public final class AdLoadTask implements Runnable {
    public final int kind;

    public AdLoadTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19:
                FacebookInterstitialManager.interstitialAd.loadAd(FacebookInterstitialManager.interstitialAd.buildLoadAdConfig()
                        .withAdListener(new FacebookInterstitialListener(0)).build());
                break;
            case 20:
                FacebookInterstitialManager.fallbackAd.loadAd(FacebookInterstitialManager.fallbackAd.buildLoadAdConfig()
                        .withAdListener(new FacebookInterstitialListener(1)).build());
                break;
            case 21:
                FacebookRewardedManager.rewardedVideoAd.loadAd(FacebookRewardedManager.rewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(FacebookRewardedManager.rewardListener).build());
                break;
        }
    }
}
