/*
 * Receives Facebook interstitial events and keeps GameUtils.hasChatOpen true while an ad is on
 * screen. Mode 0 serves FacebookInterstitialManager: on close it runs the stored callback and
 * reloads when enabled is set, and on error it may hand off to the Google InterstitialManager. Any
 * other mode only toggles hasChatOpen, and on close calls GameUtils.firebaseConfig.onAdClosed().
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.drarirel.beloteonline.activity.Dashboard;

import app.state.GameUtils;

public final class FacebookInterstitialListener implements InterstitialAdListener {
    /**
     * Fixed at construction; 0 selects the FacebookInterstitialManager path, every other value the
     * firebaseConfig path.
     */
    public final int mode;

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        switch (mode) {
            default: {
                adError.getErrorMessage();
                adError.getErrorCode();
                // InterstitialManager.show does not display while hasChatOpen is true, so the flag
                // is cleared here.
                GameUtils.hasChatOpen = false;
                return;
            }
            case 0: {
                adError.getErrorMessage();
                adError.getErrorCode();
                // Fall back to the Google interstitial.
                if (GameUtils.adsPlacement == 0) {
                    // Constructing InterstitialManager with the stored context and handler starts
                    // a load from the first Google unit, if any; with adsPlacement not 0 nothing
                    // further happens.
                    new InterstitialManager(Dashboard.instance,
                            FacebookInterstitialManager.context, FacebookInterstitialManager.handler);
                }
            }
        }
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        switch (mode) {
            // Non-zero mode calls GameUtils.firebaseConfig.onAdClosed() instead of the stored callback and
            // does not reload.
            default: {
                GameUtils.firebaseConfig.onAdClosed();
                GameUtils.hasChatOpen = false;
                return;
            }
            case 0: {
                GameUtils.hasChatOpen = false;
                FacebookInterstitialManager.callback.onAdClosed();
                if (FacebookInterstitialManager.enabled) {
                    FacebookInterstitialManager.load();
                    return;
                }
            }
        }
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        switch (mode) {
            default: {
                GameUtils.hasChatOpen = true;
                return;
            }
            case 0: {
                GameUtils.hasChatOpen = true;
            }
        }
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    public FacebookInterstitialListener(int mode) {
        this.mode = mode;
    }

}
