package com.drarirel.beloteonline.activity;

import imageload.ImageLoadCallback;

/**
 * Shows the right-side avatar at index only after its image has loaded.
 */
public final class TournamentImageCallback3 implements ImageLoadCallback {
   public final Tournament tournament;
   public final int index;

   @Override
   public final void onLoaded(Object result) {
      this.tournament.rightAvatars[this.index].setVisibility(0);
   }

   public TournamentImageCallback3(Tournament tournament, int index) {
      this.tournament = tournament;
      this.index = index;
   }

   @Override
   public final void onError() {
   }
}
