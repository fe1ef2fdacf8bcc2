/*
 * Deferred MiniGame action: mode 0 opens the coupon card dialog, and any other mode records the
 * centre image's absolute position.
 */
package com.drarirel.beloteonline.activity;

import app.challenge.ActiveBoosterDialog;

public final class MiniGameTask implements Runnable {
    public final int mode;
    public final MiniGame game;

    public MiniGameTask(MiniGame game, int mode) {
        this.mode = mode;
        this.game = game;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ActiveBoosterDialog.openCardDialog(5, game, game, "minigame_coupon");
                break;
            default:
                // offsetX and offsetY take centerAnimImage's left and top as MiniGame's helpers
                // compute them at the moment this task runs, so they reflect the layout at that
                // time.
                game.offsetX = MiniGame.getAbsoluteLeft(game.centerAnimImage);
                game.offsetY = MiniGame.getAbsoluteTop(game.centerAnimImage);
                break;
        }
    }
}
