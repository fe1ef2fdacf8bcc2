/*
 * Handles two button clicks on the DailyBonus screen, chosen by kind: kind 0 sets the daily bonus
 * flag and starts a rewarded video, and any other kind claims totalBonus through the socket with
 * false as the second argument, then closes the double dialog.
 */
package com.drarirel.beloteonline.activity;

import android.os.Handler;
import android.view.View;

import app.challenge.SocketEvents;
import app.state.GameUtils;

public final class DailyBonusClickListener implements View.OnClickListener {
    public final int kind;
    public final DailyBonus screen;

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Handler handler = DailyBonus.handler;
                GameUtils.isDailyBonus = true;
                // Dismissing first keeps a single loader up before the new message is shown.
                screen.bonusHelper.dismiss();
                screen.bonusHelper.show("Video Loading...");
                GameUtils.showRewardedVideo(screen);
                return;
            }
            default: {
                screen.wheelController.playClickSound();
                screen.bonusHelper.dismiss();
                screen.bonusHelper.show("Please Wait.");
                SocketEvents.sendClaimDealBonus(screen.totalBonus, false);
                screen.doubleDialog.dismiss();
                return;
            }
        }
    }

    public DailyBonusClickListener(DailyBonus screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }
}
