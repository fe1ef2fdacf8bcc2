package app.dialogs;

import android.view.View;

import app.state.GameUtils;
import app.state.SoundPlayer;

/**
 * Closing choice of an offer dialog, chosen by kind: 0 the not-enough-gold offer, 1 the collect
 * button of the purchase rewards, 2 the event offer's no, 3 the alert's buttons.
 */
public final class OfferChoiceListener implements View.OnClickListener {
    public final SoundPlayer soundPlayer;
    public final int kind;

    public OfferChoiceListener(SoundPlayer soundPlayer, int kind) {
        this.soundPlayer = soundPlayer;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        soundPlayer.playClickSound();
        switch (kind) {
            case 0:
                OfferDialogs.notEnoughGoldDialog.dismiss();
                break;
            case 1:
                OfferDialogs.goldPurchaseDialog.dismiss();
                break;
            case 2:
                OfferDialogs.offerPopupDialog.dismiss();
                break;
            default:
                OfferDialogs.alertDialog.dismiss();
                break;
        }
        GameUtils.isDialogShowing = false;
    }
}
