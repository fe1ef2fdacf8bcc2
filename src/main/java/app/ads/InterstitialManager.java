/*
 * Loads and shows the Google interstitial through static state shared with
 * InterstitialLoadCallback and FullScreenCallback. The constructor stores the activity, context
 * and handler and starts loading from the first unit in GameUtils.interstitialAdIds. Each load is
 * posted as an InterstitialLoadTask, and a failed unit moves on to the next one.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.ArrayList;

import app.state.GameUtils;

public final class InterstitialManager {
    public static InterstitialAd interstitialAd;
    public static Handler handler;
    public static Activity activity;
    public static Context context;
    public static AdCallback callback;
    /**
     * Set by show(); FullScreenCallback reloads after a close only while it is true.
     */
    public static boolean enabled = true;

    public InterstitialManager(Activity activity, Context context, Handler uiHandler) {
        InterstitialManager.handler = uiHandler;
        InterstitialManager.context = context;
        InterstitialManager.activity = activity;
        GameUtils.interstitialAdIds.size();
        PrefrenceManager.isAdsEnabled();
        ArrayList<String> adIds = GameUtils.interstitialAdIds;
        if (adIds != null && adIds.size() != 0) {
            loadAd(0, GameUtils.interstitialAdIds.get(0));
        }
    }

    public static void loadAd(int index, String adId) {
        // Nothing is requested when ads are off, in a private room or when no unit ids exist;
        // index travels with the task for fallback.
        if (PrefrenceManager.isAdsEnabled() && !GameUtils.isPrivateRoom) {
            ArrayList<String> adIds = GameUtils.interstitialAdIds;
            if (adIds != null && adIds.size() != 0) {
                handler.post(new InterstitialLoadTask(index, adId));
            }
        }
    }

    /**
     * The callback runs right away when no ad can be shown. Otherwise FullScreenCallback
     * runs it after the shown ad closes or fails to show.
     */
    public static void show(AdCallback callback) {
        PrefrenceManager.isAdsEnabled();
        ArrayList<String> chatMessages = GameUtils.chatMessages;
        if (PrefrenceManager.isAdsEnabled() && !GameUtils.isPrivateRoom) {
            InterstitialManager.callback = callback;
            enabled = true;
            // An ad is not shown while hasChatOpen is set; the caller then continues at once and a
            // fresh load starts from unit 0.
            if (interstitialAd != null && !GameUtils.hasChatOpen) {
                interstitialAd.show(activity);
                return;
            }
            callback.onAdClosed();
            ArrayList<String> adIds = GameUtils.interstitialAdIds;
            if (adIds != null && adIds.size() != 0) {
                loadAd(0, adIds.get(0));
            }
            return;
        }
        callback.onAdClosed();
    }

}
