/*
 * Handles taps on the star player popup's buttons, playing a click sound before acting.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;

/**
 * Click listener for star player dialog buttons.
 */
public final class StarPlayerClickListener2 implements View.OnClickListener {
    public final int mode;
    public final StarPlayer player;

    @Override
    public void onClick(View v) {
        // Mode 0 dismisses the popup dialog. Any other mode hides the info frame with GONE, which
        // also removes the space it took in the layout.
        switch (this.mode) {
            case 0: // Dismiss dialog
                player.soundPlayer.playClickSound();
                player.popupDialog.dismiss();
                break;
            default: // Hide info frame
                player.soundPlayer.playClickSound();
                player.infoFrame.setVisibility(View.GONE);
                break;
        }
    }

    public StarPlayerClickListener2(StarPlayer player, int mode) {
        this.mode = mode;
        this.player = player;
    }
}
