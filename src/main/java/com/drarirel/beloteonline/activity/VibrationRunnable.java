package com.drarirel.beloteonline.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Vibrator;
import android.widget.ImageView;

import com.drarirel.beloteonline.util.PrefrenceManager;

/**
 * Mode 0 starts the three spark animations. Other modes run one repeating conversion step.
 */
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
                ((AnimationDrawable) converter.sparkIcons[0].getBackground()).start();
                ImageView[] sparkIcons = converter.sparkIcons;
                ((AnimationDrawable) sparkIcons[1].getBackground()).start();
                ((AnimationDrawable) sparkIcons[2].getBackground()).start();
                return;

            default:
                boolean converting = converter.converting;
                long delayMillis = converter.delayMillis;
                // Repeats itself while the button is held, vibrating on each step.
                if (converting) {
                    converter.setConverting(true);
                    // Every step re-posts itself with the same delay and vibrates for 100 ms when
                    // vibration is on.
                    GemsConverter.uiHandler.postDelayed(new VibrationRunnable(converter, 1), delayMillis);
                    if (PrefrenceManager.isVibrationOn()) {
                        ((Vibrator) converter.getSystemService("vibrator")).vibrate(100L);
                    }
                } else if (converter.running && converter.currentValue > converter.targetValue) {
                    converter.convertOne();
                    GemsConverter.uiHandler.postDelayed(new VibrationRunnable(converter, 1), delayMillis);
                    if (PrefrenceManager.isVibrationOn()) {
                        ((Vibrator) converter.getSystemService("vibrator")).vibrate(100L);
                    }
                }
                return;
        }

    }
}
