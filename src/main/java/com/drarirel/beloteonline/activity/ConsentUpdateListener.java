package com.drarirel.beloteonline.activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * The consent form was dismissed, or the consent state could not be read: either way the splash
 * goes on with its delayed check.
 */
public final class ConsentUpdateListener implements ConsentForm.OnConsentFormDismissedListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashScreen splashScreen;

    public ConsentUpdateListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        splashScreen.scheduleDelayedCheck();
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        splashScreen.scheduleDelayedCheck();
    }
}
