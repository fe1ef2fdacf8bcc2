package com.drarirel.beloteonline.activity;

import android.graphics.drawable.Drawable;

import imaging.ImageLoadCallback;

/**
 * A successful load only reveals partner avatar index. On failure the avatar keeps its current
 * visibility.
 */
public final class TournamentImageCallback2 implements ImageLoadCallback {
    public final Tournament tournament;
    public final int index;

    public TournamentImageCallback2(Tournament tournament, int i) {
        this.tournament = tournament;
        this.index = i;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(Object obj) {
        Drawable iconUser = (Drawable) obj;
        // 0 is View.VISIBLE.
        this.tournament.partnerAvatars[this.index].setVisibility(0);
    }
}
