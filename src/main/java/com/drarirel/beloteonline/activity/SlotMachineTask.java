/*
 * Runnable that carries out one step of a spin's ending on the slot-machine screen, with type
 * picking the step. Types 0 to 2 play the reel-stop sound and reset rows 0 to 2, and types 0 and 1
 * also set the hs or hs1 flag. Type 3 blinks the paying lines. Then it either sets the controls at
 * once, when resumed from background, or counts the win up and schedules a type 4 task 1050 ms
 * later. Any other type creates coin views and animates them from the chips frame to the chip
 * icon.
 */
package com.drarirel.beloteonline.activity;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.drarirel.beloteonline.R;

import com.drarirel.beloteonline.util.ViewUtils;
import com.drarirel.beloteonline.util.StringUtils;
import app.state.GameUtils;
import app.state.TranslateAnimationGroup;

import java.util.ArrayList;

public final class SlotMachineTask implements Runnable {
    public final SevanslotMachine task;
    public final int type;

    public SlotMachineTask(SevanslotMachine sevanslotMachine, int type) {
        this.type = type;
        this.task = sevanslotMachine;
    }

    @Override
    public final void run() {
        int type = this.type;
        SevanslotMachine sevanslotMachine = this.task;
        switch (type) {
            case 0:
                sevanslotMachine.hs = true;
                sevanslotMachine.soundController.playReelStop();
                // The flag is set before the row is reset, so anything resetRow triggers already
                // sees hs as true.
                sevanslotMachine.resetRow(0);
                return;
            case 1:
                sevanslotMachine.hs1 = true;
                sevanslotMachine.soundController.playReelStop();
                sevanslotMachine.resetRow(1);
                return;
            case 2:
                sevanslotMachine.soundController.playReelStop();
                // Row 2 has no flag of its own; only the sound and the reset run.
                sevanslotMachine.resetRow(2);
                return;
            case 3:
                Handler handler = SevanslotMachine.mUIHandler;
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.5F); // From 1.0 to 0.5
                alphaAnimation.setDuration(500L); // 0.5 seconds
                alphaAnimation.setInterpolator(new LinearInterpolator()); // Keep same rate
                alphaAnimation.setFillAfter(false); // Do not keep the last frame
                alphaAnimation.setRepeatCount(4); // Repeat four times
                // With four repeats the animation runs five 500 ms passes, about 2500 ms, and ends
                // on a fading pass. Because fillAfter is false, the lines then go back to full
                // opacity.
                alphaAnimation.setRepeatMode(Animation.REVERSE); // Reverse the animation each time

                // One animation object is shared by every paying line, so they all blink in step.
                // payment_list must hold at least line.length entries. A line whose payout is
                // above zero is shown; any other line is removed from layout.
                for (int i = 0; i < sevanslotMachine.line.length; i++) {
                    ArrayList linePays = SevanslotMachine.payment_list;
                    linePays.size();
                    if (((Integer) linePays.get(i)).intValue() > 0) {
                        sevanslotMachine.line[i].setVisibility(View.VISIBLE);
                        sevanslotMachine.line[i].startAnimation(alphaAnimation);
                    } else {
                        sevanslotMachine.line[i].setVisibility(View.GONE);
                    }
                }
                // AnimationDispatcher with code 7 receives the callbacks of the shared blink
                // animation.
                alphaAnimation.setAnimationListener(new AnimationDispatcher(sevanslotMachine, 7));
                // After a return from background there is no count-up. The win text is hidden,
                // clickable is cleared, and the four controls are enabled only when win is
                // positive. The gold balance is then shown straight away.
                if (sevanslotMachine.resumedFromBackground) {
                    sevanslotMachine.slot_win_txt.setVisibility(View.GONE);
                    sevanslotMachine.clickable = false;
                    sevanslotMachine.spin_btn_frm.setEnabled(sevanslotMachine.win > 0L);
                    sevanslotMachine.back_frm.setEnabled(sevanslotMachine.win > 0L);
                    sevanslotMachine.bet_value.setEnabled(sevanslotMachine.win > 0L);
                    sevanslotMachine.spin_btn.setEnabled(sevanslotMachine.win > 0L);
                    StringUtils.showGold(sevanslotMachine.user_chips);
                    return;
                }
                // The win is counted up from 0 over 1000 ms. ValueUpdateListener with code 7 gets
                // each intermediate value, and the long win is narrowed to int for
                // ValueAnimator.ofInt.
                ValueAnimator animator = ValueAnimator.ofInt(0, (int) sevanslotMachine.win);
                animator.setDuration(1000L);
                animator.addUpdateListener(new ValueUpdateListener(sevanslotMachine, 7));
                animator.start();
                sevanslotMachine.soundController.playCollectSound();
                Handler handler2 = SevanslotMachine.mUIHandler;
                SlotMachineTask slotMachineTask = new SlotMachineTask(sevanslotMachine, 4);
                // The 1050 ms delay lets the 1000 ms count-up finish before the coin step, type 4,
                // starts.
                handler2.postDelayed(slotMachineTask, 1050L);
                return;
            // The default branch handles type 4 and any other value.
            default:
                ImageView[] slotImages = sevanslotMachine.slot_img;
                int length = slotImages.length;
                TranslateAnimationGroup translateAnimationGroup = sevanslotMachine.spinState;
                // The loops below index animations by slot, so after this call the array must hold
                // at least length entries.
                translateAnimationGroup.allocate(length);
                int chipWidth = sevanslotMachine.displayScale.scaleWidth(38);
                int chipHeight = GameUtils.scaleDesignHeight(38);
                int frameLeft = SevanslotMachine.getAbsoluteLeft(sevanslotMachine.slot_chips_frm);
                int frameTop = SevanslotMachine.getAbsoluteTop(sevanslotMachine.slot_chips_frm);
                int iconLeft = SevanslotMachine.getAbsoluteLeft(sevanslotMachine.chip_icon);
                int iconTop = SevanslotMachine.getAbsoluteTop(sevanslotMachine.chip_icon);
                int targetTop = ViewUtils.scaleOffset(GameUtils.refHeight, 15, 720, iconTop);
                sevanslotMachine.slot_chips_frm.bringToFront();
                // A single LayoutParams of chipWidth by chipHeight is shared by every coin view.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(chipWidth, chipHeight);
                for (int i = 0; i < slotImages.length; i++) {
                    // Each slot_img entry is replaced with a new coin view that is added to the
                    // chips frame, so the array then refers to these coins.
                    slotImages[i] = new ImageView(sevanslotMachine);
                    slotImages[i].setLayoutParams(layoutParams);
                    sevanslotMachine.slot_chips_frm.addView(slotImages[i]);
                }
                // Coins fly from the chips frame to the chip icon
                translateAnimationGroup.configure(frameLeft, iconLeft, frameTop, targetTop, 500L, 400);
                for (int i = 0; i < slotImages.length; i++) {
                    slotImages[i].setVisibility(View.VISIBLE);
                    slotImages[i].setBackgroundResource(R.drawable.coin);
                    slotImages[i].startAnimation(translateAnimationGroup.animations[i]);
                    // Each coin's animation gets its own MultiAnimationListener, carrying the
                    // coin's index and type 3.
                    translateAnimationGroup.animations[i].setAnimationListener(new MultiAnimationListener(sevanslotMachine, i, 3));
                }
                return;
        }
    }
}
