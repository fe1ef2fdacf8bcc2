package com.drarirel.beloteonline.activity;

import android.view.animation.Animation;

public final class SevenSlotAnimationListener implements Animation.AnimationListener {
    public final SevanslotMachine machine;
    public final long value;
    public final String valueString;

    public SevenSlotAnimationListener(SevanslotMachine sevanslotMachine, long j, String str) {
        this.machine = sevanslotMachine;
        this.value = j;
        this.valueString = str;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        boolean reelsStopped = this.machine.reelsStopped;
        this.machine.resultLayout.setVisibility(8);
        this.machine.isSpinning = false;
        // The four controls are enabled only while value is above zero, so a zero or negative
        // value leaves them disabled.
        this.machine.spinButtonFrame.setEnabled(this.value > 0);
        this.machine.backButton.setEnabled(this.value > 0);
        this.machine.betButton.setEnabled(this.value > 0);
        this.machine.spinButton.setEnabled(this.value > 0);
        this.machine.chipsText.setText(this.valueString);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // The slot sound starts with the animation, before the result layout is hidden when it
        // ends.
        this.machine.soundController.playSlotMachine();
    }
}
