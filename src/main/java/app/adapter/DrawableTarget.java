package app.adapter;

import android.graphics.drawable.Drawable;

import app.image.ImageLoadCallback;

/**
 * Image load callback whose success and failure handlers leave everything unchanged.
 */
public final class DrawableTarget implements ImageLoadCallback {
    @Override
    public final void onLoaded(Object obj) {
        Drawable drawable = (Drawable) obj;
    }

    @Override
    public final void onLoadFailed() {
    }
}
