package app.dialogs;

import android.app.Activity;
import android.view.View;

import app.state.GameUtils;
import app.state.SoundPlayer;

import com.drarirel.beloteonline.activity.Dashboard;

/**
 * Close button of an offer dialog, chosen by kind: 0 the dashboard offers, 1 the bundle offer,
 * 2 the remove-ads offer.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final SoundPlayer soundPlayer;
    public final Activity activity;
    public final int kind;

    public CloseClickListener(SoundPlayer soundPlayer, Activity activity, int kind) {
        this.soundPlayer = soundPlayer;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        soundPlayer.playClickSound();
        switch (kind) {
            case 0:
                OfferDialogs.dashboardOffersDialog.dismiss();
                break;
            case 1:
                OfferDialogs.bundleDialog.dismiss();
                break;
            default:
                OfferDialogs.removeAdsDialog.dismiss();
                // As after the wait dialog (ButtonClickListener 3), the lobby goes on to the
                // combo offer.
                if (Dashboard.uiHandler != null) {
                    Dashboard.uiHandler.sendEmptyMessage(1250);
                }
                break;
        }
        // The flag the offers' show sets: the challenge popups may show again.
        GameUtils.isNotEnoughStoneShown = false;
    }
}
