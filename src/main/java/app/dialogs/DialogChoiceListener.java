/*
 * Click handler for two offer dialogs, chosen by mode. Mode 0 closes the first-time dialog and
 * moves on to the next popup; mode 1 closes the combo dialog and shows another dashboard offer.
 * Each click plays the click sound first.
 */
package app.dialogs;

import android.app.Activity;
import android.view.View;

import app.challenge.ActiveBoosterDialog;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;

import com.drarirel.beloteonline.activity.Dashboard;

import java.util.Random;

public final class DialogChoiceListener implements View.OnClickListener {
    public final int mode;
    public final SoundPlayer soundPlayer;
    public final Activity activity;
    public final GameUtils menu;

    /**
     * Sets mode 1; it differs from the other constructor only in the order of its last two
     * parameters, and that order is what selects the mode.
     */
    public DialogChoiceListener(SoundPlayer soundPlayer, Activity activity, GameUtils menu, LoadingDialog loadingState) {
        this.mode = 1;
        this.soundPlayer = soundPlayer;
        this.activity = activity;
        this.menu = menu;
    }

    public DialogChoiceListener(SoundPlayer soundPlayer, Activity activity, LoadingDialog loadingState, GameUtils menu) {
        this.mode = 0;
        this.soundPlayer = soundPlayer;
        this.activity = activity;
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default:
                GameUtils settings = this.menu;
                Activity activity = this.activity;
                SoundPlayer soundPlayer = this.soundPlayer;

                soundPlayer.playClickSound();
                OfferDialogs.comboDialog.dismiss();
                GameUtils.isDialogShowing = false;
                // nextInt(2) yields 0 or 1, so the first argument is true on about half of the
                // clicks.
                OfferDialogs.showDashboardOffers(
                        new Random().nextInt(2) == 0,
                        activity,
                        settings,
                        soundPlayer
                );
                break;

            case 0:
                settings = this.menu;
                activity = this.activity;
                soundPlayer = this.soundPlayer;

                soundPlayer.playClickSound();
                OfferDialogs.firstTimeDialog.dismiss();
                // The flag the offer's show set (isNotEnoughStoneShown): the challenge popups may
                // show again.
                GameUtils.isNotEnoughStoneShown = false;
                // On the first launch the wait dialog is shown instead of the remove-ads offer.
                // The flag is then cleared, so the next dismissal shows the offer.
                if (Dashboard.isFirstLaunch) {
                    ActiveBoosterDialog.showWaitDialog(activity);
                    Dashboard.isFirstLaunch = false;
                } else {
                    OfferDialogs.showRemoveAdsWithCoin(
                            soundPlayer,
                            activity,
                            settings
                    );
                }
                break;
        }
    }


}
