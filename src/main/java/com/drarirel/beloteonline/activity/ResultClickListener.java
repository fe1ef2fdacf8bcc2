/*
 * Handles two result-screen buttons. Index 0 closes the static tie dialog, and any other index
 * sends the enter-game event through SocketEvents.
 */
package com.drarirel.beloteonline.activity;

import android.os.SystemClock;
import android.view.View;

import com.drarirel.beloteonline.R;

import app.challenge.SocketEvents;

public final class ResultClickListener implements View.OnClickListener {
    public final int buttonIndex;
    public final ResultActivity resultActivity;

    public ResultClickListener(ResultActivity resultActivity, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.resultActivity = resultActivity;
    }

    @Override
    public void onClick(View v) {
        switch (buttonIndex) {
            case 0:
                ResultActivity.tieDialog.dismiss();
                break;
            default:
                // The one second gap uses a static timestamp shared by all instances. The
                // timestamp is set even when the countdown check below fails, so a retry within a
                // second is ignored.
                if (SystemClock.elapsedRealtime() - ResultActivity.lastClickTime >= 1000) {
                    ResultActivity.lastClickTime = SystemClock.elapsedRealtime();
                    // Only acts with more than 2 seconds left, so at 2 or fewer the tap does
                    // nothing. The loader is dismissed and shown again with the loading message
                    // before the event is sent.
                    if (resultActivity.countdownSeconds > 2) {
                        resultActivity.loader.dismiss();
                        resultActivity.loader.show(resultActivity.getString(R.string.loader_msg));
                        SocketEvents.sendEnterGame();
                        break;
                    }
                }
                break;
        }
    }
}
