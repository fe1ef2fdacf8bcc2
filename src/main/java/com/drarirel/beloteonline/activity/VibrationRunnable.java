/*
 * Works with GemsConverter in two modes. Mode 0 starts the frame animations on the first three
 * back-slot images. Mode 1 steps the count while a plus or minus button is held and posts a new
 * instance to uiHandler after each step. The loop ends when neither button is held, when minus
 * reaches a count of 1, or when uiHandler is null.
 */
package com.drarirel.beloteonline.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Vibrator;
import android.widget.ImageView;

import com.drarirel.beloteonline.util.PrefrenceManager;

public final class VibrationRunnable implements Runnable {

    public final GemsConverter converter;
    public final int mode;

    public VibrationRunnable(GemsConverter converter, int mode) {
        this.mode = mode;
        this.converter = converter;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        GemsConverter converter = this.converter;

        switch (mode) {
            case 0:
                ((AnimationDrawable) converter.backSlotImages[0].getBackground()).start();
                ImageView[] sparkIcons = converter.backSlotImages;
                ((AnimationDrawable) sparkIcons[1].getBackground()).start();
                ((AnimationDrawable) sparkIcons[2].getBackground()).start();
                return;

            default:
                // Repeats itself every repeatDelayMs while plus or minus is held, stepping the
                // count once and vibrating for 100 ms (when vibration is on) on each step. Minus
                // stops at a count of 1.
                if (converter.isPlusHeld) {
                    converter.updateCount(true);
                } else if (converter.isMinusHeld && converter.convertCount > 1) {
                    converter.decrementCount();
                } else {
                    return;
                }
                if (GemsConverter.uiHandler != null) {
                    GemsConverter.uiHandler.postDelayed(new VibrationRunnable(converter, 1), converter.repeatDelayMs);
                }
                if (PrefrenceManager.isVibrationOn()) {
                    ((Vibrator) converter.getSystemService("vibrator")).vibrate(100L);
                }
                return;
        }

    }
}
