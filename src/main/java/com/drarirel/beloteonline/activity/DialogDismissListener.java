/*
 * Closes one of two dialogs after playing the click sound. Index 0 closes the shared static alert
 * dialog, and any other index closes this table's unlock dialog.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int buttonIndex;
    public final PrivateTable table;

    public DialogDismissListener(PrivateTable table, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.table = table;
    }

    @Override
    public void onClick(View view) {
        switch (this.buttonIndex) {
            case 0:
                this.table.audioController.playClickSound();
                PrivateTable.alertDialog.dismiss();
                return;
            default:
                this.table.audioController.playClickSound();
                this.table.unlockDialog.dismiss();
                return;
        }
    }
}
