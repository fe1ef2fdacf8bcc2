/*
 * Applies one of three UI updates to an EventKnockOut screen, chosen by mode. Mode 0 opens the
 * penalty popup with the current round's rewards, locks the collect buttons and sets collectState
 * to -1. Mode 1 unlocks the buttons if collectState is still -1, then pops in the close button.
 * Any other mode writes 2,000,000 into the second won-prize text. Mode 1 depends on mode 0 having
 * run first.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

public final class KnockOutUpdater implements Runnable
{
    public final EventKnockOut eventKnockOut;
    public final int mode;

    public KnockOutUpdater(EventKnockOut eventKnockOut, int i) {
        this.mode = i;
        this.eventKnockOut = eventKnockOut;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                EventKnockOut knockOut = this.eventKnockOut;
                knockOut.rejoinPopup.setVisibility(View.VISIBLE);
                knockOut.collectState = -1;
                knockOut.tooltip.setCharacterDelay(20L);
                knockOut.tooltip.animateText(knockOut.getString(R.string.penalty_knock_out));
                // Rewards are read from rewardList at index gameCount, so gameCount must be a
                // valid index into it.
                knockOut.boxTexts[0].setText(PrefrenceManager.formatNumber(((EventKnockOut.Reward) knockOut.rewardList.get(knockOut.gameCount)).getNotes()));
                knockOut.boxTexts[1].setText(PrefrenceManager.formatNumber(((EventKnockOut.Reward) knockOut.rewardList.get(knockOut.gameCount)).getGems()));
                // isVideo switches the third box's text, button label and icon together, so
                // these three must stay consistent.
                knockOut.boxTexts[2].setText(knockOut.getString(((EventKnockOut.Reward) knockOut.rewardList.get(knockOut.gameCount)).isVideo() ? R.string.free_life : R.string.quite));
                knockOut.collectButtons[2].setText(knockOut.getString(((EventKnockOut.Reward) knockOut.rewardList.get(knockOut.gameCount)).isVideo() ? R.string.watch_video2 : R.string.give_up));
                // Every collect button gets the disabled background and ignores clicks until mode
                // 1 runs.
                for (int i = 0; i < knockOut.collectButtons.length; i++) {
                    knockOut.collectButtons[i].setBackgroundResource(R.drawable.btn_dis_panelty);
                    knockOut.collectButtons[i].setEnabled(false);
                }
                knockOut.boxIcons[2].setBackgroundResource(((EventKnockOut.Reward) knockOut.rewardList.get(knockOut.gameCount)).isVideo() ? R.drawable.video_event : R.drawable.ic_exit10);
                return;
            }
            case 1: {
                EventKnockOut knockOut = this.eventKnockOut;
                // Buttons are re-enabled only while collectState still holds the -1 set in mode 0;
                // any other value leaves them locked.
                if (knockOut.collectState == -1) {
                    int i2 = 0;
                    while (true) {
                        TextView[] buttons = knockOut.collectButtons;
                        if (i2 >= buttons.length) {
                            break;
                        }
                        buttons[i2].setBackgroundResource(R.drawable.alert_yes);
                        knockOut.collectButtons[i2].setEnabled(true);
                        i2++;
                    }
                }
                // Scales from 20% to full size around the view's centre (pivot type 1 is relative
                // to the view itself, at 0.5, 0.5) with a bounce over 500 ms; fill-after holds the
                // full size once done.
                Animation scaleAnimation = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f, 1, 0.5f, 1, 0.5f);
                scaleAnimation.setInterpolator(new BounceInterpolator());
                scaleAnimation.setDuration(500L);
                scaleAnimation.setFillAfter(true);
                knockOut.rejoinCloseButton.setVisibility(View.VISIBLE);
                knockOut.rejoinCloseButton.startAnimation(scaleAnimation);
                return;
            }
            default:
                this.eventKnockOut.wonPrizeTexts[1].setText(PrefrenceManager.formatNumber(2000000L));
                return;
        }
    }
}
