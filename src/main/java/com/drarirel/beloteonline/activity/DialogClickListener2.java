/*
 * Handles dialog button taps for two screens, picking the behaviour by a mode number fixed at
 * construction: modes 0 and 1 treat the activity as a Dashboard, and any other mode treats it as a
 * MessageScreen. The boolean is read differently per mode. Mode 0 shows the wait dialog when it is
 * false, the default mode shows it when it is true, and mode 1 passes it to the tutorial. The
 * activity cast happens at tap time, so a mode paired with the wrong activity type throws
 * ClassCastException then.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import app.dialogs.OfferDialogs;
import app.state.GameUtils;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

public final class DialogClickListener2 implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; every value other than 0 and 1 falls to the
     * MessageScreen branch.
     */
    public final int mode;
    public final Activity activity;
    public final boolean confirm;

    public DialogClickListener2(Activity activity, boolean z, int i) {
        this.mode = i;
        this.activity = activity;
        this.confirm = z;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        boolean z = this.confirm;
        Activity activity = this.activity;
        switch (i) {
            // Stops sounds and clears the shared not-enough-stone flag before closing the video
            // note dialog, so that prompt can appear again later.
            case 0:
                Dashboard dashboard2 = (Dashboard) activity;
                dashboard2.soundPlayer.stopAll();
                GameUtils.isNotEnoughStoneShown = false;
                dashboard2.videoNoteDialog.dismiss();
                if (!z) {
                    ActiveBoosterDialog.showWaitDialog(dashboard2);
                }
                return;
            case 1:
                Dashboard dashboard3 = (Dashboard) activity;
                dashboard3.bonusContainer.setEnabled(false);
                // Each tap advances one tutorial stage; stages below 4 replay the intro at the
                // next step instead of starting a game.
                dashboard3.tutorialStage++;
                if (dashboard3.coinImage2.getAnimation() != null) {
                    dashboard3.coinImage2.clearAnimation();
                }
                if (dashboard3.gemImage.getAnimation() != null) {
                    dashboard3.gemImage.clearAnimation();
                }
                dashboard3.gemImage.setVisibility(View.GONE);
                if (dashboard3.tutorialStage < 4) {
                    dashboard3.introShowing = false;
                    dashboard3.startTutorial(z);
                    return;
                }
                // Taps within 1000 ms of the last accepted one are dropped without moving the
                // timestamp, and the static time is shared by every Dashboard. The timestamp is
                // set before the gold check, so a tap that only opens the gold offer also counts.
                if (SystemClock.elapsedRealtime() - Dashboard.lastSearchTime < 1000L) {
                    return;
                }
                Dashboard.lastSearchTime = SystemClock.elapsedRealtime();
                if (PrefrenceManager.getGold() < 200L) {
                    OfferDialogs.showNotEnoughGold(dashboard3, dashboard3.loader, dashboard3.appConfig, dashboard3.soundPlayer, 200L, "Mode-Intro");
                } else {
                    dashboard3.introShowing = false;
                    PrefrenceManager.editor.putBoolean("MODEINTRO", true).commit();
                    dashboard3.bonusContainer.setVisibility(View.GONE);
                    dashboard3.footerRow.setVisibility(View.GONE);
                    dashboard3.soundPlayer.stopAll();
                    GameUtils.gameStarted = true;
                    // Example: stage 4 starts BELOTE without the coinche flag; stage 5 or more
                    // marks the coinche tutorial done and starts coinche.
                    if (dashboard3.tutorialStage > 4) {
                        PrefrenceManager.editor.putBoolean("CoincheTutorial", true).commit();
                        SocketEvents.sendMarkUpdatePoint("Coinche_Mode");
                    }
                    dashboard3.loader.show();
                    dashboard3.loader.setMessage(dashboard3.getString(R.string.pleasewait));
                    dashboard3.showBootSelection(dashboard3.tutorialStage == 4 ? "BELOTE" : "coinche");
                    PrefrenceManager.editor.putBoolean("POTINTRO", true).commit();
                    SocketEvents.sendMarkUpdatePoint("Mode_introduction");
                }
                return;
            default:
                MessageScreen messageScreen = (MessageScreen) activity;
                messageScreen.audioHelper.stopAll();
                MessageScreen.alertDialog.dismiss();
                if (z) {
                    try {
                        // A failure here is reported with the screen tag and swallowed, so the tap
                        // still completes.
                        ActiveBoosterDialog.showWaitDialog(messageScreen);
                    } catch (Exception e) {
                        SocketEvents.reportError(messageScreen, e, ">>>MessageScreen", "DoubleXpDialog");
                        e.printStackTrace();
                    }
                }
                return;
        }
    }
}
