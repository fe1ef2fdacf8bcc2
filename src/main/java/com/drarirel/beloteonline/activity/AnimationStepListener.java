/*
 * Drives step-by-step animation sequences on several screens from one Animation listener, whose
 * integer mode picks the behaviour. Its target, index and payload carry the screen, the step
 * position and an object specific to that mode. Modes 2 to 4 act on EventKnockOut, modes 5 and 6
 * on HollywoodTable, and any mode above 6 on SlotMania, while modes 0 and 1 post work to the
 * Dashboard handler. At an animation's start the listener may schedule a delayed runnable or play
 * a sound; at its end it usually shows the next view and starts that view's animation, so chained
 * listeners carry a sequence forward one index at a time. The payload is cast by mode, so the mode
 * and payload type passed to the constructor must agree.
 */
package com.drarirel.beloteonline.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.ArrayList;

public final class AnimationStepListener implements Animation.AnimationListener {
    /**
     * All four values are fixed at construction; both callbacks copy them into locals and cast
     * target and payload according to mode.
     */
    public final int mode; public final Activity target; public final int index; public final Object payload;

    @Override public final void onAnimationEnd(Animation a) {
        int m = mode; Activity target = this.target; int index = this.index; Object payload = this.payload;
        switch (m) {
            case 0: return;
            // Only the listener for the last list position acts: for a three-item list, index 2
            // posts ListEndRunnable after 1000 ms, and indices 0 and 1 do nothing.
            case 1: ArrayList list = (ArrayList) payload; if (index == list.size() - 1) { Dashboard.uiHandler.postDelayed(new ListEndRunnable(3, this, list), 1000); } return;
            case 2: EventKnockOut k = (EventKnockOut) target; k.glowImage.setVisibility(View.VISIBLE); k.glowImage.startAnimation((ScaleAnimation) payload);
                // Hides every stone layout from 0 through index inclusive, so index must be below
                // the array length.
                for (int j = 0; j <= index; j++) { k.stoneLayouts[j].setVisibility(View.INVISIBLE); } return;
            case 3: EventKnockOut k1 = (EventKnockOut) target; k1.glowImage.startAnimation((RotateAnimation) payload);
                k1.stoneRewardValue.setVisibility(View.VISIBLE); k1.stoneRewardValue.setText("x " + index); return;
            case 4: EventKnockOut k2 = (EventKnockOut) target; k2.pinBackFrames[index].setVisibility(View.INVISIBLE);
                // Hands over from frame index to frame index + 1, so index must be at most the
                // array length minus two.
                int n = index + 1; FrameLayout[] frames = k2.pinBackFrames; frames[n].setVisibility(View.VISIBLE); frames[n].startAnimation((AnimationSet) payload); return;
            case 5:
                // Each end starts info_in on the next image with a new mode 5 listener, so a chain
                // begun at index 0 reveals images 1 and 2 and stops once index reaches 2.
                if (index < 2) {
                    HollywoodTable table = (HollywoodTable) target; ImageView[] imageViews = (ImageView[]) payload; int nextIndex = index + 1;
                    Animation anim = AnimationUtils.loadAnimation(table, R.anim.info_in); imageViews[nextIndex].startAnimation(anim); imageViews[nextIndex].setVisibility(View.VISIBLE);
                    anim.setAnimationListener(new AnimationStepListener(table, nextIndex, imageViews, 5));
                } return;
            case 6: HollywoodTable table2 = (HollywoodTable) target; String code = (String) payload;
                table2.cardImages[index].setBackgroundResource(R.drawable.back_cardp); table2.cardImages[index].setVisibility(View.VISIBLE);
                table2.animateCardReveal(index, code); table2.backCard.setVisibility(View.INVISIBLE); table2.showLastFiveGames(); return;
            // Any mode above 6 lands here; the third SlotStoneRunnable argument is 1 at the end
            // and 0 at the start.
            default: SlotMania.handler.postDelayed(new SlotStoneRunnable(this, index, 1), 100);
                if (index == 1) {
                    // Index 1 counts from 0 up to balloonPrice over 500 ms, and this test is made
                    // before the last-index test.
                    ValueAnimator va = ValueAnimator.ofInt(0, ((SlotMania) target).balloonPrice); va.setDuration(500); va.addUpdateListener(new ValueUpdateListener(this, 4)); va.start();
                } else if (index == ((ScaleAnimation[]) payload).length - 1) {
                    SlotMania slotMania = (SlotMania) target; slotMania.jackpotMiniAmount.setText(PrefrenceManager.formatAmount(slotMania.balloonPrice)); slotMania.isSpinning = false;
                } return;
        }
    }
    @Override public void onAnimationRepeat(Animation animation) { }
    @Override public final void onAnimationStart(Animation a) {
        int m = mode; int index = this.index;
        switch (m) {
            case 0: Dashboard.uiHandler.postDelayed(new DeferredDashboardAction(this, index, (FrameLayout[]) payload), 125); return;
            case 1: case 2: case 3: case 4: return;
            // The delayed runnable is posted only while the static game handler exists.
            case 5: if (HollywoodTable.gameHandler != null) { HollywoodTable.gameHandler.postDelayed(new DelayedActionRunnable(this, 5), 500); } return;
            case 6: ((HollywoodTable) target).soundPlayer.playCardSound(); return;
            default: SlotMania.handler.postDelayed(new SlotStoneRunnable(this, index, 0), 100); return;
        }
    }
    public AnimationStepListener(Activity activity, int i, Object obj, int mode) { this.mode = mode; target = activity; index = i; payload = obj; }
    public AnimationStepListener(EventKnockOut k, Animation a, int i, int mode) { this.mode = mode; target = k; payload = a; index = i; }
}
