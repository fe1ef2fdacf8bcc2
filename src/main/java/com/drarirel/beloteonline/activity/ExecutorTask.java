package com.drarirel.beloteonline.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.drarirel.beloteonline.R;

import app.state.ScratchView;

/**
 * Run off the UI thread when the lotto scratch card opens (kind 1): decodes the scratch cover,
 * then, on the handler, lays it over the card. While the card waits to be activated it cannot be
 * scratched.
 */
public final class ExecutorTask implements Runnable {
    public final LottoLand land;
    public final Handler handler;
    public final boolean showActivate;
    public final int kind;

    public ExecutorTask(LottoLand land, Handler handler, boolean showActivate, int kind) {
        this.land = land;
        this.handler = handler;
        this.showActivate = showActivate;
        this.kind = kind;
    }

    @Override
    public void run() {
        final Bitmap cover = BitmapFactory.decodeResource(land.getResources(), R.drawable.scratch_new);
        handler.post(new Runnable() {
            @Override
            public void run() {
                ScratchView scratchView = new ScratchView(cover, land, 245);
                LottoLand.scratchFrame.addView(scratchView);
                scratchView.setEnabled(!showActivate);
            }
        });
    }
}
