/*
 * Glide request listener that, once the image is ready, makes the frame visible, runs the given
 * translate animation and brings the frame above its siblings.
 */
package com.drarirel.beloteonline.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

// Slides the layout in once the image has loaded
public final class SlideInListener implements RequestListener<Drawable> {
    public final FrameLayout layout;
    public final TranslateAnimation animation;

    public SlideInListener(FrameLayout layout, TranslateAnimation animation) {
        this.layout = layout;
        this.animation = animation;
    }

    @Override
    public boolean onResourceReady(Drawable obj, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = obj;
        layout.setVisibility(View.VISIBLE);
        layout.startAnimation(animation);
        layout.bringToFront();
        // Returning false lets Glide still put the drawable on its target; true would mark the
        // result as handled by the listener.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // On failure the frame is left as it was, and returning false leaves Glide's own error
        // handling in place.
        return false;
    }
}
