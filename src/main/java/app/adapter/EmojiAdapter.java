/*
 * Shows a fixed set of nine emoji in a RecyclerView. Each image is loaded by building a drawable
 * name from setIndex and the 1-based position and resolving it at runtime. Each emoji view gets a
 * ScratchTicketClickListener built with code 5 from this adapter and the row's position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.state.GameUtils;
import app.state.SoundPlayer;

import com.drarirel.beloteonline.R;

public final class EmojiAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final int setIndex;
    public final GameUtils scaler;
    public final SoundPlayer soundPlayer;

    public EmojiAdapter(Context context, int setIndex) {
        this.context = context;
        this.setIndex = setIndex;
        this.scaler = GameUtils.getInstance();
        this.soundPlayer = SoundPlayer.getInstance(context);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EmojiViewHolder vh = (EmojiViewHolder) holder;

        // For setIndex 2 and position 0 the name is pl_emoji_21. Positions only run from 0 to 8,
        // so the appended number is a single digit. getIdentifier returns 0 when no drawable has
        // that name.
        int resId = this.context.getResources().getIdentifier(
                "pl_emoji_" + this.setIndex + (position + 1), "drawable", this.context.getPackageName());
        vh.emojiView.setBackgroundResource(resId);

        // A new listener is built on each bind, so a recycled view's click refers to the position
        // it currently shows.
        ScratchTicketClickListener listener = new ScratchTicketClickListener(this, position, 5);
        vh.emojiView.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.default_msg_playing_model, parent, false);
        return new EmojiViewHolder(this, v);
    }

    @Override
    public final int getItemCount() {
        return 9;
    }
}
