/*
 * Binds a list of WeeklyWineer entries to leaderboard rows. Each row shows the rank, an avatar
 * loaded through Glide from a URL built by GameUtils, the name, and an XP figure read from getWxp
 * or getDxp depending on useTotal. The row whose id equals the stored user id gets its own
 * background. Entries with a slot other than -1 show a reward row, whose gold, gems and notes
 * parts each appear only when non-zero. Holders are recycled, so each varying view is set on both
 * branches.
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
import com.drarirel.beloteonline.model.WeeklyWineer;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.ArrayList;

public final class WeeklyWinnerAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final GameUtils scaler;
    /**
     * true reads getWxp and false reads getDxp, for every row.
     */
    public final boolean useTotal;
    /**
     * It is read by index on every bind and for the item count, and every element must be a
     * WeeklyWineer.
     */
    public ArrayList winners;

    public WeeklyWinnerAdapter(Context context, ArrayList winners, boolean useTotal) {
        this.scaler = GameUtils.getInstance();
        this.context = context;
        SoundPlayer.getInstance(context);
        this.winners = winners;
        this.useTotal = useTotal;
        winners.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlayerRowViewHolder vh = (PlayerRowViewHolder) holder;

        String rankStr = PrefrenceManager.formatAmount(((WeeklyWineer) this.winners.get(position)).getRank());
        vh.rank.setText(rankStr);
        com.bumptech.glide.Glide.with(this.context).load(GameUtils.buildUrl(((WeeklyWineer) this.winners.get(position)).getPp())).into(vh.playerImage);
        String name = ((WeeklyWineer) this.winners.get(position)).getPn();
        vh.playerName.setText(name);

        StringBuilder sb = new StringBuilder();
        sb.append(PrefrenceManager.formatAmount(this.useTotal ? ((WeeklyWineer) this.winners.get(position)).getWxp() : ((WeeklyWineer) this.winners.get(position)).getDxp()));
        vh.xpValue.setText(sb.toString());

        // equals is called on the entry's id, so an entry with a null id throws here.
        boolean isCurrentUser = ((WeeklyWineer) this.winners.get(position)).getId().equals(PrefrenceManager.getUserId());
        View profileRow = vh.profileRow;
        if (isCurrentUser) {
            profileRow.setBackgroundResource(R.drawable.profile_back_own_weekly_winner);
        } else {
            profileRow.setBackgroundResource(R.drawable.profile_back_weekly_winner);
        }

        int slot = ((WeeklyWineer) this.winners.get(position)).getSlote();
        View rewardRow = vh.rewardRow;
        // -1 marks an entry without a reward. For example, slot 0 with 5000 gold, 0 gems and 20
        // notes shows the gold and notes parts and hides gems.
        if (slot != -1) {
            rewardRow.setVisibility(View.VISIBLE);

            long coins = ((WeeklyWineer) this.winners.get(position)).getRw().getGold();
            View goldRow = vh.goldRow;
            if (coins != 0) {
                goldRow.setVisibility(View.VISIBLE);
                String coinsStr = PrefrenceManager.formatAmount(((WeeklyWineer) this.winners.get(position)).getRw().getGold());
                vh.goldText.setText(coinsStr);
            } else {
                goldRow.setVisibility(View.GONE);
            }

            long gems = ((WeeklyWineer) this.winners.get(position)).getRw().getGems();
            View gemsRow = vh.gemsRow;
            if (gems != 0) {
                gemsRow.setVisibility(View.VISIBLE);
                String gemsStr = PrefrenceManager.formatAmount(((WeeklyWineer) this.winners.get(position)).getRw().getGems());
                vh.gemsText.setText(gemsStr);
            } else {
                gemsRow.setVisibility(View.GONE);
            }

            int notes = ((WeeklyWineer) this.winners.get(position)).getRw().getNotes();
            View noteRow = vh.noteRow;
            if (notes != 0) {
                noteRow.setVisibility(View.VISIBLE);
                String notesStr = PrefrenceManager.formatAmount(((WeeklyWineer) this.winners.get(position)).getRw().getNotes());
                vh.noteText.setText(notesStr);
            } else {
                noteRow.setVisibility(View.GONE);
            }
        } else {
            // Hiding the outer row leaves its inner parts as they were last bound. They are set
            // again whenever a rewarded entry binds to this holder.
            rewardRow.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.weekly_winner_item, parent, false);
        return new PlayerRowViewHolder(this, v);
    }

    @Override
    public final int getItemCount() {
        return this.winners.size();
    }
}
