package com.drarirel.beloteonline.activity;

import android.os.CountDownTimer;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

// Hides the overlay when the timer finishes
public final class HideOverlayTimer extends CountDownTimer {
    public final Playing playing;
    public final FrameLayout container;
    public final RelativeLayout overlay;

    public HideOverlayTimer(Playing playing, FrameLayout container, RelativeLayout overlay) {
        // Counts down 5000 ms; onTick is empty, so the only effect is calling toggleEmotePanel on
        // finish.
        super(5000, 10000);
        this.playing = playing;
        this.container = container;
        this.overlay = overlay;
    }

    @Override
    public void onTick(long l) {
    }

    @Override
    public void onFinish() {
        playing.toggleEmotePanel(false, container, overlay);
    }
}
