package com.drarirel.beloteonline.activity;

import app.consent.ConsentCheckListener;

import com.google.android.gms.internal.consent_sdk.zzd;

/**
 * Decides the next splash step after the consent check.
 */
public final class ConsentShowCallback implements ConsentCheckListener {
    public final SplashScreen splashScreen;

    public final void checkConsentStatus() {

        if (splashScreen.consentForm.getConsentStatus() == 3) {
            splashScreen.scheduleDelayedCheck();

        } else {
            // Success and failure are both routed to a ServerConfigHandler for the same splash
            // screen, so either outcome leads to the same next step.
            final ServerConfigHandler config4SuccessCallback = new ServerConfigHandler(splashScreen);
            final ServerConfigHandler config4FailureCallback = new ServerConfigHandler(splashScreen);
            zzd.zza(splashScreen).zzc().zza(config4SuccessCallback, config4FailureCallback);
        }
    }

    public ConsentShowCallback(final SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }
}
