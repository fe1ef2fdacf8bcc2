// Stand-in for Google AdMob's AdLoadCallback (host service, not rebuilt): the stand-in loads call onAdLoaded (a
// rewarded ad's, onAdFailedToLoad when a test has it fail).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
