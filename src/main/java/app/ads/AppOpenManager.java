/*
 * Kicks off an app-open ad load from the splash screen; AppOpenLoadCallback later fills appOpenAd
 * and clears loading.
 */
package app.ads;

import android.os.Handler;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.drarirel.beloteonline.activity.ListEndRunnable;
import com.drarirel.beloteonline.activity.SplashScreen;
import com.drarirel.beloteonline.util.PrefrenceManager;

public final class AppOpenManager {
    public static Handler handler;
    public static AppOpenAd appOpenAd;
    public static boolean loading;

    public AppOpenManager(SplashScreen splashScreen, Handler uiHandler) {
        handler = uiHandler;
        // Load only when a Google_Splash id is stored, no load is in flight and no ad is already
        // held.
        if (!PrefrenceManager.preferences.getString("Google_Splash", "").equals("")
                && !loading && appOpenAd == null) {
            loading = true;
            handler.post(new ListEndRunnable(17, this, splashScreen));
        }
    }

}
