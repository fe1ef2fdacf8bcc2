/*
 * Gives SlotMania stone slots their revealed look, the stone_mania background with the slot's text
 * hidden. It reaches the activity through the AnimationStepListener's target.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.widget.FrameLayout;

import com.drarirel.beloteonline.R;

public final class SlotStoneRunnable implements Runnable {
    public final AnimationStepListener holder;
    public final int index;
    public final int mode;

    @Override
    public void run() {
        int mode = this.mode;
        int index = this.index;
        AnimationStepListener listener = holder;
        switch (mode) {
            case 0:
                // Mode 0 changes only slot 0; for any other index it returns without touching the
                // views.
                if (index == 0) {
                    SlotMania slotMania = (SlotMania) listener.target;
                    slotMania.extraObjects[index].setBackgroundResource(R.drawable.stone_mania);
                    slotMania.extraObjectTexts[index].setVisibility(View.GONE);
                    return;
                }
                listener.getClass();

                return;
            default:
                // Reveals the stone after the given index, if there is one.
                SlotMania slotMania = (SlotMania) listener.target;
                FrameLayout[] stoneFrames = slotMania.extraObjects;
                // Example: with five frames, index 3 reveals slot 4, while index 4 is the last
                // slot and nothing changes. This keeps index + 1 inside extraObjects, and
                // extraObjectTexts must be at least as long.
                if (index < stoneFrames.length - 1) {
                    index++;
                    stoneFrames[index].setBackgroundResource(R.drawable.stone_mania);
                    slotMania.extraObjectTexts[index].setVisibility(View.GONE);

                }
        }
    }

    public SlotStoneRunnable(AnimationStepListener stepListener, int index, int mode) {
        this.mode = mode;
        this.holder = stepListener;
        this.index = index;
    }
}
