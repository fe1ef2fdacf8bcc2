/*
 * Runnable that applies a loading state to four views. When show is true, the frame is revealed,
 * and flag decides whether the linear layout or the optional text view is visible. secondText
 * always takes the opposite of show.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

// Updates the loading UI visibility
public final class VisibilityUpdater implements Runnable {
    public final FrameLayout frame;
    public final boolean show;
    public final LinearLayout linear;
    public final boolean flag;
    public final TextView textView;
    public final TextView secondText;

    public VisibilityUpdater(FrameLayout frame, boolean show, LinearLayout linear, boolean flag, TextView textView, TextView secondText) {
        this.frame = frame;
        this.show = show;
        this.linear = linear;
        this.flag = flag;
        this.textView = textView;
        this.secondText = secondText;
    }

    @Override
    public void run() {
        frame.setVisibility(show ? View.VISIBLE : View.GONE);
        linear.setVisibility(show && flag ? View.VISIBLE : View.GONE);
        
        // textView may be null, but the other views must not be.
        if (textView != null) {
            textView.setVisibility(show && !flag ? View.VISIBLE : View.GONE);
        }
        
        // secondText is visible exactly when the frame is hidden, e.g. show false hides the frame,
        // linear and textView and shows secondText.
        secondText.setVisibility(show ? View.GONE : View.VISIBLE);
    }
}
