/*
 * Glide request listener that swaps two image views once an image has loaded. It hides the current
 * view, shows the next one and starts a fade animation set on it.
 */
package com.drarirel.beloteonline.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageFadeListener implements RequestListener<Drawable> {
    public final ImageView imageView;
    public final ImageView nextImageView;
    public final AnimationSet fadeAnimation;

    public ImageFadeListener(ImageView imageView, ImageView nextImageView, AnimationSet fadeAnimation) {
        this.imageView = imageView;
        this.nextImageView = nextImageView;
        this.fadeAnimation = fadeAnimation;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = resource;
        // INVISIBLE keeps the hidden view's layout space, so the swap does not reflow the views
        // around it.
        imageView.setVisibility(View.INVISIBLE);
        nextImageView.setVisibility(View.VISIBLE);
        nextImageView.startAnimation(fadeAnimation);
        // Returning false lets Glide go on and set the drawable on its target as usual; this
        // listener only adds the view swap.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // On failure nothing is swapped, so the current image stays visible, and returning false
        // leaves Glide's normal error handling in place.
        return false;
    }
}
