// Stand-in for Google's User Messaging Platform ConsentForm (host service, not rebuilt): showing it dismisses it
// at once, without error.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {

    void show(Activity activity, OnConsentFormDismissedListener onConsentFormDismissedListener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
