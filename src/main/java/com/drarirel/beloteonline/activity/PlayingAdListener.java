/*
 * When the player taps an ad on the Playing screen, sets pendingResend and sends SocketEvents an
 * autoplay-on toggle for the bottom seat at the current game table.
 */
package com.drarirel.beloteonline.activity;

import com.google.android.gms.ads.AdListener;

import app.challenge.SocketEvents;

public final class PlayingAdListener extends AdListener {

    public final Playing playing;

    public PlayingAdListener(Playing playing) {
        super();

        this.playing = playing;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        this.playing.pendingResend = true;
        String gameTableId = Playing.gameTableId;
        SocketEvents.sendAutoPlayToggle(Playing.SEAT_BOTTOM, gameTableId, true);
    }
}
