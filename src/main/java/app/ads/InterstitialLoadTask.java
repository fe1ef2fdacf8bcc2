package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Posted to InterstitialManager.handler; index is the unit's place in GameUtils.interstitialAdIds and
 * travels to the callback, which tries the next unit when this one fails.
 */
public final class InterstitialLoadTask implements Runnable {
    public final int index;
    public final String adUnitId;

    public InterstitialLoadTask(int index, String adUnitId) {
        this.index = index;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void run() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(InterstitialManager.context, adUnitId, adRequest, new InterstitialLoadCallback(index));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
