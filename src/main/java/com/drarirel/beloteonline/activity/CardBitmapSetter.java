package com.drarirel.beloteonline.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Posted by ThemeCardLoader: puts the decoded theme bitmap on its view on the handler's thread.
 * An ImageView gets it as its image, any other view as its background.
 */
public final class CardBitmapSetter implements Runnable {
    public final Playing playing;
    public final Bitmap bitmap;
    public final View target;
    public final int position;

    public CardBitmapSetter(Playing playing, Bitmap bitmap, View target, int position) {
        this.playing = playing;
        this.bitmap = bitmap;
        this.target = target;
        this.position = position;
    }

    @Override
    public void run() {
        if (target instanceof ImageView) {
            ((ImageView) target).setImageBitmap(bitmap);
        } else {
            target.setBackground(new BitmapDrawable(playing.getResources(), bitmap));
        }
    }
}
