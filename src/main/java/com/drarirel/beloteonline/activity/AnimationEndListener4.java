/*
 * Reacts to the end of per-slot animations on two screens, with animationType choosing the screen:
 * 0 for the MiniGame card slots, any other value for the SlotMania highlight icons. Each ending
 * hides its own slot. Slot index 0 starts a follow-up step: on MiniGame the win amount rises
 * toward the coin, and on SlotMania the chips animation plays. The last index stops and hides
 * every slot, and on SlotMania it also clears isSpinning, resolves the pending jackpot data and
 * restarts the countdown timer.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import app.challenge.SlotCountdownTimer;
import com.drarirel.beloteonline.util.PrefrenceManager;
import com.drarirel.beloteonline.util.ViewUtils;

public final class AnimationEndListener4 implements Animation.AnimationListener {
    /**
     * 0 selects the MiniGame branch; every other value casts the activity to SlotMania, so the
     * activity passed in must match the type chosen here.
     */
    public final int animationType;
    public final Activity activity;
    public final int index;
    /**
     * Passed on as an amount: shown after "+ " in the win text and handed to AnimationEndListener3
     * or showChipsAnimation.
     */
    public final long startTime;

    public AnimationEndListener4(Activity activity, int i, long j, int i2) {
        this.animationType = i2;
        this.activity = activity;
        this.index = i;
        this.startTime = j;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int i = this.animationType;
        Activity activity = this.activity;
        long j = this.startTime;
        int i2 = this.index;
        switch (i) {
            case 0:
                MiniGame miniGame = (MiniGame) activity;
                miniGame.cardSlots[i2].setVisibility(View.GONE);
                // Index 0 takes the win-text path below; other indices do more than hide
                // themselves only when they are the last slot.
                if (i2 != 0) {
                    ImageView[] imageViewArr = miniGame.cardSlots;
                    // Once the last slot has finished, hide all of them
                    if (i2 == imageViewArr.length - 1) {
                        // Every slot, not just this one, loses any attached animation and is
                        // hidden, so slots whose animations are still running are cut off as well.
                        for (int i3 = 0; i3 < imageViewArr.length; i3++) {
                            if (imageViewArr[i3].getAnimation() != null) {
                                imageViewArr[i3].clearAnimation();
                            }
                            imageViewArr[i3].setVisibility(View.GONE);
                        }
                        return;
                    }
                    return;
                }
                MiniGame.getAbsoluteLeft(miniGame.coinImage);
                MiniGame.getAbsoluteLeft(miniGame.winText);
                // Vertical distance from the win text up to the coin, e.g. coin top 100 and text
                // top 400 give -300, a move of 300 pixels upward.
                int absoluteTop = MiniGame.getAbsoluteTop(miniGame.coinImage) - MiniGame.getAbsoluteTop(miniGame.winText);
                Animation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, (float) absoluteTop);
                translateAnimation.setDuration(1500);
                // The text does not stay at the end position; what follows is left to
                // AnimationEndListener3, given the same amount and mode 1.
                translateAnimation.setFillAfter(false);
                translateAnimation.setInterpolator(new LinearInterpolator());
                translateAnimation.setAnimationListener(new AnimationEndListener3(miniGame, j, 1));
                ViewUtils.setAmountText(j, new StringBuilder("+ "), miniGame.winText);
                miniGame.winText.setVisibility(View.VISIBLE);
                // Brings the moving text in front of its siblings so it is not drawn behind them
                // on the way up.
                miniGame.winText.bringToFront();
                miniGame.winText.startAnimation(translateAnimation);
                return;
            default:
                SlotMania inflater = (SlotMania) activity;
                inflater.highlightIcons[i2].setVisibility(View.GONE);
                if (i2 == 0) {
                    // Slot 0 starts the chips animation with the amount and the player's current
                    // gold, formatted.
                    inflater.showChipsAnimation(j, PrefrenceManager.formatAmount(PrefrenceManager.getGold()));
                    return;
                }
                ImageView[] imageViewArr2 = inflater.highlightIcons;
                if (i2 == imageViewArr2.length - 1) {
                    for (int i4 = 0; i4 < imageViewArr2.length; i4++) {
                        if (imageViewArr2[i4].getAnimation() != null) {
                            imageViewArr2[i4].clearAnimation();
                        }
                        imageViewArr2[i4].setVisibility(View.GONE);
                    }
                    // isSpinning is cleared here, and only after the last slot has ended and every
                    // slot is hidden.
                    inflater.isSpinning = false;
                    SlotMania.handleJackpot(inflater, inflater.pendingJackpotData, false);
                    inflater.jackpotGoldText.setText(PrefrenceManager.formatAmount(inflater.jackpotPrice));
                    // The old timer is cancelled before it is replaced, so two timers never tick
                    // at once.
                    CountDownTimer countDownTimer = inflater.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // The total of 60,000,000 ms is about 16.7 hours; the started timer is stored
                    // so the next last-slot ending can cancel it.
                    inflater.countDownTimer = new SlotCountdownTimer(inflater, 60000000L, 11).start();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
