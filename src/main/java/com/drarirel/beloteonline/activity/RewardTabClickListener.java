/*
 * Switches between two reward tabs on the dashboard after playing the click sound. tabIndex 0
 * shows the layout and marks selectedView as selected. Any other value hides the layout and marks
 * otherView as selected. The two backgrounds are always set opposite to each other, so after any
 * click exactly one of the pair looks selected.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drarirel.beloteonline.R;

public final class RewardTabClickListener implements View.OnClickListener {
    public final int tabIndex;
    public final Dashboard dashboard;
    public final FrameLayout layout;
    public final TextView selectedView;
    public final TextView otherView;

    public RewardTabClickListener(Dashboard dashboard, FrameLayout frameLayout, TextView textView, TextView textView2, int i) {
        this.tabIndex = i;
        this.dashboard = dashboard;
        this.layout = frameLayout;
        this.selectedView = textView;
        this.otherView = textView2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.tabIndex;
        View otherView = this.otherView;
        View selectedView = this.selectedView;
        View layout = this.layout;
        Dashboard dashboard = this.dashboard;
        switch (i) {
            case 0:
                dashboard.soundPlayer.playClickSound();
                layout.setVisibility(View.VISIBLE);
                selectedView.setBackgroundResource(R.drawable.mini_reward_select);
                otherView.setBackgroundResource(R.drawable.mini_reward_unselect);
                return;
            default:
                dashboard.soundPlayer.playClickSound();
                // GONE rather than INVISIBLE, so the hidden layout also gives up its space to the
                // other tab's content.
                layout.setVisibility(View.GONE);
                selectedView.setBackgroundResource(R.drawable.mini_reward_unselect);
                otherView.setBackgroundResource(R.drawable.mini_reward_select);
                return;
        }
    }
}
