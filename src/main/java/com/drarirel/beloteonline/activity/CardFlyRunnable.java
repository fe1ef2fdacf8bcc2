package com.drarirel.beloteonline.activity;

import android.view.animation.ScaleAnimation;

import com.drarirel.beloteonline.util.PrefrenceManager;

/**
 * A screen's delayed next step, chosen by kind: 3 shows SlotMania's spin result, 4 shows the
 * tutorial's round result once the trick points are counted, 5 moves the league's "searching players" text on by one.
 */
public final class CardFlyRunnable implements Runnable {
    public final int index;
    public final int kind;
    public final Object activity;

    public CardFlyRunnable(int index, int kind, Object activity) {
        this.index = index;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                // SlotMania's reels have landed: the spin's gold change flies to the balance
                // (the stored one, which the server's UG has set); a win bursts the confetti
                // (SlotAnimationListener 1), which then ends the spin; without one it ends here.
                SlotMania mania = (SlotMania) activity;
                mania.showChipsAnimation(mania.spinWin - Math.max(mania.betAmount, 0), PrefrenceManager.formatAmount(PrefrenceManager.getGold()));
                if (mania.spinWin > 0) {
                    ScaleAnimation pulse = new ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f, 1, 0.5f, 1, 0.5f);
                    pulse.setDuration(300L);
                    pulse.setAnimationListener(new SlotAnimationListener(mania, 1));
                    mania.slotStrip.startAnimation(pulse);
                } else {
                    mania.isSpinning = false;
                }
                break;
            }
            case 4:
                new DelayedActionRunnable(this, 12).run();
                break;
            case 5:
                ((LeagueMaster) activity).showSearchingText(index + 1);
                break;
        }
    }
}
