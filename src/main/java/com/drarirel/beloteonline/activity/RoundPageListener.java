/*
 * Keeps ResultActivity's round pager header in step with the selected page by showing or hiding
 * the two arrow buttons and rewriting the round counter. Only page selection is handled; the
 * scroll callbacks are empty.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.drarirel.beloteonline.R;

public final class RoundPageListener implements ViewPager.OnPageChangeListener {
    public final ResultActivity resultActivity;

    public RoundPageListener(ResultActivity activity) {
        this.resultActivity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Arrow 0 hides on the first page and arrow 1 hides on the last, with the first-page test
        // run first. The counter is one-based, so position 2 of 5 rounds passes 3 and 5 to the
        // round string.
        if (position == 0) {
            this.resultActivity.arrowButtons[1].setVisibility(View.VISIBLE);
            this.resultActivity.arrowButtons[0].setVisibility(View.GONE);
        } else if (position == this.resultActivity.roundData.getRounds().size() - 1) {
            this.resultActivity.arrowButtons[0].setVisibility(View.VISIBLE);
            this.resultActivity.arrowButtons[1].setVisibility(View.GONE);
        } else {
            this.resultActivity.arrowButtons[0].setVisibility(View.VISIBLE);
            this.resultActivity.arrowButtons[1].setVisibility(View.VISIBLE);
        }

        this.resultActivity.roundText.setText(this.resultActivity.getString(R.string.round, position + 1, this.resultActivity.roundData.getRounds().size()));
    }
}
