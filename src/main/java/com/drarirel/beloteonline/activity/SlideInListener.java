package com.drarirel.beloteonline.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import app.image.ImageLoadCallback;

// Slides the layout in once the image has loaded
public final class SlideInListener implements ImageLoadCallback {
    public final FrameLayout layout;
    public final TranslateAnimation animation;

    public SlideInListener(FrameLayout layout, TranslateAnimation animation) {
        this.layout = layout;
        this.animation = animation;
    }

    /**
     * The layout stays hidden until the image loads; on failure it is never shown.
     */
    @Override
    public void onImageLoaded(Object obj) {
        // obj must be a Drawable or null, or this cast throws.
        Drawable drawable = (Drawable) obj;
        layout.setVisibility(View.VISIBLE);
        layout.startAnimation(animation);
        // Brought to front after starting, so the sliding layout draws above its siblings.
        layout.bringToFront();
    }

    @Override
    public void onLoadFailed() {
    }
}
