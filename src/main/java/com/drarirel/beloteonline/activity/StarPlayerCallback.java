package com.drarirel.beloteonline.activity;

import app.dialogs.InteractionCallback;

public final class StarPlayerCallback implements InteractionCallback {
    public final StarPlayer player;

    public StarPlayerCallback(StarPlayer player) { this.player = player; }

    @Override
    public final void onFinished() {
        player.rewardDialog.show();
    }
}
