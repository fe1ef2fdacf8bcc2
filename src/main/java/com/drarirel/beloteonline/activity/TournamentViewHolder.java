/*
 * Sizes and styles one row of the game list when it is built, and keeps only its title TextView
 * for binding. The sizes come from adapter.tournament: widths through appState.scaleDesignWidth,
 * heights as GameUtils.refHeight * n / 720. The title font is loaded from the application context.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.R;

import com.drarirel.beloteonline.util.FontLoader;
import app.state.GameUtils;
import com.drarirel.beloteonline.util.StringUtils;

public final class TournamentViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;

    public TournamentViewHolder(GameListAdapter adapter, View itemView) {
        super(itemView);
        ((LinearLayout) itemView.findViewById(R.id.center_linear)).setPadding(adapter.tournament.appState.scaleDesignWidth(20), (GameUtils.refHeight * 20) / 720, adapter.tournament.appState.scaleDesignWidth(20), (GameUtils.refHeight * 20) / 720);
        LinearLayout.LayoutParams l2 = (LinearLayout.LayoutParams) itemView.findViewById(R.id.indicator).getLayoutParams();
        // The indicator is not square: its width is 36 / 720 and its height 38 / 720 of refHeight.
        l2.width = (GameUtils.refHeight * 36) / 720;
        l2.height = (GameUtils.refHeight * 38) / 720;
        this.title = itemView.findViewById(R.id.txt);
        this.title.setTypeface(FontLoader.getTypeface(adapter.tournament.getApplicationContext()));
        // The title size is scaled from a fixed 35 by appState.
        StringUtils.setScaledTextSize(adapter.tournament.appState, 35.0f, this.title, 0);
    }
}
