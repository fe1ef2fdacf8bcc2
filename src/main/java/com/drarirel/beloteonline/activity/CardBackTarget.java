/*
 * Glide target that sets a loaded drawable as a view's background, and falls back to the
 * back_cardp drawable when loading fails.
 */
package com.drarirel.beloteonline.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drarirel.beloteonline.R;

public final class CardBackTarget extends CustomTarget<Drawable> {
    public final View view;
    /**
     * Resource shown on failure; it is fixed at construction.
     */
    public final int fallbackRes;

    public CardBackTarget(ImageView imageView) {
        this.view = imageView;
        this.fallbackRes = R.drawable.back_cardp;
    }

    /**
     * Clearing leaves the current background in place.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        this.view.setBackgroundResource(this.fallbackRes);
    }

    @Override
    public final void onResourceReady(Drawable obj, Transition<? super Drawable> transition) {
        Drawable drawable = obj;
        this.view.setBackground(drawable);
    }
}
