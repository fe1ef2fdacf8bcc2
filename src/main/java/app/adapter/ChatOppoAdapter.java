/*
 * Binds a list of chat messages to a RecyclerView, one row per MsgModel. Each row shows the sender
 * name, the message text and a profile picture that Glide loads from a URL built by
 * GameUtils.buildUrl. Rows are created as ChatOppoViewHolder2, which sizes and styles its views
 * once from the adapter's scaler; binding then only fills content by position. Replacing the list
 * through setMessages redraws every row. Each profile image gets a ScratchTicketClickListener
 * carrying the row position and the code 2.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;

import com.bumptech.glide.Glide;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.model.MsgModel;

import java.util.ArrayList;

public final class ChatOppoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final Activity activity;
    public ArrayList<MsgModel> messages;
    public final GameUtils scaler;
    public final SoundPlayer soundPlayer;
    public final LoadingDialog listener;
    public boolean sorted = false;
    public static long lastUpdate = 0;

    /**
     * The first Dashboard argument becomes the context used for inflating rows and for Glide, and
     * the last one becomes the activity. The list is stored by reference, so later changes to it
     * show only after a notify call.
     */
    public ChatOppoAdapter(Dashboard chatFragment, ArrayList<MsgModel> arrayList, GameUtils scaler, SoundPlayer soundPlayer, LoadingDialog questFragment, boolean sorted, Dashboard mainActivity) {
        this.context = chatFragment;
        this.messages = arrayList;
        this.scaler = scaler;
        this.soundPlayer = soundPlayer;
        this.listener = questFragment;
        this.sorted = sorted;
        this.activity = mainActivity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        // Every row inflates the same layout whatever the view type i is. Passing false lets
        // RecyclerView attach the inflated view itself.
        return new ChatOppoViewHolder2(this, LayoutInflater.from(this.context).inflate(R.layout.chat_oppo_playing_item, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    public final void setMessages(ArrayList<MsgModel> arrayList) {
        // notifyDataSetChanged rebinds all visible rows, because the new list may differ at any
        // position.
        this.messages = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final ChatOppoViewHolder2 chatOppoViewHolder2 = (ChatOppoViewHolder2) viewHolder;
        // Each field is read again by position i, so i must lie inside the current list; the list
        // must not change between getItemCount and binding without a notify.
        String pn = this.messages.get(i).getPn();
        chatOppoViewHolder2.userName.setText(pn);
        // Get the chat message and set it to the 'message' TextView
        String msg = this.messages.get(i).getMsg();
        chatOppoViewHolder2.message.setText(msg);
        String profilePicture = this.messages.get(i).getPp();
        // Load the user's profile image using Glide
        Glide.with(this.context).load(GameUtils.buildUrl(profilePicture)).into(chatOppoViewHolder2.userImage);
        // Set an OnClickListener for the 'userImage' CircleImageView
        chatOppoViewHolder2.userImage.setOnClickListener(new ScratchTicketClickListener(this, i, 2));
    }
}
