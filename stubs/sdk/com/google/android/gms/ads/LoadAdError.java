// Stand-in for Google AdMob's LoadAdError (host service, not rebuilt).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
