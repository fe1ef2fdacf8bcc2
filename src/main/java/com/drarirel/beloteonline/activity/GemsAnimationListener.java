/*
 * Ends one coin flight in the gems converter by hiding that coin. When the flag is set, it also
 * refreshes the gems balance text and re-enables the convert and close buttons.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.Animation;

import com.drarirel.beloteonline.util.PrefrenceManager;

public final class GemsAnimationListener implements Animation.AnimationListener {
    public final GemsConverter converter;
    public final int index;
    /**
     * Only a listener built with true restores the buttons; with false the coin is hidden and
     * nothing else changes.
     */
    public final boolean reenableButtons;

    public GemsAnimationListener(GemsConverter gemsConverter, int i, boolean z) {
        this.converter = gemsConverter;
        this.index = i;
        this.reenableButtons = z;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        GemsConverter gemsConverter = this.converter;
        // index must lie within coinImages.
        gemsConverter.coinImages[this.index].setVisibility(View.INVISIBLE);
        if (this.reenableButtons) {
            gemsConverter.userGemsText.setText(PrefrenceManager.formatNumber(PrefrenceManager.getGems()));
            gemsConverter.convertBtn.setEnabled(true);
            gemsConverter.closeBtn.setEnabled(true);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
