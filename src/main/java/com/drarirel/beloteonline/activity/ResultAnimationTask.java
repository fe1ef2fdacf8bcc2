/*
 * A Runnable that starts scale animations on two images and two text labels in one pass, so
 * whoever posts it decides when the result visuals appear.
 */
package com.drarirel.beloteonline.activity;

import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

public final class ResultAnimationTask implements Runnable {
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TextView firstText;
    public final TextView secondText;
    public final ScaleAnimation firstAnim;
    public final ScaleAnimation secondAnim;
    public final ScaleAnimation textAnim;

    public ResultAnimationTask(ImageView firstImage1, ScaleAnimation firstAnim1, ImageView secondImage1, ScaleAnimation secondAnim1, TextView firstText1, TextView secondText1, ScaleAnimation textAnim1) {
        this.firstImage = firstImage1;
        this.firstAnim = firstAnim1;
        this.secondImage = secondImage1;
        this.secondAnim = secondAnim1;
        this.firstText = firstText1;
        this.secondText = secondText1;
        this.textAnim = textAnim1;
    }

    /**
     * These calls touch views and so must run on the UI thread. firstText is driven by the same
     * secondAnim object as secondImage, so the two share timing.
     */
    public final void run() {
        firstImage.startAnimation(firstAnim);
        secondImage.startAnimation(secondAnim);
        firstText.startAnimation(secondAnim);
        secondText.startAnimation(textAnim);
    }
}
