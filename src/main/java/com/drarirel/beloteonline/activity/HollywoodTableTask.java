/*
 * Deferred HollywoodTable action: mode 0 shows the tooltip, any other mode unlocks input and may
 * open the coupon card dialog.
 */
package com.drarirel.beloteonline.activity;

import app.challenge.ActiveBoosterDialog;

public final class HollywoodTableTask implements Runnable {
    public final int mode;
    public final HollywoodTable table;

    public HollywoodTableTask(HollywoodTable table, int mode) {
        this.mode = mode;
        this.table = table;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                table.showTooltip();
                break;
            default:
                table.inputLocked = false;
                // The dialog opens only while fewer than three boosters are active; at three or
                // more, input is still unlocked but nothing opens.
                if (Dashboard.activeBoosters.size() < 3)
                    ActiveBoosterDialog.openCardDialog(2, table, table, "hollywood_coupon");
                break;
        }
    }
}
