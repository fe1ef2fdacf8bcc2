// Stand-in for Facebook Audience Network's RewardedVideoAd (host service, not rebuilt): loads at once; show
// completes the video (the reward) and closes it.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd implements Ad {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    /**
     * Both the context and the placement id are ignored.
     */
    public RewardedVideoAd(Context context, String placementId) {
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        listener = config.adListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Impression, completion and close all run before show returns, so every show grants the
     * reward, while Audience Network waits for playback and for the user to close it.
     */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        if (listener != null) {
            listener.onLoggingImpression(this);
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoClosed();
        }
        return true;
    }

    public static class RewardedVideoAdLoadConfigBuilder {
        private RewardedVideoAdListener adListener;

        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return new RewardedVideoLoadAdConfig(adListener);
        }
    }

    public static class RewardedVideoLoadAdConfig {
        final RewardedVideoAdListener adListener;

        RewardedVideoLoadAdConfig(RewardedVideoAdListener adListener) {
            this.adListener = adListener;
        }
    }
}
