/*
 * Feeds chat messages into a RecyclerView: each row inflates the playing_msg_table layout into a
 * MessageViewHolder and, on bind, puts a LabelPair's second value into the message view and its
 * first value plus ": " into the name view.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.LabelPair;

import com.drarirel.beloteonline.util.ViewUtils;
import app.state.GameUtils;

import java.util.ArrayList;

public final class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list; every element must be a LabelPair, or the casts in onBindViewHolder throw
     * ClassCastException.
     */
    public final ArrayList messages;
    public final Context context;
    public final GameUtils display;


    public MessageAdapter(Context ctx, ArrayList messages) {
        // The discarded size() call makes a null list fail here with NullPointerException before
        // any field is set.
        messages.size();
        this.messages = messages;
        this.context = ctx;
        this.display = GameUtils.getInstance();
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.playing_msg_table, parent, false);
        return new MessageViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MessageViewHolder h = (MessageViewHolder) holder;
        String pid = ((LabelPair) messages.get(position)).first;
        String msg = ((LabelPair) messages.get(position)).second;
        h.messages.setText(msg);
        // The sender label is the pair's first value followed by ": ", joined through
        // ViewUtils.append.
        String from = ViewUtils.append(new StringBuilder(), ((LabelPair) messages.get(position)).first, ": ");
        h.name.setText(from);
    }

    @Override
    public int getItemCount() {
        messages.size();
        return messages.size();
    }
}
