/*
 * Reacts to card and sword animations on a StarPlayer screen, with the mode fixed by the
 * constructor that was used. Mode 0 follows one card's rotation. On start it posts a
 * DeferredDashboardAction 250 ms later. On end, unless its flag is set, it either starts the sword
 * sequence for an empty museum entry or shows that card's shadow and glow, and it unlocks the play
 * button after the last card. Mode 1 pairs two scale animations for one sword slot.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.MuesumModel;

public final class BoardAnimationListener implements Animation.AnimationListener {
    public final StarPlayer player;
    /**
     * 0 for the rotation constructor and 1 for the scale one; it decides how extra and animation
     * are cast.
     */
    public final int mode;
    public final Object extra;

    public final int index;
    public final Animation animation;

    @Override
    public final void onAnimationEnd(Animation endedAnimation) {
        switch (mode) {
            case 0:
                // Unboxes the Boolean; a true flag skips all end handling.
                if (!(boolean) extra) {
                    if (((MuesumModel) player.museumList.get(index)).isEmpty()) {
                        player.candyReady = true;
                        StarPlayer.animateSwords(player, index);
                    } else {
                        player.cardShadows[index].setVisibility(View.VISIBLE);
                        player.cardGlows[index].setVisibility(View.VISIBLE);
                        player.cardGlows[index].startAnimation((RotateAnimation) animation);
                        player.canPlay = true;
                    }
                    // Only the last card index enables the play button, so this runs once per pass
                    // over cardItems.
                    if (index == player.cardItems.length - 1) {
                        player.playBtnLin.setEnabled(true);
                        player.playBtnLin.setBackgroundResource(R.drawable.btn_candy_play);
                        player.canPlay = true;
                    }
                }
                return;
            default:
                // Swords restart only while candyReady is set and the candy dialog is still shown,
                // so hiding the dialog stops them.
                if (player.candyReady && player.dialogCandyOpen.getVisibility() == View.VISIBLE) {
                    player.swordRights[index].startAnimation((ScaleAnimation) this.extra);
                    player.swordLefts[index].startAnimation((ScaleAnimation) this.animation);
                    return;
                }
                return;

        }

    }

    public BoardAnimationListener(StarPlayer player, Boolean flag, int i, RotateAnimation rotateAnimation) {
        mode = 0;
        this.player = player;
        extra = flag;
        this.index = i;
        this.animation = rotateAnimation;
    }

    @Override
    public final void onAnimationRepeat(Animation animation2) {
    }

    @Override
    public final void onAnimationStart(Animation startedAnimation) {
        switch (mode) {
            case 0:
                if (StarPlayer.uiHandler != null) {
                    StarPlayer.uiHandler.postDelayed(new DeferredDashboardAction(this, (Boolean) extra, index, 2), 250);
                }
                return;
            default:
        }
    }

    public BoardAnimationListener(StarPlayer starPlayer, int i, ScaleAnimation scaleAnimation, ScaleAnimation scaleAnimation2) {
        mode = 1;
        this.player = starPlayer;
        this.index = i;
        this.extra = scaleAnimation;
        this.animation = scaleAnimation2;
    }

}
