/*
 * Lists live tables as rows showing a boot value, an optional gem value, a mode badge sized for
 * each mode, and seats for the players at the table. Binding first resets every seat to an empty
 * icon that shares one tagged click listener. It then fills the seats of players whose user data
 * is present, and finally picks one of three table backgrounds by position. Each row root uses the
 * adapter as its click listener: onClick reads the position tag set during binding and scrolls the
 * callback's table recycler to that position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.StarPlayerCallback;
import com.drarirel.beloteonline.model.LiveTableModel;
import com.drarirel.beloteonline.model.UserDataIndex;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.snackbar.TaggedClickListener;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;

import java.util.ArrayList;

public final class StarPlayerAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public final ArrayList players;
    public final Context context;
    public final LoadingDialog listener;
    public boolean highlight;
    /**
     * onClick does nothing while this is null; it is never assigned in the constructor, so it must
     * be set from outside.
     */
    public StarPlayerCallback activity;
    public final GameUtils scale;
    public final SoundPlayer soundPlayer;
    public long selectedId;

    public StarPlayerAdapter(ArrayList players, Context context, LoadingDialog listener,
                      boolean highlight) {
        this.players = players;
        this.context = context;
        this.listener = listener;
        this.highlight = highlight;
        this.scale = GameUtils.getInstance();
        this.soundPlayer = SoundPlayer.getInstance(context);
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TableViewHolder vh = (TableViewHolder) holder;
        // The tag is rewritten on every bind so a recycled row reports its current position to
        // onClick.
        vh.itemView.setTag(position);

        LiveTableModel item = (LiveTableModel)players.get(position);

        // Zero gems hides the gem view, but its text is still set below.
        vh.towerGems.setVisibility(item.getGems() != 0 ? View.VISIBLE : View.GONE);
        vh.bootValueGems.setText(PrefrenceManager.formatNumber(item.getGems()));

        vh.bootValue.setText(PrefrenceManager.formatNumber(item.getBv()));

        LinearLayout.LayoutParams lp =
                (LinearLayout.LayoutParams)vh.modeName.getLayoutParams();

        // Matching is exact and case-sensitive; any other mode leaves the badge untouched, and a
        // null mode throws NullPointerException from the string switch.
        switch (item.getMode()) {
            case "coinche":
                vh.modeName.setBackgroundResource(R.drawable.txt_coinche_sp);
                lp.width  = scale.scaleDesignWidth(116);
                lp.height = GameUtils.refHeight *29/720;
                break;
            case "BELOTE":
                vh.modeName.setBackgroundResource(R.drawable.txr_belote_sp);
                lp.width  = scale.scaleDesignWidth(95);
                lp.height = GameUtils.refHeight *29/720;
            break;
        }

        // One listener, tagged 2 and carrying this row's item, is shared by every seat icon of the
        // row.
        TaggedClickListener seatTap = new TaggedClickListener(2, this, item);

        // Show empty-seat placeholders.
        for (int s = 0; s < vh.avatars.length; s++) {
            vh.avatars[s].setVisibility(View.GONE);
            vh.playerNames[s].setVisibility(View.INVISIBLE);
            vh.seatIcons[s].setVisibility(View.VISIBLE);
            vh.seatIcons[s].setOnClickListener(seatTap);
        }

        // Fill occupied seats.
        item.getPi().size();
        // Entries with null user data are skipped and their seat keeps the empty icon; seatIndex
        // picks the slot directly, so it must be within the holder's seat arrays.
        for (int p = 0; p < item.getPi().size(); p++) {
            UserDataIndex user = (UserDataIndex)item.getPi().get(p);
            if (user.getUserData() == null) {
                continue;
            }
            vh.seatIcons[user.getUserData().getSeatIndex()].setVisibility(View.GONE);
            vh.avatars[user.getUserData().getSeatIndex()].setVisibility(View.VISIBLE);
            vh.playerNames[user.getUserData().getSeatIndex()].setVisibility(View.VISIBLE);
            vh.playerNames[user.getUserData().getSeatIndex()]
                    .setText(user.getUserData().getName());
            // The default user image shows until the avatar loads into the seat picked by
            // seatIndex.
            Glide.with(context)
                    .load(user.getUserData().getImageUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.ic_default_user))
                    .listener(new DrawableTarget())
                    .into(vh.avatars[user.getUserData().getSeatIndex()]);
        }

        // Position 0 gives 1 and star_table2, position 1 gives 2 and the default star_table3, and
        // position 2 gives 0 and star_table1; the pattern repeats every three rows.
        switch ((position + 1) % 3) {
            case 0:
                vh.singleTable.setBackgroundResource(R.drawable.star_table1);
                break;
            case 1:
                vh.singleTable.setBackgroundResource(R.drawable.star_table2);
                break;
            default:
                vh.singleTable.setBackgroundResource(R.drawable.star_table3);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_star_player, parent, false);
        v.setOnClickListener(this);
        return new TableViewHolder(this, v);
    }

    @Override
    public void onClick(View view) {
        if (activity != null) {
            // The tag is the Integer position set in onBindViewHolder; rows are always bound
            // before they can be tapped, so the unboxing has a value.
            int key = (Integer) view.getTag();
            StarPlayerCallback act = activity;
            act.player.tableRecycler.smoothScrollToPosition(key);
        }
    }
}
