// Stand-in for Google AdMob's AdListener (host service, not rebuilt): banner events, none fired.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClicked() {
    }
}
