/*
 * Glide listener that reveals partnerPlayers[index] on Tournament once its image has loaded; a
 * failed load leaves that view untouched. Both callbacks return false, so Glide still applies its
 * own handling, setting the drawable on the target or its error handling.
 */
package com.drarirel.beloteonline.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class TournamentImageCallback2 implements RequestListener<Drawable> {
    public final Tournament tournament;
    public final int index;

    public TournamentImageCallback2(Tournament tournament, int i) {
        this.tournament = tournament;
        this.index = i;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable obj, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable iconUser = obj;
        // The view is shown only once a drawable is ready, so a player slot does not appear empty.
        this.tournament.partnerPlayers[this.index].setVisibility(View.VISIBLE);
        return false;
    }
}
