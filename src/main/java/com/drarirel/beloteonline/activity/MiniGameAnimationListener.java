/*
 * Sequences the mini game's animations. Each phase reacts to the end of one animation by
 * scheduling the next DelayedActionRunnable code on the static MiniGame.mainHandler. Phase 2
 * instead finishes the round. Phases 0 and 1 wait 500 ms, while phase 3 and the default wait 1000
 * ms. Start and repeat callbacks do nothing.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.Animation;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

public final class MiniGameAnimationListener implements Animation.AnimationListener {
    /**
     * Values 0 to 3 pick their own branch; any other value uses the default branch, which
     * schedules code 22.
     */
    public final int phase;
    public final MiniGame game;

    public MiniGameAnimationListener(MiniGame miniGame, int phase) {
        this.phase = phase;
        this.game = miniGame;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (phase) {
            case 0:
                // Swaps the start layer for the data layout before the next action is queued.
                game.gameStartLayer.setVisibility(View.GONE);
                game.dataLayout.setVisibility(View.VISIBLE);
                // With a null handler, the layers stay as set above, but no follow-up action runs.
                if (MiniGame.mainHandler != null) {
                    MiniGame.mainHandler.postDelayed(new DelayedActionRunnable(this, 18), 500L);
                    break;
                }
                break;
            case 1:
                if (MiniGame.mainHandler != null) {
                    MiniGame.mainHandler.postDelayed(new DelayedActionRunnable(this, 20), 500L);
                    break;
                }
                break;
            case 2:
                this.game.holAnimFrame.setVisibility(View.INVISIBLE);
                // Reads the stored leaf count fresh and formats it, so the text reflects any
                // change saved before this point.
                this.game.leafText.setText(PrefrenceManager.formatAmount(PrefrenceManager.getLeafCount()));
                game.showWinDialog(game.getString(R.string.play_now), game.getString(R.string.cancel), game.getString(R.string.minigame_great_job), game.getString(R.string.congra));
                // clearAnimation is called only when an animation is attached to the booster
                // frame.
                if (this.game.boosterCenterFrame.getAnimation() != null) {
                    this.game.boosterCenterFrame.clearAnimation();
                    break;
                }
                break;
            case 3:
                if (MiniGame.mainHandler != null) {
                    MiniGame.mainHandler.postDelayed(new DelayedActionRunnable(this, 21), 1000L);
                    break;
                }
                break;
            default:
                if (MiniGame.mainHandler != null) {
                    MiniGame.mainHandler.postDelayed(new DelayedActionRunnable(this, 22), 1000L);
                    break;
                }
                break;
        }
    }
}
