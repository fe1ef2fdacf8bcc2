package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

/**
 * Animation listener whose end starts the next step, chosen by kind: 6 shows the mini game's
 * dealt card face once the back card has dropped, 8 and 9 run the next pass of the reels of the
 * seven slot machine and of slot mania (each returns at once once the spin is stopped). owner is
 * the screen (the lobby, for the surprise reward that ActionTask kind 3 and SurpriseClickHandler
 * show); first, second and third are what the kind needs.
 */
public final class SequenceAnimationListener implements Animation.AnimationListener {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public SequenceAnimationListener(Object owner, Object first, Object second, Object third, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 6: {
                MiniGame game = (MiniGame) this.owner;
                ImageView frontView = (ImageView) this.first;
                ImageView backView = (ImageView) this.third;
                frontView.setVisibility(View.VISIBLE);
                frontView.setImageResource(game.getCardResId((String) this.second));
                backView.setVisibility(View.GONE);
                break;
            }
            case 8:
                ((SevanslotMachine) this.owner).animateReels((TranslateAnimation[]) this.first, (TranslateAnimation[]) this.second, (TranslateAnimation[]) this.third);
                break;
            case 9:
                ((SlotMania) this.owner).startReelAnimations((TranslateAnimation[]) this.first, (TranslateAnimation[]) this.second, (TranslateAnimation[]) this.third);
                break;
        }
    }
}
