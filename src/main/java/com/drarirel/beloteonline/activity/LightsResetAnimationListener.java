/*
 * Ends one round of the dashboard's light animation. While the animation runs,
 * dashboard.animationsEnabled is turned off. When it ends, the four images and the label are
 * hidden, animationStep is set to 6, and every light and slot text gets its unselected background
 * back. If the container is still visible, animations are turned back on and runLightSequence is
 * called from step 6 with the same views. Otherwise the flag stays off.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarirel.beloteonline.R;

public final class LightsResetAnimationListener implements Animation.AnimationListener {
    public final Dashboard dashboard;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final TextView label;
    public final TextView[] slotTexts;
    public final ImageView[] lightImages;
    public final ImageView[] altLightImages;
    public final FrameLayout container;

    public LightsResetAnimationListener(FrameLayout frameLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView, Dashboard dashboard, ImageView[] imageViewArr, ImageView[] imageViewArr2, TextView[] textViewArr) {
        this.dashboard = dashboard;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;
        this.fourthImage = imageView4;
        this.label = textView;
        this.slotTexts = textViewArr;
        this.lightImages = imageViewArr;
        this.altLightImages = imageViewArr2;
        this.container = frameLayout;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.firstImage.setVisibility(View.INVISIBLE);
        this.secondImage.setVisibility(View.INVISIBLE);
        this.thirdImage.setVisibility(View.INVISIBLE);
        this.fourthImage.setVisibility(View.INVISIBLE);
        this.label.setVisibility(View.INVISIBLE);
        // The step is stored in the field first because the restart below reads it from there.
        this.dashboard.animationStep = 6;
        // The bound is slotTexts.length, so lightImages and altLightImages need at least as many
        // entries.
        for (int i = 0; i < this.slotTexts.length; i++) {
            this.lightImages[i].setBackgroundResource(R.drawable.light_unselect);
            this.altLightImages[i].setBackgroundResource(R.drawable.light_unselect);
            this.slotTexts[i].setBackgroundResource(R.drawable.bg_unselect);
        }
        // Restart the sequence only while the container is still shown
        if (this.container.getVisibility() == View.VISIBLE) {
            this.dashboard.animationsEnabled = true;
            // The images are passed in the order third, first, fourth, second; changing this order
            // changes which view each runLightSequence parameter drives.
            this.dashboard.runLightSequence(this.dashboard.animationStep, this.container, this.thirdImage, this.firstImage, this.fourthImage, this.secondImage, this.label, this.lightImages, this.altLightImages, this.slotTexts);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // The flag is set true again only by the visible-container branch of onAnimationEnd.
        this.dashboard.animationsEnabled = false;
    }
}
