package com.drarirel.beloteonline.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows the page a snapping list has settled on, chosen by kind: 2 keeps the game features'
 * position (the arrows step from it), 3 shows the lotto info arrow that leads to the other page.
 */
public final class PageScrollListener extends RecyclerView.OnScrollListener {
    public final Object screen;
    public final int kind;

    public PageScrollListener(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        switch (kind) {
            case 2:
                GameFeature.scrollPosition = position;
                break;
            case 3:
                LottoLand.arrowImages[0].setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                LottoLand.arrowImages[1].setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
                break;
        }
    }
}
