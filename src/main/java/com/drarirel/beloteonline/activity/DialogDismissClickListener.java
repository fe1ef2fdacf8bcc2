/*
 * Shared click handler for dialog close buttons on several screens. mode decides which screen type
 * target is cast to, and so which click sound plays and which dialog closes: 0 DailyBonus, 1
 * GoldStore, 2 MessageScreen, 4 VipLevel, and any other value except 3 WeeklyWinner. Mode 3 does
 * nothing.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;

import com.drarirel.beloteonline.util.PrefrenceManager;

public final class DialogDismissClickListener implements View.OnClickListener
{
    /**
     * mode must match target's class; a mismatch throws ClassCastException at click time, not at
     * construction.
     */
    public final int mode;
    public final Object target;

    public DialogDismissClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                ((DailyBonus) target).wheelController.playClickSound();
                // DailyBonus and GoldStore hold their dialogs in static fields, so only the sound
                // is taken from target.
                DailyBonus.alertDialog.dismiss();
                break;
            case 1:
                ((GoldStore) target).soundPlayer.playClickSound();
                GoldStore.alertDialog.dismiss();
                break;
            case 2:
                ((MessageScreen) target).audioHelper.playClickSound();
                ((MessageScreen) target).chatMessages.clear();
                // For MessageScreen the chat list is emptied before the dialog goes, and the
                // dismissal runs through PrefrenceManager.dismissDialog rather than a direct
                // dismiss call.
                PrefrenceManager.dismissDialog(((MessageScreen) target).chatDialog);
                break;
            case 3:
                break;
            case 4:
                ((VipLevel) target).soundPlayer.playClickSound();
                ((VipLevel) target).infoDialog.dismiss();
                break;
            default:
                ((WeeklyWinner) target).soundManager.playClickSound();
                PrefrenceManager.dismissDialog(((WeeklyWinner) target).alertDialog);
        }
    }
}
