// Stand-in for Google AdMob's InitializationStatus (host service, not rebuilt): carries nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
