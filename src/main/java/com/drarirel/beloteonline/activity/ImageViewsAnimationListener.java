/*
 * Animation listener that the Playing screen uses to hide views while one of its animations runs.
 * When the animation starts, type 0 hides every left card, type 1 hides every bottom mark icon,
 * and any other type hides every left mark icon. When it ends, the listener sets its own entry of
 * hiddenImageViews to GONE. The listener holding the last index also empties the hideImage
 * container. Types 0 and 1 then show the centre card.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class ImageViewsAnimationListener implements Animation.AnimationListener {
    public final Playing activity;
    public final ImageView[] hiddenImageViews;
    public final int index;
    public final FrameLayout hideImage;
    public final int type;

    public ImageViewsAnimationListener(Playing playing,
                                       ImageView[] hiddenImageViews,
                                       int index,
                                       FrameLayout hideImage,
                                       int type) {
        this.type = type;
        this.activity = playing;
        this.hiddenImageViews = hiddenImageViews;
        this.index = index;
        this.hideImage = hideImage;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int type = this.type;

        // The branches test by exclusion, so any value other than 0 or 1, negatives included,
        // takes the leftMarkIcons path.
        if (type != 0) {
            if (type != 1) {
                for (int i = 0; i < this.activity.leftMarkIcons.length; i++) {
                    this.activity.leftMarkIcons[i].setVisibility(View.INVISIBLE);
                }
            } else {
                for (int i = 0; i < this.activity.bottomMarkIcons.length; i++) {
                    this.activity.bottomMarkIcons[i].setVisibility(View.INVISIBLE);
                }
            }
        } else {
            for (int i = 0; i < this.activity.leftCards.length; i++) {
                this.activity.leftCards[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int type = this.type;

        if (type != 0) {
            if (type != 1) {
                this.hiddenImageViews[this.index].setVisibility(View.GONE);
                // Only the listener for the last index clears the container. For example, with
                // four views only index 3 calls removeAllViews, so the container is emptied once,
                // after that view's animation ends.
                if (this.index == this.hiddenImageViews.length - 1) {
                    this.hideImage.removeAllViews();
                }
            } else {
                this.hiddenImageViews[this.index].setVisibility(View.GONE);
                if (this.index == this.hiddenImageViews.length - 1) {
                    this.hideImage.removeAllViews();
                }
                // Type 1 shares the end handling of type 0, including showing the centre card,
                // which the other types leave unchanged.
                this.activity.centerCard.setVisibility(View.VISIBLE);
            }
        } else {
            this.hiddenImageViews[this.index].setVisibility(View.GONE);
            if (this.index == this.hiddenImageViews.length - 1) {
                this.hideImage.removeAllViews();
            }
            this.activity.centerCard.setVisibility(View.VISIBLE);
        }
    }
}
