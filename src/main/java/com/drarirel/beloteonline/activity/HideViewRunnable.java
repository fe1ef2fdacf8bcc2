/*
 * Hides one view of a Playing screen when run, chosen by id: 0 the emote panel, 1 the top bubble,
 * 2 the right bubble, 3 the bottom speaker frame, and any other id the left bubble. The view is
 * read from playing when run, not at construction.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;

public final class HideViewRunnable implements Runnable {
    public final Playing playing;
    public final int id;

    public HideViewRunnable(Playing playing, int id) {
        this.id = id;
        this.playing = playing;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (id) {
            case 0:
                playing.emotePanel.setVisibility(View.GONE);
                return;
            case 1:
                playing.bubbleTop.setVisibility(View.GONE);
                return;
            case 2:
                playing.bubbleRight.setVisibility(View.GONE);
                return;
            case 3:
                playing.bottomSpeakerFrame.setVisibility(View.GONE);
                return;
            default:
                playing.bubbleLeft.setVisibility(View.GONE);
        }
    }
}
