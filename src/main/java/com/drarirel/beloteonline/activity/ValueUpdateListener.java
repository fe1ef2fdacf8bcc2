/*
 * Pushes each animated value from a ValueAnimator into a view of whichever screen the mode names:
 * counter texts, progress bars, a slot-machine win label, or the splash screen's loading bar and
 * messages. The target is untyped and cast per mode. Modes 1, 2, 5 and the default read the value
 * as Float while 7 and 8 read Integer, so the animator's value type must match the mode.
 */
package com.drarirel.beloteonline.activity;

import android.animation.ValueAnimator;

public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        final int mode = this.mode;
        final Object target = this.target;
        switch (mode) {
            case 0: {
                GemsConverter converter = (GemsConverter) target;
                converter.convertChipsText.setText(animation.getAnimatedValue().toString());
                break;
            }
            case 1: {
                MiniGame miniGame = (MiniGame) target;
                // Math.floor returns a double, so the label shows a decimal part; 1234.7 is shown
                // as "1234.0".
                miniGame.goldText.setText("" + Math.floor((float) (Float) animation.getAnimatedValue()));
                break;
            }
            case 2: {
                ResultActivity activity = (ResultActivity) target;
                int progressValue = (int)((float)(Float)animation.getAnimatedValue());
                activity.cupProgress.setProgress(progressValue);
                break;
            }
            case 3: {
                SlotMania activity = (SlotMania) target;
                activity.chipsAnimText.setText(animation.getAnimatedValue().toString());
                break;
            }
            case 4: {
                // Mode 4's target is an AnimationStepListener, whose own target must be a
                // SlotMania.
                SlotMania activity = (SlotMania)((AnimationStepListener) target).target;
                activity.chipsAnimText.setText(animation.getAnimatedValue().toString());
                break;
            }
            case 7: {
                // The win of a SevanslotMachine spin counts up from 0 in the win label.
                SevanslotMachine machine = (SevanslotMachine) target;
                machine.slot_win_txt.setTextColor(android.graphics.Color.parseColor("#76FF03"));
                machine.slot_win_txt.setText("+ " + com.drarirel.beloteonline.util.PrefrenceManager.formatAmount(((Integer) animation.getAnimatedValue()).longValue()));
                machine.slot_win_txt.setVisibility(android.view.View.VISIBLE);
                break;
            }
            case 8: {
                // ResultActivity's candy total counts up to the new value.
                ((ResultActivity) target).candyText.setText(com.drarirel.beloteonline.util.PrefrenceManager.formatAmount(((Integer) animation.getAnimatedValue()).longValue()));
                break;
            }
            case 5: {
                SplashScreen activity = (SplashScreen) target;
                activity.animationProgress = (Float) animation.getAnimatedValue();
                activity.progressBar.setProgress((int) activity.animationProgress);
                // Counts updates whose integer part is a multiple of 10 from 10 up; several frames
                // within the same unit, such as 20.1 and 20.6, each count.
                if ((int) activity.animationProgress % 10 == 0 && activity.animationProgress >= 10f) {
                    activity.counter = activity.counter + 1;
                    // After five counted updates the next message is shown, cycling through
                    // entries 0 to 4 of loadingMessages by sessionCount.
                    if (activity.counter >= 5) {
                        activity.readyText.setText(activity.loadingMessages[activity.sessionCount % 5]);
                        activity.counter = 0;
                        activity.sessionCount = activity.sessionCount + 1;
                    }
                }
                break;
            }

            // Any mode not handled above, such as 6, treats the target as a Tournament.
            default: {
                Tournament activity = (Tournament) target;
                int progressValue = (int)((float)(Float)animation.getAnimatedValue());
                activity.cupProgress.setProgress(progressValue);
            }
        }
    }

    public ValueUpdateListener(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }
}
