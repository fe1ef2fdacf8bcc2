/*
 * Glide listener for the tournament player avatar at index. The loading indicator is hidden either
 * way, and the avatar view is shown only once an image arrives.
 */
package com.drarirel.beloteonline.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class TournamentImageCallback implements RequestListener<Drawable> {
    public final Tournament tournament;
    public final int index;

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        tournament.playerLoaders[index].setVisibility(View.GONE);
        tournament.playerAvatars[index].setVisibility(View.VISIBLE);
        // Returning false lets Glide still deliver the drawable to the target, so this listener
        // only toggles visibility.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        tournament.playerLoaders[index].setVisibility(View.GONE);
        // Returning false keeps Glide's own failure handling, and the avatar keeps whatever
        // visibility it had before.
        return false;
    }

    public TournamentImageCallback(Tournament tournament, int index) {
        this.tournament = tournament;
        this.index = index;
    }
}
