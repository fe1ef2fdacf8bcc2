/*
 * Runs when one card's animation finishes: it paints and reveals that card's played-card view.
 * When that animation is the last of its batch, it decides how the deal continues. The batch is
 * identified by index and count. The next step calls Playing.dealLeftCoinche with a round number
 * and direction chosen from the current seat, the batch size and the animate flag.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.Animation;

public final class CardAnimationEndListener implements Animation.AnimationListener {

    @Override
    public final void onAnimationEnd(Animation paramAnimation) {
        // Design failures, such as a slot beyond the end of bottomCards, are printed and do not
        // stop the end-of-batch logic below.
        int cardSlot = slot;
        try {
            playing.setCardDesign(playing.playedCardViews[cardSlot],
                    playing.bottomCards.get(cardSlot), playing.cardImagePrefix, true, false);
            playing.playedCardViews[cardSlot].setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int total = this.count;
        // Only the last animation of the batch advances the deal. With count 3, that is the
        // listener whose index is 2.
        if (this.index == total - 1) {
            int idx = this.playing.currentSeat;
            int offset = Playing.SEAT_BOTTOM;
            boolean toLeft = this.animate;
            // At the bottom seat, a 3-card batch without animate starts round 2 with cardCounter
            // 3, and a 2-card batch starts round 3 with cardCounter 5 and animate true. Other
            // seats continue the current bidRoundA round in the same direction.
            if (idx == offset && total == 3 && !toLeft) {
                this.playing.animOffset = this.playing.animStep;
                this.playing.bidRoundA = 2;
                this.playing.cardCounter = 3;
                Playing.dealLeftCoinche(2, this.playing, false);
            } else if (idx == offset && total == 2) {
                this.playing.bidRoundA = 3;
                int defaultLimit = 5;
                this.playing.cardCounter = defaultLimit;
                Playing.dealLeftCoinche(3, this.playing, true);
            } else if (idx != offset) {
                playing.animOffset = playing.animStep;
                Playing.dealLeftCoinche(playing.bidRoundA, playing, toLeft);
            }
            // A 3-card batch at the bottom seat with animate set matches none of the branches
            // above. It instead hides all four sets of bid images.
            if (this.playing.currentSeat == Playing.SEAT_BOTTOM && this.count == 3 && this.animate) {
                this.playing.setViewsVisible(this.playing.bidImagesBottom, false);
                this.playing.setViewsVisible(this.playing.bidIcons, false);
                this.playing.setViewsVisible(this.playing.bidImagesRight, false);
                this.playing.setViewsVisible(this.playing.bidImagesLeft, false);
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    public final int index;

    public final boolean animate;

    public final Playing playing;

    public final int count;

    public final int slot;

    public CardAnimationEndListener(int index, int slot, int count, Playing playing, boolean animate) {
        this.index = index;
        this.slot = slot;
        this.count = count;
        this.playing = playing;
        this.animate = animate;
    }
}
