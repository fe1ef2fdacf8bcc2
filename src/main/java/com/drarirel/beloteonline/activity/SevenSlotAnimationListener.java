/*
 * Finishes the slot machine's win-amount animation using a value and a preformatted string for the
 * balance.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * End of the seven slot machine's win amount flight (showWinningAmmount): the amount is hidden,
 * the balance shows valueString and, after a win, the controls come back.
 */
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
        boolean reelsStopped = this.machine.reelStopped;
        this.machine.slot_win_txt.setVisibility(View.GONE);
        // clickable becomes false at every end, whatever the value.
        this.machine.clickable = false;
        // Any value above zero enables the spin frame, back, bet and spin controls; zero or below
        // disables all four, so a value of 0 leaves them locked.
        this.machine.spin_btn_frm.setEnabled(this.value > 0);
        this.machine.back_frm.setEnabled(this.value > 0);
        this.machine.bet_value.setEnabled(this.value > 0);
        this.machine.spin_btn.setEnabled(this.value > 0);
        // The balance shows the caller's string, not a formatting of value.
        this.machine.user_chips.setText(this.valueString);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    /**
     * The slot machine sound plays as the amount starts moving.
     */
    @Override
    public final void onAnimationStart(Animation animation) {
        this.machine.soundController.playSlotMachine();
    }
}
