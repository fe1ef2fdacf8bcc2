/*
 * Click handler that starts the level-up rewarded-video flow: it resets shared GameUtils flags,
 * records the reward, shows the dashboard loader and then asks GameUtils to show the video.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;

import app.state.GameUtils;

import com.drarirel.beloteonline.R;

public final class RewardVideoClickListener implements View.OnClickListener {
    public final Dashboard dashboard;
    /**
     * Both amounts are fixed at construction; only their sum is used.
     */
    public final long baseReward;
    public final long extraReward;

    public RewardVideoClickListener(Dashboard dashboard, long baseReward, long extraReward) {
        this.dashboard = dashboard;
        this.baseReward = baseReward;
        this.extraReward = extraReward;
    }

    @Override
    public final void onClick(View view) {
        // These static flags are reset on every click, before the video is requested.
        GameUtils.isNotEnoughStoneShown = false;
        GameUtils.rewardClaimed = false;
        GameUtils.isLevelUpVideo = true;
        // Stored as the sum, e.g. baseReward 1000 and extraReward 500 give 1500.
        GameUtils.levelUpVideoReward = baseReward + extraReward;

        Dashboard dash = this.dashboard;
        dash.loader.setMessage(dash.getString(R.string.watch_video_loading));
        dash.loader.show();
        GameUtils.showRewardedVideo(dash);
    }
} // RewardVideoClickListener
