package com.drarirel.beloteonline.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Playing's Handler.Callback: what the router hands the table, by what code.
 */
public final class PlayingMessageHandler implements Handler.Callback {
    public final Playing playing;

    public PlayingMessageHandler(Playing playing) {
        this.playing = playing;
    }

    @Override
    public final boolean handleMessage(Message message) {
        return true;
    }
}
