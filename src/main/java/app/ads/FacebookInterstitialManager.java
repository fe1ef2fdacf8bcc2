/*
 * Holds the Facebook interstitial shared by the app in static fields. The constructor stores the
 * context and handler, creates the ads and queues a load. load() queues a reload, and show()
 * either displays the ready ad or settles the caller's callback at once.
 * FacebookInterstitialListener in mode 0 reads callback and enabled after the ad closes. The
 * constructor must run before load(), which posts to handler.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;

import com.facebook.ads.InterstitialAd;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.state.GameUtils;

public final class FacebookInterstitialManager {
    public static InterstitialAd interstitialAd;
    public static AdCallback callback;
    public static InterstitialAd fallbackAd;
    public static Handler handler;
    public static Context context;
    public static boolean enabled = true;

    public FacebookInterstitialManager(Context context, boolean load, Handler uiHandler) {
        FacebookInterstitialManager.context = context;
        FacebookInterstitialManager.handler = uiHandler;
        PrefrenceManager.preferences.getString("Facebook_Splash", "");
        // The main ad uses GameUtils.lastEmojiCode as its placement id; fallbackAd uses the stored
        // Facebook_Splash id.
        interstitialAd = new InterstitialAd(context, GameUtils.lastEmojiCode);
        fallbackAd = new InterstitialAd(context, PrefrenceManager.preferences.getString("Facebook_Splash", ""));
        // With load true, AdLoadTask(20) is posted when ads are allowed or isVibrateEnabled is set. With
        // load false, load() is used, which checks the ad settings alone.
        if (load) {
            if ((PrefrenceManager.isAdsEnabled() && !GameUtils.isPrivateRoom) || GameUtils.isVibrateEnabled) {
                handler.post(new AdLoadTask(20));
                return;
            }
        } else {
            load();
        }
    }

    public static void load() {
        if (PrefrenceManager.isAdsEnabled() && !GameUtils.isPrivateRoom) {
            handler.post(new AdLoadTask(19));
        }
    }

    public static void show(AdCallback callback, boolean fallback) {
        PrefrenceManager.isAdsEnabled();
        // When ads are off or the player is in a private room, the caller proceeds at once as if
        // an ad had closed.
        if (!(PrefrenceManager.isAdsEnabled() && !GameUtils.isPrivateRoom)) {
            callback.onAdClosed();
            return;
        }
        FacebookInterstitialManager.callback = callback;
        enabled = true;
        InterstitialAd interstitialAd = FacebookInterstitialManager.interstitialAd;
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            FacebookInterstitialManager.interstitialAd.show();
        } else if (fallback) {
            InterstitialManager.show(callback);
        } else {
            callback.onAdClosed();
            load();
        }
    }

}
