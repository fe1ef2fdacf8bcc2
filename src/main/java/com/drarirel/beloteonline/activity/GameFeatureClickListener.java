/*
 * Handles clicks in GameFeature. Kind 0 scrolls the feature list one step back from the shared
 * static scrollPosition, kind 1 scrolls one step forward, and any other kind dismisses the dialog.
 * Each kind plays the click sound first.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;

public final class GameFeatureClickListener implements View.OnClickListener {
    public final int kind;
    public final GameFeature feature;

    public GameFeatureClickListener(GameFeature feature, int kind) {
        this.kind = kind;
        this.feature = feature;
    }

    public final void onClick(View view) {
    	switch(this.kind) {
        case 0: {
        	feature.soundController.playClickSound();
        	feature.featureList.smoothScrollToPosition(GameFeature.scrollPosition - 1);
            break;
        }
        case 1: {
        	feature.soundController.playClickSound();
            feature.featureList.smoothScrollToPosition(GameFeature.scrollPosition + 1);
            break;
        }
        default: {
        	feature.soundController.playClickSound();
            feature.alertDialog.dismiss();
            break;
        }
       }

    }
}
