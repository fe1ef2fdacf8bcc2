/*
 * Finishes a MiniGame card flip when its animation ends. onAnimationEnd enables the source card
 * and the chance images below playTries, then swaps the back view for the front image named by
 * resName. With revealCards set, it lights the chips and shapes up to game.winIndex and resets the
 * source card's size and position. It then animates the chip highlight and either starts the hand
 * timer or enables collect once the game is over. Without revealCards, the next step is posted
 * with a delay.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarirel.beloteonline.R;

public final class CardFlipListener implements Animation.AnimationListener {
    public final MiniGame game;
    public final ImageView frontView;
    public final String resName;
    public final ImageView backView;
    public final boolean revealCards;
    public final String label;

    @Override
    public final void onAnimationEnd(Animation animation) {
        MiniGame game = this.game;
        game.sourceCard.setEnabled(true);
        // Chance images whose index is below playTries are enabled and the rest disabled: with
        // playTries 2 and five images, 0 and 1 are enabled and 2 to 4 disabled.
        int i = 0;
        while (true) {
            ImageView[] views = game.chanceImages;
            if (i < views.length) {
                if (game.playTries > i) {
                    views[i].setEnabled(true);
                } else {
                    views[i].setEnabled(false);
                }
                i++;
            } else {
                frontView.setVisibility(View.VISIBLE);
                frontView.setImageResource(game.getCardResId(resName));
                backView.setVisibility(View.GONE);
                if (revealCards) {
                    int j = 0;
                    while (true) {
                        TextView[] chipViews = game.chipTexts;
                        if (j >= chipViews.length) {
                            break;
                        }
                        // Chips 0 through winIndex get bg_select; a winIndex of -1 lights none,
                        // and chips above it keep whatever background they had.
                        if (game.winIndex >= j) {
                            chipViews[j].setBackgroundResource(R.drawable.bg_select);
                        }
                        j++;
                    }
                    if (game.winIndex >= 0) {
                        // Two shape images belong to each chip level, so winIndex 1 lights
                        // shapeImages 0 to 3.
                        for (int k = 0; k < (game.winIndex + 1) * 2; k++) {
                            game.shapeImages[k].setBackgroundResource(R.drawable.light_select);
                        }
                    }
                    // The cast needs the source card to sit in a FrameLayout; zero margins put it
                    // back at the top-left, sized from the 148 by 196 design values.
                    FrameLayout.LayoutParams layoutParams =
                            (FrameLayout.LayoutParams) game.sourceCard.getLayoutParams();
                    layoutParams.height = MiniGame.scaleSize(game, 196);
                    layoutParams.width = game.appConfig.scaleDesignWidth(148);
                    layoutParams.topMargin = 0;
                    layoutParams.leftMargin = 0;
                    game.sourceCard.setLayoutParams(layoutParams);
                    game.sourceCard.setBackgroundResource(R.drawable.back_cardp);
                    game.animateChipHighlight(game.winIndex);
                    // Both reveal outcomes return, so the delayed post below runs only when
                    // revealCards is false.
                    if (!game.isOver) {
                        game.sourceCard.setVisibility(View.VISIBLE);
                        game.startHandTimer(7L);
                        return;
                    }
                    game.enableCollectButton();
                    return;
                }
                // Without a reveal, the next step runs through DelayedActionRunnable code 19 after 300
                // ms on the main handler.
                MiniGame.mainHandler.postDelayed(
                        new DelayedActionRunnable(this, 19), 300L);
                return;
            }
        }
    }

    public CardFlipListener(
            MiniGame miniGame,
            ImageView imageView,
            String str,
            ImageView imageView2,
            boolean z,
            String str2) {
        this.game = miniGame;
        this.frontView = imageView;
        this.resName = str;
        this.backView = imageView2;
        this.revealCards = z;
        this.label = str2;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}
}
