/*
 * Handles a tap on one entry of a choice list shown during play. After a click sound and a one
 * second debounce, it closes the trump dialog and lets the local player act. It then shows a
 * loading message and sends the chosen string through SocketEvents for the bottom seat. Playing
 * holds the shared state (lastClickTime, canPlay and the dialogs), so the debounce spans every
 * listener bound to the same Playing instance.
 */
package com.drarirel.beloteonline.activity;

import android.os.SystemClock;
import android.view.View;

import com.drarirel.beloteonline.R;

import java.util.ArrayList;

import app.challenge.SocketEvents;
import app.state.GameUtils;

public final class TableClickListener
        implements View.OnClickListener
{
    /**
     * Every mode value currently runs the same steps in onClick.
     */
    public final int mode;
    public final Playing playing;
    /**
     * Raw list: the entry at position must be a String, or onClick throws ClassCastException.
     */
    public final ArrayList items;
    public final int position;

    @Override
    public final void onClick(View view) {

        ArrayList items = this.items;
        int position = this.position;
        Playing playing = this.playing;

        switch (mode) {
            case 0:
                playing.gameSounds.playClickSound();

                // Ignore taps that come less than a second after the previous one
                if (SystemClock.elapsedRealtime() - playing.lastClickTime >= 1000L) {
                    // Example: if the previous accepted tap was at 5000 ms, a tap at 5600 is
                    // dropped, while one at 6000 passes and resets the clock; the click sound
                    // still plays for dropped taps.
                    playing.lastClickTime = SystemClock.elapsedRealtime();
                    playing.chooseTrumpDialog.dismiss();
                    playing.canPlay = true;
                    playing.updatePlayState(Boolean.TRUE);
                    playing.gameEvents.show();
                    playing.gameEvents.setMessage(playing.getString(R.string.loader_msg));
                    String value = (String) items.get(position);
                    SocketEvents.sendTableTimeCard(Playing.SEAT_BOTTOM, value, GameUtils.userPhoto);
                }
                break;

            default:
                playing.gameSounds.playClickSound();

                if (SystemClock.elapsedRealtime() - playing.lastClickTime >= 1000L) {
                    playing.lastClickTime = SystemClock.elapsedRealtime();
                    playing.chooseTrumpDialog.dismiss();
                    playing.canPlay = true;
                    playing.updatePlayState(Boolean.TRUE);
                    playing.gameEvents.show();
                    playing.gameEvents.setMessage(playing.getString(R.string.loader_msg));
                    String value = (String) items.get(position);
                    SocketEvents.sendTableTimeCard(Playing.SEAT_BOTTOM, value, GameUtils.userPhoto);
                }
                break;
        }

    }

    public TableClickListener(Playing playing, ArrayList items, int position, int mode) {
        this.mode     = mode;
        this.playing  = playing;
        this.items    = items;
        this.position = position;
    }
}
