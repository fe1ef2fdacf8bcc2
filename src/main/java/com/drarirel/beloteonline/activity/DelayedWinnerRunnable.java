/*
 * One step of a highlight sequence on the dashboard. When run, it marks the entry at its stored
 * index in the text views and in both light-image arrays as selected. It then lowers the
 * dashboard's roundsLeft counter and passes control back to Dashboard.advanceRound, giving it the
 * same frame, images, label and arrays it was built with. advanceRound gets the counter value from
 * before the decrement, so the counting and any follow-up scheduling stay inside advanceRound. All
 * three arrays must have more than index entries.
 */
package com.drarirel.beloteonline.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarirel.beloteonline.R;

public final class DelayedWinnerRunnable implements Runnable {
    public final Dashboard dashboard;
    public final TextView[] textViews;
    public final int index;
    public final ImageView[] firstLights;
    public final ImageView[] secondLights;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final TextView labelText;
    public final FrameLayout frameLayout;

    public DelayedWinnerRunnable(int index,
                                 FrameLayout frameLayout,
                                 ImageView firstImage, ImageView secondImage,
                                 ImageView thirdImage, ImageView fourthImage,
                                 TextView labelText, Dashboard dashboard,
                                 ImageView[] firstLights, ImageView[] secondLights,
                                 TextView[] textViews) {
        this.dashboard = dashboard;
        this.textViews = textViews;
        this.index = index;
        this.firstLights = firstLights;
        this.secondLights = secondLights;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.labelText = labelText;
        this.frameLayout = frameLayout;
    }

    @Override
    public final void run() {
        ImageView first = this.firstImage;
        ImageView second = this.secondImage;
        ImageView third = this.thirdImage;
        ImageView fourth = this.fourthImage;
        TextView label = this.labelText;
        String str = Dashboard.pendingMessage;

        Dashboard dashboard = this.dashboard;

        TextView[] textViews = this.textViews;
        int index = this.index;

        // The three arrays are indexed in parallel, so index must be valid for each of them or run
        // throws ArrayIndexOutOfBoundsException.
        textViews[index].setBackgroundResource(R.drawable.bg_select);
        this.firstLights[index].setBackgroundResource(R.drawable.light_select);
        this.secondLights[index].setBackgroundResource(R.drawable.light_select);

        // The count is read and the field is lowered before the call. For example, with roundsLeft
        // at 3 the field becomes 2, but advanceRound receives 3.
        int roundsLeft = dashboard.roundsLeft;
        dashboard.roundsLeft = roundsLeft - 1;

        // Passing every view back lets advanceRound go on with the next step on the same widgets
        // without looking them up again.
        dashboard.advanceRound(roundsLeft, this.frameLayout, first, second, third, fourth, label, this.firstLights, this.secondLights, textViews);
    }
}
