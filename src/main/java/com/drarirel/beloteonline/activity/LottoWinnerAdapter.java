/*
 * Shows a ranked list of lotto winners in a RecyclerView, one lottoland_winnerlist row per entry
 * of items. Each row loads the getPp value into the image with Glide, shows getPn as the name,
 * position + 1 as the rank, and the adapter-wide timeStamp as the gold amount, so every row shows
 * the same amount. The current user's row gets the green background.
 */
package com.drarirel.beloteonline.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.userData;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.ArrayList;
import java.util.List;

public final class LottoWinnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * A raw list whose entries are cast to userData when bound; any other element type throws
     * ClassCastException.
     */
    public final List items;
    public final LottoLand lottoLand;
    public final long timeStamp;

    public LottoWinnerAdapter(LottoLand lottoLand, Context context, ArrayList arrayList, long timeStamp) {
        this.lottoLand = lottoLand;
        this.context = context;
        this.items = arrayList;
        this.timeStamp = timeStamp;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TicketViewHolder ticketViewHolder = (TicketViewHolder) holder;
        Glide.with(this.context).load(((userData) this.items.get(position)).getPp()).into(ticketViewHolder.winnerImage);
        ticketViewHolder.playerNameText.setText(((userData) this.items.get(position)).getPn());
        ticketViewHolder.goldText.setText(PrefrenceManager.formatNumber(this.timeStamp));
        // A uid equal to the stored user id picks the green frame; getUid must not return null,
        // since equals is called on its result.
        ticketViewHolder.ticketFrame.setBackgroundResource(((userData) this.items.get(position)).getUid().equals(PrefrenceManager.getUserId()) ? R.drawable.lotto_win_green : R.drawable.lotto_winner1);
        ticketViewHolder.numberText.setText(PrefrenceManager.formatNumber(position + 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new TicketViewHolder(this, LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.lottoland_winnerlist, recyclerView, false));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
