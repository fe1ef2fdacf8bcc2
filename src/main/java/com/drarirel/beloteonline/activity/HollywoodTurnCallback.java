/*
 * Advances a HollywoodTable tooltip tour: each tap on a target dismisses it and shows the next,
 * and after the last one isFirstVisit is cleared.
 */
package com.drarirel.beloteonline.activity;

import com.getkeepsafe.taptargetview.TapTargetView;

public final class HollywoodTurnCallback extends TapTargetView.Listener {
    public final HollywoodTable table;

    public HollywoodTurnCallback(final HollywoodTable table) {
        this.table = table;
    }

    @Override
    public void onTargetClick(TapTargetView tapTarget) {
        tapTarget.dismiss(true);
        // With three targets, clicks raise the index to 1 and 2, showing each; the third click
        // makes it 3 and ends the tour.
        table.currentTooltip = table.currentTooltip + 1;
        if (table.currentTooltip < table.tooltipTargetIds.size()) {
            table.showTooltip();
        } else {
            table.isFirstVisit = false;
        }
    }

    @Override
    public void onTargetLongClick(TapTargetView tapTarget) {
        // A long click is handled exactly like a click.
        onTargetClick(tapTarget);
    }
}
