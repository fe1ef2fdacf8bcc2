/*
 * Carries the views needed to start the dashboard's card animation later, as a Runnable; when run
 * it enables animations and calls animateCardsSequence with 6 and the captured views.
 */
package com.drarirel.beloteonline.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class DashboardDelayedRunnable implements Runnable {
    public final Dashboard dashboard;
    public final ImageView[] cardIcons;
    public final ImageView[] cardBacks;
    public final TextView[] cardLabels;
    public final ImageView topIcon;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ImageView bottomIcon;
    public final TextView statusLabel;
    public final FrameLayout container;

    @Override public final void run() {
        // Set before the call, so the flag is already true while animateCardsSequence runs.
        dashboard.animationsEnabled = true;
        dashboard.animateCardsSequence(6, container, topIcon, leftIcon, rightIcon, bottomIcon, statusLabel, cardIcons, cardBacks, cardLabels);
    }

    /**
     * Parameter order differs from field order: the container, the top, left, right and bottom
     * icons and the status label come first, with the dashboard in the middle. The arrays are
     * stored as references, so changes the caller makes before run executes are seen.
     */
    public DashboardDelayedRunnable(FrameLayout container,
                                    ImageView topIcon,
                                    ImageView leftIcon,
                                    ImageView rightIcon,
                                    ImageView bottomIcon,
                                    TextView statusLabel,
                                    Dashboard dashboard,
                                    ImageView[] cardIcons,
                                    ImageView[] cardBacks,
                                    TextView[] cardLabels) {
        this.dashboard = dashboard;
        this.cardIcons = cardIcons;
        this.cardBacks = cardBacks;
        this.cardLabels = cardLabels;
        this.topIcon = topIcon;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.bottomIcon = bottomIcon;
        this.statusLabel = statusLabel;
        this.container = container;
    }
}
