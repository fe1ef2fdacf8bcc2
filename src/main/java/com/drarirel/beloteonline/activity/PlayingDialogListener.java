package com.drarirel.beloteonline.activity;

import android.view.View;

import app.challenge.SocketEvents;

import com.drarirel.beloteonline.R;

/**
 * Buttons of Playing's leave-table question. Type 0 (yes) tells the server the player leaves;
 * its EG answer closes the table. Any other type only closes the question.
 */
public final class PlayingDialogListener implements View.OnClickListener {
    public final Playing playing;
    public final int type;

    public PlayingDialogListener(Playing playing, int type) {
        this.playing = playing;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        Playing playing = this.playing;
        playing.gameSounds.playClickSound();
        playing.exitDialog.dismiss();
        switch (type) {
            case 0:
                Playing.isLeaving = true;
                playing.gameEvents.dismiss();
                playing.gameEvents.show(playing.getString(R.string.loader_msg));
                SocketEvents.sendEnterGame();
                break;
            default:
                break;
        }
    }
}
