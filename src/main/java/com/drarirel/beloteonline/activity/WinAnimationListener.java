package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * End of the seven slot machine's win amount flight: the amount is hidden, the balance shows
 * oldValue and, after a win, the controls come back (as showWinningAmmount does at once in the
 * background).
 */
public final class WinAnimationListener implements Animation.AnimationListener {
    public final SevanslotMachine machine;
    public final long winAmount;
    public final String oldValue;

    public WinAnimationListener(SevanslotMachine machine, long winAmount, String oldValue) {
        this.machine = machine;
        this.winAmount = winAmount;
        this.oldValue = oldValue;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        machine.slot_win_txt.setVisibility(View.GONE);
        machine.clickable = false;
        machine.spin_btn_frm.setEnabled(winAmount > 0);
        machine.back_frm.setEnabled(winAmount > 0);
        machine.bet_value.setEnabled(winAmount > 0);
        machine.spin_btn.setEnabled(winAmount > 0);
        machine.user_chips.setText(oldValue);
    }
}
