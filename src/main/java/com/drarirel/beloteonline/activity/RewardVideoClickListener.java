package com.drarirel.beloteonline.activity;

import android.view.View;

import app.state.GameUtils;

import com.drarirel.beloteonline.R;

public final class RewardVideoClickListener implements View.OnClickListener {
    public final Dashboard dashboard;
    public final long baseMillis;
    public final long extraMillis;

    public RewardVideoClickListener(Dashboard dashboard, long baseMillis, long extraMillis) {
        this.dashboard = dashboard;
        this.baseMillis = baseMillis;
        this.extraMillis = extraMillis;
    }

    @Override
    public final void onClick(View view) {
        // The reward flags are reset before the ad is requested, so a claim from an earlier video
        // does not carry over.
        GameUtils.isNotEnoughStoneShown = false;
        GameUtils.rewardClaimed = false;
        GameUtils.isLevelUpVideo = true;
        // Stored as the sum, e.g. baseMillis 1000 and extraMillis 500 give 1500.
        GameUtils.lastPurchaseTime = baseMillis + extraMillis;

        Dashboard dash = this.dashboard;
        dash.adsHelper.setMessage(dash.getString(R.string.watch_video_loading));
        dash.adsHelper.show();
        GameUtils.showRewardedVideo(dash);
    }
} // RewardVideoClickListener
