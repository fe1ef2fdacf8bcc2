/*
 * Click handler for the Dashboard that plays the click sound, shows a given FrameLayout and
 * scrolls its RecyclerView back to the first item.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class DashboardClickListener2 implements View.OnClickListener {
    public final Dashboard dashboard;
    public final FrameLayout layout;
    public final RecyclerView recyclerView;
    public final int mode;

    @Override
    public void onClick(View view) {
        int mode = this.mode;
        RecyclerView recyclerView = this.recyclerView;
        View layout = this.layout;
        Dashboard dashboard = this.dashboard;
        // Both branches run the same three steps, so the mode passed to the constructor does not
        // change what a click does. Scrolling to position 0 after showing the layout means the
        // list opens at its top, not where it was left.
        switch (mode) {
            case 0:
                dashboard.soundPlayer.playClickSound();
                layout.setVisibility(View.VISIBLE);
                recyclerView.scrollToPosition(0);
                return;
            default:
                dashboard.soundPlayer.playClickSound();
                layout.setVisibility(View.VISIBLE);
                recyclerView.scrollToPosition(0);
        }

    }

    public DashboardClickListener2(Dashboard dashboard, FrameLayout frameLayout, RecyclerView recyclerView, int mode) {
        this.mode = mode;
        this.dashboard = dashboard;
        this.layout = frameLayout;
        this.recyclerView = recyclerView;
    }
}
