/*
 * Handles a click on one of the Dashboard's flip slots. It plays the click sound, then for slots 0
 * to 2 flips the matching frame through Dashboard.animateCardFlip and inverts that slot's flag on
 * the Dashboard, so the next click flips the other way. Slot 0 uses purchasePending with no label
 * and a fixed true. Slots 1 and 2 use secondSlotToggled and thirdSlotToggled with labelViews 0 and
 * 1, and flagA or flagB from construction.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SlotClickListener implements View.OnClickListener {
    public final Dashboard dashboard;
    /**
     * frameLayouts, linearLayouts and textViews are indexed by slotIndex, while labelViews holds
     * one entry each for slots 1 and 2.
     */
    public final FrameLayout[] frameLayouts;
    public final LinearLayout[] linearLayouts;
    public final int slotIndex;
    public final boolean flagA;
    public final boolean flagB;
    public final TextView[] textViews;
    public final TextView[] labelViews;

    public SlotClickListener(Dashboard dashboard, int slotIndex, TextView[] textViews, FrameLayout[] frameLayouts,
                      LinearLayout[] linearLayouts, TextView[] labelViews, boolean flagA, boolean flagB) {
        this.dashboard     = dashboard;
        this.slotIndex     = slotIndex;
        this.textViews     = textViews;
        this.frameLayouts  = frameLayouts;
        this.linearLayouts = linearLayouts;
        this.labelViews    = labelViews;
        this.flagA         = flagA;
        this.flagB         = flagB;
    }

    @Override
    public final void onClick(View view) {
        boolean flagA = this.flagA;
        boolean flagB = this.flagB;
        Dashboard dashboard = this.dashboard;

        // The click sound plays on every click, before the slot index is checked, so a slot above
        // 2 still plays it.
        dashboard.soundPlayer.playClickSound();

        FrameLayout[] flipFrames = dashboard.flipFrames;
        // Only the first three slots react; each toggles its own state flag.
        if (slotIndex == 0) {
            // The flag is read before it is inverted, so animateCardFlip gets the state the slot
            // is leaving.
            Dashboard.animateCardFlip(flipFrames[slotIndex], textViews[slotIndex], frameLayouts[slotIndex],
                    linearLayouts[slotIndex], null, dashboard.purchasePending, true);
            dashboard.purchasePending ^= true;
        } else if (slotIndex == 1) {
            Dashboard.animateCardFlip(flipFrames[slotIndex], textViews[slotIndex], frameLayouts[slotIndex],
                    linearLayouts[slotIndex], labelViews[0], dashboard.secondSlotToggled, flagA);
            dashboard.secondSlotToggled ^= true;
        } else if (slotIndex == 2) {
            Dashboard.animateCardFlip(flipFrames[slotIndex], textViews[slotIndex], frameLayouts[slotIndex],
                    linearLayouts[slotIndex], labelViews[1], dashboard.thirdSlotToggled, flagB);
            dashboard.thirdSlotToggled ^= true;
        }
    }
}
