/*
 * Receives a Glide-loaded drawable for the profile screen and applies it as the user card
 * background, falling back to the all_user_card resource when loading fails.
 */
package com.drarirel.beloteonline.activity;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drarirel.beloteonline.R;

public final class ProfileImageTarget extends CustomTarget<Drawable> {
    public final ProfileScreen screen;

    public ProfileImageTarget(ProfileScreen profileScreen) {
        this.screen = profileScreen;
    }

    @Override
    public final void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        screen.userCardImage.setBackground(drawable);
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        screen.userCardImage.setBackgroundResource(R.drawable.all_user_card);
    }

    /**
     * Leaves the current background in place when Glide clears the request.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
