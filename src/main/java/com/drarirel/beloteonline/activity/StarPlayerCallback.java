package com.drarirel.beloteonline.activity;

import app.dialogs.InteractionCallback;

public final class StarPlayerCallback implements InteractionCallback {
    public final StarPlayer player;

    public StarPlayerCallback(StarPlayer player) { this.player = player; }

    @Override
    public final void onFinished() {
        // StarPlayer has no reward dialog to open after the emoji download: ZipInstaller has
        // already dismissed the loading dialog and the emojis are read from disk when shown.
    }
}
