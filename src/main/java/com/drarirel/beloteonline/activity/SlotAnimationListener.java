/*
 * Drives the end of SlotMania's win celebration as a chain of animations. Mode 0 runs when a final
 * pulse ends and either adds jackpot confetti or clears isSpinning. Any other mode bursts confetti
 * over the slot strip and then plays one follow-up: a chip-text pulse for a balloon win, an icon
 * flip-and-grow for a reward win, or nothing. Each win flag is cleared when its step runs.
 */
package com.drarirel.beloteonline.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public final class SlotAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final SlotMania slotMachine;

    public SlotAnimationListener(SlotMania slotMachine, int mode) {
        super();
        this.mode = mode;
        this.slotMachine = slotMachine;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Square is passed twice to addShapes, so every particle is a square.
        Shape shape = Shape.Square.INSTANCE;
        SlotMania slotMachine = this.slotMachine;
        switch (this.mode) {
            case 0:
                // Only a jackpot adds confetti here and posts a task 1500 ms later; otherwise the
                // sequence ends and isSpinning is cleared.
                if (slotMachine.jackpotWin) {
                    KonfettiView view = slotMachine.jackpotStrip;
                    ParticleSystem emitter = view.build();
                    // The jackpot burst uses a different colour set from the slot-strip burst
                    // below; all other emitter settings match.
                    emitter.addColors(-256, -16711936, -65281);
                    emitter.setDirection(360.0);
                    emitter.setSpeed(3.0F);
                    emitter.setFadeOutEnabled(true);
                    // Particles live 3000 ms and fade out instead of disappearing at once.
                    emitter.setTimeToLive(3000L);
                    emitter.addShapes(shape, shape);
                    emitter.addSizes(new Size(8, 15.0F));
                    // The burst comes from the strip's centre, and getWidth()/2 is integer
                    // division, so a width of 301 px gives 150.
                    emitter.setPosition(slotMachine.jackpotStrip.getWidth() / 2, slotMachine.jackpotStrip.getHeight() / 2);
                    // burst fires 200 particles at once rather than a continuous stream.
                    emitter.burst(200);
                    // MultiActionRunnable receives this listener and the code 7, and isSpinning
                    // stays set on this path.
                    SlotMania.handler.postDelayed(new MultiActionRunnable(this, 7), 1500L);
                } else {
                    slotMachine.isSpinning = false;
                }
                return;
            default:
                {
                    KonfettiView view = slotMachine.slotStrip;
                    ParticleSystem emitter = view.build();
                    emitter.addColors(-3355444, -1, -65536);
                    emitter.setDirection(360.0);
                    emitter.setSpeed(3.0F);
                    emitter.setFadeOutEnabled(true);
                    emitter.setTimeToLive(3000L);
                    emitter.addShapes(shape, shape);
                    emitter.addSizes(new Size(8, 15.0F));
                    emitter.setPosition(slotMachine.slotStrip.getWidth() / 2, slotMachine.slotStrip.getHeight() / 2);
                    emitter.burst(200);
                    // balloonWin is tested before rewardWin. If both are set, only the balloon
                    // pulse plays and rewardWin stays true.
                    if (slotMachine.balloonWin) {
                        // The reward is copied into a local before the flag is cleared, and
                        // AnimationEndListener3 receives that copy, so later changes to
                        // balloonReward do not reach it.
                        long winAmount = slotMachine.balloonReward;
                        slotMachine.balloonWin = false;
                        // Pivot type 1 is relative to self, so 0.5F scales around the view's
                        // centre; 1.0 to 0.95 is a slight shrink.
                        Animation pulse = new ScaleAnimation(1.0F, 0.95F, 1.0F, 0.95F, 1, 0.5F, 1, 0.5F);
                        pulse.setDuration(50L);
                        pulse.setRepeatCount(2);
                        // Repeat count 2 with repeat mode 2 (reverse) gives three 50 ms passes:
                        // shrink, grow back, shrink. fillAfter false then returns the view to full
                        // size.
                        pulse.setRepeatMode(2);
                        pulse.setFillAfter(false);
                        pulse.setInterpolator(new BounceInterpolator());
                        pulse.setAnimationListener(new AnimationEndListener3(slotMachine, winAmount, 2));
                        slotMachine.chipsAnimText.startAnimation(pulse);
                    } else if (slotMachine.rewardWin) {
                        // A jackpot always highlights slot 4; otherwise winIndex counts from 1, so
                        // winIndex 3 uses highlightIcons[2].
                        int slot;
                        if (slotMachine.jackpotWin) {
                            slot = 4;
                        } else {
                            slot = slotMachine.winIndex - 1;
                        }
                        slotMachine.rewardWin = false;
                        AnimationSet set = new AnimationSet(true);
                        // Grows to 1.5 times size around the centre and reverses once, two 550 ms
                        // passes in total.
                        Animation grow = new ScaleAnimation(1.0F, 1.5F, 1.0F, 1.5F, 1, 0.5F, 1, 0.5F);
                        grow.setDuration(550L);
                        grow.setRepeatCount(1);
                        grow.setRepeatMode(2);
                        grow.setFillAfter(false);
                        grow.setInterpolator(new BounceInterpolator());
                        // Scaling X to 0 while Y stays 1 squeezes the icon to a vertical line at
                        // its centre, like a card flip; the reverse pass widens it again.
                        Animation flip = new ScaleAnimation(1.0F, 0.0F, 1.0F, 1.0F, 1, 0.5F, 1, 0.5F);
                        flip.setDuration(550L);
                        flip.setRepeatCount(1);
                        flip.setRepeatMode(2);
                        flip.setFillAfter(false);
                        flip.setInterpolator(new LinearInterpolator());
                        set.addAnimation(flip);
                        set.addAnimation(grow);
                        ScaleAnimation pulse = new ScaleAnimation(1.0F, 0.95F, 1.0F, 0.95F, 1, 0.5F, 1, 0.5F);
                        pulse.setDuration(50L);
                        pulse.setRepeatCount(2);
                        pulse.setRepeatMode(2);
                        pulse.setFillAfter(false);
                        pulse.setInterpolator(new BounceInterpolator());
                        // The listener sits on flip, the first child added, not on the set itself;
                        // it receives the slot index and the pulse animation.
                        set.getAnimations().get(0).setAnimationListener(new ActivityAnimationListener(slotMachine, slot, pulse));
                        // When the pulse ends it re-enters this class in mode 0, which finishes
                        // the chain.
                        pulse.setAnimationListener(new SlotAnimationListener(slotMachine, 0));
                        // highlightIcons needs index 4 for a jackpot and winIndex - 1 otherwise,
                        // so winIndex must be at least 1 or the array access throws.
                        slotMachine.highlightIcons[slot].startAnimation(set);
                    } else {
                        // With no follow-up animation, the celebration ends here.
                        slotMachine.isSpinning = false;
                    }
                    return;
                }
        }
    }
}
