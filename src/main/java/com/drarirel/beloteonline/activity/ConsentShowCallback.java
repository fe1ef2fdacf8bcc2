/*
 * Runs after the consent information update succeeds on the splash screen, and picks the next step
 * from the current consent status.
 */
package com.drarirel.beloteonline.activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentShowCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final SplashScreen splashScreen;

    @Override
    public final void onConsentInfoUpdateSuccess() {

        // Status 3 goes straight to the splash screen's delayed check. Any other status loads the
        // consent form, and a ServerConfigHandler handles both outcomes of that load.
        if (splashScreen.consentForm.getConsentStatus() == 3) {
            splashScreen.scheduleDelayedCheck();

        } else {
            final ServerConfigHandler config4SuccessCallback = new ServerConfigHandler(splashScreen);
            final ServerConfigHandler config4FailureCallback = new ServerConfigHandler(splashScreen);
            UserMessagingPlatform.loadConsentForm(splashScreen, config4SuccessCallback, config4FailureCallback);
        }
    }

    public ConsentShowCallback(final SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }
}
