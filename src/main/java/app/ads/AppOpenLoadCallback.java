/*
 * Stores a loaded app-open ad in AppOpenManager.appOpenAd and, on success or failure alike, clears
 * AppOpenManager.loading so another load may start.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        loadAdError.getMessage();
        AppOpenManager.loading = false;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        AppOpenManager.appOpenAd = appOpenAd;
        AppOpenManager.loading = false;
    }

}
