/*
 * Supplies the pages of a reward intro list: one page when miniGame is set, five otherwise. Every
 * page is inflated from the same item layout into a RewardIntroViewHolder, whose constructor reads
 * this adapter's scaler, context, miniGame flag and chip totals. Binding then reveals only the
 * panel that matches the page position and connects the play-now label to a click listener.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.R;

import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;

public final class RewardIntroAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final Context context;
    public final LoadingDialog data;
    public final SoundPlayer soundPlayer;
    public final boolean miniGame;
    public final GameUtils scaler;
    public final long rewardChips;
    public final long totalChips;

    public RewardIntroAdapter(Activity activity, Context context, LoadingDialog loadingDialog, boolean miniGame, SoundPlayer soundPlayer, long totalChips, long rewardChips) {
        this.context = context;
        this.activity = activity;
        this.soundPlayer = soundPlayer;
        this.scaler = GameUtils.getInstance();
        this.data = loadingDialog;
        this.miniGame = miniGame;
        this.totalChips = totalChips;
        this.rewardChips = rewardChips;
    }

    @Override
    public final int getItemCount() {
        // Five matches the five panels the view holder looks up, so every position from 0 to 4 has
        // a panel to reveal.
        return this.miniGame ? 1 : 5;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new RewardIntroViewHolder(this, LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_mini_free_reward_intro, recyclerView, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RewardIntroViewHolder rewardIntroViewHolder = (RewardIntroViewHolder) viewHolder;
        TextView textView = rewardIntroViewHolder.playNowText;
        if (i == 0) {
            textView.setText(this.context.getString(R.string.play_now));
            textView.setVisibility(View.VISIBLE);
        }
        for (int i2 = 0; i2 < rewardIntroViewHolder.miniGames.length; i2++) {
            // Position 2, for example, makes the third panel VISIBLE (0) and the other four GONE
            // (8).
            rewardIntroViewHolder.miniGames[i2].setVisibility(i == i2 ? 0 : 8);
        }
        // The listener is given this adapter and the bound position, so a recycled holder gets a
        // listener for its current page each time it is bound.
        textView.setOnClickListener(new ScratchTicketClickListener(this, i, 1));
    }
}
