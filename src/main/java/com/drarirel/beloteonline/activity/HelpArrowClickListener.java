package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.drarirel.beloteonline.R;

/**
 * The back and forward arrows of the Hollywood help pages: the shown page gives way to the one
 * before or after it; an arrow is disabled, and its shadow hidden, at the end it leads to.
 */
public final class HelpArrowClickListener implements View.OnClickListener {
    public final HollywoodTable table;
    public final ImageView[] pages;
    public final ImageView[] arrows;
    public final ImageView[] shadows;

    public HelpArrowClickListener(HollywoodTable table, ImageView[] pages, ImageView[] arrows, ImageView[] shadows) {
        this.table = table;
        this.pages = pages;
        this.arrows = arrows;
        this.shadows = shadows;
    }

    @Override
    public void onClick(View view) {
        table.soundPlayer.playClickSound();
        int shown = 0;
        for (int i = 0; i < pages.length; i++) {
            if (pages[i].getVisibility() == View.VISIBLE) {
                shown = i;
            }
        }
        int next = view == arrows[0] ? shown - 1 : shown + 1;
        if (next < 0 || next >= pages.length) {
            return;
        }
        pages[shown].setVisibility(View.INVISIBLE);
        pages[next].startAnimation(AnimationUtils.loadAnimation(table, R.anim.info_in));
        pages[next].setVisibility(View.VISIBLE);
        arrows[0].setEnabled(next > 0);
        shadows[0].setVisibility(next > 0 ? View.VISIBLE : View.INVISIBLE);
        arrows[1].setEnabled(next < pages.length - 1);
        shadows[1].setVisibility(next < pages.length - 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
