package com.drarirel.beloteonline.activity;

/**
 * Runs once the spin progress count has finished; the dashboard takes clicks again.
 */
public final class SpinRewardRunnable implements Runnable {
    public final AnimationEndListener2 holder;

    public SpinRewardRunnable(AnimationEndListener2 holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.dashboard.isSpinning = false;
    }
}
