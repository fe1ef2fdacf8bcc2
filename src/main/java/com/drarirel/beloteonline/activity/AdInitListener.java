/*
 * Runs when the Google Mobile Ads SDK reports that initialization has finished. It then builds an
 * AppOpenManager from the splash screen and handler given at construction. The
 * InitializationStatus argument is never inspected.
 */
package com.drarirel.beloteonline.activity;

import android.os.Handler;

import app.ads.AppOpenManager;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    public final SplashScreen splashScreen;
    public final Handler handler;

    public AdInitListener(SplashScreen splashScreen, Handler handler) {
        this.splashScreen = splashScreen;
        this.handler = handler;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Handler uiHandler = SplashScreen.uiHandler2;
        new AppOpenManager(splashScreen, handler);
    }
}
