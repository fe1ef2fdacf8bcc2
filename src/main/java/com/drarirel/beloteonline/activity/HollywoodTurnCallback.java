package com.drarirel.beloteonline.activity;

import loader.FontLoader;
import tooltip.TooltipView;

public final class HollywoodTurnCallback extends FontLoader {
    public final HollywoodTable table;

    public HollywoodTurnCallback(final HollywoodTable table) {
        super(6);
        this.table = table;
    }

    @Override
    public void onAdvance(TooltipView tapTarget) {
        tapTarget.dismiss(true);
        // Moves to the next target. Past the last one it stops showing tooltips and clears
        // isFirstVisit.
        table.currentTooltip = table.currentTooltip + 1;
        if (table.currentTooltip < table.tooltipTargetIds.size()) {
            table.showTooltip();
        } else {
            table.isFirstVisit = false;
        }
    }

    @Override
    public void onResult(TooltipView tapTarget) {
        // A result is handled exactly like an advance.
        onAdvance(tapTarget);
    }
}
