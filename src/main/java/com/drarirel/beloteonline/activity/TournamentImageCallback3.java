/*
 * Listens to a Glide image load for one tournament player slot on the right side. A successful
 * load makes the view at index visible, and a failure leaves the view as it was.
 */
package com.drarirel.beloteonline.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class TournamentImageCallback3 implements RequestListener<Drawable> {
   public final Tournament tournament;
   public final int index;

   @Override
   public final boolean onResourceReady(Drawable result, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
      // index must fall within the rightPlayers array, or this line throws. The view is revealed
      // before Glide places the drawable on the target.
      this.tournament.rightPlayers[this.index].setVisibility(View.VISIBLE);
      // Returning false in both callbacks lets Glide go on to set the drawable, or handle the
      // failure, on the target itself.
      return false;
   }

   public TournamentImageCallback3(Tournament tournament, int index) {
      this.tournament = tournament;
      this.index = index;
   }

   @Override
   public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
      return false;
   }
}
