// Stand-in for Google AdMob's RewardItem (host service, not rebuilt): the reward a shown rewarded ad grants.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
