/*
 * Shows a chat list in a RecyclerView, one row per Reward in the given list, with Reward.value
 * choosing the layout: 0 gives the player's own bubble and anything else the opponent's.
 * onCreateViewHolder inflates the matching row and hands it this adapter, whose context and shared
 * GameUtils instance the holders read for fonts and sizing. onBindViewHolder then fills in the
 * name, the text and the avatar.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.state.GameUtils;
import com.bumptech.glide.Glide;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.Reward;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.ArrayList;

public final class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Raw list whose elements are all cast to Reward; it is kept as passed, so the size and
     * contents seen here follow whatever the caller puts in it.
     */
    public final ArrayList messages;
    public final GameUtils sizer;
    public final int otherViewType = 1;
    public ChatAdapter(Context context, ArrayList messages) {

        this.messages = messages;
        this.context = context;
        this.sizer = GameUtils.getInstance();
    }

    @Override
    public int getItemViewType(int position) {
        switch(((Reward)messages.get(position)).value){
            case 0:
                return 0;
            case 1:
                return otherViewType;
            default:
                return -1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Both this test and the layout choice in onCreateViewHolder check only for 0, so values 1
        // and -1 alike land on ChatOppoViewHolder and the casts match.
        if(((Reward)messages.get(position)).value==0) {
            ((ChatMeViewHolder)holder).userName.setText(((Reward)messages.get(position)).title);
            ((ChatMeViewHolder)holder).message.setText(((Reward)messages.get(position)).text);
            Glide.with(context).load(GameUtils.buildUrl(PrefrenceManager.getProfilePic())).into(((ChatMeViewHolder)holder).userImage);
        }else {

            ((ChatOppoViewHolder)holder).userName.setText(((Reward)messages.get(position)).title);
            ((ChatOppoViewHolder)holder).message.setText(((Reward)messages.get(position)).text);
            Glide.with(context).load(((Reward)messages.get(position)).url).into(((ChatOppoViewHolder)holder).userImage);
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            holder = new ChatMeViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_me_playing_item, parent, false));
        } else {
            holder = new ChatOppoViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_oppo_playing_item, parent, false));
        }

        return holder;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
