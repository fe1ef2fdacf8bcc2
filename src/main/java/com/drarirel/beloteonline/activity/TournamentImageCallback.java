package com.drarirel.beloteonline.activity;

import android.view.View;

import imageload.ImageLoadCallback;

public final class TournamentImageCallback implements ImageLoadCallback {
    public final Tournament tournament;
    public final int index;

    @Override
    public final void onResourceReady(Object drawable) {
        tournament.playerLoaders[index].setVisibility(View.GONE);
        tournament.playerAvatars[index].setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoadCleared() {
        tournament.playerLoaders[index].setVisibility(View.GONE);
    }

    public TournamentImageCallback(Tournament tournament, int index) {
        this.tournament = tournament;
        this.index = index;
    }
}
