/*
 * Handles a tap on a dashboard list item by scrolling the modes list back to position 0. One
 * second later, on the shared UI handler, it runs a DeferredDashboardAction with the tapped view
 * and index.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.widget.AdapterView;

public final class DashboardItemClickListener implements AdapterView.OnItemClickListener {
    public final Dashboard dashboard;

    public DashboardItemClickListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    public final void onItemClick(AdapterView parent, View view, int index, long id) {
        dashboard.modesRecycler.smoothScrollToPosition(0);
        Dashboard.uiHandler.postDelayed(new DeferredDashboardAction(this.dashboard, view, index, 0), 1000L);
    }
}
