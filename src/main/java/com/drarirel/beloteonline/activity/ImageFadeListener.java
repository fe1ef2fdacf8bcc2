package com.drarirel.beloteonline.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import imageloader.ImageLoadCallback;

/**
 * When the image is ready, hides the current view and fades in the next one; the loaded drawable
 * is not applied here.
 */
public final class ImageFadeListener implements ImageLoadCallback {
    public final ImageView imageView;
    public final ImageView nextImageView;
    public final AnimationSet fadeAnimation;

    public ImageFadeListener(ImageView imageView, ImageView nextImageView, AnimationSet fadeAnimation) {
        this.imageView = imageView;
        this.nextImageView = nextImageView;
        this.fadeAnimation = fadeAnimation;
    }

    @Override
    public void onImageReady(Object resource) {
        Drawable drawable = (Drawable) resource;
        imageView.setVisibility(View.INVISIBLE);
        nextImageView.setVisibility(View.VISIBLE);
        nextImageView.startAnimation(fadeAnimation);
    }

    @Override
    public void onImageCleared() {
    }
}
