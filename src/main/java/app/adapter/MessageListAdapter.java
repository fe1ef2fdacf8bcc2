/*
 * Lists the given text messages, one row per entry, in the same row layout the emoji list uses.
 * Each row's bubble gets a ScratchTicketClickListener built with code 4 from this adapter and the
 * row's position. The list is held by reference, so its size at each getItemCount call decides how
 * many rows exist.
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

import java.util.ArrayList;

public final class MessageListAdapter extends RecyclerView.Adapter {
    public final ArrayList messages;
    public final GameUtils scaler;
    public final SoundPlayer soundPlayer;
    public final int variant;

    public MessageListAdapter(ArrayList messages, Context context, int variant) {
        this.messages = messages;
        this.scaler = GameUtils.getInstance();
        this.soundPlayer = SoundPlayer.getInstance(context);
        this.variant = variant;
        messages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageViewHolder2 vh = (MessageViewHolder2) holder;
        // Entries must be CharSequence values; anything else throws ClassCastException on bind.
        CharSequence msg = (CharSequence) this.messages.get(position);
        vh.messageText.setText(msg);

        // A listener is built on every bind, so a recycled bubble's click refers to its current
        // position.
        ScratchTicketClickListener listener = new ScratchTicketClickListener(this, position, 4);
        vh.bubble.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.default_msg_playing_model, parent, false);
        return new MessageViewHolder2(this, v);
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }
}
