package com.drarirel.beloteonline.activity;

import android.graphics.drawable.Drawable;

import com.drarirel.beloteonline.R;

import image.ImageTarget;

/**
 * Sets the user card background. The placeholder hook is empty, so the old background stays until
 * loading ends.
 */
public final class ProfileImageTarget extends ImageTarget {
    public final ProfileScreen screen;

    public ProfileImageTarget(ProfileScreen profileScreen) {
        this.screen = profileScreen;
    }

    @Override
    public final void showLoaded(Object drawable) {
        screen.userCardImage.setBackground(((Drawable) drawable));
    }

    /**
     * The passed drawable is ignored; a failure always shows the bundled card image.
     */
    @Override
    public final void showFallback(Drawable drawable) {
        screen.userCardImage.setBackgroundResource(R.drawable.all_user_card);
    }

    @Override
    public final void showPlaceholder(Drawable drawable) {
    }
}
