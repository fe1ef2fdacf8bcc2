package com.drarirel.beloteonline.activity;

import android.view.View;

import app.challenge.SocketEvents;
import app.state.GameUtils;

/**
 * Buttons of the gold store's exit dialog and special offer, chosen by kind: 0 watches the
 * rewarded video, 1 asks for the exit offer, 2 leaves the store, 3 closes the special offer.
 */
public final class StoreDialogListener implements View.OnClickListener {
    public final GoldStore store;
    public final int kind;

    public StoreDialogListener(GoldStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        store.adManager.playClickSound();
        switch (kind) {
            case 0:
                store.exitDialog.dismiss();
                GameUtils.showRewardedVideo(store);
                break;
            case 1:
                store.exitDialog.dismiss();
                store.progressHelper.show(store.getString(com.drarirel.beloteonline.R.string.loader_msg));
                SocketEvents.sendEndOffer();
                break;
            case 2:
                store.exitDialog.dismiss();
                store.exitAllowed = true;
                store.finish();
                break;
            default:
                store.specialOfferDialog.dismiss();
                break;
        }
    }
}
