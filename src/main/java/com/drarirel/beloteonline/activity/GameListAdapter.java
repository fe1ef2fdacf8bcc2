/*
 * RecyclerView adapter whose items mean different things depending on kind. Kind 0 shows each item
 * as a text title in mini_game_item_help rows. Any other kind treats items as TimeRange bet ranges
 * in tournament_item rows, each with a play button and a lock image. The kind fixed in the
 * constructor chooses both the holder type in onCreateViewHolder and the binding in
 * onBindViewHolder, so the items list must hold the type that kind expects.
 */
package com.drarirel.beloteonline.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.ArrayList;

public final class GameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Tournament tournament;
    public final ArrayList items;
    public final int kind;

    public GameListAdapter(Tournament tournament, ArrayList items, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.tournament = tournament;
                this.items = items;

                String tag = this.tournament.logTag;

                this.items.size();
                return;

            case 1:
                this.tournament = tournament;
                this.items = items;

                tag = this.tournament.logTag;

                this.items.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (this.kind) {
            case 0:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mini_game_item_help, parent, false);
                return new TournamentViewHolder(this, v);

            default:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tournament_item, parent, false);
                return new BetViewHolder(this, v);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item;
        ClickDispatcher clickDispatcher;
        int lockVisibility;
        switch (this.kind) {
            case 0:
                item = this.items.get(position);
                ((TournamentViewHolder) holder).title.setText((CharSequence) item);
                return;

            default:
                item = this.items.get(position);
                BetViewHolder betHolder = (BetViewHolder) holder;

                betHolder.betAmounts[0].setText(PrefrenceManager.formatAmount(((TimeRange) item).rangeStart));
                betHolder.betAmounts[1].setText(PrefrenceManager.formatAmount(((TimeRange) item).rangeEnd));
                // Dispatcher kind 13 gets the adapter and this row's range when play is tapped.
                clickDispatcher = new ClickDispatcher(13, this, (TimeRange) item);
                betHolder.playNowText.setOnClickListener(clickDispatcher);

                // 8 is View.GONE and 0 is View.VISIBLE. The lock hides once a fifth of gold
                // (integer division) reaches rangeStart: gold 5000 gives 1000, so rangeStart 1000
                // unlocks and 1500 stays locked.
                lockVisibility = (PrefrenceManager.getGold() / (long) 5) >= ((TimeRange) item).rangeStart ? 8 : 0;

                betHolder.lockImage.setVisibility(lockVisibility);
                betHolder.lockImage.setOnClickListener(new DialogDismissClickListener(this, 3));
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                // Both branches count the same list.
                return this.items.size();

            default:
                return this.items.size();
        }
    }
}
